/*
 * Holds one key point row: it binds its WebView on construction, renders the point's HTML inside a
 * page that links math stylesheets, and frees the WebView when released.
 */
package com.soldedor.midasprincipal.eclass.keypoint;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

public class KeypointView extends RecyclerView.ViewHolder {
    WebView questio_text;

    public View rview;

    public KeypointView(View view) {
        super(view);
        ButterKnife.bind(this, view);
        rview = view;
    }

    public void setPoints(String keypoint) {

        try {
            String questio = keypoint.trim();
            questio_text.getSettings().setJavaScriptEnabled(true);
            // The asset base URL makes the relative math.css and mathmml.css links load from the
            // app's assets folder.
            questio_text.loadDataWithBaseURL("file:///android_asset/",
                    "<HTML><HEAD><link href=\"math.css\" rel=\"stylesheet\" type=\"text/css\" />\n<link href=\"mathmml.css\" rel=\"stylesheet\" type=\"text/css\" /></HEAD><body>" + questio + "</body></HTML>", "text/html", "UTF-8", "");
        } catch (NullPointerException e) {
        }
    }

    /**
     * Destroys the WebView and nulls the field, so it must run at most once per row.
     * KeyPointsFragment calls it from onDestroy.
     */
    public void releaseview() {
        questio_text.clearHistory();
        questio_text.clearCache(true);
        questio_text.clearView();
        questio_text.destroy();
        questio_text = null;
    }
}
