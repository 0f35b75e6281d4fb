/*
 * Pages through a student's homework by date, showing one HomeworkStatus page per fetched date in
 * a ViewPager, with a title and arrows kept in step. activityCreated seeds CONTENT with one blank
 * date so the pager and title have a page. It builds the pager before the arrows, because
 * updateTitle reads from the adapter, and then requests the dates. On success filldata replaces
 * CONTENT, updates NUM_PAGES and refreshes the adapter. Loading and error states switch between
 * the content, error and spinner views.
 */
package com.soldedor.midasprincipal.teacherapp.studentprofile.homework;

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
import com.soldedor.midasprincipal.homework.DateObject;
import com.soldedor.midasprincipal.teacherapp.studentprofile.StudentProfileActivity;
import com.soldedor.midasprincipal.util.TypefaceHelper;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import retrofit2.Call;

public class StudentHomework extends BaseFragment {
    /**
     * Static, so every instance shares it, and each activityCreated replaces it. The adapter and
     * page titles read dates from it by position.
     */
    public static ArrayList<DateObject> CONTENT;

    /**
     * Reported by getCount, and set to CONTENT's size after each change to that list.
     */
    private int NUM_PAGES = 0;
    Fragment fragment = null;
    PageAdapter Adapter;
    SetRequest callreq;
    Call<JsonObject> call;
    int length;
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
    @BindView(R.id.error_msg)
    TextView error_msg;
    @BindView(R.id.loading_spinner)
    ProgressBar loading_spinner;


    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public void activityCreated() {
        CONTENT = new ArrayList<>();
        CONTENT.add(new DateObject());
        setupViewPager();
        setupIndicator();
        loadData();
    }

    private void setupIndicator() {
        right.setColorFilter(ContextCompat.getColor(getActivityContext(), R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
        left.setColorFilter(ContextCompat.getColor(getActivityContext(), R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
        page_title.setTypeface(TypefaceHelper.getBold(getActivityContext()));
        updateTitle(0);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    private void updateTitle(int currentPosition) {
        // Position 0 shows only the right arrow, the last position only the left, and anything
        // between shows both. With 5 pages length is 4, so position 2 shows both and position 4
        // shows only the left.
        length=NUM_PAGES-1;
        if (currentPosition == 0) {
            right.setVisibility(View.VISIBLE);
            left.setVisibility(View.INVISIBLE);
        } else if ((currentPosition ==length) || ((currentPosition - length ) == 0)) {
            left.setVisibility(View.VISIBLE);
            right.setVisibility(View.INVISIBLE);
        } else {
            left.setVisibility(View.VISIBLE);
            right.setVisibility(View.VISIBLE);
        }
        page_title.setText(Adapter.getPageTitle(currentPosition));
    }

    private void loadData() {
        callreq = new SetRequest().get(getActivityContext())
                .set(AppController.getService1(getActivityContext()).getDateList("true"))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject result) {
                        // The result is dropped when the fragment has left its activity, since
                        // filldata touches views.
                        if (getActivityContext() != null)
                            filldata(result.toString());
                    }

                    @Override
                    public void OnError(String message, String type, int code) {
                        if (getActivityContext() != null) {
                            // Only errors with code 1 are shown. Other failures leave the screen as
                            // it is.
                            if(code==1 )
                                showerror(message);
                        }

                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (callreq != null) {
            callreq.cancel();
        }
    }

    private void filldata(String result) {
        try {
            // Dates are parsed into a separate list first, so a missing key in any entry throws
            // before CONTENT is touched and the pager keeps its current pages.
            ArrayList<DateObject> m = new ArrayList<>();
            JSONObject response = new JSONObject(result);
            if (response.getString("type").toLowerCase().equals("success")) {
                JSONArray array = response.getJSONArray("response");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject temp = array.getJSONObject(i);
                    DateObject p = new DateObject(
                            temp.getString("addate"),
                            temp.getString("bsdate"),
                            temp.getString("weekday")
                    );
                    m.add(p);
                }
                // Empties CONTENT, including the blank seed date, before the loaded dates go in.
                CONTENT.removeAll(CONTENT);
                CONTENT.addAll(m);
                // Reversed so the pager's last page holds the server's first date: a response of
                // A, B, C becomes C, B, A, and the pager opens on index 2, which is A.
                Collections.reverse(CONTENT);
                hideloading();
                // NUM_PAGES must match CONTENT before notifyDataSetChanged, because the pager
                // reads getCount during that refresh.
                NUM_PAGES = CONTENT.size();
                Adapter.notifyDataSetChanged();
                // An empty date list stops here, leaving no pages and the title as it was.
                if (CONTENT.isEmpty()) return;
                updateTitle(CONTENT.size() - 1);
                booking_page.setCurrentItem(CONTENT.size() - 1, true);
            } else {
                showerror(response.getString("message"));
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void setupViewPager() {
        NUM_PAGES = CONTENT.size();
        Adapter = new PageAdapter(getChildFragmentManager());
        // Keeps two pages alive on each side of the current one, so up to five HomeworkStatus
        // pages can exist at once.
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
     * Builds a fresh HomeworkStatus for each position. FragmentStatePagerAdapter drops pages
     * outside the offscreen limit, so getItem can run again for the same position.
     */
    private class PageAdapter extends FragmentStatePagerAdapter {
        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            fragment = new HomeworkStatus();
            Bundle b = new Bundle();
            // HomeworkStatus reads datead and student_id from this bundle. The student id is taken
            // from StudentProfileActivity at the moment each page is created.
            b.putInt("title", position);
            b.putString("datead", CONTENT.get(position).getAddate());
            b.putString("datebs", CONTENT.get(position).getBsdate());
            b.putString("student_id",StudentProfileActivity.student_id);
            fragment.setArguments(b);
            return fragment;

        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The index is taken modulo the list size, so a position past the end wraps round:
            // with 3 dates, position 4 gives the title of index 1.
            return CONTENT.get(position % CONTENT.size()).getAddate() + " [" + CONTENT.get(position % CONTENT.size()).getBsdate() + "] " + CONTENT.get(position % CONTENT.size()).getWeekday();
        }

        @Override
        public int getCount() {
            return NUM_PAGES;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged discard and rebuild every existing page, so
            // pages made for the blank seed date are replaced by pages for the loaded dates.
            return POSITION_NONE;
        }
    }

    private void requestRetroFit() {

    }

    @Override
    public int myLayout() {
        return R.layout.fragment_subject;
    }


    /**
     * Each of these three methods leaves exactly one of the content, error and spinner views
     * visible.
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

    void showerror(String error) {
        book_display.setVisibility(View.GONE);
        error_msg.setText(error);
        error_msg.setVisibility(View.VISIBLE);
        loading_spinner.setVisibility(View.GONE);
    }
}
