/*
 * Screen for entering homework for the class, section and subject ids stored in shared
 * preferences, with a submit date, question text and an optional attached file. On create, et_hd
 * gets today's date and the server is asked for an existing entry for that date and those ids; a
 * found entry fills the form and sets Masterid and sfile_url. Choosing a file uploads it at once
 * and keeps the returned url in sfile_url. Saving sends the form together with sfile_url and
 * Masterid, and then replaces Masterid with the id the server returns. onResume repeats the lookup
 * when the stored subject id has changed.
 */
package com.soldedor.midasprincipal.teacherapp.homework.addhomework;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.support.v7.widget.CardView;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.teacherapp.subjectsearch.SubjectSearchActivity;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;
import com.soldedor.midasprincipal.util.SharedValue;
import com.soldedor.midasprincipal.util.customView.SnackBar;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Okio;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class AddHomeworkActivity extends BaseActivity {

    // Views are bound by AddHomeworkActivity$$ViewBinder
    EditText et_sd;
    EditText et_hd;
    EditText question;
    ImageView sd_picker;
    TextView class_name;
    TextView section_name;
    TextView subject_name;
    CardView select_subject;
    Button upload_btn;
    Button save_btn;
    TextView file_name;
    LinearLayout hw_container;
    TextView error_msg;
    ProgressBar loading_spinner;

    /**
     * Subject id the form was last loaded for. onResume compares it with the stored id to decide
     * whether to reload.
     */
    String subject = "";
    /**
     * Entry id from the lookup or the last successful save, sent as the final argument of every
     * save. The lookup's no-entry reply clears it.
     */
    String Masterid = "";
    /**
     * Set only by checkStatus from a successful upload reply.
     */
    String sfile_name = "";
    /**
     * Url of the attached file, taken from the lookup or the last upload. It is sent as
     * homeworkfile on save and as the name argument of the next upload.
     */
    String sfile_url = "";
    /**
     * Request code passed to startActivityForResult in openFile.
     */
    private static final int FILE_SELECT_CODE = 0;

    Call<JsonObject> call;
    Call<JsonObject> save_call;
    Call<JsonObject> edit_call;

    @Override
    public int myLayout() {
        return R.layout.activity_add_homework;
    }

    @Override
    public void activityCreated() {

        pageTitle("Add Homework", null, true);

        subject = getPref(SharedValue.TeacherSubjectId);

        // Today's date is formatted as yyyy-MM-dd, with month and day padded to two digits, and
        // becomes the date that the lookup and save send as the holiday date.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = df.format(calendar.getTime());
        et_hd.setText(formattedDate);

        class_name.setText("Class: " + getPref(SharedValue.TeacherClass));
        section_name.setText("Section: " + getPref(SharedValue.TeacherSection));
        subject_name.setText("Subject: " + getPref(SharedValue.TeacherSubject));

        // loadData reads et_hd, so the date must be written before this call.
        loadData();

    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    public void select_subject() {
        // The search screen is opened with to=finish. On return, onResume re-reads the stored
        // subject and reloads if its id differs.
        startActivity(new Intent(getApplicationContext(), SubjectSearchActivity.class).putExtra("to", "finish"));
        overridePendingTransition(R.anim.enter, R.anim.stay);
    }

    public void sd_picker() {

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);

        // date picker dialog
        DatePickerDialog datePickerDialog = new DatePickerDialog(AddHomeworkActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                // monthOfYear is zero-based, so one is added before padding.
                String years = year + "";
                String months = (monthOfYear + 1) + "";
                String days = dayOfMonth + "";

                // Pads to two digits: month index 0 gives "01", and index 11 gives "12".
                if (monthOfYear + 1 < 10) {
                    months = "0"+months;
                }

                // Same padding for the day: 5 gives "05", while 10 and above are unchanged.
                if (dayOfMonth-10 <0) {
                    days = "0"+days;
                }

                String date = String.format("%s-%s-%s", year, months, days);
                et_sd.setText(date);

            }
        }, year, month, day);
        // The minimum is set one second before the current time, so today remains selectable and
        // earlier days are blocked.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        datePickerDialog.show();

    }

    /**
     * Errors are cleared first so stale messages disappear. Because of the else-if chain, only the
     * first failing field gets an error: a two-character question such as "ab" is flagged even
     * when the date is empty. The request is sent only when both checks pass.
     */
    public void save_btn() {

        question.setError(null);
        et_sd.setError(null);

        if (question.getText().toString().length() < 3) {
            question.setError("Invalid question");
        } else if (et_sd.getText().toString().length() < 1) {
            et_sd.setError("Invalid date");
        } else {
            saveHomework();
        }

    }

    public void upload_btn() {
        openFile();
    }

    /**
     * The spinner hides the form until one of the lookup callbacks calls hideloading.
     */
    private void loadData() {

        showloading();
        requestRetroFit();

    }

    private void requestRetroFit() {

        // The ids are read with an empty default, so a missing preference is sent as an empty
        // value.
        String mClass = SharedPreferencesHelper.getSharedPreferences(AddHomeworkActivity.this, SharedValue.TeacherClassId,"");
        String mSection = SharedPreferencesHelper.getSharedPreferences(AddHomeworkActivity.this, SharedValue.TeacherSectionID,"");
        String mSubject = SharedPreferencesHelper.getSharedPreferences(AddHomeworkActivity.this, SharedValue.TeacherSubjectId,"");
        // The lookup is keyed on et_hd, not on the submit date in et_sd.
        String subdate = et_hd.getText().toString();

        // Looks up the entry by et_hd and the stored ids. Code 200 is the server's "no homework"
        // reply, which empties the form as on first open; on other errors it keeps its values.
        new SetRequest().get(getActivityContext())
                .set(AppController.getService1(getActivityContext()).editHomework(subdate, mSubject, mClass, mSection))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject res) {
                        if (getActivityContext() != null) {
                            hideloading();
                            // The loading state is cleared before parsing, so the form shows even
                            // if parsing fails.
                            filldata(res.toString());
                        }
                    }

                    @Override
                    public void OnError(String rawText, String errorText, int httpCode) {
                        if (getActivityContext() != null) {
                            hideloading();
                            if (httpCode == 200) {
                                Masterid = "";
                                sfile_url = "";
                                et_sd.setText("");
                                question.setText("");
                                file_name.setText("");
                                upload_btn.setText("Upload");
                            }
                        }
                    }
                });
    }

    /**
     * Expects a "type" field, compared case-insensitively, and on success a "response" object with
     * masterid, url, submitdate, homework and homeworkfile. A missing key throws JSONException,
     * which is only logged, so any fields assigned before it stay set.
     */
    private void filldata(String response) {

        try {

            JSONObject jsonObject = new JSONObject(response);

            if (jsonObject.getString("type").toLowerCase().equals("success")) {

                JSONObject hwres = jsonObject.getJSONObject("response");

                Masterid = hwres.getString("masterid");
                sfile_url = hwres.getString("url");

                et_sd.setText(hwres.getString("submitdate"));
                question.setText(hwres.getString("homework"));

                // The file label and button text change only when url is non-empty. Otherwise they
                // keep whatever text they had before.
                if (!hwres.getString("url").equals("") && hwres.getString("url") != null) {

                    file_name.setText("File name: " + hwres.getString("homeworkfile"));
                    upload_btn.setText("Replace File");

                }

                hideloading();

            } else {
                // failed request
                hideloading();
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

    }

    /**
     * These three methods each leave exactly one of form, error message and spinner visible.
     */
    void showloading() {
        hw_container.setVisibility(View.GONE);
        error_msg.setVisibility(View.GONE);
        loading_spinner.setVisibility(View.VISIBLE);
    }

    void hideloading() {
        hw_container.setVisibility(View.VISIBLE);
        error_msg.setVisibility(View.GONE);
        loading_spinner.setVisibility(View.GONE);
    }

    void showerror(String message) {
        hw_container.setVisibility(View.GONE);
        error_msg.setText(message);
        error_msg.setVisibility(View.VISIBLE);
        loading_spinner.setVisibility(View.GONE);
    }

    /**
     * The local subject variable shadows the field and is read fresh from prefs, so the field used
     * by onResume is not changed here. The local subimage and masterid are always sent empty; the
     * entry id goes as the last argument, Masterid.
     */
    private void saveHomework() {

        String homework = question.getText().toString();
        String subimage = "";
        String masterid = "";
        String mClass = getPref(SharedValue.TeacherClassId);
        String mSection = getPref(SharedValue.TeacherSectionID);
        String subject = getPref(SharedValue.TeacherSubjectId);
        String holidaydate = et_hd.getText().toString();
        String subdate = et_sd.getText().toString();
        String homeworkfile = sfile_url;

        new SetRequest().get(getActivityContext())
                .pdialog("Saving ...", false)
                .set(AppController.getService1(getActivityContext()).saveHomework(subimage, masterid, homework, mClass, mSection, subject, holidaydate, subdate, homeworkfile, Masterid))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject res) {
                        if (getActivityContext() != null) {
                            checkHomeworkStatus(res.toString());
                        }
                    }

                    @Override
                    public void OnError(String rawText, String errorText, int httpCode) {
                        if (getActivityContext() != null) {

                            // Status 500 or 0 gives a fixed toast, 1 shows the raw text in a
                            // snackbar, and any other code shows the raw text as a toast.
                            if (httpCode == 500 || httpCode == 0) {
                                Toast.makeText(getApplicationContext(), "Homework not saved.", Toast.LENGTH_SHORT).show();
                            } else if (httpCode == 1) {
                                SnackBar.View(AddHomeworkActivity.this, findViewById(R.id.add_hw_parent), rawText);
                            } else {
                                Toast.makeText(getApplicationContext(), rawText, Toast.LENGTH_SHORT).show();
                            }

                        }
                    }
                });
    }

    /**
     * On success the reply's "response" value becomes Masterid, so the next save carries the id
     * the server returned. Otherwise the server's message is shown and Masterid is left as it was.
     */
    private void checkHomeworkStatus(String response) {
        try {

            JSONObject jsonObject = new JSONObject(response);

            if (jsonObject.getString("type").toLowerCase().equals("success")) {
                // successfully
                Masterid = jsonObject.getString("response");
                SnackBar.ViewSuccess(AddHomeworkActivity.this, findViewById(R.id.add_hw_parent), jsonObject.getString("message"));

            } else {
                // failed request
                SnackBar.View(AddHomeworkActivity.this, findViewById(R.id.add_hw_parent), jsonObject.getString("message"));
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // Up navigation closes the screen with the exit animation; the item is still passed to
            // super afterwards.
            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.stay, R.anim.exit);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The labels are refreshed on every resume, because the subject screen may have changed
        // the stored values.
        class_name.setText("Class: " + getPref(SharedValue.TeacherClass));
        section_name.setText("Section: " + getPref(SharedValue.TeacherSection));
        subject_name.setText("Subject: " + getPref(SharedValue.TeacherSubject));

        // The reload starts before subject is updated; since the request is asynchronous, the
        // callbacks see the new value either way.
        if (!subject.equals(getPref(SharedValue.TeacherSubjectId))) {
            loadData();
            subject = getPref(SharedValue.TeacherSubjectId);
        }

    }

    private void openFile() {
        // Accepts any MIME type; the result arrives in onActivityResult.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        startActivityForResult(intent, FILE_SELECT_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // The branch depends only on resultCode; a cancelled pick leaves the form unchanged.
        switch (resultCode) {

            case Activity.RESULT_OK:
                // Get the Uri of the selected file
                Uri uri = data.getData();
                uploadFile(uri);

                break;
        }

    }

    private void uploadFile(Uri fileUri) {

        // The picker may return a content URI, which is no file path: the bytes are read through the
        // content resolver, and the name is the document's display name where it has one.
        File file = new File(fileUri.getPath());
        byte[] bytes;
        // try-with-resources closes the stream. The whole file is read into memory before the
        // request is built.
        try (InputStream in = getContentResolver().openInputStream(fileUri)) {
            bytes = Okio.buffer(Okio.source(in)).readByteArray();
        } catch (IOException e) {
            Toast.makeText(getApplicationContext(), "Upload Failed.", Toast.LENGTH_SHORT).show();
            return;
        }
        // The fallback name is the last segment of the URI path.
        String name = file.getName();
        Cursor cursor = getContentResolver().query(fileUri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) name = cursor.getString(0);
            cursor.close();
        }
        // The bytes are sent as the multipart part named "file", under the resolved name.
        final RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), bytes);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", name, requestFile);
        // The current sfile_url is passed along with the new file; it is empty until a lookup or
        // an upload sets it.
        String Uploadfilename = sfile_url;

        new SetRequest().get(getActivityContext())
                .pdialog("Uploading File...", false)
                .set(AppController.getService1(getActivityContext()).uploadhw(Uploadfilename, body))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject res) {
                        if (getActivityContext() != null) {
                            checkStatus(res.toString());
                        }
                    }

                    @Override
                    public void OnError(String rawText, String errorText, int httpCode) {
                        if (getActivityContext() != null) {
                            Toast.makeText(getApplicationContext(), "Upload Failed.", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    /**
     * On success, stores the returned filename and fileurl, so the next save includes the new
     * file. The label then shows the name and the button offers replacement. On failure or a
     * missing key, the previous file values are kept.
     */
    private void checkStatus(String response) {

        try {

            JSONObject jsonObject = new JSONObject(response);

            if (jsonObject.getString("type").toLowerCase().equals("success")) {

                JSONObject jfile = jsonObject.getJSONObject("response");

                sfile_name = jfile.getString("filename");
                sfile_url = jfile.getString("fileurl");

                file_name.setText("File name: " + sfile_name);
                upload_btn.setText("Replace File");

                SnackBar.ViewSuccess(AddHomeworkActivity.this, findViewById(R.id.add_hw_parent), jsonObject.getString("message"));

            } else {
                // failed request
                SnackBar.View(AddHomeworkActivity.this, findViewById(R.id.add_hw_parent), jsonObject.getString("message"));
            }
        } catch (JSONException ex) {
            ex.printStackTrace();

        }
    }

}
