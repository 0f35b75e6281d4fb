package com.soldedor.midasprincipal.util;

/**
 * Gson model of one subscription of an e-class subject (the "subscription" list): its type and
 * expiry dates (epoch milliseconds, 0 for none) with the messages to show.
 */
public class SubjectPermission {

    private String subscriptiontype;
    private long expirydate;
    private String expirydatemsg;
    private long nearexpirydate;
    private String nearexpirydatemsg;

    public String getSubscriptiontype() {
        return subscriptiontype;
    }

    public long getExpirydate() {
        return expirydate;
    }

    public String getExpirydatemsg() {
        return expirydatemsg;
    }

    public long getNearexpirydate() {
        return nearexpirydate;
    }

    public String getNearexpirydatemsg() {
        return nearexpirydatemsg;
    }
}
