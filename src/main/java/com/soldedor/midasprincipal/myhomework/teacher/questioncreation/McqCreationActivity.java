/*
 * Lets a teacher write a multiple-choice question, its options with a correct flag, a reason and
 * an optional photo, then upload them. Tapping add appends a blank option row to the list that the
 * adapter shows. Tapping submit checks the network, then runs Saripaar validation on the two
 * @NotEmpty fields, which calls back onValidationSucceeded or onValidationFailed. On success,
 * submiProcess drops blank options, serializes the rest to JSON and posts a multipart request; the
 * class, chapter and subject ids come from the launching intent. Tapping the image asks for camera
 * and storage permission, opens a photo picker, and onActivityResult records the chosen file for
 * the upload.
 */
package com.soldedor.midasprincipal.myhomework.teacher.questioncreation;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonObject;
import com.master.permissionhelper.PermissionHelper;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.myhomework.teacher.questioncreation.mcqobjects.Option;
import com.soldedor.midasprincipal.myhomework.teacher.questionview.QuestionViewActivity;
import com.soldedor.midasprincipal.util.L;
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

import org.json.JSONArray;
import org.json.JSONException;

public class McqCreationActivity extends BaseActivity implements  Validator.ValidationListener{
    SimpleDraweeView img;
    @NotEmpty(message = "Please enter your question")
    EditText et_ques;
    @NotEmpty(message = "Reason cannot be empty")
    EditText et_reason;
    RecyclerView rv_ques;

    TextView submit;

    McqAnsAdapter mcqAnsAdapter;
    /**
     * This is the same list object the adapter is given. Rows added here appear on screen once the
     * adapter is notified.
     */
    List<Option> mcqAnsList = new ArrayList<Option>();

    String selectedFilePath = "";
    /**
     * Only becomes true after a photo is picked. submiProcess uses it to decide whether to attach
     * a file part.
     */
    Boolean isfile = false;
    Validator validator;
    Button btn_add;
    String options;
    Uri filePath;
    PermissionHelper permissionHelper;

    @Override
    public int myLayout() {
        // Fresco must be initialized before a SimpleDraweeView such as img is inflated from this
        // layout.
        Fresco.initialize(this);
        return R.layout.activity_mcq_creation;
    }

    @Override
    public void activityCreated() {

        pageTitle("Multiple Choice Question", null, true);
        // The validator scans this activity for annotated fields, here et_ques and et_reason, and
        // reports the result to the listener set next.
        validator = new Validator(this);
        validator.setValidationListener(this);
        setupViews();
    }

    private void setupViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivityContext());
        rv_ques.setLayoutManager(linearLayoutManager);
        mcqAnsList.clear();
        // The list always starts with one blank option that is marked "N", meaning not correct.
        mcqAnsList.add(new Option("", "N"));

        mcqAnsAdapter = new McqAnsAdapter(getActivityContext(), mcqAnsList);
        rv_ques.setAdapter(mcqAnsAdapter);
    }

    @OnClick(R.id.btn_add)
    public void addnewRow() {
        mcqAnsList.add( new Option("", "N"));
        mcqAnsAdapter.notifyDataSetChanged();
        // The position is the last index, which is the new row.
        rv_ques.scrollToPosition(mcqAnsList.size() - 1);
    }

    @OnClick(R.id.submit)
    public void continueMCQ() {

        // When offline, only a toast is shown and validation never runs, so nothing is sent.
        if (NetworkChecker.isAvailable(getActivityContext())) {

            validator.validate();

        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onValidationSucceeded() {
        submiProcess();

    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Shows one toast per failing field. For example, if both the question and the reason are
        // empty, two toasts appear in turn.
        for (ValidationError error : errors) {
            String message = error.getCollatedErrorMessage(getActivityContext());

            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

        }
    }

    public void submiProcess() {

        MultipartBody.Part body =null;
        // When no photo was picked, body stays null and is passed to createMCQ as null.
        if(isfile) {
            File file = new File(filePath.getPath());
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        }

        List<Option> objList = new ArrayList<>();

        objList.clear();
        // only options with text are sent
        for (int i = 0; i < mcqAnsList.size(); i++) {
            // Options with empty text are skipped. For example, rows "A", "" and "B" send two
            // options.
            if (!mcqAnsList.get(i).getOption().equals("")) {
                objList.add(mcqAnsList.get(i));
            }
        }

       // If every option is blank, no request is made and the user is asked to enter options.
       if (objList.size() != 0) {
        options = AppController.get(this).getGson().toJson(objList);

            try {
                // Re-parses the Gson output and prints it again. If parsing fails, the Gson string
                // is kept as it was.
                JSONArray jsonArray = new JSONArray(options);
                options = jsonArray.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        L.d("submiProcess: "+options);

        // Sends the type "MCQ", the question, the options JSON, the reason, the three ids from the
        // intent extras, and the optional file part, with a loading dialog shown.
        new SetRequest().get(getActivityContext())
                .pdialog("Loading.. ", false)
                .set(AppController.getService1(getActivityContext()).createMCQ("MCQ", et_ques.getText().toString(), options, et_reason.getText().toString(), getIntent().getStringExtra("classid"), getIntent().getStringExtra("chapterid"), getIntent().getStringExtra("Subjectid"),body)
                )
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject result) {

                        Toast.makeText(McqCreationActivity.this, "Saved Successfully", Toast.LENGTH_SHORT).show();
                        // Opens the question view for the new question. The id is read from
                        // response.questionid in the reply, and a reply without it would throw
                        // here.
                        startActivity(new Intent(getActivityContext(), QuestionViewActivity.class).putExtra("type", "mcq")
                                .putExtra("id", result.getAsJsonObject("response").get("questionid").getAsString()));

                    }

                    @Override
                    public void OnError(String msg, String type, int code) {
                        Toast.makeText(McqCreationActivity.this, "Failed", Toast.LENGTH_SHORT).show();

                    }
                });
       } else {
            Toast.makeText(this, "Please enter options", Toast.LENGTH_SHORT).show();

       }
    }

    @OnClick(R.id.img_ques)
    public void img() {

        // The helper is kept in a field so that onRequestPermissionsResult can hand the system's
        // answer back to it.
        permissionHelper = new PermissionHelper(this,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        permissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {

                // The picked photo comes back through onActivityResult under
                // FilePickerConst.REQUEST_CODE_PHOTO.
                FilePickerBuilder.getInstance()
                        .setMaxCount(1) //optional
                        .setSelectedFiles(new ArrayList<String>()) //optional
                        .setActivityTheme(R.style.PickerAppTheme) //optional
                        .pickPhoto(getActivityContext())
                ;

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
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results can arrive before img() has ever created the helper, so the helper is
        // only called when it exists.
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == FilePickerConst.REQUEST_CODE_PHOTO && resultCode == RESULT_OK) {

            // This also requires data to be non-null before the extras are read.
            if (resultCode == Activity.RESULT_OK && data != null) {
                // The picker allows at most one photo, so the first path is the only one.
                this.selectedFilePath = data.getStringArrayListExtra("SELECTED_PHOTOS").get(0);

                if (selectedFilePath!= null&& !selectedFilePath.equals("")) {
                    filePath = Uri.fromFile(new File(selectedFilePath));
                    // A later pick replaces filePath, and isfile stays true from then on.
                    isfile = true;
                    FrescoFactory.getLoader().showImage(img, Uri.fromFile(new File(selectedFilePath)), null);
                } else {
                    Toast.makeText(getActivityContext(), "Cannot upload file to server", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

}
