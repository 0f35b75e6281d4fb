/*
 * Holds and fills one row of a forum answer list. The constructor binds the row's views and sets
 * their fonts, and callers then push data in through the setters. setType chooses which media
 * views are visible, while setImage and setUserImage start asynchronous Glide loads. The WebView
 * renders the message as HTML; clearview blanks it so the holder can be reused, and releaseview
 * tears it down. Any view a caller does not set again keeps whatever the previous row left there.
 */
package com.soldedor.midasprincipal.forum.detail;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.L;
import com.soldedor.midasprincipal.util.TypefaceHelper;

public class ForumTeacherView extends RecyclerView.ViewHolder{
    /**
     * Root view of the row, kept so later calls can reach its Context for fonts, colors and Glide.
     */
    public View rview;
    @BindView(R.id.mmsg)
    WebView mmsg;
    @BindView(R.id.mname)
    TextView mname;
    @BindView(R.id.people_text)
    TextView people_text;
    @BindView(R.id.star_text)
    TextView star_text;
    @BindView(R.id.mclass)
    TextView mclass;
    @BindView(R.id.mdate)
    TextView mdate;
    @BindView(R.id.topics)
    TextView topics;
    @BindView(R.id.mimage)
    ImageView mimage;
    @BindView(R.id.like_txt)
    TextView like_txt;
    @BindView(R.id.like_icon)
    ImageView like_icon;
    @BindView(R.id.like)
    LinearLayout like;
    @BindView(R.id.eclasscontent)
    RelativeLayout eclasscontent;
    @BindView(R.id.userdetailc)
    RelativeLayout userdetailc;
    @BindView(R.id.loading_spinner)
    ProgressBar loading_spinner;
    @BindView(R.id.msg_image)
    ImageView msg_image;
    @BindView(R.id.playicon)
    ImageView playicon;
    @BindView(R.id.speaker)
    ImageView speaker;
    @BindView(R.id.speak)
    ImageView speak;
    int position;
    public ForumTeacherView(final View rview) {
        super(rview);
        // Fills the @BindView fields below. Every field is null until this runs, so it must come
        // before the typeface calls.
        ButterKnife.bind(this, rview);
        this.rview = rview;
        // The Context is cast to Activity. The row must therefore be inflated with an Activity
        // context, or this throws ClassCastException.
        mname.setTypeface(TypefaceHelper.getRegular((Activity) this.rview.getContext()));
        star_text.setTypeface(TypefaceHelper.getLight((Activity) this.rview.getContext()));
        people_text.setTypeface(TypefaceHelper.getLight((Activity) this.rview.getContext()));
        mdate.setTypeface(TypefaceHelper.getLight((Activity) this.rview.getContext()));
        like_txt.setTypeface(TypefaceHelper.getRegular((Activity) this.rview.getContext()));
        // Keeps the WebView from taking focus when the row is bound.
        mmsg.setFocusable(false);
    }
    public void setRate(String rate, String people){
        star_text.setText(rate);
        people_text.setText(people);
    }
    public void hideteacher(){
        userdetailc.setVisibility(View.GONE);
    }
    public  void showteacher(){
        userdetailc.setVisibility(View.VISIBLE);
    }
    public  void setspeaker(){
        // setspeaker and setpause tint the same icon gray or primary. SRC_IN keeps the icon's
        // shape and replaces its color.
        speak.setColorFilter(ContextCompat.getColor(rview.getContext() , android.R.color.darker_gray), PorterDuff.Mode.SRC_IN);
    }
    public  void setpause(){
        speak.setColorFilter(ContextCompat.getColor(rview.getContext() , R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
    }
    public  void setMsg(String msg){
        mmsg.getSettings().setJavaScriptEnabled(true);
        mmsg.getSettings().setAllowFileAccess(false);
        mmsg.loadDataWithBaseURL("file:///android_asset/", "<HTML><HEAD><link href=\"math.css\" rel=\"stylesheet\" type=\"text/css\" />\n" +
                "<link href=\"mathmml.css\" rel=\"stylesheet\" type=\"text/css\" />" +
                "</HEAD><body><style>img{ width:100% !important; }</style>" + msg + "</body></HTML>", "text/html", "UTF-8", "");
    }
    public  void setName(String name){
        mname.setText("Answered by: "+name);
    }
    public  void setTopics(String text){
        topics.setText(text);
    }
    public void setGrade(String grade){
        // Only null hides the grade; an empty string still leaves the view visible with no text.
        if(grade == null){
            mclass.setVisibility(View.GONE);
        }else{
            mclass.setVisibility(View.VISIBLE);
            mclass.setText(grade);
        }
    }
    public  void setDate(String date){
        mdate.setText(date);
    }
    public  void setLikeText(String text){
        like_txt.setText(text);
    }
    public void colorlike(){
        // colorlike and graylike form a pair. Each sets the icon tint and the text color to the
        // same resource, so the liked and unliked states look consistent.
        like_icon.setColorFilter(rview.getContext().getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        like_txt.setTextColor(rview.getContext().getResources().getColor(R.color.colorPrimary));
    }
    public void graylike(){
        like_icon.setColorFilter(rview.getContext().getResources().getColor(android.R.color.darker_gray), PorterDuff.Mode.SRC_IN);
        like_txt.setTextColor(rview.getContext().getResources().getColor(android.R.color.darker_gray));
    }
    public  void setUserImage(String url) {
        // Center crop is applied before the circle crop, and default_user shows while the request
        // is pending. thumbnail(0.5f) first shows a half-resolution copy of the same image.
        RequestOptions options = RequestOptions.centerCropTransform().circleCrop().placeholder(R.drawable.default_user);
        Glide.with(rview.getContext())
                .load(url)
                .apply(options)
                .thumbnail(0.5f)
                .into(mimage);
    }
    public void setType(String type, String msg){

        // Only whitespace counts as empty here. For example, "  " trims to length 0 and hides the
        // WebView, while any visible character shows it.
        if(msg.trim().length() < 1){
            mmsg.setVisibility(View.GONE);
        }else{
            mmsg.setVisibility(View.VISIBLE);
        }
        // Hides the optional views before the switch so each case only turns on what it needs.
        // Without this, a reused row could keep a play icon left by an earlier video row.
        playicon.setVisibility(View.GONE);
        eclasscontent.setVisibility(View.GONE);
        speaker.setVisibility(View.GONE);
        // The type is lowercased, so "Video" matches "video". Any unrecognised type falls to
        // default, which hides the image and the spinner.
        switch (type.toLowerCase()) {
            case "image": {
                // The spinner stays visible until the listener in setImage hides it.
                loading_spinner.setVisibility(View.VISIBLE);
                msg_image.setVisibility(View.VISIBLE);
                break;
            }
            case "video": {
                loading_spinner.setVisibility(View.VISIBLE);
                msg_image.setVisibility(View.VISIBLE);
                playicon.setVisibility(View.VISIBLE);
                break;
            }
            case "eclass": {
                eclasscontent.setVisibility(View.VISIBLE);
                speaker.setVisibility(View.GONE);
                loading_spinner.setVisibility(View.GONE);
                msg_image.setVisibility(View.GONE);
                break;
            }
            case "audio": {
                speaker.setVisibility(View.VISIBLE);
                loading_spinner.setVisibility(View.GONE);
                msg_image.setVisibility(View.GONE);
                break;
            }
            default: {
                loading_spinner.setVisibility(View.GONE);
                msg_image.setVisibility(View.GONE);
                break;
            }
        }

    }
    public void setImage(String url) {
        // The listener hides the spinner on both success and failure. Returning false in both
        // callbacks lets Glide still deliver the result, or its failure handling, to msg_image.
        Glide.with(rview.getContext())
                .load(url)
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
    public void clearview(){
        L.d("clearview: clear");
        // Below API 18 the old clearView call is used. From that level on, loading about:blank
        // empties the page instead.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
            mmsg.clearView();
        } else {
            mmsg.loadUrl("about:blank");
        }
    }
    public void releaseview(){
        L.d("clearview: clear");
        // Clears the history and the cache, including disk files because of true, and then
        // destroys the WebView. After destroy the holder can no longer show a message.
        mmsg.clearHistory();
        mmsg.clearCache(true);
        mmsg.clearView();
        mmsg.destroy();//Destroy the internal state of the WebView. This method should be called after the WebView has been removed from the view system
    }
}
