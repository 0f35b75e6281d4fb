/*
 * Shows one row per SectionObject and, on a tap, opens the feature screen that matches
 * SectionActivity.type. It passes on the tapped section plus every static value SectionActivity
 * read from its own intent. onCreateViewHolder inflates the row layout, onBindViewHolder sets the
 * label and attaches a click listener, and setValuesIntent builds the extras. The list is the one
 * SectionActivity owns and refills.
 */
package com.soldedor.midasprincipal.teacherlanding.sections;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.teacherapp.attendance.SingleAttendanceActivity;
import com.soldedor.midasprincipal.teacherapp.attendance.multipleattdetail.MultipleAttDetailActivity;
import com.soldedor.midasprincipal.teacherapp.homework.edithwfragment.EditHwActivity;
import com.soldedor.midasprincipal.teacherapp.homework.homeworkstudent.SingleHomeworkActivity;
import com.soldedor.midasprincipal.teacherapp.marks.singles.SingleMarksActivity;
import com.soldedor.midasprincipal.util.SharedValue;

import java.util.ArrayList;

public class SectionAdapter extends BaseAdapter<SectionObject> {
    /**
     * Shared across all rows; each click assigns it before it is used.
     */
    Intent in;

    public SectionAdapter(Activity activity, ArrayList<SectionObject> mItemList) {
        this.a = activity;
        this.mItemList = mItemList;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_ayear, parent, false);
        return new SectionView(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SectionView mView = (SectionView) holder;
        mView.setSection(mItemList.get(position).getSection());
        // A new listener is attached on every bind and captures this position, which
        // setValuesIntent later uses to read the tapped item.
        mView.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (SectionActivity.type) {
                    case "attendance":
                        // Attendance opens the multiple-detail screen when the sub type is
                        // "interval" or the stored TeacherIsManagement preference equals "y"
                        // ignoring case, so "Y" also counts; otherwise it opens the single
                        // attendance screen.
                        if (SectionActivity.sub_type.equals("interval") || getPref(view.getContext(), SharedValue.TeacherIsManagement).toLowerCase().equals("y")) {
                            in = new Intent(a, MultipleAttDetailActivity.class);
                        } else
                            in = new Intent(a, SingleAttendanceActivity.class);
                        break;
                    case "homeworklanding":
                        in = new Intent(a, EditHwActivity.class);
                        break;
                    case "homeworkdetail":
                        in = new Intent(a, SingleHomeworkActivity.class);

                        break;
                    case "marksheet":
                        in = new Intent(a, SingleMarksActivity.class);
                        break;
                    default:
                        // Unknown types return without starting anything, so the shared intent
                        // field is never launched for them.
                        return;
                }

                in = setValuesIntent(in, position);
                a.startActivity(in);
                // Finishing removes the section picker from the back stack, so Back from the
                // opened screen does not return here.
                a.finish();

            }
        });
    }

    /**
     * Every extra is put regardless of type, and the receiving screen reads the keys it needs; a
     * value the current type did not set is whatever the static field held, possibly null.
     */
    private Intent setValuesIntent(Intent in, int position) {
        // section_id and section go out as single strings for the tapped row, unlike the arrays
        // SectionActivity receives.
        in.putExtra("section_id", mItemList.get(position).getSectionid());
        in.putExtra("section", mItemList.get(position).getSection());
        in.putExtra("classid", SectionActivity.classid);
        in.putExtra("duration", SectionActivity.duration);
        in.putExtra("startdate", SectionActivity.startdate);
        in.putExtra("enddate", SectionActivity.enddate);
        in.putExtra("syear", SectionActivity.syear);
        in.putExtra("smonth", SectionActivity.smonth);
        in.putExtra("datetype", SectionActivity.datetype);
        in.putExtra("title", SectionActivity.title);
        in.putExtra("date", SectionActivity.date);
        in.putExtra("subjectid", SectionActivity.subjectid);
        in.putExtra("hwdate", SectionActivity.hwdate);
        in.putExtra("hwmasterid", SectionActivity.hwmasterid);
        return in;

    }


    @Override
    public int getItemCount() {
        return super.getItemCount();
    }


    public class SectionView extends RecyclerView.ViewHolder {
        TextView section;

        public SectionView(View itemView) {
            super(itemView);
            // Binding in the constructor fills section before setSection is first called.
            ButterKnife.bind(this, itemView);

        }

        public void setSection(String sectionName) {
            section.setText(sectionName);
        }

    }
}
