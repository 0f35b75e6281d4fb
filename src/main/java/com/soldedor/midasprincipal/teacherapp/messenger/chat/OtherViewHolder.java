/*
 * Fills one row of another person's chat message. setMsg and setMSgImage switch between text and
 * picture, setApproved shows the approval label, and hideuser hides the name and photo when this
 * sender's previous row is directly above. The row and its message box are public so the adapter
 * can attach its own listeners, such as the approval action on a pending message.
 */
package com.soldedor.midasprincipal.teacherapp.messenger.chat;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.RoundedTransformation;
import com.squareup.picasso.Picasso;

/**
 * Row of someone else's message (chat_other_row): sender name and photo, text or image, time and
 * the approval state ("p" pending: tapping the message box approves or declines it).
 */
public class OtherViewHolder extends RecyclerView.ViewHolder {
    /**
     * The whole inflated row; its context is also used to start Picasso loads.
     */
    public View rview;
    /**
     * Public so the adapter can attach the approve or decline action to it.
     */
    public View msgbox;
    public ImageView msg_img;
    ImageView user_image;
    TextView msg, sender, time, approved;

    public OtherViewHolder(View itemView) {
        super(itemView);
        rview = itemView;
        msgbox = itemView.findViewById(R.id.msgbox);
        msg_img = (ImageView) itemView.findViewById(R.id.msg_img);
        user_image = (ImageView) itemView.findViewById(R.id.user_image);
        msg = (TextView) itemView.findViewById(R.id.msg);
        sender = (TextView) itemView.findViewById(R.id.sender);
        time = (TextView) itemView.findViewById(R.id.time);
        approved = (TextView) itemView.findViewById(R.id.approved);
    }

    /**
     * Hides the image view, since a recycled row may have shown a picture before.
     */
    public void setMsg(String text) {
        msg.setVisibility(View.VISIBLE);
        msg_img.setVisibility(View.GONE);
        msg.setText(text);
    }

    /**
     * With a null or blank url no load starts, and the image view is still made visible.
     */
    public void setMSgImage(String url) {
        msg.setVisibility(View.GONE);
        msg_img.setVisibility(View.VISIBLE);
        if (url != null && !url.trim().isEmpty()) {
            Picasso.with(rview.getContext()).load(url).placeholder(R.drawable.default_user).into(msg_img);
        }
    }

    /**
     * Handles null and differently written codes. Example: " P " becomes "p" and shows "Pending
     * approval"; "y" or an empty value hides the label.
     */
    public void setApproved(String state) {
        String s = state == null ? "" : state.trim().toLowerCase();
        if (s.equals("p")) {
            approved.setVisibility(View.VISIBLE);
            approved.setText("Pending approval");
        } else if (s.equals("n")) {
            approved.setVisibility(View.VISIBLE);
            approved.setText("Declined");
        } else {
            approved.setVisibility(View.GONE);
        }
    }

    public void setSender(String name) {
        sender.setText(name);
    }

    /**
     * "y" when the previous row is the same sender's: name and photo are not repeated.
     */
    public void hideuser(String same) {
        // The photo becomes INVISIBLE, so it keeps its space and the bubble stays aligned under
        // the earlier one, while the name is GONE and frees its line.
        int state = "y".equals(same) ? View.INVISIBLE : View.VISIBLE;
        sender.setVisibility("y".equals(same) ? View.GONE : View.VISIBLE);
        user_image.setVisibility(state);
    }

    public void setTime(String t) {
        time.setText(t);
    }

    public void setImage(String url) {
        // Picasso rejects an empty path, so a blank url is swapped for a non-empty one and the
        // placeholder is shown instead of an exception.
        if (url == null || url.trim().isEmpty())
            url = "1";
        // The photo is resized to 100 by 100 and centre-cropped before the rounding transform, so
        // every avatar has the same size.
        Picasso.with(rview.getContext()).load(url).transform(new RoundedTransformation(50, 4))
                .resize(100, 100).centerCrop().placeholder(R.drawable.userp).into(user_image);
    }
}
