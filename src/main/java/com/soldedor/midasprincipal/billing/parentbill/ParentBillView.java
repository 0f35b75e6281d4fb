/*
 * Holds one row of the payment history list, binding its three text views by id in the constructor
 * and exposing setters that fill them; setAmount prefixes 'Rs.', so '500' shows as 'Rs.500'.
 */
package com.soldedor.midasprincipal.billing.parentbill;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.soldedor.midasprincipal.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ParentBillView extends RecyclerView.ViewHolder {

    public View rView;

    @BindView(R.id.subtitle)
    TextView subtitle;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.amount)
    TextView amount;

    public ParentBillView(View v) {
        super(v);
        // Binding in the constructor means the setters can be used as soon as the holder exists.
        ButterKnife.bind(this, v);

        this.rView = v;
    }


    public void setTitle(String st) {
        title.setText(st);
    }
    public void setDesc(String st) {
        subtitle.setText(st);
    }
    public void setAmount(String st) {
        amount.setText("Rs."+st);
    }

}
