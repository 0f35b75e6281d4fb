/*
 * Lists the school's class sections in a RecyclerView with one row type. A tap hands the section's
 * classid and sectionid to SubjectList as intent extras.
 */
package com.soldedor.midasprincipal.teacherapp.myschool.classlist;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.teacherapp.myschool.subjectlist.SubjectList;

import java.util.ArrayList;

/**
 * Class sections of the joined school; a tap opens the subject picker for that class and section.
 */
public class ClasslistAdapter extends BaseAdapter<ClassObject> {

    public ClasslistAdapter(Activity activity, ArrayList<ClassObject> mItemList) {
        this.a = activity;
        this.mItemList = mItemList;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.class_list_row, parent, false);
        return new ClassView(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ClassView vh = (ClassView) holder;
        final ClassObject obj = mItemList.get(position);
        // The section is left out when it is null, empty, or the literal text "null" in any case.
        // For example, "Nine" with "NULL" shows "Nine", while "Nine" with "B" shows "Nine (B)".
        String section = obj.getSection() == null || obj.getSection().isEmpty() || obj.getSection().equalsIgnoreCase("null") ? "" : " (" + obj.getSection() + ")";
        vh.setName(obj.getClassname() + section);
        vh.rview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(a, SubjectList.class);
                intent.putExtra("classid", obj.getClassid());
                intent.putExtra("sectionid", obj.getSectionid());
                a.startActivity(intent);
                // Finishing here means that pressing back from SubjectList does not return to this
                // class list.
                a.finish();
            }
        });
    }
}
