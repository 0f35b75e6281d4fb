/*
 * Shows the amount due passed in the 'dueamnt' extra and a two-column grid of payment options.
 * activityCreated sets the page title and fills the due text. It then adds five PaymentObj entries
 * with their logos and attaches a SchoolPayAdapter to the RecyclerView; the bound fields come from
 * SchoolPayActivity$$ViewBinder.
 */
package com.soldedor.midasprincipal.billing.pay;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.subjectpackage.payment.PaymentObj;

import java.util.ArrayList;

import butterknife.BindView;

public class SchoolPayActivity extends BaseActivity {

    @BindView(R.id.mlistview)
    RecyclerView mlistview;

    @BindView(R.id.dueamount)
    TextView dueamount;

    SchoolPayAdapter mAdapter;
    ArrayList<PaymentObj> mlist=new ArrayList<>();

    @Override
    public void activityCreated() {
        pageTitle("Payment",null,true);
        // The extra is a preformatted string such as 'NRs.2500' from ParentBill.payBills; if the
        // activity is started without it, getStringExtra returns null.
        dueamount.setText(getIntent().getStringExtra("dueamnt"));

        // List order is grid order, so this first entry takes the top-left cell.
        mlist.add(new PaymentObj(ContextCompat.getDrawable(getActivityContext(), R.drawable.eesewa), "Esewa", "esewa"));

        mlist.add(new PaymentObj(ContextCompat.getDrawable(getActivityContext(), R.drawable.khaltilogo), "KHALTI", "KHALTI"));

        mlist.add(new PaymentObj(ContextCompat.getDrawable(getActivityContext(), R.drawable.imered), "IME", "IME"));
        mlist.add(new PaymentObj(ContextCompat.getDrawable(getActivityContext(), R.drawable.sctnpay), "NPay", "NPAY"));

        mlist.add(new PaymentObj(ContextCompat.getDrawable(getActivityContext(), R.drawable.hbl_btn), "HBL", "HBL"));

        // Two columns, so the five options fill three rows, with the last one alone.
        mlistview.setLayoutManager(new GridLayoutManager(getActivityContext(),2));
        mAdapter=new SchoolPayAdapter(getActivityContext(),mlist);
        mlistview.setAdapter(mAdapter);


    }

    @Override
    public Activity getActivityContext() {
        return SchoolPayActivity.this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_school_pay;
    }
}
