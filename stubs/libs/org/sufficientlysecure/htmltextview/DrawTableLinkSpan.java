// Stand-in for html-textview 3.x org.sufficientlysecure.htmltextview (not served here): the text shown in place of
// an HTML table.
package org.sufficientlysecure.htmltextview;

public class DrawTableLinkSpan {

    private String tableLinkText = "";

    public DrawTableLinkSpan() {
    }

    public void setTableLinkText(String tableLinkText) {
        this.tableLinkText = tableLinkText;
    }

    public String getTableLinkText() {
        return tableLinkText;
    }
}
