/*
 * Shows PaymentObj entries as payment rows, and renders an entry whose uid is "load" as a loading
 * row instead. getItemViewType picks the type for each position and onCreateViewHolder inflates
 * the matching layout. onBindViewHolder fills only PayView rows: it sets the background colour
 * from the item's type, then the icon and name, and makes a tap on the logo call back into the
 * host activity. Taps work only when that activity is a PayConfirmActivity.
 */
package com.soldedor.midasprincipal.subjectpackage.payment;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.util.customView.LoadingHolder;

import java.util.List;

public class PaymentAdapter extends BaseAdapter<PaymentObj> {
    /**
     * These two values must match what getItemViewType returns and what onCreateViewHolder tests
     * for.
     */
    public final int VIEW_TYPE_ITEM = 0;
    public final int VIEW_TYPE_LOADING = 1;
    public Activity activity;

    public PaymentAdapter(Activity activity, List<PaymentObj> crimes) {
        // Keeps the caller's list itself rather than a copy, so the caller's later changes show up
        // after a notify call.
        mItemList = crimes;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_pay, parent, false);
            return new PayView(view);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false);
            return new LoadingHolder(view);
        }
        // getItemViewType only ever returns 0 or 1, so this line is reached only if some other
        // type value is passed in.
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Calling equals on the literal means a null uid yields an item row, not a crash.
        return "load".equals(mItemList.get(position).getUid()) ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof PayView) {
            PayView h = (PayView) holder;
            // Matching is on the lowercased type, so "eSewa" becomes "esewa" and takes the first
            // case. A type outside these six leaves the background as it was, which on a recycled
            // holder is the colour of the row it showed last.
            switch (mItemList.get(position).getType().toLowerCase()) {
                case "esewa":
                    h.rcontainer.setBackgroundColor(ContextCompat.getColor(activity, R.color.primary_color));
                    break;
                case "ime":
                    h.rcontainer.setBackgroundColor(ContextCompat.getColor(activity, R.color.ime_color));
                    break;
                case "npay":
                    h.rcontainer.setBackgroundColor(ContextCompat.getColor(activity, android.R.color.white));
                    break;
                case "hbl":
                    h.rcontainer.setBackgroundColor(ContextCompat.getColor(activity, android.R.color.darker_gray));
                    break;
                case "ntc":
                    h.rcontainer.setBackgroundColor(ContextCompat.getColor(activity, R.color.jcb));
                    break;
                case "khalti":
                    h.rcontainer.setBackgroundColor(ContextCompat.getColor(activity, R.color.khaltiPrimaryDark));
                    break;
            }
            h.seticon(mItemList.get(position).getIc());
            // The placeholder logos carry no name, so the row shows it.
            h.setName(mItemList.get(position).getName());

            // The listener captures the position from this bind call, and on a tap it reads the
            // item at that index.
            h.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  // The cast requires the adapter's activity to be a PayConfirmActivity; any other
                  // activity throws ClassCastException when the logo is tapped.
                  PayConfirmActivity payConfirmActivity=  (PayConfirmActivity) activity;
                  payConfirmActivity.loadData(mItemList.get(position).getType());
                }
            });

        }
    }
}
