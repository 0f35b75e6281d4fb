/*
 * Shows a two-tab screen whose pager holds a student list page and a teacher list page, with a tab
 * strip bound to that pager. activityCreated sets the title, stores the running instance in a
 * static field, builds the pager before binding the tabs to it, and logs an analytics event with
 * the teacher details kept in preferences. The static instance and pager fields are shared with
 * other code. Only the instance that set them clears them when it is destroyed.
 */
package com.soldedor.midasprincipal.teacherapp.studentteacher;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.teacherapp.studentteacher.fragment.StudentFragment;
import com.soldedor.midasprincipal.teacherapp.studentteacher.fragment.TeacherFragment;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;
import com.soldedor.midasprincipal.util.SharedValue;

public class StudentTeacherActivity extends BaseActivity {
    private static final String[] CONTENT = new String[]{"Students", "Teachers"};
    private static final int NUM_PAGES = 2;
    private static StudentTeacherActivity RunningInstance;
    public String TAG = "StudentTeacherActivity";
    /**
     * Static so other code can reach the pager. It is nulled together with the instance on
     * destroy.
     */
    public static ViewPager teacher_page;
    TeacherPageAdapter Adapter;
    TabLayout tabLayout;
    /**
     * Holds the last page fragment the adapter created. Each getItem call overwrites it.
     */
    Fragment fragment = null;

    /**
     * Returns the instance stored by activityCreated. It is null until an instance has been
     * created, and again once that instance has been destroyed.
     */
    public static StudentTeacherActivity getInstace() {
        return RunningInstance;
    }

    @Override
    public int myLayout() {
        return R.layout.teacher_activity_class_subject;
    }

    @Override
    public void activityCreated() {
        pageTitle("Students & Teachers", null, true);
        RunningInstance = this;
        // The pager must have its adapter before setupTabs runs, because setupWithViewPager builds
        // the tabs from that adapter's page titles.
        setupViewPager();
        setupTabs();
        analytics();
    }

    private void analytics() {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        // Each value falls back to an empty string when that preference is not stored.
        params.putString("UserName", SharedPreferencesHelper.getSharedPreferences(this, SharedValue.TeacherLoginUser, ""));
        params.putString("Mobile_number", SharedPreferencesHelper.getSharedPreferences(this, SharedValue.TeacherMobile, ""));
        params.putString("Midasid", SharedPreferencesHelper.getSharedPreferences(this, SharedValue.TeacherMidasId, ""));
        params.putString("gcm_id", SharedPreferencesHelper.getSharedPreferences(this, SharedValue.TeacherGcmId, ""));
        mFirebaseAnalytics.logEvent("Studnet_Teacher_Page", params);
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (up) button closes this screen. The item is still passed on to the base
        // handling.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    private void setupTabs() {
        tabLayout = (TabLayout) findViewById(R.id.hospital_tab);
        tabLayout.setupWithViewPager(teacher_page);
    }

    private void setupViewPager() {
        teacher_page = (ViewPager) findViewById(R.id.teacher_viewpager);
        Adapter = new TeacherPageAdapter(getSupportFragmentManager());
        teacher_page.setOffscreenPageLimit(3);
        teacher_page.setAdapter(Adapter);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // A newer instance may already have replaced the static fields. This check stops an older
        // instance's destruction from clearing them.
        if (RunningInstance == this) {
            RunningInstance = null;
            teacher_page = null;
        }
        super.onDestroy();
    }

    private class TeacherPageAdapter extends FragmentStatePagerAdapter {
        public TeacherPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                // Position 0 is the student page and 1 is the teacher page. getCount keeps
                // positions within these two.
                case 0:
                    fragment = new StudentFragment();
                    break;
                case 1:
                    fragment = new TeacherFragment();
                    break;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index inside the two titles. For example, position 3 gives 3 %
            // 2 = 1, which is "Teachers".
            return CONTENT[position % CONTENT.length];
        }

        @Override
        public int getCount() {
            return NUM_PAGES;
        }
    }
}
