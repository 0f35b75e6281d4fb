/*
 * Lists the subjects of a class for a teacher building homework. Rows come from the caller's list,
 * where an entry whose uid is "load" stands for the spinner footer. Other entries show the subject
 * name, class name and image. A tap opens MHWChapterActivity for that subject for result, passing
 * the class id from this activity's intent.
 */
package com.soldedor.midasprincipal.myhomework.teacher;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.eclass.subject.EclassSubjectObject;
import com.soldedor.midasprincipal.util.customView.LoadingHolder;

import java.util.ArrayList;

/**
 * Subjects of the teacher's class; a tap opens the subject's chapters.
 */
public class MHWSubjectAdapter extends BaseAdapter<EclassSubjectObject> {
    public MHWSubjectAdapter(Activity activity, ArrayList<EclassSubjectObject> mItemList) {
        this.a = activity;
        this.mItemList = mItemList;
    }


    @Override
    public int getItemViewType(int position) {
        // Code 1 is the loading footer and 0 is a subject; onCreateViewHolder checks the same 1.
        return "load".equals(mItemList.get(position).getUid()) ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new LoadingHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false));
        }
        return new MHWSubjectViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_eclass_subject, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // The spinner row is made indeterminate and gets no data or listeners.
        if (viewHolder instanceof LoadingHolder) {
            ((LoadingHolder) viewHolder).progressBar.setIndeterminate(true);
            return;
        }
        final MHWSubjectViewHolder holder = (MHWSubjectViewHolder) viewHolder;
        final EclassSubjectObject item = mItemList.get(position);
        holder.setName(item.getSubjectname());
        holder.setGrade(item.getClassname());
        holder.setImage(item.getImage());
        holder.rview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The key is "Subjectid" with a capital S, the same spelling MHWChapterAdapter
                // uses; request code 25 matches the chapter screens.
                a.startActivityForResult(new Intent(a, MHWChapterActivity.class)
                        .putExtra("classid", a.getIntent().getStringExtra("classid"))
                        .putExtra("Subjectid", item.getSubjectid()), 25);
            }
        });
    }
}
