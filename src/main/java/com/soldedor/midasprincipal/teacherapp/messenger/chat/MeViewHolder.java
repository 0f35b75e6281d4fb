package com.soldedor.midasprincipal.teacherapp.messenger.chat;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.soldedor.midasprincipal.R;
import com.squareup.picasso.Picasso;

/**
 * Row of the teacher's own message (chat_me_row): text or image, time, send failure, approval
 * state and the "seen by" link.
 */
public class MeViewHolder extends RecyclerView.ViewHolder {
    public View rview;
    public View seen_by;
    public ImageView msg_img;
    TextView msg, time, error, approved;
    ProgressBar progress;

    public MeViewHolder(View itemView) {
        super(itemView);
        rview = itemView;
        seen_by = itemView.findViewById(R.id.seen_by);
        msg_img = (ImageView) itemView.findViewById(R.id.msg_img);
        msg = (TextView) itemView.findViewById(R.id.msg);
        time = (TextView) itemView.findViewById(R.id.time);
        error = (TextView) itemView.findViewById(R.id.error);
        approved = (TextView) itemView.findViewById(R.id.approved);
        progress = (ProgressBar) itemView.findViewById(R.id.progress);
    }

    public void setMsg(String text) {
        msg.setVisibility(View.VISIBLE);
        msg_img.setVisibility(View.GONE);
        progress.setVisibility(View.GONE);
        msg.setText(text);
    }

    public void setMSgImage(String url) {
        msg.setVisibility(View.GONE);
        msg_img.setVisibility(View.VISIBLE);
        progress.setVisibility(View.GONE);
        if (url != null && !url.trim().isEmpty()) {
            Picasso.with(rview.getContext()).load(url).placeholder(R.drawable.default_user).into(msg_img);
        }
    }

    /**
     * The image being sent: spinner instead of content.
     */
    public void setLoad() {
        msg.setVisibility(View.GONE);
        msg_img.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);
    }

    /**
     * "y" when the previous row is the same sender's, so the row sits closer to it.
     */
    public void hideuser(String same) {
        int top = "y".equals(same) ? 0 : rview.getPaddingBottom();
        rview.setPadding(rview.getPaddingLeft(), top, rview.getPaddingRight(), rview.getPaddingBottom());
    }

    /**
     * "n" marks a message that could not be sent.
     */
    public void setError(String status) {
        error.setVisibility("n".equals(status) ? View.VISIBLE : View.GONE);
    }

    public void setTime(String t) {
        time.setText(t);
    }

    /**
     * "p" waits for management approval, "n" was declined; only an approved sent message shows
     * who has seen it.
     */
    public void setApproved(String state, String type) {
        String s = state == null ? "" : state.trim().toLowerCase();
        if (s.equals("p")) {
            approved.setVisibility(View.VISIBLE);
            approved.setText("Waiting for approval");
        } else if (s.equals("n")) {
            approved.setVisibility(View.VISIBLE);
            approved.setText("Declined");
        } else {
            approved.setVisibility(View.GONE);
        }
        seen_by.setVisibility(s.equals("y") && !"load".equals(type) ? View.VISIBLE : View.GONE);
    }
}
