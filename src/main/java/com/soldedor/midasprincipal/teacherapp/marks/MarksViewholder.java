/*
 * Holds the views of one marks row for MarksAdapter. The constructor looks up the container and
 * four text views once and gives all four text views the light font. The setters only write text
 * into them.
 */
package com.soldedor.midasprincipal.teacherapp.marks;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldedor.midasprincipal.R;

public class MarksViewholder extends RecyclerView.ViewHolder{
    public LinearLayout container;
    private TextView roll,name,theory,practical;
    public View rview;
    public MarksViewholder(View view){
        super(view);
        // The fonts are loaded from the app's assets each time a holder is created.
        Typeface robotolight= Typeface.createFromAsset(view.getContext().getAssets(), "fonts/OpenSans-Light.ttf");
        Typeface robotoBold= Typeface.createFromAsset(view.getContext().getAssets(), "fonts/OpenSans-Bold.ttf");
        Typeface robotoMedium= Typeface.createFromAsset(view.getContext().getAssets(), "fonts/OpenSans-Regular.ttf");
        // rview and container are public so the adapter can attach the click listener, read the
        // context and set the stripe colour.
        rview=view;
        container=(LinearLayout)rview.findViewById(R.id.container);
        roll=(TextView)rview.findViewById(R.id.datead);
        name=(TextView)rview.findViewById(R.id.datebs);
        theory=(TextView)rview.findViewById(R.id.day);
        practical=(TextView)rview.findViewById(R.id.present);

        roll.setTypeface(robotolight);
        name.setTypeface(robotolight);
        theory.setTypeface(robotolight);
        practical.setTypeface(robotolight);

    }

    /**
     * These setters write directly into the views and keep no copy of the text.
     */
    public void setRoll(CharSequence text) {
        roll.setText(text);
    }
    public void setPractical(CharSequence text) {
        practical.setText(text);
    }
    public void setTheory(CharSequence text) {
        theory.setText(text);
    }
    public void setName(CharSequence text) {
        name.setText(text);
    }
}
