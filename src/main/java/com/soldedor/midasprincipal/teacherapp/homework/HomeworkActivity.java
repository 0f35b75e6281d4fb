/*
 * Shows a swipeable list of homework dates for the teacher's stored class, section and subject,
 * one EditHwFragment per date. activityCreated fills the header from preferences, builds the pager
 * around a single placeholder entry, sets up the arrow indicators and starts the date-list
 * request. filldata replaces the static CONTENT list with the parsed dates in reverse order,
 * resets the page count and jumps to the last page. onStop cancels the request and marks an
 * unfinished load, and onResume reloads when that mark is set or the stored subject id has
 * changed. setupViewPager must run before setupIndicator, since updateTitle reads the adapter it
 * creates.
 */
package com.soldedor.midasprincipal.teacherapp.homework;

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

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.homework.DateObject;
import com.soldedor.midasprincipal.teacherapp.homework.edithwfragment.EditHwFragment;
import com.soldedor.midasprincipal.teacherapp.subjectsearch.SubjectSearchActivity;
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

public class HomeworkActivity extends BaseActivity {
    TextView error_msg;
    TextView class_name;
    TextView section_name;
    TextView subject_name;
    CardView select_subject;
    TextView page_title;
    ImageView right;
    ImageView left;
    ViewPager booking_page;
    LinearLayout book_display;
    ProgressBar loading_spinner;
    /**
     * Index of the last page, recomputed from NUM_PAGES on every updateTitle call.
     */
    int length;
    /**
     * Subject id the current pages were loaded for; onResume compares it with the stored
     * preference.
     */
    String subject = "";
    /**
     * Page count that getCount reports; it changes only together with CONTENT so the pager and the
     * list agree.
     */
    private int NUM_PAGES = 0;
    Fragment fragment = null;
    SetRequest callreq;
    private boolean reloadOnResume = false;
    Call<JsonObject> call;
    PageAdapter Adapter;
    /**
     * Static list shared by the adapter's getItem and getPageTitle; filldata clears and refills
     * this same object rather than replacing it.
     */
    public static ArrayList<DateObject> CONTENT;

    /**
     * The new choice is not returned to this screen; onResume notices it through the changed
     * subject id preference.
     */
    public void select_subject() {
        startActivity(new Intent(getApplicationContext(), SubjectSearchActivity.class).putExtra("to", "finish"));
        overridePendingTransition(R.anim.enter, R.anim.stay);
    }

    @Override
    public Activity getActivityContext() {
        return HomeworkActivity.this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_teacher_attendance;
    }

    @Override
    public void activityCreated() {
        pageTitle("Homework", null, true);
        // The placeholder makes NUM_PAGES 1, so updateTitle(0) inside setupIndicator can call
        // getPageTitle, whose modulo by CONTENT.size() would throw on an empty list.
        CONTENT = new ArrayList<>();
        CONTENT.add(new DateObject());
        class_name.setText("Class: " + getPref(SharedValue.TeacherClass));
        section_name.setText("Section: " + getPref(SharedValue.TeacherSection));
        if (getPref(SharedValue.TeacherSection).equals(""))
            section_name.setVisibility(View.GONE);
        subject_name.setText("Subject: " + getPref(SharedValue.TeacherSubject));
        setupViewPager();
        setupIndicator();
        loadData();
        // Recorded after the load starts so that a later onResume reloads only when the preference
        // differs from this value.
        subject = getPref(SharedValue.TeacherSubjectId);
        analytics();
    }

    /**
     * Logs a Homework_Page event carrying four stored teacher values, each defaulting to an empty
     * string when unset.
     */
    private void analytics() {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        params.putString("UserName", SharedPreferencesHelper.getSharedPreferences(this, SharedValue.TeacherLoginUser, ""));
        params.putString("Mobile_number", SharedPreferencesHelper.getSharedPreferences(this, SharedValue.TeacherMobile, ""));
        params.putString("Midasid", SharedPreferencesHelper.getSharedPreferences(this, SharedValue.TeacherMidasId, ""));
        params.putString("gcm_id", SharedPreferencesHelper.getSharedPreferences(this, SharedValue.TeacherGcmId, ""));
        mFirebaseAnalytics.logEvent("Homework_Page", params);
    }

    private void setupIndicator() {
        right.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
        left.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
        page_title.setTypeface(TypefaceHelper.getBold(getActivityContext()));
        updateTitle(0);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

    /**
     * Shows only the arrows that have a page to move to. With NUM_PAGES 5, length is 4: page 0
     * shows only right, page 4 only left, pages 1 to 3 both.
     */
    private void updateTitle(int page) {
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
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // finish() closes the screen, and the item is still passed on to the base handler.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        class_name.setText("Class: " + getPref(SharedValue.TeacherClass));
        section_name.setText("Section: " + getPref(SharedValue.TeacherSection));
        section_name.setVisibility(getPref(SharedValue.TeacherSection).equals("") ? View.GONE : View.VISIBLE);
        subject_name.setText("Subject: " + getPref(SharedValue.TeacherSubject));
        // Reloads only when the stored subject id has changed, for example after choosing one in
        // SubjectSearchActivity, or when a load was cut off by onStop(). Otherwise the current
        // pages are kept.
        if (reloadOnResume || !subject.equals(getPref(SharedValue.TeacherSubjectId))) {
            reloadOnResume = false;
            loadData();
            subject = getPref(SharedValue.TeacherSubjectId);
        }
    }

    private void loadData() {
        showloading();
        requestRetroFit();
    }

    /**
     * The request object is kept in callreq so onStop can cancel it; both callbacks check the
     * activity context before touching views.
     */
    private void requestRetroFit() {
        callreq = new SetRequest().get(getActivityContext()).set(AppController.getService1(getActivityContext()).getDateList("true"))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject response) {
                        if (getActivityContext() != null)
                            filldata(response.toString());
                    }

                    @Override
                    public void OnError(String message, String type, int statuscode) {
                        if (getActivityContext() != null)
                            showerror(message);
                    }
                });
    }

    @Override
    public void onStop() {
        super.onStop();
        if (loading_spinner.getVisibility() == View.VISIBLE)
            reloadOnResume = true;
        if (callreq != null)
            callreq.cancel();
    }

    /**
     * Parses the response and rebuilds the pages. For server dates A, B, C, CONTENT becomes C, B,
     * A, NUM_PAGES is 3 and page 2 (A) is selected. A type other than success, compared
     * case-insensitively, shows the server message; a JSON error shows its text.
     */
    private void filldata(String data) {
        try {
            ArrayList<DateObject> contentdata = new ArrayList<>();
            JSONObject object = new JSONObject(data);
            if (object.getString("type").toLowerCase().equals("success")) {
                JSONArray array = object.getJSONArray("response");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject data1 = array.getJSONObject(i);
                    contentdata.add(new DateObject(data1.getString("addate"), data1.getString("bsdate"), data1.getString("weekday")));
                }
                // Clears in place so the adapter keeps reading the same list object.
                CONTENT.removeAll(CONTENT);
                CONTENT.addAll(contentdata);
                Collections.reverse(CONTENT);
                hideloading();
                // Set before notifyDataSetChanged so getCount reports the new size; with an empty
                // response the pager shows no pages and no title update runs.
                NUM_PAGES = CONTENT.size();
                Adapter.notifyDataSetChanged();
                if (!CONTENT.isEmpty()) {
                    updateTitle(CONTENT.size() - 1);
                    booking_page.setCurrentItem(CONTENT.size() - 1, true);
                }
            } else
                showerror(object.getString("message"));
        } catch (JSONException e) {
            e.printStackTrace();
            showerror(e.getMessage());
        }
    }

    private void setupViewPager() {
        NUM_PAGES = CONTENT.size();
        Adapter = new PageAdapter(getSupportFragmentManager());
        // Keeps up to two pages on each side of the current one alive.
        booking_page.setOffscreenPageLimit(2);
        booking_page.setAdapter(Adapter);
        booking_page.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTitle(position);
            }
        });
    }

    /**
     * getItemPosition returns POSITION_NONE, so after notifyDataSetChanged every page fragment is
     * recreated with the new dates.
     */
    private class PageAdapter extends FragmentStatePagerAdapter {

        public PageAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public Fragment getItem(int position) {
            // Each call builds a new fragment, also stored in the activity's fragment field, with
            // the page index and that entry's addate and bsdate as arguments.
            fragment = new EditHwFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("title", position);
            bundle.putString("datead", CONTENT.get(position).getAddate());
            bundle.putString("datebs", CONTENT.get(position).getBsdate());
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index inside CONTENT; with 3 entries, position 4 reads entry 1.
            return CONTENT.get(position % CONTENT.size()).getAddate() + " [" + CONTENT.get(position % CONTENT.size()).getBsdate()
                    + "] " + CONTENT.get(position % CONTENT.size()).getWeekday();
        }

        @Override
        public int getCount() {
            return NUM_PAGES;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * These three methods each show one of the content, the error text or the spinner; onStop
     * reads the spinner's visibility to detect an unfinished load.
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

    void showerror(String data) {
        book_display.setVisibility(View.GONE);
        error_msg.setText(data);
        error_msg.setVisibility(View.VISIBLE);
        loading_spinner.setVisibility(View.GONE);
    }
}
