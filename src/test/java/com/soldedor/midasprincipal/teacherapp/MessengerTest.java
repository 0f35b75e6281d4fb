/*
 * Robolectric tests run the messenger screens (inbox, chat, recipient picker and seen list)
 * against the embedded test server. They write rows straight into its store and then wait for the
 * app to show or save them. Helpers build message rows the way the server stores them, find a
 * stored message by channel and text, and open a user's inbox after logging in through the hub.
 * Another helper triggers pull-to-refresh by calling the refresh layout's private listener. Media
 * answers the camera flow's media-store queries with one file, and its static photo must be set
 * before the provider is created. Tests that change the SMS subscription or the active network put
 * the old value back in a finally block.
 */
package com.soldedor.midasprincipal.teacherapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.telephony.SmsManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.teacherapp.messenger.MessagnerActivity;
import com.soldedor.midasprincipal.teacherapp.messenger.chat.ChatActivity;
import com.soldedor.midasprincipal.teacherapp.messenger.options.SelectUserActivity;
import com.soldedor.midasprincipal.teacherapp.messenger.seenlist.SeenListActivity;

import com.soldedor.midasprincipal.teacherapp.messenger.options.OptionParent;
import com.soldedor.midasprincipal.teacherapp.messenger.options.OptionStudent;
import com.soldedor.midasprincipal.teacherapp.messenger.options.OptionTeacher;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.soldedor.midasprincipal.util.SmsService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.stream.IntStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The inbox, sending a text in a channel (and by SMS, and live updates), approving/declining a pending message, who read
 * a message, the recipient picker — from the hub's messenger tile.
 */
public class MessengerTest extends TeacherAppBase {

    /**
     * Returns the first stored message in the channel whose text matches exactly, or null.
     */
    JsonObject message(String channel, String text) {
        for (JsonObject m : rows("messages"))
            if (str(m, "channel").equals(channel) && str(m, "message").equals(text)) return m;
        return null;
    }

    @Test
    public void inboxOpensAChannelWhereATextIsSent() {
        TeacherLandingActivity hub = hub(TEACHER, TEACHER_PW);
        Activity inbox = tap(hub, R.id.tile_messenger);
        assertTrue(inbox instanceof MessagnerActivity);
        // seed: chat_502_901 with the parent of Aarav, last "Thank you, noted."
        RecyclerView rv = inbox.findViewById(R.id.attListView);
        // Waits until the inbox has loaded at least one chat before looking for a row.
        await(() -> rv.getAdapter().getItemCount() > 0);
        Activity chat = tap(row(rv, "Thank you, noted."));
        assertTrue(chat instanceof ChatActivity);
        awaitShows(chat, "Aarav was ill yesterday.");
        // The number suffix keeps the text apart from the fixed seeded texts, so message() finds
        // the row this send created.
        String text = "See you at the meeting " + System.nanoTime() % 1000;
        ((EditText) chat.findViewById(R.id.message)).setText(text);
        chat.findViewById(R.id.send_btn).performClick();
        await(() -> message("chat_502_901", text) != null);
        // The stored sender id is the logged-in teacher's, 502.
        assertEquals("502", str(message("chat_502_901", text), "fromid"));
        settle();   // the reply is in: the chat lists today's text below the seeded history
        RecyclerView msgs = chat.findViewById(R.id.attListView);
        // The newest text must be the last adapter position.
        assertTrue(shows(rowAt(msgs, msgs.getAdapter().getItemCount() - 1), text));
    }

    /** Sita's new chat to the principal: his inbox lists it under her name, hers under his. */
    @Test
    public void newChatFromTheRecipientPickerReachesTheAddressee() {
        TeacherLandingActivity hub = hub(TEACHER, TEACHER_PW);
        Activity inbox = tap(hub, R.id.tile_messenger);
        Activity pickUsers = tap(inbox, R.id.add_chat);
        assertTrue(pickUsers instanceof SelectUserActivity);
        awaitShows(pickUsers, "Class 1");
        ((TabLayout) pickUsers.findViewById(R.id.hospital_tab)).getTabAt(2).select();
        RecyclerView teachers = fragment((FragmentActivity) pickUsers, OptionTeacher.class).getView().findViewById(R.id.attListView);
        await(() -> teachers.getAdapter().getItemCount() > 0);
        Activity chat = tap(row(teachers, "Ramesh Adhikari"));
        awaitHistory(chat);
        String text = "Can we meet after school? " + System.nanoTime() % 1000;
        ((EditText) chat.findViewById(R.id.message)).setText(text);
        chat.findViewById(R.id.send_btn).performClick();
        // The new chat's channel name is the one given here, T501-502-00.
        await(() -> message("T501-502-00", text) != null);
        // Logs in again as the principal: his inbox row for the new text must carry the sender's
        // name. The next line checks the reverse for the teacher.
        assertTrue(shows(inboxRow(PRINCIPAL, PRINCIPAL_PW, text), "Sita Gurung"));
        assertTrue(shows(inboxRow(TEACHER, TEACHER_PW, text), "Ramesh Adhikari"));
    }

    /** A teacher's message to a class group, stored as the server stores it: waiting for approval. */
    String pending(String channel, String text) {
        // The approved flag is p for pending; the approval tests below expect y after Approve and
        // n after Decline.
        return stored("502", channel, text, "p");
    }

    /** A message of the morning after the seed history, stored as the server stores it. */
    String stored(String from, String channel, String text, String approved) {
        JsonObject m = new JsonObject();
        for (String[] kv : new String[][]{{"fromid", from}, {"toid", ""}, {"studentid", ""}, {"message", text}, {"channel", channel},
                {"time", "2024-07-18 10:00"}, {"messagetype", "text"}, {"approved", approved}})
            m.addProperty(kv[0], kv[1]);
        // Inserts into messages, keyed by messageid, and returns the id the store assigned, which
        // the tests later pass to find().
        return str(server().store().insert("messages", "messageid", m), "messageid");
    }

    /** The inbox row of the chat whose last message is lastText. */
    View inboxRow(String mobile, String pw, String lastText) {
        Activity inbox = tap(hub(mobile, pw), R.id.tile_messenger);
        RecyclerView rv = inbox.findViewById(R.id.attListView);
        // the stored rows show first: wait for the server's list, which has the chat
        await(() -> IntStream.range(0, rv.getAdapter().getItemCount()).anyMatch(p -> shows(rowAt(rv, p), lastText)));
        return row(rv, lastText);
    }

    Activity openChat(String mobile, String pw, String lastText) {
        // Tapping the inbox row opens the chat; it must be a ChatActivity.
        Activity chat = tap(inboxRow(mobile, pw, lastText));
        assertTrue(chat instanceof ChatActivity);
        return chat;
    }

    /** A text sent today below a history of earlier days: today's date heads it, as it does after a reload. */
    @Test
    public void aTextSentOnANewDayIsHeadedByItsDate() {
        Activity chat = openChat(TEACHER, TEACHER_PW, "Thank you, noted.");
        awaitShows(chat, "Thank you, noted.");
        awaitHistory(chat);
        String text = "Is he coming tomorrow? " + System.nanoTime() % 1000;
        ((EditText) chat.findViewById(R.id.message)).setText(text);
        chat.findViewById(R.id.send_btn).performClick();
        await(() -> message("chat_502_901", text) != null);
        settle();
        // Keeps the part of the stored datapostdatetime before the first space, which is the date.
        String date = str(message("chat_502_901", text), "datapostdatetime").split(" ")[0];
        RecyclerView msgs = chat.findViewById(R.id.attListView);
        int n = msgs.getAdapter().getItemCount();
        assertTrue(shows(rowAt(msgs, n - 1), text));
        // The row just above the new text must hold exactly one text, that date, which is the date
        // header a reload would show.
        assertEquals(java.util.Collections.singletonList(date), texts(rowAt(msgs, n - 2)));
    }

    @Test
    public void managementApprovesOnePendingMessageAndDeclinesAnother() {
        // Two pending messages in one class channel, so one can be approved and the other declined
        // on the same screen.
        String art = pending("C11-502-21", "Bring your art kits tomorrow.");
        String friday = pending("C11-502-21", "No school on Friday.");
        Activity chat = openChat(PRINCIPAL, PRINCIPAL_PW, "No school on Friday.");
        // The principal's view marks pending messages as Pending approval.
        awaitShows(chat, "Pending approval");
        RecyclerView msgs = chat.findViewById(R.id.attListView);

        row(msgs, "Bring your art kits tomorrow.").findViewById(R.id.msgbox).performClick();
        // Tapping a pending message's box opens a dialog whose Approve button sets approved to y
        // in the store.
        dialogButton("Approve");
        await(() -> "y".equals(str(find("messages", "messageid", art), "approved")));

        row(msgs, "No school on Friday.").findViewById(R.id.msgbox).performClick();
        dialogButton("Decline");
        await(() -> "n".equals(str(find("messages", "messageid", friday), "approved")));
        // After declining, the row itself must change to show Declined, not just the stored flag.
        await(() -> shows(row(msgs, "No school on Friday."), "Declined"));
    }

    @Test
    public void theSenderSeesItsMessageWaitingAndCannotApproveIt() {
        String art = pending("C11-502-21", "Bring your art kits tomorrow.");
        Activity chat = openChat(TEACHER, TEACHER_PW, "Bring your art kits tomorrow.");
        // The sender sees its own pending message labelled Waiting for approval instead.
        awaitShows(chat, "Waiting for approval");
        RecyclerView msgs = chat.findViewById(R.id.attListView);
        drain();
        View own = row(msgs, "Bring your art kits tomorrow.");
        own.performClick();
        // Both a tap and a long press are tried, so no gesture may open an approve or menu dialog.
        own.performLongClick();
        settle();
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Passes when no dialog was ever shown or the latest one is not showing.
        assertTrue("no approve/menu dialog for an own pending message", d == null || !d.isShowing());
        // The stored flag must still be pending.
        assertEquals("p", str(find("messages", "messageid", art), "approved"));
    }

    @Test
    public void whoReadAMessage() {
        // the parent opened the chat and read the teacher's reply (seed message 2), as the server records it
        JsonObject read = new JsonObject();
        for (String[] kv : new String[][]{{"messageid", "2"}, {"userid", "901"}, {"date", "2081/04/02"}, {"time", "09:30 AM"}})
            read.addProperty(kv[0], kv[1]);
        // A read record for seed message 2 by user 901, inserted without a key column.
        server().store().insert("messagereads", read);
        Activity chat = openChat(TEACHER, TEACHER_PW, "Thank you, noted.");
        awaitShows(chat, "Thank you, noted.");
        RecyclerView msgs = chat.findViewById(R.id.attListView);
        // Tapping a message's seen_by view opens the list of readers, which must name the reader.
        Activity seen = tap(row(msgs, "Thank you, noted.").findViewById(R.id.seen_by));
        assertTrue(seen instanceof SeenListActivity);
        awaitShows(seen, "Hari Thapa");
    }

    /** The history ends on a message that starts a new day: that day's date row sits above it, then the live rows follow. */
    @Test
    public void aParentsAnswerAppearsLiveInTheOpenChat() throws Exception {
        // A message from 901 already approved, so it is the chat's last message and heads its
        // inbox row.
        stored("901", "chat_502_901", "He has a fever again.", "y");
        Activity chat = openChat(TEACHER, TEACHER_PW, "He has a fever again.");
        awaitShows(chat, "He has a fever again.");
        RecyclerView msgs = chat.findViewById(R.id.attListView);
        int before = msgs.getAdapter().getItemCount();
        // the day's date row sits above its first message
        assertTrue(shows(rowAt(msgs, before - 1), "He has a fever again."));
        // Waits until the server's pusher has a subscriber on this channel, so the parent's
        // message sent next can be pushed to the open chat.
        await(() -> server().pusher().channels().contains("chat_502_901"));
        // the parent answers from their phone
        String text = "He is better today " + System.nanoTime() % 1000;
        // Posts directly to the server's send endpoint as user 901, form-encoded with the text
        // URL-encoded, as the parent's phone would.
        HttpURLConnection c = (HttpURLConnection) new URL(server().baseUrl() + "setup/messenger/sendmessage").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Userid", "901");
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream o = c.getOutputStream()) {
            o.write(("channel=chat_502_901&messagetype=text&message=" + java.net.URLEncoder.encode(text, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        // The live message must grow the open chat's list without a reload.
        await(() -> msgs.getAdapter().getItemCount() > before);
        assertNotNull(row(msgs, text));
        // and the teacher writes back
        String reply = "Get well soon " + System.nanoTime() % 1000;
        ((EditText) chat.findViewById(R.id.message)).setText(reply);
        chat.findViewById(R.id.send_btn).performClick();
        await(() -> message("chat_502_901", reply) != null);
        assertNotNull(row(msgs, reply));
    }

    @Test
    public void managementSendsATextBySmsToAllParents() throws Exception {
        // a phone with an SMS subscription (Robolectric has no SMS service to ask for the default one)
        java.lang.reflect.Field subId = SmsManager.class.getDeclaredField("mSubId");
        subId.setAccessible(true);
        // Saves the current subscription id before setting it to 1, so the finally block can
        // restore it for later tests even if sendBySms fails.
        int before = subId.getInt(SmsManager.getDefault());
        subId.setInt(SmsManager.getDefault(), 1);
        try {
            sendBySms();
        } finally {
            subId.setInt(SmsManager.getDefault(), before);
        }
    }

    void sendBySms() {
        // Grants SEND_SMS up front so no permission prompt interrupts the send.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.SEND_SMS);
        TeacherLandingActivity hub = hub(PRINCIPAL, PRINCIPAL_PW);
        Activity inbox = tap(hub, R.id.tile_messenger);
        Activity pickUsers = tap(inbox, R.id.add_chat);
        View all = fragment((android.support.v4.app.FragmentActivity) pickUsers, OptionParent.class).getView().findViewById(R.id.all_btn);
        // Waits until the all-parents button is shown with its loaded label before tapping it.
        await(() -> all.isShown() && String.valueOf(((android.widget.TextView) all).getText()).startsWith("Parents of All Students"));
        Activity chat = tap(all);
        assertTrue(chat instanceof ChatActivity);
        assertTrue("SMS offered to the management", chat.findViewById(R.id.sms_btn).isShown());
        awaitHistory(chat);
        String text = "School closes at noon today " + System.nanoTime() % 1000;
        ((EditText) chat.findViewById(R.id.message)).setText(text);
        // The SMS button opens a confirm dialog; its OK button starts the SMS service.
        chat.findViewById(R.id.sms_btn).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.dialogButtonOK).performClick();
        // The started service is only recorded, so its intent is taken here and the service is
        // then built and run by hand.
        Intent sms = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(SmsService.class.getName(), sms.getComponent().getClassName());
        Robolectric.buildIntentService(SmsService.class, sms).create().handleIntent();
        JsonObject sent = null;
        // Scans the gateway's sms rows and keeps the last one whose text contains the sent words.
        for (JsonObject m : rows("sms")) if (str(m, "text").contains("School closes at noon")) sent = m;
        assertNotNull("the gateway got the SMS", sent);
        assertTrue(str(sent, "to"), str(sent, "to").contains("9856000001"));   // Aarav's father
    }

    /** The device's media store as the camera leaves it: one new row whose file is the photo. */
    public static class Media extends android.content.ContentProvider {
        /**
         * The file path that every query returns; it must be set before the provider is queried.
         */
        public static java.io.File photo;

        @Override public boolean onCreate() { return true; }
        /**
         * Every insert returns the same fixed content URI, whatever values it is given.
         */
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) { return android.net.Uri.parse("content://media/external/images/media/78"); }
        /**
         * Any query returns one row whose _data column is the photo's absolute path, whatever uri,
         * projection or selection is asked for.
         */
        @Override public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String sort) {
            android.database.MatrixCursor c = new android.database.MatrixCursor(new String[]{"_data"});
            c.addRow(new Object[]{photo.getAbsolutePath()});
            return c;
        }
        @Override public String getType(android.net.Uri uri) { return "image/jpeg"; }
        @Override public int delete(android.net.Uri uri, String s, String[] a) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    /** The screen turns while the camera app is in front: the photo taken still goes to the chat. */
    @Test
    public void aPhotoTakenWhileTheScreenTurnedIsStillSent() throws Exception {
        Media.photo = java.io.File.createTempFile("note", ".jpg");
        Media.photo.deleteOnExit();
        java.nio.file.Files.write(Media.photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        // Registers Media under the authority media, so media-store requests in the test reach it.
        Robolectric.buildContentProvider(Media.class).create("media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View row = inboxRow(TEACHER, TEACHER_PW, "Thank you, noted.");
        drain();
        row.performClick();
        // The chat is built from the intent the row tap started and kept as a controller so it can
        // be recreated later.
        org.robolectric.android.controller.ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, awaitNext()).setup();
        awaitHistory(chat.get());
        chat.get().findViewById(R.id.image_upload).performClick();
        // The camera request is captured with its request code before the activity is recreated.
        org.robolectric.shadows.ShadowActivity.IntentForResult camera = shadowOf(chat.get()).getNextStartedActivityForResult();
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.intent.getAction());
        // Recreating the activity plays out the screen turning while the camera app is in front.
        chat.recreate();
        awaitHistory(chat.get());
        // The result goes to the new activity instance with the old request code and no data, so
        // the app has to find the photo through the media store.
        shadowOf(chat.get()).callOnActivityResult(camera.requestCode, Activity.RESULT_OK, null);
        await(() -> !server().store().where("messages", "messagetype", "image").isEmpty());
        // The one image message must land in the chat that was open before the turn.
        assertEquals("chat_502_901", str(server().store().where("messages", "messagetype", "image").get(0), "channel"));
    }

    /** A teacher with no class: both class tabs of the recipient picker say why, and their spinners stop. */
    @Test
    public void aTeacherWithoutClassesSeesWhyWithoutAnEndlessSpinner() {
        // Removes every class of user 502, the teacher, so both class tabs have nothing to list.
        server().store().delete("teacherclasses", "userid", "502");
        Activity pickUsers = tap(tap(hub(TEACHER, TEACHER_PW), R.id.tile_messenger), R.id.add_chat);
        for (Class<? extends android.support.v4.app.Fragment> tab : java.util.Arrays.asList(OptionStudent.class, OptionParent.class)) {
            View v = fragment((FragmentActivity) pickUsers, tab).getView();
            await(() -> shows(v, "No class is assigned to you."));
            // The spinner must have stopped once the message is shown; the tab's class name labels
            // the failure.
            assertFalse(tab.getSimpleName(), ((android.support.v4.widget.SwipeRefreshLayout) v.findViewById(R.id.reload)).isRefreshing());
        }
    }

    /** The user pulls the list down from the top, as SwipyRefreshLayout reports it. */
    static void pull(View reload, SwipyRefreshLayoutDirection direction) throws Exception {
        // The listener is private, so reflection reads it. The spinner is switched on first, as a
        // real pull would do, and then onRefresh is called with the given direction.
        java.lang.reflect.Field f = SwipyRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipyRefreshLayout) reload).setRefreshing(true);
        ((SwipyRefreshLayout.OnRefreshListener) f.get(reload)).onRefresh(direction);
    }

    /** A teacher who joined after the list loaded shows up once the list is pulled down, and nobody twice. */
    @Test
    public void pullingTheTeacherListDownShowsATeacherWhoJoined() throws Exception {
        Activity pickUsers = tap(tap(hub(TEACHER, TEACHER_PW), R.id.tile_messenger), R.id.add_chat);
        ((TabLayout) pickUsers.findViewById(R.id.hospital_tab)).getTabAt(2).select();
        View tab = fragment((FragmentActivity) pickUsers, OptionTeacher.class).getView();
        RecyclerView teachers = tab.findViewById(R.id.attListView);
        // Three teachers load at first.
        await(() -> teachers.getAdapter().getItemCount() == 3);
        JsonObject joined = new JsonObject();
        for (String[] kv : new String[][]{{"userid", "505"}, {"mobileno", "9846000005"}, {"firstname", "Mina"}, {"lastname", "Karki"}})
            joined.addProperty(kv[0], kv[1]);
        // The new teacher is added to the server after the list has loaded.
        server().store().insert("users", joined);
        pull(tab.findViewById(R.id.reload), SwipyRefreshLayoutDirection.TOP);
        // Exactly four rows afterwards means the refresh replaced the list rather than appending
        // to it. The newcomer is at position 3.
        await(() -> teachers.getAdapter().getItemCount() == 4 && shows(rowAt(teachers, 3), "Mina Karki"));
    }

    /** Offline, pulling the student or parent list of a class shows what is stored and stops the spinner. */
    @Test
    public void pullingAClassListWhileOfflineStopsTheSpinner() throws Exception {
        Activity pickUsers = tap(tap(hub(TEACHER, TEACHER_PW), R.id.tile_messenger), R.id.add_chat);
        // The same steps run for the student tab and the parent tab, each through the class list
        // to that class's member list.
        for (Class<? extends android.support.v4.app.Fragment> tab : java.util.Arrays.asList(OptionStudent.class, OptionParent.class)) {
            android.widget.ListView classes = fragment((FragmentActivity) pickUsers, tab).getView().findViewById(R.id.searchList);
            awaitList(classes, "Class 1 (A)");
            drain();
            pick(classes, "Class 1 (A)");
            Activity list = follow(awaitNext());
            RecyclerView rv = list.findViewById(R.id.attListView);
            // The list must show the class's first student before the network goes away.
            await(() -> rv.getAdapter().getItemCount() > 0 && shows(rowAt(rv, 0), "Aarav Thapa"));
            android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
            android.net.NetworkInfo online = cm.getActiveNetworkInfo();
            // A null active network makes the device look offline; the finally block restores it
            // for the next tab and later tests.
            shadowOf(cm).setActiveNetworkInfo(null);
            try {
                pull(list.findViewById(R.id.reload), SwipyRefreshLayoutDirection.TOP);
                // Only one frame is run, so the spinner must stop without waiting for any request.
                frame();
                assertFalse(list.getClass().getSimpleName(), ((SwipyRefreshLayout) list.findViewById(R.id.reload)).isRefreshing());
                // The stored rows stay on screen while offline.
                assertTrue(shows(rowAt(rv, 0), "Aarav Thapa"));
            } finally {
                shadowOf(cm).setActiveNetworkInfo(online);
            }
        }
    }
}
