package com.soldedor.midasprincipal.purchase;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.AppTest;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.landing.LandingActivity;
import com.soldedor.midasprincipal.util.AppType;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import midas.server.Store;

import static org.robolectric.Shadows.shadowOf;

/**
 * Purchases as parent Hari Thapa (9856000001) with his son Aarav (student 801, Class 1) chosen,
 * as login and the child list store it, in the parent e-learning app (type "P") whose landing
 * drawer starts the purchase jobs. The store tables these tests change are put back after each
 * test, so subscriptions bought here don't leak into other tests.
 */
public abstract class PurchaseTestBase extends AppTest {
    static final String[] TABLES = {"esubjects", "evouchers", "unlockcodes", "purchases", "gatewaypayments", "subscriptions",
            "ntcotps", "codrequests", "studentvdc", "sms"};
    final Map<String, List<JsonObject>> saved = new HashMap<>();

    @Before
    public void asParent() {
        for (String t : TABLES) {
            List<JsonObject> copy = new ArrayList<>();
            for (JsonObject o : store().rows(t)) copy.add(o.deepCopy());
            saved.put(t, copy);
        }
        pref("userId", "901");
        pref("parentMobile", "9856000001");
        pref("tempchildid", "801");
        pref("childname", "Aarav Thapa");
        pref("childclassid", "11");
        pref("authcode", "auth901");
        pref("districtid", "27");
        pref("districtName", "Kaski");
        pref("haslocationdetails", "Y");
        pref("fullName", "Hari Thapa");
        pref("username", "9856000001");
        appType("P");
        SharedPreferencesHelper.setSharedPreferences(RuntimeEnvironment.getApplication(), "isparent", true);
    }

    @After
    public void restore() {
        appType(AppType.getDefaultType());
        synchronized (store()) {
            for (String t : TABLES) {
                store().table(t).clear();
                store().table(t).addAll(saved.get(t));
            }
        }
    }

    static void appType(String type) {
        Activity any = Robolectric.buildActivity(Activity.class).get();
        AppType.setAppType(any, type);
        AppType.resetAppType(any);
    }

    /** The next screen of the class any screen started (earlier starts of other screens are passed over). */
    protected Intent awaitStart(Class<?> cls) {
        final Intent[] next = new Intent[1];
        await(() -> {
            while ((next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null)
                if (next[0].getComponent() != null && next[0].getComponent().getClassName().equals(cls.getName())) return true;
            return false;
        });
        return next[0];
    }

    /** Opens the e-learning landing, taps the drawer entry and starts the screen it opens. */
    protected Activity drawer(int item, Class<?> opens) {
        LandingActivity landing = start(LandingActivity.class);
        NavigationView nav = (NavigationView) landing.findViewById(R.id.nav_view);
        landing.onNavigationItemSelected(nav.getMenu().findItem(item));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        Activity next = follow(awaitStart(opens));
        ShadowToast.reset(); // the landing's own hints are no replies of the job
        return next;
    }

    /** The row of a list showing the text, once it is there. */
    protected View rowShowing(RecyclerView list, String text) {
        await(() -> {
            if (list.getAdapter() == null) return false;
            for (int i = 0; i < list.getAdapter().getItemCount(); i++)
                if (texts(row(list, i)).toString().contains(text)) return true;
            return false;
        });
        for (int i = 0; ; i++) if (texts(row(list, i)).toString().contains(text)) return row(list, i);
    }

    Store store() {
        return server().store();
    }

    static void pref(String k, String v) {
        SharedPreferencesHelper.setSharedPreferences(RuntimeEnvironment.getApplication(), k, v);
    }

    /** The row view at a position, once the list has its rows (a row already there is read without running the looper: a walk over the rows sees one state of the list). */
    protected View row(RecyclerView list, int position) {
        if (list.getAdapter() == null || list.getAdapter().getItemCount() <= position)
            await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        if (h == null) throw new AssertionError("no row " + position);
        return h.itemView;
    }

    /**
     * Taps a view. ButterKnife's click listeners ignore a tap until a runnable posted by the previous
     * tap has run; on a device that is the next frame, here it may never run, so the flag is reset.
     */
    protected static void click(View v) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        v.performClick();
    }

    protected void awaitShows(Activity a, String text) {
        await(() -> texts(a.getWindow().getDecorView()).toString().contains(text));
    }
}
