/*
 * Lets the user pick recipients from a class section's student list and opens ChatActivity for
 * them. This is either one chat with all selected parents or a group chat for the whole section.
 * The class, section, role type, button text and group mobile arrive as intent extras. loadData
 * fetches pages of students through requestRetroFit; with no network it reuses the first page
 * cached in shared preferences. filldata parses the JSON, caches page zero and appends rows, while
 * page holds the next page to ask for. Pulling down restarts from page zero and pulling up asks
 * for the next page.
 */
package com.soldedor.midasprincipal.teacherapp.messenger.options.selectparent;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.teacherapp.CommonObject;
import com.soldedor.midasprincipal.teacherapp.messenger.chat.ChatActivity;
import com.soldedor.midasprincipal.util.Checker;
import com.soldedor.midasprincipal.util.NetworkChecker;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class SelectParentActivity extends BaseActivity {
    Button btn_nxt;
    RecyclerView mListView;
    TextView error_msg;

    TextView all_btn;
    TextView title_of;
    SwipyRefreshLayout reload;

    /**
     * Passed to mAdapter in activityCreated; filldata, hideloading and showloading change it in
     * place.
     */
    ArrayList<CommonObject> mlist = null;
    SelectParentAdapter mAdapter;
    Call<JsonObject> call;
    /**
     * Group mobile from the "mobile" extra, sent when chatting with the whole section.
     */
    String all_mobile_no = "";

    /**
     * Latest request handle, cancelled in onStop.
     */
    SetRequest callreq;

    /**
     * Next page to request, as text. "0" means the first page and an empty string stops further
     * loading; filldata sets it from the response's nextpage.
     */
    String page = "0";


    @Override
    public int myLayout() {
        return R.layout.activity_sel_parent;
    }

    @Override
    public void activityCreated() {


        pageTitle("Select Recipients", null, true);


        mlist = new ArrayList<>();

        // The "type" extra drives the heading, the channel prefix in all_btn and each row's type.
        title_of.setText(getIntent().getStringExtra("type") + " of");
        all_btn.setText(getIntent().getStringExtra("btn_txt"));
        all_mobile_no = getIntent().getStringExtra("mobile");

        mListView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SelectParentAdapter(this, mlist);
        mListView.setAdapter(mAdapter);

        // Pulling from the top resets paging to "0" and reloads; pulling from the bottom asks for
        // the next page.
        reload.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    page = "0";
                    loadData();
                } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
                    onScrolledToBottom();
                }
            }
        });

        //Calling load data on post inorder to make refresh layout visible while loading data.
        reload.post(new Runnable() {
            @Override
            public void run() {
                loadData();
            }
        });
    }

    /**
     * Opens one group chat for the whole class section. The title is the button text, and the
     * channel prefix is "CS" for students or "CP" for parents; any other type gets an empty
     * channel.
     */
    public void all_btn() {
        Intent intent = new Intent(getActivityContext(), ChatActivity.class);
        intent.putExtra("title", all_btn.getText().toString());

        intent.putExtra("mobile", all_mobile_no);

        if (getIntent().getStringExtra("type").equals("Student")) {
            intent.putExtra("channel", Checker.createChannel(this, "CS", getIntent().getStringExtra("class_id"), getIntent().getStringExtra("section_id")));
        } else if (getIntent().getStringExtra("type").equals("Parent")) {
            intent.putExtra("channel", Checker.createChannel(this, "CP", getIntent().getStringExtra("class_id"), getIntent().getStringExtra("section_id")));
        } else {
            intent.putExtra("channel", "");
        }

        startActivity(intent);
    }

    /**
     * Builds one chat for every selected parent, with mobiles joined by ";" and channels and
     * display names joined by ",".
     */
    public void btn_nxt() {
        String sid = "";
        String sname = "";
        String smobile = "";

        for (int i = 0; i < mAdapter.getModifyList().size(); i++) {
            CommonObject selctOb = mAdapter.getModifyList().get(i);
            try {


                if (selctOb.getSelected()) {
                    // A separator is added only once the text is longer than three characters, so
                    // the first entry gets none.
                    if (smobile.length() > 3) {
                        smobile = smobile + ";";
                    }
                    smobile = smobile + selctOb.getPmobile();

                    if (sid.length() > 3) {
                        sid = sid + ",";
                    }

                    // The id and name come from mlist at the same index i used in the adapter's
                    // modify list.
                    sid = sid + Checker.createChannel(this, "P", mlist.get(i).getPuserid(), "00");

                    if (sname.length() > 3) {
                        sname = sname + ",";
                    }
                    sname = sname + "Parent of " + mlist.get(i).getName() + " - " + mlist.get(i).getClass_name() + " (" + mlist.get(i).getSection_name() + ")";
                }

            } catch (NullPointerException np) {

            }
        }


        // Counts channels by splitting on commas; two selected parents give "2 Parents".
        String mtitle = sid.split(",").length + " Parents";

        // An empty name list means nothing was selected, so no chat opens.
        if (sname.length() == 0) {
            Toast.makeText(SelectParentActivity.this, "Please select recipients.", Toast.LENGTH_SHORT).show();
        } else {
            Intent i = new Intent(this, ChatActivity.class);
            i.putExtra("mobile", smobile);
            // Several recipients get the fixed title "Check"; a single one gets its display name.
            if (sid.split(",").length > 1) {
                i.putExtra("title", "Check");
            } else {
                i.putExtra("title", sname);
            }
            i.putExtra("channel", sid);
            i.putExtra("displayname", sname);
            i.putExtra("mtitle", mtitle);

            startActivity(i);
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The action bar's up arrow closes this screen; the item is still passed on to the
            // base class.
            case android.R.id.home:
                // app icon in action bar clicked; go home
                finish();
                break;
        }


        return super.onOptionsItemSelected(item);
    }

    /**
     * An empty page means there is no further page, so the bottom spinner is simply stopped.
     */
    private void onScrolledToBottom() {
        if (!page.equals("")) {
            loadData();
        } else {
            reload.setRefreshing(false);
        }
    }

    private void loadData() {
        // Online, the spinner shows while requestRetroFit runs. Offline, the cached JSON is used
        // only for the first page; otherwise the no-connection message shows.
        if (NetworkChecker.isAvailable(this)) {
            reload.setRefreshing(true);
            requestRetroFit();
        } else {
            reload.setRefreshing(false);

            // The cache key combines class and section ids and matches the key filldata writes.
            String oldJson = SharedPreferencesHelper.getSharedPreferences(this, "option_student_list-" + getIntent().getStringExtra("class_id") + "-section-" + getIntent().getStringExtra("section_id"), "");
            if (page.equals("0") && !oldJson.equals("")) {
                filldata(oldJson);
            } else {
                showerror(getResources().getString(R.string.no_connection));
            }
        }
    }

    /**
     * Messages show only when the list is empty, so a failed later page keeps the rows already on
     * screen.
     */
    private void showerror(String msg) {
        if (mlist.isEmpty()) {
            error_msg.setText(msg);
            error_msg.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Removes a trailing "load" placeholder. After the removal, mlist.size() equals the removed
     * index; for example, size 5 becomes 4 and index 4 is reported.
     */
    public void hideloading() {
        if (mlist.size() > 0) {
            if (mlist.get(mlist.size() - 1).getId().equals("load")) {
                mlist.remove(mlist.size() - 1);
                mAdapter.notifyItemRemoved(mlist.size());
            }
        }
    }

    /**
     * Appends one "load" placeholder unless the last row already is one.
     */
    public void showloading() {
        if (mlist.size() > 0) {
            if (!mlist.get(mlist.size() - 1).getId().equals("load")) {
                mlist.add(new CommonObject("load"));
                mAdapter.notifyItemInserted(mlist.size());
            }

        } else {
            mlist.add(new CommonObject("load"));
            mAdapter.notifyItemInserted(mlist.size());
        }
    }


    private void requestRetroFit() {

            String classid = getIntent().getStringExtra("class_id");
            String sectionid = getIntent().getStringExtra("section_id");
            // Requests the page held in page for this class and section. The callbacks stop the
            // spinner and either parse the body or show an error.
            callreq = new SetRequest().get(getActivityContext()).set(AppController.getService1(getActivityContext()).getStudentList("messenger", page, classid, sectionid)).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject response) {
                if (getActivityContext() != null) {
                    reload.setRefreshing(false);
                    filldata(response.toString());
                }
            }

            @Override
            public void OnError(String message, String error, int errorcode) {

                if (getActivityContext() != null) {
                    reload.setRefreshing(false);
                    hideloading();
                    error_msg.setVisibility(View.GONE);

                    // An error message replaces the list only when nothing is shown: code 500
                    // shows the tap-to-reload text, and other codes show the given message.
                    if (mlist.isEmpty()) {
                        if (errorcode == 500) {
                            error_msg.setText(R.string.tap_to_reload);
                        } else {
                            error_msg.setText(message);
                        }
                        error_msg.setVisibility(View.VISIBLE);
                    } else {
                        error_msg.setVisibility(View.GONE);
                    }
                }
            }
        });


    }

    private void filldata(String data) {


        // A first-page result, from the network or the cache, overwrites the cache and clears the
        // list before parsing.
        if (page.equals("0")) {
            SharedPreferencesHelper.setSharedPreferences(this, "option_student_list-" + getIntent().getStringExtra("class_id") + "-section-" + getIntent().getStringExtra("section_id"), data);
            mlist.clear();
            mAdapter.notifyDataSetChanged();
        }


        error_msg.setVisibility(View.GONE);
        // Drops any placeholder so new rows append after real data.
        hideloading();
        try {
            CommonObject obj;
            ArrayList<CommonObject> models = new ArrayList<>();

            String status = "";
            JSONObject jRoot = new JSONObject(data);

            status = jRoot.getString("type");
            if (status.toLowerCase().equals("success")) {
                JSONObject jResponse = jRoot.getJSONObject("response");
                // Rows are appended only when nextpage differs from the current page. For example,
                // page "0" with nextpage "1" adds the rows and sets page to "1", while a repeated
                // nextpage adds nothing.
                if (!page.equals(jResponse.getString("nextpage"))) {
                    page = jResponse.getString("nextpage");
                    JSONArray jList = jResponse.getJSONArray("studentlist");
                    JSONObject jObj;
                    for (int i = 0; i < jList.length(); i++) {
                        jObj = jList.getJSONObject(i);
                        obj = new CommonObject(jObj.getString("studentname"), jObj.getString("image"), "Roll No." + jObj.getString("rollno"));
                        obj.setId(jObj.getString("studentid"));
                        obj.setClass_id(jObj.getString("classid"));
                        obj.setClass_name(jObj.getString("classname"));
                        obj.setSection_id(jObj.getString("sectionid"));
                        obj.setSection_name(jObj.getString("sectionname"));
                        // Every row takes its type from the "type" extra, not from the JSON.
                        obj.setType(getIntent().getStringExtra("type"));
                        obj.setSappuser(jObj.getString("sappuser"));
                        obj.setPappuser(jObj.getString("pappuser"));
                        obj.setSuserid(jObj.getString("suserid"));
                        obj.setPuserid(jObj.getString("puserid"));
                        obj.setMobile(jObj.getString("studentmobileno"));
                        obj.setPmobile(jObj.getString("guardianmobileno"));

                        models.add(obj);
                    }
                    mlist.addAll(models);
                    mAdapter.notifyDataSetChanged();
                }
                // A success that leaves no rows shows the server's message.
                if (mlist.isEmpty()) {
                    showerror(jRoot.getString("message"));
                }
            } else {
                showerror(jRoot.getString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showerror(getResources().getString(R.string.tap_to_reload));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels the request started by requestRetroFit when the activity stops.
        if (callreq != null) {
            callreq.cancel();
        }
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }
}
