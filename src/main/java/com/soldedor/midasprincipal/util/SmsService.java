package com.soldedor.midasprincipal.util;

import android.app.IntentService;
import android.content.Intent;

import com.soldedor.midasprincipal.base.AppController;

import java.net.URLEncoder;

import retrofit2.Response;

/**
 * Sends one text to a ";"-separated list of mobile numbers (extras "mobile", "msg") through the
 * bulk-SMS gateway (AppController's capitalbulksms service). The gateway accepts with the body
 * "1701:Accepted.". Gateway account values are placeholders; the real ones are not in the source.
 */
public class SmsService extends IntentService {

    static final String SMS_USERNAME = "YOUR_SMS_USERNAME";
    static final String SMS_PASSWORD = "YOUR_SMS_PASSWORD";
    static final String SMS_FROM = "SCHOOL";

    public SmsService() {
        super("SmsService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null || intent.getStringExtra("mobile") == null || intent.getStringExtra("msg") == null) {
            return;
        }
        StringBuilder to = new StringBuilder();
        for (String number : intent.getStringExtra("mobile").split(";")) {
            if (!number.trim().isEmpty()) {
                if (to.length() > 0)
                    to.append(",");
                to.append(number.trim());
            }
        }
        try {
            Response<String> response = AppController.getApp(getApplication()).getServiceCapitalSms()
                    .sendBulkSms(SMS_USERNAME, SMS_PASSWORD, SMS_FROM, to.toString(),
                            URLEncoder.encode(intent.getStringExtra("msg"), "UTF-8"), "0")
                    .execute();
            L.d("sms: " + response.code() + " " + response.body());
        } catch (Exception e) {
            L.d("sms: " + e.getMessage());
        }
    }
}
