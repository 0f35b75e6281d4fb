/*
 * Shows the teacher's homework list, loading pages from getHomeworkList into mlist, which a
 * MyHomeworkAdapter displays. A pull-down refresh or any resume sets page to a single space and
 * calls loadData. Scrolling to the bottom calls loadData with the page token from the last reply
 * and shows a placeholder row whose uid is "load" while it waits. requestId lets only the newest
 * request's reply change the list.
 */
package com.soldedor.midasprincipal.myhomework.teacher.homeworklanding;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.landing.classdialog.TeacherClassSelectDialog;
import com.soldedor.midasprincipal.util.HidingScrollListener;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.ResponseClass;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;

public class TeacherMyHwActivity extends BaseActivity {

    SwipeRefreshLayout reload;
    RecyclerView recyclerview;
    /**
     * Called by the binder on create-button clicks; opens TeacherClassSelectDialog as a new
     * activity, and onResume reloads the list when the user comes back.
     */
    public void createbtn(){
        startActivity(new Intent(getActivityContext(), TeacherClassSelectDialog.class));
    }
    Button createbtn;
    ErrorView err_msg;


    MyHomeworkAdapter adapter;
    ArrayList<TeacherHomeworkObject> mlist=new ArrayList<>();
    /**
     * Page token sent with getHomeworkList: set to a single space on refresh and to the reply's
     * page after each success.
     */
    String page="";
    /**
     * pending is true while the latest request is in flight. remaning becomes false after a failed request,
     * which stops scroll paging until a refresh or resume starts a new load.
     */
    Boolean pending=false,remaning=true;
    int requestId=0;
    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_teacher_my_hw;
    }

    @Override
    public void activityCreated() {
        pageTitle("My Homework",null,true);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        // mlist is passed to the adapter, and each later change to mlist is followed by a notify
        // call on that adapter.
        adapter=new MyHomeworkAdapter(getActivityContext(),mlist);
        recyclerview.setAdapter(adapter);

        reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload.setRefreshing(true);
                page=" ";
                loadData();
            }
        });

        recyclerview.setOnScrollListener(new HidingScrollListener() {
            @Override
            public void onHide() {
            }

            @Override
            public void onShow() {
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!recyclerView.canScrollVertically(1)) {
                    try{
                        // A trailing "load" row means a load is already showing; on an empty list
                        // get(-1) throws and the catch skips loading.
                        if(!mlist.get(mlist.size()-1).getUid().equals("load")){
                            onScrolledToBottom();
                        }
                    }catch (Exception x){

                    }

                }
            }
        });
    }

    private void onScrolledToBottom(){
        if(!pending && remaning){
            showloading();
            loadData();
        }
        else {
            reload.setRefreshing(false);
        }
    }

    public void showloading(){
        if(mlist.size()>0 ){
                if (!mlist.get(mlist.size() - 1).getUid().equals("load")) {
                    mlist.add(new TeacherHomeworkObject("load"));
                    adapter.notifyItemInserted(mlist.size() - 1);
                }
        }else {
            mlist.add(new TeacherHomeworkObject("load"));
            adapter.notifyItemInserted(mlist.size() - 1);
        }

    }

    /**
     * Removes the placeholder only if it is the last row; notifyItemRemoved gets the new size,
     * which equals the removed index, so a size of 5 drops to 4 and position 4 is reported.
     */
    public void hideloading(){
     if(mlist.size()>0 ){
       if(mlist.get(mlist.size()-1).getUid().equals("load")) {
            mlist.remove(mlist.size() - 1);
            adapter.notifyItemRemoved(mlist.size());
        }
     }
    }

    private void loadData(){
        // Resetting remaning here lets a refresh or resume turn scroll paging back on after an
        // error.
        remaning=true;
        pending=true;
        // Each call takes a new id, and a reply whose id is no longer the latest returns without
        // touching state: a resume starts request 1, a pull-down starts request 2, and the late
        // reply to request 1 is ignored.
        final int thisRequest=++requestId;
        err_msg.setVisibility(View.GONE);
        new SetRequest().get(getActivityContext())
                .set(AppController.getService1(getActivityContext()).getHomeworkList(page))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject object) {
                        if(thisRequest!=requestId){
                            return;
                        }
                        pending=false;
                        reload.setRefreshing(false);
                        // The placeholder is removed before new rows are appended, so it never
                        // sits among real entries.
                        hideloading();
                        ResponseClass.TeacherHWResponse response=AppController.get(getActivityContext()).getGson()
                                .fromJson(object, ResponseClass.TeacherHWResponse.class);
                        // A blank page, as after a refresh, means the reply replaces the list
                        // rather than extending it.
                        if(page.trim().isEmpty()){
                            mlist.clear();
                        }
                        mlist.addAll(response.getResponse());
                        page=response.getPage();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void OnError(String message, String type, int code) {
                        if(thisRequest!=requestId){
                            return;
                        }
                        pending=false;
                        reload.setRefreshing(false);
                        hideloading();
                       remaning=false;
                        if (mlist.isEmpty()) {
                            err_msg.setVisibility(View.VISIBLE);
                            err_msg.setError(message);
                            err_msg.setType(type);
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // post defers the refresh until the view's message queue runs it, after resume finishes;
        // each resume reloads from the first page.
        reload.post(new Runnable() {
            @Override
            public void run() {
                reload.setRefreshing(true);
                page=" ";
                loadData();
            }
        });
    }
}
