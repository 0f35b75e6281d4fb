/*
 * Screen that lists attendance progress in a RecyclerView, using activity_attendance_progress as
 * its layout and setting the page title when it is created.
 */
package com.soldedor.midasprincipal.teacherlanding.landingfragments;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity;

public class AttendanceProgressActivity extends BaseActivity {

    @BindView(R.id.rv_attendance)
    RecyclerView rv_attendance;

    AttendanceProgressAdapter adapter;

    @Override
    public int myLayout() {
        return R.layout.activity_attendance_progress;
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public void activityCreated() {
        pageTitle("Attendance Progress", null, true);
        // A RecyclerView lays out no rows without a layout manager; LinearLayoutManager built from
        // a context stacks rows vertically.
        rv_attendance.setLayoutManager(new LinearLayoutManager(this));
        rv_attendance.setAdapter(adapter);
    }


}
