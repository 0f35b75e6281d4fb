/*
 * Shows the marks list for the class, section, subject and exam held in shared preferences, opens
 * other screens to change those choices, and lets the teacher edit the exam's theory and practical
 * full and pass marks. A list request (requestRetroFit) hands the server's JSON to filldata.
 * filldata saves each student as a MarksObject row in the local Sugar table, keyed by org, class,
 * section, subject and exam, and then getOfflinefilter rebuilds the shown list from that table,
 * sorted by roll. The page field carries the next page token between requests: "0" starts over and
 * deletes the stored rows for the current choice, and an empty token means there are no more
 * pages. onResume refreshes the labels from preferences and reloads. A swipe from the top restarts
 * the list, and a swipe from the bottom asks for the next page.
 */
package com.soldedor.midasprincipal.teacherapp.marks;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.sugarrecord.MarksObject;
import com.soldedor.midasprincipal.teacherapp.classSearch.ClassSearchActivity;
import com.soldedor.midasprincipal.teacherapp.examRoutine.searchterminal.SearchTerminalActivity;
import com.soldedor.midasprincipal.teacherapp.subjectsearch.SubjectSearchActivity;
import com.soldedor.midasprincipal.util.Checker;
import com.soldedor.midasprincipal.util.L;
import com.soldedor.midasprincipal.util.NetworkChecker;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;
import com.soldedor.midasprincipal.util.SharedValue;
import com.soldedor.midasprincipal.util.customView.SnackBar;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MarksActivity extends BaseActivity  {

    // Views are bound by MarksActivity$$ViewBinder
    TextView class_name;
    TextView section_name;
    TextView subject_name;
    RelativeLayout select_class;
    RelativeLayout marks_field;
    TextView tfm;
    TextView tpm;
    TextView pfm;
    TextView ppm;
    Button exam;

    RecyclerView attListView;
    TextView error_msg;
    SwipyRefreshLayout reload;

    /**
     * Holds the latest list request so onStop can cancel it. The request made by editmark is not
     * stored here.
     */
    SetRequest callreq;
    /**
     * This is the server's next page token, sent with every list request. "0" means the first
     * page, and an empty string stops onScrolledToBottom from loading more.
     */
    String page = "0";
    /**
     * The adapter keeps this same list instance, so the code changes it in place (clear, addAll,
     * add, remove) and then notifies the adapter, rather than assigning a new list.
     */
    ArrayList<MarksObject> att_list = null;
    MarksAdapter attAdapter;
    /**
     * These hold the marks last received from the server or typed into the dialog. editmark sends
     * them back, and marksField displays them.
     */
    String tfullmark = "", tpassmark = "", pfullmark = "", ppassmark = "";
    /**
     * isactive equal to "y" (in any letter case) turns the practical marks on. subject, class_id
     * and previous_exam hold the ids seen last, so onResume can tell when another screen has
     * changed the choice.
     */
    String isactive = "", subject = "", class_id = "", previous_exam = "";


    @Override
    public int myLayout() {
        return R.layout.activity_marks;
    }

    @Override
    public void activityCreated() {

        pageTitle("Marks", null, true);
        subject = getPref(SharedValue.TeacherSubjectId);
        previous_exam = getPref(SharedValue.TeacherExamId);
        class_id = getPref(SharedValue.TeacherClassId);
        att_list=new ArrayList<>();
        class_name.setText("Class: " + getPref(SharedValue.TeacherClass));
        section_name.setText("Section: " + getPref(SharedValue.TeacherSection));
        subject_name.setText("Subject: " + getPref(SharedValue.TeacherSubject));
        // With no section stored, the section label is hidden instead of showing "Section: " with
        // nothing after it.
        if (getPref(SharedValue.TeacherSection).equals("")) {
            section_name.setVisibility(View.GONE);
        }

        // The button shows "Select Exam" when no exam name has been saved yet.
        exam.setText(SharedPreferencesHelper.getSharedPreferences(this, SharedValue.TeacherExamName, "Select Exam"));
        attListView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets att_list itself along with a caption such as the class followed by the
        // subject in parentheses.
        attAdapter = new MarksAdapter(att_list, getPref(SharedValue.TeacherClass) + " (" + getPref(SharedValue.TeacherSubject) + ")");
        attListView.setAdapter(attAdapter);
        reload.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // A pull from the top resets the token to "0" and starts over. A pull from the
                // bottom loads the next page through onScrolledToBottom.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    page = "0";
                    loadData();
                } else {
                    onScrolledToBottom();
                }
            }
        });

    }


    /**
     * The new choice comes back through shared preferences and is read in onResume, so this screen
     * is started without waiting for a result.
     */
    public void subject_name() {
        startActivity(new Intent(getApplicationContext(), SubjectSearchActivity.class).putExtra("to", "finish"));
        overridePendingTransition(R.anim.enter, R.anim.stay);
    }

    public void select_class() {
        // Request code 1 is sent, but onActivityResult only checks resultCode, so any OK result
        // from this screen counts as a class change.
        startActivityForResult(new Intent(this, ClassSearchActivity.class).
                putExtra("to", "").putExtra("activityresult", "activityresult"), 1);
        overridePendingTransition(R.anim.enter, R.anim.stay);
    }

    public void exam() {
        startActivity(new Intent(getApplicationContext(), SearchTerminalActivity.class).putExtra("from", "examroutine"));
    }
    public void marks_field() {
        ShowDailog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new class makes the old subject meaningless, so the label is reset and the subject
        // search opens right away.
        if (resultCode == RESULT_OK) {
            class_name.setText("Class: " + getPref(SharedValue.TeacherClass));
            section_name.setText("Section: " + getPref(SharedValue.TeacherSection));
            subject_name.setText("Select Subject");
            startActivity(new Intent(getApplicationContext(), SubjectSearchActivity.class).putExtra("to", "finish"));
            overridePendingTransition(R.anim.enter, R.anim.stay);
            exam.setText(SharedPreferencesHelper.getSharedPreferences(this, SharedValue.TeacherExamName, "Select Exam"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        class_name.setText("Class: " + getPref(SharedValue.TeacherClass));
        section_name.setText("Section: " + getPref(SharedValue.TeacherSection));
        section_name.setVisibility(getPref(SharedValue.TeacherSection).equals("") ? View.GONE : View.VISIBLE);
        if (SharedPreferencesHelper.getSharedPreferences(this, SharedValue.TeacherSubject, "").equals(""))
            subject_name.setText("Select Subject");
        else
            subject_name.setText("Subject: " + getPref(SharedValue.TeacherSubject));
        exam.setText(SharedPreferencesHelper.getSharedPreferences(this, SharedValue.TeacherExamName, "Select Exam"));

        // Each of the three checks compares a cached id with the current preference. When they
        // differ, it updates the cache, resets the page, empties the list and posts a load.
        if(!class_id.equals(getPref(SharedValue.TeacherClassId))){
            class_id = getPref(SharedValue.TeacherClassId);
            page = "0";
            att_list.clear();
            attAdapter.notifyDataSetChanged();
            // post runs loadData later on the main thread, from the view's message queue, instead
            // of inside onResume.
            reload.post(new Runnable() {
                @Override
                public void run() {
                    loadData();
                }
            });
        }



        if(!subject.equals(getPref(SharedValue.TeacherSubjectId))){
            subject = getPref(SharedValue.TeacherSubjectId);
            page = "0";
            att_list.clear();
            attAdapter.notifyDataSetChanged();
            reload.post(new Runnable() {
                @Override
                public void run() {
                    loadData();
                }
            });
        }
        if(!previous_exam.equals(getPref(SharedValue.TeacherExamId))){
            previous_exam = getPref(SharedValue.TeacherExamId);
            page = "0";
            att_list.clear();
            attAdapter.notifyDataSetChanged();
            reload.post(new Runnable() {
                @Override
                public void run() {
                    loadData();
                }
            });
        }

        // This block runs on every resume, whether or not anything changed. It restarts at page
        // "0" and fills the list at once from stored rows, so one resume can post loadData up to
        // four times.
        previous_exam = getPref(SharedValue.TeacherExamId);
        page = "0";
        att_list.clear();
        attAdapter.notifyDataSetChanged();
        getOfflinefilter();
        reload.post(new Runnable() {
            @Override
            public void run() {
                loadData();
            }
        });
    }

        /**
         * Nothing happens once the token is empty. While a token remains, loadData starts a
         * request; then the network branch adds a loading row and calls requestRetroFit again with
         * the same unchanged page.
         */
        public void onScrolledToBottom() {
            if (!page.equals("")) {
                loadData();
            }

            if (!page.equals("")) {
                if (NetworkChecker.isAvailable(this)) {
                    showloading();
                    requestRetroFit();
                } else {
                    // Offline, either the pull spinner is stopped or, if there is no spinner, the
                    // trailing loading row is removed, and a no-internet snackbar is shown.
                    if (reload.isRefreshing())
                        reload.setRefreshing(false);
                    else
                        hideloading();
                    SnackBar.View(this, findViewById(R.id.mark_parent), "No internet connection.");
                }
            }
        }

    /**
     * No request is sent until a subject id is stored. Without one, the spinner stops and a prompt
     * appears, but only if the list is empty.
     */
    private void loadData() {
        if (getPref(SharedValue.TeacherSubjectId).equals("")) {
            showerror("Please Select Subject");
            reload.setRefreshing(false);
        } else {
            error_msg.setVisibility(View.GONE);
            reload.setRefreshing(true);
            requestRetroFit();
        }
    }



    /**
     * The message is shown only when the list is empty, so an error never covers rows that are
     * already on screen.
     */
    private void showerror(String getmessage) {
        if (att_list.isEmpty()) {
            error_msg.setText(getmessage);
            error_msg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Removes the trailing placeholder row whose uid is "load", if there is one. For example, with
     * 5 rows and a placeholder last, index 4 is removed, the size becomes 4, and item 4 is
     * reported as removed.
     */
    public void hideloading() {
        if (att_list.size() > 0) {
            if (att_list.get(att_list.size() - 1).getUid().equals("load")) {
                att_list.remove(att_list.size() - 1);
                attAdapter.notifyItemRemoved(att_list.size());
            }
        }

    }

    /**
     * Adds at most one placeholder at the end. If the last row is already "load", nothing is
     * added.
     */
    public void showloading() {
        if (att_list.size() > 0) {
            if (!att_list.get(att_list.size() - 1).getUid().equals("load")) {
                att_list.add(new MarksObject("load"));
                attAdapter.notifyItemInserted(att_list.size() - 1);
            }
        } else {
            att_list.add(new MarksObject("load"));
            attAdapter.notifyItemInserted(att_list.size() - 1);
        }

    }

    /**
     * The ids are read from preferences when the request is sent and are combined with the current
     * page token.
     */
    private void requestRetroFit() {
        String classid = getPref(SharedValue.TeacherClassId);
        String sectionid = getPref(SharedValue.TeacherSectionID);
        String subjectid = getPref(SharedValue.TeacherSubjectId);
        String examid = getPref(SharedValue.TeacherExamId);
        callreq = new SetRequest().get(getActivityContext())
                .set(AppController.getService1(getActivityContext()).getMarksList
                        (classid, sectionid, subjectid, examid, page))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject object) {
                        if (getActivityContext() != null) {
                            reload.setRefreshing(false);
                            filldata(object.toString());
                        }
                    }

                    @Override
                    public void OnError(String message, String messagedetail, int errorstatusCode) {
                        if (getActivityContext() != null) {
                            reload.setRefreshing(false);
                            hideloading();
                            showerror(message);
                            // Only status 1 adds the no-connection snackbar. Any other error just
                            // shows its message when the list is empty.
                            if(errorstatusCode==1){
                                try{
                                    SnackBar.View(getActivityContext(),
                                            findViewById(R.id.mark_parent), getString(R.string.no_connection));
                                }catch (IllegalStateException ise){

                                }
                            }
                        }
                    }
                });
    }

    /**
     * First the pull spinner is stopped or the placeholder row is removed. The rows are saved only
     * when the server's nextpage differs from the current token. For example, with page "0" and
     * nextpage "1", the stored rows are deleted, this page is saved, and page becomes "1". If
     * nextpage equals page, nothing is saved, but the list is still read again from the table.
     */
    private void filldata(String response) {
        // These ids are read when the response arrives, not when the request was sent. Saved rows
        // are tagged with the choice in effect at this point.
        String orgid = getPref(SharedValue.TeacherOrgId);
        String classid = getPref(SharedValue.TeacherClassId);
    String sectionid = getPref(SharedValue.TeacherSectionID);
    String subjectid = getPref(SharedValue.TeacherSubjectId);
    String examid = getPref(SharedValue.TeacherExamId);
        if (reload.isRefreshing())
            reload.setRefreshing(false);
        else
            hideloading();
        error_msg.setVisibility(View.GONE);
        try {
            JSONObject object = new JSONObject(response);
            if (object.getString("type").toLowerCase().equals("success")) {
                JSONObject responce = object.getJSONObject("response");
                if (!page.equals(responce.getString("nextpage"))) {

                    // Only the first page clears the stored rows, so later pages add to what page
                    // zero wrote.
                    if(page.equals("0")){
                        deleteprevious();
                    }

                    JSONArray array = responce.getJSONArray("studentlist");
                    // The full and pass marks come from every page, and each page overwrites the
                    // fields before the labels are redrawn.
                    JSONObject resultmarks =  responce.getJSONObject("resultmarks");
                    tfullmark =Checker.NullChecker(resultmarks.getString("theoryfm"));
                    tpassmark =Checker.NullChecker(resultmarks.getString("theorypm"));
                    pfullmark =Checker.NullChecker(resultmarks.getString("practicalfm"));
                    ppassmark =Checker.NullChecker(resultmarks.getString("practicalpm"));
                    isactive =Checker.NullChecker(resultmarks.getString("ispractical"));

                    marksField(isactive,tfullmark,tpassmark,pfullmark,ppassmark);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.getJSONObject(i);

                        MarksObject marksObject = new MarksObject(obj.getString("rollno"),
                                obj.getString("studentname"),
                                Checker.NullCheckerForDash(obj.getString("theorymark")),
                                Checker.NullCheckerForDash(obj.getString("practicalmark")),
                                obj.getString("studentid"));
                        marksObject.setClassid(classid);
                        marksObject.setSubjectid(subjectid);
                        marksObject.setSectionid(sectionid);
                        marksObject.setOrgid(orgid);
                        marksObject.setExamid(examid);
                        // A roll number that is not numeric after NAChecker stays 0, so that row
                        // sorts first under "roll ASC".
                        int roll=0;
                        try {
                            roll = Integer.parseInt(Checker.NAChecker(obj.getString("rollno")));
                        }catch (NumberFormatException ne){

                        }
                        marksObject.setRoll(roll);
                        marksObject.save();
                    }

                    // Moving the token forward lets the next bottom swipe ask for the following
                    // page; an empty value ends paging.
                    page = responce.getString("nextpage");

                }
                getOfflinefilter();
                if (att_list.isEmpty())
                    showerror(object.getString("message"));

                // The marks field becomes tappable only after a successful response, so the dialog
                // opens with values the server has sent.
                marks_field.setVisibility(View.VISIBLE);

            } else {
                showerror(object.getString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The theory labels are always updated. The practical labels are shown and filled only when
     * the first argument is "y" in any letter case, and otherwise they are hidden.
     */
    public void marksField(String getactive,String gettfullmark,String gettpassmark,String getpfullmark,String getppassmark){
        if (getactive.toLowerCase().equals("y")) {
            ppm.setVisibility(View.VISIBLE);
            pfm.setVisibility(View.VISIBLE);
            pfm.setText("Practical F.M.: "+getpfullmark);
            ppm.setText("Practical P.M.: "+ getppassmark);

        } else {
            ppm.setVisibility(View.GONE);
            pfm.setVisibility(View.GONE);
        }
        tfm.setText("Theory F.M.: "+gettfullmark);
        tpm.setText("Theory P.M.: "+ gettpassmark);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only the list request is cancelled. A save started by editmark is not stored, so it
        // keeps running.
        if (callreq != null)
            callreq.cancel();

    }

    /**
     * The four inputs start with the current values, and the practical inputs are shown only when
     * isactive is "y". On OK, all four texts, hidden ones included, are copied into the fields
     * before editmark sends them. The fields therefore change before the server confirms, and the
     * labels are redrawn only by fillMark.
     */
    public void ShowDailog() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.marks_dialog);
        final EditText et_tfm = (EditText) dialog.findViewById(R.id.et_tfm);
        final EditText et_tpm = (EditText) dialog.findViewById(R.id.et_tpm);
        final EditText et_pfm = (EditText) dialog.findViewById(R.id.et_pfm);
        final EditText et_ppm = (EditText) dialog.findViewById(R.id.et_ppm);
        TextView practical_title = (TextView) dialog.findViewById(R.id.practical_title);
        TextView tv_pfm = (TextView) dialog.findViewById(R.id.pfm_txt);
        TextView tv_ppm = (TextView) dialog.findViewById(R.id.ppm_txt);
        et_tfm.setText(tfullmark);
        et_tpm.setText(tpassmark);
        et_pfm.setText(pfullmark);
        et_ppm.setText(ppassmark);

        if (isactive.toLowerCase().equals("y")) {
            practical_title.setVisibility(View.VISIBLE);
            et_pfm.setVisibility(View.VISIBLE);
            et_ppm.setVisibility(View.VISIBLE);
            tv_pfm.setVisibility(View.VISIBLE);
            tv_ppm.setVisibility(View.VISIBLE);
        } else {
            practical_title.setVisibility(View.GONE);
            et_pfm.setVisibility(View.GONE);
            et_ppm.setVisibility(View.GONE);
            tv_pfm.setVisibility(View.GONE);
            tv_ppm.setVisibility(View.GONE);
        }

        Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tfullmark = et_tfm.getText().toString();
                tpassmark = et_tpm.getText().toString();
                pfullmark = et_pfm.getText().toString();
                ppassmark = et_ppm.getText().toString();
                dialog.dismiss();
                    editmark();

            }
        });

        Button dialogButtonCancle = (Button) dialog.findViewById(R.id.dialogButtonCancle);
        dialogButtonCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Sends the edited marks, together with the unchanged isactive flag, for the current class,
     * section, subject and exam, and shows an "Updating ..." progress dialog while it runs.
     */
    private void editmark()
    {
        String classid = getPref(SharedValue.TeacherClassId);
        String sectionid = getPref(SharedValue.TeacherSectionID);
        String subjectid = getPref(SharedValue.TeacherSubjectId);
        String examid = getPref(SharedValue.TeacherExamId);

        new SetRequest().get(getActivityContext()).pdialog("Updating ...",true)
                .set(AppController.getService1(getActivityContext()).saveFullMark(
                        classid, sectionid, subjectid, examid,pfullmark,ppassmark,tfullmark,tpassmark,isactive))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject object) {
                        fillMark(object.toString());

                    }

                    @Override
                    public void OnError(String message, String messagedetail, int errorstatusCode) {
                        // Status 500 or 0 shows a fixed "Mark not saved." toast. Any other status
                        // shows the message passed to OnError.
                        if (errorstatusCode == 500 || errorstatusCode == 0) {
                            Toast.makeText(getApplicationContext(),"Mark not saved.", Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }
    /**
     * On success the labels are redrawn from the fields set by the dialog. Either way, the
     * server's message is shown in a snackbar.
     */
    private void fillMark(String response) {

        try {
            JSONObject object = new JSONObject(response);
            if (object.getString("type").toLowerCase().equals("success")) {
                marksField(isactive,tfullmark,tpassmark,pfullmark,ppassmark);
                SnackBar.View(this, findViewById(R.id.mark_parent),object.getString("message"));
            }else {
                SnackBar.View(this, findViewById(R.id.mark_parent),object.getString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the list contents with the stored rows that match all five current ids, in
     * ascending roll order. With more than 15 rows it scrolls to the last one; for example, 20
     * rows scroll to index 19.
     */
    private void getOfflinefilter() {
        String[] where = {getPref(SharedValue.TeacherOrgId),
                getPref(SharedValue.TeacherClassId),
                getPref(SharedValue.TeacherSectionID),
                getPref(SharedValue.TeacherSubjectId),
                getPref(SharedValue.TeacherExamId)};
        String whereclause = "orgid = ? and classid = ? and sectionid = ? and subjectid = ? and examid = ?";
        L.d("taggetOfflinefilter: " + Arrays.toString(where));

        att_list.clear();
        att_list.addAll(SugarRecord.find(MarksObject.class, whereclause, where, null, "roll ASC", null));
        attAdapter.notifyDataSetChanged();
        if (att_list.size() > 15)
            attListView.scrollToPosition(att_list.size() - 1);
    }

    /**
     * Uses the same five-id filter as getOfflinefilter, so only rows for the current choice are
     * removed.
     */
    private void deleteprevious() {
        SugarRecord.deleteAll(MarksObject.class,
                "orgid = ? and classid = ? and sectionid = ? and subjectid = ? and examid = ?",
                getPref(SharedValue.TeacherOrgId),getPref(SharedValue.TeacherClassId),
                getPref(SharedValue.TeacherSectionID),getPref(SharedValue.TeacherSubjectId),
                getPref(SharedValue.TeacherExamId));
    }

    @Override
    public void endActivity() {
        super.endActivity();
        finish();
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

}
