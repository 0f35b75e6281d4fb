/*
 * Shows one row per class attendance summary and sends a tap to the next attendance screen. Row
 * colour and tap target both depend on the static interval_status flag of
 * AttendanceTlandingFragment and on the row's allowattendance value. Every launched intent is
 * filled by setValuesIntent from that fragment's static date fields, so those fields must be set
 * before rows are tapped.
 */
package com.soldedor.midasprincipal.teacherlanding.landingfragments;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.myhomework.play.scoreresponse.AttendanceResponse;
import com.soldedor.midasprincipal.teacherapp.attendance.SingleAttendanceActivity;
import com.soldedor.midasprincipal.teacherapp.attendance.multipleattdetail.MultipleAttDetailActivity;
import com.soldedor.midasprincipal.teacherlanding.sections.SectionActivity;

import java.util.List;

public class AttendanceProgressAdapter extends BaseAdapter<AttendanceResponse> {

    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    /**
     * Keeps the caller's list reference as mItemList, and keeps the activity for colour lookups
     * and for starting the next screen.
     */
    public AttendanceProgressAdapter(List<AttendanceResponse> mItemList, Activity a) {
        super();
        this.mItemList = mItemList;
        this.a = a;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses row_tattendance whatever the viewType; attachToRoot is false because the
        // RecyclerView attaches the row itself.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.row_tattendance, parent, false);
        // Return a new holder instance
        return new TattendanceView(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder parentviewHolder, final int position) {
        final TattendanceView holder = ((TattendanceView) parentviewHolder);
        final AttendanceResponse object = mItemList.get(position);
        holder.setTotal(object);
        holder.setClassName(object.getClassname());
        // Gray when not in interval mode and the class allows attendance, white otherwise. On tap
        // the same test picks SingleAttendanceActivity, so the colour shows which screen will
        // open.
        if (!AttendanceTlandingFragment.interval_status && mItemList.get(position).getAllowattendance()) {
            holder.rootView.setBackgroundColor(ContextCompat.getColor(a, R.color.gray));
        } else {
            holder.rootView.setBackgroundColor(ContextCompat.getColor(a, R.color.white));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With more than one section the user picks one first. Names and ids go to
                // SectionActivity as two parallel arrays, so index i of each describes the same
                // section; for example, three sections give two arrays of length 3.
                if (mItemList.get(position).getSections().size() > 1) {
                    Intent intent = new Intent(a, SectionActivity.class);
                    String[] section = new String[mItemList.get(position).getSections().size()];
                    String[] sectionid = new String[mItemList.get(position).getSections().size()];
                    for (int i = 0; i < mItemList.get(position).getSections().size(); i++) {
                        section[i] = mItemList.get(position).getSections().get(i).getSection();
                        sectionid[i] = mItemList.get(position).getSections().get(i).getSectionid();
                    }

                    intent.putExtra("type", "attendance");
                    intent.putExtra("section", section);
                    intent.putExtra("section_id", sectionid);
                    // sub_type passes the interval mode to SectionActivity as a string.
                    if (AttendanceTlandingFragment.interval_status) {
                        intent.putExtra("sub_type", "interval");
                    } else {
                        intent.putExtra("sub_type", "non_interval");
                    }
                    a.startActivity(setValuesIntent(intent, position));

                } else {
                    Intent attIntent;
                    if (!AttendanceTlandingFragment.interval_status && mItemList.get(position).getAllowattendance()) {
                        attIntent = new Intent(a, SingleAttendanceActivity.class);
                    } else {
                        attIntent = new Intent(a, MultipleAttDetailActivity.class);
                    }
                    // This branch covers a single section, whose id is passed on directly; with an
                    // empty section list, get(0) throws.
                    attIntent.putExtra("section_id", mItemList.get(position).getSections().get(0).getSectionid());
                    a.startActivity(setValuesIntent(attIntent, position));
                }
            }
        });

    }

    /**
     * Adds the class id and title, plus the date range and date type held in
     * AttendanceTlandingFragment's static fields, then returns the same intent so callers can hand
     * it straight to startActivity. The title joins the class name and date title: class "Five"
     * with date title "March" gives "Five (March)". The "date" extra repeats startdate.
     */
    public Intent setValuesIntent(Intent attIntent, int position) {
        attIntent.putExtra("classid", mItemList.get(position).getClassid());
        attIntent.putExtra("duration", AttendanceTlandingFragment.duration);
        attIntent.putExtra("startdate", AttendanceTlandingFragment.startdate);
        attIntent.putExtra("enddate", AttendanceTlandingFragment.enddate);
        attIntent.putExtra("syear", AttendanceTlandingFragment.syear);
        attIntent.putExtra("smonth", AttendanceTlandingFragment.smonth);
        attIntent.putExtra("datetype", AttendanceTlandingFragment.datetype);
        attIntent.putExtra("title", mItemList.get(position).getClassname() + " (" + AttendanceTlandingFragment.datetitle + ")");
        attIntent.putExtra("classid", mItemList.get(position).getClassid());
        attIntent.putExtra("date", AttendanceTlandingFragment.startdate);
        attIntent.putExtra("title", mItemList.get(position).getClassname() + " (" + AttendanceTlandingFragment.datetitle + ")");
        return attIntent;
    }


    @Override
    public int getItemCount() {
        return mItemList.size();
    }
}
