/*
 * Helpers for Robolectric tests of the teacher screens: logging in and opening the hub, tapping
 * views and following the activity they start, running main-looper work, searching view trees for
 * text, laying out list rows, finding fragments and dialog buttons, and reading shared preferences
 * and the test server's store. Every tap first drains earlier activity starts, so the `awaitNext`
 * that follows picks up the start caused by this tap. Every `shows` check first runs a frame, so
 * freshly bound rows hold their text before it is read.
 */
package com.soldedor.midasprincipal.teacherapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.AppTest;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the teacher-tool tests: the "My School" hub, rows, dialogs and the store. */
public abstract class TeacherAppBase extends AppTest {
    /**
     * Phone number and password pairs for the two staff accounts the tests log in with.
     */
    static final String PRINCIPAL = "9846000001", PRINCIPAL_PW = "principal1";
    static final String TEACHER = "9846000002", TEACHER_PW = "teacher2";

    /** Logs in and opens "My School" from the landing's drawer. */
    protected TeacherLandingActivity hub(String mobile, String password) {
        // The landing activity returned by `loginStaff` must hold the navigation drawer with id
        // `nav_view`.
        Activity landing = loginStaff(mobile, password);
        NavigationView nav = landing.findViewById(R.id.nav_view);
        for (int i = 0; i < nav.getMenu().size(); i++) {
            MenuItem item = nav.getMenu().getItem(i);
            // `contentEquals` compares the `String` with the `CharSequence` title, so a title of
            // another `CharSequence` type still matches. Only the exact title "My School" matches.
            if ("My School".contentEquals(item.getTitle())) {
                // Drains first, so the activity awaited below is the one the menu action starts,
                // not one started earlier by the login.
                drain();
                nav.getMenu().performIdentifierAction(item.getItemId(), 0);
                return (TeacherLandingActivity) follow(awaitNext());
            }
        }
        // `fail` throws, so the `return null` after it is only there to satisfy the compiler.
        fail("no My School in the drawer");
        return null;
    }

    /** Forgets activity starts nobody followed. */
    protected void drain() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
    }

    /** Taps a view and opens the screen it starts. */
    protected Activity tap(Activity a, int id) {
        // Without the drain, a start left over from an earlier step would be followed instead of
        // the screen this click opens.
        drain();
        a.findViewById(id).performClick();
        return follow(awaitNext());
    }

    /**
     * Same as the id-based `tap`, for a view already in hand, such as a list row.
     */
    protected Activity tap(View v) {
        drain();
        v.performClick();
        return follow(awaitNext());
    }

    /** Lets the next drawing frame run (lists lay out their rows in it). */
    protected static void frame() {
        // Advances the main looper clock by 20 ms and runs the tasks due in that time, which
        // include posted layout passes.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
    }

    protected boolean shows(View v, String text) {
        frame();
        // The check is a substring test on the view tree's collected texts, so "Sita" also matches
        // a row showing "Sita Gurung".
        return texts(v).toString().contains(text);
    }

    protected boolean shows(Activity a, String text) {
        return shows(a.getWindow().getDecorView(), text);
    }

    protected void awaitShows(Activity a, String text) {
        try {
            await(() -> shows(a, text));
        } catch (AssertionError e) {
            // On timeout, rethrows with the texts that were on screen and the latest server
            // requests, to show what the screen held instead.
            throw new AssertionError("'" + text + "' not in " + texts(a.getWindow().getDecorView()) + " requests " + last(server().requests()));
        }
    }

    protected void awaitShows(View v, String text) {
        try {
            await(() -> shows(v, text));
        } catch (AssertionError e) {
            throw new AssertionError("'" + text + "' not in " + texts(v) + " requests " + last(server().requests()));
        }
    }

    static List<String> last(List<String> l) {
        // Copies the last six entries at most. With 10 requests it keeps indices 4 to 9; with 3 it
        // keeps all 3, because `Math.max` stops the start from going negative.
        return new ArrayList<>(l.subList(Math.max(0, l.size() - 6), l.size()));
    }

    protected View rowAt(RecyclerView rv, int p) {
        // Scrolling, idling, then an explicit measure and layout at 1080 px wide and at most 4000
        // px high make the holder for position `p` exist before it is looked up.
        rv.scrollToPosition(p);
        shadowOf(Looper.getMainLooper()).idle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, rv.getMeasuredWidth(), rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(p).itemView;
    }

    /** The row of a recycler list showing the text. */
    protected View row(RecyclerView rv, String text) {
        // Walks the positions in order and returns the first row whose texts contain the text, so
        // an earlier row with the same text wins.
        for (int p = 0; p < rv.getAdapter().getItemCount(); p++) {
            View v = rowAt(rv, p);
            if (v != null && shows(v, text)) return v;
        }
        fail("no row with '" + text + "'");
        return null;
    }

    /** Taps the item of a plain list showing the text. */
    protected void pick(ListView l, String text) {
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            // A null convert view makes the adapter build a fresh row for each item. That row is
            // not attached to the list, but it is passed to `performItemClick` together with its
            // position and id.
            View v = l.getAdapter().getView(i, null, l);
            if (shows(v, text)) {
                l.performItemClick(v, i, l.getAdapter().getItemId(i));
                // Runs the work the item click listener posted, before the caller checks its
                // effects.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no list item '" + text + "'");
    }

    protected void awaitList(ListView l, String text) {
        // Rebuilds each item's view on every poll, so items that arrive later in the adapter are
        // found too.
        await(() -> {
            for (int i = 0; i < l.getAdapter().getCount(); i++)
                if (shows(l.getAdapter().getView(i, null, l), text)) return true;
            return false;
        });
    }

    /** The fragment of the given type on screen (the first that has a view). */
    @SuppressWarnings("unchecked")
    protected <F extends Fragment> F fragment(FragmentActivity a, Class<F> cls) {
        // Searches the whole fragment tree, including child fragments. Fragments without a view,
        // such as ones not yet created or already destroyed, are skipped.
        for (Fragment f : all(a.getSupportFragmentManager().getFragments()))
            if (cls.isInstance(f) && f.getView() != null) return (F) f;
        fail("no " + cls.getSimpleName());
        return null;
    }

    protected List<Fragment> all(List<Fragment> l) {
        List<Fragment> out = new ArrayList<>();
        for (Fragment f : l) {
            // Null entries in a fragment manager's list are skipped, and so are their children.
            if (f == null) continue;
            out.add(f);
            // Recurses depth-first, so a parent comes before its children in the result.
            out.addAll(all(f.getChildFragmentManager().getFragments()));
        }
        return out;
    }

    /** Taps the dialog button with the text in the latest dialog. */
    protected void dialogButton(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        // `getLatestDialog` is the most recently created dialog, even if it has already been
        // dismissed.
        assertNotNull("no dialog", d);
        View b = find(d.getWindow().getDecorView(), text);
        assertNotNull("no '" + text + "' in " + texts(d.getWindow().getDecorView()), b);
        b.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static View find(View v, String text) {
        // Matches a visible `TextView`, a type that includes buttons, whose whole text equals the
        // given text, ignoring case. Partial text does not match, unlike `shows`.
        if (v instanceof android.widget.TextView && v.getVisibility() == View.VISIBLE
                && text.equalsIgnoreCase(String.valueOf(((android.widget.TextView) v).getText()))) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // Pre-order depth-first search: the first match in child order is returned.
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    protected static void pref(String k, String v) {
        SharedPreferencesHelper.setSharedPreferences(RuntimeEnvironment.getApplication(), k, v);
    }

    protected static String pref(String k) {
        // A missing key reads as the empty string.
        return SharedPreferencesHelper.getSharedPreferences(RuntimeEnvironment.getApplication(), k, "");
    }

    protected List<JsonObject> rows(String table) {
        // Rows of a table in the test server's store, used to check what the app sent.
        return server().store().rows(table);
    }

    protected JsonObject find(String table, String field, String value) {
        return server().store().find(table, field, value);
    }

    static String str(JsonObject o, String f) {
        // Returns "" for a null object, a missing field or a JSON null. Otherwise returns the
        // value as a string, so a stored number 502 reads as "502".
        return o == null || !o.has(f) || o.get(f).isJsonNull() ? "" : o.get(f).getAsString();
    }

    protected Intent intent(Class<?> cls) {
        // An explicit intent for starting a screen of the app directly.
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }
}
