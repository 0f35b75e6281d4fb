/*
 * Feeds the payment options grid. Each PaymentObj becomes a PayView row showing its icon, its name
 * and a background colour chosen by its type; an entry whose uid is 'load' gets a loading row
 * instead. getItemViewType picks the row kind, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder fills only PayView holders. Tapping an option's image opens a dialog saying
 * the feature will be available soon, and no payment is started.
 */
package com.soldedor.midasprincipal.billing.pay;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.subjectpackage.payment.PayView;
import com.soldedor.midasprincipal.subjectpackage.payment.PaymentObj;
import com.soldedor.midasprincipal.util.customView.LoadingHolder;
import com.soldedor.midasprincipal.util.customView.SmallDialog;

import java.util.List;

public class SchoolPayAdapter extends BaseAdapter<PaymentObj> {
    /**
     * These two view-type ids must match between getItemViewType and onCreateViewHolder.
     */
    public final int VIEW_TYPE_ITEM = 0;
    public final int VIEW_TYPE_LOADING = 1;

    public Activity activity;

    public SchoolPayAdapter(Activity activity, List<PaymentObj> mList) {
        this.mItemList = mList;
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
        // Reached only for a view type other than the two above, and getItemViewType only ever
        // returns those two.
        return null;
    }


    @Override
    public int getItemViewType(int position) {
        // Comparing with "load".equals means a null uid counts as an ordinary item instead of
        // throwing.
        return "load".equals(mItemList.get(position).getUid()) ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Loading holders need no data, so they are left untouched.
        if (holder instanceof PayView) {
            final PayView vh = (PayView) holder;
            // Lowercasing lets 'KHALTI' and 'khalti' reach the same case. The type must not be
            // null, and a type not listed here leaves the container's background as it was.
            switch (mItemList.get(position).getType().toLowerCase()) {
                case "esewa":
                    vh.rcontainer.setBackgroundColor(ContextCompat.getColor(activity,R.color.primary_color));

                    break;
                case "ime":
                    vh.rcontainer.setBackgroundColor(ContextCompat.getColor(activity,R.color.ime_color));
                    break;
                case "npay":
                    vh.rcontainer.setBackgroundColor(ContextCompat.getColor(activity,android.R.color.white));
                    break;
                case "hbl":
                    vh.rcontainer.setBackgroundColor(ContextCompat.getColor(activity, android.R.color.darker_gray));
                    break;
                case "ntc":
                    vh.rcontainer.setBackgroundColor(ContextCompat.getColor(activity, R.color.jcb));
                    break;

                case "khalti":
                    vh.rcontainer.setBackgroundColor(ContextCompat.getColor(activity, R.color.khaltiPrimaryDark));
                    break;
            }

            vh.seticon(mItemList.get(position).getIc());
            // The placeholder logos carry no name, so the row shows it.
            vh.setName(mItemList.get(position).getName());

            // A new listener is set on every bind, replacing the one from the holder's previous
            // position.
            vh.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new SmallDialog(activity,"This feature will be available soon.",null)
                            .setno("Ok")
                            .hideok()
                            .show();

                }
            });



        }
    }


}
