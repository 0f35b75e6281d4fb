/*
 * Validates feedback input and posts it through the app's request helper. submit runs the checks
 * in order and reports the first failure to the view, or sends the request with a non-cancelable
 * "Submitting" dialog. Because the presenter is its own response listener, the result goes back to
 * the view as completed or showError.
 */
package com.soldedor.midasprincipal.midasfeedback;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

public class FeedbackPresenter implements Feedback.Presenter ,OnResponse{

    private Feedback.View fview;

    public FeedbackPresenter(Feedback.View fview) {
        this.fview = fview;
    }

    //feedbackaction
    @Override
    public void submit(Activity activity, String title,String description) {
        // The checks run in this order, so a placeholder title is reported before an empty
        // description. matches("") is true only for an empty string, so whitespace-only input
        // passes.
        if(title.equals("Select problem type")){
            fview.showValidationError("Please select problem type!");
        }
        else if(description.matches("")) {
            fview.showValidationError("Please describe your problem!");
        }
        else if(title.matches("")) {
            fview.showValidationError("Title missing!");
        }
        else{
            /*API processing*/
            new SetRequest()
                    .get(activity)
                    .pdialog("Submitting",false)
                    .set(AppController.getService1(activity).postFeedback(title,description))
                    .start(this);
        }
    }

    //retrofitResponse
    @Override
    public void OnSuccess(JsonObject jdata) {
        fview.completed();
    }

    @Override
    public void OnError(String msg, String type, int code) {
        fview.showError(msg);
    }
}
