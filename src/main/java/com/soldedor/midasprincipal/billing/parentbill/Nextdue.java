package com.soldedor.midasprincipal.billing.parentbill;

/**
 * Gson model of the next bill to pay: amount, month and academic year.
 */
public class Nextdue {
    private int billamount;
    private String monthname;
    private String ayear;

    public int getBillamount() {
        return billamount;
    }

    public String getMonthname() {
        return monthname;
    }

    public String getAyear() {
        return ayear;
    }
}
