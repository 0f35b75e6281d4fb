package com.soldedor.midasprincipal.learning;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.myhomework.HomeworkListActivity;
import com.soldedor.midasprincipal.myhomework.play.PlayHomework;
import com.soldedor.midasprincipal.myhomework.play.ScoreActivity;
import com.soldedor.midasprincipal.util.slider.DynamicQuizSlider;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The student opens an assigned homework from the landing's "My Homework" tile, answers the
 * timed quiz (an MCQ and a true/false question) and submits; the server scores what was picked.
 */
public class HomeworkQuizTest extends LearningTest {

    JsonObject assign(String enddate) {
        return store().insert("mhwassign", "studenthomeworkmasterid", obj("homeworkmasterid", "701", "userid", "801",
                "startdate", "2081-04-10", "enddate", enddate, "status", "assigned"));
    }

    /** The view of the quiz page at the position, once its question has loaded. */
    View page(DynamicQuizSlider s, int p) {
        s.viewpager.setCurrentItem(p);
        await(() -> {
            View v = ((Fragment) s.getSelectedFragment(p)).getView();
            return v != null && web(v).contains("</body>");
        });
        return ((Fragment) s.getSelectedFragment(p)).getView();
    }

    @Test
    public void studentAnswersTheTimedQuizAndSubmits() {
        JsonObject a = assign("2099-12-30");
        Activity list = tile("My Homework");
        assertTrue(list instanceof HomeworkListActivity);
        Activity quiz = open((RecyclerView) find(list.getWindow().getDecorView(), RecyclerView.class), "Numbers practice");
        assertTrue(quiz instanceof PlayHomework);
        await(() -> PlayHomework.slider.viewpager.getAdapter() != null);
        DynamicQuizSlider s = PlayHomework.slider;

        View mcq = page(s, 0);
        assertTrue(web(mcq).contains("Which number is the largest?"));
        RecyclerView options = (RecyclerView) mcq.findViewById(R.id.mlistView);
        await(() -> options.getAdapter().getItemCount() == 3);
        rowAt(options, 1).performClick();           // "90", the right one

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("0:03", s.slider_timer.getText().toString());
        assertEquals("0:03", ((TextView) mcq.findViewById(R.id.timer)).getText().toString());

        View tf = page(s, 1);
        tf.findViewById(R.id.false_btn).performClick();  // wrong: the statement is true

        shadowOf(quiz).clickMenuItem(R.id.action_submit);
        await(() -> "submitted".equals(str(a, "status")));
        assertEquals("1/2", str(a, "score"));
        // the time spent on the MCQ page is sent with its answer
        long spent = Long.parseLong(str(com.google.gson.JsonParser.parseString(str(a, "answers")).getAsJsonArray().get(0).getAsJsonObject(), "duration"));
        assertTrue(str(a, "answers"), spent >= 3000 && spent < 4000);
        assertEquals(ScoreActivity.class.getName(), awaitNext().getComponent().getClassName());
    }

    @Test
    public void homeworkPastItsDateDoesNotOpen() {
        assign("2020-01-01");
        Activity list = start(HomeworkListActivity.class);
        View row = row((RecyclerView) find(list.getWindow().getDecorView(), RecyclerView.class), "Numbers practice");
        assertTrue(shows(row, "Not\nSubmited"));
        row.performClick();
        settle();
        assertEquals("Submission date is over.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    /** The student goes back before the questions have come: their late reply leaves the closed quiz alone. */
    @Test
    public void goingBackBeforeTheQuestionsComeIsSafe() {
        assign("2099-12-30");
        Activity list = tile("My Homework");
        row((RecyclerView) find(list.getWindow().getDecorView(), RecyclerView.class), "Numbers practice").performClick();
        Intent play = awaitNext();
        assertOpens(PlayHomework.class, play);
        synchronized (store()) {   // the server is busy: the questions have not come yet
            ActivityController<PlayHomework> quiz = Robolectric.buildActivity(PlayHomework.class, play).setup();
            quiz.get().finish();
            quiz.pause().stop().destroy();
        }
        settle();   // what comes for the closed quiz now must not crash the app
    }
}
