package com.soldedor.midasprincipal.util.Retrofit;

import android.net.Uri;

import com.pusher.client.PusherOptions;

/**
 * Every address the app reads. All of them are built from one setting, the system property
 * "midas.server" (default the stand-in server on 127.0.0.1), read once when this class loads.
 */
public class URLs {

    // Retrofit base URL; must end with "/".
    public static String host = withSlash(System.getProperty("midas.server", "http://127.0.0.1:8080/"));

    // Base URL of the bulk SMS gateway.
    public static String capitalbulksms = host + "capitalsms/";

    // Web pages shown in WebViews.
    public static String registrationsuccess = host + "pages/registrationsuccess?authcode=";
    public static String termsparent = host + "pages/terms-parent";
    public static String termsstudent = host + "pages/terms-student";
    public static String termsteacher = host + "pages/terms-teacher";
    public static String termsschoolparent = host + "pages/terms-schoolparent";
    public static String termsschoolstudent = host + "pages/terms-schoolstudent";
    public static String policystudent = host + "pages/policy-student";
    public static String policyteacher = host + "pages/policy-teacher";
    public static String policyschool = host + "pages/policy-school";
    public static String helpschoolManagementwebview = host + "pages/help-management";
    public static String helpschoolTeacherwebview = host + "pages/help-teacher";
    public static String helpschoolParentrwebview = host + "pages/help-parent";
    public static String myaccount = host + "pages/myaccount";
    public static String subscription = host + "pages/subscription";
    public static String purchaseVouchervweview = host + "pages/purchasevoucher";
    public static String voucherShopwebview = host + "pages/vouchershop";
    public static String payconfirm = host + "pages/payconfirm";

    // Nepali (Devanagari) numerals: nepnum[i] is i written with the digits ० to ९.
    public static String[] nepnum = nepaliNumbers(1000);

    // Live updates: the Pusher client talks to the same host, on the port "midas.pusher.port".
    public static PusherOptions pusherOptions() {
        return new PusherOptions().setHost(Uri.parse(host).getHost())
                .setWsPort(Integer.parseInt(System.getProperty("midas.pusher.port", "6001")))
                .setEncrypted(false);
    }

    private static String withSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }

    private static String[] nepaliNumbers(int count) {
        String[] numbers = new String[count];
        for (int i = 0; i < count; i++) {
            String digits = String.valueOf(i);
            StringBuilder nepali = new StringBuilder();
            for (int k = 0; k < digits.length(); k++) {
                nepali.append((char) ('\u0966' + (digits.charAt(k) - '0')));
            }
            numbers[i] = nepali.toString();
        }
        return numbers;
    }
}
