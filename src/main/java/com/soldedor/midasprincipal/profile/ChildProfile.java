package com.soldedor.midasprincipal.profile;

import android.app.Activity;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity;

/**
 * A child's (or the student's own) profile, StudentOnlineProfile, for the student code and user
 * id in the "studentcode" and "userid" extras, which it reads from sc and uid.
 */
public class ChildProfile extends BaseActivity {

    public static String sc;
    public static String uid;

    @Override
    public int myLayout() {
        return R.layout.activity_child_profile;
    }

    @Override
    public void activityCreated() {
        pageTitle("Profile", null, true);
        sc = getIntent().getStringExtra("studentcode");
        uid = getIntent().getStringExtra("userid");
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new StudentOnlineProfile()).commit();
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }
}
