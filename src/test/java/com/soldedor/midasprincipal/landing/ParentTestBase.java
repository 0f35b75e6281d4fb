package com.soldedor.midasprincipal.landing;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.AppTest;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;

import org.junit.After;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.ArrayList;

import java.util.List;

import midas.server.Store;

import static org.junit.Assert.assertEquals;

/**
 * Parent Hari Thapa (9856000001 / parent1; children Aarav, Class 1 A, and Prisha) logged in through
 * the real login screen: the staff login is refused, the parent login follows, the landing router
 * shows the walkthrough once (skipped here as the user would) and opens the school-parent home.
 */
@Config(qualifiers = "w400dp-h1400dp")
public abstract class ParentTestBase extends AppTest {
    private final List<Object[]> added = new ArrayList<>();

    /** Adds a row to a store table for this test only (what a teacher or the school recorded). */
    protected JsonObject add(String table, Object... kv) {
        JsonObject row = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) row.addProperty((String) kv[i], String.valueOf(kv[i + 1]));
        synchronized (store()) {
            store().table(table).add(row);
        }
        added.add(new Object[]{table, row});
        return row;
    }

    @After
    public void removeAdded() {
        synchronized (store()) {
            for (Object[] a : added) store().table((String) a[0]).remove(a[1]);
        }
    }

    protected static String today() {
        return LocalDate.now().toString();
    }

    /** Logs the parent in and returns the home the app opens after the walkthrough. */
    protected Activity loginParent() {
        return loginAs("9856000001", "parent1");
    }

    protected String pref(String key) {
        return SharedPreferencesHelper.getSharedPreferences(RuntimeEnvironment.getApplication(), key, "");
    }

    protected static void setPref(String key, String value) {
        SharedPreferencesHelper.setSharedPreferences(RuntimeEnvironment.getApplication(), key, value);
    }

    protected Store store() {
        return server().store();
    }

    protected Activity open(Intent intent) {
        assertEquals(intent.getComponent().getClassName(), intent.getComponent().getClassName());
        return follow(intent);
    }

    protected void awaitShows(Activity a, String text) {
        try {
            await(() -> texts(a.getWindow().getDecorView()).toString().contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("'" + text + "' not in " + texts(a.getWindow().getDecorView()));
        }
    }

    protected boolean shows(Activity a, String text) {
        return texts(a.getWindow().getDecorView()).toString().contains(text);
    }

    /** The row view at a position, once the list has its rows (a row already there is read without running the looper: a walk over the rows sees one state of the list). */
    protected View row(RecyclerView list, int position) {
        if (list.getAdapter() == null || list.getAdapter().getItemCount() <= position)
            await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        if (h == null) throw new AssertionError("no row " + position);
        return h.itemView;
    }

    /** The last request of the given path the server saw. */
    protected boolean requested(String path) {
        for (String r : server().requests()) if (r.endsWith(path)) return true;
        return false;
    }

    protected List<JsonObject> rows(String table) {
        return store().rows(table);
    }
}
