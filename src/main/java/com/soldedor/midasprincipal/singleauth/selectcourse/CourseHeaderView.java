/*
 * RecyclerView holder for a section heading in the course list. The constructor binds its text
 * view and keeps the row view. setHeader picks the heading text from a one-letter type code and
 * can set a 30-pixel top margin.
 */
package com.soldedor.midasprincipal.singleauth.selectcourse;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldedor.midasprincipal.R;

public class CourseHeaderView extends RecyclerView.ViewHolder {


    @BindView(R.id.tv_headers)
    TextView tv_headers;
    public View rview;

    public CourseHeaderView(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        rview = itemView;
    }

    /**
     * The type is compared case-insensitively: p gives My Courses, g gives Bonus Courses, and any
     * other value gives Other Courses. type must not be null. Every branch passes the same margin
     * values, so only the text differs.
     */
    public void setHeader(String type,int margins) {
        if (type.toLowerCase().equals("p")) {
            tv_headers.setText("My Courses");
            setMargins(tv_headers, 0, 30, 0, 0,margins);
        } else if (type.toLowerCase().equals("g")) {
            setMargins(tv_headers, 0, 30, 0, 0,margins);
            tv_headers.setText("Bonus Courses");
        } else {
            setMargins(tv_headers, 0, 30, 0, 0,margins);
            tv_headers.setText("Other Courses");
        }
    }

    // Margins are only applied when i is non-zero
    private void setMargins (View view, int left, int top, int right, int bottom, int i) {
        // Only margin-capable layout params are changed. With any other params type the call does
        // nothing, whatever i is.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            if (i!=0) {
                ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                p.setMargins(left, top, right, bottom);
                // requestLayout is needed because editing the params object in place does not
                // start a new layout pass by itself.
                view.requestLayout();
            }
        }
    }

}
