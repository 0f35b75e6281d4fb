package com.soldedor.midasprincipal.billing.parentbill;

/**
 * Gson model of one past payment of the bill summary.
 */
public class History {
    private String title;
    private String date;
    private String amount;

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getAmount() {
        return amount;
    }
}
