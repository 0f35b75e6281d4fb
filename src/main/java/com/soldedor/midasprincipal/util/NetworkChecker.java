/*
 * Reports whether any active network exists, according to ConnectivityManager. A missing service
 * ends in the caught NullPointerException and returns false. A non-null info isn't checked for
 * being connected.
 */
package com.soldedor.midasprincipal.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkChecker {

    public static boolean isAvailable(Activity activity) {
        NetworkInfo networkInfo = null;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            networkInfo = connectivityManager.getActiveNetworkInfo();
        } catch (final NullPointerException e) {
            return false;
        }
        return networkInfo != null;
    }
}
