/*
 * Lists the teacher's classes and opens messaging screens for the parents of one class or of all
 * students. On creation the list is filled at once from the reply cached in shared preferences,
 * then refreshed from the server; pull-to-refresh and each later onStart repeat that load. Every
 * server reply passes through filldata, which rebuilds the shared list, caches the reply and
 * redraws, while failures reach showerror, which only shows a message when no classes are listed.
 * Tapping a class opens SelectParentActivity with that class's data, and the all button opens a
 * chat with every guardian's number.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.teacherapp.CommonObject;
import com.soldedor.midasprincipal.teacherapp.messenger.chat.ChatActivity;
import com.soldedor.midasprincipal.teacherapp.messenger.options.selectparent.SelectParentActivity;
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

public class OptionParent extends BaseFragment implements AdapterView.OnItemClickListener  {
    String all_mobile_no="";
    ClassAdapter adapter;
    ArrayList<CommonObject> List, listDb;
    SetRequest callreq;
    Call<JsonObject> call;
    @BindView(R.id.loading_spinner)
    ProgressBar loading_spinner;
    @BindView(R.id.error_msg)
    TextView error_msg;
    @BindView(R.id.title_of)
    TextView title_of;
    @BindView(R.id.all_btn)
    Button all_btn;
    @BindView(R.id.searchList)
    ListView searchList;
    @BindView(R.id.reload)
    SwipeRefreshLayout reload;

    @Override
    public int myLayout() {
        return R.layout.fragment_listview;
    }

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public void activityCreated() {
        title_of.setText("Parent of");
        List = new ArrayList<>();
        listDb = new ArrayList<>();
        // The adapter keeps this List object itself, so filldata and the adapter's filter change
        // it in place and never reassign it, or the rows would stop updating.
        adapter = new ClassAdapter(getActivity(), R.layout.class_search_row, List);
        searchList.setAdapter(adapter);
        searchList.setOnItemClickListener(this);
        reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        // An empty preference means nothing is cached yet; otherwise the last successful reply is
        // shown before the network answers.
        String list = getPref(SharedValue.TeacherParentClassList);
        if( !list.equals("")){
            filldata(list);
        }
        // Posting runs the first loadData on a later pass of the UI thread, after activityCreated
        // has returned, rather than inside it.
        reload.post(new Runnable() {
            @Override
            public void run() {
                loadData();
            }
        });
    }

    /**
     * With a connection it turns on the refresh indicator and fetches; without one it stops the
     * indicator, hides the button, title and spinner, and reports no connection by snackbar and,
     * if the list is empty, by the error text.
     */
    void loadData(){
        error_msg.setVisibility(View.GONE);
        if( NetworkChecker.isAvailable(getActivity()) ) {
            reload.setRefreshing(true);
            requestRetroFit();
        }else{
            try {
                reload.setRefreshing(false);
                all_btn.setVisibility(View.GONE);
                title_of.setVisibility(View.GONE);
                loading_spinner.setVisibility(View.GONE);
                SnackBar.View(getActivity(), rootView.findViewById(R.id.parent_container), getString(R.string.no_connection));
                showerror(getResources().getString(R.string.no_connection));
            }catch (Exception e){

            }
        }
    }

    @OnClick(R.id.all_btn)
    public void all_btn(){
        Intent i = new Intent(getActivityContext(), ChatActivity.class);
        i.putExtra("title", all_btn.getText().toString());
        i.putExtra("mobile", all_mobile_no);
        i.putExtra("channel", Checker.createChannel(getActivity(), "AP", "00", "00"));
        startActivity(i);
    }

    private void requestRetroFit(){
        // A pending request is cancelled before a new one starts, so a second refresh replaces the
        // running request instead of adding another.
        if (callreq!=null)
            callreq.cancel();
        callreq = new SetRequest();
        callreq
                .get(getActivityContext())
                .set(AppController.getService1(getActivityContext()).getChatClassList())
                .start(new OnResponse() {
            @Override
            public void OnSuccess( JsonObject response) {
                // The fragment may be detached when the reply arrives; then getActivity is null
                // and the reply is dropped.
                if (getActivityContext() != null && getActivity()!=null) {
                    filldata(response.toString());
                }
            }
            @Override
            public void OnError(String message, String type, int code) {
                if (getActivityContext() != null) {
                    reload.setRefreshing(false);
                    // Code 1 is shown as the no-connection message; any other error shows its
                    // message.
                    if (code == 1)
                        showerror(getString(R.string.no_connection));
                    else
                        showerror(message);
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // callreq stays null until the first load, which activityCreated starts; after that each
        // return to the started state loads again.
        if(callreq!=null)
            loadData();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping cancels any request still running so its reply is not handled while the
        // fragment is off screen.
        if(callreq!=null)
            callreq.cancel();
    }

    private void filldata(String response){
        reload.setRefreshing(false);
        error_msg.setVisibility(View.GONE);
        try{
            ArrayList<CommonObject> temp = new ArrayList<>();
            JSONObject job = new JSONObject(response);
            if(job.getString("type").toLowerCase().equals("success")){
                JSONObject response_obj = job.getJSONObject("response");
                // With totalstudent 120 the button reads Parents of All Students (120).
                all_btn.setText("Parents of All Students ("+response_obj.getString("totalstudent")+")");
                all_mobile_no =response_obj.getString("allguardianmobileno");
                // The all button is shown only when the management preference reads y in any case;
                // otherwise its visibility is left as it was.
                if (getPref(SharedValue.TeacherIsManagement).toLowerCase().equals("y")) {
                    all_btn.setVisibility(View.VISIBLE);
                }
                title_of.setVisibility(View.VISIBLE);
                JSONArray class_arr = response_obj.getJSONArray("classwithsection");
                for(int i=0;i<class_arr.length(); i++){
                    JSONObject class_data = class_arr.getJSONObject(i);
                    CommonObject data = new CommonObject(class_data.getString("classid"), class_data.getString("classname"),
                            class_data.getString("sectionid"),Checker.NullChecker(class_data.getString("sectionname")));
                    data.setDesc(Checker.NullChecker(class_data.getString("totalstudent")));
                    data.setMobile(class_data.getString("studentmobileno"));
                    data.setPmobile(class_data.getString("guardianmobileno"));
                    temp.add(data);
                }
                // The lists are emptied and refilled only after every class has parsed; a
                // JSONException on any field leaves the old rows and the cache untouched and
                // reports Unable to load classes.
                listDb.removeAll(listDb);
                List.removeAll(List);
                listDb.addAll(temp);
                List.addAll(temp);
                // Only a success reply that parsed fully is cached for the next start.
                SharedPreferencesHelper.setSharedPreferences(getActivity(), SharedValue.TeacherParentClassList, response);
                loading_spinner.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
            }else{
                showerror(job.getString("message"));
            }

        }catch (JSONException e){
            e.printStackTrace();
            showerror("Unable to load classes");
        }

    }


    public void showerror(String message){
        // When rows are already listed, for example from the cache, the message is ignored so the
        // existing data stays visible instead of an error.
        if(List.isEmpty()) {
            all_btn.setVisibility(View.GONE);
            title_of.setVisibility(View.GONE);
            loading_spinner.setVisibility(View.GONE);
            error_msg.setVisibility(View.VISIBLE);
            error_msg.setText(message);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int i, long id) {

        Intent select_parent = new Intent(getActivity(), SelectParentActivity.class);
        // List is the list the adapter shows, filtered or not, so i picks the tapped row's class.
        select_parent.putExtra("class_id", List.get(i).getId());
        select_parent.putExtra("section_id", List.get(i).getSection_id());
        select_parent.putExtra("mobile", List.get(i).getPmobile());
        select_parent.putExtra("type", "Parent");
        // Class Five, section A and desc 30 give All Parents of Five (A) - 30 Students, while an
        // empty section gives All Parents of Five - 30.
        if(List.get(i).getSection_name().equals("")){
            select_parent.putExtra("btn_txt", "All Parents of "+List.get(i).getName()+" - "+List.get(i).getDesc());
        }else{
            select_parent.putExtra("btn_txt",  "All Parents of "+List.get(i).getName()+" ("+ List.get(i).getSection_name()+") - "+List.get(i).getDesc()+" Students");
        }
        startActivity(select_parent);
    }
}
