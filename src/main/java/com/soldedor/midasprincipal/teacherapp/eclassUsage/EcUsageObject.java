package com.soldedor.midasprincipal.teacherapp.eclassUsage;

/**
 * E-class use of one class in a period: students who used it (activeuse), e-class uses and the
 * total of uses.
 */
public class EcUsageObject {
    String classid;
    String classname;
    String activeuse;
    String eclassuse;
    String totaluse;

    public String getClassid() {
        return classid;
    }

    public String getClassname() {
        return classname;
    }

    public String getActiveuse() {
        return activeuse;
    }

    public String getEclassuse() {
        return eclassuse;
    }

    public String getTotaluse() {
        return totaluse;
    }
}
