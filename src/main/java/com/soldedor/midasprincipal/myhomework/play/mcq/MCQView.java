/*
 * Shows one answer option of a multiple choice question inside a RecyclerView row. The option's
 * HTML is wrapped in a page with math stylesheets and loaded into a web view. The row's number and
 * check views are recoloured from a one-letter status code. ButterKnife fills the view fields in
 * the constructor, so every other method depends on that bind having succeeded.
 */
package com.soldedor.midasprincipal.myhomework.play.mcq;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.soldedor.midasprincipal.R;

import im.delight.android.webview.AdvancedWebView;

/**
 * View holder for a single multiple choice option.
 */

public class MCQView extends RecyclerView.ViewHolder {


    /**
     * Package-private so the binder in the same package can assign it, like ic_check.
     */
    TextView number;

    public AdvancedWebView option;

    public RelativeLayout content;

    ImageView ic_check;

    /**
     * The row's root view, kept only to reach a Context and Resources for colours and drawables.
     */
    public View rview;



    public MCQView(View view) {
        super(view);
        ButterKnife.bind(this, view);
        rview = view;
    }

    public void hideno() {
        number.setVisibility(View.INVISIBLE);
    }

    public void setNumber(String no) {
        number.setText(no);
    }
 //wraps the option text in an HTML page with the math stylesheets and loads it into the webview
    public void setOption(Activity activity, String text) {

        // The listener is set on every call, so a recycled row always reports to the fragment's
        // current listener.
        option.setListener(activity, MultipleChoiceFragment.lsnsr);



        String fontPath = "math.css";
        String CSSPath = "mathmml.css";
        // Trimming first means " <p>A</p> " becomes "<p>A</p>", so stray whitespace does not land
        // inside the body.
        text = text.trim();

        text = "<HTML><HEAD>" +
                "<link href=\"" + fontPath + "\" rel=\"stylesheet\" type=\"text/css\" />\n" +
                "<link href=\"" + CSSPath + "\" rel=\"stylesheet\" type=\"text/css\" />" +
                "</HEAD><body>" +
                "<style>img{ max-width:100% !important; height:auto !important; }</style>" +

                text +
                "</body></HTML>";

        option.loadHtml(text);
    }

    public void setselected(String correct) {

        // The tick and the white background are reset before the switch because RecyclerView
        // reuses holders; otherwise a recycled row would keep the last row's marks, for example in
        // case "d", which never touches ic_check.
        ic_check.setVisibility(View.INVISIBLE);
        content.setBackgroundColor(ContextCompat.getColor(rview.getContext() , android.R.color.white));

        try {

            // Case-insensitive, so "Y" gives the green tick and "N" the red cross; a null code
            // throws here and falls to the catch.
            switch (correct.toLowerCase()) {
                case "y":
                    ic_check.setImageDrawable(rview.getResources().getDrawable(R.drawable.tick));
                    ic_check.setColorFilter(ContextCompat.getColor(rview.getContext() , android.R.color.holo_green_dark));
                    ic_check.setVisibility(View.VISIBLE);
                    number.setBackgroundColor(rview.getResources().getColor(android.R.color.holo_green_dark));
                    break;

                case "n":
                    ic_check.setImageDrawable(rview.getResources().getDrawable(R.drawable.cross));
                    ic_check.setColorFilter(ContextCompat.getColor(rview.getContext() , android.R.color.holo_red_dark));
                    ic_check.setVisibility(View.VISIBLE);
                    number.setBackgroundColor(rview.getResources().getColor(android.R.color.holo_red_dark));
                    break;

                // Leaves the tick hidden and marks the row with a gray number and an outlined
                // background instead.
                case "d":
                    number.setBackgroundColor(ContextCompat.getColor(rview.getContext() , R.color.gray_1));
                    content.setBackground(ContextCompat.getDrawable(rview.getContext() , R.drawable.light_outline));

                    break;

                default:
                    ic_check.setVisibility(View.INVISIBLE);
                    number.setBackgroundColor(rview.getResources().getColor(R.color.colorPrimaryDark));
                    content.setBackgroundColor(ContextCompat.getColor(rview.getContext() , android.R.color.white));

                    break;


            }
        } catch (NullPointerException e) {
            // Reached when correct is null, and gives the same number colour as the default case.
            number.setBackgroundColor(rview.getResources().getColor(R.color.colorPrimaryDark));
        }

    }


    public String getIsCorrect() {
        // Returns the tick's visibility constant as text: "0" when visible after "y" or "n", and
        // "4" when hidden.
        return String.valueOf(ic_check.getVisibility());
    }

    public void clearView() {
        option.clearHistory();
        option.clearCache(true);
        option.clearView();
        // After destroy the field is nulled, so setOption and other web view calls on this holder
        // are not possible afterwards.
        option.destroy();
        option = null;
    }
}
