/*
 * Shows a teacher's subjects in a vertical RecyclerView that is filled from a subject request and
 * can be refreshed by swiping. Setup builds an empty list, gives it to the adapter, then starts
 * the first load with the spinner shown. Every load, first or swiped, goes through loadData. On
 * success, filldata parses the JSON and refills that same list in place; on either failure path
 * the spinner stops and the message appears in error_msg.
 */
package com.soldedor.midasprincipal.teacherlanding.tlanding.subjectlist;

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

public class TeacherSubjectList extends BaseActivity {
    @Override
    public Activity getActivityContext() {
        return TeacherSubjectList.this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_teacher_subject_list;
    }

    @BindView(R.id.mlistView)
    RecyclerView mlistView;
    @BindView(R.id.error_msg)
    TextView error_msg;
    @BindView(R.id.reload)
    SwipeRefreshLayout reload;
    TeacherSubjectListAdapter mAdapter;

    /**
     * Created in activityCreated before the adapter and kept as the one list object the adapter
     * was built with, so later loads change it in place rather than replacing it.
     */
    ArrayList<TeacherSubjectObject> mlist = null;

    @Override
    public void activityCreated() {
        pageTitle("Select Subjects", null, true);

        mlist = new ArrayList<>();

        mlistView.setLayoutManager(new LinearLayoutManager(getActivityContext()));

        mAdapter = new TeacherSubjectListAdapter(mlist, getActivityContext());

        mlistView.setAdapter(mAdapter);

        reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        // Queued on the view's message queue, so the spinner is switched on and the first load
        // starts after activityCreated returns; later loads come from swipe gestures.
        reload.post(new Runnable() {
            @Override
            public void run() {
                reload.setRefreshing(true);
                loadData();
            }
        });
    }

    private void loadData() {
        new SetRequest()
                .get(getActivityContext())
                .set(AppController.getService1(getActivityContext()).getSubject("myschool", "10000217", "53"))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject object) {
                        if (getActivityContext() != null) {
                            filldata(object.toString());
                        }
                    }
                    @Override
                    public void OnError(String message, String type, int code) {
                        if (getActivityContext() != null) {
                            reload.setRefreshing(false);
                            showerror(message);
                        }
                    }
                });
    }

    private void filldata(String resp) {
        // The JSON object is turned back into text and parsed as OZResponse; its type is compared
        // case-insensitively, so SUCCESS or Success also count, and the spinner stops on both
        // branches.
        OZResponse response = AppController.get(getActivityContext()).getGson().fromJson(resp, OZResponse.class);

        reload.setRefreshing(false);

        if (response.getType().toLowerCase().equals("success")) {
            error_msg.setVisibility(View.GONE);

            // removeAll with the list itself empties it; clearing before addAll keeps a second
            // load from appending duplicates.
            mlist.removeAll(mlist);
            mlist.addAll(response.getResponse());
            mAdapter.notifyDataSetChanged();
        } else {
            mlist.removeAll(mlist);
            mAdapter.notifyDataSetChanged();
            showerror(response.getMessage());
        }
    }

    private void showerror(String message) {
        error_msg.setText(message);
        error_msg.setVisibility(View.VISIBLE);
    }

    @Override
    public void endActivity() {
        finish();
    }

    /**
     * A subclass with a concrete type argument lets Gson see TeacherSubjectObject as the element
     * type, which the generic ResponseArray alone would not carry.
     */
    public class OZResponse extends ResponseArray<TeacherSubjectObject> {

    }
}
