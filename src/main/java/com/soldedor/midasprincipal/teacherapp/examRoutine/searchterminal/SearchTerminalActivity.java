/*
 * Lets the user choose an exam for the organisation whose id is stored under "temporgid", then
 * passes the choice on. activityCreated shows the exam list cached under TeacherTerminalList, then
 * posts a network load; swiping to refresh or tapping the error text loads it again. filldata
 * parses the response, caches it and refills both lists in place. onItemClick stores the chosen
 * exam's name and id in preferences, then either opens the exam routine or marks screen or returns
 * the position to the caller, depending on the "from" extra.
 */
package com.soldedor.midasprincipal.teacherapp.examRoutine.searchterminal;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.teacherapp.CommonObject;
import com.soldedor.midasprincipal.teacherapp.classSearch.ClassSearchAdapter;
import com.soldedor.midasprincipal.teacherapp.examRoutine.ExamRoutineActivity;
import com.soldedor.midasprincipal.teacherapp.marks.MarksActivity;
import com.soldedor.midasprincipal.util.L;
import com.soldedor.midasprincipal.util.SharedValue;
import com.soldedor.midasprincipal.util.customView.SnackBar;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class SearchTerminalActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    ProgressBar loading_spinner;
    TextView error_msg;
    /**
     * List is the adapter's backing list and is refilled in place; listDb receives the same rows
     * each time.
     */
    ArrayList<CommonObject> List;
    ArrayList<CommonObject> listDb;
    ClassSearchAdapter adapter;
    SwipeRefreshLayout reload;
    ListView searchList;
    SetRequest callreq;
    Call<JsonObject> call;

    /**
     * this method is used to return activity layout id
     *
     * @return layout id
     */
    @Override
    public int myLayout() {
        return R.layout.activity_school_search;
    }

    /**
     * this method will return activity context
     *
     * @return Activity
     */
    @Override
    public Activity getActivityContext() {
        return this;
    }

    /**
     * on activity oncreate method
     */
    @Override
    public void activityCreated() {
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        pageTitle("Select Exam", null, true);
        List = new ArrayList<>();
        listDb = new ArrayList<>();
        adapter = new ClassSearchAdapter(getApplicationContext(), R.layout.class_search_row, List);
        searchList.setAdapter(adapter);
        searchList.setOnItemClickListener(this);
        reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        // Shows the cached exam list straight away, so the screen is filled before the request
        // finishes or when it fails.
        String url = getPref(SharedValue.TeacherTerminalList);
        if (!url.equals("")) {
            filldata(url);
        }
        /**
         * this post is used to load the default loading at start of activity
         */
        reload.post(new Runnable() {
            @Override
            public void run() {
                loadData();
            }
        });
    }

    /**
     * Called by the binder's click listener on the error text, so tapping the message retries the
     * load.
     */
    public void error_msg() {
        loadData();
    }

    void loadData() {
        /**
         * its a method which will call when data will be load
         */
        error_msg.setVisibility(View.GONE);
        reload.setRefreshing(true);
        requestRetroFit();
    }

    /**
     * This method will manage action bar item selection
     *
     * @param item
     * @return
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button closes this screen, and the event is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * requests the exam list of the organisation
     */
    private void requestRetroFit() {
        // The organisation id is read from preferences each time, so a reload always uses the
        // current stored value.
        callreq = new SetRequest().get(getActivityContext())
                .set(AppController.getService1(getActivityContext()).getExamList(
                        getPref("temporgid")))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject response) {
                        // Ignores a response that arrives after the activity context is gone.
                        if (getActivityContext() != null) {
                            filldata(response.toString());
                        }
                    }

                    @Override
                    public void OnError(String message, String error_type, int code) {
                        if (getActivityContext() != null) {
                            // This path shows the no_connection string rather than the server's
                            // message. Other errors show text only when the list is empty.
                            if (code == 1) {
                                try {
                                    reload.setRefreshing(false);
                                    SnackBar.View(getActivityContext(), findViewById(R.id.parent_container),
                                            getString(R.string.no_connection));
                                    loading_spinner.setVisibility(View.GONE);
                                    showerror(getResources().getString(R.string.no_connection));
                                } catch (Exception e) {

                                }
                            } else {
                                reload.setRefreshing(false);
                                showerror(message);
                            }
                        }
                    }
                });
    }

    /**
     * on stop we will cancel all network call
     */
    @Override
    public void onStop() {
        super.onStop();
        if (callreq != null) {
            callreq.cancel();
        }
    }

    /**
     * The body is cached only after a success response has parsed, so a failed response leaves
     * TeacherTerminalList as it was.
     */
    private void filldata(String response) {
        reload.setRefreshing(false);
        try {
            ArrayList<CommonObject> stringList = new ArrayList<>();
            JSONObject jsnobject = new JSONObject(response);
            if (jsnobject.getString("type").toLowerCase().equals("success")) {
                JSONArray jsonArray = jsnobject.getJSONArray("response");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    stringList.add(new CommonObject(obj.getString("examtypeid"),
                            obj.getString("examtype")));
                }
                // The cache is written before the lists are refilled. A body that parses but is
                // missing one of the keys throws before this point and is not stored.
                setPref(SharedValue.TeacherTerminalList, response);
                // Both lists are emptied in place so that the adapter keeps the same List object.
                listDb.removeAll(listDb);
                List.removeAll(List);
                listDb.addAll(stringList);
                List.addAll(stringList);
                // The spinner is hidden only once rows have arrived; the error paths hide it
                // through showerror.
                loading_spinner.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
            } else {
                showerror(jsnobject.getString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Parse failures display the JSONException's own message, not a fixed error string.
            showerror(e.getMessage());
        }
    }

    /**
     * Shows the message and hides the spinner only while List is empty, so cached rows stay
     * visible after a failed refresh.
     */
    public void showerror(String message) {
        if (List.isEmpty()) {
            loading_spinner.setVisibility(View.GONE);
            error_msg.setVisibility(View.VISIBLE);
            error_msg.setText(message);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The position indexes List, which holds the rows in the same order the adapter shows
        // them.
        setPref(SharedValue.TeacherExamName, List.get(i).getName());
        setPref(SharedValue.TeacherExamId, List.get(i).getId());
        L.d("sasas:" + getPref(SharedValue.TeacherExamName) + SharedValue.TeacherExamId);
        // The launching intent must carry a "from" extra. Each value is checked separately; since
        // the three values differ, at most one branch runs. Any other value stores the choice but
        // leaves this screen open.
        if (getIntent().getStringExtra("from").equals("landing")) {
            Intent intent = new Intent(this, ExamRoutineActivity.class);
            startActivity(intent);
            finish();
        }
        if (getIntent().getStringExtra("from").equals("marks")) {
            Intent intent = new Intent(this, MarksActivity.class);
            startActivity(intent);
            finish();
        }
        // For "examroutine" the caller gets RESULT_OK with the chosen row's index under "pos", and
        // the exam name and id are already in preferences.
        if (getIntent().getStringExtra("from").equals("examroutine")) {
            Intent intent = new Intent();
            intent.putExtra("pos", i);
            setResult(RESULT_OK, intent);
            finish();
        }


    }
}
