/*
 * Holds the views of one student attendance row and fills them: the name in a regular face, the
 * roll number with a regular label and a light value, and a rounded photo loaded through Picasso.
 * The attendance button is exposed so the adapter can set its state and attach click handlers.
 */
package com.soldedor.midasprincipal.teacherapp.attendance.studentlisting;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.AttendanceButton;
import com.soldedor.midasprincipal.util.CustomTypefaceSpan;
import com.soldedor.midasprincipal.util.RoundedTransformation;
import com.squareup.picasso.Picasso;

public class AttendanceStudentViewholder extends RecyclerView.ViewHolder {

    public String clicked = "";
    public View rview;
    Typeface light, bold, regular;
    private TextView mname;
    private TextView msubname;
    private ImageView mimage;
    TextView days_count;
    public AttendanceButton att_btn;


    public AttendanceStudentViewholder(View itemView) {
        super(itemView);
        // Each new holder loads its three typefaces from assets again.
        light = Typeface.createFromAsset(itemView.getContext().getAssets(),
                "fonts/OpenSans-Light.ttf");
        bold = Typeface.createFromAsset(itemView.getContext().getAssets(),
                "fonts/OpenSans-Bold.ttf");
        regular = Typeface.createFromAsset(itemView.getContext().getAssets(),
                "fonts/OpenSans-Regular.ttf");
        rview = itemView;
        msubname = (TextView) itemView.findViewById(R.id.msubname);
        mname = (TextView) itemView.findViewById(R.id.mname);
        mimage = (ImageView) itemView.findViewById(R.id.mimage);
        att_btn = (AttendanceButton) itemView.findViewById(R.id.att_btn);
        days_count = (TextView) itemView.findViewById(R.id.days_count);

        mname.setTypeface(regular);
        msubname.setTypeface(light);
    }

    /**
     * Builds one string with the first part in the regular face and the second in the light face.
     * Example: "Roll No.: " (10 chars) plus "12" gives regular over 0 to 10 and light over 10 to
     * 12.
     */
    public Spannable setFont(String data, String data1) {
        Spannable word = new SpannableString(data + data1);
        word.setSpan(new CustomTypefaceSpan("sans-serif", regular), 0, data.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        word.setSpan(new CustomTypefaceSpan("sans-serif", light), data.length(), data.length() + data1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return word;
    }


    public void setName(CharSequence name) {
        mname.setText(name);

    }

    public void setSubName(String subName) {
        // An empty roll hides the line; subName must not be null because equals is called on it.
        if (!subName.equals("")) {
            msubname.setVisibility(View.VISIBLE);
            msubname.setText(setFont("Roll No.: ", subName));
        } else
            msubname.setVisibility(View.GONE);
    }

    public void setImage(String image) {
        // A non-null image is loaded as a rounded, resized, center-cropped photo, with the default
        // user drawable shown while it loads.
        if (image != null) {
            Picasso.with(rview.getContext())
                    .load(image)
                    .transform(new RoundedTransformation(50, 4))
                    .resize(500, 500)
                    .centerCrop()
                    .placeholder(R.drawable.default_user)
                    .into(mimage);
        } else {
            // Cancelling first stops a pending load for an earlier row from replacing the default
            // image on this recycled view.
            Picasso.with(rview.getContext()).cancelRequest(mimage);
            mimage.setImageResource(R.drawable.default_user);
        }
    }
}
