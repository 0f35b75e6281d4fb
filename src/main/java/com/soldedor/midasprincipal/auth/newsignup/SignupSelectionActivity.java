/*
 * Lets the user choose between a student and a parent, either for signup or for a password reset,
 * depending on the "callby" intent extra. onCreate binds the views and reads callby into a field.
 * It sets default title, logo and slogan, then filterApp may replace the logo and slogan for the
 * current app type. In reset mode, each tap opens NewForgotPasswordActivity with a "user" extra.
 * Otherwise the tap saves an "isparent" preference and forwards the incoming registration extras
 * to ChildDetailActivity for a student or to NameInputActivity for a parent.
 */
package com.soldedor.midasprincipal.auth.newsignup;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.auth.newforgotpword.NewForgotPasswordActivity;
import com.soldedor.midasprincipal.auth.newparentregister.NameInputActivity;
import com.soldedor.midasprincipal.auth.studentsignup.ChildDetailActivity;
import com.soldedor.midasprincipal.util.AppType;
import com.soldedor.midasprincipal.util.SharedPreferencesHelper;

public class SignupSelectionActivity extends AppCompatActivity {
    @BindView(R.id.student_signup)
    RelativeLayout student_signup;

    @BindView(R.id.parent_signup)
    RelativeLayout parent_signup;

    @BindView(R.id.text_msg)
    TextView text_msg;

    @BindView(R.id.slogan)
    TextView slogan;

    @BindView(R.id.midas_logo)
    ImageView midas_logo;

    @BindView(R.id.btn_back)
    TextView back;

    /**
     * Set once in onCreate and read by both click handlers; the value "forgetPassword" selects
     * reset mode, and any other value means signup.
     */
    String callby;


    /**
     * Context.getDrawable needs API 21, and every call to it sits behind an SDK_INT check against
     * LOLLIPOP_MR1 (API 22); older devices use Resources.getDrawable.
     */
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup_selection);
        // bind must follow setContentView, because the views are looked up in the layout that was
        // just set.
        ButterKnife.bind(this);

        // The launching intent must carry a "callby" string, because trim is called on it.
        // Trimming makes " forgetPassword " still match reset mode.
        callby = getIntent().getStringExtra("callby").trim();

        if(callby.equals("forgetPassword")){
            text_msg.setText("Reset My Password");
        }
        // These are defaults; filterApp runs afterwards and may replace both the logo and the
        // slogan.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            midas_logo.setImageDrawable(getResources().getDrawable(R.drawable.mlogo1));
        }
        else {
            midas_logo.setImageDrawable(getDrawable(R.drawable.mlogo1));
        }
        slogan.setText("Making Life Easier");

        // Runs last so the per-app-type branding wins; an app type with no matching case keeps the
        // defaults above.
        filterApp();
    }


    @SuppressLint("NewApi")
    private void filterApp() {
        // Switches on the app-type code. Codes other than the six listed leave the view unchanged.
        // For example, "K" and "C" both show mlogo1 with "Learn whenever wherever", while "S" and
        // "P" both use mlogo with the string resource slogan.
        switch (AppType.getType()) {
            case "S":
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
                    midas_logo.setImageDrawable(getResources().getDrawable(R.drawable.mlogo));
                }
                else {
                    midas_logo.setImageDrawable(getDrawable(R.drawable.mlogo));
                }
                slogan.setText(getString(R.string.slogan));
                break;
            case "T":
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
                    midas_logo.setImageDrawable(getResources().getDrawable(R.drawable.teaherlogo));
                }
                else {
                    midas_logo.setImageDrawable(getDrawable(R.drawable.teaherlogo));
                }
                slogan.setText("Making Life Easier");
                break;
            case "P":
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
                    midas_logo.setImageDrawable(getResources().getDrawable(R.drawable.mlogo));
                }
                else {
                    midas_logo.setImageDrawable(getDrawable(R.drawable.mlogo));
                }
                slogan.setText(getString(R.string.slogan));
                break;
            case "K":
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
                    midas_logo.setImageDrawable(getResources().getDrawable(R.drawable.mlogo1));
                }
                else {
                    midas_logo.setImageDrawable(getDrawable(R.drawable.mlogo1));
                }
                slogan.setText("Learn whenever wherever");
                break;
            case "C":
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
                    midas_logo.setImageDrawable(getResources().getDrawable(R.drawable.mlogo1));
                }
                else {
                    midas_logo.setImageDrawable(getDrawable(R.drawable.mlogo1));
                }
                slogan.setText("Learn whenever wherever");
                break;
            case "SS":
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
                    midas_logo.setImageDrawable(getResources().getDrawable(R.drawable.mlogo));
                }
                else {
                    midas_logo.setImageDrawable(getDrawable(R.drawable.mlogo));
                }
                slogan.setText("Making Life Easier");
                break;
        }
    }

    @OnClick(R.id.student_signup)
    public void student_signup() {
        // Reset mode skips the preference write and the registration extras, and passes only the
        // role.
        if(callby.equals("forgetPassword")) {

            Intent i = new Intent(SignupSelectionActivity.this, NewForgotPasswordActivity.class);
            i.putExtra("user","student");
            startActivity(i);

        }else{
            // Records the student role before launching, so later signup screens can read it from
            // shared preferences.
            SharedPreferencesHelper.setSharedPreferences(this, "isparent", false);
            // The student path adds source="student". The registration extras are copied
            // unchanged, so a missing extra is forwarded as null.
            Intent i = new Intent(this, ChildDetailActivity.class).putExtra("source", "student");
            i.putExtra("classsid",getIntent().getStringExtra("classsid"));
            i.putExtra("cndn",getIntent().getStringExtra("cndn"));
            i.putExtra("mobile",getIntent().getStringExtra("mobile"));
            i.putExtra("support",getIntent().getStringExtra("support"));
            i.putExtra("password",getIntent().getStringExtra("password"));
            i.putExtra("fname",getIntent().getStringExtra("fname"));
            i.putExtra("lname",getIntent().getStringExtra("lname"));
            i.putExtra("email",getIntent().getStringExtra("email"));

            startActivity(i);
        }

      }

    @OnClick(R.id.parent_signup)
    public void parent_signup() {

        if(callby.equals("forgetPassword")) {

            Intent i = new Intent(SignupSelectionActivity.this, NewForgotPasswordActivity.class);
            i.putExtra("user","parent");
            startActivity(i);

        } else{
            // Same extras as the student path, but it stores isparent=true, adds no "source" extra
            // and goes to NameInputActivity.
            SharedPreferencesHelper.setSharedPreferences(this, "isparent", true);
            Intent i = new Intent(this, NameInputActivity.class);
            i.putExtra("cndn",getIntent().getStringExtra("cndn"));
            i.putExtra("mobile",getIntent().getStringExtra("mobile"));
            i.putExtra("support",getIntent().getStringExtra("support"));
            i.putExtra("password",getIntent().getStringExtra("password"));
            i.putExtra("fname",getIntent().getStringExtra("fname"));
            i.putExtra("lname",getIntent().getStringExtra("lname"));
            i.putExtra("email",getIntent().getStringExtra("email"));
            i.putExtra("classsid",getIntent().getStringExtra("classsid"));
            startActivity(i);
        }

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The on-screen back button reuses onBackPressed, so it behaves the same as the system back
     * key.
     */
    @OnClick(R.id.btn_back)
    public void goBack() {
        onBackPressed();
    }
}
