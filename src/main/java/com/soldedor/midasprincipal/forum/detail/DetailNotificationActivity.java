/*
 * Shows one forum question with its answers and lets the user post a new answer, unless the stored
 * "forumpermission" preference is "6", which hides the input. The question id comes from the "qid"
 * intent extra and is kept in the static current object, which filldata replaces with the question
 * returned by the server. Loading answers and posting an answer both send their JSON result
 * through filldata. filldata rebuilds mlist as an optional "hdetail" header row, then the answers,
 * then a trailing "bdetail" row, and refreshes the adapter. The swipe refresh and the first posted
 * load both go through loadData.
 */
package com.soldedor.midasprincipal.forum.detail;

import android.app.Activity;
import android.app.ProgressDialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.forum.ForumObject;
import com.soldedor.midasprincipal.util.Retrofit.ResponseArray;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.pusher.client.Pusher;

import java.util.ArrayList;

import retrofit2.Call;

public class DetailNotificationActivity extends BaseActivity {

    RecyclerView mListView;
    ImageView send_btn;
    EditText anstext;
    SwipeRefreshLayout reload;


    ArrayList<ForumDetailObject> mlist = null;
    /**
     * True from the start of loadData until its callback runs, whether it succeeds or fails.
     */
    Boolean pending = false;
    Boolean remaning = true;
    /**
     * A single space means start from the beginning: filldata clears the list only when lastdate
     * equals " ", and a swipe resets it to that value.
     */
    String lastdate = " ";

    DetailNotificationAdapter mAdapter;


    Call<JsonObject> getlist;
    Call<JsonObject> commentpost;


    ProgressDialog pDialog;

    String userid = "";

    /**
     * Static, so it is shared across instances of this screen; clearList reads it to decide on the
     * header, and filldata overwrites it.
     */
    public static ForumObject current;

    Pusher pusher;

    @Override
    public int myLayout() {
        return R.layout.activity_forum_detail;
    }

    @Override
    public void activityCreated() {

        pageTitle("Question & Answer", null, true);
        pDialog = new ProgressDialog(this);
        userid = getPref("userId").trim();

        // Built here from the id alone; its other fields come from the server when filldata swaps
        // in the returned question.
        current = new ForumObject();
        current.setQuestionsofstudentsid(getIntent().getStringExtra("qid"));

        if(getPref("forumpermission").trim().equals("6"))
        {
            anstext.setVisibility(View.GONE);
            send_btn.setVisibility(View.GONE);

        }


        mlist = new ArrayList<>();

        // Empties the list; the "hdetail" row comes with the loaded question.
        clearList();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivityContext());

        mListView.setLayoutManager(mLayoutManager);


        mAdapter = new DetailNotificationAdapter(getActivityContext(), mlist);
        mListView.setAdapter(mAdapter);

        reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting lastdate makes filldata clear the list, so a refresh rebuilds it
                // instead of appending to it.
                lastdate = " ";
                loadData();
            }
        });

        /*initial load once the refresh layout is attached*/
        reload.post(new Runnable() {
                        @Override
                        public void run() {
                            // The progress dialog is shown for this first load; swipe loads show
                            // the refresh spinner instead.
                            pDialog.setMessage("Loading ...");
                            pDialog.show();
                            loadData();

                        }
                    }
        );
    }

    public void clearList() {
        mlist.clear();
        // The header shows current, so it is added once the question has been loaded.
        if (current.getQuestiontext() != null)
            mlist.add(new ForumDetailObject("hdetail"));

    }

    public void postanswer() {

        // The trimmed text is what gets sent, so input made only of spaces returns below without a
        // request.
        String text = anstext.getText().toString().trim();

        if (anstext.getText().toString().trim().length() < 1) {

            return;
        }


        new SetRequest().get(getActivityContext()).pdialog("Posting Answer ...",false)
                .set(
                        AppController
                                .getService1(getActivityContext())
                                .addAnswer(null, current.getQuestionsofstudentsid(), text,getisPref("isparent"))
                ).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject object) {

                if (getActivityContext()!=null){
                    // The post response goes through the same filldata parsing as a load, so the
                    // list is refreshed from the answers it carries.
                    filldata(object.toString());
                    Toast.makeText(DetailNotificationActivity.this, "Answer posted successfully", Toast.LENGTH_SHORT).show();
                    // Input is cleared only on success, so a failed post keeps the typed text for
                    // another try.
                    anstext.setText(null);
                }


            }

            @Override
            public void OnError(String message, String type, int code) {

                if (getActivityContext()!=null){
                    // A code of 1 shows the message as the toast text. Other codes show a
                    // generic failure.
                    if (code == 1) {
                        Toast.makeText(DetailNotificationActivity.this, message, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(DetailNotificationActivity.this, "Failed to post answer.", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });


    }

    private void loadData() {


        pending = true;
        new SetRequest().get(getActivityContext()).set(
                AppController.getService1(getActivityContext())
                        .getAnswer(lastdate, current.getQuestionsofstudentsid(), "0")
        ).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject object) {

                if (getActivityContext()!=null){
                    reload.setRefreshing(false);

                    // Dismissing a dialog that is not showing does nothing, so swipe loads can
                    // reach this line too.
                    pDialog.dismiss();

                    filldata(object.toString());
                    pending = false;
                }
            }

            @Override
            public void OnError(String message, String type, int code) {

                if (getActivityContext()!=null){
                    // Only code 1 gets a toast, and it uses the no-connection string; other
                    // failures just stop the dialog and spinner.
                    if (code == 1) {
                        Toast.makeText(getActivityContext(), getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
                    }
                    pDialog.dismiss();
                    reload.setRefreshing(false);
                    pending = false;
                }
            }
        });

    }

    private void filldata(String response) {


        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setPrettyPrinting().serializeNulls();
        Gson gson = gsonBuilder.create();

        ForumDResponse objects = gson.fromJson(response, ForumDResponse.class);

        // A non-success type leaves the list as it is and shows no message.
        if (objects.getType().toLowerCase().equals("success")) {

            if (objects.getQuestion() != null) {
                current = objects.getQuestion();
            }

            try {
                // Only a first page, with lastdate still " ", clears the list; if lastdate were
                // null, the catch clears it as well.
                if (lastdate.equals(" ")) {
                    clearList();
                }
            } catch (NullPointerException e) {
                clearList();
            }

            // Each answer gets uid "u" when its answerer type is "student" in any case, and "me"
            // otherwise; for example, "Student" gives "u" and "Teacher" gives "me".
            for (int i = 0; i < objects.getResponse().size(); i++) {
                if (objects.getResponse().get(i).getAnswerbytype().toLowerCase().equals("student")) {
                    objects.getResponse().get(i).setUid("u");
                } else {
                    objects.getResponse().get(i).setUid("me");
                }
                mlist.add(objects.getResponse().get(i));
            }


            // With a loaded question and two answers, the list after a first page holds four rows:
            // hdetail, the two answers, then bdetail.
            mlist.add(new ForumDetailObject("bdetail"));

            mAdapter.notifyDataSetChanged();

            if (objects.getResponse().isEmpty()) {
                remaning = false;
            }


        }
    }

    public void showloading() {


    }

    public void hideloading() {

    }

    @Override
    public void endActivity() {
        finish();
        // Replaces the default finish transition with the stay and exit animations.
        overridePendingTransition(R.anim.stay, R.anim.exit);
    }


    public class ForumDResponse extends ResponseArray<ForumDetailObject> {
    }


    @Override
    protected void onDestroy() {
        // Dismissing a showing dialog before the window goes away avoids a leaked-window error.
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
        // A screen destroyed without finishing, e.g. on rotation, would leave the adapter's timer running.
        mAdapter.tmr.cancel();
        super.onDestroy();
        // The null check covers a screen that never opened a connection.
        if (pusher != null) {
            pusher.disconnect();
        }

    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

}
