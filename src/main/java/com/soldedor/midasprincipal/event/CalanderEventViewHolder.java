/*
 * Holds one calendar event row: on construction it binds its three text views and applies regular
 * and light typefaces, then exposes setters that fill the row's title, date and description.
 */
package com.soldedor.midasprincipal.event;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.TypefaceHelper;

public class CalanderEventViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.event_title)
    TextView event_title;
    @BindView(R.id.event_desc)
    TextView event_desc;
    public View rview;

    public CalanderEventViewHolder(View holder) {
        super(holder);
        ButterKnife.bind(this, holder);
        this.rview = holder;
        // The view's context is cast to Activity, so the row must be inflated with an Activity
        // context or the cast throws.
        date.setTypeface(TypefaceHelper.getRegular((Activity) holder.getContext()));
        event_title.setTypeface(TypefaceHelper.getRegular((Activity) holder.getContext()));
        event_desc.setTypeface(TypefaceHelper.getLight((Activity) holder.getContext()));
    }
    public void setTitle(CharSequence sp) {
        event_title.setText(sp);
    }
    public void setDate(CharSequence sp){
        date.setText(sp);
    }
    public void setDesc(String desc) {
        // An empty description hides the field with GONE so it takes no space; a null desc throws
        // here because equals is called on it.
        if (!(desc.equals(""))) {
            event_desc.setText(desc);
            event_desc.setVisibility(View.VISIBLE);
        } else event_desc.setVisibility(View.GONE);
    }
}
