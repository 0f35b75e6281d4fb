/*
 * Shows the classes of the school whose code is stored under the Schoolcode_orgid preference, in a
 * list the user can swipe to refresh. activityCreated wires a RecyclerView to the shared mlist
 * through ClasslistAdapter and starts a load. loadData requests the list and hands the JSON to
 * filldata, which parses it and then either replaces the list contents or empties the list and
 * shows the server message. Network errors go to showerror, which shows the error view only while
 * the list is empty, so earlier rows stay visible after a failed refresh.
 */
package com.soldedor.midasprincipal.teacherapp.myschool.classlist;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.Retrofit.ResponseArray;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;

import retrofit2.Call;

public class ClassList extends BaseActivity {
  RecyclerView mlistView ;
  ErrorView error_msg ;
  SwipeRefreshLayout reload ;

  ArrayList<ClassObject> mlist = null;
  ClasslistAdapter mAdapter;
  Call<JsonObject> call;

  @Override
  public Activity getActivityContext() {
    return this;
  }

  @Override
  public int myLayout() {
    return R.layout.activity_classlist;
  }

  @Override
  public void activityCreated() {
    pageTitle("Select Class",null,true);

    // The adapter keeps this same list instance, so later loads must change its contents rather
    // than assign a new list.
    mlist = new ArrayList<>();

    mlistView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
    mAdapter = new ClasslistAdapter(this, mlist);
    mlistView.setAdapter(mAdapter);

    reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        loadData();
      }
    });

    // Posted to the view's queue, so the spinner is switched on and the first load starts after
    // activityCreated has returned rather than in the middle of setup.
    reload.post(new Runnable() {
      @Override public void run() {
        reload.setRefreshing(true);
        loadData();
      }
    });
  }

  public String  getOfflineTag() {
    return "offlinetag";
  }

  private void loadData() {
        String id = getPref("Schoolcode_orgid");
    new SetRequest().get(getActivityContext()).set(AppController.getService1(getActivityContext()).classList(id, "myschool"))
        .start(new OnResponse() {
          @Override
          public void OnSuccess(JsonObject response) {
            if (getActivityContext() != null) {
              filldata(response.toString());
            }
          }

          @Override public void OnError(String message, String type, int t) {
            if(getActivityContext()==null)
              return;
            reload.setRefreshing(false);
            error_msg.setType(type);
            showerror(message);
          }
        });
  }

  private void filldata(String response) {
    // The raw JSON is stored under the offline tag preference before parsing, for success and
    // failure replies alike.
    setPref(getOfflineTag(), response);
    OZResponse rmodel = AppController.get(getActivityContext()).getGson().fromJson(response, OZResponse.class);
    reload.setRefreshing(false);
    // The type comparison ignores case, so "Success" and "SUCCESS" both fill the list; any other
    // type empties the list, which lets showerror display the message.
    if (rmodel.getType().toLowerCase().equals("success")) {
      error_msg.setVisibility(View.GONE);
      mlist.removeAll(mlist);
      mlist.addAll(rmodel.getResponse());
      mAdapter.notifyDataSetChanged();
    }else{
      mlist.removeAll(mlist);
      mAdapter.notifyDataSetChanged();
      error_msg.setType("S");
      showerror(rmodel.getMessage());
    }
  }

  private void showerror(String msg){
    if(mlist.isEmpty()){
      error_msg.setError(msg);
      error_msg.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void endActivity() {
    finish();
  }

  public class OZResponse extends ResponseArray<ClassObject> {

  }
}
