/*
 * Holds one homework row's views, bound in the constructor, and offers setters that fill them. The
 * text setters add fixed English labels before the value. setImage loads the teacher picture as a
 * circle through Glide. setObjective, alldone, remaning and notdone set the progress bar,
 * objective label and day badge. alldone, remaning and notdone each set the badge text and
 * background, so whichever of them runs last decides what a recycled row shows.
 */
package com.soldedor.midasprincipal.myhomework;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.soldedor.midasprincipal.R;

public class SHomeworkViewHolder extends RecyclerView.ViewHolder {
    public View rview;

    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;
    @BindView(R.id.objbtn)
    TextView objbtn;
    @BindView(R.id.dayscount)
    TextView dayscount;
    @BindView(R.id.daystxt)
    TextView daystxt;
    @BindView(R.id.assignedby)
    TextView assignedby;
    @BindView(R.id.assigneddate)
    TextView assigneddate;
    @BindView(R.id.hwtitle)
    TextView hwtitle;
    @BindView(R.id.hwsub)
    TextView hwsub;
    @BindView(R.id.subdate)
    TextView subdate;
    @BindView(R.id.dayscontent)
    LinearLayout dayscontent;
    @BindView(R.id.teacheimg)
    ImageView teacheimg;

    public SHomeworkViewHolder(View rview) {
        super(rview);
        // The row view is kept for its context and resources, which setImage and the badge methods
        // use.
        ButterKnife.bind(this,rview);
        this.rview=rview;
    }

    public void setsubject(String subject) {
        hwsub.setText(subject);
    }

    public void setTeacher(String teacher) {
        assignedby.setText("Assigned by: "+teacher);
    }

    public void setAssignedDate(String date) {
        assigneddate.setText("Assigned date: "+date);
    }

    public void setSubmitDate(String date) {
        subdate.setText("Submit date : "+date);
    }

    public void setHW(String hw) {

        hwtitle.setText(hw);

    }
    public void setImage(String img) {
        try {
            // Glide shows the default_user drawable until the image arrives, then center-crops it
            // and cuts it to a circle.
            Glide.with(rview.getContext())
                .load(img)
                .apply(RequestOptions.centerCropTransform().circleCrop().placeholder(R.drawable.default_user))
                .into(teacheimg);
        }catch (NullPointerException e){}
    }

    public void setObjective(int progress, int max) {
        objbtn.setVisibility(View.VISIBLE);
        progress_bar.setMax(max);
        progress_bar.setProgress(progress);
        // For example, progress 3 and max 5 give "Objective (3/5)" with the bar at 3 of 5.
        objbtn.setText("Objective (" + progress + "/" + max+")");
    }

    public void alldone(int progress, int max) {
        progress_bar.setMax(max);
        progress_bar.setProgress(progress);
        objbtn.setText("Objective (" + progress + "/" + max+")");
        // The count is hidden and the badge reads Done on the online_circle background.
        dayscount.setVisibility(View.GONE);
        daystxt.setText("Done");
        dayscontent.setBackground(rview.getResources().getDrawable(R.drawable.online_circle));
    }

    public void remaning(String count) {
        // Only progress is reset; max keeps whatever an earlier setObjective or alldone set.
        progress_bar.setProgress(0);
        objbtn.setText("Objective");
        dayscount.setVisibility(View.VISIBLE);
        dayscount.setText(count);
        // The newline puts the label on two lines under the count.
        daystxt.setText("Days\nRemaining");
        dayscontent.setBackground(rview.getResources().getDrawable(R.drawable.circle_btn_dark));
    }

    public void notdone() {
        progress_bar.setProgress(0);
        objbtn.setText("Objective");
         // The count is hidden, so the badge shows only its label on the red_circle background.
         dayscount.setVisibility(View.GONE);
        daystxt.setText("Not\nSubmited");
        dayscontent.setBackground(rview.getResources().getDrawable(R.drawable.red_circle));
    }
}
