package com.soldedor.midasprincipal.auth.teachersignup.newsingup.school;

/**
 * Gson model of one school of the paged school search (getOrganisation). A row made with uid
 * "load" is the list's progress placeholder.
 */
public class SchoolObject {

    private String uid;
    private String organizationid;
    private String organizationname;
    private String address;

    public SchoolObject(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public String getOrganizationid() {
        return organizationid;
    }

    public String getOrganizationname() {
        return organizationname;
    }

    public String getAddress() {
        return address;
    }
}
