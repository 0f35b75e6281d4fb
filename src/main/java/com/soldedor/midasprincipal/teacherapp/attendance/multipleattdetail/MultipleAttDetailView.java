/*
 * Holds the views of one student card in the attendance grid and offers setters that fill them:
 * name, roll number, a rounded percentage, a "present out of total" line, a photo and an animated
 * progress bar. Views are bound in the constructor, so the setters can be called as soon as the
 * holder exists.
 */
package com.soldedor.midasprincipal.teacherapp.attendance.multipleattdetail;

import android.animation.ObjectAnimator;
import android.support.v4.view.animation.FastOutLinearInInterpolator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.soldedor.midasprincipal.R;

public class MultipleAttDetailView extends RecyclerView.ViewHolder {
    @BindView(R.id.img_sdt)
    ImageView img;
    @BindView(R.id.student_name)
    TextView name;
    @BindView(R.id.percent)
    TextView percent;
    @BindView(R.id.tv_fraction)
    TextView tv_fraction;
    @BindView(R.id.pd)
    ProgressBar pd;
    @BindView(R.id.student_roll)
    TextView student_roll;
    /**
     * Kept so that Glide can tie the image load to this card's view.
     */
    View rootView;

    public MultipleAttDetailView(View itemView) {
        super(itemView);
        ButterKnife.bind(MultipleAttDetailView.this, itemView);
        rootView = itemView;
    }

    public void setStudent(String studentname) {
        name.setText(studentname);
    }

    public void setPercent(float perce) {
        // Rounded to the nearest whole number: 87.5 shows as "88%".
        percent.setText(Math.round(perce) + "%");

    }

    public void setPd(float v) {
        // The cast truncates, so 87.9 sets 87; the animation then replays the bar from 0 up to
        // that value over one second.
        pd.setProgress((int) v);
        ObjectAnimator animation = ObjectAnimator.ofInt(pd, "progress", 0, (int) v);
        animation.setDuration(1000);
        animation.setInterpolator(new FastOutLinearInInterpolator());
        animation.start();

    }

    public void setFraction(String total, String present) {
        // present is printed first and total second. setFraction("20", "15") shows "15 out of 20
        // days present".
        tv_fraction.setText(present + " out of " + total + " days present");
    }

    public void setImage(String image_url) {
        // A null URL skips the load and leaves whatever the image view already shows.
        if (image_url != null) {
            Glide.with(rootView).load(image_url).apply(RequestOptions.centerCropTransform()
                    .circleCrop().placeholder(R.drawable.default_user)).into(img);
        }
    }

    public void setRollNumber(String rollno) {
        student_roll.setText("Roll no : " + rollno);
    }
}
