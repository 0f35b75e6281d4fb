/*
 * Shows a profile header built entirely from intent extras: "image", "name", "grade" and "school".
 * A missing or empty image loads as "1" and shows the default picture as a placeholder. The grade
 * text is prefixed with "Grade: " unless it reads "parent" in any letter case. Tapping close
 * finishes the activity.
 */
package com.soldedor.midasprincipal.creation;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.RoundedTransformation;
import com.squareup.picasso.Picasso;

public class ViewProfileImage extends BaseActivity {

    @BindView(R.id.student_profile_image)ImageView student_profile_image;
    @BindView(R.id.student_name)TextView student_name;
    @BindView(R.id.grade)TextView grade;
    @BindView(R.id.school)TextView school;



    @Override
    public int myLayout() {
        return R.layout.view_profile_image;
    }

    @Override
    public void activityCreated() {
        pageTitle("Student Profile", null, true);
        String image = getIntent().getStringExtra("image");
        String name = getIntent().getStringExtra("name");
        String grade_ = getIntent().getStringExtra("grade");
        String school_ = getIntent().getStringExtra("school");


        // Picasso refuses an empty path, so null or empty becomes "1" before loading.
        String imageUrl = image == null || image.isEmpty() ? "1" : image;
        // Centre-cropped to 500×500 and rounded, matching the parent branch of the rating profile.
        Picasso.with(this)
                .load(imageUrl)
                .transform(new RoundedTransformation(50, 4))
                .resize(500, 500)
                .centerCrop()
                .placeholder(R.drawable.default_user)
                .into(student_profile_image);

        student_name.setText(getIntent().getStringExtra("name"));
        try {
            // Both sides of the || test the same thing, so only a lower-cased match with "parent"
            // skips the prefix. For example, "PARENT" is shown as is, and "5" becomes "Grade: 5".
            if(getIntent().getStringExtra("grade").toLowerCase().equals("parent") || getIntent().getStringExtra("grade").toLowerCase().equals("parent") ){
                grade.setText(getIntent().getStringExtra("grade"));
            }else {
                grade.setText("Grade: "+getIntent().getStringExtra("grade"));
            }
        }catch (Exception e){
            grade.setText("Grade: "+getIntent().getStringExtra("grade"));
        }
        school.setText(getIntent().getStringExtra("school"));





    }

    @OnClick(R.id.close)
    void close(){
        finish();
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

}
