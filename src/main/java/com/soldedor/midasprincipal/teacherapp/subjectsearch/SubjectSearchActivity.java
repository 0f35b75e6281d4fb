/*
 * Lets a teacher pick a subject for the class currently stored in preferences. Subject lists come
 * from the server and are cached in shared preferences under a key made from the class id. On
 * create, any cached list for the current class is shown, and a fetch starts once the layout is
 * ready. Each successful reply replaces the list and rewrites the cache. The school button opens
 * ClassSearchActivity for a result. An OK result clears the list, shows that class's cache and
 * fetches again. The static runningInstance and to are shared with other code and change with each
 * new instance.
 */
package com.soldedor.midasprincipal.teacherapp.subjectsearch;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.teacherapp.CommonObject;
import com.soldedor.midasprincipal.teacherapp.classSearch.ClassSearchActivity;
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

public class SubjectSearchActivity extends BaseActivity {


    /**
     * Holds the most recently created instance. Cleared when that instance is destroyed.
     */
    public static SubjectSearchActivity runningInstance;


    /**
     * Returns the latest created instance, or null once it has been destroyed.
     */
    public static SubjectSearchActivity getInstace()

    {
        return runningInstance;
    }


    RecyclerView attListView;


    TextView error_msg;


    SwipeRefreshLayout reload;


    Button school;


    SubjectSearchAdapter attAdapter;


    Call<JsonObject> call;


    SetRequest callreq;


    ArrayList<CommonObject> mlist = null;


    /**
     * Read from the launching intent and passed on to the class picker. It is static, so each new
     * instance overwrites it.
     */
    public static String to;


    @Override
    public void activityCreated() {
        runningInstance = this;


        to = getIntent().getStringExtra("to");


        pageTitle("Select Subject", null, true);
        initrecycler();
    }


    private void initrecycler() {
        mlist = new ArrayList<>();

        attListView.setLayoutManager(new LinearLayoutManager(this));
        attAdapter = new SubjectSearchAdapter(mlist);
        attListView.setAdapter(attAdapter);


        // Example: class "5" and section "A" give "5  ( A )"; with an empty section only "5" is
        // shown.
        if (getPref(SharedValue.TeacherSection).equals("")) {
            school.setText(getPref(SharedValue.TeacherClass));
        } else {
            school.setText(getPref(SharedValue.TeacherClass) + "  ( " + getPref(SharedValue.TeacherSection) + " )");
        }


        reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });


        // cached subject list for the selected class
        String data = SharedPreferencesHelper.getSharedPreferences(this, "teacher_subject_list" + getPref(SharedValue.TeacherClassId), "");


        // The cached reply is shown at once so the list is not empty while the fetch runs.
        if (!data.equals("")) {

            filldata(data);
        }

        reload.post(new Runnable() {
            @Override
            public void run() {
                loadData();
            }
        });


    }


    public void school() {
        // Request code 1. onActivityResult checks only resultCode, not this code.
        startActivityForResult(new Intent(this, ClassSearchActivity.class).putExtra("to", to).putExtra("activityresult", "activityresult"), 1);
        overridePendingTransition(R.anim.enter, R.anim.stay);
    }


    @Override
    public int myLayout() {
        return R.layout.activity_subject_search;
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {

            // onResume runs after this callback and rewrites the label in the spaced format.
            school.setText(getPref(SharedValue.TeacherClass) + "  (" + getPref(SharedValue.TeacherSection) + ")");
            // Emptied before the new class's cache is read, so the previous class's subjects never
            // stay on screen.
            mlist.clear();
            attAdapter.notifyDataSetChanged();


            String cached = SharedPreferencesHelper.getSharedPreferences(this, "teacher_subject_list" + getPref(SharedValue.TeacherClassId), "");


            if (!cached.equals("")) {

                filldata(cached);
            }
            loadData();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {


            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.stay, R.anim.exit);
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    private void loadData() {


        reload.setRefreshing(true);


        requestRetroFit();


    }


    private void showerror(String msg) {
        // Errors appear only over an empty list; with cached rows shown, a failed refresh changes
        // nothing visible.
        if (mlist.isEmpty()) {
            error_msg.setText(msg);
            error_msg.setVisibility(View.VISIBLE);


        }

    }

    private void hideError() {


        error_msg.setText(null);
        error_msg.setVisibility(View.GONE);
    }


    // removes the trailing "load" placeholder row, if present
    public void hideloading() {
        if (mlist.size() > 0) {
            if (mlist.get(mlist.size() - 1).getId().equals("load")) {
                mlist.remove(mlist.size() - 1);
                attAdapter.notifyItemRemoved(mlist.size());
            }
        }


    }


    // appends a "load" placeholder row unless one is already last
    public void showloading() {

        if (mlist.size() > 0) {

            if (!mlist.get(mlist.size() - 1).getId().equals("load")) {
                mlist.add(new CommonObject("load"));
                // Notifies at size-1, which is the index of the row just added.
                attAdapter.notifyItemInserted(mlist.size() - 1);
            }
        } else {
            mlist.add(new CommonObject("load"));
            attAdapter.notifyItemInserted(mlist.size() - 1);
        }


    }


    private void requestRetroFit() {

        // Read at request time, so the fetch follows whatever class id is stored now. The default
        // is "".
        String classid = SharedPreferencesHelper.getSharedPreferences(this, SharedValue.TeacherClassId, "");


        callreq = new SetRequest()
                .get(getActivityContext())
                .set(AppController.getService1(getActivityContext()).getSubjectList(classid))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject response) {
                        if (getActivityContext() != null) {
                            reload.setRefreshing(false);
                            filldata(response.toString());


                        }
                    }

                    @Override
                    public void OnError(String msg, String type, int code) {
                        if (getActivityContext() != null) {
                            reload.setRefreshing(false);
                            // Codes 500 and 0 show a fixed hint. Code 1 shows a no-connection
                            // snackbar plus msg, and any exception from that is ignored. All other
                            // codes show msg. Each path shows text only when the list is empty.
                            if (code == 500 || code == 0) {
                                showerror("Swipe to refresh");
                            } else if (code == 1) {
                                try {

                                    SnackBar.View(getActivityContext(), findViewById(R.id.att_parent), getString(R.string.no_connection));

                                    showerror(msg);

                                } catch (Exception e) {
                                }
                            } else {
                                showerror(msg);
                            }


                        }
                    }


                });


    }


    private void filldata(String msg) {


        try {
            ArrayList<CommonObject> list = new ArrayList<>();
            JSONObject jsonObject = new JSONObject(msg);
            String type = jsonObject.getString("type");


            if (type.toLowerCase().equals("success")) {
                // On success, "response" is read directly as the array of subjects.
                JSONArray parent_array = jsonObject.getJSONArray("response");
                hideError();

                for (int i = 0; i < parent_array.length(); i++) {
                    JSONObject jsonobj = parent_array.getJSONObject(i);
                    // Only the id and name are taken; the other two values are left empty.
                    CommonObject mObj = new CommonObject(jsonobj.getString("subjectid"), jsonobj.getString("subjectname"),"","");

                    list.add(mObj);
                }

                // The response is stored only once it parses as a success. The key uses the class
                // id current at this moment.
                SharedPreferencesHelper.setSharedPreferences(this, "teacher_subject_list" + getPref(SharedValue.TeacherClassId), msg);


                // Empties the list in place so the adapter keeps the same reference.
                mlist.removeAll(mlist);
                mlist.addAll(list);
                attAdapter.notifyDataSetChanged();
                // A success with no subjects shows the top-level message from the reply.
                if (mlist.isEmpty()) {
                    jsonObject = new JSONObject(msg);
                    showerror(jsonObject.getString("message"));
                }


            } else {
                showerror(jsonObject.getString("message"));
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }


    }


    @Override
    public void onStop() {
        super.onStop();

        if (callreq != null) {
            callreq.cancel();
        }

    }

    @Override
    public void onDestroy() {
        // Cleared only if it still points here, so destroying an older instance does not wipe a
        // newer one.
        if (runningInstance == this) {
            runningInstance = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();


        // Refreshed on every resume so the label matches the stored class and section, including
        // after the picker returns.
        if (getPref(SharedValue.TeacherSection).equals("")) {
            school.setText(getPref(SharedValue.TeacherClass));

        } else {

            school.setText(getPref(SharedValue.TeacherClass) + "  ( " + getPref(SharedValue.TeacherSection) + " )");
        }
    }
}
