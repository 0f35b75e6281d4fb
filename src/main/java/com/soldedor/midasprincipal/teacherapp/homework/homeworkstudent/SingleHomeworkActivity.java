/*
 * Shows a paged list of students' homework status for the class, section, subject and date passed
 * in the intent, and submits the edited statuses back to the server. activityCreated puts an
 * adapter over mlist, reads the extras and wires swipe refresh, then starts loadData, which calls
 * requestRetroFit; a successful response goes to filldata, which merges rows the adapter already
 * holds with the new page. The page string is shared by every load path: "0" restarts from the
 * first page, any other value is the server's next-page token, and an empty value stops bottom
 * loads. The save button posts the whole of mlist, built by getArrayJson, and checkStatus reports
 * the result.
 */
package com.soldedor.midasprincipal.teacherapp.homework.homeworkstudent;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cocosw.bottomsheet.BottomSheet;
import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.teacherapp.CommonObject;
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

public class SingleHomeworkActivity extends BaseActivity {


    RecyclerView mListView;

    TextView error_msg;

    /**
     * Holds only the rows parsed from the latest response; filldata recreates it on each call.
     */
    ArrayList<CommonObject> pageItems;
    /**
     * Holds the adapter's list from before a follow-up page arrives, so those rows stay ahead of
     * the new ones.
     */
    ArrayList<CommonObject> previous = new ArrayList<>();
    ArrayList<CommonObject> mlist = null;
    /**
     * Sent as the page parameter; filldata replaces it with the response's nextpage value.
     */
    String page = "0";

    FloatingActionButton save_btn;

    HomeworkStudentAdapter mAdapter;
    SetRequest callreq;
    Call<JsonObject> call, save_call;
    SwipyRefreshLayout reload;

    String datead,classid,sectionid,subjectid;
    String order;
    /**
     * Static, so the value is shared by every instance; filldata sets it from the "allowhw" intent
     * extra.
     */
    public static boolean allow;


    @Override
    public Activity getActivityContext() {
        return SingleHomeworkActivity.this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_home_work_student;
    }

    @Override
    public void activityCreated() {
        pageTitle("Student Homework", null, true);

        mlist = new ArrayList<>();
        mListView.setLayoutManager(new LinearLayoutManager(SingleHomeworkActivity.this));
        mAdapter = new HomeworkStudentAdapter(SingleHomeworkActivity.this, mlist);
        mListView.setAdapter(mAdapter);

        // The button stays hidden until a load returns rows and the "allowhw" extra is true.
        save_btn.setVisibility(View.GONE);

        datead = getIntent().getStringExtra("hwdate");
        classid = getIntent().getStringExtra("classid");
        sectionid = getIntent().getStringExtra("section_id");
        subjectid = getIntent().getStringExtra("subjectid");


        reload.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // A pull from the top resets to page "0" and reloads. A pull from the bottom
                // continues with the current token.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    page = "0";
                    loadData();
                } else
                    onScrolledToBottom();
            }
        });

        // Posting queues the first load on the UI thread, so it runs after activityCreated
        // returns.
        reload.post(new Runnable() {
            @Override
            public void run() {
                loadData();
            }
        });


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                break;

            case R.id.action_filter:
                openFilter();
                break;

        }
        // Both handled items still fall through to the superclass handler.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends the string form of getArrayJson with a blocking "Saving..." dialog. This call is not
     * stored in callreq, so onStop does not cancel it. Error code 1 shows the no-connection text,
     * and every other code shows "Homework not saved.".
     */
    public void save_btn() {
         new SetRequest().get(getActivityContext()).pdialog("Saving...", false)
                .set(AppController.getService1(getActivityContext()).saveHomeworkSubmit(getArrayJson().toString()))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject object) {
                        if (getActivityContext() != null) {
                            checkStatus(object.toString());
                        }
                    }

                    @Override
                    public void OnError(String errormsg, String errordetail, int errorcode) {
                        if (getActivityContext() != null) {
                            if (errorcode == 1)
                                SnackBar.View(SingleHomeworkActivity.this, findViewById(R.id.hwparent), getString(R.string.no_connection));
                            else if (errorcode == 500)
                                SnackBar.View(SingleHomeworkActivity.this, findViewById(R.id.hwparent), "Homework not saved.");
                            else
                                SnackBar.View(SingleHomeworkActivity.this, findViewById(R.id.hwparent), "Homework not saved.");
                        }
                    }
                });
    }

    /**
     * A "type" of "success", in any letter case, shows the message as a toast; any other type
     * shows it in a snackbar. A missing key is only logged.
     */
    private void checkStatus(String s) {
        try {
            JSONObject jobj = new JSONObject(s);
            String type = jobj.getString("type");
            if (type.toLowerCase().equals("success"))
            {
                Toast.makeText(SingleHomeworkActivity.this, jobj.getString("message"), Toast.LENGTH_SHORT).show();
            }
            else
            {
                SnackBar.View(SingleHomeworkActivity.this, findViewById(R.id.hwparent), jobj.getString("message"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty token means the server reported no further page, so only the spinner is stopped.
     */
    private void onScrolledToBottom() {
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
        error_msg.setText(msg);
        error_msg.setVisibility(View.VISIBLE);
    }

    /**
     * Removes the trailing "load" placeholder, if there is one. The notified index is the new
     * size, which equals the removed row's old index: for example, with 5 rows and the placeholder
     * at index 4, the remove leaves 4 rows and notifyItemRemoved(4) is sent.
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
     * Adds at most one "load" placeholder, and only when the list does not already end with one.
     */
    public void showloading() {
        if (mlist.size() > 0) {
            if (!mlist.get(mlist.size() - 1).getId().equals("load")) {
                mlist.add(new CommonObject("load"));
                mAdapter.notifyItemInserted(mlist.size());
            }
        } else {
            mlist.add(new CommonObject("load"));
            mAdapter.notifyItemInserted(mlist.size());
        }
    }

    /**
     * Uses the current page and order; order stays null until a sort is picked. The call is kept
     * in callreq so onStop can cancel it.
     */
    private void requestRetroFit() {
        reload.setRefreshing(true);
        callreq = new SetRequest().get(getActivityContext())
                .set(AppController.getService1(getActivityContext()).getHomeworkStudentList(page, classid, sectionid, datead, subjectid, order))
                .start(new com.soldedor.midasprincipal.util.retrofitv1.OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject object) {
                        if (getActivityContext() != null) {
                            reload.setRefreshing(false);
                            filldata(object.toString());
                        }
                    }

                    @Override
                    public void OnError(String errormsg, String errordetail, int errorcode) {
                        if (getActivityContext() != null) {
                            reload.setRefreshing(false);
                            hideloading();
                            error_msg.setVisibility(View.GONE);
                            // The error text is shown only when no rows are on screen. Otherwise
                            // the existing rows stay and the message is hidden.
                            if (mlist.isEmpty()) {
                                error_msg.setText(errormsg);
                                error_msg.setVisibility(View.VISIBLE);
                            } else {
                                error_msg.setVisibility(View.GONE);
                            }
                        }
                    }
                });

    }

    /**
     * Parses a list response. The "load" placeholder is removed first, so it cannot end up among
     * the rebuilt rows.
     */
    private void filldata(String s) {
        hideloading();

        try {
            pageItems = new ArrayList<>();

            JSONObject jobj = new JSONObject(s);
            String type = jobj.getString("type");
            if (type.toLowerCase().equals("success")) {
                JSONObject jResponseBase = jobj.getJSONObject("response");
                // Page "0" drops every row. A follow-up page instead copies the adapter's
                // getModifyList() into previous, so rows already shown are kept as the adapter
                // holds them.
                if (page.equals("0")) {
                    pageItems.clear();
                    mlist.clear();
                    previous.clear();
                } else {
                    previous.clear();
                    previous.addAll(mAdapter.getModifyList());
                }

                // The token is stored before the rows are parsed. If a row is missing a key, the
                // JSONException abandons the whole page after the token has already moved on.
                page = jResponseBase.getString("nextpage");
                JSONArray jarry = jResponseBase.getJSONArray("studentlist");
                for (int i = 0; i < jarry.length(); i++) {
                    JSONObject jobjitem = jarry.getJSONObject(i);
                    CommonObject uimodel = new CommonObject(jobjitem.getString("studentname"),
                            jobjitem.getString("image"), jobjitem.getString("rollno"), jobjitem.getString("studentid"), jobjitem.getString("masterid"), jobjitem.getString("status"), jobjitem.getString("detailid"));
                    pageItems.add(uimodel);
                }
                // Rebuilds the list as the previous rows followed by the new page: for example, 20
                // kept rows and 10 new ones give 30.
                mlist.removeAll(mlist);
                mlist.addAll(previous);
                mlist.addAll(pageItems);
                mAdapter.notifyDataSetChanged();

                if (mlist.isEmpty()) {
                    showerror(jobj.getString("message"));
                } else {
                    error_msg.setVisibility(View.GONE);
                    // Re-read on every non-empty load; a false or missing extra leaves the button
                    // as it was.
                    allow = getIntent().getBooleanExtra("allowhw", false);
                    if (allow) {
                        save_btn.setVisibility(View.VISIBLE);
                    }
                }

            } else {
                showerror(jobj.getString("message"));

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one entry per row of mlist, in order, with Status uppercased from getAttendance, and
     * adds the class, subject, section and date from the intent. On a JSONException the object
     * built so far is returned.
     */
    public JSONObject getArrayJson() {
        JSONObject jlist = new JSONObject();
        try {
            JSONArray jays = new JSONArray();
            for (int i = 0; i < mlist.size(); i++) {
                JSONObject jobj = new JSONObject();
                jobj.put("Status", mlist.get(i).getAttendance().toUpperCase());
                jobj.put("Studentid", mlist.get(i).getStudentid());
                jobj.put("Detailid", mlist.get(i).getDetailid());
                jobj.put("Masterid", mlist.get(i).getMasterid());
                jays.put(i, jobj);
            }
            jlist.put("Classid", classid);
            jlist.put("Subjectid", subjectid);
            jlist.put("Sectionid",sectionid  );
            jlist.put("Homeworkdate", datead);
            jlist.put("Studentlist", jays);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jlist;
    }

    /**
     * Cancels only the list request; an in-flight save keeps running.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (callreq != null) {
            callreq.cancel();
        }
    }

    /**
     * Picking roll or alphabetical sets order and reloads from page "0", and filldata then clears
     * the old rows. Any other item id is ignored.
     */
    public void openFilter(){
        new BottomSheet.Builder(getActivityContext()).title("Sort in").sheet(R.menu.menu_sort).listener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int sortRollBy) {
                switch (sortRollBy) {
                    case R.id.menu_roll:
                        order = "roll";
                        page = "0";
                        requestRetroFit();
                        break;
                    case R.id.menu_alphabetical:
                        order = "alphabetical";
                        page = "0";
                        requestRetroFit();
                        break;
                }
            }
        }).show();
    }
}
