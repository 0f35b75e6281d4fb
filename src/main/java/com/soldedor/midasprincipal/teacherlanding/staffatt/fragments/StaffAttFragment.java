/*
 * Shows staff attendance for one day, optionally filtered to present, absent or all staff. The
 * chosen day is held in the static date_filter and the filter in current_filter. Both are sent
 * with each request, and every change to either one calls requestData, which replaces the contents
 * of the mlist it shares with StaffAdapter. The user can step the day back or forward with arrows
 * or pick it from a date picker, and the label shows the day together with its Nepali conversion.
 * The forward arrow is hidden while the selected day is today.
 */
package com.soldedor.midasprincipal.teacherlanding.staffatt.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cocosw.bottomsheet.BottomSheet;
import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.teacherlanding.staffatt.StaffAdapter;
import com.soldedor.midasprincipal.teacherlanding.staffatt.StaffAttObj;
import com.soldedor.midasprincipal.util.DateManager;
import com.soldedor.midasprincipal.util.Retrofit.ResponseArray;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.datepicker.CustomDatePicker;
import com.soldedor.midasprincipal.util.datepicker.OnDateSelect;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.ResponseClass;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;

public class StaffAttFragment extends BaseFragment {
    public class OZResponse extends ResponseArray<StaffAttObj> {

    }

    /**
     * Because the field is static, every instance shares the selected day and the value outlives
     * the fragment; setupViews resets it to today whenever views are set up.
     */
    public static String date_filter;
    ArrayList<StaffAttObj> mlist = new ArrayList<>();
    @BindView(R.id.date_decrease)
    ImageView date_decrease;
    @BindView(R.id.date_increase)
    ImageView date_increase;
    @BindView(R.id.filtercnt)
    RelativeLayout filtercnt;
    @BindView(R.id.period_selector)
    TextView tv_period;
    @BindView(R.id.mlistView)
    RecyclerView mlistView;
    @BindView(R.id.error_msg)
    ErrorView error_msg;
    @BindView(R.id.reload)
    SwipeRefreshLayout reload;
    @BindView(R.id.pd)
    ProgressBar pd;
    StaffAdapter mAdapter;
    /**
     * The value is null until the user picks a filter from the bottom sheet, and it is sent to the
     * server unchanged.
     */
    String current_filter;

    @Override
    public int myLayout() {
        return R.layout.fragment_staffatt;
    }

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public void activityCreated() {
        setupViews();
        requestData();
        reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refreshing is set explicitly so that requestData sees isRefreshing as true and
                // skips the separate progress bar.
                reload.setRefreshing(true);
                requestData();
            }
        });

    }

    private void requestData() {
        if (!reload.isRefreshing()) {
            pd.setVisibility(View.VISIBLE);
        }
        error_msg.setVisibility(View.GONE);
        mlistView.setVisibility(View.GONE);
        // date_filter and current_filter are read when the request starts, so the request uses
        // whatever they hold at that moment.
        new SetRequest().get(getActivityContext()).set(AppController.get(getActivityContext()).getService1().getStaffAttendance(date_filter, current_filter)).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject object) {
                // The result is ignored once the fragment has no activity, because the Gson
                // instance is obtained through the activity.
                if (getActivityContext() == null) return;
                reload.setRefreshing(false);
                pd.setVisibility(View.GONE);
                mlistView.setVisibility(View.VISIBLE);
                mlist.clear();
                ResponseClass.StaffAttendanceResponse response = AppController.get(getActivityContext()).
                        getGson().fromJson(object, ResponseClass.StaffAttendanceResponse.class);
                mlist.addAll(response.getResponse());
                // When the day has no records, the list is swapped for a "No Data" message instead
                // of being shown empty.
                if(mlist.size()==0){
                    error_msg.setError("No Data");
                    error_msg.setVisibility(View.VISIBLE);
                    mlistView.setVisibility(View.GONE);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void OnError(String msg, String type, int code) {
                reload.setRefreshing(false);
                pd.setVisibility(View.GONE);
                error_msg.setVisibility(View.VISIBLE);
                error_msg.setError(msg);
                error_msg.setType(type);


            }
        });

    }

    private void setupViews() {
        LinearLayoutManager mlayout = new LinearLayoutManager(getActivityContext());
        mlistView.setLayoutManager(mlayout);
        mAdapter = new StaffAdapter(mlist, getActivityContext());
        mlistView.setAdapter(mAdapter);
        // Setting the date to today before dateDateIncreaseCondition runs means the first screen
        // hides the forward arrow.
        date_filter = CustomDatePicker.getTodayDate();
        dateDateIncreaseCondition();
    }

    @OnClick(R.id.filtercnt)
    public void openDatePicker() {
        new CustomDatePicker(getFragmentManager(), getActivityContext(), "day", null, "ad", new OnDateSelect() {
            @Override
            public void onSelect(String date, String reserved) {
                date_filter = date;

                requestData();
                // If the Nepali conversion throws, the label falls back to showing only the picked
                // date.
                try {
                    tv_period.setText(date_filter + " / " + DateManager.convertToNepaliDate(date_filter));
                } catch (Exception e) {
                    tv_period.setText(date);
                }
                dateDateIncreaseCondition();
            }
        }).show();
    }

    public void showApFilter() {
        new BottomSheet.Builder(getActivityContext()).title("Filter staff by").sheet(R.menu.ap_filter_menu).listener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the menu item id from ap_filter_menu; any other id is ignored and
                // starts no request.
                switch (which) {
                    case R.id.ap_absent:
                        current_filter = "absent";
                        requestData();
                        break;
                    case R.id.ap_all:
                        current_filter = "all";
                        requestData();
                        break;
                    case R.id.ap_present:
                        current_filter = "present";
                        requestData();
                        break;
                    default:
                }
            }
        }).show();

    }

    @OnClick(R.id.date_decrease)
    public void decreaseDate() {
        // Each arrow moves date_filter by one day through DateManager, updates the label as "date
        // / Nepali date", reloads the data and then checks again whether the forward arrow should
        // show.
        date_filter = DateManager.yesterdayDate(date_filter);
        tv_period.setText(date_filter + " / " + DateManager.convertToNepaliDate(date_filter));
        requestData();
        dateDateIncreaseCondition();
    }

    @OnClick(R.id.date_increase)
    public void increaseDate() {
        date_filter = DateManager.tomorrowDate(date_filter);
        tv_period.setText(date_filter + " / " + DateManager.convertToNepaliDate(date_filter));
        requestData();
        dateDateIncreaseCondition();
    }

    public void dateDateIncreaseCondition() {
        // The comparison is on strings, so date_filter must use the same format as getTodayDate.
        // The forward arrow shows for any other day, past or future.
        if (date_filter.equals(CustomDatePicker.getTodayDate())) {
            date_increase.setVisibility(View.GONE);
        } else {
            date_increase.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_filter, menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_filter) {
            // The filter item opens the bottom sheet, and every item still goes on to the
            // superclass handling.
            showApFilter();
        }
        return super.onOptionsItemSelected(item);
    }
}
