/*
 * Shows the marks of one exam term in a RecyclerView; the term's id comes from the fragment's "id"
 * argument. On creation it draws any cached JSON for this user and term, then posts a network
 * load; a pull-to-refresh runs the same load. Both cached and network data pass through filldata.
 * filldata stores the data under the cache key and replaces the list's contents in place, then
 * notifies the adapter.
 */
package com.soldedor.midasprincipal.marks;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.util.Retrofit.ResponseArray;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;

public class MarksFragment extends BaseFragment {

    @BindView(R.id.mlistView)
    RecyclerView mlistView;
    @BindView(R.id.error_msg)
    TextView error_msg;
    @BindView(R.id.reload)
    SwipeRefreshLayout reload;

    /**
     * The adapter holds this same list object, so filldata changes its contents instead of
     * assigning a new list.
     */
    ArrayList<MarksObject> mlist = null;
    MarksListAdapter mAdapter;
    String exam_id = "";

    @Override
    public int myLayout() {
        return R.layout.fragment_marks;
    }

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public void activityCreated(){
        mlist = new ArrayList<>();
        // The fragment must be created with arguments containing "id"; without any arguments,
        // getArguments() returns null and this line throws.
        exam_id = getArguments().getString("id");
        mlistView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        mAdapter = new MarksListAdapter(mlist);
        mlistView.setAdapter(mAdapter);

        reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        String data = getPref(getofflinetag());
        if(!data.equals("")){
            try{
                filldata(data);
            }catch (Exception e){}
        }

        // Posting queues the load behind the current setup work on the refresh layout's message
        // queue, instead of running it inline.
        reload.post(new Runnable() {
            @Override
            public void run() {
                loadData();
            }
        });
    }

    /**
     * Holds the latest request so onStop can cancel it; each call to loadData replaces it.
     */
    SetRequest sc;

    private String getofflinetag(){
        // Example: user 42 and exam 7 give "marks_list-studentid-42-examsix-7", so each term is
        // cached separately.
        return "marks_list-studentid-"+ getPref("tempuserid")+"-examsix-"+exam_id;
    }

    private void loadData(){
        reload.setRefreshing(true);
        if(getActivityContext()!=null){
            sc = new SetRequest().get(getActivityContext()).set(AppController.getService1(getActivityContext()).getExamMarks(getPref("schoolclassid"),exam_id,getPref("temsectionid"),getPref("temporgid"),getPref("tempuserid")))
                    .start(new OnResponse() {
                        @Override
                        public void OnSuccess(JsonObject jo) {
                            if(getActivityContext()!=null){
                                // setRefreshing(false) runs before parsing, so the spinner stops
                                // even when filldata throws and the catch swallows the error.
                                try{
                                    reload.setRefreshing(false);
                                    filldata(jo.toString());
                                }catch (Exception e){}
                            }
                        }

                        @Override
                        public void OnError(String msg, String type,int code) {
                            if(getActivityContext()!=null){
                                try{
                                    reload.setRefreshing(false);
                                    showerror(msg);
                                }catch (Exception e){}
                            }
                        }
                    });
        }
    }

    private void filldata(String data){
        // The data is cached before it is parsed, so even a non-success reply overwrites the
        // stored copy.
        setPref(getofflinetag(),data);
        MarksResponse response = AppController.get(getActivityContext()).getGson().fromJson(data, MarksResponse.class);
        if(response.getType().toLowerCase().equals("success")){
            error_msg.setVisibility(View.GONE);
            // Emptied in place so that the adapter's reference to the list stays valid.
            mlist.removeAll(mlist);
            mlist.addAll(response.getResponse());
            mAdapter.notifyDataSetChanged();
        }else{
            showerror(response.getMessage());
        }
    }

    /**
     * A named subclass gives Gson a concrete element type (MarksObject) for the generic
     * ResponseArray.
     */
    public class MarksResponse extends ResponseArray<MarksObject>{}

    private void showerror(String msg){
        // The error text appears only while the list is empty, so marks already shown stay visible
        // after a failed refresh.
        if(mlist.isEmpty()){
            error_msg.setText(msg);
            error_msg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if(sc!=null)
            sc.cancel();
    }
}
