/*
 * Editor screen for a creation, finished by subclasses. Fields hold the draft between taps:
 * setStory fills story from the category sheet, onActivityResult fills share from the audience
 * screen and selectedFilePath from the photo picker, and deleteImage undoes a picked or existing
 * image. postData checks the draft, sends it as a multipart request, stores the returned creation
 * and ends the screen with a result for the caller. activityCreated has to run before any save,
 * because it creates pDialog and captures returnIntent.
 */
package com.soldedor.midasprincipal.creation.addnew;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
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
import com.cocosw.bottomsheet.BottomSheet;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonObject;
import com.master.permissionhelper.PermissionHelper;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.creation.sharewith.SharewithActivity;
import com.soldedor.midasprincipal.sugarrecord.FeedObject;
import com.soldedor.midasprincipal.util.NetworkChecker;
import com.soldedor.midasprincipal.util.Retrofit.ResponseObject;
import com.soldedor.midasprincipal.util.TypefaceHelper;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import droidninja.filepicker.FilePickerBuilder;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Shared screen for writing and saving a creation (same design as forum.addnew.NewForum).
 * Subclasses supply the menu, the title and field setup, and the creation id (" " for a new one).
 */
public abstract class NewCreationCommon extends BaseActivity {

    /**
     * Request code for the audience screen; onActivityResult reads the share extra back under this
     * code.
     */
    final static private int SHARE_REQUEST = 3;
    /**
     * onActivityResult treats a result carrying this code as the photo picker's selection and
     * reads it from SELECTED_PHOTOS.
     */
    final static private int PICK_REQUEST = 233;

    ProgressDialog pDialog;
    Intent returnIntent;

    @BindView(R.id.post_text)
    EditText post_text;
    @BindView(R.id.post_image)
    SimpleDraweeView post_image;
    @BindView(R.id.del_image)
    ImageView del_image;
    @BindView(R.id.photo_icon)
    ImageView photo_icon;
    @BindView(R.id.viewuser)
    TextView viewuser;
    @BindView(R.id.category)
    TextView category;
    @BindView(R.id.mname)
    TextView mname;
    @BindView(R.id.mimage)
    ImageView mimage;

    /**
     * isfile: a newly picked image waits to be uploaded. isfileedit: the edited creation already
     * has an image, which alone is enough to save.
     */
    Boolean isfile = false;
    Boolean isfileedit = false;
    /**
     * Sent as Y when set, asking the save to drop the creation's image; picking a new photo resets
     * it to false.
     */
    Boolean imagedeleted = false;
    /**
     * Passed to postCreation as it stands; nothing in this class changes it from the single space.
     */
    String imageurl = " ";
    /**
     * A single space, not an empty string, marks that no file is picked; postData reads it only
     * when isfile is set.
     */
    String selectedFilePath = " ";
    /**
     * Audience (ALL, MYSCHOOL, MYCLASS, ONLYME) and category (DRAWING, POEM, ...; " " = not chosen).
     */
    String share = "ALL";
    String story = " ";

    PermissionHelper permissionHelper;

    @Override
    public int myLayout() {
        return R.layout.activity_new_creation;
    }

    @Override
    public void activityCreated() {
        pDialog = new ProgressDialog(this);
        settitle();
        returnIntent = getIntent();
        post_text.setTypeface(TypefaceHelper.getRegular(getActivityContext()));
        // A parent posts for a child, so the header shows the child's stored name and picture;
        // anyone else sees their own.
        if (getisPref("isparent")) {
            mname.setText(getPref("childname"));
            // Glide shows the userp placeholder while the image loads.
            Glide.with(this).load(getPref("childimage"))
                    .apply(RequestOptions.centerCropTransform().placeholder(R.drawable.userp)).into(mimage);
        } else {
            mname.setText(getPref("fullName"));
            Glide.with(this).load(getPref("userImage"))
                    .apply(RequestOptions.centerCropTransform().placeholder(R.drawable.userp)).into(mimage);
        }
    }

    public abstract int getmenu();

    public abstract void settitle();

    public abstract String getCreationId();

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Each subclass picks the menu, so its save item must use the id action_post for
        // onOptionsItemSelected to save.
        getMenuInflater().inflate(getmenu(), menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_post) {
            postData();
        } else {
            // Any other item closes the editor without saving and without setting a result.
            finish();
        }
        return true;
    }

    /**
     * Shows the chosen category on the category button; " " leaves it unchosen.
     */
    public void setStory(String type) {
        story = type;
        // Example: setStory("BOOK") shows Book review; setStory(" ") or any unknown value shows
        // Select category, while story still keeps that value.
        switch (type) {
            case "DRAWING":
                category.setText("Drawing");
                break;
            case "POEM":
                category.setText("Poem");
                break;
            case "STORY":
                category.setText("Story");
                break;
            case "BOOK":
                category.setText("Book review");
                break;
            case "PLACE":
                category.setText("Place review");
                break;
            case "MOVIE":
                category.setText("Movie review");
                break;
            case "ESSAY":
                category.setText("Essay");
                break;
            default:
                category.setText("Select category");
        }
    }

    @OnClick(R.id.category)
    public void selectCategory() {
        new BottomSheet.Builder(this).title("Category").sheet(R.menu.creationcat).listener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is compared with the menu item ids of creationcat; a tap that matches none
                // of them leaves story unchanged.
                switch (which) {
                    case R.id.drawing:
                        setStory("DRAWING");
                        break;
                    case R.id.poem:
                        setStory("POEM");
                        break;
                    case R.id.story:
                        setStory("STORY");
                        break;
                    case R.id.breview:
                        setStory("BOOK");
                        break;
                    case R.id.preview:
                        setStory("PLACE");
                        break;
                    case R.id.mreview:
                        setStory("MOVIE");
                        break;
                    case R.id.essays:
                        setStory("ESSAY");
                        break;
                }
            }
        }).show();
    }

    @OnClick(R.id.viewuser)
    public void shareWith() {
        Intent i = new Intent(getActivityContext(), SharewithActivity.class);
        // A blank share, such as a single space, is sent as ALL, so the audience screen starts
        // with a known choice.
        i.putExtra("share", share.trim().isEmpty() ? "ALL" : share);
        startActivityForResult(i, SHARE_REQUEST);
    }

    @OnClick(R.id.photo_icon)
    public void addphoto() {
        // A new helper is made on each tap, and the picker opens only from its granted callback;
        // each kind of denial only shows a toast.
        permissionHelper = new PermissionHelper(this, new String[]{
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, 100);
        permissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                // One photo at most, taken from storage with no camera option, and no earlier
                // selection is marked in the picker.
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

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper exists only after the photo icon was tapped; forwarding the grant result is
        // what lets its callbacks run.
        if (permissionHelper != null)
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @OnClick(R.id.del_image)
    public void deleteImage() {
        post_image.setImageDrawable(null);
        del_image.setVisibility(View.GONE);
        // Marks that an existing image should be removed on save, and clears both image flags, so
        // a post with no text is now rejected as empty.
        imagedeleted = true;
        isfile = false;
        isfileedit = false;
        selectedFilePath = " ";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen or missing data leaves the audience and the photo as they were.
        if (resultCode != RESULT_OK || data == null) return;
        if (requestCode == SHARE_REQUEST) {
            share = data.getStringExtra("share");
            // ALL and any unlisted value show All on the label, while share keeps the returned
            // value.
            switch (share) {
                case "ONLYME":
                    viewuser.setText("Only Me");
                    break;
                case "MYCLASS":
                    viewuser.setText("My Class");
                    break;
                case "MYSCHOOL":
                    viewuser.setText("My School");
                    break;
                default:
                    viewuser.setText("All");
            }
        } else if (requestCode == PICK_REQUEST) {
            ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            // The first path must be present and non-empty; otherwise nothing changes and a toast
            // is shown.
            if (photos != null && !photos.isEmpty() && photos.get(0) != null && !photos.get(0).isEmpty()) {
                selectedFilePath = photos.get(0);
                isfile = true;
                // A newly picked photo cancels an earlier delete, so the save sends N for image
                // deletion.
                imagedeleted = false;
                del_image.setVisibility(View.VISIBLE);
                post_image.setImageURI(Uri.fromFile(new File(selectedFilePath)));
            } else {
                Toast.makeText(getActivityContext(), "Cannot upload file to server", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Saves through saveCreation. A creation needs a category and some text or an image. The saved
     * creation is kept locally (the feed reloads an edited row from there) and goes back to the
     * caller as "updateid" with the caller's "position".
     */
    public void postData() {
        // Checks run in this order: category, then content, then connection. Each failure shows a
        // toast and sends nothing.
        if (story.trim().isEmpty()) {
            Toast.makeText(getActivityContext(), "Please select a category", Toast.LENGTH_SHORT).show();
            return;
        }
        // Example: category POEM, no picked or existing image and text of only spaces; the trimmed
        // length is 0, so Empty Post is shown.
        if (!(isfile || post_text.getText().toString().trim().length() > 0 || isfileedit)) {
            Toast.makeText(getActivityContext(), "Empty Post", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!NetworkChecker.isAvailable(getActivityContext())) {
            Toast.makeText(this, getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
            return;
        }
        MultipartBody.Part body = null;
        // The file goes into a part named file only for a newly picked image; otherwise body stays
        // null.
        if (isfile) {
            File file = new File(selectedFilePath);
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        }
        // An edit that keeps its existing image is still sent as image, as is a new pick; only
        // posts without an image are sent as text.
        String mediatype = (isfile || isfileedit) ? "image" : "text";
        String creationid = getCreationId();
        pDialog.setMessage("Loading ...");
        // Not cancellable, so the editor cannot be used again while the save is in flight.
        pDialog.setCancelable(false);
        pDialog.show();
        new SetRequest().get(getActivityContext())
                .set(AppController.getService1(getActivityContext()).postCreation(
                        story, imageurl, imagedeleted ? "Y" : "N", creationid, mediatype,
                        getText(post_text), share, body))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject object) {
                        if (getActivityContext() == null) return;
                        pDialog.dismiss();
                        SavedResponse saved = AppController.get(getActivityContext()).getGson().fromJson(object, SavedResponse.class);
                        FeedObject feed = saved.getResponse();
                        // Stored locally before finishing, so the caller can read the saved
                        // creation by the returned id.
                        feed.save();
                        Toast.makeText(getActivityContext(), saved.getMessage(), Toast.LENGTH_SHORT).show();
                        // returnIntent is the launching intent, so its own extras go back too;
                        // position is copied as given, or as 0 when it was absent.
                        returnIntent.putExtra("position", getIntent().getIntExtra("position", 0));
                        returnIntent.putExtra("updateid", feed.getMycreationsid());
                        setResult(RESULT_OK, returnIntent);
                        finish();
                    }

                    @Override
                    public void OnError(String message, String type, int code) {
                        // On error the dialog closes and the editor stays open with the draft
                        // intact for another try.
                        if (getActivityContext() == null) return;
                        pDialog.dismiss();
                        Toast.makeText(getActivityContext(), message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Gson type for the save reply; its response is the saved FeedObject and its message is shown
     * as a toast.
     */
    public class SavedResponse extends ResponseObject<FeedObject> {
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public void endActivity() {
        // Only finishes, with no result set.
        finish();
    }
}
