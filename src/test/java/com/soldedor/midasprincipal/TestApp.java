package com.soldedor.midasprincipal;

import android.provider.Settings;

import com.soldedor.midasprincipal.base.AppController;

import midas.server.StandInServer;

/**
 * The app as tests and the start run it: before the real AppController builds its services, the
 * stand-in server is started (once per class loader) and the URLs setting points at it. The host
 * is made to look like a device where Robolectric differs: a device has an Android id, and on a
 * device Retrofit delivers replies on the main thread (it detects Android by the Dalvik VM name).
 */
public class TestApp extends AppController {
    public static StandInServer server;

    @Override
    public void onCreate() {
        if (server == null) server = StandInServer.start();
        // Set on every start: another class loader (another Robolectric sandbox) may have its own.
        System.setProperty("midas.server", server.baseUrl());
        System.setProperty("midas.pusher.port", String.valueOf(server.pusherPort()));
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "host-android-id");
        okhttp3.internal.platform.Platform.get();
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            super.onCreate();
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }
}
