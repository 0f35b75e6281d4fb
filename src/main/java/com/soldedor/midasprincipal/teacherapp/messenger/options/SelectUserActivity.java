/*
 * Builds the new-message recipient picker as a ViewPager of three pages tied to a TabLayout, with
 * each page a separate option fragment. The adapter takes its page count and titles from CONTENT,
 * and getItem maps each position to a fragment by index. So the order of CONTENT and the branches
 * in getItem must match.
 */
package com.soldedor.midasprincipal.teacherapp.messenger.options;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity;

/**
 * Picks who a new chat goes to: tabs for students (by class), parents (by class) and teachers.
 */
public class SelectUserActivity extends BaseActivity {
    private static final String[] CONTENT = new String[]{"Students", "Parents", "Teachers"};

    @Override
    public void activityCreated() {
        pageTitle("New Message", null, true);
        ViewPager pager = (ViewPager) findViewById(R.id.teacher_viewpager);
        // With three pages, keeping two off-screen neighbours means every page stays alive once it
        // has been created, so switching tabs does not rebuild the lists.
        pager.setOffscreenPageLimit(2);
        pager.setAdapter(new UserPageAdapter(getSupportFragmentManager()));
        ((TabLayout) findViewById(R.id.hospital_tab)).setupWithViewPager(pager);
    }

    private class UserPageAdapter extends FragmentStatePagerAdapter {
        UserPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0)
                return new OptionStudent();
            if (position == 1)
                return new OptionParent();
            // Any position other than 0 or 1 falls through to this branch, so a fourth title added
            // to CONTENT would also show the teacher page.
            return new OptionTeacher();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return CONTENT[position];
        }

        @Override
        public int getCount() {
            return CONTENT.length;
        }
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public int myLayout() {
        return R.layout.teacher_activity_class_subject;
    }
}
