/*
 * Holds one bill row in a RecyclerView list, exposing the month and amount text views and the
 * whole row view. Its views are bound in the constructor, so setMonth and setAmount work as soon
 * as the holder exists.
 */
package com.soldedor.midasprincipal.billing;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldedor.midasprincipal.R;

public class BillView extends RecyclerView.ViewHolder {
    public View rView;

    @BindView(R.id.field_month)
    public TextView field_month;
    @BindView(R.id.field_amount)
    public TextView field_amount;

    public BillView(View itemView) {
        super(itemView);
        // Binding must run before either setter is called, or field_month and field_amount would
        // still be null.
        ButterKnife.bind(this, itemView);
        rView = itemView;
    }

    public void setMonth(String month) {
        field_month.setText(month);
    }

    public void setAmount(String amount) {
        field_amount.setText(amount);
    }
}
