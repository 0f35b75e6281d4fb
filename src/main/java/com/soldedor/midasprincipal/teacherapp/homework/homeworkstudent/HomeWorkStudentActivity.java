/*
 * Activity where a teacher reviews which students submitted one homework and saves their statuses.
 * The class, section, subject and homework date come from intent extras and feed both the paged
 * student list request and the save payload. Swiping down from the top reloads from page "0";
 * swiping up at the bottom requests the next page only when the stored page marker is not "0".
 * filldata merges each new page after the adapter's current list and reveals the save button once
 * rows exist. save_btn posts getArrayJson to the server and reports the result in a snackbar or
 * toast.
 */
package com.soldedor.midasprincipal.teacherapp.homework.homeworkstudent;

import android.app.Activity;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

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

public class HomeWorkStudentActivity extends BaseActivity {
    @BindView(R.id.attListView)
    RecyclerView mListView;
    @BindView(R.id.error_msg)
    TextView error_msg;
    @BindView(R.id.save_btn)
    FloatingActionButton save_btn;

    /**
     * Items parsed from the latest response only, rebuilt in each filldata call.
     */
    ArrayList<CommonObject> pageItems;
    ArrayList<CommonObject> mlist = null;
    /**
     * Page marker sent with each list request and replaced by the response's "nextpage"; "0" makes
     * filldata clear the list before merging.
     */
    String page = "0";
    String order;
    HomeworkStudentAdapter mAdapter;

    Call<JsonObject> call;
    SetRequest callreq;

    Call<JsonObject> save_call;

    @BindView(R.id.swipe_refresh_layout)
    SwipyRefreshLayout reload;


    @Override
    public int myLayout() {
        return R.layout.activity_home_work_student;
    }

    @Override
    public void activityCreated() {
        pageTitle("Student Homework", null, true);

        mlist = new ArrayList<>();
        mListView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new HomeworkStudentAdapter(this, mlist);
        mListView.setAdapter(mAdapter);
        // The save button stays hidden until filldata has put at least one row in the list.
        save_btn.setVisibility(View.GONE);


        reload.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // TOP is a pull down at the list start and resets paging; any other direction is a
                // pull at the end and asks for the next page.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    page = "0";
                    loadData();
                } else {
                    onScrolledToBottom();
                }

            }
        });


        // Posting defers the first load to the view's message queue, so it runs after
        // activityCreated returns and the refresh layout can show its spinner.
        reload.post(new Runnable() {
            @Override
            public void run() {
                loadData();
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.save_btn)
    public void save_btn() {
        // The whole current list is sent, including rows kept from earlier pages, as built by
        // getArrayJson.
        new SetRequest().get(getActivityContext())
                .pdialog("Saving...", false)
                .set(AppController.getService1(getActivityContext()).saveHomeworkSubmit(getArrayJson().toString()))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject object) {
                        if (getActivityContext() != null) {
                            checkStatus(object.toString());
                        }
                    }

                    @Override
                    public void OnError(String msg, String detail, int status) {
                        if (getActivityContext() != null) {
                            // Status 1 shows the no-connection snackbar and 500 a failed-save
                            // toast; any other status shows the message the request layer passed
                            // in.
                            if (status == 1) {
                                SnackBar.View(HomeWorkStudentActivity.this, findViewById(R.id.hwparent), getString(R.string.no_connection));
                            } else if (status == 500) {
                                Toast.makeText(getApplicationContext(), "Homework not saved.", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                            }


                        }
                    }
                });
    }

    private void checkStatus(String response) {
        try {
            JSONObject jObj = new JSONObject(response);
            String ResponseType = jObj.getString("type");
            if (ResponseType.toLowerCase().equals("success")) {
                // Both outcomes show the server's "message"; only the snackbar style differs by
                // whether "type" is "success" in any letter case.
                SnackBar.ViewSuccess(HomeWorkStudentActivity.this, findViewById(R.id.hwparent), jObj.getString("message"));
            } else {
                SnackBar.View(HomeWorkStudentActivity.this, findViewById(R.id.hwparent), jObj.getString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void onScrolledToBottom() {
        // After paging the marker holds the server's next page; if a response has set it back to
        // "0", a bottom pull just stops the spinner instead of reloading the first page.
        if (!page.equals("0")) {
            loadData();
        } else {
            reload.setRefreshing(false);
        }

    }

    private void loadData() {
        reload.setRefreshing(true);
        requestRetroFit();
    }

    private void showerror(String e) {
        error_msg.setText(e);
        error_msg.setVisibility(View.VISIBLE);
    }


    // Removes the trailing "load" placeholder item, if present
    public void hideloading() {
        if (mlist.size() > 0) {
            if (mlist.get(mlist.size() - 1).getId().equals("load")) {
                mlist.remove(mlist.size() - 1);
                mAdapter.notifyItemRemoved(mlist.size());
            }
        }
    }

    // Appends a "load" placeholder item unless one is already last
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


    private void requestRetroFit() {
        String classid = getIntent().getStringExtra("classid");
        String section_id = getIntent().getStringExtra("section_id");
        String subjectid = getIntent().getStringExtra("subjectid");
        // getArrayJson reads these same four extras, so the list and the save use the same class,
        // section, subject and date.
        String hwdate = getIntent().getStringExtra("hwdate");
        callreq = new SetRequest().get(getActivityContext())
                .set(AppController.getService1(getActivityContext()).getHomeworkStudentList(page, classid, section_id, hwdate, subjectid, order))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject object) {
                        if (getActivityContext() != null) {
                            reload.setRefreshing(false);
                            filldata(object.toString());
                        }

                    }

                    @Override
                    public void OnError(String msg, String detail, int status) {
                        if (getActivityContext() != null) {
                            reload.setRefreshing(false);
                            // Errors hide the error text first and show it again only when the
                            // list is empty, so rows already loaded stay visible without a message
                            // over them.
                            hideloading();
                            error_msg.setVisibility(View.GONE);
                            if (mlist.isEmpty()) {
                                error_msg.setText(msg);
                                error_msg.setVisibility(View.VISIBLE);
                            } else {
                                error_msg.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    private void filldata(String response) {
        hideloading();
        try {
            pageItems = new ArrayList<>();
            JSONObject jObj = new JSONObject(response);
            String ResponseType = jObj.getString("type");
            if (ResponseType.toLowerCase().equals("success")) {

                JSONObject innerarray = jObj.getJSONObject("response");
                // A first-page load drops earlier rows before the response is merged.
                if (page.equals("0")) {
                    mlist.clear();
                }
                // Only append when the server advanced to a new page
                if (!page.equals(innerarray.getString("nextpage"))) {
                    // Trace: with page "1" and nextpage "2", the marker becomes "2" and the page
                    // is appended; a nextpage of "1" for page "1" changes nothing.
                    page = innerarray.getString("nextpage");
                    JSONArray list = innerarray.getJSONArray("studentlist");

                    for (int j = 0; j < list.length(); j++) {
                        JSONObject jo = list.getJSONObject(j);

                        CommonObject item = new CommonObject(jo.getString("studentname"),
                                jo.getString("image"),
                                jo.getString("rollno"),
                                jo.getString("studentid"),
                                jo.getString("masterid"),
                                jo.getString("status"),
                                jo.getString("detailid")

                        );

                        pageItems.add(item);
                    }
                    // The adapter's getModifyList contents are copied into temp before mlist is
                    // cleared, so those rows, followed by the new page, form the new list.
                    ArrayList<CommonObject> temp = new ArrayList<CommonObject>();
                    temp.addAll(mAdapter.getModifyList());
                    mlist.clear();

                    mlist.addAll(temp);
                    mlist.addAll(pageItems);
                    mAdapter.notifyDataSetChanged();
                }

                // An empty list after a success still shows the server message; once shown, the
                // save button is not hidden again here.
                if (mlist.isEmpty()) {
                    showerror(jObj.getString("message"));
                } else {
                    save_btn.setVisibility(View.VISIBLE);
                }

            } else {
                showerror(jObj.getString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();

        }
    }


    /**
     * Builds the save payload: an object with Classid, Subjectid, Sectionid and Homeworkdate from
     * the intent extras, plus a Studentlist array. For each row in list order, that array holds
     * the row's upper-cased attendance as Status, plus Studentid, Detailid and Masterid. A
     * JSONException is printed and the object is returned with whatever keys were put before it.
     */
    public JSONObject getArrayJson() {
        JSONObject arr = new JSONObject();

        try {
            JSONArray jArr = new JSONArray();
            for (int i = 0; i < mlist.size(); i++) {
                JSONObject jo = new JSONObject();
                jo.put("Status", mlist.get(i).getAttendance().toUpperCase());
                jo.put("Studentid", mlist.get(i).getStudentid());
                jo.put("Detailid", mlist.get(i).getDetailid());
                jo.put("Masterid", mlist.get(i).getMasterid());

                jArr.put(i, jo);
            }


            String hwdate = getIntent().getStringExtra("hwdate");
            String get_classid = getIntent().getStringExtra("classid");
            String section_id = getIntent().getStringExtra("section_id");
            String get_subjectid = getIntent().getStringExtra("subjectid");

            arr.put("Classid", get_classid);
            arr.put("Subjectid", get_subjectid);
            arr.put("Sectionid", section_id);
            arr.put("Homeworkdate", hwdate);
            arr.put("Studentlist", jArr);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return arr;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only the list request is kept in callreq, so this cancels it; the save request is not
        // stored.
        if (callreq != null) {
            callreq.cancel();
        }
    }


    @Override
    public Activity getActivityContext() {
        return this;
    }
}
