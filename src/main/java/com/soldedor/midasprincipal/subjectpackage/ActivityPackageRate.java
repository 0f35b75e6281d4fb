/*
 * Shows the rate options of one package and passes the chosen one to the next step. On creation it
 * reads the caller's intent extras, sets up the list and adapter, and starts a load that the swipe
 * gesture can repeat. getRates fills packageRateList from the server response, and the adapter
 * redraws from that same list. btn_next reads the checked entries back from the adapter and
 * forwards them, with the intent extras, to subject selection or class unlocking.
 */
package com.soldedor.midasprincipal.subjectpackage;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.eclass.unlock.UnlockEclassActivity;
import com.soldedor.midasprincipal.subjectpackage.subjectselect.SelectSubjectActivity;
import com.soldedor.midasprincipal.util.Retrofit.ResponseArray;
import com.soldedor.midasprincipal.util.TypefaceHelper;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.ResponseClass;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;

import retrofit2.Call;

public class ActivityPackageRate extends BaseActivity {

    @BindView(R.id.months_list)
    RecyclerView mSubjectView;
    @BindView(R.id.txt_error)
    ErrorView txt_error;
    @BindView(R.id.head)
    TextView head;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;

    /**
     * These fields are static, so every instance of the screen shares them. receiveIntentData
     * overwrites them from the current intent before each use.
     */
    public static String class_id;
    public static String class_name;
    public static String mobile_no;
    public static String package_id;
    public static String student_user_id;
    ProgressDialog progressDialog;
    /**
     * The adapter is built on this list object, so the list is cleared and refilled in place
     * rather than replaced. A new list would leave the adapter drawing the old one.
     */
    ArrayList<PackageRateObject> packageRateList = new ArrayList<>();
    /**
     * Scratch copy of the adapter's edited list, rebuilt on every tap of next.
     */
    ArrayList<PackageRateObject> mpackageList = new ArrayList<>();
    PackageRateAdapter packageRateAdapter;
    Call<ResponseArray<PackageRateObject>> call;

    @OnClick(R.id.btn_next)
    void btn_next() {
        // Reading the extras again first puts this screen's own values back into the static
        // fields, even if another instance changed them in the meantime.
        receiveIntentData();
        mpackageList.clear();
        mpackageList.addAll(packageRateAdapter.getModifyList());
        Boolean isAllDeselect = true;
        // Each checked entry starts its own activity with its own amount, rate, day count and
        // code, so two checked entries open two screens.
        for (int i = 0; i < mpackageList.size(); i++) {
            if (mpackageList.get(i).getChecked()) {
                isAllDeselect = false;
                Intent intent;
                // The incoming intent must carry iscustom. Y, in any case and with surrounding
                // spaces, opens subject selection; any other value, for example N, opens class
                // unlocking.
                if(getIntent().getStringExtra("iscustom").trim().toUpperCase().equals("Y")){
                    intent = new Intent(getActivityContext(), SelectSubjectActivity.class);
                }
                else{
                    intent = new Intent(getActivityContext(), UnlockEclassActivity.class);
                }
                intent.putExtra("class_id", class_id);
                intent.putExtra("class_name", class_name);
                intent.putExtra("mobile_no", mobile_no);
                intent.putExtra("rate",mpackageList.get(i).getAmount());
                intent.putExtra("prate", mpackageList.get(i).getPrate());
                intent.putExtra("packagename",getIntent().getStringExtra("package"));
                intent.putExtra("package_id", package_id);
                intent.putExtra("student_user_id",student_user_id);
                intent.putExtra("no_of_days",mpackageList.get(i).getNoofdays());
                intent.putExtra("pkg_code",mpackageList.get(i).getPkgcode());
                intent.putExtra("iscustom",getIntent().getStringExtra("iscustom"));
                intent.putExtra("nos",getIntent().getStringExtra("nos"));
                startActivity(intent);
            }
        }
        // Also reached when the adapter returns an empty list.
        if (isAllDeselect) {
            Toast.makeText(getActivityContext(), "Please select a package.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void activityCreated() {
        pageTitle("Select Months",null,true);
        progressDialog = new ProgressDialog(getActivityContext());
        receiveIntentData();
        head.setText(getIntent().getStringExtra("package"));
        head.setTypeface(TypefaceHelper.getRegular(this));
        mSubjectView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        packageRateAdapter = new PackageRateAdapter(packageRateList);
        mSubjectView.setAdapter(packageRateAdapter);
        // Both the swipe and the first load go through getPackageRate, so each request starts with
        // freshly read extras.
        swipe_refresh_layout.setOnRefreshListener(() -> {
            getPackageRate();
        });
        // Posting runs the first load once the view is attached, so the refresh spinner is visible
        // while it runs.
        swipe_refresh_layout.post(() -> {
            swipe_refresh_layout.setRefreshing(true);
            getPackageRate();
        });
    }

    private void receiveIntentData() {
        class_id = getIntent().getStringExtra("class_id");
        class_name = getIntent().getStringExtra("class_name");
        mobile_no = getIntent().getStringExtra("mobile_no");
        package_id = getIntent().getStringExtra("package_id");
        student_user_id = getIntent().getStringExtra("student_user_id");
    }

    public void getPackageRate(){
        receiveIntentData();
        getRates();
    }

    void getRates(){
                        new SetRequest()
                                .get(getActivityContext())
                                .set(AppController.getService1(getActivityContext()).getPackageRate(package_id))
                                .start(new OnResponse() {
                                    @Override
                                    public void OnSuccess(JsonObject response) {
                                        if (getActivityContext()!= null) {
                                            swipe_refresh_layout.setRefreshing(false);
                                            ResponseClass.PrResponse responses = AppController.get(getActivityContext()).getGson().fromJson(response.toString(), ResponseClass.PrResponse.class);
                                            packageRateList.clear();
                                            // The response entries replace the list contents in
                                            // place, then notifyDataSetChanged makes the adapter
                                            // redraw. An empty response leaves an empty list with
                                            // the error view hidden.
                                            packageRateList.addAll(responses.getResponse());
                                            packageRateAdapter.notifyDataSetChanged();
                                            hideError();
                                        }
                                    }

                                    @Override
                                    public void OnError(String msg, String s1, int errorType) {
                                        // The spinner is stopped before the context check, on
                                        // every failure.
                                        swipe_refresh_layout.setRefreshing(false);
                                        if (getActivityContext()!= null) {
                                            // errorType 1 gets the no-connection text and any
                                            // other value gets the generic message. In both cases
                                            // s1 is passed to the error view first.
                                            if (errorType == 1) {
                                                txt_error.setError(s1);
                                                showError(getString(R.string.no_connection) + ". Swipe to refresh");

                                            } else {
                                                txt_error.setError(s1);
                                                showError("An error occurred. Swipe to refresh");
                                            }
                                        }
                                    }
                                });

    }

    void showError(String msg) {
        // The error view is not made visible while rows are still listed, so a failed refresh
        // keeps showing the last loaded rates.
        if (packageRateList.isEmpty()) {
            txt_error.setVisibility(View.VISIBLE);
            txt_error.setError(msg);
        }
    }

    void hideError() {
        txt_error.setVisibility(View.GONE);
    }


    @Override
    public Activity getActivityContext() {
        return ActivityPackageRate.this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_voucher_rate;
    }


}
