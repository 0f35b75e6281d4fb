/*
 * Plain holder for one school's id, name, address and code as strings. It has no setters, so the
 * values are filled in from within the package or by reflection.
 */
package com.soldedor.midasprincipal.teacherapp.myschool;

/**
 * The school a teacher joined with its school code.
 */
public class SchoolCodeObject {
    String organizationid;
    String organizationname;
    String address;
    String schoolcode;

    public String getOrganizationid() {
        return organizationid;
    }

    public String getOrganizationname() {
        return organizationname;
    }

    public String getAddress() {
        return address;
    }

    public String getSchoolcode() {
        return schoolcode;
    }
}
