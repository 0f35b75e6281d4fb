/*
 * Shows each payment partner in the shared row_pay layout through PayView, setting only its icon
 * and name from the same list item. Every row uses one view type, and no click handling is
 * attached to rows.
 */
package com.soldedor.midasprincipal.landing;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.subjectpackage.payment.PaymentObj;
import com.soldedor.midasprincipal.subjectpackage.payment.PayView;

import java.util.ArrayList;

/**
 * The payment partners, one logo and name each; the list is for reading only.
 */
public class PayPatAdapter extends BaseAdapter<PaymentObj> {

    /**
     * The activity is stored in the base adapter field, but binding never reads it.
     */
    public PayPatAdapter(Activity activity, ArrayList<PaymentObj> mItemList) {
        this.a = activity;
        this.mItemList = mItemList;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_pay, parent, false);
        return new PayView(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((PayView) holder).seticon(mItemList.get(position).getIc());
        ((PayView) holder).setName(mItemList.get(position).getName());
    }
}
