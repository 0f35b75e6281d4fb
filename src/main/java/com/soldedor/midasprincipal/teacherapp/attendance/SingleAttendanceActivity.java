/*
 * Shows one date's attendance for a class and section, loads it page by page from the server, and
 * lets the teacher save it. activityCreated reads the intent extras and posts the first loadData;
 * pulling down from the top resets page to "0" and reloads, and pulling up asks for the next page
 * until page is empty. filldata parses each reply, rebuilds mlist from the adapter's modified rows
 * plus the new page, and shows the save button. save_btn turns mlist into a request body with
 * getArrayJson and sends it through updateAttendance. callreq holds the list request in flight,
 * which is cancelled before each new load and in onStop.
 */
package com.soldedor.midasprincipal.teacherapp.attendance;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.cocosw.bottomsheet.BottomSheet;
import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.teacherapp.CommonObject;
import com.soldedor.midasprincipal.teacherapp.attendance.studentlisting.AttendanceStudentAdapter;
import com.soldedor.midasprincipal.util.L;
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

public class SingleAttendanceActivity extends BaseActivity {

    // Views are bound by SingleAttendanceActivity$$ViewBinder
    RecyclerView mListView;
    ErrorView error_msg;
    SwipyRefreshLayout reload;
    FloatingActionButton save_btn;

    /**
     * The adapter is built on this same list instance, so it is cleared and refilled in place
     * rather than replaced, and each change is followed by a notify call.
     */
    public ArrayList<CommonObject> mlist = null;
    ArrayList<CommonObject> pageItems;
    AttendanceStudentAdapter mAdapter;
    SetRequest callreq;
    /**
     * "0" asks for the first page; after each reply it takes the server's "nextpage", and an empty
     * string stops further bottom loads.
     */
    String page = "0";
    /**
     * subjectid is set to null in activityCreated, and order stays null until a choice in the sort
     * sheet; both are sent as they are.
     */
    String datead, classid, sectionid, subjectid, order;

    @Override
    public int myLayout() {
        return R.layout.activity_single_attendance;
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public void activityCreated() {
        pageTitle(getIntent().getStringExtra("title"), null, true);
        datead = getIntent().getStringExtra("date");
        sectionid = getIntent().getStringExtra("section_id");
        subjectid = null;
        classid = getIntent().getStringExtra("classid");
        mlist = new ArrayList<>();
        mListView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        mAdapter = new AttendanceStudentAdapter(mlist);
        mListView.setAdapter(mAdapter);
        // Hidden until a reply leaves mlist non-empty.
        save_btn.setVisibility(View.GONE);
        // Posting runs the first load after the layout is attached, so the refresh spinner set
        // here is shown.
        reload.post(new Runnable() {
            @Override
            public void run() {
                reload.setRefreshing(true);
                loadData();
            }
        });

        reload.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // TOP is a pull-down that restarts from page "0"; the other direction is a pull-up
                // that asks for the next page.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    page = "0";
                    reload.setRefreshing(true);
                    loadData();
                } else {
                    onScrolledToBottom();
                }
            }
        });

    }

    /**
     * Called by the binder's click listener.
     */
    public void save_btn() {
        updateAttendance(getArrayJson());
    }

    private void updateAttendance(JSONObject jsonObject) {
        L.d(jsonObject.toString());
        // A success reply goes to checkStatus; on error, code 500 shows a fixed "not saved" toast
        // and any other code shows the server's status text.
        new SetRequest().get(getActivityContext()).pdialog("Saving", false).set(AppController.getService1(getActivityContext()).saveAttendance(jsonObject.toString())).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject mcObject) {
                if (getActivityContext() != null) {
                    checkStatus(mcObject.toString());
                }
            }

            @Override
            public void OnError(String statusText, String statusCode, int errorCode) {
                if (getActivityContext() != null) {
                    if (errorCode == 500) {
                        Toast.makeText(getActivityContext(), "Attendance not saved.", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivityContext(), statusText, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    private void checkStatus(String message) {
        try {
            JSONObject mainobj = new JSONObject(message);
            // "type" is compared without case, so "SUCCESS" also gets the success snackbar; a
            // missing key throws, and the catch only prints it, so no snackbar appears.
            if (mainobj.getString("type").toLowerCase().equals("success")) {
                SnackBar.ViewSuccess(getActivityContext(), findViewById(R.id.att_parent), mainobj.getString("message"));
            } else {
                SnackBar.View(getActivityContext(), findViewById(R.id.att_parent), mainobj.getString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    private void onScrolledToBottom() {
        // An empty page means the last reply had no next page, so the spinner started by the pull
        // is just stopped.
        if (!page.equals("")) {
            loadData();
        } else {
            reload.setRefreshing(false);
        }
    }

    private void loadData() {
        // Cancelling the earlier request keeps a late reply from an older page or sort order from
        // being applied.
        if (callreq != null) {
            callreq.cancel();
        }
        reload.setRefreshing(true);
        callreq = new SetRequest().get(getActivityContext()).set(AppController.getService1(getActivityContext()).getAttendanceStudentList(datead, classid, sectionid, subjectid, page, order)).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject result) {
                if (getActivityContext() != null) {
                    reload.setRefreshing(false);
                    filldata(result.toString());
                }
            }

            @Override
            public void OnError(String statusText, String statusCode, int errorCode) {
                if (getActivityContext() != null) {
                    reload.setRefreshing(false);
                    // Error code 1 (offline) only shows a snackbar; other errors may show the full
                    // error view.
                    if (errorCode == 1) {
                        SnackBar.View(getActivityContext(), findViewById(R.id.att_parent), statusText);
                    } else {
                        showError(statusText);
                    }
                }
            }
        });
    }

    private void showError(String message) {
        // With rows already on screen, the error is not shown, so the list stays visible.
        if (mlist.isEmpty()) {
            error_msg.setError(message);
            error_msg.setVisibility(View.VISIBLE);
        }
    }

    public void hideloading() {
        if (mlist.size() > 0) {
            // The "load" row is a placeholder kept only at the end of the list.
            if (mlist.get(mlist.size() - 1).getId().equals("load")) {
                mlist.remove(mlist.size() - 1);
                // After the removal, size equals the removed index: for example, size 5 removes
                // index 4, and notifyItemRemoved(4) is called.
                mAdapter.notifyItemRemoved(mlist.size());
            }
        }
    }

    public void showloading() {
        if (mlist.size() > 0) {
            // Adds at most one placeholder, so repeat calls don't stack "load" rows.
            if (!mlist.get(mlist.size() - 1).getId().equals("load")) {
                mlist.add(new CommonObject("load"));
                mAdapter.notifyItemInserted(mlist.size() - 1);
            }
        } else {
            mlist.add(new CommonObject("load"));
            mAdapter.notifyItemInserted(mlist.size() - 1);
        }
    }

    private void filldata(String message) {
        error_msg.setVisibility(View.GONE);
        try {
            pageItems = new ArrayList<>();
            JSONObject mainobj = new JSONObject(message);
            if (mainobj.getString("type").toLowerCase().equals("success")) {
                JSONObject resobj = mainobj.getJSONObject("response");
                // When the reply's nextpage equals the page just requested (for example "2" and
                // "2"), mlist is left unchanged and only the empty check below runs.
                if (!page.equals(resobj.getString("nextpage"))) {
                    JSONArray jsonArray = resobj.getJSONArray("studentlist");
                    JSONObject object;
                    for (int i = 0; i < jsonArray.length(); i++) {
                        object = jsonArray.getJSONObject(i);
                        // A missing key in any student throws JSONException, and the whole page is
                        // dropped before mlist is touched.
                        CommonObject commonObject = new CommonObject(object.getString("studentname"), object.getString("image"), object.getString("rollno"), object.getString("studentid"), object.getString("masterid"), object.getString("attendance"), object.getString("detailid"));
                        pageItems.add(commonObject);
                    }
                    // keep the attendance already changed in the adapter, unless this is the first page
                    ArrayList<CommonObject> arrayList = new ArrayList<>();
                    // Copied first so clearing mlist cannot affect the rows being restored,
                    // whatever list getModifyList returns.
                    arrayList.addAll(mAdapter.getModifyList());
                    mlist.removeAll(mlist);
                    mlist.addAll(arrayList);
                    // On a first-page load the restored rows are discarded too, so a reload or a
                    // new sort starts from the server's list alone.
                    if (page.equals("0")) {
                        mlist.removeAll(mlist);
                    }
                    // Advanced before appending. For example, request "0" returns nextpage "1", so
                    // the next pull-up asks for "1"; if that reply has nextpage "", later pull-ups
                    // stop.
                    page = resobj.getString("nextpage");
                    mlist.addAll(pageItems);
                    mAdapter.notifyDataSetChanged();
                }
                if (mlist.isEmpty()) {
                    showError(mainobj.getString("message"));
                } else {
                    save_btn.setVisibility(View.VISIBLE);
                }
            } else {
                showError(mainobj.getString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public JSONObject getArrayJson() {
        JSONArray array = null;
        JSONObject object1 = new JSONObject();
        try {
            array = new JSONArray();
            // One entry per mlist row, with the attendance value upper-cased as Status.
            for (int i = 0; i < mlist.size(); i++) {
                JSONObject object = new JSONObject();
                object.put("Status", mlist.get(i).getAttendance().toUpperCase());
                object.put("Studentid", mlist.get(i).getStudentid());
                object.put("Detailid", mlist.get(i).getDetailid());
                object.put("Masterid", mlist.get(i).getMasterid());
                array.put(i, object);
            }
            object1.put("Classid", classid);
            object1.put("Subjectid", subjectid);
            object1.put("Sectionid", sectionid);
            object1.put("Attendancedate", datead);
            object1.put("Studentlist", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object1;
    }


    @Override
    public void onStop() {
        super.onStop();
        // Cancels the pending list request when the screen stops, so its reply isn't handled after
        // that.
        if (callreq != null) {
            callreq.cancel();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_filter:
                // Choosing a sort stores it in order, resets page to "0" and reloads; the stored
                // order is also used by later page loads and pull-down refreshes.
                new BottomSheet.Builder(getActivityContext()).title("Sort in").sheet(R.menu.menu_sort).listener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case R.id.menu_alphabetical:
                                order = "alphabetical";
                                page = "0";
                                loadData();
                                break;
                            case R.id.menu_roll:
                                order = "rollno";
                                page = "0";
                                loadData();
                                break;
                        }
                    }
                }).show();
                break;
        }
        // The super result is returned even when the filter item was handled here.
        return super.onOptionsItemSelected(item);
    }
}
