// Stand-in for location-tracker-background br.com.safety.locationlistenerhelper (JitPack only, not served here):
// receives a location fix or the refusal of the location permission.
package br.com.safety.locationlistenerhelper.core;

import android.location.Location;

public interface CurrentLocationListener {

    void onCurrentLocation(Location location);

    void onPermissionDiened();
}
