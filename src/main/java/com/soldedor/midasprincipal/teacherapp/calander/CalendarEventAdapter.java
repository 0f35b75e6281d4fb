/*
 * Shows a month's calendar events in a RecyclerView, one row per event plus an optional loading
 * row. It keeps the list it is given rather than a copy, so the activity that owns that list
 * changes what is shown by editing it and then notifying. getItemViewType chooses the layout for
 * each position, and onCreateViewHolder builds it. animateTo brings the shown list into line with
 * a new list by running removals, additions and moves in that order, through removeItem, addItem
 * and moveItem, each of which edits the list and then notifies the view.
 */
package com.soldedor.midasprincipal.teacherapp.calander;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.biddu.com.adbs.utils.NepaliTranslator;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.sugarrecord.TeacherCalendarEventObject;
import com.soldedor.midasprincipal.util.customView.LoadingHolder;

import java.util.ArrayList;
import java.util.List;


public class CalendarEventAdapter extends BaseAdapter<TeacherCalendarEventObject> {

    /**
     * Holds the holder bound most recently; onBindViewHolder overwrites it for every item row it
     * binds.
     */
    CalanderEventViewHolder holder;

    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;


    /**
     * Same list object the constructor received; TeacherCalendarActivity passes its mlist, so
     * filterData and the loading-row methods there change this list directly.
     */
    private ArrayList<TeacherCalendarEventObject> mItemList;


    public CalendarEventAdapter(ArrayList<TeacherCalendarEventObject> mItemList) {
        this.mItemList = mItemList;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Item rows use the event row layout with date, title and description; loading rows use a
        // layout whose LoadingHolder has a progress bar.
        if (viewType == VIEW_TYPE_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.calendar_event_row, parent, false);
            return new CalanderEventViewHolder(v);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false);
            return new LoadingHolder(v);
        }
        return null;
    }

    @Override
    public int getItemViewType(int pos) {
        // Picks the layout from the event id of the row at pos; the loading row is the placeholder
        // that the activity's showloading appends.
        return mItemList.get(pos).getE_id() == "load" ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof CalanderEventViewHolder) {
            this.holder = (CalanderEventViewHolder) holder;
            // The date badge shows the event's Nepali day passed through
            // NepaliTranslator.getNumber.
            this.holder.setDate(NepaliTranslator.getNumber(mItemList.get(position).getNepaliday()));
            this.holder.setDesc(mItemList.get(position).getDesc());
            this.holder.setTitle(mItemList.get(position).getTitle());

            // The badge background follows the event type: the red_circle drawable for "holiday",
            // nabin_circle2 for "event", yellow_circle for "schoolevent"; any other type leaves
            // the background the view already had.
            if (mItemList.get(position).getType().equals("holiday")) {
                this.holder.date.setBackground(ContextCompat.getDrawable(this.holder.date.getContext(), R.drawable.red_circle));
            } else if (mItemList.get(position).getType().equals("event")) {
                this.holder.date.setBackground(ContextCompat.getDrawable(this.holder.date.getContext(), R.drawable.nabin_circle2));
            } else if (mItemList.get(position).getType().equals("schoolevent")) {
                this.holder.date.setBackground(ContextCompat.getDrawable(this.holder.date.getContext(), R.drawable.yellow_circle));
            }

        } else if (holder instanceof LoadingHolder) {
            ((LoadingHolder) holder).progressBar.setIndeterminate(true);
        }


    }

    @Override
    public ArrayList<TeacherCalendarEventObject> getModifyList() {

        // Returns the live list, not a copy, so callers that edit it change what the adapter
        // shows.
        return mItemList;

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (mItemList == null) ? 0 : mItemList.size();
    }

    //Standard RecyclerView stuff
    @Override
    public TeacherCalendarEventObject removeItem(int position) {

        // Removing shifts every later row up by one; the removed event is returned to the caller.
        TeacherCalendarEventObject model = mItemList.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
        return model;
    }


    //Standard RecyclerView stuff
    @Override
    public void addItem(int position, TeacherCalendarEventObject model) {

        // Position may equal the list size to append; rows from position onward shift down by one.
        mItemList.add(position, model);
        notifyItemInserted(position);
        notifyDataSetChanged();
    }

    //Standard RecyclerView stuff
    @Override
    public void moveItem(int fromPosition, int toPosition) {

        // Removing first and then inserting at toPosition leaves the item at toPosition of the
        // final list, e.g. moving 0 to 2 in [A,B,C] gives [B,C] and then [B,C,A].
        final TeacherCalendarEventObject model = mItemList.remove(fromPosition);
        mItemList.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);

        notifyDataSetChanged();
    }

    //Brings the adapter's list in line with the given list: removals, then additions, then moves.
    @Override
    public void animateTo(List<TeacherCalendarEventObject> models) {

        // The order matters: removals leave only events that are also in the new list, additions
        // insert the missing ones, and the move pass then reorders.
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }

    //Removes items that are not in the new list
    private void applyAndAnimateRemovals(List<TeacherCalendarEventObject> newModels) {
        // Walks from the end so that removing index i does not shift the indices still to be
        // visited; membership uses equals of TeacherCalendarEventObject through List.contains.
        for (int i = mItemList.size() - 1; i >= 0; i--) {
            final TeacherCalendarEventObject model = mItemList.get(i);
            if (!newModels.contains(model)) {
                removeItem(i);
            }
        }
    }

    //Inserts items from the new list that the adapter's list does not have yet
    private void applyAndAnimateAdditions(List<TeacherCalendarEventObject> newModels) {
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final TeacherCalendarEventObject model = newModels.get(i);
            if (!mItemList.contains(model)) {
                // Each missing event is inserted at its index in the new list; events already
                // present are left for the move pass.
                addItem(i, model);
            }
        }
    }

    //Method that moves positions of items within adapter.
    private void applyAndAnimateMovedItems(List<TeacherCalendarEventObject> newModels) {
        // Example: new [A,B,C], current [B,A,C]; index 2 finds C in place, index 1 finds B at 0
        // and moves it to 1, giving [A,B,C], and index 0 finds A in place.
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final TeacherCalendarEventObject model = newModels.get(toPosition);
            final int fromPosition = mItemList.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }


}
