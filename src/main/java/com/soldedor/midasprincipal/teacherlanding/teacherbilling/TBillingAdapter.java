/*
 * Turns a month's per-class billing figures into grid cells and opens a class's bill list on tap.
 * Each bind parses the count and amount strings with the lenient helpers number and amount, so bad
 * or missing values count as zero. It derives the class size and the amount still due, and passes
 * both, rounded, with the month id to TBillingDetailActivity as string extras.
 */
package com.soldedor.midasprincipal.teacherlanding.teacherbilling;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.teacherlanding.teacherbilling.tbillingdetail.TBillingDetailActivity;

import java.util.List;

/**
 * One cell per class of a month's bills report: students paid of all billed, amount received of
 * amount billed. A tap opens the class's bills.
 */
public class TBillingAdapter extends BaseAdapter<TBillingObject> {
    /**
     * Month of the report, forwarded unchanged to every class's detail screen.
     */
    String monthid;

    public TBillingAdapter(List<TBillingObject> mItemList, Activity activity, String monthid) {
        this.mItemList = mItemList;
        this.a = activity;
        this.monthid = monthid;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_tbilling, parent, false);
        return new TBillingVIew(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TBillingVIew view = (TBillingVIew) holder;
        final TBillingObject obj = mItemList.get(position);
        // The class size is paid plus unpaid students: "12" and "3" give 15.
        int paid = number(obj.getPaid_students());
        int students = paid + number(obj.getUnpaid());
        // Rounded to whole units for the extras: "3000.25" becomes 3000.
        final long received = Math.round(amount(obj.getReceivedamount()));
        // The amount due is the bill minus the amount received, then rounded: bill "5000.50" and
        // received "3000.25" give 2000.25, which becomes 2000.
        final long unpaid = Math.round(amount(obj.getBillamount()) - amount(obj.getReceivedamount()));
        view.setClassName(obj.getClassname());
        view.setTotal("" + students, "" + paid);
        // The cell shows the raw amount strings; only the extras use the rounded values.
        view.setDues(obj.getReceivedamount(), obj.getBillamount());
        view.setPd(paid, students);
        view.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every extra is a string, including the rounded amounts, which are turned into
                // text with "" +.
                a.startActivity(new Intent(a, TBillingDetailActivity.class)
                        .putExtra("classname", obj.getClassname())
                        .putExtra("classid", obj.getClassid())
                        .putExtra("month_id", monthid)
                        .putExtra("paid_amount", "" + received)
                        .putExtra("unpaid_amount", "" + unpaid));
            }
        });
    }

    /**
     * Trims, then parses as an int; null, blank, decimal or non-numeric input falls to 0 because
     * every exception is caught.
     */
    private int number(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Same lenient rule as number, for decimals: "  12.5 " gives 12.5, and null or "abc" gives 0.
     */
    private double amount(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
