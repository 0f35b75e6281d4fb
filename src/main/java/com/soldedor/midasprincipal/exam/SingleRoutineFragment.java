/*
 * Shows the organisation's exam terms as pages of a Slider, each page given an
 * ExamSubjetListFragment. activityCreated starts a server request and then renders any cached
 * JSON. Both the cached string and the server reply pass through filldata, which caches the
 * string, parses it and rebuilds the slider only when the reply's request date differs from the
 * saved one or nothing is shown yet. The call field tracks the request in flight: onStop cancels
 * it, onStart restarts loading when it was cancelled, and tapping the error view reloads.
 */
package com.soldedor.midasprincipal.exam;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.util.Retrofit.ResponseArray;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.soldedor.midasprincipal.util.slider.Slider;
import com.soldedor.midasprincipal.util.slider.SliderObject;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;
import retrofit2.Call;

public class SingleRoutineFragment extends BaseFragment {

    @BindView(R.id.slider)
    Slider slider;
    @BindView(R.id.loading_spinner)
    ProgressBar loading_spinner;
    @BindView(R.id.error_msg)
    ErrorView error_msg;
    @BindView(R.id.dummy)
    TextView dummy;

    /**
     * One slider entry per exam term. While it is empty, showerror may display and filldata always
     * rebuilds.
     */
    ArrayList<SliderObject> CONTENT = null;
    /**
     * Non-null only while a request is pending, because both callbacks reset it, so onStart
     * reloads only a request that onStop cut off.
     */
    Call<JsonObject> call;

    @Override
    public int myLayout() {
        return R.layout.activity_exam_routine;
    }

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public void activityCreated() {

        CONTENT = new ArrayList<>();

        // The request is started before the cache is read, and its reply is handled later by the
        // callbacks, while the cached copy below is rendered right away.
        loadData();

        String data = getPref(getofflinetag());
        if (!data.equals("")) {
            try {
                filldata(data);
            } catch (Exception e) {

            }
        }


    }

    private String getofflinetag() {
        return "exam_list-studenid-" + getPref("tempuserid");
    }

    private void loadData() {
        showloading();
        final Call<JsonObject> request = AppController.getService1(getActivityContext()).getExamTerminal(getPref("temporgid"));
        call = request;
        new SetRequest()
                .get(getActivityContext())
                .set(request)
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject result) {
                        // Skips UI work once the fragment has no activity or the request was cancelled.
                        if (request.isCanceled() || getActivityContext() == null) {
                            return;
                        }
                        // Clearing call marks the request as finished so onStart does not run it
                        // again.
                        call = null;
                        filldata(result.toString());
                    }

                    @Override
                    public void OnError(String mesg, String type, int responsecode) {
                        if (request.isCanceled() || getActivityContext() == null) {
                            return;
                        }
                        call = null;
                        hideloading();
                        error_msg.setType(type);
                        showerror(mesg);
                    }
                });

    }

    private void filldata(String data) {
        setPref(getofflinetag(), data);
        hideloading();
        ExamRoutineActivity.TerminalResponse mResponse = AppController.get(getActivityContext()).getGson().fromJson(data, ExamRoutineActivity.TerminalResponse.class);
        if (mResponse.getType().toLowerCase().equals("success")) {
            // Rebuilds when this user's saved date differs from the reply's request date, or when
            // CONTENT is empty. A cached reply whose date equals the saved date still renders once
            // after creation because CONTENT starts empty.
            if (!(getPref("exam_update_date-studenid" + getPref("tempuserid"))).equals(mResponse.getRequestdate())||CONTENT.isEmpty()) {
                error_msg.setVisibility(View.GONE);
                // Cleared in place and refilled with one SliderObject per term, built from the
                // term's exam type id and name.
                CONTENT.removeAll(CONTENT);

                for (ExamTerminalObject mObject : mResponse.getResponse()) {
                    CONTENT.add(new SliderObject(mObject.getExamtypeid(), mObject.getExamtype()));
                }
                slider.initialize(getActivityContext(), getActivityContext(), CONTENT, new ExamSubjetListFragment());
                slider.startFromFirst();
                // Saved after the rebuild so a later reply with the same date leaves the current
                // pages alone.
                setPref("exam_update_date-studenid" + getPref("tempuserid"), mResponse.getRequestdate());
            }

        }else {
            error_msg.setType("S");
            showerror(mResponse.getMessage());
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

    private void showerror(String error) {
        if (CONTENT.isEmpty()) {
            error_msg.setError(error);
            error_msg.setVisibility(View.VISIBLE);
        }
    }


    @OnClick(R.id.error_msg)
    public void error_msg() {
        loadData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only a request that onStop cancelled is restarted, since a finished one has already set
        // call to null.
        if (call != null && call.isCanceled()) {
            loadData();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (call != null) {
            // After cancelling, the callbacks return early through their isCanceled check and
            // leave call set, so onStart can tell the load was interrupted.
            call.cancel();
        }
    }

    public class TerminalResponse extends ResponseArray<ExamTerminalObject> {

    }
}
