/*
 * Confirmation screen shown after a voucher is accepted. It renders the HTML "message" extra from
 * the intent and offers a continue button that opens the landing activity on a cleared task. Back
 * does the same when the "type" extra is "signup" and otherwise just closes this screen.
 */
package com.soldedor.midasprincipal.voucher;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.widget.Button;
import android.widget.TextView;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.ReturnActivity;

public class VoucherSuccess extends BaseActivity {

    Button continue_register;
    TextView webcontent;

    @Override
    public void activityCreated() {
        pageTitle("Congratulations!!", null, true);
        initialize();
    }

    public void continueRegister() {
        Intent i = new Intent(getActivityContext(), ReturnActivity.getLanding(getActivityContext()));
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }

    private void initialize() {
        // Same API 24 split as the voucher screen: the deprecated one-argument fromHtml is used
        // below N, and compact mode is used from N on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            webcontent.setText(Html.fromHtml(getIntent().getStringExtra("message")));
        } else {
            webcontent.setText(Html.fromHtml(getIntent().getStringExtra("message"), Html.FROM_HTML_MODE_COMPACT));
        }
    }


    @Override
    public void endActivity() {
        // The intent must carry a "type" extra, because equals is called on it directly.
        // VoucherActivity always passes "signup", so coming from there, back goes to the landing
        // activity.
        if (getIntent().getStringExtra("type").equals("signup")) {
            Intent i = new Intent(getActivityContext(), ReturnActivity.getLanding(getActivityContext()));
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
        } else {
            finish();
        }
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public int myLayout() {
        return R.layout.voucher_success;
    }
}
