package com.soldedor.midasprincipal.billing;

/**
 * Gson model of one bill or receipt row (getBills/getReceipts): the month it is for and the
 * amount.
 */
public class BillingObject {
    private String monthname;
    private String amount;

    public String getMonthname() {
        return monthname;
    }

    public String getAmount() {
        return amount;
    }
}
