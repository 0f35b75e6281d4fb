/*
 * Covers the teacher's homework flows. These are picking class and subject through the subject and
 * class-search screens, writing homework on a day page of the paged HomeworkActivity, and adding
 * today's homework with a picked file. They also include editing and deleting one homework and
 * marking submissions. Helpers write the class, section and subject preferences the pickers leave
 * behind, start the screens, and locate the day's EditHwFragment by its "datead" argument. Saved
 * homework is checked in the fake server's store, found by class, subject and description through
 * homework(). Lifecycle tests pause and resume or recreate screens to check that typed text,
 * permission answers and camera results survive.
 */
package com.soldedor.midasprincipal.teacherapp;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.teacherapp.classSearch.ClassSearchActivity;
import com.soldedor.midasprincipal.teacherapp.homework.HomeworkActivity;
import com.soldedor.midasprincipal.teacherapp.homework.addhomework.AddHomeworkActivity;
import com.soldedor.midasprincipal.teacherapp.homework.edithwfragment.EditHwActivity;
import com.soldedor.midasprincipal.teacherapp.homework.edithwfragment.EditHwFragment;
import com.soldedor.midasprincipal.teacherapp.homework.homeworkstudent.SingleHomeworkActivity;
import com.soldedor.midasprincipal.util.HwBtn;

import droidninja.filepicker.FilePickerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Picking the class/section and subject, homework per date (HomeworkActivity pages), today's
 * homework with a file, edit/delete one homework from the landing, checking submissions.
 */
public class HomeworkTest extends TeacherAppBase {

    /**
     * Returns the first homework row whose class, subject and description all match, or null if
     * none does. Tests append a nanoTime-based suffix from 0 to 999 to their text so rows left by
     * other tests rarely match.
     */
    JsonObject homework(String classid, String subjectid, String text) {
        for (JsonObject h : rows("homework"))
            if (str(h, "classid").equals(classid) && str(h, "subjectid").equals(subjectid) && str(h, "description").equals(text)) return h;
        return null;
    }

    static String today() {
        // The format is fixed to English so the default locale cannot change the digits. The
        // result has the same yyyy-MM-dd shape the store keeps.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
    }

    /** The hub's class and subject pickers (as the homework screen opens them). */
    void pickClassAndSubject(Activity screen, String cls, String subject) {
        // Pending work is drained first so the subject button is tapped on a settled screen.
        drain();
        tapShown(screen.findViewById(R.id.select_subject));
        // The subject screen is whichever activity the tap started.
        Activity subjects = follow(awaitNext());
        subjects.findViewById(R.id.school).performClick();
        // The class choice is requested for a result. Robolectric only records the started intent,
        // so the test checks it targets ClassSearchActivity and starts that screen itself.
        ShadowActivity.IntentForResult forResult = shadowOf(subjects).getNextStartedActivityForResult();
        assertEquals(ClassSearchActivity.class.getName(), forResult.intent.getComponent().getClassName());
        Activity classes = start(ClassSearchActivity.class, forResult.intent);
        ListView l = classes.findViewById(R.id.searchList);
        awaitList(l, cls);
        pick(l, cls);
        assertTrue(classes.isFinishing());
        // The class screen's result intent is delivered back to the subject screen under the
        // original request's intent. This completes the round trip that Robolectric leaves to the
        // test.
        shadowOf(subjects).receiveResult(forResult.intent, Activity.RESULT_OK, shadowOf(classes).getResultIntent());
        RecyclerView rv = subjects.findViewById(R.id.attListView);
        // The subject list depends on the class just returned, so the wait has to come after
        // receiveResult.
        awaitShows(subjects, subject);
        row(rv, subject).performClick();
        // Tapping a subject row must finish the subject screen, which ends the picking.
        assertTrue(subjects.isFinishing());
    }

    @Test
    public void homeworkForTheDayIsWrittenOnThePickedClassAndSubject() {
        TeacherLandingActivity hub = hub(TEACHER, TEACHER_PW);
        Activity first = tap(hub, R.id.tile_homework);
        pickClassAndSubject(first, "Class 1", "English");
        // Picking Class 1 English leaves subject_id 31 and section_id 21 in preferences.
        assertEquals("31", pref("subject_id"));
        assertEquals("21", pref("section_id"));

        // With a class and subject stored, the same tile now opens HomeworkActivity itself, so the
        // result is cast to it.
        HomeworkActivity hw = (HomeworkActivity) tap(hub, R.id.tile_homework);
        assertShows(hw, "Subject: English");
        // CONTENT is a static list of days on HomeworkActivity. The test waits for at least two
        // entries, then uses the last entry's date to name the page to edit.
        await(() -> HomeworkActivity.CONTENT.size() > 1);
        String day = HomeworkActivity.CONTENT.get(HomeworkActivity.CONTENT.size() - 1).getAddate();
        EditHwFragment[] page = new EditHwFragment[1];
        // page returns null until that day's fragment has a view, so the wait retries, and the
        // array keeps the fragment found for use after the lambda.
        await(() -> (page[0] = page(hw, day)) != null);
        settle();   // the day's page asked for its homework: none yet, so the form stays empty
        // the submit date, as the date picker writes it
        ((EditText) page[0].getView().findViewById(R.id.et_sd)).setText(today());
        String text = "Read chapter 3 aloud " + System.nanoTime() % 1000;
        ((EditText) page[0].getView().findViewById(R.id.question)).setText(text);
        ((EditText) page[0].getView().findViewById(R.id.chapter)).setText("3");
        tapShown(page[0].getView().findViewById(R.id.save_btn));
        // The row is found by class 11, subject 31 and the text with its random suffix.
        await(() -> homework("11", "31", text) != null);
        JsonObject h = homework("11", "31", text);
        assertEquals("21", str(h, "sectionid"));
        assertEquals("3", str(h, "chapter"));
        // The day list writes dates with slashes and the store keeps dashes, so for example
        // 2081/04/02 must be stored as 2081-04-02.
        assertEquals(day.replace('/', '-'), str(h, "assigndate"));

        // the card switches to Class 5 English, which has no homework that day: its page is empty
        pickClassAndSubject(hw, "Class 5", "English");
        // Pausing and resuming, as a return from the pickers would, must make the screen reload
        // for Class 5.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(hw);   // back on the homework screen
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(hw);
        EditHwFragment class1 = page[0];
        // The wait needs a fragment for the same day that is not Class 1's and has its
        // hw_container shown. This keeps the old page's view from being checked by mistake.
        await(() -> (page[0] = page(hw, day)) != class1 && page[0] != null && page[0].getView().findViewById(R.id.hw_container).isShown());
        settle();
        // If the Class 1 text leaks through, the failure message lists every text on the page.
        assertFalse(texts(page[0].getView()).toString(), texts(page[0].getView()).toString().contains(text));
        assertEquals("", ((EditText) page[0].getView().findViewById(R.id.question)).getText().toString().trim());
    }

    /** The homework screen's page of the day, once it has its form. */
    EditHwFragment page(HomeworkActivity hw, String day) {
        frame();
        for (android.support.v4.app.Fragment f : all(hw.getSupportFragmentManager().getFragments()))
            if (f instanceof EditHwFragment && f.getView() != null && day.equals(f.getArguments().getString("datead"))) return (EditHwFragment) f;
        return null;
    }

    @Test
    public void todaysHomeworkIsSavedWithItsFile() throws Exception {
        loginStaff(TEACHER, TEACHER_PW);
        // as the pickers leave them
        pref("class", "Class 5"); pref("class_id", "15"); pref("section", "A"); pref("section_id", "23");
        pref("subject", "English"); pref("subject_id", "34");
        TeacherLandingActivity hub = start(TeacherLandingActivity.class);
        AddHomeworkActivity add = (AddHomeworkActivity) tap(hub, R.id.tile_addhomework);
        assertShows(add, "Subject: English");
        settle();
        add.findViewById(R.id.upload_btn).performClick();
        // The upload button must start a request for content of any type.
        ShadowActivity.IntentForResult pickIntent = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pickIntent.intent.getAction());
        assertEquals("*/*", pickIntent.intent.getType());   // any file, as the upload takes
        File f = File.createTempFile("worksheet", ".pdf");
        try (FileOutputStream o = new FileOutputStream(f)) {
            o.write("%PDF-1.4 worksheet".getBytes());
        }
        // The picker's answer carries a file URI, and the screen must show the file's name once it
        // has read the choice.
        shadowOf(add).receiveResult(pickIntent.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        awaitShows(add, f.getName());

        String text = "Worksheet on nouns " + System.nanoTime() % 1000;
        ((EditText) add.findViewById(R.id.question)).setText(text);
        ((EditText) add.findViewById(R.id.et_sd)).setText(today());
        add.findViewById(R.id.save_btn).performClick();
        await(() -> homework("15", "34", text) != null);
        JsonObject h = homework("15", "34", text);
        assertEquals(today(), str(h, "assigndate"));
        // The message shows the stored file value. File.createTempFile adds random digits, so the
        // name is unique to this run.
        assertTrue(str(h, "file"), str(h, "file").contains(f.getName()));
    }

    /** The add-homework screen of a teacher's class 5 A, subject 34. */
    AddHomeworkActivity addHomework() {
        loginStaff(TEACHER, TEACHER_PW);
        // Only the ids are written here, and the screen is started directly rather than through
        // the hub.
        pref("class_id", "15"); pref("section_id", "23"); pref("subject_id", "34");
        AddHomeworkActivity add = start(AddHomeworkActivity.class);
        settle();
        return add;
    }

    /** The system's document store, as the file picker hands a document back: a content URI with a display name. */
    public static class Docs extends android.content.ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            android.database.MatrixCursor c = new android.database.MatrixCursor(new String[]{android.provider.OpenableColumns.DISPLAY_NAME});
            c.addRow(new Object[]{"nouns.pdf"});
            return c;
        }
        @Override public String getType(Uri uri) { return "application/pdf"; }
        @Override public Uri insert(Uri uri, android.content.ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    /** A document the picker returns as a content URI is uploaded under its own name. */
    @Test
    public void aDocumentPickedAsAContentUriIsUploaded() {
        AddHomeworkActivity add = addHomework();
        // The provider is registered under the authority "docs", which matches the URI below, so
        // the screen's name query is answered by Docs.
        Robolectric.buildContentProvider(Docs.class).create("docs");
        Uri doc = Uri.parse("content://docs/document/msf%3A18");
        // The bytes come from the stream registered on the shadow resolver, while the name comes
        // from Docs.query. The screen must therefore show nouns.pdf.
        shadowOf(add.getContentResolver()).registerInputStream(doc, new ByteArrayInputStream("%PDF-1.4 nouns".getBytes()));
        add.findViewById(R.id.upload_btn).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(doc));
        awaitShows(add, "nouns.pdf");
    }

    /** After a save, switching to a subject with no homework that day saves a new homework for that subject. */
    @Test
    public void aSubjectWithoutHomeworkGetsItsOwnOnSave() {
        AddHomeworkActivity add = addHomework();
        String first = "Nouns worksheet " + System.nanoTime() % 1000, second = "Plants worksheet " + System.nanoTime() % 1000;
        ((EditText) add.findViewById(R.id.question)).setText(first);
        ((EditText) add.findViewById(R.id.et_sd)).setText(today());
        add.findViewById(R.id.save_btn).performClick();
        await(() -> homework("15", "34", first) != null);
        // Changing subject_id while the screen is away mirrors the picker. On resume the screen
        // must take 35 for the next save.
        pref("subject_id", "35");   // the subject picker, then back on the screen
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(add);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(add);
        settle();
        ((EditText) add.findViewById(R.id.question)).setText(second);
        ((EditText) add.findViewById(R.id.et_sd)).setText(today());
        add.findViewById(R.id.save_btn).performClick();
        // The wait also ends if the text lands under 34, so a wrong save is reported by the
        // assertion below instead of as a timeout.
        await(() -> homework("15", "35", second) != null || homework("15", "34", second) != null);
        assertNotNull(homework("15", "35", second));
        assertNotNull(homework("15", "34", first));
    }

    /** The submit date picked in October is sent as the picker shows it. */
    @Test
    public void anOctoberSubmitDateIsSavedAsPicked() {
        AddHomeworkActivity add = addHomework();
        add.findViewById(R.id.sd_picker).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The date is next year on October 5. Calendar.OCTOBER is 9, so a month written zero-based
        // would give "-09-" where the check expects "-10-".
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        picker.updateDate(year, Calendar.OCTOBER, 5);
        // Confirming fires the picker's date callback, which must fill the submit date field.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        String text = "Essay on the harvest " + System.nanoTime() % 1000;
        ((EditText) add.findViewById(R.id.question)).setText(text);
        add.findViewById(R.id.save_btn).performClick();
        await(() -> homework("15", "34", text) != null);
        assertEquals(year + "-10-05", str(homework("15", "34", text), "duedate"));
    }

    @Test
    public void shortHomeworkIsRefusedBeforeSending() {
        AddHomeworkActivity add = addHomework();
        // Only requests made after this count are scanned below.
        int before = server().requests().size();
        ((EditText) add.findViewById(R.id.question)).setText("ok");
        add.findViewById(R.id.save_btn).performClick();
        // "ok" is only two characters, and it is refused at once with the error shown on the
        // field.
        assertEquals("Invalid question", String.valueOf(((EditText) add.findViewById(R.id.question)).getError()));
        settle();
        // settle lets any request go out first, then none of the new ones may be a saveHomework
        // call.
        for (String r : server().requests().subList(before, server().requests().size())) assertFalse(r, r.contains("saveHomework"));
    }

    @Test
    public void oneHomeworkIsEditedThenDeleted() {
        loginStaff(TEACHER, TEACHER_PW);
        // seed homework 1: Class 1 A English on 2081-04-02; what the landing's homework list passes
        Intent in = intent(EditHwActivity.class).putExtra("hwmasterid", "1").putExtra("classid", "11").putExtra("section_id", "21")
                .putExtra("subjectid", "31").putExtra("date", "2081/04/02").putExtra("allowhw", true);
        // The extras are the ones the landing's homework list passes: a date with slashes, and
        // allowhw true so the homework can be changed.
        EditHwActivity edit = start(EditHwActivity.class, in);
        // The test waits until the stored text has loaded into the field, so that loading cannot
        // overwrite the edit made next.
        await(() -> ((EditText) edit.findViewById(R.id.question)).getText().toString().contains("Write A to Z"));
        ((EditText) edit.findViewById(R.id.question)).setText("Write A to Z three times.");
        edit.findViewById(R.id.save_btn).performClick();
        await(() -> "Write A to Z three times.".equals(str(find("homework", "homeworkid", "1"), "description")));

        // A new screen for the same homework carries out the delete.
        EditHwActivity again = start(EditHwActivity.class, in);
        settle();
        tapShown(again.findViewById(R.id.delete_hw));
        // The delete only proceeds after the "Yes" confirmation, and then the row must vanish and
        // the screen must finish.
        dialogButton("Yes");
        await(() -> find("homework", "homeworkid", "1") == null);
        await(again::isFinishing);
    }

    @Test
    public void submissionsAreCheckedAndSaved() {
        loginStaff(TEACHER, TEACHER_PW);
        // seed homework 1 may be gone (deleted above): give one for the day
        JsonObject h = new JsonObject();
        for (String[] kv : new String[][]{{"classid", "11"}, {"sectionid", "21"}, {"subjectid", "32"}, {"userid", "502"},
                {"description", "Copy the poem."}, {"assigndate", "2081-04-10"}, {"duedate", "2081-04-11"}})
            h.addProperty(kv[0], kv[1]);
        // insert returns the stored row with its new homeworkid, and that id matches the check
        // saved below.
        String id = str(server().store().insert("homework", "homeworkid", h), "homeworkid");
        Activity a = start(SingleHomeworkActivity.class, intent(SingleHomeworkActivity.class).putExtra("hwdate", "2081-04-10")
                .putExtra("classid", "11").putExtra("section_id", "21").putExtra("subjectid", "32").putExtra("allowhw", true));
        awaitShows(a, "Aarav Thapa");
        RecyclerView rv = a.findViewById(R.id.attListView);
        ((HwBtn) row(rv, "Aarav Thapa").findViewById(R.id.att_btn)).gbtn.performClick();
        a.findViewById(R.id.save_btn).performClick();
        // The lambda scans homeworkchecks for this homework and student and returns false until
        // that row appears.
        await(() -> {
            for (JsonObject c : rows("homeworkchecks"))
                if (str(c, "homeworkid").equals(id) && str(c, "studentid").equals("701")) return "g".equals(str(c, "status"));
            return false;
        });

        // without the landing's permission the statuses can't be saved
        Activity ro = start(SingleHomeworkActivity.class, intent(SingleHomeworkActivity.class).putExtra("hwdate", "2081-04-10")
                .putExtra("classid", "11").putExtra("section_id", "21").putExtra("subjectid", "32"));
        awaitShows(ro, "Aarav Thapa");
        // Without the allowhw extra the save button must not be shown.
        assertFalse(ro.findViewById(R.id.save_btn).isShown());
    }

    /** What the teacher typed stays when the camera or a picker covers the screen and returns. */
    @Test
    public void typedHomeworkStaysWhenTheScreenComesBack() {
        loginStaff(TEACHER, TEACHER_PW);
        EditHwActivity edit = start(EditHwActivity.class, seedHomeworkOne());
        EditText question = edit.findViewById(R.id.question);
        await(() -> question.getText().toString().contains("Write A to Z"));
        question.setText("Write A to Z in capitals.");
        // Pause and resume without recreation must keep the typed text, and must not reload the
        // stored text over it.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(edit);    // the camera opens
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(edit);   // and comes back
        settle();
        assertEquals("Write A to Z in capitals.", question.getText().toString());

        // the same on the homework screen's page of a day
        EditHwFragment page = lastEnglishDay();
        HomeworkActivity hw = (HomeworkActivity) page.getActivity();
        EditText text = page.getView().findViewById(R.id.question);
        text.setText("Read chapter 4 aloud.");
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(hw);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(hw);
        settle();
        assertEquals("Read chapter 4 aloud.", text.getText().toString());
    }

    /** The camera and the file picker open once the teacher allows them in the system's question. */
    @Test
    public void theCameraAndTheFilePickerOpenOnceAllowed() {
        loginStaff(TEACHER, TEACHER_PW);
        EditHwActivity edit = start(EditHwActivity.class, seedHomeworkOne());
        settle();
        edit.findViewById(R.id.take_photo).performClick();
        // Only after the permission answer must the capture intent be started.
        allow(edit);
        assertTrue("no camera", opened(edit, MediaStore.ACTION_IMAGE_CAPTURE));

        // a file for the day's page of the homework screen
        EditHwFragment page = lastEnglishDay();
        HomeworkActivity hw = (HomeworkActivity) page.getActivity();
        page.getView().findViewById(R.id.upload_btn).performClick();
        allow(hw);   // writing to storage
        allow(hw);   // then reading it
        // opened uses up the recorded requests in order, so it finds the picker even if others
        // were started first.
        assertTrue("no file picker", opened(hw, FilePickerActivity.class.getName()));
    }

    /** The screen turns while the camera app is in front: the photo taken is still uploaded. */
    @Test
    public void aPhotoTakenWhileTheHomeworkScreenTurnedIsStillUploaded() throws Exception {
        // The photo file is placed in MessengerTest.Media's static field before that provider is
        // registered under "media".
        MessengerTest.Media.photo = File.createTempFile("sums", ".jpg");
        Robolectric.buildContentProvider(MessengerTest.Media.class).create("media");
        loginStaff(TEACHER, TEACHER_PW);
        ActivityController<EditHwActivity> edit = Robolectric.buildActivity(EditHwActivity.class, seedHomeworkOne()).setup();
        settle();
        // The edit screen is built through a controller so photoUploadedAcrossRecreation can
        // recreate it.
        photoUploadedAcrossRecreation(edit, edit.get().findViewById(R.id.take_photo));
    }

    /** The same on the homework screen's page of a day. */
    @Test
    public void aPhotoTakenWhileTheHomeworkDayTurnedIsStillUploaded() throws Exception {
        MessengerTest.Media.photo = File.createTempFile("sums", ".jpg");
        Robolectric.buildContentProvider(MessengerTest.Media.class).create("media");
        loginStaff(TEACHER, TEACHER_PW);
        // lastEnglishDay writes the Class 1 English preferences and gives the day. A separate
        // controller-built HomeworkActivity is then opened so it can be recreated.
        String day = lastEnglishDay().getArguments().getString("datead");
        ActivityController<HomeworkActivity> hw = Robolectric.buildActivity(HomeworkActivity.class).setup();
        EditHwFragment[] page = new EditHwFragment[1];
        await(() -> (page[0] = page(hw.get(), day)) != null);
        photoUploadedAcrossRecreation(hw, page[0].getView().findViewById(R.id.take_photo));
    }

    /** Taps take photo, recreates the screen while the camera is open, returns the photo: it is uploaded. */
    void photoUploadedAcrossRecreation(ActivityController<? extends Activity> screen, View takePhoto) {
        takePhoto.performClick();
        allow(screen.get());
        // The camera request is captured before recreation so its intent can be answered to the
        // new instance.
        ShadowActivity.IntentForResult camera = shadowOf(screen.get()).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // recreate destroys the screen and builds a new one. The result goes to that new instance,
        // which must still upload the photo.
        screen.recreate();
        shadowOf(screen.get()).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // The upload is recognised by "file_api/upload" in the request log.
        await(() -> server().requests().toString().contains("file_api/upload"));
    }

    /** Seed homework 1 (Class 1 A English on 2081-04-02), as the landing's homework list opens it. */
    Intent seedHomeworkOne() {
        return intent(EditHwActivity.class).putExtra("hwmasterid", "1").putExtra("classid", "11").putExtra("section_id", "21")
                .putExtra("subjectid", "31").putExtra("date", "2081/04/02").putExtra("allowhw", true);
    }

    /** The homework screen of Class 1 A English, at its last day's page. */
    EditHwFragment lastEnglishDay() {
        pref("class", "Class 1"); pref("class_id", "11"); pref("section", "A"); pref("section_id", "21");
        pref("subject", "English"); pref("subject_id", "31");
        HomeworkActivity hw = start(HomeworkActivity.class);
        await(() -> HomeworkActivity.CONTENT.size() > 1);
        String day = HomeworkActivity.CONTENT.get(HomeworkActivity.CONTENT.size() - 1).getAddate();
        EditHwFragment[] page = new EditHwFragment[1];
        await(() -> (page[0] = page(hw, day)) != null);
        settle();
        return page[0];
    }

    /** Whether the screen started one for a result with the action or class named. */
    boolean opened(Activity a, String what) {
        ShadowActivity.IntentForResult i;
        // Each call takes the next recorded request, so the loop consumes them. Matching on the
        // action or on the component's class name covers both an implicit camera intent and an
        // explicit picker activity.
        while ((i = shadowOf(a).getNextStartedActivityForResult()) != null)
            if (what.equals(i.intent.getAction()) || (i.intent.getComponent() != null && what.equals(i.intent.getComponent().getClassName())))
                return true;
        return false;
    }

    /** Answers the system's latest permission question with "Allow". */
    void allow(Activity a) {
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertNotNull("nothing asked", asked);
        // The grant is made on the application before the callback, so permission checks inside
        // the handler pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // A new int array is all zeros, which is PackageManager.PERMISSION_GRANTED, so every
        // requested permission reads as granted.
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        // Idling the main looper runs whatever the permission handler posted, such as starting the
        // camera.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The check list opened before the homework was given, pulled down once it is, then pulled up for more. */
    @Test
    public void submissionsListedAfterAnEmptyDayShowEachStudentOnce() throws Exception {
        loginStaff(TEACHER, TEACHER_PW);
        Activity a = start(SingleHomeworkActivity.class, intent(SingleHomeworkActivity.class).putExtra("hwdate", "2081-04-12")
                .putExtra("classid", "11").putExtra("section_id", "21").putExtra("subjectid", "32"));
        // No homework exists for 2081-04-12 until the one inserted below.
        awaitShows(a, "No homework given on this day.");
        JsonObject h = new JsonObject();
        for (String[] kv : new String[][]{{"classid", "11"}, {"sectionid", "21"}, {"subjectid", "32"}, {"userid", "502"},
                {"description", "Learn the poem."}, {"assigndate", "2081-04-12"}, {"duedate", "2081-04-13"}})
            h.addProperty(kv[0], kv[1]);
        server().store().insert("homework", "homeworkid", h);
        // A pull from the top after the insert must load the students and hide the earlier
        // message.
        pull(a, SwipyRefreshLayoutDirection.TOP);
        awaitShows(a, "Aarav Thapa");
        assertFalse("error over the list", a.findViewById(R.id.error_msg).isShown());

        RecyclerView rv = a.findViewById(R.id.attListView);
        int students = rv.getAdapter().getItemCount();
        pull(a, SwipyRefreshLayoutDirection.BOTTOM);   // the user pulls up at the end of the list, twice
        pull(a, SwipyRefreshLayoutDirection.BOTTOM);
        // Two pulls at the end of the list must not add the same students again, so the count
        // stays unchanged.
        assertEquals(students, rv.getAdapter().getItemCount());
    }

    /** Pulls the list as the user would and waits for its reply. */
    void pull(Activity a, SwipyRefreshLayoutDirection direction) throws Exception {
        SwipyRefreshLayout reload = a.findViewById(R.id.swipe_refresh_layout);
        // The library's private listener field is read so that its onRefresh can be called
        // directly, as a pull gesture would.
        java.lang.reflect.Field f = SwipyRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        int before = count(server().requests(), "getHomeworkCheck");
        // Refreshing is switched on first, so the wait's !isRefreshing means the screen has
        // handled the reply.
        reload.setRefreshing(true);
        ((SwipyRefreshLayout.OnRefreshListener) f.get(reload)).onRefresh(direction);
        // The count of getHomeworkCheck requests must rise above the one taken before the pull.
        await(() -> count(server().requests(), "getHomeworkCheck") > before && !reload.isRefreshing());
    }
}
