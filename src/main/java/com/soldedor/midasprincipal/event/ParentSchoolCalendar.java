/*
 * Shows a month calendar of school events with that month's events listed below it. On creation it
 * gives the RecyclerView adapter an empty list, requests events using the stored
 * "event_date_update" value, and wires up the calendar callbacks. A successful reply is saved into
 * the local SugarRecord table, tagged with the current "tempuserid". filterData then reloads the
 * month shown from that table into mlist, refreshes the adapter and redraws the calendar markers
 * from the same list. Tapping a day whose status is "schoolevent" reads that day's stored row and
 * opens NotificationDetailActivity with its details.
 */
package com.soldedor.midasprincipal.event;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.biddu.com.adbs.Adbs;
import com.biddu.com.adbs.utils.Date;
import com.biddu.com.adbs.utils.EventDay;
import com.biddu.com.adbs.utils.SingleDayClick;
import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.notification.NotificationDetailActivity;
import com.soldedor.midasprincipal.sugarrecord.CalendarEventObject;
import com.soldedor.midasprincipal.util.Checker;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.customView.SnackBar;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ParentSchoolCalendar extends BaseFragment {

    @BindView(R.id.attListView)
    RecyclerView mListView;
    @BindView(R.id.adbs)
    Adbs calendar;
    @BindView(R.id.error_msg)
    ErrorView error_msg;

    /**
     * This instance is created in activityCreated and handed to the adapter by reference.
     * filterData therefore clears and refills this same list; replacing it would leave the adapter
     * showing the old one.
     */
    ArrayList<CalendarEventObject> mlist = null;
    ArrayList<Calendar> cs = new ArrayList<>();
    /**
     * Cleared by addNewEvents and refilled for the month shown; the whole list is handed to the
     * calendar on every setEvent call.
     */
    List<EventDay> events = new ArrayList<>();
    Date mToday = new Date(Calendar.getInstance()).convertToNepali();

    CalanderEventAdapter mAdapter;

    @Override
    public int myLayout() {
        return R.layout.fragment_parent_calendar;
    }

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public void activityCreated() {

        mlist = new ArrayList<>();

        mListView.setLayoutManager(new android.support.v7.widget.LinearLayoutManager(getActivityContext()));
        mAdapter = new CalanderEventAdapter(mlist);
        mListView.setAdapter(mAdapter);

        // loadData only starts the request. The calendar callbacks are wired right after it, and
        // filldata later reads the calendar's current year and month.
        loadData();
        calendarInitialize();
    }

    private void calendarInitialize() {

        calendar.initialize(getActivityContext(), new SingleDayClick() {
            @Override
            public void onDaySelected(EventDay day) {

                int year = day.getmDate().year;
                int month = day.getmDate().month;
                int dayy = day.getmDate().day;

                // Only a status of exactly "schoolevent" opens the detail screen; taps on other
                // days do nothing.
                if (day.getStatus().equals("schoolevent")) {
                    AddEventFn(year, month, dayy, day, "schoolevent");
                }
            }

            @Override
            public void monthChanged(EventDay day) {

                int year = day.getmDate().year;
                int month = day.getmDate().month;

                // Paging the calendar re-queries the local table for the new year and month; no
                // network request is made here.
                filterData(year, month);
            }
        });

    }

    private void loadData() {

        // The stored "event_date_update" value is sent with the request, and filldata overwrites
        // it with each successful reply's requestdate.
        new SetRequest().get(getActivityContext())
                .pdialog("Loading events...", false)
                .set(AppController.getService1(getActivityContext()).getCalenderEvents(getPref("event_date_update")))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject response) {

                        // If the fragment has been detached by the time the reply arrives,
                        // getActivity returns null and the result is dropped.
                        if (getActivityContext() != null) {
                            filldata(response.toString());
                        }
                    }

                    @Override
                    public void OnError(String error, String type, int code) {
                        if (getActivityContext() != null) {
                            // A 500 status is shown as "Event not found."; any other code shows
                            // the error text as given.
                            if (code == 500)
                                Toast.makeText(getActivityContext(), "Event not found.", Toast.LENGTH_SHORT).show();
                            else Toast.makeText(getActivityContext(), error, Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }


    /**
     * Reads the stored rows for one day and uses only the first, in day order. If no row matches,
     * title and desc stay empty and image stays null, and the detail screen still opens for a
     * "schoolevent" type.
     */
    private void AddEventFn(int year, int month, int day, EventDay mDate, String type) {

        List<CalendarEventObject> mListDatabase = new ArrayList<>();

        String title = "";
        String desc = "";
        String image = null;
        String id = null;
        String flag = null;
        String eventtype = null;

        String monthText = String.valueOf(month);
        String dayText = String.valueOf(day);

        /** make single digit to double digit*/
        if (monthText.length() == 1) monthText = "0" + monthText;
        if (dayText.length() == 1) dayText = "0" + dayText;

        // This query has the same orgid condition as the one in filterData.
        mListDatabase.addAll(SugarRecord.find(CalendarEventObject.class, "orgid=? and eventyearbs=? and eventmonthbs = ? and eventdaybs = ? and flag =?",
                new String[]{getPref("tempuserid"), String.valueOf(year), monthText, dayText, "Y"}, null, "eventdaybs ASC", "100"));
        if (!mListDatabase.isEmpty()) {
            title = mListDatabase.get(0).getTitle();
            desc = mListDatabase.get(0).getDesc();
            id = mListDatabase.get(0).getE_id();
            flag = mListDatabase.get(0).getFlag();
            image = mListDatabase.get(0).getImage();
            eventtype = mListDatabase.get(0).getType();
        }

        if (type.equals("schoolevent")) {
            Intent notifyDetail = new Intent(getActivityContext(), NotificationDetailActivity.class);
            notifyDetail.putExtra("date", Checker.getDate(mDate.getmDate()));
            notifyDetail.putExtra("title", title);
            notifyDetail.putExtra("desc", desc);
            notifyDetail.putExtra("from", type);
            notifyDetail.putExtra("image", image);
            startActivity(notifyDetail);
        }


    }

    private void filldata(String response) {

        // The reply is parsed with the app's shared Gson into CalanderActivity's EventResponse
        // type.
        CalanderActivity.EventResponse mResponse = AppController.get(getActivityContext()).getGson().fromJson(response, CalanderActivity.EventResponse.class);

        // The type is compared case-insensitively, so "Success" and "SUCCESS" both count.
        if (mResponse.getType().toLowerCase().equals("success")) {

            setPref("event_date_update", mResponse.getRequestdate());
            for (CalendarEventObject event : mResponse.getResponse()) {
                // Tagging each event with tempuserid lets the orgid condition in filterData and
                // AddEventFn find it.
                event.setOrgid(getPref("tempuserid"));
                event.save();
            }

            // Redraws whichever month the calendar currently shows, which is not necessarily the
            // current month.
            filterData(calendar.getYear(), calendar.getMonth());
        } else {

            // For a non-success type, the message appears in a snackbar anchored to
            // calender_parent, and the stored events are left unchanged.
            SnackBar.View(getActivityContext(), getView().findViewById(R.id.calender_parent), mResponse.getMessage());

        }
    }

    /**
     * Reloads one month's flag "Y" events for the current tempuserid into mlist, then refreshes
     * the list and the calendar markers.
     */
    public void filterData(int year, int month) {

        mlist.clear();

        String monthText = String.valueOf(month);

        /** make single digit to double digit*/
        if (monthText.length() == 1) monthText = "0" + monthText;

        mlist.addAll(SugarRecord.find(CalendarEventObject.class,
                "orgid=? and eventyearbs=? and eventmonthbs = ? and flag =?",
                new String[]{getPref("tempuserid"), String.valueOf(year), monthText, "Y"}, null, "eventdaybs ASC", "100"));


        mAdapter.notifyDataSetChanged();

        // Only a non-empty result changes the error view, by hiding it; an empty month leaves its
        // visibility as it was.
        if (!mlist.isEmpty()) {
            error_msg.setVisibility(View.GONE);
        }
        // addNewEvents reads mlist, so it must run after the refill above.
        addNewEvents();
    }

    private void addNewEvents() {
        int year;
        int month;
        int day;

        // Clearing and pushing the empty list first removes the previous month's markers, even
        // when the new month has no events.
        events.clear();
        calendar.setEvents(events);
        calendar.reload();
        for (int i = 0; i < mlist.size(); i++) {

            // Year, month and day are stored as text. parseInt turns "07" into 7 and throws
            // NumberFormatException on non-numeric text.
            year = Integer.parseInt(mlist.get(i).getEventyearbs());
            month = Integer.parseInt(mlist.get(i).getEventmonthbs());
            day = Integer.parseInt(mlist.get(i).getEventdaybs());

            // Types map to drawables: holiday to red_circle, event to nabin_circle2, schoolevent
            // to yellow_circle. Rows of any other type get no marker.
            if (mlist.get(i).getType().equals("holiday")) {
                setEvent(year, month, day, R.drawable.red_circle, mlist.get(i).getType());
            } else if (mlist.get(i).getType().equals("event")) {
                setEvent(year, month, day, R.drawable.nabin_circle2, mlist.get(i).getType());
            } else if (mlist.get(i).getType().equals("schoolevent")) {
                setEvent(year, month, day, R.drawable.yellow_circle, mlist.get(i).getType());
            }
        }
    }

    /**
     * Appends one marker and passes the whole growing list to the calendar, reloading it each
     * time, so a month with five events causes five reloads.
     */
    public void setEvent(int year, int month, int day, int image, String type) {

        EventDay event = new EventDay(new Date(year, month, day), image, type);
        events.add(event);
        calendar.setEvents(events);
        calendar.reload();

    }

}
