/*
 * Screen for editing the homework of one class, section, subject and date, all taken from the
 * launching intent. On creation it shows the spinner and loads any existing entry. filldata then
 * either fills the form from the reply or, when there is none, proposes a submit date. Attachments
 * come from a document picker, a photo picker or the camera, each behind runtime permissions and
 * each ending in onActivityResult, which uploads the file. A successful upload stores sfile_name
 * and sfile_url, and saveHomework later sends those with the form text and Masterid. A parsed save
 * reply closes the screen; a delete closes it only on success.
 */
package com.soldedor.midasprincipal.teacherapp.homework.edithwfragment;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.cocosw.bottomsheet.BottomSheet;
import com.google.gson.JsonObject;
import com.master.permissionhelper.PermissionHelper;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.teacherapp.homework.homeworkstudent.SingleHomeworkActivity;
import com.soldedor.midasprincipal.util.AppType;
import com.soldedor.midasprincipal.util.Checker;
import com.soldedor.midasprincipal.util.L;
import com.soldedor.midasprincipal.util.NetworkChecker;
import com.soldedor.midasprincipal.util.customView.OnDialogSelect;
import com.soldedor.midasprincipal.util.customView.SmallDialog;
import com.soldedor.midasprincipal.util.customView.SnackBar;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class EditHwActivity extends BaseActivity {

    ImageView delete_hw;

    EditText et_sd;
    EditText question;

    EditText chapter;
    EditText page;
    LinearLayout hw_container;
    TextView error_msg;
    ProgressBar loading_spinner;


    ImageView sd_picker;
    Button save_btn;
    ImageView monitor_btn;
    ImageView upload_btn;
    ImageView take_photo;
    ImageView upload_img_btn;
    TextView file_name;
    ImageView cancel_btn;

    /**
     * Copied from intent extras in activityCreated; together they identify the homework slot in
     * the load, save and monitor requests.
     */
    String Homeworkdate;
    String Classid;
    String Sectionid;
    String Subjectid;
    /**
     * Empty for a new entry; set from the load's "masterid" or from a successful save's
     * "response", and sent with every save.
     */
    String Masterid = "";

    Bitmap bitmap;
    /**
     * Set by a successful upload and cleared by setCancel_btn; saveHomework sends the name only
     * while sfile_url is non-empty.
     */
    String sfile_name = "";
    /**
     * Also filled from the loaded entry's "url", and passed to uploadhw with the next upload.
     */
    String sfile_url = "";
    ProgressDialog pDialog;
    private String selectedFilePath;
    String hwmasterid;

    /**
     * Request code for the capture intent; onActivityResult matches it to resolve
     * mCapturedImageURI.
     */
    private static final int CAMERA_REQUEST = 1;
    private static final int FILE_SELECT_CODE = 0;
    /**
     * Shared by both storage permission requests (write in upload_btn, read in openFile), so a
     * grant of either lands in the same case and calls openFile again.
     */
    private static final int FILE_REQUEST = 2;
    private Uri filePath;
    /**
     * MediaStore row inserted before the camera starts; after capture it is resolved back to a
     * file path and uploaded. It is kept across recreation through the instance state.
     */
    Uri mCapturedImageURI;
    /**
     * Replaced on every camera or photo-picker tap; onRequestPermissionsResult forwards results to
     * the most recent one.
     */
    PermissionHelper permissionHelper;

    @Override
    public Activity getActivityContext() {
        return EditHwActivity.this;
    }

    @Override
    public void activityCreated() {

        pageTitle("Edit Homework", null, true);
        pDialog = new ProgressDialog(getActivityContext());
        // Both stay hidden until filldata finds an existing entry; the monitor button can also
        // appear after a successful save, and the detach icon after an upload or a load with a
        // file.
        monitor_btn.setVisibility(View.GONE);
        cancel_btn.setVisibility(View.GONE);
        // The "hwmasterid" extra must be present: if it is null, the equals check below throws.
        hwmasterid = getIntent().getStringExtra("hwmasterid");
        Classid = getIntent().getStringExtra("classid");
        Sectionid = getIntent().getStringExtra("section_id");
        Subjectid = getIntent().getStringExtra("subjectid");
        Homeworkdate = getIntent().getStringExtra("date");
        Log.d("checker", "activityCreated: " + hwmasterid);

        // Delete is offered only when an existing entry's id was passed; with an empty id the icon
        // keeps the visibility set in the layout.
        if (!hwmasterid.equals("")) {
            delete_hw.setVisibility(View.VISIBLE);
        }

        loadData();
    }

    @Override
    public int myLayout() {
        return R.layout.activity_edit_hw;
    }

    public void sd_picker() {

        // The picker opens on today's year, month and day.
        Calendar currentDate = Calendar.getInstance();
        final int year = currentDate.get(Calendar.YEAR);
        int month = currentDate.get(Calendar.MONTH);
        int day = currentDate.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivityContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // month is zero-based, so one is added for display; for example, index 2 gives
                // "3".
                String fmonth = month + 1 + "";
                String fday = dayOfMonth + "";

                L.d("jpt:::" + fmonth + "___" + month);

                // month - 9 < 0 holds for indexes 0 to 8, which are displayed months 1 to 9, so
                // those get a leading zero: index 2 becomes "03", while index 9 stays "10".
                if (month - 9 < 0) {
                    fmonth = 0 + fmonth;

                }

                // Days 1 to 9 get a leading zero, for example 5 becomes "05", so the text is
                // always year-MM-dd.
                if (dayOfMonth - 10 < 0) {
                    fday = 0 + fday;
                }

                String date = String.format("%s-%s-%s", year, fmonth, fday);


                et_sd.setText(date);

            }
        }, year, month, day);

        // The earliest selectable day is today, so a past submit date cannot be picked.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        datePickerDialog.show();
    }

    public void upload_btn() {

        if (Checker.checkPermission(getActivityContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            openFile();
        } else {
            // The result is routed to the FILE_REQUEST case in onRequestPermissionsResult and
            // openFile runs again.
            ActivityCompat.requestPermissions(getActivityContext(),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, FILE_REQUEST);
        }

    }

    public void monitor_btn() {
        // Opens the per-student view for the same slot, using the key "hwdate" for the date and
        // forwarding the caller's "allowhw" flag, which defaults to false.
        Intent intent = new Intent(getActivityContext(), SingleHomeworkActivity.class);
        intent.putExtra("classid", Classid);
        intent.putExtra("section_id", Sectionid);
        intent.putExtra("subjectid", Subjectid);
        intent.putExtra("hwdate", Homeworkdate);
        intent.putExtra("allowhw", getIntent().getBooleanExtra("allowhw", false));
        startActivity(intent);
    }

    public void save_btn() {

        // Old errors are cleared first so a field fixed since the last attempt loses its message,
        // and only the first failing check is flagged.
        question.setError(null);
        et_sd.setError(null);

        // The question needs at least 3 characters. The single space that filldata writes for a
        // new entry has length 1, so it is rejected until the user types.
        if (question.getText().toString().length() < 3) {
            question.setError("Invalid question");
        } else if (et_sd.getText().toString().length() < 1) {
            et_sd.setError("Invalid date");
        } else {
            saveHomework();
        }

    }


    public void take_photo() {

        // Both permissions are requested under code 100, and the callback below runs when
        // onRequestPermissionsResult forwards the system's answer to this helper.
        permissionHelper = new PermissionHelper(this, new String[]{CAMERA, WRITE_EXTERNAL_STORAGE}, 100);
        permissionHelper.request(new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        // A MediaStore row is inserted first so the camera has a Uri to write the
                        // picture to; after capture, getRealPathFromURI turns that Uri into a file
                        // path.
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.Images.Media.TITLE, "temp.jpg");
                        mCapturedImageURI = getActivityContext().getContentResolver().insert(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                                mCapturedImageURI);
                        intent.putExtra("outputX", 500);
                        intent.putExtra("outputY", 500);
                        intent.putExtra("aspectX", 1);
                        intent.putExtra("aspectY", 1);
                        intent.putExtra("scale", false);
                        startActivityForResult(intent, CAMERA_REQUEST);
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


    public void upload_img_btn() {

        permissionHelper = new PermissionHelper(this, new String[]{CAMERA, WRITE_EXTERNAL_STORAGE}, 100);
        permissionHelper.request(new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        // At most one photo, with nothing preselected; the choice comes back in
                        // onActivityResult under FilePickerConst.REQUEST_CODE_PHOTO.
                        FilePickerBuilder.getInstance().setMaxCount(1)
                                .setSelectedFiles(new ArrayList<String>())
                                .setActivityTheme(R.style.PickerAppTheme)
                                .pickPhoto(EditHwActivity.this);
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

    public void setCancel_btn() {
        // Detaching only clears local state: with sfile_url empty, the next save sends a null
        // file. The detach icon's visibility is left unchanged.
        sfile_name = "";
        sfile_url = "";
        file_name.setText("Tap to upload file.");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Code 100 comes from the camera and photo buttons, whose helper runs their callback.
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        // Runs after the helper forwarding, so codes handled by the helper and the codes below are
        // both served from this one callback.
        switch (requestCode) {
            case FILE_REQUEST:
                // The grant is checked again instead of reading grantResults, so a permission
                // granted by any route counts.
                if (Checker.checkPermission(getActivityContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    openFile();
                } else {
                    // The snackbar is anchored to the view with id add_hw_parent.
                    SnackBar.View(getActivityContext(), findViewById(R.id.add_hw_parent), "Permission Denied.");
                }

                break;
            // Code 3 needs both storage and camera grants before TakePhoto runs.
            case 3:

                if (Checker.checkPermission(getActivityContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                        Checker.checkPermission(getActivityContext(), Manifest.permission.CAMERA)) {
                    TakePhoto();
                } else {
                    SnackBar.View(getActivityContext(), findViewById(R.id.add_hw_parent), "Permission Denied.");
                }

                break;
        }

    }

    /**
     * Inserts a MediaStore row into mCapturedImageURI the same way take_photo does, but starts the
     * capture intent without passing that Uri as the output.
     */
    private void TakePhoto() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "temp.jpg");
        mCapturedImageURI = getActivityContext().getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, CAMERA_REQUEST);
    }


    /**
     * The form is hidden behind the spinner until the request ends; both callbacks restore it.
     * This runs once, from activityCreated, so returning from the camera or a picker keeps
     * unsaved text and the uploaded file.
     */
    private void loadData() {

        // Hides the form and shows the spinner; either callback calls hideloading, which brings
        // the form back.
        showloading();
        // Requests the entry for this date, subject, class and section, in the argument order the
        // service method expects.
        new SetRequest().get(getActivityContext()).set(AppController.getService1(getActivityContext()).editHomework(
                Homeworkdate,
                Subjectid,
                Classid,
                Sectionid
        )).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject object) {
                if (getActivityContext() != null) {
                    hideloading();
                    filldata(object.toString());
                }
            }

            @Override
            public void OnError(String message, String details, int code) {
                if (getActivityContext() != null) {
                    hideloading();
                }
            }
        });


    }


    /**
     * Because loadData has already called hideloading, a JSONException or ParseException here
     * still leaves the form visible, possibly only partly filled.
     */
    private void filldata(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // The type is compared in lower case, so "Success" also counts; any other type means
            // no entry exists yet.
            if (jsonObject.getString("type").toLowerCase().equals("success")) {
                JSONObject jsonResponse = jsonObject.getJSONObject("response");
                Masterid = jsonResponse.getString("masterid");
                sfile_url = jsonResponse.getString("url");
                question.setText(jsonResponse.getString("homework"));
                et_sd.setText(jsonResponse.getString("submitdate"));
                chapter.setText(jsonResponse.getString("chapter"));
                page.setText(jsonResponse.getString("page"));
                // When the url is non-empty, the label shows the server's "homeworkfile" name and
                // the detach icon appears.
                if (!jsonResponse.getString("url").equals("") || jsonResponse.getString("url").equals(null)) {
                    file_name.setText("File name: " + jsonResponse.getString("homeworkfile"));
                    cancel_btn.setVisibility(View.VISIBLE);
                }
                hideloading();
                monitor_btn.setVisibility(View.VISIBLE);
            } else {

                hideloading();

                String date = Homeworkdate;

                // Homeworkdate must be in yyyy/MM/dd form; otherwise a ParseException is caught
                // here and the submit date stays empty.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
                Date date1 = formatter.parse(date);

                // default submit date: the day after the homework date
                Calendar c = new GregorianCalendar();
                c.setTime(date1);
                c.add(Calendar.DATE, 1);

                Date newDate = c.getTime();
                chapter.setText(" ");
                page.setText(" ");
                question.setText(" ");
                newDate = c.getTime();


                // skip Saturday
                if (newDate.getDay() == 6) {
                    c.add(Calendar.DATE, 1);
                }

                // The parts are parsed back to ints, so leading zeros are lost: a proposed day in
                // month 03 on day 07 is written as year-3-7, not padded like picker dates.
                int nextyear = Integer.parseInt(new SimpleDateFormat("yyyy").format(c.getTime()));
                int month = Integer.parseInt(new SimpleDateFormat("MM").format(c.getTime()));
                int nextday = Integer.parseInt(new SimpleDateFormat("dd").format(c.getTime()));
                String d = String.format("%s-%s-%s", nextyear, month, nextday);
                et_sd.setText(d);

            }


        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each of these three helpers leaves exactly one of the form, the error text and the spinner
     * visible.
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

    void showerror(String msg) {
        hw_container.setVisibility(View.GONE);
        error_msg.setText(msg);
        error_msg.setVisibility(View.VISIBLE);
        loading_spinner.setVisibility(View.GONE);
    }

    private void saveHomework() {

        // The submit date is sent exactly as typed or picked, with no reformatting.
        String qSubject = question.getText().toString();
        String qSubdate = et_sd.getText().toString();
        // qFile holds the uploaded name, or null when no url is held, for example after
        // setCancel_btn.
        String qFile = sfile_name;
        if (sfile_url.equals("")) {
            qFile = null;
        }

        // The arguments are positional and must match the service method's parameter order;
        // Masterid is empty when saving a new entry.
        new SetRequest().get(getActivityContext()).pdialog("Saving...", false)
                .set(AppController.getService1(getActivityContext()).saveHomework(
                        chapter.getText().toString(),
                        page.getText().toString(),
                        qSubject,
                        Classid,
                        Sectionid,
                        Subjectid,
                        Homeworkdate,
                        qSubdate,
                        qFile,
                        Masterid
                )).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject object) {
                if (getActivityContext() != null) {
                    // The reply is handled by checkHomeworkStatus, which closes the screen.
                    checkHomeworkStatus(object.toString());
                }
            }

            @Override
            public void OnError(String message, String details, int code) {
                if (getActivityContext() != null) {
                    Toast.makeText(getActivityContext(), "Homework not saved.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The picker also needs READ_EXTERNAL_STORAGE. The request reuses FILE_REQUEST, so a grant
     * leads back here. The picked document arrives in onActivityResult under
     * FilePickerConst.REQUEST_CODE_DOC.
     */
    private void openFile() {
        // Checks read access on its own, since upload_btn has only made sure of write access.
        int permissionCheck = ContextCompat.checkSelfPermission(getActivityContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivityContext(),
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, FILE_REQUEST);
        } else {
            FilePickerBuilder.getInstance().setMaxCount(1)
                    .setSelectedFiles(new ArrayList<String>())
                    .setActivityTheme(R.style.PickerAppTheme)
                    .pickFile(this);
        }

    }

    // The camera's target Uri must outlive a recreation of this screen while the camera is open.
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("captured_image_uri", mCapturedImageURI);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mCapturedImageURI = savedInstanceState.getParcelable("captured_image_uri");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        L.d(requestCode + "----233");

        // Results are processed only while the network is available; otherwise the captured or
        // picked file is ignored, and the user must choose again after reconnecting.
        if (NetworkChecker.isAvailable(getActivityContext())) {
            switch (requestCode) {
                case CAMERA_REQUEST:
                    if (resultCode == RESULT_OK) {
                        try {
                            // Any failure while resolving the path, such as a missing row or a
                            // null cursor, is caught below and shown as a toast.
                            String imagePath = getRealPathFromURI(mCapturedImageURI);
                            File image = new File(imagePath);
                            if (image.toString() == null || image.toString().equals("")) {
                                Toast.makeText(getActivityContext(), "Cannot upload file to server", Toast.LENGTH_SHORT).show();
                            } else {
                                filePath = Uri.fromFile(image);
                                uploadFile(filePath);
                            }
                        } catch (Exception e) {
                            Toast.makeText(getActivityContext(), "Cannot upload file to server", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                // photo picked with the file picker
                case FilePickerConst.REQUEST_CODE_PHOTO:
                    if (resultCode == RESULT_OK) {
                        if (resultCode == RESULT_OK && resultCode == RESULT_OK) {
                            if (data != null) {
                                // Only the first path is used, which matches the picker's max
                                // count of 1.
                                ArrayList<String> photoPaths = data.getStringArrayListExtra("SELECTED_PHOTOS");

                                selectedFilePath = photoPaths.get(0);
                                if (selectedFilePath == null || selectedFilePath.equals("")) {
                                    Toast.makeText(getActivityContext(), "Cannot upload file to server", Toast.LENGTH_SHORT).show();
                                } else {
                                    filePath = Uri.fromFile(new File(selectedFilePath));
                                    uploadFile(filePath);
                                }
                            }
                        }
                    }
                    break;
                // document picked with the file picker
                case FilePickerConst.REQUEST_CODE_DOC:
                    if (resultCode == RESULT_OK) {
                        if (data != null) {
                            // Documents come back under the "SELECTED_DOCS" key, and again only
                            // the first path is uploaded.
                            ArrayList<String> docPaths = data.getStringArrayListExtra("SELECTED_DOCS");
                            selectedFilePath = docPaths.get(0);
                            if (selectedFilePath == null || selectedFilePath.equals("")) {
                                Toast.makeText(getActivityContext(), "Cannot upload file to server", Toast.LENGTH_SHORT).show();
                            } else {
                                uploadFile(Uri.fromFile(new File(selectedFilePath)));
                            }
                        }
                    }
                    break;
            }
        } else {
            SnackBar.View(getActivityContext(), findViewById(R.id.add_hw_parent), getString(R.string.no_connection));
        }
    }

    /**
     * Inserts the bitmap into the media store with the title "Title" and returns the path string
     * that the insert reports, parsed as a Uri.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path =
                MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Reads the DATA column of the first row, which holds the media item's file path. The cursor
     * is closed in the finally block even when reading throws; an empty result makes getString
     * throw, which the caller catches.
     */
    public String getRealPathFromURI(Uri contentUri) {
        Cursor cursor = getActivityContext().getContentResolver().query(contentUri, null, null, null, null);
        try {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            return cursor.getString(idx);
        } finally {
            cursor.close();
        }
    }


    private void uploadFile(Uri fileUri) {

        // Works from a plain file path: the camera path and the picker paths are wrapped as file
        // URIs, and getPath() gives the path back, "#" and "?" included.
        File file = new File(fileUri.getPath());


        // create RequestBody instance from file
        RequestBody requestFile =
                RequestBody.create(
                        MediaType.parse("multipart/form-data"),
                        file
                );

        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        // The held url, which is empty when no file is attached, goes to uploadhw as its first
        // argument together with the new file part.
        String filename = sfile_url;


        new SetRequest().get(getActivityContext()).pdialog("Uploading File...", false)
                .set(AppController.getService1(getActivityContext()).uploadhw(filename, body)).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject object) {
                if (getActivityContext() != null) {
                    checkStatus(object.toString());
                }
            }

            @Override
            public void OnError(String message, String details, int code) {
                if (getActivityContext() != null) {
                    Toast.makeText(getActivityContext(), "Upload Failed.", Toast.LENGTH_SHORT).show();
                }
            }
        });


    }


    /**
     * Whether the reply is a success or a failure, the screen finishes right after showing the
     * message; only a JSONException skips finish and leaves the screen open.
     */
    private void checkHomeworkStatus(String Response) {
        try {
            JSONObject jsonObject = new JSONObject(Response);

            // The type is compared in lower case; on success the reply's "response" string becomes
            // the master id.
            if (jsonObject.getString("type").toLowerCase().equals("success")) {

                Masterid = jsonObject.getString("response");
                // The monitor button stays hidden when the default app type is "CT".
                if (!AppType.getDefaultType().equals("CT")) {
                    monitor_btn.setVisibility(View.VISIBLE);
                }

                SnackBar.ViewSuccess(getActivityContext(), findViewById(R.id.add_hw_parent), jsonObject.getString("message"));
            } else {
                SnackBar.View(getActivityContext(), findViewById(R.id.add_hw_parent), jsonObject.getString("message"));
            }

            pDialog.dismiss();
            finish();


        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * On success the server's file name and url replace whatever the load or an earlier upload had
     * set; a failure reply leaves the previous attachment in place.
     */
    private void checkStatus(String Response) {

        try {
            JSONObject jsonObject = new JSONObject(Response);
            if (jsonObject.getString("type").toLowerCase().equals("success")) {

                JSONObject jsonResponse = jsonObject.getJSONObject("response");
                sfile_name = jsonResponse.getString("filename");
                sfile_url = jsonResponse.getString("fileurl");
                file_name.setText("File name: " + sfile_name);// only the file name
                cancel_btn.setVisibility(View.VISIBLE);
                SnackBar.ViewSuccess(getActivityContext(), findViewById(R.id.add_hw_parent), jsonObject.getString("message"));
            } else {
                SnackBar.View(getActivityContext(), findViewById(R.id.add_hw_parent), jsonObject.getString("message"));
            }

            pDialog.dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {


        return super.onCreateOptionsMenu(menu);

    }


    public void openUploadOptions() {
        // Each sheet item calls the same handler as the matching icon, so the permission checks
        // and result handling are shared.
        new BottomSheet.Builder(getActivityContext()).title("Upload Options").sheet(R.menu.upload_file_menu).listener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case R.id.h_upload_file:
                        upload_btn();
                        break;
                    case R.id.h_upload_image:
                        upload_img_btn();
                        break;
                    case R.id.h_take_pic:
                        take_photo();
                        break;
                }


            }
        }).show();
    }


    public void deleteHomework() {


    }


    /**
     * Deletes by the hwmasterid from the intent, not by Masterid, and only after the user
     * confirms. Unlike the lower-cased checks elsewhere, type must be exactly "success" for the
     * screen to close; otherwise the server's message is shown.
     */
    public void deletHomework() {
        SmallDialog smallDialog = new SmallDialog(getActivityContext(), "Are you sure you want to delete this homework?", new OnDialogSelect() {
            @Override
            public void onSuccess() {
                new SetRequest().get(getActivityContext()).pdialog("Deleting Homework ..", false)
                        .set(AppController.getService1(getActivityContext()).deleteHomework(hwmasterid)).start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject object) {
                        if (getActivityContext() != null) {
                            if (object.get("type").getAsString().equals("success")) {
                                Toast.makeText(EditHwActivity.this, "Homework has been deleted.", Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                Toast.makeText(EditHwActivity.this, object.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void OnError(String message, String details, int code) {
                        // Network or server errors show the request's message, and the screen
                        // stays open.
                        Toast.makeText(EditHwActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onCancel() {

            }
        });
        smallDialog.show();
    }
}
