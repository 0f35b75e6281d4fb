/*
 * Shows a teacher's classes as swipeable pages, one SubjectListing per class, with arrow buttons
 * and a title naming the current class. On activity creation it first renders any class list
 * cached in shared preferences, then always requests a fresh list from the service. Both sources
 * go through filldata, which merges consecutive entries of the same class into one CommonObject,
 * refills the static CONTENT list, rebuilds the pager and caches the reply. Once a success reply
 * has been parsed, showoffline stops later loading and error states from hiding the pages.
 */
package com.soldedor.midasprincipal.teacherapp.classSubject.fragment;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.teacherapp.CommonObject;
import com.soldedor.midasprincipal.teacherapp.classSubject.fragment.subject.SubjectListing;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;
import com.soldedor.midasprincipal.util.SharedValue;
import com.soldedor.midasprincipal.util.TypefaceHelper;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class SubjectFragment extends BaseFragment {

    TextView page_title;
    LinearLayout book_display;
    /**
     * Static, so every instance shares it; the pager adapter and its pages index into it, and
     * activityCreated replaces it with a new empty list.
     */
    public static ArrayList<CommonObject> CONTENT;
    int length;
    ImageView right, left;
    /**
     * Page count handed to the pager; only setupViewPager sets it, from CONTENT's size, so it
     * stays 0 until a list has been parsed.
     */
    private int NUM_PAGES = 0;
    ViewPager booking_page;
    PageAdapter Adapter;
    SetRequest callreq;
    Call<JsonObject> call;
    Fragment fragment = null;
    TextView error_msg;
    ProgressBar loading_spinner;
    String offlinedata;
    /**
     * Becomes true after a success reply is parsed; from then on showloading and showerror do
     * nothing, so the pages stay visible.
     */
    Boolean showoffline = false;

    @Override
    public int myLayout() {
        return R.layout.fragment_subject;
    }

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public void activityCreated() {
        // A fresh list makes CONTENT empty, which forces the first filldata call to rebuild the
        // pager whatever date the reply carries.
        CONTENT = new ArrayList<>();
        offlinedata = SharedPreferencesHelper.getSharedPreferences(getActivity(), SharedValue.TeacherClassList, "");
        // Cached data is shown straight away; the network request still follows and rebuilds the
        // pages if its date differs.
        if (!offlinedata.equals("")) {
            filldata(offlinedata);
        }
        loadData();
    }

    private void setupIndicator() {
        int color = ContextCompat.getColor(getActivityContext(), R.color.colorPrimaryDark);
        right.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        left.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        page_title.setTypeface(TypefaceHelper.getBold(getActivityContext()));
        // Sets arrows and title for page 0, because onPageSelected does not fire for the page
        // shown first.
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
     * Chooses arrow visibility from position and NUM_PAGES: with three pages, position 0 shows
     * only the right arrow, 1 shows both, and 2 (equal to length) only the left; a single page
     * hides both. The title then comes from Adapter, so setupViewPager must already have run.
     */
    private void updateTitle(int position) {
        length = NUM_PAGES - 1;
        if (NUM_PAGES != 1) {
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

    private void loadData() {
        // showloading does nothing once showoffline is true, so a cached list stays on screen
        // during the refresh.
        showloading();
        requestRetroFit();
    }

    private void requestRetroFit() {
        callreq = new SetRequest().get(getActivityContext())
                .set(AppController.getService1(getActivityContext()).getClassListForTeacher())
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject jsonObject) {
                        // A null activity means the fragment is no longer attached, so the reply
                        // is dropped instead of touching its views.
                        if (getActivityContext() != null) {
                            hideloading();
                            filldata(jsonObject.toString());
                        }
                    }

                    @Override
                    public void OnError(String text, String type, int status) {
                        if (getActivityContext() != null) {
                            hideloading();
                            showerror(text);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (callreq != null) {
            callreq.cancel();
        }
    }

    /**
     * Parses a class-list response from the cache or the network. Every success response that
     * parses is written back to the cache.
     */
    private void filldata(String response) {
        try {
            ArrayList<CommonObject> tmp = new ArrayList<>();
            JSONObject res = new JSONObject(response);
            // The type check ignores case; any other type sends the server's message to showerror.
            if (res.getString("type").toLowerCase().equals("success")) {
                hideloading();
                JSONArray jsonArray = res.getJSONArray("response");
                String date = SharedPreferencesHelper.getSharedPreferences(getActivity(), SharedValue.TeacherClassUpdateDate, "");
                // The pager is rebuilt only when the reply's date differs from the stored one or
                // CONTENT is empty; with an equal date and a filled list, only the cache write
                // below runs.
                if (!date.equals(res.getString("date")) || CONTENT.isEmpty()) {
                    String section = "";
                    String sectionid = "";
                    String classid = "";
                    String classname = "";

                    if (response.length() >= 1) {
                        section = jsonArray.getJSONObject(0).getString("section");
                        classname = jsonArray.getJSONObject(0).getString("classname");
                        sectionid = jsonArray.getJSONObject(0).getString("sectionid");
                        classid = jsonArray.getJSONObject(0).getString("classid");
                        // consecutive entries of the same class are merged into one item with joined sections
                        for (int i = 1; i < jsonArray.length(); i++) {
                            jsonArray.getJSONObject(i);
                            // Example: (class 5, A), (class 5, B), (class 6, A) give two items,
                            // class 5 with "A,B" and class 6 with "A". The ids come from the
                            // previous entry (the last item's from the last entry), so a merged
                            // item carries the last sectionid of its run.
                            sectionid = jsonArray.getJSONObject(i - 1).getString("sectionid");
                            classid = jsonArray.getJSONObject(i - 1).getString("classid");

                            if (jsonArray.getJSONObject(i).getString("classid").equals(jsonArray.getJSONObject(i - 1).getString("classid")))
                                section += "," + jsonArray.getJSONObject(i).getString("section");
                            else {
                                tmp.add(new CommonObject(classid, classname, sectionid, section));
                                section = jsonArray.getJSONObject(i).getString("section");
                                classname = jsonArray.getJSONObject(i).getString("classname");
                            }
                        }
                        // The loop adds a run only when the next entry starts a new class, so the
                        // final run is added here, after the loop ends.
                        tmp.add(new CommonObject(jsonArray.getJSONObject(jsonArray.length() - 1).getString("classid"), classname, jsonArray.getJSONObject(jsonArray.length() - 1).getString("sectionid"), section));
                    } else {
                        JSONObject class_obj = jsonArray.getJSONObject(0);
                        tmp.add(new CommonObject(class_obj.getString("classid"), class_obj.getString("classname"), class_obj.getString("sectionid"), class_obj.getString("section")));
                    }

                    // CONTENT is cleared and refilled only after the whole reply has parsed into
                    // tmp, so a JSONException partway through leaves the previous classes in
                    // place.
                    CONTENT.removeAll(CONTENT);
                    CONTENT.addAll(tmp);
                    hideloading();
                    // setupViewPager must come first: it sets NUM_PAGES and creates Adapter, and
                    // updateTitle inside setupIndicator reads both.
                    setupViewPager();
                    setupIndicator();
                    // The date is stored only after a rebuild, and the next reply's date is
                    // compared against it.
                    SharedPreferencesHelper.setSharedPreferences(getActivity(), SharedValue.TeacherClassUpdateDate, res.getString("date"));
                }
                SharedPreferencesHelper.setSharedPreferences(getActivity(), SharedValue.TeacherClassList, response);
                showoffline = true;
            } else
                showerror(res.getString("message"));
        } catch (JSONException e) {
            // Malformed JSON or a missing key lands here and shows the generic server error, which
            // showerror suppresses once showoffline is set.
            e.printStackTrace();
            showerror(getString(R.string.server_error));
        }
    }

    private void setupViewPager() {
        NUM_PAGES = CONTENT.size();
        booking_page = (ViewPager) rootView.findViewById(R.id.booking_viewpager);
        Adapter = new PageAdapter(getChildFragmentManager());
        // Keeps two pages on each side of the current one created, rather than destroyed, while
        // swiping.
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
     * Builds one SubjectListing per entry of CONTENT; getCount returns NUM_PAGES, which
     * setupViewPager sets to CONTENT's size.
     */
    private class PageAdapter extends FragmentStatePagerAdapter {

        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int pos) {
            // The arguments carry the page index and the class and section ids of CONTENT[pos];
            // SubjectListing reads class_id to fetch and cache its subjects.
            fragment = new SubjectListing();
            Bundle bundle = new Bundle();
            bundle.putInt("title", pos);
            bundle.putString("class_id", CONTENT.get(pos).getId());
            bundle.putString("section_id", CONTENT.get(pos).getSection_id());
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(final int position) {
            // The modulo keeps the index inside the list: with three classes, position 4 maps to
            // index 1.
            return CONTENT.get(position % CONTENT.size()).getName();
        }

        @Override
        public int getCount() {
            return NUM_PAGES;
        }
    }

    void showloading() {
        // Ignored once a success reply has been shown, so a refresh does not blank the current
        // pages.
        if (!showoffline) {
            book_display.setVisibility(View.GONE);
            error_msg.setVisibility(View.GONE);
            loading_spinner.setVisibility(View.VISIBLE);
        }
    }

    void hideloading() {
        book_display.setVisibility(View.VISIBLE);
        error_msg.setVisibility(View.GONE);
        loading_spinner.setVisibility(View.GONE);
    }

    void showerror(String message) {
        if (!showoffline) {
            book_display.setVisibility(View.GONE);
            error_msg.setText(message);
            error_msg.setVisibility(View.VISIBLE);
            loading_spinner.setVisibility(View.GONE);
        }
    }

}
