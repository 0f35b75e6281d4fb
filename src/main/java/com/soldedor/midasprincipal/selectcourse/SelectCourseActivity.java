/*
 * Loads the course list once when the screen opens and fills a RecyclerView through CourseAdapter,
 * which shares the activity's list object. A tap on a row calls select, which starts sign-up by
 * mobile number for that course. If the request fails, the server's message is shown in place of
 * the list.
 */
package com.soldedor.midasprincipal.selectcourse;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.auth.classlist.ClassListActivity;
import com.soldedor.midasprincipal.auth.classlist.ClassObject;
import com.soldedor.midasprincipal.auth.countrycodemobileno.CountryCodeMobileNoActivity;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.singleauth.selectcourse.CourseItemView;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * Course picker of a new user (extra callby): lists the courses (getDummyClass); the chosen one
 * starts the sign-up by mobile number for that course (CountryCodeMobileNoActivity with
 * classsid, nonschool "n" and signuptype = callby).
 */
public class SelectCourseActivity extends BaseActivity {

    @BindView(R.id.rv_courses)
    RecyclerView rv_courses;
    @BindView(R.id.error_msg)
    TextView error_msg;

    /**
     * The adapter holds this same list object, so it must be changed in place, as OnSuccess does
     * with clear and addAll. Replacing the list with a new one would leave the adapter showing the
     * old contents.
     */
    List<ClassObject> mlist = new ArrayList<>();

    @Override
    public void activityCreated() {
        pageTitle("Select Course", null, true);
        rv_courses.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached while the list is still empty, before the request starts. The
        // list only fills when the response arrives.
        rv_courses.setAdapter(new CourseAdapter(mlist));
        new SetRequest().get(getActivityContext()).pdialog().set(AppController.getService1(getActivityContext()).getDummyClassList())
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject object) {
                        if (getActivityContext() != null) {
                            ClassListActivity.ClassResponse response = AppController.get(getActivityContext()).getGson()
                                    .fromJson(object, ClassListActivity.ClassResponse.class);
                            // Clearing first means a repeated response replaces the rows instead
                            // of appending to them.
                            mlist.clear();
                            mlist.addAll(response.getResponse());
                            // notifyDataSetChanged rebinds every row, so each row's click listener
                            // is set again with a position that matches the refilled list.
                            rv_courses.getAdapter().notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void OnError(String message, String type, int code) {
                        if (getActivityContext() != null) {
                            // On failure the list stays empty and the server's message is shown
                            // instead.
                            error_msg.setText(message);
                            error_msg.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * This screen stays open, so pressing back from sign-up returns to the course list.
     */
    void select(ClassObject course) {
        Intent intent = new Intent(getActivityContext(), CountryCodeMobileNoActivity.class);
        // The key is spelled "classsid", with three s letters. The receiving screen must read this
        // exact key.
        intent.putExtra("classsid", course.getClassid());
        intent.putExtra("nonschool", "n");
        // Passes on this screen's own "callby" extra. If the starting intent had none, signuptype
        // is null.
        intent.putExtra("signuptype", getIntent().getStringExtra("callby"));
        startActivity(intent);
    }

    @Override
    public int myLayout() {
        return R.layout.activity_select_course;
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public void endActivity() {
        finish();
    }

    /**
     * Uses a single row type. Each bind reads the class id and name of the course at that
     * position.
     */
    class CourseAdapter extends BaseAdapter<ClassObject> {

        CourseAdapter(List<ClassObject> mItemList) {
            this.mItemList = mItemList;
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CourseItemView(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_course, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            CourseItemView view = (CourseItemView) holder;
            view.course_id = mItemList.get(position).getClassid();
            view.setTitle(mItemList.get(position).getClassname());
            // The click is read from mItemList at tap time, at the position captured when the row
            // was bound.
            view.rview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(mItemList.get(position));
                }
            });
        }
    }
}
