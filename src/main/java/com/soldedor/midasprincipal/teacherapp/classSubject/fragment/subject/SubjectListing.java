/*
 * Lists the subjects of one class, named by the class_id argument, in a RecyclerView with
 * pull-to-refresh from the top. On activity creation it shows any subject list cached under a key
 * built from that class id, then posts a network load. Every reply that parses replaces the list
 * and is written back to that cache. Errors reach the ErrorView only while the list is empty, so
 * cached or earlier subjects stay visible after a failed refresh.
 */
package com.soldedor.midasprincipal.teacherapp.classSubject.fragment.subject;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.teacherapp.CommonObject;
import com.soldedor.midasprincipal.teacherapp.classSubject.fragment.ClassAdapter;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;
import com.soldedor.midasprincipal.util.SharedValue;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.customView.SnackBar;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class SubjectListing extends BaseFragment {
    SetRequest callreq;
    Call<JsonObject> call;
    ClassAdapter mAdapter;

    RecyclerView mListView;
    ErrorView error_msg;
    /**
     * Handed to the adapter in activityCreated; it is changed in place, and each change is
     * followed by an adapter notification.
     */
    ArrayList<CommonObject> mlist = null;
    SwipyRefreshLayout reload;

    @Override
    public int myLayout() {
        return R.layout.fragment_recycler_view;
    }

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public void activityCreated() {
        mlist = new ArrayList<>();
        mListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new ClassAdapter(mlist);
        mListView.setAdapter(mAdapter);
        reload.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // Only a pull from the top reloads; any other direction just clears the refresh
                // indicator.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    loadData();
                } else {
                    reload.setRefreshing(false);
                }
            }
        });

        Bundle bundle = getArguments();
        // The class id is appended to the key, so each class page keeps its own cached subjects
        // apart from the class list SubjectFragment stores under the bare key.
        String offlinedata = SharedPreferencesHelper.getSharedPreferences(getActivity(), SharedValue.TeacherClassList + bundle.getString("class_id"), "");
        if (!offlinedata.equals("")) {
            filldata(offlinedata);
        }

        // The first network load is posted to the layout's message queue, so it runs after
        // activityCreated returns rather than inside it.
        reload.post(new Runnable() {
            @Override
            public void run() {
                loadData();
            }
        });
    }

    private void loadData() {
        reload.setRefreshing(true);
        requestRetroFit();
    }

    private void showerror(String message) {
        // With items already in the list, the message is dropped and the list stays visible.
        if (mlist.isEmpty()) {
            error_msg.setError(message);
            error_msg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Removes a trailing item whose id is "load", if there is one: with four items and the
     * placeholder last, it removes index 3 and notifies position 3, the new size.
     */
    public void hideloading() {
        if (mlist.size() > 0)
            if (mlist.get(mlist.size() - 1).getId().equals("load")) {
                mlist.remove(mlist.size() - 1);
                mAdapter.notifyItemRemoved(mlist.size());
            }
    }

    /**
     * Appends one "load" placeholder unless the last item already is one, so repeated calls add at
     * most one.
     */
    public void showloading() {
        if (mlist.size() > 0) {
            if (!mlist.get(mlist.size() - 1).getId().equals("load")) {
                mlist.add(new CommonObject("load"));
                mAdapter.notifyItemInserted(mlist.size() - 1);
            }
        } else {
            mlist.add(new CommonObject("load"));
            mAdapter.notifyItemInserted(mlist.size() - 1);
        }
    }

    private void requestRetroFit() {
        error_msg.setVisibility(View.GONE);
        Bundle bundle = getArguments();
        String class_id = bundle.getString("class_id");
        bundle.getString("section_id");
        callreq = new SetRequest().get(getActivityContext())
                .set(AppController.getService1(getActivityContext()).getSubjectList(class_id))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject jsonObject) {
                        if (getActivityContext() != null) {
                            reload.setRefreshing(false);
                            filldata(jsonObject.toString());
                        }
                    }

                    @Override
                    public void OnError(String text, String type, int status) {
                        if (getActivityContext() != null) {
                            reload.setRefreshing(false);
                            // Status 1 gets error type "S" plus a snackbar on the att_parent view;
                            // an IllegalStateException thrown while showing them is ignored.
                            if (status == 1) {
                                try {
                                    error_msg.setType("S");
                                    showerror(text);
                                    SnackBar.View(getActivity(), rootView.findViewById(R.id.att_parent), text);
                                } catch (IllegalStateException e) {
                                }
                            } else {
                                error_msg.setType(type);
                                showerror(text);
                            }
                        }
                    }
                });
    }

    private void filldata(String response) {
        Bundle bundle = getArguments();
        // Clears any error and the refresh indicator first, since this also runs for cached data
        // before any request completes.
        error_msg.setVisibility(View.GONE);
        reload.setRefreshing(false);
        try {
            ArrayList<CommonObject> tmp = new ArrayList<>();
            JSONObject res = new JSONObject(response);
            if (res.getString("type").toLowerCase().equals("success")) {
                JSONArray jsonArray = res.getJSONArray("response");


                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject lanObj = jsonArray.getJSONObject(i);
                    tmp.add(new CommonObject(lanObj.getString("subjectid"), lanObj.getString("subjectname"), "", ""));
                }
                // The reply is fully parsed into tmp before mlist is touched, so a JSONException
                // leaves the previous list as it was.
                mlist.removeAll(mlist);
                mlist.addAll(tmp);
                mAdapter.notifyDataSetChanged();

                // A success reply with no subjects shows the server's message instead of an empty
                // list.
                if (mlist.isEmpty()) {
                    error_msg.setType("S");
                    showerror(res.getString("message"));
                }

            } else {
                error_msg.setType("S");
                showerror(res.getString("message"));
            }
            // Stored once parsed, including replies whose type is not success.
            SharedPreferencesHelper.setSharedPreferences(getActivity(), SharedValue.TeacherClassList + bundle.getString("class_id"), response);
        } catch (JSONException e) {
            e.printStackTrace();
            error_msg.setType("S");
            showerror(e.getMessage());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels a request still in flight when the fragment stops.
        if (callreq != null) {
            callreq.cancel();
        }
    }
}
