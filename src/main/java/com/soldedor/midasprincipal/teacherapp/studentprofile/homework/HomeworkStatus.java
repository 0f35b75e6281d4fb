/*
 * Shows one student's homework entries for a single date as a RecyclerView list loaded from the
 * server. activityCreated sets up the adapter over mlist. loadData then reads the date and student
 * id from the arguments, adds a progress row and starts the request. Each callback drops the
 * progress row and then either parses the JSON into HomeworkObject rows in filldata or shows an
 * error. The adapter displays mlist, so every change to that list is followed by the matching
 * adapter notification.
 */
package com.soldedor.midasprincipal.teacherapp.studentprofile.homework;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.util.Checker;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import retrofit2.Call;

public class HomeworkStatus extends BaseFragment {
    SetRequest callreq;
    Call<JsonObject> call;
    String student_id;
    HomeworkStatusAdapter mAdapter;
    /**
     * Stays null until initialize runs, so showloading, hideloading and showerror must not be
     * called before it.
     */
    ArrayList<HomeworkObject> mlist=null;
    @BindView(R.id.attListView)
    RecyclerView mListView;
    @BindView(R.id.error_msg)
    TextView error_msg;
    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public void activityCreated() {
        initialize();
    }

    private void initialize(){
        mlist= new ArrayList<>();
        mListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new HomeworkStatusAdapter(mlist);
        mListView.setAdapter(mAdapter);
        loadData();
    }


    private void loadData() {
        showloading();
        // Requires an arguments bundle holding datead and student_id, as StudentHomework's pager
        // supplies. The id is kept in a field because filldata stamps it onto every row.
        Bundle b= getArguments();
        String datead = b.getString("datead");
        student_id = b.getString("student_id");
        callreq=new SetRequest().get(getActivityContext())
                .set(AppController.getService1(getActivityContext()).getHomeworkList(datead,student_id))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject result) {
                        // The result is ignored once the fragment has no activity, since filldata
                        // touches views and resources.
                        if(getActivityContext()!=null)
                            filldata(result.toString());
                    }

                    @Override
                    public void OnError(String message, String type, int code) {
                        if(getActivityContext()!=null){
                            hideloading();
                            showerror(message);
                        }

                    }
                });
    }

    private void showerror(String s) {
        error_msg.setVisibility(View.GONE);
            // The message shows only when no rows are listed. If a later failure comes after rows
            // are already listed, the rows stay and the message stays hidden. Callers drop the
            // progress row first, so it does not count as a row here.
            if(mlist.isEmpty()){
                error_msg.setText(s);
                error_msg.setVisibility(View.VISIBLE);

            }else error_msg.setVisibility(View.GONE);

    }

    private void requestRetroFit(){

    }

    public void hideloading(){
        // Removes the trailing progress row only if it is there, so a second call or an empty list
        // does nothing. After removal the old last index equals the new size: with three items and
        // the row at index 2, the size becomes 2 and item 2 is reported removed.
        if(mlist.size()>0){
            if(mlist.get(mlist.size()-1).getId().equals("load")){
                mlist.remove(mlist.size()-1);
                mAdapter.notifyItemRemoved(mlist.size());
            }
        }
    }

    // a trailing item with id "load" stands for the progress row
    public void showloading(){
        // Adds the progress row at the end unless the last item already is one, so repeated calls
        // never stack two rows. An empty list always gets one.
        if(mlist.size()>0){
            if(!mlist.get(mlist.size()-1).getId().equals("load")){
                mlist.add(new HomeworkObject("load"));
                mAdapter.notifyItemInserted(mlist.size()-1);
            }
        }else{
            mlist.add(new HomeworkObject("load"));
            mAdapter.notifyItemInserted(mlist.size()-1);
        }
    }
    private void filldata(String result) {
        // The progress row comes out before parsing, so new rows follow real content and the empty
        // check below sees no leftover row.
        hideloading();
        try {
            // Rows are gathered here and added to mlist only after every entry has parsed. A
            // missing key in any entry throws before addAll, so a bad response adds no rows.
            ArrayList<HomeworkObject> m = new ArrayList<>();
            JSONObject response = new JSONObject(result);
            if(response.getString("type").toLowerCase().equals("success")){
                JSONArray array = response.getJSONArray("response");
                for (int i=0;i<array.length();i++){
                    JSONObject temp = array.getJSONObject(i);
                    HomeworkObject p = new HomeworkObject(
                            Checker.NullCheckerForDash(temp.getString("status")),
                            temp.getString("submitdate"),
                            temp.getString("file"),
                            student_id,
                            temp.getString("classname"),
                            temp.getString("sectionname"),
                            temp.getString("subjectname"),
                            temp.getString("nepalidate"),
                            temp.getString("academicyear"),
                            temp.getString("homeworkdate"),
                            temp.getString("weekday"),
                            temp.getString("homework"),
                            temp.getString("teachername"),
                            temp.getString("classid"),
                            temp.getString("sectionid"),
                            temp.getString("subjectid")
                    );
                    m.add(p);
                }
                mlist.addAll(m);
                mAdapter.notifyDataSetChanged();
                // A successful response with an empty array shows the server's message instead of
                // a list.
                if(mlist.isEmpty()){
                    showerror(response.getString("message"));
                }
            }
            else {
                showerror(response.getString("message"));
            }


        } catch (JSONException e) {
            e.printStackTrace();
            // Unparsable JSON or a missing field shows the generic server error string, which
            // appears only if the list is empty.
            showerror(getString(R.string.server_error));
        }

    }


    @Override
    public int myLayout() {
        return R.layout.fragment_hwstatus;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the pending request when the view is destroyed, so its callbacks do not run
        // against this fragment. A stopped fragment keeps its request and still gets its rows.
        if (callreq != null) {
            callreq.cancel();
        }
    }

}
