/*
 * Lists months as rows in a RecyclerView and hands the user's pick back to the caller. Each row
 * shows the month name. A tap saves the month name and id as preferences, puts the tapped position
 * in the result intent under "pos", and finishes the host activity with RESULT_OK.
 */
package com.soldedor.midasprincipal.teacherlanding.teacherbilling.filters;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;

import java.util.ArrayList;

public class MonthAdapter extends BaseAdapter<MonthObject> {

    /**
     * Stores the activity and the list in fields inherited from BaseAdapter. The list reference is
     * kept, not copied, so later changes to the caller's list show up here.
     */
    public MonthAdapter(Activity activity,ArrayList<MonthObject> mList){
        this.a=activity;
        this.mItemList=mList;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout= LayoutInflater.from(parent.getContext()).inflate(R.layout.row_ayear,parent,false);
        return new MonthView(layout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        MonthView monthView=(MonthView)holder;
        monthView.setYear(mItemList.get(position).getMonthname());
        // position is captured when the row is bound, so a click reports the index the row had at
        // bind time.
        monthView.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both preferences are written before the result is set and the activity closes,
                // so anything that reads them after this screen returns sees the chosen month.
                setPref(a,"billingmonth",mItemList.get(position).getMonthname());
                setPref(a,"billingmonthid",mItemList.get(position).getMonthid());
                Intent intent=new Intent();
                intent.putExtra("pos",position);
                a.setResult(Activity.RESULT_OK,intent);
                a.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    /**
     * Holder for one row. ButterKnife fills year from date_title in the constructor, so year is
     * already set by the time setYear runs.
     */
    public class MonthView extends RecyclerView.ViewHolder{
        @BindView(R.id.date_title) TextView year;
        public MonthView(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        public void setYear(String s){
            year.setText(s);
        }
    }
}
