/*
 * Shows a parent's billing summary: past payments in a list, the next due bill, the total due and
 * the total paid, with pay buttons that open SchoolPayActivity. activityCreated attaches a
 * ParentBillAdapter over mlist to the RecyclerView, then requests payment details. On success the
 * parsed response refills mlist and is passed to setNextDue, setTotalDue and setTotalPaid;
 * setTotalDue also stores the amount that payBills later forwards. The view fields are filled by
 * ParentBill$$ViewBinder, so they must be bound before activityCreated runs.
 */
package com.soldedor.midasprincipal.billing.parentbill;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.billing.pay.SchoolPayActivity;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.ResponseClass;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;

public class ParentBill extends BaseFragment {

    @BindView(R.id.historypayment)
    RecyclerView historypayment;

    @BindView(R.id.paidamount)
    TextView paidamount;
    @BindView(R.id.nextduedate)
    TextView nextduedate;
    @BindView(R.id.nextdueamount)
    TextView nextdueamount;

    @BindView(R.id.nextduepay)
    TextView nextduepay;
    @BindView(R.id.totaldueamount)
    TextView totaldueamount;
    @BindView(R.id.totalduepay)
    TextView totalduepay;

    @BindView(R.id.paiddate)
    TextView paiddate;
    @BindView(R.id.paymenthistory)
    TextView paymenthistory;

    /**
     * The adapter is built over mlist, and the success handler refills this same list before
     * notifying the adapter.
     */
    ParentBillAdapter myAdapter;
    ArrayList<History> mlist = new ArrayList<>();
    /**
     * Total due sent to the payment screen; it starts at 0 and only setTotalDue changes it, and
     * only when the reported total is positive.
     */
    int due=0;

    @Override
    public Activity getActivityContext() {
        return ParentBill.this.getActivity();
    }

    @Override
    public void activityCreated() {
        historypayment.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        myAdapter = new ParentBillAdapter(getActivityContext(), mlist);
        historypayment.setAdapter(myAdapter);

        // Fetches payment details through the service from AppController; the result arrives in
        // OnSuccess or OnError below.
        new SetRequest()
                .get(getActivityContext())
                .pdialog()
                .set(AppController.get(getActivityContext()).getService1()
                        .getPaymentDetails())
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject ob) {
                        // Clearing first means a repeated load replaces the history instead of
                        // appending to it.
                        mlist.clear();
                        ResponseClass.ParentBillsObj da=
                                AppController.get(getActivityContext()).getGson().fromJson(
                                        ob,ResponseClass.ParentBillsObj.class
                                );
                       mlist.addAll(da.getResponse().getHistory());
                       myAdapter.notifyDataSetChanged();
                       // The paymenthistory text is shown only when at least one history entry
                       // came back.
                       if(mlist.isEmpty()){
                           paymenthistory.setVisibility(View.GONE);
                       }
                       else{
                           paymenthistory.setVisibility(View.VISIBLE);
                       }

                       // Each summary setter needs a non-null section of the response, because
                       // each calls a getter on its argument right away.
                       setNextDue(da.getResponse().getNextdue());
                       setTotalDue(da.getResponse().getTotaldue());
                       setTotalPaid(da.getResponse().getTotalpaid());
                    }

                    @Override
                    public void OnError(String e, String t, int statuscode) {
                        // A failed request only shows a toast; the list and summary views keep
                        // their previous contents.
                        Toast.makeText(getActivityContext(), "Could not load payment details",
                                Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * A positive bill amount shows its month and year and the pay button, e.g. 1500 sets
     * 'NRs.1500'; zero or less shows 'NRs.0' as on today and hides the button.
     */
    public void setNextDue(Nextdue nd){
        if(nd.getBillamount()>0){
            nextduedate.setText("(As on "+nd.getMonthname()+", "+nd.getAyear()+")");
            nextdueamount.setText("NRs."+nd.getBillamount());
            nextduepay.setVisibility(View.VISIBLE);
        }
        else{
            nextduedate.setText("(As on Today)");
            nextdueamount.setText("NRs.0");
            nextduepay.setVisibility(View.GONE);
        }

    }
    /**
     * Only a positive total updates due, so payBills sends the last positive total seen, or 0 if
     * none came back.
     */
    public void setTotalDue(Totaldue nd){
        if(nd.getTotaldue()>0){
            due=nd.getTotaldue();
            totaldueamount.setText("NRs."+nd.getTotaldue());

            totalduepay.setVisibility(View.VISIBLE);
        }
        else{
            totaldueamount.setText("NRs.0");

            totalduepay.setVisibility(View.GONE);
        }

    }

    /**
     * Unlike the due setters, this shows only the year in its as-on text, and it has no button to
     * show or hide.
     */
    public void setTotalPaid(Totalpaid nd){
        if(nd.getTotalpaid()>0){
            paiddate.setText("(As on "+nd.getAyear()+")");
            paidamount.setText("NRs."+nd.getTotalpaid());
        }
        else{
            paiddate.setText("(As on Today)");
            paidamount.setText("NRs.0");
        }

    }


    /**
     * Both pay buttons lead here, and either way the extra carries the total due: due 2500 sends
     * 'NRs.2500' as 'dueamnt', which SchoolPayActivity shows as its amount text.
     */
    @OnClick({R.id.nextduepay, R.id.totalduepay})
    public void payBills(){
        startActivity(new Intent(getActivityContext(),SchoolPayActivity.class)
        .putExtra("dueamnt","NRs."+due));
    }




    @Override
    public int myLayout() {
        return R.layout.fragment_parentbill;
    }
}
