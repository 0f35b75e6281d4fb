package com.soldedor.midasprincipal.billing.payment;

import android.app.Activity;

import com.soldedor.midasprincipal.billing.BillingAdapter;
import com.soldedor.midasprincipal.billing.BillingObject;

import java.util.ArrayList;

/**
 * The receipts of the year: rows as BillingAdapter shows them.
 */
public class PaymentAdapter extends BillingAdapter {

    public PaymentAdapter(Activity activity, ArrayList<BillingObject> mList) {
        super(activity, mList);
    }
}
