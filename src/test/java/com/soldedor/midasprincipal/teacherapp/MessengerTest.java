package com.soldedor.midasprincipal.teacherapp;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.teacherapp.messenger.MessagnerActivity;
import com.soldedor.midasprincipal.teacherapp.messenger.chat.ChatActivity;
import com.soldedor.midasprincipal.teacherapp.messenger.options.SelectUserActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** T15 the inbox, T16 sending a text in a channel, T19 the recipient picker — from the hub's messenger tile. */
public class MessengerTest extends TeacherAppBase {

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
        await(() -> rv.getAdapter().getItemCount() > 0);
        Activity chat = tap(row(rv, "Thank you, noted."));
        assertTrue(chat instanceof ChatActivity);
        awaitShows(chat, "Aarav was ill yesterday.");
        String text = "See you at the meeting " + System.nanoTime() % 1000;
        ((EditText) chat.findViewById(R.id.message)).setText(text);
        chat.findViewById(R.id.send_btn).performClick();
        await(() -> message("chat_502_901", text) != null);
        assertEquals("502", str(message("chat_502_901", text), "fromid"));
    }

    @Test
    public void newChatOpensTheRecipientPicker() {
        TeacherLandingActivity hub = hub(TEACHER, TEACHER_PW);
        Activity inbox = tap(hub, R.id.tile_messenger);
        Activity pickUsers = tap(inbox, R.id.add_chat);
        assertTrue(pickUsers instanceof SelectUserActivity);
        awaitShows(pickUsers, "Class 1");
    }
}
