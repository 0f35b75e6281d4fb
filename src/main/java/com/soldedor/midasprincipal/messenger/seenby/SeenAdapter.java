/*
 * Lists the readers of a message in a RecyclerView. getItemViewType marks a TeacherObject whose
 * uid equals "load" as the loading footer. onCreateViewHolder inflates either a spinner row or a
 * student row for that type. onBindViewHolder then fills the student row from the same list entry
 * or starts the spinner.
 */
package com.soldedor.midasprincipal.messenger.seenby;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.messenger.options.StudentViewHolder;
import com.soldedor.midasprincipal.messenger.options.TeacherObject;
import com.soldedor.midasprincipal.util.customView.LoadingHolder;

import java.util.List;

/**
 * Readers of a message: name, picture and when it was seen (held as the subtitle). A row whose
 * uid is "load" is the loading footer.
 */
public class SeenAdapter extends BaseAdapter<TeacherObject> {

    /**
     * These are view type codes. getItemViewType returns them and onCreateViewHolder branches on
     * them, so the two must agree.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    /**
     * Keeps the given list itself rather than a copy, so changes the caller makes show up after a
     * notify.
     */
    public SeenAdapter(Activity activity, List<TeacherObject> mItemList) {
        this.a = activity;
        this.mItemList = mItemList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_student, parent, false);
            return new StudentViewHolder(v);
        }
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false);
        return new LoadingHolder(v);
    }

    @Override
    public int getItemViewType(int position) {
        // The constant comes first in equals, so a null uid counts as an ordinary item.
        return "load".equals(mItemList.get(position).getUid()) ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders are told apart by class instead of by view type, so each branch matches what
        // onCreateViewHolder created.
        if (holder instanceof StudentViewHolder) {
            StudentViewHolder view = (StudentViewHolder) holder;
            view.setName(mItemList.get(position).getTeachername());
            // Here subjectclass carries the time the message was seen, shown as the subtitle.
            view.setSubName(mItemList.get(position).getSubjectclass());
            view.setImage(mItemList.get(position).getImage());
        } else if (holder instanceof LoadingHolder) {
            ((LoadingHolder) holder).progressBar.setIndeterminate(true);
        }
    }
}
