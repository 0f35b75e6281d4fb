/*
 * Activity that shows a teacher's chapters as a vertical list, filled from one network request.
 * activityCreated wires the list, adapter and pull-to-refresh, then posts a first load that also
 * shows the spinner. loadData sends the request. Its success path hands the JSON to filldata,
 * while the error callback stops the spinner and shows the message. mlist is the same list object
 * the adapter holds, so it is changed in place and followed by notifyDataSetChanged rather than
 * replaced.
 */
package com.soldedor.midasprincipal.teacherlanding.tlanding.chapterlist;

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
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.Retrofit.ResponseArray;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;

public class TeacherChapterList extends BaseActivity{
    @BindView(R.id.mlistView)
    RecyclerView mlistView;

    @BindView(R.id.error_msg)
    TextView error_msg;

    @BindView(R.id.reload)
    SwipeRefreshLayout reload;

    /**
     * Null until activityCreated; once the adapter is built on it, reassigning this field would
     * leave the adapter showing the old list.
     */
    ArrayList<TeacherChapterObject> mlist=null;

    @Override
    public void activityCreated() {
        pageTitle("Chapters",null,true);
        mlist=new ArrayList<>();

        mlistView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        mAdapter=new TeacherChapterListAdapter(mlist,getActivityContext());
        mlistView.setAdapter(mAdapter);

        reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        // Posting to the view's queue runs the first spinner and load after the refresh layout is
        // attached, not during activity setup.
        reload.post(new Runnable() {
            @Override
            public void run() {
                reload.setRefreshing(true);
                loadData();
            }
        });
    }

    private void loadData(){
        // The request arguments are fixed strings, so the first load and every pull-to-refresh ask
        // for the same data.
        new SetRequest().get(getActivityContext()).set(AppController.getService1(getActivityContext()).getSubject("myschool","10000217","53")).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject jsonObject) {
                if(getActivityContext()!=null){
                    filldata(jsonObject.toString());
                }
            }
            @Override
            public void OnError(String message, String type, int code) {
                if(getActivityContext()!=null){
                    reload.setRefreshing(false);
                    showerror(message);
                }
            }
        });
    }
    private void filldata(String response){
        OZResponse reply= AppController.get(getActivityContext()).getGson().fromJson(response,OZResponse.class);
        reload.setRefreshing(false);
        // A type equal to "success" in any letter case fills the list. Any other type empties the
        // list and shows the reply's message in error_msg.
        if(reply.getType().toLowerCase().equals("success")){
            error_msg.setVisibility(View.GONE);
            // removeAll with the list itself empties it in place, keeping the adapter's reference
            // valid.
            mlist.removeAll(mlist);
            mlist.addAll(reply.getResponse());
            mAdapter.notifyDataSetChanged();
        }else {
            mlist.removeAll(mlist);
            mAdapter.notifyDataSetChanged();
            showerror(reply.getMessage());
        }
    }
    private void showerror(String msg){
        error_msg.setText(msg);
        error_msg.setVisibility(View.VISIBLE);
    }

    @Override
    public void endActivity() {
        finish();
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }



    @Override
    public int myLayout() {
        return R.layout.activity_teacher_chapter_list;
    }

    /**
     * Created in activityCreated and used by filldata to redraw after mlist changes.
     */
    TeacherChapterListAdapter mAdapter;
    /**
     * Gson target type for the reply, typed to TeacherChapterObject, from which filldata reads
     * getType, getMessage and getResponse.
     */
    public class OZResponse extends ResponseArray<TeacherChapterObject> {

    }
}
