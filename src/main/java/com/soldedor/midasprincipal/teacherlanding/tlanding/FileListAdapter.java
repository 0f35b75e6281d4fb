/*
 * Lists the file names picked for a note, numbered from 1, and removes a name when its delete icon
 * is tapped. The list is the caller's own, so removals change what the caller later reads.
 */
package com.soldedor.midasprincipal.teacherlanding.tlanding;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;

import java.util.List;

/**
 * The files attached to a new note; each row's delete icon removes it.
 */
public class FileListAdapter extends BaseAdapter<String> {

    public FileListAdapter(List<String> mItemList, Activity activity) {
        this.mItemList = mItemList;
        this.a = activity;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(a).inflate(R.layout.row_file_list, parent, false);
        return new FileListView(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final FileListView view = (FileListView) holder;
        // The number shown is the position plus one, so it is recomputed for each row whenever
        // rows are rebound.
        view.setNo("" + (position + 1));
        view.setName(mItemList.get(position));
        view.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder's current adapter position is read at tap time; the position captured
                // at bind time can be out of date once an earlier row has been removed.
                removeItem(view.getAdapterPosition());
            }
        });
    }
}
