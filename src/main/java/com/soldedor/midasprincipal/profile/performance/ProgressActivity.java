/*
 * Shows a two-page swipe screen with tabs: page 0 is a PerformanceTab and page 1 a BarChartTab,
 * with titles taken from CONTENT. Several static fields expose the pager, adapter and app-bar
 * controls to other classes. resetFrags therefore works only after activityCreated has filled
 * them. Selecting a page toggles the app-bar menu text and arrow and updates isporgessvisible.
 * PerformanceFragment reads that flag to decide whether to show its walkthrough hints.
 */
package com.soldedor.midasprincipal.profile.performance;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.profile.performance.analysis.PerformanceTab;
import com.soldedor.midasprincipal.profile.performance.secondTab.BarChartTab;

public class ProgressActivity extends BaseActivity{
    public static ProfilePageAdapter Adapter;
    /**
     * True while page 0 is selected and false otherwise; it starts true, so the first page counts
     * as visible before any page change fires.
     */
    public static Boolean isporgessvisible = true;
    TabLayout tabLayout;
    /**
     * Shared by every getItem call, which overwrites it with the newly built fragment.
     */
    Fragment fragment = null;
    public static Spinner spinner;
    public static TextView app_bar_menu;
    public static ImageView down_img;
    public static ViewPager profile_page;

    private static int NUM_PAGES;

    private static String[] CONTENT;

    @Override
    public void activityCreated() {
        pageTitle("Analysis", null, true);
        profile_page = (ViewPager) findViewById(R.id.profile_viewpager);
        spinner = (Spinner) findViewById(R.id.spinner_period);
        app_bar_menu = (TextView) findViewById(R.id.app_bar_menu);
        down_img = (ImageView) findViewById(R.id.downfill);

        // CONTENT.length is the page count and feeds the tab titles, so it must be set before
        // setupViewPager attaches the adapter.
        CONTENT = new String[]{"Performance", "Progress"};
        NUM_PAGES = 2;

        profile_page.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only page 1 shows the menu text and the arrow image; the spinner is hidden on
                // both pages.
                if (position == 1) {
                    spinner.setVisibility(View.GONE);
                    app_bar_menu.setVisibility(View.VISIBLE);
                    down_img.setVisibility(View.VISIBLE);
                } else {
                    spinner.setVisibility(View.GONE);
                    app_bar_menu.setVisibility(View.GONE);
                    down_img.setVisibility(View.GONE);
                }

                if (position == 0) {
                    isporgessvisible = true;
                } else {
                    isporgessvisible = false;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Runs last because it needs profile_page, CONTENT and the bound tabLayout to be set
        // already.
        setupViewPager();

    }

    /**
     * Static and uses the static pager and adapter, so calling it before activityCreated has run
     * throws a NullPointerException.
     */
    public static void resetFrags() {
        profile_page.destroyDrawingCache();
        profile_page.setSaveFromParentEnabled(false);
        Adapter.removeall();
    }

    private void setupViewPager() {
        Adapter = new ProfilePageAdapter(getSupportFragmentManager());
        // A limit of 1 keeps one neighbour page alive; with only two pages, both fragments stay
        // created while the user swipes between them.
        profile_page.setOffscreenPageLimit(1);
        profile_page.setAdapter(Adapter);
        // The tab labels come from getPageTitle, and tab taps and swipes stay in sync with the
        // pager.
        tabLayout.setupWithViewPager(profile_page);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.refresh_menu, menu);
        return true;
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_progress;
    }

    /**
     * FragmentStatePagerAdapter builds pages on demand through getItem and may destroy and later
     * rebuild them, saving only their state.
     */
    private class ProfilePageAdapter extends FragmentStatePagerAdapter {

        public ProfilePageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // getCount limits positions to 0 and 1, so only these two cases are reached.
            switch (position) {
                case 0:
                    fragment = new PerformanceTab();
                    break;

                case 1:
                    fragment = new BarChartTab();
                    break;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index inside the array; for example, position 1 with two titles
            // gives 1 % 2 = 1, which is "Progress".
            return CONTENT[position % CONTENT.length];
        }

        @Override
        public int getCount() {
            return CONTENT.length;
        }

        /**
         * Swaps the first title to "Analysis" while keeping the count at 2, then notifies the
         * pager so the tabs refresh.
         */
        public void removeall() {
            CONTENT = null;
            CONTENT = new String[]{"Analysis", "Progress"};
            notifyDataSetChanged();
        }
    }
}
