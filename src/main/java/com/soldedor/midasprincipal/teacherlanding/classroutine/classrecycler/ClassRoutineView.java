/*
 * Holds the views of one routine row and formats values into them. The constructor binds the
 * annotated fields through ButterKnife and keeps the root view. The adapter then calls the setters
 * and calculateDuration. calculateDuration parses both times with getTimeInMillis and shows the
 * gap between them in whole minutes.
 */
package com.soldedor.midasprincipal.teacherlanding.classroutine.classrecycler;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.L;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ClassRoutineView extends RecyclerView.ViewHolder {

    @BindView(R.id.indicate_circle)
    ImageView indicate_circle;
    @BindView(R.id.tv_duration)
    TextView tv_duration;
    @BindView(R.id.ind_content)
    CardView ind_content;
    @BindView(R.id.top_dot)
    public ImageView top_dot;
    @BindView(R.id.bot_dot)
    public ImageView bot_dot;
    @BindView(R.id.subjectname)
    TextView subjectname;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.teachername)
    TextView teachername;
    @BindView(R.id.timing)
    TextView timing;

    /**
     * Root view of the row, stored at construction.
     */
    View rview;

    public ClassRoutineView(View v) {
        super(v);
        ButterKnife.bind(this, v);
        this.rview = v;
    }

    public void setSubjectname(String subjectname) {
        this.subjectname.setText(subjectname);
    }

    public void setTeachername(String teachername) {
        // A name that is blank after trimming hides the view; a non-blank name makes it visible
        // again, which matters because a recycled holder may have been hidden by an earlier row.
        if (teachername.trim().length() < 1) {
            this.teachername.setVisibility(View.GONE);
        } else {
            this.teachername.setVisibility(View.VISIBLE);
            this.teachername.setText(teachername);
        }
    }

    public void calculateDuration(String from, String to) throws Exception {
        long time1ms = getTimeInMillis(from);
        long time2ms = getTimeInMillis(to);
        // Example: "10:00 AM" to "10:45 AM" gives 2,700,000 ms, so 2700 s, so 45 mins; division
        // truncates, and a to-time earlier than the from-time gives a negative count, e.g. "11:00
        // PM" to "12:30 AM" gives -1350 mins.
        long diffms = (time2ms - time1ms);
        long diffmins = ((diffms / 1000) / 60);
        L.d("fromtime => " + from + " = " + time1ms + " totime => " + to + " = " + time2ms+" difference => "+diffms +" calculated => "+diffmins);
        this.tv_duration.setText((int)diffmins+ " mins");
    }

    public void setTiming(String from, String to) {
        timing.setText(from + " to " + to);
    }

    public void setStartTime(String start){
        this.tv_start_time.setText(start);
    }

    /**
     * Only a time of day is parsed. hh is 1-12, and the AM/PM marker is read in the US
     * locale. Results are useful only for comparing with each other.
     */
    public long getTimeInMillis(String time) throws Exception{
        // The pattern has no date fields, so both parsed values fall on the same default day in
        // the device time zone and their difference is just the clock gap.
        Date tm = new SimpleDateFormat("hh:mm a", Locale.US).parse(time);
        Calendar clnd = Calendar.getInstance();
        clnd.setTime(tm);
        L.d("time => "+time+" milliseconds => "+clnd.getTimeInMillis());
        return clnd.getTimeInMillis();
    }
}
