/*
 * Entry screen offering sign-in and sign-up: the layout is inflated, the binder fills signin and
 * signup and routes their clicks here, and each click starts the matching activity.
 */
package com.soldedor.midasprincipal.auth.newsignup;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.auth.SignUpActivity;
import com.soldedor.midasprincipal.util.ReturnActivity;

public class NewFirstActivity extends AppCompatActivity {

    TextView signin;
    TextView signup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_first);
        // Must follow setContentView, since binding looks the views up in the inflated layout and
        // fails if they are absent.
        ButterKnife.bind(this);
    }

    public void signin() {
        startActivity(new Intent(this, ReturnActivity.getLogin(this)));
    }

    public void signup() {
        startActivity(new Intent(this, SignUpActivity.class));
    }
}
