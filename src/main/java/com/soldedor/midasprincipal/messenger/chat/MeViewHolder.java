package com.soldedor.midasprincipal.messenger.chat;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.soldedor.midasprincipal.R;
import com.squareup.picasso.Picasso;

/**
 * Row of a message the user sent (layout row_chat_me): text or photo, time, send failure,
 * approval state and the "seen by" link.
 */
public class MeViewHolder extends RecyclerView.ViewHolder {

    public View rview;
    public ImageView msg_img;
    public TextView seen_by;
    TextView msg, time, error, approved;
    ProgressBar progress;

    public MeViewHolder(View view) {
        super(view);
        rview = view;
        msg = (TextView) view.findViewById(R.id.msg);
        msg_img = (ImageView) view.findViewById(R.id.msg_img);
        time = (TextView) view.findViewById(R.id.time);
        error = (TextView) view.findViewById(R.id.error);
        approved = (TextView) view.findViewById(R.id.approved);
        seen_by = (TextView) view.findViewById(R.id.seen_by);
        progress = (ProgressBar) view.findViewById(R.id.progress);
    }

    public void setMsg(String text) {
        msg.setText(text);
        msg.setVisibility(View.VISIBLE);
        msg_img.setVisibility(View.GONE);
        progress.setVisibility(View.GONE);
    }

    public void setMSgImage(String url) {
        msg.setVisibility(View.GONE);
        progress.setVisibility(View.GONE);
        msg_img.setVisibility(View.VISIBLE);
        if (url != null && !url.isEmpty()) {
            Picasso.with(rview.getContext()).load(url).into(msg_img);
        }
    }

    /**
     * A photo still on its way to the server.
     */
    public void setLoad() {
        msg.setVisibility(View.GONE);
        msg_img.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);
    }

    public void setTime(String text) {
        time.setText(text);
    }

    /**
     * Status "n" means the message could not be sent.
     */
    public void setError(String status) {
        error.setVisibility("n".equals(status) ? View.VISIBLE : View.GONE);
    }

    /**
     * A message following one of the same sender sits closer to it.
     */
    public void hideuser(String same) {
        rview.setPadding(rview.getPaddingLeft(), "y".equals(same) ? 0 : 8, rview.getPaddingRight(), rview.getPaddingBottom());
    }

    /**
     * "p" waits for approval, "n" was declined; only an approved ("y") message shows who has seen
     * it. Nothing is shown for a photo still uploading.
     */
    public void setApproved(String aproved, String type) {
        String state = aproved == null ? "" : aproved.trim().toLowerCase();
        if ("load".equals(type)) {
            state = "";
        }
        if (state.equals("p")) {
            approved.setText("Waiting for approval");
            approved.setVisibility(View.VISIBLE);
        } else if (state.equals("n")) {
            approved.setText("Declined");
            approved.setVisibility(View.VISIBLE);
        } else {
            approved.setVisibility(View.GONE);
        }
        seen_by.setVisibility(state.equals("y") ? View.VISIBLE : View.GONE);
    }
}
