/*
 * Lists the tutorial videos of a chapter and starts a player for the tapped one. Rows reuse the
 * reference row layout, with the view count in the description and the duration in the date.
 * playIntent builds one intent holding every extra, then picks the player by the video's source.
 * It is public and static, so other screens can start a video the same way.
 */
package com.soldedor.midasprincipal.eclass.video.videolist;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.eclass.reference.YoutubeActivity;
import com.soldedor.midasprincipal.eclass.video.VimeoActivity;
import com.soldedor.midasprincipal.videoplayer.VideoPlayerActivity;

import java.util.ArrayList;

/**
 * Tutorial videos of a chapter; a tap plays the video in the player its source names.
 */
public class VideoAdapter extends BaseAdapter<VideoListObject> {
    public VideoAdapter(ArrayList<VideoListObject> mItemList) {
        this.mItemList = mItemList;
    }


    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the reference row layout; VideoViewHolder fills its name, description, date and
        // image.
        return new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_reference, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final VideoViewHolder holder = (VideoViewHolder) viewHolder;
        final VideoListObject item = mItemList.get(position);
        holder.setName(item.getTitle());
        // The int count gets a suffix, so 120 shows as "120 views".
        holder.setDesc(item.getViews() + " views");
        // The duration text is shown in the row's date slot.
        holder.setDate(item.getDuration());
        holder.setImage(item.getThumb());
        holder.rview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.getContext().startActivity(playIntent(v, item));
            }
        });
    }

    /**
     * youtube / vimeo sources open their players; any other source is played by VideoPlayerActivity.
     */
    public static Intent playIntent(View v, VideoListObject item) {
        // Every player gets the same extras; the source appears twice, as "source" and as "vtype",
        // and type is always "tutorial".
        Intent intent = new Intent().putExtra("title", item.getTitle()).putExtra("url", item.getLink())
                .putExtra("source", item.getSource()).putExtra("id", item.getSlidescontentid())
                .putExtra("vtype", item.getSource()).putExtra("type", "tutorial");
        // Null becomes empty and case is dropped, so "YouTube" matches youtube, and a null source
        // falls to the default player.
        String source = item.getSource() == null ? "" : item.getSource().toLowerCase();
        if (source.equals("youtube")) {
            intent.setClass(v.getContext(), YoutubeActivity.class);
        } else if (source.equals("vimeo")) {
            intent.setClass(v.getContext(), VimeoActivity.class);
        } else {
            intent.setClass(v.getContext(), VideoPlayerActivity.class);
        }
        return intent;
    }
}
