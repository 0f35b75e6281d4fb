/*
 * Row holder for one ledger entry in the student bills list, showing date, remarks, credit amount,
 * debit amount and running balance. ButterKnife binds the five text views in the constructor. Each
 * setter copies its string straight into one of them without formatting, and the root view stays
 * reachable as the public rView.
 */
package com.soldedor.midasprincipal.teacherlanding.teacherbilling.tbillingdetail.studentbills;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldedor.midasprincipal.R;

public class AccountView extends RecyclerView.ViewHolder {
    @BindView(R.id.field_date)
    TextView mDate;

    @BindView(R.id.field_remarks)
    TextView mRemarks;

    @BindView(R.id.cr_amount)
    TextView mCrAmount;

    @BindView(R.id.dr_amount)
    TextView mDrAmount;

    @BindView(R.id.field_balance)
    TextView mBalance;
    public View rView;

    public AccountView(View view) {
        super(view);
        ButterKnife.bind(this, view);
        rView = view;
    }

    public void setDate(String val) {
        mDate.setText(val);
    }

    public void setRemarks(String val) {
        mRemarks.setText(val);
    }

    public void setDrAmount(String val) {
        mDrAmount.setText(val);
    }

    public void setCrAmount(String val) {
        mCrAmount.setText(val);
    }

    public void setBalance(String val) {
        mBalance.setText(val);
    }
}
