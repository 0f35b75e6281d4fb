/*
 * Shows a fixed set of payment partners in a two-column grid. On creation, it builds the list of
 * partner entries from drawables and labels, then attaches it to the bound RecyclerView through a
 * PayPatAdapter.
 */
package com.soldedor.midasprincipal.landing;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.subjectpackage.payment.PaymentObj;

import java.util.ArrayList;

public class PaymentPartnersActivity extends BaseActivity {
    @BindView(R.id.mlistview)
    RecyclerView mlistview;
    PayPatAdapter adapter;
    /**
     * Filled once in activityCreated and handed to the adapter, which shows the entries in the
     * order they are added.
     */
    ArrayList<PaymentObj> mlist=new ArrayList<>();
    @Override
    public void activityCreated() {
        pageTitle("Payment Partners",null,true);
        // Each entry pairs an icon with two strings; the third argument's spelling differs from
        // the second for some partners, for example "Esewa" and "esewa".
        mlist.add(new PaymentObj(ContextCompat.getDrawable(this,R.drawable.imered),"IME","IME"));
        mlist.add(new PaymentObj(ContextCompat.getDrawable(this,R.drawable.eesewa),"Esewa","esewa"));
        mlist.add(new PaymentObj(ContextCompat.getDrawable(this,R.drawable.khalti_ic),"khalti","khalti"));
        mlist.add(new PaymentObj(ContextCompat.getDrawable(this,R.drawable.sctnpay),"NPay","NPAY"));


        mlist.add(new PaymentObj(ContextCompat.getDrawable(this,R.drawable.ic_visa),"VISA","VISA"));
        mlist.add(new PaymentObj(ContextCompat.getDrawable(this,R.drawable.ic_mastercard),"MASTER","MASTER"));
        mlist.add(new PaymentObj(ContextCompat.getDrawable(this,R.drawable.ic_amex),"AMEX","AMEX"));
        mlist.add(new PaymentObj(ContextCompat.getDrawable(this,R.drawable.ic_jcb),"JCB","JCB"));



        // A span count of 2 lays the eight entries out as four rows.
        mlistview.setLayoutManager(new GridLayoutManager(this,2));
        adapter=new PayPatAdapter(this,mlist);
        mlistview.setAdapter(adapter);


    }


    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public int myLayout() {
        // The layout must contain the mlistview id the binder looks up.
        return R.layout.activity_paypat;
    }
}
