/*
 * Binds the messenger list to rows, drawing a spinner row for any item whose uid is "load" and a
 * channel row for the rest. The list is the caller's own object, so changes the activity makes
 * show after it calls a notify method. Tapping a channel row marks the stored message read and
 * opens ChatActivity for that channel. The remove, add and move helpers, driven by animateTo,
 * reshape the list toward a new one.
 */
package com.soldedor.midasprincipal.teacherapp.messenger;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.messenger.MessengerViewHolder;
import com.soldedor.midasprincipal.sugarrecord.TeacherMessagesObject;
import com.soldedor.midasprincipal.teacherapp.messenger.chat.ChatActivity;
import com.soldedor.midasprincipal.util.customView.LoadingHolder;

import java.util.ArrayList;
import java.util.List;

public class MessengerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    private ArrayList<TeacherMessagesObject> mItemList;

    public MessengerAdapter(ArrayList<TeacherMessagesObject> list) {
        mItemList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the two codes above produce a holder.
        RecyclerView.ViewHolder vh = null;
        if (viewType == VIEW_TYPE_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.messager_chat_row, parent, false);
            vh = new MessengerViewHolder(v);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false);
            vh = new LoadingHolder(v);
        }

        return vh;
    }

    @Override
    public int getItemViewType(int position) {

        // The "load" test is written on the literal, so a null uid gives a normal row.
        return "load".equals(mItemList.get(position).getUid()) ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    MessengerViewHolder holder;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, final int position) {
        if (holders instanceof MessengerViewHolder) {
            holder = ((MessengerViewHolder) holders);
            holder.setDate(mItemList.get(position).getDate() + " " + mItemList.get(position).getTime());
            holder.setMsg(mItemList.get(position).getMessage());
            holder.setUser(mItemList.get(position).getChannel());
            holder.setSeen(mItemList.get(position).getSeen());
            holder.setImage(mItemList.get(position).getSenderimage());
            holder.rview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Setting "R" and saving persists the read state, so the next redraw from the
                    // store shows it as read.
                    TeacherMessagesObject msg = mItemList.get(position);
                    msg.setSeen("R");
                    msg.save();
                    Intent in = new Intent(v.getContext(), ChatActivity.class);
                    in.putExtra("title",mItemList.get(position).getChannel());
                    in.putExtra("mobile",mItemList.get(position).getMobile());
                    in.putExtra("channel",mItemList.get(position).getChannelid());
                    v.getContext().startActivity(in);
                }
            });
        } else if (holders instanceof LoadingHolder) {
            ((LoadingHolder) holders).progressBar.setIndeterminate(true);
        }
    }

    public ArrayList<TeacherMessagesObject> getModifyList() {
        return mItemList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (mItemList == null) ? 0 : mItemList.size();
    }

    public TeacherMessagesObject removeItem(int position) {
        // Each helper sends the item-level notify and then notifyDataSetChanged, so the whole list
        // is rebound after every change.
        final TeacherMessagesObject model = mItemList.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
        return model;
    }

    public void addItem(int position, TeacherMessagesObject model) {
        mItemList.add(position, model);
        notifyItemInserted(position);
        notifyDataSetChanged();
    }

    public void moveItem(int fromPosition, int toPosition) {
        final TeacherMessagesObject model = mItemList.remove(fromPosition);
        mItemList.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
        notifyDataSetChanged();
    }

    /**
     * Applies removals, then additions, then moves, matching items by the model's equals, so the
     * later passes work on a list already cleared of dropped items.
     */
    public void animateTo(List<TeacherMessagesObject> models) {
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }

    private void applyAndAnimateRemovals(List<TeacherMessagesObject> newModels) {
        // Walks from the end so removing an item doesn't shift the indexes still to be checked.
        for (int i = mItemList.size() - 1; i >= 0; i--) {
            final TeacherMessagesObject model = mItemList.get(i);
            if (!newModels.contains(model)) {
                removeItem(i);
            }
        }
    }

    private void applyAndAnimateAdditions(List<TeacherMessagesObject> newModels) {
        // Missing items are inserted at their index in models.
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final TeacherMessagesObject model = newModels.get(i);
            if (!mItemList.contains(model)) {
                addItem(i, model);
            }
        }
    }

    private void applyAndAnimateMovedItems(List<TeacherMessagesObject> newModels) {
        // Walks target positions from the end, moving any item whose current index differs; e.g.
        // current [A,B] and models [B,A]: position 1 moves A from 0 to 1, giving [B,A], then
        // position 0 finds B already at 0.
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final TeacherMessagesObject model = newModels.get(toPosition);
            final int fromPosition = mItemList.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }
}
