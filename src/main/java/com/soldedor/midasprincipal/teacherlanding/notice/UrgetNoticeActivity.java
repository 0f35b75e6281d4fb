/*
 * Screen for composing an urgent notice with a title, a description and a type. The presenter
 * fills the spinner, and sendProcess validates the form. For the "Notification + SMS" type it
 * first asks the presenter for all mobile numbers; for other types it posts the notice directly.
 * When numbers arrive, showSmsDialog summarises length, recipients and SMS count, and on
 * confirmation starts SmsService and posts the notice. A successful post shows a toast and closes
 * the screen.
 */
package com.soldedor.midasprincipal.teacherlanding.notice;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AppCompatDelegate;
import android.telephony.SmsManager;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.SmsService;
import com.soldedor.midasprincipal.util.TypefaceHelper;

import java.util.ArrayList;
import java.util.List;

public class UrgetNoticeActivity extends BaseActivity implements UrgentNoticeContractor.View {
    UrgentNoticePresenter urgentNoticePresenter;
    /**
     * Filled by showSmsDialog with the fetched numbers, commas replacing semicolons.
     */
    String samsung_numbers = "";
    String final_numbers = "";
    List<String> org_numbers = new ArrayList<>();
    ArrayList<String> notice_types = new ArrayList<>();
    EditText et_description;
    EditText et_title;
    Button btn_send;
    Spinner spinner;
    /**
     * type mirrors the spinner's current label; status records the outcome of the last number
     * fetch.
     */
    String type = "",status;

    @Override
    public int myLayout() {
        return R.layout.activity_urgent_notice;
    }

    @Override
    public void activityCreated() {
        pageTitle("Urgent Notice", null, false);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        urgentNoticePresenter = new UrgentNoticePresenter(this, getActivityContext());
        // receiveNoticeTypes sets the spinner adapter within this call, before the selection
        // listener is attached.
        urgentNoticePresenter.createNoticeTypes();

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Until the spinner reports a selection, type stays empty; after that it holds the
                // label text, which sendProcess compares by value.
                type = notice_types.get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


    }

    /**
     * Checks run in order and stop at the first failure: prompt still selected, empty title, empty
     * description. "Notification" posts at once, while "Notification + SMS" posts nothing until
     * the user confirms the SMS dialog.
     */
    public void sendProcess() {
        // The selected view is cast to TextView, which fits the simple dropdown item layout set in
        // receiveNoticeTypes.
        if (type.equals("Select a notice type"))
            ((TextView) spinner.getSelectedView()).setError("Please select a notice type");
        else if (et_title.getText().toString().equals("")) {
            et_title.setError("Please enter a title");
            et_title.requestFocus();
        } else if (et_description.getText().toString().equals("")) {
            et_description.setError("Please enter description.");
            et_description.requestFocus();
        } else {
            if (type.equals("Notification + SMS")) {
                urgentNoticePresenter.getAllMobileNumbers();
            } else {
                urgentNoticePresenter.sendNotices(et_title.getText().toString(), et_description.getText().toString());
            }
        }
    }

    /**
     * size is the recipient count and raw_numbers the semicolon-separated string from the server.
     */
    private void showSmsDialog(int size, final String raw_numbers) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.custom_dialog);

        TextView text = (TextView) dialog.findViewById(R.id.text);
        TextView textq = (TextView) dialog.findViewById(R.id.textq);
        TextView txt = (TextView) dialog.findViewById(R.id.warning_txt);
        Button btn_yes = (Button) dialog.findViewById(R.id.dialogButtonOK);
        Button btn_no = (Button) dialog.findViewById(R.id.dialogButtonCancle);

        text.setTypeface(TypefaceHelper.getRegular(getActivityContext()));
        textq.setTypeface(TypefaceHelper.getRegular(getActivityContext()));
        txt.setTypeface(TypefaceHelper.getLight(getActivityContext()));

        TextView tv_msgdetail = (TextView) dialog.findViewById(R.id.msgdetail);
        tv_msgdetail.setTypeface(TypefaceHelper.getRegular(getActivityContext()));

        TextView tv_msglength = (TextView) dialog.findViewById(R.id.msglength);
        tv_msglength.setText("Total length of message: " + et_description.getText().toString().length());
        tv_msglength.setTypeface(TypefaceHelper.getLight(getActivityContext()));

        // divideMessage splits the text into SMS-sized parts; for example, 2 parts for 30
        // recipients shows 60 as the total number of SMS.
        ArrayList<String> sms = SmsManager.getDefault().divideMessage(et_description.getText().toString());
        TextView tv_msglength_single = (TextView) dialog.findViewById(R.id.msglength_single);
        if (sms.size() == 1)
            tv_msglength_single.setText("This message is count as: " + sms.size() + " message");
        else
            tv_msglength_single.setText("This message is count as: " + sms.size() + " messages");
        tv_msglength_single.setTypeface(TypefaceHelper.getLight(getActivityContext()));

        TextView tv_msgcount = (TextView) dialog.findViewById(R.id.msgcount);
        tv_msgcount.setText("Total recipients: " + size);
        tv_msgcount.setTypeface(TypefaceHelper.getLight(getActivityContext()));


        TextView tv_msgcount_single = (TextView) dialog.findViewById(R.id.msgcount_single);
        tv_msgcount_single.setText("Total number of SMS: " + size * sms.size());
        tv_msgcount_single.setTypeface(TypefaceHelper.getLight(getActivityContext()));

        // raw_numbers itself, still semicolon-separated, is what the SMS service receives below.
        samsung_numbers = raw_numbers.replace(";", ",");


        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sending happens in the service, so the toast runs before delivery completes. The
                // notice itself is then posted, which closes the screen.
                startService(new Intent(UrgetNoticeActivity.this, SmsService.class).putExtra("mobile", raw_numbers).putExtra("msg", et_description.getText().toString()));
                Toast.makeText(UrgetNoticeActivity.this, "Sms Has been sent!", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                urgentNoticePresenter.sendNotices(et_title.getText().toString(), et_description.getText().toString());
            }
        });

        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling only closes the dialog; no SMS is sent and no notice is posted.
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    @Override
    public void receiveNoticeTypes(ArrayList<String> list) {
        // Cleared and refilled in place so the list the selection listener indexes is the one the
        // adapter shows.
        notice_types.clear();
        notice_types.addAll(list);
        ArrayAdapter adapter = new ArrayAdapter<String>
                (getActivityContext(), android.R.layout.simple_spinner_dropdown_item, notice_types);
        spinner.setAdapter(adapter);

    }

    @Override
    public void onNoticeSent() {
        Toast.makeText(this, "Notice has been sent!", Toast.LENGTH_SHORT).show();
        finish();
    }

    public void close() {
        finish();
    }

    @Override
    public void onNoticeError(String error, String msg) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMobileResponse(List<String> mobile_numbers, String raw) {
        status = "success";
        org_numbers.clear();
        org_numbers.addAll(mobile_numbers);
        // The recipient count shown is the length of the split list.
        showSmsDialog(org_numbers.size(),raw);

    }

    @Override
    public void onMobileError(String error) {
        // A failed number fetch only records the status; no message is shown and nothing is sent.
        status = error;
    }

    @Override
    public Activity getActivityContext() {
        // Returns the activity itself, which the presenter and dialogs use as their context.
        return this;
    }
}
