/*
 * Shows a paged list of teachers for messaging, loaded from the server page by page into a
 * RecyclerView. activityCreated builds the adapter over mlist and calls loadData. A top swipe
 * resets page to "0" and reloads, and a bottom swipe asks for the next page while page is
 * non-empty. filldata caches and clears on page "0", appends parsed teacher rows, and stores the
 * server's nextpage in page. On a no-connection error for page "0", the cached first page is
 * replayed instead, and all_btn opens ChatActivity with every teacher's number.
 */
package com.soldedor.midasprincipal.teacherapp.messenger.options;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.teacherapp.CommonObject;
import com.soldedor.midasprincipal.teacherapp.messenger.chat.ChatActivity;
import com.soldedor.midasprincipal.util.Checker;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;
import com.soldedor.midasprincipal.util.SharedValue;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class OptionTeacher extends BaseFragment {

    RecyclerView mListView;
    TextView error_msg;
    TextView all_btn;
    SwipyRefreshLayout reload;

    UserAdapter mAdapter;
    /**
     * mlist backs mAdapter and may end with a placeholder row whose id is "load"; showloading adds
     * it and hideloading strips it.
     */
    ArrayList<CommonObject> mlist = null;
    /**
     * Page key sent with getChatTeacherList: "0" is the first page, filldata replaces it with the
     * response's nextpage, and an empty string stops bottom-swipe loading.
     */
    String page = "0";
    Call<JsonObject> call;
    SetRequest callreq;

    /**
     * Set from mobilelist on each new page and handed to ChatActivity by all_btn.
     */
    String all_mobile_no = "";

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public void activityCreated() {
        Log.d("checker", "activityCreated: here");
        mlist = new ArrayList<>();
        mListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new UserAdapter(getActivity(), mlist);
        mListView.setAdapter(mAdapter);

        loadData();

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

    }

    public void all_btn(){
        Intent intent = new Intent(getActivityContext(), ChatActivity.class);
        intent.putExtra("title",all_btn.getText().toString());
        intent.putExtra("mobile",all_mobile_no);
        intent.putExtra("channel",Checker.createChannel(getActivity(),"AT","00","00"));
        startActivity(intent);
    }
    private void onScrolledToBottom() {
        // An empty page is read as no more pages, so the swipe indicator is just stopped.
        if (!page.equals("")) {
            loadData();
        }else {
            reload.setRefreshing(false);
        }
    }

    private void loadData() {
        // Only the indicator change is posted to the layout's queue; the request itself starts at
        // once.
        reload.post(new Runnable() {
            @Override
            public void run() {
                reload.setRefreshing(true);
            }
        });
        requestRetroFit();
    }

    private void showerror(String msg) {
        if (mlist.isEmpty()) {
            error_msg.setText(msg);
            error_msg.setVisibility(View.VISIBLE);
        }
    }

    public void hideloading() {
        if (mlist.size() > 0) {
            // Only the last row is checked because showloading only appends the placeholder. For
            // example, with 5 rows ending in the placeholder, removal leaves 4 and index 4 is
            // reported removed.
            if (mlist.get(mlist.size() - 1).getId().equals("load")) {
                mlist.remove(mlist.size() - 1);
                mAdapter.notifyItemRemoved(mlist.size());
            }
        }
    }

    public void showloading() {
        if (mlist.size() > 0) {
            // Skips adding a second placeholder when one is already last.
            if (!mlist.get(mlist.size() - 1).getId().equals("load")) {
                mlist.add(new CommonObject("load"));
                mAdapter.notifyItemInserted(mlist.size() - 1);
            }
        } else {
            mlist.add(new CommonObject("load"));
            mAdapter.notifyItemInserted(mlist.size() - 1);
        }
    }

    private void requestRetroFit() {
        if (callreq != null) {
            callreq.cancel();
        }
        SetRequest request = new SetRequest();
        callreq = request;
        request.get(getActivityContext())
                .set(AppController.getService1(getActivityContext()).getChatTeacherList(page,"messenger"))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject jsonObject) {
                        if (getActivityContext() != null) {
                            reload.setRefreshing(false);
                            filldata(jsonObject.toString());
                        }
                    }

                    @Override
                    public void OnError(String msg, String key, int code) {
                        if (getActivityContext() != null) {
                            reload.setRefreshing(false);
                            if (code == 1) {
                                // With no connection, a first-page load falls back to the cached
                                // first-page response; later pages get no_connection, which
                                // showerror shows only on an empty list.
                                String temp = SharedPreferencesHelper.getSharedPreferences(getActivity(),SharedValue.TeacherOptionTeacherList,"");
                                if (page.equals("0") && !temp.equals("")) {
                                    filldata(temp);
                                } else {
                                    showerror(getResources().getString(R.string.no_connection));
                                }
                            } else {
                                // For other codes the error is shown only on an empty list: codes
                                // 0 and 500 get "Swipe to reload" and the rest get the message
                                // passed in.
                                error_msg.setVisibility(View.GONE);
                                if (mlist.isEmpty()) {
                                    if (code == 0 || code == 500) {
                                        error_msg.setText("Swipe to reload");
                                    } else {
                                        error_msg.setText(msg);
                                    }
                                    error_msg.setVisibility(View.VISIBLE);
                                } else {
                                    error_msg.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                });

    }

    private void filldata(String response) {
        if (getActivity() != null) {
            if (page.equals("0")) {
                // The body is cached and the list cleared before parsing, for every first-page
                // response that reaches here, including one replayed from the cache.
                SharedPreferencesHelper.setSharedPreferences(getActivity(),SharedValue.TeacherOptionTeacherList,response);
                mlist.clear();
                mAdapter.notifyDataSetChanged();
            }

            error_msg.setVisibility(View.GONE);
            // Any "load" placeholder is removed before new rows arrive so it does not sit between
            // pages.
            hideloading();
            try {
                ArrayList<CommonObject> tmpList = new ArrayList<>();
                JSONObject obj = new JSONObject(response);
                if (obj.getString("type").toLowerCase().equals("success")) {

                    JSONObject rObj = obj.getJSONObject("response");
                    // Only append when the response moves on to a new page
                    if (!page.equals(rObj.getString("nextpage"))) {
                        // For example, with page "0" and nextpage "1" the check passes, page
                        // becomes "1", and the next bottom swipe requests "1"; an answer whose
                        // nextpage equals the page already held is ignored.
                        page = rObj.getString("nextpage");
                        all_btn.setText("All "+rObj.getString("totalteacher")+" Teachers");
                        all_mobile_no = rObj.getString("mobilelist");

                        if(SharedPreferencesHelper.getSharedPreferences(getActivity(),SharedValue.TeacherIsManagement,"").toLowerCase().equals("y")) {
                            all_btn.setVisibility(View.VISIBLE);
                        }
                        JSONArray Earray = rObj.getJSONArray("teacherlist");
                        for (int i = 0; i < Earray.length(); i++) {
                            JSONObject jobj = Earray.getJSONObject(i);
                            // Teacher rows use the three-argument CommonObject with name, image
                            // and the NullChecker'd subjectclass; the id used by hideloading's
                            // check is set from userid.
                            CommonObject commonObject = new CommonObject(jobj.getString("teachername"), jobj.getString("image"), Checker.NullChecker(jobj.getString("subjectclass")));
                            commonObject.setType("Teacher");
                            commonObject.setId(jobj.getString("userid"));
                            commonObject.setAppuser(jobj.getString("appuser"));
                            commonObject.setMobile(jobj.getString("mobileno"));
                            tmpList.add(commonObject);
                        }
                        // New rows are appended to mlist; a first page (a top swipe resets to it)
                        // has cleared the list above.
                        mlist.addAll(tmpList);
                        mAdapter.notifyDataSetChanged();
                        // True only when a first page came back with no teachers; the response's
                        // message is then shown in the error view.
                        if (mlist.isEmpty()) {
                            showerror(obj.getString("message"));
                        }
                    }

                } else {
                    showerror(obj.getString("message"));
                }
            } catch (JSONException e) {
                // Parse failures are only printed, and the list keeps any rows it already had.
                e.printStackTrace();
            }

        }
    }

    @Override
    public int myLayout() {
        return R.layout.fragment_teacher_user;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling keeps a late answer from being handled once the view is destroyed.
        if (callreq != null) {
            callreq.cancel();
        }
    }
}
