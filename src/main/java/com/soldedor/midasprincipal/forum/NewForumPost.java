/*
 * Holds one row of the forum list: the constructor binds its views and sets fonts, and the setters
 * put a name, the askquestion text and a centre-cropped avatar into them.
 */
package com.soldedor.midasprincipal.forum;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.TypefaceHelper;

public class NewForumPost extends RecyclerView.ViewHolder
{
    // Views are bound by NewForumPost$$ViewBinder
    TextView askquestion;
    /**
     * These fields are package-private so the binder in the same package can assign them.
     */
    TextView mname;
    ImageView mimage;

    public View rview;

    public NewForumPost(View itemView)
    {
        super(itemView);

        ButterKnife.bind(this, itemView);
        rview = itemView;

        // These casts require the item view to carry an Activity context.
        mname.setTypeface(TypefaceHelper.getLight((Activity) rview.getContext()));
        askquestion.setTypeface(TypefaceHelper.getRegular((Activity) rview.getContext()));
    }


    public void setName(String i)
    {
        mname.setText(i);
    }

    public void setask(String ask)
    {
        askquestion.setText(ask);
    }

    public void setUserImage(String url)
    {

        Glide.with(rview.getContext()).load(url).apply(RequestOptions.centerCropTransform().placeholder(R.drawable.userp)).
                into(mimage);
    }
}
