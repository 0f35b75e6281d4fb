/*
 * Turns the activity's message list into rows: a chat row for each normal entry and a spinner row
 * for the "load" placeholder. getItemViewType picks the type from the uid, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills a chat row's date, text, channel, seen
 * state and image. Tapping a chat row marks it read, saves it, and opens ChatActivity with the
 * channel's title, mobile list and id. The list is the one passed in by the activity, so edits
 * made there show here after a notify call.
 */
package com.soldedor.midasprincipal.messenger;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.messenger.chat.ChatActivity;
import com.soldedor.midasprincipal.sugarrecord.MessagesObject;
import com.soldedor.midasprincipal.util.customView.LoadingHolder;

import java.util.ArrayList;

public class MessengerAdapter extends BaseAdapter<MessagesObject> {

    /**
     * Reassigned on every bind; holds the chat holder bound last.
     */
    MessengerViewHolder holder;
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    public MessengerAdapter(ArrayList<MessagesObject> mItemList){
        this.mItemList = mItemList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if(viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_messager_chat, parent, false);
            return new MessengerViewHolder(view);
        }else if (viewType == VIEW_TYPE_LOADING) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false);
            return new LoadingHolder(view);
        }else{
            // Only the two types from getItemViewType are expected here.
            return null;
        }
    }
    @Override
    public int getItemViewType(int position) {
        return mItemList.get(position).getUid() == "load"?VIEW_TYPE_LOADING:VIEW_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int position) {

        if(baseHolder instanceof MessengerViewHolder) {
            holder = (MessengerViewHolder) baseHolder;
            // Date and time are shown as one string, joined by a space.
            holder.setDate(mItemList.get(position).getDate()+" "+ mItemList.get(position).getTime());
            holder.setMsg(mItemList.get(position).getMessage());
            holder.setUser(mItemList.get(position).getChannel());
            holder.setSeen(mItemList.get(position).getSeen());
            holder.setImage(mItemList.get(position).getSenderimage());
            holder.rview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    MessagesObject data=mItemList.get(position);
                    // Saved as "R" so the read state persists when the list is relisted from the
                    // table.
                    data.setSeen("R");
                    data.save();
                    Intent intent=new Intent(view.getContext(), ChatActivity.class);
                    intent.putExtra("title",mItemList.get(position).getChannel());
                    intent.putExtra("mobile",mItemList.get(position).getMobile());
                    intent.putExtra("channel",mItemList.get(position).getChannelid());
                    view.getContext().startActivity(intent);

                }
            });

        }
        else if (baseHolder instanceof LoadingHolder) {
            LoadingHolder loadingViewHolder = (LoadingHolder) baseHolder;
            // The spinner row shows indefinite progress, since no amount is known.
            loadingViewHolder.progressBar.setIndeterminate(true);
        }
    }
}
