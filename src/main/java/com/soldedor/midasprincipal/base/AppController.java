/*
 * Central application object that starts the ORM, image loading and theme color once per process.
 * It builds the HTTP clients, Retrofit services, a shared Gson instance and the payment
 * configuration that screens later fetch. Its static getters take an Activity, cast that
 * activity's Application back to this class and hand out the services that onCreate built. Every
 * getter returns null until onCreate has run. Calling get(Activity) also records the caller in the
 * static mactivity field.
 */
package com.soldedor.midasprincipal.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;

import com.esewa.android.sdk.payment.ESewaConfiguration;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.PKey;
import com.soldedor.midasprincipal.util.PurchaseEnv;
import com.soldedor.midasprincipal.util.Retrofit.ApiService;
import com.soldedor.midasprincipal.util.Retrofit.RequestHeader;
import com.soldedor.midasprincipal.util.Retrofit.URLs;
import com.soldedor.midasprincipal.util.ThemeColor;
import com.soldedor.midasprincipal.util.retrofitv1.ApiService1;
import com.orm.SugarApp;
import com.orm.SugarContext;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class AppController extends SugarApp {
   
    /**
     * Overwritten by every get(Activity) call, including each static service getter, so it holds
     * whichever activity asked most recently.
     */
    public static Activity mactivity;
    /**
     * Both this field and service1 come from the same Retrofit instance, so they share one base
     * URL, header interceptor and timeouts.
     */
    ApiService service;
    ApiService1 service1;
    /**
     * Built with the same interface as service1, but on a separate Retrofit instance with its own
     * base URL and a client that adds no request headers.
     */
    ApiService1 serviceCapitalSms;
    Gson gson;
    ESewaConfiguration eSewaConfiguration;

    /**
     * Works only when the manifest names this class as the application, because the cast fails for
     * any other Application type.
     */
    public static AppController get(Activity c) {
        mactivity = c;
        return (AppController) c.getApplication();

    }

    public static AppController getApp(Application app) {
        return (AppController) app;

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run here, before onCreate, so that classes kept outside the primary dex can load
        // once startup code touches them.
        MultiDex.install(this);
    }

    public ApiService getService() {
        return this.service;
    }

    public ApiService1 getService1() {
        return this.service1;
    }

    public ApiService1 getServiceCapitalSms() {
        return this.serviceCapitalSms;
    }

    public Gson getGson() {
        return this.gson;
    }

    public static ApiService getService(Activity c) {
        return get(c).getService();
    }

    public static ApiService1 getService1(Activity c) {
        return get(c).getService1();
    }

    public static ApiService1 getServiceCapitalSms(Activity c) {
        return get(c).getServiceCapitalSms();
    }

    public ESewaConfiguration getEsewa() {
        return this.eSewaConfiguration;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        SugarContext.init(this);
        Fresco.initialize(this);
        // Stores the primary color so BaseActivity.pageTitle can paint each toolbar with
        // ThemeColor.getColor().
        ThemeColor.setColor(ContextCompat.getColor(AppController.this, R.color.colorPrimary));
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // Main client with 20 s connect and write timeouts and a 40 s read timeout; the
        // RequestHeader interceptor adds its headers to every call sent on this client.
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS).readTimeout(40, TimeUnit.SECONDS)
                .addNetworkInterceptor(RequestHeader.getHeader(this.getApplicationContext()))
                .build();

        OkHttpClient smsClient = new OkHttpClient.Builder().connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS).readTimeout(40, TimeUnit.SECONDS)
                .build();

        Retrofit retrofit = new Retrofit.Builder().baseUrl(URLs.host).client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // Retrofit tries converters in the order they are added, so the scalars converter handles
        // String and primitive bodies as plain text before Gson takes JSON types.
        Retrofit retrofitCapitalBulkSms = new Retrofit.Builder().baseUrl(URLs.capitalbulksms).client(smsClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        service = retrofit.create(ApiService.class);
        service1 = retrofit.create(ApiService1.class);
        serviceCapitalSms = retrofitCapitalBulkSms.create(ApiService1.class);
        // This Gson pretty-prints and writes null fields; it is separate from the Gson that
        // GsonConverterFactory.create() builds for Retrofit.
        GsonBuilder builder = new GsonBuilder();
        builder.setPrettyPrinting().serializeNulls();
        gson = builder.create();

        // Client credentials come from PKey and the environment from PurchaseEnv, read once at
        // startup.
        eSewaConfiguration = new ESewaConfiguration()
                .clientId(PKey.ekey())
                .secretKey(PKey.eskey())
                .environment(PurchaseEnv.getAppEnv());
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Shuts down the ORM context opened in onCreate.
        SugarContext.terminate();
    }


    /**
     * Falls back to an empty string when the phone-state permission is missing and getDeviceId
     * throws SecurityException.
     */
    public String getImei() {
        String imei = "";
        try {
            final TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            imei = tm.getDeviceId();
        } catch (SecurityException s) {

        }
        return imei;
    }
}
