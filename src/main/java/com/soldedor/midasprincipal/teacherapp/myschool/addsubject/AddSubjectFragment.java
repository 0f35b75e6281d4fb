/*
 * Shows the subjects assigned to the teacher in a pull-to-refresh list, under a header naming the
 * school stored in preferences. activityCreated fills the header, creates one list shared with
 * AddSubjectAdapter and posts a first loadData; swipes and every onResume post it again. loadData
 * calls getteachersubject. filldata then parses the JSON into OZResponse and replaces the shared
 * list's contents in place, so the adapter sees the new rows. Failures go through showerror, and
 * the two buttons open ClassList or EditCodeActivity.
 */
package com.soldedor.midasprincipal.teacherapp.myschool.addsubject;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.teacherapp.myschool.classlist.ClassList;
import com.soldedor.midasprincipal.util.Retrofit.ResponseArray;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;

import retrofit2.Call;

public class AddSubjectFragment extends BaseFragment{
    Call<JsonObject> call;
    /**
     * The adapter holds this same list instance, so its contents must be changed in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    ArrayList<SubjectClassObject> mlist = null;
    // Views below are bound by AddSubjectFragment$$ViewBinder
    RecyclerView attListView;
    TextView schoolname;
    TextView schoollocation;
    TextView error_msg;
    SwipeRefreshLayout reload;
    Button subjectButton;
    Button editCodeButton;
    AddSubjectAdapter mAdapter;

    @Override
    public int myLayout() {
        return R.layout.fragment_addsubject;
    }

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }


    @Override
    public void activityCreated() {
        schoolname.setText(getPref("Schoolcode_orgname"));
        schoollocation.setText(getPref("Schoolcode_orglocation"));
        mlist = new ArrayList();
        attListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new AddSubjectAdapter(getActivity(), mlist);
        attListView.setAdapter(mAdapter);
        reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                loadData();
            }
        });

        // Posting defers the first load until the refresh layout's message queue runs it, after
        // the view has been attached.
        reload.post(new Runnable()
        {
            @Override
            public void run()
            {
                loadData();
            }
        });
    }

    public void addsubject(){
        startActivity(new Intent(getActivity(), ClassList.class));
    }

    public void editCode(){
        startActivity(new Intent(getActivity(), EditCodeActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the list when the user comes back from ClassList or
        // EditCodeActivity.
        reload.post(new Runnable() {
            @Override
            public void run() {
                loadData();
            }
        });
    }

    private void loadData() {
        // The spinner is turned on before the request and turned off either in filldata or in
        // OnError.
        reload.setRefreshing(true);
        if(getActivityContext() != null){
            new SetRequest()
                    .get(getActivityContext())
                    .set(AppController.
                            getService1(getActivityContext()).
                            getteachersubject())
                    .start(new OnResponse() {
                        @Override
                        public void OnSuccess(JsonObject response) {
                            // Callbacks can arrive after the fragment has lost its activity; the
                            // null check skips all view work in that case.
                            if(getActivityContext() != null){
                                filldata(response.toString());
                            }
                        }

                        @Override
                        public void OnError(String error, String type, int status) {
                            if(getActivityContext() != null){
                                reload.setRefreshing(false);
                                showerror(error);
                            }
                        }
                    });
            }
    }

    private void filldata(String response) {
        GsonBuilder builder = new GsonBuilder();
        builder.setPrettyPrinting().serializeNulls();
        Gson gson = builder.create();
        OZResponse res = gson.fromJson(response, OZResponse.class);
        reload.setRefreshing(false);
        // The type is compared after lowercasing, so "SUCCESS" and "Success" both take the success
        // branch.
        if(res.getType().toLowerCase().equals("success")){
            error_msg.setVisibility(View.GONE);
            // removeAll(mlist) empties the shared list in place; for example, 3 old rows followed
            // by 5 returned ones leaves exactly 5.
            mlist.removeAll(mlist);
            mlist.addAll(res.getResponse());
            mAdapter.notifyDataSetChanged();
        }else{
            // Old rows are cleared first so that showerror's empty check passes and the server's
            // message is shown.
            mlist.removeAll(mlist);
            mAdapter.notifyDataSetChanged();
            showerror(res.getMessage());

        }
    }

    private void showerror(String message) {
        // The message appears only when the list is empty, so an OnError after a good load keeps
        // the old rows without any message. error_msg is hidden again only on a success reply.
        if(mlist.isEmpty()) {
            error_msg.setText(message);
            error_msg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A concrete subclass lets Gson recover SubjectClassObject as the element type, which type
     * erasure would lose with the generic superclass alone.
     */
    public class OZResponse extends ResponseArray<SubjectClassObject> {

    }
}
