package com.soldedor.midasprincipal.auth.classlist;

/**
 * Gson model of one class in the sign-up and teacher class lists. hiddenin names the features
 * (tempSel values) the class is not offered for.
 */
public class ClassObject {

    private String classid;
    private String classname;
    private String sectionname;
    private String[] hiddenin;

    public String getClassid() {
        return classid;
    }

    public String getClassname() {
        return classname;
    }

    public String getSectionname() {
        return sectionname;
    }

    public String[] getHiddenin() {
        return hiddenin == null ? new String[0] : hiddenin;
    }
}
