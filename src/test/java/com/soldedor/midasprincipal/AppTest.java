package com.soldedor.midasprincipal;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldedor.midasprincipal.auth.schoollogin.SchoolLoginActivity;
import com.soldedor.midasprincipal.util.AppType;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import midas.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Base of the app's tests: the stand-in server, starting screens, and waiting for replies. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * ButterKnife's click listener blocks taps until a runnable it posted has run; a test that
     * ended before that must not leave the next one's first tap blocked. The server's store goes
     * back to the seed data.
     */
    @Before
    public void enableClicks() throws Exception {
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // Each test is a fresh start of the app: the cached app type starts as the build's default.
        Field type = com.soldedor.midasprincipal.util.AppType.class.getDeclaredField("type");
        type.setAccessible(true);
        type.set(null, com.soldedor.midasprincipal.util.AppType.getDefaultType());
        server().store().reset();
        // The previous test's app is gone: its live-update connections end too.
        server().pusher().closeAll();
    }

    protected StandInServer server() {
        return TestApp.server;
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    protected void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 40000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** A chat takes a new message or photo once its history has loaded (no loading row at its end). */
    protected void awaitHistory(Activity chat) {
        android.support.v7.widget.RecyclerView rv = chat.findViewById(R.id.attListView);
        await(() -> {
            if (rv.getAdapter() == null) return false;
            int n = rv.getAdapter().getItemCount();
            return n == 0 || !(rv.getAdapter().createViewHolder(rv, rv.getAdapter().getItemViewType(n - 1))
                    instanceof com.soldedor.midasprincipal.util.customView.LoadingHolder);
        });
    }

    /** How many of the server's requests name the path part. */
    protected static int count(List<String> requests, String part) {
        int n = 0;
        for (String r : requests) if (r.contains(part)) n++;
        return n;
    }

    /** Lets pending network replies arrive and run for a short while. */
    protected void settle() {
        long end = System.currentTimeMillis() + 600;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The next activity any screen started, waiting for it. */
    protected Intent awaitNext() {
        final Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the activity an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected Activity follow(Intent intent) {
        assertNotNull(intent.getComponent());
        // the system starts only a screen that the manifest declares
        assertNotNull("not declared: " + intent.getComponent(), intent.resolveActivityInfo(RuntimeEnvironment.getApplication().getPackageManager(), 0));
        try {
            return start((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** Logs in on the login screen as the user would; returns the login screen. */
    protected SchoolLoginActivity login(String mobile, String password) {
        SchoolLoginActivity a = start(SchoolLoginActivity.class);
        ((TextView) a.findViewById(R.id.mobile)).setText(mobile);
        ((TextView) a.findViewById(R.id.password)).setText(password);
        a.findViewById(R.id.login_btn).performClick();
        return a;
    }

    /** Staff login through the real screen, ending on the landing the login opens. */
    protected Activity loginStaff(String mobile, String password) {
        login(mobile, password);
        return follow(awaitNext());
    }

    /** Logs a parent in and returns the home the app opens after the walkthrough, skipped as the user would. */
    protected Activity loginAs(String user, String password) {
        // As SplashActivity does on every launch: the app type comes from the stored setting.
        AppType.resetAppType(org.robolectric.Robolectric.buildActivity(Activity.class).get());
        login(user, password);
        Intent routed = awaitNextSlow();
        while (!routed.getComponent().getClassName().endsWith("BeforeLandingActivity")) {
            System.out.println("loginAs: skipping " + routed);
            routed = awaitNextSlow();
        }
        follow(routed);
        Activity next = follow(awaitNext());
        if (next.getClass().getSimpleName().equals("SliderActivity")) {
            // The skip button works once the slides have loaded from the server.
            final Activity slider = next;
            final Intent[] skipped = new Intent[1];
            await(() -> {
                slider.findViewById(R.id.skip).performClick();
                return (skipped[0] = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;
            });
            follow(skipped[0]);
            next = follow(awaitNext());
        }
        return next;
    }

    /** The first login of a test run also warms up the sandbox and the network stack: wait longer. */
    protected Intent awaitNextSlow() {
        for (int i = 0; ; i++) {
            try {
                return awaitNext();
            } catch (AssertionError e) {
                if (i == 3) throw e;
            }
        }
    }

    /**
     * A student signs in with user name and password, not on the staff/parent login screen (it takes
     * mobile numbers only): the reply of the stand-in's login is stored as the app stores it.
     */
    protected Activity studentLogin() throws Exception {
        String body = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(server().baseUrl() + "setup/setup/student_api/login")
                .post(new okhttp3.FormBody.Builder().add("Username", "aarav1001").add("Password", "student1").build())
                .build()).execute().body().string();
        com.google.gson.JsonObject reply = com.google.gson.JsonParser.parseString(body).getAsJsonObject();
        assertEquals(body, "success", reply.get("type").getAsString());
        Activity any = Robolectric.buildActivity(Activity.class).setup().get();
        com.soldedor.midasprincipal.util.UserDetail.saveUser(any, new com.google.gson.Gson().fromJson(reply.get("response"),
                com.soldedor.midasprincipal.auth.StudentDeatilObject.class));
        return any;
    }

    /** Every visible text on the screen, in view order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** A finger's tap: it hits only a view that is drawn and has a size. */
    protected static void tapShown(View v) {
        assertShown(v);
        v.performClick();
    }

    /** Shown, with a size, and an image has a picture. */
    protected static void assertShown(View v) {
        assertTrue("not shown: " + v, v.isShown() && v.getWidth() > 0 && v.getHeight() > 0
                && !(v instanceof ImageView && ((ImageView) v).getDrawable() == null));
    }

    protected static void assertShows(Activity a, String text) {
        List<String> all = texts(a.getWindow().getDecorView());
        for (String t : all) if (t.contains(text)) return;
        assertTrue("'" + text + "' not in " + all, false);
    }
}
