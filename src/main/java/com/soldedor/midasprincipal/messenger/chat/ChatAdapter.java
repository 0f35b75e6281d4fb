/*
 * Renders a chat conversation in a RecyclerView from a list of ChatObject rows, choosing one of
 * four row layouts by each row's uid marker. getItemViewType classifies a row, onCreateViewHolder
 * inflates the matching holder, and onBindViewHolder fills it and wires clicks. Those clicks open
 * the seen-by list or a full image, or send an approve/decline request through SetRequest. The
 * activity passed in is the context for every dialog, toast and started activity.
 */
package com.soldedor.midasprincipal.messenger.chat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.messenger.imageview.ImageViewActivity;
import com.soldedor.midasprincipal.messenger.seenby.SeenListActivity;
import com.soldedor.midasprincipal.sugarrecord.ChatObject;
import com.soldedor.midasprincipal.util.customView.LoadingHolder;
import com.soldedor.midasprincipal.util.customView.OnDialogSelect;
import com.soldedor.midasprincipal.util.customView.SmallDialog;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;

/**
 * Holds the caller's list as mItemList and reads it on every bind and click, so changes to that
 * list show up on the next bind.
 */
public class ChatAdapter extends BaseAdapter<ChatObject> {

    /**
     * The four view-type ids only need to be distinct; getItemViewType produces them and
     * onCreateViewHolder and onBindViewHolder switch on them.
     */
    private final int VIEW_TYPE_ME = 0;
    private final int VIEW_TYPE_OTHER = 2;
    private final int VIEW_TYPE_LOADING = 1;
    private final int VIEW_TYPE_DATE = 3;


    /**
     * Used to launch SeenListActivity and ImageViewActivity, to build dialogs and to show error
     * toasts.
     */
    Activity activity;

    public ChatAdapter(Activity activity, ArrayList<ChatObject> mItemList) {
        this.mItemList = mItemList;
        this.activity = activity;
    }

    /**
     * Always receives one of the four ids from getItemViewType, so each call returns an inflated
     * holder for one of the four rows.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == VIEW_TYPE_ME) {
            View v2 =  LayoutInflater.from(parent.getContext()).inflate(R.layout.row_chat_me, parent, false);
            viewHolder = new MeViewHolder(v2);
        } else if (viewType == VIEW_TYPE_OTHER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_chat_other, parent, false);
            viewHolder = new OtherViewHolder(v);
        }
        else if (viewType == VIEW_TYPE_DATE) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_date, parent, false);
            viewHolder = new DateViewHolder(v);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View vi = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false);
            viewHolder = new LoadingHolder(vi);
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // The uid field doubles as a row-kind marker. For example, uid "u" gives VIEW_TYPE_OTHER
        // (2), which becomes an OtherViewHolder on row_chat_other.
        switch (mItemList.get(position).getUid()) {
            case "me":
                return VIEW_TYPE_ME;

            case "u":
                return VIEW_TYPE_OTHER;

            case "load":

                return VIEW_TYPE_LOADING;

            case "date":

                return VIEW_TYPE_DATE;

            // Any unrecognised uid falls back to the loading spinner row.
            default:
                return VIEW_TYPE_LOADING;
        }

    }

    /**
     * Reassigned on every bind of an own-message row, so it always refers to the most recently
     * bound MeViewHolder.
     */
    MeViewHolder holder;

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position)
    {
        if (viewHolder instanceof MeViewHolder)
        {
           holder = (MeViewHolder) viewHolder;

            // Own messages treat both "text" and "txtsms" as plain text, while incoming rows below
            // only accept "text". For "image", the message string is handed to the image setter
            // instead.
            if (mItemList.get(position).getMessage_type().equals("text") || mItemList.get(position).getMessage_type().equals("txtsms"))
            {
                holder.setMsg(mItemList.get(position).getMessage());
            }
            else if (mItemList.get(position).getMessage_type().equals("image"))
            {
                holder.setMSgImage(mItemList.get(position).getMessage());
            }
            else if (mItemList.get(position).getMessage_type().equals("load"))
            {
                holder.setLoad();
            }
            // These setters run for every message type, so same-sender grouping, status, time and
            // approval state are set even for image or load rows.
            holder.hideuser(mItemList.get(position).getSame());
            holder.setError(mItemList.get(position).getStatus());
            holder.setTime(mItemList.get(position).getTime());
            // The message type is passed along with the approval flag, so the holder can vary its
            // approval display by type.
            holder.setApproved(mItemList.get(position).getAproved(),mItemList.get(position).getMessage_type());

            // The detail menu is only offered once the message is approved. A flag of "Y" or "y"
            // qualifies, and "p" or "n" does not.
            holder.rview.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mItemList.get(position).getAproved().toLowerCase().equals("y"))
                    {
                        viewMenu(position);
                    }

                    // Returning false leaves the long click unconsumed, so other handlers on the
                    // view still see it.
                    return false;
                }
            });

            // Opens the seen-by list for this message, keyed by message id.
            holder.seen_by.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(activity, SeenListActivity.class);
                    intent.putExtra("msg_id", mItemList.get(position).getMessage_id());
                    // Image messages get the label "Image" instead of their message string as the
                    // text shown in the seen-by screen.
                    if (mItemList.get(position).getMessage_type().toLowerCase().equals("image")){
                        intent.putExtra("msg_txt", "Image");
                    }
                    else {
                        intent.putExtra("msg_txt", mItemList.get(position).getMessage());
                    }

                    activity.startActivity(intent);
                }
            });
            // For image rows the message string is the image reference, passed unchanged to
            // ImageViewActivity under "image".
            holder.msg_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, ImageViewActivity.class);
                    intent.putExtra("image", mItemList.get(position).getMessage());
                    activity.startActivity(intent);
                }
            });
            // Marking the holder non-recyclable keeps its listeners tied to the position captured
            // in this bind.
            holder.setIsRecyclable(false);
        }
        else if (viewHolder instanceof OtherViewHolder)
        {
            final OtherViewHolder holders = (OtherViewHolder) viewHolder;
            // Incoming rows set the text or the image; any other type leaves the body unset.
            if (mItemList.get(position).getMessage_type().equals("text"))
            {
                holders.setMsg(mItemList.get(position).getMessage());
            } else if (mItemList.get(position).getMessage_type().equals("image"))
            {
                holders.setMSgImage(mItemList.get(position).getMessage());
            }

            holders.setSender(mItemList.get(position).getUsername());
            holders.hideuser(mItemList.get(position).getSame());
            holders.setTime(mItemList.get(position).getTime());
            holders.setImage(mItemList.get(position).getSenderimage());

            holders.setIsRecyclable(false);
            holders.setApproved(mItemList.get(position).getAproved());
            // Captured so the approval callbacks update this same ChatObject, not whatever sits at
            // the position when the request completes.
            final ChatObject item = mItemList.get(position);
            holders.msgbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Tapping an incoming message only does something while its approval flag is
                    // "p", compared after lowercasing and trimming.
                    if (item.getAproved().toLowerCase().trim().equals("p")) {
                        new SmallDialog(activity, "Are you sure you want to approve this message?", new OnDialogSelect() {
                            @Override
                            public void onSuccess() {
                                // Approve sends approveChat(id, "Y"). Only after a successful
                                // response are the row and the model switched to "y", so the next
                                // tap no longer opens the dialog.
                                new SetRequest().get(activity)
                                        .pdialog()
                                        .set(AppController.getService1(activity).approveChat(item.getMessage_id(), "Y"))
                                        .start(new OnResponse() {
                                            @Override
                                            public void OnSuccess(JsonObject jsonObject) {
                                                holders.setApproved("y");
                                                item.setAproved("y");
                                            }

                                            @Override
                                            public void OnError(String error, String error_details, int error_code) {
                                                // On failure the flag stays "p", so the user can tap
                                                // again and retry.
                                                Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
                                            }
                                        });
                            }

                            @Override
                            public void onCancel() {
                                // Choosing "Decline" goes through onCancel and sends
                                // approveChat(id, "N"). On success the flag becomes "n", which
                                // also stops the dialog from reappearing.
                                new SetRequest().get(activity)
                                        .pdialog()
                                        .set(AppController.getService1(activity).approveChat(item.getMessage_id(), "N"))
                                        .start(new OnResponse() {
                                            @Override
                                            public void OnSuccess(JsonObject jsonObject) {
                                                holders.setApproved("n");
                                                item.setAproved("n");
                                            }

                                            @Override
                                            public void OnError(String error, String error_details, int error_code) {
                                                Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
                                            }
                                        });
                            }
                        }).setyes("Approve").setno("Decline").show();
                    }

                }
            });

            // Incoming image taps open the same full-image screen as own images.
            holders.msg_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, ImageViewActivity.class);
                    intent.putExtra("image", mItemList.get(position).getMessage());
                    activity.startActivity(intent);
                }
            });
        }
        else if (viewHolder instanceof DateViewHolder) {
            // Date separator rows only show the row's date value.
            DateViewHolder holders = (DateViewHolder) viewHolder;
            holders.setDate(mItemList.get(position).getDate());
        }
        else if ((viewHolder instanceof LoadingHolder))
        {
            // The loading row just keeps its progress bar spinning indefinitely.
            LoadingHolder loader = (LoadingHolder) viewHolder;
            loader.progressBar.setIndeterminate(true);
        }
    }



    /**
     * Called only from the long-press handler on approved own messages, with the position captured
     * at bind time.
     */
    private void viewMenu(final int pos) {
        // A one-entry list, so "which" is always 0. The string comparison below still guards
        // against other entries being added.
        final CharSequence[] items = {"View Detail" };
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCustomTitle(null);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (items[which].equals("View Detail")) {
                    // Unlike the seen_by click, this passes the raw message string as msg_txt,
                    // even for image messages.
                    activity.startActivity(new Intent(activity, SeenListActivity.class)
                    .putExtra("msg_id",mItemList.get(pos).getMessage_id()).putExtra("msg_txt",mItemList.get(pos).getMessage()));

                }
            }
        });
        builder.show();
    }

}
