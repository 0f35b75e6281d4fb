/*
 * Lists the subjects of one exam, with each subject's name, date and time, for a class and section
 * taken from the fragment arguments and an exam id taken from preferences. activityCreated builds
 * a cache key from those three values, shows any cached response at once, then posts a network
 * load; swipe-to-refresh repeats the same load. Cached and fresh bodies both pass through
 * filldata, which parses the JSON, refills the adapter's list in place and stores the body under
 * the key. Error text appears only while the list is empty, so rows already shown stay visible
 * after a failed refresh. onStop cancels the pending request.
 */
package com.soldedor.midasprincipal.teacherapp.examRoutine.examlisting;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;
import com.soldedor.midasprincipal.util.SharedValue;
import com.soldedor.midasprincipal.util.customView.SnackBar;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class ExamListingFragment extends BaseFragment {

    RecyclerView mListView;

    TextView error_msg;

    FloatingActionButton add_subject;

    SwipeRefreshLayout reload;

    /**
     * Stays null until activityCreated runs, so showerror, showloading, hideloading and filldata
     * must not be called before it.
     */
    ArrayList<ExamSubjectObject> mlist = null;
    ExamSubjectAdapter mAdapter;
    SetRequest callreq;
    Call<JsonObject> call;

    /**
     * Preference key for the cached response. For example, class "5", exam "2" and section "A"
     * give "exam_routine-class5-examid-2-sectionidA".
     */
    String offlineUrl = "";


    @Override
    public int myLayout() {
        return R.layout.fragment_recycler_button;
    }

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public void activityCreated() {
        Bundle bundle = getArguments();
        offlineUrl = "exam_routine";
        // Needs the fragment to have been created with arguments; a missing class_id or section_id
        // is concatenated as "null", so the key still forms but matches only other such entries.
        offlineUrl += "-class" + bundle.getString("class_id");
        offlineUrl += "-examid-" + getPref(SharedValue.TeacherExamId);
        offlineUrl += "-sectionid" + bundle.getString("section_id");

        mlist = new ArrayList<>();
        mListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter keeps this same list object, which is why filldata clears and refills it
        // rather than assigning a new list.
        mAdapter = new ExamSubjectAdapter(mlist);
        mListView.setAdapter(mAdapter);
        reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        // A non-empty cached body for this key is rendered before the network answer arrives, so
        // earlier results show even without a connection.
        String url = getPref(offlineUrl);
        if (!url.equals("")) {
            filldata(url);
        }

        // loadData runs from the view's message queue after this setup returns, so the refresh
        // indicator is switched on once the layout is attached.
        reload.post(new Runnable() {
            @Override
            public void run() {
                loadData();
            }
        });
        final View parent = rootView.findViewById(R.id.subjectlist_parent);
        add_subject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SnackBar.View(getActivity(), parent, "You are not allowed to add subject.");
            }
        });

    }

    private void loadData() {
        reload.setRefreshing(true);
        requestRetroFit();
    }

    /**
     * Does nothing when rows are present, so a failed reload never hides data that is already on
     * screen.
     */
    private void showerror(String message) {
        if (mlist.isEmpty()) {
            error_msg.setText(message);
            error_msg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Removes a trailing placeholder row whose id is "load". After the removal the list size
     * equals the removed row's old index: with four rows, the last being the placeholder, size
     * becomes 3 and item 3 is reported removed.
     */
    public void hideloading() {
        if (mlist.size() > 0) {
            if (mlist.get(mlist.size() - 1).getId().equals("load")) {
                mlist.remove(mlist.size() - 1);
                mAdapter.notifyItemRemoved(mlist.size());
            }
        }
    }

    /**
     * Appends at most one "load" placeholder, checking the last row so repeated calls do not stack
     * them; an empty list always gets one.
     */
    public void showloading() {
        if (mlist.size() > 0) {
            if (!mlist.get(mlist.size() - 1).getId().equals("load")) {
                mlist.add(new ExamSubjectObject("load"));
                mAdapter.notifyItemInserted(mlist.size() - 1);
            }
        } else {
            mlist.add(new ExamSubjectObject("load"));
            mAdapter.notifyItemInserted(mlist.size() - 1);
        }
    }

    /**
     * requests the exam subject list of the selected class, exam and section
     */
    private void requestRetroFit() {
        Bundle bundle = getArguments();
        String classId = bundle.getString("class_id");
        String examId = getPref(SharedValue.TeacherExamId);
        String sectionId = bundle.getString("section_id");
        // The request is kept in callreq so that onStop can cancel it.
        callreq = new SetRequest().get(getActivityContext())
                .set(AppController.getService1(getActivityContext()).getExamSubjectList(classId, examId, sectionId))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject response) {
                        // The callback can arrive after the fragment has lost its activity; in
                        // that case the result is ignored so that no views are touched.
                        if (getActivityContext() != null) {
                            error_msg.setVisibility(View.GONE);
                            reload.setRefreshing(false);
                            filldata(response.toString());
                        }
                    }

                    @Override
                    public void OnError(String message, String error_type, int code) {
                        if (getActivityContext() != null) {
                            reload.setRefreshing(false);
                            error_msg.setVisibility(View.GONE);
                            // With code 1 the message goes into the error text, but only if the
                            // list is empty, and into a snackbar in every case; any exception
                            // while showing them is swallowed. Other codes show the message only
                            // when the list is empty.
                            if (code == 1) {
                                try {
                                    reload.setRefreshing(false);
                                    showerror(message);
                                    SnackBar.View(getActivity(), rootView.findViewById(R.id.att_parent), message);
                                } catch (Exception e) {

                                }
                            } else if (mlist.isEmpty()) {
                                error_msg.setText(message);
                                error_msg.setVisibility(View.VISIBLE);
                            } else {
                                error_msg.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    /**
     * The body is cached only once a success response has parsed, so a non-success or malformed
     * response leaves the cache for this key as it was.
     */
    private void filldata(String response) {
        // Also stops the refresh indicator when a cached body is rendered during startup.
        reload.setRefreshing(false);
        try {
            ArrayList<ExamSubjectObject> stringList = new ArrayList<>();
            JSONObject jsnobject = new JSONObject(response);
            if (jsnobject.getString("type").toLowerCase().equals("success")) {
                JSONArray jsonArray = jsnobject.getJSONArray("response");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    stringList.add(new ExamSubjectObject(obj.getString("subjectname"),
                            obj.getString("examdate"),
                            obj.getString("examtime")));
                }
                // removeAll with the list itself as argument empties it in place, so the adapter's
                // reference stays valid.
                mlist.removeAll(mlist);
                mlist.addAll(stringList);
                mAdapter.notifyDataSetChanged();
                SharedPreferencesHelper.setSharedPreferences(getActivity(), offlineUrl, response);
                // A success response with no rows shows the server's message instead of an empty
                // screen.
                if (mlist.isEmpty()) {
                    showerror(jsnobject.getString("message"));
                }
            } else {
                showerror(jsnobject.getString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Unparsable bodies, and success bodies that lack one of the expected keys, fall back
            // to the generic server error text.
            showerror(getString(R.string.server_error));
        }

    }

    /**
     * on stop we will cancel all network call
     */
    @Override
    public void onStop() {
        super.onStop();
        // callreq is still null if no request has started yet.
        if (callreq != null) {
            callreq.cancel();
        }
    }
}
