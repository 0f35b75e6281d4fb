/*
 * LinearLayout built in code: a 24 dp icon, a stretched column with a 12 sp title above a bold 15
 * sp subtitle, and a 32 dp edit image at the end. Every constructor calls init, so views inflated
 * from XML get the same children. The edit image stays visible until hideEdit runs, and callers
 * set its click listener through the public field.
 */
package com.soldedor.midasprincipal.util.customView;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Profile row: icon, title above a value (subtitle), and an edit button (public "edit") shown by
 * showEdit and hidden by hideEdit.
 */
public class IconView extends LinearLayout {

    ImageView icon;
    TextView title;
    TextView subtitle;
    public ImageView edit;

    public IconView(Context context) {
        super(context);
        init(context);
    }

    public IconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public IconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 8 dp in pixels, used for the outer padding and doubled for the text column's left gap.
        int pad = dp(8);
        setPadding(pad, pad, pad, pad);

        icon = new ImageView(context);
        addView(icon, new LayoutParams(dp(24), dp(24)));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setPadding(pad * 2, 0, pad, 0);
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        subtitle = new TextView(context);
        subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        subtitle.setTypeface(subtitle.getTypeface(), Typeface.BOLD);
        texts.addView(title);
        texts.addView(subtitle);
        // Width 0 with weight 1 gives the text column all the space left after the icon and the
        // edit image.
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        edit = new ImageView(context);
        edit.setImageResource(android.R.drawable.ic_menu_edit);
        addView(edit, new LayoutParams(dp(32), dp(32)));
    }

    private int dp(int value) {
        // The value is rounded, not truncated: 8 dp at density 1.33 is 10.64, which becomes 11 px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setSubTitle(String text) {
        subtitle.setText(text);
    }

    public void setIcon(Drawable drawable) {
        icon.setImageDrawable(drawable);
    }

    public void showEdit() {
        edit.setVisibility(View.VISIBLE);
    }

    public void hideEdit() {
        // GONE frees the edit image's 32 dp, which the weighted text column then takes up.
        edit.setVisibility(View.GONE);
    }
}
