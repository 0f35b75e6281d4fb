/*
 * Fills one row of a forum list: a RecyclerView holder whose constructor binds its widgets through
 * ButterKnife and sets their fonts, after which callers push post data in through the setters.
 * Text setters write strings to views, the colour methods tint the like, view and speak icons, and
 * Glide loads the avatar and any attached picture. setType, setMsg and setApproval decide which
 * parts are visible. setTimes stores a target time in tm, which updateTimeRemaining compares with
 * a current time to print a countdown.
 */
package com.soldedor.midasprincipal.forum;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.Checker;
import com.soldedor.midasprincipal.util.TypefaceHelper;

public class ForumView extends RecyclerView.ViewHolder {


    // Views are bound by ForumView$$ViewBinder
    public TextView mtimer;

    public TextView mmsg;

    public TextView mname;

    public TextView msubname;

    public TextView mclass;
    public TextView like_txt;
    public TextView comment_txt;
    public TextView view_txt;

    public TextView mdate;

    public TextView mq;

    public ImageView answered;

    /**
     * Shown only when mmsg's text does not fit, as decided after layout in setMsg.
     */
    public TextView more;

    public ImageView mimage;
    public ImageView like_icon;
    public ImageView view_icon;

    public LinearLayout like;
    public LinearLayout comment;
    public LinearLayout mview;

    public ProgressBar loading_spinner;
    public ImageView msg_image;
    public ImageView approval;

    public ImageView hide_btn;

    public ImageView btnimg;

    public ImageView speak;

    public ImageView answer;

    public ImageView explained;

    public LinearLayout bgcontent;

    public RelativeLayout container_like;

    public RelativeLayout header;

    /**
     * The item view, kept to reach its Context and Resources for fonts, colours, drawables and
     * Glide.
     */
    public View rview;

    /**
     * Countdown target parsed in setTimes. It stays 0 until a numeric string arrives, and a failed
     * parse keeps the previous value.
     */
    long tm;

    public ForumView(View itemView) {
        super(itemView);

        // Must run before the typeface calls below, since the fields are null until the binder
        // assigns them.
        ButterKnife.bind(this, itemView);
        rview = itemView;

        // Each cast assumes the item view was inflated with an Activity context; any other Context
        // makes the cast throw ClassCastException.
        mname.setTypeface(TypefaceHelper.getRegular((Activity) rview.getContext()));
        msubname.setTypeface(TypefaceHelper.getRegular((Activity) rview.getContext()));
        mdate.setTypeface(TypefaceHelper.getLight((Activity) rview.getContext()));
        mtimer.setTypeface(TypefaceHelper.getLight((Activity) rview.getContext()));
        mmsg.setTypeface(TypefaceHelper.getRegular((Activity) rview.getContext()));
        like_txt.setTypeface(TypefaceHelper.getLight((Activity) rview.getContext()));
        more.setTypeface(TypefaceHelper.getLight((Activity) rview.getContext()));
        mq.setTypeface(TypefaceHelper.getRegular((Activity) rview.getContext()));
        comment_txt.setTypeface(TypefaceHelper.getRegular((Activity) rview.getContext()));
        view_txt.setTypeface(TypefaceHelper.getLight((Activity) rview.getContext()));

    }

    public void settimer(String time){
        mtimer.setText(time);
    }

    public void setTimes(String timer){
        try {
            tm = Long.parseLong(timer);
        }
        catch (Exception e){}


        // Visibility depends only on length, not on whether parsing worked. For example, "1500" is
        // shown while "900" hides the timer.
        if(timer.length() > 3)
        {
            mtimer.setVisibility(View.VISIBLE);
            mtimer.setText(timer+"");

        }
        else
        {
            mtimer.setVisibility(View.GONE);
        }
    }

    public void setMsg(String m)
    {
        Spanned msg = null;
        // On versions after Marshmallow, the two-argument fromHtml is used with legacy mode, which
        // keeps the older one-argument behaviour.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            msg = Html.fromHtml(m, Html.FROM_HTML_MODE_LEGACY);
        } else {
            msg = Html.fromHtml(m);

        }

        mmsg.setText(msg);
        speak.setVisibility(View.VISIBLE);

         // Truncation can only be measured once mmsg has laid out the new text, so the check is
         // queued on the view's message loop instead of running here.
         mmsg.post(new Runnable() {
            @Override
            public void run() {
                boolean isTruncated = Checker.isTextTruncated(mmsg);
                if(isTruncated){
                    more.setVisibility(View.VISIBLE);
                } else {
                    more.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Toggles the line limit: any limit other than 5 collapses mmsg to 5 lines and shows more,
     * while an existing limit of 5 expands it to 1000 and hides more.
     */
    private void expandtext()
    {

        if(mmsg.getMaxLines()!= 5)
        {
            mmsg.setMaxLines(5);
            more.setVisibility(View.VISIBLE);

        }
        else
        {
            more.setVisibility(View.GONE);
            mmsg.setMaxLines(1000);
        }

    }

    public void setQueue(String i){
        mq.setText("#"+i);
    }

    public void setName(String i)
    {
        mname.setText(i);
    }

    public void setSchool(String i)
    {
        msubname.setText(i);
    }

    public void setGrade(String i)
    {
       mclass.setText(i);
    }

    public void setLikeText(String i)
    {
        like_txt.setText(i);
    }

    public void setCommentText(String i)
    {
        comment_txt.setText(i);
    }

    public void setViewText(String i)
    {
        view_txt.setText(i);
    }

    public void setDate(String date)
    {
        mdate.setText("Asked on: "+date);
    }

    /**
     * SRC_IN paints the icon's opaque pixels with colorPrimary and keeps its transparency.
     * coloreye, grayeye and graylike do the same for the other icon or with darker_gray.
     */
    public void colorlike()
    {
        like_icon.setColorFilter(rview.getContext().getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        like_txt.setTextColor(rview.getContext().getResources().getColor(R.color.colorPrimary));
    }

    public void coloreye()
    {
        view_icon.setColorFilter(rview.getContext().getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        view_txt.setTextColor(rview.getContext().getResources().getColor(R.color.colorPrimary));
    }

    public void grayeye()
    {
        view_icon.setColorFilter(rview.getContext().getResources().getColor(android.R.color.darker_gray), PorterDuff.Mode.SRC_IN);
        view_txt.setTextColor(rview.getContext().getResources().getColor(android.R.color.darker_gray));
    }

    public void graylike()
    {
        like_icon.setColorFilter(rview.getContext().getResources().getColor(android.R.color.darker_gray), PorterDuff.Mode.SRC_IN);
        like_txt.setTextColor(rview.getContext().getResources().getColor(android.R.color.darker_gray));
    }




    /**
     * thumbnail(0.5f) first shows a half-size copy of the same image, and the placeholder appears
     * until a result arrives. Centre crop followed by circle crop gives a round avatar.
     */
    public void setUserImage(String url)
    {

        Glide.with(rview.getContext()).load(url).apply(RequestOptions.centerCropTransform().circleCrop().placeholder(R.drawable.default_user)).
                thumbnail(0.5f).into(mimage);
    }

    /**
     * A blank or whitespace-only message hides mmsg. type is lower-cased, so "Image" or "IMAGE"
     * shows the spinner and the picture, and any other type hides both.
     */
    public void setType(final String type, final String msgz)
    {

        if(msgz.trim().length() < 1)
        {
            mmsg.setVisibility(View.GONE);
        }
        else
        {
            mmsg.setVisibility(View.VISIBLE);
        }

        switch (type.toLowerCase()) {
            case "image":
                loading_spinner.setVisibility(View.VISIBLE);
                msg_image.setVisibility(View.VISIBLE);
                break;
            default:
                loading_spinner.setVisibility(View.GONE);
                msg_image.setVisibility(View.GONE);
        }
    }

    /**
     * The spinner shown by setType is hidden on both success and failure. Returning false lets
     * Glide still place the result, or apply its failure handling, in msg_image.
     */
    public void setImage(final String imageUrl)
    {

        Glide.with(rview.getContext()).load(imageUrl)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        loading_spinner.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                        loading_spinner.setVisibility(View.GONE);
                        return false;
                    }
                }).into(msg_image);

    }


    public void setspeaker()
    {
        speak.setColorFilter(ContextCompat.getColor(rview.getContext(), android.R.color.darker_gray),
                android.graphics.PorterDuff.Mode.SRC_IN);
    }

    public void setpause()
    {
        speak.setColorFilter(ContextCompat.getColor(rview.getContext(), R.color.colorPrimary),
                android.graphics.PorterDuff.Mode.SRC_IN);
    }

    /**
     * "Y", "P" and "N" each select a circle drawable, and any other code makes the view INVISIBLE
     * so it still takes its space. A null code makes the string switch throw NullPointerException,
     * which the catch turns into the same INVISIBLE state.
     */
    public void setApproval(String i)
    {
        try {
            approval.setVisibility(View.VISIBLE);
            switch (i)
            {

                case "Y":

                    approval.setImageDrawable(rview.getResources().getDrawable(R.drawable.online_circle));

                    break;
                case "P":
                    approval.setImageDrawable(rview.getResources().getDrawable(R.drawable.primary_circle));
                    break;
                case "N":
                    approval.setImageDrawable(rview.getResources().getDrawable(R.drawable.offline_circle));
                    break;

                default:
                    approval.setVisibility(View.INVISIBLE);
                    break;
            }
        }
        catch (NullPointerException e)
        {
            approval.setVisibility(View.INVISIBLE);
        }

    }


      /**
       * currentTime must use tm's unit, milliseconds. For example, a difference of 3,725,000 ms
       * gives 3725 s % 60 = 5 s, 62 min % 60 = 2 min and 1 hour, shown as 1 hrs 2 mins 5 sec.
       * Hours are not wrapped at 24, and a difference of zero or less prints a single space.
       */
      public void  updateTimeRemaining(long currentTime) {
          long timeDiff = tm - currentTime;
          if (timeDiff > 0) {
              int seconds = (int) (timeDiff / 1000) % 60;
              int minutes = (int) ((timeDiff / (1000 * 60)) % 60);
              int hours = (int) ((timeDiff / (1000 * 60 * 60)));
              mtimer.setText("You will get answer within " + hours + " hrs " + minutes + " mins " + seconds + " sec");
          } else {
              mtimer.setText(" ");
          }
      }

      /**
       * GONE frees the views' space. Of these views, this class makes only approval visible again,
       * in setApproval, so on a reused holder the others stay hidden until other code shows them.
       */
      public void hidefooter (){
          approval.setVisibility(View.GONE);
          answered.setVisibility(View.GONE);
          answer.setVisibility(View.GONE);
          btnimg.setVisibility(View.GONE);
          mdate.setVisibility(View.GONE);
          explained.setVisibility(View.GONE);
          header.setVisibility(View.GONE);
      }



}
