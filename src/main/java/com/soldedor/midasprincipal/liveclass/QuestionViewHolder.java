/*
 * Holds one RecyclerView row: ButterKnife binds its views in the constructor, and setters fill the
 * name (parsed as HTML), description, time and image. Two methods tint the icon and the
 * description text, either in the primary colour or in dark gray. The item view is kept as rview
 * and supplies the context for resources and Picasso.
 */
package com.soldedor.midasprincipal.liveclass;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.TypefaceHelper;
import com.squareup.picasso.Picasso;

public class QuestionViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.mname)
    TextView mname;

    @BindView(R.id.msubname)
    TextView msubname;

    @BindView(R.id.mimage)
    ImageView mimage;

    @BindView(R.id.view_icon)
    ImageView view_icon;

    @BindView(R.id.mtime)
    TextView mtime;

    public View rview;

    public QuestionViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        rview = view;
        // The context is cast to Activity for the typeface helper, so the row must be inflated
        // with an Activity context.
        mname.setTypeface(TypefaceHelper.getRegular((Activity) rview.getContext()));

    }

    public void setName(String str) {
        Spanned spanned;
        // Html.fromHtml(String, int) exists from API 24, which SDK_INT > 23 selects; older
        // versions use the three-argument form with no image getter or tag handler.
        if (Build.VERSION.SDK_INT > 23) {
            spanned = Html.fromHtml(str, 0);
        } else {
            spanned = Html.fromHtml(str, null, null);
        }
        mname.setText(spanned);
    }

    public void setDesc(String str) {
        msubname.setText(str);
    }

    public void coloreye() {
        // SRC_IN keeps the icon's shape but fills it with the given colour.
        view_icon.setColorFilter(rview.getContext().getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        msubname.setTextColor(rview.getContext().getResources().getColor(R.color.colorPrimary));
    }

    public void grayeye() {
        view_icon.setColorFilter(rview.getContext().getResources().getColor(android.R.color.darker_gray), PorterDuff.Mode.SRC_IN);
        msubname.setTextColor(rview.getContext().getResources().getColor(android.R.color.darker_gray));
    }

    public void setTime(String str) {
        mtime.setText(str);
        // The text is set, yet the view is hidden, so the time is never shown.
        mtime.setVisibility(View.GONE);
    }

    public void setImage(String uri) {

        // null, "" or a single space become "1" before loading; the black drawable shows until the
        // image arrives.
        if (uri == null || uri.equals(" ") || uri.equals("")) {
            uri = "1";
        }
        Picasso.with((rview.getContext())).load(uri).placeholder(R.drawable.black).into(mimage);

    }
}
