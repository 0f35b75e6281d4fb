/*
 * Shows a stored set of question-and-answer items, one item per slide. It reads a title, an
 * offline location and a chapter code from the launching intent. It then takes the JSON saved in
 * preferences under that chapter code and parses it into a list of QAObject items. Each item is
 * turned back into JSON with an "n/total" label and handed to the QuizSlider, which creates an
 * OfflineQuestionAnswerFragment per slide. The slider's hint and reset buttons are forwarded to
 * the fragment on the current slide.
 */
package com.soldedor.midasprincipal.offlineeclass.questionanswer;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.eclass.questionandanswer.QAObject;
import com.soldedor.midasprincipal.eclass.quizes.QuizesActivity;
import com.soldedor.midasprincipal.util.Retrofit.ResponseArray;
import com.soldedor.midasprincipal.util.Retrofit.URLs;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.slider.QuizSlider;
import com.soldedor.midasprincipal.util.slider.SliderObject;

import java.util.ArrayList;
import java.util.Calendar;

public class OfflineQuestionAnswerActivity extends BaseActivity {
    QuizSlider slider;
    ErrorView error_msg;
    ProgressBar loading_spinner;
    ArrayList<SliderObject> CONTENT = null;

    public static long stime;
    static String offlineuri="";

    @Override
    public void activityCreated() {
        pageTitle(getIntent().getStringExtra("title"), null, true);
        // Kept static so each slide's fragment can read it in its filldata when filtering content
        // URLs. Each new launch overwrites it.
        offlineuri=getIntent().getStringExtra("offlocation");
        CONTENT = new ArrayList<>();
        loadData();

        // The cast assumes the selected slide is an OfflineQuestionAnswerFragment, the fragment
        // type filldata passes to slider.initialize.
        slider.hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((OfflineQuestionAnswerFragment) slider.getSelectedFragment(slider.getSlidePostion())).answerView();

            }
        });
        slider.resetall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((OfflineQuestionAnswerFragment) slider.getSelectedFragment(slider.getSlidePostion())).reset();

            }
        });
    }

    /**
     * Also called by a click on the error view, so a retry reads the stored preference again.
     */
    public void loadData() {
            // The preference key is the chapter code from the intent, so each chapter's saved
            // response is read separately.
            filldata(getPref(getofflineTag()));

    }

    public String getofflineTag() {
        return getIntent().getStringExtra("Chaptercode");
    }
    private void filldata(String data) {
        hideloading();
        OfflineQuestionAnswerActivity.QAResponse result = AppController.get(getActivityContext()).getGson().fromJson(data, OfflineQuestionAnswerActivity.QAResponse.class);
        // The type is compared in lower case, so "Success" and "SUCCESS" also count as success.
        if (result.getType().toLowerCase().equals("success")) {
            error_msg.setVisibility(View.GONE);
            // Emptying the list before refilling stops a retry from appending a second copy of
            // every item.
            CONTENT.removeAll(CONTENT);

            if(QuizesActivity.isnepali) {
                // The label is position over total. For example, with 3 items the labels are
                // "1/3", "2/3" and "3/3". In this branch both numbers are indexes into
                // URLs.nepnum, so the array needs at least size+1 entries.
                for (int i = 0; i < result.getResponse().size(); i++)
                    CONTENT.add(new SliderObject(AppController.get(getActivityContext()).getGson().toJson(result.getResponse().get(i)), URLs.nepnum[i + 1] + "/" + URLs.nepnum[result.getResponse().size()]));
            }else {
                for (int i = 0; i < result.getResponse().size(); i++)
                    CONTENT.add(new SliderObject(AppController.get(getActivityContext()).getGson().toJson(result.getResponse().get(i)), (i + 1) + "/" + result.getResponse().size()));

            }
            slider.initialize(this, getActivityContext(), CONTENT, new OfflineQuestionAnswerFragment());
            slider.startFromFirst();
        } else {
            // A non-success type shows the response's message through showerror.
            error_msg.setType("S");
            showerror(result.getMessage());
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

    private void showerror(String message) {
        // The error is shown only when no slides have loaded yet, so content already on screen is
        // left in place.
        if (CONTENT.isEmpty()) {
            error_msg.setError(message);
            error_msg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void endActivity() {
        finish();
    }

    @Override
    public int myLayout() {
        return R.layout.activity_fill_blank;
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reset every time the activity starts, so it holds the time of the most recent start in
        // milliseconds.
        stime = Calendar.getInstance().getTimeInMillis();
    }

    public class QAResponse extends ResponseArray<QAObject> {

    }
}
