/*
 * Base class shared by the staff-landing tests, built on AppTest. It logs in as the principal or a
 * teacher through loginStaff, taps tabs and drawer entries, and finds and taps list rows. It also
 * waits for text on screen or for rows in the test server's store. keep snapshots named store
 * tables into a per-instance map, and the After method writes them back, so a test must call keep
 * before it changes a table. Row lookups lay out every visible list first, because rows only exist
 * once their list has been measured.
 */
package com.soldedor.midasprincipal.teacherlanding;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.AppTest;
import com.soldedor.midasprincipal.R;

import org.junit.After;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import midas.server.Store;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the staff-landing tests: logs in through the real login (principal Ramesh 9846000001, or
 * teacher Sita 9846000002), opens tabs and drawer entries as the user taps them, and puts back the
 * store tables a test changes.
 */
public abstract class StaffTest extends AppTest {
    /**
     * Maps a table name to deep copies of its rows, taken when keep was called. Keeping the same
     * table twice keeps the later snapshot.
     */
    private final Map<String, List<JsonObject>> saved = new HashMap<>();

    protected Activity principal() {
        // loginStaff is handed a phone number and a password and returns the activity shown after
        // login.
        return loginStaff("9846000001", "principal1");
    }

    protected Activity teacher() {
        return loginStaff("9846000002", "teacher2");
    }

    /** Remembers tables this test changes; they are restored after it. */
    protected void keep(String... tables) {
        for (String t : tables) {
            List<JsonObject> copy = new ArrayList<>();
            // deepCopy keeps the snapshot unchanged when the app later edits the same row objects
            // in the store.
            for (JsonObject o : store().rows(t)) copy.add(o.deepCopy());
            saved.put(t, copy);
        }
    }

    @After
    public void restore() {
        // The store is locked while its tables are swapped, so any code holding the same lock sees
        // either the old rows or the restored ones.
        synchronized (store()) {
            for (Map.Entry<String, List<JsonObject>> e : saved.entrySet()) {
                // Clearing first and then adding the snapshot drops rows the test inserted and
                // brings back rows it deleted.
                store().table(e.getKey()).clear();
                store().table(e.getKey()).addAll(e.getValue());
            }
        }
    }

    protected Store store() {
        return server().store();
    }

    /** Taps the landing tab with this title. */
    protected void tab(Activity landing, String title) {
        TabLayout tabs = landing.findViewById(R.id.teacher_tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // contentEquals compares against the CharSequence title as it is, and the match must
            // be exact.
            if (title.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
                // Idling the main looper lets the selected tab's fragment load before the caller
                // looks at it.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no tab " + title);
    }

    protected List<String> drawerItems(Activity landing) {
        NavigationView nav = landing.findViewById(R.id.nav_view);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < nav.getMenu().size(); i++) out.add(nav.getMenu().getItem(i).getTitle().toString());
        return out;
    }

    /** Taps the drawer entry with this title and starts the screen it opens. */
    protected Activity drawer(Activity landing, String title) {
        NavigationView nav = landing.findViewById(R.id.nav_view);
        for (int i = 0; i < nav.getMenu().size(); i++) {
            MenuItem item = nav.getMenu().getItem(i);
            if (title.contentEquals(item.getTitle())) {
                // performIdentifierAction fires the item's selection handling, as a tap would.
                nav.getMenu().performIdentifierAction(item.getItemId(), 0);
                Intent next = next(landing);
                assertNotNull("'" + title + "' opened nothing", next);
                return follow(next);
            }
        }
        fail("no drawer entry " + title);
        // Never reached, since fail throws; the return satisfies the compiler.
        return null;
    }

    /** Lays out every list on screen (as a tall phone would, at its own width) so its rows exist. */
    protected static void layoutLists(View v) {
        // Views that are not VISIBLE, INVISIBLE included, are skipped together with their subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof RecyclerView || v instanceof AbsListView) {
            // A list that was never laid out has width 0, so it gets a 1080-pixel width instead.
            int w = v.getWidth() > 0 ? v.getWidth() : 1080;
            // The height is AT_MOST 6000 pixels, so rows are built for up to 6000 pixels of
            // content, for example 60 rows of 100 pixels; rows beyond that never exist.
            v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
            // The list keeps its left and top and takes its measured size.
            v.layout(v.getLeft(), v.getTop(), v.getLeft() + w, v.getTop() + v.getMeasuredHeight());
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) layoutLists(((ViewGroup) v).getChildAt(i));
    }

    protected static boolean shows(View root, String text) {
        // Lists are laid out before the text is read, so text in list rows is included.
        layoutLists(root);
        return texts(root).toString().contains(text);
    }

    protected static boolean shows(Activity a, String text) {
        return shows(a.getWindow().getDecorView(), text);
    }

    protected void awaitShows(Activity a, String... all) {
        for (String text : all) {
            try {
                // Each text is awaited on its own. If await gives up with an AssertionError, it is
                // replaced by one that names the missing text and everything on screen.
                await(() -> shows(a, text));
            } catch (AssertionError e) {
                layoutLists(a.getWindow().getDecorView());
                throw new AssertionError("'" + text + "' not in " + texts(a.getWindow().getDecorView()));
            }
        }
    }

    /** The list row (inner-most view holder item) showing the text. */
    protected static View row(View root, String text) {
        layoutLists(root);
        View found = findRow(root, text);
        // fail throws, so found is never null when it is returned.
        if (found == null) fail("no row with '" + text + "' in " + texts(root));
        return found;
    }

    private static View findRow(View v, String text) {
        // Only visible groups are searched, so a hidden list's rows are never returned.
        if (v.getVisibility() != View.VISIBLE || !(v instanceof ViewGroup)) return null;
        ViewGroup g = (ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            // Children are searched before a child is itself tested, so the innermost matching row
            // wins when lists are nested.
            View inner = findRow(c, text);
            if (inner != null) return inner;
            // Only direct children of a RecyclerView or AbsListView count as rows.
            if ((v instanceof RecyclerView || v instanceof AbsListView) && texts(c).toString().contains(text)) return c;
        }
        return null;
    }

    /** Taps a row: the row itself when it listens, else its first listening child. */
    protected static void tap(View row) {
        View target = clickable(row);
        if (target == null) fail("nothing to tap in " + texts(row));
        target.performClick();
        // Idling the main looper runs what the click posted, such as starting an activity or
        // opening a dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View clickable(View v) {
        // Depth-first search: the view itself if it has a click listener, otherwise the first such
        // descendant, or null.
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = clickable(((ViewGroup) v).getChildAt(i));
                if (c != null) return c;
            }
        return null;
    }

    protected static Dialog dialog() {
        // Only the most recently shown dialog is returned, which is why tests call this right
        // after the action that opens one.
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        return d;
    }

    protected JsonObject awaitRow(String table, java.util.function.Predicate<JsonObject> p) {
        await(() -> !store().filter(table, p).isEmpty());
        // The filter runs again after the wait, and the first match is returned.
        return store().filter(table, p).get(0);
    }

    protected static String today() {
        // Formatted in the default locale and time zone.
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
    }

    protected static String str(JsonObject o, String f) {
        // A null object, a missing field and a JSON null all give "", so comparisons never throw
        // on them.
        return o == null || !o.has(f) || o.get(f).isJsonNull() ? "" : o.get(f).getAsString();
    }
}
