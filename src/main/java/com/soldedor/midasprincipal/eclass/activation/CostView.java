/*
 * Row holder for one cost entry: binds its month and amount text views on creation, keeps the root
 * view in rview, and offers setters that write text into them.
 */
package com.soldedor.midasprincipal.eclass.activation;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.soldedor.midasprincipal.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class CostView extends RecyclerView.ViewHolder {
    public View rview;
    @BindView(R.id.mmonth)
    TextView mmonth;
    @BindView(R.id.mrs)
    TextView mrs;

    public CostView(View itemView) {
        super(itemView);
        // Binding happens here in the constructor, before any setter can touch mmonth or mrs.
        ButterKnife.bind(this, itemView);
        rview = itemView;
    }

    public void setMonth(String month) {
        mmonth.setText(month);
    }

    public void setRs(String rs) {
        mrs.setText(rs);
    }
}
