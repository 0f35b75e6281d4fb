/*
 * Holds and fills the views of one forum post row: message, author name, subname, grade, date,
 * avatar, like count and speaker icon. The constructor binds the fields with ButterKnife and sets
 * typefaces, and the setters then write text, visibility or tint. Unlike ForumDetilaView, most
 * setters here pass their value straight to the view without replacing null.
 */
package com.soldedor.midasprincipal.forum.detail;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.TypefaceHelper;

public class ForumStudentView extends RecyclerView.ViewHolder {
    public View rview;
    TextView mmsg;
    TextView mname;
    TextView msubname;
    TextView mclass;
    TextView mdate;
    ImageView mimage;
    TextView like_txt;
    ImageView like_icon;
    LinearLayout like;
    ImageView hide_btn;
    ImageView speak;
    public ForumStudentView(View rview) {
        super(rview);
        // Binding must come before the typeface calls, which use the bound fields; the context
        // must be an Activity for the casts to succeed.
        ButterKnife.bind(this, rview);
        this.rview = rview;
        mname.setTypeface(TypefaceHelper.getRegular((Activity) this.rview.getContext()));
        msubname.setTypeface(TypefaceHelper.getLight((Activity) this.rview.getContext()));
        mclass.setTypeface(TypefaceHelper.getLight((Activity) this.rview.getContext()));
        mdate.setTypeface(TypefaceHelper.getLight((Activity) this.rview.getContext()));
        mmsg.setTypeface(TypefaceHelper.getRegular((Activity) this.rview.getContext()));
    }

    public void setMsg(String s) {


        Spanned spanned;
        // API 24 and later use the flag overload; earlier releases use the older overload with no
        // image getter or tag handler.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M)
            spanned = Html.fromHtml(s, Html.FROM_HTML_MODE_LEGACY);
        else
            spanned = Html.fromHtml(s, null, null);

        mmsg.setText(spanned);
    }

    public void setspeaker(){
        speak.setColorFilter(ContextCompat.getColor(rview.getContext(), android.R.color.darker_gray), PorterDuff.Mode.SRC_IN);
    }
    public void setpause(){
        speak.setColorFilter(ContextCompat.getColor(rview.getContext(),R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
    }
    public void setName(String s) {
        mname.setText(s);
    }

    public void setSchool(String s) {
        msubname.setText(s);
    }

    public void setGrade(String s) {
        // A null grade hides the label instead of showing a blank; any other value, even an empty
        // one, shows it with a "Grade: " prefix.
        if (s == null) {
            mclass.setVisibility(View.GONE);
        } else {
            mclass.setVisibility(View.VISIBLE);
            mclass.setText("Grade: " + s);
        }
    }

    public void setDate(String s) {
        mdate.setText(s);

    }

    public void setLikeText(String s) {
        this.like_txt.setText(s);
    }

    /**
     * colorlike and graylike set the two states of the like control, each tinting the icon and the
     * count together: primary color for colorlike, gray for graylike.
     */
    public void colorlike() {
        like_icon.setColorFilter(rview.getContext().getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        like_txt.setTextColor(rview.getContext().getResources().getColor(R.color.colorPrimary));
    }

    public void graylike() {
        like_icon.setColorFilter(rview.getContext().getResources().getColor(android.R.color.darker_gray), PorterDuff.Mode.SRC_IN);
        like_txt.setTextColor(rview.getContext().getResources().getColor(android.R.color.darker_gray));
    }

    public void hidemenu() {
        hide_btn.setVisibility(View.GONE);
    }

    public void setUserImage(String s) {
        // Same circular avatar with the default_user placeholder as in ForumDetilaView, but
        // without the half-size thumbnail.
        Glide.with(rview.getContext()).load(s).apply(RequestOptions.centerCropTransform().circleCrop().placeholder(R.drawable.default_user)).into(mimage);
    }
}
