/*
 * Activity base that starts a GPS-only location tracker on every onStart. It saves the first fix
 * as the strings clat and clong in shared preferences and then stops the tracker. A permission
 * denial also stops the tracker. Permission results are forwarded to the tracker, and onDestroy
 * stops the tracker again. Any exception from stopping or from permission handling is swallowed.
 */
package com.soldedor.midasprincipal.base;

import android.app.Activity;
import android.location.Location;
import android.support.v7.app.AppCompatActivity;

import br.com.safety.locationlistenerhelper.core.CurrentLocationListener;
import br.com.safety.locationlistenerhelper.core.CurrentLocationReceiver;
import br.com.safety.locationlistenerhelper.core.LocationTracker;

import com.soldedor.midasprincipal.util.SharedPreferencesHelper;

public abstract class BaseTracker extends AppCompatActivity {
    public abstract Activity getActivityContext();

    LocationTracker locationTracker;

    @Override
    protected void onStart() {
        super.onStart();
        // A new tracker is built on each onStart and replaces the field, so each return to the
        // foreground asks for a fresh fix; it is set to an interval of 500000, GPS on and network
        // off.
        locationTracker = new LocationTracker("my.action")
                .setInterval(500000)
                .setGps(true)
                .setNetWork(false)
                .currentLocation(new CurrentLocationReceiver(new CurrentLocationListener() {
                    @Override
                    public void onCurrentLocation(Location location) {
                        // store the first fix, then stop tracking
                        setPref("clat", String.valueOf(location.getLatitude()));
                        setPref("clong", String.valueOf(location.getLongitude()));

                        try {
                            // Uses the base context, as start did below, and ignores any exception
                            // thrown while stopping.
                            locationTracker.stopLocationService(getBaseContext());
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onPermissionDiened() {
                        try {
                            // On denial no coordinates are written, so clat and clong keep any
                            // earlier values.
                            locationTracker.stopLocationService(getBaseContext());
                        } catch (Exception e) {
                        }
                    }
                }))
                .start(getBaseContext(), this);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            // Gives the tracker the permission result so it can go on after the user answers;
            // errors are ignored before the superclass is called.
            locationTracker.onRequestPermission(requestCode, permissions, grantResults);
        } catch (Exception e) {
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Stops any tracker still running when the activity goes away; errors such as the
            // service already being stopped are ignored.
            locationTracker.stopLocationService(this);
        } catch (Exception e) {
        }
    }

    public void setPref(String key, String value) {
        SharedPreferencesHelper.setSharedPreferences(getActivityContext(), key, value);
    }

    public String getPref(String key) {
        return SharedPreferencesHelper.getSharedPreferences(getActivityContext(), key, "");
    }

    public boolean getisPref(String key) {
        // Reads through this activity rather than getActivityContext(); a missing key gives false.
        return SharedPreferencesHelper.getisSharedPreferences(this, key, false);
    }
}
