/*
 * Renders the billing detail display list as two kinds of rows. Header rows reuse the homework
 * header layout; student rows show name, status, amount and image. Each object's changer value
 * picks the row kind. The list is the same object the activity fills, so the activity's
 * notifyDataSetChanged calls update this adapter.
 */
package com.soldedor.midasprincipal.teacherlanding.teacherbilling.tbillingdetail;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.teacherlanding.homeworklanding.HomeworkHeader;
import com.soldedor.midasprincipal.teacherlanding.teacherbilling.tbillingdetail.studentbills.StudentBillingActivity;

import java.util.ArrayList;
import java.util.List;

public class TBillingDetailAdapter extends BaseAdapter<TBillingDetailObject> {

    private final int VIEW_TYPE_ITEM=0;
    private final int VIEW_TYPE_HEADER=1;
    /**
     * The initial empty list is replaced by the constructor argument, so this adapter reads the
     * caller's list directly.
     */
    List<TBillingDetailObject>tBillingObjects=new ArrayList<>();

    public TBillingDetailAdapter(List<TBillingDetailObject>tBillingObjects,Activity activity){
        this.tBillingObjects=tBillingObjects;
        this.a=activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View layout= LayoutInflater.from(parent.getContext()).inflate(R.layout.row_tbillingdetail,parent,false);
            return new TBillingDetailView(layout);
        }else if (viewType == VIEW_TYPE_HEADER) {
            View layout= LayoutInflater.from(parent.getContext()).inflate(R.layout.row_hwheader,parent,false);
            return new HomeworkHeader(layout);
        }
        return null;
    }

    /**
     * Maps changer "1" to header and "2" to item. Any other value also falls back to item.
     */
    @Override
    public int getItemViewType(int position) {
        switch (tBillingObjects.get(position).getChanger()){
            case "1":
                return VIEW_TYPE_HEADER;
            case "2":
                return VIEW_TYPE_ITEM;
        }
        return VIEW_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof TBillingDetailView){
            TBillingDetailView view= (TBillingDetailView) holder;
            TBillingDetailObject tBillingObject=tBillingObjects.get(position);
            view.setName(tBillingObject.getStudent_name());
            view.setStatus(tBillingObject.getStatus());
            view.setAmount(tBillingObject.getAmount());
            view.setImage(tBillingObject.getImage());
            view.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the student billing screen with no extras, so this intent does not
                    // tell it which row was tapped.
                    a.startActivity(new Intent(a, StudentBillingActivity.class));
                }
            });
        }else if(holder instanceof HomeworkHeader){
            HomeworkHeader view= (HomeworkHeader) holder;
            // Joins status and amount; for example, Paid and Rs.1500 give "Paid (Rs.1500)".
            view.setHeaderText(tBillingObjects.get(position).getStatus()+" ("+tBillingObjects.get(position).getAmount()+")");
        }
    }

    @Override
    public int getItemCount() {
        return tBillingObjects.size();
    }
}
