/*
 * Lets a teacher pick a class from a list. On creation it first shows the list cached under a
 * per-teacher preference key, then always requests a fresh one. filldata caches each reply, parses
 * it, drops classes hidden for the current "tempSel" value and refreshes the list the adapter
 * reads. The spinner and error text appear only while that list is empty, so a cached list stays
 * on screen if the request fails. Tapping the error text retries, and tapping the close icon
 * finishes the activity.
 */
package com.soldedor.midasprincipal.landing.classdialog;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.auth.classlist.ClassListActivity;
import com.soldedor.midasprincipal.auth.classlist.ClassObject;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.SharedValue;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;
import java.util.Arrays;

public class TeacherClassSelectDialog extends BaseActivity {


    @BindView(R.id.classlist)
    RecyclerView classlist;
    @BindView(R.id.cancel)
    ImageView cancel;
    @BindView(R.id.error_msg)
    TextView error_msg;
    @BindView(R.id.loading_spinner)
    ProgressBar loading_spinner;

    String callFrom;

    /**
     * The adapter receives this same list object, so filldata changes it in place and only needs
     * notifyDataSetChanged.
     */
    ArrayList<ClassObject> mlist = new ArrayList<>();
    TeachersClassAdapter adapter;

    @Override
    public int myLayout() {
        return R.layout.teacher_classselect_dialog;
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }


    @Override
    public void activityCreated() {
        pageTitle("select class", null, true);

        classlist.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        adapter = new TeachersClassAdapter(getActivityContext(), mlist);
        classlist.setAdapter(adapter);

        // The cache is kept per teacher (getofflineClass). An empty cached value means nothing to
        // show yet.
        String offlineData = getPref(getofflineClass());
        if (!offlineData.equals("")) {
            filldata(offlineData);
        }

        loadData();
    }

    @OnClick(R.id.error_msg)
    void loadData() {
        error_msg.setVisibility(View.GONE);
        if (mlist.isEmpty()) {
            loading_spinner.setVisibility(View.VISIBLE);
        }
        new SetRequest().get(this).set(AppController.getService1(getActivityContext()).getTeacherClassList()).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject response) {
                if (getActivityContext() != null) {
                    filldata(response.toString());
                }
            }

            @Override
            public void OnError(String message, String type, int responseCode) {
                if (getActivityContext() != null) {
                    // The error appears only if nothing is listed. With cached classes on screen,
                    // the only visible sign of a failure is the spinner hiding.
                    if (mlist.isEmpty()) {
                        error_msg.setVisibility(View.VISIBLE);
                        showerror(message);
                    }
                    loading_spinner.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Does nothing when the list already has rows, so a message never replaces classes already
     * shown.
     */
    public void showerror(String message) {
        if (mlist.isEmpty()) {
            loading_spinner.setVisibility(View.GONE);
            error_msg.setVisibility(View.VISIBLE);
            error_msg.setText(message);
        }
    }

    void filldata(String jData) {

        // The raw JSON is stored before it is parsed or its type checked, so the next launch
        // replays whatever this call received.
        setPref(getofflineClass(), jData);
        error_msg.setVisibility(View.GONE);
        ClassListActivity.ClassResponse response = AppController.get(getActivityContext()).getGson().fromJson(jData, ClassListActivity.ClassResponse.class);
        // The type must equal "success", ignoring case. Any other reply keeps the current rows and
        // shows its message only if the list is empty.
        if (response.getType().toLowerCase().equals("success")) {
            error_msg.setVisibility(View.GONE);

            // Clears the list in place instead of replacing it, so the adapter's reference stays
            // valid.
            mlist.removeAll(mlist);
            // Skip classes hidden in the currently selected module
            for (ClassObject classObject : response.getResponse()) {
                if (!Arrays.asList(classObject.getHiddenin()).contains(getPref("tempSel"))) {
                    mlist.add(classObject);
                }
            }
            adapter.notifyDataSetChanged();
            // If every class is hidden for the current selection, the reply's message is shown
            // instead of an empty list. For example, three classes all hidden for the "tempSel"
            // value leave mlist empty, so showerror(message) runs.
            if (mlist.isEmpty()) {
                showerror(response.getMessage());
            } else {
                error_msg.setVisibility(View.GONE);
                loading_spinner.setVisibility(View.GONE);
            }
        } else {
            if (mlist.isEmpty()) {
                showerror(response.getMessage());
            }
        }
    }

    @OnClick(R.id.cancel)
    void cancel() {
        // Closes the picker without choosing a class; no class preference is written.
        finish();
    }

    void callIntent() {
        switch (callFrom) {
            case "PE":
                break;
            case "HH":
                break;
            case "QE":
                break;
            case "T":
                break;
            case "TO":
                break;
        }
    }

    /**
     * The pref key of the cached class list: the teacher's user id + "-class_List".
     */
    private String getofflineClass() {
        return getPref(SharedValue.TeacherUserId) + "-class_List";
    }

}
