/*
 * Shows each student's marks for one exam and subject in a list, with the theory and practical
 * full and pass marks above it. It lets the user edit those four marks and export the sheet to
 * CSV. Class, section and subject come from static fields of SingleMarksActivity, and the exam id
 * and title come from the fragment arguments. requestRetroFit fetches the list and filldata parses
 * it into att_list and the header labels. The mark strings are shared by the loaded data, the edit
 * dialog, the save request and the export, and savedMarks holds a snapshot so a failed save can
 * roll them back.
 */
package com.soldedor.midasprincipal.marks.newsimplemarks;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.aditya.filebrowser.FileBrowser;
import com.google.gson.JsonObject;
import com.master.permissionhelper.PermissionHelper;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.sugarrecord.MarksObject;
import com.soldedor.midasprincipal.teacherapp.marks.MarksAdapter;
import com.soldedor.midasprincipal.teacherapp.marks.singles.SingleMarksActivity;
import com.soldedor.midasprincipal.util.Checker;
import com.soldedor.midasprincipal.util.customView.ErrorView;
import com.soldedor.midasprincipal.util.customView.OnDialogSelect;
import com.soldedor.midasprincipal.util.customView.SmallDialog;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewSingleMarksFragment extends BaseFragment implements NewSingleMarksContractor.View {

    @BindView(R.id.tfm)
    TextView tfm;
    @BindView(R.id.tpm)
    TextView tpm;
    @BindView(R.id.pfm)
    TextView pfm;
    @BindView(R.id.ppm)
    TextView ppm;
    @BindView(R.id.attListView)
    RecyclerView attListView;
    @BindView(R.id.error_msg)
    ErrorView error_msg;
    @BindView(R.id.reload)
    SwipyRefreshLayout reload;
    @BindView(R.id.tm_view)
    RelativeLayout tm_view;
    @BindView(R.id.pm_view)
    RelativeLayout pm_view;
    Button exam;

    String classid, sectionid, orgid, exam_id, subjectid;
    /**
     * Paging cursor sent with each list request: "0" asks for the first page, and filldata clears
     * att_list only when it is "0".
     */
    String page = "0";
    /**
     * The same list object is handed to MarksAdapter and to the export, so changes here show once
     * the adapter is notified, and they are what gets exported.
     */
    ArrayList<MarksObject> att_list = new ArrayList<>();
    NewSingleMarksPresenter newSingleMarksPresenter;
    MarksAdapter attAdapter;
    SetRequest callreq;
    String tfullmark = "", tpassmark = "", pfullmark = "", ppassmark = "", isactive = "", test_name, subject = "", class_id = "";
    String previous_exam = "";
    /**
     * Holds the four marks as they were just before an edit, in the order theory full, theory
     * pass, practical full, practical pass. It is filled only by the edit dialog's OK button.
     */
    String[] savedMarks;


    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public void activityCreated() {
        newSingleMarksPresenter = new NewSingleMarksPresenter(this,
                getActivity());

        Bundle bundle = getArguments();

        // These static values must already be set by SingleMarksActivity before this runs; they
        // are read once here and reused for every request.
        classid = SingleMarksActivity.classid;
        sectionid = SingleMarksActivity.sectionid;
        subjectid = SingleMarksActivity.subjectid;

        // The arguments must carry "id" and "title"; getArguments returns null for a fragment
        // created without arguments, and this line would then fail.
        exam_id = bundle.getString("id");
        test_name = bundle.getString("title");
        attListView.setLayoutManager(new LinearLayoutManager(getActivityContext()));

        // The adapter gets att_list itself, so filldata and the loading helpers change its data
        // directly and only have to notify it.
        attAdapter = new MarksAdapter(att_list, test_name);
        attListView.setAdapter(attAdapter);

        // A swipe in either direction reloads with the current page value.
        reload.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                requestRetroFit();
            }
        });
        // Posting to the view's queue runs the first load after the layout is in place rather than
        // during this callback.
        reload.post(new Runnable() {
            @Override
            public void run() {
                reload.setRefreshing(true);
                requestRetroFit();
            }
        });

    }

    private void requestRetroFit() {
        // The error view and the list are both hidden while the request runs, so only the refresh
        // spinner shows.
        error_msg.setVisibility(View.GONE);
        attListView.setVisibility(View.GONE);
        // Requests the marks list for the current class, section, subject, exam and page.
        callreq = new SetRequest()
                .get(getActivityContext())
                .set(AppController.getService1(getActivityContext()).getMarksList(classid, sectionid, subjectid, exam_id, page))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject object) {
                        // Views are touched only while the fragment still has an activity, so a
                        // response that arrives after detach is dropped.
                        if (getActivityContext() != null) {
                            reload.setRefreshing(false);
                            attListView.setVisibility(View.VISIBLE);
                            filldata(object.toString());
                        }
                    }

                    @Override
                    public void OnError(String message, String status, int code) {
                        // On failure the list is hidden and ErrorView gets both the message and
                        // the status string; att_list itself is left as it was.
                        reload.setRefreshing(false);
                        attListView.setVisibility(View.GONE);
                        error_msg.setVisibility(View.VISIBLE);
                        error_msg.setError(message);
                        error_msg.setType(status);
                    }
                });
    }

    private void filldata(String json) {
        // Clears whichever indicator is active: the pull spinner if it is showing, otherwise the
        // "load" row at the end of the list.
        if (reload.isRefreshing()) {
            reload.setRefreshing(false);
        } else {
            hideloading();
        }
        error_msg.setVisibility(View.GONE);

        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getString("type").toLowerCase().equals("success")) {
                JSONObject object = jsonObject.getJSONObject("response");
                // When the server's nextpage equals the page just requested, the whole block is
                // skipped and att_list and the labels stay unchanged; with page "0" and nextpage
                // "0", nothing is parsed.
                if (!page.equals(object.getString("nextpage"))) {
                    // Only a first-page load replaces the list; later pages are appended to it.
                    if (page.equals("0")) {
                        att_list.clear();
                    }
                    JSONArray studentJsonArray = object.getJSONArray("studentlist");

                    JSONObject resultObj = object.getJSONObject("resultmarks");
                    tfullmark = Checker.NullChecker(resultObj.getString("theoryfm"));
                    tpassmark = Checker.NullChecker(resultObj.getString("theorypm"));
                    pfullmark = Checker.NullChecker(resultObj.getString("practicalfm"));
                    ppassmark = Checker.NullChecker(resultObj.getString("practicalpm"));
                    isactive = Checker.NullChecker(resultObj.getString("ispractical"));
                    tfm.setText("Theory FM.: " + tfullmark);
                    tpm.setText("Theory PM.: " + tpassmark);
                    pfm.setText("Practical FM.: " + pfullmark);
                    ppm.setText("Practical PM.: " + ppassmark);
                    // The practical row is shown when ispractical is "y" in any case, even with
                    // spaces around it. This method never hides the row again.
                    if (isactive.trim().toLowerCase().equals("y")) {
                        pm_view.setVisibility(View.VISIBLE);
                    }

                    for (int i = 0; i < studentJsonArray.length(); i++) {
                        JSONObject jsonObject1 = studentJsonArray.getJSONObject(i);

                        MarksObject studentObject = new MarksObject(jsonObject1.getString("rollno"),
                                jsonObject1.getString("studentname"),
                                Checker.NullCheckerForDash(jsonObject1.getString("theorymark")),
                                Checker.NullCheckerForDash(jsonObject1.getString("practicalmark")),
                                jsonObject1.getString("studentid")
                        );
                        studentObject.setClassid(classid);
                        studentObject.setSubjectid(subjectid);
                        studentObject.setSectionid(sectionid);
                        studentObject.setOrgid(orgid);
                        studentObject.setExamid(exam_id);

                        // roll stays 0 when rollno is not a whole number: "12" gives 12, but "12A"
                        // leaves 0.
                        int roll = 0;
                        try {
                            roll = Integer.parseInt(Checker.NAChecker(jsonObject1.getString("rollno")));
                        } catch (NumberFormatException e) {

                        }

                        studentObject.setRoll(roll);

                        att_list.add(studentObject);
                    }
                    // page only changes when nextpage has more than one character: nextpage "25"
                    // sets page to "25", while "2" or "" leaves it as it was.
                    if (object.getString("nextpage").length() > 1) {
                        page = object.getString("nextpage");
                    }

                }
                // Runs even when the page block was skipped, so the adapter redraws the current
                // list either way.
                getOfflinefilter();

                // A successful response with no students shows the server's message in place of
                // the empty list.
                if (att_list.isEmpty()) {
                    error_msg.setVisibility(View.VISIBLE);
                    error_msg.setError(jsonObject.getString("message"));
                }
            } else {
                error_msg.setVisibility(View.VISIBLE);
                error_msg.setError(jsonObject.getString("message"));
            }

        } catch (JSONException e) {
            // A malformed or incomplete response is only logged; the views keep the state set
            // above, with the error view hidden.
            e.printStackTrace();
        }
    }

    /**
     * Removes a trailing item whose uid is "load", if there is one. The notified position is the
     * new size, which is the old last index: with 6 items, index 5 is removed and 5 is notified.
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
     * Appends a "load" item unless one is already last, so repeated calls add at most one; on an
     * empty list it always adds one.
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
     * Redraws the whole list rather than notifying only the changed rows.
     */
    private void getOfflinefilter() {
        attAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each time the fragment resumes, a new request is sent with the current page value, in
        // the same way as the first load.
        reload.post(new Runnable() {
            @Override
            public void run() {
                reload.setRefreshing(true);
                requestRetroFit();
            }
        });
    }


    @Override
    public int myLayout() {
        return R.layout.fragment_new_single_marks;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_export, menu);
        super.onCreateOptionsMenu(menu, inflater);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_export) {
            // Export needs write access to external storage, and 100 is the request code given to
            // the helper. A denial does nothing.
            PermissionHelper permissionHelper = new PermissionHelper(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            permissionHelper.request(new PermissionHelper.PermissionCallback() {
                @Override
                public void onPermissionGranted() {
                    new SmallDialog(getActivityContext(),
                            "Are you sure you want to export this attendance to CSV file?",
                            new OnDialogSelect() {
                                @Override
                                public void onSuccess() {
                                    // The presenter gets the current mark fields and the live
                                    // att_list, so it exports whatever is loaded when the user
                                    // confirms.
                                    newSingleMarksPresenter.exportMarksheet(tfullmark, tpassmark,
                                            pfullmark, ppassmark, att_list, SingleMarksActivity.classname, test_name);
                                }

                                @Override
                                public void onCancel() {

                                }
                            }).show();

                }

                @Override
                public void onPermissionDenied() {

                }

                @Override
                public void onPermissionDeniedBySystem() {

                }
            });


        }

        // Every item, export included, is also passed to the superclass, and its result is
        // returned.
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void showExportedDialog(String new_filename) {
        final Dialog dialog = new Dialog(getActivityContext(), R.style.AppTheme_PopTheme);
        dialog.setContentView(R.layout.layout_export_dialog);

        TextView tv_text = (TextView) dialog.findViewById(R.id.tv_text);
        TextView tv_location = (TextView) dialog.findViewById(R.id.tv_location);
        Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);
        Button btn_open = (Button) dialog.findViewById(R.id.btn_open);

        tv_location.setText(new_filename);

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btn_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent1 = new Intent(getActivity(), FileBrowser.class);
                // The browser opens in the same marksheet folder that the presenter writes to,
                // built from Checker.getFileLocation().
                intent1.putExtra("INITIAL_DIRECTORY", new File(Checker.getFileLocation() + "/Download/Midas/marksheet/").getAbsolutePath());

                startActivity(intent1);
                dialog.dismiss();
            }
        });


        dialog.show();


    }

    /**
     * The view binder wires this to the marks_field view with a debounced click listener.
     */
    @OnClick(R.id.marks_field)
    public void marks_field() {
        ShowDailog();
    }

    /**
     * Opens a dialog prefilled with the current marks for editing.
     */
    public void ShowDailog() {
        final Dialog dialog = new Dialog(getActivityContext());

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.marks_dialog);
        final EditText et_tfm = (EditText) dialog.findViewById(R.id.et_tfm);
        final EditText et_tpm = (EditText) dialog.findViewById(R.id.et_tpm);
        final EditText et_pfm = (EditText) dialog.findViewById(R.id.et_pfm);
        final EditText et_ppm = (EditText) dialog.findViewById(R.id.et_ppm);
        TextView practical_title = (TextView) dialog.findViewById(R.id.practical_title);
        TextView pfm_txt = (TextView) dialog.findViewById(R.id.pfm_txt);
        TextView ppm_txt = (TextView) dialog.findViewById(R.id.ppm_txt);
        et_tfm.setText(tfullmark);
        et_tpm.setText(tpassmark);
        et_pfm.setText(pfullmark);
        et_ppm.setText(ppassmark);

        // The practical inputs show only when isactive equals "y" ignoring case; unlike filldata,
        // spaces around the value are not trimmed here.
        if (isactive.toLowerCase().equals("y")) {
            practical_title.setVisibility(View.VISIBLE);
            et_pfm.setVisibility(View.VISIBLE);
            et_ppm.setVisibility(View.VISIBLE);
            pfm_txt.setVisibility(View.VISIBLE);
            ppm_txt.setVisibility(View.VISIBLE);
        } else {
            practical_title.setVisibility(View.GONE);
            et_pfm.setVisibility(View.GONE);
            et_ppm.setVisibility(View.GONE);
            pfm_txt.setVisibility(View.GONE);
            ppm_txt.setVisibility(View.GONE);
        }

        Button ok = (Button) dialog.findViewById(R.id.dialogButtonOK);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Stores the typed values before the request, without validation. They are
                // restored if the save fails. Hidden practical fields still submit their prefilled
                // values.
                savedMarks = new String[]{tfullmark, tpassmark, pfullmark, ppassmark};
                tfullmark = et_tfm.getText().toString();
                tpassmark = et_tpm.getText().toString();
                pfullmark = et_pfm.getText().toString();
                ppassmark = et_ppm.getText().toString();
                dialog.dismiss();
                // The fields already hold the new values, so editmark sends them; the header
                // labels change only once the server confirms the save.
                editmark();
            }
        });

        Button cancel = (Button) dialog.findViewById(R.id.dialogButtonCancle);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });

        dialog.show();

    }

    private void editmark() {

        // Sends all four marks and isactive; note that saveFullMark takes the practical marks
        // before the theory marks.
        new SetRequest()
                .get(getActivityContext())
                .pdialog("Updating ...", true)
                .set(AppController.getService1(getActivityContext()).saveFullMark(classid, sectionid,
                        subjectid, exam_id, pfullmark, ppassmark, tfullmark, tpassmark, isactive))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject object) {
                        fillMark(object.toString());
                    }

                    @Override
                    public void OnError(String errorMessage, String status, int code) {
                        // Any error rolls the fields back to the snapshot. Code 500 or 0 shows a
                        // fixed message, and any other code shows the server's message.
                        restoreMarks();
                        if (code == 500 || code == 0) {
                            Toast.makeText(getActivityContext(), "Mark not saved.", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivityContext(), errorMessage, Toast.LENGTH_SHORT).show();
                        }

                    }
                });

    }

    /**
     * Relies on savedMarks being filled by the OK handler, which runs before every editmark call.
     */
    private void restoreMarks() {
        tfullmark = savedMarks[0];
        tpassmark = savedMarks[1];
        pfullmark = savedMarks[2];
        ppassmark = savedMarks[3];
    }

    private void fillMark(String json_res) {
        try {
            JSONObject resjsonobject = new JSONObject(json_res);
            // Only a "success" type, in any case, updates the labels; any other type rolls the
            // fields back and shows the server's message.
            if (resjsonobject.getString("type").toLowerCase().equals("success")) {

                marksField(isactive, tfullmark, tpassmark, pfullmark, ppassmark);
                Toast.makeText(getActivityContext(), resjsonobject.getString("message"), Toast.LENGTH_SHORT).show();
            } else {
                restoreMarks();
                Toast.makeText(getActivityContext(), resjsonobject.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A response that cannot be parsed is only logged; the fields keep the new unsaved
            // values and the labels keep the old ones.
            e.printStackTrace();
        }
    }

    /**
     * Shows or hides the two practical labels according to active, and always updates the theory
     * labels. The parameters hide the fields of the same names.
     */
    public void marksField(String active, String tfullmark, String tpassmark, String pfullmark, String ppassmark) {

        if (active.toLowerCase().equals("y")) {
            ppm.setVisibility(View.VISIBLE);
            pfm.setVisibility(View.VISIBLE);
            pfm.setText("Practical F.M.: " + pfullmark);
            ppm.setText("Practical P.M.: " + ppassmark);
        } else {
            ppm.setVisibility(View.GONE);
            pfm.setVisibility(View.GONE);
        }
        tfm.setText("Theory F.M.: " + tfullmark);
        tpm.setText("Theory P.M.: " + tpassmark);

    }

}
