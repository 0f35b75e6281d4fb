/*
 * Checks that a code was typed, then sends it to unlockSubject together with the subject ids from
 * the launching intent and the stored child class id. The reply arrives later on the Retrofit
 * callback. A success type opens the success screen with the server's message, and any other
 * outcome is shown as an error on the code field.
 */
package com.soldedor.midasprincipal.eclass.activation.code;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.Retrofit.ResponseObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Code-entry screen of the activation flow; Next sends the code for the chosen subjects ("ids")
 * and opens the success screen once the server accepts it.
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
        // Runs the base class's end handling before closing this screen.
        finish();
    }

    @OnClick(R.id.next_btn)
    public void next() {
        final EditText code = (EditText) findViewById(R.id.code);
        // Whitespace-only input counts as empty, but the text that gets sent is not trimmed.
        if (getText(code).trim().isEmpty()) {
            code.setError("Enter the activation code");
            return;
        }
        AppController.get(this).getService().unlockSubject(getIntent().getStringExtra("ids"), getPref("childclassid"), getText(code))
                .enqueue(new Callback<ResponseObject<String>>() {
                    @Override
                    public void onResponse(Call<ResponseObject<String>> call, Response<ResponseObject<String>> response) {
                        // The type is compared without regard to case, and a missing body counts
                        // as a failure.
                        if (response.body() != null && "success".equalsIgnoreCase(response.body().getType())) {
                            startActivity(new Intent(EnterCodeActivity.this, CodeSuccessActivity.class)
                                    .putExtra("message", response.body().getMessage()));
                        } else {
                            // Shows the server's message when a body exists, otherwise the generic
                            // retry text.
                            code.setError(response.body() != null ? response.body().getMessage() : getString(R.string.try_again));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseObject<String>> call, Throwable t) {
                        // Failures reported through onFailure show the same generic retry text.
                        code.setError(getString(R.string.try_again));
                    }
                });

    }

    @Override
    public int myLayout() {
        return R.layout.activity_enter_code;
    }


}
