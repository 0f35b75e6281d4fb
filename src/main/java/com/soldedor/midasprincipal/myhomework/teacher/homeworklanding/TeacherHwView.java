/*
 * Row holder for the teacher homework list. It binds its widgets through ButterKnife and offers
 * setters that switch a row between an unassigned look, a days-remaining or completed badge, and
 * objective and subjective progress counts. Holders are reused across rows, so each state method
 * sets visibility itself rather than relying on the layout's defaults.
 */
package com.soldedor.midasprincipal.myhomework.teacher.homeworklanding;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.soldedor.midasprincipal.R;

class TeacherHwView extends RecyclerView.ViewHolder{


    TextView hwtitle;
    TextView studentcount;
    TextView subtxt;
    TextView hwsubject;
    TextView objtxt;
    TextView daystxt;
    TextView submitdate;
    TextView assigneddate;
    TextView dayscount;
    RelativeLayout objbtn;
    LinearLayout assigendcnt;
    LinearLayout btncnt;
    LinearLayout qcontent;
    LinearLayout dayscontent;
    ProgressBar oprogress_bar;
    ProgressBar sprogress_bar;

    public View rview;

    public TeacherHwView(View itemView) {
        super(itemView);
        // Must run before any setter, since the widget fields stay null until it fills them.
        ButterKnife.bind(this,itemView);
        rview=itemView;
    }

    public void notAssigned(){
        assigendcnt.setVisibility(View.GONE);
        dayscount.setVisibility(View.GONE);
        daystxt.setText("ASSIGN\nHOMEWORK");
        subtxt.setText("Subjective");
        objtxt.setText("Objective");

        subtxt.setVisibility(View.GONE);
        objtxt.setVisibility(View.GONE);
        btncnt.setVisibility(View.GONE);
        dayscontent.setBackground(ContextCompat.getDrawable(rview.getContext(),R.drawable.nabin_circle2));
    }

    /**
     * Zero or more shows the count on a dark circle, so 3 gives "3"; any negative value hides the
     * count and shows COMPLETED on a green circle.
     */
    public void setDaysLeft(int days){
        if(days>=0){
            dayscontent.setBackground(ContextCompat.getDrawable(rview.getContext(),R.drawable.circle_btn_dark));
            dayscount.setVisibility(View.VISIBLE);
            // Concatenation makes a String; passing the int straight to setText would be read as a
            // string resource id.
            dayscount.setText(""+days);
            daystxt.setText("Days\nRemaning");
        }
        else{
            dayscontent.setBackground(ContextCompat.getDrawable(rview.getContext(),R.drawable.green_circle));
            dayscount.setVisibility(View.GONE);
            daystxt.setText("COMPLETED");
        }

    }

    public void setTitle(String title){
        hwtitle.setText(title);
    }

    public void setAssigneddate(String date){
        assigneddate.setText(date);
    }

    public void setSubmitdate(String date){
        submitdate.setText(date);
    }

    public void setSubject(String subject){
        hwsubject.setText(subject);
    }

    /**
     * Shows again the container that notAssigned hides, so a reused row that was unassigned
     * displays the count.
     */
    public void setStudentCount(String count){
        assigendcnt.setVisibility(View.VISIBLE);
        studentcount.setText("Total Students: "+count);
    }

    public void setObjective(int count,int total){
        objtxt.setVisibility(View.VISIBLE);
        btncnt.setVisibility(View.VISIBLE);
        // setMax comes before setProgress because progress is clamped to the current max: 3 of 10
        // gives a bar at 3 and the text "Objective (3/10)", and a total of 0 leaves an empty bar.
        oprogress_bar.setMax(total);
        oprogress_bar.setProgress(count);
        objtxt.setText("Objective ("+count+"/"+total+")");
    }

    public void setSubjective(int count,int total){
        subtxt.setVisibility(View.VISIBLE);
        btncnt.setVisibility(View.VISIBLE);
        sprogress_bar.setMax(total);
        sprogress_bar.setProgress(count);
        subtxt.setText("Subjective ("+count+"/"+total+")");
    }

}
