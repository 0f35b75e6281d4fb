/*
 * Exercises the parent's chat against the test server, and both tests start in ChatActivity
 * through chatWithSita. That helper walks from the logged-in home through the messenger and the
 * teacher picker. The first test sends a text and finds it in the store with sender 901 and the
 * chat's channel. It then publishes a teacher reply on the server's Pusher channel, sees the reply
 * listed, opens the seen-by list from the sent row, and finds the text on the conversations
 * screen. The second test sends two texts and counts the date header rows. rowWith returns a
 * position, while listShows only waits for a row.
 */
package com.soldedor.midasprincipal.landing;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.messenger.MessengerActivity;
import com.soldedor.midasprincipal.messenger.SelectUserActivity;
import com.soldedor.midasprincipal.messenger.chat.ChatActivity;
import com.soldedor.midasprincipal.messenger.seenby.SeenListActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Conversations and a new chat with the child's teacher; chat: text, seen-by, live updates. */
public class ParentChatTest extends ParentTestBase {

    /**
     * Waits only for the list to have some row, then makes one pass and returns the first position
     * whose texts contain the text; a row that arrives after the pass fails with AssertionError.
     */
    int rowWith(RecyclerView rv, String text) {
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            if (texts(row(rv, i)).toString().contains(text)) return i;
        }
        throw new AssertionError("no row with " + text);
    }

    /** Waits until a row of the screen's list shows the text. */
    void listShows(Activity a, String text) {
        // Unlike rowWith, the search repeats inside await, so rows that arrive later still count;
        // the timeout's AssertionError is replaced by one naming the text and the screen.
        RecyclerView rv = a.findViewById(R.id.attListView);
        try {
            await(() -> {
                if (rv.getAdapter() == null) return false;
                for (int i = 0; i < rv.getAdapter().getItemCount(); i++)
                    if (texts(row(rv, i)).toString().contains(text)) return true;
                return false;
            });
        } catch (AssertionError e) {
            throw new AssertionError("'" + text + "' in no row of " + a.getClass().getSimpleName());
        }
    }

    /** Home → chat icon → new chat → the child's teacher → the chat screen. */
    ChatActivity chatWithSita() {
        Activity home = loginParent();
        home.findViewById(R.id.img_chat).performClick();
        MessengerActivity messenger = (MessengerActivity) follow(awaitNext());
        messenger.findViewById(R.id.add_chat).performClick();
        SelectUserActivity select = (SelectUserActivity) follow(awaitNext());
        RecyclerView teachers = select.findViewById(R.id.attListView);
        // The teacher's row must also show English, checked before the row is tapped.
        assertTrue(texts(row(teachers, rowWith(teachers, "Sita Gurung"))).toString().contains("English"));
        row(teachers, rowWith(teachers, "Sita Gurung")).performClick();
        return (ChatActivity) follow(awaitNext());
    }

    @Test
    public void newChatWithTheChildsTeacherSendsTextGetsLiveRepliesAndShowsSeenBy() {
        ChatActivity chat = chatWithSita();
        String channel = chat.getIntent().getStringExtra("channel");
        awaitHistory(chat);
        ((EditText) chat.findViewById(R.id.message)).setText("Is there homework today?");
        chat.findViewById(R.id.send_btn).performClick();
        // The send is confirmed in the server store first, with sender and channel, and only then
        // on screen.
        await(() -> !store().where("messages", "message", "Is there homework today?").isEmpty());
        JsonObject m = store().where("messages", "message", "Is there homework today?").get(0);
        assertEquals("901", m.get("fromid").getAsString());
        assertEquals(channel, m.get("channel").getAsString());
        listShows(chat, "Is there homework today?");

        // Builds a message as teacher 502 would send it, with id 4990, type text and approved set,
        // as the live update the chat must show.
        JsonObject reply = new JsonObject();
        reply.addProperty("type", "success");
        reply.addProperty("messageid", "4990");
        reply.addProperty("sender", "Sita Gurung");
        reply.addProperty("messagetext", "Yes, page 12.");
        reply.addProperty("messagetype", "text");
        reply.addProperty("senderid", "502");
        reply.addProperty("senderimage", "");
        reply.addProperty("date", "2081/04/02");
        reply.addProperty("time", "10:00");
        reply.addProperty("datapostdatetime", "2081/04/02 10:00:00");
        reply.addProperty("approved", "y");
        JsonObject event = new JsonObject();
        // The reply goes in as a string under message, so the event body is JSON that holds JSON
        // text.
        event.addProperty("message", reply.toString());
        await(() -> server().pusher().channels().contains(channel));   // the screen has joined its channel
        // Publishing before the join would reach no subscriber, which is why the channel
        // membership is awaited first.
        server().publish(channel, "my_event", event.toString());
        listShows(chat, "Yes, page 12.");

        RecyclerView rv = chat.findViewById(R.id.attListView);
        // The seen-by control sits on the parent's own sent row, which is found again by its text.
        View seen = row(rv, rowWith(rv, "Is there homework today?")).findViewById(R.id.seen_by);
        seen.performClick();
        Activity seenList = follow(awaitNext());
        assertTrue(seenList instanceof SeenListActivity);

        // Starts the conversations screen fresh; the new chat must appear there with its last
        // message.
        MessengerActivity conversations = start(MessengerActivity.class);
        listShows(conversations, "Is there homework today?");
        // Removes the sent message from the store by hand, because removeAdded only undoes rows
        // added through add.
        store().table("messages").remove(m);
    }

    /** Two texts sent on one day: the chat shows that day's date once, above them. */
    @Test
    public void textsSentOnOneDayShowTheirDateOnce() {
        ChatActivity chat = chatWithSita();
        awaitHistory(chat);
        // Each text is awaited in the store and the looper settled before the next one is typed,
        // so the two sends never overlap.
        for (String text : new String[]{"Is there homework today?", "Which page?"}) {
            ((EditText) chat.findViewById(R.id.message)).setText(text);
            chat.findViewById(R.id.send_btn).performClick();
            await(() -> !store().where("messages", "message", text).isEmpty());
            settle();
        }
        // The day is the part of the stored timestamp before the first space, taken from the
        // second message.
        String date = store().where("messages", "message", "Which page?").get(0).get("datapostdatetime").getAsString().split(" ")[0];
        RecyclerView rv = chat.findViewById(R.id.attListView);
        int dates = 0;
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++)
            if (texts(row(rv, i)).equals(java.util.Collections.singletonList(date))) dates++;
        assertEquals(1, dates);
        listShows(chat, "Which page?");
    }
}
