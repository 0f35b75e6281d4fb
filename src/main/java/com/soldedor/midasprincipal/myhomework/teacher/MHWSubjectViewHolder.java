/*
 * Holds one subject row: a name, an optional subtitle and a round image, plus helpers that fill
 * each of them. The constructor binds the views and gives the name a regular typeface. setGrade
 * hides the subtitle for the text "null" or a null value. setImage loads a circle-cropped image
 * with a placeholder. setFont builds text whose two parts use regular and light typefaces.
 */
package com.soldedor.midasprincipal.myhomework.teacher;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.CustomTypefaceSpan;
import com.soldedor.midasprincipal.util.TypefaceHelper;

class MHWSubjectViewHolder extends RecyclerView.ViewHolder {

    public View rview;

    TextView mname;
    TextView msubname;
    ImageView mimage;

    public MHWSubjectViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        rview = view;

        // The cast assumes the row was inflated with an Activity context. The same assumption
        // holds in setFont.
        mname.setTypeface(TypefaceHelper.getRegular((Activity) rview.getContext()));
    }

    public void setName(String title) {
        mname.setText(title);
    }


    public void setGrade(String subtitle) {

        try {
            // The literal text "null" hides the subtitle. A null argument throws on equals and is
            // hidden by the catch. Any other string, including an empty one, is shown.
            if (!subtitle.equals("null")) {
                msubname.setText(subtitle);
                msubname.setVisibility(View.VISIBLE);
            } else {
                msubname.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            msubname.setVisibility(View.GONE);
        }
    }

    public void setImage(String url) {
        try {
            // Center-crop followed by circle-crop gives a round image filling the view. The
            // subjectimg drawable stands in while the image loads.
            Glide.with(rview.getContext()).load(url)
                    .apply(RequestOptions.centerCropTransform().circleCrop()
                            .placeholder(R.drawable.subjectimg))
                    .into(mimage);
        } catch (NullPointerException n) {
        }
    }

    public Spannable setFont(String name, String code) {
        // name gets the regular typeface and code the light one. For example, name "Math" and code
        // " (M1)" give regular over characters 0 to 4 and light over 4 to 9. The spans are
        // exclusive, so text inserted at either edge takes neither style.
        Spannable spantext = new SpannableString(name + code);
        spantext.setSpan(new CustomTypefaceSpan("sans-serif", TypefaceHelper.getRegular((Activity) rview.getContext())), 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spantext.setSpan(new CustomTypefaceSpan("sans-serif", TypefaceHelper.getLight((Activity) rview.getContext())), name.length(), name.length() + code.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spantext;
    }

}
