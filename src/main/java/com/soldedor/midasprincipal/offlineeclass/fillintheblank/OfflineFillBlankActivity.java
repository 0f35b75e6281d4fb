/*
 * Shows a chapter's fill-in-the-blank questions from stored data rather than the network. The JSON
 * that getPref returns for the intent's chapter code is parsed into a list of questions. Each
 * question is serialized again into a slide with a position label, and the QuizSlider pages
 * through the slides using OfflineFillBlankFragment. A tap on the error view parses the same
 * stored text again. The slider's hint and reset buttons act on whichever fragment is on screen,
 * and CONTENT is the list that both loading and the error display depend on.
 */
package com.soldedor.midasprincipal.offlineeclass.fillintheblank;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.eclass.fillintheblank.FITBObject;
import com.soldedor.midasprincipal.eclass.quizes.QuizesActivity;
import com.soldedor.midasprincipal.util.Checker;
import com.soldedor.midasprincipal.util.Retrofit.ResponseArray;
import com.soldedor.midasprincipal.util.Retrofit.URLs;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.slider.QuizSlider;
import com.soldedor.midasprincipal.util.slider.SliderObject;

import java.util.ArrayList;
import java.util.Calendar;

import butterknife.BindView;
import butterknife.OnClick;

public class OfflineFillBlankActivity extends BaseActivity {

    @BindView(R.id.slider)
    QuizSlider slider;
    @BindView(R.id.error_msg)
    ErrorView error_msg;
    @BindView(R.id.loading_spinner)
    ProgressBar loading_spinner;
    /**
     * Set to the current time in milliseconds on every start; it is static, so it holds the value
     * from the most recent start of any instance.
     */
    public static long stime;
    ArrayList<SliderObject> CONTENT = null;

    static String offlineuri = "";

    @Override
    public int myLayout() {
        return R.layout.activity_fill_blank;
    }

    @Override
    public void activityCreated() {
        pageTitle(getIntent().getStringExtra("title"), null, true);

        offlineuri = getIntent().getStringExtra("offlocation");

        // Must exist before loadData runs, since filldata clears and fills it and showerror checks
        // it.
        CONTENT = new ArrayList<>();
        loadData();
        // Each click casts the fragment at the current slide, which works because filldata gives
        // the slider an OfflineFillBlankFragment.
        slider.hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((OfflineFillBlankFragment) slider.getSelectedFragment(slider.getSlidePostion())).callHint();
            }
        });
        slider.resetall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((OfflineFillBlankFragment) slider.getSelectedFragment(slider.getSlidePostion())).resetAnswer();
            }
        });
    }

    @Override
    public void endActivity() {
        finish();
    }

    public String getofflineTag() {
        return getIntent().getStringExtra("Chaptercode");
    }


    @OnClick(R.id.error_msg)
    public void loadData() {
        // Nothing is fetched: the stored text for the chapter code goes straight to filldata, so a
        // retry only parses the same data again.
        filldata(getPref(getofflineTag()));
    }

    public class FITBResponse extends ResponseArray<FITBObject> {

    }

    private void filldata(String body) {
        hideloading();
        FITBResponse response = AppController.get(getActivityContext()).getGson().fromJson(body, FITBResponse.class);
        if (response.getType().toLowerCase().equals("success")) {
            error_msg.setVisibility(View.GONE);
            // Clearing first makes a reload replace the slides instead of appending a second copy.
            CONTENT.removeAll(CONTENT);
            if (QuizesActivity.isnepali) {
                for (int i = 0; i < response.getResponse().size(); i++) {
                    // Both position and total come from URLs.nepnum; with three questions the
                    // first slide reads nepnum[1] + "/" + nepnum[3].
                    CONTENT.add(new SliderObject(AppController.get(getActivityContext()).getGson().toJson(response.getResponse().get(i)), URLs.nepnum[i + 1] + "/" + URLs.nepnum[response.getResponse().size()]));
                }
            } else {
                for (int i = 0; i < response.getResponse().size(); i++) {
                    // Labels are 1-based: three questions give 1/3, 2/3 and 3/3.
                    CONTENT.add(new SliderObject(AppController.get(getActivityContext()).getGson().toJson(response.getResponse().get(i)), (i + 1) + "/" + response.getResponse().size()));
                }
            }
            slider.initialize(this, getActivityContext(), CONTENT, new OfflineFillBlankFragment());
            slider.startFromFirst();
        } else {
            // showerror only shows the message while CONTENT is empty, so after an earlier
            // successful load the old slides stay in view.
            error_msg.setType("S");
            showerror(response.getMessage());
        }
    }

    //*************************Loader Methods**************************************************************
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
        if (CONTENT.isEmpty()) {
            error_msg.setError(error);
            error_msg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops any playing media whenever the screen leaves view.
        Checker.stopMedia();
    }

    @Override
    protected void onStart() {
        super.onStart();
        stime = Calendar.getInstance().getTimeInMillis();
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }


}
