/*
 * Holds the text view of a chat day separator row and sets its label.
 */
package com.soldedor.midasprincipal.teacherapp.messenger.chat;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.soldedor.midasprincipal.R;

/**
 * Day separator row of the chat (date_row).
 */
public class DateViewHolder extends RecyclerView.ViewHolder {
    TextView date;

    public DateViewHolder(View itemView) {
        super(itemView);
        date = (TextView) itemView.findViewById(R.id.date);
    }

    /**
     * Shows the label as given; the caller formats it, for example as "Today".
     */
    public void setDate(String d) {
        date.setText(d);
    }
}
