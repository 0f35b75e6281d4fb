/*
 * Writes an encoded pattern string into a topic file under a madata folder once storage write
 * permission is granted, then passes the activity to EclassApkHandler.search. getPref reads a
 * stored string preference by key.
 */
package com.soldedor.midasprincipal.download.topic.data;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import com.master.permissionhelper.PermissionHelper;
import com.soldedor.midasprincipal.util.Checker;
import com.soldedor.midasprincipal.util.EclassApkHandler;
import com.soldedor.midasprincipal.util.Filename;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class ExtraFiles {

    public static void writefile(final Activity activity, final String pattern) {
        // Request code 100 identifies this permission request; when the user or the system denies
        // it, the empty callbacks below leave the file untouched and skip the search.
        new PermissionHelper(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100)
                .request(new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        // mkdir creates only the last folder, so this relies on the base location
                        // from Checker already existing.
                        File aDataDir = new File(Checker.getFileLocation() + "/madata");
                        if (!aDataDir.exists())
                            aDataDir.mkdir();

                        // Any earlier topic file is removed first, so the file holds only the
                        // newest encoded pattern.
                        File anoqFile = new File(Checker.getFileLocation() + "/madata/" + Filename.gettopicfilename());
                        try {
                            if (anoqFile.exists())
                                anoqFile.delete();
                        } catch (Exception e) {

                        }
                        try {
                            FileWriter cachefile = new FileWriter(anoqFile);
                            anoqFile.createNewFile();
                            cachefile.write(Checker.encode(pattern));
                            cachefile.close();
                        } catch (IOException e) {
                        }
                        // Runs after the write attempt even if it threw, because the IOException
                        // is caught above.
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

    /**
     * Returns the stored value for key, with an empty string as the fallback when nothing is
     * saved.
     */
    public static String getPref(Context context, String key) {
        return SharedPreferencesHelper.getSharedPreferences(context, key, "");
    }
}
