/*
 * Checks the album title, builds one multipart file part per image path, and sends them with the
 * title and album id through createAlbum, showing an "Uploading images.." dialog. The request
 * reports back to this object as its OnResponse. OnSuccess forwards a fixed message to the view,
 * and OnError forwards only the error text.
 */
package com.soldedor.midasprincipal.teacherlanding.gallery.addgallery;

import android.app.Activity;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AddGalleryPresenter implements AddGallery.Presenter, OnResponse {

    AddGallery.View gview;

    MultipartBody.Part[] body;

    Activity activity;

    public AddGalleryPresenter(AddGallery.View gview) {
        this.gview = gview;
    }


    @Override
    public void uploadImages(Activity activity, List<String> images, String title, String cid) {
        this.activity = activity;
        // An empty title sends nothing and reports "Invalid album name" instead. Whitespace is not
        // trimmed, so a title of spaces passes.
        if (title.length() > 0) {
            body = new MultipartBody.Part[images.size()];
            for (int i = 0; i < images.size(); i++) {

                try {
                    // Encoding before parsing keeps characters such as spaces or '#' in the path
                    // from being read as URI syntax. getPath decodes the result back to the
                    // original path.
                    Uri uri = Uri.parse(Uri.encode(images.get(i)));
                    File file = new File(uri.getPath());
                    RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    // Parts are named by index, so three images produce file[0], file[1] and
                    // file[2]. Each part carries the file's last path segment as its name.
                    body[i] = MultipartBody.Part.createFormData("file[" + i + "]", file.getName(), requestFile);
                } catch (Exception e) {
                }


            }

            // start(this) makes this presenter the receiver of the OnSuccess and OnError callbacks
            // below.
            new SetRequest().get(activity).pdialog("Uploading images..", false).set(AppController.getService1(activity)
                    .createAlbum(cid, title, body)).start(this);
        } else {
            gview.validationError("Invalid album name");
        }
    }


    @Override
    public void OnSuccess(JsonObject data) {
        gview.OnSuccess("Uploaded Succesfully");
    }

    @Override
    public void OnError(String error, String type, int code) {
        gview.OnError(error);
    }
}
