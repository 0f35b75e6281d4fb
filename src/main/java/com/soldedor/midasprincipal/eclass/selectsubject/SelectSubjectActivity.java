/*
 * Loads a list of subjects for the stored selection and class, lets the user tick some, and opens
 * CostListActivity with their ids. activityCreated wires the list, the adapter and
 * pull-to-refresh, then posts the first load. loadData sends the request. filldata parses the
 * reply and refills mlist in place, and the adapter shares that list. showerror shows text only
 * while the list is empty. next_btn sends only the ticked subjects, while all_chapter sends every
 * subject. Both pass on this screen's "title" extra.
 */
package com.soldedor.midasprincipal.eclass.selectsubject;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.eclass.activation.CostListActivity;
import com.soldedor.midasprincipal.eclass.subject.EclassSubjectObject;
import com.soldedor.midasprincipal.util.NetworkChecker;
import com.soldedor.midasprincipal.util.Retrofit.ResponseArray;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectSubjectActivity extends BaseActivity {

    /**
     * Built in activityCreated over the same mlist instance, so changes to mlist show after
     * notifyDataSetChanged.
     */
    SelectSubjectAdapter mAdapter;
    @BindView(R.id.mlistView)
    RecyclerView mlistView;
    /**
     * After activityCreated this instance is shared with the adapter, so it is cleared and
     * refilled rather than reassigned.
     */
    ArrayList<EclassSubjectObject> mlist = null;
    @BindView(R.id.error_msg)
    TextView error_msg;

    @BindView(R.id.reload)
    SwipeRefreshLayout reload;

    @BindView(R.id.next_btn)
    Button next_btn;

    @BindView(R.id.all_chapter)
    Button all_chapter;

    /**
     * Holds the most recently enqueued request; each loadData overwrites it.
     */
    Call<JsonObject> call;

    @Override
    public int myLayout() {
        return R.layout.activity_select_subject;
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public void activityCreated() {
        pageTitle("Choose Subjects", null, true);
        mlist = new ArrayList<>();
        // Hidden until a successful load returns at least one subject.
        all_chapter.setVisibility(View.GONE);
        mlistView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        mAdapter = new SelectSubjectAdapter(mlist);
        mlistView.setAdapter(mAdapter);
        reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        // Posting to the view's queue runs the first load after the layout pass instead of inside
        // activityCreated.
        reload.post(new Runnable() {
            @Override
            public void run() {
                loadData();
            }
        });
    }

    private void loadData() {
        // With no connection no request is made and any refresh indicator started by a pull is stopped.
        if (NetworkChecker.isAvailable(getActivityContext())) {
            reload.setRefreshing(true);
            // The request parameters come from the stored "tempSel" and "childclassid" preferences
            // plus the fixed value "ALL".
            call = AppController.get(getActivityContext()).getService().eclassSubject(getPref("tempSel"), "ALL",getPref("childclassid"));
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // The JSON body is turned back into a string and parsed again in filldata as
                    // an EclassListResponse.
                    if (response.body() != null)
                        filldata(response.body().toString());
                    else {
                        reload.setRefreshing(false);
                        showerror(getString(R.string.try_again));
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    reload.setRefreshing(false);
                    showerror(getString(R.string.try_again));
                }
            });
        } else {
            reload.setRefreshing(false);
            showerror(getString(R.string.no_connection));
        }
    }

    private void filldata(String data) {
        // The type check lower-cases first, so "SUCCESS" and "Success" both count as success.
        EclassListResponse respose = AppController.get(getActivityContext()).getGson().fromJson(data, EclassListResponse.class);
        reload.setRefreshing(false);
        if (respose.getType().toLowerCase().equals("success")) {
            error_msg.setVisibility(View.GONE);
            // removeAll(mlist) empties the shared list in place, keeping the instance the adapter
            // holds.
            mlist.removeAll(mlist);
            for (EclassSubjectObject eclass : respose.getResponse()) {
                // Every subject starts unticked, whatever the server sent.
                eclass.setSelect(false);
                mlist.add(eclass);
            }
            mAdapter.notifyDataSetChanged();
            if(mlist.isEmpty())
                all_chapter.setVisibility(View.GONE);
            else
                all_chapter.setVisibility(View.VISIBLE);
            // A success reply with no subjects still shows the server's message.
            if (mlist.isEmpty()) {
                showerror(respose.getMessage());
            }
        } else {
            // Clearing the rows first makes showerror's empty check pass, so the failure message
            // is shown instead of stale rows.
            mlist.removeAll(mlist);
            mAdapter.notifyDataSetChanged();
            showerror(respose.getMessage());
        }
    }

    /**
     * Text appears only when the list is empty. For example, a failed pull-to-refresh after an
     * earlier good load leaves the old rows and shows nothing.
     */
    private void showerror(String msg) {
        if (mlist.isEmpty()) {
            error_msg.setText(msg);
            error_msg.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.next_btn)
    void next_btn() {
        String data = "";
        // The items come from the adapter's getModifyList rather than from mlist.
        ArrayList<EclassSubjectObject> loadlist = mAdapter.getModifyList();
        for (EclassSubjectObject load : loadlist) {
            // If the selection check on an item throws NullPointerException, that item is skipped
            // and the loop goes on.
            try {
           if(load.getSelect())
                {
                    // Each ticked id is prefixed with a comma, so ticked ids 12 and 7 give
                    // ",12,7", leading comma included.
                    data += "," + load.getSubjectid();
                }

            } catch (NullPointerException npe) {

            }
        }
        // An empty string means nothing was ticked, so a toast is shown and no screen opens.
        if (data.length() == 0)
            Toast.makeText(this, "Please select subject", Toast.LENGTH_SHORT).show();
        else
            startActivity(new Intent(this, CostListActivity.class).putExtra("ids", data).putExtra("title",getIntent().getStringExtra("title")));

    }

    @OnClick(R.id.all_chapter)
    void all_chapter() {
        ArrayList<EclassSubjectObject> loadlist = mAdapter.getModifyList();
        String data = "";
        // Every subject is included regardless of its tick, again with a leading comma before each
        // id.
        for (EclassSubjectObject load : loadlist)
            data += "," + load.getSubjectid();
        startActivity(new Intent(this, CostListActivity.class).putExtra("ids", data).putExtra("title",getIntent().getStringExtra("title")));
    }

    /**
     * Concrete subclass so Gson knows the element type of the response array.
     */
    public class EclassListResponse extends ResponseArray<EclassSubjectObject> {
    }

    @Override
    public void endActivity() {
        finish();
    }
}
