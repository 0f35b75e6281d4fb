/*
 * Shows the usage figures of one student and closes on a button tap. activityCreated decodes the
 * use_details intent extra into an EcStudentObject with the app's shared Gson. It then loads the
 * student image as a round picture and copies the name, class and each usage count into its text
 * view. The close button only finishes the activity.
 */
package com.soldedor.midasprincipal.teacherapp.eclassUsage;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;

public class EcUsageDetailActivity extends BaseActivity {

    @BindView(R.id.student_profile_image)
    ImageView student_profile_image;
    @BindView(R.id.student_name)
    TextView student_name;
    @BindView(R.id.hw_uses)
    TextView hw_uses;
    @BindView(R.id.qe_uses)
    TextView qe_uses;
    @BindView(R.id.pe_uses)
    TextView pe_uses;
    @BindView(R.id.vl_uses)
    TextView vl_uses;
    @BindView(R.id.tc_uses)
    TextView tc_uses;
    @BindView(R.id.mc_uses)
    TextView mc_uses;
    @BindView(R.id.grade)
    TextView grade;
    EcStudentObject useDetails;

    @Override
    public void activityCreated() {
        pageTitle("Use Details", null, true);
        Gson gson = AppController.get(getActivityContext()).getGson();
        // The caller must pass use_details as JSON of an EcStudentObject. Gson returns null for a
        // null string, so a missing extra leaves useDetails null before the getters below are
        // called.
        useDetails = gson.fromJson(getIntent().getStringExtra("use_details"), EcStudentObject.class);

        // The placeholder shows while the image loads; center-crop then circle-crop gives a round
        // thumbnail that fills the view.
        Glide.with(getActivityContext())
                .load(useDetails.getStudentimage())
                .apply(RequestOptions.centerCropTransform()
                        .circleCrop()
                        .placeholder(R.drawable.default_user))
                .into(student_profile_image);
        student_name.setText(useDetails.getStudentname());
        grade.setText(useDetails.getClassname());
        hw_uses.setText(useDetails.getHomework());
        qe_uses.setText(useDetails.getQanda());
        pe_uses.setText(useDetails.getPractice());
        vl_uses.setText(useDetails.getVideolesson());
        tc_uses.setText(useDetails.getTutorial());
        mc_uses.setText(useDetails.getCreation());
    }

    /**
     * Called through the binder's debounced click listener on the close view.
     */
    @OnClick(R.id.close)
    void close() {
        finish();
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    /**
     * The binder looks up every bound id in this layout, so each must exist in it or binding
     * fails.
     */
    @Override
    public int myLayout() {
        return R.layout.activity_ec_usage_details;
    }
}
