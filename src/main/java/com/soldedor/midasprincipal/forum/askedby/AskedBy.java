/*
 * Shows a pull-to-refresh list of the entries returned by the askedby service call for the id
 * passed in the intent's "id" extra. activityCreated sets up the list, adapter and refresh
 * listener, then posts a first load. Each load shows the spinner and sends the request; on success
 * filldata parses the JSON and replaces the list contents. Failures, whether from the network or
 * from a non-success type, go to showerror, which shows the message only while the list is empty.
 */
package com.soldedor.midasprincipal.forum.askedby;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.Retrofit.ResponseArray;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;

import retrofit2.Call;

public class AskedBy extends BaseActivity {

    RecyclerView mlistView;
    TextView error_msg;
    SwipeRefreshLayout reload;

    /**
     * The adapter holds this same list object, so filldata changes its contents in place rather
     * than reassigning it.
     */
    ArrayList<AskedbyObj> mlist = null;
    AskedbyAdapter mAdapter;

    Call<JsonObject> call;



    @Override
    public int myLayout() {
        return R.layout.activity_ask_list;
    }

    @Override
    public void activityCreated() {
        pageTitle("Asked by",null,true);

        mlist = new ArrayList<AskedbyObj>();
        mlistView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        mAdapter = new AskedbyAdapter(mlist);
        mlistView.setAdapter(mAdapter);

        reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        /*initial load once the refresh layout is attached*/
        reload.post(new Runnable() {
                        @Override
                        public void run() {
                            loadData();
                        }
                    }
        );
    }

    private void loadData() {

        // Both the swipe and the posted first load show the spinner; success turns it off in
        // filldata, and failure turns it off in OnError.
        reload.setRefreshing(true);
        new SetRequest().get(getActivityContext())
                .set(
                        AppController
                                .getService1(getActivityContext())
                                .askedby(getIntent().getStringExtra("id"))
                )
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject object) {

                        if (getActivityContext()!=null){
                            filldata(object.toString());
                        }
                    }

                    @Override
                    public void OnError(String message, String type, int code) {

                        if (getActivityContext()!=null){
                            reload.setRefreshing(false);
                            showerror(message);
                        }
                    }
                });

    }

    private void filldata(String response) {

        Gson gson = AppController.get(getActivityContext()).getGson();
        OZResponse objects = gson.fromJson(response,OZResponse.class);

        reload.setRefreshing(false);
        // The type is lowercased before comparing, so "Success" and "SUCCESS" both take the
        // success branch.
        if(objects.getType().toLowerCase().equals("success")){

            error_msg.setVisibility(View.GONE);
            // Removing every element of the list from itself empties it, so a refresh replaces the
            // rows rather than appending to them.
            this.mlist.removeAll(this.mlist);
            this.mlist.addAll(objects.getResponse());
            mAdapter.notifyDataSetChanged();

        }else {
            // Because the list is emptied first, showerror always displays the server message on
            // this path.
            this.mlist.removeAll(this.mlist);
            mAdapter.notifyDataSetChanged();

            showerror(objects.getMessage());
        }

    }

    private void showerror(String msg){

        // After a failed network refresh with rows still shown, the message is dropped and the old
        // rows stay visible.
        if(mlist.isEmpty())
        {
            error_msg.setText(msg);
            error_msg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void endActivity() {

        finish();

    }

    @Override
    public Activity getActivityContext() {
        return this;
    }


    /**
     * Fixes the element type to AskedbyObj, so gson.fromJson can be given a plain class and
     * getResponse yields AskedbyObj items.
     */
    public class OZResponse extends ResponseArray<AskedbyObj> {
    }

}
