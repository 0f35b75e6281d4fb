/*
 * Shows the teacher's classes with their sections, lets one be picked, and routes on according to
 * the "activityresult" extra. On start the list is filled from the cached response in preferences,
 * and a posted refresh then requests it over the network. Both paths pass through filldata, which
 * parses the JSON, refills the List the adapter reads in place, and caches the response. showerror
 * acts only while that list is empty, so a cached list stays on screen when a refresh fails. A
 * pick stores class and section in preferences and clears any subject before moving on.
 */
package com.soldedor.midasprincipal.teacherapp.classSearch;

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
import com.soldedor.midasprincipal.teacherapp.attendance.AttendanceActivity;
import com.soldedor.midasprincipal.teacherapp.subjectsearch.SubjectSearchActivity;
import com.soldedor.midasprincipal.util.Checker;
import com.soldedor.midasprincipal.util.SharedValue;
import com.soldedor.midasprincipal.util.customView.SnackBar;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import retrofit2.Call;

public class ClassSearchActivity extends BaseActivity implements AdapterView.OnItemClickListener{
    @BindView(R.id.loading_spinner)
    ProgressBar loading_spinner;
    @BindView(R.id.error_msg)
    TextView error_msg;
    @BindView(R.id.searchList)
    ListView searchList;
    SetRequest callreq;
    Call<JsonObject> call;
    @BindView(R.id.reload)
    SwipeRefreshLayout reload;
    /**
     * The adapter holds this very object, so it is emptied and refilled in place followed by
     * notifyDataSetChanged; assigning a new list here would leave the adapter showing the old one.
     */
    ArrayList<CommonObject> List;
    ArrayList<CommonObject> listDb;
    ClassSearchAdapter adapter;
    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_school_search;
    }

    @Override
    public void activityCreated() {
        pageTitle("Select Class & Section",null,true);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        List = new ArrayList<>();
        listDb = new ArrayList<>();
        adapter = new ClassSearchAdapter(getApplicationContext(),R.layout.class_search_row,List);
        searchList.setAdapter(adapter);
        searchList.setOnItemClickListener(this);
        reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        // An empty string means nothing is cached; otherwise the last stored response fills the
        // list before any network call.
        String data = getPref(SharedValue.TeacherClassList);
        if(!data.equals("")){
            filldata(data);
        }

        // Posted to the refresh layout's queue, so it runs after this setup finishes; loadData
        // shows the refresh indicator and starts the request.
        reload.post(new Runnable() {
            @Override
            public void run() {
                loadData();
            }
        });
    }

    /**
     * Shared by the first load and the swipe gesture: it hides any old error, shows the indicator,
     * then requests.
     */
    void loadData(){
        error_msg.setVisibility(View.GONE);
        reload.setRefreshing(true);
        requestRetroFit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.stay,R.anim.exit);
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    private void requestRetroFit(){
        // The request handle is kept so onStop can cancel a call that is still running.
        callreq = new SetRequest().get(getActivityContext()).set(AppController.getService1(getActivityContext()).getClassListForTeacher()).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject response) {
                if (getActivityContext() != null) {
                    reload.setRefreshing(false);
                    filldata(response.toString());
                }
            }

            @Override
            public void OnError(String message, String detail, int errorType) {
                if (getActivityContext() != null) {
                    reload.setRefreshing(false);
                    // 1: no internet connection
                    if (errorType == 1){
                        try {
                            loading_spinner.setVisibility(View.GONE);
                            // A lost connection shows a snackbar, and the error text as well when
                            // the list is empty.
                            SnackBar.View(getActivityContext(), findViewById(R.id.parent_container), getString(R.string.no_connection));
                            showerror(message);
                        }catch (Exception e){}
                    }else {
                        if(List.isEmpty())
                        showerror(message);
                    }
                }
            }
        });

    }
    @Override
    public void onStop() {
        super.onStop();
        // Cancels an in-flight request when the screen stops, so its callbacks do not arrive after
        // the user has left.
        if(callreq != null)
            callreq.cancel();
    }
    private void filldata(String response){
        // Success responses are stored once they have parsed, and the next launch starts from it.
        reload.setRefreshing(false);
        error_msg.setVisibility(View.GONE);
        try {
            ArrayList<CommonObject> MySchool = new ArrayList<>();
            JSONObject msg = new JSONObject(response);
            String type = msg.getString("type");
            if (type.toLowerCase().equals("success")) {
                JSONArray Data = msg.getJSONArray("response");
                // The list is rebuilt only when the server's date differs from the stored one or
                // the list is empty. For example, the cached response with date D fills the empty
                // list at start and stores D; the network reply with the same D then leaves the
                // list as it is, though the reply is still cached.
                if (!getPref(SharedValue.TeacherClassUpdateDate).equals(msg.getString("date")) || List.isEmpty()) {
                    JSONObject object;
                    for (int i = 0; i < Data.length(); i++) {
                        object = Data.getJSONObject(i);
                        // A missing key makes getString throw JSONException, which the catch below
                        // turns into "Something went wrong". The section value passes through
                        // Checker.NullChecker.
                        MySchool.add(new CommonObject(object.getString("classid"), object.getString("classname"), object.getString("sectionid"), Checker.NullChecker(object.getString("section"))));
                    }
                    // Calling removeAll with the list itself empties it while keeping the same
                    // object the adapter holds.
                    listDb.removeAll(listDb);
                    List.removeAll(List);
                    listDb.addAll(MySchool);
                    List.addAll(MySchool);
                    loading_spinner.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                    // The date is stored only after a rebuild, so a failed parse never marks the
                    // data as current.
                    setPref(SharedValue.TeacherClassUpdateDate, msg.getString("date"));
                }
                // Every success response is cached, rebuilt or not, and the next launch starts
                // from it.
                setPref(SharedValue.TeacherClassList,response);
            }else {
                // A non-success type surfaces the server's message, and only when the list is
                // empty.
                showerror(msg.getString("message"));
            }
        }catch (JSONException e){e.printStackTrace();showerror("Something went wrong");}
    }
    /**
     * While the list has rows, errors are dropped, so cached or loaded rows stay visible.
     */
    public void showerror(String msg) {
        if (List.isEmpty()) {
            loading_spinner.setVisibility(View.GONE);
            error_msg.setVisibility(View.VISIBLE);
            error_msg.setText(msg);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes List directly.
        setPref(SharedValue.TeacherClass,List.get(i).getName());
        setPref(SharedValue.TeacherClassId,List.get(i).getId());
        setPref(SharedValue.TeacherSection,List.get(i).getSection_name());
        setPref(SharedValue.TeacherSectionID,List.get(i).getSection_id());
        // Subject fields are cleared because any subject chosen earlier belongs to the previous
        // class.
        setPref(SharedValue.TeacherSubject,"");
        setPref(SharedValue.TeacherSubjectId,"");
        // The caller must supply the activityresult extra; if it is missing, equals is called on
        // null and throws. "activityresult" sends the same intent back with its "to" value.
        if(getIntent().getStringExtra("activityresult").equals("activityresult")) {
            Intent intent = getIntent();
            intent.putExtra("to",getIntent().getStringExtra("to"));
            setResult(RESULT_OK,intent);
            finish();
        }else if(getIntent().getStringExtra("activityresult").equals("toattendance")){
            startActivity(new Intent(ClassSearchActivity.this, AttendanceActivity.class));
            finish();
            overridePendingTransition(R.anim.stay,R.anim.exit);
        }else if(getIntent().getStringExtra("activityresult").equals("examroutine")){
            Intent intent = new Intent();
            // "examroutine" returns only the picked position.
            intent.putExtra("pos",i);
            setResult(RESULT_OK,intent);
            finish();
        }else {
            // Any other value goes on to subject search, passing "to" along.
            startActivity(new Intent(ClassSearchActivity.this, SubjectSearchActivity.class).putExtra("to", getIntent().getStringExtra("to")));
            finish();
            overridePendingTransition(R.anim.stay, R.anim.exit);
        }
    }
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.stay,R.anim.exit);
    }
}
