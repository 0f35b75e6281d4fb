/*
 * Shows a child's payment receipts for the academic year stored in preferences, together with the
 * amount still due and a button to pay it. activityCreated wires the list to mBillList and queues
 * the first load. getBills loads again on each swipe and after a new year is picked. getBills asks
 * the service for receipts by childID and the stored year id. On success it refills mBillList and
 * the due row. On failure it shows the error view only if there is no list to show. The year
 * button opens AcademicYearList for result YEAR, and the due button opens SchoolPayActivity with
 * the last due amount.
 */
package com.soldedor.midasprincipal.billing.payment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.billing.BillingObject;
import com.soldedor.midasprincipal.billing.academicyear.AcademicYearList;
import com.soldedor.midasprincipal.billing.pay.SchoolPayActivity;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.ResponseClass;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;

public class PaymentFragment extends BaseFragment {


    /**
     * This request code links the year-picker launch to its result in onActivityResult.
     */
    public final int YEAR = 100;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.year_picker)
    Button year_picker;

    @BindView(R.id.reload)
    SwipeRefreshLayout reload;

    @BindView(R.id.err_msg)
    ErrorView err_msg;

    @BindView(R.id.amount)
    TextView amount;

    @BindView(R.id.duetxt)
    TextView duetxt;

    @BindView(R.id.due_balance)
    RelativeLayout due_balance;

    @BindView(R.id.due)
    Button due;

    /**
     * The list is only cleared and refilled, never reassigned, so the adapter built from it keeps
     * working against the same object.
     */
    ArrayList<BillingObject> mBillList = new ArrayList<>();

    PaymentAdapter adapter;
    String childID = "";
    /**
     * Stays empty until the first successful load. paydue sends whatever value this holds.
     */
    String dueamnt = "";
    @Override
    public int myLayout() {
        return R.layout.fragment_bill;
    }

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public void activityCreated() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        adapter = new PaymentAdapter(getActivityContext(),mBillList);
        recyclerView.setAdapter(adapter);
        amount.setText("Paid Amount");
        // The label reads the year name from preferences, while getBills reads the matching id
        // under a separate key.
        year_picker.setText("Academic Year "+getPref("billingacademicyear"));

        reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getBills(true);
            }
        });
        // post defers the first load until after activityCreated returns, so childID, set below,
        // already holds the stored child id when getBills runs.
        reload.post(new Runnable() {
            @Override
            public void run() {
                getBills(false);
            }
        });

        childID = getPref("tempchildid");
    }

    public void getBills(Boolean isRefresh){

        // on a pull-to-refresh the old list stays visible until new data arrives
        if(!isRefresh) {
            // Clearing first also matters for errors, because OnError shows the error view only
            // when the list is empty.
            mBillList.clear();
            adapter.notifyDataSetChanged();
        }
        // The spinner is turned on by hand here because only a swipe turns it on by itself. Both
        // callbacks turn it off again.
        reload.setRefreshing(true);
        err_msg.setVisibility(View.GONE);

        new SetRequest().get(getActivityContext())
                .set(AppController.get(getActivityContext()).getService1().getReceipts(childID,getPref("billingacademicyearid")))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject object) {
                        ResponseClass.BillsObj obj = AppController.get(getActivity()).getGson().fromJson(object, ResponseClass.BillsObj.class);
                        duetxt.setText("Due Amount: "+obj.getResponse().getDueamount());
                        dueamnt = obj.getResponse().getDueamount();
                        // Only the exact string "0" hides the pay button. For example, "0" hides
                        // it, but "150" shows it with the label "Due Amount: 150".
                        if(dueamnt.equals("0"))
                            due.setVisibility(View.GONE);
                        else
                            due.setVisibility(View.VISIBLE);
                        // The due row is made visible only after a successful response, so it
                        // stays hidden until then.
                        due_balance.setVisibility(View.VISIBLE);
                        reload.setRefreshing(false);
                        mBillList.clear();
                        mBillList.addAll(obj.getResponse().getData());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void OnError(String message, String type, int code) {
                        reload.setRefreshing(false);
                        // After a failed pull-to-refresh the list is still filled, so the old
                        // receipts stay and no error is shown.
                        if(mBillList.isEmpty()) {
                            err_msg.setVisibility(View.VISIBLE);
                            err_msg.setType(type);
                            err_msg.setError(message);
                        }
                    }
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // The year label is read again from preferences, and the bills are reloaded without
            // refresh, so the previous year's receipts are cleared first.
            if(requestCode==YEAR){
                year_picker.setText("Academic Year "+getPref("billingacademicyear"));
                getBills(false);
            }
        }
    }

    @OnClick(R.id.year_picker)
    public void year_picker(){

        startActivityForResult(new Intent(getActivityContext(),AcademicYearList.class),YEAR);
    }

    @OnClick(R.id.due)
    public void paydue(){
        // The receiving activity must read the "dueamnt" extra. It gets the string last received
        // from the server, or an empty string if no load has succeeded.
        startActivity(new Intent(getActivityContext(), SchoolPayActivity.class)
                .putExtra("dueamnt",dueamnt));
    }

}
