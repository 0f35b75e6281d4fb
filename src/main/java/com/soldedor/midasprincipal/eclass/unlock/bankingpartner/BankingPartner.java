/*
 * Lists banks fetched from the server in a RecyclerView with pull-to-refresh. activityCreated
 * wires an adapter built on packageList and posts an initial load. Each load, whether initial or
 * from a swipe, goes through getSubjectPackage, which checks connectivity before getPackage sends
 * the request. On success the list is refilled in place and the adapter notified. On failure or
 * with no connection, the indicator stops and an error is shown only if no banks are listed yet,
 * so earlier results stay on screen.
 */
package com.soldedor.midasprincipal.eclass.unlock.bankingpartner;

import android.app.Activity;
import android.app.ProgressDialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.NetworkChecker;
import com.soldedor.midasprincipal.util.TypefaceHelper;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.ResponseClass;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;

public class BankingPartner extends BaseActivity {
    @BindView(R.id.subject_list) RecyclerView mSubjectView;
    @BindView(R.id.txt_error) ErrorView txt_error;
    @BindView(R.id.head) TextView head;
    /**
     * Filled by clear and addAll rather than by reassignment, followed by notifyDataSetChanged on
     * the adapter it was given to.
     */
    ArrayList<BankObj> packageList = new ArrayList<>();
    BankAdapter adapter;
    @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout swipe_refresh_layout;
    ProgressDialog progressDialog;

    @Override
    public void activityCreated() {
        pageTitle("Payment through Bank", null, true);
        progressDialog = new ProgressDialog(getActivityContext());

        head.setTypeface(TypefaceHelper.getRegular(BankingPartner.this));
        mSubjectView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        adapter = new BankAdapter(packageList,getActivityContext());
        mSubjectView.setAdapter(adapter);
        swipe_refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getSubjectPackage();
            }
        });
        // Posting runs the first load from the view's message queue after activityCreated returns,
        // turning the refresh indicator on and taking the same path as a manual swipe.
        swipe_refresh_layout.post(new Runnable() {
            @Override
            public void run() {
                swipe_refresh_layout.setRefreshing(true);
                getSubjectPackage();
            }
        });
    }

    void getSubjectPackage(){
        if (NetworkChecker.isAvailable(getActivityContext())) {
            hideError();
            getPackage();
        } else {
            // No request is sent on this branch, so the indicator has to be stopped here. For
            // example, opening the screen offline shows the no-connection text followed by ".
            // Swipe to refresh".
            swipe_refresh_layout.setRefreshing(false);
            txt_error.setType("N");
            showError(getString(R.string.no_connection) + ". Swipe to refresh");

        }

    }
    void getPackage(){
        new SetRequest().get(BankingPartner.this)
                .set(AppController.getService1(getActivityContext()).getBankList())
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject jsonObject) {
                        if (getActivityContext()==null)return;
                        swipe_refresh_layout.setRefreshing(false);
                        // The whole JSON response is parsed with the app's Gson into a BankingObj,
                        // and its response list replaces the current contents.
                        ResponseClass.BankingObj bankObj = AppController.get(getActivityContext()).getGson().fromJson(jsonObject.toString(), ResponseClass.BankingObj.class);
                        packageList.clear();
                        packageList.addAll(bankObj.getResponse());
                        adapter.notifyDataSetChanged();
                        hideError();
                    }

                    @Override
                    public void OnError(String message, String type, int code) {
                        if (getActivityContext()==null)return;
                        swipe_refresh_layout.setRefreshing(false);
                        // The error type from the request callback is set on the error view before
                        // its message is shown.
                        txt_error.setType(type);
                        showError(message);
                    }
                });
    }


    /**
     * Stopping the indicator here covers every caller. The message appears only when the list is
     * empty: if a refresh fails while banks from an earlier load are listed, the list stays and no
     * error is shown.
     */
    void showError(String txt){
        swipe_refresh_layout.setRefreshing(false);
        if (packageList.isEmpty()) {
            txt_error.setVisibility(View.VISIBLE);
            txt_error.setError(txt);
        }
    }

    void hideError(){
        txt_error.setVisibility(View.GONE);
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_banks;
    }

}
