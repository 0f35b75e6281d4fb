/*
 * Shows the month-by-month cost list for the subjects passed in the ids extra, loading it from the
 * cost list service when the screen opens and on each pull-to-refresh. Parsed CostObject items
 * replace the contents of mlist in place, so the adapter built around that same list sees each
 * change after notifyDataSetChanged. Errors appear in error_msg only while the list is empty, and
 * the next button opens the code entry screen.
 */
package com.soldedor.midasprincipal.eclass.activation;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.eclass.activation.code.EnterCodeActivity;
import com.soldedor.midasprincipal.util.Retrofit.ResponseArray;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;
import retrofit2.Call;

public class CostListActivity extends BaseActivity {

    @BindView(R.id.mlistView)
    RecyclerView mlistView;
    @BindView(R.id.error_msg)
    TextView error_msg;
    @BindView(R.id.reload)
    SwipeRefreshLayout reload;
    @BindView(R.id.next_btn)
    Button next_btn;
    @BindView(R.id.all_chapter)
    Button all_chapter;

    Call<JsonObject> call;

    /**
     * One list instance is shared with mAdapter for the activity's life; it is emptied and
     * refilled, never replaced.
     */
    ArrayList<CostObject> mlist = null;
    CostAdapter mAdapter;

    @Override
    public void activityCreated() {
        pageTitle("Choose Months", null, true);
        mlist = new ArrayList<>();
        mlistView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        mAdapter = new CostAdapter(mlist);
        mlistView.setAdapter(mAdapter);

        reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        // The first load is posted to the refresh layout's queue, so it runs after activityCreated
        // returns rather than inside it.
        reload.post(new Runnable() {
            @Override
            public void run() {
                loadData();
            }
        });


    }

    private void loadData() {
        // The ids extra goes unchanged to costlist; success and failure both come back through the
        // OnResponse callbacks.
        new SetRequest().get(getActivityContext()).set(AppController.getService1(getActivityContext()).costlist(getIntent().getStringExtra("ids"))).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject response) {
                if (getActivityContext() != null)
                    filldata(response.toString());
            }

            @Override
            public void OnError(String error, String error_type, int errorCode) {
                if (getActivityContext() != null) {
                    reload.setRefreshing(false);
                    showerror(error);
                }
            }
        });
    }

    private void filldata(String response) {
        // The JSON object is turned back into text and parsed with the app's Gson into a typed
        // response.
        EclassListResponse result = AppController.get(getActivityContext()).getGson().fromJson(response, EclassListResponse.class);
        // The spinner is stopped before branching, so both outcomes end the pull-to-refresh.
        reload.setRefreshing(false);

        // The type is compared in lower case, so "Success" or "SUCCESS" also counts; any other
        // type clears the list and shows the server's message.
        if (result.getType().toLowerCase().equals("success")) {
            error_msg.setVisibility(View.GONE);
            // Calling removeAll with the list itself empties it while the adapter keeps the same
            // reference.
            mlist.removeAll(mlist);
            mlist.addAll(result.getResponse());
            mAdapter.notifyDataSetChanged();
        } else {
            mlist.removeAll(mlist);
            mAdapter.notifyDataSetChanged();
            showerror(result.getMessage());
        }
    }


    private void showerror(String message) {
        // With items already on screen the message is dropped; for example, a failed refresh after
        // a good load leaves the old months visible and error_msg hidden.
        if (mlist.isEmpty()) {
            error_msg.setText(message);
            error_msg.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.next_btn)
    void next_btn() {
        Intent i = new Intent(CostListActivity.this, EnterCodeActivity.class);
        // The chosen subject ids and the title this screen received are forwarded unchanged.
        i.putExtra("ids", getIntent().getStringExtra("ids"));
        i.putExtra("title", getIntent().getStringExtra("title"));
        startActivity(i);
    }

    @Override
    public void endActivity() {
        finish();
    }

    @Override
    public Activity getActivityContext() {
        return CostListActivity.this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_cost_list;
    }

    /**
     * This named subtype gives Gson the concrete element type CostObject for the response array.
     */
    public class EclassListResponse extends ResponseArray<CostObject> {
    }
}
