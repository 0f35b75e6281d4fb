/*
 * Robolectric tests of what a logged-in staff member does for themself from the landing:
 * requesting leave from their own attendance calendar, editing their profile email and photo,
 * opening a student's ledger from a class bill, and adding class notes. Like StaffLandingTest,
 * each test logs in through StaffTest, taps its way to a screen and checks either the text shown
 * or the rows and requests seen by the test server. Photo flows grant permissions through
 * Robolectric's application shadow and answer the started pick or camera intents with
 * receiveResult. One test recreates the notes screen while the camera is out, to check that the
 * result still arrives.
 */
package com.soldedor.midasprincipal.teacherlanding;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.biddu.com.adbs.Adbs;
import com.biddu.com.adbs.utils.NepaliTranslator;
import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.teacherapp.MessengerTest;
import com.soldedor.midasprincipal.teacherlanding.teacherbilling.tbillingdetail.studentbills.StudentBillingActivity;
import com.soldedor.midasprincipal.teacherlanding.tlanding.AddNotesActivity;
import com.soldedor.midasprincipal.teacherlanding.tlanding.subjectlist.TeacherSubjectList;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;
import com.soldedor.midasprincipal.util.customView.IconView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import droidninja.filepicker.FilePickerConst;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What a staff member does for themself or looks up from the landing: own attendance calendar and
 * leave request, own profile edit and photo, a student's ledger from the bill detail
 * and the class-notes tab.
 */
public class StaffSelfServiceTest extends StaffTest {

    /** The day button of the shown month (the calendar writes days in Devanagari digits). */
    private static View day(View v, int d) {
        // Same search as the landing test's calendar helper: the first clickable TextView whose
        // text equals the day in Devanagari digits, or null.
        if (v instanceof TextView && v.hasOnClickListeners()
                && NepaliTranslator.getNumber(String.valueOf(d)).contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = day(((ViewGroup) v).getChildAt(i), d);
                if (f != null) return f;
            }
        return null;
    }

    /** Scrolls the control into the window, as a user would, and taps it. */
    private static void scrollTap(View v) {
        // Pending main-looper work runs first, so the view has its size before the scroll request.
        shadowOf(Looper.getMainLooper()).idle();
        // requestRectangleOnScreen with immediate true asks the scrolling parents to jump so that
        // the whole view comes into the window.
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        // getGlobalVisibleRect returns false when no part of the view is visible, so a control the
        // parents could not scroll to fails here.
        assertTrue("below the window: " + v, v.getGlobalVisibleRect(new Rect()));
        tapShown(v);
    }

    @Test
    public void ownAttendanceTappedDayAsksForLeave() {
        // The teacher, not the principal, opens their own attendance from the drawer.
        Activity a = drawer(teacher(), "My Attendance");
        // The wait ends once the server has seen the staff attendance call, so the tapped day
        // reflects the loaded data.
        await(() -> server().requests().toString().contains("getStaffAttendance"));
        settle();
        assertEquals("0.0%", String.valueOf(((TextView) a.findViewById(R.id.tv_progress)).getText()));
        Adbs calendar = a.findViewById(R.id.adbs);
        // Day 10 of the month the calendar shows.
        day(calendar, 10).performClick();
        Dialog d = dialog();
        assertTrue(texts(d.getWindow().getDecorView()).toString().contains("Would you like to request for leave on 10 "));

        // no reason: refused on the phone
        int before = server().requests().size();
        d.findViewById(R.id.rleave).performClick();
        // The message must match the app's string exactly, spelling included.
        assertEquals("Please specifiy your reason.", String.valueOf(((EditText) d.findViewById(R.id.et_reason)).getError()));
        assertEquals(before, server().requests().size());

        ((CheckBox) d.findViewById(R.id.cb_halfday)).setChecked(true);
        ((EditText) d.findViewById(R.id.et_reason)).setText("Doctor's appointment");
        // This time the half-day box is ticked and a reason is given, so the request is sent.
        d.findViewById(R.id.rleave).performClick();
        JsonObject leave = awaitRow("leaverequests", x -> str(x, "reason").equals("Doctor's appointment"));
        // 502 is the user id of the teacher logged in above.
        assertEquals("502", str(leave, "userid"));
        // A ticked half day is stored as ishalfday "1" with one day.
        assertEquals("1", str(leave, "ishalfday"));
        assertEquals("1", str(leave, "numberofdays"));
        // The academic year sent is the year the calendar currently shows.
        assertEquals(String.valueOf(calendar.getYear()), str(leave, "academicyear"));
        // the AD date sent is the tapped BS day
        assertEquals(String.format(Locale.ENGLISH, "%04d-%02d-10", calendar.getYear(), calendar.getMonth()), str(leave, "datebs"));
        // After sending, the newest dialog must confirm that the request went out.
        await(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("Your request for leave has been sent!"));
    }

    @Test
    public void halfDayStaysHalfDayAfterTheDaysAreChangedBack() {
        Activity a = drawer(teacher(), "My Attendance");
        await(() -> server().requests().toString().contains("getStaffAttendance"));
        settle();
        day(a.findViewById(R.id.adbs), 10).performClick();
        Dialog d = dialog();
        ((CheckBox) d.findViewById(R.id.cb_halfday)).setChecked(true);
        Spinner days = d.findViewById(R.id.spinner);
        // Picking another day count and then going back to the first must not clear the half-day
        // box.
        days.setSelection(1);
        settle();
        days.setSelection(0);
        settle();
        assertTrue(((CheckBox) d.findViewById(R.id.cb_halfday)).isChecked());
        ((EditText) d.findViewById(R.id.et_reason)).setText("Bank visit");
        d.findViewById(R.id.rleave).performClick();
        JsonObject leave = awaitRow("leaverequests", x -> str(x, "reason").equals("Bank visit"));
        // The stored request is still one half day.
        assertEquals("1", str(leave, "numberofdays"));
        assertEquals("1", str(leave, "ishalfday"));
    }

    @Test
    public void ownProfileEmailIsEditedAndRefusedWhenInvalid() {
        Activity p = drawer(principal(), "My Profile");
        // The first Edit must reveal the per-field pencils; the name pencil is checked as proof.
        scrollTap(p.findViewById(R.id.edit_all));
        assertTrue("no name pencil on the first Edit", p.findViewById(R.id.edit_name).isShown());
        IconView email = p.findViewById(R.id.email);
        // The email IconView exposes its pencil as the field edit.
        scrollTap(email.edit);
        Dialog d = dialog();
        int before = server().requests().size();
        ((EditText) d.findViewById(R.id.et_Email)).setText("ramesh-at-school");
        d.findViewById(R.id.dialogButtonOK).performClick();
        assertEquals("Please enter valid email.", String.valueOf(((EditText) d.findViewById(R.id.et_Email)).getError()));
        assertEquals(before, server().requests().size());

        ((EditText) d.findViewById(R.id.et_Email)).setText("principal@janapriya.example");
        d.findViewById(R.id.dialogButtonOK).performClick();
        // User 501 is the principal logged in above, and the store must hold the new email.
        await(() -> str(store().find("users", "userid", "501"), "email").equals("principal@janapriya.example"));
        awaitShows(p, "principal@janapriya.example");
        // The new email is also written to the "emailId" preference.
        assertEquals("principal@janapriya.example", SharedPreferencesHelper.getSharedPreferences(p, "emailId", ""));
    }

    /**
     * Native graphics mode runs Android's real graphics code instead of shadows while the picked
     * image is handled.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void ownProfilePhotoIsUploaded() throws Exception {
        Activity p = drawer(principal(), "My Profile");
        // Storage permissions are granted before the tap, so the picker starts without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        p.findViewById(R.id.edit_image).performClick();
        // getNextStartedActivityForResult gives null if the tap started nothing for a result.
        ShadowActivity.IntentForResult pick = shadowOf(p).getNextStartedActivityForResult();
        assertNotNull("no photo picker", pick);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File photo = File.createTempFile("ramesh", ".jpg");
        // A real 16 by 16 RGB JPEG is written, so the picked file can be decoded as an image.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // The picker's answer is a file Uri for the photo, delivered as RESULT_OK.
        shadowOf(p).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        await(() -> str(store().find("users", "userid", "501"), "image").contains("/uploads/"));
        String url = str(store().find("users", "userid", "501"), "image");
        // The stored URL is read once it is final, and the "userImage" preference must come to
        // hold the same value.
        await(() -> url.equals(SharedPreferencesHelper.getSharedPreferences(p, "userImage", "")));
    }

    @Test
    public void studentLedgerOpensFromTheBillDetail() {
        Activity a = principal();
        tab(a, "Billing");
        awaitShows(a, "Baisakh");
        // Same route as the landing's billing test: three steps forward from Baisakh to Shrawan,
        // then the Class 1 detail.
        for (int i = 0; i < 3; i++) {
            a.findViewById(R.id.fragment_box).findViewById(R.id.right_arrow).performClick();
            settle();
        }
        awaitShows(a, "Shrawan", "Class 1");
        tap(row(a.findViewById(R.id.fragment_box), "Class 1"));
        Activity detail = follow(next(a));
        awaitShows(detail, "Aarav Thapa");
        tap(row(detail.getWindow().getDecorView(), "Aarav Thapa"));
        Intent ledger = next(detail);
        assertEquals(StudentBillingActivity.class.getName(), ledger.getComponent().getClassName());
        // The ledger shows its title, a rupee total and a commission line.
        awaitShows(follow(ledger), "Student Bills", "Rs. 18,800.00", "Commission", "250.00");
    }

    @Test
    public void classNotesTabOpensAddingAndTheSubjectList() throws Exception {
        Activity a = principal();
        tab(a, "Class Notes");
        // The Science row is kept and used for both of its buttons below.
        awaitShows(a, "Nepali", "Science", "13/15");
        View science = row(a.findViewById(R.id.fragment_box), "Science");

        science.findViewById(R.id.btn_add).performClick();
        Intent add = next(a);
        assertEquals(AddNotesActivity.class.getName(), add.getComponent().getClassName());
        Activity notes = follow(add);
        // Camera and storage permissions are granted before the upload tap, so no prompt
        // interrupts it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        notes.findViewById(R.id.upload_img).performClick();
        ShadowActivity.IntentForResult picker;
        // Other intents started for a result are skipped until the one with the photo picker's
        // request code; running out of intents fails the test.
        do {
            picker = shadowOf(notes).getNextStartedActivityForResult();
            assertNotNull("no photo picker", picker);
        } while (picker.requestCode != FilePickerConst.REQUEST_CODE_PHOTO);
        File photo = File.createTempFile("chapter1", ".jpg");
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getAbsolutePath());
        // The picker answers with a list of one path under KEY_SELECTED_PHOTOS, and the note
        // screen must list that file's name.
        shadowOf(notes).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(FilePickerConst.KEY_SELECTED_PHOTOS, picked));
        awaitShows(notes, photo.getName());

        science.findViewById(R.id.btn_view).performClick();
        Intent view = next(a);
        assertEquals(TeacherSubjectList.class.getName(), view.getComponent().getClassName());
        Activity subjects = follow(view);
        // The wait ends once the subject list has asked the server for subjects, before its screen
        // text is checked.
        await(() -> server().requests().toString().contains("school/commonApp/getSubject"));
        // the prototype asks for the fixed class "53", which this school does not have
        awaitShows(subjects, "Select Subjects", "No subjects in this class.");
    }

    /** The screen turns while the camera app is in front: the photo taken still joins the note's files. */
    @Test
    public void aPhotoTakenWhileTheNoteScreenTurnedIsStillAdded() throws Exception {
        // The shared Media provider from MessengerTest is given this file to stand for the camera
        // photo.
        MessengerTest.Media.photo = File.createTempFile("board", ".jpg");
        // The provider is registered under the "media" authority, the same one MediaStore uses, so
        // MediaStore URIs resolve to it.
        Robolectric.buildContentProvider(MessengerTest.Media.class).create("media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity a = principal();
        tab(a, "Class Notes");
        awaitShows(a, "Science");
        row(a.findViewById(R.id.fragment_box), "Science").findViewById(R.id.btn_add).performClick();
        // An ActivityController is used, not follow, so the screen can be recreated later.
        ActivityController<AddNotesActivity> notes = Robolectric.buildActivity(AddNotesActivity.class, next(a)).setup();
        notes.get().findViewById(R.id.take_photo).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(notes.get()).getNextStartedActivityForResult();
        // The take-photo button must start the system camera capture intent.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // recreate destroys the activity and builds a new one as a rotation would, and the camera
        // result then goes to the new instance.
        notes.recreate();
        // The camera answers with no data intent, so the new screen has to find the photo without
        // one.
        shadowOf(notes.get()).receiveResult(camera.intent, Activity.RESULT_OK, null);
        awaitShows(notes.get(), MessengerTest.Media.photo.getName());
    }
}
