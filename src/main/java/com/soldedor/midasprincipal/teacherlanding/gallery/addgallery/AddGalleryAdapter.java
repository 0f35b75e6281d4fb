/*
 * Lists the photos picked for upload and keeps an OnEmpty listener informed of whether any remain.
 * The listener is told once at construction and again on every full data change. Each row's cancel
 * icon removes its photo through the base adapter.
 */
package com.soldedor.midasprincipal.teacherlanding.gallery.addgallery;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;

import java.util.ArrayList;

/**
 * The picked photos (local paths) waiting for upload; each one's cancel icon removes it.
 */
public class AddGalleryAdapter extends BaseAdapter<String> {
    OnEmpty onEmpty;

    public AddGalleryAdapter(ArrayList<String> mItemList, OnEmpty onEmpty) {
        this.mItemList = mItemList;
        this.onEmpty = onEmpty;
        // Only onChanged is observed. RecyclerView's item-level notifications, such as
        // notifyItemRemoved, arrive through other observer methods and do not reach tellEmpty.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                tellEmpty();
            }
        });
        // Called directly because registering an observer does not fire it. Without this call, the
        // listener would not learn the starting state.
        tellEmpty();
    }

    /**
     * Each call fires exactly one callback: listEmpty for an empty list, notEmpty otherwise.
     */
    private void tellEmpty() {
        if (mItemList.isEmpty())
            onEmpty.listEmpty();
        else
            onEmpty.notEmpty();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_add_gallery, parent, false);
        return new AddViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final AddViewHolder view = (AddViewHolder) holder;
        view.setImage(mItemList.get(position));
        view.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not captured at bind time, because earlier
                // removals shift rows without rebinding them.
                removeItem(view.getAdapterPosition());
            }
        });
    }
}
