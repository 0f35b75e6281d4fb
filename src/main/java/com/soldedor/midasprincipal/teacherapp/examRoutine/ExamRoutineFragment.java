/*
 * Shows one page per teacher class in a ViewPager, each page being an ExamListingFragment for that
 * class and section, with arrow buttons and a title naming the current class. On creation it seeds
 * a single placeholder page and sets up the pager and arrows. It then renders any cached
 * class-list JSON from shared preferences and requests a fresh list from the server. filldata
 * parses either source, refills the static CONTENT list, updates NUM_PAGES and refreshes the
 * adapter. Once data has been shown, the showoffline flag stops later loading or error states from
 * hiding it. onResume reloads when the stored exam name has changed, and the filter activity's
 * result jumps the pager to the chosen class.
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
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.teacherapp.CommonObject;
import com.soldedor.midasprincipal.teacherapp.classSearch.ClassSearchActivity;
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

public class ExamRoutineFragment extends BaseFragment {

    // Views are bound by ExamRoutineFragment$$ViewBinder
    TextView exam;
    TextView page_title;
    ImageView right;
    ImageView left;
    ViewPager booking_page;
    RelativeLayout book_display;
    ErrorView error_msg;
    ProgressBar loading_spinner;

    /**
     * Holds the most recent page created by getItem; each new page overwrites it.
     */
    Fragment fragment = null;
    PageAdapter Adapter;
    /**
     * The adapter's getCount returns this value, so it must be set to CONTENT.size() before any
     * notifyDataSetChanged call.
     */
    private int NUM_PAGES = 0 ;

    /**
     * Static, so it is shared by every instance; activityCreated replaces it with a new list.
     */
    public static ArrayList<CommonObject> CONTENT;

    int length;
    /**
     * The exam name in use at the last load; onResume compares it with the stored name to decide
     * whether to reload.
     */
    String ternimal = "";
    Call<JsonObject> call;
    SetRequest callreq;

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public int myLayout() {
        return R.layout.fragment_examroutine;
    }

    @Override
    public void activityCreated() {
        // A single empty entry means setupViewPager counts one page, so the pager and title are
        // valid before any data arrives.
        CONTENT = new ArrayList<>();
        CONTENT.add(new CommonObject());
        exam.setText(getPref(SharedValue.TeacherExamName));
        // setupViewPager must run before setupIndicator, because updateTitle(0) reads from
        // Adapter.
        setupViewPager();
        setupIndicator();

        offlinedata = SharedPreferencesHelper.getSharedPreferences(getActivityContext(), SharedValue.TeacherClassList, "");

        // The cache is written only by filldata after a successful parse; the empty default means
        // nothing has been cached yet.
        if (!offlinedata.equals("")){
            filldata(offlinedata);
        }

        // If the cache was rendered, showoffline is already true, so showloading leaves the cached
        // pages visible while the request runs.
        loadData();
        ternimal = getPref(SharedValue.TeacherExamName);
    }

    public void exam(){
        startActivity(new Intent(getActivityContext(),SearchTerminalActivity.class).putExtra("from","examroutine"));
    }

    private void setupIndicator(){
        int color = ContextCompat.getColor(getActivityContext(), R.color.colorPrimaryDark);
        right.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        left.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        page_title.setTypeface(TypefaceHelper.getBold(getActivityContext()));

        updateTitle(0);

        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ViewPager clamps out-of-range items, so tapping past the last page has no
                // effect.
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

    /**
     * With NUM_PAGES 3, position 0 hides only the left arrow, position 2 hides only the right, and
     * position 1 shows both; with one page both are hidden. With zero pages, length is -1, so
     * position 0 shows the right arrow and the title is "".
     */
    private void updateTitle(int position){
        length = NUM_PAGES - 1;

        if (NUM_PAGES != 1){
            if (position == 0)  {
                // first page
                right.setVisibility(View.VISIBLE);
                left.setVisibility(View.INVISIBLE);
            }
            else if (position == length) {
                // last page
                left.setVisibility(View.VISIBLE);
                right.setVisibility(View.INVISIBLE);
            }
            else {
                // in middle
                left.setVisibility(View.VISIBLE);
                right.setVisibility(View.VISIBLE);
            }
        }else {
            left.setVisibility(View.INVISIBLE);
            right.setVisibility(View.INVISIBLE);
        }

        page_title.setText(Adapter.getPageTitle(position));
    }

    private void setupViewPager(){
        NUM_PAGES = CONTENT.size();
        Adapter = new PageAdapter(getChildFragmentManager());
        // Keeps two pages on each side alive, so adjacent listings are not rebuilt on every swipe.
        booking_page.setOffscreenPageLimit(2);
        booking_page.setAdapter(Adapter);
        booking_page.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                updateTitle(position);
            }
        });
    }

    /**
     * Set to true once filldata has parsed a success response; nothing here sets it back to false.
     */
    Boolean showoffline = false;

    /**
     * Does nothing once data has been shown, so a reload never blanks the existing pages.
     */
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

    void showerror(String errormsg) {
        if (!showoffline) {
            book_display.setVisibility(View.GONE);
            booking_page.setVisibility(View.GONE);

            error_msg.setError(errormsg);
            error_msg.setVisibility(View.VISIBLE);
            loading_spinner.setVisibility(View.GONE);
        }
    }

    String offlinedata;


    private void loadData(){
        showloading();
        requestRetroFit();
    }

    private void requestRetroFit(){

        callreq = new SetRequest().get(getActivityContext())
                .set(AppController.getService1(getActivityContext()).getClassListForTeacher())
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject response) {
                        // The response can arrive after the fragment has detached; getActivity
                        // then returns null, so the callback returns before touching any views.
                        if (getActivityContext() == null)
                            return;

                        hideloading();
                        filldata(response.toString());

                    }

                    @Override
                    public void OnError(String title, String error_type, int errorCode) {
                        if (getActivityContext()==null)
                            return;
                        // When showoffline is true, showerror does nothing, so a failed refresh
                        // leaves the cached pages on screen; the error type is still set on the
                        // view.
                        hideloading();
                        error_msg.setType(error_type);
                        showerror(getString(R.string.server_error));

                    }
                });
    }

    /**
     * Expects a JSON object with "type" and, on success, a "response" array whose items have
     * classid, classname, section and sectionid. For classname "5" and section "A" the title is "5
     * (A) ". A section holding the text "null" gives just "5".
     */
    private void filldata(String result){
        try {
            ArrayList<CommonObject> Content1 = new ArrayList<>();
            JSONObject res = new JSONObject(result);
            if (res.getString("type").toLowerCase().equals("success"))
            {

                JSONArray array = res.getJSONArray("response");
                hideloading();
                showoffline = true;

                for (int i = 0 ; i<array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    String name = object.getString("classname") + " (" + object.getString("section") + ") ";
                    if (object.getString("section").equals(null) || object.getString("section").toLowerCase().equals("null")){
                        name = object.getString("classname");
                    }

                    Content1.add(new CommonObject(object.getString("classid"), name, object.getString("sectionid"), object.getString("section")));
                }
                // Only a success that parsed replaces the cache.
                SharedPreferencesHelper.setSharedPreferences(getActivityContext(), SharedValue.TeacherClassList, result);


                // The list is cleared and refilled in place, so the adapter keeps reading the same
                // object.
                CONTENT.removeAll(CONTENT);
                CONTENT.addAll(Content1);

                    hideloading();

                // NUM_PAGES is updated before the notify call because getCount returns it.
                // updateTitle(0) resets the arrows and title to the first page.
                NUM_PAGES = CONTENT.size();
                Adapter.notifyDataSetChanged();
                updateTitle(0);
            }else {
                // The server answered but not with success, so its message is shown (only if
                // nothing has been shown yet).
                error_msg.setType("S");
                showerror(res.getString("message"));
            }

        }catch (JSONException e){
            // Content1 is local, so a parse failure before the swap leaves CONTENT, the cache and
            // the views unchanged.
            e.printStackTrace();
        }
    }


    public void startFrom(int position) {
        // Scrolls smoothly to the page; ViewPager clamps positions that are out of range.
        booking_page.setCurrentItem(position, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        setPref(SharedValue.TeacherRoutineCount, "0");
        // exam() opens SearchTerminalActivity, which may change the stored exam name; on return
        // the label and class list are refreshed.
        if (!ternimal.equals(getPref(SharedValue.TeacherExamName))){
            exam.setText(getPref(SharedValue.TeacherExamName));
            loadData();
            ternimal = getPref(SharedValue.TeacherExamName);
        }
    }

    public void openFilter() {
        // Request code 100 is the one onActivityResult checks before reading the chosen position.
        startActivityForResult(new Intent(getActivityContext(), ClassSearchActivity.class).putExtra("activityresult", "examroutine"), 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 100){
            // With no "pos" extra the pager goes to the first page.
            int pos = data.getIntExtra("pos", 0);
            startFrom(pos);
        }
    }

    private class PageAdapter  extends FragmentStatePagerAdapter {

        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {

            // Each page gets its index as "title" plus the class and section ids of its CONTENT
            // entry.
            fragment = new ExamListingFragment();
            Bundle b = new Bundle();
            b.putInt("title", i);
            b.putString("class_id", CONTENT.get(i).getId());
            b.putString("section_id", CONTENT.get(i).getSection_id());
            fragment.setArguments(b);

            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (CONTENT.isEmpty())
                return "";
            // The modulo keeps the lookup in range; for example, with 3 entries position 4 maps to
            // entry 1.
            return CONTENT.get(position % CONTENT.size()).getName();
        }

        @Override
        public int getCount() {
            return NUM_PAGES;
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes notifyDataSetChanged rebuild every page, so existing
            // pages pick up new class ids after a reload.
            return POSITION_NONE;
        }

    }
}
