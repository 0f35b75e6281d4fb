/*
 * A list row holder that shows a class name and an attendance bar with a caption. The constructor
 * binds the views through ButterKnife and keeps the item view so drawables can be loaded later.
 * Callers fill the row with setClassName and either setPd or one of the setTotal overloads, which
 * turn count or percentage strings into progress values and caption text.
 */
package com.soldedor.midasprincipal.teacherlanding.landingfragments;

import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.myhomework.play.scoreresponse.AttendanceResponse;

public class TattendanceView extends RecyclerView.ViewHolder {
    TextView classname;
    ProgressBar pd;
    TextView total;
    /**
     * Lets setPd animate only the first time on this holder; later calls, including after the
     * holder is reused for another row, set the progress without animating.
     */
    boolean isAnimated = false;
    View rootView;

    public TattendanceView(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        rootView=itemView;
    }

    public void setClassName(String classnamevalue) {
        classname.setText(classnamevalue);
    }
    /**
     * The progress is set directly, then animated from 0 to the same value over one second; the
     * float is truncated, so 72.9 shows as 72.
     */
    public void setPd(float value,int maxValue){
        pd.setMax(maxValue);
        pd.setProgress((int) value);
        ObjectAnimator anim = ObjectAnimator.ofInt(pd, "progress", 0, (int) value);
        anim.setDuration(1000);
        anim.setInterpolator(new DecelerateInterpolator());
        if (!isAnimated) {
            anim.start();
            isAnimated=true;
        }
    }
    /**
     * A positive percentage fills the bar out of 100 with a caption such as "85% present";
     * otherwise fewer than one present shows only the student count, else "present out of all
     * present". Every string that gets read must parse as an integer or NumberFormatException is
     * thrown.
     */
    public void setTotal(String all, String present, String percentage) {
        int value = 0;
        if(Integer.parseInt(percentage)>0){
            pd.setMax(100);
            value=Integer.parseInt(percentage);
            pd.setProgress(value);
            total.setText(percentage+"% present");
        }else if(Integer.parseInt(present)<1){
            total.setText(all+" students");
        }
        else{
            total.setText(present+" out of "+all+" present");
        }
    }
    public void setTotal(AttendanceResponse attendanceResponse) {
        pd.setProgressDrawable(rootView.getResources().getDrawable(R.drawable.attendanceprogress));
        int all;
        // With percentages the max is present + late + absent percent: 70, 10 and 20 give max 100,
        // progress 70, secondary progress 80 and the caption "80% present", so late shows as the
        // band between the two progress values.
        if(Integer.parseInt(attendanceResponse.getPercentage())>0){
            all=Integer.parseInt(attendanceResponse.getPercentage())+
                    Integer.parseInt(attendanceResponse.getLatepercent())+
                    Integer.parseInt(attendanceResponse.getAbsentpercent());
            int presentPercent=Integer.parseInt(attendanceResponse.getPercentage())+Integer.parseInt(attendanceResponse.getLatepercent());
            pd.setMax(all);
            pd.setProgress(Integer.parseInt(attendanceResponse.getPercentage()));
            pd.setSecondaryProgress(Integer.parseInt(attendanceResponse.getPercentage())+Integer.parseInt(attendanceResponse.getLatepercent()));
            total.setText((presentPercent) + "% present");
        }else if(Integer.parseInt(attendanceResponse.getPresent())<1
                &&Integer.parseInt(attendanceResponse.getLate())<1
                &&Integer.parseInt(attendanceResponse.getAbsent())<1){
            // With no percentage and zero present, late and absent counts, only the class size is
            // shown, on a flat bar that has max 1 and is left empty.
            total.setText(attendanceResponse.getAll()+" students");
            pd.setProgressDrawable(rootView.getResources().getDrawable(R.drawable.flat_progress));
            pd.setMax(1);
            pd.setProgress(0);
            pd.setSecondaryProgress(0);
        }else{
            // Otherwise counts are used: all 30, present 20 and late 4 give max 30, progress 20,
            // secondary progress 24 and "24 out of 30 present".
            all=Integer.parseInt(attendanceResponse.getAll());
            pd.setMax(all);
            pd.setProgress(Integer.parseInt(attendanceResponse.getPresent()));
            pd.setSecondaryProgress(Integer.parseInt(attendanceResponse.getPresent())+Integer.parseInt(attendanceResponse.getLate()));
            total.setText((Integer.parseInt(attendanceResponse.getPresent())+Integer.parseInt(attendanceResponse.getLate()))+ " out of " + attendanceResponse.getAll()+" present");
        }
    }
}
