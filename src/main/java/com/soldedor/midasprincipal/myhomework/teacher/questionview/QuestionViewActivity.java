/*
 * Shows one question in the Questionframe container, picking the fragment from the intent's "type"
 * extra, and closes on cancel. activityCreated copies the "id" extra into a Bundle. It hands that
 * Bundle to a true/false, multiple-choice or exercise fragment, chosen by the trimmed, lower-cased
 * type. It then commits the replacement with an open transition and adds it to the back stack. The
 * cancel method is reached only through the generated view binder.
 */
package com.soldedor.midasprincipal.myhomework.teacher.questionview;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.eclass.multiplechoice.MultipleChoiceFragment;
import com.soldedor.midasprincipal.eclass.questionandanswer.QuestionAnswerFragment;
import com.soldedor.midasprincipal.eclass.truefalse.TrueFalseFragment;

public class QuestionViewActivity extends BaseActivity {
    @Override
    public void activityCreated() {
        pageTitle("Question", null, true);
        FragmentManager manager=getSupportFragmentManager();
        FragmentTransaction transaction=manager.beginTransaction();
        Bundle b = new Bundle();
        b.putString("id",getIntent().getStringExtra("id"));
        // Matching ignores case and surrounding spaces, so " TF " selects the true/false fragment.
        // A type that matches none of the three leaves the frame untouched, but the transaction
        // below still commits.
        if(getIntent().getStringExtra("type").trim().toLowerCase().equals("tf")){
            TrueFalseFragment fragment = new TrueFalseFragment();
            fragment.setArguments(b);
            transaction.replace(R.id.Questionframe, fragment);
        }
        else if(getIntent().getStringExtra("type").trim().toLowerCase().equals("mcq")){
            MultipleChoiceFragment fragment = new MultipleChoiceFragment();
            fragment.setArguments(b);
            transaction.replace(R.id.Questionframe, fragment);
        }
        else if(getIntent().getStringExtra("type").trim().toLowerCase().equals("exercise")){
            QuestionAnswerFragment fragment = new QuestionAnswerFragment();
            fragment.setArguments(b);
            transaction.replace(R.id.Questionframe,fragment);
        }
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // Because the replace is on the back stack, the first back press reverses it rather than
        // leaving the activity.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public int myLayout() {
        return R.layout.activity_question_view;
    }

    void cancel(){
        finish();
    }
}
