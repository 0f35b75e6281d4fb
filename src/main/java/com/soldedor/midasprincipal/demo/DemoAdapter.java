/*
 * Binds each LandingObject to a row_new_landing tile held in a NewLandingView, showing its title,
 * icon and description. The activity passed to the constructor is kept in a and starts the
 * activity class returned by ReturnActivity.getC() when a tile's rview is tapped, so every tile
 * opens the same screen. A single view type serves all positions.
 */
package com.soldedor.midasprincipal.demo;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.NewLandingView;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.landing.LandingObject;
import com.soldedor.midasprincipal.util.ReturnActivity;

import java.util.List;

/**
 * Tiles of the demo landing of a course not yet taken: each shows a feature of the course, and a
 * tap opens the course's packages (ReturnActivity.getC()) to take it.
 */
public class DemoAdapter extends BaseAdapter<LandingObject> {

    public DemoAdapter(Activity activity, List<LandingObject> mItemList) {
        this.a = activity;
        this.mItemList = mItemList;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewLandingView(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_new_landing, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NewLandingView view = (NewLandingView) holder;
        view.setName(mItemList.get(position).getTitle());
        view.seticon(mItemList.get(position).getIcon());
        view.setDescription(mItemList.get(position).getDescription());
        // A new listener is set on each bind, replacing the one left from the holder's earlier
        // position when it is recycled.
        view.rview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The class is looked up at tap time, so the target is whatever
                // ReturnActivity.getC() returns at that moment.
                a.startActivity(new Intent(a, ReturnActivity.getC()));
            }
        });
    }
}
