/*
 * Adapter over bill or receipt rows that BaseAdapter keeps in mItemList. Every row uses the single
 * view type 0 and the row_bill layout, and binding copies the month name and the amount, prefixed
 * with Rs., into a BillView.
 */
package com.soldedor.midasprincipal.billing;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;

import java.util.ArrayList;

/**
 * Bill or receipt rows: the month and the amount.
 */
public class BillingAdapter extends BaseAdapter<BillingObject> {

    public BillingAdapter(Activity activity, ArrayList<BillingObject> mList) {
        this.a = activity;
        this.mItemList = mList;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_bill, parent, false);
        return new BillView(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BillView view = (BillView) holder;
        view.setMonth(mItemList.get(position).getMonthname());
        // The amount string is shown as sent, so an amount of 1500 reads Rs.1500, with no space
        // and no number formatting.
        view.setAmount("Rs." + mItemList.get(position).getAmount());
    }
}
