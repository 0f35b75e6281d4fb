/*
 * Hosts a paged quiz view: a ViewPager whose pages are fresh copies of caller-supplied fragment
 * templates, a tab strip and progress bar tracking the page, arrow buttons for stepping, and an
 * elapsed-time clock. Callers must call initialize after construction; it fills the shared CONTENT
 * list, builds the adapter and wires the listeners, and only after that do refresh, updateTitle
 * and the arrows have an adapter to use. Page changes flow from the pager listener into
 * updateTitle, which keeps the arrows, progress and "n/total" title in step. A self-reposting
 * Handler runnable drives the clock, and pauseQuiz stops it behind a dialog until RESUME restarts
 * it.
 */
package com.soldedor.midasprincipal.util.slider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.L;
import com.soldedor.midasprincipal.util.TypefaceHelper;

import java.util.ArrayList;
import java.util.List;

public class DynamicQuizSlider extends RelativeLayout {
    /**
     * Static, so every DynamicQuizSlider instance shares one list: each construction appends a
     * blank entry, and each initialize or refresh replaces the whole list for all instances.
     */
    public static ArrayList<SliderObject> CONTENT = new ArrayList<SliderObject>();
    public TabLayout notab;
    public TextView slider_title;
    ImageView right_arrow, left_arrow;
    public TextView slider_timer;
    View rootView;
    RelativeLayout footer;
    int length;
    public ViewPager viewpager;
    private static final float thresholdOffset = 0.5f;
    private static final int thresholdOffsetPixels = 1;
    private boolean checkDirection;
    Context mContext;
    Activity mActivity;

    private boolean scrollStarted;
    public ImageView resetall;
    CustomPageAdapter mAdapter;
    ProgressBar progress_bar;
    private int NUM_PAGES = 0; //Number of pages in viewpage
    /**
     * Per-page fragment templates. getItem reads this list by page index, so it needs an entry for
     * every page in CONTENT, and it overwrites each entry with the instance it creates.
     */
    List<Fragment> mfragment = null;

    /**
     * Set true by initialize; nothing in this class sets it back to false.
     */
    Boolean running = false;

    public DynamicQuizSlider(Context context) {
        super(context);
        init(context);
    }

    public DynamicQuizSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Boolean isRunning() {
        return running;
    }

    /**
     * Last page reported by onPageSelected; it stays 0 until the page changes.
     */
    int tempposition;

    private void init(Context context) {
        rootView = inflate(context, R.layout.dynamic_slider, this);
        notab = rootView.findViewById(R.id.notab);
        progress_bar = rootView.findViewById(R.id.progress_bar);
        slider_title = rootView.findViewById(R.id.slider_title);
        slider_timer = rootView.findViewById(R.id.slider_timer);
        right_arrow = rootView.findViewById(R.id.right_arrow);
        left_arrow = rootView.findViewById(R.id.left_arrow);
        resetall = rootView.findViewById(R.id.resetall);
        viewpager = rootView.findViewById(R.id.slider_viewpager);
        footer = rootView.findViewById(R.id.footer);
        // Casts the context to Activity, so the view must be inflated with an Activity context
        // rather than an application one.
        slider_title.setTypeface(TypefaceHelper.getBold((Activity) context));
        slider_timer.setTypeface(TypefaceHelper.getBold((Activity) context));
        // Placeholder so CONTENT is not empty before initialize replaces it.
        CONTENT.add(new SliderObject());
        resetall.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pauseQuiz(v.getContext());
            }
        });

    }

    public boolean isTimerOn() {
        return timerstatus;
    }

    /**
     * Stops the clock first so time spent on the dialog is not counted. The dialog cannot be
     * cancelled, so RESUME is the only way out, and it restarts the clock.
     */
    public void pauseQuiz(Context context) {
        stoptimer();
        new MaterialStyledDialog.Builder(context)
                .setTitle("PAUSED")
                .setHeaderDrawable(R.mipmap.ic_school)
                .setHeaderScaleType(ImageView.ScaleType.CENTER_INSIDE)
                .setDescription("Lets take a break :)")
                .setCancelable(false)
                .setPositiveText("RESUME")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        starttimer();
                        dialog.dismiss();
                    }
                })
                .build().show();

    }

    /**
     * Must be called before the slider is used. The activity must be a FragmentActivity because
     * setupViewPager casts it to get the support FragmentManager.
     */
    public void initialize(Activity activity, Context context, ArrayList<SliderObject> modelsArrayList, List<Fragment> fragment) {
        mActivity = activity;
        mContext = context;
        mfragment = fragment;
        CONTENT.clear();
        CONTENT.addAll(modelsArrayList);
        running = true;
        setupViewPager();
    }

    public void initialize(Activity activity, Context context, ArrayList<SliderObject> modelsArrayList, List<Fragment> fragment, int offscreenpagelimit) {
        mActivity = activity;
        mContext = context;
        mfragment = fragment;
        CONTENT.clear();
        CONTENT.addAll(modelsArrayList);
        running = true;
        setupViewPager();
        // Applied after setupViewPager, which sets the limit to the page count; in the other order
        // the caller's value would be overwritten.
        viewpager.setOffscreenPageLimit(offscreenpagelimit);
    }

    public void hidebtns() {
        resetall.setVisibility(GONE);

    }

    public void hidefooter() {
        footer.setVisibility(GONE);
    }

    /**
     * Called from setupViewPager after mAdapter exists, because updateTitle reads page titles from
     * it.
     */
    private void setupIndicator() {

        updateTitle(0);
        right_arrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // ViewPager clamps the index, so stepping past either end stays on the edge page.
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
     * For 5 pages at position 2, progress becomes 3, length is 4, both arrows show and the title
     * reads "3/5". At position 4 only the left arrow shows, and with a single page both arrows are
     * hidden.
     */
    private void updateTitle(int position) {
        progress_bar.setProgress(position + 1);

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
        slider_title.setText(mAdapter.getPageTitle(position) + "/" + progress_bar.getMax());
    }

    public int getSlidePostion() {
        return tempposition;
    }

    public Object getSelectedFragment(int getPosition) {
        // FragmentStatePagerAdapter returns the fragment it already holds for that position, and
        // calls getItem only if none exists yet.
        return viewpager.getAdapter().instantiateItem(viewpager, getPosition);
    }

    private void setupViewPager() {
        NUM_PAGES = CONTENT.size();
        mAdapter = new CustomPageAdapter(((FragmentActivity) mActivity).getSupportFragmentManager());
        // Keeping every page alive means swiping back returns to the same fragment instances
        // instead of rebuilding them.
        viewpager.setOffscreenPageLimit(NUM_PAGES);
        progress_bar.setMax(NUM_PAGES);
        viewpager.setAdapter(mAdapter);
        progress_bar.setProgress(1);
        // Links the tab strip to the pager so its tabs follow the adapter's page titles.
        notab.setupWithViewPager(viewpager);
        setupIndicator();
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (checkDirection) {
                    if (thresholdOffset > positionOffset) {
                        // right
                    } else if (thresholdOffset == positionOffset) {
                        // middle
                    } else {
                        // left
                    }
                    checkDirection = false;
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Records the position for getSlidePostion before refreshing the header. The log
                // shows the clock value from its last tick.
                tempposition = position;
                updateTitle(position);
                L.d("time---> " + gettotaltime());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The start of a drag sets checkDirection, so the next onPageScrolled call
                // inspects the offset once. Any other state change clears scrollStarted, so the
                // next drag counts as a new one.
                if (!scrollStarted && state == ViewPager.SCROLL_STATE_DRAGGING) {
                    scrollStarted = true;
                    checkDirection = true;
                } else {
                    scrollStarted = false;
                }

            }
        });
    }

    /**
     * NUM_PAGES is updated before notifyDataSetChanged so that getCount reports the new size while
     * the pager rebuilds its pages.
     */
    public void refresh(ArrayList<SliderObject> modelsArrayList) {
        CONTENT.clear();
        CONTENT.addAll(modelsArrayList);
        NUM_PAGES=modelsArrayList.size();
        progress_bar.setMax(NUM_PAGES);
        mAdapter.notifyDataSetChanged();
        updateTitle(viewpager.getCurrentItem());
    }

    public void startFromEnd() {
        viewpager.setCurrentItem(CONTENT.size() - 1, true);
    }

    public void startFromFirst() {
        viewpager.setCurrentItem(0, true);
    }

   public void setflag(Context context){
   }


    /**
     * Uptime at the most recent starttimer. The value 0 means the clock is stopped, and stoptimer
     * relies on it to avoid adding the same interval twice.
     */
    long startTime = 0;

    //runs without a timer by reposting this handler at the end of the runnable
    private Handler customHandler = new Handler();


    long timeInMilliseconds = 0L;
    /**
     * Milliseconds from all earlier running intervals. It is never reset here, so elapsed time
     * carries across pause and resume.
     */
    long timeSwapBuff = 0L;
    long updatedTime = 0L;

    private Runnable updateTimerThread = new Runnable() {

        public void run() {

            timeInMilliseconds = SystemClock.uptimeMillis() - startTime;

            // With timeSwapBuff at 65000 and 10000 ms since resume, updatedTime is 75000, giving
            // secs 75, mins 1 and the display "1:15".
            updatedTime = timeSwapBuff + timeInMilliseconds;

            int secs = (int) (updatedTime / 1000);
            int mins = secs / 60;
            secs = secs % 60;
            slider_timer.setText("" + mins + ":"
                    + String.format("%02d", secs));

            // Reposts itself every second (the display shows whole seconds) until stoptimer
            // removes it.
            customHandler.postDelayed(this, 1000);
        }

    };

    /**
     * Returns the value from the runnable's last tick, so it can lag real time by up to a second,
     * and stoptimer does not update it.
     */
    public long gettotaltime() {
        return updatedTime;
    }



    public boolean timerstatus = true;

    public void starttimer() {
        timerstatus = true;
        startTime = SystemClock.uptimeMillis();
        // A delay of 0 shows the current total at once rather than after a second.
        customHandler.postDelayed(updateTimerThread, 0);
    }

    public void stoptimer() {
        timerstatus = false;
        if (startTime != 0) {
            // Folds the running interval into timeSwapBuff and zeroes startTime, so a second
            // stoptimer call adds nothing.
            timeSwapBuff += SystemClock.uptimeMillis() - startTime;
            startTime = 0;
        }
        // Removing the pending post ends the reposting loop.
        customHandler.removeCallbacks(updateTimerThread);
    }

    public void hidetimer() {
        // Stopping first keeps the runnable from updating a clock that is no longer shown.
        stoptimer();
        slider_timer.setVisibility(INVISIBLE);

    }

    // Pager Adapter
    private class CustomPageAdapter extends FragmentStatePagerAdapter {

        public CustomPageAdapter(FragmentManager fm) {
            super(fm);
        }

        // Overriding method getItem
        @Override
        public Fragment getItem(int position) {
            L.d("Frag-->" + mfragment.get(position));
            // Builds a fresh fragment of the same class as the stored template and writes it back,
            // so the list then holds the instance the pager is using.
            Fragment fragment = ReturnNewInstance.getFragment(mfragment.get(position));
            mfragment.set(position, fragment);
            // Passing the current slider position and item data as fragment arguments
            Bundle args = new Bundle();
            args.putInt("postion", position);
            args.putString("title", CONTENT.get(position).getTitle());
            args.putString("id", CONTENT.get(position).getId());
            // After the set above, mfragment.get(position) and fragment are the same object, so
            // both calls give it the same Bundle.
            mfragment.get(position).setArguments(args);
            fragment.setArguments(args);
            return fragment;
        }

        //This method return the titles for the tabs in the tab strip


        @Override
        public CharSequence getPageTitle(int position) {
            // Pages are numbered from 1. The tab strip shows this number, and updateTitle turns it
            // into "n/total".
            return "" + (position + 1);
        }

        // Overriden method getCount to get the number of pages
        @Override
        public int getCount() {
            return NUM_PAGES;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE marks every existing page as stale, so each notifyDataSetChanged
            // recreates all pages through getItem.
            return POSITION_NONE;

        }
    }

}
