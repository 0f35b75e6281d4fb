/*
 * Holds one list item with a name label, a container and an icon. The constructor binds the views,
 * keeps the item view as rview and sets a regular typeface on the label. setName and seticon then
 * fill the item in.
 */
package com.soldedor.midasprincipal.landing;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.TypefaceHelper;

public class LandingView extends RecyclerView.ViewHolder{
    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.container)
    public
    LinearLayout container;

    @BindView(R.id.img)
    ImageView img;

    public View rview;
    public LandingView(View view) {
        super(view);
        // Binding must come first, because the typeface call below uses the name field.
        ButterKnife.bind(this,view);
        rview=view;
        // Requires the item view's context to be an Activity; any other context makes the cast
        // throw.
        name.setTypeface(TypefaceHelper.getRegular((Activity) rview.getContext()));
    }

    public void setName(String n)
    {
        name.setText(n);
    }
    public void seticon(Drawable icon)
    {
        img.setImageDrawable(icon);
    }
}
