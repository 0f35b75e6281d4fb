/*
 * Lets the user pick who a post is shared with from four radio options and returns the pick to the
 * caller. The screen preselects the option named by the incoming "share" extra. Tapping any option
 * writes that option's code into the same intent and finishes with RESULT_OK, so the caller gets
 * its original extras plus the updated "share" value.
 */
package com.soldedor.midasprincipal.creation.sharewith;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.TypefaceHelper;

public class SharewithActivity extends BaseActivity {
    @BindView(R.id.all_btn)
    RadioButton all_btn;
    @BindView(R.id.all_school)
    RadioButton all_school;
    @BindView(R.id.all_class)
    RadioButton all_class;
    @BindView(R.id.me_btn)
    RadioButton me_btn;
    @BindView(R.id.group)
    RadioGroup group;
    /**
     * Set from getIntent in activityCreated, before any click handler can run; the handlers add
     * the choice to it and endActivity returns it as the result.
     */
    Intent returnIntent;

    @Override
    public int myLayout() {
        return R.layout.activity_sharewith;
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public void activityCreated() {
        pageTitle("Share with", null, true);
        returnIntent = getIntent();

        // Each label is built from a heading ending in a newline, followed by a longer description
        // line.
        all_btn.setText(TypefaceHelper.setFont(SharewithActivity.this, "All \n", "All Students, Teachers and Students of MiDas App"));
        all_school.setText(TypefaceHelper.setFont(SharewithActivity.this, "My School \n", "All Students, Teachers and Students of My School"));
        all_class.setText(TypefaceHelper.setFont(SharewithActivity.this, "My Class \n", "All Students, Teachers and Students of My Class"));
        me_btn.setText(TypefaceHelper.setFont(SharewithActivity.this, "Only me \n", "Only Me"));

        // For example, launched with share "MYCLASS", My Class starts checked; any value not
        // listed falls back to All.
        switch (getIntent().getStringExtra("share")) {
            case "ALL":
                group.check(all_btn.getId());
                break;
            case "MYSCHOOL":
                group.check(all_school.getId());
                break;
            case "MYCLASS":
                group.check(all_class.getId());
                break;
            case "ONLYME":
                group.check(me_btn.getId());
                break;
            default:
                group.check(all_btn.getId());
                break;
        }
    }

    @OnClick(R.id.all_btn)
    public void all_btn() {
        // The codes written here match the cases read in activityCreated, so reopening with the
        // returned value restores this choice.
        returnIntent.putExtra("share", "ALL");
        endActivity();
    }

    @OnClick(R.id.all_school)
    public void all_school() {
        returnIntent.putExtra("share", "MYSCHOOL");
        endActivity();
    }

    @OnClick(R.id.all_class)
    public void all_class() {
        returnIntent.putExtra("share", "MYCLASS");
        endActivity();
    }

    @OnClick(R.id.me_btn)
    public void me_btn() {
        returnIntent.putExtra("share", "ONLYME");
        endActivity();
    }

    @Override
    public void endActivity() {
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }


}
