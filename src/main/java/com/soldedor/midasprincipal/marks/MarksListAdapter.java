/*
 * Turns a shared list of MarksObject into rows. An item whose uid is "load" becomes a
 * loading-spinner row; any other item becomes a marks row. Marks rows alternate background colour
 * by position and show the subject, theory mark and practical mark. When a full-mark value is
 * present, it is appended to the mark after " / ". The list is held by reference, so its owner
 * changes it and then calls notifyDataSetChanged.
 */
package com.soldedor.midasprincipal.marks;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.customView.LoadingHolder;

import java.util.List;

public class MarksListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MarksObject> mItemList;
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;


    public MarksListAdapter(List<MarksObject> mItemList) {
        this.mItemList = mItemList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        if(viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_marks, parent, false);

            vh = new MarksListViewHolder(view);
        }else if(viewType == VIEW_TYPE_LOADING){
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_loading_item, parent, false);

            vh = new LoadingHolder(view);
        }
        return vh;
    }

    @Override
    public int getItemViewType(int position) {
        // Calling "load".equals(...) stays null-safe when an item's uid is null; such an item
        // becomes an ordinary marks row.
        return "load".equals(mItemList.get(position).getUid()) ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof MarksListViewHolder) {
            MarksListViewHolder mvh = (MarksListViewHolder) holder;

            // alternate row background color
            if (position % 2 == 0) {
                mvh.container.setBackgroundColor(mvh.rview.getContext().getResources().getColor(R.color.gray));
            } else {
                mvh.container.setBackgroundColor(mvh.rview.getContext().getResources().getColor(R.color.gray2));
            }

            mvh.setSub(mItemList.get(position).getSubjectname());

            // Marks are first set without full marks and are overwritten below when a full-mark
            // value exists. For example, theory 45 with full mark 50 shows "45 / 50". Theory 45
            // with an empty full mark shows "45". An empty mark with full mark 50 shows " / 50".
            mvh.setPractical(mItemList.get(position).getPracticalmark());
            mvh.setTheory(mItemList.get(position).getTheorymark());

            if(mItemList.get(position).getTheoryfm()!=null&&!mItemList.get(position).getTheoryfm().equals("")){
                mvh.setTheory(mItemList.get(position).getTheorymark()+" / "+mItemList.get(position).getTheoryfm());
            }

            if(mItemList.get(position).getPracticalfm()!=null&&!mItemList.get(position).getPracticalfm().equals("")){
                mvh.setPractical(mItemList.get(position).getPracticalmark()+" / "+mItemList.get(position).getPracticalfm());
            }

        }else if(holder instanceof LoadingHolder){
            LoadingHolder lh = (LoadingHolder) holder;
            lh.progressBar.setIndeterminate(true);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mItemList == null ? 0 : mItemList.size();
    }
}
