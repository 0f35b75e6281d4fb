/*
 * Shows a splash screen for about 3.2 seconds, then opens either the landing screen or the login
 * screen and closes itself. On create it resets the app type, binds the views and saves the
 * Firebase token under "gcmId". A build flag picks one of two looks: a progress bar with the
 * school layout, or a full-screen video played from the app's raw resources. A background thread
 * does the wait and the navigation.
 */
package com.soldedor.midasprincipal;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.ButterKnife;

import com.google.firebase.iid.FirebaseInstanceId;
import com.soldedor.midasprincipal.util.AppType;
import com.soldedor.midasprincipal.util.ReturnActivity;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;
import com.soldedor.midasprincipal.util.UserDetail;

public class SplashActivity extends AppCompatActivity {


    /**
     * Set at build time: true shows the progress bar and school layout, false shows the video.
     */
    Boolean custom_splash=BuildConfig.customSplash;

    ProgressBar progress;

    RelativeLayout layout_school;

    ImageView img_school;

    TextView name_school;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        AppType.resetAppType(this);
        setContentView(R.layout.activity_splash);
        // progress, layout_school, img_school and name_school stay null until this call fills
        // them.
        ButterKnife.bind(this);

        // Store the current Firebase token
         SharedPreferencesHelper.setSharedPreferences(this, "gcmId",
         FirebaseInstanceId.getInstance().getToken() + "");

        // The video view is looked up directly rather than bound. It is started below even when
        // the custom splash hides it.
        VideoView videoView = (VideoView) findViewById(R.id.videoView1);

        if(custom_splash)
        {
            progress.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.GONE);
            layout_school.setVisibility(View.VISIBLE);
        }else {
            progress.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);
            layout_school.setVisibility(View.GONE);
        }

        String path = "android.resource://" + getPackageName() + "/" + R.raw.splashvideo;
        videoView.setVideoURI(Uri.parse(path));
        videoView.start();




        Thread timerThread = new Thread() {
            public void run() {
                try {
                    // The delay sets how long the splash stays up. Navigation is in finally, so an
                    // interrupted sleep still moves on, only sooner.
                    sleep(3200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    // Runs on the timer thread. UserDetail.loggedIn decides between the landing
                    // and login targets that ReturnActivity returns.
                    if (UserDetail.loggedIn(SplashActivity.this)) {
                        startActivity(new Intent(getApplicationContext(), ReturnActivity.getLanding(SplashActivity.this)));
                    } else {
                        startActivity(new Intent(getApplicationContext(), ReturnActivity.getLogin(SplashActivity.this)));
                    }
                    // Removes the splash from the back stack, so pressing back on the next screen
                    // does not return here.
                    finish();
                }
            }
        };
        timerThread.start();

    }

    /**
     * Passes an empty string as the default value for a key that was never stored.
     */
    public String getPref(String prefkey){
        return SharedPreferencesHelper.getSharedPreferences(this, prefkey, "");
    }


    @Override
    protected void onPause() {
        super.onPause();
    }


}
