/*
 * Shows a chapter's multiple-choice questions from stored data. loadData puts the text that
 * getPref returns for the intent's chapter code into the static offline field. filldata then
 * parses that text as a list of FITBObject items, turns each item into a labelled slide and starts
 * a QuizSlider built on OfflineMCQFragment. When parsing yields no object or no list, an error
 * message is shown instead, and a tap on the error view repeats the whole load. The hint and reset
 * buttons act on the fragment at the current slide.
 */
package com.soldedor.midasprincipal.offlineeclass.mcq;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.eclass.fillintheblank.FITBObject;
import com.soldedor.midasprincipal.eclass.quizes.QuizesActivity;
import com.soldedor.midasprincipal.util.Checker;
import com.soldedor.midasprincipal.util.L;
import com.soldedor.midasprincipal.util.Retrofit.ResponseArray;
import com.soldedor.midasprincipal.util.Retrofit.URLs;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.slider.QuizSlider;
import com.soldedor.midasprincipal.util.slider.SliderObject;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;
import retrofit2.Call;

public class OfflineMCQ extends BaseActivity {


    @BindView(R.id.slider)
    QuizSlider slider;
    @BindView(R.id.error_msg)
    ErrorView error_msg;
    @BindView(R.id.loading_spinner)
    ProgressBar loading_spinner;
    ArrayList<SliderObject> CONTENT = null;
    Call<ResponseArray<FITBObject>> call;
    static String offlineuri="";
    /**
     * Raw JSON passed from loadData to filldata; filldata reads only this field, so loadData must
     * set it first.
     */
    public static String offline;

    @Override
    public int myLayout() {
        return R.layout.activity_fill_blank;
    }

    @Override
    public void activityCreated() {
        pageTitle("Multiple Choice Questions", null, true);

        offlineuri = getIntent().getStringExtra("offlocation");

        CONTENT = new ArrayList<>();
        loadData();

        // Casts the current fragment to OfflineMCQFragment, matching the fragment type that
        // filldata gives the slider.
        slider.hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((OfflineMCQFragment) slider.getSelectedFragment(slider.getSlidePostion())).callHint();
            }
        });
        slider.resetall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((OfflineMCQFragment) slider.getSelectedFragment(slider.getSlidePostion())).resetAns();
            }
        });
    }

    @Override
    public void endActivity() {
        // Media is stopped here before finish, as well as in onStop.
        Checker.stopMedia();
        finish();
    }
    public String getofflineTag(){
        return getIntent().getStringExtra("Chaptercode");
    }

    @OnClick(R.id.error_msg)
    public void loadData() {
        offline=getPref(getofflineTag());
        filldata();
    }


    public class QResponse extends ResponseArray<FITBObject> {

    }

    private void filldata() {
        // Apart from missing data there is no success check here; the response list is turned into
        // slides as it stands.
        QResponse response=AppController.get(getActivityContext()).getGson().fromJson(offline,QResponse.class);
        // Gson returns null for null or empty input, and a body without a response list leaves
        // getResponse null; in either case the current slides are left as they are.
        if (response == null || response.getResponse() == null) {
            showerror("No offline data found for this chapter");
            return;
        }
        // Clearing first makes a reload replace the slides rather than add to them.
        CONTENT.removeAll(CONTENT);
        L.d("filldata: "+offline);
        if (QuizesActivity.isnepali) {
            for (int i = 0; i < response.getResponse().size(); i++) {
                // Position and total both come from URLs.nepnum; with four questions the first
                // slide reads nepnum[1] + "/" + nepnum[4].
                CONTENT.add(new SliderObject(AppController.get(getActivityContext()).getGson().toJson(response.getResponse().get(i)), URLs.nepnum[i + 1] + "/" + URLs.nepnum[response.getResponse().size()]));
            }
        } else {
            for (int i = 0; i < response.getResponse().size(); i++) {
                // 1-based labels: four questions read 1/4 through 4/4.
                CONTENT.add(new SliderObject(AppController.get(getActivityContext()).getGson().toJson(response.getResponse().get(i)), (i + 1) + "/" + response.getResponse().size()));
            }
        }

        slider.initialize(this, getActivityContext(), CONTENT, new OfflineMCQFragment(), 5);
        slider.startFromFirst();
    }


    //*****************************Loader Methods**********************************************************
    private void showloading() {
        slider.setVisibility(View.GONE);
        loading_spinner.setVisibility(View.VISIBLE);
    }

    private void hideloading() {
        slider.setVisibility(View.VISIBLE);
        loading_spinner.setVisibility(View.GONE);
    }

    //****************************************ERROR MESSAGE HANDLER*****************************************

    private void showerror(String error) {
        // The message is only shown while no slides are loaded, so a failed reload after a good
        // one leaves the old slides up.
        if (CONTENT.isEmpty()) {
            error_msg.setError(error);
            error_msg.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        // Cancels the request held in call, if there is one, before stopping media.
        if (call != null)
            call.cancel();
        Checker.stopMedia();
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

}
