/*
 * Shows each Video from the list passed in as a title and description row, and a tap starts
 * VideoPlayerActivity with the video's title, link, vtype and id as extras. onCreateViewHolder
 * inflates row_teacher_online into a VideoView holder, and onBindViewHolder fills it from
 * mItemList and attaches the click listener.
 */
package com.soldedor.midasprincipal.teacheronline;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.videoplayer.VideoPlayerActivity;

import java.util.ArrayList;

/**
 * Teacher-online answer videos; a tap plays the video.
 */
public class TeacherOnlineAdapter extends BaseAdapter<Video> {

    /**
     * mItemList holds the caller's list itself, not a copy, so changes to that list appear once
     * the adapter is notified.
     */
    public TeacherOnlineAdapter(ArrayList<Video> mItemList) {
        this.mItemList = mItemList;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so one view type is enough.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_teacher_online, parent, false);
        return new VideoView(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates VideoView holders.
        VideoView view = (VideoView) holder;
        final Video video = mItemList.get(position);
        view.title.setText(video.getTitle());
        view.description.setText(video.getDescription());
        // A new listener is set on each bind because recycled rows are rebound to other positions.
        // The final local captures the video at this position.
        view.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null vtype is sent as "", so the player always gets a String for that extra.
                v.getContext().startActivity(new Intent(v.getContext(), VideoPlayerActivity.class)
                        .putExtra("title", video.getTitle())
                        .putExtra("url", video.getLink())
                        .putExtra("vtype", video.getVtype() == null ? "" : video.getVtype())
                        .putExtra("id", video.getId()));
            }
        });
    }

    static class VideoView extends RecyclerView.ViewHolder {
        TextView title;
        TextView description;

        VideoView(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            description = (TextView) itemView.findViewById(R.id.tv_description);
        }
    }
}
