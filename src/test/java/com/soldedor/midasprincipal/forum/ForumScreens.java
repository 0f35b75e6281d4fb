/*
 * Gives the forum and creation tests one set of screen steps built on Robolectric shadows. Rows of
 * a RecyclerView are reached through rowAt, which scrolls a position into view and runs the main
 * looper so the row gets bound; listShows and row scan every position through it and match rows by
 * contained text. Clicks, result-started screens and bottom sheet choices each run the main looper
 * after acting, so the follow-up work has happened before the caller checks anything. The
 * remaining helpers write string prefs, make short unique words and read JSON fields with an
 * empty-string default.
 */
package com.soldedor.midasprincipal.forum;

import com.soldedor.midasprincipal.AppTest;
import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.SearchView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.forum.addnew.AskForumActivity;
import com.soldedor.midasprincipal.forum.addnew.EditForumActivity;
import com.soldedor.midasprincipal.forum.askedby.AskedBy;
import com.soldedor.midasprincipal.forum.detail.DetailNotificationActivity;
import com.soldedor.midasprincipal.forum.detail.ForumDetailActivity;
import com.soldedor.midasprincipal.forum.searchland.SearchLandActivity;
import com.soldedor.midasprincipal.forum.similarques.ForumSearchChapterActivity;
import com.soldedor.midasprincipal.forum.similarques.SimilarQuestionActivity;
import com.soldedor.midasprincipal.profile.teacher.TeacherProfileActivity;
import com.soldedor.midasprincipal.util.AppType;
import com.soldedor.midasprincipal.util.ReturnActivity;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Screen helpers shared by the forum and creation tests: lists, rows, sheets, clicks, prefs and
 * store values.
 */
public abstract class ForumScreens extends AppTest {

    protected static RecyclerView list(Activity a) {
        // Every list screen these tests use keeps its list under the same id mlistView.
        return (RecyclerView) a.findViewById(R.id.mlistView);
    }

    protected static void pref(String k, String v) {
        // Only string values go through here; boolean prefs are written with
        // SharedPreferencesHelper directly.
        SharedPreferencesHelper.setSharedPreferences(RuntimeEnvironment.getApplication(), k, v);
    }

    protected static String word() {
        // The first six characters of a random UUID are hex digits, enough to keep one run's texts
        // apart from earlier ones.
        return UUID.randomUUID().toString().substring(0, 6);
    }

    protected boolean shows(Activity a, String text) {
        // Searching the decor view covers dialogs drawn inside the activity's window as well as
        // the screen itself.
        return texts(a.getWindow().getDecorView()).toString().contains(text);
    }

    protected View rowAt(RecyclerView rv, int p) {
        // A RecyclerView binds only rows near the visible area, so the position is scrolled to and
        // the main looper is run for 50 ms to let the row be laid out.
        rv.scrollToPosition(p);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(p);
        // A row may still be unbound after the first pass; one more layout and looper run is tried
        // before giving up.
        if (h == null) {
            rv.requestLayout();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            h = rv.findViewHolderForAdapterPosition(p);
        }
        // Null means the row could not be bound, and callers skip such positions.
        return h == null ? null : h.itemView;
    }

    protected boolean listShows(RecyclerView rv, String text) {
        // Every position is scrolled to in turn, so rows far down the list are found too, at the
        // cost of one bind per row.
        for (int p = 0; p < rv.getAdapter().getItemCount(); p++) {
            View v = rowAt(rv, p);
            if (v != null && texts(v).toString().contains(text)) return true;
        }
        return false;
    }

    /** Clicks as a tap does, letting the click debouncing reset. */
    protected static void click(View v) {
        // Running the main looper after the click executes whatever the click posted before the
        // caller checks.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen an activity started for a result (taken off both started lists). */
    protected static Intent forResult(Activity a) {
        // Robolectric records a started-for-result activity in both its for-result list and its
        // plain started list; popping the plain one as well keeps a later next() from returning
        // this same intent.
        Intent i = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).getNextStartedActivity();
        return i;
    }

    /** The row showing the text, scrolled into view. */
    protected View row(RecyclerView rv, String text) {
        for (int p = 0; p < rv.getAdapter().getItemCount(); p++) {
            View v = rowAt(rv, p);
            if (v != null && texts(v).toString().contains(text)) return v;
        }
        // fail throws, so the return below is never reached.
        fail("no row with '" + text + "'");
        return null;
    }

    /** Picks an item of the bottom sheet menu on screen. */
    protected static void chooseSheet(String title) {
        // The sheet is taken to be the latest dialog shown, so it must be the one just opened.
        Dialog d = ShadowDialog.getLatestDialog();
        AbsListView l = findList(d.getWindow().getDecorView());
        assertNotNull(l);
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            Object o = l.getAdapter().getItem(i);
            // getTitle returns a CharSequence, so contentEquals compares it with the String title.
            if (o instanceof MenuItem && title.contentEquals(((MenuItem) o).getTitle())) {
                // The item is clicked through the list itself, with no row view; the looper run
                // afterwards carries out the chosen action.
                l.performItemClick(null, i, l.getAdapter().getItemId(i));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no sheet item " + title);
    }

    protected static AbsListView findList(View v) {
        // Depth first, children in order: the first AbsListView met is returned, or null when the
        // tree has none.
        if (v instanceof AbsListView) return (AbsListView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                AbsListView l = findList(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        return null;
    }

    protected static String str(JsonObject o, String f) {
        // A null object or a missing field gives "", so str(null, "x") is "" and checks on deleted
        // records read as empty text.
        return o == null || !o.has(f) ? "" : o.get(f).getAsString();
    }
}
