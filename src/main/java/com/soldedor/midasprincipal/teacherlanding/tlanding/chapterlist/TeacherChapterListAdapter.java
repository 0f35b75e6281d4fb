/*
 * Shows numbered rows, each carrying the subject name of a TeacherChapterObject. Rows have no
 * click handling.
 */
package com.soldedor.midasprincipal.teacherlanding.tlanding.chapterlist;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;

import java.util.ArrayList;

/**
 * Numbered chapter rows.
 */
public class TeacherChapterListAdapter extends BaseAdapter<TeacherChapterObject> {

    public TeacherChapterListAdapter(ArrayList<TeacherChapterObject> mItemList, Activity activity) {
        this.mItemList = mItemList;
        this.a = activity;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the stored activity rather than the parent's context, so an activity must
        // have been passed in.
        View v = LayoutInflater.from(a).inflate(R.layout.row_teacher_list, parent, false);
        return new TeacherChapterListView(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TeacherChapterListView view = (TeacherChapterListView) holder;
        // Numbering starts at 1 and follows the list order.
        view.setNo("" + (position + 1));
        // The label comes from getSubjectname, the only name field the item type has.
        view.setName(mItemList.get(position).getSubjectname());
    }
}
