/*
 * Lets a teacher view and edit the homework for the date passed in the "datead" argument, and
 * attach one file to it. On creation, loadData fetches any existing homework for the class,
 * section and subject kept in preferences. filldata then either fills the form and records
 * Masterid and the file url, or prefills a default submit date. Camera, photo and document picks
 * all end in uploadFile, whose reply sets sfile_name and sfile_url. saveHomework later sends those
 * together with the form and Masterid, and a successful save replaces Masterid with the id the
 * server returns.
 */
package com.soldedor.midasprincipal.teacherapp.homework.edithwfragment;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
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
import com.master.permissionhelper.PermissionHelper;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.teacherapp.homework.homeworkstudent.HomeWorkStudentActivity;
import com.soldedor.midasprincipal.util.Checker;
import com.soldedor.midasprincipal.util.L;
import com.soldedor.midasprincipal.util.NetworkChecker;
import com.soldedor.midasprincipal.util.SharedValue;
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

import retrofit2.Call;

public class EditHwFragment extends BaseFragment {


    /**
     * Stays empty until a load finds homework or a save succeeds, and is sent with every save.
     */
    String Masterid = "";

    /**
     * Set by checkStatus after an upload (filldata sets only the url) and cleared by
     * setCancel_btn. saveHomework sends a null filename whenever the url is empty.
     */
    String sfile_name = "";
    String sfile_url = "";
    EditText question, chapter, page;
    Button save_btn;
    /**
     * Holds the load request so that onDestroyView can cancel it.
     */
    Call<JsonObject> call;
    Call<JsonObject> save_call;
    Call<JsonObject> edit_call;
    EditText et_sd;

    ImageView sd_picker;

    FloatingActionButton monitor_btn;

    ImageView upload_btn;

    ImageView take_photo;

    ImageView upload_img_btn;

    TextView file_name;

    LinearLayout hw_container;

    TextView error_msg;

    ProgressBar loading_spinner;

    ImageView cancel_btn;


    /**
     * The monitor and cancel buttons stay hidden until a load or save shows that homework or a
     * file exists. pDialog is created here because checkHomeworkStatus and checkStatus dismiss it.
     */
    @Override
    public void activityCreated() {
        pDialog = new ProgressDialog(getActivity());
        monitor_btn.setVisibility(View.GONE);
        cancel_btn.setVisibility(View.GONE);
        loadData();
    }

    public void sd_picker() {
        final Calendar calendar = Calendar.getInstance();
        final int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);


        // The listener's parameters shadow the outer year, month and day, so only the chosen
        // values are formatted.
        DatePickerDialog datePicker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            private static final String DATE_FORMAT = "%s-%s-%s";

            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // DatePicker months are zero-based. For example, index 2 becomes 3 and is padded
                // to "03", and day 5 is padded to "05".
                month = month + 1;

                String strDate = "" + year;
                String strMonth = "" + month;
                String strDay = "" + day;
                // The same test as value < 10, so one-digit months and days get a leading zero.
                if (month - 10 < 0) {
                    strMonth = "0" + strMonth;
                }
                if (day - 10 < 0) {
                    strDay = "0" + strDay;
                }

                String date = String.format(DATE_FORMAT, year, strMonth, strDay);
                et_sd.setText(date);
            }
        }, year, month, day);

        // A minimum one second before now keeps today selectable while blocking earlier days.
        datePicker.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);

        datePicker.show();
    }

    /**
     * Only the write permission is checked here. openFile then checks read as well and may ask
     * again under the same FILE_REQUEST code, whose result loops back to openFile.
     */
    public void upload_btn() {
        if (Checker.checkPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            openFile();
        } else {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, FILE_REQUEST);
        }
    }

    /**
     * Opens the student list with the same class, section, subject and date that loadData used. It
     * is reachable only once the button is made visible.
     */
    public void monitor_btn() {
        Intent i = new Intent(getContext(), HomeWorkStudentActivity.class);

        String class_id = getPref(SharedValue.TeacherClassId);
        String section_id = getPref(SharedValue.TeacherSectionID);
        String subject_id = getPref(SharedValue.TeacherSubjectId);

        String hwdate = getArguments().getString("datead");

        i.putExtra("classid", class_id);
        i.putExtra("section_id", section_id);
        i.putExtra("subjectid", subject_id);
        i.putExtra("hwdate", hwdate);

        L.d(class_id + section_id + subject_id);

        startActivity(i);
    }

    /**
     * Old errors are cleared first so that a corrected field does not keep a stale message. The
     * question needs at least three characters and the date at least one. Only the first failing
     * field is flagged.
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

    /**
     * Matched in onActivityResult for photos taken with the camera.
     */
    private static final int CAMERA_REQUEST = 1;

    public void take_photo() {
        // The helper is kept in a field because onRequestPermissionsResult must forward the result
        // to it for this callback to run.
        permissionHelper = new PermissionHelper(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        permissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.TITLE, "temp.jpg");
                // Creates an empty MediaStore entry for the camera to write into. Its Uri is kept
                // in mCapturedImageURI, which onActivityResult reads back and onSaveInstanceState
                // preserves.
                mCapturedImageURI = getActivityContext().getContentResolver()
                        .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mCapturedImageURI);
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

    private static final int FILE_SELECT_CODE = 0;

    /**
     * Asks for both camera and storage permission, then opens the picker for a single photo. The
     * result arrives under FilePickerConst.REQUEST_CODE_PHOTO.
     */
    public void upload_img_btn() {
        permissionHelper = new PermissionHelper(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        permissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                FilePickerBuilder.getInstance().setMaxCount(1)
                        .setSelectedFiles(new ArrayList<String>())
                        .setActivityTheme(R.style.PickerAppTheme)
                        .pickPhoto(EditHwFragment.this);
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

    /**
     * With the url cleared, the next save sends a null filename. The name row is reset, but the
     * cancel button keeps its visibility.
     */
    public void setCancel_btn() {
        sfile_name = "";
        sfile_url = "";

        file_name.setText("No file selected. ");
    }


    /**
     * Called only from request code 3 in onRequestPermissionsResult. The capture intent carries no
     * output Uri.
     */
    private void TakePhoto() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "temp.jpg");
        mCapturedImageURI = getActivity().getContentResolver()
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        startActivityForResult(intent, CAMERA_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 100 comes from the camera and photo buttons, whose helper runs their callback.
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        // The helper has already seen every result above. This switch handles only the codes this
        // page requests itself, so code 100 matches no case.
        switch (requestCode) {
            // FILE_REQUEST serves both the write request in upload_btn and the read request in
            // openFile, so each grant re-enters openFile until both permissions are held.
            case FILE_REQUEST:
                if (Checker.checkPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    openFile();
                } else {
                    SnackBar.View(getActivity(), rootView.findViewById(R.id.add_hw_parent), "Permission Denied.");
                }
                break;

            case 3:
                if (!Checker.checkPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) || !Checker.checkPermission(getActivity(), Manifest.permission.CAMERA)) {
                    SnackBar.View(getActivity(), rootView.findViewById(R.id.add_hw_parent), "Permission Denied.");
                } else {
                    TakePhoto();
                }

                break;
        }
    }

    /**
     * Shows the spinner, then requests homework by date, subject, class and section. On success it
     * shows the form and hands the reply text to filldata.
     */
    private void loadData() {
        showloading();
        String class_id = getPref(SharedValue.TeacherClassId);
        String section_id = getPref(SharedValue.TeacherSectionID);
        String subject_id = getPref(SharedValue.TeacherSubjectId);

        String hwdate = getArguments().getString("datead");

        call = AppController.getService1(getActivityContext()).editHomework(hwdate, subject_id, class_id, section_id);
        new SetRequest().get(getActivityContext()).
                set(call).
                start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject response) {
                        // A null activity means the page is gone before the reply arrived, so no
                        // views are touched.
                        if (getActivityContext() == null)
                            return;
                        hideloading();
                        filldata(response.toString());

                    }

                    @Override
                    public void OnError(String message, String detail, int status_code) {
                        if (getActivityContext() == null)
                            return;
                        // Code 200 is the server's "no homework" reply, which gets the empty form.
                        // A failed request shows its message instead of a form that looks empty.
                        if (status_code == 200)
                            filldata("{\"type\":\"error\"}");
                        else
                            showerror(message);
                    }
                });


    }

    /**
     * Branches on "type", compared without case. JSON or date parse failures are only printed,
     * which leaves the fields as they were.
     */
    private void filldata(String s) {
        try {
            JSONObject jobj = new JSONObject(s);

            if (jobj.getString("type").toLowerCase().equals("success")) {

                JSONObject value = jobj.getJSONObject("response");
                Masterid = value.getString("masterid");
                // Kept so that uploadFile sends it with a new file and saveHomework knows a file
                // is attached.
                sfile_url = value.getString("url");

                question.setText(value.getString("homework"));
                et_sd.setText(value.getString("submitdate"));
                chapter.setText(value.getString("chapter"));
                page.setText(value.getString("page"));


                // In effect true only for a non-empty url, since a String never equals null. Only
                // then is the name row shown with its cancel button.
                if (!value.getString("url").equals("") || value.getString("url").equals(null)) {
                    file_name.setText("File name: "+value.getString("homeworkfile"));
                    cancel_btn.setVisibility(View.VISIBLE);
                }


                hideloading();
                monitor_btn.setVisibility(View.VISIBLE);


            } else {
                hideloading();
                String a = getArguments().getString("datead");
                // The argument must be in yyyy/MM/dd form. Any other form throws ParseException,
                // which skips the whole default fill below.
                Date convertedDate = new SimpleDateFormat("yyyy/MM/dd").parse(a);

                Calendar c = new GregorianCalendar();
                c.setTime(convertedDate);
                c.add(Calendar.DATE, 1);  // number of days to add

                c.getTime();
                // A single space still fails the three-character check in save_btn, so the teacher
                // must type a question.
                chapter.setText(" ");
                page.setText(" ");

                question.setText(" ");

                // skip Saturday
                if (c.getTime().getDay() == 6) {
                    // Date.getDay returns 0 for Sunday through 6 for Saturday. A Friday argument
                    // therefore gives Saturday, which moves on to Sunday.
                    c.add(Calendar.DATE, 1);
                }

                // Parsing to ints drops leading zeros, so month 3 and day 5 give "year-3-5",
                // unlike the padded form sd_picker writes.
                int year = Integer.parseInt(new SimpleDateFormat("yyyy").format(c.getTime()));
                int month = Integer.parseInt(new SimpleDateFormat("MM").format(c.getTime()));
                int day = Integer.parseInt(new SimpleDateFormat("dd").format(c.getTime()));

                String date = String.format("%s-%s-%s", year, month, day);


                et_sd.setText(date);


            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void requestRetroFit() {

    }

    /**
     * Each of these three state methods sets all three views, so exactly one of form, error and
     * spinner is visible.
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


    ProgressDialog pDialog;
    PermissionHelper permissionHelper;
    /**
     * Reads every form field plus the ids from preferences and the "datead" argument. The request
     * carries Masterid and the uploaded file name, or null when no file url is held.
     */
    private void saveHomework() {

        String q = question.getText().toString();

        String class_id = getPref(SharedValue.TeacherClassId);
        String section_id = getPref(SharedValue.TeacherSectionID);
        String subject_id = getPref(SharedValue.TeacherSubjectId);

        String hwdate = getArguments().getString("datead");
        String submitdate = et_sd.getText().toString();

        String filename = sfile_name;
        if (sfile_url.equals("")) {
            filename = null;
        }

        new SetRequest().get(getActivityContext()).pdialog("Saving...", false).
                set(AppController.getService1(getActivityContext()).saveHomework(chapter.getText().toString(), page.getText().toString(), q, class_id, section_id, subject_id, hwdate, submitdate, filename, Masterid)).
                start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject response) {
                        if (getActivityContext() == null)
                            return;
                        // A success reply updates Masterid and reveals the monitor button. Any
                        // reply shows its message.
                        checkHomeworkStatus(response.toString());
                    }

                    @Override
                    public void OnError(String message, String detail, int status_code) {
                        if (getActivityContext() == null)
                            return;
                        Toast.makeText(getActivity(), "Homework not saved.", Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * Asks for read permission under FILE_REQUEST if it is missing. Otherwise it opens the picker
     * for one document, whose result arrives as FilePickerConst.REQUEST_CODE_DOC.
     */
    private void openFile() {

        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, FILE_REQUEST);
        } else {
            FilePickerBuilder.getInstance().setMaxCount(1)
                    .setSelectedFiles(new ArrayList<String>())
                    .setActivityTheme(R.style.PickerAppTheme)
                    .pickFile(this);
        }
    }

    /**
     * The last path returned by either picker.
     */
    private String selectedFilePath;

    // The camera's target Uri must outlive a recreation of this page while the camera is open.
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("captured_image_uri", mCapturedImageURI);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera's target Uri so that a CAMERA_REQUEST result arriving after
        // recreation still finds the photo.
        if (savedInstanceState != null) mCapturedImageURI = savedInstanceState.getParcelable("captured_image_uri");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        L.d(requestCode + "----233");
        // Without a network every result is dropped with a message, so the photo or file must be
        // picked again.
        if (!NetworkChecker.isAvailable(getActivity())) {
            SnackBar.View(getActivity(), rootView.findViewById(R.id.add_hw_parent), getString(R.string.no_connection));
        } else {
            switch (requestCode) {
                case CAMERA_REQUEST:
                    if (resultCode == Activity.RESULT_OK) {
                        try {
                            // Maps the MediaStore Uri to a file path. A null Uri or a missing row
                            // throws, and the catch reports it as a failed upload.
                            File file = new File(getRealPathFromURI(mCapturedImageURI));
                            if (file.toString() != null && !file.toString().equals("")) {
                                filePath = Uri.fromFile(file);
                                uploadFile(filePath);
                            } else {
                                Toast.makeText(getActivityContext(), "Cannot upload file to server", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception ex) {
                            Toast.makeText(getActivityContext(), "Cannot upload file to server", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;

                // photo picked with the file picker
                case FilePickerConst.REQUEST_CODE_PHOTO:
                    if (resultCode == Activity.RESULT_OK && data != null && resultCode == Activity.RESULT_OK) {
                        ArrayList<String> photoPaths = new ArrayList<>();
                        photoPaths.addAll(data.getStringArrayListExtra("SELECTED_PHOTOS"));
                        // setMaxCount(1) means the picker returns at most one path, so only the
                        // first is used.
                        selectedFilePath = photoPaths.get(0);
                        if (selectedFilePath == null || selectedFilePath.equals("")) {
                            Toast.makeText(getActivityContext(), "Cannot upload file to server", Toast.LENGTH_SHORT).show();
                        } else {
                            filePath = Uri.fromFile(new File(selectedFilePath));
                            uploadFile(filePath);
                        }
                    }
                    break;
                // document picked with the file picker
                case FilePickerConst.REQUEST_CODE_DOC:
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        ArrayList<String> docPaths = new ArrayList<>();
                        docPaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
                        selectedFilePath = docPaths.get(0);

                        if (selectedFilePath == null || selectedFilePath.equals("")) {
                            Toast.makeText(getActivity(), "Cannot upload file to server", Toast.LENGTH_SHORT).show();
                        } else {
                            // Uri.fromFile gives a file Uri whose getPath is the original path,
                            // which is what uploadFile relies on.
                            uploadFile(Uri.fromFile(new File(selectedFilePath)));
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Inserts the bitmap into MediaStore as an image titled "Title" and parses the returned path
     * string as a Uri.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Reads the DATA column of the first row. The finally block closes the cursor whether the read
     * succeeds or throws.
     */
    public String getRealPathFromURI(Uri contentUri) {
        Cursor cursor = getActivity().getContentResolver().query(contentUri, null, null, null, null);
        try {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            return cursor.getString(idx);
        } finally {
            cursor.close();
        }
    }

    /**
     * Shared by take_photo, onActivityResult and the saved-state methods.
     */
    Uri mCapturedImageURI;
    private Uri filePath;
    Bitmap bitmap;
    /**
     * Differs from 3 and 100, so each case in onRequestPermissionsResult stays distinct.
     */
    private static final int FILE_REQUEST = 2;


    private void uploadFile(Uri fileUri) {

        // getPath works here because every caller passes a file Uri built with Uri.fromFile.
        File file = new File(fileUri.getPath());

        // create RequestBody instance from file
        RequestBody requestFile =
                RequestBody.create(
                        MediaType.parse("multipart/form-data"),
                        file
                );

        // Sent as the "file" form part under the file's own name.
        final MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        // Sent along with the part. It is empty until a load or an earlier upload sets it.
        String url = sfile_url;
        new SetRequest().get(getActivityContext()).pdialog("Uploading File...", false).
                set(AppController.getService1(getActivityContext()).uploadhw(url, body)).
                start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject response) {
                        if (getActivityContext() == null)
                            return;
                        checkStatus(response.toString());
                    }

                    @Override
                    public void OnError(String message, String detail, int status_code) {
                        if (getActivityContext() == null)
                            return;
                        Toast.makeText(getActivity(), "Upload Failed.", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * On success the "response" field is the homework's id, kept in Masterid for later saves. The
     * monitor button becomes available.
     */
    private void checkHomeworkStatus(String rs) {
        try {
            JSONObject jobj = new JSONObject(rs);
            if (jobj.getString("type").toLowerCase().equals("success")) {
                Masterid = jobj.getString("response");
                monitor_btn.setVisibility(View.VISIBLE);

                SnackBar.ViewSuccess(getActivity(), rootView.findViewById(R.id.add_hw_parent), jobj.getString("message"));

            } else {
                SnackBar.View(getActivity(), rootView.findViewById(R.id.add_hw_parent), jobj.getString("message"));
            }
            pDialog.dismiss();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * On success the reply's filename and fileurl replace the attached file, and the next save
     * sends them.
     */
    private void checkStatus(String rs) {


        try {
            JSONObject jobj = new JSONObject(rs);
            if (jobj.getString("type").toLowerCase().equals("success")) {

                JSONObject value = jobj.getJSONObject("response");
                sfile_name = value.getString("filename");
                sfile_url = value.getString("fileurl");


                file_name.setText("File name: " + sfile_name);
                cancel_btn.setVisibility(View.VISIBLE);
                SnackBar.ViewSuccess(getActivity(), rootView.findViewById(R.id.add_hw_parent), jobj.getString("message"));

            } else {
                SnackBar.View(getActivity(), rootView.findViewById(R.id.add_hw_parent), jobj.getString("message"));
            }
            pDialog.dismiss();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling the pending load keeps its callback from touching views that are being
        // destroyed.
        if (call != null) {
            call.cancel();
        }
        if (save_call != null) {
            save_call.cancel();
        }
        if (edit_call != null) {
            edit_call.cancel();
        }
    }

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public int myLayout() {
        return R.layout.fragment_edithw;
    }
}
