/*
 * Lists the teacher's homework, with two tap targets on each row. Tapping the whole row opens
 * QuestionSaveActivity with the homework's id, title, class and subject. The objective button
 * opens MyHWReportActivity with the student homework id, the homework id and the assigned count.
 * Rows assigned to nobody show a not-assigned state instead of the count, days left and objective
 * progress.
 */
package com.soldedor.midasprincipal.myhomework.teacher.homeworklanding;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.myhomework.teacher.homeworkreport.MyHWReportActivity;
import com.soldedor.midasprincipal.myhomework.teacher.viewquestionset.QuestionSaveActivity;
import com.soldedor.midasprincipal.util.customView.LoadingHolder;

import java.util.ArrayList;

/**
 * A teacher's homework; a tap opens its question set (to assign), the objective bar its report per student.
 */
public class MyHomeworkAdapter extends BaseAdapter<TeacherHomeworkObject> {
    public MyHomeworkAdapter(Activity activity, ArrayList<TeacherHomeworkObject> mItemList) {
        this.a = activity;
        this.mItemList = mItemList;
    }


    @Override
    public int getItemViewType(int position) {
        // Code 1 is the loading footer and 0 is a homework; onCreateViewHolder checks the same 1.
        return "load".equals(mItemList.get(position).getUid()) ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new LoadingHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false));
        }
        return new TeacherHwView(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_teacher_hw, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof LoadingHolder) {
            ((LoadingHolder) viewHolder).progressBar.setIndeterminate(true);
            return;
        }
        final TeacherHwView holder = (TeacherHwView) viewHolder;
        final TeacherHomeworkObject item = mItemList.get(position);
        holder.setTitle(item.getTitle());
        // Joins subject and class; for example, "Science" and "7" give "Science (7)".
        holder.setSubject(item.getSubjectname() + " (" + item.getClassname() + ")");
        holder.setAssigneddate(item.getStartdate());
        holder.setSubmitdate(item.getEnddate());
        // An assigned count of 0 selects the not-assigned display; only the other branch fills the
        // count, days left and objective figures.
        if (item.getAssignedcount() == 0) {
            holder.notAssigned();
        } else {
            holder.setStudentCount(String.valueOf(item.getAssignedcount()));
            holder.setDaysLeft(item.getRemainingdays());
            // Objective progress compares submissions with assignments, for example 3 submitted
            // out of 10 assigned.
            holder.setObjective(item.getObjsubmitted(), item.getAssignedcount());
        }
        holder.rview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the homework master id under "id", along with the title, class name and
                // subject name.
                a.startActivity(new Intent(a, QuestionSaveActivity.class).putExtra("id", item.getHomeworkmasterid())
                        .putExtra("title", item.getTitle()).putExtra("classname", item.getClassname())
                        .putExtra("subjectname", item.getSubjectname()));
            }
        });
        holder.objbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here "id" carries the student homework id, and the master id goes separately
                // under "homeworkmasterid".
                a.startActivity(new Intent(a, MyHWReportActivity.class).putExtra("id", item.getStudenthomeworkmasterid())
                        .putExtra("homeworkmasterid", item.getHomeworkmasterid()).putExtra("count", item.getAssignedcount()));
            }
        });
    }
}
