/*
 * Presenter for the urgent notice screen: it supplies the spinner's notice types, posts a notice
 * to the server and fetches the organisation's mobile numbers. Both requests go through SetRequest
 * with a progress dialog showing the given text. Results reach the view only through its
 * callbacks.
 */
package com.soldedor.midasprincipal.teacherlanding.notice;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UrgentNoticePresenter implements UrgentNoticeContractor.Presenter {
    UrgentNoticeContractor.View uview;
    Activity activity;

    public UrgentNoticePresenter(UrgentNoticeContractor.View uview, Activity activity) {
        this.uview = uview;
        this.activity = activity;
    }

    @Override
    public void createNoticeTypes() {
        ArrayList<String> notice_types = new ArrayList<>();
        // The first entry is a prompt, not a real type; the activity compares against this exact
        // text to reject an unselected spinner, so the strings must stay in step.
        notice_types.add("Select a notice type");
        notice_types.add("Notification");
        notice_types.add("Notification + SMS");
        uview.receiveNoticeTypes(notice_types);
    }

    @Override
    public void sendNotices(String title, String message) {
        // An empty title or message makes this a silent no-op with no view callback; a null throws
        // NullPointerException.
        if (!title.equals("") && !message.equals(""))
            sendNotice(title, message);
    }

    private void sendNotice(String title, String message) {
        new SetRequest().get(activity).pdialog("Sending Urgent Notice...", false).set(AppController.getService1(activity).sendNotice(title,message)).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject response) {
                if (activity != null){
                    // Only a "type" of "success" reaches the view; any other type produces no
                    // callback at all.
                    if(response.get("type").getAsString().equals("success"))
                        uview.onNoticeSent();
                }

            }

            @Override
            public void OnError(String error, String type, int code) {
               uview.onNoticeError(error,type);
            }
        });

    }

    @Override
    public void getAllMobileNumbers() {
        new SetRequest().get(activity).pdialog("Requesting for mobile numbers..", false).set(AppController.getService1(activity).getAllOrgUsers()).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject response) {
                    if (activity != null){
                        if(response.get("type").getAsString().equals("success")){
                            // The "response" field is one semicolon-separated string; for example
                            // "111;222" becomes the list [111, 222] and is also passed raw for the
                            // view to reuse.
                            String samsung_numbers = response.get("response").getAsString();
                            List<String> org_numbers = Arrays.asList(samsung_numbers.split(";"));
                            uview.onMobileResponse(org_numbers,samsung_numbers);
                        }else{
                            uview.onMobileError("failed");
                        }


                    }
            }

            @Override
            public void OnError(String error, String type, int code) {
                    // A transport error and a non-success type both report the same "failed" text.
                    uview.onMobileError("failed");
            }
        });
    }
}
