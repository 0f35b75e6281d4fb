/*
 * Shows the teacher list for the stored org and user, refilling the on-screen list from a local
 * SugarRecord table sorted by name. On start it shows stored rows and then fetches page "0" from
 * the service. Each successful page is parsed and saved, with page "0" first clearing the stored
 * rows for this org and user, and then the list is read back from storage. page holds the server's
 * next-page token: pulling down resets it to "0", pulling up requests it, and an empty token stops
 * loading. Errors show the ErrorView only while the list is empty, and tapping it retries from
 * page "0".
 */
package com.soldedor.midasprincipal.teacherapp.studentteacher.fragment;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.sugarrecord.TeachersObject;
import com.soldedor.midasprincipal.util.Checker;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;
import com.soldedor.midasprincipal.util.SharedValue;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.customView.SnackBar;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.orm.SugarRecord;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class TeacherFragment extends BaseFragment {

    @BindView(R.id.attListView)
    RecyclerView mListView;
    /**
     * This is the same list instance given to the adapter, so each change here must be followed by
     * an adapter notify call.
     */
    ArrayList<TeachersObject> mlist = null;
    TeacherAdapter mAdapter;

    @BindView(R.id.reload)
    SwipyRefreshLayout reload;
    @BindView(R.id.error_msg)
    ErrorView error_msg;
    /**
     * Holds the token of the page to request next. "0" means the first page, each successful reply
     * stores the server's "nextpage" here, and an empty value makes a bottom pull just stop the
     * spinner.
     */
    String page = "0";

    Call<JsonObject> call;


    /**
     * Kept so onStop can cancel the pending request.
     */
    SetRequest callreq;

    @Override
    public int myLayout() {
        return R.layout.fragment_recycler_view;
    }

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public void activityCreated() {
        initialize();
    }


    private void initialize() {
        mlist = new ArrayList<>();
        mListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new TeacherAdapter(mlist);
        mListView.setAdapter(mAdapter);
        // Stored rows appear before the network reply. page is still "0" here, so getOfflinefilter
        // neither scrolls nor starts a request.
        getOfflinefilter();

        reload.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    page = "0";
                    loadData();
                } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
                    onScrolledToBottom();
                } else {
                    // Any direction other than top or bottom just stops the spinner.
                    reload.setRefreshing(false);
                }
            }
        });

        // The first load is deferred to the view's message queue, so it starts after the layout is
        // attached.
        reload.post(new Runnable() {
            @Override
            public void run() {
                page = "0";
                loadData();
            }
        });

    }

    @OnClick(R.id.error_msg)
    public void error_msg() {
        error_msg.setVisibility(View.GONE);
        page = "0";
        loadData();
    }

    private void onScrolledToBottom() {
        if (!page.equals("")) {
            loadData();
        } else {
            reload.setRefreshing(false);
        }
    }

    private void loadData() {
        reload.setRefreshing(true);
        requestRetroFit();
    }

    private void showerror(String msg) {
        // Error text replaces the content only when nothing is listed. With rows present, the
        // message is dropped, apart from the code-1 snackbar.
        if (mlist.isEmpty()) {
            error_msg.setError(msg);
            error_msg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * hideloading and showloading each remove or add a single "load" entry at the end of mlist,
     * checking the last item first so the entry is never doubled.
     */
    public void hideloading() {
        if (mlist.size() > 0) {
            if (mlist.get(mlist.size() - 1).getUid().equals("load")) {
                mlist.remove(mlist.size() - 1);
                // After the removal, mlist.size() equals the index the removed entry had.
                mAdapter.notifyItemRemoved(mlist.size());
            }
        }
    }

    public void showloading() {
        if (mlist.size() > 0) {
            if (!mlist.get(mlist.size() - 1).getUid().equals("load")) {
                mlist.add(new TeachersObject("load"));
                mAdapter.notifyItemInserted(mlist.size() - 1);
            }
        } else {
            mlist.add(new TeachersObject("load"));
            mAdapter.notifyItemInserted(mlist.size() - 1);
        }
    }

    /**
     * Requests whatever token page holds when this runs. Both callbacks do nothing once the
     * fragment has no activity.
     */
    private void requestRetroFit() {
        callreq = new SetRequest().get(getActivityContext())
                .set(AppController.getService1(getActivityContext()).getTeacherList(page))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject s) {
                        if (getActivityContext() != null) {
                            filldata(s.toString());
                        }
                    }

                    @Override
                    public void OnError(String msg, String type, int code) {
                        if (getActivityContext() != null) {
                            reload.setRefreshing(false);
                            // Codes 0 and 500 replace the server text with a retry hint. Code 1
                            // also shows a snackbar, even when rows are already listed.
                            if (code == 0 || code == 500) {
                                msg = "Swipe to reload";
                            }
                            showerror(msg);
                            if (code == 1) {
                                try {
                                    SnackBar.View(getActivity(), rootView.findViewById(R.id.att_parent), msg);
                                } catch (IllegalStateException ex) {
                                }
                            }
                        }
                    }
                });
    }


    private void filldata(String response) {
        error_msg.setVisibility(View.GONE);

        // Read once per reply and written onto every parsed row, so the stored rows match the key
        // that getOfflinefilter and deleteprevious query with.
        String org_id = SharedPreferencesHelper.getSharedPreferences(getActivity(), SharedValue.TeacherOrgId, " ");
        // A load started by a pull ends its spinner. Otherwise the trailing "load" entry, if any,
        // is removed.
        if (reload.isRefreshing()) {
            reload.setRefreshing(false);
        } else {
            hideloading();
        }

        try {
            ArrayList<TeachersObject> list = new ArrayList<>();

            JSONObject obj = new JSONObject(response);
            String messageType = obj.getString("type");
            if (messageType.toLowerCase().equals("success")) {
                JSONObject jsnobject = obj.getJSONObject("response");
                // If the reply's nextpage equals the token just requested, for example "2" for
                // "2", nothing is saved and page is left unchanged.
                if (page.equals(jsnobject.getString("nextpage"))) {
                    return;
                }
                JSONArray jarray = jsnobject.getJSONArray("teacherlist");
                for (int i = 0; i < jarray.length(); i++) {
                    JSONObject obj1 = jarray.getJSONObject(i);
                    TeachersObject cd = new TeachersObject(obj1.getString("teachername"),
                            Checker.NullCheckerForDash(obj1.getString("image")),
                            Checker.NullChecker(obj1.getString("subjectclass"))
                    );

                    cd.setTeacher_id(obj1.getString("teacherid"));
                    // Tagging each row with org and user lets the stored table hold several
                    // accounts' lists side by side.
                    cd.setOrgid(org_id);
                    cd.setUserid(SharedPreferencesHelper.getSharedPreferences(getActivity(), SharedValue.TeacherUserId, "0"));
                    list.add(cd);

                }
                // The cache is replaced only once the whole page has parsed.
                if (page.equals("0")) {
                    // Only the first page clears stored rows, and later pages add to them. A reply
                    // that fails to parse never reaches this line, so the old cache survives.
                    deleteprevious();
                }
                for (TeachersObject t : list) {
                    t.save();
                }
                // Rebuilds mlist from storage in name order, not server order. page still holds
                // the token just requested, so this runs getOfflinefilter's later-page branch for
                // any page except "0".
                getOfflinefilter();

                // Set only after the rows are saved, so the next bottom pull asks for the server's
                // following page.
                page = jsnobject.getString("nextpage");
                // An empty list after a successful page means no teachers are stored for this org
                // and user, so the server's message is shown.
                if (mlist.isEmpty()) {
                    showerror(obj.getString("message"));
                }

            } else {
                showerror(obj.getString("message"));
            }
        } catch (JSONException e) {
            // Malformed JSON or a missing key stops parsing. Since rows are saved after the loop,
            // a failure midway saves none of that page.
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // callreq stays null until the first request starts, so this check covers a fragment
        // stopped before it ever loaded.
        if (callreq != null)
            callreq.cancel();
    }

    private void getOfflinefilter() {
        // The same preference keys and defaults are used as in filldata and deleteprevious, so
        // reads, deletes and writes address the same rows.
        String[] where = {SharedPreferencesHelper.getSharedPreferences(getActivity(), SharedValue.TeacherOrgId, " "), SharedPreferencesHelper.getSharedPreferences(getActivity(), SharedValue.TeacherUserId, "0")};
        // Query stored teachers for the current org and user
        mlist.clear();
        mlist.addAll(SugarRecord.find(TeachersObject.class,
                        "orgid = ? and userid = ?", where,
                null, "name ASC", null));

        mAdapter.notifyDataSetChanged();
        // For any page other than "0", the list scrolls to its last row. If nothing is stored, it
        // requests the current page again.
        if (!page.equals("0")) {
            if (!mlist.isEmpty()) {
                mListView.scrollToPosition(mlist.size() - 1);
            }
            if (mlist.isEmpty()) {
                requestRetroFit();
            }
        }

    }

    /**
     * Clears stored teachers for the current org and user. filldata calls this only before saving
     * page "0".
     */
    private void deleteprevious() {
        String org_id = SharedPreferencesHelper.getSharedPreferences(getActivity(), SharedValue.TeacherOrgId, " ");
        SugarRecord.deleteAll(TeachersObject.class, "orgid = ? and userid = ?", org_id, SharedPreferencesHelper.getSharedPreferences(getActivity(), SharedValue.TeacherUserId, "0"));
    }
}
