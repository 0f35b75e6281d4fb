/*
 * Shows a screen for choosing which type of question to create. It then opens either the
 * true/false creation screen or the multiple-choice creation screen. Each opener copies the
 * classid, Subjectid and chapterid extras from this activity's intent to the new one.
 * McqCreationActivity later sends these ids with the question, and an extra that is missing here
 * is passed on as null.
 */
package com.soldedor.midasprincipal.myhomework.teacher.questioncreation;

import android.app.Activity;
import android.content.Intent;

import butterknife.OnClick;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity;

public class QuestionTypeSelectionActivity extends BaseActivity {
    @Override
    public int myLayout() {
        return R.layout.activity_question_type_selection;
    }

    @Override
    public void activityCreated() {
        pageTitle("Select Type",null,true);

    }



    @Override
    public Activity getActivityContext() {
        return this;
    }

    @OnClick(R.id.cv_tf)
    public void openTFcreator(){
        Intent intent_tf=new Intent(getActivityContext(),TruesFalseCreationActivity.class);
        // The key spellings, including the capital S in Subjectid, must match the keys the
        // receiving activity reads.
        intent_tf.putExtra("classid",getIntent().getStringExtra("classid"));
        intent_tf.putExtra("Subjectid",getIntent().getStringExtra("Subjectid"));
        intent_tf.putExtra("chapterid",getIntent().getStringExtra("chapterid"));

        startActivity(intent_tf);
    }
    @OnClick(R.id.cv_mcq)
    public void openMCQcreator(){
        Intent intent_mcq=new Intent(getActivityContext(),McqCreationActivity.class);
        intent_mcq.putExtra("classid",getIntent().getStringExtra("classid"));
        intent_mcq.putExtra("Subjectid",getIntent().getStringExtra("Subjectid"));
        intent_mcq.putExtra("chapterid",getIntent().getStringExtra("chapterid"));
        startActivity(intent_mcq);
    }
}
