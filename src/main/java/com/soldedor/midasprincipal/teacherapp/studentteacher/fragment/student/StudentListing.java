/*
 * Shows the students of one class and section and pages in updates from the server, but the rows
 * it displays always come from the local Sugar ORM table. On start the list is filled from stored
 * rows, and then a request for page "0" begins. Pulling down restarts at page "0", and pulling up
 * asks for the current page. Each useful response is saved, and then the list is reloaded from the
 * table, sorted by roll number. The server's nextpage becomes the page for the next request.
 * class_id and section_id are read from the fragment arguments on every request, save and query,
 * so those arguments must be set.
 */
package com.soldedor.midasprincipal.teacherapp.studentteacher.fragment.student;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.sugarrecord.StudentObject;
import com.soldedor.midasprincipal.teacherapp.studentteacher.fragment.StudentAdapter;
import com.soldedor.midasprincipal.util.Checker;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;
import com.soldedor.midasprincipal.util.SharedValue;
import com.soldedor.midasprincipal.util.customView.SnackBar;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.orm.SugarRecord;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class StudentListing extends BaseFragment {


    RecyclerView mListView;


    SwipyRefreshLayout reload;


    TextView error_msg;


    StudentAdapter mAdapter;


    Call<JsonObject> call;


    SetRequest callreq;


    /**
     * Shared with the adapter. After initialize it is only changed in place and then followed by a
     * notify call, so the adapter keeps seeing the same list.
     */
    ArrayList<StudentObject> mlist = null;

    /**
     * The page to request next. "0" means the first page and wipes stored rows on success; an
     * empty string stops further bottom loads.
     */
    String page = "0";


    @Override
    public void activityCreated() {


        initialize(rootView);
    }

    @Override
    public int myLayout() {
        return R.layout.fragment_studentlist;
    }

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    private void initialize(View rootView) {

        mlist = new ArrayList<>();


        mListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new StudentAdapter(mlist);
        mListView.setAdapter(mAdapter);

        // Stored rows appear before any reply. page is still "0" here, so no scroll happens.
        getOfflinefilter();


        reload.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    page = "0";
                    loadData();
                } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
                    onScrolledToBottom();
                }

            }
        });


        // Posted to the view's queue so the spinner and first request start once the layout is
        // attached. A page the pager dropped before then (a rebuild) has no activity and loads nothing.
        reload.post(new Runnable() {
            @Override
            public void run() {
                if (getActivityContext() != null)
                    loadData();
            }
        });


    }


    private void onScrolledToBottom() {
        // An empty page means there is nothing more to fetch, so the bottom spinner is just
        // stopped.
        if (!page.equals("")) {

            loadData();
        } else {
            reload.setRefreshing(false);
        }
    }


    private void loadData() {


        reload.setRefreshing(true);


        requestRetroFit();


    }

    private void showerror(String msg) {
        // Errors are shown only over an empty list, so a failed later page keeps the visible rows.
        if (mlist.isEmpty()) {
            error_msg.setText(msg);
            error_msg.setVisibility(View.VISIBLE);
        }

    }


    // removes the trailing "load" placeholder row, if present
    public void hideloading() {
        if (mlist.size() > 0) {
            // Example: 5 rows ending in the placeholder; index 4 is removed, the size becomes 4,
            // and notifyItemRemoved(4) names the old last position.
            if (mlist.get(mlist.size() - 1).getUid().equals("load")) {
                mlist.remove(mlist.size() - 1);
                mAdapter.notifyItemRemoved(mlist.size());
            }
        }


    }


    // appends a "load" placeholder row unless one is already last
    public void showloading() {

        // The placeholder is added only when the last row is not already one; an empty list always
        // gets one.
        if (mlist.size() > 0) {
            if (!mlist.get(mlist.size() - 1).getUid().equals("load")) {
                mlist.add(new StudentObject("load"));
                mAdapter.notifyItemInserted(mlist.size());
            }
        } else {
            mlist.add(new StudentObject("load"));
            mAdapter.notifyItemInserted(mlist.size());
        }


    }


    private void requestRetroFit() {
        String class_id;
        String section_id;


        // Read on each request, so a fragment created without arguments fails here.
        Bundle b = getArguments();
        class_id = b.getString("class_id");
        section_id = b.getString("section_id");


        callreq = new SetRequest()
                .get(getActivityContext())
                .set(AppController.getService1(getActivityContext()).getStudentList("", page,  class_id, section_id))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject response) {
                        // A reply that arrives after the fragment has lost its activity is dropped
                        // without touching any views.
                        if (getActivityContext() != null) {
                            reload.setRefreshing(false);
                            filldata(response.toString());
                        }
                    }

                    @Override
                    public void OnError(String msg, String type, int code) {
                        if (getActivityContext() != null) {


                            reload.setRefreshing(false);
                            error_msg.setVisibility(View.GONE);


                            // A code of 1 is shown as a no-connection snackbar and leaves
                            // error_msg hidden.
                            if (code == 1) {


                                SnackBar.View(getActivity(), rootView.findViewById(R.id.att_parent), getString(R.string.no_connection));
                            }

                            else {

                                if (mlist.isEmpty())
                                {
                                    // With no rows, a 500 shows a fixed hint instead of the server
                                    // message; any other code shows msg.
                                    if (code == 500) {
                                        error_msg.setText("Swipe to refresh.");

                                    } else {
                                        error_msg.setText(msg);
                                    }
                                    error_msg.setVisibility(View.VISIBLE);
                                }
                                else {
                                    error_msg.setVisibility(View.GONE);
                                }


                            }


                        }
                    }


                });


    }


    private void filldata(String msg) {
        error_msg.setVisibility(View.GONE);
        String orgid = SharedPreferencesHelper.getSharedPreferences(getActivity(), SharedValue.TeacherOrgId, " ");
        String class_id;
        String section_id;


        Bundle b = getArguments();
        class_id = b.getString("class_id");
        section_id = b.getString("section_id");

        // OnSuccess stops the spinner before calling this, so that path takes the else branch and
        // removes any trailing placeholder.
        if (reload.isRefreshing()) {
            reload.setRefreshing(false);

        } else {
            hideloading();
        }
        try {
            ArrayList<StudentObject> list = new ArrayList<>();
            JSONObject jsonObject = new JSONObject(msg);
            String type = jsonObject.getString("type");


            if (type.toLowerCase().equals("success")) {
                jsonObject = jsonObject.getJSONObject("response");


                // If the server's nextpage equals the page just requested, nothing is parsed,
                // saved or advanced. Example: page "2" with nextpage "2" leaves everything as it
                // was.
                if (!page.equals(jsonObject.getString("nextpage"))) {
                    JSONArray jarray = jsonObject.getJSONArray("studentlist");
                    for (int i = 0; i < jarray.length(); i++) {

                        JSONObject jsonobj = jarray.getJSONObject(i);

                        StudentObject mObj = new StudentObject(jsonobj.getString("studentname"), jsonobj.getString("image"), jsonobj.getString("rollno"));
                        mObj.setStudent_id(jsonobj.getString("studentid"));


                        mObj.setOrgid(orgid);
                        mObj.setClass_id(class_id);
                        mObj.setSection_id(section_id);

                        int rollno = 0;
                        try {
                            // A roll number that is not numeric is stored as 0, which sorts first.
                            // Example: "12" becomes 12, "A-3" becomes 0.
                            rollno = Integer.parseInt(Checker.NAChecker(jsonobj.getString("rollno")));
                        } catch (NumberFormatException e) {
                        }
                        mObj.setRollno(rollno);

                        list.add(mObj);
                    }

                    // Only the first page clears this org, class and section's stored rows, so a
                    // pull-down replaces the set while later pages add to it.
                    if (page.equals("0")) {
                        deleteprevious();
                    }

                    for (StudentObject obj : list) {
                        obj.save();
                    }


                    // The reload runs before page is advanced, so its scroll check sees the page
                    // just fetched. After page "0" the list stays at the top; after later pages it
                    // scrolls to the last row.
                    getOfflinefilter();
                    page = jsonObject.getString("nextpage");

                    if (mlist.isEmpty()) {
                        // jsonObject now points at "response", so the top-level message is read by
                        // parsing msg again.
                        jsonObject = new JSONObject(msg);
                        showerror(jsonObject.getString("message"));
                    }
                }


            } else {
                showerror(jsonObject.getString("message"));
            }


        } catch (JSONException e) {
            // A malformed reply is only logged; the placeholder has already been removed and the
            // list keeps its rows.
            e.printStackTrace();
        }


    }


    @Override
    public void onStop() {
        super.onStop();

        // callreq is null until the first request, and it is replaced by each new one, so only the
        // latest request is cancelled.
        if (callreq != null) {
            callreq.cancel();
        }

    }

    private void getOfflinefilter() {


        // When no org id is stored, the default " " is used in the query.
        String orgid = SharedPreferencesHelper.getSharedPreferences(getActivity(), SharedValue.TeacherOrgId, " ");
        String class_id;
        String section_id;


        Bundle b = getArguments();
        class_id = b.getString("class_id");
        section_id = b.getString("section_id");


        // Clearing first makes the list mirror the table exactly, with no leftover or duplicate
        // rows.
        mlist.clear();


        mlist.addAll(SugarRecord.find(StudentObject.class, "orgid = ? and classid = ? and sectionid = ?", new String[]{orgid, class_id, section_id}, null, "rollno ASC", null));
        mAdapter.notifyDataSetChanged();

        if (!page.equals("0")) {

            if (!mlist.isEmpty()) {
                mListView.scrollToPosition(mlist.size() - 1);

            }

        }


    }


    private void deleteprevious() {
        String orgid = SharedPreferencesHelper.getSharedPreferences(getActivity(), SharedValue.TeacherOrgId, " ");
        String class_id;
        String section_id;


        Bundle b = getArguments();
        class_id = b.getString("class_id");
        section_id = b.getString("section_id");
        // Uses the same three-column filter as the read query, so exactly the rows this screen
        // shows are removed.
        SugarRecord.deleteAll(StudentObject.class, "orgid = ? and classid=? and sectionid=?", orgid, class_id, section_id);
    }


}
