/*
 * Fragment that shows one student's homework for a date in a vertical list. Once the view exists
 * it builds an empty list and adapter, then loadData appends a "load" placeholder row and requests
 * the homework list with the date and student id from the fragment arguments. On success filldata
 * removes the placeholder and appends one item per entry of the response array. On failure or an
 * empty result the error text is shown only while the list has no rows. onStop cancels a pending
 * request.
 */
package com.soldedor.midasprincipal.teacherapp.homework.homeworklisting;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class HomeworkListing extends BaseFragment {

    /**
     * Backing list shared with the adapter; each change to it is followed by a notify call so the
     * RecyclerView stays in step.
     */
    ArrayList<HomeworkObject> mlist = null;
    @BindView(R.id.attListView)
    RecyclerView mListView;
    @BindView(R.id.error_msg)
    TextView error_msg;

    HomeworkListingAdapter mAdapter;
    Call<JsonObject> call;
    SetRequest callreq;
    String student_id;

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public int myLayout() {
        return R.layout.fragment_recycler_view;
    }

    @Override
    public void activityCreated() {

        mlist = new ArrayList();
        mListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new HomeworkListingAdapter(mlist);
        mListView.setAdapter(mAdapter);
        loadData();
    }


    private void loadData() {
        showloading();
        // The fragment must be created with an arguments bundle holding "datead" and "student_id";
        // without one getArguments returns null and this method fails.
        Bundle bundle = getArguments();
        String date = bundle.getString("datead");
        // student_id is kept in a field because filldata copies it into every item it builds.
        student_id = bundle.getString("student_id");

        callreq = new SetRequest().get(getActivityContext())
                .set(AppController.getService1(getActivityContext()).getHomeworkList(date, student_id))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject object) {
                        // getActivity returns null once the fragment is detached, so a late
                        // response is dropped rather than touching views that are gone.
                        if (getActivityContext() != null) {
                            filldata(object.toString());
                        }
                    }

                    @Override
                    public void OnError(String msg, String detail, int status) {
                        if (getActivityContext() != null) {
                            hideloading();
                            showerror(msg);
                        }
                    }
                });
    }


    private void showerror(String msg) {
        if (mlist.isEmpty()) {
            error_msg.setText(msg);
            error_msg.setVisibility(View.VISIBLE);
        }
    }

    // Removes the trailing "load" placeholder item, if present
    public void hideloading() {
        if (mlist.size() > 0) {
            if (mlist.get(mlist.size() - 1).getId().equals("load")) {
                mlist.remove(mlist.size() - 1);
                // After removal the size equals the old last index: with 3 rows, index 2 is
                // removed, the size becomes 2, and row 2 is reported removed.
                mAdapter.notifyItemRemoved(mlist.size());
            }
        }
    }

    // Appends a "load" placeholder item unless one is already last
    public void showloading() {
        if (mlist.size() > 0) {
            if (!mlist.get(mlist.size() - 1).getId().equals("load")) {
                mlist.add(new HomeworkObject("load"));
                mAdapter.notifyItemInserted(mlist.size() - 1);
            }
        } else {
            mlist.add(new HomeworkObject("load"));
            mAdapter.notifyItemInserted(mlist.size() - 1);
        }

    }

    private void requestRetroFit() {

    }

    private void filldata(String response) {
        hideloading();
        try {
            ArrayList<HomeworkObject> pageItems = new ArrayList<>();
            JSONObject jObj = new JSONObject(response);
            String ResponseType = jObj.getString("type");
            if (ResponseType.toLowerCase().equals("success")) {
                JSONArray list = jObj.getJSONArray("response");
                for (int j = 0; j < list.length(); j++) {
                    JSONObject jo = list.getJSONObject(j);
                    // Items get an empty id, so hideloading never mistakes a real row for the
                    // "load" placeholder. A missing key in any entry throws JSONException and
                    // drops the whole response.
                    HomeworkObject item = new HomeworkObject("",
                            jo.getString("submitdate"),
                            jo.getString("file"),
                            student_id,
                            jo.getString("classname"),
                            jo.getString("sectionname"),
                            jo.getString("subjectname"),
                            jo.getString("nepalidate"),
                            jo.getString("academicyear"),
                            jo.getString("homeworkdate"),
                            jo.getString("weekday"),
                            jo.getString("homework"),
                            jo.getString("teachername"),
                            jo.getString("classid"),
                            jo.getString("sectionid"),
                            jo.getString("subjectid")
                    );
                    pageItems.add(item);
                }
                mlist.addAll(pageItems);

                mAdapter.notifyDataSetChanged();
                // Reached when the server reports success with an empty array and no rows were
                // already shown.
                if (mlist.isEmpty()) {
                    showerror(jObj.getString("message"));
                }
            } else {
                showerror(jObj.getString("message"));
            }
        } catch (JSONException e) {
            // Parse failures only print; the placeholder was already removed, so the list stays as
            // it was with no error text.
            e.printStackTrace();

        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels the request started by loadData when the fragment stops; the null check covers a
        // stop before loadData has run.
        if (callreq != null) {
            callreq.cancel();
        }
    }


}
