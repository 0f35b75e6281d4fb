// Stand-in for location-tracker-background br.com.safety.locationlistenerhelper (JitPack only, not served here):
// a BroadcastReceiver handing the Location in a broadcast's "location" extra to its listener.
package br.com.safety.locationlistenerhelper.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

public class CurrentLocationReceiver extends BroadcastReceiver {

    public static final String EXTRA_LOCATION = "location";

    private final CurrentLocationListener listener;

    public CurrentLocationReceiver(CurrentLocationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Location location = intent.getParcelableExtra(EXTRA_LOCATION);
        if (location != null && listener != null) {
            listener.onCurrentLocation(location);
        }
    }
}
