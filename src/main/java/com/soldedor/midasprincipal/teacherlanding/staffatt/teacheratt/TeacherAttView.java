/*
 * Holds the views of one leave row in the list and fills them from strings.
 */
package com.soldedor.midasprincipal.teacherlanding.staffatt.teacheratt;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.soldedor.midasprincipal.R;

public class TeacherAttView extends RecyclerView.ViewHolder {
    View margin;
    ImageView image;
    TextView date, tv_status, tv_reason, tv_remarks;
    View rview;

    /**
     * ButterKnife.bind fills the view fields before any setter can run; rview keeps the row's root
     * view.
     */
    public TeacherAttView(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        rview = itemView;
    }

    public void setDate(String date1){
        date.setText(date1);
    }
    public void setStatus(String status){
        // Matches approved, declined and pending in any case. Any other value keeps the text and
        // background left by the row this holder showed before.
        switch (status.toLowerCase()){
            case "approved":
                tv_status.setText("Approved");
                tv_status.setBackgroundResource(R.color.green1);
                break;
            case "declined":
                tv_status.setText("Declined");
                tv_status.setBackgroundResource(R.color.colorPrimaryDark);
                break;
            case "pending":
                tv_status.setText("Pending");
                tv_status.setBackgroundResource(R.color.colorPrimary);
                break;
        }
    }
    public void setReason(String reason){
        tv_reason.setText(reason);
    }

    public void setRemarks(String remarks){
        tv_remarks.setText(remarks);
    }
    /**
     * Nothing in this class makes the margin visible again.
     */
    public void hideMargin(){
        margin.setVisibility(View.GONE);
    }
}
