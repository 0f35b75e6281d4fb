/*
 * Turns the inner response of a sign-up reply into JSON with the app's Gson and writes it to
 * logindetail.json in the app's files directory, replacing any earlier content.
 */
package com.soldedor.midasprincipal.util;

import android.app.Activity;

import com.soldedor.midasprincipal.auth.StudentDeatilObject;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.util.Retrofit.ResponseObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import retrofit2.Response;

/**
 * Keeps the login reply of a sign-up as JSON in the app's private file "logindetail.json".
 */
public class LoginFileHandle {

    public static void readFromFile(Activity activity, Response<ResponseObject<StudentDeatilObject>> response) {
        // A missing activity, reply or body returns early and leaves any existing file untouched.
        if (activity == null || response == null || response.body() == null) {
            return;
        }
        File file = new File(activity.getFilesDir(), "logindetail.json");
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(AppController.get(activity).getGson().toJson(response.body().getResponse()));
        } catch (IOException e) {
            L.d("login file: " + e.getMessage());
        }
    }
}
