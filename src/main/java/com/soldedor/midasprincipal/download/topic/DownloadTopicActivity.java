/*
 * Shows the topics of one chapter in a RecyclerView, first from a JSON string cached in
 * preferences and then from a server request. Both paths go through filldata, which stores the
 * JSON under the key from getOfflineTag, parses it and either replaces the rows or clears them and
 * shows an error. showerror reveals the error view only when the list is empty. The intent
 * supplies the title, subject and chapter ids and the purchase button's state and text. A static
 * PermissionHelper is shared so permission results reach the helper of the instance that last
 * resumed.
 */
package com.soldedor.midasprincipal.download.topic;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.gson.JsonObject;
import com.master.permissionhelper.PermissionHelper;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.AppType;
import com.soldedor.midasprincipal.util.L;
import com.soldedor.midasprincipal.util.Retrofit.ResponseArray;
import com.soldedor.midasprincipal.util.ReturnActivity;
import com.soldedor.midasprincipal.util.TrackEvent;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;

import retrofit2.Call;

public class DownloadTopicActivity extends BaseActivity {

    RecyclerView mlistView;

    ErrorView error_msg;

    SwipeRefreshLayout reload;

    LinearLayout footer;

    LinearLayout ifcfooter;

    Button purchase_btn;

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_download_topic;
    }

    static PermissionHelper permissionHelper;
    private PermissionHelper ownPermissionHelper;
    Call<JsonObject> call;
    ArrayList<TopicObject> mlist = null;
    DownloadTopicAdapter mAdapter;

    /**
     * mlist and mAdapter must exist before filldata runs further down, since filldata mutates
     * mlist and notifies mAdapter.
     */
    @Override
    public void activityCreated() {

        pageTitle(getIntent().getStringExtra("title"), null, true);

        mlist = new ArrayList<>();
        mlistView.setLayoutManager(new LinearLayoutManager(getActivityContext()));

        // A missing paidsubject extra makes trim throw; the exception is logged and the button
        // keeps its layout visibility. Only "false", in any letter case, shows the button, with
        // subjectmessage as its text.
        try {
            if(getIntent().getStringExtra("paidsubject").trim().toLowerCase().equals("false")){
                purchase_btn.setVisibility(View.VISIBLE);
                purchase_btn.setText(getIntent().getStringExtra("subjectmessage"));
            }else{
                purchase_btn.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            L.d("exception :" + e.toString());
        }

        filterfooter();

        mAdapter = new DownloadTopicAdapter(this, mlist);
        mlistView.setAdapter(mAdapter);

        // Request code 100 marks this storage permission request when results return through
        // onRequestPermissionsResult.
        permissionHelper = new PermissionHelper(getActivityContext(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        ownPermissionHelper = permissionHelper;

        reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        // show cached data first, then refresh from the server
        String data = getPref(getOfflineTag());
        if (!data.equals("")) {
            filldata(data);
        }

        // Posting runs the first network load on a later pass of the UI thread, after
        // activityCreated returns and any cached rows are already on screen.
        reload.post(new Runnable() {
            @Override
            public void run() {
                loadData();
            }
        });
    }

    /**
     * Both footers start hidden; a tempclassId of "56" can show only ifcfooter and "47" only
     * footer, each further gated by its AppType check, and any other value leaves both hidden.
     */
    private void filterfooter() {
        footer.setVisibility(View.GONE);
        ifcfooter.setVisibility(View.GONE);

        if (getPref("tempclassId").trim().equals("56")) {
            if (AppType.ifc()) {
                ifcfooter.setVisibility(View.VISIBLE);
            } else {
                ifcfooter.setVisibility(View.GONE);
            }
        } else if (getPref("tempclassId").trim().equals("47")) {
            if (AppType.agriholand()) {
                footer.setVisibility(View.VISIBLE);
            } else {
                footer.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Fetches topics for the stored tempSel and the intent's Chapterid. On success the raw JSON
     * goes through filldata, which also stops the spinner; on error the spinner stops and the
     * message appears only if no rows are listed.
     */
    private void loadData() {

        reload.setRefreshing(true);

        new SetRequest().get(getActivityContext()).set(AppController.getService1(getActivityContext()).eclassTopics(getPref("tempSel"), getIntent().getStringExtra("Chapterid"))).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject result) {
                if (getActivityContext() != null) {
                    filldata(result.toString());
                }
            }

            @Override
            public void OnError(String message, String error_type, int status_code) {
                if (getActivityContext() != null) {
                    reload.setRefreshing(false);
                    error_msg.setType(error_type);
                    showerror(message);
                }
            }
        });
    }

    /**
     * The key joins tempSel, userId, Subjectid and Chapterid, so each student, subject and chapter
     * combination gets its own cache entry; a null extra or value appears as the text "null" in
     * the key.
     */
    public String getOfflineTag() {
        return getPref("tempSel") + "eclasssubjecttopic_list-studentid-" + getPref("userId") + "-subject-" + getIntent().getStringExtra("Subjectid") + "-chapter-" + getIntent().getStringExtra("Chapterid");
    }

    /**
     * The string is saved before parsing, so whatever the server last returned, success or error
     * type, becomes the cached copy shown on the next launch.
     */
    private void filldata(String data) {
        setPref(getOfflineTag(), data);
        EclassTopicResponse response = AppController.get(getActivityContext()).getGson().fromJson(data, EclassTopicResponse.class);
        reload.setRefreshing(false);

        // The type check ignores case; any value other than "success" clears the rows first, so
        // showerror sees an empty list and displays the server message with error type "S".
        if (response.getType().toLowerCase().equals("success")) {
            
            error_msg.setVisibility(View.GONE);
            // Empties the list in place, keeping the same instance that was handed to the adapter
            // in activityCreated.
            mlist.removeAll(mlist);
            mlist.addAll(response.getResponse());
            mAdapter.notifyDataSetChanged();
        } else {
            mlist.removeAll(mlist);
            mAdapter.notifyDataSetChanged();
            error_msg.setType("S");
            showerror(response.getMessage());
        }
    }

    /**
     * A failed refresh leaves previously loaded rows on screen and shows no error, because the
     * message is only displayed over an empty list.
     */
    private void showerror(String text) {
        if (mlist.isEmpty()) {
            error_msg.setError(text);
            error_msg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void endActivity() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The shared helper may have been dropped by another instance's onDestroy.
        permissionHelper = ownPermissionHelper;
    }

    @Override
    protected void onDestroy() {
        // Only drop the shared helper if a newer instance has not replaced it.
        if (permissionHelper == ownPermissionHelper) {
            permissionHelper = null;
        }
        super.onDestroy();
    }

    /**
     * Results are forwarded only while a helper is registered; once onDestroy has cleared it, they
     * are dropped.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionHelper != null)
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Gson parse target for the topic list; getType, getMessage and getResponse used in filldata
     * come from ResponseArray.
     */
    public class EclassTopicResponse extends ResponseArray<TopicObject> {

    }

    /**
     * Opens the activity class returned by ReturnActivity.getC, records a tracking event, then
     * finishes so this screen is removed from the back stack.
     */
    public void purchase_btn() {
        Intent intent = new Intent(getActivityContext(), ReturnActivity.getC());
        TrackEvent.Tracker(getActivityContext(), "downloadtopic", "purchasenow");
        startActivity(intent);
        finish();
    }

}
