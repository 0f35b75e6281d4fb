/*
 * Holds the views of one student row in the report list. The constructor binds the annotated
 * fields through ButterKnife and keeps the root view, whose context Glide needs for image loads.
 * Each setter writes one value into its bound view; the two date setters show a fixed "Not
 * Submited" text when the value is null.
 */
package com.soldedor.midasprincipal.myhomework.teacher.homeworkreport;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.soldedor.midasprincipal.R;

class StudentHwView extends RecyclerView.ViewHolder {
    /**
     * Root row view, kept so setImage can take a context from it.
     */
    public  View rview;
    @BindView(R.id.student_image)
    ImageView student_image;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.sdate)
    TextView sdate;
    @BindView(R.id.odate)
    TextView odate;
    @BindView(R.id.student_name)
    TextView student_name;
    @BindView(R.id.redo)
    LinearLayout redo;

    public StudentHwView(View view) {
        super(view);
        ButterKnife.bind(this, view);
        rview=view;
    }

    public void setstudent_name(String student_name) {
        this.student_name.setText(student_name);
    }

    public void setScore(String score) {
        this.score.setText(score);
    }

    /**
     * A null date shows the fixed not-submitted text; otherwise the date goes on a second line
     * under a label.
     */
    public void setSDate(String sdate) {
        if (sdate==null)
            this.sdate.setText("Not Submited");
        else
            this.sdate.setText("Submited date:\n" + sdate);
    }

    public void setODate(String odate) {

        if (odate==null)
            this.odate.setText("Not Submited");
        else
            this.odate.setText("Submited date:\n" + odate);
    }

    /**
     * Loads the URL center-cropped and then circle-cropped, showing the default user drawable
     * until it loads. A NullPointerException is caught and leaves the image as it was.
     */
    public void setImage(String url) {
        try {
            Glide.with(rview.getContext()).load(url).apply(RequestOptions.centerCropTransform().circleCrop().
                    placeholder(R.drawable.default_user)).into(student_image);
        } catch (NullPointerException e) {
            ;
        }
    }
}
