/*
 * Robolectric tests that log in as the principal through the StaffTest base, tap the staff
 * landing's tabs, drawer entries and list rows as a user would, and check the screen text, the
 * intents started and the rows that reach the server's store. Each test starts with principal(),
 * moves with tab, drawer, row and tap, and reads results with awaitShows, next and follow. Tests
 * that write to the store call keep first, so the base's After hook puts those tables back.
 * Private helpers walk view trees to click a bottom-sheet entry, find the first view of a type,
 * and find or inspect calendar day buttons.
 */
package com.soldedor.midasprincipal.teacherlanding;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.biddu.com.adbs.utils.NepaliTranslator;
import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.sugarrecord.TeacherCalendarEventObject;
import com.soldedor.midasprincipal.teacherapp.TeacherLandingActivity;
import com.soldedor.midasprincipal.teacherapp.attendance.SingleAttendanceActivity;
import com.soldedor.midasprincipal.teacherapp.homework.edithwfragment.EditHwActivity;
import com.soldedor.midasprincipal.teacherlanding.sections.SectionActivity;
import com.soldedor.midasprincipal.teacherlanding.teacherbilling.tbillingdetail.TBillingDetailActivity;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The staff landing and its tabs: class routine, attendance, homework board with
 * assign / cancel, homework progress, marks, exam routine, school calendar
 * and bills, as the principal sees them after login.
 */
public class StaffLandingTest extends StaffTest {

    @Test
    public void landingHasTheSchoolsTabsDrawerAndMySchoolHub() {
        // principal() logs in and hands back the landing activity that every later lookup starts
        // from.
        Activity a = principal();
        TabLayout tabs = a.findViewById(R.id.teacher_tabs);
        List<String> titles = new ArrayList<>();
        // Titles are collected in tab order, so the assertion below fails on a missing, extra or
        // reordered tab.
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(tabs.getTabAt(i).getText().toString());
        assertEquals(Arrays.asList("Class Routine", "Attendance", "Homework", "Homework Progress", "Marks",
                "School Calendar", "Exam Routine", "Billing", "Class Notes"), titles);
        // The drawer menu is compared the same way, in order and in full.
        assertEquals(Arrays.asList("School News", "Gallery", "Urgent Notice", "Staff Attendance", "My Attendance",
                "App Usage", "My Profile", "eClass Password", "Support Request", "School Bus", "My School"), drawerItems(a));
        assertShows(a, "Shree Janapriya Secondary School");

        // drawer taps the entry and follows the intent it started, so the hub is a running
        // activity and not just an intent.
        Activity hub = drawer(a, "My School");
        assertEquals(TeacherLandingActivity.class, hub.getClass());
        // Each tile is checked on its own, so a failure names the first missing tile.
        for (String tile : new String[]{"Messenger", "Calendar", "Students & Teachers", "Class & Subject", "My School", "eClass Usage"})
            assertShows(hub, tile);
    }

    @Test
    public void classRoutineShowsTheDaysPeriods() {
        Activity a = principal();
        tab(a, "Class Routine");
        // awaitShows checks the strings one at a time, and its failure message lists every text on
        // screen.
        awaitShows(a, "Class 1 A", "Sunday", "English", "Sita Gurung", "10:00 AM", "Lunch Break", "Mathematics");
    }

    /** The class list of the class routine shows the school's classes with their sections. */
    @Test
    public void classRoutineClassListShowsTheClasses() {
        principal();
        // The class list is started directly; principal() is called first only so that a logged-in
        // session exists.
        Activity list = start(com.soldedor.midasprincipal.teacherlanding.classroutine.classlist.ClassListActivity.class);
        awaitShows(list, "Class 1 (A)", "Class 5 (A)");
    }

    /** On a phone set to Nepali each period still shows how long it lasts. */
    @Test
    public void classRoutineShowsPeriodLengthsOnANepaliPhone() {
        Activity a = principal();
        // Locale.setDefault is JVM-wide, so the old default is saved and put back in finally;
        // otherwise later tests would run under ne-NP.
        java.util.Locale before = java.util.Locale.getDefault();
        java.util.Locale.setDefault(new java.util.Locale("ne", "NP"));
        try {
            tab(a, "Class Routine");
            // The length must still read "45 mins" in these characters even with the Nepali
            // default locale.
            awaitShows(a, "English", "45 mins");
        } finally {
            java.util.Locale.setDefault(before);
        }
    }

    /** Saturday's holiday page refreshed once its class is gone shows the reason alone, not the holiday beside it. */
    @Test
    public void aRefreshedHolidayPageShowsOnlyWhatTheRefreshBrought() {
        // This test deletes class 11 from the store, so the classes table is snapshotted for
        // restoring afterwards.
        keep("classes");
        Activity a = principal();
        tab(a, "Class Routine");
        awaitShows(a, "English");
        ((com.soldedor.midasprincipal.util.slider.Slider) a.findViewById(R.id.slider)).startFrom(6);
        // A one-element array lets the lambda below hand the found view out, since a lambda can
        // only capture effectively final locals.
        final android.view.View[] page = new android.view.View[1];
        // Slider page 6 is matched to the fragment whose "id" argument is "7". The wait ends only
        // when that fragment's view exists and its holiday layout is shown, so the page has
        // settled before the refresh.
        await(() -> {
            for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager().getFragments())
                if (f instanceof com.soldedor.midasprincipal.teacherlanding.classroutine.classroutineviewer.NewClassRoutineFragment
                        && f.getView() != null && "7".equals(f.getArguments().getString("id"))) page[0] = f.getView();
            return page[0] != null && page[0].findViewById(R.id.layout_holiday).isShown();
        });
        // With class 11 gone, the refreshed reply differs from the first load.
        store().delete("classes", "classid", "11");
        android.support.v4.widget.SwipeRefreshLayout swiper = page[0].findViewById(R.id.swiper);
        // SwipeRefreshLayout has no getter for its listener, so the field named mListener is read
        // by reflection and called directly. This skips the pull gesture, and the test breaks if
        // the support library renames the field.
        android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener pull = org.robolectric.util.ReflectionHelpers.getField(swiper, "mListener");
        pull.onRefresh();
        await(() -> shows(page[0], "Unknown class."));
        // Once the error text is shown, the holiday layout from the first load must be hidden and
        // not sit beside it.
        assertFalse("holiday beside the reason", page[0].findViewById(R.id.layout_holiday).isShown());
    }

    @Test
    public void attendanceOverviewOpensTakingAttendance() {
        Activity a = principal();
        tab(a, "Attendance");
        awaitShows(a, "Class 5");
        // row finds the innermost list item containing the text, and tap clicks the first view in
        // it that has a click listener.
        tap(row(a.findViewById(R.id.fragment_box), "Class 5"));
        Intent take = next(a);
        assertEquals(SingleAttendanceActivity.class.getName(), take.getComponent().getClassName());
        // Class 5 goes straight to taking attendance with classid "15", while Class 1 below opens
        // a section picker that lists A and B.
        assertEquals("15", take.getStringExtra("classid"));

        tap(row(a.findViewById(R.id.fragment_box), "Class 1"));
        Intent sections = next(a);
        assertEquals(SectionActivity.class.getName(), sections.getComponent().getClassName());
        Activity s = follow(sections);
        awaitShows(s, "A", "B");
    }

    /** Taps the entry with this text in the bottom sheet's list. */
    private static void sheetItem(Dialog sheet, String text) {
        // The bottom sheet's list is the first AbsListView found depth-first in its window.
        android.widget.AbsListView list = find(sheet.getWindow().getDecorView(), android.widget.AbsListView.class);
        for (int p = 0; p < list.getAdapter().getCount(); p++) {
            // getView with a null convertView builds a fresh row for each position, so the entry
            // is found even if the list never laid it out. The same view, position and id are
            // passed to performItemClick so the item click listener fires.
            View item = list.getAdapter().getView(p, null, list);
            if (texts(item).contains(text)) {
                list.performItemClick(item, p, list.getAdapter().getItemId(p));
                return;
            }
        }
        // If no entry matches, the test fails with an AssertionError naming the text.
        throw new AssertionError("no '" + text + "' in the sheet");
    }

    /**
     * Preorder depth-first search that can return the root itself; it gives the first view of the
     * type, or null when none is found.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T f = find(((ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        return null;
    }

    @Test
    public void customPeriodLeftWithoutDoneKeepsTheShownDay() {
        Activity a = principal();
        tab(a, "Attendance");
        awaitShows(a, "Class 5");
        View box = a.findViewById(R.id.fragment_box);
        // The period selector opens a bottom sheet of period kinds, and dialog() then returns it
        // as the latest dialog.
        box.findViewById(R.id.period_selector).performClick();
        sheetItem(dialog(), "Custom interval (AD)");
        settle();

        // a from date five days back is picked, then the dialog is left without Done
        Dialog range = dialog();
        range.findViewById(R.id.from_date).performClick();
        Dialog picker = dialog();
        Calendar from = Calendar.getInstance();
        // Calendar.add rolls over month and year boundaries, so five days before the 3rd of a
        // month lands late in the previous month.
        from.add(Calendar.DAY_OF_MONTH, -5);
        ((android.widget.DatePicker) picker.findViewById(R.id.select_date))
                .updateDate(from.get(Calendar.YEAR), from.get(Calendar.MONTH), from.get(Calendar.DAY_OF_MONTH));
        // tv_set_date confirms the picker, but the range dialog is then cancelled and its Done is
        // never pressed.
        picker.findViewById(R.id.tv_set_date).performClick();
        range.cancel();
        settle();
        String today = today();
        // Because the from date was never committed, the selector must still start with today's
        // yyyy-MM-dd.
        assertTrue(((TextView) box.findViewById(R.id.period_selector)).getText().toString().startsWith(today));

        // one day back from the day shown, and that day's attendance is taken
        box.findViewById(R.id.date_decrease).performClick();
        Calendar y = Calendar.getInstance();
        y.add(Calendar.DAY_OF_MONTH, -1);
        // Same pattern as today(), so the selector text and the "date" extra can be compared as
        // plain strings.
        String yesterday = new java.text.SimpleDateFormat("yyyy-MM-dd").format(y.getTime());
        assertTrue(((TextView) box.findViewById(R.id.period_selector)).getText().toString().startsWith(yesterday));
        settle();
        awaitShows(a, "Class 5");
        tap(row(box, "Class 5"));
        Intent take = next(a);
        assertEquals(SingleAttendanceActivity.class.getName(), take.getComponent().getClassName());
        // The day shown after stepping back is the day whose attendance the taken screen receives.
        assertEquals(yesterday, take.getStringExtra("date"));
    }

    /** A day picked in the Nepali calendar is stepped as that day: forward from yesterday is today. */
    @Test
    public void aNepaliDayStepsForwardToToday() {
        Activity a = principal();
        tab(a, "Attendance");
        awaitShows(a, "Class 5");
        View box = a.findViewById(R.id.fragment_box);
        box.findViewById(R.id.period_selector).performClick();
        sheetItem(dialog(), "Day (BS)");
        settle();
        // The Day (BS) picker is an AlertDialog, and its DatePicker is found by type because no id
        // is used for it here.
        AlertDialog picker = (AlertDialog) dialog();
        Calendar y = Calendar.getInstance();
        y.add(Calendar.DAY_OF_MONTH, -1);
        // The picker is set with yesterday's year, month and day taken from a java.util.Calendar.
        find(picker.getWindow().getDecorView(), android.widget.DatePicker.class)
                .updateDate(y.get(Calendar.YEAR), y.get(Calendar.MONTH), y.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();

        box.findViewById(R.id.date_increase).performClick();
        settle();
        assertTrue(((TextView) box.findViewById(R.id.period_selector)).getText().toString().startsWith(today()));
        // Once today is reached, the forward button is GONE, so no later day can be stepped to.
        assertEquals(View.GONE, box.findViewById(R.id.date_increase).getVisibility());
        awaitShows(a, "Class 5");
        tap(row(box, "Class 5"));
        assertEquals(today(), next(a).getStringExtra("date"));
    }

    @Test
    public void homeworkBoardAssignsAndCancelsHomework() {
        // The test inserts and then cancels homework, so the table is snapshotted.
        keep("homework");
        Activity a = principal();
        tab(a, "Homework");
        awaitShows(a, "Class 5", "Science");
        tap(row(a.findViewById(R.id.fragment_box), "Science"));
        Dialog d = dialog();
        assertTrue(shows(d.getWindow().getDecorView(), "Homework has not been assigned."));
        // Clicking tv_clear here is expected to create a homework row for subject 35 marked as
        // manual.
        d.findViewById(R.id.tv_clear).performClick();
        // equalsIgnoreCase accepts "Y" or "y" in ismanual.
        JsonObject hw = awaitRow("homework", h -> str(h, "subjectid").equals("35") && str(h, "ismanual").equalsIgnoreCase("y"));
        assertEquals("15", str(hw, "classid"));
        assertEquals("y", str(hw, "ismanual").toLowerCase());

        // after the reload the board knows it is assigned, and the teacher can cancel it
        tab(a, "Attendance");
        tab(a, "Homework");
        awaitShows(a, "Class 5");
        // The tap sits inside await so it is retried until the reloaded board's dialog says the
        // homework is assigned; each retry opens a new dialog, and dialog() reads the newest.
        await(() -> {
            tap(row(a.findViewById(R.id.fragment_box), "Science"));
            return shows(dialog().getWindow().getDecorView(), "Homework has already been assigned.");
        });
        dialog().findViewById(R.id.tv_cancel_hw).performClick();
        // Cancelling must remove the very row created above, matched by its homeworkid.
        await(() -> store().filter("homework", h -> str(h, "homeworkid").equals(str(hw, "homeworkid"))).isEmpty());
    }

    @Test
    public void homeworkOfAClassWithTwoSectionsIsOpenedAndDeletedFromItsSection() {
        keep("homework");
        // today's English homework of Class 1 (sections A and B), section A
        JsonObject hw = new JsonObject();
        // Class 11, section 21 and subject 31, with assign and due dates of today, so the row
        // shows on today's board under Class 1 and English.
        for (String[] kv : new String[][]{{"classid", "11"}, {"sectionid", "21"}, {"subjectid", "31"}, {"userid", "502"},
                {"description", "Learn the poem by heart."}, {"assigndate", today()}, {"duedate", today()}})
            hw.addProperty(kv[0], kv[1]);
        // The store fills the homeworkid key on insert, and it is read back from the returned row.
        String id = str(store().insert("homework", "homeworkid", hw), "homeworkid");
        Activity a = principal();
        tab(a, "Homework");
        awaitShows(a, "Class 1", "English");
        tap(row(a.findViewById(R.id.fragment_box), "English"));
        // Class 1 has sections, so the tap opens SectionActivity and not the edit screen.
        Activity sections = follow(next(a));
        assertEquals(SectionActivity.class, sections.getClass());
        awaitShows(sections, "A", "B");
        tap(row(sections.getWindow().getDecorView(), "A"));
        Activity edit = follow(next(sections));
        assertEquals(EditHwActivity.class, edit.getClass());
        awaitShows(edit, "Learn the poem by heart.");
        edit.findViewById(R.id.delete_hw).performClick();
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> store().filter("homework", h -> str(h, "homeworkid").equals(id)).isEmpty());
    }

    @Test
    public void homeworkProgressListsTheSubjectsOfEachClass() {
        Activity a = principal();
        tab(a, "Homework Progress");
        awaitShows(a, "Class 1", "Nepali", "Class 10");
    }

    @Test
    public void marksOverviewPerExam() {
        Activity a = principal();
        tab(a, "Marks");
        awaitShows(a, "First Terminal", "Class 1", "English");
    }

    @Test
    public void examRoutinePerExam() {
        Activity a = principal();
        tab(a, "Exam Routine");
        awaitShows(a, "First Terminal", "Class 1", "English", "10:00 AM");
    }

    @Test
    public void schoolCalendarIsSyncedIntoTheLocalDatabase() {
        Activity a = principal();
        tab(a, "School Calendar");
        // The wait ends once the SugarRecord table holds at least one event after the sync.
        await(() -> TeacherCalendarEventObject.count(TeacherCalendarEventObject.class) > 0);
        List<TeacherCalendarEventObject> all = TeacherCalendarEventObject.listAll(TeacherCalendarEventObject.class);
        List<String> titles = new ArrayList<>();
        for (TeacherCalendarEventObject e : all) titles.add(e.getTitle());
        // The failure message lists every synced title.
        assertTrue(titles.toString(), titles.contains("Parents' Day"));
        // The sync must also leave a non-empty "event_date_update" preference.
        assertFalse(SharedPreferencesHelper.getSharedPreferences(a, "event_date_update", "").isEmpty());
    }

    /** The day button of the calendar's month (days are written in Devanagari digits). */
    private static TextView calendarDay(View v, int d) {
        // Only TextViews with a click listener count, so labels that show the same digits but are
        // not buttons are skipped. For d = 10 the text must equal
        // NepaliTranslator.getNumber("10").
        if (v instanceof TextView && v.hasOnClickListeners()
                && NepaliTranslator.getNumber(String.valueOf(d)).contentEquals(((TextView) v).getText()))
            return (TextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView f = calendarDay(((ViewGroup) v).getChildAt(i), d);
                if (f != null) return f;
            }
        return null;
    }

    /** Whether the calendar marks the day with an event (its icon under the number). */
    private static boolean marked(View calendar, int d) {
        TextView day = calendarDay(calendar, d);
        // getCompoundDrawables returns left, top, right and bottom, so index 3 is the icon under
        // the number. A bold typeface also counts as marked. A day that is not found gives a
        // NullPointerException here.
        return day.getCompoundDrawables()[3] != null || (day.getTypeface() != null && day.getTypeface().isBold());
    }

    @Test
    public void anEventDeletedFromTheSchoolCalendarLosesItsMark() {
        keep("events");
        // Today's date is converted to the BS calendar, because the calendar shows BS days.
        com.biddu.com.adbs.utils.Date bs = new com.biddu.com.adbs.utils.Date(Calendar.getInstance()).convertToNepali();
        JsonObject row = new JsonObject();
        // datebs is zero-padded with %04d-%02d-%02d, so year 1, month 2, day 3 becomes
        // "0001-02-03".
        for (String[] kv : new String[][]{{"title", "Sports day"}, {"description", "On the ground."}, {"datead", today()},
                {"datebs", String.format("%04d-%02d-%02d", bs.year, bs.month, bs.day)}, {"type", "event"}, {"image", ""},
                {"isactive", "Y"}, {"userid", "501"}})
            row.addProperty(kv[0], kv[1]);
        // The test inserts into events, and keep above snapshotted that table.
        store().insert("events", "eventid", row);
        Activity a = principal();
        tab(a, "School Calendar");
        View calendar = a.findViewById(R.id.adbs);
        int today = bs.day;
        // The wait ends only when today's button carries the mark, so the event has loaded before
        // it is opened.
        await(() -> marked(calendar, today));

        // the principal opens today's event and deletes it
        calendarDay(calendar, today).performClick();
        // Tapping the marked day starts the edit screen for that day's event.
        Activity edit = follow(next(a));
        assertEquals("Sports day", ((EditText) edit.findViewById(R.id.event_title)).getText().toString());
        edit.findViewById(R.id.delete_btn).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(edit::isFinishing);

        // back on the calendar
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        settle();
        assertFalse(marked(calendar, today));
    }

    @Test
    public void billsByMonthOpenTheClassBillDetail() {
        Activity a = principal();
        tab(a, "Billing");
        awaitShows(a, "Baisakh");
        // Three forward steps from the first month shown, Baisakh, reach Shrawan, whose bills the
        // store holds; settle runs after each click.
        for (int i = 0; i < 3; i++) {
            a.findViewById(R.id.fragment_box).findViewById(R.id.right_arrow).performClick();
            settle();
        }
        awaitShows(a, "Shrawan", "Class 1");
        tap(row(a.findViewById(R.id.fragment_box), "Class 1"));
        Intent detail = next(a);
        assertEquals(TBillingDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity d = follow(detail);
        // The detail screen lists the class's students.
        awaitShows(d, "Aarav Thapa");
    }
}
