package com.soldedor.midasprincipal.util.slider;

/**
 * A slider page: id passed to the page fragment (argument "id"), its tab title ("title") and its
 * position in the list ("pos").
 */
public class SliderObject {

    String id;
    String title;
    int pos;

    public SliderObject() {
    }

    public SliderObject(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public SliderObject(String id, String title, int pos) {
        this.id = id;
        this.title = title;
        this.pos = pos;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getPos() {
        return pos;
    }
}
