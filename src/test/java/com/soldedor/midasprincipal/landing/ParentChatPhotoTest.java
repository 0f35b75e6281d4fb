/*
 * Drives a parent through the real screens from home to a chat with the teacher Sita Gurung, taps
 * the image button, answers the camera request with success, and then checks the server store for
 * an image message. The message must come from user 901, carry the chat's channel, and have text
 * that starts with the server's base URL. The nested Media provider answers for the authority
 * media: any insert gets one fixed content URI back, and any query gets a one-column cursor
 * holding the path of the temp file the test wrote. Media.photo must therefore be set before the
 * chat reads from the provider.
 */
package com.soldedor.midasprincipal.landing;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.messenger.MessengerActivity;
import com.soldedor.midasprincipal.messenger.SelectUserActivity;
import com.soldedor.midasprincipal.messenger.chat.ChatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A photo message: the parent takes a photo in the chat with the child's teacher and it is sent. */
public class ParentChatPhotoTest extends ParentTestBase {

    /** The device's media store as the camera leaves it: one new row whose file is the photo. */
    public static class Media extends ContentProvider {
        /**
         * Static, so the provider instance that Robolectric creates and the test see the same
         * file; query throws NullPointerException if it is read while still null.
         */
        static File photo;

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded, so the framework keeps it.
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Ignores both the uri and the values: every insert gets the same content URI, and
            // query resolves every URI to the same file.
            return Uri.parse("content://media/external/images/media/77");
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Only the _data column is offered, whatever projection is asked for, so a reader
            // asking for _data gets the temp file's absolute path.
            MatrixCursor c = new MatrixCursor(new String[]{"_data"});
            c.addRow(new Object[]{photo.getAbsolutePath()});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports the same MIME type.
            return "image/jpeg";
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            // Nothing is ever stored, so delete and update both report zero rows affected.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    @Test
    public void photoTakenInTheChatIsSentToTheTeacher() throws Exception {
        // A fresh temp file for each run; deleteOnExit removes it only when the JVM ends, not when
        // the test ends.
        Media.photo = File.createTempFile("homework", ".jpg");
        Media.photo.deleteOnExit();
        // Writes a short, fixed byte sequence so the file the upload reads is not empty.
        Files.write(Media.photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, 4, (byte) 0xFF, (byte) 0xD9});
        // Registers and creates Media under the authority media, so content resolver calls for
        // that authority reach it.
        Robolectric.buildContentProvider(Media.class).create("media");
        // Granting both permissions up front keeps the chat from stopping at a permission request
        // before it starts the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Activity home = loginParent();
        home.findViewById(R.id.img_chat).performClick();
        MessengerActivity messenger = (MessengerActivity) follow(awaitNext());
        messenger.findViewById(R.id.add_chat).performClick();
        SelectUserActivity select = (SelectUserActivity) follow(awaitNext());
        RecyclerView teachers = select.findViewById(R.id.attListView);
        await(() -> teachers.getAdapter() != null && teachers.getAdapter().getItemCount() > 0);
        int sita = -1;
        // Scans every row and keeps the last match; if no row contains the name, sita stays -1 and
        // row is then asked for position -1.
        for (int i = 0; i < teachers.getAdapter().getItemCount(); i++) if (texts(row(teachers, i)).toString().contains("Sita Gurung")) sita = i;
        row(teachers, sita).performClick();
        ChatActivity chat = (ChatActivity) follow(awaitNext());
        String channel = chat.getIntent().getStringExtra("channel");
        awaitHistory(chat);

        chat.findViewById(R.id.image_upload).performClick();
        Intent camera = null;
        // Takes up to ten started-for-result intents, because the chat may start others first;
        // only one whose action is image capture is kept.
        for (int i = 0; i < 10 && camera == null; i++) {
            org.robolectric.shadows.ShadowActivity.IntentForResult r = shadowOf(chat).getNextStartedActivityForResult();
            if (r != null && "android.media.action.IMAGE_CAPTURE".equals(r.intent.getAction())) camera = r.intent;
        }
        assertTrue("the camera was not opened", camera != null);
        // Replies RESULT_OK with a null data intent, so the chat has to locate the photo without
        // any result data.
        shadowOf(chat).receiveResult(camera, Activity.RESULT_OK, null);

        // Polls until a message of type image appears in the store; the message's fields are
        // checked only after that.
        await(() -> !store().where("messages", "messagetype", "image").isEmpty());
        JsonObject m = store().where("messages", "messagetype", "image").get(0);
        assertEquals("901", m.get("fromid").getAsString());
        assertEquals(channel, m.get("channel").getAsString());
        // The body must be a URL on the test server rather than a file path; the assertion's
        // message prints the actual value on failure.
        assertTrue(m.get("message").getAsString(), m.get("message").getAsString().startsWith(server().baseUrl()));
    }
}
