/*
 * Holds the date text view of a chat separator row, found once when the row is created. setDate
 * writes the given text unchanged.
 */
package com.soldedor.midasprincipal.messenger.chat;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.soldedor.midasprincipal.R;

/**
 * Date separator between the messages of different days (layout row_date).
 */
public class DateViewHolder extends RecyclerView.ViewHolder {

    TextView date;

    public DateViewHolder(View view) {
        super(view);
        date = (TextView) view.findViewById(R.id.date);
    }

    public void setDate(String text) {
        date.setText(text);
    }
}
