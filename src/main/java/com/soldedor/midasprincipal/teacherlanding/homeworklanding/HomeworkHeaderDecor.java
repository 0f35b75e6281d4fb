/*
 * Sticky-header decoration for the homework list. It fills the drawn header view's R.id.tv_header
 * TextView with the header text that HeaderItemDecoration passes in, and ignores the position
 * argument.
 */
package com.soldedor.midasprincipal.teacherlanding.homeworklanding;

import android.view.View;
import android.widget.TextView;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.customView.HeaderItemDecoration;

public class HomeworkHeaderDecor extends HeaderItemDecoration{
    public HomeworkHeaderDecor(StickyHeaderInterface mListener) {
        super(mListener);
    }

    @Override
    public void setUpViews(final View headerView, int position, final String header) {
        TextView tv_header = (TextView) headerView.findViewById(R.id.tv_header);
        tv_header.setText(header);
    }
}
