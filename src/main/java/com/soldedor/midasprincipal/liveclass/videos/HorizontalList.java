/*
 * Builds a vertical layout in code: a title reading "Videos" above a horizontal RecyclerView. The
 * RecyclerView's inline adapter binds each video's title, duration and thumbnail. setList swaps
 * the backing list and refreshes the strip, and hidetitle removes the title from the layout. A tap
 * builds the play intent through VideoAdapter.playIntent and starts it from the tapped view's
 * context.
 */
package com.soldedor.midasprincipal.liveclass.videos;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.eclass.video.videolist.VideoAdapter;
import com.soldedor.midasprincipal.eclass.video.videolist.VideoListObject;

import java.util.ArrayList;

/**
 * A titled horizontal strip of videos; a tap plays the video.
 */
public class HorizontalList extends LinearLayout {
    TextView title;
    /**
     * Starts empty, so the strip has zero items until setList. The adapter reads this field on
     * every call, so a replacement made in setList is picked up.
     */
    ArrayList<VideoListObject> list = new ArrayList<>();
    RecyclerView.Adapter<VideoHolder> adapter;

    /**
     * Only the two-argument constructor, the one used for XML inflation, exists. Children are
     * added in order, title first and then the strip.
     */
    public HorizontalList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        title = new TextView(context);
        title.setText("Videos");
        addView(title);
        RecyclerView strip = new RecyclerView(context);
        strip.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new RecyclerView.Adapter<VideoHolder>() {
            @Override
            public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new VideoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_video_strip, parent, false));
            }

            @Override
            public void onBindViewHolder(VideoHolder holder, int position) {
                final VideoListObject item = list.get(position);
                holder.setName(item.getTitle());
                holder.setTime(item.getDuration());
                holder.setImage(item.getThumb());
                holder.rview.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The clicked view's context starts the activity, so the layout holds no
                        // activity reference of its own.
                        v.getContext().startActivity(VideoAdapter.playIntent(v, item));
                    }
                });
            }

            @Override
            public int getItemCount() {
                return list.size();
            }
        };
        strip.setAdapter(adapter);
        addView(strip);
    }

    /**
     * The field takes the passed list itself, and notifyDataSetChanged redraws every item. Later
     * edits to that list appear only after another refresh.
     */
    public void setList(ArrayList<VideoListObject> list) {
        this.list = list;
        adapter.notifyDataSetChanged();
    }

    public void hidetitle() {
        // GONE rather than INVISIBLE, so the hidden title takes no space.
        title.setVisibility(GONE);
    }
}
