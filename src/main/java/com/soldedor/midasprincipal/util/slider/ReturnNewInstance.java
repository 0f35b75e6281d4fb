/*
 * Maps a fragment to a new instance of its own class, so the slider adapters can turn a template
 * fragment into a fresh page fragment on each call. getFragment tests the argument against a fixed
 * list of fragment classes in order and builds the first match with its no-argument constructor.
 * Nothing set on the template, such as its arguments, is copied to the new instance.
 */
package com.soldedor.midasprincipal.util.slider;

import android.support.v4.app.Fragment;

import com.soldedor.midasprincipal.SliderFragment;
import com.soldedor.midasprincipal.eclass.fillintheblank.FillBlankFragment;
import com.soldedor.midasprincipal.eclass.keypoint.KeyPointsFragment;
import com.soldedor.midasprincipal.eclass.multiplechoice.MultipleChoiceFragment;
import com.soldedor.midasprincipal.eclass.questionandanswer.QuestionAnswerFragment;
import com.soldedor.midasprincipal.eclass.truefalse.TrueFalseFragment;
import com.soldedor.midasprincipal.exam.ExamSubjetListFragment;
import com.soldedor.midasprincipal.homework.HomeworkFragment;
import com.soldedor.midasprincipal.marks.MarksFragment;
import com.soldedor.midasprincipal.marks.newsimplemarks.NewSingleMarksFragment;
import com.soldedor.midasprincipal.offlineeclass.fillintheblank.OfflineFillBlankFragment;
import com.soldedor.midasprincipal.offlineeclass.mcq.OfflineMCQFragment;
import com.soldedor.midasprincipal.offlineeclass.questionanswer.OfflineQuestionAnswerFragment;
import com.soldedor.midasprincipal.offlineeclass.truefalse.OfflineTrueFalseFragment;
import com.soldedor.midasprincipal.teacherlanding.classroutine.classroutineviewer.NewClassRoutineFragment;
import com.soldedor.midasprincipal.teacherlanding.marksheetlanding.NewMarkSheetFragment;
import com.soldedor.midasprincipal.teacherlanding.teacherbilling.NewTBillingFragment;
import com.soldedor.midasprincipal.teacherlanding.troutine.NewRoutineFragment;

public class ReturnNewInstance {

    /**
     * The first matching instanceof wins, so if a listed class extended one listed earlier, it
     * would get an instance of that earlier class; order matters when adding entries. A null or
     * unlisted fragment falls through to a plain Fragment.
     */
    public static Fragment getFragment(Fragment fragment) {
        if (fragment instanceof TestFragment) {
            return new TestFragment();
        } else if (fragment instanceof MarksFragment) {
            return new MarksFragment();
        } else if (fragment instanceof ExamSubjetListFragment) {
            return new ExamSubjetListFragment();
        } else if (fragment instanceof HomeworkFragment) {
            return new HomeworkFragment();
        } else if (fragment instanceof FillBlankFragment) {
            return new FillBlankFragment();
        } else if (fragment instanceof QuestionAnswerFragment) {
            return new QuestionAnswerFragment();
        } else if (fragment instanceof MultipleChoiceFragment) {
            return new MultipleChoiceFragment();
        } else if (fragment instanceof TrueFalseFragment) {
            return new TrueFalseFragment();
        } else if (fragment instanceof com.soldedor.midasprincipal.myhomework.play.tf.TrueFalseFragment) {
            return new com.soldedor.midasprincipal.myhomework.play.tf.TrueFalseFragment();
        } else if (fragment instanceof com.soldedor.midasprincipal.myhomework.play.mcq.MultipleChoiceFragment) {
            return new com.soldedor.midasprincipal.myhomework.play.mcq.MultipleChoiceFragment();
        } else if (fragment instanceof KeyPointsFragment) {
            return new KeyPointsFragment();
        } else if (fragment instanceof SliderFragment) {
            return new SliderFragment();
        } else if (fragment instanceof OfflineMCQFragment) {
            return new OfflineMCQFragment();
        } else if (fragment instanceof OfflineTrueFalseFragment) {
            return new OfflineTrueFalseFragment();
        } else if (fragment instanceof OfflineFillBlankFragment) {
            return new OfflineFillBlankFragment();
        } else if (fragment instanceof OfflineQuestionAnswerFragment) {
            return new OfflineQuestionAnswerFragment();
        } else if (fragment instanceof NewSingleMarksFragment) {
            return new NewSingleMarksFragment();
        } else if (fragment instanceof NewMarkSheetFragment) {
            return new NewMarkSheetFragment();
        } else if (fragment instanceof NewRoutineFragment) {
            return new NewRoutineFragment();
        } else if (fragment instanceof NewTBillingFragment) {
            return new NewTBillingFragment();
        } else if (fragment instanceof NewClassRoutineFragment) {
            return new NewClassRoutineFragment();
        } else {
            // Fallback for any other type: a bare Fragment, so a new fragment type used with the
            // sliders needs its own branch to be reproduced.
            return new Fragment();
        }

    }
}
