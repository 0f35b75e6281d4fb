/*
 * Shows the per-student report for one homework and lets the teacher reassign it. Each row
 * displays a REportObj's name, score, the two submission dates and the image. The redo button
 * sends the row's user id and the homework id to reassignHomework through SetRequest. It then
 * shows the server's message or the error as a short toast, and leaves the list unchanged.
 */
package com.soldedor.midasprincipal.myhomework.teacher.homeworkreport;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.gson.JsonObject;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.util.customView.LoadingHolder;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;

/**
 * Each assigned student's homework score and submission dates; "redo" gives the homework to the
 * student again (the activity's "homeworkmasterid" extra is the homework).
 */
public class StudentHomeworkAdapter extends BaseAdapter<REportObj> {
    public StudentHomeworkAdapter(Activity activity, ArrayList<REportObj> mItemList) {
        this.a = activity;
        this.mItemList = mItemList;
    }


    @Override
    public int getItemViewType(int position) {
        // Code 1 is the loading footer and 0 is a student; onCreateViewHolder checks the same 1.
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
        // The S date comes from subsubmitteddate and the O date from objsubmitteddate.
        holder.setSDate(item.getSubsubmitteddate());
        holder.setODate(item.getObjsubmitteddate());
        holder.setImage(item.getStudentimage());
        holder.redo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The homework id is read from the hosting activity's "homeworkmasterid" extra at
                // tap time. Each tap starts its own request, so repeated taps send repeated
                // reassignments.
                new SetRequest().get(a).set(AppController.getService1(a).reassignHomework(item.getUserid(), a.getIntent().getStringExtra("homeworkmasterid")))
                        .start(new OnResponse() {
                            @Override
                            public void OnSuccess(JsonObject response) {
                                // The toast shows the reply's "message" field, read as a string.
                                Toast.makeText(a, response.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void OnError(String message, String stringType, int code) {
                                // A failure shows only the message text; the type and code are not
                                // used here.
                                Toast.makeText(a, message, Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });
    }
}
