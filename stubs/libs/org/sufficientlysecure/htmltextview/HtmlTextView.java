// Stand-in for html-textview 3.x org.sufficientlysecure.htmltextview (not served here): a TextView showing HTML
// through Html.fromHtml; with a DrawTableLinkSpan set, each <table> is replaced by its link text.
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each table is swapped here for a plain paragraph of the link text, whereas the library marks the
 * table with a drawn span that it can make clickable.
 */
public class HtmlTextView extends TextView {

    private static final Pattern TABLE = Pattern.compile("<table.*?</table>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    private DrawTableLinkSpan drawTableLinkSpan;

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawTableLinkSpan(DrawTableLinkSpan drawTableLinkSpan) {
        this.drawTableLinkSpan = drawTableLinkSpan;
    }

    public void setHtml(String html, Html.ImageGetter imageGetter) {
        if (html == null) {
            html = "";
        }
        if (drawTableLinkSpan != null) {
            html = TABLE.matcher(html).replaceAll(Matcher.quoteReplacement("<p>" + drawTableLinkSpan.getTableLinkText() + "</p>"));
        }
        setText(Html.fromHtml(html, imageGetter, null));
    }

    public void setHtml(String html) {
        setHtml(html, null);
    }
}
