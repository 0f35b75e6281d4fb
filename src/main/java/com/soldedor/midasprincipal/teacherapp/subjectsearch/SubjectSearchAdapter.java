/*
 * Lists the subjects of a class in a RecyclerView using the class-search row, with "load" items
 * shown as spinners. A tap writes the subject's name and id to preferences, then closes the
 * SubjectSearchActivity instance, if one is returned, with the stay/exit animation. The adapter
 * reaches the activity only through that static lookup, not through a reference passed in.
 */
package com.soldedor.midasprincipal.teacherapp.subjectsearch;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.teacherapp.CommonObject;
import com.soldedor.midasprincipal.teacherapp.classSubject.fragment.ClassViewHolder;
import com.soldedor.midasprincipal.util.SharedValue;
import com.soldedor.midasprincipal.util.customView.LoadingHolder;

import java.util.ArrayList;

/**
 * Subjects of the selected class. A tap stores the subject as the working subject (prefs subject
 * and subject_id) and closes the picker, back to the screen that opened it.
 */
public class SubjectSearchAdapter extends BaseAdapter<CommonObject> {
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    public SubjectSearchAdapter(ArrayList<CommonObject> mItemList) {
        this.mItemList = mItemList;
    }

    @Override
    public int getItemViewType(int position) {
        return "load".equals(mItemList.get(position).getId()) ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_LOADING) {
            return new LoadingHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false));
        }
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.class_search_row, parent, false);
        return new ClassViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ClassViewHolder) {
            ClassViewHolder vh = (ClassViewHolder) holder;
            vh.setClass(mItemList.get(position).getName());
            // The row holder is shared with the class search, so its section line is blanked; a
            // subject has no section to show.
            vh.setSection("");
            vh.rview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SubjectSearchActivity activity = SubjectSearchActivity.getInstace();
                    // Both preferences are written before the activity closes, so they are in
                    // place by the time the screen below resumes.
                    setPref(v.getContext(), SharedValue.TeacherSubject, mItemList.get(position).getName());
                    setPref(v.getContext(), SharedValue.TeacherSubjectId, mItemList.get(position).getId());
                    // When no instance is returned, the subject is still stored but the picker
                    // stays open.
                    if (activity != null) {
                        activity.finish();
                        // The transition override comes right after finish, so closing uses the
                        // exit animation instead of the default.
                        activity.overridePendingTransition(R.anim.stay, R.anim.exit);
                    }
                }
            });
        } else if (holder instanceof LoadingHolder) {
            ((LoadingHolder) holder).progressBar.setIndeterminate(true);
        }
    }
}
