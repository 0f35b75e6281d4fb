/*
 * Shows the teacher's classes as swipeable pages, each a StudentListing built from a class id and
 * section id. Arrow buttons, a page title and a class code label follow the current page. On
 * creation it first parses the class list cached in preferences, then requests a fresh one.
 * filldata handles either source: it rebuilds the shared static CONTENT list and the pager when
 * the list date differs from the stored one or CONTENT is empty, then caches the JSON. Once data
 * is shown, the showoffline flag keeps later loading or error states from hiding it, and
 * management users can request a code for a class without one through a days dialog.
 */
package com.soldedor.midasprincipal.teacherapp.studentteacher.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.teacherapp.CommonObject;
import com.soldedor.midasprincipal.teacherapp.studentteacher.fragment.student.StudentListing;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;
import com.soldedor.midasprincipal.util.SharedValue;
import com.soldedor.midasprincipal.util.TypefaceHelper;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.ResponseClass;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class StudentFragment extends BaseFragment {
    PageAdapter Adapter;
    /**
     * Static list of class entries that PageAdapter reads by position. activityCreated replaces it
     * with a new empty list.
     */
    public static ArrayList<CommonObject> CONTENT;
    int length;
    /**
     * Page count captured from CONTENT in setupViewPager. getCount and updateTitle use it, so it
     * changes only when the pager is rebuilt.
     */
    private int NUM_PAGES = 0;
    Fragment fragment = null;
    LinearLayout book_display;
    TextView error_msg;
    ProgressBar loading_spinner;
    TextView classcode;
    EditText days;
    Call<JsonObject> call;
    /**
     * Holds the latest request from either requestRetroFit or requestCode, which onStop cancels.
     */
    SetRequest callreq;
    String offlinedata;
    /**
     * Becomes true once filldata accepts a success reply. From then on showloading and showerror
     * leave the views alone.
     */
    Boolean showoffline = false;

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    TextView page_title;
    ImageView right;
    ImageView left;
    ViewPager booking_page;

    @Override
    public void activityCreated() {
        // A fresh list each time means the first filldata call after creation rebuilds the pager
        // even when the stored date matches.
        CONTENT = new ArrayList();
        classcode.setVisibility(View.VISIBLE);
        offlinedata = getPref(SharedValue.TeacherClassList);
        // Cached data is parsed first so pages can appear before the network reply arrives.
        if(!offlinedata.equals("")){
            filldata(offlinedata);
        }

        loadData();
    }

    public void classcode() {
        // Only a management user ("y", any case) on a page whose class code reads "null" gets the
        // request dialog. Otherwise the tap does nothing.
        if(getPref(SharedValue.TeacherIsManagement).toLowerCase().equals("y")){
            if(Adapter.getClassCode(booking_page.getCurrentItem()).toString().trim().toLowerCase().equals("null")) {
                ShowDailog();
            }
        }
    }

    private void requestCode(String days) {
         // Sends the current page's class id and section id, plus the entered days, to
         // addClassCode.
         callreq = new SetRequest().get(getActivityContext()).pdialog().set(AppController
                .getService1(getActivityContext()).addClassCode(Adapter.getClassId
                        (booking_page.getCurrentItem()),Adapter.getSectionId
                        (booking_page.getCurrentItem()),days)).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject result) {
                // A null activity means the fragment is no longer attached, so the reply is
                // ignored.
                if (getActivityContext() != null) {
                    ResponseClass.StringResponse res = AppController.get(getActivity())
                            .getGson().fromJson(result.toString(),
                                    ResponseClass.StringResponse.class);
                    // The code in the reply is stored on the current page's CONTENT entry, and the
                    // label is refreshed from it.
                    Adapter.setClassCode(booking_page.getCurrentItem(),res.getResponse());
                    setClassCode(booking_page.getCurrentItem());
                    Toast.makeText(getActivity(),res.getMessage(),Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void OnError(String message, String key,int responseCode) {
                if (getActivityContext() != null) {
                    Toast.makeText(getActivity(),message,Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void setupIndicator() {
        right.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
        left.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
        page_title.setTypeface(TypefaceHelper.getBold(getActivityContext()));
        updateTitle(0);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ViewPager clamps the index, so pressing past the last or first page stays put.
                // updateTitle also hides the arrow at each end.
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
        // Example with NUM_PAGES 3: position 0 shows only the right arrow, position 2 shows only
        // the left, and position 1 shows both. With one page or none, both are hidden at position
        // 0.
        length = NUM_PAGES - 1;
        if (position == 0) {
            right.setVisibility(NUM_PAGES > 1 ? View.VISIBLE : View.INVISIBLE);
            left.setVisibility(View.INVISIBLE);
        } else if (position == length || position - length == 0) {
            left.setVisibility(View.VISIBLE);
            right.setVisibility(View.INVISIBLE);
        } else {
            left.setVisibility(View.VISIBLE);
            right.setVisibility(View.VISIBLE);
        }
        // With no class there is no page to title.
        if (NUM_PAGES == 0)
            return;
        page_title.setText(Adapter.getPageTitle(position));
        setClassCode(position);
    }

    public void setClassCode(int position){
        // A code whose text is "null" (trimmed, any case) shows as N/A. Otherwise the trimmed code
        // is shown, so " AB12 " gives "Class Code:AB12".
        if (Adapter.getClassCode(position).toString().trim().toLowerCase().equals("null")) {
            classcode.setText("Class Code:N/A");
        } else {
            classcode.setText("Class Code:" + Adapter.getClassCode(position)
                    .toString().trim());
        }
    }

    public void ShowDailog() {

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_classcode);
        days = (EditText)dialog.findViewById(R.id.days);

        // if button is clicked, close the custom dialog
        Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Empty input keeps the dialog open and shows a toast. Any non-empty text is sent
                // as is and closes the dialog.
                if (days.getText().toString().length() > 0){
                    requestCode(days.getText().toString());
                    dialog.dismiss();
                }else{
                    Toast.makeText(getActivity(),"Invalid Days.",Toast.LENGTH_SHORT).show();

                }
            }
        });

        dialog.show();
    }

    private void loadData() {
        // Changes nothing on screen when cached data is already shown, because showloading checks
        // showoffline.
        showloading();

        requestRetroFit();
    }

    private void requestRetroFit() {

        callreq = new SetRequest().get(getActivityContext()).set(AppController
                .getService1(getActivityContext()).getClassListForTeacher()).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject result) {
                if (getActivityContext() != null) {

                    filldata(result.toString());
                }
            }

            @Override
            public void OnError(String message, String key, int responseCode) {
                if (getActivityContext() != null) {
                    hideloading();
                    // Status 500 or 0 shows the generic tap-to-reload text instead of the server
                    // message. Either way, showerror does nothing once data has been shown.
                    if (responseCode == 500 || responseCode==0) {
                        showerror(getString(R.string.tap_to_reload));
                    } else {
                        showerror(message);
                    }

                }
            }

        });
    }

    @Override
    public int myLayout() {
        return R.layout.fragment_classcode_slide;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Both requests share callreq, so only the most recent one is cancelled.
        if (callreq != null) {
            callreq.cancel();
        }
    }


    private void filldata(String offlinedata) {
        try {
            CommonObject commonObject;
            ArrayList<CommonObject> arrayList = new ArrayList<>();
            JSONObject jsonObject = new JSONObject(offlinedata);
            // Expects an object with "type". On "success" it also needs "response" and "date";
            // otherwise "message" is shown.
            if (jsonObject.getString("type").toLowerCase().equals("success")) {
                JSONArray jarray = jsonObject.getJSONArray("response");
                hideloading();
                showoffline=true;
                // Rebuilds only when the reply's date differs from the stored one or nothing is
                // loaded yet. A list with the same date is therefore not turned into new pages
                // again.
                if(!SharedPreferencesHelper.getSharedPreferences(getActivity(),SharedValue.TeacherClassUpdateDate,"").equals(jsonObject.getString("date"))||CONTENT.isEmpty()) {
                    for (int i = 0; i < jarray.length(); i++) {
                        JSONObject object = jarray.getJSONObject(i);
                        // Example: classname "5" and section "A" give "5 (A) ". A section whose
                        // text is "null" leaves just the class name.
                        String title = object.getString("classname") + " (" + object.getString("section") + ") ";
                        if (object.getString("section").equals(null) || object.getString("section").toLowerCase().equals("null")) {
                            title = object.getString("classname");
                        }
                        commonObject = new CommonObject(object.getString("classid"), title, object.getString("sectionid"),object.getString("section"));
                        // A missing "classcode" key throws here and is ignored, so this entry
                        // keeps whatever code CommonObject starts with.
                        try {
                            commonObject.setClasscode(object.getString("classcode"));
                        }
                        catch (Exception e){}

                        arrayList.add(commonObject);
                    }

                    // Empties the shared list in place and refills it, then rebuilds the adapter
                    // and indicator from the new contents.
                    CONTENT.removeAll(CONTENT);
                    CONTENT.addAll(arrayList);
                    hideloading();
                    setupViewPager();
                    setupIndicator();
                    // The date is stored only after a rebuild, and it is what the next call
                    // compares against.
                    SharedPreferencesHelper.setSharedPreferences(getActivity(),SharedValue.TeacherClassUpdateDate,jsonObject.getString("date"));
                }
                // Only a success that parsed replaces the cache.
                SharedPreferencesHelper.setSharedPreferences(getActivity(),SharedValue.TeacherClassList,offlinedata);

            } else {
                showerror(jsonObject.getString("message"));
            }

        } catch (JSONException e) {
            // Malformed JSON or a missing required key ends parsing here with only a stack trace.
            // The cache is not written and CONTENT keeps its earlier entries.
            e.printStackTrace();
        }
    }

    private void setupViewPager() {
        NUM_PAGES = CONTENT.size();
        // A new adapter on each rebuild makes the pager drop its old pages and ask for the new
        // ones.
        Adapter = new PageAdapter(getChildFragmentManager());
        booking_page.setOffscreenPageLimit(2);
        booking_page.setAdapter(Adapter);
        booking_page.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the arrows, title and class code label in step with swipes.
                updateTitle(position);

            }
        });
    }


    void showloading() {
        if(!showoffline) {
            book_display.setVisibility(View.GONE);
            error_msg.setVisibility(View.GONE);
            loading_spinner.setVisibility(View.VISIBLE);
        }

    }

    void hideloading() {
        // Does not check showoffline, so content always becomes visible and loading and error are
        // hidden.
        book_display.setVisibility(View.VISIBLE);
        error_msg.setVisibility(View.GONE);
        loading_spinner.setVisibility(View.GONE);

    }

    void showerror(String message) {
        if(!showoffline) {
        book_display.setVisibility(View.GONE);
        error_msg.setText(message);
        error_msg.setVisibility(View.VISIBLE);
        loading_spinner.setVisibility(View.GONE);
    }
    }

    private class PageAdapter extends FragmentStatePagerAdapter {
        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets a new StudentListing, with its position and the entry's class and
            // section ids as arguments.
            fragment = new StudentListing();
            Bundle bundle = new Bundle();
            bundle.putInt("title", position);
            bundle.putString("class_id",CONTENT.get(position).getId());
            bundle.putString("section_id",CONTENT.get(position).getSection_id());
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            // The modulo keeps the index inside CONTENT. For example, size 3 and position 4 read
            // entry 1.
            return CONTENT.get(position % CONTENT.size()).getName();
        }

        public CharSequence getClassCode(int position) {
            return CONTENT.get(position % CONTENT.size()).getClasscode();
        }

        public void setClassCode(int position,String code) {
            CONTENT.get(position % CONTENT.size()).setClasscode(code);
        }

        public String getClassId(int position) {
            return  CONTENT.get(position % CONTENT.size()).getId();
        }

        public String getSectionId(int position){
            return CONTENT.get(position % CONTENT.size()).getSection_id();
        }

        @Override
        public int getCount() {
            // Uses the snapshot rather than CONTENT.size(), so the count matches what the adapter
            // was built with.
            return NUM_PAGES;
        }
    }


}
