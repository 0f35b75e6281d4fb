/*
 * Adds a fixed set of identifying headers to every outgoing OkHttp request, drawn from stored
 * preferences, device build data, Wi-Fi, telephony, GPS and connectivity state. getHeader returns
 * an interceptor that rebuilds the request with these headers on each call, and networkType
 * supplies the network label. The static fields below are shared by every interceptor instance and
 * keep their last values between requests.
 */
package com.soldedor.midasprincipal.util.Retrofit;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.Apikey;
import com.soldedor.midasprincipal.util.L;
import com.soldedor.midasprincipal.util.SchoolKey;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;
import com.soldedor.midasprincipal.util.SharedValue;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RequestHeader {

    /**
     * Looked up again on each intercepted request; only used for the GPS-enabled header.
     */
    static LocationManager locationManager;
    /**
     * Starts as "N" and is only ever set to "Y", so once a tablet is detected it stays "Y" for the
     * life of the process.
     */
    static String istab = "N";
    /**
     * Holds the last device id read; if a later read throws SecurityException, the previous value
     * is sent again.
     */
    static String imei = "00";
    static String ip = "0.0.0.0";

    /**
     * The context is captured by the returned interceptor and used on every request to reach
     * system services and shared preferences.
     */
    public static Interceptor getHeader(final Context context) {
        return new Interceptor() {

            @Override
            public Response intercept(Chain chain) throws IOException {
                WifiManager wm = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
                WifiInfo wi = wm.getConnectionInfo();
                String manufacturer = Build.MANUFACTURER;
                String model = Build.MODEL;

                try {
                    int ipAddress = wi.getIpAddress();
                    ip= String.format("%d.%d.%d.%d", (ipAddress & 0xff),
                            (ipAddress >> 8 & 0xff),(ipAddress >> 16 & 0xff),
                            (ipAddress >> 24 & 0xff));

                    // fall back when the locale formatted the address with non-ASCII digits
                    for(int i=0;i<ip.length()-1;i++)
                    {
                        if(Character.UnicodeBlock.of(ip.charAt(i)) != Character.UnicodeBlock.BASIC_LATIN)
                        {
                            ip="0.0.0.0";
                            break;
                        }
                    }
                }
                catch (Exception e){

                }

                String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

                try {
                     imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();

                }catch (SecurityException ex){
                }
                // getDeviceId can return null, which would otherwise reach addHeader and the
                // equals check below.
                if (imei==null) {imei ="00";}

                locationManager = (LocationManager) context
                        .getSystemService(Context.LOCATION_SERVICE);

                if(context.getResources().getBoolean(R.bool.isTablet))
                    istab="Y";


                // Preference lookups default to an empty string when the key is absent; Isparent
                // is sent as "true" or "false", and Device joins manufacturer and model with no
                // separator.
                Request request = chain.request().newBuilder()
                        .addHeader("Istablet", istab)
                        .addHeader("Apikey", Apikey.getkey())
                        .addHeader("Userid", SharedPreferencesHelper.getSharedPreferences(context,"userId",""))
                        .addHeader("Childid", SharedPreferencesHelper.getSharedPreferences(context,"tempchildid",""))
                        .addHeader("Midasid", SharedPreferencesHelper.getSharedPreferences(context,"midasId",""))
                        .addHeader("Orgid", SharedPreferencesHelper.getSharedPreferences(context,"orgId",""))
                        .addHeader("Gcm", SharedPreferencesHelper.getSharedPreferences(context,"gcmId",""))
                        .addHeader("Mobileno", SharedPreferencesHelper.getSharedPreferences(context,"parentMobile",""))
                        .addHeader("Studentcode", SharedPreferencesHelper.getSharedPreferences(context,"studentCode", ""))
                        .addHeader("Device", manufacturer+model)
                        .addHeader("Ipaddress", String.valueOf(ip))
                        .addHeader("Lat", SharedPreferencesHelper.getSharedPreferences(context,"clat",""))
                        .addHeader("Lng", SharedPreferencesHelper.getSharedPreferences(context,"clong", ""))
                        .addHeader("Gpson", String.valueOf(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)))
                        .addHeader("Networktype", networkType(context))
                        .addHeader("Appversion", "1.2.7")
                        .addHeader("Isparent", ""+SharedPreferencesHelper.getisSharedPreferences(context,"isparent",false))
                        .addHeader("Imei", imei)
                        .addHeader("Androidid", androidId)
                        .addHeader("Isadmin", SharedPreferencesHelper.getSharedPreferences(context, SharedValue.TeacherIsManagement,""))
                        .addHeader("Machinetype", "Android")
                        .addHeader("Requestkey", SchoolKey.getkey())
                        .build();
                L.d("Isadmin" + SharedPreferencesHelper.getSharedPreferences(context, SharedValue.TeacherIsManagement, ""));
                L.d("Orgid" + SharedPreferencesHelper.getSharedPreferences(context, "orgId", ""));

                // Only for a fixed list of device ids, also writes the user, organisation, child,
                // mobile and version values to the log before sending.
                if(imei.equals("864238033391609")||imei.equals("867981021843456")||imei.equals("352950071359830")||imei.equals("000000000000000"))
                {
                    Log.d("intercept: ","Userid" +SharedPreferencesHelper.getSharedPreferences(context,"userId",""));
                    Log.d("intercept: ","Orgid"+SharedPreferencesHelper.getSharedPreferences(context,"orgId",""));
                    Log.d("intercept: ","tempchildid"+SharedPreferencesHelper.getSharedPreferences(context,"tempchildid",""));
                    Log.d("intercept: ","Imei"+imei);
                    Log.d("intercept: ","Mobile"+SharedPreferencesHelper.getSharedPreferences(context,"parentMobile",""));
                    Log.d("intercept: ","Isparent"+SharedPreferencesHelper.getisSharedPreferences(context,"isparent",false));
                    Log.d("intercept: ","appversion"+"1.2.7");
                    Log.d("intercept: ","midasID"+SharedPreferencesHelper.getSharedPreferences(context,"midasId",""));

                 }
                // Sends the rebuilt request, not the original, so later interceptors and the
                // server see every added header.
                return chain.proceed(request);
            }
        };
    }

    /**
     * Returns "wifi" when the Wi-Fi network is connected or connecting, otherwise "data".
     */
    public static String networkType(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            NetworkInfo mobile = connMgr
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // The result is discarded; this call only throws when the mobile NetworkInfo is null,
            // which sends control to the catch.
            mobile.isConnectedOrConnecting();
            NetworkInfo wifi = connMgr
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (wifi.isConnectedOrConnecting()) {
                return "wifi";
            } else
                return "data";
        } catch (Exception e) {
            // Any failure, such as a device with no mobile network info, is reported as "wifi".
            return "wifi";
        }
    }

}
