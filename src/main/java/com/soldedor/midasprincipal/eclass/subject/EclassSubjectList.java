/*
 * Shows the e-class subjects of the selected class, taken from a server call and cached in
 * preferences. activityCreated wires the list to its adapter, replays any cached JSON stored under
 * getofflinetag() at once, then posts a network load. On HTTP 200 the body goes to filldata, which
 * caches it, refills mlist in place and notifies the adapter. Error text goes through showerror,
 * which shows it only while the list is empty. Picking another child from the menu clears the list
 * and loads again.
 */
package com.soldedor.midasprincipal.eclass.subject;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.childlist.ChildList;
import com.soldedor.midasprincipal.util.AppType;
import com.soldedor.midasprincipal.util.NetworkChecker;
import com.soldedor.midasprincipal.util.Retrofit.ResponseArray;
import com.soldedor.midasprincipal.util.ReturnActivity;
import com.soldedor.midasprincipal.util.TrackEvent;

import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EclassSubjectList extends BaseActivity {

    /**
     * Request code for the child picker, matched in onActivityResult.
     */
    public static final int CHILD_LIST = 5;
    EclassSubjectAdapter mAdapter;
    /**
     * Refilled in place and followed by notifyDataSetChanged, never reassigned after
     * activityCreated.
     */
    ArrayList<EclassSubjectObject> mlist = null;
    Call<JsonObject> call;
    RecyclerView mlistView;
    TextView error_msg;
    SwipeRefreshLayout reload;
    Button purchase;
    LinearLayout footer;
    LinearLayout ifcfooter;

    @Override
    public void activityCreated() {

        pageTitle("Subjects", null, true);
        // Parents see the selected child's name as the menu title; menuClicked opens the child
        // picker.
        if (getisPref("isparent"))
            menuTitle(getPref("childname"));
        mlist = new ArrayList<>();
        mlistView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        mAdapter = new EclassSubjectAdapter(this, mlist);
        mlistView.setAdapter(mAdapter);
        filterfooter();
        reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        // An empty string means nothing is cached; a cached body that fails to parse is ignored,
        // and the network load below still runs.
        String data = getPref(getofflinetag());
        if (!data.equals(""))
            try {
                filldata(data);
            } catch (Exception r) {
            }

        // Posted to the view's queue so the first load runs after activityCreated returns and the
        // layout is attached.
        reload.post(new Runnable() {
            @Override
            public void run() {
                loadData();
            }
        });
    }
    /**
     * Gson target type for the response; filldata reads its type, message, activeflag, allpsubs
     * and psubsmessage besides the item array.
     */
    public class EclassSubjectResponse extends ResponseArray<EclassSubjectObject> {
    }
    /**
     * Both footers start hidden; class "56" shows ifcfooter only in the ifc app type, class "47"
     * shows footer only for agriholand, and any other class leaves both hidden. The id is trimmed,
     * so " 47 " counts as "47".
     */
    private void filterfooter() {
        footer.setVisibility(View.GONE);
        ifcfooter.setVisibility(View.GONE);
        if (getPref("tempclassId").trim().equals("56")) {
            if (AppType.ifc())
                ifcfooter.setVisibility(View.VISIBLE);
            else
                ifcfooter.setVisibility(View.GONE);
        } else if (getPref("tempclassId").trim().equals("47")) {
            if (AppType.agriholand())
                footer.setVisibility(View.VISIBLE);
            else
                footer.setVisibility(View.GONE);
        }

    }

    @Override
    public void menuClicked() {
        // The "back" option is passed to the picker; its answer returns through onActivityResult
        // with CHILD_LIST.
        startActivityForResult(new Intent(this, ChildList.class).putExtra("OPT", "back"), CHILD_LIST);
    }

    /**
     * Opens the activity class given by ReturnActivity.getC(), logs the event, and closes this
     * list.
     */
    public void purchase() {
        Intent i = new Intent(getActivityContext(), ReturnActivity.getC());
        TrackEvent.Tracker(getActivityContext(), "eclasssubject", "purchasenow");
        startActivity(i);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is read only when the picker returned RESULT_OK.
        if ((resultCode == RESULT_OK)) {
            if (requestCode == CHILD_LIST) {
                menuTitle(data.getStringExtra("child"));
                // Clearing first lets showerror display a message for the new child instead of
                // keeping the previous child's subjects on screen.
                mlist.clear();
                mAdapter.notifyDataSetChanged();
                reload.post(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                    }
                });
            }
        }
    }

    private String getofflinetag() {
        // For tempSel "A", userId "7" and tempclassId "47" the key is
        // "Aeclasssubject_list-studentid-7-classid47", so each selection, user and class has its
        // own cache.
        return getPref("tempSel") + "eclasssubject_list-studentid-" + getPref("userId") + "-classid" + getPref("tempclassId");
    }

    private void loadData() {
        // Without a network no request is made, any refresh indicator started by a pull is stopped
        // and any cached list stays. Only a message is shown.
        if (NetworkChecker.isAvailable(getActivityContext())) {
            reload.setRefreshing(true);
            // tempSel is passed for both of the first two parameters.
            call = AppController.get(getActivityContext()).getService().eclassSubject(getPref("tempSel"), getPref("tempSel"), getPref("tempclassId"));
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // On 200 the spinner is stopped inside filldata; 500 asks to try again and any
                    // other code reports a server error.
                    if (response.code() == 200) {
                        filldata(response.body().toString());
                    } else if (response.code() == 500) {
                        reload.setRefreshing(false);
                        showerror(getString(R.string.try_again));
                    } else {
                        reload.setRefreshing(false);
                        showerror(getString(R.string.server_error));
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    reload.setRefreshing(false);
                    showerror(getString(R.string.try_again));
                }
            });
        } else {
            reload.setRefreshing(false);
            showerror(getString(R.string.no_connection));
        }
    }

    private void filldata(String response) {

        // The raw text is cached before parsing, so activityCreated replays it on the next start.
        setPref(getofflinetag(), response);
        EclassSubjectResponse result = AppController.get(getActivityContext()).getGson().fromJson(response, EclassSubjectResponse.class);
        reload.setRefreshing(false);
        // The type is compared case-insensitively, so "Success" and "SUCCESS" also count as
        // success.
        if (result.getType().toLowerCase().equals("success")) {
            error_msg.setVisibility(View.GONE);
            // removeAll with the list itself empties it.
            mlist.removeAll(mlist);
            for (EclassSubjectObject eclassSubjectObject : result.getResponse()) {
                // A subject is skipped when its hiddenin array contains the current tempSel, e.g.
                // hiddenin ["A","B"] with tempSel "B" hides it.
                if (!Arrays.asList(eclassSubjectObject.getHiddenin()).contains(getPref("tempSel")))
                    mlist.add(eclassSubjectObject);
            }
            mAdapter.notifyDataSetChanged();
            setPref("activeflag", result.getActiveflag());
            // allpsubs "n" in any case shows the purchase button with the server's text.
            if (result.getAllpsubs().toLowerCase().equals("n")) {
                purchase.setText(result.getPsubsmessage());
                purchase.setVisibility(View.VISIBLE);
            }
            // Even on success the list can end up empty after the hiddenin filter, so the server
            // message is shown.
            if (mlist.isEmpty()) {
                showerror(result.getMessage());
            }
        } else {
            mlist.removeAll(mlist);
            mAdapter.notifyDataSetChanged();
            showerror(result.getMessage());
        }
    }

    private void showerror(String msg) {
        // Errors after cached data was shown leave the list visible and show no message.
        if (mlist.isEmpty()) {
            error_msg.setText(msg);
            error_msg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void endActivity() {
        finish();
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public int myLayout() {
        // Layout containing the views bound by EclassSubjectList$$ViewBinder.
        return R.layout.activity_eclass_subject_list;
    }
}
