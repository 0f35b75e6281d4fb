/*
 * Lists staff leave requests in a RecyclerView and lets the viewer decide the pending ones. Each
 * bind fills a row from a LeaveRequestResponse and attaches a click handler. A tap on a row whose
 * status reads "pending" in any letter case opens showDecision, whose two buttons both call
 * sendStatus with the typed remark and either "approved" or "declined". Only after the server call
 * succeeds is the item's status changed in place and the list redrawn, so the item list is the
 * shared state that decides which rows still respond to a tap.
 */
package com.soldedor.midasprincipal.teacherlanding.staffatt.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.List;

/**
 * Staff leave requests. Tapping a pending request asks to approve or decline it, with an optional
 * remark, and sends the decision.
 */
public class LeaveRequestAdapter extends BaseAdapter<LeaveRequestResponse> {

    /**
     * Stores the list and activity in the fields inherited from BaseAdapter; the list is kept by
     * reference, so sendStatus edits the caller's items.
     */
    public LeaveRequestAdapter(List<LeaveRequestResponse> mItemList, Activity activity) {
        this.mItemList = mItemList;
        this.a = activity;
    }

    @Override
    public int getItemViewType(int position) {
        // One row layout for every item.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_leave_request, parent, false);
        return new LeaveRequestView(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        LeaveRequestView holder = (LeaveRequestView) holder1;
        final LeaveRequestResponse obj = mItemList.get(position);
        holder.setStaffName(obj.getFirstname() + " " + obj.getLastname());
        holder.setDateinterval(obj.getFromdate(), obj.getTodate());
        holder.setComment(obj.getReason());
        holder.setImage(obj.getProfileimage());
        // The status string decides the highlighted button, so a row is redrawn differently once
        // sendStatus has changed it.
        holder.highlightAttendanceButton(obj.getStatus());
        holder.rview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lower-casing first lets "Pending" or "PENDING" match too; any other status makes
                // the tap do nothing.
                if (obj.getStatus().toLowerCase().equals("pending"))
                    showDecision(obj);
            }
        });
    }

    private void showDecision(final LeaveRequestResponse obj) {
        // The remark box is created per dialog, and both buttons read its text at click time, so
        // an empty remark is sent as an empty string.
        final EditText remark = new EditText(a);
        remark.setHint("Remark");
        new AlertDialog.Builder(a)
                .setTitle("Leave request of " + obj.getFirstname() + " " + obj.getLastname())
                .setView(remark)
                .setPositiveButton("Approve", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        sendStatus(obj, remark.getText().toString(), "approved");
                    }
                })
                .setNegativeButton("Decline", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        sendStatus(obj, remark.getText().toString(), "declined");
                    }
                })
                .show();
    }

    private void sendStatus(final LeaveRequestResponse obj, String remark, final String status) {
        // The progress dialog from pdialog covers the request; the call sends the request id, the
        // remark and the chosen status.
        new SetRequest().get(a).pdialog()
                .set(AppController.get(a).getService1().leaveRequestStatus(obj.getLeaverequestid(), remark, status))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject response) {
                        // The status is set only on success, so the row stops counting as pending;
                        // after a failure it stays pending and can be tapped again.
                        obj.setStatus(status);
                        // Redraws all rows rather than one, so the changed item's highlight and
                        // click rule are applied wherever it sits.
                        notifyDataSetChanged();
                    }

                    @Override
                    public void OnError(String msg, String type, int code) {
                        // Shows the server or network message; the item is left as it was.
                        Toast.makeText(a, msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
