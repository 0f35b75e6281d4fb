/*
 * Holds one row of marks. It binds the subject, theory, practical and container views and applies
 * the light typeface to the three texts. The setters used by the adapter show "N/A" for an empty
 * theory or practical value.
 */
package com.soldedor.midasprincipal.marks;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.TypefaceHelper;

public class MarksListViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.sub)
    TextView sub;
    @BindView(R.id.tmark)
    TextView tmark;
    @BindView(R.id.pmark)
    TextView pmark;
    @BindView(R.id.container)
    LinearLayout container;

    public View rview;

    public MarksListViewHolder(View v){
        super(v);
        ButterKnife.bind(this,v);
        rview = v;

        // Each cast to Activity requires the row to be inflated with an Activity context.
        sub.setTypeface(TypefaceHelper.getLight((Activity) rview.getContext()));
        tmark.setTypeface(TypefaceHelper.getLight((Activity) rview.getContext()));
        pmark.setTypeface(TypefaceHelper.getLight((Activity) rview.getContext()));
    }

    public void setSub(CharSequence text){
        sub.setText(text);
    }

    public void setTheory(CharSequence text){
        // Only text equal to the String "" shows "N/A"; for example, "" shows N/A and "45" shows
        // 45. The text must not be null.
        if(!text.equals("")){
            tmark.setText(text);
        }else{
            tmark.setText("N/A");
        }
    }

    public void setPractical(CharSequence text){
        // Same rule as setTheory: an empty string shows "N/A", and any other text is shown as is.
        if(!text.equals("")){
            pmark.setText(text);
        }else{
            pmark.setText("N/A");
        }
    }
}
