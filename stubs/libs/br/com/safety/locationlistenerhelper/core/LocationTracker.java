// Stand-in for location-tracker-background br.com.safety.locationlistenerhelper (JitPack only, not served here):
// keeps its settings; this host has no GPS or network location, so start() never produces a fix
// and nothing is reported to the receiver.
package br.com.safety.locationlistenerhelper.core;

import android.app.Activity;
import android.content.Context;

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

    /** No location source here: nothing is started. */
    public LocationTracker start(Context context, Activity activity) {
        return this;
    }

    public void stopLocationService(Context context) {
    }

    public void onRequestPermission(int requestCode, String[] permissions, int[] grantResults) {
    }
}
