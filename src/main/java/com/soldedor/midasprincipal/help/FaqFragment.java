/*
 * Shows a list of help entries, each with a title and content, in a swipe-to-refresh RecyclerView,
 * and shows an error card when there is nothing to display. On setup it first renders any reply
 * cached under a preference key, then starts a network load. Each reply goes through filldata,
 * which replaces the list and rewrites the cache. The pending request is kept in call so onStop
 * can cancel it and onStart can issue it again. OnError ignores a cancelled request so that the
 * cancel does not surface as an error.
 */
package com.soldedor.midasprincipal.help;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.util.TypefaceHelper;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class FaqFragment extends BaseFragment {
    @BindView(R.id.error_card)
    LinearLayout error_card;
    @BindView(R.id.oquestion)
    TextView oquestion;
    @BindView(R.id.aquestion)
    TextView aquestion;
    @BindView(R.id.reload)
    SwipeRefreshLayout reload;
    @BindView(R.id.attListView)
    RecyclerView attListView;
    /**
     * Created in activityCreated and shared with the adapter, so it is always cleared and refilled
     * in place rather than replaced.
     */
    ArrayList<FaqObject> mlist = null;
    FaqAdapter mAdapter;

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    View rootView;
    /**
     * The request in flight. It is set to null once a reply is handled while the fragment is
     * attached. onStop cancels it, and onStart reloads only when it was cancelled.
     */
    Call<JsonObject> call;


    @Override
    public void activityCreated() {
        mlist = new ArrayList<>();
        // The error card starts visible. loadData and filldata hide it, and they show it again
        // only if the list ends up empty.
        error_card.setVisibility(View.VISIBLE);

        attListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new FaqAdapter(mlist);
        attListView.setAdapter(mAdapter);
        oquestion.setTypeface(TypefaceHelper.getRegular(getActivityContext()));
        aquestion.setTypeface(TypefaceHelper.getLight(getActivityContext()));
        reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        // Show the cached help list before refreshing from the server
        String savedData = getPref("app_help_teacher");
        // An empty string means nothing is cached. Parsing the cached reply fills the list at
        // once, so the network load only refreshes it.
        if(!savedData.equals("")){
            filldata(savedData);
        }

        // Posting queues the first load on the view's message queue, so it runs after setup has
        // returned.
        reload.post(new Runnable() {
                        @Override
                        public void run() {
                            loadData();
                        }
                    }
        );
    }

    private void loadData() {
        error_card.setVisibility(View.GONE);
        reload.setRefreshing(true);
       requestRetroFit();
    }

    private void requestRetroFit() {
        // The local request and the field point at the same call. The local copy lets OnError test
        // this request's cancel state even after a later load has replaced call.
        final Call<JsonObject> request = call = AppController.getService1(getActivityContext()).getHelpList();
        new SetRequest().get(getActivityContext()).set(request).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject response) {
                // Replies that arrive after the fragment has left its activity are dropped,
                // because getActivity then returns null.
                if (getActivityContext() != null) {
                    call = null;
                    filldata(response.toString());
                }
            }

            @Override
            public void OnError(String errorMessage, String errorType, int errorCode) {
                // A request cancelled by onStop is loaded again by onStart.
                if (getActivityContext() != null && !request.isCanceled()) {
                    call = null;
                    errorCall();
                    // Only error code 1 shows its message as a toast. Other codes just stop the
                    // spinner and may show the error card.
                    if (errorCode == 1) {
                        Toast.makeText(getActivityContext(), errorMessage, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }


    private void errorCall() {
        reload.setRefreshing(false);
        // The error card appears only when no entries are shown, so a failed refresh keeps an
        // earlier list on screen.
        if (mlist.isEmpty()) {
            error_card.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The raw response is cached only after a success reply has been parsed, so a non-success or
     * malformed reply keeps the previous cache.
     */
    private void filldata(String response) {
        reload.setRefreshing(false);
        error_card.setVisibility(View.GONE);
        try {
            // Entries are parsed into a separate list first, so a JSONException partway through
            // leaves mlist and the adapter unchanged.
            ArrayList<FaqObject> dlist = new ArrayList<>();
            JSONObject jobj = new JSONObject(response);
            // The reply must have a string "type". A "success" type, in any case, must also carry
            // a "response" array whose items each have string "title" and "content". Anything else
            // throws into the catch below.
            String status = jobj.getString("type");
            switch (status.toLowerCase()) {
                case "success": {
                    JSONArray res = jobj.getJSONArray("response");

                    for (int i = 0; i < res.length(); i++) {
                        JSONObject obj = res.getJSONObject(i);
                        FaqObject dObj = new FaqObject(obj.getString("title"), obj.getString("content"));
                        dlist.add(dObj);
                    }
                    setPref("app_help_teacher",response);
                    // removeAll with the list itself empties it before the new entries are added.
                    mlist.removeAll(mlist);
                    mlist.addAll(dlist);
                    mAdapter.notifyDataSetChanged();
                    // A success reply with an empty array still clears the list and then shows the
                    // error card.
                    if (mlist.isEmpty()) {
                        error_card.setVisibility(View.VISIBLE);
                    }
                    break;
                }

                default: {
                    if (mlist.isEmpty()) {
                        error_card.setVisibility(View.VISIBLE);
                    }

                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            if (mlist.isEmpty()) {
                error_card.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Only a call that onStop cancelled is repeated. A null call means the last reply was
        // already handled.
        if (call != null && call.isCanceled()) {
            loadData();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (call != null) {
            call.cancel();
        }
    }


    @Override
    public int myLayout() {
        return R.layout.fragment_faq;
    }

}
