/*
 * Holds the views of an incoming chat row and switches between text and photo by toggling their
 * visibility. Photos and the sender's picture are loaded with Picasso. hideuser hides the name and
 * picture when the previous message came from the same sender, and setApproved maps the approval
 * flag to a label. Each setter changes only its own views, so a recycled row keeps whatever an
 * earlier bind left in any part that is not set again.
 */
package com.soldedor.midasprincipal.messenger.chat;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldedor.midasprincipal.R;
import com.squareup.picasso.Picasso;

/**
 * Row of a message from someone else (layout row_chat_other): sender's name and picture, text or
 * photo, time and whether it still waits for approval.
 */
public class OtherViewHolder extends RecyclerView.ViewHolder {

    public View rview;
    public View msgbox;
    public ImageView msg_img;
    ImageView sender_img;
    TextView msg, time, sender, approved;

    public OtherViewHolder(View view) {
        super(view);
        rview = view;
        msgbox = view.findViewById(R.id.msgbox);
        msg = (TextView) view.findViewById(R.id.msg);
        msg_img = (ImageView) view.findViewById(R.id.msg_img);
        time = (TextView) view.findViewById(R.id.time);
        sender = (TextView) view.findViewById(R.id.sender);
        sender_img = (ImageView) view.findViewById(R.id.sender_img);
        approved = (TextView) view.findViewById(R.id.approved);
    }

    public void setMsg(String text) {
        msg.setText(text);
        msg.setVisibility(View.VISIBLE);
        msg_img.setVisibility(View.GONE);
    }

    /**
     * A null or empty URL leaves msg_img visible without starting a load.
     */
    public void setMSgImage(String url) {
        msg.setVisibility(View.GONE);
        msg_img.setVisibility(View.VISIBLE);
        if (url != null && !url.isEmpty()) {
            Picasso.with(rview.getContext()).load(url).into(msg_img);
        }
    }

    public void setTime(String text) {
        time.setText(text);
    }

    public void setSender(String name) {
        sender.setText(name);
    }

    /**
     * A null or empty URL is swapped for a fixed non-empty string instead of being passed to
     * Picasso, and userp shows as the placeholder while loading.
     */
    public void setImage(String url) {
        Picasso.with(rview.getContext())
                .load(url == null || url.isEmpty() ? "1" : url)
                .placeholder(R.drawable.userp)
                .into(sender_img);
    }

    /**
     * A message following one of the same sender shows no name or picture again.
     */
    public void hideuser(String same) {
        // The name goes GONE, so its height is dropped. The picture goes INVISIBLE, so it still
        // keeps its space in the row.
        int v = "y".equals(same) ? View.INVISIBLE : View.VISIBLE;
        sender.setVisibility("y".equals(same) ? View.GONE : View.VISIBLE);
        sender_img.setVisibility(v);
    }

    /**
     * "p": waits for the user's approval (tap the message); "n": declined.
     */
    public void setApproved(String aproved) {
        // The flag is trimmed and lowercased, so " P " counts as "p". Null and any other value
        // hide the label.
        String state = aproved == null ? "" : aproved.trim().toLowerCase();
        if (state.equals("p")) {
            approved.setText("Tap to approve");
            approved.setVisibility(View.VISIBLE);
        } else if (state.equals("n")) {
            approved.setText("Declined");
            approved.setVisibility(View.VISIBLE);
        } else {
            approved.setVisibility(View.GONE);
        }
    }
}
