/*
 * Shows a slider of exam types for one class, section and subject on a teacher's marks screen. On
 * creation it copies the title, class, section and subject from the launching intent, and the
 * organisation and exam ids from preferences, into static fields, and then requests the
 * organisation's exam list. While the request runs only the progress bar is visible. On success
 * each exam becomes a slider entry and the slider opens at the intent's "pos". On failure the
 * error view shows the message. Tapping the slider title opens SearchTerminalActivity, and the
 * position it returns moves the slider.
 */
package com.soldedor.midasprincipal.teacherapp.marks.singles;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.marks.newsimplemarks.NewSingleMarksFragment;
import com.soldedor.midasprincipal.sugarrecord.MarksObject;
import com.soldedor.midasprincipal.teacherapp.examRoutine.searchterminal.SearchTerminalActivity;
import com.soldedor.midasprincipal.teacherapp.marks.MarksAdapter;
import com.soldedor.midasprincipal.util.SharedValue;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.retrofitv1.OnRes;
import com.soldedor.midasprincipal.util.retrofitv1.ResponseClass;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.soldedor.midasprincipal.util.slider.Slider;
import com.soldedor.midasprincipal.util.slider.SliderObject;

import java.util.ArrayList;

public class SingleMarksActivity extends BaseActivity {

    ProgressBar progress;
    ErrorView error_msg;
    Slider slider;
    /**
     * Slider entries built from the exam list. They are cleared and refilled on every successful
     * response.
     */
    ArrayList<SliderObject> CONTENT = new ArrayList<>();
    String page="0";
    ArrayList<MarksObject> att_list = null;
    MarksAdapter attAdapter;
    /**
     * These are static, so they hold the values of the most recently created instance and are
     * shared across the process. activityCreated overwrites them each time.
     */
    public static String orgid;
    public static String exam_id;
    public static String classid;
    public static String sectionid;
    public static String title;
    public static String classname;
    public static String subjectid;
    SetRequest callreq;
    String tfullmark = "";
    String tpassmark = "";
    String pfullmark = "";
    String ppassmark = "";
    String isactive = "";
    String subject = "";
    String class_id = "";
    String previous_exam = "";
    /**
     * Starting slider index taken from the intent's "pos" extra. It is 0 when the extra is absent.
     */
    int current_pos;

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_single_marks;
    }

    @Override
    public void activityCreated() {
        pageTitle(getIntent().getStringExtra("title"), null, true);
        // classname and title both receive the same "title" extra.
        classname = getIntent().getStringExtra("title");
        orgid = getPref(SharedValue.TeacherOrgId);
        classid = getIntent().getStringExtra("classid");
        sectionid = getIntent().getStringExtra("section_id");
        subjectid = getIntent().getStringExtra("subjectid");
        exam_id = getPref(SharedValue.TeacherExamId);
        title = getIntent().getStringExtra("title");
        current_pos = getIntent().getIntExtra("pos", 0);
        // Request code 100 is the one onActivityResult checks before it repositions the slider.
        slider.slider_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(getApplicationContext(), SearchTerminalActivity.class)
                        .putExtra("from","examroutine"),100);
            }
        });
        requestForTerminals();
    }

    private void requestForTerminals() {
        // Loading state: only the spinner is visible until one of the two callbacks below runs.
        progress.setVisibility(View.VISIBLE);
        error_msg.setVisibility(View.GONE);
        slider.setVisibility(View.GONE);
        // Builds a request from the service's getExamList call for the stored organisation id and
        // starts it, with this anonymous callback receiving the result.
        new SetRequest().get(getActivityContext()).set(AppController.get(getActivityContext()).getService1().getExamList(orgid)).start(new OnRes() {
            @Override
            public void OnSuccess(JsonObject res) {
                if (getActivityContext() != null) {
                    progress.setVisibility(View.GONE);
                    ResponseClass.ExamResponse response = AppController.get(getActivityContext()).getGson().fromJson(res, ResponseClass.ExamResponse.class);
                    // Clearing first means a repeated request replaces the entries instead of
                    // appending duplicates.
                    CONTENT.clear();
                    for (int i = 0; i < response.getResponse().size(); i++) {
                        // Each exam becomes an entry keyed by exam type id and labelled with the
                        // exam type.
                        CONTENT.add(new SliderObject(response.getResponse().get(i).getExamtypeid(), response.getResponse().get(i).getExamtype()));
                    }
                    // The slider is initialised only after CONTENT is complete. Every page uses a
                    // NewSingleMarksFragment.
                    slider.initialize(getActivityContext(), getActivityContext(), CONTENT, new NewSingleMarksFragment());
                    // Applied after initialisation. For example, a pos of 2 opens on the third
                    // exam type in response order.
                    slider.startFrom(current_pos);
                    slider.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void OnError(String res, String type, int status, JsonObject response) {
                // The error path hides both the slider and the spinner, then passes the error type
                // and message to the custom error view.
                slider.setVisibility(View.GONE);
                progress.setVisibility(View.GONE);
                error_msg.setVisibility(View.VISIBLE);
                error_msg.setType(type);
                error_msg.setError(res);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result intent is read only when the result is RESULT_OK for request 100. A missing
        // "pos" extra sends the slider to the first entry.
        if (resultCode==RESULT_OK && requestCode==100) {
            int pos = data.getIntExtra("pos",0);
            slider.startFrom(pos);
        }
    }

}
