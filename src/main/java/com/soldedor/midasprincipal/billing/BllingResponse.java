package com.soldedor.midasprincipal.billing;

import java.util.List;

/**
 * Gson model of the bills/receipts reply of one academic year: the amount still due and the rows.
 */
public class BllingResponse {
    private String dueamount;
    private List<BillingObject> data;

    public String getDueamount() {
        return dueamount;
    }

    public List<BillingObject> getData() {
        return data;
    }
}
