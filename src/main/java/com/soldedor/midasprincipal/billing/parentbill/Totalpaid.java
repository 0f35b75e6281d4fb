package com.soldedor.midasprincipal.billing.parentbill;

/**
 * Gson model of the total paid in an academic year.
 */
public class Totalpaid {
    private int totalpaid;
    private String ayear;

    public int getTotalpaid() {
        return totalpaid;
    }

    public String getAyear() {
        return ayear;
    }
}
