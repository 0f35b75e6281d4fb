package com.soldedor.midasprincipal.auth.newparentregister;

/**
 * Gson model of studentCodeDetail: the student a student code names, with the school, district
 * and class (gclassid) the registration fills in from it.
 */
public class StudentDetail {

    private String orgname;
    private String orgid;
    private String address;
    private String districtid;
    private String districtname;
    private String studentfirstname;
    private String studentlastname;
    private String gclassid;
    private String studentid;

    public String getOrgname() {
        return orgname;
    }

    public String getOrgid() {
        return orgid;
    }

    public String getAddress() {
        return address;
    }

    public String getDistrictid() {
        return districtid;
    }

    public String getDistrictname() {
        return districtname;
    }

    public String getStudentfirstname() {
        return studentfirstname;
    }

    public String getStudentlastname() {
        return studentlastname;
    }

    public String getGclassid() {
        return gclassid;
    }

    public String getStudentid() {
        return studentid;
    }
}
