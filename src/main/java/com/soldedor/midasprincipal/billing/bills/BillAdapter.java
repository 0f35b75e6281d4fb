package com.soldedor.midasprincipal.billing.bills;

import android.app.Activity;

import com.soldedor.midasprincipal.billing.BillingAdapter;
import com.soldedor.midasprincipal.billing.BillingObject;

import java.util.ArrayList;

/**
 * The bills of the year: rows as BillingAdapter shows them.
 */
public class BillAdapter extends BillingAdapter {

    public BillAdapter(Activity activity, ArrayList<BillingObject> mList) {
        super(activity, mList);
    }
}
