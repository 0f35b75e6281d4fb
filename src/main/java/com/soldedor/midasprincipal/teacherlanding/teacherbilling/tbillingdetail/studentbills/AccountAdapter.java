/*
 * Shows a student's account entries, one row each, with date, receipt type, debit, credit and
 * balance. It holds no activity; rows are inflated from the parent's context.
 */
package com.soldedor.midasprincipal.teacherlanding.teacherbilling.tbillingdetail.studentbills;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;

import java.util.List;

/**
 * A student's ledger, one row per entry.
 */
public class AccountAdapter extends BaseAdapter<AccountObject> {

    /**
     * No activity is needed, since onCreateViewHolder takes its context from the parent view.
     */
    public AccountAdapter(List<AccountObject> mItemList) {
        this.mItemList = mItemList;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_account, parent, false);
        return new AccountView(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AccountView view = (AccountView) holder;
        AccountObject obj = mItemList.get(position);
        view.setDate(obj.getVoucherdate());
        // The receipt type is trimmed before it is shown, so padding from the server does not
        // reach the row.
        view.setRemarks(obj.getReciepttype().trim());
        // The debit, credit and balance strings are passed on unparsed, so the server's formatting
        // is kept.
        view.setDrAmount(obj.getDramount());
        view.setCrAmount(obj.getCramount());
        view.setBalance(obj.getBalance());
    }
}
