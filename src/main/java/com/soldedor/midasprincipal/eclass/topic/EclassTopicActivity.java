/*
 * Shows the topics of one subject chapter as a list plus a FitChart of their progress. A
 * previously stored response is drawn first, then a fresh request is posted. filldata handles both
 * the cached and the fresh responses: it stores the raw JSON under a key built from the user id,
 * subject and chapter, refills the shared list in place, and rebuilds the chart and average label.
 * Pulling to refresh repeats the request. An error message appears only while no topics are
 * loaded.
 */
package com.soldedor.midasprincipal.eclass.topic;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.Retrofit.ResponseArray;
import com.soldedor.midasprincipal.util.TypefaceHelper;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.txusballesteros.widgets.FitChart;
import com.txusballesteros.widgets.FitChartValue;

import java.util.ArrayList;
import java.util.Collection;

import retrofit2.Call;

public class EclassTopicActivity extends BaseActivity {
    /**
     * The same list instance is handed to the adapter, so it is always cleared and refilled rather
     * than replaced.
     */
    ArrayList<EclassTopicObject> mlist = null;
    EclassTopicAdapter mAdapter;
    Call<JsonObject> call;

    RecyclerView mlistView;
    TextView error_msg;
    TextView progress_text;
    SwipeRefreshLayout reload;
    ScrollView container_progress;
    FitChart fitChart;

    @Override
    public int myLayout() {
        return R.layout.activity_class_topic;
    }

    @Override
    public void activityCreated() {
        pageTitle(getIntent().getStringExtra("title"),null,true);
        // The range 0 to 100 matches the percentage shown in progress_text.
        fitChart.setMinValue(0f);
        fitChart.setMaxValue(100f);

        progress_text.setTypeface(TypefaceHelper.getBold(getActivityContext()));

        mlist=new ArrayList<>();
        mlistView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        mAdapter=new EclassTopicAdapter(mlist);
        mlistView.setAdapter(mAdapter);

        reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {loadData(); }});

        // This key must stay identical to the one written in filldata; a non-empty stored value is
        // rendered at once, before the network answer arrives.
        String stored=getPref("eclasssubjectchapter_list-studentid-"+ getPref("userId")+"-subject-"+getIntent().getStringExtra("Subjectid")
                +"-chapter-"+ getIntent().getStringExtra("Chapterid"));
        if(!stored.equals("")) {
            filldata(stored);
        }

        // Posting defers the first load to the UI thread's queue, after creation has finished.
        reload.post(new Runnable() {
            @Override
            public void run() {loadData();}});
    }

    /**
     * Starts the refresh spinner and requests topics for the intent's Subjectid and Chapterid.
     * Success passes the JSON text to filldata, which stops the spinner; an error stops it here
     * and shows the message. Both callbacks skip work if getActivityContext returns null.
     */
    private void loadData() {
        reload.setRefreshing(true);
        new SetRequest().get(getActivityContext())
                .set(AppController.getService1(getActivityContext()).eclassTopic(
                        getIntent().getStringExtra("Subjectid")
                        ,getIntent().getStringExtra("Chapterid")
                        ,""))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject results) {if(getActivityContext()!=null) {filldata(results.toString());}
                    }
                    @Override
                    public void OnError(String message, String type, int status_code) {if(getActivityContext()!=null) {reload.setRefreshing(false);showerror(message);}
                    }
                });
    }

    private void filldata(String response) {
        // The raw response is stored before its type is checked, so a non-success body is cached
        // and replayed too.
        setPref("eclasssubjectchapter_list-studentid-"+getPref("userId")+"-subject-"+ getIntent().getStringExtra("Subjectid")
                +"-chapter-"+getIntent().getStringExtra("Chapterid"),response);
        EclassSubjectResponse res= AppController.get(getActivityContext()).getGson().fromJson(response, EclassSubjectResponse.class);
        reload.setRefreshing(false);
        if(res.getType().toLowerCase().equals("success")) {
            container_progress.setVisibility(View.VISIBLE);

            error_msg.setVisibility(View.GONE);
            mlist.removeAll(mlist); mlist.addAll(res.getResponse()); mAdapter.notifyDataSetChanged();

            getResources();
            // Each topic's slice is its progress divided by the topic count, so the slices add up
            // to the average. For example, topics at 40 and 80 give slices 20 and 40, tot is 120,
            // and the label reads 60.0%.
            Collection<FitChartValue> values = new ArrayList<>();float tot=0;
            for(EclassTopicObject i:res.getResponse()){
                values.add(new FitChartValue(i.getProgress()/res.getResponse().size(), Color.parseColor(i.getColor()))); tot+=i.getProgress();
            }
            // An empty list shows 0.0% instead of dividing by zero.
            fitChart.setValues(values);progress_text.setText((mlist.isEmpty()?0f:tot/mlist.size())+"%");
        }else{
            showerror(res.getMessage());
        }
    }

    /**
     * Gives Gson a concrete type so the response array is parsed as EclassTopicObject items.
     */
    public class EclassSubjectResponse extends ResponseArray<EclassTopicObject> {}

    /**
     * A failed refresh leaves already-loaded topics on screen; only an empty list is swapped for
     * the message.
     */
    private void showerror(String msg){
        if(mlist.isEmpty()){
            container_progress.setVisibility(View.GONE);
            error_msg.setText(msg); error_msg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void endActivity() {
        this.finish();
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }
}
