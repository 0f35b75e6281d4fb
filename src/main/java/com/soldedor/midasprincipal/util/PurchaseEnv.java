package com.soldedor.midasprincipal.util;

/**
 * Payment environment: the value for the eSewa SDK's environment(...) and the "env" value sent
 * when confirming a purchase. This build runs against the test environment.
 */
public class PurchaseEnv {

    public static String getAppEnv() {
        return "TEST";
    }

    public static String getEnv() {
        return "dev";
    }
}
