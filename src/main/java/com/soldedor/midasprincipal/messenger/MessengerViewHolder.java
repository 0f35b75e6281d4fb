package com.soldedor.midasprincipal.messenger;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.RoundedTransformation;
import com.soldedor.midasprincipal.util.TypefaceHelper;
import com.squareup.picasso.Picasso;

/**
 * Row view for one conversation. Typefaces are taken from the host Activity, so the view's context
 * must be an Activity or the casts fail.
 */
public class MessengerViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.user_detail)
    TextView user_detail;

    @BindView(R.id.msg)
    TextView msg;

    @BindView(R.id.date_time)
    TextView date_time;

    @BindView(R.id.userimg)
    ImageView userimg;
    /**
     * Root view of the row. It takes the click and supplies the context for typefaces and Picasso.
     */
    public View rview;
    public MessengerViewHolder(View view) {
        super(view);
        this.rview = view;
        ButterKnife.bind(this, view);
        msg.setTypeface(TypefaceHelper.getRegular((Activity) rview.getContext()));
        user_detail.setTypeface(TypefaceHelper.getRegular((Activity) rview.getContext()));
        date_time.setTypeface(TypefaceHelper.getRegular((Activity) rview.getContext()));
    }

    public void setMsg(CharSequence msg){
        this.msg.setText(msg);
    }
    public void setDate(CharSequence date){ this.date_time.setText(date);}
    public void setUser(CharSequence user){
        this.user_detail.setText(user);
    }
    /**
     * "u" in any case means unread and sets bold text; any other value sets regular. A null value
     * is caught and leaves the fonts unchanged.
     */
    public void setSeen(String seen){

        try {
            if (seen.toLowerCase().equals("u")) {
                this.msg.setTypeface(TypefaceHelper.getBold((Activity) rview.getContext()));
                this.user_detail.setTypeface(TypefaceHelper.getBold((Activity) rview.getContext()));
                this.date_time.setTypeface(TypefaceHelper.getBold((Activity) rview.getContext()));
            }
            else {
                this.msg.setTypeface(TypefaceHelper.getRegular((Activity) rview.getContext()));
                this.user_detail.setTypeface(TypefaceHelper.getRegular((Activity) rview.getContext()));
                this.date_time.setTypeface(TypefaceHelper.getRegular((Activity) rview.getContext()));
            }
        }
        catch (Exception e)
        {

        }
    }

    public void setImage(String url){
        // Null or a single space becomes "1" so Picasso is never handed a blank path, which it
        // rejects.
        if(url==null||url.equals(" "))
            url="1";
        // The image is cropped to 100x100 and rounded. The placeholder shows until loading
        // finishes.
        Picasso.with(rview.getContext())
                .load(url)
                .transform(new RoundedTransformation(50, 4))
                .resize(100, 100)
                .centerCrop()
                .placeholder(R.drawable.userp)
                .into(userimg);
    }
}
