/*
 * Shows one student's profile: the name, roll number and photo come from the starting intent, and
 * a three-tab pager holds detail, attendance and homework fragments. The student id from the
 * intent is kept in a static field, which the attendance fragment reads when it builds its
 * request. The pager is also static and is set in setupViewPager before the tab bar is linked to
 * it. Opening the screen logs an analytics event carrying the logged-in teacher's stored values.
 */
package com.soldedor.midasprincipal.teacherapp.studentprofile;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.teacherapp.studentprofile.attendance.StudentAttendance;
import com.soldedor.midasprincipal.teacherapp.studentprofile.detail.StudentProfile;
import com.soldedor.midasprincipal.teacherapp.studentprofile.homework.StudentHomework;
import com.soldedor.midasprincipal.util.RoundedTransformation;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;
import com.soldedor.midasprincipal.util.SharedValue;
import com.squareup.picasso.Picasso;

public class StudentProfileActivity extends BaseActivity {

    /**
     * Tab titles in page order; getPageTitle takes position modulo this length, so position 4
     * would give "Attendance".
     */
    private static final String[] CONTENT = new String[]{"Details", "Attendance", "Homework"};
    /**
     * Three pages, matching the three cases in getItem and the three titles in CONTENT.
     */
    private static final int NUM_PAGES = 3;
    @BindView(R.id.sname)
    TextView sname;
    @BindView(R.id.sclass)
    TextView sclass;
    @BindView(R.id.simage)
    ImageView simage;
    @BindView(R.id.profile_tab)
    TabLayout tabLayout;
    /**
     * Static, so code outside this activity can reach the pager; onDestroy clears it only while it
     * still holds this activity's pager.
     */
    public static ViewPager profile_page;
    ProfilePageAdapter Adapter;
    Fragment fragment = null;
    FragmentTransaction trans;
    /**
     * Static and shared with the tab fragments, and overwritten by each new instance of this
     * screen.
     */
    public static String student_id = "";

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_student_profile;
    }

    @Override
    public void activityCreated() {
        pageTitle("Student Profile", null, true);
        sname.setText(getIntent().getStringExtra("sname"));
        // The roll line is set only for a non-empty roll extra; otherwise sclass keeps whatever
        // the layout gives it.
        if (!getIntent().getStringExtra("sroll").equals("")) {
            sclass.setText("Roll No.: "+getIntent().getStringExtra("sroll"));
        }

        // Stored before the pager is built, so fragments the pager creates request data for this
        // student.
        student_id = getIntent().getStringExtra("student_id");
        setupViewPager();
        // Must follow setupViewPager, since the tab bar takes its tabs and titles from the pager's
        // adapter.
        setupTabs();

        // Loads the photo URL from the extras into a 100 by 100 center-cropped image, showing
        // default_user until it arrives.
        Picasso.with(StudentProfileActivity.this).load(getIntent().getStringExtra("simage")).transform(new RoundedTransformation(50, 4))
                .resize(100, 100).centerCrop().placeholder(R.drawable.default_user).into(simage);

        analytics();

    }

    /**
     * Logs a Student_Profile_Page event with the teacher's name, mobile, id and gcm id from shared
     * preferences, each sent as "" when unset.
     */
    private void analytics(){
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("UserName", SharedPreferencesHelper.getSharedPreferences(this, SharedValue.TeacherLoginUser, ""));
        bundle.putString("Mobile_number", SharedPreferencesHelper.getSharedPreferences(this, SharedValue.TeacherMobile, ""));
        bundle.putString("Midasid", SharedPreferencesHelper.getSharedPreferences(this, SharedValue.TeacherMidasId, ""));
        bundle.putString("gcm_id", SharedPreferencesHelper.getSharedPreferences(this, SharedValue.TeacherGcmId, ""));

        mFirebaseAnalytics.logEvent("Student_Profile_Page", bundle);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button closes this screen; the item is still passed to the parent
        // handler.
        if (item.getItemId()== android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupTabs() {
        tabLayout.setupWithViewPager(profile_page);
    }

    @Override
    protected void onDestroy() {
        // A newer instance may already have put its own pager in the static field; comparing
        // against this activity's view keeps that reference intact.
        if (profile_page == findViewById(R.id.profile_viewpager)) {
            profile_page = null;
        }
        super.onDestroy();
    }


    private void setupViewPager() {
        profile_page = (ViewPager) findViewById(R.id.profile_viewpager);
        Adapter = new ProfilePageAdapter(getSupportFragmentManager());
        // Keeps one page on each side of the current one alive, so moving to a neighbouring tab
        // does not rebuild it.
        profile_page.setOffscreenPageLimit(1);
        profile_page.setAdapter(Adapter);
    }


    /**
     * Supplies the three tab fragments; returning POSITION_NONE from getItemPosition makes the
     * pager rebuild every page whenever the adapter reports a data change.
     */
    private class ProfilePageAdapter extends FragmentStatePagerAdapter {

        public ProfilePageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each call builds a new fragment, stores it in the activity's fragment field and
            // returns it.
            switch (position) {
                case 0:
                    fragment = new StudentProfile();
                    break;
                case 1:
                    fragment = new StudentAttendance();
                    break;
                case 2:
                    fragment = new StudentHomework();
                    break;
            }
            return fragment;
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return CONTENT[position % CONTENT.length];
        }

        @Override
        public int getCount() {
            return NUM_PAGES;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

    }
}
