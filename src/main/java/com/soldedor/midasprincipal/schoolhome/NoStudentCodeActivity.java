package com.soldedor.midasprincipal.schoolhome;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.profile.addchild.AddChildActivity;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Shown instead of a school feature when the account has no student code: it says so and offers
 * to add the child's school.
 */
public class NoStudentCodeActivity extends BaseActivity {
    @BindView(R.id.btn_add_child)
    Button btn_add_child;

    @Override
    public void activityCreated() {
        pageTitle("My School", null, true);
    }

    @OnClick(R.id.btn_add_child)
    public void addChild() {
        startActivity(new Intent(this, AddChildActivity.class));
        finish();
    }

    @Override
    public int myLayout() {
        return R.layout.activity_no_student_code;
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }
}
