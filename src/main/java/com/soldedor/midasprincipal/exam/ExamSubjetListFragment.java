/*
 * Shows the subjects of one exam in a RecyclerView with pull-to-refresh. On creation it fills the
 * list from a JSON string cached in preferences, then asks the server for a fresh copy. Each JSON
 * string, cached or fetched, goes through filldata, which re-caches it, parses it and either
 * replaces the list contents or shows an error. The adapter holds the same mlist instance, so
 * filldata changes that list in place and notifies the adapter. Any pending request is cancelled
 * in onStop.
 */
package com.soldedor.midasprincipal.exam;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.util.Retrofit.ResponseArray;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;

import butterknife.BindView;

public class ExamSubjetListFragment extends BaseFragment{

    @BindView(R.id.mlistView)
    RecyclerView mlistView;
    @BindView(R.id.error_msg)
    TextView error_msg;
    @BindView(R.id.reload)
    SwipeRefreshLayout reload;

    /**
     * Shared with mAdapter, so it must be cleared and refilled rather than reassigned, or the
     * adapter would keep showing the old list.
     */
    ArrayList<ExamSubjectObject> mlist = null;
    /**
     * Kept so onStop can cancel the request that is in flight.
     */
    SetRequest call;
    ExamSubjectAdapter mAdapter;
    String exam_id;

    @Override
    public int myLayout() {
        return R.layout.fragment_exam_subject_list;
    }

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public void activityCreated() {

        mlist = new ArrayList<>();

        // Requires the fragment's arguments to carry the exam id under "id", since it keys both
        // the server request and the cache entry.
        exam_id = getArguments().getString("id");

        //Initializing MyList
        mlistView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new ExamSubjectAdapter(mlist);
        mlistView.setAdapter(mAdapter);

        reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        //Showing cached offline data first
        String data = getPref(getofflinetag());
        // Failures while parsing the cached string are swallowed so a bad cache entry does not
        // stop the server load below.
        if (!data.equals("")) {
            try {
                filldata(data);
            } catch (Exception e) {

            }
        }

        //Loading Data From Server
        reload.post(new Runnable() {
            @Override
            public void run() {
                loadData();
            }
        });
    }

    private String getofflinetag() {
        // Scopes the cache per user and exam: user "7" with exam "3" gives
        // "exam_subject_list-studentid-7-examid-3".
        return "exam_subject_list-studentid-" + getPref("tempuserid") + "-examid-" + exam_id;
    }

    private void loadData() {
        // The indicator is switched on before the activity check, and the success and error
        // callbacks below switch it off.
        reload.setRefreshing(true);
        if (getActivityContext() == null) {
            return;
        }
        call = new SetRequest()
                .get(getActivityContext())
                .set(AppController.getService1(getActivityContext()).getExamSubject(getPref("schoolclassid"), exam_id, getPref("temporgid"), getPref("tempuserid")))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject result) {
                        // The fragment may be detached by the time the reply arrives, and skipping
                        // here avoids touching its views without an activity.
                        if (getActivityContext() == null) {
                            return;
                        }
                        try {
                            reload.setRefreshing(false);
                            filldata(result.toString());
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void OnError(String mesg, String type, int responsecode) {
                        if (getActivityContext() == null) {
                            return;
                        }
                        try {
                            reload.setRefreshing(false);
                            showerror(mesg);
                        } catch (Exception e) {

                        }
                    }
                });
    }

    private void filldata(String data) {
        // The raw string is cached before its type is checked, so a non-success reply also
        // replaces the cached copy.
        setPref(getofflinetag(), data);
        ExamSubjectResponse mResponse = AppController.get(getActivityContext()).getGson().fromJson(data, ExamSubjectResponse.class);
        // Only a type of "success", in any letter case, replaces the list, and anything else goes
        // to showerror with the server's message.
        if (mResponse.getType().toLowerCase().equals("success")) {
            error_msg.setVisibility(View.GONE);
            mlist.removeAll(mlist);
            mlist.addAll(mResponse.getResponse());
            mAdapter.notifyDataSetChanged();
        }else {
            showerror(mResponse.getMessage());
        }
    }

    private void showerror(String error) {
        try {
            // The error text appears only while no subjects are listed, so an error after a
            // successful load leaves the old list on screen.
            if (mlist.isEmpty()) {
                error_msg.setText(error);
                error_msg.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (call!=null){
            call.cancel();
        }
    }

    /**
     * Gson target for the server reply, read in filldata through getType, getMessage and
     * getResponse.
     */
    public class ExamSubjectResponse extends ResponseArray<ExamSubjectObject> {

    }
}
