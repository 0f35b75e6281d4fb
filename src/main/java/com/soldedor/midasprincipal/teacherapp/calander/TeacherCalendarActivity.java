/*
 * Runs the school calendar screen: it fetches calendar events from the server, saves each one
 * locally with SugarRecord, and shows the visible month's events both as colored marks on a
 * CompactCalendarView and as rows in a RecyclerView. The list mlist is shared with
 * CalendarEventAdapter. filterData refills it from the local database for one year and month, and
 * it must run before addNewEvents, which marks the days from that list. Creation, month scrolling,
 * a successful fetch and onResume each repeat this pair. Tapping today or a later day opens
 * AddEventActivity, but only for users whose management preference is "y".
 */
package com.soldedor.midasprincipal.teacherapp.calander;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.CalendarDayEvent;
import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.sugarrecord.TeacherCalendarEventObject;
import com.soldedor.midasprincipal.util.SharedValue;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeacherCalendarActivity extends BaseActivity  {


    /**
     * Events of the visible month, plus a trailing "load" placeholder row while showloading has
     * one in place; the adapter shows this same list object.
     */
    ArrayList<TeacherCalendarEventObject> mlist = null;
    CalendarEventAdapter mAdapter;

    @BindView(R.id.compactcalendar_view)
    CompactCalendarView compactCalendarView;
    @BindView(R.id.month)
    TextView month;
    @BindView(R.id.attListView)
    RecyclerView mListView;
    @BindView(R.id.error_msg)
    ErrorView error_msg;
    @BindView(R.id.left_cal)
    ImageView left_cal;
    @BindView(R.id.right_cal)
    ImageView right_cal;


    /**
     * Pending server request, kept so onDestroy can cancel it.
     */
    SetRequest callreq;
    ProgressDialog pDialog;


    @Override
    public void activityCreated() {
        pageTitle("School Calendar", null, true);
        mlist = new ArrayList<>();


        pDialog = new ProgressDialog(this);

        // Tints both month arrows with the primary dark color.
        left_cal.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
        right_cal.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);

        mListView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter gets mlist itself, so later edits to mlist appear after a notify call.
        mAdapter = new CalendarEventAdapter(mlist);

        mListView.setAdapter(mAdapter);

        // The fetch starts before the calendar is set up; calendarInitialize fills the month from
        // events already stored, and filldata refreshes it once a successful reply is handled.
        loadData();

        calendarInitialize();


        left_cal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The arrows page the calendar view one month back or forward.
                compactCalendarView.showPreviousMonth();

            }
        });

        right_cal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                compactCalendarView.showNextMonth();
            }
        });


    }

    /**
     * Header text: the full month name, " - ", and the four-digit year, in the default locale.
     */
    private SimpleDateFormat dateFormatForMonth = new SimpleDateFormat("MMMM - yyyy", Locale.getDefault());
    /**
     * Scratch calendar that every addEvents call overwrites.
     */
    private Calendar currentCalender = Calendar.getInstance(Locale.getDefault());


    private void calendarInitialize() {
        compactCalendarView.drawSmallIndicatorForEvents(false);
        compactCalendarView.setUseThreeLetterAbbreviation(true);
        compactCalendarView.setCurrentSelectedDayBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Weeks start on Sunday, and the selected day gets a transparent background.
        compactCalendarView.setShouldShowMondayAsFirstDay(false);

        month.setText(dateFormatForMonth.format(compactCalendarView.getFirstDayOfCurrentMonth()));
        Date currentdate = compactCalendarView.getFirstDayOfCurrentMonth();
        // Year and month of the first day shown are parsed from formatted text; for the third
        // month, filterData receives 3 and queries "03".
        filterData(Integer.parseInt((String) DateFormat.format("yyyy", currentdate)), Integer.parseInt((String) DateFormat.format("MM", currentdate)));
        addNewEvents();

        // 7 selects Saturday; see markHoliday.
        markHoliday(7);

        // define a listener to receive callbacks when certain events happen.
        compactCalendarView.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(Date dateClicked) {


                // Only a preference equal to "y" in any letter case lets a tap open the event
                // form; for other users a tap does nothing.
                if (getPref(SharedValue.TeacherIsManagement).toLowerCase().equals("y")) {


                    Calendar cal = Calendar.getInstance();
                    Date currentday = cal.getTime();
                    int currentyr = Integer.parseInt(new SimpleDateFormat("yyyy").format(cal.getTime()));
                    int currentmnth = Integer.parseInt(new SimpleDateFormat("MM").format(cal.getTime()));
                    int currentdt = Integer.parseInt(new SimpleDateFormat("dd").format(cal.getTime()));


                    int yr = Integer.parseInt((String) DateFormat.format("yyyy", dateClicked));
                    int mnth = Integer.parseInt((String) DateFormat.format("MM", dateClicked));
                    int day = Integer.parseInt((String) DateFormat.format("dd", dateClicked));


                    // A negative compareTo means the tapped Date is earlier than now, which can
                    // also hold for today when the tapped value has an earlier time of day; the
                    // year, month and day check then still accepts today and rejects only earlier
                    // days.
                    if (dateClicked.compareTo(currentday) <= (-1)) {
                        //before date

                        if (currentyr == yr && currentmnth == mnth && currentdt == day) {
                            //same day
                            AddEventFn(yr, mnth, day, dateClicked);
                        } else {
                            //past date
                            notvaliddate();

                        }
                    } else {
                        //after date
                        AddEventFn(yr, mnth, day, dateClicked);

                    }


                }


            }

            public void notvaliddate() {
                SnackBar.View(TeacherCalendarActivity.this, findViewById(R.id.calender_parent), "Event can not be created for past.");
            }

            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {
                // Scrolling updates the header, refills mlist and the list rows for the new month,
                // then marks its events and Saturdays.
                month.setText(dateFormatForMonth.format(firstDayOfNewMonth));


                int yr = Integer.parseInt((String) DateFormat.format("yyyy", firstDayOfNewMonth));
                int mnth = Integer.parseInt((String) DateFormat.format("MM", firstDayOfNewMonth));

                filterData(yr, mnth);

                addNewEvents();


                markHoliday(7);

            }
        });

    }

    // Marks every weekday whose getDay() + 1 equals startwith in the current month (7 = Saturday)
    private void markHoliday(int startwith) {

        Date days = compactCalendarView.getFirstDayOfCurrentMonth();

        // Date.getDay counts Sunday as 0, so adding 1 gives 1 to 7; the loop steps one day at a
        // time until it reaches the matching weekday, e.g. a month starting on a Wednesday (getDay
        // 3, i = 4) advances three days to Saturday the 4th.
        for (int i = days.getDay() + 1; i != startwith; ) {
            days.setDate(days.getDate() + 1);
            i = days.getDay() + 1;
        }
        // getYear counts from 1900 and getMonth from 0, so both are converted to the full year and
        // the 1-based month that addEvents expects.
        addEvents(compactCalendarView, days.getYear() + 1900, days.getMonth() + 1, days.getDate(), getResources().getColor(R.color.red_light));

        // Five more weekly steps make six marks in all: from the 4th they are 4, 11, 18, 25, 32
        // and 39, and setDate rolls the last two past the month's end, so in a 31-day month they
        // land on the next month's 1st and 8th.
        for (int i = 0; i < 5; i++) {
            days.setDate(days.getDate() + 7);
            addEvents(compactCalendarView, days.getYear() + 1900, days.getMonth() + 1, days.getDate(), getResources().getColor(R.color.red_light));

        }

    }


    private void AddEventFn(int yr, int mnth, int dt, Date dateClicked) {


        // Month and day are padded to two digits, so 3 becomes "03", before they are used as query
        // strings.
        String monthValue = mnth + "";
        String dateValue = dt + "";
        if (monthValue.length() == 1) {
            monthValue = "0" + monthValue;
        }
        if (dateValue.length() == 1) {
            dateValue = "0" + dateValue;
        }


        ArrayList<TeacherCalendarEventObject> list = new ArrayList<>();
        // Looks up active ("Y") events of this organisation on the tapped day, at most 100,
        // ordered by the date column; only the first one fills the form.
        list.addAll(SugarRecord.find(TeacherCalendarEventObject.class, "orgid=? and dateyr=? and datemnth = ? and date = ? and flag =?", new String[]{getPref(SharedValue.TeacherOrgId), yr + "", monthValue, (dateValue), "Y"}, null, "date ASC", "100"));
        // With no stored event, all these extras stay empty strings, so the form opens blank for
        // that day.
        String title = "", desc = "", eid = "", flag = "", etype = "", image = "";
        if (!list.isEmpty()) {

            title = list.get(0).getTitle();
            desc = list.get(0).getDesc();
            eid = list.get(0).getE_id();
            flag = list.get(0).getFlag();
            etype = list.get(0).getType();
            image = list.get(0).getImage();

        }

        Intent intent = new Intent(this, AddEventActivity.class);
        // The form gets the tapped date as yyyy-MM-dd, followed by the event's fields.
        intent.putExtra("selected_date", (String) DateFormat.format("yyyy-MM-dd", dateClicked));
        intent.putExtra("event_title", title);
        intent.putExtra("event_desc", desc);
        intent.putExtra("event_id", eid);
        intent.putExtra("isactive", flag);
        intent.putExtra("event_type", etype);
        intent.putExtra("image", image);
        // The same year, month and day are converted with convertToNepali and sent as separate
        // year, month and day extras.
        com.biddu.com.adbs.utils.Date bs = new com.biddu.com.adbs.utils.Date(yr, mnth, dt).convertToNepali();
        intent.putExtra("year", bs.year);
        intent.putExtra("month", bs.month);
        intent.putExtra("day", bs.day);
        startActivity(intent);
    }


    private void addNewEvents() {


        // Each event's year, month and day strings are parsed to int; "holiday" events get the
        // light red color, and all other types get the primary color.
        for (int i = 0; i < mlist.size(); i++) {
            int yr = Integer.parseInt(mlist.get(i).getDateyr());
            int mnth = Integer.parseInt(mlist.get(i).getDatemnth());
            int day = Integer.parseInt(mlist.get(i).getDate());
            if (mlist.get(i).getType().equals("holiday")) {
                addEvents(compactCalendarView, yr, mnth, day, getResources().getColor(R.color.red_light));
            } else {
                addEvents(compactCalendarView, yr, mnth, day, getResources().getColor(R.color.colorPrimary));
            }
        }


        // Redraws the calendar once, after all of this list's events are added.
        compactCalendarView.invalidate();

    }


    private void addEvents(CompactCalendarView compactCalendarView, int year, int month, int day, int color) {
        // The month arrives 1-based and is set as month - 1 because Calendar months start at 0;
        // setToMidnight then clears the time so the event sits at the start of that day.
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

    public void gotoToday() {
        // Moves the calendar view to today; the list and marks are not reloaded here.
        compactCalendarView.setCurrentDate(Calendar.getInstance(Locale.getDefault()).getTime());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button closes the screen; the item is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    private void loadData() {
        // Builds the request with a progress dialog text and sends the stored "event_date_update"
        // preference as its argument; OnSuccess or OnError below handles the reply.
        callreq = new SetRequest()
                .get(getActivityContext())
                .pdialog("Loading events...", false)
                .set(AppController.getService1(getActivityContext()).getCalenderEvents(getPref("event_date_update")))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject object) {

                        if (getActivityContext() != null) {

                            // The JSON reply is turned back into a string and parsed again in
                            // filldata.
                            filldata(object.toString());
                        }
                    }


                    @Override
                    public void OnError(String message, String type, int code) {

                        if (getActivityContext() != null) {
                            // A 500 reply is reported as "Event not found." Other errors show the
                            // error type.
                            if (code == 500) {
                                Toast.makeText(getApplicationContext(), "Event not found.", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getApplicationContext(), type, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                });
    }

    private void showerror(String msg) {

        error_msg.setError(msg);
        error_msg.setVisibility(View.VISIBLE);
    }


    public void hideloading() {
        // Removes the trailing placeholder if there is one; after the removal the size equals the
        // old last index, e.g. 4 rows with the placeholder at 3 leave 3 rows and notify position
        // 3.
        if (mlist.size() > 0) {
            if (mlist.get(mlist.size() - 1).getE_id().equals("load")) {
                mlist.remove(mlist.size() - 1);
                mAdapter.notifyItemRemoved(mlist.size());
            }
        }
    }

    public void showloading() {
        // Appends a placeholder to an empty list, or after a last row that is not already one, so
        // repeated calls leave a single trailing placeholder.
        if (mlist.size() > 0) {
            if (!mlist.get(mlist.size() - 1).getE_id().equals("load")) {
                mlist.add(new TeacherCalendarEventObject("load"));
                mAdapter.notifyItemInserted(mlist.size() - 1);
            }
        } else {
            mlist.add(new TeacherCalendarEventObject("load"));
            mAdapter.notifyItemInserted(mlist.size() - 1);
        }
    }

    private void filldata(String obj) {

        hideloading();
        JSONObject json = null;
        try {
            json = new JSONObject(obj);

            // The reply type is compared in lower case; any other type shows the reply's message
            // in a snackbar instead.
            if (json.getString("type").toLowerCase().equals("success")) {
                JSONObject resp = json.getJSONObject("response");

                // Stores the reply's requestdate under TeacherEventDateUpdate.
                setPref(SharedValue.TeacherEventDateUpdate, resp.getString("requestdate"));

                JSONArray event = resp.getJSONArray("events");
                for (int i = 0; i < event.length(); i++) {
                    JSONObject obj1 = event.getJSONObject(i);

                    // Every field is read as a string; a missing field throws JSONException, which
                    // ends the loop, keeps the events already saved and skips the month refresh
                    // below.
                    TeacherCalendarEventObject model = new TeacherCalendarEventObject(
                            obj1.getString("eventmonth"),
                            obj1.getString("eventyear"),
                            obj1.getString("eventid"),
                            obj1.getString("eventtitle"),
                            obj1.getString("eventdescription"),
                            obj1.getString("eventdate"),
                            obj1.getString("weekday"),
                            obj1.getString("isactive"),
                            obj1.getString("eventday"),
                            obj1.getString("image")
                    );

                    // Tags the event with the current organisation id, which the queries in
                    // filterData and AddEventFn filter on.
                    model.setOrgid(getPref(SharedValue.TeacherOrgId));

                    model.setType(obj1.getString("type"));

                    model.save();
                }


                // After saving, the visible month is reloaded from the database and its days are
                // marked again.
                Date date = compactCalendarView.getFirstDayOfCurrentMonth();
                filterData(Integer.parseInt((String) DateFormat.format("yyyy", date)), Integer.parseInt((String) DateFormat.format("MM", date)));
                addNewEvents();


            } else {
                SnackBar.View(TeacherCalendarActivity.this, findViewById(R.id.calender_parent), json.getString("message"));
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the pending request so that its reply isn't handled after the activity is gone;
        // a reply that arrives while the screen is stopped is still saved.
        if (callreq != null)
            callreq.cancel();
    }

    @Override
    public int myLayout() {
        return R.layout.activity_calander;
    }

    public void filterData(int yr, int mnth) {

        // Clears first so the list holds only the requested month; the adapter is notified once,
        // after the refill.
        mlist.clear();


        String monthValue = mnth + "";
        if (monthValue.length() == 1) {
            monthValue = "0" + monthValue;
        }

        // Active events (flag "Y") of the current organisation for that year and month, at most
        // 100, sorted ascending on the date column.
        mlist.addAll(SugarRecord.find(TeacherCalendarEventObject.class, "orgid=? and dateyr=? and datemnth = ? and flag =?",
                new String[]{getPref(SharedValue.TeacherOrgId), yr + "", monthValue, "Y"}, null, "date"+" ASC", "100"));

        mAdapter.notifyDataSetChanged();
        // The error view is hidden when events exist; an empty month leaves it as it was.
        if (!mlist.isEmpty()) {
            error_msg.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Resets the stored event count to "0" each time the screen resumes.
        setPref(SharedValue.TeacherEventCount,"0");


        // Reloads the visible month from the database on every resume, so the rows and marks
        // follow whatever is stored at that point.
        Date date = compactCalendarView.getFirstDayOfCurrentMonth();
        filterData(Integer.parseInt((String) DateFormat.format("yyyy", date)), Integer.parseInt((String) DateFormat.format("MM", date)));
        addNewEvents();

    }

    @Override
    public Activity getActivityContext() {
        return this;
    }




}
