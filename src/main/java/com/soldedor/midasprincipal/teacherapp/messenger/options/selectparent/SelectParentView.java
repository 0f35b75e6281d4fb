/*
 * Drives one row of a parent-picker RecyclerView list. The constructor loads three OpenSans
 * typefaces from the app assets, looks up the row's views and gives the name the regular face and
 * the subtitle the light face. The adapter then fills the row through the setters, and can pass
 * the two-face text that setFont builds to setName. setEnable decides whether the row can be
 * picked by showing or hiding the checkbox and tinting the container.
 */
package com.soldedor.midasprincipal.teacherapp.messenger.options.selectparent;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.CustomTypefaceSpan;
import com.squareup.picasso.Picasso;

public class SelectParentView extends RecyclerView.ViewHolder {
    /**
     * Loaded once per holder in the constructor and reused by setFont, so the assets are not read
     * again on each bind.
     */
    Typeface light;
    public View rview;
    Typeface bold;
    private TextView msubname, mname;
    Typeface regular;
    private ImageView mimage;
    public LinearLayout user_row_container;
    public CheckBox select_user;

    public SelectParentView(View itemView) {
        super(itemView);
        light = Typeface.createFromAsset(itemView.getContext().getAssets(), "fonts/OpenSans-Light.ttf");
        bold = Typeface.createFromAsset(itemView.getContext().getAssets(), "fonts/OpenSans-Bold.ttf");
        regular = Typeface.createFromAsset(itemView.getContext().getAssets(), "fonts/OpenSans-Regular.ttf");
        this.rview = itemView;
        msubname = (TextView) itemView.findViewById(R.id.msubname);
        select_user = (CheckBox) itemView.findViewById(R.id.select_user);
        mname = (TextView) itemView.findViewById(R.id.mname);
        mimage = (ImageView) itemView.findViewById(R.id.mimage);
        user_row_container = (LinearLayout) itemView.findViewById(R.id.user_row_container);

        mname.setTypeface(regular);
        msubname.setTypeface(light);
    }

    /**
     * Joins title and subTitle, then puts the regular face on the title part and the light face on
     * the rest. For example, "Ana" + " (Parent)" gets regular on 0–3 and light on 3–12. Both
     * arguments must be non-null, because title.length() is read directly.
     */
    public Spannable setFont(String title, String subTitle) {
        Spannable sb = new SpannableString(title + subTitle);
        sb.setSpan(new CustomTypefaceSpan("sans-serif", regular), 0, title.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new CustomTypefaceSpan("sans-serif", light), title.length(), title.length() + subTitle.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    public void setName(CharSequence n) {
        mname.setText(n);
    }

    /**
     * An empty string hides the subtitle view; any other value shows it. d must not
     * be null.
     */
    public void setSubName(String d) {
        if (!d.equals("")) {
            msubname.setText(d);
            msubname.setVisibility(View.VISIBLE);
        } else {
            msubname.setVisibility(View.GONE);
        }
    }

    public void setImage(String s) {
        // Fallback URL used when s is null or empty. A null s makes s.equals(null) throw, and the
        // empty catch below swallows that, so url keeps this value. The userp placeholder shows
        // while Picasso loads.
        String url = "1";
        try {
            if (!s.equals(null) && !s.isEmpty()) {
                url = s;
            }
        } catch (NullPointerException e) {

        }
        Picasso.with(rview.getContext()).load(url).placeholder(R.drawable.userp).into(mimage);

    }

    public void setEnable(String isListEnable) {
        // The check ignores case, so "Y" and "y" both give a white, selectable row. Any other
        // value gives a gray row with the checkbox hidden. A null argument throws.
        if (isListEnable.toLowerCase().equals("y")) {
            user_row_container.setBackgroundColor(rview.getResources()
                    .getColor(android.R.color.white));
            select_user.setVisibility(View.VISIBLE);
        } else {
            user_row_container.
                    setBackgroundColor(rview.getResources().getColor(R.color.gray));
            select_user.setVisibility(View.GONE);
        }
    }

}
