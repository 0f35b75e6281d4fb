package com.soldedor.midasprincipal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): launches the launcher activity in Robolectric against the stand-in server,
 * types the staff login a user would, follows the activities the app starts, and for each screen
 * prints its name and visible texts and saves a PNG under target/screens/. Not a test: surefire
 * runs it only when asked (-Dtest=StartTour). Login: -Dmobile=… -Dpassword=… (default principal).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTour extends AppTest {
    int shot;

    @Test
    public void start() throws Exception {
        Activity a = start(SplashActivity.class);
        show(a);
        a = follow(awaitNext());
        show(a);
        if (findLogin(a)) {
            ((TextView) a.findViewById(R.id.mobile)).setText(System.getProperty("mobile", "9846000001"));
            ((TextView) a.findViewById(R.id.password)).setText(System.getProperty("password", "principal1"));
            a.findViewById(R.id.login_btn).performClick();
        }
        for (int i = 0; i < 5; i++) {
            Intent next = null;
            long end = System.currentTimeMillis() + 8000;
            while (next == null && System.currentTimeMillis() < end) {
                settle();
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (next == null) break;
            a = follow(next);
            settle();
            show(a);
        }
    }

    private boolean findLogin(Activity a) {
        return a.findViewById(R.id.login_btn) != null && a.findViewById(R.id.mobile) != null;
    }

    private void show(Activity a) throws Exception {
        settle();
        View root = a.getWindow().getDecorView();
        System.out.println("== screen " + (++shot) + ": " + a.getClass().getName());
        for (String t : texts(root)) System.out.println("   " + t);
        File dir = new File("target/screens");
        dir.mkdirs();
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(b));
            File f = new File(dir, shot + "-" + a.getClass().getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(f)) {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   saved " + f);
        }
    }
}
