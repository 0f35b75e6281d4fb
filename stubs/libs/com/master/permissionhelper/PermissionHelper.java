// Stand-in for PermissionHelper 2.x com.master.permissionhelper.PermissionHelper (not served
// here): asks for the given runtime permissions for an Activity or a support Fragment and
// reports granted / denied / denied for good ("don't ask again") to the callback.
package com.master.permissionhelper;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks each permission against the host activity (the fragment's activity when built with a
 * fragment) and asks only for those not yet granted, or calls onPermissionGranted at once when
 * none are missing. onRequestPermissionsResult must be forwarded from the host; any denial with no
 * rationale to show gives onPermissionDeniedBySystem.
 */
public class PermissionHelper {

    public interface PermissionCallback {
        void onPermissionGranted();

        void onPermissionDenied();

        void onPermissionDeniedBySystem();
    }

    private final Activity activity;
    private final Fragment fragment;
    private final String[] permissions;
    private final int requestCode;
    private PermissionCallback mPermissionCallback;

    public PermissionHelper(Activity activity, String[] permissions, int requestCode) {
        this.activity = activity;
        this.fragment = null;
        this.permissions = permissions;
        this.requestCode = requestCode;
    }

    public PermissionHelper(Fragment fragment, String[] permissions, int requestCode) {
        this.activity = null;
        this.fragment = fragment;
        this.permissions = permissions;
        this.requestCode = requestCode;
    }

    private Activity host() {
        return activity != null ? activity : fragment.getActivity();
    }

    public void request(PermissionCallback permissionCallback) {
        this.mPermissionCallback = permissionCallback;
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(host(), p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            if (mPermissionCallback != null) {
                mPermissionCallback.onPermissionGranted();
            }
            return;
        }
        String[] ask = missing.toArray(new String[0]);
        if (activity != null) {
            ActivityCompat.requestPermissions(activity, ask, requestCode);
        } else {
            fragment.requestPermissions(ask, requestCode);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != this.requestCode || mPermissionCallback == null) {
            return;
        }
        boolean denied = false;
        boolean deniedForGood = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied = true;
                if (!ActivityCompat.shouldShowRequestPermissionRationale(host(), permissions[i])) {
                    deniedForGood = true;
                }
            }
        }
        if (!denied && grantResults.length > 0) {
            mPermissionCallback.onPermissionGranted();
        } else if (deniedForGood) {
            mPermissionCallback.onPermissionDeniedBySystem();
        } else {
            mPermissionCallback.onPermissionDenied();
        }
    }
}
