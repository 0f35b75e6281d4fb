package com.soldedor.midasprincipal.eclass.activation.code;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.eclass.activation.SubscriptionActivity;
import com.soldedor.midasprincipal.util.ReturnActivity;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Shown once the server has accepted the activation code: its message and a button back to the
 * landing screen; the toolbar's "Subscription" opens the subscriptions page.
 */
public class CodeSuccessActivity extends BaseActivity {

    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.continue_btn)
    Button continue_btn;

    @Override
    public void activityCreated() {
        pageTitle("Activated", "Subscription", true);
        message.setText(getIntent().getStringExtra("message"));
    }

    /**
     * The toolbar's "Subscription" shows the account's subscriptions page.
     */
    @Override
    public void menuClicked() {
        startActivity(new Intent(getActivityContext(), SubscriptionActivity.class));
    }

    @OnClick(R.id.continue_btn)
    public void continue_btn() {
        Intent i = new Intent(getActivityContext(), ReturnActivity.getLanding(getActivityContext()));
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public void endActivity() {
        finish();
    }

    @Override
    public int myLayout() {
        return R.layout.activity_code_success;
    }
}
