/*
 * Holds the views of one feed row in a RecyclerView list and fills them from strings passed in by
 * the caller. The constructor binds every annotated field through ButterKnife and sets their
 * typefaces, so the setters can be called right after construction. setType decides which media
 * views are shown, and setImage then loads the picture and hides the spinner once Glide finishes.
 * setText parses HTML and wires a tap-to-expand toggle shared by the message text and the more
 * label. The like and star coloring methods come in pairs that switch an icon and its label
 * between the primary color and gray.
 */
package com.soldedor.midasprincipal.creation;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.soldedor.midasprincipal.util.Checker;
import com.soldedor.midasprincipal.util.TypefaceHelper;

public class NewsView extends  RecyclerView.ViewHolder {

    @BindView(R.id.mclass)
    TextView mclass;

    @BindView(R.id.msubname)
    TextView msubname;

    @BindView(R.id.mtext)
    TextView mtext;

    @BindView(R.id.mname)
    TextView mname;

    @BindView(R.id.mdate)
    TextView mdate;

    @BindView(R.id.loading_spinner)
    ProgressBar loading_spinner;

    @BindView(R.id.msg_image)
    ImageView msg_image;

    @BindView(R.id.mimage)
    ImageView mimage;

    @BindView(R.id.comment)
    LinearLayout comment;

    @BindView(R.id.star)
    LinearLayout star;

    @BindView(R.id.textcontainer)
    LinearLayout textcontainer;

    @BindView(R.id.star_icon)
    ImageView star_icon;

    @BindView(R.id.like)
    LinearLayout like;

    @BindView(R.id.like_icon)
    ImageView like_icon;

    @BindView(R.id.hide_btn)
    ImageView hide_btn;

    @BindView(R.id.approval)
    ImageView approval;

    @BindView(R.id.playicon)
    ImageView playicon;

    @BindView(R.id.speaker)
    ImageView speaker;

    @BindView(R.id.like_txt)
    TextView like_txt;

    @BindView(R.id.star_txt)
    TextView star_txt;

    @BindView(R.id.mlikecount)
    TextView mlikecount;

    @BindView(R.id.comment_txt)
    TextView comment_txt;

    @BindView(R.id.more)
    TextView more;

    /**
     * Last parsed message body; overwritten on each setText.
     */
    Spanned qSpan;

    /**
     * Root view of the row, kept so the setters can reach its Context and Resources.
     */
    public View rview;

    public NewsView(View itemView) {
        super(itemView);
        // Binding must come first: the typeface calls below dereference the annotated fields,
        // which stay null until ButterKnife fills them.
        ButterKnife.bind(this, itemView);
        rview = itemView;
        // The cast requires the row to be inflated with an Activity context; any other Context
        // throws ClassCastException here. Name, grade and message use the regular face, the
        // remaining labels the light one.
        mname.setTypeface(TypefaceHelper.getRegular((Activity)rview.getContext()));
        mclass.setTypeface(TypefaceHelper.getRegular((Activity)rview.getContext()));
        mtext.setTypeface(TypefaceHelper.getRegular((Activity)rview.getContext()));
        msubname.setTypeface(TypefaceHelper.getLight((Activity)rview.getContext()));
        mdate.setTypeface(TypefaceHelper.getLight((Activity)rview.getContext()));
        like_txt.setTypeface(TypefaceHelper.getLight((Activity)rview.getContext()));
        star_txt.setTypeface(TypefaceHelper.getLight((Activity)rview.getContext()));
        comment_txt.setTypeface(TypefaceHelper.getLight((Activity)rview.getContext()));
    }

    // Set Type of Message (audio, image, video or other)
    public void setType(String type,String text) {
        // Text made only of whitespace counts as empty, so "   " hides the message view as well.
        if(text.trim().length() < 1){
            mtext.setVisibility(View.GONE);
        }else{
            mtext.setVisibility(View.VISIBLE);
        }
        // Matching ignores case. For example, "Video" becomes "video" and shows the spinner, the
        // image and the play icon; the spinner stays up until setImage's listener hides it. Any
        // unrecognised type hides the image, spinner and speaker. A null type throws
        // NullPointerException.
        switch (type.toLowerCase()){
            case "image":
                loading_spinner.setVisibility(View.VISIBLE);
                msg_image.setVisibility(View.VISIBLE);
                break;
            case "video":
                loading_spinner.setVisibility(View.VISIBLE);
                msg_image.setVisibility(View.VISIBLE);
                playicon.setVisibility(View.VISIBLE);
                break;
            case "audio":
                speaker.setVisibility(View.VISIBLE);
                loading_spinner.setVisibility(View.GONE);
                msg_image.setVisibility(View.GONE);
                break;
            default:
                loading_spinner.setVisibility(View.GONE);
                msg_image.setVisibility(View.GONE);
                speaker.setVisibility(View.GONE);
                break;
        }
    }

    // Logic for coloring icons in this method
    public void colorStar(){
        // SRC_IN keeps the icon's shape from its alpha and paints every visible pixel in the
        // primary color. The label gets the same color so icon and text match.
        star_icon.setColorFilter(rview.getContext().getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        star_txt.setTextColor(rview.getContext().getResources().getColor(R.color.colorPrimary));
    }

    public void colorlike() {
        like_icon.setColorFilter(rview.getContext().getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        like_txt.setTextColor(rview.getContext().getResources().getColor(R.color.colorPrimary));
    }

    public void graystar(){
        // Same tinting as colorStar but with the platform's darker gray. graystar and graylike
        // reverse colorStar and colorlike.
        star_icon.setColorFilter(rview.getContext().getResources().getColor(android.R.color.darker_gray), PorterDuff.Mode.SRC_IN);
        star_txt.setTextColor(rview.getContext().getResources().getColor(android.R.color.darker_gray));
    }

    public void graylike() {
        like_icon.setColorFilter(rview.getContext().getResources().getColor(android.R.color.darker_gray), PorterDuff.Mode.SRC_IN);
        like_txt.setTextColor(rview.getContext().getResources().getColor(android.R.color.darker_gray));
    }

    // Setting Text while allowing it to be expanded and collapsed on click
    public void setText(String text){
        // API 24 and up, newer than Marshmallow, use the flag-taking fromHtml. Older devices fall
        // back to the overload without flags, passing no image getter and no tag handler.
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            qSpan = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
        } else {
            qSpan = Html.fromHtml(text, null, null);
        }

        mtext.setText(qSpan);

        // The message and the more label both call expandtext, so tapping either one toggles the
        // same expanded or collapsed state.
        mtext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                expandtext();
            }
        });

        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                expandtext();
            }
        });

        // Posted so the check runs after mtext has been laid out with the new text, since its line
        // count is not known before layout.
        mtext.post(new Runnable() {
            @Override
            public void run() {
                if(Checker.isTextTruncated(mtext)){
                    more.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void expandtext() {
        // Any max-lines value other than 5 is treated as expanded: this branch collapses to 5
        // lines and shows more only if Checker.isTextTruncated returns true. At exactly 5, the
        // else branch lifts the cap to 1000 lines and hides more.
        if(mtext.getMaxLines() != 5){
            mtext.setMaxLines(5);
            if(Checker.isTextTruncated(mtext)){
                more.setVisibility(View.VISIBLE);
            }
        }else{
            more.setVisibility(View.GONE);
            mtext.setMaxLines(1000);
        }
    }

    // Set like Count Method
    public void setLikecount(String likecount){
        mlikecount.setText(likecount);
    }

    // Set Like Text Method
    public void setLike(String liketext){
        like_txt.setText(liketext);
    }

    // Set Star Text Method
    public void setStar(String startext){
        star_txt.setText(startext);
    }

    // Set Comment Text Method
    public void setComment(String commenttext){
        comment_txt.setText(commenttext);
    }

    // Get Like Count Method
    public String getLikecount(){
        // Reads back whatever the label shows, so the value is only as current as the last
        // setLikecount.
        return mlikecount.getText().toString();
    }

    // Set Name Method
    public void setName(String name){
        mname.setText(name);
    }

    // Set Grade Method
    public void setGrade(String grade){
        // Prefixes the label, so "5" is shown as "Grade: 5"; a null grade shows "Grade: null".
        mclass.setText("Grade: "+grade);
    }

    // Set School Method
    public void setSchool(String school){msubname.setText(school);
    }

    // Set Date Method
    public void setDate(String date){
        mdate.setText(date);
    }

    // Set Message Snapshot
    public void setImage(String url) {
        // Loading message image
        Glide.with(rview.getContext()).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Both callbacks hide the spinner, so it goes away whether the load succeeds or
                // fails. Returning false lets Glide carry on with its usual handling, setting the
                // drawable or applying its error handling.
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

    // Set Profile Snapshot
    public void setUserImage(String url) {
        // Loading profile image
        Glide.with(rview.getContext()).load(url)
                .apply(RequestOptions.centerCropTransform().circleCrop().placeholder(R.drawable.default_user))
                .thumbnail(0.5f)
                .into(mimage);
    }

    // Set Approval Flag Method
    public void setApproval(String approved){
        // A null approved makes the string switch throw NullPointerException, which the catch
        // turns into a hidden flag, the same result as an unknown code. Y, P and N each pick a
        // different circle drawable.
        try {
            switch (approved) {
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
        }catch (NullPointerException e){
            approval.setVisibility(View.INVISIBLE);
        }
    }
}
