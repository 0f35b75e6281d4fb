/*
 * Holds and fills the views of one forum question row in a RecyclerView. The constructor binds the
 * view fields through ButterKnife and applies regular or light typefaces. After that, the setters
 * turn raw strings into text, visibility and tint, and most of them first replace null with a
 * blank or zero string. setType decides whether the image area and spinner show, and setImage
 * hides the spinner once loading ends. setTimes stores a deadline in tm, which updateTimeRemaining
 * compares with the current time to show or hide a countdown.
 */
package com.soldedor.midasprincipal.forum.detail;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.TypefaceHelper;

public class ForumDetilaView extends RecyclerView.ViewHolder {
    public View rview;
    TextView mmsg;
    TextView mname;
    TextView msubname;
    TextView mclass;
    TextView like_txt;
    TextView view_txt;
    TextView answertxt;
    TextView mdate;
    TextView people_text;
    TextView star_text;
    TextView ratethis;
    TextView timmer;
    ImageView mimage;
    ProgressBar loading_spinner;
    ImageView msg_image;
    ImageView btnimg;
    ImageView star_icon;
    ImageView speak;
    LinearLayout questioncontent;
    LinearLayout answercontent;
    /**
     * Deadline read by updateTimeRemaining, which treats it as milliseconds by dividing by 1000;
     * it stays 0 until setTimes parses a value.
     */
    long tm;
    public ForumDetilaView(View rview) {
        super(rview);
        // Binding must come before the typeface calls below, which use the bound fields; the item
        // view's context must be an Activity or each cast fails.
        ButterKnife.bind(this, rview);
        this.rview = rview;

        mname.setTypeface(TypefaceHelper.getRegular((Activity) this.rview.getContext()));
        msubname.setTypeface(TypefaceHelper.getRegular((Activity) this.rview.getContext()));
        mdate.setTypeface(TypefaceHelper.getLight((Activity) this.rview.getContext()));
        mclass.setTypeface(TypefaceHelper.getRegular((Activity) this.rview.getContext()));
        mmsg.setTypeface(TypefaceHelper.getRegular((Activity) this.rview.getContext()));
        like_txt.setTypeface(TypefaceHelper.getLight((Activity) this.rview.getContext()));
        view_txt.setTypeface(TypefaceHelper.getLight((Activity) this.rview.getContext()));
        answertxt.setTypeface(TypefaceHelper.getRegular((Activity) this.rview.getContext()));
        ratethis.setTypeface(TypefaceHelper.getRegular((Activity) this.rview.getContext()));
        people_text.setTypeface(TypefaceHelper.getLight((Activity) this.rview.getContext()));
        star_text.setTypeface(TypefaceHelper.getLight((Activity) this.rview.getContext()));






    }

    /**
     * hidedate and showdate always toggle the date and btnimg together.
     */
    public void hidedate(){
        mdate.setVisibility(View.GONE);
        btnimg.setVisibility(View.GONE);
    }

    public void showdate(){
        mdate.setVisibility(View.VISIBLE);
        btnimg.setVisibility(View.VISIBLE);
    }
    public void setspeaker(){
        // SRC_IN repaints the icon's opaque pixels gray; setpause uses the primary color, so the
        // two calls switch the speaker between its two looks.
        speak.setColorFilter(ContextCompat.getColor(rview.getContext(), android.R.color.darker_gray), PorterDuff.Mode.SRC_IN);
    }
    public void setpause(){
        speak.setColorFilter(ContextCompat.getColor(rview.getContext(),R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
    }
    public void setMsg(String s) {
        if(s==null) s=" ";
        Spanned spanned;
        // Releases newer than Marshmallow (API 24 and later) use the flag overload; older releases
        // use the overload with no image getter or tag handler.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M)
            spanned = Html.fromHtml(s, Html.FROM_HTML_MODE_LEGACY);
        else
            spanned = Html.fromHtml(s, null, null);
        mmsg.setText(spanned);
    }
    public void setPeople(String s) {
        if(s==null) s=" ";
        people_text.setText(s);
    }

    public void setStar(String s) {
        if(s==null) s=" ";
        star_text.setText(s);
    }

    public void setName(String s) {
        if(s==null) s=" ";
        mname.setText(s);
    }

    public void setSchool(String s) {
        if(s==null) s=" ";
        msubname.setText(s);
    }

    public void setGrade(String s) {
        if(s==null) s=" ";
            mclass.setText(s);

    }

    public void setLikeText(String s) {
        int lk;
        if (s == null)
            s = "0";
        try {
            // The string is trimmed only for parsing and is shown untrimmed. For example, "3"
            // gives "3 Likes", "1" and "0" give "1 Like" and "0 Like", and text such as "abc"
            // reaches the catch and gives "abc Like".
            lk = Integer.parseInt(s.trim());
            if (lk > 1) {
                like_txt.setText(s + " Likes");
            } else {
                like_txt.setText(s + " Like");
            }
        }
        catch (Exception ex){
            like_txt.setText(s+" Like");

        }

    }

    public void setCommentText(String s) {
        int lk;
        if (s == null)
            s = "0";
        try {
            // Same plural rule as setLikeText: only counts above 1 get "Answers".
            lk = Integer.parseInt(s.trim());
            if (lk > 1) {
                answertxt.setText(s + " Answers");
            } else {
                answertxt.setText(s + " Answer");
            }
        }
        catch (Exception ex){
            answertxt.setText(s+" Answer");

        }
    }

    public void setViewText(String s) {
        if(s==null) s=" ";
            view_txt.setText(s);
    }

    public void setDate(String s) {
        // INVISIBLE keeps the date's space in the row, and the literal text "null" counts as a
        // missing value.
        if (s == null || s.equals("") || s.equals("null"))
            mdate.setVisibility(View.INVISIBLE);
        else
            mdate.setText("Asked on: " + s);

    }

    public void setUserImage(String u) {
        if(u==null) u=" ";
        // Null becomes a blank string before loading. default_user shows until the image arrives,
        // a half-size thumbnail loads first, and the result is center-cropped and then cut to a
        // circle.
        Glide.with(rview.getContext()).load(u).apply(RequestOptions.centerCropTransform().circleCrop().placeholder(R.drawable.default_user)).thumbnail(0.5f).into(mimage);
    }


    public void setType(String type, String s) {
        if (s == null)
            s = " ";
        if (type == null) type = " ";
        // The message view hides only when the text is blank after trimming, whatever the type.
        if (s.trim().length() < 1)
            mmsg.setVisibility(View.GONE);

        else {
            mmsg.setVisibility(View.VISIBLE);

        }

            // Matching ignores case, so "Image" or "IMAGE" also shows the image view and spinner;
            // any other value, including the blank default, hides both.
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


    public void setImage(String image) {
        if(image==null) image=" ";
        // The spinner that setType shows stays up until one of these callbacks runs; returning
        // false lets Glide go on with its normal handling of msg_image.
        Glide.with(rview.getContext()).load(image).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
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

    public void colorStar() {
        // Marks the item as starred by tinting both the icon and the count in the primary color.
        star_icon.setColorFilter(rview.getContext().getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        star_text.setTextColor(rview.getContext().getResources().getColor(R.color.colorPrimary));
    }

    public void hideRate() {
        ratethis.setVisibility(View.GONE);
    }

    public void updateTimeRemaining(long time_now) {
        //get difference of two times

        long timeDiff = tm - time_now;
        // Example: if tm is 3,725,000 ms past time_now, that is 3725 s, so s is 5, m is 62 mod 60
        // = 2 and h is 1. Hours are not wrapped, so a two-day gap shows 48 hrs.
        if (timeDiff > 0) {
            int s = (int) (timeDiff / (1000)) % 60;
            int m = (int) ((timeDiff / (1000 * 60)) % 60);
            int h = (int) ((timeDiff / (1000 * 60 * 60)));

            timmer.setVisibility(View.VISIBLE);
            timmer.setText("You will get answer within " + h + " hrs " + m + " mins " + s + " sec");
        } else {
            // Once the deadline has passed, or while tm is still 0, the countdown is hidden.
            timmer.setVisibility(View.GONE);
        }
    }

    public void setTimes(String times) {
        // A missing value becomes 0, which puts the deadline in the past for any positive
        // time_now, so the countdown hides.
        if (times == null || times.equals("null") || times.equals(""))
            times = "0";
        try {
            tm = Long.parseLong(times);
        } catch (Exception ex) {
            timmer.setVisibility(View.GONE);
        }

    }
}
