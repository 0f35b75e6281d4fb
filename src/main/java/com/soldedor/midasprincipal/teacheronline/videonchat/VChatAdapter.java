/*
 * Binds VChatObject messages to a single row layout. The row LinearLayout's gravity sets which
 * side the message sits on and the time is always filled in. Depending on messagetype, either the
 * image view is shown, loaded by Glide from the message URL, or the text view is shown.
 */
package com.soldedor.midasprincipal.teacheronline.videonchat;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;

import java.util.ArrayList;

/**
 * Subject-chat messages: the user's own on the right, others on the left; images shown as images,
 * an upload in progress as "Sending...".
 */
public class VChatAdapter extends BaseAdapter<VChatObject> {

    /**
     * The activity is kept as the context Glide uses for image loads in onBindViewHolder.
     */
    public VChatAdapter(Activity activity, ArrayList<VChatObject> mItemList) {
        this.a = activity;
        this.mItemList = mItemList;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_vchat, parent, false);
        return new MessageView(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MessageView view = (MessageView) holder;
        VChatObject obj = mItemList.get(position);
        // Only the exact uid "me" aligns the message to the end. Any other value, including null,
        // aligns it to the start.
        view.layout.setGravity("me".equals(obj.getUid()) ? Gravity.END : Gravity.START);
        view.time.setText(obj.getPostedtime());
        // Each branch sets the visibility of both views because holders are recycled. A row that
        // last showed an image would otherwise keep its image view visible next to new text.
        if ("image".equals(obj.getMessagetype())) {
            view.message.setVisibility(View.GONE);
            view.image.setVisibility(View.VISIBLE);
            Glide.with(a).load(obj.getMessage()).into(view.image);
        } else {
            view.image.setVisibility(View.GONE);
            view.message.setVisibility(View.VISIBLE);
            // A "loading" message shows "Sending..." in place of its text. Any other type,
            // including null, shows the message as plain text.
            view.message.setText("loading".equals(obj.getMessagetype()) ? "Sending..." : obj.getMessage());
        }
    }

    static class MessageView extends RecyclerView.ViewHolder {
        LinearLayout layout;
        TextView message;
        ImageView image;
        TextView time;

        MessageView(View itemView) {
            super(itemView);
            layout = (LinearLayout) itemView.findViewById(R.id.layout_message);
            message = (TextView) itemView.findViewById(R.id.tv_message);
            image = (ImageView) itemView.findViewById(R.id.img_message);
            time = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}
