/*
 * Renders a list of class-routine entries as timeline rows in a RecyclerView. onCreateViewHolder
 * inflates each row and wraps it in a ClassRoutineView. onBindViewHolder picks break or period
 * styling for each entry, then fills text, colours and duration through that holder's setters. The
 * activity and list are stored in fields inherited from BaseAdapter. The list is kept by
 * reference, so changes the caller makes to it show up after notifyDataSetChanged.
 */
package com.soldedor.midasprincipal.teacherlanding.classroutine.classrecycler;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.teacherlanding.classroutine.models.ClassRoutineObject;

import java.util.List;

public class ClassRoutineAdapter extends BaseAdapter<ClassRoutineObject> {

    public ClassRoutineAdapter(Activity activity, List<ClassRoutineObject> mItemList) {
        this.a = activity;
        this.mItemList = mItemList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.row_class_routine, parent, false);
        return new ClassRoutineView(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ClassRoutineView sh = (ClassRoutineView) holder;
        ClassRoutineObject co = mItemList.get(i);

        // The first row hides its upper connector but keeps its space (INVISIBLE), while the last
        // row removes its lower connector entirely (GONE); a single-item list gets both.
        sh.top_dot.setVisibility(i == 0 ? View.INVISIBLE : View.VISIBLE);
        sh.bot_dot.setVisibility(i == mItemList.size() - 1 ? View.GONE : View.VISIBLE);

        // A null isbreak flag is styled as a regular period, the same as any value other than "y"
        // in either case; for example, isbreak "Y" shows "Break" as the subject and the entry's
        // title in the teacher line.
        if (co.getIsbreak() != null) {
            if (co.getIsbreak().toLowerCase().equals("y")) {
                sh.setSubjectname("Break");
                sh.setTeachername(co.getTitle());
                sh.setTiming(co.getFromtime(), co.getTotime());
                sh.ind_content.setCardBackgroundColor(ContextCompat.getColor(a, R.color.break_color));
                sh.indicate_circle.setColorFilter(ContextCompat.getColor(a, R.color.break_color));
            } else {
                sh.setSubjectname(co.getSubjectname());
                // If both names are empty this yields " ", which setTeachername trims to empty and
                // so hides the teacher line.
                sh.setTeachername(co.getFirstname() + " " + co.getLastname());
                sh.setTiming(co.getFromtime(), co.getTotime());
                sh.ind_content.setCardBackgroundColor(ContextCompat.getColor(a, R.color.period_color1));
                sh.indicate_circle.setColorFilter(ContextCompat.getColor(a, R.color.period_color1));
            }
        } else {
            sh.setSubjectname(co.getSubjectname());
            sh.setTeachername(co.getFirstname() + " " + co.getLastname());
            sh.setTiming(co.getFromtime(), co.getTotime());
            sh.ind_content.setCardBackgroundColor(ContextCompat.getColor(a, R.color.period_color1));
            sh.indicate_circle.setColorFilter(ContextCompat.getColor(a, R.color.period_color1));
        }
        // The start label is set for breaks and periods alike, outside the branch.
        sh.setStartTime(co.getFromtime());
        // A time that does not match "hh:mm a" makes calculateDuration throw; catching it lets the
        // row finish binding, with the duration text left unchanged.
        try {
            sh.calculateDuration(co.getFromtime(), co.getTotime());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }
}
