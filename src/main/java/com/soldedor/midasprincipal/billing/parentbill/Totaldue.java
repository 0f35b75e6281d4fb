package com.soldedor.midasprincipal.billing.parentbill;

/**
 * Gson model of the total still due.
 */
public class Totaldue {
    private int totaldue;

    public int getTotaldue() {
        return totaldue;
    }
}
