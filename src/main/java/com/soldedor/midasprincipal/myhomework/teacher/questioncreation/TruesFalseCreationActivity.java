/*
 * Collects a true/false question (text, chosen answer, reason and an optional photo) and uploads
 * it, then opens the created question. A submit tap runs continueTF, which checks the network and
 * then starts the validator. onValidationSucceeded also requires a chosen answer before
 * submitProcess builds the request. The photo path starts in img(), which asks for camera and
 * storage permission and opens a single-photo picker. onActivityResult then stores the picked path
 * and shows a preview. The radio listener writes tf_checker, and the picker result writes isfile
 * and filePath; submitProcess reads all three.
 */
package com.soldedor.midasprincipal.myhomework.teacher.questioncreation;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonObject;
import com.master.permissionhelper.PermissionHelper;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.myhomework.teacher.questionview.QuestionViewActivity;
import com.soldedor.midasprincipal.util.NetworkChecker;
import com.soldedor.midasprincipal.util.fresco.FrescoFactory;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class TruesFalseCreationActivity extends BaseActivity implements Validator.ValidationListener{
    /**
     * The Validator reads these annotations, and each message reaches the user as a toast through
     * onValidationFailed.
     */
    @NotEmpty(message="Please enter your question.")
    EditText tf_ques;
    SimpleDraweeView img;
    RadioGroup rg_answer;
    /**
     * Holds "Y" for true and "N" for false. It stays null until an option is checked, and
     * onValidationSucceeded refuses to submit while it is null.
     */
    String tf_checker;
    @NotEmpty(message="Please enter your reason.")
    EditText et_reason;
    TextView submit;
    Validator validator;
    PermissionHelper permissionHelper;
    /**
     * isfile and filePath are set together in onActivityResult. submitProcess attaches a file only
     * when isfile is true.
     */
    Boolean isfile=false;
    Uri filePath;
    String selectedFilePath = "";
    @Override
    public int myLayout() {
        // Fresco is initialized here so that it is ready before the SimpleDraweeView img in this
        // layout is used for previews.
        Fresco.initialize(this);
        return R.layout.activity_tf_creation;
    }

    @Override
    public void activityCreated() {
        pageTitle("True or False",null,true);
        // The validator checks this activity's annotated fields and reports the result to the
        // listener callbacks below.
        this.validator = new Validator(this);
        validator.setValidationListener(this);
        rg_answer.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
               // Any other id, such as -1 when the selection is cleared, leaves tf_checker at its
               // previous value.
               if(checkedId==R.id.rb_true)
               {
                   tf_checker="Y";
               }
               else if(checkedId==R.id.rb_false)
               {
                   tf_checker="N";
               }
            }
        });
    }

    /**
     * Without a network, validation never starts, so nothing is submitted.
     */
    public void continueTF() {
        if (NetworkChecker.isAvailable(getActivityContext())) {
            validator.validate();
        } else {
            Toast.makeText(this, "No Internet Connection",
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    public void img()
    {

        // Request code 100 ties the system's answer to this helper, and onRequestPermissionsResult
        // forwards that answer so the helper can call one of the callbacks below.
        permissionHelper = new PermissionHelper(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        permissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                // The picker allows one photo and starts with nothing preselected. Its answer
                // comes back in onActivityResult under FilePickerConst.REQUEST_CODE_PHOTO.
                FilePickerBuilder.getInstance()
                        .setMaxCount(1)
                        .setSelectedFiles(new ArrayList<String>())
                        .setActivityTheme(R.style.PickerAppTheme)
                        .pickPhoto(getActivityContext());
            }

            @Override
            public void onPermissionDenied() {
                Toast.makeText(getActivityContext(), "Permission Denied", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPermissionDeniedBySystem() {
                Toast.makeText(getActivityContext(), "Permission Denied", Toast.LENGTH_SHORT).show();

            }
        });

    }
    public void submitProcess() {
        // Stays null when no photo was picked, and it is passed to createTrueFalse as is.
        MultipartBody.Part file=null;
        if(isfile)
        {
            // filePath wraps a plain path as a file Uri, so getPath gives that path back.
            File file1 = new File(filePath.getPath());
            // The picked image is sent as the form part "file", under the file's own name.
            RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
            file = MultipartBody.Part.createFormData("file", file1.getName(), reqFile);



        }
        // Arguments, in order: the type code "TF", the question text, "Y" or "N", the reason, then
        // the classid, chapterid and Subjectid extras of the launching intent, and the optional
        // photo part. A missing extra is passed as null.
        new SetRequest().get(getActivityContext()).pdialog("Loading...",false).set(AppController.getService1(getActivityContext()).createTrueFalse("TF",tf_ques.getText().toString(),tf_checker,et_reason.getText().toString(),getIntent().getStringExtra("classid"),getIntent().getStringExtra("chapterid"),getIntent().getStringExtra("Subjectid"),file)).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject jsonObject) {
                Toast.makeText(TruesFalseCreationActivity.this,"successs",Toast.LENGTH_SHORT).show();
                // The new id is read from response.questionid in the reply. If either key is
                // absent, this line throws instead of opening the view.
                startActivity(new Intent(getActivityContext(), QuestionViewActivity.class).putExtra("type", "tf")
                        .putExtra("id", jsonObject.getAsJsonObject("response").get("questionid").getAsString()));
            }

            @Override
            public void OnError(String message, String type, int code) {
                Toast.makeText(TruesFalseCreationActivity.this,"failed",Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onValidationSucceeded() {
        // The radio group has no validation annotation, so the chosen answer is checked here once
        // the text fields have passed.
        if (tf_checker == null) {
            Toast.makeText(getActivityContext(), "Please select an answer.", Toast.LENGTH_SHORT).show();
            return;
        }
        submitProcess();
    }

    @Override
    public void onValidationFailed(List<ValidationError> list) {
        // One toast is shown for each failing field, so two empty fields give two toasts in a row.
        for (ValidationError error : list) {
            String message = error.getCollatedErrorMessage(getActivityContext());
            Toast.makeText(getActivityContext(), message, Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // permissionHelper is null until img() has run, and then results are forwarded to it.
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only successful photo-picker results are handled. Other request codes and cancelled
        // picks are ignored.
        if (requestCode == FilePickerConst.REQUEST_CODE_PHOTO && resultCode == RESULT_OK && resultCode == RESULT_OK) {
            if (data != null) {
                // Only the first path is used, matching the picker's limit of one photo.
                ArrayList<String> dataArray = data.getStringArrayListExtra("SELECTED_PHOTOS");
                selectedFilePath = dataArray.get(0);

                // A null or empty path keeps any earlier selection and only shows a toast.
                if (selectedFilePath != null && !selectedFilePath.equals("")) {
                    filePath = Uri.fromFile(new File(selectedFilePath));
                    isfile=true;
                    // Shows the picked photo in img as a preview of what will be uploaded.
                    FrescoFactory.getLoader().showImage(img,Uri.fromFile(new File(selectedFilePath)),null);

                } else {
                    Toast.makeText(getActivityContext(), "Cannot upload file to server", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

}
