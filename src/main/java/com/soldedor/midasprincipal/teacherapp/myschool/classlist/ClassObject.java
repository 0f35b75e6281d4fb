/*
 * Holds one class section's ids and names as strings. The class list treats a null, empty or
 * "null" section as no section.
 */
package com.soldedor.midasprincipal.teacherapp.myschool.classlist;

/**
 * A class section of the joined school.
 */
public class ClassObject {
    String classid;
    String classname;
    String sectionid;
    String section;

    public String getClassid() {
        return classid;
    }

    public String getClassname() {
        return classname;
    }

    public String getSectionid() {
        return sectionid;
    }

    public String getSection() {
        return section;
    }
}
