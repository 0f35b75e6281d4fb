/*
 * Lists a child's active courses in a single-column grid. The list loads from a service call once
 * the screen starts and again on each pull-down from the top. Intent extras are copied into static
 * fields by receiveData. activeClassList is handed to the adapter once and then changed in place.
 * A successful response replaces its contents. A failure shows the error view only when there is
 * nothing to display.
 */
package com.soldedor.midasprincipal.profile.performance.analysis;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.ResponseClass;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

public class ChildActiveClassActivity extends BaseActivity {

    /**
     * getData clears and refills this same list instance after it has been handed to the adapter.
     */
    List<ActiveClassObject> activeClassList = new ArrayList<>();
    static String child;
    static String childid;
    static String classname;
    static String image;
    SelectActiveClassAdapter adapter;

    SwipyRefreshLayout reload;

    ErrorView error_msg;

    RecyclerView recyclerView;

    @Override
    public void activityCreated() {
        pageTitle("My Courses", null, true);
        // One column makes the grid behave as a plain vertical list.
        int numberOfColumns = 1;
        GridLayoutManager gridLayoutManager = null;
        gridLayoutManager = new GridLayoutManager(getActivityContext(), numberOfColumns);

        // Reads the extras into static fields, so the values stay after this activity instance is
        // gone and are replaced by the next launch.
        receiveData();

        recyclerView.setLayoutManager(gridLayoutManager);

        adapter = new SelectActiveClassAdapter(activeClassList, getActivityContext());
        recyclerView.setAdapter(adapter);

        reload.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // Only a pull from the top reloads; a pull from the bottom is ignored.
                if (SwipyRefreshLayoutDirection.TOP.equals(direction)) {
                    getData();
                }
            }
        });

        // Posting defers the first load to the view's message queue, so it runs after
        // activityCreated has returned.
        reload.post(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        });
    }

    public void receiveData() {
        // getStringExtra returns null for any extra the launching intent did not set.
        child = getIntent().getStringExtra("child");
        childid = getIntent().getStringExtra("childid");
        classname = getIntent().getStringExtra("class");
        image = getIntent().getStringExtra("image");
    }

    public void getData() {
        // Hides any earlier error before each request, so a successful reload does not leave a
        // stale error view on screen.
        error_msg.setVisibility(View.GONE);
        new SetRequest().get(getActivityContext()).pdialog().set(AppController.get(getActivityContext()).getService1().getChildActiveClasses()).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject jsonObject) {
                // The refresh indicator is stopped on both the success and the error path.
                reload.setRefreshing(false);
                ResponseClass.ActiveClassResponse response = AppController.get(getActivityContext()).getGson().fromJson(jsonObject, ResponseClass.ActiveClassResponse.class);
                // Clearing before addAll replaces the list, so repeated refreshes do not duplicate
                // courses.
                activeClassList.clear();
                activeClassList.addAll(response.getResponse());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void OnError(String errormsg, String errorType, int errorCode) {
                reload.setRefreshing(false);
                // Courses already on screen stay visible after a failed refresh; the error view
                // appears only when the list is empty.
                if (activeClassList.isEmpty()) {
                    error_msg.setVisibility(View.VISIBLE);
                    error_msg.setType(errorType);
                    error_msg.setError(errormsg);
                }
            }
        });
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_active_class;
    }
}
