/*
 * Shows a month calendar of school events and holidays, with a list of the displayed month's
 * events below it. loadData fetches events from the server, and they are stored locally as
 * CalendarEventObject records tagged with the "tempuserid" preference. filterData reloads mlist
 * from that store for one year and month; addNewEvents then paints mlist onto the calendar, and
 * markHoliday paints one weekday. Every path that changes the shown month, finishes a download or
 * resumes the screen repeats this filter-then-paint sequence. The request in flight is cancelled
 * in onStop and issued again in onRestart.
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
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.sugarrecord.CalendarEventObject;
import com.soldedor.midasprincipal.util.Retrofit.ResponseArray;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.customView.SnackBar;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.orm.SugarRecord;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;

public class CalanderActivity extends BaseActivity {

    @BindView(R.id.compactcalendar_view)
    CompactCalendarView compactCalendarView;


    @BindView(R.id.month)
    TextView month;

    @BindView(R.id.attListView)
    RecyclerView mListView;

    @BindView(R.id.error_msg)
    ErrorView error_msg;

    /**
     * This is the only list the adapter holds. filterData refills it in place and addNewEvents
     * reads it, so after each filter it holds a single month's events.
     */
    ArrayList<CalendarEventObject> mlist=null;

    private SimpleDateFormat dateFormatForMonth = new SimpleDateFormat("MMMM - yyyy", Locale.getDefault());
    private Calendar currentCalender = Calendar.getInstance(Locale.getDefault());

    @BindView(R.id.left_cal)
    ImageView left_cal;

    @BindView(R.id.right_cal)
    ImageView right_cal;

    Call<JsonObject> call;

    CalanderEventAdapter mAdapter;

    @BindView(R.id.dummy)
    TextView dummy;

    ProgressDialog pDialog;

    @Override
    public int myLayout() {
        return R.layout.activity_calander;
    }

    @Override
    public void activityCreated() {
        pageTitle("School Calendar", null, true);

        mlist = new ArrayList<>();
        try {
            // A missing "dummy" extra makes getStringExtra return null. The resulting
            // NullPointerException is swallowed by the empty catch, so the dummy view keeps its
            // layout visibility.
            if (getIntent().getStringExtra("dummy").equals("Y")) {
                dummy.setVisibility(View.VISIBLE);
            }

        } catch (Exception E) {

        }

        pDialog = new ProgressDialog(getActivityContext());




        left_cal.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
        right_cal.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);

        // The adapter must exist before calendarInitialize runs, because filterData calls
        // mAdapter.notifyDataSetChanged.
        mListView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        mAdapter = new CalanderEventAdapter(mlist);
        mListView.setAdapter(mAdapter);

        calendarInitialize();
        loadData();
    }

    @OnClick(R.id.left_cal)
    public void goleft() {
        compactCalendarView.showPreviousMonth();
    }

    @OnClick(R.id.right_cal)
    public void goRight() {
        compactCalendarView.showNextMonth();
    }

    private void calendarInitialize() {

        compactCalendarView.drawSmallIndicatorForEvents(false);
        compactCalendarView.setUseThreeLetterAbbreviation(true);
        compactCalendarView.setCurrentSelectedDayBackgroundColor(getResources().getColor(android.R.color.transparent));
        compactCalendarView.setShouldShowMondayAsFirstDay(false);


        month.setText(dateFormatForMonth.format(compactCalendarView.getFirstDayOfCurrentMonth()));

        Date date = compactCalendarView.getFirstDayOfCurrentMonth();
        // "yyyy" yields the four-digit year and "MM" yields a two-digit month such as "03", which
        // parseInt turns into 3; filterData later pads it back to two digits.
        int curYear = Integer.parseInt((String) DateFormat.format("yyyy", date));
        int curMonth = Integer.parseInt((String) DateFormat.format("MM", date));

        filterData(curYear, curMonth);
        addNewEvents();
        markHoliday(7);


        // onDayClick does nothing; only month scrolling updates the label, the list and the
        // painted events.
        compactCalendarView.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(Date dateClicked) {

            }

            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {


                month.setText(dateFormatForMonth.format(firstDayOfNewMonth));
                int curYear = Integer.parseInt((String) DateFormat.format("yyyy", firstDayOfNewMonth));
                int curMonth = Integer.parseInt((String) DateFormat.format("MM", firstDayOfNewMonth));

                filterData(curYear, curMonth);
                addNewEvents();
                markHoliday(7);
            }
        });
    }

    // Marks every week day whose getDay() + 1 equals l (7 = Saturday) in the current month as a holiday
    private void markHoliday(int l) {

        // Walks forward one day at a time from the month's first day until the weekday matches. It
        // then marks that date and five more at seven-day steps. l must be between 1 and 7, since
        // getDay() + 1 only takes those values; any other value keeps this loop running.
        Date date = compactCalendarView.getFirstDayOfCurrentMonth();
        int toTarget = l;

        while (date.getDay() + 1 != toTarget) {
            date.setDate(date.getDate() + 1);
        }

        // Date's year counts from 1900 and its month from 0, so both are converted to the calendar
        // year and the 1-based month that addEvents expects.
        addEvents(compactCalendarView, date.getYear() + 1900, date.getMonth() + 1, date.getDate(), getResources().getColor(R.color.red_light));

        // Example: with l = 7 and a month whose first day has getDay 3, the loop advances three
        // days to the 4th. The marks then fall on the 4th, 11th, 18th and 25th, then on days 32
        // and 39, which Date's lenient setDate rolls into the following month.
        for (int i = 0; i < 5; i++) {
            date.setDate(date.getDate() + 7);
            addEvents(compactCalendarView, date.getYear() + 1900, date.getMonth() + 1, date.getDate(), getResources().getColor(R.color.red_light));
        }

    }

    private void addNewEvents() {

        for (int i = 0; i < mlist.size(); i++) {
            // Year, month and day are stored as strings; a non-numeric value throws
            // NumberFormatException here. Records of type "holiday" get red_light, and all others
            // get colorPrimary.
            int year = Integer.parseInt(mlist.get(i).getDateyr());
            int month = Integer.parseInt(mlist.get(i).getDatemnth());
            int date = Integer.parseInt(mlist.get(i).getDate());

            if (mlist.get(i).getType().equals("holiday")) {
                addEvents(compactCalendarView, year, month, date, getResources().getColor(R.color.red_light));
            } else {
                addEvents(compactCalendarView, year, month, date, getResources().getColor(R.color.colorPrimary));
            }

        }
        // The calendar is redrawn once, after all events have been added.
        compactCalendarView.invalidate();

    }


    private void addEvents(CompactCalendarView compactCalendarView, int year, int month, int day, int color) {
        // The calendar starts from the current time. Its day, month, day again and year are then
        // replaced and the time fields cleared, so the event's millis are midnight of that date in
        // the default time zone. Calendar months count from 0, so month 3 is set as 2.
        currentCalender.setTime(new Date());
        currentCalender.set(Calendar.DAY_OF_MONTH, 1);
        currentCalender.set(Calendar.MONTH, month - 1);
        currentCalender.set(Calendar.DAY_OF_MONTH, day);
        currentCalender.set(Calendar.YEAR, year);

        setToMidnight(currentCalender);
        compactCalendarView.addEvent(new CalendarDayEvent(currentCalender.getTimeInMillis(), color), false);
    }

    private void setToMidnight(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    private void loadData() {

        // The local copy lets OnError check the exact call it belongs to, while the field is what
        // onStop cancels and onRestart inspects. The stored "event_date_update" value, saved from
        // the previous successful response, is sent with the request.
        final Call<JsonObject> request = call = AppController.getService1(getActivityContext()).getCalenderEvents(getPref("event_date_update"));
        new SetRequest()
                .get(getActivityContext())
                .pdialog("Loading events...", false)
                .set(request)
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject jsonObject) {
                        if (getActivityContext()!=null){
                            // Clearing call on completion means onRestart reloads only while a
                            // cancelled request is still recorded.
                            call = null;
                            filldata(jsonObject.toString());
                        }
                    }

                    @Override
                    public void OnError(String error, String type, int code) {

                        // A request cancelled by onStop is loaded again by onRestart.
                        if (getActivityContext()!=null && !request.isCanceled()){
                            call = null;
                            // Status 500 is shown as "Event not found."; any other error shows the
                            // message it arrived with.
                            if (code == 500) {
                                Toast.makeText(getActivityContext(), "Event not found.", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getActivityContext(), error, Toast.LENGTH_SHORT).show();
                            }
                        }


                    }
                });


    }

    private void showerror(String msg) {

        error_msg.setError(msg);
        error_msg.setVisibility(View.VISIBLE);
    }

    /**
     * Subclassing fixes the element type as CalendarEventObject for Gson.
     */
    public class EventResponse extends ResponseArray<CalendarEventObject> {
    }

    private void filldata(String jsonObject) {

        EventResponse response = AppController.get(getActivityContext()).getGson().fromJson(jsonObject, EventResponse.class);

        if (response.getType().toLowerCase().equals("success")) {

            // The response's request date replaces the stored one, so the next loadData sends it.
            setPref("event_date_update", response.getRequestdate());

            for (CalendarEventObject obj : response.getResponse()) {
                // Each record gets the "tempuserid" preference as its orgid, which is the value
                // filterData matches on.
                obj.setOrgid(getPref("tempuserid"));
                obj.save();
            }

            // The current month is filtered again so the newly saved records appear both in the
            // list and on the calendar.
            Date date = compactCalendarView.getFirstDayOfCurrentMonth();
            int curYear = Integer.parseInt((String) DateFormat.format("yyyy", date));
            int curMonth = Integer.parseInt((String) DateFormat.format("MM", date));
            filterData(curYear, curMonth);
            addNewEvents();

        } else {
            SnackBar.View(getActivityContext(), findViewById(R.id.calender_parent), response.getMessage());
        }

    }

    private void requestRetroFit() {

    }

    @Override
    public void onRestart() {
        super.onRestart();
        // A new download starts only for a call that onStop cancelled and that never cleared
        // itself.
        if (call != null && call.isCanceled()) {
            loadData();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (call != null) {
            call.cancel();
        }

    }


    public void filterData(int year, int month) {
        mlist.clear();

        String fmonth = month + "";

        // Example: month 3 becomes "03" while month 11 stays "11", because the query compares
        // datemnth as text.
        if (fmonth.length() == 1) {
            fmonth = "0" + fmonth;
        }

        String[] params = {getPref("tempuserid"), year + "", fmonth + "", "Y"};
        // Returns only records with flag "Y" for this user, year and month, ordered by date
        // ascending and capped at 100 rows.
        mlist.addAll(SugarRecord.find(CalendarEventObject.class, "orgid=? and dateyr=? and datemnth = ? and flag =?",
                params,
                null,
                "date ASC",
                "100"));
        mAdapter.notifyDataSetChanged();

        // An empty result does not show the error view; this step only hides the view when events
        // exist.
        if (!mlist.isEmpty()) {
            error_msg.setVisibility(View.GONE);
        }

    }


    @Override
    public void onResume() {
        super.onResume();

        // Each time the screen resumes, the "event_count" preference is set to "0", and the
        // current month is filtered and painted again from the store.
        SharedPreferencesHelper.setSharedPreferences(getActivityContext(), "event_count", "0");

        Date date = compactCalendarView.getFirstDayOfCurrentMonth();
        int curYear = Integer.parseInt((String) DateFormat.format("yyyy", date));
        int curMonth = Integer.parseInt((String) DateFormat.format("MM", date));

        filterData(curYear, curMonth);
        addNewEvents();
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }
}
