/*
 * Lets the user type remarks and send them as a support request. Tapping send rejects empty text;
 * otherwise it posts the text through the service behind a progress dialog. It then shows a result
 * dialog. On success the box is cleared, and pressing OK moves the activity's shared pager to the
 * past-requests tab. On failure the server's message is shown and the text is kept.
 */
package com.soldedor.midasprincipal.teacherlanding.supportrequest.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseFragment;
import com.soldedor.midasprincipal.teacherlanding.supportrequest.SupportRequestActivity;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

public class SendSupportRequestFragment extends BaseFragment {


    EditText et_remarks;

    TextView tv_send;

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public void activityCreated() {
        // Uses tv_send, so the view binder must have filled it before this runs.
        tv_send.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendProcess();
            }
        } );
    }

    private void sendProcess() {
        // Only an empty string is rejected. For example, "   " has length 3 and is still sent.
        if (et_remarks.getText().toString().length()==0){
            et_remarks.setError( "You cannot send empty message!" );
            // Moving focus to the box keeps the error hint next to the field it describes.
            et_remarks.requestFocus();
        }else {
            //proceed with the work

            new SetRequest().get( getActivityContext() ).pdialog()
                    .set(AppController.get( getActivityContext() ).getService1().saveRequestSupport(et_remarks.getText().toString()))
                    .start(new OnResponse() {
                @Override
                public void OnSuccess(JsonObject success) {
                    // The sent text is cleared only after the server accepts it, so a failed send
                    // leaves it for another try.
                    et_remarks.setText( null );
                    android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivityContext());
                    builder.setTitle( "Successful" ).setMessage( "Thank you for your feedback!!" )
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Index 1 is the RequestListingsFragment tab, as ordered in
                                    // SupportPageAdapter.getItem. This reads the activity's static
                                    // field, which is set in activityCreated and cleared in
                                    // onDestroy.
                                    SupportRequestActivity.viewpager.setCurrentItem(1);
                                }
                            });
                    builder.show();
                }

                @Override
                public void OnError(String error, String type, int code) {
                    // The error string from the request layer becomes the dialog text. OK only
                    // closes the dialog, and the remarks stay in the box.
                    android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivityContext());
                    builder.setTitle( "Failed" ).setMessage( error )
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {

                                }
                            });
                    builder.show();
                }
            });
        }
    }

    @Override
    public int myLayout() {
        return R.layout.fragment_send_support_request;
    }
}
