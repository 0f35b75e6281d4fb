/*
 * Lists the subjects of a class, requested with status "Active", with pull-to-refresh, an offline
 * cache and a status-driven pair of buttons. activityCreated sets up the title, adapter and
 * refresh listener, paints any cached response stored under getofflinetag, then posts the first
 * loadData. On success, filldata caches the raw JSON, rebuilds mlist without the subjects hidden
 * for the current "tempSel", and uses the "substatus" preference to choose between the next and
 * purchase buttons. The menu opens a child or class picker, and its result clears the list and
 * reloads it.
 */
package com.soldedor.midasprincipal.eclass.subject.activesubject;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.childlist.ChildList;
import com.soldedor.midasprincipal.eclass.classlist.ClassListActivity;
import com.soldedor.midasprincipal.eclass.selectsubject.SelectSubjectActivity;
import com.soldedor.midasprincipal.eclass.subject.EclassSubjectAdapter;
import com.soldedor.midasprincipal.eclass.subject.EclassSubjectObject;
import com.soldedor.midasprincipal.profile.performance.analysis.ChildActiveClassActivity;
import com.soldedor.midasprincipal.util.AppType;
import com.soldedor.midasprincipal.util.Retrofit.ResponseArray;
import com.soldedor.midasprincipal.util.ReturnActivity;
import com.soldedor.midasprincipal.util.Titles;
import com.soldedor.midasprincipal.util.TrackEvent;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Call;

public class ActiveSubjceActivity extends BaseActivity {

    RecyclerView mlistView;
    ErrorView error_msg;
    /**
     * The adapter keeps this same list instance, so every refresh changes it in place instead of
     * assigning a new list.
     */
    ArrayList<EclassSubjectObject> mlist = null;
    EclassSubjectAdapter mAdapter;
    Button nxtbtn;
    Button purchase;
    Call<JsonObject> call;
    SwipeRefreshLayout reload;
    /**
     * Request code for the child picker; the class picker uses the literal 200.
     */
    public static final int CHILD_LIST = 5;

    @Override
    public int myLayout() {
        return R.layout.activity_active_subject;
    }

    @Override
    public void activityCreated() {


        pageTitle(Titles.getSubject(ActiveSubjceActivity.this), null, true);

        // The menu title is set only when the app type is neither "K" nor "C": parents see the
        // child's name, and others see the class name only while a package is active.
        if (!AppType.getType().equals("K") && !AppType.getType().equals("C")) {

            if (getisPref("isparent")) {
                menuTitle(getPref("childname"));
            } else {
                if (AppType.packageActive()) {
                    menuTitle(getPref("temporaryclassName"));
                }
            }
        }

        // Reset to a single space here and again in onResume.
        setPref("tempclassId", " ");

        mlist = new ArrayList<>();
        mlistView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        mAdapter = new EclassSubjectAdapter(ActiveSubjceActivity.this, mlist);
        mlistView.setAdapter(mAdapter);

        nxtbtn.setVisibility(View.GONE);

        reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();

            }
        });

        // The cache key depends on tempSel, userId, tempchildid and childtempclassid, so a change
        // of child or class reads a different entry; an empty string means nothing is cached yet.
        String temp = getPref(getofflinetag());
        if (!temp.equals("")) {
            try {
                // cached list is only shown if it still parses
                Gson gson = AppController.get(getActivityContext()).getGson();
                // Any exception thrown inside filldata, not only a failed parse, is also swallowed
                // by the catch below, and the screen then waits for loadData.
                gson.fromJson(temp, EclassSubjectResponse.class);
                filldata(temp);
            } catch (Exception e) {

            }


        }

        // Posting defers the first load until the refresh layout is attached, so the
        // setRefreshing(true) in loadData applies to a laid-out view.
        reload.post(new Runnable() {
            @Override
            public void run() {
                loadData();
            }
        });

    }

    @Override
    public void menuClicked() {
        if (getisPref("isparent")) {
            Intent intent = new Intent(ActiveSubjceActivity.this, ChildList.class);
            intent.putExtra("OPT", "back");
            startActivityForResult(intent, CHILD_LIST);
        } else if (AppType.packageActive()) {
            Intent i = new Intent(ActiveSubjceActivity.this, ChildActiveClassActivity.class);
            startActivityForResult(i, 200);
        }
    }

    /**
     * Example: tempSel "X", userId "12", tempchildid "3" and childtempclassid "9" give
     * "Xunlockedeclasssubject_list-studentid-12--3--9".
     */
    private String getofflinetag() {
        return getPref("tempSel") + "unlockedeclasssubject_list" + "-studentid-" + getPref("userId") + "--" +
                getPref("tempchildid")
                + "--" + getPref("childtempclassid");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful picker results are handled, and the extras are read from data without a
        // null check.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case CHILD_LIST: {
                    menuTitle(data.getStringExtra("child"));
                    // The old subjects are cleared at once so they don't stay on screen while the
                    // new child's list loads.
                    mlist.clear();
                    mAdapter.notifyDataSetChanged();
                    reload.post(new Runnable() {
                        @Override
                        public void run() {
                            loadData();
                        }
                    });
                    break;
                }
                case 200: {
                    menuTitle(data.getStringExtra("classname"));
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

    }

    private void loadData() {
        reload.setRefreshing(true);
        // Sends the same tempSel and childtempclassid that build the cache key, so the response
        // filldata caches matches this request.
        new SetRequest().get(ActiveSubjceActivity.this).set(AppController.getService1(getActivityContext()).eclassSubject(getPref("tempSel"), "Active", getPref("childtempclassid"))).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject object) {
                if (getActivityContext() != null)
                    filldata(object.toString());
            }

            @Override
            public void OnError(String message, String errorType, int code) {
                if (getActivityContext() != null) {
                    // On failure the spinner stops, and showerror shows the message only if the
                    // list is empty, so cached subjects stay visible.
                    reload.setRefreshing(false);
                    error_msg.setType(errorType);
                    showerror(message);
                }
            }
        });
    }

    private void filldata(String temp) {
        // The raw text is cached before parsing, and so is a non-success response; on the cache
        // path this rewrites the same value.
        setPref(getofflinetag(), temp);
        Gson gson = AppController.get(getActivityContext()).getGson();
        EclassSubjectResponse object = gson.fromJson(temp, EclassSubjectResponse.class);
        reload.setRefreshing(false);
        if (object.getType().toLowerCase().equals("success")) {
            error_msg.setVisibility(View.GONE);
            // removeAll with the list itself empties it in place, keeping the adapter's reference
            // valid.
            mlist.removeAll(mlist);
            for (EclassSubjectObject f : object.getResponse()) {
                // A subject is skipped when its hiddenin array contains the current tempSel; for
                // example, hiddenin ["A","B"] with tempSel "B" leaves it out.
                if (!Arrays.asList(f.getHiddenin()).contains(getPref("tempSel"))) {
                    mlist.add(f);
                }

            }
            mAdapter.notifyDataSetChanged();

            // Stored as preferences because selectclass and onResume read the status later.
            setPref("substatus", object.getSubjectstatus());
            setPref("submsg", object.getSubjectmessage());
            nxtbtn.setText(getPref("submsg"));
            nxtbtn.setVisibility(View.VISIBLE);
            setPref("activeflag", object.getActiveflag());
            // substatus "-1" hides both buttons. "7" shows purchase labelled with the message and
            // makes next invisible while keeping its space. Any other value shows next. trim
            // tolerates surrounding spaces.
            if (getPref("substatus").trim().equals("-1")) {
                nxtbtn.setVisibility(View.GONE);
                purchase.setVisibility(View.GONE);
            } else if (getPref("substatus").trim().equals("7")) {
                purchase.setVisibility(View.VISIBLE);
                nxtbtn.setVisibility(View.INVISIBLE);
                purchase.setText(getPref("submsg"));
            } else {
                purchase.setVisibility(View.INVISIBLE);
                nxtbtn.setVisibility(View.VISIBLE);
            }

            // Empty after filtering, for example when every subject is hidden for tempSel, so the
            // server's message is shown.
            if (mlist.isEmpty()) {
                error_msg.setType("S");
                showerror(object.getMessage());
            }
        } else {

            // On a non-success response the list is emptied and next is shown unless the status is
            // "-1"; purchase visibility is left as it was.
            setPref("substatus", object.getSubjectstatus());
            setPref("submsg", object.getSubjectmessage());
            nxtbtn.setText(getPref("submsg"));
            mlist.removeAll(mlist);
            mAdapter.notifyDataSetChanged();
            if (getPref("substatus").trim().equals("-1")) {
                nxtbtn.setVisibility(View.GONE);
            } else {
                nxtbtn.setVisibility(View.VISIBLE);
            }

            error_msg.setType("S");
            showerror(object.getMessage());
        }
    }

    /**
     * Only an empty list shows the error, so a failed reload never covers subjects already on
     * screen.
     */
    private void showerror(String message) {
        if (mlist.isEmpty()) {
            error_msg.setError(message);
            error_msg.setVisibility(View.VISIBLE);

        }
    }

    public class EclassSubjectResponse extends ResponseArray<EclassSubjectObject> {

    }

    /**
     * substatus "2" leads to SelectSubjectActivity; any other status opens ClassListActivity
     * marked as coming from "subject".
     */
    public void selectclass() {
        if (getPref("substatus").trim().equals("2")) {
            startActivity(new Intent(ActiveSubjceActivity.this, SelectSubjectActivity.class));
        } else {
            startActivity(new Intent(ActiveSubjceActivity.this, ClassListActivity.class).putExtra("from", "subject"));
        }
    }

    /**
     * Logs the tap as an event before opening the activity class that ReturnActivity.getC() gives.
     */
    public void purchase() {
        TrackEvent.Tracker(getActivityContext(), "subjectlistpurchase", "purchasenow");
        startActivity(new Intent(getActivityContext(), ReturnActivity.getC()));
    }

    @Override
    public void endActivity() {
        finish();
    }

    @Override
    public Activity getActivityContext() {
        return ActiveSubjceActivity.this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        setPref("tempclassId", " ");
        // On return, the stored status is read again so a "-1" from the last response keeps next
        // hidden.
        if (getPref("substatus").trim().equals("-1")) {
            nxtbtn.setVisibility(View.GONE);
        }
    }
}
