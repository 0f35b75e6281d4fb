/*
 * Holds one child as Gson fills it. It covers identity (user id, student id and code, names,
 * image, roll number, birth date, gender), the class placement (class and e-class ids, name, code,
 * type, section), school and district, several flag values kept as text, and the list of menu
 * permissions. Each field is a String except permission, and each has only a getter, so nothing
 * changes the object after parsing. ChildAdapter reads the names, image, class name, roll number,
 * class code, student code and user id; ChildSelectAdapter reads user id, eclassid and class name.
 */
package com.soldedor.midasprincipal.profile;

import java.util.List;

/**
 * A child of a parent account with the child's school, classes and menu permissions.
 */
public class ChildObject {

    private String uid;
    private String userid;
    private String studentid;
    private String studentfirstname;
    private String studentlastname;
    private String studentimage;
    private String studentcode;
    private String studentrollno;
    private String dob;
    private String gender;
    private String classid;
    /**
     * ChildSelectAdapter stores this e-class id, not classid, as the class a purchase is for.
     */
    private String eclassid;
    private String classname;
    /**
     * Null or fewer than two characters after trimming sends a ChildAdapter row tap to the class
     * code screen instead of the profile.
     */
    private String classcode;
    private String classtype;
    private String sectionid;
    private String orgid;
    private String orgname;
    private String district;
    private String districtid;
    private String address;
    private String showlive;
    private String haslocationdetails;
    private String creationpermission;
    private String forumpermission;
    private String activeclasses;
    /**
     * Stays null when the JSON carries no permission array, as Gson leaves missing fields unset.
     */
    private List<Permission> permission;

    public String getUid() {
        return uid;
    }

    public String getUserid() {
        return userid;
    }

    public String getStudentid() {
        return studentid;
    }

    public String getStudentfirstname() {
        return studentfirstname;
    }

    public String getStudentlastname() {
        return studentlastname;
    }

    public String getStudentimage() {
        return studentimage;
    }

    public String getStudentcode() {
        return studentcode;
    }

    public String getStudentrollno() {
        return studentrollno;
    }

    public String getDob() {
        return dob;
    }

    public String getGender() {
        return gender;
    }

    public String getClassid() {
        return classid;
    }

    public String getEclassid() {
        return eclassid;
    }

    public String getClassname() {
        return classname;
    }

    public String getClasscode() {
        return classcode;
    }

    public String getClasstype() {
        return classtype;
    }

    public String getSectionid() {
        return sectionid;
    }

    public String getOrgid() {
        return orgid;
    }

    public String getOrgname() {
        return orgname;
    }

    public String getDistrict() {
        return district;
    }

    public String getDistrictid() {
        return districtid;
    }

    public String getAddress() {
        return address;
    }

    public String getShowlive() {
        return showlive;
    }

    public String getHaslocationdetails() {
        return haslocationdetails;
    }

    public String getCreationpermission() {
        return creationpermission;
    }

    public String getForumpermission() {
        return forumpermission;
    }

    public String getActiveclasses() {
        return activeclasses;
    }

    public List<Permission> getPermission() {
        return permission;
    }

    /**
     * Whether one menu (mycreations, myschool, practiceexams, quizzes, tutorials, homeworkhelp) is
     * open to the child, with the texts shown when it is not.
     */
    public static class Permission {

        private String menuname;
        private String status;
        private String header;
        private String messagetext;
        private String footer;

        public String getMenuname() {
            return menuname;
        }

        public String getStatus() {
            return status;
        }

        public String getHeader() {
            return header;
        }

        public String getMessagetext() {
            return messagetext;
        }

        public String getFooter() {
            return footer;
        }
    }
}
