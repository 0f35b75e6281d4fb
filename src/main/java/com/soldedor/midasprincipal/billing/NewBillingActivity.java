/*
 * Hosts a two-tab pager, Bills and Payments, inside a fragment. activityCreated fills the static
 * title array and page count, then builds the ViewPager with a state pager adapter over the child
 * fragment manager and links the TabLayout to it. The adapter builds a BillFragment for position 0
 * and a PaymentFragment for position 1, and takes each tab title from the array.
 */
package com.soldedor.midasprincipal.billing;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.billing.bills.BillFragment;
import com.soldedor.midasprincipal.billing.payment.PaymentFragment;

public class NewBillingActivity extends BaseFragment {
    /**
     * Public and static so other classes can reach the pager; it points at the view from the most
     * recently created instance.
     */
    public static ViewPager landing_viewpager;
    /**
     * NUM_PAGES and CONTENT are static and set in activityCreated, so the adapter's getCount and
     * getPageTitle depend on that method having run.
     */
    private static int NUM_PAGES;
    private static String[] CONTENT;
    TabLayout tabLayout;
    Fragment fragment = null;
    BillingAdapter adapter;

    @Override
    public Activity getActivityContext() {
        return this.getActivity();
    }

    @Override
    public void activityCreated() {
        CONTENT = new String[]{"Bills", "Payments"};
        NUM_PAGES = 2;
        setupViewPager();
        setupTab();
    }

    private void setupViewPager() {
        landing_viewpager = rootView.findViewById(R.id.landing_viewpager);
        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than the activity's.
        adapter = new BillingAdapter(getChildFragmentManager());
        // With a limit of 1 and two pages, the page beside the current one is kept alive, so both
        // tabs stay loaded.
        landing_viewpager.setOffscreenPageLimit(1);
        landing_viewpager.setAdapter(adapter);
    }

    private void setupTab() {
        tabLayout = (TabLayout) rootView.findViewById(R.id.landing_tab);
        // setupWithViewPager takes the tab labels from the adapter's getPageTitle, so the pager
        // must have its adapter before this call.
        tabLayout.setupWithViewPager(landing_viewpager);

    }

    @Override
    public int myLayout() {
        return R.layout.activity_new_billing;
    }

    private class BillingAdapter extends FragmentStatePagerAdapter {
        public BillingAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public Fragment getItem(int position) {
            // getCount limits positions to 0 and 1, the two cases handled here, and each call
            // builds a new fragment.
            switch (position) {
                case 0:
                    fragment = new BillFragment();
                    break;
                case 1:
                    fragment = new PaymentFragment();
                    break;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index inside the two-entry array; for example, position 1 gives
            // 1 % 2 = 1, "Payments".
            return CONTENT[position % CONTENT.length];
        }

        @Override
        public int getCount() {
            return NUM_PAGES;
        }
    }

}
