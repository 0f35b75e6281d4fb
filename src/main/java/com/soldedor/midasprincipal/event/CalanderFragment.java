/*
 * Shows a month calendar with a list of that month's events below it, reading events from the
 * local store and refreshing them from the server. On creation it builds the list and adapter,
 * sets up the calendar and starts a network load; a successful load saves the returned events
 * locally and then runs the same month refresh again. Each refresh is filterData for the shown
 * year and month, which refills the list behind the adapter, followed by addNewEvents, which marks
 * those events on the calendar. Start-up and month scrolls also mark Saturdays with the holiday
 * colour.
 */
package com.soldedor.midasprincipal.event;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.PorterDuff;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.CalendarDayEvent;
import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.sugarrecord.CalendarEventObject;
import com.soldedor.midasprincipal.util.Retrofit.ResponseArray;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.customView.SnackBar;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;

public class CalanderFragment extends BaseFragment {

    @BindView(R.id.compactcalendar_view)
    CompactCalendarView compactCalendarView;
    @BindView(R.id.month)
    TextView month;
    @BindView(R.id.attListView)
    RecyclerView mListView;
    /**
     * Shared with the adapter by reference; filterData clears and refills it in place so the
     * adapter sees new rows without being replaced.
     */
    ArrayList<CalendarEventObject> mlist = null;
    CalanderEventAdapter mAdapter;
    @BindView(R.id.error_msg)
    ErrorView error_msg;
    @BindView(R.id.left_cal)
    ImageView left_cal;
    @BindView(R.id.right_cal)
    ImageView right_cal;

    @BindView(R.id.dummy)
    TextView dummy;
    ProgressDialog pDialog;

    Call<JsonObject> call;

    private SimpleDateFormat dateFormatForMonth = new SimpleDateFormat("MMMM - yyyy", Locale.getDefault());
    /**
     * Reused by every addEvents call, which overwrites its fields, so it holds no lasting state
     * between calls.
     */
    private Calendar currentCalender = Calendar.getInstance(Locale.getDefault());

public class EventResponse extends ResponseArray<CalendarEventObject> {

}
    @Override
    public void activityCreated() {
        mlist = new ArrayList<>();
        pDialog = new ProgressDialog(getActivityContext());
        left_cal.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
        right_cal.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
        mListView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        // The adapter must exist before calendarInitialize, because filterData calls
        // notifyDataSetChanged on it.
        mAdapter = new CalanderEventAdapter(mlist);
        mListView.setAdapter(mAdapter);
        calendarInitialize();
        loadData();

    }

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @OnClick(R.id.left_cal)
    public void goleft(){
        compactCalendarView.showPreviousMonth();
    }

    @OnClick(R.id.right_cal)
    public void goRight(){
        compactCalendarView.showNextMonth();
    }

    private void calendarInitialize() {
        compactCalendarView.drawSmallIndicatorForEvents(false);
        compactCalendarView.setUseThreeLetterAbbreviation(true);
        compactCalendarView.setCurrentSelectedDayBackgroundColor(getResources().getColor(android.R.color.transparent));
        compactCalendarView.setShouldShowMondayAsFirstDay(false);

        month.setText(dateFormatForMonth.format(compactCalendarView.getFirstDayOfCurrentMonth()));
        Date firstDayOfTheMonth = compactCalendarView.getFirstDayOfCurrentMonth();

        // The month is read as a two-digit string and parsed, so a first day in March gives
        // monthPos 3, which filterData pads back to "03".
        int year = Integer.parseInt((String) DateFormat.format("yyyy", firstDayOfTheMonth));
        int monthPos = Integer.parseInt((String) DateFormat.format("MM", firstDayOfTheMonth));

        filterData(year, monthPos);
        addNewEvents();
        // 7 selects Saturday in markHoliday, since Date.getDay counts Sunday as 0 and the loop
        // there stops when getDay() + 1 reaches 7.
        markHoliday(7);

        compactCalendarView.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(Date dateClicked) {
            }

            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {
                // A scroll repeats the start-up sequence for the new month so the label, list and
                // markers follow the visible month.
                month.setText(dateFormatForMonth.format(firstDayOfNewMonth));

                int year = Integer.parseInt((String) DateFormat.format("yyyy", firstDayOfNewMonth));
                int monthPos = Integer.parseInt((String) DateFormat.format("MM", firstDayOfNewMonth));

                filterData(year, monthPos);
                addNewEvents();
                markHoliday(7);
            }
        });

    }

    // Advances to the first weekday with getDay() + 1 == day, then marks it and the next five weeks
    private void markHoliday(int day) {
        Date firstDayOfTheMonth = compactCalendarView.getFirstDayOfCurrentMonth();
        // Trace: a month starting on Wednesday has d = 3; the loop advances through Thursday and
        // Friday to Saturday (6), where ++d becomes 7 and stops. A month starting on Saturday
        // stops at once and marks day 1.
        int d = firstDayOfTheMonth.getDay();
        while (++d != day) {
            firstDayOfTheMonth.setDate(firstDayOfTheMonth.getDate() + 1);
            d = firstDayOfTheMonth.getDay();
        }
        addEvents(compactCalendarView, firstDayOfTheMonth.getYear() + 1900, firstDayOfTheMonth.getMonth() + 1, firstDayOfTheMonth.getDate(), getResources().getColor(R.color.red_light));
        // Five further weekly steps give six marks in all, and because setDate rolls over, the
        // later ones can fall in the next month.
        int count = 0;
        while (count < 5) {
            firstDayOfTheMonth.setDate(firstDayOfTheMonth.getDate() + 7);
            addEvents(compactCalendarView, firstDayOfTheMonth.getYear() + 1900, firstDayOfTheMonth.getMonth() + 1, firstDayOfTheMonth.getDate(), getResources().getColor(R.color.red_light));
            ++count;
        }
    }

    private void addNewEvents() {
        int count = 0;
        while (count < mlist.size()) {
            // Year, month and day are stored as strings and parsed here; a non-numeric value
            // throws NumberFormatException.
            int date_yr = Integer.parseInt(mlist.get(count).getDateyr());
            int date_mnth = Integer.parseInt(mlist.get(count).getDatemnth());
            int date = Integer.parseInt(mlist.get(count).getDate());
            // Only the exact lowercase type "holiday" gets the holiday colour; every other type
            // uses the primary colour.
            if (mlist.get(count).getType().equals("holiday"))
                addEvents(compactCalendarView, date_yr, date_mnth, date, getResources().getColor(R.color.red_light));
            else
                addEvents(compactCalendarView, date_yr, date_mnth, date, getResources().getColor(R.color.colorPrimary));
            ++count;

        }
        // Each addEvent call passes false, so this single invalidate after the loop redraws all
        // markers.
        compactCalendarView.invalidate();
    }

    private void addEvents(CompactCalendarView compactCalendarView, int year, int month, int dayOfMonth, int colour) {
        // Builds a midnight timestamp for a 1-based month: month 3 is set as Calendar.MONTH 2,
        // which is March, since Calendar months start at 0.
        currentCalender.setTime(new Date());
        currentCalender.set(Calendar.DAY_OF_MONTH, 1);
        currentCalender.set(Calendar.MONTH, month - 1);
        currentCalender.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        currentCalender.set(Calendar.YEAR, year);
        setToMidnight(currentCalender);
        compactCalendarView.addEvent(new CalendarDayEvent(currentCalender.getTimeInMillis(), colour), false);

    }

    private void setToMidnight(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    private void loadData() {

        new SetRequest().get(getActivityContext()).pdialog("Loading events...",false).
                set(AppController.getService1(getActivityContext()).getCalenderEvents(getPref("event_date_update"))).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject response) {
                // The response may arrive after the fragment has left its activity; getActivity
                // then returns null and the result is dropped.
                if (getActivityContext() == null)
                    return;
                filldata(response.toString());
            }

            @Override
            public void OnError(String message, String type, int responsecode) {
                if (getActivityContext() == null)
                    return;
                // A 500 response is shown as "Event not found." in place of the server message.
                if (responsecode == 500) {
                    Toast.makeText(getActivityContext(), "Event not found.", Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(getActivityContext(), message, Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    private void showerror(String message) {
        error_msg.setError(message);
        error_msg.setVisibility(View.VISIBLE);

    }


    private void filldata(String result) {
        CalanderActivity.EventResponse aresponse = AppController.get(getActivityContext()).getGson().fromJson(result, CalanderActivity.EventResponse.class);
        // The type check ignores case, so "Success" or "SUCCESS" also count; any other type shows
        // the server message in a snackbar.
        if (aresponse.getType().toLowerCase().equals("success")) {
            // The server's request date replaces the stored stamp, so the next loadData sends it
            // in place of the old one.
            setPref("event_date_update", aresponse.getRequestdate());
            for (CalendarEventObject event : aresponse.getResponse()) {
                // Each event is tagged with the current "tempuserid" before saving, which is the
                // same value filterData queries by, so the saved events appear in the list.
                event.setOrgid(getPref("tempuserid"));
                event.save();
            }

            Date firstDayOfTheMonth = compactCalendarView.getFirstDayOfCurrentMonth();

            int year = Integer.parseInt((String) DateFormat.format("yyyy", firstDayOfTheMonth));
            int monthPos = Integer.parseInt((String) DateFormat.format("MM", firstDayOfTheMonth));

            filterData(year, monthPos);
            addNewEvents();

        } else {
            SnackBar.View(getActivityContext(), getView().findViewById(R.id.calender_parent), aresponse.getMessage());
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        if (call != null)
            call.cancel();
    }

    public void filterData(int year, int month) {

        // Clears first so each call shows only one month's events, with no rows carried over from
        // another month.
        mlist.clear();

        String monthOfYear = month + "";

        if (monthOfYear.length() == 1) {
            monthOfYear = "0" + monthOfYear;
        }
        String org = getPref("tempuserid");
        String temp_year = year + "";

        String[] params = new String[]{org, "" + temp_year, "" + monthOfYear, "Y"};
        String orderBy = "date ASC";

        // Matches rows for the current user, year, two-digit month and flag "Y", ordered by date,
        // with the last argument limiting the result to 100 rows.
        mlist.addAll(CalendarEventObject.find(CalendarEventObject.class, "orgid=? and dateyr=? and datemnth = ? and flag =?", params, null, orderBy, "100"));

        mAdapter.notifyDataSetChanged();
        // The error view is hidden when events exist; an empty month leaves its visibility
        // unchanged.
        if (!mlist.isEmpty()) {
            error_msg.setVisibility(View.GONE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the stored "event_count" to "0" each time the screen is shown, then refreshes the
        // current month from the local store.
        SharedPreferencesHelper.setSharedPreferences(getActivityContext(),"event_count","0");
        Date firstDayOfTheMonth = compactCalendarView.getFirstDayOfCurrentMonth();

        int year = Integer.parseInt((String) DateFormat.format("yyyy", firstDayOfTheMonth));
        int monthPos = Integer.parseInt((String) DateFormat.format("MM", firstDayOfTheMonth));

        filterData(year, monthPos);
        addNewEvents();
    }

    private void requestRetroFit() {
    }

    @Override
    public int myLayout() {
        return R.layout.activity_calander;
    }
}
