package com.soldedor.midasprincipal.auth.schoollogin;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.soldedor.midasprincipal.R;

/**
 * Login screen host: shows SchoolLoginFragment (staff login by mobile number and password) in
 * R.id.container. The fragment finishes this activity after a successful login.
 */
public class SchoolLoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_login);
        // Replaced on every create (also after recreation) so the fragment always holds this
        // activity, which it finishes after login.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new SchoolLoginFragment().setActivity(this))
                .commit();
    }
}
