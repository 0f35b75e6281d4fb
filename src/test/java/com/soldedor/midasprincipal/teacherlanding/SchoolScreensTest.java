/*
 * Robolectric tests that drive the staff landing's drawer screens as the principal or a plain
 * teacher. They check both the text on screen and the rows the app leaves in the test server's
 * store. Most tests open a screen with `drawer(landing, title)`, act on its views, then wait with
 * `await`, `awaitRow` or `awaitShows` until the store or the screen reflects the action. Tests
 * that write first call `keep` with the tables they touch. A few tests count server requests
 * before and after a step, to prove that a step sent nothing.
 */
package com.soldedor.midasprincipal.teacherlanding;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.teacherlanding.feed.feeddetail.FeedDetailActivity;
import com.soldedor.midasprincipal.teacherlanding.gallery.addgallery.AddGalleryActivity;
import com.soldedor.midasprincipal.teacherlanding.gallery.imageviewer.ImageViewerActivity;
import com.soldedor.midasprincipal.util.SmsService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import droidninja.filepicker.FilePickerConst;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The drawer screens of the staff landing: school news, gallery browse / add / delete,
 * staff IN/OUT and leave decisions, urgent notice and its SMS, support requests,
 * app usage, eClass password, own profile and the school bus; plus
 * the refusals a plain teacher meets.
 */
public class SchoolScreensTest extends StaffTest {

    @Test
    public void schoolNewsListOpensTheFullStory() {
        Activity news = drawer(principal(), "School News");
        // This `awaitShows` waits for several texts at once: the three stories of the seeded news.
        awaitShows(news, "Admissions open", "Science fair winners", "School website");
        tap(row(news.getWindow().getDecorView(), "Science fair winners"));
        // `next(news)` yields the intent the row tap started; the test checks its target before
        // following it.
        Intent i = next(news);
        assertEquals(FeedDetailActivity.class.getName(), i.getComponent().getClassName());
        awaitShows(follow(i), "Read the full story of the projects");
    }

    @Test
    public void schoolNewsPhotosShowFurtherDownAFeedWhoseLatestNewsHaveNone() {
        keep("news");
        // Types cycle by index: i % 3 of 0 is announcement, 1 is detail and 2 is url.
        String[] types = {"announcement", "detail", "url"};
        for (int i = 0; i < 24; i++) {
            JsonObject n = new JsonObject();
            n.addProperty("type", types[i % 3]);
            n.addProperty("title", "News " + i);
            n.addProperty("description", "Story " + i);
            n.addProperty("posteddate", "2081-09-01");
            // `%02d` of 28 - i gives day 28 for News 0 and day 05 for News 23, so a lower index is
            // newer.
            n.addProperty("dataposteddatetime", String.format("2025-01-%02d 09:00:00", 28 - i));
            n.addProperty("url", "");
            // the twelve latest have no photo (a story without one has none at all), the older ones have one
            if (i >= 12) n.addProperty("image", server().baseUrl() + "files/gallery/sports1.jpg");
            else if (!types[i % 3].equals("detail")) n.addProperty("image", "");
            // Each item is stored under the `newsid` key field.
            store().insert("news", "newsid", n);
        }
        Activity news = drawer(principal(), "School News");
        android.support.v7.widget.RecyclerView rv = news.findViewById(R.id.recycler);
        // Waits for more than the 24 added items to be counted and for at least one row to be laid
        // out.
        await(() -> rv.getAdapter().getItemCount() > 24 && rv.getChildCount() > 0);

        // the user scrolls down to the older news
        while (rv.getChildAdapterPosition(rv.getChildAt(rv.getChildCount() - 1)) < 23) {
            // Scrolls 100 px at a time and runs the looper after each step, until the last child
            // on screen is at adapter position 23 or later.
            rv.scrollBy(0, 100);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        int photos = 0;
        for (int c = 0; c < rv.getChildCount(); c++) {
            android.view.View row = rv.getChildAt(c);
            int i = rv.getChildAdapterPosition(row);
            // Only positions 12 to 23 are checked; the loop reads position i as News i, so these
            // are the items given a photo.
            if (i < 12 || i > 23) continue;
            photos++;
            // The image view id is picked by i % 3 in the same order as `types`. For example, News
            // 13 has 13 % 3 = 1, which is detail, so `img_news` is checked.
            android.view.View photo = row.findViewById(new int[]{R.id.img_notice, R.id.img_news, R.id.imgs}[i % 3]);
            assertEquals("photo of News " + i, android.view.View.VISIBLE, photo.getVisibility());
        }
        // At least three of the photo rows must have been on screen, so the assertions did not
        // pass on an empty loop.
        assertTrue(photos >= 3);
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void galleryShowsAlbumsAndManagementAddsAndDeletesPhotos() throws Exception {
        // Both tables are touched: the new album and its photo are inserted, and one photo is
        // deleted.
        keep("galleries", "galleryphotos");
        Activity landing = principal();
        Activity g = drawer(landing, "Gallery");
        awaitShows(g, "Sports Day");

        // new album with one photo picked in the file picker
        g.findViewById(R.id.add_image).performClick();
        AddGalleryActivity add = (AddGalleryActivity) follow(next(g));
        // Camera and storage permissions are granted before the add tap, so the screen goes on to
        // start the file picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        add.findViewById(R.id.addnew).performClick();
        File photo = File.createTempFile("trip", ".jpg");
        // Writes a real 8×8 RGB JPEG, so the path handed back from the picker points to a
        // decodable image.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", photo);
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getAbsolutePath());
        org.robolectric.shadows.ShadowActivity.IntentForResult picker;
        // Skips any other activities started for a result, until the one with the photo picker's
        // request code is found.
        do {
            picker = shadowOf(add).getNextStartedActivityForResult();
        } while (picker.requestCode != FilePickerConst.REQUEST_CODE_PHOTO);
        // Delivers the picker's result: OK, with the temp file's path in the selected-photos list.
        shadowOf(add).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(FilePickerConst.KEY_SELECTED_PHOTOS, picked));
        ((EditText) add.findViewById(R.id.et_title)).setText("Picnic");
        shadowOf(add).clickMenuItem(R.id.action_post);
        // The new album's `gallerymasterid` links it to its photos; the next line waits until at
        // least one photo row carries it.
        JsonObject album = awaitRow("galleries", x -> str(x, "gallerytitle").equals("Picnic"));
        await(() -> !store().where("galleryphotos", "gallerymasterid", str(album, "gallerymasterid")).isEmpty());

        // delete one photo of Sports Day from the image viewer
        Activity g2 = drawer(landing, "Gallery");
        // A fresh gallery opened from the same landing must list both the new and the existing
        // album.
        awaitShows(g2, "Picnic", "Sports Day");
        GallerySteps.tapFirstPhoto(this, g2, "Sports Day");
        Intent view = next(g2);
        assertEquals(ImageViewerActivity.class.getName(), view.getComponent().getClassName());
        Activity viewer = follow(view);
        viewer.findViewById(R.id.ic_delete).performClick();
        AlertDialog sure = ShadowAlertDialog.getLatestAlertDialog();
        sure.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The first photo of Sports Day is expected to be detail id 1. Id 2 must survive, which
        // proves only one photo was removed.
        await(() -> store().find("galleryphotos", "gallerydetailid", "1") == null);
        assertNotNull(store().find("galleryphotos", "gallerydetailid", "2"));
    }

    /** Small helper holder, so the test reads as the user's steps. */
    static class GallerySteps {
        static void tapFirstPhoto(StaffTest t, Activity g, String album) {
            // Finds the album's row, then its nested photo list. That list is laid out before its
            // first child is tapped, because it has no children until then.
            android.view.View albumRow = row(g.getWindow().getDecorView(), album);
            android.support.v7.widget.RecyclerView photos = albumRow.findViewById(R.id.recyclerView);
            layoutLists(photos);
            tap(photos.getChildAt(0));
        }
    }

    @Test
    public void managementMarksStaffInAndDecidesLeaveRequests() {
        keep("staffattendance", "leaverequests");
        Activity s = drawer(principal(), "Staff Attendance");
        awaitShows(s, "Sita Gurung");
        android.view.View sita = row(s.getWindow().getDecorView(), "Sita Gurung");
        // Tapping IN on Sita's row must create today's attendance row for user 502 with a
        // non-empty `in_time`.
        sita.findViewById(R.id.in_time).performClick();
        String today = today();
        awaitRow("staffattendance", x -> str(x, "userid").equals("502") && str(x, "date").equals(today) && !str(x, "in_time").isEmpty());

        TabLayout tabs = s.findViewById(R.id.tabs);
        // Tab index 1 holds the leave requests.
        tabs.getTabAt(1).select();
        awaitShows(s, "Bikash Poudel", "Family wedding");
        tap(row(s.getWindow().getDecorView(), "Bikash Poudel"));
        android.support.v7.app.AlertDialog d = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button of the decision dialog must set leave request 1 to approved.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> str(store().find("leaverequests", "leaverequestid", "1"), "status").equals("approved"));

        // Sita's own calendar counts the day she was marked in
        Activity mine = drawer(teacher(), "My Attendance");
        // `contentEquals` compares the string with the `CharSequence` in the text view.
        await(() -> "1".contentEquals(((TextView) mine.findViewById(R.id.tv_present_days)).getText()));
    }

    @Test
    public void staffAlreadyInIsNotMarkedAgainAndAFailedOutCanBeRetried() {
        keep("staffattendance");
        Activity landing = principal();
        Activity s = drawer(landing, "Staff Attendance");
        awaitShows(s, "Sita Gurung");
        row(s.getWindow().getDecorView(), "Sita Gurung").findViewById(R.id.in_time).performClick();
        String today = today();
        JsonObject sita = awaitRow("staffattendance", x -> str(x, "userid").equals("502") && str(x, "date").equals(today) && !str(x, "in_time").isEmpty());

        // opened again later: Sita's green IN offers the choice instead of marking her in again
        Activity again = drawer(landing, "Staff Attendance");
        awaitShows(again, "Sita Gurung", str(sita, "in_time"));
        // Counts the save requests before tapping IN again. The equal count after `settle` shows
        // the second tap sent nothing.
        int saves = count(server().requests(), "staffattendance/teacher_api/save");
        row(again.getWindow().getDecorView(), "Sita Gurung").findViewById(R.id.in_time).performClick();
        settle();
        assertEquals(saves, count(server().requests(), "staffattendance/teacher_api/save"));
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "You have already taken attendance"));

        // OUT before IN is refused; after IN, OUT is sent again and recorded
        android.view.View bikash = row(again.getWindow().getDecorView(), "Bikash Poudel");
        bikash.findViewById(R.id.out_time).performClick();
        // Bikash has no IN yet, so tapping OUT must bring up the "Mark IN time first." dialog
        // instead of saving.
        await(() -> shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Mark IN time first."));
        bikash.findViewById(R.id.in_time).performClick();
        // After IN is recorded for user 503, the same OUT button is tapped again, and this time it
        // must add an `out_time`.
        awaitRow("staffattendance", x -> str(x, "userid").equals("503") && str(x, "date").equals(today) && !str(x, "in_time").isEmpty());
        bikash.findViewById(R.id.out_time).performClick();
        awaitRow("staffattendance", x -> str(x, "userid").equals("503") && str(x, "date").equals(today) && !str(x, "out_time").isEmpty());
    }

    @Test
    public void urgentNoticeIsPostedToEveryone() {
        keep("notices");
        Activity n = drawer(principal(), "Urgent Notice");
        ((Spinner) n.findViewById(R.id.spinner)).setSelection(1);
        // `settle` lets the spinner's selection handling run before the form is filled.
        settle();
        ((EditText) n.findViewById(R.id.et_title)).setText("School closed");
        ((EditText) n.findViewById(R.id.et_description)).setText("School is closed tomorrow due to rain.");
        n.findViewById(R.id.btn_send).performClick();
        JsonObject notice = awaitRow("notices", x -> str(x, "title").equals("School closed"));
        assertEquals("School is closed tomorrow due to rain.", str(notice, "description"));
        // The notice screen must finish itself after a successful post.
        await(n::isFinishing);
    }

    /**
     * The SMS half of the "Notification + SMS" notice: the screen hands the school's numbers
     * (getAllOrgUsers) and the text to SmsService, which sends them through the bulk-SMS gateway.
     * (Its confirm dialog counts parts with SmsManager, which this host lacks, so the service is
     * started here with what the screen puts in its intent.)
     */
    @Test
    public void smsServiceTextsTheSchoolsNumbers() {
        keep("sms");
        // Numbers are handed to the service joined by semicolons.
        Intent sms = new Intent(RuntimeEnvironment.getApplication(), SmsService.class)
                .putExtra("mobile", "9856000001;9856000002;9846000002")
                .putExtra("msg", "School is closed tomorrow due to rain.");
        // Creates the service and delivers one start command with flags 0 and start id 1.
        Robolectric.buildService(SmsService.class, sms).create().startCommand(0, 1);
        JsonObject sent = awaitRow("sms", x -> str(x, "text").contains("closed tomorrow"));
        // The gateway row holds the same numbers joined by commas. For example, "a;b;c" is
        // expected as "a,b,c".
        assertEquals("9856000001,9856000002,9846000002", str(sent, "to"));
    }

    @Test
    public void supportRequestIsSentAndListed() {
        keep("supportrequests");
        Activity s = drawer(principal(), "Support Request");
        ((EditText) s.findViewById(R.id.et_remarks)).setText("Please add a Class 9 section.");
        // The button label is checked before tapping it through `tapShown`.
        assertEquals("Send", ((TextView) s.findViewById(R.id.tv_send)).getText().toString());
        tapShown(s.findViewById(R.id.tv_send));
        awaitRow("supportrequests", x -> str(x, "remark").equals("Please add a Class 9 section."));
        ((TabLayout) s.findViewById(R.id.tabs)).getTabAt(1).select();
        // After switching tabs, the list must show the new request beside the one already in the
        // store.
        awaitShows(s, "Please add a Class 9 section.", "Bills report does not open on old phones.");
    }

    @Test
    public void appUsagePerUserType() {
        Activity u = drawer(principal(), "App Usage");
        // Each count is checked as the full line the screen prints, number included.
        awaitShows(u, "1 Students use MiDas eCLASS", "7 Total Students", "4 Total Teachers", "2 Parents use CMIS");
    }

    @Test
    public void appUsageOpensAgainOnEclassTeachers() {
        Activity landing = principal();
        Activity u = drawer(landing, "App Usage");
        awaitShows(u, "1 Teachers use MiDas eCLASS");
        // Tab 1 of the Teachers page switches to the CMIS count.
        teacherTypeTabs(u).getTabAt(1).select();
        awaitShows(u, "1 Teachers use CMIS");
        u.finish();

        Activity again = drawer(landing, "App Usage");
        // A new usage screen must start again on tab 0, the eClass count, even though tab 1 was
        // chosen on the earlier screen.
        assertEquals(0, teacherTypeTabs(again).getSelectedTabPosition());
        awaitShows(again, "1 Teachers use MiDas eCLASS");
        assertFalse(shows(again, "Teachers use CMIS"));
    }

    private static TabLayout teacherTypeTabs(Activity usage) {
        // The Teachers page is the fragment whose `type` argument is "Teachers"; its view holds
        // the tab row. Fragments without arguments would throw here.
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) usage).getSupportFragmentManager().getFragments())
            if ("Teachers".equals(f.getArguments().getString("type"))) return f.getView().findViewById(R.id.teacher_type_tabs);
        throw new AssertionError("no Teachers page");
    }

    @Test
    public void eclassPasswordFromVoucher() {
        Activity p = drawer(principal(), "eClass Password");
        ((EditText) p.findViewById(R.id.et_voucher)).setText("VCH1001");
        ((EditText) p.findViewById(R.id.et_serial)).setText("SN1001");
        p.findViewById(R.id.btn_generate).performClick();
        // The password made from this voucher and serial is expected to be shown on the screen.
        awaitShows(p, "ecl-7341");
    }

    @Test
    public void wrongVoucherShowsTheReason() {
        Activity p = drawer(principal(), "eClass Password");
        ((EditText) p.findViewById(R.id.et_voucher)).setText("VCH9999");
        ((EditText) p.findViewById(R.id.et_serial)).setText("SN1001");
        p.findViewById(R.id.btn_generate).performClick();
        // The reason is accepted wherever it appears: on the screen, in the latest toast, or in
        // the latest dialog.
        await(() -> shows(p, "Invalid voucher") || String.valueOf(ShadowToast.getTextOfLatestToast()).contains("Invalid voucher")
                || (ShadowDialog.getLatestDialog() != null && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Invalid voucher")));
        assertFalse(shows(p, "ecl-7341"));
    }

    @Test
    public void ownProfileShowsStoredDetailsAndLogsOut() {
        Activity p = drawer(principal(), "My Profile");
        awaitShows(p, "Ramesh", "9846000001");
        p.findViewById(R.id.logout).performClick();
        // `dialog()` returns the logout confirm dialog; its OK button confirms the logout.
        Dialog d = dialog();
        d.findViewById(R.id.dialogButtonOK).performClick();
        Intent login = awaitNext();
        assertEquals("com.soldedor.midasprincipal.auth.schoollogin.SchoolLoginActivity", login.getComponent().getClassName());
        // Reading `userId` with a default of "" must give "", so the stored user is gone after
        // logout.
        assertEquals("", com.soldedor.midasprincipal.util.SharedPreferencesHelper.getSharedPreferences(p, "userId", ""));
    }

    @Test
    public void schoolBusShowsWhereTheBusIs() {
        Activity b = drawer(principal(), "School Bus");
        // The bus name and a coordinate value are expected on the screen.
        awaitShows(b, "School Bus 1", "28.2096");
    }

    @Test
    public void plainTeacherIsRefusedManagementActions() {
        keep("notices");
        Activity n = drawer(teacher(), "Urgent Notice");
        ((Spinner) n.findViewById(R.id.spinner)).setSelection(1);
        settle();
        ((EditText) n.findViewById(R.id.et_title)).setText("Holiday");
        ((EditText) n.findViewById(R.id.et_description)).setText("Tomorrow is a holiday.");
        n.findViewById(R.id.btn_send).performClick();
        // The refusal is accepted wherever it appears: in a toast, on the screen or in a dialog.
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("Only the school management")
                || shows(n, "Only the school management")
                || (ShadowDialog.getLatestDialog() != null && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Only the school management")));
        // No notice with the title "Holiday" may reach the store.
        assertTrue(store().filter("notices", x -> str(x, "title").equals("Holiday")).isEmpty());
    }

    @Test
    public void emptyNoticeIsRefusedByTheForm() {
        Activity n = drawer(principal(), "Urgent Notice");
        ((Spinner) n.findViewById(R.id.spinner)).setSelection(1);
        settle();
        // The request count taken before the tap shows that the form blocks sending on the client.
        int before = server().requests().size();
        n.findViewById(R.id.btn_send).performClick();
        // An empty title sets the title field's error text, and no request is made.
        assertEquals("Please enter a title", String.valueOf(((TextView) n.findViewById(R.id.et_title)).getError()));
        assertEquals(before, server().requests().size());
    }
}
