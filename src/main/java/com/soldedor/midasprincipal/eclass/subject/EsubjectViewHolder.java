/*
 * Holds the views of one subject row and fills them. The constructor binds the fields through
 * Butter Knife and sets the name typeface; the setters then write the name, optional grade,
 * circular image and progress. The row view's context is cast to Activity here and in setFont, so
 * rows must be inflated with an Activity context.
 */
package com.soldedor.midasprincipal.eclass.subject;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.CustomTypefaceSpan;
import com.soldedor.midasprincipal.util.TypefaceHelper;

public class EsubjectViewHolder extends RecyclerView.ViewHolder {

    public View rview;
    TextView mname;
    TextView msubname;
    ImageView mimage;
    ProgressBar progress_bar;
    TextView progress_txt;
    TextView mlive;
    TextView tagline;

    public EsubjectViewHolder(View v) {
        super(v);
        ButterKnife.bind(this, v);
        rview = v;
        mname.setTypeface(TypefaceHelper.getRegular((Activity) rview.getContext()));
    }

    public void setName(String name) {
        mname.setText(name);
    }

    public void setGrade(String grade) {
        try {
            // The literal text "null" hides the grade line; a real null throws on equals and is
            // caught, which hides it too.
            if (!grade.equals("null")) {
                msubname.setVisibility(View.VISIBLE);
                msubname.setText(grade);
            } else
                msubname.setVisibility(View.GONE);
        } catch (Exception r) {
            msubname.setVisibility(View.GONE);
        }
    }

    public void setImage(String url) {
        try {
            // Circle-cropped with the subject placeholder shown until the image loads; a
            // NullPointerException is swallowed and leaves the image as it was.
            Glide.with(rview.getContext()).load(url).apply(RequestOptions.centerCropTransform().circleCrop().placeholder(R.drawable.subjectimg)).into(mimage);
        } catch (NullPointerException e) {
        }
    }

    /**
     * font1 gets the regular typeface and font2 the light one; for "Ab" + "cd" the spans cover 0–2
     * and 2–4.
     */
    public Spannable setFont(String font1, String font2) {

        Spannable finalSpan = new SpannableString(font1 + font2);
        finalSpan.setSpan(new CustomTypefaceSpan("sans-serif", TypefaceHelper.getRegular((Activity) rview.getContext())), 0, font1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        finalSpan.setSpan(new CustomTypefaceSpan("sans-serif", TypefaceHelper.getLight((Activity) rview.getContext())), font1.length(), font1.length() + font2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return finalSpan;

    }

    public void setProgress(float progress) {
        // The text keeps the float form, e.g. 42.5 shows "42.5%" and 40 shows "40.0%", while the
        // bar is cast to int, so 42.5 sets it to 42.
        progress_txt.setText(progress + "%");
        progress_bar.setProgress((int) progress);
    }

}
