/*
 * A screen that shows a saved screenshot and lets the user send it with a typed question.
 * activityCreated reads the screenshot path, the durations value and the video id from the intent.
 * It also turns the toolbar's next_menu into a Send action and hides the in-page send button.
 * Tapping Send, wired to sendScreenShot by the view binder, checks the question and uploads the
 * image together with the question and the chapter, subject and class values from preferences. On
 * success the screen closes; on error the message appears in a snackbar.
 */
package com.soldedor.midasprincipal.videoplayer;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.KeyboardUtils;
import com.soldedor.midasprincipal.util.L;
import com.soldedor.midasprincipal.util.retrofitv1.OnRes;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SendScreenshotActivity extends BaseActivity {

    ImageView img_screenshot;

    TextView next_menu;


    EditText et_ques;

    TextView btn_send;

    File imgFile;
    Uri filePath;
    /**
     * Intent extras: the screenshot file path, the 'durations' value (sent unchanged as
     * current_pos) and the video id. path must be set before loadImage or sendScreenShot runs.
     */
    String path,current_pos,videoid;
    Snackbar snackbar;

    @Override
    public int myLayout() {
        return R.layout.activity_send_screenshot;
    }

    @Override
    public void activityCreated() {

        pageTitle("Question", null, true);

        next_menu.setVisibility(View.VISIBLE);
        // Clears any icon so next_menu shows only its text.
        next_menu.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        next_menu.setText("Send");

        // Sending happens only through next_menu, so the in-page button is hidden. It is still
        // used as the snackbar's anchor view.
        btn_send.setVisibility(View.GONE);

        path=getIntent().getStringExtra("screenshot");
        current_pos=getIntent().getStringExtra("durations");

        L.d("video_duration = "+current_pos);

        videoid=getIntent().getStringExtra("videoid");

        loadImage();

    }

    /**
     * A missing file leaves the image view unchanged. The bitmap is decoded from the file at full
     * size.
     */
    private void loadImage() {
        imgFile = new File(path);
        if (imgFile.exists()) {
            Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
            img_screenshot.setImageBitmap(myBitmap);
        }
    }

    public void sendScreenShot() {

        KeyboardUtils.hideKeyboard(getActivityContext());

        // Trimming rejects whitespace-only input: "   " has length 0 and falls to the error
        // branch.
        if (et_ques.getText().toString().trim().length() > 0) {

            // The image is sent in a multipart part named 'file' under the file's own name, so
            // /x/shot.png is sent as shot.png.
            File file = new File(path);
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

            // Shows a 'Loading..' dialog while the request runs. The arguments passed include the
            // chapter, subject and class ids from preferences, the fixed type 'screenshot', the
            // untrimmed question text, the image part, the video id and current_pos.
            new SetRequest().get(getActivityContext()).pdialog("Loading..", false)
                    .set(AppController.getService1(getActivityContext()).sendScreenshot(null, null, null,
                            getPref("tempChapter"), getPref("tempSubject"), getPref("schoolclassid"), getPref("tempclassId"),
                            null, null, "screenshot", et_ques.getText().toString(), body, videoid, current_pos))
                    .start(new OnRes() {
                        @Override
                        public void OnSuccess(JsonObject res) {
                            // The screen closes only from this dialog's OK button, so the user
                            // sees the confirmation first.
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivityContext());
                            builder.setTitle("Successful")
                                    .setMessage("Thank you for your question.")
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            getActivityContext().finish();
                                        }
                                    });
                            builder.show();
                        }

                        @Override
                        public void OnError(String message, String e, int code, JsonObject err) {
                            // Held in a field so that its own OK action can dismiss it.
                            snackbar = Snackbar.make(btn_send, message, Snackbar.LENGTH_LONG)
                                    .setAction("OK", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            snackbar.dismiss();
                                        }
                                    });
                            snackbar.show();
                        }
                    });
        } else {
            et_ques.setError("Enter question");
            et_ques.requestFocus();
        }
    }

    /**
     * Returns this activity, which serves the keyboard helper, the request setup, the dialog and
     * finish.
     */
    @Override
    public Activity getActivityContext() {
        return this;
    }

}
