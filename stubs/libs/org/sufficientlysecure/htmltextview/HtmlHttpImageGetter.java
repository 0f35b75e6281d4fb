// Stand-in for html-textview 3.x org.sufficientlysecure.htmltextview (not served here): the image getter for <img>
// tags. Remote images are not fetched in this host: each image is an empty placeholder.
package org.sufficientlysecure.htmltextview;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

public class HtmlHttpImageGetter implements Html.ImageGetter {

    private final TextView container;

    public HtmlHttpImageGetter(TextView textView) {
        this.container = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        Drawable d = new ColorDrawable(Color.TRANSPARENT);
        d.setBounds(0, 0, 0, 0);
        return d;
    }
}
