/*
 * Lets a parent or student enter, change or remove a student's class code, sends it to the server
 * with updateClassCode, stores the returned class and organisation details in shared preferences,
 * and then moves to the screen chosen by the "type" intent extra. activityCreated fills the field
 * from the intent or from preferences and picks one of two button layouts: an entry layout (submit
 * and skip) or a locked layout (remove and change code). Submit checks the network, then runs the
 * Saripaar validator, whose success callback calls VerifyCode. Remove asks for confirmation and
 * then calls VerifyCode with a single space. After a successful request, openNextActivity either
 * starts another activity or returns the details to the caller as a result.
 */
package com.soldedor.midasprincipal.profile;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.attendance.AttendanceActivity;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.event.CalanderActivity;
import com.soldedor.midasprincipal.exam.ExamRoutineActivity;
import com.soldedor.midasprincipal.homework.HomeworkActivity;
import com.soldedor.midasprincipal.marks.MarksActivity;
import com.soldedor.midasprincipal.messenger.MessengerActivity;
import com.soldedor.midasprincipal.util.NetworkChecker;
import com.soldedor.midasprincipal.util.Retrofit.ResponseArray;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.ResponseClass;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import retrofit2.Call;

public class ClassCodeActivity extends BaseActivity implements Validator.ValidationListener {
    @BindView(R.id.cancle)
    Button cancle;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.skip)
    Button skip;
    @BindView(R.id.remove)
    Button remove;
    @BindView(R.id.changecode)
    Button changecode;
    /**
     * Checked by validator.validate() in SendRequest; an empty field goes to onValidationFailed
     * and never reaches VerifyCode.
     */
    @BindView(R.id.classcode)
    @NotEmpty(message = "Class Code cannot be empty")
    EditText classcode;
    @BindView(R.id.txt_error)
    TextView txt_error;
    @BindView(R.id.childname)
    TextView childname;
    @BindView(R.id.class_code_message)
    TextView class_code_message;
    Validator validator;
    /**
     * Holds either the code taken from the intent or the preference key "classCode" whose stored
     * value fills the field, depending on the branch taken in activityCreated.
     */
    String classcodes = " ";
    Call<JsonObject> call;
    ProgressDialog pDialog;

    @Override
    public int myLayout() {
        return R.layout.activity_class_code;
    }

    @Override
    public void activityCreated() {
        pDialog = new ProgressDialog(getActivityContext());
        // The validator scans this activity's annotated fields; registering the activity as
        // listener routes the result to onValidationSucceeded or onValidationFailed.
        validator = new Validator(this);
        validator.setValidationListener(this);
        pageTitle("Enter Class Code", null, true);
        // The "isparent" preference picks which explanatory text is shown above the field.
        if (getisPref("isparent")) {
            class_code_message.setText(getString(R.string.class_code_message_for_parent));
        } else {
            class_code_message.setText(getString(R.string.class_code_message_for_student));

        }
        // getStringExtra returns null when the extra is absent, so length() throws and the catch
        // falls back to the stored "childname". A name of one character, such as "A", also falls
        // back, because the test needs more than one.
        try {
            if (getIntent().getStringExtra("studentnname").length() > 1) {
                childname.setText(getIntent().getStringExtra("studentnname"));
            } else
                childname.setText(getPref("childname"));
        } catch (Exception e) {
            childname.setText(getPref("childname"));
        }
        // Same fallback pattern as for the name: a code from the intent is used only when it is
        // longer than one character; otherwise the value stored under the key "classCode" is
        // shown.
        try {
            if (getIntent().getStringExtra("classcode").length() > 1) {
                classcodes = getIntent().getStringExtra("classcode");
                classcode.setText(classcodes);
            } else {
                classcodes = "classCode";
                classcode.setText(getPref(classcodes));

            }
        } catch (Exception e) {
            classcodes = "classCode";
            classcode.setText(getPref(classcodes));
        }
        // Fewer than two characters counts as no code, so a field holding a single space shows the
        // entry layout. Example: an empty field gives length 0, so remove and change code are
        // hidden and submit and skip are shown.
        if (classcode.getText().toString().length() < 2) {
            remove.setVisibility(View.GONE);
            skip.setVisibility(View.VISIBLE);
            changecode.setVisibility(View.GONE);
            submit.setVisibility(View.VISIBLE);
            cancle.setVisibility(View.GONE);
        } else {
            // With a code present, the field is locked and only remove or change code are offered
            // until the user taps change code.
            classcode.setEnabled(false);
            remove.setVisibility(View.VISIBLE);
            submit.setVisibility(View.GONE);
            cancle.setVisibility(View.GONE);
            skip.setVisibility(View.GONE);
            changecode.setVisibility(View.VISIBLE);
            // The field cannot be edited here, so the soft keyboard is kept hidden.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
        // Puts the cursor after any text filled in above, so typing continues at the end of the
        // code.
        classcode.setSelection(classcode.getText().length());
    }

    @Override
    public void endActivity() {
        finish();
    }

    @OnClick(R.id.skip)
    public void skip() {
        // Skipping sends no request; for the "BACK" type the caller gets an empty string in every
        // extra.
        openNextActivity("", "", "", "", "");
    }

    @OnClick(R.id.changecode)
    public void changecode() {
        // Unlocks the field and swaps change code for submit and cancel, so the user can type a
        // new code and send it through SendRequest.
        classcode.setEnabled(true);
        changecode.setVisibility(View.GONE);
        submit.setVisibility(View.VISIBLE);
        cancle.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.cancle)
    public void cancle() {
        // Returns to the locked layout without sending anything and hides the keyboard again; the
        // text typed in the field is left as it is.
        classcode.setEnabled(false);
        changecode.setVisibility(View.VISIBLE);
        submit.setVisibility(View.GONE);
        cancle.setVisibility(View.GONE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @OnClick(R.id.remove)
    public void remove() {
        confirmDialog();
    }

    public void confirmDialog() {
        // Builds a dialog without a title from dialog_confirm; only the OK button sends a request.
        final Dialog dialog = new Dialog(ClassCodeActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirm);
        TextView text = (TextView) dialog.findViewById(R.id.text);
        text.setText("If you remove the Class Code, you will no longer be connected to your child's class.\n\n" +
                "Are you sure you want to remove the class code? ");

        Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A single space is sent as the new class code, which is how removal is asked of
                // the server; the dialog is closed right after the request starts, and the request
                // shows its own progress dialog through pdialog().
                VerifyCode(" ");
                dialog.dismiss();
            }
        });

        // This local button belongs to the dialog and shadows the cancle field; it only closes the
        // dialog.
        Button cancle = (Button) dialog.findViewById(R.id.dialogButtonCancle);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * The "type" extra must be present: getStringExtra would return null and toUpperCase would
     * throw. Matching is case-insensitive because of toUpperCase. A type that matches no case does
     * nothing, so the activity stays open. The five arguments are read only by the "BACK" case.
     */
    public void openNextActivity(String code, String district, String orgName, String address, String grade) {
        switch (getIntent().getStringExtra("type").toUpperCase()) {
            case "PROFILE":
                // The profile screen needs the student code and user id, so both are passed on
                // from the intent that started this activity.
                Intent intent = new Intent(ClassCodeActivity.this, ChildProfile.class);
                intent.putExtra("studentcode", getIntent().getStringExtra("studentcode"));
                intent.putExtra("userid", getIntent().getStringExtra("userid"));
                startActivity(intent);
                finish();
                break;
            case "ER":
                startActivity(new Intent(ClassCodeActivity.this, ExamRoutineActivity.class));
                finish();
                break;
            case "SC":
                startActivity(new Intent(ClassCodeActivity.this, CalanderActivity.class));
                finish();
                break;
            case "MARK":
                startActivity(new Intent(ClassCodeActivity.this, MarksActivity.class));
                finish();
                break;
            case "HW":
                startActivity(new Intent(ClassCodeActivity.this, HomeworkActivity.class));
                finish();
                break;
            case "ATT":
                startActivity(new Intent(ClassCodeActivity.this, AttendanceActivity.class));
                finish();
                break;
            case "MSG":
                startActivity(new Intent(ClassCodeActivity.this, MessengerActivity.class));
                finish();
                break;
            case "BACK":
                // Returns the incoming intent as the result with the server's details added. From
                // VerifyCode the class name arrives as grade, so a caller reads it under the key
                // "grade".
                Intent code_intent = getIntent();
                code_intent.putExtra("code", code);
                code_intent.putExtra("district", district);
                code_intent.putExtra("orgname", orgName);
                code_intent.putExtra("address", address);
                code_intent.putExtra("grade", grade);


                setResult(RESULT_OK, code_intent);
                finish();
                break;

        }

    }

    /**
     * Key of the cached child list for the current user; for user id 42 it is "childlist-42".
     * VerifyCode overwrites it with an empty string after a successful update.
     */
    public String getOfflineTag() {
        return "childlist-" + getPref("userId");
    }

    private void VerifyCode(String classCode) {

        // pdialog() shows progress while the request runs. The student code comes from the intent,
        // so this screen must be opened with a "studentcode" extra. The reply goes to OnSuccess or
        // OnError below.
        new SetRequest()
                .get(getActivityContext()).pdialog()
                .set(AppController.getService1(getActivityContext()).updateClassCode(getIntent().getStringExtra("studentcode"), classCode))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject object) {
                        if (getActivityContext() != null) {
                            // Only the first element of the response list is read, here and in
                            // every line below; the reply is assumed to hold at least one entry.
                            ResponseClass.AddchildObj obj = AppController.get(getActivityContext()).getGson().fromJson(object, ResponseClass.AddchildObj.class);
                            // Clears the cached child list for this user, since the child's class
                            // may now be different.
                            setPref(getOfflineTag(), "");
                            // For every type except "BACK", the returned student always becomes
                            // the current child in preferences.
                            if (!getIntent().getStringExtra("type").toUpperCase().equals("BACK")) {
                                SharedPreferencesHelper.setSharedPreferences(getActivityContext(), "tempuserid", obj.getResponse().get(0).getStudentid());
                                SharedPreferencesHelper.setSharedPreferences(getActivityContext(), "temporgid", obj.getResponse().get(0).getOrgid());
                                SharedPreferencesHelper.setSharedPreferences(getActivityContext(), "orgId", obj.getResponse().get(0).getOrgid());
                                SharedPreferencesHelper.setSharedPreferences(getActivityContext(), "childtempclassName", obj.getResponse().get(0).getClassname());
                                SharedPreferencesHelper.setSharedPreferences(getActivityContext(), "childclassname", obj.getResponse().get(0).getClassname());
                                SharedPreferencesHelper.setSharedPreferences(getActivityContext(), "studentorgName", obj.getResponse().get(0).getOrgname());
                                SharedPreferencesHelper.setSharedPreferences(getActivityContext(), "childorg", obj.getResponse().get(0).getOrgname());
                                SharedPreferencesHelper.setSharedPreferences(getActivityContext(), "schoolclassid", obj.getResponse().get(0).getClassid());
                                SharedPreferencesHelper.setSharedPreferences(getActivityContext(), "childclassid", obj.getResponse().get(0).getEclassid());
                                // The stored child name is the first and last name joined by one
                                // space.
                                SharedPreferencesHelper.setSharedPreferences(getActivityContext(), "childname", obj.getResponse().get(0).getStudentfirstname() + " " + obj.getResponse().get(0).getStudentlastname());
                                SharedPreferencesHelper.setSharedPreferences(getActivityContext(), "temsectionid", obj.getResponse().get(0).getSectionid());
                                SharedPreferencesHelper.setSharedPreferences(getActivityContext(), "tempchildid", obj.getResponse().get(0).getUserid());
                                SharedPreferencesHelper.setSharedPreferences(getActivityContext(), "studentCode", obj.getResponse().get(0).getStudentcode());
                                SharedPreferencesHelper.setSharedPreferences(getActivityContext(), "StudentclassCode", obj.getResponse().get(0).getClasscode());

                                // A user who is not a parent also gets the organisation and class
                                // name stored as their own.
                                if (!getisPref("isparent")) {
                                    setPref("orgName", obj.getResponse().get(0).getOrgname());
                                    setPref("className", obj.getResponse().get(0).getClassname());
                                }
                                openNextActivity(obj.getResponse().get(0).getClasscode(), obj.getResponse().get(0).getDistrict(), obj.getResponse().get(0).getOrgname(), obj.getResponse().get(0).getAddress(), obj.getResponse().get(0).getClassname());

                            } else {

                                // When returning to a caller, preferences are updated only if the
                                // edited student is the child already selected, compared after
                                // trimming both ids; otherwise the current selection is left alone
                                // and the details are only returned.
                                if (getPref("tempuserid").trim().equals(obj.getResponse().get(0).getStudentid().trim())) {
                                    SharedPreferencesHelper.setSharedPreferences(getActivityContext(), "tempuserid", obj.getResponse().get(0).getStudentid());
                                    SharedPreferencesHelper.setSharedPreferences(getActivityContext(), "temporgid", obj.getResponse().get(0).getOrgid());
                                    SharedPreferencesHelper.setSharedPreferences(getActivityContext(), "orgId", obj.getResponse().get(0).getOrgid());
                                    SharedPreferencesHelper.setSharedPreferences(getActivityContext(), "childtempclassName", obj.getResponse().get(0).getClassname());
                                    SharedPreferencesHelper.setSharedPreferences(getActivityContext(), "childclassname", obj.getResponse().get(0).getClassname());
                                    SharedPreferencesHelper.setSharedPreferences(getActivityContext(), "studentorgName", obj.getResponse().get(0).getOrgname());
                                    SharedPreferencesHelper.setSharedPreferences(getActivityContext(), "childorg", obj.getResponse().get(0).getOrgname());
                                    SharedPreferencesHelper.setSharedPreferences(getActivityContext(), "schoolclassid", obj.getResponse().get(0).getClassid());
                                    SharedPreferencesHelper.setSharedPreferences(getActivityContext(), "childclassid", obj.getResponse().get(0).getEclassid());
                                    SharedPreferencesHelper.setSharedPreferences(getActivityContext(), "childname", obj.getResponse().get(0).getStudentfirstname() + " " + obj.getResponse().get(0).getStudentlastname());
                                    SharedPreferencesHelper.setSharedPreferences(getActivityContext(), "temsectionid", obj.getResponse().get(0).getSectionid());
                                    SharedPreferencesHelper.setSharedPreferences(getActivityContext(), "tempchildid", obj.getResponse().get(0).getUserid());
                                    SharedPreferencesHelper.setSharedPreferences(getActivityContext(), "studentCode", obj.getResponse().get(0).getStudentcode());
                                    SharedPreferencesHelper.setSharedPreferences(getActivityContext(), "StudentclassCode", obj.getResponse().get(0).getClasscode());
                                    if (!getisPref("isparent")) {
                                        setPref("orgName", obj.getResponse().get(0).getOrgname());
                                        setPref("className", obj.getResponse().get(0).getClassname());
                                    }
                                }
                                openNextActivity(obj.getResponse().get(0).getClasscode(), obj.getResponse().get(0).getDistrict(), obj.getResponse().get(0).getOrgname(), obj.getResponse().get(0).getAddress(), obj.getResponse().get(0).getClassname());

                            }

                        }

                    }

                    @Override
                    public void OnError(String error, String error_description, int status) {
                        // Only the error field is shown to the user; the description and status
                        // are not used.
                        if (getActivityContext() != null) {
                            showerror(error);
                        }
                    }
                });
    }

    /**
     * Each call replaces the text, so when several messages arrive in a row only the last one
     * stays visible.
     */
    private void showerror(String message) {
        txt_error.setText(message);
    }

    @OnClick(R.id.submit)
    public void SendRequest() {
        // Clears the old message first, so an error from an earlier attempt does not stay on
        // screen during a new one.
        txt_error.setText(null);
        // Without a network connection, validation is skipped and the no_connection message is
        // shown instead.
        if (NetworkChecker.isAvailable(getActivityContext())) {
            validator.validate();
        } else {
            showerror(getString(R.string.no_connection));
        }
    }

    @Override
    public void onValidationSucceeded() {
        // Sends the text now in the field, which can be a code typed after tapping change code.
        VerifyCode(getText(classcode));
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each error is written to the same text view, so only the message of the last failing
        // rule is left showing.
        for (ValidationError error : errors) {
            String message = error.getCollatedErrorMessage(getActivityContext());
            showerror(message);
        }
    }

    public class FResponses extends ResponseArray<ChildObject> {
    }


    @Override
    public Activity getActivityContext() {
        return this;
    }
}
