package com.soldedor.midasprincipal.myhomework.teacher.homeworkreport;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.util.customView.LoadingHolder;

import java.util.ArrayList;

/**
 * Each assigned student's homework score and submission dates.
 */
public class StudentHomeworkAdapter extends BaseAdapter<REportObj> {
    public StudentHomeworkAdapter(Activity activity, ArrayList<REportObj> mItemList) {
        this.a = activity;
        this.mItemList = mItemList;
    }


    @Override
    public int getItemViewType(int position) {
        return "load".equals(mItemList.get(position).getUid()) ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new LoadingHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false));
        }
        return new StudentHwView(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_student_hw, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof LoadingHolder) {
            ((LoadingHolder) viewHolder).progressBar.setIndeterminate(true);
            return;
        }
        final StudentHwView holder = (StudentHwView) viewHolder;
        final REportObj item = mItemList.get(position);
        holder.setstudent_name(item.getStudentname());
        holder.setScore(item.getScore());
        holder.setSDate(item.getSubsubmitteddate());
        holder.setODate(item.getObjsubmitteddate());
        holder.setImage(item.getStudentimage());
    }
}
