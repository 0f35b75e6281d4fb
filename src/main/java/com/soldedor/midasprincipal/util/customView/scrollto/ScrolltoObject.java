package com.soldedor.midasprincipal.util.customView.scrollto;

/**
 * A jump target of a ScrollDialog: the title shown and the list position it scrolls to.
 */
public class ScrolltoObject {

    int pos;
    String title;

    public ScrolltoObject(int pos, String title) {
        this.pos = pos;
        this.title = title;
    }

    public int getPos() {
        return pos;
    }

    public String getTitle() {
        return title;
    }
}
