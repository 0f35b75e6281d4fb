// Stand-in for location-tracker-background br.com.safety.locationlistenerhelper (JitPack only, not served here):
// keeps its settings; this host has no GPS or network location, so no fix is produced here. As
// the library's service does, a fix broadcast with the receiver action (extra "location") reaches
// the receiver from start() until stopLocationService().
package br.com.safety.locationlistenerhelper.core;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

public class LocationTracker {

    private final String actionReceiver;
    private long interval;
    private boolean gps;
    private boolean netWork;
    private CurrentLocationReceiver currentLocationReceiver;

    public LocationTracker(String actionReceiver) {
        this.actionReceiver = actionReceiver;
    }

    public LocationTracker setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public LocationTracker setGps(boolean gps) {
        this.gps = gps;
        return this;
    }

    public LocationTracker setNetWork(boolean netWork) {
        this.netWork = netWork;
        return this;
    }

    public LocationTracker currentLocation(CurrentLocationReceiver currentLocationReceiver) {
        this.currentLocationReceiver = currentLocationReceiver;
        return this;
    }

    /** No location source here: the receiver is registered for fixes broadcast with the action. */
    public LocationTracker start(Context context, Activity activity) {
        if (currentLocationReceiver != null) {
            IntentFilter filter = new IntentFilter(actionReceiver);
            if (Build.VERSION.SDK_INT >= 33) {
                context.registerReceiver(currentLocationReceiver, filter, 4 /* RECEIVER_NOT_EXPORTED */);
            } else {
                context.registerReceiver(currentLocationReceiver, filter);
            }
        }
        return this;
    }

    public void stopLocationService(Context context) {
        try {
            if (currentLocationReceiver != null) context.unregisterReceiver(currentLocationReceiver);
        } catch (IllegalArgumentException notRegistered) {
        }
    }

    public void onRequestPermission(int requestCode, String[] permissions, int[] grantResults) {
    }
}
