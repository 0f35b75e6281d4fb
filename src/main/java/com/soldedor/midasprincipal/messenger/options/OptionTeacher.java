/*
 * Shows the teachers linked to the child, organisation, class and section stored in preferences as
 * a list with pull-to-refresh, and keeps the last first-page reply in preferences as a fallback.
 * activityCreated builds the list and adapter, then loadData hides the list and error view and
 * starts requestRetroFit. Its success path and its error-code-1 cache path both end in filldata,
 * which parses the JSON into mlist, the same list object the adapter renders, so each change is
 * followed by an adapter notify call. page gates reloads: "0" before a load or after a refresh, ""
 * after a parsed success reply.
 */
package com.soldedor.midasprincipal.messenger.options;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.util.Checker;
import com.soldedor.midasprincipal.util.HidingScrollListener;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class OptionTeacher extends BaseFragment {

    // Bound by OptionTeacher$$ViewBinder
    SwipeRefreshLayout swiper;
    ProgressBar progress;
    RecyclerView mListView;
    ErrorView error_msg;

    UserAdapter mAdapter;
    /**
     * May end with a placeholder item whose uid is "load", which hideloading strips before new
     * data is added.
     */
    ArrayList<TeacherObject> mlist=null;
    /**
     * "0" marks a first-page load, which filldata caches; "" stops onScrolledToBottom from loading
     * again.
     */
    String page="0";
    /**
     * Held while a request runs so onStop can cancel it and onStart can tell whether to reload;
     * set to null only in the success callback.
     */
    Call<JsonObject> call;
    Typeface light,bold,regular;
    View rootView;
    @Override
    public int myLayout() {
        return R.layout.fragment_user;
    }

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public void activityCreated() {
        mlist=new ArrayList<>();
        light = Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans-Light.ttf");
        bold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans-Bold.ttf");
        regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans-Regular.ttf");
        mListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter=new UserAdapter(getActivity(),mlist);
        mListView.setAdapter(mAdapter);

        loadData();
        swiper.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page makes the reply count as the first page again, so it is re-cached
                // and the bottom-scroll gate reopens.
                page="0";
                loadData();
            }
        });

        mListView.setOnScrollListener(new HidingScrollListener() {
            @Override
            public void onHide() {

            }

            @Override
            public void onShow() {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Fires only when the list is scrolled away from the top and can scroll no further
                // down; a list short enough to fit on screen never triggers it.
                if (recyclerView.canScrollVertically(-1)) {
                    if (!recyclerView.canScrollVertically(1)) {
                        onScrolledToBottom();
                    }
                }
            }

        });

    }

    private void onScrolledToBottom() {
        // Before any success page is still "0", so reaching the bottom retries the request; after
        // a success it is "" and nothing happens.
        if(!page.equals(""))
        {
            loadData();
        }

    }

    private void loadData() {
        swiper.setRefreshing(true);
        mListView.setVisibility(View.GONE);
        error_msg.setVisibility(View.GONE);
        requestRetroFit();
    }

    private void showerror(String msg)
    {
        // Errors are shown only over an empty list; if rows are already displayed they stay and
        // the message is dropped.
        if(mlist.isEmpty()) {
            error_msg.setError(msg);
            error_msg.setVisibility(View.VISIBLE);
        }
    }

    public void hideloading()
    {
        if(mlist.size()>0) {
            // Only a trailing placeholder is removed; notifyItemRemoved uses the size after
            // removal, which equals the removed item's index, e.g. 5 items with the placeholder
            // last leaves size 4, index 4.
            if (mlist.get(mlist.size() - 1).getUid().equals("load")) {
                mlist.remove(mlist.size() - 1);
                mAdapter.notifyItemRemoved(mlist.size());
            }
        }

    }
    public void showloading()
    {

        if(mlist.size()>0) {
            if (!mlist.get(mlist.size() - 1).getUid().equals("load")) {
                mlist.add(new TeacherObject("load"));
                mAdapter.notifyItemInserted(mlist.size());
            }
        }else
        {
            mlist.add(new TeacherObject("load"));
            mAdapter.notifyItemInserted(mlist.size());
        }
    }

    private void requestRetroFit() {

                // The four request ids come from preferences; the call is stored in the field
                // before it starts so the lifecycle methods can reach it.
                call = AppController.getService1(getActivityContext()).chatchildTeacherList(
                                getPref("tempchildid"),
                                getPref("temporgid"),
                                getPref("schoolclassid"),
                                getPref("temsectionid"));
                new SetRequest()
                        .get(getActivityContext())
                        .set(call)
                        .start(new OnResponse() {
                            @Override
                            public void OnSuccess(JsonObject response) {
                                call = null;
                                // The fragment may be detached by the time the reply arrives; the
                                // views are only touched while an activity is still attached.
                                if (getActivityContext()!=null) {
                                    swiper.setRefreshing(false);
                                    mListView.setVisibility(View.VISIBLE);
                                    progress.setVisibility(View.GONE);
                                    filldata(response.toString());
                                }
                            }

                            @Override
                            public void OnError(String error_message, String ty, int error_code) {
                                swiper.setRefreshing(false);
                                progress.setVisibility(View.GONE);
                                if(getActivityContext()!=null) {
                                    // Error code 1 falls back to the cache only for a first-page
                                    // load with a non-empty cached reply; otherwise its message is
                                    // shown over an empty list.
                                    if (error_code == 1) {
                                        // Fall back to the cached first page
                                        String res = getPref("option_teacher_list");
                                        if(page.equals("0") && !res.equals("")) {
                                            mListView.setVisibility(View.VISIBLE);
                                            filldata(res);
                                        }else {
                                            error_msg.setType(ty);
                                            showerror(error_message);
                                        }

                                    }else {
                                        // Other errors remove the loading placeholder and hide the
                                        // error view first, then show the message only when no
                                        // rows remain.
                                        hideloading();
                                        error_msg.setVisibility(View.GONE);
                                        if (mlist.isEmpty()) {
                                            error_msg.setType(ty);
                                            showerror(error_message);
                                        }else
                                        {
                                            error_msg.setVisibility(View.GONE);
                                        }
                                    }


                                }

                            }
                        });
    }



    private void filldata(String response)
    {
        progress.setVisibility(View.GONE);
        // Only first-page replies are cached; a cached reply replayed by the error path with page
        // "0" writes the same text back.
        if(page.equals("0")) {
            setPref("option_teacher_list", response);
        }
        String type;
        error_msg.setVisibility(View.GONE);
        hideloading();
        try {
            // Rows are parsed into a temporary list first, so a JSONException part-way leaves
            // mlist and the adapter unchanged; the exception is only printed and no error view is
            // shown.
            ArrayList<TeacherObject> tmplist=new ArrayList<>();
            JSONObject object=new JSONObject(response);
            type=object.getString("type");
            // The type check ignores case, so "Success" and "SUCCESS" both pass; any other type
            // shows the reply's message with error type "S".
            if(type.toLowerCase().equals("success"))
            {

                JSONArray result=object.getJSONArray("response");
                JSONObject r;
                for(int i=0;i<result.length();i++)
                {
                    r=result.getJSONObject(i);
                    TeacherObject obj=new TeacherObject(r.getString("teachername"),r.getString("image")
                         ,Checker.NullChecker(r.getString("subjectclass")));
                    obj.setType("Student");
                    obj.setId(r.getString("userid"));
                    obj.setAppuser(r.getString("appuser"));
                    obj.setMobile(r.getString("mobileno"));
                    tmplist.add(obj);
                }
                // The new rows replace the old ones instead of being appended, so a refresh or
                // retry never duplicates rows.
                mlist.clear();
                mlist.addAll(tmplist);
                mAdapter.notifyDataSetChanged();
                // The request returns the whole list, so reaching the bottom loads nothing more.
                page="";
                if(mlist.isEmpty()) {
                    error_msg.setType("S");
                    showerror(object.getString("message"));
                }

            }else
            {
                error_msg.setType("S");
                showerror(object.getString("message"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    @Override
    public void onStop() {
        super.onStop();
        if(call!=null) {
            call.cancel();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // A reload happens only when a call still held from before the stop was cancelled; after a
        // success the field is null and nothing reloads.
        if (call != null && call.isCanceled()) {
            loadData();
        }
    }

}
