/*
 * Shows the exam terms as slider tabs, each page backed by a MarksFragment. On creation it starts
 * a network request for the terms and then draws any cached JSON stored under a per-user
 * preference key. Both the cached data and the network reply pass through filldata. filldata
 * re-caches the data and rebuilds the tabs only when the reply's request date differs from the
 * saved one, or when no tabs exist yet. The pending call is kept in a field so that onStop can
 * cancel it and onRestart can start it again.
 */
package com.soldedor.midasprincipal.marks;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.exam.ExamRoutineActivity;
import com.soldedor.midasprincipal.exam.ExamTerminalObject;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.soldedor.midasprincipal.util.slider.Slider;
import com.soldedor.midasprincipal.util.slider.SliderObject;

import java.util.ArrayList;

import retrofit2.Call;

public class MarksActivity extends BaseActivity {

    @BindView(R.id.slider)
    Slider slider;
    @BindView(R.id.loading_spinner)
    ProgressBar loading_spinner;
    @BindView(R.id.error_msg)
    ErrorView error_msg;
    @BindView(R.id.dummy)
    TextView dummy;
    @BindView(R.id.app_bar)
    LinearLayout app_bar;

    /**
     * Holds the slider tabs; it starts empty, and showerror and filldata use its emptiness to tell
     * whether anything is on screen yet.
     */
    ArrayList<SliderObject> CONTENT = null;

    /**
     * Set while a term request is in flight; OnSuccess sets it back to null, so a completed
     * successful call is neither cancelled nor reloaded.
     */
    Call<JsonObject> call;

    @Override
    public int myLayout() {
        // Reuses the exam routine layout, which must contain every view bound above, or binding
        // fails.
        return R.layout.activity_exam_routine;
    }

    @Override
    public Activity getActivityContext() {
        return MarksActivity.this;
    }

    @Override
    public void activityCreated(){
        pageTitle("Marks",null,true);
        CONTENT = new ArrayList<>();
        app_bar.setVisibility(View.VISIBLE);

        try{
            // If the "dummy" extra is missing, getStringExtra returns null and equals throws; the
            // empty catch then leaves the label hidden.
            if(this.getIntent().getStringExtra("dummy").equals("Y")){
                dummy.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){}

        loadData();
        // if data already exists, show it
        String data = getPref(getofflinetag());
        // A stored value equal to "" counts as no cache; a cache that fails to parse is dropped by
        // the catch.
        if(!data.equals("")){
            try{
                filldata(data);
            }catch (Exception e){}
        }
    }

    private String getofflinetag(){
        // The key is per user: for example, tempuserid 42 gives "exam_list-studenid-42".
        return "exam_list-studenid-"+ getPref("tempuserid");
    }

    private void loadData(){
        showloading();
        // The call is stored so that onStop can cancel it and onRestart can check whether it was
        // cancelled.
        call = AppController.getService1(getActivityContext()).getExamTerminal(getPref("temporgid"));
        new SetRequest().get(getActivityContext()).set(call)
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject jo) {
                        call = null;
                        if(getActivityContext()!=null){
                            filldata(jo.toString());
                        }
                    }

                    @Override
                    public void OnError(String msg, String type,int code) {
                        if(getActivityContext()!=null){
                            hideloading();
                            error_msg.setType(type);
                            showerror(msg);
                        }
                    }
                });
    }

    /**
     * Used for both cached and network data, so it must tolerate being called twice with the same
     * JSON.
     */
    private void filldata(String data){
        // The data is cached before it is parsed, so a reply whose type is not success also
        // replaces the stored copy.
        setPref(getofflinetag(),data);
        hideloading();
        ExamRoutineActivity.TerminalResponse response = AppController.get(getActivityContext()).getGson().fromJson(data, ExamRoutineActivity.TerminalResponse.class);
        if(response.getType().toLowerCase().equals("success")){
            // Example: a cache fill with request date D saves D. A later network reply with the
            // same date D, while tabs exist, skips the rebuild. A reply with a new date, or an
            // empty CONTENT, rebuilds the tabs.
            if(!getPref("exam_update_date-studenid"+getPref("tempuserid")).equals(response.getRequestdate())||CONTENT.isEmpty()){
                error_msg.setVisibility(View.GONE);
                // removeAll on itself empties the list in place, keeping the same list object that
                // was handed to the slider.
                CONTENT.removeAll(CONTENT);
                for (ExamTerminalObject mo : response.getResponse()){
                    CONTENT.add(new SliderObject(mo.getExamtypeid(),mo.getExamtype()));
                }
                // A slider that is already running is refreshed with the new list; otherwise it is
                // initialized with a MarksFragment as the page for the tabs.
                if(slider.isRunning()){
                    slider.refresh(CONTENT);
                }else {
                    slider.initialize(getActivityContext(),getActivityContext(),CONTENT, new MarksFragment());
                }
                slider.startFromFirst();
                // The date is saved only after the tabs are rebuilt, so the comparison above
                // reflects what is on screen.
                setPref("exam_update_date-studenid"+getPref("tempuserid"),response.getRequestdate());
            }
        }else{
            // A non-success reply shows the server message with error type "S", but showerror
            // displays it only when no tabs exist.
            error_msg.setType("S");
            showerror(response.getMessage());
        }
    }

    private void showloading(){
        slider.setVisibility(View.GONE);
        loading_spinner.setVisibility(View.VISIBLE);
    }

    private void hideloading(){
        slider.setVisibility(View.VISIBLE);
        loading_spinner.setVisibility(View.GONE);
    }

    private void showerror(String msg){
        // Errors are shown only when there are no tabs, so a failed refresh leaves the previously
        // shown tabs in place.
        if(CONTENT.isEmpty()){
            error_msg.setError(msg);
            error_msg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if(call!=null)
            call.cancel();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Reloads only when the stored call is non-null and was cancelled, which is the state
        // onStop leaves an unfinished request in.
        if(call!=null && call.isCanceled())
            loadData();
    }
}
