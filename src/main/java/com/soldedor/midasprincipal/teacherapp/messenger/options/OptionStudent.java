/*
 * Shows a list of classes with sections for messaging students, filled first from a cached
 * response and then from a server request. activityCreated sets up the list and adapter, replays
 * the cached JSON from preferences through filldata, then posts loadData to the refresh layout.
 * loadData starts the request when a network is available and otherwise shows a no-connection
 * message. filldata parses the response into CommonObject rows, replaces both lists and caches the
 * body, while showerror changes the screen only when List is empty. Tapping a row opens
 * ChatStudentActivity for that class, and all_btn opens ChatActivity for every student's number.
 */
package com.soldedor.midasprincipal.teacherapp.messenger.options;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.teacherapp.CommonObject;
import com.soldedor.midasprincipal.teacherapp.messenger.chat.ChatActivity;
import com.soldedor.midasprincipal.util.Checker;
import com.soldedor.midasprincipal.util.NetworkChecker;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;
import com.soldedor.midasprincipal.util.SharedValue;
import com.soldedor.midasprincipal.util.customView.SnackBar;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class OptionStudent extends BaseFragment implements AdapterView.OnItemClickListener {

    ProgressBar loading_spinner;
    TextView error_msg;
    TextView title_of;
    Button all_btn;
    ListView searchList;
    SwipeRefreshLayout reload;

    /**
     * The adapter wraps List itself, so the in-place edits filldata makes to List appear after
     * notifyDataSetChanged.
     */
    ClassAdapter adapter;
    /**
     * List backs the adapter and listDb holds a second copy of the same rows; filldata replaces
     * both together.
     */
    ArrayList<CommonObject> List,listDb;
    Call<JsonObject> call;
    SetRequest callreq;
    /**
     * Set from allstudentmobileno when a success response is parsed and sent by all_btn; until
     * then it stays empty.
     */
    String all_mobile = "";

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public void activityCreated() {
        title_of.setText("Student of");
        List = new ArrayList<>();
        listDb = new ArrayList<>();
        adapter = new ClassAdapter(getActivity(), R.layout.class_search_row, List);
        searchList.setAdapter(adapter);
        searchList.setOnItemClickListener(this);

        reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        // The cached response is shown at once so rows appear before the network answer; an empty
        // string means nothing has been cached yet.
        String temp = SharedPreferencesHelper.getSharedPreferences(getActivity(), SharedValue.TeacherStudentClassList,"");
        if (!temp.equals("")) {
            filldata( temp);
        }

        // loadData is posted to the view's queue rather than called directly, so it runs after
        // activityCreated has finished and any cached rows are in place.
        reload.post(new Runnable() {
            @Override
            public void run() {
                loadData();
            }
        });
    }

    void loadData() {
        error_msg.setVisibility(View.GONE);
        if (NetworkChecker.isAvailable(getActivity())) {
            reload.setRefreshing(true);
            requestRetroFit();
        } else {
            // getString and getResources throw IllegalStateException on a fragment that is no
            // longer attached, and rootView may be gone; either case is swallowed so a late
            // refresh does not crash.
            try {
                reload.setRefreshing(false);
                all_btn.setVisibility(View.GONE);
                title_of.setVisibility(View.GONE);
                loading_spinner.setVisibility(View.GONE);

                SnackBar.View(getActivity(), rootView.findViewById(R.id.parent_container), getString(R.string.no_connection));
                showerror(getResources().getString(R.string.no_connection));
            } catch (IllegalStateException ignored) {
            } catch (NullPointerException ignored) {
            }

        }
    }

    /**
     * Opens ChatActivity titled with the button's current text, for example "All 120 Students"
     * after filldata, and passes all_mobile; the channel comes from Checker.createChannel with
     * "AS", "00", "00".
     */
    public void all_btn(){

        Intent intent = new Intent(getActivityContext(), ChatActivity.class);
        intent.putExtra("title",all_btn.getText().toString());
        intent.putExtra("mobile",all_mobile);
        intent.putExtra("channel", Checker.createChannel(getActivity(),"AS","00","00"));
        startActivity(intent);
    }
    private void requestRetroFit() {
        // Cancels any request still in flight so that only the newest one can reach filldata.
        if (callreq != null) {
            callreq.cancel();
        }
        SetRequest request = new SetRequest();
        callreq = request;
        request.get(getActivityContext())
                .set(AppController.getService1(getActivityContext()).getChatClassList())
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject jsonObject) {
                        // The fragment may be detached when the answer lands, and filldata needs
                        // the activity for preferences and strings.
                        if (getActivityContext() != null && getActivity() != null) {
                            filldata(jsonObject.toString());
                        }
                    }

                    @Override
                    public void OnError(String msg, String key, int code) {
                        if (getActivityContext() != null) {
                            reload.setRefreshing(false);
                            // Code 1 is reported with the no_connection string; any other code
                            // shows the message it carries.
                            if (code == 1) {
                                showerror(getString(R.string.no_connection));
                            } else {
                                showerror(msg);
                            }
                        }
                    }
                });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here keeps a late answer from being handled after the views are gone.
        if (callreq != null) {
            callreq.cancel();
        }
    }

    /**
     * The response is stored only after a success body has fully parsed, so the cache read on the
     * next start keeps good rows. The refresh stops first, so the spinner clears even if parsing
     * throws. A JSONException is printed and passed to showerror, so rows already shown stay as
     * they were.
     */
    private void filldata(String response) {
        reload.setRefreshing(false);
        error_msg.setVisibility(View.GONE);
        try {
            ArrayList<CommonObject> tmpList = new ArrayList<>();
            JSONObject obj = new JSONObject(response);
            if (obj.getString("type").toLowerCase().equals("success")) {

                JSONObject rObj = obj.getJSONObject("response");
                all_btn.setText("All "+rObj.getString("totalstudent")+" Students");
                all_mobile = rObj.getString("allstudentmobileno");
                // all_btn is only ever made visible here, when the TeacherIsManagement preference
                // is "y" in any case; otherwise it keeps whatever visibility it already had.
                if(SharedPreferencesHelper.getSharedPreferences(getActivity(), SharedValue.TeacherIsManagement,"").toLowerCase().equals("y")) {
                    all_btn.setVisibility(View.VISIBLE);
                }
                title_of.setVisibility(View.VISIBLE);

                JSONArray Earray = rObj.getJSONArray("classwithsection");
                for (int i = 0; i < Earray.length(); i++) {
                    JSONObject jobj = Earray.getJSONObject(i);
                    // The section name goes through Checker.NullChecker, and onItemClick compares
                    // the result with "" to choose the button text.
                    CommonObject commonObject = new CommonObject(jobj.getString("classid"), jobj.getString("classname"), jobj.getString("sectionid"), Checker.NullChecker(jobj.getString("sectionname")));
                    commonObject.setDesc(Checker.NullChecker(jobj.getString("totalstudent")));
                    commonObject.setMobile(jobj.getString("studentmobileno"));
                    commonObject.setPmobile(jobj.getString("guardianmobileno"));
                    tmpList.add(commonObject);
                }
                // Calling removeAll with the list itself empties it, in the same way as clear().
                listDb.removeAll(listDb);
                List.removeAll(List);
                listDb.addAll(tmpList);
                List.addAll(tmpList);
                SharedPreferencesHelper.setSharedPreferences(getActivity(),SharedValue.TeacherStudentClassList,response);

                loading_spinner.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
            } else {
                showerror(obj.getString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showerror("Unable to load classes");
        }
    }

    @Override
    public int myLayout() {
        return R.layout.fragment_listview;
    }

    public void showerror(String msg) {
        // With rows already on screen the message is dropped and the old list stays visible.
        if (List.isEmpty()) {
            all_btn.setVisibility(View.GONE);
            title_of.setVisibility(View.GONE);
            loading_spinner.setVisibility(View.GONE);
            error_msg.setVisibility(View.VISIBLE);
            error_msg.setText(msg);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), ChatStudentActivity.class);
        intent.putExtra("class_id", List.get(position).getId());
        intent.putExtra("section_id", List.get(position).getSection_id());
        intent.putExtra("mobile", List.get(position).getMobile());
        intent.putExtra("type", "Student");

        // For example, class "Five" with section "" and desc "30" gives "All Students of Five -
        // 30"; with section "A" it gives "All Students of Five (A) - 30 Students".
        if(List.get(position).getSection_name().equals("")){
            intent.putExtra("btn_txt", "All Students of " + List.get(position).getName()+" - "+List.get(position).getDesc());
        }else {
            intent.putExtra("btn_txt", "All Students of " + List.get(position).getName() + " ("+List.get(position).getSection_name()+") - "+List.get(position).getDesc() + " Students");
        }
        startActivity(intent);
    }

}
