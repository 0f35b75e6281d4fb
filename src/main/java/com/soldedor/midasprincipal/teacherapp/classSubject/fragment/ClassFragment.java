/*
 * Lists the teacher's classes, with consecutive rows of the same class merged into one entry. On
 * creation it shows the cached response saved by the last successful parse straight away, then
 * queues a fresh request. A pull from the top edge repeats the request. Success passes the raw
 * JSON to filldata, which parses it, replaces the list contents in place, notifies the adapter and
 * caches the JSON. Errors show the error view only while the list is empty, and onStop cancels a
 * request still in flight. The bound views must be in place before activityCreated runs, since it
 * uses them at once.
 */
package com.soldedor.midasprincipal.teacherapp.classSubject.fragment;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.teacherapp.CommonObject;
import com.soldedor.midasprincipal.util.Checker;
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

public class ClassFragment extends BaseFragment {
    @BindView(R.id.attListView)
    RecyclerView mListView;

    ClassAdapter mAdapter;

    /**
     * Shared by reference with mAdapter; every edit here is followed by an adapter notification.
     */
    ArrayList<CommonObject> mlist = null;

    @BindView(R.id.error_msg)
    ErrorView error_msg;
    @BindView(R.id.reload)
    SwipyRefreshLayout reload;

    SetRequest callreq;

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
                // Only a pull from the top reloads; a pull from the bottom just stops the
                // indicator.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    loadData();
                } else {
                    reload.setRefreshing(false);
                }
            }
        });

        // Empty means nothing has been cached yet; otherwise the saved rows appear before the
        // network answers.
        String data = SharedPreferencesHelper.getSharedPreferences(getActivity(), SharedValue.TeacherClassList, "");
        if (!data.equals("")) {
            filldata(data);
        }
        // post runs the first load from the view's message queue, after activityCreated has
        // returned.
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

    private void showerror(String msg) {
        // When rows are already shown, they stay and the error is not displayed.
        if (mlist.isEmpty()) {
            error_msg.setError(msg);
            error_msg.setVisibility(View.VISIBLE);
        }
    }


    public void hideloading() {
        if (mlist.size() > 0) {
            if (mlist.get(mlist.size() - 1).getId().equals("load")) {
                mlist.remove(mlist.size() - 1);
                // After the removal, size equals the old index of the placeholder. For example, 5
                // rows with the placeholder at 4 leave size 4, so index 4 is reported.
                mAdapter.notifyItemRemoved(mlist.size());
            }
        }
    }

    public void showloading() {
        if (mlist.size() > 0) {
            // Adds a placeholder only when the last row is not one already, so repeated calls
            // leave a single spinner.
            if (!mlist.get(mlist.size() - 1).getId().equals("load")) {
                mlist.add(new CommonObject("load"));
                mAdapter.notifyItemInserted(mlist.size() - 1);
            }
        } else {
            mlist.add(new CommonObject("load"));
            mAdapter.notifyItemInserted(mlist.size() - 1);
        }
    }

    Call<JsonObject> call;

    private void requestRetroFit() {
        callreq = new SetRequest().get(getActivityContext())
                .set(AppController.getService1(getActivityContext()).getClassListForTeacher())
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject res) {
                        // A null activity means the fragment is detached, so the UI is left
                        // untouched.
                        if (getActivityContext() != null) {
                            reload.setRefreshing(false);
                            filldata(res.toString());

                        }
                    }

                    @Override
                    public void OnError(String msg, String rescode, int errorCode) {
                        if (getActivityContext() != null) {
                            reload.setRefreshing(false);
                            // For errorCode 1, a no-connection snackbar is shown before the error
                            // text; any other code shows only the error text, and only when the
                            // list is empty.
                            if (errorCode == 1) {
                                try {
                                    // Any exception from the snackbar or from showerror is caught
                                    // and ignored here.
                                    SnackBar.View(getActivity(), rootView.findViewById(R.id.att_parent), getString(R.string.no_connection));
                                    showerror(msg);
                                } catch (Exception e) {

                                }
                            } else {
                                if (mlist.isEmpty()) {
                                    showerror(msg);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void onStop() {
        super.onStop();
        // A cancelled request is issued again only through loadData.
        if (callreq != null)
            callreq.cancel();
    }

    private void filldata(String msg) {
        // Also used for the cached response on start, so the error view is hidden before any rows
        // appear.
        reload.setRefreshing(false);
        error_msg.setVisibility(View.GONE);
        try {
            ArrayList<CommonObject> list = new ArrayList<>();
            JSONObject obj = new JSONObject(msg);
            // The type field is compared case-insensitively.
            if (obj.getString("type").toLowerCase().equals("success")) {
                JSONArray arr = obj.getJSONArray("response");
                // consecutive rows of the same class are merged into one entry with joined section names
                if (arr.length() > 1) {
                    // Example with rows (classid 1, section A), (1, B), (2, C). At i=1 the ids
                    // match, so section becomes "A, B". At i=2 they differ, so an entry for class
                    // 1 is added with section "A, B" and the sectionid of the row at index 1.
                    // After the loop, class 2 is added with section "C". A merged entry keeps the
                    // sectionid of its group's last row, and only adjacent rows merge.
                    String section = arr.getJSONObject(0).getString("section");
                    String className = arr.getJSONObject(0).getString("classname");
                    String classid = "";
                    String sectionid = "";
                    for (int i = 1; i < arr.length(); i++) {
                        JSONObject jsonObject = arr.getJSONObject(i);
                        sectionid = arr.getJSONObject(i - 1).getString("sectionid");
                        classid = arr.getJSONObject(i - 1).getString("classid");
                        if (arr.getJSONObject(i).getString("classid").equals(arr.getJSONObject(i - 1).getString("classid"))) {
                            section += ", " + arr.getJSONObject(i).getString("section");
                        } else {
                            list.add(new CommonObject(classid, className, sectionid, Checker.NullChecker(section)));
                            section = arr.getJSONObject(i).getString("section");
                            className = arr.getJSONObject(i).getString("classname");
                        }
                    }
                    classid = arr.getJSONObject(arr.length() - 1).getString("classid");
                    sectionid = arr.getJSONObject(arr.length() - 1).getString("sectionid");
                    list.add(new CommonObject(classid, className, sectionid, Checker.NullChecker(section)));
                } else {
                    // Covers both one row and zero rows; for an empty array, getJSONObject(0)
                    // throws, and the catch below shows the server error.
                    JSONObject jsonObject = arr.getJSONObject(0);
                    list.add(new CommonObject(jsonObject.getString("classid"), jsonObject.getString("classname"),
                            jsonObject.getString("sectionid"),
                            Checker.NullChecker(jsonObject.getString("section"))));

                }

                // Emptied in place rather than replaced, so the adapter still holds the same list.
                mlist.removeAll(mlist);
                mlist.addAll(list);
                mAdapter.notifyDataSetChanged();
                // Saved once parsed; what is stored here is what activityCreated shows on the next
                // start.
                SharedPreferencesHelper.setSharedPreferences(getActivity(), SharedValue.TeacherClassList, msg);


            } else {
                showerror(obj.getString("message"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // Shown only when the list is empty, so a bad response leaves any rows already
            // displayed.
            showerror(getString(R.string.server_error));
        }

    }
}
