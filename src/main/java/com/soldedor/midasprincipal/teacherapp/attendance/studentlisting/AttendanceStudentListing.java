/*
 * Shows the students of the teacher's stored class and section for the date in the fragment
 * arguments, lets each one be marked, and posts the marks to the server. Opening the page or
 * pulling down loads from page "0"; pulling up requests the next page token that the server
 * returned. Parsed rows go into mlist, which is the same list the adapter displays, so each change
 * here needs an adapter notify. The save button stays hidden until a load leaves the list
 * non-empty; it then serializes mlist into one JSON request.
 */
package com.soldedor.midasprincipal.teacherapp.attendance.studentlisting;

import android.app.Activity;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.teacherapp.CommonObject;
import com.soldedor.midasprincipal.util.L;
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

public class AttendanceStudentListing extends BaseFragment {
    /**
     * Shared with the adapter as its item list, so the marks set by row taps are stored here.
     */
    public ArrayList<CommonObject> mlist = null;
    @BindView(R.id.attListView)
    RecyclerView mListView;
    @BindView(R.id.error_msg)
    ErrorView error_msg;
    @BindView(R.id.reload)
    SwipyRefreshLayout reload;
    @BindView(R.id.save_btn)
    FloatingActionButton save_btn;
    SetRequest callreq;
    ArrayList<CommonObject> pageItems;
    /**
     * Page token sent with each list request; "0" marks a fresh load and an empty string stops
     * further paging.
     */
    String page = "0";
    AttendanceStudentAdapter mAdapter;

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public int myLayout() {
        return R.layout.fragment_recycler_view;
    }

    @Override
    public void activityCreated() {
        mlist = new ArrayList<>();


        mListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new AttendanceStudentAdapter(mlist);

        mListView.setAdapter(mAdapter);
        save_btn.setVisibility(View.GONE);

        // Runs the first load after the view's pending work instead of inside activityCreated.
        reload.post(new Runnable() {
            @Override
            public void run() {
                // the pager may have dropped this page (new dates) before the post runs
                if (!isAdded()) return;
                reload.setRefreshing(true);
                loadData();
            }
        });

        reload.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    // A top pull restarts from the first page, which makes filldata discard the
                    // current rows.
                    page = "0";
                    reload.setRefreshing(true);
                    loadData();
                } else {
                    onScrolledToBottom();
                }
            }
        });
    }

    @OnClick(R.id.save_btn)
    public void save_btn() {

        updateAttendance(getArrayJson());
    }

    private void updateAttendance(JSONObject array) {

        L.d(array.toString());

        new SetRequest().get(getActivityContext()).pdialog("Saving", false).set(AppController.getService1(getActivityContext()).saveAttendance(array.toString())).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject object) {
                // A null activity means the fragment has left its host, so the response is dropped
                // instead of touching views.
                if (getActivityContext() != null)
                    checkStatus(object.toString());
            }

            @Override
            public void OnError(String msg, String type, int errorCode) {
                if (getActivityContext() != null) {
                    // A 500 shows a fixed message; any other error shows the message from the
                    // request layer.
                    if (errorCode == 500) {
                        Toast.makeText(getActivity(), "Attendance not saved.", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }


    private void checkStatus(String object) {
        try {
            JSONObject root = new JSONObject(object);
            // The type check ignores case, so "SUCCESS" and "success" both give the success
            // snackbar.
            if (root.getString("type").toLowerCase().equals("success")) {
                SnackBar.ViewSuccess(getActivity(), rootView.findViewById(R.id.att_parent), root.getString("message"));
            } else {
                SnackBar.View(getActivity(), rootView.findViewById(R.id.att_parent), root.getString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void onScrolledToBottom() {
        // An empty token stops paging and only clears the spinner.
        if (!page.equals("")) {
            loadData();
        } else {
            reload.setRefreshing(false);
        }
    }


    private void loadData() {
        String datead = getArguments().getString("datead");

        // Class and section come from shared preferences with "" as default, and the subject is
        // sent as a single space.
        String ClassId = SharedPreferencesHelper.getSharedPreferences(getActivity(), SharedValue.TeacherClassId, "");
        String SectionId = SharedPreferencesHelper.getSharedPreferences(getActivity(), SharedValue.TeacherSectionID, "");
        callreq = new SetRequest().get(getActivityContext()).set(AppController.getService1(getActivityContext()).getAttendanceStudentList(datead, ClassId, SectionId, " ", page)).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject object) {
                if (getActivityContext() != null) {
                    reload.setRefreshing(false);
                    filldata(object.toString());
                }
            }

            @Override
            public void OnError(String msg, String type, int errorCode) {
                if (getActivityContext() != null) {
                    reload.setRefreshing(false);
                    // Error code 1 (offline) shows a snackbar and keeps the list; other errors go to
                    // showError.
                    if (errorCode == 1)
                        SnackBar.View(getActivity(), rootView.findViewById(R.id.att_parent), msg);
                    else
                        showError(msg);

                }
            }
        });
    }

    private void showError(String msg) {
        // The error view replaces the list only when it is empty; when rows are present the
        // message is dropped so loaded data stays visible.
        if (mlist.isEmpty()) {
            error_msg.setError(msg);
            error_msg.setVisibility(View.VISIBLE);
        }
    }

    public void hideloading() {
        if (mlist.size() > 0) {
            // Only the last item is checked for the "load" marker, so showloading and hideloading
            // add or remove at most one such row.
            if (mlist.get(mlist.size() - 1).getId().equals("load")) {
                mlist.remove(mlist.size() - 1);
                // After the removal, size() equals the old last index: a list of 5 drops index 4
                // and notifies index 4.
                mAdapter.notifyItemRemoved(mlist.size());
            }
        }
    }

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


    private void filldata(String object) {
        error_msg.setVisibility(View.GONE);

        try {
            pageItems = new ArrayList<>();
            JSONObject root = new JSONObject(object);
            if (root.getString("type").toLowerCase().equals("success")) {
                CommonObject uf;

                JSONObject r1 = root.getJSONObject("response");
                // When nextpage equals the current token, no rows are parsed and the list stays as
                // it is.
                if (!page.equals(r1.getString("nextpage"))) {
                    JSONArray r = r1.getJSONArray("studentlist");
                    for (int a = 0; a < r.length(); a++) {
                        JSONObject ra = r.getJSONObject(a);
                        uf = new CommonObject(ra.getString("studentname"), ra.getString("image"),
                                ra.getString("rollno"), ra.getString("studentid"),
                                ra.getString("masterid"), ra.getString("attendance"),
                                ra.getString("detailid"));

                        pageItems.add(uf);
                    }

                    ArrayList<CommonObject> templist = new ArrayList<>();

                    // Rebuilds mlist from the adapter's getModifyList before the new page is
                    // appended.
                    templist.addAll(mAdapter.getModifyList());
                    mlist.removeAll(mlist);
                    mlist.addAll(templist);

                    // On the first page the old rows are dropped so a refresh replaces the list
                    // instead of appending to it. Example: with page "0" and a response nextpage
                    // of "1", mlist ends with only this page's students, and the next bottom pull
                    // sends "1".
                    if (page.equals("0")) {
                        mlist.removeAll(mlist);
                    }

                    page = r1.getString("nextpage");
                    mlist.addAll(pageItems);

                    mAdapter.notifyDataSetChanged();
                }

                // The save button is shown once any rows exist; only activityCreated hides it.
                if (mlist.isEmpty()) {
                    showError(root.getString("message"));
                } else {
                    save_btn.setVisibility(View.VISIBLE);
                }

            } else {
                showError(root.getString("message"));
            }

        } catch (
                JSONException e
                )

        {
            e.printStackTrace();
        }
    }

    public JSONObject getArrayJson() {
        final JSONObject jobj = new JSONObject();
        try {
            JSONArray array = new JSONArray();
            JSONObject obj;
            for (int i = 0; i < mlist.size(); i++) {
                obj = new JSONObject();
                // Marks are uppercased, so "y" is sent as "Y".
                obj.put("Status", mlist.get(i).getAttendance().toUpperCase());
                obj.put("Studentid", mlist.get(i).getStudentid());
                obj.put("Detailid", mlist.get(i).getDetailid());
                obj.put("Masterid", mlist.get(i).getMasterid());
                array.put(i, obj);
            }

            String datead = getArguments().getString("datead");
            String ClassId = SharedPreferencesHelper.getSharedPreferences(getActivity(), SharedValue.TeacherClassId, "");
            String SectionId = SharedPreferencesHelper.getSharedPreferences(getActivity(), SharedValue.TeacherSectionID, "");

            jobj.put("Classid", ClassId);
            // Same subject value and preference defaults as loadData, so the save targets the same
            // class and section as the listing.
            jobj.put("Subjectid", " ");
            jobj.put("Sectionid", SectionId);
            jobj.put("Attendancedate", datead);
            jobj.put("Studentlist", array);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jobj;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only the list request is kept in callreq; the save request is not held, so it keeps
        // running after onStop.
        if (callreq != null) {
            callreq.cancel();
        }
    }
}
