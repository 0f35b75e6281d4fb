/*
 * Shows one person row: a name line, an optional sub-line, a round avatar loaded through Glide,
 * and a container whose background shows whether the row is enabled. The constructor loads three
 * Open Sans typefaces from assets and looks up the views once. After that, the setters an adapter
 * calls while binding only change content. setFont builds a two-part string styled with the
 * regular and light faces.
 */
package com.soldedor.midasprincipal.teacherapp.studentteacher.fragment;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.CustomTypefaceSpan;

public class StudentViewHolder extends RecyclerView.ViewHolder {
    public View rview;
    private ImageView mimage;
    private TextView mname,msubname;
    Typeface light,bold,regular;

    public LinearLayout user_row_container;

    public StudentViewHolder(View root) {
        super(root);
        // The font files are read once when the holder is built, so rebinding a recycled holder
        // reuses these Typeface objects instead of reading assets again.
        light = Typeface.createFromAsset(root.getContext().getAssets(), "fonts/OpenSans-Light.ttf");
        bold = Typeface.createFromAsset(root.getContext().getAssets(), "fonts/OpenSans-Bold.ttf");
        regular = Typeface.createFromAsset(root.getContext().getAssets(), "fonts/OpenSans-Regular.ttf");
        rview =root;

        msubname = root.findViewById(R.id.msubname);
        mname = root.findViewById(R.id.mname);
        mimage = root.findViewById(R.id.mimage);
        user_row_container = root.findViewById(R.id.user_row_container);

        mname.setTypeface(regular);
        msubname.setTypeface(light);
    }
    /**
     * Returns val1 followed by val2 as one Spannable, with regular over the first val1.length()
     * characters and light over the rest. For example, "Math" and " - 5A" give regular over [0,4)
     * and light over [4,9). With exclusive-exclusive flags, text inserted at a span edge does not
     * take on that style.
     */
    public Spannable setFont(String val1,String val2) {
        Spannable qualificationSpannable = new SpannableString(val1 + val2);
        qualificationSpannable.setSpan(new CustomTypefaceSpan("sans-serif", regular), 0, val1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        qualificationSpannable.setSpan(new CustomTypefaceSpan("sans-serif", light), val1.length(), val1.length()+val2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return qualificationSpannable;
    }

    public void setName(CharSequence name) {
        mname.setText(name);
    }
    public void setSubName(String subName) {
        // subName must not be null. An empty string sets the sub-line to GONE, so the row takes no
        // space for it.
        if (!subName.equals("")){
            msubname.setText(subName);
            msubname.setVisibility(View.VISIBLE);

        }else {
            msubname.setVisibility(View.GONE);
        }
    }

    public void setImage(String url) {
        String strend="1";
        try {
            // strend keeps the literal "1" when url is empty, or when it is null and the resulting
            // NullPointerException is caught. Otherwise strend becomes the url.
            if (!url.equals(null) && !url.isEmpty()){
                strend =url;
            }
        }catch (NullPointerException e){
        }

        // The image is centre-cropped, then clipped to a circle, and default_user is shown as the
        // placeholder while the load is pending.
        Glide.with(rview.getContext())
                .load(strend)
                .apply(RequestOptions.centerCropTransform().circleCrop().placeholder(R.drawable.default_user))
                .into(mimage);
    }
    public void setEnable(String checkenable) {
        // The check ignores case, so "y" or "Y" gives a white background and any other value gives
        // R.color.gray. checkenable must not be null.
        if (checkenable.toLowerCase().equals("y")){
            user_row_container.setBackgroundColor(rview.getResources().getColor(android.R.color.white));
        }else{
            user_row_container.setBackgroundColor(rview.getResources().getColor(R.color.gray));
        }
    }
}
