/*
 * Fetches a list of dates from the server and passes them to a Slider together with a
 * HomeworkFragment. While the request runs, a spinner is shown, and an ErrorView appears if it
 * fails. activityCreated sets up CONTENT and starts loadData. The callbacks turn each DateObject
 * into a SliderObject, reverse the list and start the slider at its end. The running request is
 * kept in call: onStop cancels it, onResume reloads if it was cancelled, and tapping the error
 * view retries.
 */
package com.soldedor.midasprincipal.homework;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aditya.filebrowser.FileBrowser;
import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.util.Checker;
import com.soldedor.midasprincipal.util.Retrofit.ResponseArray;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.ResponseClass;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.soldedor.midasprincipal.util.slider.Slider;
import com.soldedor.midasprincipal.util.slider.SliderObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import retrofit2.Call;

public class SingleHomeworkFragment extends BaseFragment {


    @Override
    public int myLayout() {
        return R.layout.activity_exam_routine;
    }

    /**
     * CONTENT stays null until activityCreated, and both the success path and showerror read it,
     * so loadData must not run any earlier.
     */
    ArrayList<SliderObject> CONTENT = null;
    @BindView(R.id.show_downloads)
    RelativeLayout show_downloads;
    @BindView(R.id.slider)
    Slider slider;
    @BindView(R.id.loading_spinner)
    ProgressBar loading_spinner;

    @BindView(R.id.error_msg)
    ErrorView error_msg;
    public class DateResponse extends ResponseArray<DateObject>{

    }


    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public void activityCreated() {
        CONTENT = new ArrayList<>();
        loadData();
    }


    @BindView(R.id.dummy)
    TextView dummy;
    private void checkDownloads(){
        // The folder is checked on every onResume, so downloads made while the fragment was hidden
        // make the button appear.
        File file = new File(Environment.getExternalStorageDirectory()+"/Download/Midas/Homework");
        if(file.exists() && file.isDirectory()){
            show_downloads.setVisibility(View.VISIBLE);
        }else{
            show_downloads.setVisibility(View.GONE);
        }
    }

    private void loadData(){
        showloading();
            // call is assigned inside the argument list, so onStop can cancel the request while it
            // is still running.
            new SetRequest()
                    .get(getActivityContext())
                    .set(call = AppController.getService1(getActivityContext()).getDatesList())
                    .start(new OnResponse() {
                        @Override
                        public void OnSuccess(JsonObject object) {
                            // Clearing call first means a later onResume does not see a cancelled
                            // request and reload.
                            call = null;
                            // The fragment may already be detached when the reply arrives.
                            // getActivity() is then null, and all UI work is skipped.
                            if(getActivityContext()!=null)
                            {
                                hideloading();
                                ResponseClass.DateResponse response = AppController.get(getActivityContext()).getGson().fromJson(object.toString(), ResponseClass.DateResponse.class);
                                error_msg.setVisibility(View.GONE);
                                // Removing every element empties the list, so a reload does not
                                // add the dates twice.
                                CONTENT.removeAll(CONTENT);
                                for (DateObject date : response.getResponse()) {
                                    // The key is the addate, and the label reads "<addate>
                                    // [<bsdate>] <weekday>".
                                    CONTENT.add(new SliderObject(date.getAddate(), date.getAddate() +"  ["+ date.getBsdate()+"] "+ date.getWeekday()));
                                }
                                // After reversing, startFromEnd opens the slider on the first date
                                // the server returned.
                                Collections.reverse(CONTENT);
                                slider.initialize(getActivityContext(), getActivityContext() ,CONTENT, new HomeworkFragment());
                                slider.startFromEnd();
                            }
                        }
                        @Override
                        public void OnError(String message, String type, int responseCode) {
                            // A cancelled request still reports an error. It is ignored, and call
                            // is left set, so onResume sees isCanceled() and loads again.
                            if(call!=null && call.isCanceled())
                                return;
                            call = null;
                            if(getActivityContext()!=null) {
                                hideloading();
                                error_msg.setType(type);
                                showerror(message);
                            }
                        }
                    });
    }
    private void showloading(){
        slider.setVisibility(View.GONE);
        loading_spinner.setVisibility(View.VISIBLE);
    }

    private void hideloading(){
        slider.setVisibility(View.VISIBLE);
        loading_spinner.setVisibility(View.GONE);
    }

    private void showerror(String message){
        // The error view appears only when no dates are loaded, so a failed retry leaves earlier
        // content on screen.
        if(CONTENT.isEmpty()){
            error_msg.setError(message);
            error_msg.setVisibility(View.VISIBLE);
        }

    }

    Call<JsonObject> call;
    @Override
    public void onStop() {
        super.onStop();
        // A request cancelled here is restarted by onResume.
        if(call!=null)
            call.cancel();
    }

    @OnClick(R.id.error_msg)
    public void setError_msg() {
        // Tapping the error view simply runs the same load again.
        loadData();
    }



    @Override
    public void onResume() {
        super.onResume();
        checkDownloads();
        if(call!=null && call.isCanceled())
            loadData();
    }

    @OnClick(R.id.show_downloads)
    public void showDownloads(){
        Intent intent = new Intent(getActivity(), FileBrowser.class);
        // INITIAL_DIRECTORY is the extra that tells the file browser which folder to open first,
        // here the homework download folder.
        intent.putExtra("INITIAL_DIRECTORY", new File(Checker.getFileLocation()+"/Download/Midas/Homework/").getAbsolutePath());
        getActivity().startActivity(intent);
    }
}
