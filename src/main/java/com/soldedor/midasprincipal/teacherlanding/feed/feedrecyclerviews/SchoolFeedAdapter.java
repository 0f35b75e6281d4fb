/*
 * Feeds a RecyclerView from a list of SchoolFeedObject items, choosing one of three row kinds by
 * each item's type string. getItemViewType maps the type to 0, 1 or 2, onCreateViewHolder inflates
 * the matching layout and holder, and onBindViewHolder copies title, date, description and image
 * into it. Detail rows open FeedDetailActivity with the item's fields as extras, and URL rows open
 * the item's URL in an external viewer. Announcement rows get no click action.
 */
package com.soldedor.midasprincipal.teacherlanding.feed.feedrecyclerviews;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.teacherlanding.feed.SchoolFeedObject;
import com.soldedor.midasprincipal.teacherlanding.feed.feeddetail.FeedDetailActivity;

import java.util.List;

public class SchoolFeedAdapter extends BaseAdapter<SchoolFeedObject> {
    /**
     * These three values are the only ones getItemViewType returns, and onCreateViewHolder
     * compares against the same constants.
     */
    private final int VIEW_TYPE_ANNOUNCEMENT = 0;
    private final int VIEW_TYPE_DETAIL = 1;
    private final int VIEW_TYPE_URL = 2;

    public SchoolFeedAdapter(Activity activity, List<SchoolFeedObject> mItemList) {
        this.a = activity;
        this.mItemList = mItemList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ANNOUNCEMENT) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_notice, parent, false);
            return new AnnouncementView(itemView);

        } else if (viewType == VIEW_TYPE_DETAIL) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_newsview, parent, false);
            return new DetailView(itemView);
        } else if (viewType == VIEW_TYPE_URL) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_banner, parent, false);
            return new URLView(itemView);
        }
        // Reached only for a view type other than the three constants, which this adapter's
        // getItemViewType never produces.
        return null;
    }

    @Override
    public int getItemViewType(int position) {

        // Matching is case-insensitive, so "URL" and "url" both give 2. Any unlisted type, such as
        // "event", falls to the announcement layout.
        switch (mItemList.get(position).getType().toLowerCase()) {

            case "announcement":
                return VIEW_TYPE_ANNOUNCEMENT;
            case "url":
                return VIEW_TYPE_URL;
            case "detail":
                return VIEW_TYPE_DETAIL;

            default:
                return VIEW_TYPE_ANNOUNCEMENT;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The holder's class, not the item's type, picks the branch, so it follows whatever
        // onCreateViewHolder built for this position's view type.
        if (holder instanceof AnnouncementView) {
            AnnouncementView announcementView = (AnnouncementView) holder;
            announcementView.setNotice_date(mItemList.get(position).getPosteddate());
            announcementView.setNotice_message(mItemList.get(position).getDescription());
            announcementView.setNoticeTitle(mItemList.get(position).getTitle());
            announcementView.setNoticeImage(mItemList.get(position).getImage());
        }else if (holder instanceof DetailView){
            DetailView detailView=(DetailView)holder;
            // Visibility is set on every bind because holders are reused. Only null hides the
            // image, so an empty string leaves it visible and is passed to Glide.
            if(mItemList.get(position).getImage()!=null)
            {detailView.img.setVisibility(View.VISIBLE);
                detailView.setImage(mItemList.get(position).getImage());}
            else
            {detailView.img.setVisibility(View.GONE);}
            // Logs the timestamp field for debugging only; the date shown comes from
            // getPosteddate.
            Log.d("check ", "onBindViewHolder: "+ mItemList.get(position).getDataposteddatetime());
            detailView.setDate(mItemList.get(position).getPosteddate());
            detailView.setmessage(mItemList.get(position).getDescription());
            detailView.setTitle(mItemList.get(position).getTitle());
            // The listener is replaced on each bind and reads the item at the position captured
            // here, then passes its fields as extras to FeedDetailActivity.
            detailView.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(a, FeedDetailActivity.class);
                    intent.putExtra("title",mItemList.get(position).getTitle());
                    intent.putExtra("description",mItemList.get(position).getDescription());
                    intent.putExtra("img",mItemList.get(position).getImage());
                    intent.putExtra("date",mItemList.get(position).getPosteddate());
                    intent.putExtra("id",mItemList.get(position).getNewsid());
                    a.startActivity(intent);
                }
            });

        }
        else if (holder instanceof URLView){
            URLView urlView=(URLView)holder;
            urlView.setTitle(mItemList.get(position).getTitle());
            urlView.setDate(mItemList.get(position).getPosteddate());
            urlView.setDescription(mItemList.get(position).getDescription());
            urlView.setImage(mItemList.get(position).getImage());

            urlView.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_VIEW lets the system pick an app for the parsed URL, and NEW_TASK
                    // starts that app in its own task.
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(mItemList.get(position).getUrl()));
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    a.startActivity(i);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }


}
