/*
 * Shows a tabbed profile screen whose pages depend on the user's role. activityCreated picks the
 * tab titles and the page count, then setupViewPager attaches an adapter to the ViewPager and
 * links the TabLayout to it. The adapter reads the titles and the count from static fields, which
 * activityCreated must set first. A stored flag set to "y" opens the screen on the second tab, and
 * onResume resets that flag to "n" after using it.
 */
package com.soldedor.midasprincipal.profile;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.Apikey;
import com.soldedor.midasprincipal.util.SharedValue;

public class ProfileActivity extends BaseActivity {

    private static ProfileActivity profileRunningInstance;

    public static ProfileActivity getInstace() {
        return profileRunningInstance;
    }

    ViewPager profile_page;
    TabLayout tabLayout;
    ProfilePageAdapter Adapter;
    private static String CONTENT[];
    /**
     * These fields are static, so the adapter's getPageTitle and getCount see whatever the most
     * recent activityCreated stored.
     */
    private static int NUM_PAGES;



    Fragment fragment = null;

    @Override
    public void activityCreated() {
        pageTitle("Profile", null, true);
        // The teacher check comes first, so a teacher gets two tabs even when isparent is set.
        if (Apikey.isTeacher()) {
            //only profile-help
            CONTENT = new String[]{"Profile", "Help"};
            NUM_PAGES = 2;
        } else if (getisPref("isparent")) {
            //profile-child-help
            CONTENT = new String[]{"Profile", getPref("multichild"), "Help"};
            // With three pages, the adapter puts the child list at position 1 and help at position
            // 2.
            NUM_PAGES = 3;
        } else {
            //profile-help
            CONTENT = new String[]{"Profile", "Help"};
            NUM_PAGES = 2;
        }
        setupViewPager();
    }

    @Override
    public void endActivity() {
        //Close this activity
        finish();
    }



    private void setupViewPager() {
        Adapter = new ProfilePageAdapter(getSupportFragmentManager());
        // A limit of 1 keeps one page on each side of the current one; on the middle of three
        // tabs, all three stay alive.
        profile_page.setOffscreenPageLimit(1);
        profile_page.setAdapter(Adapter);
        tabLayout.setupWithViewPager(profile_page);
        // Index 1 is the help tab when there are two pages and the child list when there are
        // three.
        if (getPref(SharedValue.TeacherSchoolProfile).toLowerCase().equals("y")) {
            profile_page.setCurrentItem(1);
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        try {
            // This is the same jump as in setupViewPager, but the flag is then set to "n", so the
            // jump happens once each time the flag is set; any exception here is ignored.
            if (getPref(SharedValue.TeacherSchoolProfile).toLowerCase().equals("y")) {
                profile_page.setCurrentItem(1);
                setPref(SharedValue.TeacherSchoolProfile, "n");
            }
        } catch (Exception e) {
        }

    }

    private class ProfilePageAdapter extends FragmentStatePagerAdapter {
        public ProfilePageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {

                case 0:
                    //Profile
                    fragment = new ParentProfile();
                    break;
                case 1:
                    //child list or help
                    if (NUM_PAGES == 3) {
                        fragment = new Childlist();
                    } else {
                        fragment = new HelpFragment();
                    }
                    break;
                case 2:
                    //Help
                    fragment = new HelpFragment();
                    break;

            }


            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // CONTENT always has NUM_PAGES entries, so the modulo leaves every valid position
            // unchanged; for example, position 1 of 2 gives 1.
            return CONTENT[position % CONTENT.length];
        }

        @Override
        public int getCount() {
            return NUM_PAGES;
        }
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_profile;
    }
}
