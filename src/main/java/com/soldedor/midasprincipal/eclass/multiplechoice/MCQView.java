/*
 * Holds one answer row of a multiple-choice question in a RecyclerView: a number label, an
 * AdvancedWebView that shows the option as HTML, and a check icon. The constructor binds these
 * views through ButterKnife, and the setters then fill them. setselected marks the row right or
 * wrong, and getIsCorrect reads that mark back. clearView tears down the web view and leaves
 * option null, so setOption cannot be used on this holder afterwards.
 */
package com.soldedor.midasprincipal.eclass.multiplechoice;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldedor.midasprincipal.R;

import im.delight.android.webview.AdvancedWebView;

public class MCQView extends RecyclerView.ViewHolder {
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.option)
    public AdvancedWebView option;
    @BindView(R.id.ic_check)
    ImageView ic_check;
    /**
     * Kept so setselected can reach Resources and the Context for drawables and colours.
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

    public void setNumber(String string) {
        number.setText(string);
    }

    public void setOption(Activity activityContext, String string) {
        option.setListener(activityContext, MultipleChoiceFragment.lsnsr);
        string=string.trim();
        // Wraps the trimmed fragment in a full page that links math.css and mathmml.css and scales
        // images down to the web view's width without distorting them.
        string="<HTML><HEAD><link href=\"math.css\" rel=\"stylesheet\" type=\"text/css\" />\n" +
                "<link href=\"mathmml.css\" rel=\"stylesheet\" type=\"text/css\" /></HEAD><body><style>img{ max-width:100% !important; height:auto !important; }</style>"
                +string
                +"</body></HTML>";
        option.loadHtml(string);
    }

    /**
     * With "y" the row shows a green tick and a green number, and with "n" a red cross and a red
     * number. Any other value leaves the icon hidden and the number unchanged. A null argument
     * makes toLowerCase throw, and the catch then gives the number the primary-dark background.
     */
    public void setselected(String correctans) {
        ic_check.setVisibility(View.INVISIBLE);
        try {
            switch (correctans.toLowerCase()) {
                case "y":
                    ic_check.setImageDrawable(rview.getResources().getDrawable(R.drawable.tick));
                    ic_check.setColorFilter(ContextCompat.getColor(rview.getContext(), android.R.color.holo_green_dark));
                    ic_check.setVisibility(View.VISIBLE);
                    number.setBackgroundColor(rview.getResources().getColor(android.R.color.holo_green_dark));
                    break;
                case "n":
                    ic_check.setImageDrawable(rview.getResources().getDrawable(R.drawable.cross));
                    ic_check.setColorFilter(ContextCompat.getColor(rview.getContext(), android.R.color.holo_red_dark));
                    ic_check.setVisibility(View.VISIBLE);
                    number.setBackgroundColor(rview.getResources().getColor(android.R.color.holo_red_dark));
                    break;
            }
        } catch (NullPointerException ex) {
            number.setBackgroundColor(rview.getResources().getColor(R.color.colorPrimaryDark));
        }
    }

    /**
     * Returns the icon's visibility constant as text, for example "0" for View.VISIBLE after
     * setselected marked the row.
     */
    public String getIsCorrect() {
        return String.valueOf(ic_check.getVisibility());
    }

    public void clearView() {

        option.clearHistory();
        option.clearCache(true);
        option.clearView();
        option.destroy();
        option = null;

    }
}
