/*
 * Opens the notification list from the logged-in parent's home, or starts it directly with a
 * new_notification extra. It checks which rows are listed, where tapping a row leads, paging, and
 * the new mark. rowWith waits for more than one row, makes one pass, and returns the first row
 * whose texts contain the given text. The paging test adds ten notices with add(), which the base
 * class removes afterward.
 */
package com.soldedor.midasprincipal.landing;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.homework.HomeworkActivity;
import com.soldedor.midasprincipal.notification.NotificationActivity;
import com.soldedor.midasprincipal.notification.NotificationDetailActivity;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Notifications (school notices, the child's homework and exam routines, classmates' creations) and their detail. */
public class ParentNotificationTest extends ParentTestBase {

    int rowWith(RecyclerView rv, String text) {
        // Waits for at least two rows before a single pass; a row that arrives after the pass
        // fails the lookup.
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 1);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            if (texts(row(rv, i)).toString().contains(text)) return i;
        }
        throw new AssertionError("no row with " + text);
    }

    NotificationActivity notifications() {
        Activity home = loginParent();
        home.findViewById(R.id.notification).performClick();
        return (NotificationActivity) follow(awaitNext());
    }

    @Test
    public void noticeOpensItsDetail() {
        NotificationActivity a = notifications();
        RecyclerView rv = a.findViewById(R.id.attListView);
        // These two lookups only assert that the notice and homework rows are listed.
        rowWith(rv, "School reopens");
        rowWith(rv, "Homework: Mathematics");
        row(rv, rowWith(rv, "Fee deadline")).performClick();
        Activity detail = follow(awaitNext());
        assertTrue(detail instanceof NotificationDetailActivity);
        awaitShows(detail, "Fees for Shrawan are due by the 15th.");
    }

    @Test
    public void homeworkNotificationOpensTheHomeworkScreen() {
        NotificationActivity a = notifications();
        RecyclerView rv = a.findViewById(R.id.attListView);
        row(rv, rowWith(rv, "Homework: Mathematics")).performClick();
        Activity hw = follow(awaitNext());
        assertTrue(hw.getClass().getName(), hw instanceof HomeworkActivity);
    }

    @Test
    public void creationNotificationOpensTheCreation() {
        NotificationActivity a = notifications();
        RecyclerView rv = a.findViewById(R.id.attListView);
        row(rv, rowWith(rv, "New creation by Sujan Shrestha")).performClick();
        Intent open = awaitNext();
        // The creation's id travels as the id extra of the intent that opens it.
        assertEquals("3001", open.getStringExtra("id"));
        Activity creation = follow(open);
        assertTrue(creation.getClass().getName(), creation instanceof com.soldedor.midasprincipal.creation.SingleCreationActivity);
        awaitShows(creation, "The lake is blue");
    }

    /** More than a page of notices, one new: a swipe up from the bottom appends the older ones below, none marked new. */
    @Test
    public void swipeAtTheBottomLoadsOlderNotifications() {
        // Ten notices with ids 90 to 99, dated today and then one day older each; the test expects
        // only the one dated today to be marked new.
        for (int i = 0; i < 10; i++)
            add("notices", "noticeid", "9" + i, "title", "Recent notice " + i, "description", "Notice " + i + ".",
                    "date", LocalDate.now().minusDays(i).toString(), "urgent", "0", "userid", "501");
        loginParent();
        // Started directly, with new_notification set to 1, instead of through the home's bell.
        NotificationActivity a = start(NotificationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NotificationActivity.class).putExtra("new_notification", "1"));
        RecyclerView rv = a.findViewById(R.id.attListView);
        // Waits until the oldest added notice, nine days back, is in the first page.
        rowWith(rv, "Recent notice 9");
        int firstPage = rv.getAdapter().getItemCount();
        // Calls the refresh handler as a swipe up from the bottom would, which loads the next
        // page.
        a.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        // The count taken before the swipe is the boundary: rows at or past it came from the older
        // page.
        await(() -> rv.getAdapter().getItemCount() > firstPage);
        rowWith(rv, "School reopens");
        assertEquals(View.VISIBLE, row(rv, rowWith(rv, "Recent notice 0")).findViewById(R.id.img_new).getVisibility());
        for (int i = firstPage; i < rv.getAdapter().getItemCount(); i++) {
            View mark = row(rv, i).findViewById(R.id.img_new);
            // Rows without a mark view pass too; the row's texts are printed to name a failing
            // row.
            assertTrue(texts(row(rv, i)).toString(), mark == null || mark.getVisibility() != View.VISIBLE);
        }
    }

    /** Opened as the landing opens it with one new notification: today's notice heads the list under "Recent", marked new. */
    @Test
    public void todaysNoticeIsListedUnderRecentAndMarkedNew() {
        add("notices", "noticeid", "9", "title", "Sports day today", "description", "On the school ground.",
                "date", today(), "urgent", "0", "userid", "501");
        loginParent();
        NotificationActivity a = start(NotificationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NotificationActivity.class).putExtra("new_notification", "1"));
        RecyclerView rv = a.findViewById(R.id.attListView);
        int notice = rowWith(rv, "Sports day today");
        // The row just above today's notice must be a header whose texts include Recent; checking
        // notice > 0 keeps notice - 1 in range.
        assertTrue("no header above today's notice", notice > 0 && texts(row(rv, notice - 1)).contains("Recent"));
        assertEquals(View.VISIBLE, row(rv, notice).findViewById(R.id.img_new).getVisibility());
    }
}
