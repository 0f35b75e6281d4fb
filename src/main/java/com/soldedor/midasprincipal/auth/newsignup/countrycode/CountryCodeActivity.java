/*
 * Shows a list of countries fetched from the server and lets the user pick one. activityCreated
 * sets up the list with an adapter that shares mlist, then calls loadData. The response goes to
 * filldata, which refills mlist in place and notifies the adapter, while showerror reports
 * failures only when nothing is listed. Tapping the error text retries, the cancel icon closes the
 * screen, and choosing a row is handled by the adapter.
 */
package com.soldedor.midasprincipal.auth.newsignup.countrycode;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.Retrofit.ResponseArray;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;

public class CountryCodeActivity extends BaseActivity {


    RecyclerView classlist;
    /**
     * Shared by reference with the adapter, so it is only changed in place and never reassigned.
     */
    ArrayList<CountryObject> mlist =new ArrayList<>();
    CountryCodeAdapter adapter;

    ImageView cancel;

    TextView error_msg;

    String callFrom;

    @Override public void activityCreated() {
        pageTitle("Select Country",null,true);

        // The layout manager and adapter are set before loadData, so filldata always has an
        // adapter to notify.
        classlist.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        adapter = new CountryCodeAdapter(getActivityContext(), mlist);
        classlist.setAdapter(adapter);

        loadData();
    }


    // Bound to clicks on error_msg so the user can retry
    void loadData(){
        error_msg.setVisibility(View.GONE);
        // The spinner appears only when nothing is listed yet; a retry with rows already shown
        // keeps them without a spinner.
        if (mlist.isEmpty()) {
            loading_spinner.setVisibility(View.VISIBLE);
        }
        new SetRequest().get(this)
                .set(AppController.getService1(getActivityContext()).countryCode())
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject object) {
                        if(getActivityContext()!=null)
                            filldata(object.toString());
                    }

                    @Override
                    public void OnError(String message, String details, int code) {
                        if(getActivityContext()!=null) {
                            error_msg.setVisibility(View.VISIBLE);
                            showerror(message);
                            loading_spinner.setVisibility(View.GONE);
                        }
                    }

                });

    }

    public void showerror(String message){
        if(mlist.isEmpty()){
            loading_spinner.setVisibility(View.GONE);
            error_msg.setVisibility(View.VISIBLE);
            error_msg.setText(message);
        }
    }
    ProgressBar loading_spinner;

    void filldata(String message){
        error_msg.setVisibility(View.GONE);
        // The JSON object is turned back into text and parsed with the app's Gson into
        // CountryResponse, which supplies type, message and the country list.
        CountryResponse res = AppController.get(getActivityContext()).getGson().fromJson(message, CountryResponse.class);
        // The type check ignores case, so "Success" and "SUCCESS" both count as success.
        if(res.getType().toLowerCase().equals("success")){
            error_msg.setVisibility(View.GONE);
            // Emptying and refilling the same list keeps the adapter's reference valid.
            mlist.removeAll(mlist);
            mlist.addAll(res.getResponse());
            adapter.notifyDataSetChanged();

            // A success with no countries shows the server message in place of the list.
            if(mlist.isEmpty()){
                showerror(res.getMessage());
            }else{
                error_msg.setVisibility(View.GONE);
                loading_spinner.setVisibility(View.GONE);
            }
        }else{
            // On a non-success type, existing rows are kept and the message appears only if
            // nothing is listed.
            if(mlist.isEmpty()){
                showerror(res.getMessage());
            }
        }
    }

    /**
     * Gives Gson a concrete class with CountryObject as the element type of ResponseArray.
     */
    public class CountryResponse extends ResponseArray<CountryObject> {

    }


    /**
     * Closes the picker without calling setResult, so the caller receives Android's default
     * canceled result.
     */
    void cancel(){
        finish();
    }



    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_country_code;
    }
}
