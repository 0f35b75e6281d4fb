/*
 * Screen for writing a note and attaching one file at a time. Each of the three buttons first
 * requests runtime permissions through a fresh PermissionHelper, then opens the file picker in
 * document or photo mode, or the camera. onActivityResult tells the three sources apart by request
 * code, records the chosen path, and appends a display name to fileList before refreshing the
 * RecyclerView adapter. State shared across these steps is the latest permissionHelper, which
 * receives forwarded permission results, and mCapturedImageURI, which carries the camera target
 * from take_photo to the result and survives recreation through the saved state.
 */
package com.soldedor.midasprincipal.teacherlanding.tlanding;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.master.permissionhelper.PermissionHelper;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.Checker;

import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddNotesActivity extends BaseActivity {
    EditText notes;
    ImageView upload_file;
    ImageView upload_img;
    ImageView take_photo;
    /**
     * Holds the path of the last picked photo or document; each picker result overwrites it.
     */
    String selectedFilePath = "";
    /**
     * Uri parsed from the last photo path, from either the picker or the camera; document results
     * leave it unchanged.
     */
    private Uri filePath;
    RecyclerView listView;
    Button add_note;

    /**
     * MediaStore row created in take_photo for the camera to write into, and resolved to a file
     * path when request code 600 returns.
     */
    Uri mCapturedImageURI;
    FileListAdapter mAdapter;
    /**
     * Names of attached files, one per successful result; each append is followed by
     * notifyDataSetChanged on mAdapter.
     */
    List<String> fileList = new ArrayList<>();

    /**
     * Only the most recent helper is kept, and onRequestPermissionsResult forwards results to it
     * alone.
     */
    PermissionHelper permissionHelper;

    @Override
    public int myLayout() {
        return R.layout.activity_add_notes;
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public void activityCreated() {
        pageTitle("Add Note", null, true);

        // listView must already be bound at this point, otherwise this line throws.
        listView.setLayoutManager(new LinearLayoutManager(getActivityContext()));

        mAdapter = new FileListAdapter(fileList, getActivityContext());
        listView.setAdapter(mAdapter);

    }

    /**
     * Asks for storage permission, then opens the picker for a single document. The result returns
     * as FilePickerConst.REQUEST_CODE_DOC. permissionHelper is replaced on every click, so only the
     * latest request gets its result.
     */
    public void upload_file() {

        permissionHelper = new PermissionHelper(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        permissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                // With a max count of 1 and an empty preselection, the returned list holds a
                // single path, which onActivityResult reads at index 0.
                FilePickerBuilder.getInstance().setMaxCount(1)
                        .setSelectedFiles(new ArrayList<>())
                        .setActivityTheme(R.style.PickerAppTheme)
                        .pickFile(getActivityContext());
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
     * Same flow as upload_file, in photo mode. The result returns as
     * FilePickerConst.REQUEST_CODE_PHOTO.
     */
    public void upload_img() {
        permissionHelper = new PermissionHelper(this,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        permissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                FilePickerBuilder.getInstance().setMaxCount(1)
                        .setSelectedFiles(new ArrayList<>())
                        .setActivityTheme(R.style.PickerAppTheme)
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
     * Asks for camera and storage permissions, creates an empty MediaStore image row, and starts
     * the camera with that row as its output, under request code 600.
     */
    public void take_photo() {
        permissionHelper = new PermissionHelper(this,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        permissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.TITLE, "temp.jpg");
                // insert returns the content Uri of the new row, and the camera is told to save
                // its picture there. It is kept in the field because the result arrives later, in
                // a separate callback.
                mCapturedImageURI = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mCapturedImageURI);

                // These extras are passed to the camera as they are; nothing in the result
                // handling reads them back.
                intent.putExtra("outputX", 500);
                intent.putExtra("outputY", 500);
                intent.putExtra("aspectX", 1);
                intent.putExtra("aspectY", 1);
                intent.putExtra("scale", false);

                startActivityForResult(intent, 600);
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

    // The camera's target Uri must outlive a recreation of this screen while the camera is open.
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("captured_image_uri", mCapturedImageURI);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Puts back the Uri saved above, so case 600 can still find the camera's output after the
        // activity was recreated.
        mCapturedImageURI = savedInstanceState.getParcelable("captured_image_uri");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK, such as a cancelled picker or camera, are dropped and
        // nothing is added to the list.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                // photo picked with the file picker
                case FilePickerConst.REQUEST_CODE_PHOTO:

                    try {
                        // A null data or an empty list throws here, and the catch below turns it
                        // into the same toast as an empty path.
                        ArrayList<String> imagePaths = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        selectedFilePath = imagePaths.get(0);//returns selected paths
                        if (selectedFilePath != null && !selectedFilePath.equals("")) {
                            filePath = Uri.parse(selectedFilePath);
                            fileList.add(Checker.saugatNameFinder(selectedFilePath));
                            mAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(getActivityContext(), "Cannot upload file to server",
                                    Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {

                        Toast.makeText(getActivityContext(), "Cannot upload file to server",
                                Toast.LENGTH_SHORT).show();

                    }

                    break;

                // document picked with the file picker
                case FilePickerConst.REQUEST_CODE_DOC:

                    // Here a null data is checked explicitly. Exceptions from reading the list are
                    // only printed, and the empty-path toast is then decided from
                    // selectedFilePath.
                    if (data != null) {
                        try {
                            ArrayList<String> docPaths = data.getStringArrayListExtra("SELECTED_DOCS");
                            selectedFilePath = docPaths.get(0);//returns selected paths
                            fileList.add(Checker.saugatNameFinder(selectedFilePath));
                            mAdapter.notifyDataSetChanged();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (selectedFilePath == null || selectedFilePath.equals("")) {
                            Toast.makeText(getActivityContext(), "Cannot upload file to server",
                                    Toast.LENGTH_SHORT).show();
                        }

                    }
                    break;

                // photo taken with the camera
                case 600:
                    try {

                        // Resolves the MediaStore row to a filesystem path. Any exception from
                        // that lookup, including a null Uri, ends in the toast in the catch.
                        File mFile = new File(getRealPathFromURI(mCapturedImageURI));

                        if (mFile.toString() != null && !mFile.toString().equals("")) {
                            filePath = Uri.parse(mFile.toString());
                            // Only the file name is listed, while filePath keeps the full path.
                            fileList.add(mFile.getName());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(getActivityContext(), "Cannot upload file to server",
                                    Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        Toast.makeText(getActivityContext(), "Cannot upload file to server", Toast.LENGTH_SHORT).show();
                    }

                    break;
            }

        }

    }

    /**
     * Queries the content provider for the DATA column of the row behind uri and returns the value
     * from the first row. managedQuery ties the cursor to this activity's lifecycle. column_index
     * comes from getColumnIndexOrThrow, which throws if the provider lacks the column.
     */
    public String getRealPathFromURI(Uri uri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(uri, proj, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // permissionHelper is null until one of the three buttons has been pressed, so results
        // that arrive before that are not forwarded.
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
