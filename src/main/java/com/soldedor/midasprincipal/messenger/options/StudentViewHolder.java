/*
 * Holds one person row: a name, an optional subtitle, an avatar loaded with Picasso and a
 * background tinted by whether the person uses the app. The adapter calls these setters on each
 * bind.
 */
package com.soldedor.midasprincipal.messenger.options;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldedor.midasprincipal.R;
import com.squareup.picasso.Picasso;

public class StudentViewHolder extends RecyclerView.ViewHolder {

    private TextView mname,msubname;
    private ImageView mimage;
    public View rview;
    public LinearLayout user_row_container;
    Typeface light,bold,regular;
    public StudentViewHolder(View view) {
        super(view);
        // Fonts are read from assets for each new holder; the name uses regular and the subtitle
        // light.
        light = Typeface.createFromAsset(view.getContext().getAssets(), "fonts/OpenSans-Light.ttf");
        bold = Typeface.createFromAsset(view.getContext().getAssets(), "fonts/OpenSans-Bold.ttf");
        regular = Typeface.createFromAsset(view.getContext().getAssets(), "fonts/OpenSans-Regular.ttf");
        this.rview=view;
        msubname=(TextView) itemView.findViewById(R.id.msubname);
        mname=(TextView) itemView.findViewById(R.id.mname);
        mimage=(ImageView) itemView.findViewById(R.id.mimage);
        user_row_container=(LinearLayout) itemView.findViewById(R.id.user_row_container);
        mname.setTypeface(regular);
        msubname.setTypeface(light);
    }

    public void setName(CharSequence text)
    {
        mname.setText(text);
    }
    public void setSubName(String text)
    {
        // An empty subtitle hides the view, and nothing here makes it visible again, so a reused
        // holder would keep it hidden; a null text throws.
        if(!text.equals(""))
        {
            msubname.setText(text);
        }else
        {
            msubname.setVisibility(View.GONE);
        }
    }

    public void setImage(String image)
    {
        // "1" is a dummy path so Picasso falls back to the placeholder
        String url = "1";
        try {
            // A null image throws on image.equals, which the catch swallows, so null and "" both
            // keep the fallback url.
            if(!image.equals(null) && !image.isEmpty())
            {
                url =image;
            }
        } catch (NullPointerException e) {
        }
        Picasso.with(rview.getContext())
                .load(url)
                .placeholder(R.drawable.userp)
                .into(mimage);
    }

    public void setEnable(String appuser)
    {
        // Case is ignored: "Y" and "y" give white, any other value gray.
        if (appuser.toLowerCase().equals("y")) {
            user_row_container.setBackgroundColor(rview.getResources().getColor(android.R.color.white));
        } else {
            user_row_container.setBackgroundColor(rview.getResources().getColor(R.color.gray));
        }
    }




}
