package com.soldedor.midasprincipal.util;

import android.app.IntentService;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.base.AppController;

import retrofit2.Response;

/**
 * Uploads the queue of chat SMS sent while offline (pref chat_offline_data, a JSON array) to
 * messenger/storeSms. On success the queue is marked "uptodate"; the pending flag is cleared
 * either way so a later screen can retry.
 */
public class SmsSyncService extends IntentService {

    public SmsSyncService() {
        super("SmsSyncService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String data = SharedPreferencesHelper.getSharedPreferences(getApplicationContext(), SharedValue.TeacherChatOfflineData, "uptodate");
        try {
            if (!data.equals("uptodate")) {
                Response<JsonObject> response = AppController.getApp(getApplication()).getService1().syncOffline(data).execute();
                if (response.code() == 200 && response.body() != null
                        && response.body().get("type").getAsString().toLowerCase().equals("success")) {
                    SharedPreferencesHelper.setSharedPreferences(getApplicationContext(), SharedValue.TeacherChatOfflineData, "uptodate");
                }
            }
        } catch (Exception e) {
            L.d("sms sync: " + e.getMessage());
        }
        SharedPreferencesHelper.setSharedPreferences(getApplicationContext(), SharedValue.TeacherChatOfflinePending, "empty");
    }
}
