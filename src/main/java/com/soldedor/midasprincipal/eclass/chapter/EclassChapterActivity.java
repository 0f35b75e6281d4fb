/*
 * Shows the chapters of one subject in a swipe-to-refresh list. Setup reads the title, paid state
 * and search type from the intent and sets the footers. It then renders any cached reply for this
 * subject before fetching from the server. Every reply, cached or fresh, goes through filldata,
 * which stores it under getOfflineTag, drops chapters hidden for the current tempSel and updates
 * the adapter. Errors appear in the error view only while the list is empty. The purchase button
 * and the download menu lead to other screens.
 */
package com.soldedor.midasprincipal.eclass.chapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.download.chapter.DownloadChapterActivity;
import com.soldedor.midasprincipal.util.AppType;
import com.soldedor.midasprincipal.util.L;
import com.soldedor.midasprincipal.util.Retrofit.ResponseArray;
import com.soldedor.midasprincipal.util.ReturnActivity;
import com.soldedor.midasprincipal.util.TrackEvent;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Call;

public class EclassChapterActivity extends BaseActivity {

    @BindView(R.id.mlistView)
    RecyclerView mlistView;
    @BindView(R.id.error_msg)
    ErrorView error_msg;
    @BindView(R.id.reload)
    SwipeRefreshLayout reload;
    @BindView(R.id.footer)
    LinearLayout footer;
    @BindView(R.id.ifcfooter)
    LinearLayout ifcfooter;

    /**
     * Filled in place by filldata; the adapter holds this same list, so it is only assigned once,
     * during setup.
     */
    ArrayList<EclassChapterObject> mlist = null;
    EclassChapterAdapter mAdapter;
    /**
     * Because these are static, the values outlive the screen and are shared by every instance of
     * it.
     */
    static String paidsubject = "";
    static String subjectmsg = "";
    static String searchtype = "";

    @BindView(R.id.purchase_btn)
    Button purchase_btn;


    @Override
    public void activityCreated() {
        // Types K and C, or any launch that carries a parent id, use the title passed in; all
        // others get a fixed title.
        if (AppType.getType().trim().equals("K") || AppType.getType().trim().equals("C") || getIntent().getStringExtra("parentid") != null) {
            pageTitle(getIntent().getStringExtra("title"), null, true);
        } else {
            pageTitle("Select Chapter", null, true);
        }

        // A missing paidsubject extra makes trim throw, and the catch logs it and skips the rest
        // of the block, including searchtype.
        try {
            paidsubject = getIntent().getStringExtra("paidsubject");
            subjectmsg = getIntent().getStringExtra("subjectmessage");
            // Only the text false, in any case and with surrounding spaces trimmed, shows the
            // purchase button, labelled with the subject message.
            if (getIntent().getStringExtra("paidsubject").trim().toLowerCase().equals("false")) {
                purchase_btn.setVisibility(View.VISIBLE);
                purchase_btn.setText(getIntent().getStringExtra("subjectmessage"));
            } else {
                purchase_btn.setVisibility(View.GONE);
            }

            searchtype = getIntent().getStringExtra("searchtype");
        } catch (Exception e) {
            L.d("exception :" + e.toString());
        }

        filterfooter();

        mlist = new ArrayList<>();
        mlistView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        mAdapter = new EclassChapterAdapter(EclassChapterActivity.this, mlist);
        mlistView.setAdapter(mAdapter);

        reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        // show cached data first, then refresh from the server
        String offdata = getPref(getOfflineTag());
        if (!offdata.equals("")) {
            filldata(offdata);
        }

        // Posting makes the first load run after setup finishes, once any cached rows are already
        // shown.
        reload.post(new Runnable() {
            @Override
            public void run() {
                loadData();
            }
        });
    }

    /**
     * Both footers start hidden. Class 56 shows ifcfooter only for the ifc app type, and class 47
     * shows footer only for agriholand, so any other class leaves both hidden.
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

    Call<JsonObject> call = null;

    private void loadData() {
        // The spinner is stopped by filldata on success or by OnError.
        reload.setRefreshing(true);
        new SetRequest()
                .get(getActivityContext())
                .set(AppController.getService1(getActivityContext()).eclassChapter(getIntent().getStringExtra("parentid"), getPref("tempSel"), getIntent().getStringExtra("Subjectid")))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject response) {
                        if (getActivityContext() != null)
                            filldata(response.toString());
                    }

                    @Override
                    public void OnError(String errormsg, String errortype, int code) {
                        if (getActivityContext() != null) {
                            reload.setRefreshing(false);
                            // If rows are already listed, showerror leaves them visible and shows
                            // nothing.
                            error_msg.setType(errortype);
                            showerror(errormsg);
                        }
                    }
                });
    }

    /**
     * Builds a cache key per mode, user, subject and parent. For example, with tempSel T, userId
     * 12, Subjectid 5 and no parentid extra, the key is
     * Teclasssubjectchapter_list-studentid-12-subject-5--parentidnull.
     */
    public String getOfflineTag() {
        return getPref("tempSel") + "eclasssubjectchapter_list-studentid-" + getPref("userId") + "-subject-" + getIntent().getStringExtra("Subjectid") + "--parentid" + getIntent().getStringExtra("parentid");
    }

    private void filldata(String data) {
        // The reply is stored before parsing, so an error reply is cached too and replayed on the
        // next start.
        setPref(getOfflineTag(), data);

        EclassSubjectResponse sres = AppController.get(getActivityContext()).getGson().fromJson(data, EclassSubjectResponse.class);

        reload.setRefreshing(false);
        switch (sres.getType().toLowerCase()) {
            case "success":
                error_msg.setVisibility(View.GONE);
                // Calling removeAll with the list itself empties it in place, keeping the
                // adapter's reference valid.
                mlist.removeAll(mlist);
                for (EclassChapterObject order : sres.getResponse()) {
                    // A chapter is skipped when its hiddenin values contain the current tempSel;
                    // for example, hiddenin {T} hides it while tempSel is T.
                    if (!Arrays.asList(order.getHiddenin()).contains(getPref("tempSel"))) {
                        mlist.add(order);
                    }
                }
                mAdapter.notifyDataSetChanged();
                break;
            default:
                mlist.removeAll(mlist);
                mAdapter.notifyDataSetChanged();
                // The list was just emptied, so showerror always displays this message.
                error_msg.setType("S");
                showerror((sres.getMessage()));
                break;
        }
    }

    private void showerror(String msg) {
        // Errors appear only over an empty list, so cached chapters stay visible when a refresh
        // fails.
        if (mlist.isEmpty()) {
            error_msg.setError(msg);
            error_msg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fixes the element type so Gson can read each response item as an EclassChapterObject.
     */
    public class EclassSubjectResponse extends ResponseArray<EclassChapterObject> {

    }


    @Override
    public int myLayout() {
        return R.layout.activity_listview;
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The download menu appears only for non-paid users whose tempSel is t, in either case.
        if (!getisPref("isPaidUser") && getPref("tempSel").toLowerCase().equals("t"))
            getMenuInflater().inflate(R.menu.downloadmenu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Any item other than download closes the screen.
        switch (item.getItemId()) {
            case R.id.download:
                Intent i = new Intent(getActivityContext(), DownloadChapterActivity.class);
                i.putExtra("title", getIntent().getStringExtra("title"));
                i.putExtra("Subjectid", getIntent().getStringExtra("Subjectid"));
                startActivity(i);
                break;
            case R.id.home:
                finish();
                break;
            default:
                finish();
                break;
        }
        return true;
    }

    /**
     * Closes the screen directly, without calling the base class's endActivity.
     */
    @Override
    public void endActivity() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the rows on return; any exception here is ignored.
        try {
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    @OnClick(R.id.purchase_btn)
    public void purchase_btn() {
        // Logs the purchase event, opens the screen given by ReturnActivity.getC() and then closes
        // this one.
        Intent i = new Intent(getActivityContext(), ReturnActivity.getC());
        TrackEvent.Tracker(getActivityContext(), "eclasschapter", "purchasenow");
        startActivity(i);
        finish();
    }

}
