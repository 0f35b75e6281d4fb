/*
 * Lists the homework for the id found in the fragment's arguments under "id". It fetches that
 * homework together with the values stored in the preferences "temporgid" and "tempuserid". The
 * rows live in mlist, which is shared with HomeworkListingAdapter. A swipe, or the first posted
 * run, triggers loadData, which replaces the list on success and shows a text error only while the
 * list is empty. The request handle sc is cancelled in onStop. A storage write permission helper
 * is created so permission results reaching this fragment can be passed to it.
 */
package com.soldedor.midasprincipal.homework;

import android.Manifest;
import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.master.permissionhelper.PermissionHelper;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.util.Retrofit.ResponseArray;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.ResponseClass;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;

public class HomeworkFragment extends BaseFragment {
    @BindView(R.id.table_head)
    RelativeLayout table_head;
    @BindView(R.id.mlistView)
    RecyclerView mlistView;
    @BindView(R.id.error_msg)
    TextView error_msg;
    @BindView(R.id.reload)
    SwipeRefreshLayout reload;
    /**
     * Created in activityCreated and given to the adapter, so every refresh must change this same
     * list and then notify the adapter.
     */
    ArrayList<HomeworkObject> mlist = null;
    HomeworkListingAdapter mAdapter;
    /**
     * Static, so it is shared by all instances and replaced by the latest activityCreated. Results
     * are forwarded to whichever helper was made last, built with request code 100.
     */
    static PermissionHelper permissionHelper;
    /**
     * Holds the latest request so onStop can cancel it. Each load replaces it.
     */
    SetRequest sc;

    public class HomeworkResponse extends ResponseArray<HomeworkObject> {

    }

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }


    @Override
    public void activityCreated() {
        mlist = new ArrayList<>();
        mlistView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new HomeworkListingAdapter(mlist, getActivity());
        mlistView.setAdapter(mAdapter);
        permissionHelper = new PermissionHelper(getActivity(), new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, 100);
        reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload.setRefreshing(true);
                loadData();
            }
        });

        // The first load is posted so it runs after setup returns, with the refresh spinner turned
        // on first.
        reload.post(new Runnable() {
            @Override
            public void run() {
                reload.setRefreshing(true);
                loadData();
            }
        });
        // The table header is hidden here, and nothing in this fragment shows it again.
        table_head.setVisibility(View.GONE);
    }

    private void loadData() {
        // Loads only while attached. The fragment must have arguments, and the id sent is whatever
        // string is stored under "id".
        if (getActivityContext() != null) {

            String id = getArguments().getString("id");

            sc = new SetRequest().get(getActivityContext()).set(AppController.getService1(getActivityContext()).getHomework(getPref("temporgid"), getPref("tempuserid"), id)).start(new OnResponse() {
                @Override
                public void OnSuccess(JsonObject response) {

                    if (getActivityContext() != null) {
                        try {
                            reload.setRefreshing(false);
                            // Any exception while mapping or refilling, such as a reply Gson
                            // cannot convert, is caught. The adapter is then refreshed and a fixed
                            // message shown in place of the list.
                            ResponseClass.HomeworkResponse responseData = AppController.get(getActivityContext()).getGson().fromJson(response.toString(), ResponseClass.HomeworkResponse.class);

                            error_msg.setVisibility(View.GONE);
                            // The list is refilled in place because the adapter holds this same
                            // ArrayList.
                            mlist.removeAll(mlist);
                            mlist.addAll(responseData.getResponse());


                            mAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            mAdapter.notifyDataSetChanged();
                            showerror("Unable to load homework.");
                        }

                    }
                }

                @Override
                public void OnError(String errorMessage, String errorType, int errorCode) {
                    if (getActivityContext() != null) {
                        try {
                            reload.setRefreshing(false);
                            // The catch swallows any failure while stopping the spinner or showing
                            // the error, so a late reply cannot crash the screen.
                            showerror(errorMessage);
                        } catch (Exception e) {

                        }

                    }
                }
            });
        }


    }

    private void showerror(String errorMessage) {
        // An error shows only over an empty list, so a failed refresh leaves earlier homework
        // visible.
        if (mlist.isEmpty()) {

            error_msg.setText(errorMessage);
            error_msg.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        if (sc != null) {
            sc.cancel();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper stays null until the first activityCreated, so earlier results go only to the
        // base class.
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public int myLayout() {
        return R.layout.fragment_exam_subject_list;
    }
}
