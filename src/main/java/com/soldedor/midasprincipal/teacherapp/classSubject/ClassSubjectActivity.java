/*
 * Shows a two-page screen with the teacher's classes on the first tab and subjects on the second.
 * activityCreated sets the title, records this instance in a static field, builds the pager and
 * its adapter, attaches the tab strip to the pager, and logs an analytics event built from teacher
 * values in shared preferences. The static instance and the static pager let other code reach the
 * current screen. onDestroy clears both only when this instance is still the recorded one, so
 * destroying an older instance leaves a newer one's references in place.
 */
package com.soldedor.midasprincipal.teacherapp.classSubject;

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
import com.soldedor.midasprincipal.teacherapp.classSubject.fragment.ClassFragment;
import com.soldedor.midasprincipal.teacherapp.classSubject.fragment.SubjectFragment;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;
import com.soldedor.midasprincipal.util.SharedValue;

public class ClassSubjectActivity extends BaseActivity {

    /**
     * Set to the most recently created instance; getInstace returns null until activityCreated has
     * run once, and again once that instance is destroyed.
     */
    private static ClassSubjectActivity RunningInstance;

    public String TAG = "StudentTeacherActivity";

    /**
     * Returned by getCount; CONTENT holds one title per page, and the modulo in getPageTitle would
     * wrap titles if this grew past its length.
     */
    private static final int NUM_PAGES = 2;
    /**
     * Static; points at the pager of the most recently created instance until that instance is
     * destroyed.
     */
    public static ViewPager teacher_page;
    TabLayout tabLayout;
    private static final String[] CONTENT = new String[]{"Class", "Subject"};
    TeacherPageAdapter Adapter;


    public static ClassSubjectActivity getInstace() {
        return RunningInstance;
    }

    @Override
    public int myLayout() {
        return R.layout.teacher_activity_class_subject;
    }

    @Override
    public void activityCreated() {
        pageTitle("Class & Subjects", null, true);

        // Recorded before the pager is built, so getInstace returns this instance from here on.
        RunningInstance = this;

        setupViewPager();

        // Must follow setupViewPager, because setupTabs reads teacher_page, which is still unset
        // before that call; the tab labels come from the adapter's getPageTitle.
        setupTabs();

        analytics();
    }

    private void analytics() {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        // Each value falls back to an empty string when nothing is stored under its key.
        bundle.putString("UserName", SharedPreferencesHelper.getSharedPreferences(this, SharedValue.TeacherLoginUser, ""));
        bundle.putString("Mobile_number", SharedPreferencesHelper.getSharedPreferences(this, SharedValue.TeacherMobile, ""));
        bundle.putString("Midasid", SharedPreferencesHelper.getSharedPreferences(this, SharedValue.TeacherMidasId, ""));
        bundle.putString("gcm_id", SharedPreferencesHelper.getSharedPreferences(this, SharedValue.TeacherGcmId, ""));

        mFirebaseAnalytics.logEvent("Class_Subject_Page", bundle);
    }

    /**
     * Written and returned by TeacherPageAdapter.getItem, so it holds the page fragment created
     * most recently.
     */
    Fragment fragment = null;

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar up button closes the screen; the item is still passed to the
                // superclass.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    private void setupTabs() {
        tabLayout = (TabLayout) findViewById(R.id.hospital_tab);
        tabLayout.setupWithViewPager(teacher_page);

    }

    private void setupViewPager() {
        teacher_page = (ViewPager) findViewById(R.id.teacher_viewpager);
        Adapter = new TeacherPageAdapter(getSupportFragmentManager());
        // With a limit of 3 and only 2 pages, neither page falls outside the limit, so switching
        // tabs does not tear either fragment down.
        teacher_page.setOffscreenPageLimit(3);
        teacher_page.setAdapter(Adapter);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Skipped when a newer instance has already replaced RunningInstance, so its pager
        // reference is kept.
        if (RunningInstance == this) {
            RunningInstance = null;
            teacher_page = null;
        }
        super.onDestroy();
    }


    /**
     * Creates each page fragment on demand through getItem; the pager asks for a position only
     * when that page is first needed.
     */
    private class TeacherPageAdapter extends FragmentStatePagerAdapter {
        public TeacherPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    fragment = new ClassFragment();
                    break;
                case 1:
                    fragment = new SubjectFragment();
                    break;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Position 1 gives 1 % 2 = 1, which is "Subject".
            return CONTENT[position % CONTENT.length];
        }

        @Override
        public int getCount() {
            return NUM_PAGES;
        }
    }
}
