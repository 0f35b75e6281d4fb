/*
 * Shows each CostObject as a row_cost row in a CostView, with its month as the period and its rs
 * as the price.
 */
package com.soldedor.midasprincipal.eclass.activation;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;

import java.util.ArrayList;

/**
 * Cost options of the chosen subjects: the period and its price.
 */
public class CostAdapter extends BaseAdapter<CostObject> {

    public CostAdapter(ArrayList<CostObject> mList) {
        this.mItemList = mList;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_cost, parent, false);
        return new CostView(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CostView view = (CostView) holder;
        view.setMonth(mItemList.get(position).getMonth());
        // The price is shown behind an Rs. prefix, so an rs of 1500 reads Rs.1500, and a null rs
        // reads Rs.null because string concatenation prints null.
        view.setRs("Rs." + mItemList.get(position).getRs());
    }
}
