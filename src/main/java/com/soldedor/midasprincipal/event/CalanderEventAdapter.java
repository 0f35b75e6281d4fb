/*
 * Binds each calendar event to a row with its day, title and description. The day goes through
 * NepaliTranslator.getNumber before display, and the circle behind it is picked by the event type.
 * Types "holiday", "event" and "schoolevent" each get their own circle drawable.
 */
package com.soldedor.midasprincipal.event;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.biddu.com.adbs.utils.NepaliTranslator;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.sugarrecord.CalendarEventObject;

import java.util.ArrayList;

/**
 * Events of the month shown: BS day in a circle coloured by the event type, title and
 * description. The list is the caller's, which refills it and notifies.
 */
public class CalanderEventAdapter extends BaseAdapter<CalendarEventObject> {

    public CalanderEventAdapter(ArrayList<CalendarEventObject> mItemList) {
        this.mItemList = mItemList;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.calendar_event_row, parent, false);
        return new CalanderEventViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CalanderEventViewHolder view = (CalanderEventViewHolder) holder;
        CalendarEventObject data = mItemList.get(position);
        // The day passes through NepaliTranslator.getNumber before it is shown.
        view.setDate(NepaliTranslator.getNumber(data.getEventdaybs()));
        view.setTitle(data.getTitle());
        // A null description shows as empty text rather than being passed on as null.
        view.setDesc(data.getDesc() == null ? "" : data.getDesc());
        // Each type is compared with equals on the literal, so a null type matches none of them.
        if ("holiday".equals(data.getType())) {
            view.date.setBackground(ContextCompat.getDrawable(view.date.getContext(), R.drawable.red_circle));
        } else if ("event".equals(data.getType())) {
            view.date.setBackground(ContextCompat.getDrawable(view.date.getContext(), R.drawable.nabin_circle2));
        } else if ("schoolevent".equals(data.getType())) {
            // A type other than these three sets no background, so the date view keeps whatever
            // background it already had.
            view.date.setBackground(ContextCompat.getDrawable(view.date.getContext(), R.drawable.yellow_circle));
        }
    }
}
