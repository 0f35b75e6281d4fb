/*
 * Shows each rate's months and fee and binds a check box per row. The check box writes the user's
 * choice straight into that row's PackageRateObject, so the picks stay in the list even as rows
 * are recycled.
 */
package com.soldedor.midasprincipal.subjectpackage;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;

import java.util.ArrayList;

/**
 * Rates of a package (period and fee), each with a check box; the screen reads the picks from
 * getModifyList().
 */
public class PackageRateAdapter extends BaseAdapter<PackageRateObject> {

    /**
     * Keeps the caller's list object, so picks written into its items are seen by the caller too.
     */
    public PackageRateAdapter(ArrayList<PackageRateObject> mList) {
        this.mItemList = mList;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_package_rate, parent, false);
        return new MonthListView(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MonthListView view = (MonthListView) holder;
        final PackageRateObject item = mItemList.get(position);
        view.setMonths(item.getMonths());
        // Puts a prefix before the amount as received. For example, amount "500" shows as
        // "Rs.500".
        view.setFee("Rs." + item.getAmount());
        // A recycled holder still carries the previous row's listener. Without this line,
        // setChecked would fire that listener and write this row's state into the other item.
        view.check_box.setOnCheckedChangeListener(null);
        view.check_box.setChecked(item.getChecked());
        // The new listener is tied to this row's item, so toggling it changes only that rate's
        // checked flag.
        view.check_box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setChecked(isChecked);
            }
        });
    }
}
