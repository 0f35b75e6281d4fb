/*
 * Shows a list of titled entries as one-line rows and reports a tapped row to a GoToPos listener.
 * It hands the listener the position value stored in that entry, not the row's adapter index. Each
 * holder's TextView is filled by the Butter Knife binder while the holder is being built.
 */
package com.soldedor.midasprincipal.util.customView.scrollto;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;

import java.util.List;

public class ScrollAdapter extends BaseAdapter<ScrolltoObject> {

    GoToPos lsnr;

    /**
     * Keeps the caller's list reference itself, so binding and clicks read any later changes made
     * to that list.
     */
    public ScrollAdapter(Activity a, List<ScrolltoObject> list, GoToPos lsnr){
        this.a = a;
        this.mItemList = list;
        this.lsnr = lsnr;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_ayear, parent, false);
        return new ScrollsView(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        ScrollsView view = (ScrollsView)holder;
        view.setYear(mItemList.get(position).getTitle());
        // A new listener is set on every bind and replaces the one left on a recycled row. It
        // reads mItemList when the row is clicked, not when it is bound.
        view.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lsnr.trigger(mItemList.get(position).getPos());
            }
        });
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    public class ScrollsView extends RecyclerView.ViewHolder {

        // bound to R.id.date_title by ScrollAdapter$ScrollsView$$ViewBinder
        TextView year;
        public ScrollsView(View view){
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setYear(String s){
            year.setText(s);
        }

    }
}
