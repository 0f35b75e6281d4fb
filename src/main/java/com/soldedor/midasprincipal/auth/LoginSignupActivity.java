/*
 * Screen that offers two paths. One is an existing-user login, whose activity class is chosen by
 * ReturnActivity.getLogin. The other is a new sign-up that opens SelectCourseActivity.
 */
package com.soldedor.midasprincipal.auth;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.CardView;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.selectcourse.SelectCourseActivity;
import com.soldedor.midasprincipal.util.ReturnActivity;

import butterknife.BindView;
import butterknife.OnClick;

public class LoginSignupActivity extends BaseActivity {
    @BindView(R.id.cv_login) CardView old_login;
    @BindView(R.id.cv_newcard) CardView new_login;
    @Override
    public int myLayout() {
        return R.layout.login_signup_activity;
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public void activityCreated() {
        pageTitle("Login Signup",null,true);
    }
    @OnClick(R.id.cv_login)
    public void oldLogin(){
        // The target class comes from ReturnActivity.getLogin, not a fixed activity.
        startActivity(new Intent(getApplicationContext(), ReturnActivity.getLogin(getActivityContext())));
    }
    @OnClick(R.id.cv_newcard)
    public void newLogin(){
        // Only this path adds the extra callby with the value "new"; oldLogin starts its activity
        // with no extras.
        startActivity(new Intent(getApplicationContext(), SelectCourseActivity.class).putExtra("callby","new"));
    }
}
