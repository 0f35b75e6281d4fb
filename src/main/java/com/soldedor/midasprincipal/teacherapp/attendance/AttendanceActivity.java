/*
 * Shows a teacher's attendance dates as pages of a ViewPager, each page an
 * AttendanceStudentListing fragment given that date's AD and BS strings. activityCreated runs
 * initialize, which sets a one-entry placeholder list in the static CONTENT, builds the pager and
 * arrow indicator, and calls loadData; filldata then replaces CONTENT with the server's dates in
 * reverse order and jumps to the last page. NUM_PAGES must be kept equal to CONTENT.size() before
 * the adapter is notified. onStop cancels a pending request and flags it, and onResume reloads
 * when that flag is set or the stored subject id has changed; a RESULT_OK from the class search
 * screen also reloads.
 */
package com.soldedor.midasprincipal.teacherapp.attendance;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.teacherapp.attendance.studentlisting.AttendanceStudentListing;
import com.soldedor.midasprincipal.teacherapp.classSearch.ClassSearchActivity;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;
import com.soldedor.midasprincipal.util.SharedValue;
import com.soldedor.midasprincipal.util.TypefaceHelper;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class AttendanceActivity extends BaseActivity {

    /**
     * Last subject id this screen loaded for; onResume compares it against the stored id to decide
     * whether to reload.
     */
    String subject = "";

    /**
     * Static and shared with the adapter, which reads it by index; filldata refills this same list
     * object rather than replacing it.
     */
    public static ArrayList<DateObject> CONTENT;


    @BindView(R.id.error_msg)
    TextView error_msg;
    @BindView(R.id.class_name)
    TextView class_name;
    @BindView(R.id.section_name)
    TextView section_name;
    @BindView(R.id.subject_name)
    TextView subject_name;
    @BindView(R.id.select_subject)
    CardView select_subject;

    @OnClick(R.id.select_subject)
    public void select_subject() {
        // Request code 1 is sent, but onActivityResult only checks for RESULT_OK, so any returning
        // screen with that code triggers a reload.
        startActivityForResult(new Intent(this, ClassSearchActivity.class)
                .putExtra("to", "")
                .putExtra("activityresult", "activityresult"), 1);
        overridePendingTransition(R.anim.enter, R.anim.stay);
    }

    @BindView(R.id.atline)
    View atline;
    @BindView(R.id.title_book)
    TextView page_title;
    @BindView(R.id.right_arrow)
    ImageView right;
    @BindView(R.id.left_arrow)
    ImageView left;
    @BindView(R.id.booking_viewpager)
    ViewPager booking_page;
    @BindView(R.id.book_display)
    LinearLayout book_display;
    @BindView(R.id.loading_spinner)
    ProgressBar loading_spinner;

    PageAdapter Adapter;

    /**
     * Page count the adapter reports; it changes only in setupViewPager and filldata, so it stays
     * at 1 while the placeholder is showing.
     */
    private int NUM_PAGES = 0;

    Call<JsonObject> call;
    SetRequest callreq;
    /**
     * Set by onStop when it cancels a request that was still loading, so onResume knows to start
     * it again.
     */
    private boolean restartLoad = false;


    @Override
    public int myLayout() {
        return R.layout.activity_teacher_attendance;
    }


    @Override
    public Activity getActivityContext() {
        return AttendanceActivity.this;
    }

    @Override
    public void activityCreated() {
        pageTitle("Attendance", null, true);

        initialize();

        // Caching the id after initialize has started the first load means a following onResume
        // finds no change and does not send a second request.
        subject = getPref(SharedValue.TeacherSubjectId);
    }


    private void initialize() {
        // The placeholder keeps CONTENT non-empty, because getPageTitle divides by CONTENT.size()
        // and updateTitle(0) runs before any data arrives.
        CONTENT = new ArrayList<>();
        CONTENT.add(new DateObject());
        atline.setVisibility(View.GONE);
        subject_name.setVisibility(View.GONE);

        class_name.setText("Class: " + getPref(SharedValue.TeacherClass));

        // The section row is hidden when no section is stored; its text is still set, and onResume
        // shows it again once a section is stored.
        if (SharedPreferencesHelper.getSharedPreferences(AttendanceActivity.this, SharedValue.TeacherSection, "").equals("")) {
            section_name.setVisibility(View.GONE);
        }

        section_name.setText("Section: " + getPref(SharedValue.TeacherSection));

        subject_name.setText("Subject: " + getPref(SharedValue.TeacherSubject));

        setupViewPager();
        setupIndicator();
        loadData();

    }


    /**
     * Holds only the fragment created most recently; each getItem call overwrites it.
     */
    AttendanceStudentListing fragment = null;

    private class PageAdapter extends FragmentStatePagerAdapter {

        public PageAdapter(FragmentManager fm) {
            super(fm);

        }


        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes the pager drop and recreate every page on
            // notifyDataSetChanged, so reloaded dates replace the old fragments instead of being
            // reused.
            return POSITION_NONE;
        }

        @Override
        public Fragment getItem(int position) {
            fragment = new AttendanceStudentListing();
            Bundle args = new Bundle();
            args.putInt("title", position);
            args.putString("datead", CONTENT.get(position).getDatead());
            args.putString("datebs", CONTENT.get(position).getDatebs());
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index in range: with 5 dates, position 7 reads entry 2. The
            // title reads as datead [datebs] day.
            return CONTENT.get(position % CONTENT.size()).getDatead() + " [" +
                    CONTENT.get(position % CONTENT.size()).getDatebs() + "] " +
                    CONTENT.get(position % CONTENT.size()).getDay();
        }

        @Override
        public int getCount() {
            return NUM_PAGES;
        }
    }


    private void setupIndicator() {

        right.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
        left.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);

        page_title.setTypeface(TypefaceHelper.getBold(getActivityContext()));
        updateTitle(0);

        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ViewPager clamps the index, so tapping past either end leaves the page
                // unchanged; updateTitle hides the arrow at each end anyway.
                booking_page.setCurrentItem(booking_page.getCurrentItem() + 1);
            }
        });

        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                booking_page.setCurrentItem(booking_page.getCurrentItem() - 1);
            }
        });
    }

    int length;

    private void updateTitle(int page) {
        // Last valid index: with NUM_PAGES 5, page 0 hides the left arrow, page 4 hides the right,
        // and pages 1 to 3 show both; page 0 is tested first, so a single page keeps the right
        // arrow.
        length = NUM_PAGES - 1;
        if (page == 0) {
            right.setVisibility(View.VISIBLE);
            left.setVisibility(View.INVISIBLE);
        } else if (page == length || page - length == 0) {
            left.setVisibility(View.VISIBLE);
            right.setVisibility(View.INVISIBLE);
        } else {
            left.setVisibility(View.VISIBLE);
            right.setVisibility(View.VISIBLE);
        }

        page_title.setText(Adapter.getPageTitle(page));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // With no break, home finishes the activity and still falls through to the parent
            // handler's return value.
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onResume() {
        super.onResume();
        class_name.setText("Class: " + getPref(SharedValue.TeacherClass));
        section_name.setText("Section: " + getPref(SharedValue.TeacherSection));
        // Recomputed on each resume, so a section chosen elsewhere makes the hidden row appear
        // again.
        section_name.setVisibility(SharedPreferencesHelper.getSharedPreferences(AttendanceActivity.this, SharedValue.TeacherSection, "").equals("") ? View.GONE : View.VISIBLE);
        subject_name.setText("Subject: " + getPref(SharedValue.TeacherSubject));
        // Reloads when the stored subject id differs from the cached one, then caches the new
        // id; otherwise reloads if a request was cancelled in onStop.
        if (!subject.equals(SharedPreferencesHelper.getSharedPreferences(AttendanceActivity.this, SharedValue.TeacherSubjectId, ""))) {
            loadData();
            subject = SharedPreferencesHelper.getSharedPreferences(AttendanceActivity.this, SharedValue.TeacherSubjectId, "");
        } else if (restartLoad) {
            loadData();
        }
    }

    private void loadData() {
        // Cleared before the request starts, so a completed load does not repeat on the next
        // resume.
        restartLoad = false;
        showloading();
        requestRetroFit();
    }

    private void requestRetroFit() {
        // callreq is kept so onStop can cancel this call; the getActivityContext() checks in both
        // callbacks skip any UI work when that returns null.
        callreq = new SetRequest().get(getActivityContext()).set(AppController.getService1(getActivityContext()).getDateList("true"))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject jsonObject) {
                        if (getActivityContext() == null) {
                            return;
                        }
                        hideloading();
                        // filldata may still switch to the error state if the body's type is not
                        // "success".
                        filldata(jsonObject.toString());

                    }

                    @Override
                    public void OnError(String message, String type, int status) {
                        if (getActivityContext() == null) {
                            return;
                        }
                        hideloading();
                        showerror(message);
                    }
                });

    }

    @Override
    public void onStop() {
        super.onStop();
        if (callreq != null) {
            // The spinner shows only between showloading and a callback, so its visibility tells
            // whether the request was still pending.
            if (loading_spinner.getVisibility() == View.VISIBLE) {
                restartLoad = true;
            }
            callreq.cancel();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            class_name.setText("Class: " + getPref(SharedValue.TeacherClass));
            section_name.setText("Section: " + getPref(SharedValue.TeacherSection));
            // The subject label is reset because the class or section may have changed, and any
            // earlier subject choice may not apply.
            subject_name.setText("Select Subject");
            loadData();
        }

    }

    private void filldata(String data) {
        try {
            ArrayList<DateObject> tempArray = new ArrayList<>();
            JSONObject json = new JSONObject(data);
            // Only a "type" of success, in any letter case, is read as dates; any other value
            // shows the body's message. A JSONException is only printed, so a bad body leaves the
            // page list as it was.
            if (json.getString("type").toLowerCase().equals("success")) {
                JSONArray response = json.getJSONArray("response");
                for (int i = 0; i < response.length(); i++) {
                    JSONObject obj = response.getJSONObject(i);
                    DateObject d = new DateObject(obj.getString("addate"),
                            obj.getString("bsdate"),
                            obj.getString("weekday"));

                    tempArray.add(d);
                }
                // An empty response still gets one placeholder page, keeping the pager and
                // getPageTitle working.
                if (tempArray.isEmpty()) {
                    tempArray.add(new DateObject());
                }

                // Empties the list in place so the adapter, which reads CONTENT directly, keeps
                // seeing the same object.
                CONTENT.removeAll(CONTENT);
                CONTENT.addAll(tempArray);

                // Reversing puts the first date returned last: a response [d1, d2, d3] becomes
                // [d3, d2, d1], and the pager then opens at index 2, which is d1.
                Collections.reverse(CONTENT);

                hideloading();

                // The count must be updated before notifyDataSetChanged, as ViewPager throws if
                // the adapter's count changes without a matching notify.
                NUM_PAGES = CONTENT.size();

                Adapter.notifyDataSetChanged();
                // Called directly because setCurrentItem does not fire onPageSelected when the
                // pager is already on that index.
                updateTitle(CONTENT.size() - 1);
                booking_page.setCurrentItem(CONTENT.size() - 1, true);


            } else {
                showerror(json.getString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    private void setupViewPager() {
        NUM_PAGES = CONTENT.size();

        booking_page = (ViewPager) findViewById(R.id.booking_viewpager);
        Adapter = new PageAdapter(getSupportFragmentManager());
        // Keeps two pages alive on each side of the current one, so nearby dates are not rebuilt
        // when swiping.
        booking_page.setOffscreenPageLimit(2);
        booking_page.setAdapter(Adapter);
        booking_page.setOnPageChangeListener(
                new ViewPager.SimpleOnPageChangeListener() {

                    @Override
                    public void onPageSelected(int position) {
                        updateTitle(position);
                    }
                }
        );

    }

    /**
     * Each of these three methods leaves exactly one of book_display, error_msg and
     * loading_spinner visible.
     */
    void showloading() {
        book_display.setVisibility(View.GONE);
        error_msg.setVisibility(View.GONE);
        loading_spinner.setVisibility(View.VISIBLE);
    }

    void hideloading() {
        book_display.setVisibility(View.VISIBLE);
        error_msg.setVisibility(View.GONE);
        loading_spinner.setVisibility(View.GONE);
    }

    void showerror(String s) {
        book_display.setVisibility(View.GONE);
        error_msg.setText(s);
        error_msg.setVisibility(View.VISIBLE);
        loading_spinner.setVisibility(View.GONE);
    }

}
