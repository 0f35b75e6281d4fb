/*
 * Shows a child's bills for the chosen academic year in a pull-to-refresh list, with a year button
 * and, for parents, a child switcher in the menu. activityCreated sets up the list and listeners
 * and defers the first load. getBills requests the bills for childID and the stored academic year
 * id, then toggles the spinner, error view and due-balance panel from the reply. Picking a child
 * or a year in another screen returns through onActivityResult, which rereads the shared
 * preferences and reloads.
 */
package com.soldedor.midasprincipal.billing;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.billing.academicyear.AcademicYearList;
import com.soldedor.midasprincipal.childlist.ChildList;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;

public class BillingActivity extends BaseActivity {
    /**
     * Request codes that onActivityResult uses to tell a child-list result from an academic-year
     * result.
     */
    final public int CHILD_LIST = 5;
    final public int YEAR = 100;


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

    /**
     * The same list object is handed to the adapter, so it must be changed in place and never
     * replaced.
     */
    ArrayList<BillingObject> mBillList = new ArrayList<>();
    BillingAdapter adapter;
    /**
     * Empty until activityCreated copies the stored temporary child id; it is sent as the child
     * parameter of the bills request.
     */
    String childID = "";

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_billing;
    }

    @Override
    public void activityCreated() {
        pageTitle("Billing", null, true);
        // Only parents get the child name as the menu title, and menuClicked likewise opens the
        // child list only for them.
        if (getisPref("isparent"))
            menuTitle(getPref("childname"));

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        adapter = new BillingAdapter(getActivityContext(), mBillList);
        recyclerView.setAdapter(adapter);
        // The year label comes from the stored preference, which the year list screen writes when
        // a row is tapped.
        year_picker.setText("Academic Year " + getPref("billingacademicyear"));

        reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getBills(true);
            }
        });

        // post defers the first load until after this method returns, so childID, assigned at the
        // end, is already set when getBills runs, and the spinner can show on the laid-out refresh
        // layout.
        reload.post(new Runnable() {
            @Override
            public void run() {
                getBills(false);
            }
        });

        childID = getPref("tempchildid");
    }

    @Override
    public void menuClicked() {
        if (getisPref("isparent")) {
            startActivityForResult(new Intent(this, ChildList.class).putExtra("OPT", "back"), CHILD_LIST);
        }
    }

    @OnClick(R.id.year_picker)
    public void year_picker() {
        startActivityForResult(new Intent(getActivityContext(), AcademicYearList.class), YEAR);

    }


    /**
     * refresh is true for a user swipe, which keeps the current rows; false, used for the first
     * load and after a child or year change, clears them first.
     */
    public void getBills(final Boolean refresh) {
        if (!refresh)
            mBillList.clear();
        reload.setRefreshing(true);
        err_msg.setVisibility(View.GONE);
        // The balance panel stays hidden while loading and reappears only on success.
        due_balance.setVisibility(View.GONE);
        new SetRequest().get(getActivityContext()).set(AppController.get(getActivityContext()).getService1()
                .getBills(childID, getPref("billingacademicyearid")))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject response) {
                        reload.setRefreshing(false);
                        due_balance.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void OnError(String message, String type, int code) {
                        reload.setRefreshing(false);
                        // When a load fails after rows are already on screen, they stay in place
                        // and no error view replaces them; the error view is shown only for an
                        // empty list.
                        if (mBillList.isEmpty()) {
                            err_msg.setVisibility(View.VISIBLE);
                            due_balance.setVisibility(View.GONE);
                            err_msg.setType(type);
                            err_msg.setError(message);
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child or year screen leaves the current data and labels unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CHILD_LIST:
                    // The child list returns the display name in the "child" extra, while the id
                    // is reread from preferences.
                    menuTitle(data.getStringExtra("child"));
                    childID = getPref("tempchildid");
                    getBills(false);
                    break;
                case YEAR:
                    year_picker.setText("Academic Year " + getPref("billingacademicyear"));
                    getBills(false);
                    break;
                default:
                    break;
            }
        }
    }
}
