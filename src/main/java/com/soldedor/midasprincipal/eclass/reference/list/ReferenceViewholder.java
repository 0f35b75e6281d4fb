/*
 * Holds one row of the reference list and fills its name, subtitle, date, image and two-font text.
 * The constructor binds the views and sets the name's typeface from the row's context, which must
 * be an Activity because it is cast to one here and in setFont.
 */
package com.soldedor.midasprincipal.eclass.reference.list;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.CustomTypefaceSpan;
import com.soldedor.midasprincipal.util.TypefaceHelper;
import com.squareup.picasso.Picasso;

public class ReferenceViewholder extends RecyclerView.ViewHolder {
    public View rview;

    @BindView(R.id.mname)
    TextView mname;
    @BindView(R.id.msubname)
    TextView msubname;
    @BindView(R.id.mimage)
    ImageView mimage;
    @BindView(R.id.publisheddate)
    TextView publisheddate;

    public ReferenceViewholder(View convertView) {
        super(convertView);

        ButterKnife.bind(this, convertView);
        rview = convertView;
        mname.setTypeface(TypefaceHelper.getRegular((Activity) (rview.getContext())));
    }

    public void setName(String name) {
        mname.setText(name);
    }

    public void setGrade(String grade) {
        // The grade is compared with the text null, not with a null reference. A grade of 5 makes
        // the subtitle read 5 chapters, and the text null hides it.
        if (!grade.equals("null")) {
            msubname.setText(grade + " chapters");
            msubname.setVisibility(View.VISIBLE);
        } else
            msubname.setVisibility(View.GONE);
    }

    /**
     * setDesc and setGrade both write msubname, so whichever runs last decides its text.
     */
    public void setDesc(String desc) {
        msubname.setText(desc);
    }

    public void setDate(String date) {
        publisheddate.setText("Published on " + date);
    }

    public void setImage(String s) {
        String imageURL = s;
        // A null, empty or single-space address is replaced by a fixed non-blank string, so
        // Picasso always gets a path. The placeholder drawable fills the image until loading ends.
        if (s == null || s.equals(" ") || s.equals("")) {
            imageURL = "1";
        }

        Picasso.with(rview.getContext())
                .load(imageURL)
                .placeholder(R.drawable.placeholder)
                .into(mimage);
    }

    public Spannable setFont(String student, String s1) {

        Spannable text = new SpannableString(student + s1);
        // The first part gets the regular font and the rest the light one; for student AB and s1
        // xyz the spans cover 0 to 2 and 2 to 5.
        text.setSpan(new CustomTypefaceSpan("sans-serif", TypefaceHelper.getRegular((Activity) (rview.getContext()))), 0, student.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new CustomTypefaceSpan("sans-serif", TypefaceHelper.getLight((Activity) (rview.getContext()))), student.length(), student.length() + s1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return text;

    }


}
