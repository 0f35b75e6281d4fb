/*
 * Pages through a class's students one at a time for marks entry. The intent supplies parallel
 * lists of roll numbers and student ids. Each page is a MarksFragment built from one student's id
 * plus section, class, subject and exam ids taken from the intent. activityCreated builds the
 * pager first, then the arrow indicator, then sets the title for the starting position, and
 * afterwards the page listener keeps the title and arrows in step. The arrows move the pager by
 * one page, and showload, hideload and showerror switch between the content, the spinner and the
 * error text.
 */
package com.soldedor.midasprincipal.teacherapp.marks.slider;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.teacherapp.marks.MarksFragment;
import com.soldedor.midasprincipal.util.TypefaceHelper;

import java.util.ArrayList;

public class MarksSliderActivity extends BaseActivity {
    Button exam;
    ViewPager booking_page;
    PageAdapter Adapter;
    LinearLayout book_display;
    TextView error_msg;
    ProgressBar loading_spinner;
    TextView page_title;
    ImageView right;
    ImageView left;
    int length;
    /**
     * Filled from the intent in setupViewPager. CONTENT_ID is indexed by the same page position as
     * CONTENT, so it must be at least as long as CONTENT.
     */
    public static ArrayList<String> CONTENT = null;
    public static ArrayList<String> CONTENT_ID = null;
    private int NUM_PAGES = 0;
    Fragment fragment = null;
    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_marks_slider;
    }

    @Override
    public void activityCreated() {
        pageTitle(getIntent().getStringExtra("title"), null, true);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // This must run before setupIndicator, because updateTitle reads Adapter and NUM_PAGES,
        // which are set only here.
        setupViewPager();
        setupIndicator();
        // setupIndicator already called updateTitle(0), and this call replaces it with the
        // intent's starting position.
        updateTitle(getIntent().getIntExtra("pos", 0));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home button finishes the activity and still passes the event to the superclass.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupIndicator() {
        right.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
        left.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
        page_title.setTypeface(TypefaceHelper.getBold(getActivityContext()));
        updateTitle(0);

        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ViewPager clamps the index to the valid range, so stepping past either end stays
                // on the edge page.
                booking_page.setCurrentItem(booking_page.getCurrentItem() + 1);
            }
        });

        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                booking_page.setCurrentItem(booking_page.getCurrentItem() - 1);
            }
        });

    }

    private void updateTitle(int position) {
        // Index of the last page. With NUM_PAGES of 5 it is 4: position 0 hides the left arrow, 4
        // hides the right arrow, and 1 to 3 show both. With a single page the first branch
        // matches, so the right arrow stays visible.
        length = NUM_PAGES - 1;
        if (position == 0) {
            right.setVisibility(View.VISIBLE);
            left.setVisibility(View.INVISIBLE);
        } else if (position == length || position - length == 0) {
            left.setVisibility(View.VISIBLE);
            right.setVisibility(View.INVISIBLE);
        } else {
            left.setVisibility(View.VISIBLE);
            right.setVisibility(View.VISIBLE);
        }
        // For example, with roll numbers ["12", "15"], position 1 shows "Roll No.: 15".
        page_title.setText(Adapter.getPageTitle(position));

    }

    private class PageAdapter extends FragmentStatePagerAdapter {
        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // A new fragment is created each time the state adapter needs one. The field keeps
            // only the most recently created fragment.
            fragment = new MarksFragment();
            Bundle args = new Bundle();
            // The "title" key carries the page position as an int, not text.
            args.putInt("title", position);
            args.putString("student_id",CONTENT_ID.get(position));
            args.putString("sectionid", getIntent().getStringExtra("sectionid"));
            args.putString("classid", getIntent().getStringExtra("classid"));
            args.putString("subjectid", getIntent().getStringExtra("subjectid"));
            args.putString("examid", getIntent().getStringExtra("examid"));
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index inside the list. An empty CONTENT would throw an
            // ArithmeticException here.
            return "Roll No.: " + CONTENT.get(position % CONTENT.size());
        }

        @Override
        public int getCount() {
            return NUM_PAGES;
        }
    }

    private void setupViewPager() {
        // Both "roll_list" and "student_id" extras must be present. The page count comes from the
        // roll list alone.
        CONTENT = getIntent().getStringArrayListExtra("roll_list");
        CONTENT_ID = getIntent().getStringArrayListExtra("student_id");
        NUM_PAGES = CONTENT.size();
        Adapter = new PageAdapter(getSupportFragmentManager());
        // Keeps two pages on each side of the current one alive.
        booking_page.setOffscreenPageLimit(2);
        booking_page.setAdapter(Adapter);
        // Scrolls smoothly to the intent's "pos", defaulting to the first student.
        booking_page.setCurrentItem(getIntent().getIntExtra("pos", 0), true);
        booking_page.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Runs on every page change, including arrow taps and swipes, so the title and
                // arrows follow the pager.
                updateTitle(position);

            }
        });
    }

    /**
     * Loading state: hides the content and the error and shows only the spinner.
     */
    void showload() {
        book_display.setVisibility(View.GONE);
        error_msg.setVisibility(View.GONE);
        loading_spinner.setVisibility(View.VISIBLE);
    }

    void hideload() {
        book_display.setVisibility(View.VISIBLE);
        error_msg.setVisibility(View.GONE);
        loading_spinner.setVisibility(View.GONE);
    }

    /**
     * Shows the given message and hides both the content and the spinner.
     */
    void showerror(String str) {
        book_display.setVisibility(View.GONE);
        error_msg.setText(str);
        error_msg.setVisibility(View.VISIBLE);
        loading_spinner.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the intent's title to the exam button on every resume, not only on creation.
        exam.setText(getIntent().getStringExtra("title"));
    }
}
