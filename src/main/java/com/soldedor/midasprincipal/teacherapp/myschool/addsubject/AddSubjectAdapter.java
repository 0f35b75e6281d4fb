/*
 * Lists the teacher's subject registrations in a RecyclerView with a single row type, each row
 * showing the subject and its class. Deleting goes through a confirmation dialog, then a server
 * request keyed by the registration's teacherteachesid. Only a successful response removes the row
 * from the list.
 */
package com.soldedor.midasprincipal.teacherapp.myschool.addsubject;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.util.customView.OnDialogSelect;
import com.soldedor.midasprincipal.util.customView.SmallDialog;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;

/**
 * The teacher's registered subjects per class; the delete button removes a registration after
 * confirmation.
 */
public class AddSubjectAdapter extends BaseAdapter<SubjectClassObject> {

    public AddSubjectAdapter(Activity activity, ArrayList<SubjectClassObject> mItemList) {
        this.a = activity;
        this.mItemList = mItemList;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_subject_row, parent, false);
        return new AddSubjectView(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        AddSubjectView vh = (AddSubjectView) holder;
        final SubjectClassObject obj = mItemList.get(position);
        vh.setSubjectName(obj.getSubjectname());
        // The section is added in brackets only when it is present. For example, class "Ten" with
        // section "A" shows "Ten (A)", while a null or empty section shows just "Ten".
        String section = obj.getSectionname() == null || obj.getSectionname().isEmpty() ? "" : " (" + obj.getSectionname() + ")";
        vh.setClassName(obj.getClassname() + section);
        vh.delete_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent until the user confirms; onCancel leaves the list as it is.
                new SmallDialog(a, "Remove " + obj.getSubjectname() + " of " + obj.getClassname() + "?", new OnDialogSelect() {
                    @Override
                    public void onSuccess() {
                        delete(obj);
                    }

                    @Override
                    public void onCancel() {
                    }
                }).show();
            }
        });
    }

    private void delete(final SubjectClassObject obj) {
        new SetRequest().get(a).pdialog().set(AppController.getService1(a).subjectdelete(obj.getTeacherteachesid())).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject response) {
                // The row is looked up again by object rather than by the bound position, because
                // other rows may have been removed while the request was running. A result below
                // zero means the item is no longer in the list, so nothing is removed.
                int pos = mItemList.indexOf(obj);
                if (pos >= 0)
                    removeItem(pos);
            }

            @Override
            public void OnError(String msg, String type, int code) {
                // On failure the row stays, and the server's message is shown as a short toast.
                Toast.makeText(a, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
