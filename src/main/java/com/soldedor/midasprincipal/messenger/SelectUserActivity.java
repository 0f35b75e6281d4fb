/*
 * Hosts the teacher-choice step of a new conversation. It supplies activity_select_user as its
 * layout and sets the page title "Select Teacher" when created. It then places an OptionTeacher
 * fragment into R.id.container using a replace transaction.
 */
package com.soldedor.midasprincipal.messenger;

import android.app.Activity;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.messenger.options.OptionTeacher;

/**
 * Start of a new conversation: the child's teachers to pick from (OptionTeacher).
 */
public class SelectUserActivity extends BaseActivity {

    @Override
    public int myLayout() {
        return R.layout.activity_select_user;
    }

    @Override
    public void activityCreated() {
        pageTitle("Select Teacher", null, true);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new OptionTeacher()).commit();
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }
}
