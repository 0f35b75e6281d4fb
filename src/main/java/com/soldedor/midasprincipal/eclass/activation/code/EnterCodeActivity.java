package com.soldedor.midasprincipal.eclass.activation.code;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity;

/**
 * Code-entry screen of the activation flow; Next always opens the success screen.
 */
public class EnterCodeActivity extends BaseActivity {


    @BindView(R.id.next_btn)
    Button next_btn;


    @Override
    public void activityCreated() {
        pageTitle("Activate", null, true);
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public void endActivity() {
        super.endActivity();
        // Closes this screen after the base class's own end handling.
        finish();
    }

    @OnClick(R.id.next_btn)
    public void next() {
        // Does not finish, so Back from the success screen returns here.
        startActivity(new Intent(this, CodeSuccessActivity.class));

    }

    @Override
    public int myLayout() {
        return R.layout.activity_enter_code;
    }


}
