/*
 * Requests storage write permission with request code 100. Only the granted callback does any
 * work: it writes the record into the madata folder under the storage root, then calls
 * EclassApkHandler.search with the same activity. Both denial callbacks are empty, so if
 * permission is refused no file is written and search is not called.
 */
package com.soldedor.midasprincipal.util;

import android.Manifest;
import android.app.Activity;

import com.master.permissionhelper.PermissionHelper;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Writes the chapter record to &lt;storage&gt;/madata/chapinfo.txt (replacing any earlier one)
 * once WRITE_EXTERNAL_STORAGE is granted, like download.topic.data.ExtraFiles does for topics.
 */
public class ChapInfoFile {

    public static void writefile(final Activity activity, final String record) {
        new PermissionHelper(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100)
                .request(new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        File dir = new File(Checker.getFileLocation() + "/madata");
                        // mkdir creates only this last folder, directly under the root from
                        // Checker.getFileLocation.
                        if (!dir.exists())
                            dir.mkdir();
                        File file = new File(dir, "chapinfo.txt");
                        if (file.exists())
                            file.delete();
                        try {
                            FileWriter writer = new FileWriter(file);
                            writer.write(record);
                            writer.close();
                        } catch (IOException e) {
                            // A write error is only logged, and search below still runs.
                            L.d("chapinfo: " + e.getMessage());
                        }
                        // This runs after the write attempt, so when the write succeeded the file
                        // already exists as search starts.
                        EclassApkHandler.search(activity);
                    }

                    @Override
                    public void onPermissionDenied() {
                    }

                    @Override
                    public void onPermissionDeniedBySystem() {
                    }
                });
    }
}
