/*
 * Adapter over the payment history entries of a parent's bill summary. There is one view type;
 * each row inflates row_parentbill into a ParentBillView, and binding places the entry's title,
 * its date as the description line and its amount unchanged.
 */
package com.soldedor.midasprincipal.billing.parentbill;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;

import java.util.ArrayList;

/**
 * Payment history rows of the bill summary.
 */
public class ParentBillAdapter extends BaseAdapter<History> {

    public ParentBillAdapter(Activity activity, ArrayList<History> mList) {
        this.a = activity;
        this.mItemList = mList;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_parentbill, parent, false);
        return new ParentBillView(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ParentBillView view = (ParentBillView) holder;
        view.setTitle(mItemList.get(position).getTitle());
        // The description slot of the row holds the payment date, since History carries no other
        // text for it.
        view.setDesc(mItemList.get(position).getDate());
        view.setAmount(mItemList.get(position).getAmount());
    }
}
