/*
 * Shows a six-page walkthrough in a ViewPager linked to a page indicator, and reveals the continue
 * view only while the last page is selected. The continue view sits in a static field so that both
 * the adapter and the page listener can reach it. getItem hides it for each page it builds, and
 * the listener toggles it whenever the selection changes.
 */
package com.soldedor.midasprincipal.walkthrough;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldedor.midasprincipal.R;
import com.rd.PageIndicatorView;

public class WalkthroughActivity extends AppCompatActivity {


    @BindView(R.id.viewpager_wt)ViewPager        viewPager;
    @BindView(R.id.tv_skip)     TextView         skip;
    @BindView(R.id.pg_indicator)PageIndicatorView pg_indicator;

    /**
     * Static, so it can outlive this activity; onDestroy clears it.
     */
    public static TextView cont;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_walkthrough);



        // Binding must happen before the lines below, which use the bound fields.
        ButterKnife.bind(this);
        cont = findViewById(R.id.tv_continue);


        // cont is assigned above because the adapter's getItem writes to it.
        viewPager.setAdapter(new VpAdapter(getSupportFragmentManager()));
        pg_indicator.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With getCount returning 6, only position 5 counts as last.
                boolean last = position == viewPager.getAdapter().getCount() - 1;
                cont.setVisibility(last ? View.VISIBLE : View.GONE);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The context check leaves cont alone when it holds a view that belongs to another
        // instance of this activity.
        if (cont != null && cont.getContext() == this) {
            cont = null;
        }
    }

    private class VpAdapter extends FragmentPagerAdapter{

        public VpAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // the continue button is only shown with the last page
            switch (position){
                case 0:
                    cont.setVisibility(View.GONE);
                    return WalkthroughFragment.newInstance("One");
                case 1:
                    cont.setVisibility(View.GONE);
                    return WalkthroughFragment.newInstance("Two");
                case 2:
                    cont.setVisibility(View.GONE);
                    return WalkthroughFragment.newInstance("Three");
                case 3:
                    cont.setVisibility(View.GONE);
                    return WalkthroughFragment.newInstance("Four");
                case 4:
                    cont.setVisibility(View.GONE);
                    return WalkthroughFragment.newInstance("Five");
                case 5:
                    // Position 5 is the only page that can leave the view visible, and only if it
                    // is already the current item when it is built.
                    cont.setVisibility(viewPager.getCurrentItem() == position ? View.VISIBLE : View.GONE);
                    return WalkthroughFragment.newInstance("Six");


            }

            return null;
        }

        @Override
        public int getCount() {
            return 6;
        }
    }

}
