/*
 * Shows a list of exam terminals in a Slider, filled both from a JSON string cached in preferences
 * and from a network request for the current org. loadData issues the request, and filldata parses
 * the reply, caches it under a per-user key and rebuilds CONTENT unless the stored request date
 * matches and CONTENT already has items. The pending call is cancelled in onStop and restarted in
 * onStart if it was cancelled, and tapping the error view reloads. Errors are shown only while
 * nothing is displayed.
 */
package com.soldedor.midasprincipal.marks;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.exam.ExamRoutineActivity;
import com.soldedor.midasprincipal.exam.ExamTerminalObject;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.soldedor.midasprincipal.util.slider.Slider;
import com.soldedor.midasprincipal.util.slider.SliderObject;

import java.util.ArrayList;

import retrofit2.Call;

public class SingleMarksFargment extends BaseFragment {

    /**
     * Items currently shown in the slider; null until activityCreated, which filldata and
     * showerror depend on.
     */
    ArrayList<SliderObject> CONTENT=null;
    Slider slider;
    ProgressBar loading_spinner;
    TextView dummy;

    ErrorView error_msg;

    /**
     * The in-flight request; set to null only after a successful response, and used by onStop and
     * onStart to cancel and resume.
     */
    Call<JsonObject> call;

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }


    @Override
    public void activityCreated() {
        // CONTENT must exist before filldata or showerror can run.
        CONTENT=new ArrayList<SliderObject>();
        // The request starts first, then any cached JSON fills the slider at once while it is
        // pending; a cached string that fails to parse is ignored.
        loadData();
        String offlinedata=getPref(getofflinetag());
        if(!offlinedata.equals("")){
            try {
               filldata(offlinedata);
            }
            catch (Exception e){}

        }
    }

    private String getofflinetag() {
        // Cache key is per user, e.g. user id 42 gives "exam_list-studenid-42".
        return "exam_list-studenid-"+getPref("tempuserid");
    }


    private void loadData() {
        showloading();
        call = AppController.getService1(getActivityContext()).getExamTerminal(getPref("temporgid"));
        new SetRequest().get(getActivityContext()).set(call).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject jsonObject) {
                call = null;
                // The fragment may be detached when the reply arrives; getActivity is then null
                // and view updates are skipped.
                if(getActivityContext()!=null)
                    filldata(jsonObject.toString());
            }

            @Override
            public void OnError(String error, String type, int code) {
                if(getActivityContext()!=null){
                    hideloading();
                    error_msg.setType(type);
                    showerror(error);
                }

            }
        });
    }

    private void filldata(String string) {

        // Every string passed in, including a non-success reply, is cached before it is parsed.
        setPref(getofflinetag(),string);

        hideloading();

        ExamRoutineActivity.TerminalResponse examterminal=AppController.get(getActivityContext()).getGson().fromJson(string, ExamRoutineActivity.TerminalResponse.class);

        if(examterminal.getType().toLowerCase().equals("success")){

            // Skip rebuilding the slider when the data has not changed since the last update
            String lastdate=getPref("exam_update_date-studenid"+getPref("tempuserid"));
            // Example: the cached run stored date D; if the network returns the same D while
            // CONTENT holds the cached items, nothing is redrawn.
            if(lastdate.equals(examterminal.getRequestdate()) && !CONTENT.isEmpty()){
                return;
            }

            error_msg.setVisibility(View.GONE);
            // Empties the list in place before refilling it from the response.
            CONTENT.removeAll(CONTENT);
            for(ExamTerminalObject examterminalobject:examterminal.getResponse()){
                CONTENT.add(new SliderObject(examterminalobject.getExamtypeid(),examterminalobject.getExamtype()));
            }

            // A running slider only gets the new list; otherwise it is set up with a new
            // MarksFragment.
            if(slider.isRunning()){
                slider.refresh(CONTENT);
            }
            else {
                slider.initialize(getActivityContext(), getActivityContext(), CONTENT, new MarksFragment());
            }
            slider.startFromFirst();

            // Stored only after a successful rebuild, so a later reply with the same date is
            // skipped.
            setPref("exam_update_date-studenid"+getPref("tempuserid"),examterminal.getRequestdate());

        }
        else {
            // A failure reported by the server is shown with type "S".
            error_msg.setType("S");
            showerror(examterminal.getMessage());
        }

    }
    private void showloading() {
        slider.setVisibility(View.GONE);
        loading_spinner.setVisibility(View.VISIBLE);
    }
    private void hideloading() {
        slider.setVisibility(View.VISIBLE);
        loading_spinner.setVisibility(View.GONE);

    }
    private void showerror(String msg) {
        // With items already on screen the error is suppressed, so the earlier data stays visible.
        if(CONTENT.isEmpty()){
            error_msg.setError(msg);
            error_msg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Cancelling leaves call non-null and marked cancelled, which onStart checks to reload.
        if(call!=null)
            call.cancel();
    }

    @Override
    public void onStart() {
        super.onStart();
        if(call!=null && call.isCanceled())
            loadData();
    }



    /**
     * Called by the view binder's click listener on the error view.
     */
    public void error_msg() {
        loadData();
    }

    @Override
    public int myLayout() {
        return R.layout.activity_exam_routine;
    }

}
