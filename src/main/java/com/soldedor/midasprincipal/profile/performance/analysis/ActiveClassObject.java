package com.soldedor.midasprincipal.profile.performance.analysis;

/**
 * A class (course) the child is active in.
 */
public class ActiveClassObject {

    private String classid;
    private String classname;
    private String image;

    public String getClassid() {
        return classid;
    }

    public String getClassname() {
        return classname;
    }

    public String getImage() {
        return image;
    }
}
