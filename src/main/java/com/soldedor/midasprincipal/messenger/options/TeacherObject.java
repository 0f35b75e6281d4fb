/*
 * Holds one person row for the messenger lists: a uid marker, contact ids set after creation, and
 * the name, image and subtitle text that are displayed. One constructor builds a bare marker and
 * the other builds a displayable row; the remaining members are plain getters and setters.
 */
package com.soldedor.midasprincipal.messenger.options;

/**
 * A teacher the parent can chat with (or, on the seen-by list, a reader with the time read).
 */
public class TeacherObject {

    /**
     * Defaults to empty, so rows built with the three-argument constructor have a non-null uid;
     * SeenAdapter compares it with "load" to find the loading footer.
     */
    private String uid = "";
    private String id;
    private String mobile;
    private String appuser;
    private String type;
    private String teachername;
    private String subjectclass;
    private String image;

    /**
     * Builds a marker row that holds only a uid, such as the "load" footer; every other field
     * stays null.
     */
    public TeacherObject(String uid) {
        this.uid = uid;
    }

    /**
     * Builds a row for display; SeenAdapter shows subjectclass as the subtitle.
     */
    public TeacherObject(String teachername, String image, String subjectclass) {
        this.teachername = teachername;
        this.image = image;
        this.subjectclass = subjectclass;
    }

    public String getUid() {
        return uid;
    }

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAppuser() {
        return appuser;
    }

    public String getTeachername() {
        return teachername;
    }

    public String getSubjectclass() {
        return subjectclass;
    }

    public String getImage() {
        return image;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setAppuser(String appuser) {
        this.appuser = appuser;
    }

    public void setType(String type) {
        this.type = type;
    }
}
