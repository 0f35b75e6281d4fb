/*
 * Shows the attendance records of the student whose id the profile activity holds, in a list.
 * loadData adds a trailing placeholder row whose attendance id is "load" and starts a request for
 * that student. On success, filldata removes the placeholder, parses the JSON reply and replaces
 * the list contents. Server messages, errors and parse failures appear in the error text view.
 * Every list change is made on the same list the adapter holds, followed by the matching notify
 * call.
 */
package com.soldedor.midasprincipal.teacherapp.studentprofile.attendance;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.attendance.AttendanceAdapter;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.sugarrecord.AttendanceObject;
import com.soldedor.midasprincipal.teacherapp.studentprofile.StudentProfileActivity;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class StudentAttendance extends BaseFragment {

    @BindView(R.id.attListView)
    RecyclerView attListView;
    @BindView(R.id.error_msg)
    TextView error_msg;
    /**
     * Holds data rows plus at most one trailing placeholder row whose id is "load".
     */
    ArrayList<AttendanceObject> att_list = null;
    AttendanceAdapter attAdapter;
    String page = "0";
    Call<JsonObject> call;
    SetRequest callreq;

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public int myLayout() {
        return R.layout.fragment_attendance;
    }

    @Override
    public void activityCreated() {

        // Created before the adapter, which is given this same list instance, so later edits need
        // only a notify call.
        att_list = new ArrayList<>();

        attListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        attAdapter = new AttendanceAdapter(att_list);
        attListView.setAdapter(attAdapter);

        loadData();
    }

    private void loadData() {
        // The placeholder row goes in before the request starts, so it shows while waiting.
        showloading();

        callreq = new SetRequest().get(getActivityContext()).set(AppController.getService1(getActivityContext()).getStudentAttendance(StudentProfileActivity.student_id)).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject ob) {
                // getActivity returns null once the fragment is detached, so a late reply is
                // ignored rather than touching its views.
                if (getActivityContext() != null) {
                    filldata(ob.toString());
                }
            }

            @Override
            public void OnError(String msg, String type, int code) {
                if (getActivityContext() != null) {
                    // The placeholder is removed first, so an empty list here means no attendance
                    // rows were loaded.
                    hideloading();
                    error_msg.setVisibility(View.GONE);
                    if (att_list.isEmpty()) {
                        // Code 500 shows the tap-to-reload text; any other code shows the message
                        // passed in. Rows already on screen keep the error hidden.
                        if (code == 500)
                            error_msg.setText(R.string.tap_to_reload);
                        else
                            error_msg.setText(msg);
                        error_msg.setVisibility(View.VISIBLE);
                    } else
                        error_msg.setVisibility(View.GONE);
                }
            }
        });
    }

    private void requestRetroFit() {

    }

    /**
     * Changes only the message view; the list and its placeholder are left as they are.
     */
    private void showerror(String msg) {

        error_msg.setText(msg);
        error_msg.setVisibility(View.VISIBLE);

    }

    public void hideloading() {
        // Removes the last row only if it is the placeholder. With rows A, B and the placeholder,
        // removal leaves size 2, which is the removed row's old index given to notifyItemRemoved.
        if (att_list.size() > 0) {
            if (att_list.get(att_list.size() - 1).getAtt_id().equals("load")) {
                att_list.remove(att_list.size() - 1);
                attAdapter.notifyItemRemoved(att_list.size());
            }
        }
    }

    public void showloading() {
        // Adds a placeholder only if the list does not already end with one. An empty list always
        // gets one, at index 0.
        if (att_list.size() > 0) {
            if (!att_list.get(att_list.size() - 1).getAtt_id().equals("load")) {
                att_list.add(new AttendanceObject("load"));
                attAdapter.notifyItemInserted(att_list.size() - 1);
            }
        } else {
            att_list.add(new AttendanceObject("load"));
            attAdapter.notifyItemInserted(att_list.size() - 1);
        }
    }

    private void filldata(String s) {
        // The placeholder is removed before parsing, so it is gone even if parsing fails.
        hideloading();

        try {
            // Rows are gathered in tmp first, so a parse error partway through leaves the shown
            // list unchanged.
            ArrayList<AttendanceObject> tmp = new ArrayList<>();
            JSONObject ob = new JSONObject(s);
            String type = ob.getString("type");
            // The type check ignores case, so "Success" and "SUCCESS" both count.
            if (type.toLowerCase().equals("success")) {
                JSONArray ar = ob.getJSONArray("response");

                for (int i = 0; i < ar.length(); i++) {
                    JSONObject jelement = ar.getJSONObject(i);
                    // getString throws JSONException when any of the four keys is missing, which
                    // ends the whole parse in the catch below.
                    AttendanceObject att = new AttendanceObject(jelement.getString("attendancedate"), jelement
                            .getString("bsdate"), jelement
                            .getString("days"), jelement.getString("attendance"));
                    tmp.add(att);
                }


                // The contents are replaced in place because the adapter holds this list object.
                att_list.removeAll(att_list);
                att_list.addAll(tmp);
                attAdapter.notifyDataSetChanged();

                // A success reply with an empty array shows the server's message in place of the
                // list.
                if (att_list.isEmpty()) {
                    showerror(ob.getString("message"));
                }
            } else
                showerror(ob.getString("message"));
        } catch (JSONException e) {
            // On a parse failure, the loader is already gone, so the server error text is shown.
            e.printStackTrace();
            if (att_list.isEmpty()) showerror(getString(R.string.server_error));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any in-flight request so no callback touches a destroyed view. A stopped
        // fragment keeps its request, so leaving the screen and returning still shows the data.
        if (callreq != null) callreq.cancel();
    }
}
