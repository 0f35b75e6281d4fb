/*
 * Shows the bills of one class for one month in a three-column grid, grouped under paid and
 * pending headers. activityCreated reads the class, month and two totals from the intent, builds
 * the grid and adapter, then loads data; pull-to-refresh loads again. requestData fetches bill
 * entries for the stored academic year, class and month and copies them into
 * tBillingDetailResponses. prepareData then turns that list into the display list
 * tBillingDetailObjects, which the adapter shares, inserting a header wherever the paid status
 * changes.
 */
package com.soldedor.midasprincipal.teacherlanding.teacherbilling.tbillingdetail;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.retrofitv1.OnRes;
import com.soldedor.midasprincipal.util.retrofitv1.ResponseClass;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;
import java.util.List;

public class TBillingDetailActivity extends BaseActivity{

    @BindView(R.id.swiper)
    SwipeRefreshLayout swiper;
    @BindView(R.id.error_msg)
    ErrorView error_msg;
    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.rv_recycler)
    RecyclerView recyclerView;
    TBillingDetailAdapter adapter;
    /**
     * Raw server entries, in server order. prepareData rebuilds the display list from these on
     * every successful load.
     */
    List<TBillingDetailResponse>tBillingDetailResponses=new ArrayList<>();
    /**
     * Display list handed to the adapter by reference. It is cleared and refilled in place, never
     * reassigned, so the adapter keeps seeing the current rows.
     */
    List<TBillingDetailObject>tBillingDetailObjects= new ArrayList<>();
    String classid,month_id,paid_amount,unpaid_amount;

    @Override
    public void activityCreated() {
        pageTitle(getIntent().getStringExtra("classname"),null,true);
        classid=getIntent().getStringExtra("classid");
        month_id=getIntent().getStringExtra("month_id");
        // The totals are only used as header text, with the currency label in front. An extra of
        // "1500" becomes "Rs.1500", and a missing extra becomes "Rs.null".
        paid_amount="Rs."+getIntent().getStringExtra("paid_amount");
        unpaid_amount="Rs."+getIntent().getStringExtra("unpaid_amount");
        // setUpView must run before requestData, because the success path calls prepareData, which
        // notifies adapter.
        setUpView();
        requestData();
        swiper.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swiper.setRefreshing(true);
                requestData();
            }
        });
    }

    private void requestData() {
        // While loading, only the progress bar is visible. Success shows the list; failure shows
        // the error and keeps the list hidden.
        error_msg.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        // The academic year comes from the stored billingacademicyearid preference. The class and
        // month come from this screen's intent.
        new SetRequest().get(getActivityContext())
                .set(AppController.get(getActivityContext()).getService1().getBillDetail(getPref("billingacademicyearid"),classid,month_id))
                .start(new OnRes() {
            @Override
            public void OnSuccess(JsonObject response) {
                if(getActivityContext()!=null){
                    swiper.setRefreshing(false);
                    progressBar.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    ResponseClass.TbillingdetailResponse response1=AppController.get(getActivityContext()).getGson().fromJson(response,ResponseClass.TbillingdetailResponse.class);
                    tBillingDetailResponses.clear();
                    tBillingDetailResponses.addAll(response1.getResponse());
                    prepareData();
                }
            }

            @Override
            public void OnError(String errorMsg, String type, int errorCode, JsonObject response) {
                swiper.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                error_msg.setError(errorMsg);
                error_msg.setVisibility(View.VISIBLE);
            }
        });
    }

    private void setUpView() {
        // Headers take all three columns and student items take one, so students sit three to a
        // row under each header. The view type numbers match the adapter's item (0) and header (1)
        // constants.
        GridLayoutManager manager = new GridLayoutManager(getActivityContext(), 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (adapter.getItemViewType(position)) {
                    case 0:
                        return 1;
                    default:
                        return 3;
                }
            }
        });
        recyclerView.setLayoutManager(manager);
        adapter = new TBillingDetailAdapter(tBillingDetailObjects,getActivityContext());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Walks the entries in server order and starts a new group whenever paid differs from the
     * previous entry. For example, paid values Y, Y, N give a Paid header, item, item, a Due
     * Pending header, then item: five rows in all. Any value other than "Y" counts as pending. A
     * status that comes back later, as in Y, N, Y, gets a second header. Header rows use changer
     * "1" and carry the intent total as their amount; item rows use "2".
     */
    public void prepareData(){
        tBillingDetailObjects.clear();
        for(int i=0;i<tBillingDetailResponses.size();i++){
            if(i==0){
                if(tBillingDetailResponses.get(i).getPaid().equals("Y"))
                    tBillingDetailObjects.add(new TBillingDetailObject("","Paid","1","",paid_amount));
                else
                    tBillingDetailObjects.add(new TBillingDetailObject("","Due Pending","1","",unpaid_amount));

                tBillingDetailObjects.add(new TBillingDetailObject(tBillingDetailResponses.get(i).getStudentname(), tBillingDetailResponses.get(i).getPaid(),
                        "2", tBillingDetailResponses.get(i).getImage(), tBillingDetailResponses.get(i).getBillamount()));
            }else{
                try{
                    // a new header starts where the paid status changes from the previous entry
                    if(tBillingDetailResponses.get(i).getPaid().equals(tBillingDetailResponses.get(i-1).getPaid())){
                        tBillingDetailObjects.add(new TBillingDetailObject(tBillingDetailResponses.get(i).getStudentname(), tBillingDetailResponses.get(i).getPaid(),
                                "2", tBillingDetailResponses.get(i).getImage(), tBillingDetailResponses.get(i).getBillamount()));
                    }else{
                        if(tBillingDetailResponses.get(i).getPaid().equals("Y"))
                            tBillingDetailObjects.add(new TBillingDetailObject("","Paid","1","",paid_amount));
                        else
                            tBillingDetailObjects.add(new TBillingDetailObject("","Due Pending","1","",unpaid_amount));

                        tBillingDetailObjects.add(new TBillingDetailObject(tBillingDetailResponses.get(i).getStudentname(), tBillingDetailResponses.get(i).getPaid(),
                                "2", tBillingDetailResponses.get(i).getImage(), tBillingDetailResponses.get(i).getBillamount()));
                    }
                }catch (Exception e){
                    tBillingDetailObjects.add(new TBillingDetailObject(tBillingDetailResponses.get(i).getStudentname(), tBillingDetailResponses.get(i).getPaid(),
                            "2", tBillingDetailResponses.get(i).getImage(), tBillingDetailResponses.get(i).getBillamount()));
                }
            }
        }
        // One full refresh is enough because the whole display list was rebuilt.
        adapter.notifyDataSetChanged();
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_tbllingdetail;
    }
}
