/*
 * Holds one answer-option row of the offline multiple-choice list: a number label, the option HTML
 * in a web view, and a tick or cross icon. The constructor binds the views. setOption renders the
 * option with the same stylesheet wrapper the fragment uses for the question, and setselected
 * shows whether the option is correct.
 */
package com.soldedor.midasprincipal.offlineeclass.mcq;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldedor.midasprincipal.R;

import im.delight.android.webview.AdvancedWebView;

public class OfflineMCQView extends RecyclerView.ViewHolder {
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.option)
    public
    AdvancedWebView option;
    @BindView(R.id.ic_check)
    ImageView ic_check;
    /**
     * The row's root view, kept to reach resources and the context.
     */
    public View rview;

    public OfflineMCQView(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        rview = itemView;

    }

    public void setNumber(String num) {
        number.setText(num);

    }

    public void setOption(OfflineMCQFragment fragment, String op, Boolean checked) {
        // Registers the shared static fragment listener, so page finish and error events reach the
        // fragment that last ran activityCreated. The fragment argument is used only for its
        // activity.
        option.setListener(fragment.getActivity(), OfflineMCQFragment.listener);
        op = op.trim();
        option.getSettings().setJavaScriptEnabled(true);
        String option1 = "<HTML><HEAD><link href=\"math.css\" rel=\"stylesheet\" type=\"text/css\" />\n" +
                "<link href=\"mathmml.css\" rel=\"stylesheet\" type=\"text/css\" /></HEAD><body><style>img{ max-width:100% !important; height:auto !important; }</style>"
                + op + "</body></HTML>";

        option.loadDataWithBaseURL("file:///android_asset/", option1, "text/html", "utf-8", "");

    }

    /**
     * Hides the icon first. "y" or "n" in any letter case shows a green tick or a red cross and
     * colours the number to match; any other value leaves the icon hidden and the number
     * unchanged. A null ans throws at toLowerCase, and the catch colours the number
     * colorPrimaryDark.
     */
    public void setselected(String ans) {
        ic_check.setVisibility(View.INVISIBLE);
        try {
            switch (ans.toLowerCase()) {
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

        } catch (NullPointerException e) {
            number.setBackgroundColor(rview.getResources().getColor(R.color.colorPrimaryDark));
        }

    }

    /**
     * Returns the icon's visibility constant as text, for example "0" (VISIBLE) after a "y" or "n"
     * and "4" (INVISIBLE) otherwise.
     */
    public String getIsCorrect() {
        return String.valueOf(ic_check.getVisibility());
    }


}
