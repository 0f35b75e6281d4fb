/*
 * Shows the key points of one slide as a list of HTML rows. It fetches them using the id from its
 * arguments plus the tempChapter and tempSubject preference values. It parses the reply with Gson
 * into a list of strings and refreshes a KeypointAdapter that shares that list. The spinner, the
 * list and the error text are toggled so only one of them is visible at a time, and a tap on the
 * error text runs loadData again. The WebViews of attached rows are destroyed when the fragment is
 * destroyed.
 */
package com.soldedor.midasprincipal.eclass.keypoint;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.util.Retrofit.ResponseArray;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;

import retrofit2.Call;

public class KeyPointsFragment extends BaseFragment {

    /**
     * This is the Gson target; its type, message and string list come from ResponseArray.
     */
    public class KeyPointsResponse extends ResponseArray<String> {
    }

    KeyPointsResponse mresponse;
    KeypointAdapter mAdapter;
    Call<JsonObject> call;

    /**
     * The adapter shares this list, so it is cleared and refilled in place. Replacing the list
     * would leave the adapter showing the old one.
     */
    ArrayList<String> mlist = null;

    TextView error_msg;
    ProgressBar loading_spinner;
    RecyclerView mlistView;

    @Override
    public int myLayout() {
        return R.layout.fragment_keypoints;
    }

    @Override
    public Activity getActivityContext() {
        return this.getActivity();
    }

    @Override
    public void activityCreated() {
        mlist = new ArrayList<String>();
        mlistView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        mAdapter = new KeypointAdapter(mlist, this);
        mlistView.setAdapter(mAdapter);
        loadData();
    }

    public void loadData() {
        showloading();

        String id = getArguments().getString("id");
        call = AppController.getService1(getActivityContext()).getKeyPoint(id, getPref("tempChapter"), getPref("tempSubject"));
        new SetRequest().get(getActivityContext()).set(call).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject object) {
                KeyPointsFragment.this.call = null;
                // getActivity returns null once the fragment is detached, so late replies are
                // dropped instead of touching its views.
                if (getActivityContext() != null) {
                    filldata(object.toString());
                }
            }

            @Override
            public void OnError(String message, String detail, int code) {
                if (getActivityContext() != null) {
                    hideloading();
                    showerror(message);
                }
            }
        });
    }

    private void filldata(String object) {
        hideloading();
        mresponse = AppController.get(getActivityContext()).getGson().fromJson(object, KeyPointsResponse.class);

        // The type check ignores case, so Success and SUCCESS also count. Any other type shows the
        // server's message.
        if (mresponse.getType().toLowerCase().equals("success")) {

            error_msg.setVisibility(View.GONE);
            mlist.clear();
            mlist.addAll(mresponse.getResponse());
            mAdapter.notifyDataSetChanged();
        } else {
            showerror(mresponse.getMessage());
        }

    }


    private void showloading() {
        loading_spinner.setVisibility(View.VISIBLE);
        mlistView.setVisibility(View.GONE);
        error_msg.setVisibility(View.GONE);
    }

    private void hideloading() {
        loading_spinner.setVisibility(View.GONE);
        mlistView.setVisibility(View.VISIBLE);
        error_msg.setVisibility(View.GONE);
    }

    private void showerror(String message) {
        error_msg.setText(message);
        error_msg.setVisibility(View.VISIBLE);
        loading_spinner.setVisibility(View.GONE);
        mlistView.setVisibility(View.GONE);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Fetches again only if onStop cancelled a call that had not yet succeeded, because a
        // success sets call to null.
        if (call != null && call.isCanceled())
            loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Free the WebViews held by the visible rows
        for (int i = 0; i < mlistView.getChildCount(); i++) {
            RecyclerView.ViewHolder viewHolder = mlistView.getChildViewHolder(mlistView.getChildAt(i));
            if (viewHolder instanceof KeypointView) {
                ((KeypointView) viewHolder).releaseview();
            }
        }
    }
}
