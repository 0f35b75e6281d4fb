/*
 * Compound view showing an image with a small count badge, inflated from badge_imageview into this
 * RelativeLayout. Both constructors first look up the child views. The attribute constructor then
 * reads the drawable and count from the MyCustomView attributes, which needs those children to
 * exist. setCount decides the badge's visibility, animation and capped text.
 */
package com.soldedor.midasprincipal.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soldedor.midasprincipal.R;

public class ImageBadgeView extends RelativeLayout {

    View rootView;
    TextView badge;
    ImageView image_btn;
    RelativeLayout container_layer;
    Animation zoomOutAnimation;

    private void init(AttributeSet attrs) {
        // The count defaults to 0, which hides the badge.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.MyCustomView);
        Drawable image = ta.getDrawable(R.styleable.MyCustomView_myCustomViewDrawable);
        setImage(image);
        int cnt = ta.getInteger(R.styleable.MyCustomView_myCustomViewValue, 0);
        setCount(cnt);
        ta.recycle();
    }

    public ImageBadgeView(Context context) {
        super(context);
        init(context);
    }

    public ImageBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        // Must come after init(context), because setImage and setCount work on the views found
        // there.
        init(attrs);

    }

    private void init(Context context) {
        rootView = inflate(context, R.layout.badge_imageview, this); //This is just the same as setContentView used in activities. It inflates the layout dynamically.
        image_btn = rootView.findViewById(R.id.image_btn);
        badge = rootView.findViewById(R.id.badge);
        container_layer = rootView.findViewById(R.id.container_layer);
        zoomOutAnimation = AnimationUtils.loadAnimation(context, R.anim.plus);
    }

    /**
     * Counts below 1 hide the badge, though its text is still set. Counts above 9 read "9+", so 12
     * shows "9+" and 5 shows "5".
     */
    public void setCount(int cnt){
        if (cnt<1) {
            badge.setVisibility(View.GONE);
        }else {
            badge.setAnimation(zoomOutAnimation);
            badge.setVisibility(View.VISIBLE);
        }

        if (cnt>9) {
            badge.setText("9+");
        }else {
            badge.setText(""+cnt);
        }
    }

    public void setImage(Drawable drawable) {
        image_btn.setImageDrawable(drawable);
    }
    public void setBackground(int color) {
        container_layer.setBackgroundColor(color);
    }
}
