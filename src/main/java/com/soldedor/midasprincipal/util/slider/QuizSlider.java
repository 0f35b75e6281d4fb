/*
 * Shows a set of quiz items in a ViewPager where every page is a new instance of one fragment
 * class, with arrow buttons, a title taken from the current item, and an optional circle page
 * indicator. initialize must run after construction: it copies the items into this slider's own
 * CONTENT, builds the adapter, binds the indicator and adds the page listener. Only then does
 * setupIndicator set the arrows and the first title. Page selection feeds updateTitle, and refresh
 * swaps in a new item list and rebuilds every page.
 */
package com.soldedor.midasprincipal.util.slider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.TypefaceHelper;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

public class QuizSlider extends RelativeLayout {
    /**
     * Each slider keeps its own list. Construction appends a blank entry, and initialize or refresh
     * replace it.
     */
    public ArrayList<SliderObject> CONTENT = new ArrayList<SliderObject>();
    public TextView slider_title;
    ImageView right_arrow, left_arrow;
    View rootView;
    RelativeLayout footer;
    int length;
    private static final float thresholdOffset = 0.5f;
    private static final int thresholdOffsetPixels = 1;
    public ViewPager viewpager;

    private boolean checkDirection;
    Context mContext;
    public ImageView hint;
    Activity mActivity;
    public CirclePageIndicator mIndicator;

    private boolean scrollStarted;
    public ImageView resetall;
    CustomPageAdapter mAdapter;

    private int NUM_PAGES = 0; //Number of pages in viewpage
    /**
     * Fragment template. Each getItem replaces it with a new instance of the same class, so after
     * paging it refers to the most recently created page fragment.
     */
    Fragment mfragment = null;

    Boolean running = false;

    public QuizSlider(Context context) {
        super(context);
        init(context);
    }

    public QuizSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Boolean isRunning() {
        return running;
    }

    int tempposition;

    private void init(Context context) {
        rootView = inflate(context, R.layout.custom_quiz_slider, this);
        slider_title = rootView.findViewById(R.id.slider_title);
        right_arrow = rootView.findViewById(R.id.right_arrow);
        left_arrow = rootView.findViewById(R.id.left_arrow);
        hint = rootView.findViewById(R.id.hint);
        resetall = rootView.findViewById(R.id.resetall);
        viewpager = rootView.findViewById(R.id.slider_viewpager);
        footer = rootView.findViewById(R.id.footer);
        // The typeface lookup casts the context, so the view must be built with an Activity
        // context.
        slider_title.setTypeface(TypefaceHelper.getBold((Activity) context));
        CONTENT.add(new SliderObject());
        mIndicator = (CirclePageIndicator) rootView.findViewById(R.id.indicator);
    }

    /**
     * The activity must be a FragmentActivity for the adapter's FragmentManager. setupIndicator
     * runs after setupViewPager because updateTitle needs mAdapter.
     */
    public void initialize(Activity activity, Context context, ArrayList<SliderObject> modelsArrayList, Fragment fragment) {
        mActivity = activity;
        mContext = context;
        mfragment = fragment;
        CONTENT.clear();
        CONTENT.addAll(modelsArrayList);
        running = true;
        setupViewPager();
        setupIndicator();
    }

    public void initialize(Activity activity, Context context, ArrayList<SliderObject> modelsArrayList, Fragment fragment, int offscreenpagelimit) {
        mActivity = activity;
        mContext = context;
        mfragment = fragment;
        CONTENT.clear();
        CONTENT.addAll(modelsArrayList);
        running = true;
        // Set before setupViewPager, which does not touch the limit here, so the caller's value
        // stands.
        viewpager.setOffscreenPageLimit(offscreenpagelimit);
        setupViewPager();
        setupIndicator();
    }

    public void hidebtns() {
        hint.setVisibility(GONE);
        resetall.setVisibility(GONE);

    }

    public void hidefooter() {
        footer.setVisibility(GONE);
    }

    public void showIndicator() {
        // Uses ViewPager's single-listener setter, which is held apart from listeners added with
        // addOnPageChangeListener, so both the indicator and the title listener receive page
        // events.
        viewpager.setOnPageChangeListener(mIndicator);
        mIndicator.setVisibility(VISIBLE);
    }

    private void setupIndicator() {

        updateTitle(0);
        right_arrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                viewpager.setCurrentItem(viewpager.getCurrentItem() + 1);
            }
        });
        left_arrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                viewpager.setCurrentItem(viewpager.getCurrentItem() - 1);
            }
        });
    }

    /**
     * For 4 pages, position 0 shows only the right arrow, position 3 only the left, and positions
     * 1 and 2 show both; a single page hides both arrows. The title is the current item's own
     * title.
     */
    private void updateTitle(int position) {
        length = NUM_PAGES - 1;
        if (NUM_PAGES != 1) {
            if (position == 0) {
                right_arrow.setVisibility(VISIBLE);
                left_arrow.setVisibility(INVISIBLE);
            } else if (position == length) {
                left_arrow.setVisibility(VISIBLE);
                right_arrow.setVisibility(INVISIBLE);
            } else {
                left_arrow.setVisibility(VISIBLE);
                right_arrow.setVisibility(VISIBLE);
            }
        } else {
            left_arrow.setVisibility(INVISIBLE);
            right_arrow.setVisibility(INVISIBLE);
        }
        slider_title.setText(mAdapter.getPageTitle(position));
    }

    public int getSlidePostion() {
        return tempposition;
    }

    public Object getSelectedFragment(int getPosition) {
      // Returns the fragment already held for that position, or one newly built through getItem.
      return viewpager.getAdapter().instantiateItem(viewpager, getPosition);
    }

    private void setupViewPager() {
        NUM_PAGES = CONTENT.size();
        mAdapter = new CustomPageAdapter(((FragmentActivity) mActivity).getSupportFragmentManager());
        viewpager.setAdapter(mAdapter);
        // Binds the indicator only after the pager has an adapter to count pages from.
        mIndicator.setViewPager(viewpager);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if(checkDirection){
                    if (thresholdOffset > positionOffset) {
                        // right
                    } else if (thresholdOffset == positionOffset) {
                        // middle
                    } else {
                        // left
                    }
                    checkDirection=false;
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Stores the page for getSlidePostion, then re-evaluates the arrows and title for
                // it.
                tempposition = position;
                updateTitle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The start of a drag arms checkDirection for one onPageScrolled check. Any other
                // state clears scrollStarted.
                if(!scrollStarted && state == ViewPager.SCROLL_STATE_DRAGGING){
                    scrollStarted=true;
                    checkDirection=true;
                }else{
                    scrollStarted=false;
                }

            }
        });
    }
    /**
     * NUM_PAGES is set before notifyDataSetChanged so that getCount reports the new size while the
     * pages are rebuilt. updateTitle then redoes the arrows for the current page.
     */
    public void refresh(ArrayList<SliderObject> modelsArrayList) {
        CONTENT.clear();
        CONTENT.addAll(modelsArrayList);
        NUM_PAGES=modelsArrayList.size();
        mAdapter.notifyDataSetChanged();
        updateTitle(viewpager.getCurrentItem());
    }

    public void startFromEnd() {
        viewpager.setCurrentItem(CONTENT.size() - 1, true);
    }

    public void startFromFirst() {
        viewpager.setCurrentItem(0, true);
    }


    // Pager Adapter
    private class CustomPageAdapter extends FragmentStatePagerAdapter {

        public CustomPageAdapter(FragmentManager fm) {
            super(fm);
        }

        // Overriding method getItem
        @Override
        public Fragment getItem(int position) {
            // Each page gets its own fresh fragment of the template's class, so no two pages share
            // one fragment object.
            mfragment = ReturnNewInstance.getFragment(mfragment);
            // Passing the current slider position and item data as fragment arguments
            Bundle args = new Bundle();
            args.putInt("postion", position);
            args.putString("title", CONTENT.get(position).getTitle());
            args.putString("id", CONTENT.get(position).getId());
            mfragment.setArguments(args);
            return mfragment;
        }

        //This method return the titles for the pages


        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index within the list. An empty list gives an empty title.
            if (CONTENT.isEmpty()) {
                return "";
            }
            return CONTENT.get(position % CONTENT.size()).getTitle();
        }

        // Overriden method getCount to get the number of pages
        @Override
        public int getCount() {
            return NUM_PAGES;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE marks every existing page as stale, so refresh's notifyDataSetChanged
            // recreates all of them through getItem.
            return POSITION_NONE;

        }
    }

}
