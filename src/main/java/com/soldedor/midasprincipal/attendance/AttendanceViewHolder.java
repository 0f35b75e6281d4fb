/*
 * Holds one row of an attendance list. It binds the row's views from the item layout and gives the
 * four text views a light typeface. It shows the AD date, BS date and day as plain text, and turns
 * an attendance status code into a coloured label.
 */
package com.soldedor.midasprincipal.attendance;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.TypefaceHelper;

public class AttendanceViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.datead) TextView datead;
    @BindView(R.id.datebs) TextView datebs;
    @BindView(R.id.day) TextView day;
    @BindView(R.id.present) TextView present;
    @BindView(R.id.container) LinearLayout container;
    public View rview;
    private final ColorStateList defaultPresentColors;
    public AttendanceViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        // The layout's original text colours are saved before any `setTextColor` call, so
        // `setPresent` can restore them when a row is reused.
        defaultPresentColors = present.getTextColors();
        rview=itemView;
        // The item view's context must be an `Activity`, or this cast throws `ClassCastException`.
        datead.setTypeface(TypefaceHelper.getLight((Activity) rview.getContext()));
        datebs.setTypeface(TypefaceHelper.getLight((Activity) rview.getContext()));
        day.setTypeface(TypefaceHelper.getLight((Activity) rview.getContext()));
        present.setTypeface(TypefaceHelper.getLight((Activity) rview.getContext()));

    }
    public void setDateAd(CharSequence value){
        datead.setText(value);
    }
    public void setPresent(CharSequence value){

        // The colour is reset first so that a reused row that showed a green "Present" does not
        // keep that colour for an unrecognised code.
        present.setTextColor(defaultPresentColors);
        // The comparison lowercases the value, so "Y" and "y" both map to "Present". A null value
        // throws here.
        if(value.toString().toLowerCase().equals("y")){
            present.setText("Present");
            present.setTextColor(rview.getContext().getResources().getColor(android.R.color.holo_green_dark));
        }else if(value.toString().toLowerCase().equals("l")){
            present.setText("Late");
            present.setTextColor(rview.getContext().getResources().getColor(android.R.color.holo_blue_dark));
        }
        else if(value.toString().toLowerCase().equals("n")){
            present.setText("Absent");
            present.setTextColor(rview.getContext().getResources().getColor(android.R.color.holo_red_dark));
        }
        else
        present.setText(value);


    }
    public void setDay(CharSequence value){
        day.setText(value);
    }
    public void setDateBs(CharSequence value){
        datebs.setText(value);
    }

}
