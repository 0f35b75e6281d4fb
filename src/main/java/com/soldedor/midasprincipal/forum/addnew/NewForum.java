/*
 * Base screen for posting a forum question with text, one photo or both; subclasses supply the
 * menu, title, creation id and similar flag. activityCreated shows the poster's name, school,
 * grade and picture from preferences, using the child's values when the user is a parent. A photo
 * arrives from the camera or the file picker through onActivityResult, which sets isfile,
 * selectedFilePath and filePath; deleteImage clears these and sets imagedeleted. postData sends a
 * multipart request with ids stored in preferences. If the server reports no similar questions,
 * the created ForumObject goes back to the caller. Otherwise SimilarQuestionActivity opens, and
 * its result is passed back the same way.
 */
package com.soldedor.midasprincipal.forum.addnew;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonObject;
import com.master.permissionhelper.PermissionHelper;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.forum.ForumObject;
import com.soldedor.midasprincipal.forum.similarques.SimilarQuestionActivity;
import com.soldedor.midasprincipal.util.L;
import com.soldedor.midasprincipal.util.NetworkChecker;
import com.soldedor.midasprincipal.util.OptionDialog;
import com.soldedor.midasprincipal.util.Retrofit.ResponseArray;
import com.soldedor.midasprincipal.util.ReturnActivity;
import com.soldedor.midasprincipal.util.Titles;
import com.soldedor.midasprincipal.util.TrackEvent;
import com.soldedor.midasprincipal.util.TypefaceHelper;
import com.soldedor.midasprincipal.util.customView.OnDialogSelect;
import com.soldedor.midasprincipal.util.customView.SwipDialog;
import com.soldedor.midasprincipal.util.retrofitv1.OnRes;
import com.soldedor.midasprincipal.util.retrofitv1.ResponseClass;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public abstract class NewForum extends BaseActivity {

    /**
     * Shown while the request runs; both the success and error callbacks dismiss it.
     */
    ProgressDialog pDialog;

    /**
     * The launching intent itself, reused as the result, so the caller gets its own extras back
     * plus "position" and "forumobj".
     */
    Intent returnIntent;
    @BindView(R.id.photo_icon)
    ImageView photo_icon;
    @BindView(R.id.cam_icon)
    ImageView cam_icon;


    @BindView(R.id.post_text)
    EditText post_text;


    @BindView(R.id.mname)
    TextView mname;
    @BindView(R.id.msubname)
    TextView msubname;
    @BindView(R.id.mclass)
    TextView mclass;
    @BindView(R.id.mimage)
    ImageView mimage;

    @BindView(R.id.post_image)
    SimpleDraweeView post_image;

    @BindView(R.id.del_image)
    ImageView del_image;


    /**
     * File URI of the new photo; postData reads its path only when isfile is true.
     */
    private Uri filePath;
    /**
     * True only after a camera or picker photo was resolved; it decides whether a "file" part is
     * attached.
     */
    Boolean isfile = false;
    /**
     * Set by subclasses when an existing image is shown; lets a post with empty text and no new
     * photo pass the emptiness check.
     */
    Boolean isfileedit = false;

    String share = "ALL";
    /**
     * A single space means no new photo; it is handed to the similar-question screen.
     */
    String selectedFilePath = " ";

    /**
     * Sent to the server as delimage "Y" when true and "N" otherwise; picking a new photo sets it
     * back to false.
     */
    Boolean imagedeleted = false;
    /**
     * URL of the image already on the question, sent as the second addQuestion argument.
     */
    String imageurl = " ";

    @Override
    public int myLayout() {
        return R.layout.activity_ask_forum;
    }

    @Override
    public void activityCreated() {

        // The dialog is built before settitle so it exists for any later postData.
        pDialog = new ProgressDialog(this);
        settitle();
        post_text.setHint(Titles.getPostQuestionHere(this));
        returnIntent = getIntent();
        mname.setTypeface(TypefaceHelper.getRegular(getActivityContext()));
        msubname.setTypeface(TypefaceHelper.getRegular(getActivityContext()));
        mclass.setTypeface(TypefaceHelper.getRegular(getActivityContext()));
        post_text.setTypeface(TypefaceHelper.getRegular(getActivityContext()));
        // Parents post on behalf of a child, so the header shows the child's profile instead of
        // the user's own.
        if (getisPref("isparent")) {
            mname.setText(getPref("childname"));
            msubname.setText(getPref("childorg"));
            // A blank grade hides the line rather than showing a bare "Grade: ".
            if (getPref("childclassname").trim().isEmpty()) {
                mclass.setVisibility(View.GONE);
            } else {
                mclass.setText("Grade: " + getPref("childclassname"));
            }
            Glide.with(this)
                    .load(getPref("childimage"))
                    .apply(RequestOptions.centerCropTransform().placeholder(R.drawable.userp))
                    .into(mimage);
        } else {
            mname.setText(getPref("fullName"));
            msubname.setText(getPref("orgName"));
            if (getPref("className").trim().isEmpty()) {
                mclass.setVisibility(View.GONE);
            } else {
                mclass.setText("Grade: " + getPref("className"));
            }
            Glide.with(this)
                    .load(getPref("userImage"))
                    .apply(RequestOptions.centerCropTransform().placeholder(R.drawable.userp))
                    .into(mimage);
        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(getmenu(), menu);
        return true;
    }

    public abstract int getmenu();

    public abstract void settitle();

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only action_post posts; home and every other item close the screen.
        int id = item.getItemId();
        switch (id) {
            case R.id.action_post:
                // The title always names the child, but as() shows it only to parents; other users
                // post at once.
                as("Post question as " + getPref("childname") + ".");
                break;
            case R.id.home:
                finish();
                break;
            default:
                finish();
        }

        return true;
    }

    /**
     * Parents confirm through a one-button dialog whose button posts and then dismisses it.
     */
    private void as(String title) {
        if (getisPref("isparent")) {
            OptionDialog d = new OptionDialog();
            d.Start(getActivityContext());
            d.setTitle(title);
            d.hideparent();
            d.setChild("Ok");
            d.show();
            d.button_child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    postData();
                    d.dismiss();
                }
            });
        } else {
            postData();
        }
    }

    @Override
    public Activity getActivityContext() {
        return NewForum.this;
    }

    @Override
    public void endActivity() {
        finish();
    }

    /**
     * Request codes handled in onActivityResult are 1 for the camera, 11 for the similar-question
     * screen and FilePickerConst.REQUEST_CODE_PHOTO for the file picker.
     */
    final static private int CAMERA_REQUEST = 1;

    /**
     * One helper per button, kept in fields so permission results can be forwarded to the helper
     * that asked.
     */
    PermissionHelper permissionHelper;

    PermissionHelper permissionHelpera;

    /**
     * Both helpers use request code 100, so each one that exists receives every result.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionHelper != null)
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionHelpera != null)
            permissionHelpera.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Static, so the value is shared by all instances; the camera writes the photo to this URI and
     * onActivityResult reads it back.
     */
    static Uri mCapturedImageURI;

    @OnClick(R.id.cam_icon)
    public void TakePhoto() {
        permissionHelper = new PermissionHelper(this, new String[]{
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, 100);
        permissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                // Inserting an empty MediaStore row titled temp.jpg gives a content URI. The
                // camera app is told to write into that URI through EXTRA_OUTPUT.
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.TITLE, "temp.jpg");
                mCapturedImageURI = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                L.d("camera-->" + mCapturedImageURI);
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCapturedImageURI);
                takePictureIntent.putExtra("outputX", 500);
                takePictureIntent.putExtra("outputY", 500);
                takePictureIntent.putExtra("aspectX", 1);
                takePictureIntent.putExtra("aspectY", 1);
                takePictureIntent.putExtra("scale", false);
                startActivityForResult(takePictureIntent, CAMERA_REQUEST);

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
     * Asks for the same permissions as the camera button before opening the photo picker.
     */
    @OnClick(R.id.photo_icon)
    public void addphoto() {
        permissionHelpera = new PermissionHelper(this, new String[]{
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, 100);
        permissionHelpera.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                // Allows one photo, starts with nothing selected and turns off the picker's own
                // camera. The result comes back under FilePickerConst.REQUEST_CODE_PHOTO.
                FilePickerBuilder.getInstance()
                        .setMaxCount(1)
                        .setSelectedFiles(new ArrayList<String>())
                        .setActivityTheme(R.style.PickerAppTheme)
                        .enableCameraSupport(false)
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

    /**
     * The next post sends delimage "Y" and no file part; the preview and delete button are
     * cleared.
     */
    @OnClick(R.id.del_image)
    public void deleteImage() {
        post_image.setImageDrawable(null);
        del_image.setVisibility(View.GONE);
        imagedeleted = true;
        isfile = false;
        selectedFilePath = " ";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed result is ignored for every request code, so the previous photo
        // state stays.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CAMERA_REQUEST:

                    if (resultCode == RESULT_OK) {
                        try {
                            // The camera result carries no path. The content URI saved before
                            // launch is turned into a file path, and any exception from that
                            // lookup shows the toast.
                            del_image.setVisibility(View.VISIBLE);
                            imagedeleted = false;
                            L.d("camera -->");

                            L.d("camera -->" + mCapturedImageURI);
                            L.d("camera -->" + getRealPathFromURI(mCapturedImageURI).toString());
                            File mphoto = new File(getRealPathFromURI(mCapturedImageURI));
                            L.d("camera -->" + mphoto.toString());
                            if (mphoto.toString() != null && !mphoto.toString().equals("")) {
                                isfile = true;
                                selectedFilePath = mphoto.toString();
                                // Parsing a plain path keeps it intact: parsing /sdcard/a.jpg
                                // gives a URI whose getPath() is /sdcard/a.jpg, which postData
                                // reads.
                                filePath = Uri.parse(mphoto.toString());
                                post_image.setImageURI(Uri.fromFile(new File(mphoto.toString())));
                            } else {
                                Toast.makeText(getActivityContext(), "Cannot upload file to server", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception ex) {
                            Toast.makeText(getActivityContext(), "Cannot upload file to server", Toast.LENGTH_SHORT).show();
                        }
                    }


                    break;
                // The similar-question screen's extras are copied into returnIntent.
                case 11:
                    // returned from the similar question screen; pass its result back
                    Bundle b = data.getExtras();
                    b.putParcelable("forumobj", b.getParcelable("forumobj"));
                    returnIntent.putExtras(b);
                    // Closes this screen with the similar screen's extras merged into the caller's
                    // launch intent.
                    setResult(RESULT_OK, returnIntent);
                    getActivityContext().finish();
                    break;
                case FilePickerConst.REQUEST_CODE_PHOTO:
                    // photo chosen in the file picker
                    if (requestCode == FilePickerConst.REQUEST_CODE_PHOTO && resultCode == RESULT_OK) {
                        if (resultCode == RESULT_OK) {
                            if (data != null) {
                                isfile = true;
                                del_image.setVisibility(View.VISIBLE);
                                imagedeleted = false;
                                L.d("onActivityResult: " + data);
                                L.d("onActivityResult: " + data.getStringExtra("SELECTED_PHOTOS"));
                                L.d("onActivityResult: " + data.getStringArrayListExtra("SELECTED_PHOTOS"));

                                // The picker allows one photo, so the first entry of
                                // SELECTED_PHOTOS is the chosen one.
                                selectedFilePath = data.getStringArrayListExtra("SELECTED_PHOTOS").get(0);
                                if (selectedFilePath != null && !selectedFilePath.equals("")) {
                                    // A file URI here also lets postData recover the path with
                                    // getPath().
                                    filePath = Uri.fromFile(new File(selectedFilePath));
                                    post_image.setImageURI(Uri.fromFile(new File(selectedFilePath)));
                                } else {
                                    Toast.makeText(getActivityContext(), "Cannot upload file to server", Toast.LENGTH_SHORT).show();
                                }

                            }
                        }
                    }
                    break;
                default:
                    break;

            }
        }
    }

    /**
     * Compresses the bitmap to JPEG at quality 100 into a byte buffer. It then inserts the bitmap
     * into MediaStore with the title "Title" and returns the URI parsed from the string
     * insertImage gives back.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Looks up the DATA column of the URI's first row, which holds the file path; the cursor is
     * closed in finally even when reading throws.
     */
    public String getRealPathFromURI(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        try {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            return cursor.getString(idx);
        } finally {
            cursor.close();
        }
    }

    Call<ResponseArray<ForumObject>> call;

    /**
     * Requires a new photo, some text or a kept image; for example, empty text with no photo on
     * the new-question screen only shows "Empty Post".
     */
    public void postData() {
        if (isfile || post_text.getText().length() > 0 || isfileedit) {
            if (NetworkChecker.isAvailable(getActivityContext())) {

                pDialog.setMessage("Loading ...");
                // The dialog cannot be dismissed by the user, so nothing else can be done until
                // the request answers.
                pDialog.setCancelable(false);
                pDialog.setCanceledOnTouchOutside(false);
                pDialog.show();
                MultipartBody.Part body = null;
                // The photo goes as a part named "file". If building it throws, body stays null
                // and the question is sent without the file.
                if (isfile) {
                    try {
                        File file = new File(filePath.getPath());
                        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                    } catch (Exception ex) {

                    }
                }

                String delimage = "N";
                if (imagedeleted) {
                    delimage = "Y";
                } else {
                    delimage = "N";
                }

                // Argument order matters to the service. Section, chapter, subject and class ids
                // come from preferences saved by earlier screens, and the text comes from
                // post_text.
                new SetRequest().get(getActivityContext())
                        .set(AppController.getService1(getActivityContext())
                                .addQuestion(
                                        getsimilar(),
                                        imageurl,
                                        getPref("temsectionid"),
                                        getPref("tempChapter"),
                                        getPref("tempSubject"),
                                        getPref("schoolclassid"),
                                        getPref("tempclassId"),
                                        delimage,
                                        getCreationId(),
                                        "image",
                                        getText(post_text),
                                        body
                                ))
                        .start(new OnRes() {
                            @Override
                            public void OnSuccess(JsonObject object) {
                                if (getActivityContext() != null) {
                                    pDialog.dismiss();

                                    ResponseClass.ForumObjectResponse m = AppController.get(getActivityContext()).getGson().fromJson(object, ResponseClass.ForumObjectResponse.class);
                                    // A case-insensitive "false" in sqisavailable means the
                                    // question was posted; any other value means similar questions
                                    // came back.
                                    if (m.getSqisavailable().toLowerCase().equals("false")) {
                                        Toast.makeText(getActivityContext(), "Question Posted Succesfully.", Toast.LENGTH_SHORT).show();
                                        // The caller's list position is echoed back, defaulting to
                                        // 0 when it was not given.
                                        returnIntent.putExtra("position", getIntent().getIntExtra("position", 0));
                                        // Non-paid users get purchaseNotice, a hook that does
                                        // nothing here.
                                        if (!getisPref("isPaidUser")) {
                                            purchaseNotice();
                                        }
                                        Bundle b = new Bundle();
                                        // The first element of the response list is the created
                                        // question returned to the caller.
                                        b.putParcelable("forumobj", m.getResponse().get(0));
                                        returnIntent.putExtras(b);
                                        setResult(RESULT_OK, returnIntent);
                                        finish();
                                    } else {
                                        // The whole response is sent to the similar screen as
                                        // JSON, along with the text and photo state so it can post
                                        // again. isfileedit and imagedeleted are always sent as
                                        // false there.
                                        String m1 = AppController.get(getActivityContext()).getGson().toJson(m);
                                        Intent i = new Intent(getActivityContext(), SimilarQuestionActivity.class);
                                        i.putExtra("selectedFilePath", selectedFilePath);
                                        i.putExtra("msg", getText(post_text));
                                        i.putExtra("resp", m1);
                                        i.putExtra("isfile", isfile);
                                        i.putExtra("isfileedit", false);
                                        i.putExtra("qid", getCreationId());
                                        i.putExtra("imagedeleted", false);
                                        // imageurl and filepath are sent only when a new photo was
                                        // picked; otherwise each is a single space.
                                        i.putExtra("imageurl", !isfile ? " " : imageurl);
                                        i.putExtra("filepath", isfile ? filePath.getPath() : " ");
                                        // Request code 11 matches the case in onActivityResult
                                        // that passes the result on.
                                        startActivityForResult(i,
                                                11);
                                    }
                                }
                            }

                            @Override
                            public void OnError(String message, String type, int statusCode, JsonObject errorObject) {

                                if (getActivityContext() != null) {

                                    // Only a 200 status with errorcode "1" opens the purchase
                                    // dialog. Accepting it logs an "expire" event and opens the
                                    // activity class from ReturnActivity.getC().
                                    if (statusCode == 200) {
                                        if (errorObject.get("errorcode").getAsString().equals("1")) {
                                            new SwipDialog(getActivityContext(), errorObject.get("message").getAsString(), new OnDialogSelect() {
                                                @Override
                                                public void onSuccess() {
                                                    TrackEvent.Tracker(getActivityContext(), "expire", "addquestion");
                                                    Intent k = new Intent();
                                                    k.setClass(getActivityContext(), ReturnActivity.getC());
                                                    getActivityContext().startActivity(k);
                                                }

                                                @Override
                                                public void onCancel() {

                                                }
                                            }).setyes("PURCHASE NOW").setno("Cancel").show();
                                        }

                                    }
                                    // The progress dialog is dismissed for every error, whether or
                                    // not the purchase dialog appears.
                                    pDialog.dismiss();

                                }

                            }
                        });

            } else {
                Toast.makeText(this, getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
            }


        } else {
            Toast.makeText(getActivityContext(), "Empty Post", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Sent as the creation id in addQuestion; the edit screen returns its intent's "id" extra.
     */
    public abstract String getCreationId();

    /**
     * First value sent to addQuestion; the default is "false".
     */
    public String getsimilar() {
        return "false";
    }

    /**
     * Called after a successful post for users without isPaidUser; empty here so subclasses can
     * add a notice.
     */
    public void purchaseNotice(){

    }


}
