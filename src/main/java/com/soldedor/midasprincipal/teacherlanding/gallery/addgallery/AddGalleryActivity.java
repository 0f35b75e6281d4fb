/*
 * Lets the user pick photos, preview them in a three-column grid, name an album and upload it
 * through AddGalleryPresenter. addNew asks for camera and storage permissions and then opens the
 * photo picker. onActivityResult appends the chosen paths to mitem, which the adapter displays.
 * The post menu action calls uploadImages, which hands the adapter's list, the title and the "id"
 * extra to the presenter. The presenter replies through validationError, OnSuccess (which closes
 * the screen) or OnError (which shows a toast).
 */
package com.soldedor.midasprincipal.teacherlanding.gallery.addgallery;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.master.permissionhelper.PermissionHelper;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.customView.ErrorView;

import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;

import java.util.ArrayList;

import okhttp3.MultipartBody;

public class AddGalleryActivity extends BaseActivity implements AddGallery.View {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Shared with the adapter, so paths appended here show up in the grid after
     * notifyDataSetChanged.
     */
    ArrayList<String> mitem = new ArrayList<>();
    AddGalleryAdapter adapter;

    MultipartBody.Part[] body;

    @BindView(R.id.et_title)
    EditText et_title;

    @BindView(R.id.error_msg)
    ErrorView error_msg;
    AddGalleryPresenter presenter;
    /**
     * Kept in a field because permission results arrive later in onRequestPermissionsResult, which
     * must forward them to the same helper that asked.
     */
    PermissionHelper permissionHelpera;

    @Override
    public int myLayout() {
        return R.layout.activity_add_gallery;
    }

    @Override
    public void activityCreated() {
        pageTitle("Add Photo", null, true);
        presenter = new AddGalleryPresenter(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The adapter reports when its list becomes empty or non-empty. The error view then shows
        // "Please add images" or is hidden.
        adapter = new AddGalleryAdapter(mitem, new OnEmpty() {
            @Override
            public void listEmpty() {
                error_msg.setVisibility(View.VISIBLE);
                error_msg.setError("Please add images");
            }

            @Override
            public void notEmpty() {
                error_msg.setVisibility(View.GONE);
            }
        });
        recyclerView.setAdapter(adapter);


        // When a "title" extra is present, the name field is filled with it and locked, so the
        // user cannot change the name sent with the upload.
        if (getIntent().getStringExtra("title") != null) {
            et_title.setText(getIntent().getStringExtra("title"));
            et_title.setEnabled(false);
            et_title.setFocusable(false);
            et_title.setClickable(false);
        }
    }





    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper is null until addNew first runs, so an earlier result goes only to super.
        if (permissionHelpera != null) {
            permissionHelpera.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @OnClick(R.id.addnew)
    public void addNew() {

        // Each click builds a new helper with request code 100, replacing the one that
        // onRequestPermissionsResult forwards to.
        permissionHelpera = new PermissionHelper(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        permissionHelpera.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                // The picker starts with nothing selected and allows five photos per pick. Because
                // results are appended, two picks of five leave ten paths in mitem.
                FilePickerBuilder.getInstance().setMaxCount(5)
                        .setSelectedFiles(new ArrayList<String>())
                        .setActivityTheme(R.style.PickerAppTheme)
                        .enableCameraSupport(false).pickPhoto(getActivityContext());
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only accepted results from the photo picker are handled; cancelled picks and other
        // request codes are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == FilePickerConst.REQUEST_CODE_PHOTO) {
            if (resultCode == RESULT_OK && resultCode == RESULT_OK && data != null) {
                try {
                    // If the extra is missing, addAll(null) throws a NullPointerException, which
                    // the catch turns into a toast.
                    mitem.addAll(data.getStringArrayListExtra(FilePickerConst.KEY_SELECTED_PHOTOS));
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    Toast.makeText(getActivityContext(), "Could not load image", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.savbemenu, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any item other than the post action closes the screen.
        switch (item.getItemId()) {
            case R.id.action_post:
                uploadImages();
                break;
            case R.id.home:
                finish();
                break;
            default:
                finish();
        }

        return true;
    }


    private void uploadImages() {

        // Clears a previous error first; validationError sets it again if the title is still
        // rejected.
        et_title.setError(null);

        // The images come from the adapter's getModifyList rather than from mitem. The album id is
        // the "id" extra, which is null when the intent has none.
        presenter.uploadImages(AddGalleryActivity.this, adapter.getModifyList(),
                et_title.getText().toString(), getIntent().getStringExtra("id"));

    }

    @Override
    public void validationError(String error) {
        et_title.setError(error);

    }

    @Override
    public void OnSuccess(String success) {
        finish();
    }

    @Override
    public void OnError(String error) {
        Toast.makeText(getActivityContext(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }
}
