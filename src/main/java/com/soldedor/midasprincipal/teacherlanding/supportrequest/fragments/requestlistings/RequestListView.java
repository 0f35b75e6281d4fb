/*
 * Holds the three text views of one row in the support request list and fills them from a
 * listing's strings. setStatus turns a one-letter status code into a label and a background.
 */
package com.soldedor.midasprincipal.teacherlanding.supportrequest.fragments.requestlistings;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.soldedor.midasprincipal.R;

public class RequestListView extends RecyclerView.ViewHolder {

    TextView tv_remarks;

    TextView tv_status;

    TextView tv_posted;

    View rview;

    public RequestListView(View v) {
        super( v );
        // Fills the three TextView fields from v through the matching view binder.
        ButterKnife.bind( this,v );
        rview = v;
    }

    public void setRemarks(String Remarks){
        tv_remarks.setText( Remarks );
    }

    public void setStatus(String Status){

        // Case is ignored, so "P" and "p" both give Pending. Any code other than p or s leaves the
        // view's text and background unchanged.
        if (Status.toLowerCase().equals( "p" )){    //pending
            tv_status.setBackgroundResource( R.drawable.block_button );
            tv_status.setText( "Pending" );
        }else if (Status.toLowerCase().equals( "s" )){ //solved
            tv_status.setBackgroundResource( R.drawable.block_button_green );
            tv_status.setText( "Solved" );
        }
    }

    public void setPostedDate(String Date){
        tv_posted.setText( Date );
    }
}
