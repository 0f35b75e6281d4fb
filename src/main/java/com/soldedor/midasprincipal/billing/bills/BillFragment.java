/*
 * Lists the bills for the child and academic year kept in preferences, with a due-amount panel,
 * pull-to-refresh, a year picker and a pay button. activityCreated wires the adapter and refresh
 * listener and posts the first load. getBills requests the bills. Success fills the due panel and
 * replaces the rows. An error shows the error view only when no rows are left. Picking a year
 * returns with YEAR and reloads. Paying forwards the last due amount.
 */
package com.soldedor.midasprincipal.billing.bills;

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

public class BillFragment extends BaseFragment {

    public final int CHILD_LIST = 5;
    /**
     * Request code for the year picker, matched in onActivityResult.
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
    @BindView(R.id.due_balance)
    RelativeLayout due_balance;
    @BindView(R.id.duetxt)
    TextView duetxt;
    @BindView(R.id.due)
    Button due;

    ArrayList<BillingObject> mBillList = new ArrayList<>();
    BillAdapter mAdapter;

    /**
     * dueamnt is empty until the first successful load, so tapping pay before then sends an empty
     * amount.
     */
    String childID = "",dueamnt="";

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public int myLayout() {
        return R.layout.fragment_bill;
    }

    @Override
    public void activityCreated() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        mAdapter = new BillAdapter(getActivityContext(),mBillList);
        recyclerView.setAdapter(mAdapter);
        year_picker.setText("Academic Year " + getPref("billingacademicyear"));
        reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getBills(true);

            }
        });
        // Posted, so it runs after activityCreated returns; childID, set below, is already read
        // from preferences when the first request builds its call.
        reload.post(new Runnable() {
            @Override
            public void run() {
                getBills(false);
            }
        });
        childID = getPref("tempchildid");
    }

    /**
     * Only false clears the list at once; true keeps the current rows until the response replaces
     * them. A null argument fails on unboxing.
     */
    public void getBills(Boolean refresh) {
        if (!refresh) {
            mBillList.clear();
            mAdapter.notifyDataSetChanged();
        }
        // The spinner shows for both refresh and full loads; each callback turns it off.
        reload.setRefreshing(true);
        err_msg.setVisibility(View.GONE);
        // The due panel stays hidden until a response supplies a fresh amount.
        due_balance.setVisibility(View.GONE);
        new SetRequest().get(getActivityContext())
                .set(AppController.get(getActivityContext()).getService1().getBills(childID, getPref("billingacademicyearid")))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject object) {
                        ResponseClass.BillsObj obj = AppController.get(getActivity()).getGson().
                                fromJson(object, ResponseClass.BillsObj.class);

                        duetxt.setText("Due Amount: " + obj.getResponse().getDueamount());
                        dueamnt = obj.getResponse().getDueamount();

                        // Only the exact text "0" hides the pay button: "0" hides it, while "0.00"
                        // or "150" leaves it visible.
                        if (dueamnt.equals("0"))
                            due.setVisibility(View.GONE);
                        else
                            due.setVisibility(View.VISIBLE);

                        due_balance.setVisibility(View.VISIBLE);

                        reload.setRefreshing(false);
                        // Clearing here is what lets a refresh keep the old rows on screen until
                        // new data arrives.
                        mBillList.clear();
                        mBillList.addAll(obj.getResponse().getData());
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void OnError(String error, String errorType, int code) {
                        reload.setRefreshing(false);
                        // With rows still shown, as after a refresh, the failure is silent and the
                        // old data stays.
                        if (mBillList.isEmpty()) {
                            err_msg.setVisibility(View.VISIBLE);
                            err_msg.setType(errorType);
                            err_msg.setError(error);
                        }

                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the year label and list stay as they were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case YEAR:
                    // The year label and the bills are both rebuilt from preferences, and the list
                    // is cleared first because getBills gets false.
                    year_picker.setText("Academic Year " + getPref("billingacademicyear"));
                    getBills(false);
                    break;
            }
        }
    }

    @OnClick(R.id.year_picker)
    public void year_picker() {
        startActivityForResult(new Intent(getActivityContext(), AcademicYearList.class), YEAR);
    }

    @OnClick(R.id.due)
    public void paydue()
    {
        // Sends the last loaded due amount as the "dueamnt" extra.
        startActivity(new Intent(getActivityContext(), SchoolPayActivity.class).putExtra("dueamnt", dueamnt));
    }

}
