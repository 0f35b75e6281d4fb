package com.soldedor.midasprincipal.eclass.classlist;

/**
 * Gson model of one e-class course/class. changer "true" marks a header row of a userclasstype
 * group (built by ClassListActivity); a class row reads "false".
 */
public class ClassListObject {
    private String changer = "false";
    private String userclasstype;
    private String classname;
    private String image;
    private String classid;
    private String classcategory;
    private String islive;
    private String[] hiddenin;

    public ClassListObject() {
    }

    public ClassListObject(String changer, String userclasstype) {
        this.changer = changer;
        this.userclasstype = userclasstype;
    }

    public String getChanger() {
        return changer;
    }

    public void setChanger(String changer) {
        this.changer = changer;
    }

    public String getUserclasstype() {
        return userclasstype;
    }

    public String getClassname() {
        return classname;
    }

    public String getImage() {
        return image;
    }

    public String getClassid() {
        return classid;
    }

    public String getClasscategory() {
        return classcategory;
    }

    public String getIslive() {
        return islive;
    }

    public String[] getHiddenin() {
        return hiddenin;
    }
}
