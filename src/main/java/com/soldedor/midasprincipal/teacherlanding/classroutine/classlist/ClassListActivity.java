/*
 * Lists the classes from the getClasses service in a vertical recycler view under the title "Class
 * listings". activityCreated sets up the adapter over classListObjects and then fetches the
 * classes once. A successful response is parsed and appended to that shared list, and a failure
 * shows the message as a short toast.
 */
package com.soldedor.midasprincipal.teacherlanding.classroutine.classlist;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.teacherapp.myschool.classlist.ClassList;
import com.soldedor.midasprincipal.teacherapp.myschool.classlist.ClassObject;
import com.soldedor.midasprincipal.teacherapp.myschool.classlist.ClasslistAdapter;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;

public class ClassListActivity extends BaseActivity {
    SwipeRefreshLayout swiper;
    RecyclerView recyclerView;
    /**
     * The adapter and the request share the classListObjects list. The adapter reads it directly,
     * so new items show only after notifyDataSetChanged.
     */
    ClasslistAdapter adapter;
    ArrayList<ClassObject> classListObjects = new ArrayList<>();

    @Override
    public void activityCreated() {
        pageTitle("Class listings", null, false);
        // setupViews must run first because the response handler uses adapter.
        setupViews();
        requestData();
    }

    private void requestData() {
        new SetRequest()
                .get(getActivityContext())
                .set(AppController.getService1(getActivityContext())
                        .getClasses())
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject data) {
                        // The body is parsed as ClassList.OZResponse, and its getResponse items
                        // are ClassObject records for the shared list.
                        ClassList.OZResponse classListObjectResponse = AppController.get(getActivityContext()).getGson().fromJson(data, ClassList.OZResponse.class);

                        // Items are appended without clearing, so each call to requestData adds to
                        // what is already listed.
                        classListObjects.addAll(classListObjectResponse.getResponse());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void OnError(String message, String type, int code) {
                        // On failure the list is left unchanged and only a short toast reports the
                        // message.
                        Toast.makeText(getActivityContext(), message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public int myLayout() {
        return R.layout.activity_class_list2;
    }

    private void setupViews() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivityContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new ClasslistAdapter(this, classListObjects);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public Activity getActivityContext() {
        // The activity itself serves as the context for requests, parsing and the adapter.
        return this;
    }
}
