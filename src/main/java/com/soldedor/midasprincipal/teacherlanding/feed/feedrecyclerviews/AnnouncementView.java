/*
 * Holds one announcement row: the constructor binds its image and three text views through Butter
 * Knife, and the setters fill them from strings. The image is shown and loaded by Glide only when
 * a non-empty URL is given.
 */
package com.soldedor.midasprincipal.teacherlanding.feed.feedrecyclerviews;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class AnnouncementView extends RecyclerView.ViewHolder {
    ImageView img_notice;
    TextView notice_title;

    TextView notice_date;
    TextView notice_message;

    View rview;

    public AnnouncementView(View convertView) {
        super(convertView);
        // Kept so that setNoticeImage has a Context to pass to Glide.
        rview = convertView;
        ButterKnife.bind(this,convertView);


    }
    public void setNoticeTitle(String title){
        this.notice_title.setText(title);
    }
    public void setNotice_date(String notice_date) {
        this.notice_date.setText(notice_date);
    }
    public void setNotice_message(String notice_message) {
        this.notice_message.setText(notice_message);
    }
    public void setNoticeImage(String noticeIma) {
        // Null and empty both hide the image. Setting VISIBLE on the other branch is needed
        // because a recycled row may have been hidden for an earlier item.
        if (noticeIma != null && noticeIma.length()!=0) {
            this.img_notice.setVisibility(View.VISIBLE);
            Glide.with(rview.getContext())
                    .load(noticeIma)
                    .apply(RequestOptions.centerCropTransform())
                    .into(this.img_notice);
        } else {
            this.img_notice.setVisibility(View.GONE);
        }
    }
}
