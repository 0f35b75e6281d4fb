/*
 * Shows numbered subject rows; tapping any row opens the chapter list. The tap does not say which
 * subject was chosen.
 */
package com.soldedor.midasprincipal.teacherlanding.tlanding.subjectlist;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.teacherlanding.tlanding.chapterlist.TeacherChapterList;

import java.util.ArrayList;

/**
 * Numbered subject rows; a tap opens the chapter list.
 */
public class TeacherSubjectListAdapter extends BaseAdapter<TeacherSubjectObject> {

    /**
     * Keeps the caller's list by reference and stores the activity that inflates rows and starts
     * screens.
     */
    public TeacherSubjectListAdapter(ArrayList<TeacherSubjectObject> mItemList, Activity activity) {
        this.mItemList = mItemList;
        this.a = activity;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(a).inflate(R.layout.row_teacher_list, parent, false);
        return new TeacherSubjectListView(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TeacherSubjectListView view = (TeacherSubjectListView) holder;
        // The row number is the position plus one.
        view.setNo("" + (position + 1));
        view.setName(mItemList.get(position).getSubjectname());
        view.rview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts TeacherChapterList with no extras, so every row opens it the same way.
                a.startActivity(new Intent(a, TeacherChapterList.class));
            }
        });
    }
}
