/*
 * Lets a student type a question, optionally attach a recorded audio clip, and upload both. record
 * picks a timestamped wav path in external storage and opens the recorder with request code 0.
 * onActivityResult copies that pending path to the confirmed fields only on RESULT_OK, so a
 * cancelled recording leaves any earlier clip attached. saveData validates the input, shows a
 * blocking progress dialog, builds an optional multipart file part, and sends the question with
 * class, subject and chapter values read from preferences; success closes the screen and errors
 * show a toast.
 */
package com.soldedor.midasprincipal.teacheronline.askteacher;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cafe.adriel.androidaudiorecorder.AndroidAudioRecorder;
import cafe.adriel.androidaudiorecorder.model.AudioChannel;
import cafe.adriel.androidaudiorecorder.model.AudioSampleRate;
import cafe.adriel.androidaudiorecorder.model.AudioSource;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.NetworkChecker;
import com.soldedor.midasprincipal.util.Retrofit.ResponseObject;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.io.File;
import java.util.Calendar;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class AskTeacherActivity extends BaseActivity {

    Call<ResponseObject<String>> call;
    @BindView(R.id.btn_send)
    Button btn_send;
    @BindView(R.id.question)
    EditText question;
    @BindView(R.id.record)
    ImageView record;
    @BindView(R.id.filename)
    TextView filename;
    ProgressDialog pDialog;
    /**
     * Becomes true once a recording finishes; while true the question text may be empty.
     */
    Boolean isfile = false;
    String fileName, filePath;
    /**
     * Holds the path of a recording that may still be cancelled, kept apart from fileName and
     * filePath so a cancelled attempt does not replace the confirmed clip.
     */
    String pendingFileName, pendingFilePath;

    @Override
    public int myLayout() {
        return R.layout.activity_ask_teacher;
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public void activityCreated() {
        pageTitle("New Question", null, true);
        // The dialog is created once here and reused by every saveData call.
        pDialog = new ProgressDialog(this);
        initialize();
    }

    private void initialize() {

    }

    @Override
    public void endActivity() {
        finish();
    }

    @OnClick(R.id.record)
    public void record() {
        // A time of 1234 ms gives the name "midasask_1234.wav", so each recording gets its own
        // file instead of overwriting the last one.
        pendingFileName = "midasask_" + Calendar.getInstance().getTimeInMillis() + ".wav";
        pendingFilePath = Environment.getExternalStorageDirectory() + "/" + pendingFileName;
        // The recorder is launched as a separate screen; its outcome comes back through
        // onActivityResult with the request code set below.
        AndroidAudioRecorder.with(this)
                .setFilePath(pendingFilePath)
                .setColor(getResources().getColor(R.color.colorPrimaryDark))
                .setRequestCode(0)

                .setSource(AudioSource.MIC)
                .setChannel(AudioChannel.STEREO)
                .setSampleRate(AudioSampleRate.HZ_48000)
                .setAutoStart(true)
                .setKeepDisplayOn(true)

                // Start recording
                .record();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches the one passed to the recorder; any other code, or a cancelled
        // result, leaves the previous file state untouched.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            fileName = pendingFileName;
            filePath = pendingFilePath;
            isfile = true;
            filename.setText(fileName);
        }
    }

    @OnClick(R.id.btn_send)
    public void saveData() {
        // The check fails only when there is neither a recording nor any text; either one alone is
        // enough to send.
        if (!isfile && question.getText().length() < 1) {
            Toast.makeText(this, "Invalid question", Toast.LENGTH_SHORT).show();
            return;
        }
        // When offline, no dialog is shown and only the no-connection toast appears.
        if (NetworkChecker.isAvailable(getActivityContext())) {
            pDialog.setMessage("Loading ...");
            // With both cancel options off, back presses and outside taps cannot close the dialog,
            // so it stays until one of the callbacks dismisses it.
            pDialog.setCancelable(false);
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.show();
            // Stays null when no recording is attached, and the null is passed to saveQuestion as
            // the sound part.
            MultipartBody.Part sound = null;
            if (isfile) {
                File file = new File(filePath);
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // The part is sent under the form field "file" with the recording's own file name.
                sound = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            }
            new SetRequest()
                    .get(getActivityContext())
                    .set(AppController.getService1(getActivityContext()).saveQuestion("student", getText(question), getPref("classId"), getPref("tempSubject"), getPref("tempChapter"), sound))
                    .start(new OnResponse() {
                        @Override
                        public void OnSuccess(JsonObject object) {
                            // The callbacks may run after the screen has gone, so UI work is done
                            // only while a context is still returned.
                            if (getActivityContext() != null) {
                                pDialog.dismiss();
                                Toast.makeText(AskTeacherActivity.this, "Question Submited Succesfully.", Toast.LENGTH_SHORT).show();
                                // Closing the screen on success returns the student to the
                                // previous screen.
                                finish();
                            }
                        }

                        @Override
                        public void OnError(String message, String type, int code) {
                            if (getActivityContext() != null) {
                                pDialog.dismiss();
                                // Code 1 shows the message from the response. Any other value
                                // shows a generic retry prompt.
                                if (code == 1) {
                                    Toast.makeText(getActivityContext(), message, Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(AskTeacherActivity.this, "Please try again.", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
        } else {
            Toast.makeText(this, getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
        }
    }

}
