/*
 * Shows one row per student with a four-button status control, and can end with a spinner row
 * whose id is "load". Each bind shows the status stored in that row's CommonObject and attaches a
 * StatusClick to each button. A click writes its code into the shared list item and redraws the
 * list, so the selection shown always comes from the data and never from the buttons.
 */
package com.soldedor.midasprincipal.teacherapp.homework.homeworkstudent;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.teacherapp.CommonObject;
import com.soldedor.midasprincipal.util.customView.LoadingHolder;

import java.util.ArrayList;

/**
 * Student rows of the homework check. Each status button writes its code ("e", "g", "a" or "n")
 * into the row's CommonObject (attendance), which the screen sends on save.
 */
public class HomeworkStudentAdapter extends BaseAdapter<CommonObject> {
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    /**
     * The list is the one the screen keeps, so statuses set here are visible to the screen's own
     * code.
     */
    public HomeworkStudentAdapter(Activity activity, ArrayList<CommonObject> mItemList) {
        this.a = activity;
        this.mItemList = mItemList;
    }

    @Override
    public int getItemViewType(int position) {
        // Checking against the constant first means a null id never throws.
        return "load".equals(mItemList.get(position).getId()) ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_LOADING) {
            return new LoadingHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false));
        }
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.homework_student_row, parent, false);
        return new HomeworkStudentViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HomeworkStudentViewHolder) {
            HomeworkStudentViewHolder vh = (HomeworkStudentViewHolder) holder;
            vh.setName(mItemList.get(position).getName());
            // The roll number goes in the line under the name.
            vh.setSubName(mItemList.get(position).getRoll());
            vh.setImage(mItemList.get(position).getImage());
            // Restores the selection from the data on every bind, so a recycled row never keeps
            // another student's button state.
            vh.att_btn.setSelected(mItemList.get(position).getAttendance());
            // New listeners replace the previous ones on each bind and capture this row's
            // position, so a click updates the student now shown.
            vh.att_btn.ebtn.setOnClickListener(new StatusClick(position, "e"));
            vh.att_btn.gbtn.setOnClickListener(new StatusClick(position, "g"));
            vh.att_btn.abtn.setOnClickListener(new StatusClick(position, "a"));
            vh.att_btn.nbtn.setOnClickListener(new StatusClick(position, "n"));
        } else if (holder instanceof LoadingHolder) {
            ((LoadingHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    /**
     * One listener holds a fixed row position and status code; all four buttons share this class
     * and differ only in the code.
     */
    class StatusClick implements View.OnClickListener {
        int position;
        String status;

        StatusClick(int position, String status) {
            this.position = position;
            this.status = status;
        }

        @Override
        public void onClick(View v) {
            // Changes the list item itself. Example: tapping gbtn on row 3 sets item 3's
            // attendance to "g", and the rebind then calls setSelected("g").
            mItemList.get(position).setAttendance(status);
            // Rebinds every row so the tapped row shows its new selection through setSelected.
            notifyDataSetChanged();
        }
    }
}
