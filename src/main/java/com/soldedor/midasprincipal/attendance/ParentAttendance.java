/*
 * Shows a child's attendance for one Bikram Sambat month on a calendar, along with present, absent
 * and percentage totals. `activityCreated` starts from today's BS month, loads data, and attaches
 * the calendar listener; changing the month and resuming the fragment both reload. `loadData`
 * requests the month held in `smonth`/`syear` and ignores responses that arrive after that month
 * has changed. A successful response fills `mlist`, which is turned into calendar events and
 * counts; an error or a non-success reply clears the events and zeroes the stats.
 */
package com.soldedor.midasprincipal.attendance;

import android.app.Activity;
import android.widget.TextView;

import butterknife.BindView;

import com.biddu.com.adbs.Adbs;
import com.biddu.com.adbs.utils.Date;
import com.biddu.com.adbs.utils.EventDay;
import com.biddu.com.adbs.utils.NepaliTranslator;
import com.biddu.com.adbs.utils.SingleDayClick;
import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.sugarrecord.AttendanceObject;
import com.soldedor.midasprincipal.util.L;
import com.soldedor.midasprincipal.util.customView.CustomSnackBar;
import com.soldedor.midasprincipal.util.datepicker.CustomDatePicker;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.oz.calendar.CalendarView;
import com.txusballesteros.widgets.FitChart;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ParentAttendance extends BaseFragment {

    @BindView(R.id.adbs)
    Adbs calendar;
    @BindView(R.id.stats_chart)
    FitChart stats_chart;
    @BindView(R.id.tv_progress)
    TextView tv_progress;
    @BindView(R.id.total_days)
    TextView total_days;
    @BindView(R.id.total_present)
    TextView total_present;
    @BindView(R.id.total_absent)
    TextView total_absent;
    @BindView(R.id.mcalendar)
    CalendarView mcalendar;

    /**
     * `mlist` stays null until `activityCreated`, so `loadData` must not run before it.
     */
    ArrayList<AttendanceObject> mlist = null;

    ArrayList<Calendar> cs = new ArrayList<>();
    List<EventDay> events = new ArrayList<>();

    /**
     * These are floats so that `present / total` divides without integer truncation.
     */
    float total, present, absent;
    /**
     * `smonth` and `syear` hold the BS month and year currently shown. `smonth` may be a single
     * digit; it is padded only when sent.
     */
    String smonth, syear;
    /**
     * These hold the Nepali-rendered parts of the tapped date, used only in the snackbar text.
     */
    String cmonth, cday, cyear;

    @Override
    public int myLayout() {
        return R.layout.fragment_parent_attendance;
    }

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public void activityCreated() {
        mlist = new ArrayList<>();
        // The calendar opens on today's BS month, and the request is sent with type "bs".
        String[] today = CustomDatePicker.getTodayNepaliDate().split("-");
        // The date string is expected in year-month-day order separated by dashes.
        smonth = today[1];
        syear = today[0];
        loadData();
        calendarInitialize();
    }

    private void calendarInitialize() {
        calendar.initialize(getActivityContext(), new SingleDayClick() {
            @Override
            public void onDaySelected(EventDay day) {
                cyear = NepaliTranslator.getNumber(String.valueOf(day.getmDate().year));
                cmonth = NepaliTranslator.getMonth(day.getmDate().month);
                cday = NepaliTranslator.getNumber(String.valueOf(day.getmDate().day));

                // Only the codes "y", "n" and "l" produce a snackbar; a tap on a day with any
                // other status shows nothing.
                if (day.getStatus().equals("y")) {
                    CustomSnackBar.showSnackBar(mcalendar, getPref("childname") + " was present on " + cday + " " + cmonth + ", " + cyear);
                } else if (day.getStatus().equals("n")) {
                    CustomSnackBar.showSnackBar(mcalendar, getPref("childname") + " was absent on " + cday + " " + cmonth + ", " + cyear);
                } else if (day.getStatus().equals("l")) {
                    CustomSnackBar.showSnackBar(mcalendar, getPref("childname") + " was late on " + cday + " " + cmonth + ", " + cyear);
                }
            }

            @Override
            public void monthChanged(EventDay day) {
                // The new month is stored before reloading, so any older request still in flight
                // fails its month check and is dropped.
                syear = String.valueOf(day.getmDate().year);
                smonth = String.valueOf(day.getmDate().month);
                L.d("year == > " + syear + " smonth == " + smonth);
                loadData();
            }
        });

    }

    private void loadData() {
        // The list is emptied at once, so it stays empty while the request is pending.
        mlist.clear();
        // These are copies of the month and year at the time of the request. For example, if month
        // 5 is requested and the user then moves to month 6, the month-5 reply finds "5" not equal
        // to "6" and is discarded.
        final String reqMonth = smonth;
        final String reqYear = syear;

        // The month is padded to two digits, so "4" is sent as "04" and "12" unchanged. The final
        // "bs" argument marks the dates as Bikram Sambat.
        new SetRequest()
                .get(getActivityContext())
                .pdialog(true)
                .set(AppController.getService1(getActivityContext())
                        .getAttendance(
                                getPref("temporgid"),
                                getPref("tempuserid"),
                                syear,
                                smonth.trim().length() == 1 ? "0" + smonth : smonth,
                                "bs"
                        ))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject json) {
                        // `getActivity()` is null once the fragment is detached, so the reply is
                        // ignored rather than touching views.
                        if (getActivityContext() == null || !reqMonth.equals(smonth) || !reqYear.equals(syear))
                            return;
                        filldata(json.toString());
                    }

                    @Override
                    public void OnError(String message, String typ, int code) {
                        if (getActivityContext() == null || !reqMonth.equals(smonth) || !reqYear.equals(syear))
                            return;
                        showerror(message);
                    }
                });
    }

    private void filldata(String json) {
        // The reply is parsed with the app's shared Gson into
        // `AttendanceActivity.AttendanceResponse`; its type is compared case-insensitively.
        AttendanceActivity.AttendanceResponse attendanceResponse = AppController.get(getActivityContext()).getGson().fromJson(json, AttendanceActivity.AttendanceResponse.class);
        if (attendanceResponse.getType().toLowerCase().equals("success")) {
            mlist.removeAll(mlist);
            mlist.addAll(attendanceResponse.getResponse());
            addNewEvents();
        } else {
            showerror(attendanceResponse.getMessage());
        }
    }

    private void showerror(String message) {

        mlist.isEmpty();
        // The previous month's marks are removed so they do not stay visible under the "No
        // Attendance Record" text.
        clearEvents();

        total_days.setText("No Attendance Record");
        total_present.setText("0 days present");
        total_absent.setText("0 days absent");
        stats_chart.setValue(0);
        tv_progress.setText("0%");

    }


    //FUNCTIONS CALENDAR
    private void addNewEvents() {
        clearEvents();
        total = 0;
        present = 0;
        absent = 0;
        // `total` counts every record, including any whose code is not y, n or l; such records get
        // no event and fall in neither count.
        total = mlist.size();

        for (int i = 0; i < mlist.size(); i++) {

            int year = Integer.parseInt(syear);
            int month = Integer.parseInt(smonth);
            // Only the day comes from the record; the year and month come from the current
            // selection. A non-numeric day throws `NumberFormatException`.
            int day = Integer.parseInt(mlist.get(i).getEventdaybs());

            switch (mlist.get(i).getAttendance().toLowerCase()) {
                case "y":
                    present++;
                    setEvent(year, month, day, R.drawable.ic_tick_green, "y");
                    break;
                case "n":
                    absent++;
                    setEvent(year, month, day, R.drawable.ic_cross_red, "n");
                    break;
                // A late day counts toward the present total, with its own icon.
                case "l":
                    present++;
                    setEvent(year, month, day, R.drawable.ic_late, "l");
                    break;
            }

        }
        setupStats();
    }

    private void setupStats() {
        total_days.setText("Total school days : " + (int) total);
        total_present.setText((int) present + " days present.");
        total_absent.setText((int) absent + " days absent.");
        stats_chart.setMaxValue(100f);
        stats_chart.setMinValue(0f);
        // Example: 20 records with 15 "y", 2 "l" and 3 "n" give present = 17, so f = 85 and the
        // label shows "85%". With zero records the guard yields 0 instead of NaN.
        float f = total == 0 ? 0 : (present / total) * 100;
        stats_chart.setValue(f);
        // The cast truncates, so 84.6 shows as "84%".
        tv_progress.setText((int) f + "%");
    }

    private void clearEvents() {
        cs.clear();
        events.clear();
        // The emptied list is handed to the calendar and reloaded so it redraws without marks.
        calendar.setEvents(events);
        calendar.reload();
    }

    public void setEvent(int year, int month, int day, int iconRes, String status) {
        cs.add(Calendar.getInstance());
        // `java.util.Calendar` months are zero-based, hence `month - 1`; the `EventDay`'s `Date`
        // receives the month unchanged.
        cs.get(cs.size() - 1).set(year, month - 1, day);

        events.add(new EventDay(new Date(year, month, day), iconRes, status));
        // The whole list is set and reloaded on every call, so a month with n records triggers n
        // reloads.
        calendar.setEvents(events);
        calendar.reload();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The current month is fetched again each time the fragment resumes.
        loadData();
    }
}
