package com.soldedor.midasprincipal.util;

/**
 * eSewa merchant client id and secret. The real keys are not part of the source; these
 * placeholders identify no merchant.
 */
public class PKey {

    public static String ekey() {
        return "YOUR_ESEWA_CLIENT_ID";
    }

    public static String eskey() {
        return "YOUR_ESEWA_SECRET_KEY";
    }
}
