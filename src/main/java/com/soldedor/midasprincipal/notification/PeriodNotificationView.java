/*
 * Shows a day-group header row. The constructor binds the period text and the status icon and sets
 * a regular typeface. setPeriodText turns a day count, given as text, into a label and an icon.
 */
package com.soldedor.midasprincipal.notification;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.TypefaceHelper;

public class PeriodNotificationView extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_period)
    TextView period;
    @BindView(R.id.img_status)
    ImageView img_status;

    public View rview;


    public PeriodNotificationView(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        rview = itemView;
        period.setTypeface(TypefaceHelper.getRegular((Activity) rview.getContext()));

    }

    public void setPeriodText(CharSequence str) {
        // "0" gives "Recent" with the today icon, and "1" gives "1 day ago". Any other text, for
        // example "3", gives "3 days ago". Both past cases use the history icon.
        if (str.equals("0")) {
            period.setText("Recent");
            img_status.setImageResource(R.drawable.ic_today_notify);
        } else if (str.equals("1")) {
            period.setText(str + " day ago");
            img_status.setImageResource(R.drawable.ic_history);
        } else {
            period.setText(str + " days ago");
            img_status.setImageResource(R.drawable.ic_history);
        }
    }
}
