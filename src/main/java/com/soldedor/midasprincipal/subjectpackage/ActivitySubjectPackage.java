/*
 * Lists the packages for the course class stored in preferences and sends a checked one on to its
 * rate screen. Creation sets up the heading, list and adapter and starts the first load. It also
 * opens the location screen when no location details are on record. getPackage fills packageList
 * in place and shows the next button. btn_next reads the checked entries back from the adapter and
 * forwards each package's id, name, custom flag and subject count with the student extras.
 */
package com.soldedor.midasprincipal.subjectpackage;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.TypefaceHelper;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.ResponseClass;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;

public class ActivitySubjectPackage extends BaseActivity {

    @BindView(R.id.subject_list)
    RecyclerView mSubjectView;
    @BindView(R.id.txt_error)
    ErrorView txt_error;
    @BindView(R.id.head)
    TextView head;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;

    String class_id,class_name,mobile_no,student_user_id,classTag;
    ProgressDialog progressDialog;
    /**
     * The adapter holds this list object, so updates clear and refill it rather than replace it.
     */
    ArrayList<PackageObject> packageList = new ArrayList<>();
    ArrayList<PackageObject> mpackageList = new ArrayList<>();
    SubjectPackageAdapter adapter;
    @OnClick(R.id.btn_next)
    void btn_next() {
        mpackageList.clear();
        mpackageList.addAll(adapter.getModifyList());
        Boolean isAllNotSelected = true;
        // Every checked package starts its own rate screen, so more than one checked package opens
        // several screens.
        for (int i = 0; i < mpackageList.size(); i++) {
            if (mpackageList.get(i).getChecked()) {
                isAllNotSelected = false;
                Intent intent = new Intent(ActivitySubjectPackage.this, ActivityPackageRate.class);
                intent.putExtra("class_id", class_id);
                intent.putExtra("class_name", class_name);
                intent.putExtra("mobile_no", mobile_no);
                intent.putExtra("student_user_id",student_user_id);
                intent.putExtra("package_id",mpackageList.get(i).getPackageid());
                intent.putExtra("package",mpackageList.get(i).getPackagename());
                // iscustom and nos are passed on unchanged. The rate screen uses iscustom to
                // choose the screen that follows it.
                intent.putExtra("iscustom",mpackageList.get(i).getIscustom());
                intent.putExtra("nos",mpackageList.get(i).getNoofsubjects());
                startActivity(intent);
            }
        }
        // Also reached when the adapter returns no entries.
        if (isAllNotSelected) {
            Toast.makeText(getActivityContext(), "Please select a package", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void activityCreated() {
        pageTitle("Select Package",null,true);
        progressDialog = new ProgressDialog(getActivityContext());
        // The heading comes from the coursetempclassName preference, the same stored class whose
        // id getPackage sends.
        head.setText("Please select a package of Course "+getPref("coursetempclassName")+".");
        head.setTypeface(TypefaceHelper.getRegular(this));
        mSubjectView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        adapter = new SubjectPackageAdapter(packageList,getActivityContext());
        mSubjectView.setAdapter(adapter);
        swipe_refresh_layout.setOnRefreshListener(() -> {
            getSubjectPackage();
        });
        // Posting waits until the view is attached before showing the spinner and loading the
        // first time.
        swipe_refresh_layout.post(() -> {
            swipe_refresh_layout.setRefreshing(true);
            getSubjectPackage();
        });
        // The student's address goes with a purchase: without it on record it is asked first.
        if (!getPref("haslocationdetails").trim().equalsIgnoreCase("y")) startActivity(new Intent(getActivityContext(), VDCActivity.class).putExtra("from", "package"));

    }

    void getSubjectPackage(){
        getPackage();
    }

    void getPackage(){
        // Hiding the error first removes an earlier failure message while the new request runs.
        hideError();
        new SetRequest()
                .get(getActivityContext())
                .set(AppController.getService1(getActivityContext()).getSubjectPackage(getPref("coursetempclassid")))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject response) {
                        if (getActivityContext()!= null) {
                            swipe_refresh_layout.setRefreshing(false);
                            ResponseClass.PackageResponse responses = AppController.get(getActivityContext()).getGson().fromJson(response.toString(), ResponseClass.PackageResponse.class);
                            packageList.clear();
                            packageList.addAll(responses.getResponse());
                            adapter.notifyDataSetChanged();
                            // The next button is only made visible after a successful load.
                            btn_next.setVisibility(View.VISIBLE);
                            hideError();
                        }
                    }

                    @Override
                    public void OnError(String msg, String s1, int errorType) {
                        // The spinner is stopped before the context check, on every failure.
                        swipe_refresh_layout.setRefreshing(false);
                        if (getActivityContext()!= null) {
                            // errorType 1 shows the no-connection text and any other value shows
                            // the generic text. Either way s1 goes to the error view's setType
                            // first.
                            if (errorType == 1) {
                                txt_error.setType(s1);
                                showError(getString(R.string.no_connection) + ". Swipe to refresh");

                            } else {
                                txt_error.setType(s1);
                                showError("An error occurred. Swipe to refresh");
                            }
                        }
                    }
                });

    }

    void showError(String msg) {
        // With packages already listed, a failed refresh keeps them on screen and does not make
        // the error visible.
        if (packageList.isEmpty()) {
            txt_error.setVisibility(View.VISIBLE);
            txt_error.setError(msg);
        }
    }

    void hideError() {
        txt_error.setVisibility(View.GONE);
    }

    @Override
    public Activity getActivityContext() {
        return ActivitySubjectPackage.this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_subject;
    }

}
