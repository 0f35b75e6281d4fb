/*
 * Shows a student's homework and routes each tap by the homework's state. The state is worked out
 * in onBindViewHolder. A non-null objective submission date means submitted; otherwise zero or
 * more remaining days means still open; otherwise it is overdue. The badge and the click listener
 * use the same tests, so the label shown and the screen opened match. An entry whose uid is "load"
 * becomes the spinner row.
 */
package com.soldedor.midasprincipal.myhomework;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.myhomework.play.PlayHomework;
import com.soldedor.midasprincipal.util.customView.LoadingHolder;

import java.util.ArrayList;

/**
 * A student's homework; a tap opens the quiz while it is open and not yet submitted, or the submitted answer sheet.
 */
public class HomeworklistAdapter extends BaseAdapter<MyHwObj> {
    public HomeworklistAdapter(Activity activity, ArrayList<MyHwObj> mItemList) {
        this.a = activity;
        this.mItemList = mItemList;
    }


    @Override
    public int getItemViewType(int position) {
        // Code 1 is the spinner row and 0 is a homework row; onCreateViewHolder checks the same 1.
        return "load".equals(mItemList.get(position).getUid()) ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new LoadingHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false));
        }
        return new SHomeworkViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_shomework, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof LoadingHolder) {
            ((LoadingHolder) viewHolder).progressBar.setIndeterminate(true);
            return;
        }
        final SHomeworkViewHolder holder = (SHomeworkViewHolder) viewHolder;
        final MyHwObj item = mItemList.get(position);
        holder.setHW(item.getTitle());
        holder.setsubject(item.getSubjectname());
        holder.setTeacher(item.getTeachername());
        holder.setAssignedDate(item.getStartdate());
        holder.setSubmitDate(item.getEnddate());
        holder.setImage(item.getProfileimage());
        // Captured as final, so the listener acts on the state seen at bind time; a later rebind
        // recomputes it.
        final boolean submitted = item.getObjsubmitteddate() != null;
        if (submitted) {
            holder.alldone(1, 1);
        } else if (item.getRemainingdays() >= 0) {
            holder.remaning(String.valueOf(item.getRemainingdays()));
        } else {
            holder.notdone();
        }
        holder.rview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (submitted) {
                    // A submitted homework opens the answer sheet, keyed by its master id.
                    a.startActivity(new Intent(a, SubmittedHomeworkActivity.class).putExtra("homeworkmasterid", item.getHomeworkmasterid()));
                } else if (item.getRemainingdays() >= 0) {
                    // The quiz screen receives the master id under "id", plus the chapter id, the
                    // subject id and this student's homework id.
                    a.startActivity(new Intent(a, PlayHomework.class).putExtra("id", item.getHomeworkmasterid())
                            .putExtra("chapterid", item.getChapterid()).putExtra("subjectid", item.getSubjectid())
                            .putExtra("studenthomeworkmasterid", item.getStudenthomeworkmasterid()));
                } else {
                    // When the due date has passed and nothing was submitted, the tap only shows a
                    // message.
                    Toast.makeText(a, "Submission date is over.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
