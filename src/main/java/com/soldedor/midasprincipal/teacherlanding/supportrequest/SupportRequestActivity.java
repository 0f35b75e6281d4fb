/*
 * Hosts a two-tab pager for support requests: a form to send a new request, and a list of past
 * ones. activityCreated looks up the pager, fills the tab titles, and hands the pager an adapter
 * that creates the two fragments. It then links the tab strip to the pager. The pager and adapter
 * sit in static fields, so the send fragment can switch to the listing tab. onDestroy clears them.
 */
package com.soldedor.midasprincipal.teacherlanding.supportrequest;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.teacherlanding.supportrequest.fragments.SendSupportRequestFragment;
import com.soldedor.midasprincipal.teacherlanding.supportrequest.fragments.requestlistings.RequestListingsFragment;

public class SupportRequestActivity extends BaseActivity {


    /**
     * This is filled by the view binder from R.id.tabs. It must be bound before setupViewPager
     * calls setupWithViewPager on it.
     */
    TabLayout tabs;

    /**
     * Static so that SendSupportRequestFragment can reach it and jump to the listing tab after a
     * successful send.
     */
    static public
    ViewPager viewpager;

    /**
     * Tab titles. The array's length is also the page count returned by getCount.
     */
    private static String[] CONTENT;
    public static SupportPageAdapter adapter;
    private static int NUM_PAGES;

    /**
     * Shared by all getItem calls; each call overwrites it with the page it just created.
     */
    Fragment fragment = null;

    @Override
    public void activityCreated() {
        pageTitle("Support Request",null,true);

        viewpager = (ViewPager) findViewById(R.id.viewpager);

        CONTENT = new String[]{"New Request", "Past Requests"};
        NUM_PAGES = 2;

        setupViewPager();
    }

    private void setupViewPager() {
        adapter = new SupportPageAdapter(getSupportFragmentManager());

        // Keeps one page alive on each side of the current one, so with two pages both stay
        // created when switching tabs.
        viewpager.setOffscreenPageLimit(1);
        viewpager.setAdapter(adapter);

        // The tab labels are read from the adapter's getPageTitle.
        tabs.setupWithViewPager(viewpager);
    }


    @Override
    public int myLayout() {
        return R.layout.activity_support_request;
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // Only clear the shared references if they still point at this instance's pager.
        if (viewpager != null && viewpager == findViewById(R.id.viewpager)) {
            viewpager = null;
            adapter = null;
        }
        super.onDestroy();
    }


    private class SupportPageAdapter extends FragmentStatePagerAdapter {

        public SupportPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is the send form and 1 is the listing, matching the order of the titles
            // in CONTENT.
            switch (position) {
                case 0:
                    fragment = new SendSupportRequestFragment();
                    break;
                case 1:
                    fragment = new RequestListingsFragment();
                    break;
            }


            return fragment;
        }


        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index inside the array. For example, position 1 with two titles
            // gives index 1, "Past Requests".
            return CONTENT[position % CONTENT.length];
        }

        @Override
        public int getCount() {
            return CONTENT.length;
        }

        public void removeall() {

            CONTENT = null;
            CONTENT = new String[]{"Analysis", "Progress"};
            notifyDataSetChanged();
        }
    }



}
