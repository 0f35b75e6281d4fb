/*
 * Holds one calendar event row. The constructor looks up the date, title and description views and
 * applies OpenSans faces loaded from assets, and the setters fill those views in. setFont builds
 * text whose fixed prefix uses the regular face and whose variable tail uses the light face.
 */
package com.soldedor.midasprincipal.teacherapp.calander;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.CustomTypefaceSpan;

public class CalanderEventViewHolder extends RecyclerView.ViewHolder{
    public TextView date;
    public TextView event_title;
    public TextView event_desc;

    public View rview;

    /**
     * Loaded from assets once per holder; setFont reuses regular and light for its spans.
     */
    Typeface light,bold,regular;
    public CalanderEventViewHolder(View rview) {
        super(rview);
        light = Typeface.createFromAsset(rview.getContext().getAssets(),"fonts/OpenSans-Light.ttf");
        bold = Typeface.createFromAsset(rview.getContext().getAssets(),"fonts/OpenSans-Bold.ttf");
        regular = Typeface.createFromAsset(rview.getContext().getAssets(),"fonts/OpenSans-Regular.ttf");
        this.rview = rview;
        this.date = (TextView)rview.findViewById(R.id.date);
        this.event_title = (TextView)rview.findViewById(R.id.event_title);
        this.event_desc = (TextView)rview.findViewById(R.id.event_desc);
        this.date.setTypeface(regular);
        this.event_title.setTypeface(regular);
        this.event_desc.setTypeface(light);
    }

    public Spannable setFont(String fixed,String variable){
        // For example, fixed "Date: " (6 chars) with variable "Sunday" puts regular over 0 to 6
        // and light over 6 to 12. The exclusive flags stop the spans from growing when text is
        // inserted at their edges.
        Spannable spannable = new SpannableString(fixed+variable);
        spannable.setSpan(new CustomTypefaceSpan("sans-serif", regular), 0, fixed.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new CustomTypefaceSpan("sans-serif", light), fixed.length(),
                fixed.length()+variable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public void setTitle(CharSequence title){
        this.event_title.setText(title);
    }
    public void setDate(CharSequence date){
        this.date.setText(date);
    }
    /**
     * An empty description hides the view so the row collapses. Visibility is set in both
     * branches, so a recycled row that was hidden shows again for a non-empty description. desc
     * must not be null.
     */
    public void setDesc(String desc){
        if(!desc.equals("")) {
            this.event_desc.setText(desc);
            this.event_desc.setVisibility(View.VISIBLE);
        }else{
            this.event_desc.setVisibility(View.GONE);
        }
    }

}
