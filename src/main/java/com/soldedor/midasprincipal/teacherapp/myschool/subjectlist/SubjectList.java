/*
 * Lets the user pick subjects for the class named by the classid intent extra, then submits the
 * choice. activityCreated binds SubjectListAdapter to mlist and starts loadData, which fetches the
 * subjects for that class and the stored school code. filldata then either replaces the list
 * contents or clears them and shows the message. Tapping next gathers the checked subjects from
 * the adapter into an id string, and addClassCall sends it with the classid and sectionid extras;
 * on success it sets the teacher school profile flag to Y and closes the screen.
 */
package com.soldedor.midasprincipal.teacherapp.myschool.subjectlist;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.Retrofit.ResponseArray;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;
import com.soldedor.midasprincipal.util.SharedValue;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;

import retrofit2.Call;

public class SubjectList extends BaseActivity {
  RecyclerView mlistView ;
  TextView error_msg ;
  SwipeRefreshLayout reload ;
  Button next_btn ;

  ArrayList<SubjectObject> mlist = null;
  SubjectListAdapter mAdapter;
  Call<JsonObject> call;

  @Override
  public Activity getActivityContext() {
    return this;
  }

  @Override
  public int myLayout() {
    return R.layout.activity_selectsubject;
  }

  @Override
  public void activityCreated() {
    pageTitle("Select Subjects",null,true);
    // The adapter holds this same instance, so loads refill it in place through removeAll and
    // addAll.
    mlist = new ArrayList<>();

    mlistView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
    mAdapter = new SubjectListAdapter(mlist);
    mlistView.setAdapter(mAdapter);

    reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        loadData();
      }
    });

    reload.post(new Runnable() {
      @Override public void run() {
        reload.setRefreshing(true);
        loadData();
      }
    });
  }

  public String getOfflineTag() {
    return "offlinetag";
  }

  /**
   * Builds ids by prefixing each selected subject id with a comma, so subjects 4 and 9 give
   * ",4,9". A subject whose selection check throws NullPointerException counts as unselected. An
   * empty string means nothing was chosen, and then only a toast is shown.
   */
  void next_btn (){
    String ids="";
    for(SubjectObject subject:mAdapter.getModifyList()){
      try {
        if(subject.getSelect()){
          ids=ids+","+subject.getSubjectid();
        }
      }catch (NullPointerException e){
      }
    }
    if(ids.length()==0){
      Toast.makeText(this, "Please select subject", Toast.LENGTH_SHORT).show();
    }else{
      addClassCall(ids);
    }
  }

  private void addClassCall(String ids) {
    if(getActivityContext()==null){
      return;
    }

    new SetRequest().get(getActivityContext()).pdialog().set(AppController.getService1(getActivityContext()).addsubjectstoteacher(ids, getIntent().getStringExtra("classid"), getIntent().getStringExtra("sectionid"), getPref("Schoolcode_orgid")))
        .start(new OnResponse() {
          @Override
          public void OnSuccess(JsonObject response) {
            // Y is stored under TeacherSchoolProfile before the activity closes; on error only a
            // toast appears and the screen stays open for another try.
            SharedPreferencesHelper.setSharedPreferences(getActivityContext(), SharedValue.TeacherSchoolProfile,"Y");
            finish();
          }

          @Override public void OnError(String message, String type, int t) {
            Toast.makeText(SubjectList.this, message, Toast.LENGTH_SHORT).show();
          }
        });
  }

  private void loadData() {
    new SetRequest().get(getActivityContext()).set(AppController.getService1(getActivityContext()).getSubject("myschool",getPref("Schoolcode_orgid"),getIntent().getStringExtra("classid")))
        .start(new OnResponse() {
          @Override
          public void OnSuccess(JsonObject response) {
            if (getActivityContext() != null) {
              filldata(response.toString());
            }
          }

          @Override public void OnError(String message, String type, int t) {
            if(getActivityContext()==null)
              return;
            reload.setRefreshing(false);
            showerror(message);
          }
        });
  }

  private void filldata(String response) {
    OZResponse rmodel = AppController.get(getActivityContext()).getGson().fromJson(response, OZResponse.class);
    reload.setRefreshing(false);
    // The type is compared ignoring case; anything other than success empties the list and shows
    // the server's message.
    if (rmodel.getType().toLowerCase().equals("success")) {
      error_msg.setVisibility(View.GONE);
      mlist.removeAll(mlist);
      mlist.addAll(rmodel.getResponse());
      mAdapter.notifyDataSetChanged();
    }else{
      mlist.removeAll(mlist);
      mAdapter.notifyDataSetChanged();
      showerror(rmodel.getMessage());
    }
  }

  /**
   * Unlike the class list, the error text is shown whatever the list holds, so it appears after a
   * failed refresh even while earlier rows remain.
   */
  private void showerror(String msg){
    error_msg.setText(msg);
    error_msg.setVisibility(View.VISIBLE);
  }

  @Override
  public void endActivity() {
    finish();
  }

  public class OZResponse extends ResponseArray<SubjectObject> {

  }
}
