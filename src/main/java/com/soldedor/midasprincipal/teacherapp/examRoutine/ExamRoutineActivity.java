/*
 * Shows a teacher's classes as swipeable pages, one ExamListingFragment per class, with arrow
 * buttons and a title naming the current class. On creation it seeds CONTENT with one placeholder
 * so the pager has a page, builds the adapter and draws the indicator. It then renders any class
 * list cached in shared preferences before asking the server for a fresh one. Both sources pass
 * through filldata, which parses the JSON, replaces CONTENT, resets NUM_PAGES and refreshes the
 * adapter and title. Once a list has been shown, showoffline stays true, and later loads neither
 * hide the pages nor show errors, so the earlier pages stay visible.
 */
package com.soldedor.midasprincipal.teacherapp.examRoutine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.teacherapp.CommonObject;
import com.soldedor.midasprincipal.teacherapp.examRoutine.examlisting.ExamListingFragment;
import com.soldedor.midasprincipal.teacherapp.examRoutine.searchterminal.SearchTerminalActivity;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;
import com.soldedor.midasprincipal.util.SharedValue;
import com.soldedor.midasprincipal.util.TypefaceHelper;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class ExamRoutineActivity extends BaseActivity {
    PageAdapter Adapter;
    Button exam;
    TextView page_title;
    ImageView left, right;
    ViewPager booking_page;
    /**
     * Static and shared with the adapter. Each entry gives one page its title and its class and
     * section ids.
     */
    public static ArrayList<CommonObject> CONTENT;
    RelativeLayout book_display;
    ProgressBar loading_spinner;
    ErrorView error_msg;
    Fragment fragment = null;
    /**
     * Exam name recorded at the last load. onResume compares it with the stored preference to
     * decide whether to reload.
     */
    String ternimal = "";
    int length;
    String offlinedata;
    /**
     * Turns true after the first successful filldata and is never reset here. From then on
     * showloading and showerror do nothing.
     */
    Boolean showoffline = false;
    Call<JsonObject> call;
    SetRequest callreq;
    /**
     * Page count the adapter reports. It must change together with CONTENT and be followed by
     * notifyDataSetChanged, as filldata does.
     */
    private int NUM_PAGES = 0;

    @Override
    public int myLayout() {
        return R.layout.activity_exam_routine_teacher;
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public void activityCreated() {
        pageTitle("Exam Routine", null, true);
        // The placeholder gives the pager one page, and updateTitle a title to read, before any
        // data arrives.
        CONTENT = new ArrayList<>();
        CONTENT.add(new CommonObject());

        exam.setText(getPref(SharedValue.TeacherExamName));

        // setupViewPager must run first because setupIndicator calls updateTitle, which reads
        // Adapter.
        setupViewPager();
        setupIndicator();
        offlinedata = SharedPreferencesHelper.getSharedPreferences(this, SharedValue.TeacherClassList, "");
        // A cached list shows at once and sets showoffline, so the network load that follows no
        // longer hides it behind the spinner.
        if (!offlinedata.equals("")) {
            filldata(offlinedata);
        }
        loadData();
        ternimal = getPref(SharedValue.TeacherExamName);
        analytics();
    }

    public void exam() {
        startActivity(new Intent(getApplicationContext(), SearchTerminalActivity.class).putExtra("from", "examroutine"));
    }

    private void analytics() {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("UserName", getPref(SharedValue.TeacherLoginUser));
        bundle.putString("Mobile_number", getPref(SharedValue.TeacherMobile));
        bundle.putString("Midasid", getPref(SharedValue.TeacherMidasId));
        bundle.putString("gcm_id", getPref(SharedValue.TeacherGcmId));
        mFirebaseAnalytics.logEvent("Exam_Routine_Page", bundle);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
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
     * length holds the last index. With three pages, position 0 shows only the right arrow,
     * position 2 only the left, and position 1 both. With one page or none, both arrows stay
     * hidden.
     */
    private void updateTitle(int position) {
        length = NUM_PAGES - 1;
        if (NUM_PAGES > 1) {
            if (position == 0) {
                right.setVisibility(View.VISIBLE);
                left.setVisibility(View.INVISIBLE);
            } else if (position == length) {
                left.setVisibility(View.VISIBLE);
                right.setVisibility(View.INVISIBLE);
            } else {
                left.setVisibility(View.VISIBLE);
                right.setVisibility(View.VISIBLE);
            }
        } else {
            left.setVisibility(View.INVISIBLE);
            right.setVisibility(View.INVISIBLE);
        }
        page_title.setText(Adapter.getPageTitle(position));
    }

    private void setupViewPager() {
        NUM_PAGES = CONTENT.size();
        Adapter = new PageAdapter(getSupportFragmentManager());
        booking_page.setOffscreenPageLimit(2);
        booking_page.setAdapter(Adapter);
        // Starts on the page index passed as the pos extra, defaulting to the first page.
        booking_page.setCurrentItem(getIntent().getIntExtra("pos", 0), true);
        booking_page.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTitle(position);
            }
        });
    }

    void showloading() {
        if (!showoffline) {
            book_display.setVisibility(View.GONE);
            booking_page.setVisibility(View.GONE);
            error_msg.setVisibility(View.GONE);
            loading_spinner.setVisibility(View.VISIBLE);
        }
    }

    void hideloading() {
        book_display.setVisibility(View.VISIBLE);
        booking_page.setVisibility(View.VISIBLE);
        error_msg.setVisibility(View.GONE);
        loading_spinner.setVisibility(View.GONE);
    }

    void showerror(String msg) {
        if (!showoffline) {
            book_display.setVisibility(View.GONE);
            booking_page.setVisibility(View.GONE);
            error_msg.setError(msg);
            error_msg.setVisibility(View.VISIBLE);
            loading_spinner.setVisibility(View.GONE);
        }
    }

    private void loadData() {
        showloading();
        requestRetroFit();
    }

    private void requestRetroFit() {
        // Both callbacks end the spinner. On error, showerror does nothing once showoffline is
        // set, so the pages filled earlier remain on screen.
        callreq = new SetRequest().get(getActivityContext()).set(AppController.getService1(getActivityContext()).getClassListForTeacher()).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject result) {
                if (getActivityContext() != null) {
                    hideloading();
                    filldata(result.toString());

                }
            }

            @Override
            public void OnError(String message, String type, int status_code) {
                if (getActivityContext() != null) {
                    hideloading();
                    error_msg.setType(type);
                    showerror(getString(R.string.server_error));
                }
            }
        });
    }

    /**
     * Expects an object with a type field. On success its response array becomes CONTENT. Any
     * other type shows the message field, and unparsable text shows the server error string.
     */
    private void filldata(String responce) {
        try {
            ArrayList<CommonObject> list = new ArrayList<>();

            JSONObject jobj = new JSONObject(responce);
            String response_type = jobj.getString("type").toLowerCase();

            if (response_type.equals("success")) {
                JSONArray jarray = jobj.getJSONArray("response");
                hideloading();
                for (int i = 0; i < jarray.length(); i++) {
                    JSONObject class_object = jarray.getJSONObject(i);
                    // For classname 5 and section A this gives "5 (A) " with a trailing space. A
                    // section whose text is null, in any letter case, leaves just 5.
                    String classname = class_object.getString("classname") + " (" + class_object.getString("section") + ") ";
                    if ((class_object.getString("section").equals(null)) || (class_object.getString("section").toLowerCase().equals("null"))) {
                        classname = class_object.getString("classname");
                    }
                    CommonObject commonObject = new CommonObject(
                            class_object.getString("classid"),
                            classname,
                            class_object.getString("sectionid"),
                            class_object.getString("section"));
                    list.add(commonObject);
                }
                // Only a success that parsed replaces the cache.
                SharedPreferencesHelper.setSharedPreferences(this, SharedValue.TeacherClassList, responce);

                // Removing every element of the list from itself empties the shared list before
                // the parsed classes are added, so a reload replaces the pages instead of
                // appending to them.
                CONTENT.removeAll(CONTENT);
                CONTENT.addAll(list);
                hideloading();
                NUM_PAGES = CONTENT.size();
                showoffline = true;

                // NUM_PAGES was updated just before, so getCount matches the new list when the
                // pager refreshes. The title and arrows are then redrawn for position 0.
                Adapter.notifyDataSetChanged();
                updateTitle(0);

            } else {
                error_msg.setType("S");
                showerror(jobj.getString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            error_msg.setType("S");
            showerror(getString(R.string.server_error));
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The routine counter preference is reset to 0 every time the screen resumes.
        setPref(SharedValue.TeacherRoutineCount, "0");
        // Reloads only when the stored exam name differs from the one recorded at the last load.
        if (!ternimal.equals(getPref(SharedValue.TeacherExamName))) {
            exam.setText(getPref(SharedValue.TeacherExamName));
            loadData();
            ternimal = getPref(SharedValue.TeacherExamName);
        }
    }

    private class PageAdapter extends FragmentStatePagerAdapter {
        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each call also stores the new fragment in the activity's fragment field.
            fragment = new ExamListingFragment();
            Bundle args = new Bundle();
            // The title argument carries the page index, not text. class_id and section_id come
            // from the matching CONTENT entry.
            args.putInt("title", position);
            args.putString("class_id", CONTENT.get(position).getId());
            args.putString("section_id", CONTENT.get(position).getSection_id());
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo requires CONTENT to be non-empty, so an empty list has no title.
            if (CONTENT.isEmpty()) {
                return "";
            }
            // The index wraps, so with two classes position 3 gives the second class's name.
            return CONTENT.get(position % CONTENT.size()).getName();

        }

        @Override
        public int getCount() {
            return NUM_PAGES;
        }
    }
}
