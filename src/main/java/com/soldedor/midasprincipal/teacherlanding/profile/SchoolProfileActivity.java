/*
 * Shows a profile screen with a swipeable pager of Profile, an optional child list and Help pages,
 * a tab strip with custom icons, and a header image loaded from the saved user image.
 * activityCreated picks the tab titles and count, builds the pager, wires the tabs to it, and
 * installs a page listener. That listener switches the toolbar between a transparent look on the
 * first page and the primary color on the others. A stored flag can open the pager on its second
 * page, and the running instance and a context icon sit in static fields until this activity is
 * destroyed.
 */
package com.soldedor.midasprincipal.teacherlanding.profile;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.drawable.TransitionDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.profile.Childlist;
import com.soldedor.midasprincipal.profile.HelpFragment;
import com.soldedor.midasprincipal.util.Apikey;
import com.soldedor.midasprincipal.util.SharedValue;

import butterknife.BindView;
import butterknife.OnClick;

public class SchoolProfileActivity extends BaseActivity {

    /**
     * Both fields are static, so a second instance overwrites the titles and count of the first;
     * activityCreated sets them before the adapter reads them.
     */
    private static String CONTENT[]; // This contain the titles of the tabs
    private static int NUM_PAGES; // This represent the No of tabs

    Fragment fragment = null; // Last fragment created by the adapter

    @BindView(R.id.alt_toolbar)
    RelativeLayout alt_toolbar; // This is transparent Tool bar indicating before scroll

    @BindView(R.id.ic_back)
    ImageView ic_back; // Back icon

    @BindView(R.id.tv_appbar)
    TextView tv_appbar; // Toolbar Name

    @BindView(R.id.app_bar_title)
    TextView app_bar_title;

    @BindView(R.id.app_tool_bar)
    Toolbar app_tool_bar;

    @BindView(R.id.img_layout)
    RelativeLayout img_layout;

    @BindView(R.id.img_bg)
    ImageView img_bg;

    @BindView(R.id.profile_viewpager)
    ViewPager profile_page; // ViewPager which will load profile and Help Fragment

    @BindView(R.id.profile_tab)
    TabLayout tabLayout;

    ProfilePageAdapter Adapter;

    /**
     * Set on each creation; onDestroy clears it only when it still points to this activity, so
     * destroying an older instance does not wipe a newer one.
     */
    private static SchoolProfileActivity profileRunningInstance;
    /**
     * Looked up by id in activityCreated rather than bound, and cleared together with the running
     * instance.
     */
    public static ImageView img_context;

    /**
     * Holds alt_toolbar's background drawable as read in activityCreated.
     */
    TransitionDrawable transition;

    /**
     * Returns null before any profile activity is created and after the registered one is
     * destroyed.
     */
    public static SchoolProfileActivity getInstace() {
        return profileRunningInstance;
    }

    @Override
    protected void onDestroy() {
        if (profileRunningInstance == this) {
            profileRunningInstance = null;
            img_context = null;
        }
        super.onDestroy();
    }

    @Override
    public void activityCreated() {
        profileRunningInstance = this;

        pageTitle("Profile", null, true);
        // The cast requires the layout to give alt_toolbar a TransitionDrawable background, or
        // activityCreated throws a ClassCastException.
        transition = (TransitionDrawable) alt_toolbar.getBackground();
        img_context = (ImageView) findViewById(R.id.img_context);

        tv_appbar.setText("Profile");
        hideshadow();
        Glide.with(getActivityContext()).load(getPref("userImage")).apply(RequestOptions.centerCropTransform()
                .placeholder(R.drawable.default_user)).into(img_bg);

        // Teachers get two tabs, and non-teachers get a third, middle tab only when the isparent
        // preference is set, titled with the multichild value. For example, a parent account
        // yields Profile, the multichild value and Help, with NUM_PAGES at 3.
        if (Apikey.isTeacher()) {
            CONTENT = new String[]{"Profile", "Help"};
            NUM_PAGES = 2;
        } else {
            if (getisPref("isparent")) {
                CONTENT = new String[]{"Profile", getPref("multichild"), "Help"};
                NUM_PAGES = 3;
            } else {
                CONTENT = new String[]{"Profile", "Help"};
                NUM_PAGES = 2;
            }
        }

        // This must follow the choice of CONTENT and NUM_PAGES, since the adapter's count and
        // titles read them.
        setupViewPager();

        // These colors match page 0 and are set directly, because the listener below reacts only
        // to later page changes.
        tv_appbar.setTextColor(getResources().getColor(R.color.white));
        ic_back.setColorFilter(getResources().getColor(R.color.white));
        img_context.setVisibility(View.VISIBLE);
        img_context.setColorFilter(getResources().getColor(R.color.white));
        ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

                // On page 0 the toolbar fades from primary to transparent with white text and
                // icons. On any other page it fades back to primary, the text and back icon turn
                // dark, and the context icon hides.
                if (i == 0) {
                    animateToolbar(getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.transparent));
                    tv_appbar.setTextColor(getResources().getColor(R.color.white));
                    ic_back.setColorFilter(getResources().getColor(R.color.white));
                    img_context.setVisibility(View.VISIBLE);
                    img_context.setColorFilter(getResources().getColor(R.color.white));
                } else {
                    animateToolbar(getResources().getColor(R.color.transparent), getResources().getColor(R.color.colorPrimary));
                    tv_appbar.setTextColor(getResources().getColor(R.color.colorDark));
                    ic_back.setColorFilter(getResources().getColor(R.color.black));
                    img_context.setVisibility(View.GONE);

                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        };
        profile_page.setOnPageChangeListener(pageListener);
        // setupViewPager may already have moved to page 1, which fired no listener because it was
        // attached afterwards, so the matching toolbar state is applied by hand.
        if (profile_page.getCurrentItem() != 0) {
            pageListener.onPageSelected(profile_page.getCurrentItem());
        }

        createTabIcons();
    }

    // THis is to Custom icon design to the Tabs
    private void createTabIcons() {

        // NUM_PAGES is at least 2, so tabs 0 and 1 always exist. Every tab gets the custom
        // view.
        for (int tabs = 0; tabs < NUM_PAGES; tabs++) {

            // Each tab gets a fresh custom layout; the tabs exist only because setupViewPager ran
            // setupWithViewPager first.
            tabLayout.getTabAt(tabs).setCustomView((RelativeLayout) LayoutInflater.from(getActivityContext()).inflate(R.layout.custom_profile_tab, null));

            if (tabs == 0) {
                TextView tv_tab = (TextView) tabLayout.getTabAt(tabs).getCustomView().findViewById(R.id.tv_profile_tab);
                ImageView img_tab = (ImageView) tabLayout.getTabAt(tabs).getCustomView().findViewById(R.id.img_profile_tab);
                img_tab.setColorFilter(ContextCompat.getColor(getActivityContext(), R.color.darkgray));
                tv_tab.setTextColor(ContextCompat.getColor(getActivityContext(), R.color.darkgray));
                img_tab.setImageResource(R.drawable.ic_profile_tab);
                tv_tab.setText("Profile");
            } else if (tabs == NUM_PAGES - 1) {
                TextView tv_tab = (TextView) tabLayout.getTabAt(tabs).getCustomView().findViewById(R.id.tv_profile_tab);
                ImageView img_tab = (ImageView) tabLayout.getTabAt(tabs).getCustomView().findViewById(R.id.img_profile_tab);
                img_tab.setColorFilter(ContextCompat.getColor(getActivityContext(), R.color.darkgray));
                img_tab.setImageResource(R.drawable.ic_new_help);
                tv_tab.setTextColor(ContextCompat.getColor(getActivityContext(), R.color.darkgray));
                tv_tab.setText("Help");
            } else {
                TextView tv_tab = (TextView) tabLayout.getTabAt(tabs).getCustomView().findViewById(R.id.tv_profile_tab);
                ImageView img_tab = (ImageView) tabLayout.getTabAt(tabs).getCustomView().findViewById(R.id.img_profile_tab);
                img_tab.setColorFilter(ContextCompat.getColor(getActivityContext(), R.color.darkgray));
                tv_tab.setTextColor(ContextCompat.getColor(getActivityContext(), R.color.darkgray));
                tv_tab.setText(CONTENT[tabs]);
            }
        }

        // The current tab is selected at start, but the listener fires only on later changes, so it
        // is highlighted by hand.
        TextView tv_tab0 = (TextView) tabLayout.getTabAt(profile_page.getCurrentItem()).getCustomView().findViewById(R.id.tv_profile_tab);
        ImageView img_tab0 = (ImageView) tabLayout.getTabAt(profile_page.getCurrentItem()).getCustomView().findViewById(R.id.img_profile_tab);
        img_tab0.setColorFilter(ContextCompat.getColor(getActivityContext(), R.color.colorDark));
        tv_tab0.setTextColor(getResources().getColor(R.color.colorDark));

        // Selection colors a tab dark and unselection returns it to dark gray, so only the
        // selected tab stands out.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                TextView tv_tab = (TextView) tab.getCustomView().findViewById(R.id.tv_profile_tab);
                ImageView img_tab = (ImageView) tab.getCustomView().findViewById(R.id.img_profile_tab);
                RelativeLayout layout_tab = (RelativeLayout) tab.getCustomView().findViewById(R.id.layout_tab);
                tv_tab.setTextColor(getResources().getColor(R.color.colorDark));
                img_tab.setColorFilter(ContextCompat.getColor(getActivityContext(), R.color.colorDark));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

                TextView tv_tab = (TextView) tab.getCustomView().findViewById(R.id.tv_profile_tab);
                tv_tab.setTextColor(getResources().getColor(R.color.darkgray));
                ImageView img_tab = (ImageView) tab.getCustomView().findViewById(R.id.img_profile_tab);
                img_tab.setColorFilter(ContextCompat.getColor(getActivityContext(), R.color.darkgray));

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    // Code to Animate the Toolbar color
    public void animateToolbar(final int colorFrom, final int colorTo) {
        // ArgbEvaluator blends each channel of the two ARGB colors over 350 ms, and on each frame
        // alt_toolbar is painted with the blended value.
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
        valueAnimator.setDuration(350);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                alt_toolbar.setBackgroundColor((Integer) animator.getAnimatedValue());
            }

        });
        valueAnimator.start();
    }

    @Override
    public void endActivity() {
        finish();
    }

    // This is to prepare the view pager
    private void setupViewPager() {
        Adapter = new ProfilePageAdapter(getSupportFragmentManager());
        // Keeps one page on each side of the current one alive.
        profile_page.setOffscreenPageLimit(1);
        profile_page.setAdapter(Adapter);
        // Builds the tabs from the adapter's count and page titles, so CONTENT and NUM_PAGES must
        // already be set.
        tabLayout.setupWithViewPager(profile_page);

        // When the TeacherSchoolProfile preference is "y" in any case, the pager opens on page 1;
        // this path leaves the flag as it is, and onResume is what resets it.
        if (getPref(SharedValue.TeacherSchoolProfile).toLowerCase().equals("y")) {
            profile_page.setCurrentItem(1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // This repeats the flag check of setupViewPager but sets the flag to "n" after use, so
            // each time the flag is set the jump to page 1 happens once. Any exception from
            // reading or writing the preference is ignored.
            if (getPref(SharedValue.TeacherSchoolProfile).toLowerCase().equals("y")) {
                profile_page.setCurrentItem(1);
                setPref(SharedValue.TeacherSchoolProfile, "n");
            }
        } catch (Exception e) {
        }
    }

    /**
     * Bound to the back icon through the view binder, and like endActivity it simply finishes the
     * activity.
     */
    @OnClick(R.id.ic_back)
    public void goBack() {
        finish();
    }

    @Override
    public Activity getActivityContext() {
        return SchoolProfileActivity.this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_school_profile;
    }

    // This Adapter class is to set the fragment in the view pager based on the position - Profile, Child and Help
    private class ProfilePageAdapter extends FragmentStatePagerAdapter {

        /**
         * Position 1 is the child list only for a non-teacher parent, matching the three titles
         * chosen in activityCreated; otherwise it is Help. Each call builds a new fragment and
         * also stores it in the shared fragment field.
         */
        @Override
        public Fragment getItem(int i) {

            switch (i) {
                case 0:
                    fragment = new ProfileFragment();
                    break;

                case 1:
                    if (!Apikey.isTeacher() && getisPref("isparent")) {
                        fragment = new Childlist();
                    } else {
                        fragment = new HelpFragment();
                    }
                    break;
                case 2:
                    fragment = new HelpFragment();
                    break;

            }
            return fragment;
        }

        public ProfilePageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index inside CONTENT; for positions below its length the index
            // is the position itself, so position 2 with three titles gives index 2.
            return SchoolProfileActivity.CONTENT[position % CONTENT.length];
        }

        @Override
        public int getCount() {
            // The count comes from the static field, so it follows whatever activityCreated set
            // last.
            return SchoolProfileActivity.NUM_PAGES;
        }
    }
}
