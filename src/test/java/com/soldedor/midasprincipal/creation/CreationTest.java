/*
 * Drives a student's creations screens under Robolectric against the test's HTTP server, whose
 * store each test reads and edits directly to check what the app sent. Every test starts from the
 * student prefs set in asStudent, then opens a screen through openFeed or start. It acts on rows
 * found by their text, follows the intents the screen starts, hands results back by hand, and
 * waits on store or list conditions. The creation ids 3001 and 3002, comment 4001 and user 804
 * refer to records already in that store. The helpers at the end read creations and likes, and
 * post form requests as user 801.
 */
package com.soldedor.midasprincipal.creation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.AppTest;
import com.soldedor.midasprincipal.forum.ForumScreens;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.creation.addnew.AddNewCreationActivity;
import com.soldedor.midasprincipal.creation.addnew.EditCreationActivity;
import com.soldedor.midasprincipal.creation.comment.CommentActivity;
import com.soldedor.midasprincipal.creation.like.LikeActivity;
import com.soldedor.midasprincipal.creation.sharewith.SharewithActivity;
import com.soldedor.midasprincipal.util.AppType;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Creations jobs of a student (Aarav, user 801, class 1 A): the feed with like, rate,
 * comment, likes list and rating profile; posting, editing and deleting an own creation; plus the
 * read-only gate, refusals and a live "new creations" event.
 */
public class CreationTest extends ForumScreens {

    @Before
    public void asStudent() throws Exception {
        // ButterKnife's click debouncing is static; a click at the end of an earlier test leaves it off
        java.lang.reflect.Field on = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        // setAccessible lets reflection write the field even if it is not public; the null target
        // in the next call works only because the field is static.
        on.setAccessible(true);
        on.set(null, true);
        // the live-update port is a JVM-wide setting; a test in another sandbox may have moved it
        System.setProperty("midas.pusher.port", String.valueOf(server().pusherPort()));
        // An activity that is built but never created is enough to supply the Context that
        // AppType's calls take.
        Activity any = Robolectric.buildActivity(Activity.class).get();
        AppType.setAppType(any, "SS");
        AppType.resetAppType(any);
        // The same id goes into both userId and tempchildid; singleCreationShowsItsEdit overwrites
        // both with 804 to act as the creation's owner.
        pref("userId", "801");
        pref("tempchildid", "801");
        pref("fullName", "Aarav Thapa");
        pref("orgName", "Shree Janapriya Secondary School");
        pref("className", "Class 1");
        // Posting works in these tests with this value at 0;
        // readOnlyCreationsAndOthersPostsAreRefused switches it to 6 and expects the read-only
        // behaviour.
        pref("creationpermission", "0");
    }

    @Test
    public void feedLikeRateCommentAndLikers() {
        CreationActivity a = openFeed();
        // Both existing creations must be bound before rows are clicked; "The lake is blue" is
        // creation 3001, as the checks on 3001 below show.
        await(() -> listShows(list(a), "The lake is blue"));
        await(() -> listShows(list(a), "Once a little crow"));

        row(list(a), "The lake is blue").findViewById(R.id.like).performClick();
        // The like is checked in the store's likedby array for 3001, not just on screen, so the
        // request must have reached the server.
        await(() -> liked("3001", "801"));

        row(list(a), "The lake is blue").findViewById(R.id.star_icon).performClick();
        // The rating dialog lives inside the activity's own window, not as a separate Dialog, so
        // it is found through the decor view and its root is taken as the parent of the confirm
        // button.
        View dialog = (View) a.getWindow().getDecorView().findViewById(R.id.rating_yes).getParent();
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(3);
        dialog.findViewById(R.id.rating_yes).performClick();
        // Success is a key "801" under the creation's ratings object, showing the rating was
        // stored against this user.
        await(() -> creation("3001").getAsJsonObject("ratings").has("801"));

        row(list(a), "The lake is blue").findViewById(R.id.comment).performClick();
        Intent open = next(a);
        // The comment icon starts CommentActivity with a plain startActivity, so next() rather
        // than forResult() picks up its intent.
        assertEquals(CommentActivity.class.getName(), open.getComponent().getClassName());
        CommentActivity c = (CommentActivity) follow(open);
        await(() -> listShows(list(c), "Lovely poem!"));
        // The random suffix makes the comment unique, so the store filter below matches only this
        // run's comment even when earlier runs left comments with the same prefix.
        String comment = "So pretty " + word();
        ((EditText) c.findViewById(R.id.etcomment)).setText(comment);
        // click() also runs pending main-looper work, which a bare performClick would leave
        // queued.
        click(c.findViewById(R.id.comment_btn));
        // The stored comment must match both the text and the commenting user 801; the filter
        // returns an empty list until the request lands.
        await(() -> !server().store().filter("ccomments", m -> comment.equals(m.get("comment").getAsString())
                && "801".equals(m.get("commentedbyuserid").getAsString())).isEmpty());
        await(() -> listShows(list(c), comment));

        // The like icon on the comment screen opens the likers list; the current user appears
        // there because of the like given earlier in this test.
        click(c.findViewById(R.id.like_ic));
        Activity likers = follow(next(c));
        assertEquals(LikeActivity.class, likers.getClass());
        await(() -> listShows(list(likers), "Nisha Bhandari") && listShows(list(likers), "Aarav Thapa"));
    }

    @Test
    public void ratingProfileShowsOwnStanding() {
        CreationActivity a = openFeed();
        // The profile menu item starts StudentRatingProfile, which shows the name from the
        // fullName pref set in asStudent.
        shadowOf(a).clickMenuItem(R.id.action_profile);
        Activity p = follow(next(a));
        assertEquals(StudentRatingProfile.class, p.getClass());
        assertEquals("Aarav Thapa", ((TextView) p.findViewById(R.id.student_name)).getText().toString());
        // Only the presence of a class rating text is checked, since its value depends on the
        // store's ratings.
        assertNotNull(((TextView) p.findViewById(R.id.class_rating)).getText());
    }

    @Test
    public void postEditAndDeleteOwnCreation() {
        String text = "My kite flies high " + word();
        CreationActivity a = openFeed();
        // Position 0 is the posting entry row of the editable feed; clicking it starts
        // AddNewCreationActivity for a result.
        rowAt(list(a), 0).performClick();
        Intent add = forResult(a);
        assertEquals(AddNewCreationActivity.class.getName(), add.getComponent().getClassName());
        AddNewCreationActivity n = (AddNewCreationActivity) follow(add);
        ((EditText) n.findViewById(R.id.post_text)).setText(text);
        shadowOf(n).clickMenuItem(R.id.action_post);
        // Posting before a category is chosen is refused with this toast and leaves the screen
        // open.
        assertEquals("Please select a category", ShadowToast.getTextOfLatestToast());
        click(n.findViewById(R.id.category));
        // The sheet title "Poem" is stored as the category value "POEM", as checked after posting.
        chooseSheet("Poem");
        // The audience picker is started for a result; its answer is passed back by hand below
        // because Robolectric does not deliver results between activities on its own.
        click(n.findViewById(R.id.viewuser));
        Intent share = forResult(n);
        SharewithActivity s = (SharewithActivity) follow(share);
        click(s.findViewById(R.id.all_class));
        shadowOf(n).receiveResult(share, Activity.RESULT_OK, shadowOf(s).getResultIntent());
        // Choosing the whole class shows as "My Class" on the form and is stored as "MYCLASS".
        assertEquals("My Class", ((TextView) n.findViewById(R.id.viewuser)).getText().toString());
        shadowOf(n).clickMenuItem(R.id.action_post);
        // The add screen finishes once the post succeeds, so waiting on isFinishing marks the end
        // of the upload.
        await(n::isFinishing);
        // This await(String) overload looks the creation up by its post text, the only value known
        // before the server assigns an id.
        JsonObject c = await(text);
        assertEquals("POEM", str(c, "creationcategory"));
        assertEquals("MYCLASS", str(c, "displayto"));
        assertEquals("801", str(c, "userid"));
        // Handing the add screen's result to the feed is what makes it reload and show the new
        // creation.
        shadowOf(a).receiveResult(add, Activity.RESULT_OK, shadowOf(n).getResultIntent());
        await(() -> listShows(list(a), text));

        // The hide button appears only on the user's own rows and opens a sheet holding Edit and
        // Delete.
        row(list(a), text).findViewById(R.id.hide_btn).performClick();
        chooseSheet("Edit");
        Intent edit = forResult(a);
        EditCreationActivity e = (EditCreationActivity) follow(edit);
        // The edit screen opens prefilled with the stored text.
        assertEquals(text, ((EditText) e.findViewById(R.id.post_text)).getText().toString());
        ((EditText) e.findViewById(R.id.post_text)).setText(text + " in the wind");
        shadowOf(e).clickMenuItem(R.id.action_post);
        await(e::isFinishing);
        assertEquals(text + " in the wind", str(creation(str(c, "mycreationsid")), "posttext"));
        // Editing the text keeps the audience chosen when the creation was posted.
        assertEquals("MYCLASS", str(creation(str(c, "mycreationsid")), "displayto"));
        shadowOf(a).receiveResult(edit, Activity.RESULT_OK, shadowOf(e).getResultIntent());
        await(() -> listShows(list(a), text + " in the wind"));

        // The row is still found by the original text because the edited text begins with it.
        row(list(a), text).findViewById(R.id.hide_btn).performClick();
        chooseSheet("Delete");
        // Delete asks for confirmation first; the OK button of that dialog sends the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogButtonOK).performClick();
        await(() -> creation(str(c, "mycreationsid")) == null);
        await(() -> !listShows(list(a), text));
    }

    @Test
    public void singleCreationShowsTheOneAsked() {
        // The "id" extra names the one creation the screen loads, here 3002.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SingleCreationActivity.class).putExtra("id", "3002");
        SingleCreationActivity a = start(SingleCreationActivity.class, i);
        await(() -> listShows(list(a), "Once a little crow"));
        assertFalse(listShows(list(a), "The lake is blue"));
    }

    // Nisha (804) edits her creation shown alone on the single-creation screen
    @Test
    public void singleCreationShowsItsEdit() {
        pref("userId", "804");
        pref("tempchildid", "804");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SingleCreationActivity.class).putExtra("id", "3002");
        SingleCreationActivity a = start(SingleCreationActivity.class, i);
        await(() -> listShows(list(a), "Once a little crow"));
        // User 804 owns 3002, so the hide button with the Edit entry is shown on its row.
        row(list(a), "Once a little crow").findViewById(R.id.hide_btn).performClick();
        chooseSheet("Edit");
        Intent edit = forResult(a);
        EditCreationActivity e = (EditCreationActivity) follow(edit);
        ((EditText) e.findViewById(R.id.post_text)).setText("Once a thirsty crow found a pot.");
        shadowOf(e).clickMenuItem(R.id.action_post);
        await(e::isFinishing);
        assertEquals("Once a thirsty crow found a pot.", str(creation("3002"), "posttext"));
        shadowOf(a).receiveResult(edit, Activity.RESULT_OK, shadowOf(e).getResultIntent());
        // No wait is needed here: the list already shows the edit when the edit screen's result is
        // handed back.
        assertTrue(listShows(list(a), "Once a thirsty crow found a pot."));
    }

    // the creation is gone when the comment is sent: the comment stays in the field to send again
    @Test
    public void refusedCommentStaysInTheField() {
        CreationActivity a = openFeed();
        await(() -> listShows(list(a), "The lake is blue"));
        row(list(a), "The lake is blue").findViewById(R.id.comment).performClick();
        CommentActivity c = (CommentActivity) follow(next(a));
        await(() -> listShows(list(c), "Lovely poem!"));
        // The creation is removed after the comment screen has loaded, so the server refuses the
        // later send.
        server().store().delete("creations", "mycreationsid", "3001");
        String comment = "So pretty " + word();
        ((EditText) c.findViewById(R.id.etcomment)).setText(comment);
        click(c.findViewById(R.id.comment_btn));
        await(() -> "Unknown creation".equals(ShadowToast.getTextOfLatestToast()));
        // A refused send keeps the typed text in the field, so the user can send it again.
        assertEquals(comment, ((EditText) c.findViewById(R.id.etcomment)).getText().toString());
    }

    @Test
    public void readOnlyCreationsAndOthersPostsAreRefused() {
        // With permission 6 the feed must show no posting row and must not record likes.
        pref("creationpermission", "6");
        CreationActivity a = openFeed();
        for (int p = 0; p < list(a).getAdapter().getItemCount(); p++)
            assertFalse(texts(rowAt(list(a), p)).toString().contains("Post your creation"));
        row(list(a), "Once a little crow").findViewById(R.id.like).performClick();
        // settle() gives the like request time to run, so the negative check below is not made
        // before it could have landed.
        settle();
        assertFalse(liked("3002", "801"));

        // The permission goes back to 0 and a fresh feed is opened, so the remaining checks
        // concern ownership, not read-only mode.
        pref("creationpermission", "0");
        CreationActivity b = openFeed();
        assertTrue(row(list(b), "The lake is blue").findViewById(R.id.hide_btn).getVisibility() != View.VISIBLE);
        // Refusals are checked on direct requests as user 801, which bypass the hidden buttons;
        // the field names here begin with a capital letter, as the endpoint receives them.
        assertTrue(post("deleteCreation", "Mycreationsid", "3001").contains("You can only delete your own creation."));
        assertTrue(post("deleteComment", "commentid", "4001").contains("You can only delete your own comment."));
        // A rating of 0 is refused by the server with its own message.
        assertTrue(post("setRating", "Asparent", "false", "Mycreationsid", "3001", "Rating", "0").contains("You cannot rate 0"));
        // None of the refused requests removed creation 3001.
        assertNotNull(creation("3001"));
    }

    @Test
    public void liveNewCreationShowsTheUpdateBanner() throws Exception {
        CreationActivity a = openFeed();
        // The update banner starts hidden and is shown only when a live event arrives.
        assertEquals(View.GONE, a.findViewById(R.id.update).getVisibility());
        // The live client must have joined the "creation" channel before the post below, or the
        // event could be missed.
        await(() -> a.pusher.getChannel("creation") != null && a.pusher.getChannel("creation").isSubscribed());
        String text = "Nisha's drawing " + word();
        // Each text part carries its value as a quoted string, and the file part is a three-byte
        // body labelled image/png.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("creationcategory", "\"DRAWING\"").addFormDataPart("mycreationsid", "\" \"")
                .addFormDataPart("Posttext", "\"" + text + "\"").addFormDataPart("Displayto", "\"ALL\"")
                .addFormDataPart("file", "sun.png", RequestBody.create(MediaType.parse("image/png"), new byte[]{1, 2, 3}))
                .build();
        // The post is made as user 804 from outside the app; closing the response frees the
        // connection, as its body is not needed.
        new OkHttpClient().newCall(new Request.Builder().url(server().baseUrl() + "school/creations/studentApi/saveCreation")
                .header("Userid", "804").post(body).build()).execute().close();
        await(() -> a.findViewById(R.id.update).getVisibility() == View.VISIBLE);
        // Tapping the banner reloads the feed, which then lists the creation posted from outside.
        click(a.findViewById(R.id.update));
        await(() -> listShows(list(a), text));
    }

    // ------------------------------------------------------------------ helpers

    CreationActivity openFeed() {
        // The feed is opened as the student, not as a parent, through the asParent extra.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CreationActivity.class).putExtra("asParent", false);
        CreationActivity a = start(CreationActivity.class, i);
        // Waiting for more than one row, not just any: in the editable feed the first row is the
        // posting entry, so at least one creation has loaded.
        await(() -> list(a).getAdapter().getItemCount() > 1);
        return a;
    }












    JsonObject creation(String id) {
        // Returns the store's creation with that id, or null once it is gone, which the delete
        // checks rely on.
        return server().store().find("creations", "mycreationsid", id);
    }

    JsonObject await(String posttext) {
        // The lookup is repeated after the wait, so the caller gets the stored object once it
        // exists.
        await(() -> server().store().find("creations", "posttext", posttext) != null);
        return server().store().find("creations", "posttext", posttext);
    }

    boolean liked(String id, String userid) {
        // Each likedby entry is an object with a userid; the creation must exist, as the loop
        // reads its array directly.
        for (JsonElement e : creation(id).getAsJsonArray("likedby"))
            if (userid.equals(e.getAsJsonObject().get("userid").getAsString())) return true;
        return false;
    }


    /**
     * Sends a form POST to a student creations endpoint as user 801 and returns the raw reply body
     * for text checks.
     */
    String post(String path, String... kv) {
        okhttp3.FormBody.Builder b = new okhttp3.FormBody.Builder();
        // Arguments are read as key, value pairs; an odd trailing key is skipped, so ("a", "1",
        // "b") sends only a=1.
        for (int i = 0; i + 1 < kv.length; i += 2) b.add(kv[i], kv[i + 1]);
        try {
            return new OkHttpClient().newCall(new Request.Builder().url(server().baseUrl() + "school/creations/studentApi/" + path)
                    .header("Userid", "801").post(b.build()).build()).execute().body().string();
        } catch (Exception e) {
            // Any network or I/O failure becomes an AssertionError, so the calling test fails at
            // this point.
            throw new AssertionError(e);
        }
    }
}
