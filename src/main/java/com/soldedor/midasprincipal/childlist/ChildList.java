/*
 * A screen for picking a child, shown as a two-column grid. ChildListPresenter loads the children
 * each time the activity resumes and on each swipe, then reports back through OnSuccess or
 * OnError. Those callbacks refill child_list in place or show an error. The "OPT" extra is copied
 * into the static nxtintent when the screen is created. When a screen started with request code
 * 100 returns OK, its result data is passed back as this activity's result and the activity
 * finishes.
 */
package com.soldedor.midasprincipal.childlist;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.profile.ChildObject;
import com.soldedor.midasprincipal.util.GridSpacingItemDecoration;
import com.soldedor.midasprincipal.util.customView.ErrorView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ChildList extends BaseActivity implements ChildListInterface.View{

    @BindView(R.id.mlistView)
    RecyclerView mlistView;

    @BindView(R.id.error_msg)
    ErrorView error_msg;

    @BindView(R.id.reload)
    SwipeRefreshLayout reload;

    ChildListAdapter mAdapter;

    /**
     * The list is null until initializeView creates it in activityCreated. After that it is only
     * cleared and refilled.
     */
    ArrayList<ChildObject> child_list=null;
    ChildListPresenter presenter;
    /**
     * Because this is static, the value is shared by all instances and is replaced each time a
     * ChildList is created.
     */
    public static String nxtintent;
    Call<JsonObject> call;

    @Override
    public void activityCreated() {
        pageTitle("Select Child", null, true);
        presenter = new ChildListPresenter(this);
        nxtintent = getIntent().getStringExtra("OPT");
        initializeView();
        reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

    }

    private void initializeView() {
        child_list = new ArrayList<>();
        mlistView.setLayoutManager(new GridLayoutManager(getActivityContext(),2));
        // The first argument matches the two columns set on the layout manager above.
        mlistView.addItemDecoration(new GridSpacingItemDecoration(2, 32, true));
        mAdapter = new ChildListAdapter(this,child_list);
        mlistView.setAdapter(mAdapter);
    }

    private void loadData() {
        reload.setRefreshing(true);
        // The presenter gets this activity as its context. The spinner turned on above is turned
        // off in OnSuccess or OnError.
        presenter.getChildList(this);
    }

    private void showerror(String msg) {
        // If children are already listed, a failed reload keeps them and hides the error message.
        if (child_list.isEmpty()) {
            error_msg.setError(msg);
            error_msg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int myLayout() {
        return R.layout.activity_childlist;
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume means the list is fetched again every time the screen comes back to
        // the front, not just when it is first opened. The post delays the fetch until after
        // onResume returns.
        reload.post(new Runnable() {
            @Override
            public void run() {
                loadData();
            }
        });
    }

    @Override
    public void OnError(String type, String message) {
        reload.setRefreshing(false);
        // The error type is set even when showerror keeps the view hidden because the list is not
        // empty.
        error_msg.setType(type);
        showerror(message);
    }

    @Override
    public void OnSuccess(List<ChildObject> response, String status) {
        reload.setRefreshing(false);
        // Hides any error left from an earlier failed load before the new children are shown.
        error_msg.setVisibility(View.GONE);
        child_list.clear();
        child_list.addAll(response);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == 100) {

                Intent intent = getIntent();
                intent.putExtra("classid", getIntent().getStringExtra("classid"));
                intent.putExtra("classname", getIntent().getStringExtra("classname"));
                intent.putExtra("classimage", getIntent().getStringExtra("classimage"));
                intent.putExtra("child", getIntent().getStringExtra("child"));
                intent.putExtra("childid", getIntent().getStringExtra("childid"));
                intent.putExtra("class", getIntent().getStringExtra("class"));
                intent.putExtra("image", getIntent().getStringExtra("image"));
                 // The result passed back is the data returned by the finished screen, so its
                 // extras reach this activity's caller.
                 setResult(Activity.RESULT_OK, data);
                    finish();
            }
        }
    }
}
