/*
 * Groups the four parts of the summary reply: the past payments, the next bill due, the total
 * still due and the year's total paid, each filled by Gson from the key matching its field name.
 */
package com.soldedor.midasprincipal.billing.parentbill;

import java.util.List;

/**
 * Gson model of a parent's bill summary (getPaymentDetails).
 */
public class ParentBillTotal {
    private List<History> history;
    private Nextdue nextdue;
    private Totaldue totaldue;
    private Totalpaid totalpaid;

    public List<History> getHistory() {
        return history;
    }

    public Nextdue getNextdue() {
        return nextdue;
    }

    public Totaldue getTotaldue() {
        return totaldue;
    }

    public Totalpaid getTotalpaid() {
        return totalpaid;
    }
}
