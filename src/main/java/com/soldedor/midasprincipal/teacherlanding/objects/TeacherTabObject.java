package com.soldedor.midasprincipal.teacherlanding.objects;

/**
 * One landing tab: its title, its icon and the id of the fragment it shows.
 */
public class TeacherTabObject {
    String title;
    int image;
    int pos;

    public TeacherTabObject(String title, int image, int pos) {
        this.title = title;
        this.image = image;
        this.pos = pos;
    }

    public String getTitle() {
        return title;
    }

    public int getImage() {
        return image;
    }

    public int getPos() {
        return pos;
    }
}
