/*
 * Lets a teacher create, edit or deactivate a calendar event. initialize fills the form from the
 * launching Intent's extras, and both save_btn and the delete confirmation go through saveEvent,
 * which posts a multipart request to addCalenderEvents. The type spinner sets event_type and
 * decides whether an image can be attached. A photo chosen in the file picker comes back through
 * onActivityResult, is kept as selectedImage and is shown in img_preview, and saveEvent turns it
 * into the multipart body. On a success reply checkEventStatus saves the returned event locally
 * and closes the screen; on failure isactive is restored from the Intent.
 */
package com.soldedor.midasprincipal.teacherapp.calander;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.biddu.com.adbs.utils.Date;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.master.permissionhelper.PermissionHelper;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.notification.NotificationDetailActivity;
import com.soldedor.midasprincipal.sugarrecord.TeacherCalendarEventObject;
import com.soldedor.midasprincipal.util.Checker;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;
import com.soldedor.midasprincipal.util.SharedValue;
import com.soldedor.midasprincipal.util.customView.SnackBar;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class AddEventActivity extends BaseActivity {
    /**
     * Sent as the isactive parameter. The delete flow sets it to "N", and every failed save resets
     * it to the Intent's value, so a failed delete does not carry "N" into a later save.
     */
    String isactive = "";
    Call<JsonObject> save_call;
    /**
     * Built from the year, month and day extras; saveEvent converts it with convertToEnglish
     * before formatting it for the request.
     */
    Date selectedday;
    ProgressDialog pDialog;
    @BindView(R.id.img_delete)
    ImageView img_delete;
    @BindView(R.id.layout_upload)
    RelativeLayout layout_upload;
    @BindView(R.id.img_preview)
    ImageView img_preview;
    @BindView(R.id.preview)
    ImageView preview;
    @BindView(R.id.upload_img)
    Button upload_img;
    @BindView(R.id.et_hd)
    EditText et_hd;
    @BindView(R.id.event_title)
    EditText event_title;
    @BindView(R.id.event_desc)
    EditText event_desc;
    @BindView(R.id.save_btn)
    Button save_btn;
    @BindView(R.id.delete_btn)
    ImageView delete_btn;
    @BindView(R.id.type)
    Spinner type;
    String selectedFilePath;
    /**
     * Holds "n" or "y". saveEvent recomputes it from whether img_preview is visible, and
     * resetImage and removeImage set it to "y".
     */
    String file_status;
    /**
     * Tells the detail screen where the current preview came from: "web" for the Intent's image
     * URL, or "local" once the picker returns a file.
     */
    String img_source = "web";
    String image = "";
    String english_date;
    ArrayList<String> spinner_list = new ArrayList<>();
    /**
     * The server type key set by the spinner: "event", "holiday" or "schoolevent". It stays null
     * until the spinner reports a selection.
     */
    String event_type;
    /**
     * The event id from the Intent. An empty string marks a new event, which hides the delete
     * button.
     */
    String e_id = "";
    String e_type;
    Uri selectedImage;
    Bitmap bitmap;
    /**
     * The multipart file part built in saveEvent. resetImage and removeImage set it back to null
     * so no file is sent.
     */
    MultipartBody.Part body;

    @Override
    public int myLayout() {
        return R.layout.activity_add_event;
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public void activityCreated() {
        pageTitle("Add Event", null, true);
        initialize();
    }

    private void initialize() {
        pDialog = new ProgressDialog(this);

        et_hd.setText(getIntent().getStringExtra("selected_date"));

        // If an extra is missing, the date falls back to year 2075, month 1, day 1.
        selectedday = new Date(getIntent().getIntExtra("year", 2075), getIntent().getIntExtra("month", 1), getIntent().getIntExtra("day", 1));
        event_title.setText(getIntent().getStringExtra("event_title"));
        event_desc.setText(getIntent().getStringExtra("event_desc"));

        e_id = getIntent().getStringExtra("event_id");
        this.isactive = getIntent().getStringExtra("isactive");

        image = getIntent().getStringExtra("image");
        e_type = getIntent().getStringExtra("event_type");
        // This must run after e_type and image are read, because setupSpinner uses them to pick
        // the spinner position and load the existing image.
        setupSpinner();
        // An empty id means the event is new, so there is nothing to delete.
        if (e_id.equals("")) {
            this.delete_btn.setVisibility(View.GONE);
            return;
        }

    }

    @OnClick(R.id.save_btn)
    public void save_btn() {
        event_title.setError(null);
        event_desc.setError(null);
        // Old errors are cleared first, so a corrected field loses its message. The checks then
        // stop at the first empty field, so only one error shows at a time.
        if (event_title.getText().toString().length() < 1) {
            event_title.setError("Invalid Event Title");
            return;
        }
        if (event_desc.getText().toString().length() < 1) {
            event_desc.setError("Invalid Description");
            return;
        }
        saveEvent();
    }

    @OnClick(R.id.upload_img)
    public void uploadImage(){
        try {
            // Any exception from the permission request or the picker launch becomes a toast
            // instead of reaching the caller.
            sendProfilePicture();
        } catch (Exception e) {
            Toast.makeText(getActivityContext(), "Sorry!! Action not be completed", Toast.LENGTH_SHORT).show();
        }
    }

    public void sendProfilePicture() {
            // Requests external-storage write permission under request code 100. Once it is
            // granted, the picker opens for a single photo, with the camera off and nothing
            // preselected.
            new PermissionHelper(AddEventActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, 100).request(new PermissionHelper.PermissionCallback() {
                @Override
                public void onPermissionGranted() {
                    FilePickerBuilder.getInstance()
                            .setMaxCount(1)
                            .setSelectedFiles(new ArrayList<String>())
                            .setActivityTheme(R.style.PickerAppTheme)
                            .enableCameraSupport(false)
                            .pickPhoto(AddEventActivity.this.getActivityContext());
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
     * The 100 branch does nothing. Results under FilePickerConst.REQUEST_CODE_PHOTO carry a
     * SELECTED_PHOTOS list, and only its first path is used.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (resultCode == RESULT_OK && data != null) {
            }
        } else if (requestCode == FilePickerConst.REQUEST_CODE_PHOTO && resultCode == RESULT_OK) {
            if (resultCode == RESULT_OK && data != null) {
                // The picker was limited to one photo, so index 0 is the only choice.
                selectedFilePath = data.getStringArrayListExtra("SELECTED_PHOTOS").get(0);
                if (selectedFilePath == null || selectedFilePath.equals("")) {
                    Toast.makeText(getActivityContext(), "Cannot upload file to server", Toast.LENGTH_SHORT).show();
                } else {

                    // Shows the image block and hides the upload button, so only one image is
                    // attached at a time. img_source switches to local so viewDetail points at the
                    // file rather than the web image.
                    selectedImage = Uri.fromFile(new File(selectedFilePath));
                    img_preview.setImageURI(Uri.fromFile(new File(selectedFilePath)));
                    img_preview.setVisibility(View.VISIBLE);
                    layout_upload.setVisibility(View.VISIBLE);
                    preview.setVisibility(View.VISIBLE);
                    upload_img.setVisibility(View.GONE);
                    img_source = "local";
                }
            }
        }
    }


    @OnClick(R.id.delete_btn)
    public void delete_btn() {
        // Deletion reuses saveEvent instead of a separate call: the event is sent with isactive
        // "N" along with the current form values.
        new AlertDialog.Builder(getActivityContext())
                .setMessage("Are you sure you want to delete this event?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // only mark the event inactive once the deletion is confirmed
                        isactive = "N";
                        saveEvent();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        return;
                    }
                })
                .show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The action-bar home arrow closes the screen without saving.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void saveEvent() {
        try {
            // When no image was picked, selectedImage is null and the exception is caught, so body
            // keeps its previous value. After a reset that value is null, and no file part is
            // sent.
            File file = new File(selectedImage.getPath());
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        }catch (Exception e){

        }

        // Sends "n" while an image block is showing and "y" once it is hidden, for example after
        // removeImage or after choosing General.
        if(img_preview.getVisibility() == View.VISIBLE){
            file_status = "n";
        }else {
            file_status = "y";
        }
        // pdialog shows a non-cancelable "Saving" dialog while the request runs. Both callbacks
        // check getActivityContext before touching the UI.
        new SetRequest().get(this)
                .pdialog("Saving", false)
                .set(AppController.getService1(getActivityContext()).addCalenderEvents(event_type, isactive, e_id, Checker.getDate(selectedday.convertToEnglish()), event_title.getText().toString(), event_desc.getText().toString(), file_status,
                        body))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject response) {
                        if (getActivityContext() == null) {
                            return;
                        }
                        checkEventStatus(response.toString());
                    }

                    @Override
                    public void OnError(String error, String status, int code) {
                        if (getActivityContext() == null) {
                            return;
                        }
                        // Restores isactive so a failed delete leaves no "N" behind. A 500 code
                        // gets a fixed message; any other code shows the server's error text.
                        isactive = getIntent().getStringExtra("isactive");
                        if(code == 500){ Toast.makeText(getApplicationContext(),"Event not saved.",Toast.LENGTH_SHORT).show();}
                        else Toast.makeText(getApplicationContext(),error,Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @OnClick(R.id.preview)
    public void viewDetail() {
        // Sends both the local file path and the web URL, with image_source telling which one the
        // current preview came from.
        Intent in = new Intent(getActivityContext(), NotificationDetailActivity.class);
        in.putExtra("title", event_title.getText().toString());
        in.putExtra("desc", event_desc.getText().toString());
        in.putExtra("date", et_hd.getText().toString());
        in.putExtra("image", selectedFilePath);
        in.putExtra("from", "event");
        in.putExtra("image_source", img_source);
        in.putExtra("web_source", image);
        startActivity(in);
    }

    /**
     * Compresses the bitmap to PNG and returns it as Base64 text. PNG is lossless, so the quality
     * value 10 has no effect.
     */
    public String BitMapToString(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 10, baos);
        byte[] b = baos.toByteArray();
        return Base64.encodeToString(b, Base64.DEFAULT);
    }


    /**
     * A type of "success" in any letter case requires a response object holding the thirteen
     * constructor keys plus type. A missing key makes getString throw, and the JSONException is
     * only printed.
     */
    private void checkEventStatus(String response) {
        try {
            JSONObject object = new JSONObject(response);

            if (object.getString("type").toLowerCase().equals("success")) {
                JSONObject jsonObject = object.getJSONObject("response");
                TeacherCalendarEventObject calendarEventObject = new TeacherCalendarEventObject(jsonObject.getString("eventmonth"),
                        jsonObject.getString("eventyear"),
                        jsonObject.getString("eventid"),
                        jsonObject.getString("eventtitle"),
                        jsonObject.getString("eventdescription"),
                        jsonObject.getString("eventdate"),
                        jsonObject.getString("weekday"),
                        jsonObject.getString("isactive"),
                        jsonObject.getString("eventday"),
                        jsonObject.getString("image"),
                        jsonObject.getString("eventyearbs"),
                        jsonObject.getString("eventmonthbs"),
                        jsonObject.getString("eventdaybs"));
                // The org id comes from shared preferences, with an empty default, and is stored
                // with the event.
                calendarEventObject.setOrgid(SharedPreferencesHelper.getSharedPreferences(this, SharedValue.TeacherOrgId,""));
                calendarEventObject.setType(jsonObject.getString("type"));
                calendarEventObject.save();

                SnackBar.ViewSuccess(this, findViewById(R.id.addevent_parent), object.getString("message"));
                finish();
            } else {
                // A non-success reply keeps the screen open, shows the server's message and
                // restores isactive as OnError does.
                isactive = getIntent().getStringExtra("isactive");
                SnackBar.View(this, findViewById(R.id.addevent_parent), object.getString("message"));
            }
            pDialog.dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setupSpinner() {
        // The order of these three labels fixes the positions both switches below rely on: 0
        // General, 1 Holiday, 2 School Event.
        spinner_list.clear();
        spinner_list.add("General");
        spinner_list.add("Holiday");
        spinner_list.add("School Event");
        ArrayAdapter<String> types = new ArrayAdapter<String>(getActivityContext(),
                R.layout.custom_spinner_textview,R.id.tv_spinner, this.spinner_list);


        this.type.setAdapter(types);

        this.type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Choosing General or Holiday drops any attached image and hides the upload button.
            // School Event only shows the upload button and leaves any image already in place.
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i) {
                    case 0:
                        event_type = "event";
                        resetImage();
                        return;
                    case 1:
                        event_type = "holiday";
                        resetImage();
                        return;
                    case 2:
                        event_type = "schoolevent";
                        upload_img.setVisibility(View.VISIBLE);
                        return;
                    default:
                        return;
                }
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });


        // Selects the stored type, and the listener then reports it and sets event_type. Only
        // school events with a non-blank image URL load it into img_preview with Glide and show
        // the preview controls.
        switch (e_type) {
            case "event":
                this.type.setSelection(0);
                this.type.setSelected(true);
                break;
            case "holiday":
                this.type.setSelection(1);
                this.type.setSelected(true);
                break;
            case "schoolevent":
                this.type.setSelection(2);
                this.type.setSelected(true);
                if (image != null && !image.trim().equals("")) {
                    Log.d("image_checker", "setupSpinner: " + image);
                    preview.setVisibility(View.VISIBLE);
                    layout_upload.setVisibility(View.VISIBLE);
                    upload_img.setVisibility(View.GONE);
                    Glide.with(getActivityContext()).load(image).into(img_preview);
                }
                break;
        }
    }

    /**
     * Unlike removeImage, this also hides the upload button, because General and Holiday events
     * take no image.
     */
    private void resetImage() {
        body = null;
        selectedImage = null;
        file_status = "y";
        img_preview.setImageResource(0);
        layout_upload.setVisibility(View.GONE);
        img_preview.setVisibility(View.GONE);
        upload_img.setVisibility(View.GONE);
        preview.setVisibility(View.GONE);
    }

    @OnClick(R.id.img_delete)
    public void removeImage(){
        body = null;
        selectedImage = null;
        file_status = "y";
        img_preview.setImageResource(0);
        layout_upload.setVisibility(View.GONE);
        img_preview.setVisibility(View.GONE);
        preview.setVisibility(View.GONE);
        upload_img.setVisibility(View.VISIBLE);
    }

}
