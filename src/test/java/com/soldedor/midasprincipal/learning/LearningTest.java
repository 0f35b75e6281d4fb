/*
 * Base for the learning tests. Before every test it deep-copies the rows of each table in TABLES,
 * then sets app type "S" and the student's login preferences; after the test, restore empties each
 * of those tables and refills it from the copies while holding the store's lock. The helpers chain
 * together: tile starts the landing and taps a tile, row and open find a list row by its visible
 * text, and rowAt forces layout so that row's view exists. web and option read the HTML handed to
 * WebViews through Robolectric shadows, while str and obj read and build Gson objects for store
 * queries.
 */
package com.soldedor.midasprincipal.learning;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;

import com.soldedor.midasprincipal.util.slider.QuizSlider;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.soldedor.midasprincipal.AppTest;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.landing.LandingActivity;
import com.soldedor.midasprincipal.util.AppType;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import midas.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * E-learning as student Aarav Thapa (user 801, Class 1) in the student e-learning app (type "S"),
 * with what the student login stores. The landing's tiles start every job. Tables the tests change
 * are put back after each test.
 */
public abstract class LearningTest extends AppTest {
    /**
     * Only the tables named here are copied and put back; changes to any other table outlive the
     * test.
     */
    static final String[] TABLES = {"esubjects", "attempts", "practiceexams", "mhomework", "mhwassign", "equestions", "tracks",
            "fquestions", "subscriptions"};
    /**
     * One list of row copies per table name, filled in asStudent and read back in restore.
     */
    final Map<String, List<JsonObject>> saved = new HashMap<>();

    @Before
    public void asStudent() {
        for (String t : TABLES) {
            List<JsonObject> copy = new ArrayList<>();
            // Deep copies are needed because tests change stored rows in place, for example with
            // addProperty, which would otherwise also change the snapshot.
            for (JsonObject o : store().rows(t)) copy.add(o.deepCopy());
            saved.put(t, copy);
        }
        appType("S");
        pref("userId", "801");
        pref("tempchildid", "801");
        pref("fullName", "Aarav Thapa");
        pref("className", "Class 1");
        pref("childclassid", "1");   // the e-class id the login stores
        pref("childtempclassid", "1");
        pref("schoolclassid", "11");
        pref("orgId", "1");
        pref("studentCode", "jps1001");
        pref("username", "aarav1001");
    }

    @After
    public void restore() {
        // Locks on the same store object that HomeworkQuizTest holds to delay the server's
        // replies, so clearing and refilling cannot interleave with other code holding that lock.
        synchronized (store()) {
            for (String t : TABLES) {
                store().table(t).clear();
                // Example: a test that inserted one "mhwassign" row gets the table back to exactly
                // the copied rows, without it.
                store().table(t).addAll(saved.get(t));
            }
        }
    }

    /** await, for helpers holding another test. */
    void until(java.util.function.BooleanSupplier condition) {
        await(condition);
    }

    static void appType(String type) {
        // An unstarted Activity is built only to serve as the Context for the two AppType calls,
        // which run in this order.
        Activity any = Robolectric.buildActivity(Activity.class).get();
        AppType.setAppType(any, type);
        AppType.resetAppType(any);
    }

    Store store() {
        return server().store();
    }

    static void pref(String k, String v) {
        SharedPreferencesHelper.setSharedPreferences(RuntimeEnvironment.getApplication(), k, v);
    }

    static String pref(String k) {
        // A missing preference reads back as the empty default.
        return SharedPreferencesHelper.getSharedPreferences(RuntimeEnvironment.getApplication(), k, "");
    }

    /** Opens the landing and taps the tile with the title; returns the screen the tile opens. */
    Activity tile(String title) {
        // Each call starts a new landing, so calling tile again later, as MyHomeworkTest does,
        // sees fresh data.
        LandingActivity landing = start(LandingActivity.class);
        RecyclerView tiles = (RecyclerView) landing.findViewById(R.id.rv_new_listings);
        row(tiles, title).performClick();
        return follow(awaitNext());
    }

    /** Taps the row showing the text and starts the screen it opens. */
    Activity open(RecyclerView list, String text) {
        // Taps the first row showing the text and starts the screen that tap requested.
        row(list, text).performClick();
        return follow(awaitNext());
    }

    static RecyclerView list(Activity a) {
        // Looks the list up by its mlistView id, unlike find, which takes the first RecyclerView
        // of any id.
        return (RecyclerView) a.findViewById(R.id.mlistView);
    }

    boolean shows(View v, String text) {
        // This is a substring match on the collected texts, so "Aarav" also matches a row showing
        // the full name.
        return texts(v).toString().contains(text);
    }

    boolean shows(Activity a, String text) {
        return shows(a.getWindow().getDecorView(), text);
    }

    void awaitShows(Activity a, String text) {
        try {
            await(() -> shows(a, text));
        } catch (AssertionError e) {
            // Rethrows with every text on the screen so that a failure shows what was there
            // instead.
            throw new AssertionError("'" + text + "' not shown in " + texts(a.getWindow().getDecorView()));
        }
    }

    View rowAt(RecyclerView rv, int p) {
        // Lays the list out at a fixed 1080 by 1920, scrolls to p, and runs the main looper so the
        // scroll's posted work happens. The second measure and layout then binds the row at p;
        // without it, findViewHolderForAdapterPosition can return null for rows that were off
        // screen.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.scrollToPosition(p);
        shadowOf(Looper.getMainLooper()).idle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(p);
        if (h == null) throw new AssertionError("no row " + p);
        return h.itemView;
    }

    /** The row showing the text (waiting for the list to get it), scrolled into view. */
    View row(RecyclerView rv, String text) {
        try {
            // Polls until the list has an adapter and some row shows the text; every poll lays out
            // and checks each row in turn.
            await(() -> {
                if (rv.getAdapter() == null) return false;
                for (int p = 0; p < rv.getAdapter().getItemCount(); p++) if (shows(rowAt(rv, p), text)) return true;
                return false;
            });
        } catch (AssertionError e) {
            // The failure path collects every row's text for the message, and fail throws, so the
            // scan below only runs after a match was seen.
            List<String> all = new ArrayList<>();
            if (rv.getAdapter() != null)
                for (int p = 0; p < rv.getAdapter().getItemCount(); p++) all.add(texts(rowAt(rv, p)).toString());
            fail("no row with '" + text + "' in " + all);
        }
        // Scans again because the polling lambda cannot return the view; the first matching row is
        // returned.
        for (int p = 0; p < rv.getAdapter().getItemCount(); p++) {
            View v = rowAt(rv, p);
            if (shows(v, text)) return v;
        }
        return null;
    }

    static void assertOpens(Class<?> cls, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
    }

    static View find(View root, Class<?> type) {
        // Depth-first search that checks the root itself first, returns the first match in child
        // order, and returns null when nothing matches.
        if (type.isInstance(root)) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), type);
                if (v != null) return v;
            }
        return null;
    }

    static String str(JsonObject o, String f) {
        // Returns "" for a null object, a missing field or a JSON null; for example, str(obj("a",
        // "1"), "b") is "".
        return o == null || !o.has(f) || o.get(f).isJsonNull() ? "" : o.get(f).getAsString();
    }
    static QuizSlider slider(Activity quiz) {
        return (QuizSlider) quiz.findViewById(R.id.slider);
    }

    /** The option row whose web view shows the text. */
    View option(RecyclerView options, String text) {
        // Waits for a non-empty list, then requires the text to be the whole content of an HTML
        // element: ">9<" does not match a row showing 90.
        await(() -> options.getAdapter() != null && options.getAdapter().getItemCount() > 0);
        for (int p = 0; p < options.getAdapter().getItemCount(); p++) {
            View v = rowAt(options, p);
            if (web(v).contains(">" + text + "<")) return v;
        }
        throw new AssertionError("no option " + text);
    }

    /** The attempts the app keeps under a quiz's track preference, oldest first. */
    static List<JsonObject> attempts(String trackPref) {
        List<JsonObject> out = new ArrayList<>();
        // Elements are kept in the stored JSON array's own order, and each must be an object.
        for (JsonElement e : JsonParser.parseString(pref(trackPref)).getAsJsonArray()) out.add(e.getAsJsonObject());
        return out;
    }

    /** The view of the quiz page on screen. */
    static View pageOf(LearningTest t, Activity quiz) {
        // Static and passed the test instance so it can wait through until; it waits for the
        // slider's adapter, then for the current page's fragment to have a view.
        t.until(() -> slider(quiz) != null && slider(quiz).viewpager.getAdapter() != null);
        QuizSlider s = slider(quiz);
        ViewPager p = s.viewpager;
        t.until(() -> ((android.support.v4.app.Fragment) s.getSelectedFragment(p.getCurrentItem())).getView() != null);
        return ((android.support.v4.app.Fragment) s.getSelectedFragment(p.getCurrentItem())).getView();
    }

    /** What the web views under the root were given to show. */
    static String web(View root) {
        List<WebView> all = new ArrayList<>();
        collectWeb(root, all);
        StringBuilder b = new StringBuilder();
        for (WebView w : all) {
            org.robolectric.shadows.ShadowWebView s = shadowOf(w);
            // Only the last loadDataWithBaseURL and the last loadData of each WebView are kept;
            // each WebView's part ends with a newline.
            if (s.getLastLoadDataWithBaseURL() != null) b.append(s.getLastLoadDataWithBaseURL().data);
            if (s.getLastLoadData() != null) b.append(s.getLastLoadData().data);
            b.append('\n');
        }
        return b.toString();
    }

    static void collectWeb(View v, List<WebView> out) {
        // A WebView is a ViewGroup, so after it is added the walk still descends into its
        // children.
        if (v instanceof WebView) out.add((WebView) v);
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collectWeb(((android.view.ViewGroup) v).getChildAt(i), out);
    }

    static Object field(Object o, String name) {
        try {
            // getDeclaredField looks only at the object's own class, so fields declared in a
            // superclass are not found; any failure is rethrown as an AssertionError.
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        // Arguments are read as key and value pairs; a trailing key with no value is dropped, so
        // obj("a", "1", "b") gives {"a":"1"}.
        for (int i = 0; i + 1 < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }
}
