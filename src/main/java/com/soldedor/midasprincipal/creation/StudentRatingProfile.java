/*
 * Shows a student's profile header and ranking figures. activityCreated reads the "isparent"
 * preference to choose whose header to show: a parent sees the stored child's image, name, class
 * and organisation, while anyone else sees their own. The ranking numbers come from a JSON string
 * in the intent extra "object". Gson parses it into StudentRatingObject, and five of its values
 * are copied into text views. The close button finishes the activity.
 */
package com.soldedor.midasprincipal.creation;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.RoundedTransformation;
import com.squareup.picasso.Picasso;

public class StudentRatingProfile extends BaseActivity {

    @BindView(R.id.student_profile_image)ImageView student_profile_image;
    @BindView(R.id.student_name)TextView student_name;
    @BindView(R.id.grade)TextView grade;
    @BindView(R.id.school)TextView school;
    @BindView(R.id.averagerating)TextView averagerating;
    @BindView(R.id.totalrating)TextView totalrating;
    @BindView(R.id.class_rating)TextView class_rating;
    @BindView(R.id.school_rating)TextView school_rating;
    @BindView(R.id.all_rating)TextView all_rating;

    /**
     * Holds the parsed extra. Gson returns null for a null JSON string, so a missing extra makes
     * the first getter call throw NullPointerException.
     */
    StudentRatingObject childRating;
    @Override
    public int myLayout() {
        return R.layout.activity_student_rating_profile;
    }

    @Override
    public void activityCreated() {
        pageTitle("Student Profile", null, true);

        // The parent branch uses the "child…" preference keys; the other branch uses the user's
        // own keys.
        if(getisPref("isparent")){
            String childImage = getPref("childimage").trim();
            // The blank check uses the trimmed value, but the untrimmed preference is what gets
            // loaded. A blank value becomes "1", because Picasso rejects an empty path.
            String imageUrl = !childImage.isEmpty() ? getPref("childimage") : "1";
            // The image is scaled and centre-cropped to 500×500, then rounded, with default_user
            // shown until it loads or if it fails.
            Picasso.with(this)
                    .load(imageUrl )
                    .transform(new RoundedTransformation(50, 4))
                    .resize(500, 500)
                    .centerCrop()
                    .placeholder(R.drawable.default_user)
                    .into(student_profile_image);

            student_name.setText(getPref("childname"));
            grade.setText("Grade: "+getPref("childclassname"));
            school.setText(getPref("childorg"));
        }else{
            String userImage = getPref("userImage");
            // Unlike the parent branch, this one also accepts null and does not trim before
            // checking for empty.
            String imageUrl = userImage == null || userImage.isEmpty()  ? "1" : userImage;
            // The same pipeline as the parent branch, but at 100×100.
            Picasso.with(this)
                    .load(imageUrl)
                    .transform(new RoundedTransformation(50, 4))
                    .resize(100, 100)
                    .centerCrop()
                    .placeholder(R.drawable.default_user)
                    .into(student_profile_image);
            student_name.setText(getPref("fullName"));
            grade.setText("Grade: "+getPref("className"));
            school.setText(getPref("orgName"));
        }

        // A NullPointerException from a missing or partial extra is swallowed, so the rating views
        // keep their layout text.
        try {
            childRating= AppController.get(this).getGson().fromJson(getIntent().getStringExtra("object"),StudentRatingObject.class);

            averagerating.setText(childRating.getAveragerating());
            totalrating.setText(childRating.getTotalrating());
            class_rating.setText(childRating.getClassposition());
            school_rating.setText(childRating.getSchoolposition());
            all_rating.setText(childRating.getAllposition());


        }catch (NullPointerException e){

        }
    }

    /**
     * Butterknife binds this to the close view's click through the generated binder.
     */
    @OnClick(R.id.close)
    void close(){
        finish();
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }
}
