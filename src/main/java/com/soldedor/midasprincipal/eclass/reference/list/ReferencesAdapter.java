/*
 * Binds a list of ReferenceObject rows into a RecyclerView. Each item is either a loading spinner
 * row or a reference row, chosen by its uid. A tap on a reference row starts WebReferenceActivity
 * with that item's url and title as extras. The list is the one passed in, so the caller changes
 * it and then notifies the adapter.
 */
package com.soldedor.midasprincipal.eclass.reference.list;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.eclass.reference.WebReferenceActivity;
import com.soldedor.midasprincipal.util.customView.LoadingHolder;

import java.util.ArrayList;

/**
 * References of a chapter; a tap opens the reference page.
 */
public class ReferencesAdapter extends BaseAdapter<ReferenceObject> {
    /**
     * Keeps the caller's list itself, not a copy, so later edits to it show after a notify.
     */
    public ReferencesAdapter(ArrayList<ReferenceObject> mItemList) {
        this.mItemList = mItemList;
    }


    @Override
    public int getItemViewType(int position) {
        // Type 1 for a loading marker (uid "load"), otherwise 0; the equals is called on the
        // literal, so a null uid gives 0, not an exception.
        return "load".equals(mItemList.get(position).getUid()) ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new LoadingHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false));
        }
        return new ReferenceViewholder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_reference, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // The check is on the holder class, matching the type that onCreateViewHolder built for
        // type 1.
        if (viewHolder instanceof LoadingHolder) {
            ((LoadingHolder) viewHolder).progressBar.setIndeterminate(true);
            return;
        }
        final ReferenceViewholder holder = (ReferenceViewholder) viewHolder;
        final ReferenceObject item = mItemList.get(position);
        holder.setName(item.getTitle());
        holder.setDesc(item.getDescription());
        holder.setDate(item.getDate());
        holder.setImage(item.getImage());
        // The item is captured here, so the click opens the reference bound at this bind, even if
        // the holder is later reused for another row.
        holder.rview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.getContext().startActivity(new Intent(v.getContext(), WebReferenceActivity.class)
                        .putExtra("url", item.getUrl()).putExtra("title", item.getTitle()));
            }
        });
    }
}
