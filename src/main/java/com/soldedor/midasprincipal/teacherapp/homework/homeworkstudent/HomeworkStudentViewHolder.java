/*
 * Holds the views of one student row and fills them with a name, an optional roll-number line and
 * a rounded profile photo loaded with Picasso. The constructor looks up the row's views, loads
 * three Open Sans faces from the app assets and applies them to the name and roll line. setFont
 * builds a two-face label for the roll line.
 */
package com.soldedor.midasprincipal.teacherapp.homework.homeworkstudent;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.CustomTypefaceSpan;
import com.soldedor.midasprincipal.util.HwBtn;
import com.soldedor.midasprincipal.util.RoundedTransformation;
import com.squareup.picasso.Picasso;

public class HomeworkStudentViewHolder extends RecyclerView.ViewHolder {
    private TextView mname;
    private TextView msubname;
    public View rview;
    Typeface light;
    Typeface bold;
    Typeface regular;

    private ImageView mimage;
    public HwBtn att_btn;

    public String clicked = "";

    public HomeworkStudentViewHolder(View itemView) {
        super(itemView);
        // Each holder reads the font files from assets again when it is created.
        light = Typeface.createFromAsset(itemView.getContext().getAssets(), "fonts/OpenSans-Light.ttf");
        bold = Typeface.createFromAsset(itemView.getContext().getAssets(), "fonts/OpenSans-Bold.ttf");
        regular = Typeface.createFromAsset(itemView.getContext().getAssets(), "fonts/OpenSans-Regular.ttf");
        this.rview = itemView;

        msubname = (TextView) itemView.findViewById(R.id.msubname);
        mname = (TextView) itemView.findViewById(R.id.mname);
        mimage = (ImageView) itemView.findViewById(R.id.mimage);
        att_btn = (HwBtn) itemView.findViewById(R.id.att_btn);
        mname.setTypeface(regular);
        msubname.setTypeface(light);
    }

    // Label in the regular face, value in the light face
    public Spannable setFont(String first, String second) {
        Spannable spannable = new SpannableString(first + second);
        // Example: first "Roll No.: " (10 chars) and second "12" give regular over 0 to 10 and
        // light over 10 to 12; exclusive spans do not grow if text is inserted at their edges.
        spannable.setSpan(new CustomTypefaceSpan("sans-serif", regular), 0, first.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new CustomTypefaceSpan("sans-serif", light), first.length(), first.length() + second.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public void setName(CharSequence name) {
        mname.setText(name);
    }

    public void setSubName(String subName) {
        // subName must be non-null. An empty roll number hides the line instead of showing a bare
        // label.
        if (!subName.equals("")) {
            msubname.setText(setFont("Roll No.: ", subName));
            msubname.setVisibility(View.VISIBLE);
        } else
            msubname.setVisibility(View.GONE);
    }

    public void setImage(String image) {
        // A null image skips loading, so mimage keeps whatever it showed before.
        if (image != null) {
            // The photo is cropped to 500 by 500 and rounded, and default_user shows while it
            // loads.
            Picasso.with(rview.getContext())
                    .load(image)
                    .transform(new RoundedTransformation(50, 4))
                    .resize(500, 500)
                    .centerCrop()
                    .placeholder(R.drawable.default_user)
                    .into(mimage);
        }
    }
}
