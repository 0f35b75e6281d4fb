/*
 * Holds one account as Gson reads it from JSON, with nested types for the school details, the
 * academic year, a parent's children and each child's per-menu permissions. Each JSON key is bound
 * by @SerializedName to a field of the same name. @Expose matters to a Gson instance that
 * serialises only exposed fields. Most top-level values are strings, counts included, so callers
 * must compare or parse them as text. The getters return the stored objects and lists themselves,
 * so changing a returned list changes this account.
 */
package com.soldedor.midasprincipal.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model of a parent/student account as the login, sign-up and checkUpdates replies send it
 * (and as UserDetail.getUser rebuilds it from preferences). Defaults let UserDetail.saveUser run
 * on a reply that leaves parts out: updateurl "", empty orgdetails/ayear, not a parent, no
 * children, rating off.
 */
public class StudentDeatilObject {

    /**
     * The only string field with an initial value. A reply without updateurl leaves "" here, while
     * every other absent string stays null. An explicit JSON null still replaces the "" with null.
     */
    @SerializedName("updateurl")
    @Expose
    private String updateurl = "";
    /**
     * showlive, ishigherclass, appversion and priority have getters but no setters, so after
     * parsing nothing in this class changes them.
     */
    @SerializedName("showlive")
    @Expose
    private String showlive;
    @SerializedName("ishigherclass")
    @Expose
    private String ishigherclass;
    @SerializedName("appversion")
    @Expose
    private String appversion;
    @SerializedName("priority")
    @Expose
    private String priority;
    @SerializedName("blood")
    @Expose
    private String blood;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * classname can be replaced through its setter, unlike classtype further down, which only
     * parsing fills.
     */
    @SerializedName("classname")
    @Expose
    private String classname;
    @SerializedName("offlinemenu")
    @Expose
    private String offlinemenu;
    @SerializedName("authcode")
    @Expose
    private String authcode;
    @SerializedName("classcode")
    @Expose
    private String classcode;
    @SerializedName("orgname")
    @Expose
    private String orgname;
    @SerializedName("orgid")
    @Expose
    private String orgid;
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("firstname")
    @Expose
    private String firstname;
    @SerializedName("lastname")
    @Expose
    private String lastname;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("userid")
    @Expose
    private String userid;
    /**
     * usercode and studentid have no setter, unlike the fields around them, so they keep the
     * parsed value. studentcode, just below, can be replaced.
     */
    @SerializedName("usercode")
    @Expose
    private String usercode;
    @SerializedName("studentid")
    @Expose
    private String studentid;
    @SerializedName("studentcode")
    @Expose
    private String studentcode;
    @SerializedName("classid")
    @Expose
    private String classid;
    @SerializedName("sectionid")
    @Expose
    private String sectionid;
    @SerializedName("parentfirstname")
    @Expose
    private String parentfirstname;
    @SerializedName("parentlastname")
    @Expose
    private String parentlastname;
    @SerializedName("parentmobile")
    @Expose
    private String parentmobile;
    @SerializedName("guardianrealtion")
    @Expose
    private String guardianrealtion;
    @SerializedName("isappuser")
    @Expose
    private String isappuser;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("district")
    @Expose
    private String district;
    @SerializedName("districtid")
    @Expose
    private String districtid;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("eclassid")
    @Expose
    private String eclassid;
    /**
     * allowusernameedit has a setter, but allownameedit below is read-only, so only the first of
     * the pair can be changed after parsing.
     */
    @SerializedName("allowusernameedit")
    @Expose
    private String allowusernameedit;
    @SerializedName("allownameedit")
    @Expose
    private String allownameedit;
    /**
     * notificationcount and msngrcount are strings. A caller that needs a number must parse them
     * and must handle null when the key is absent.
     */
    @SerializedName("notificationcount")
    @Expose
    private String notificationcount;
    @SerializedName("msngrcount")
    @Expose
    private String msngrcount;
    @SerializedName("updateschool")
    @Expose
    private String updateschool;
    /**
     * kycmessage, haslocationdetails and classtype have only getters, so like the first group they
     * keep what the reply sent.
     */
    @SerializedName("kycmessage")
    @Expose
    private String kycmessage;
    @SerializedName("haslocationdetails")
    @Expose
    private String haslocationdetails;
    @SerializedName("classtype")
    @Expose
    private String classtype;
    /**
     * A boxed Boolean that starts as false. A reply without isparent leaves false, but a JSON null
     * sets null, and unboxing that in a condition throws NullPointerException.
     */
    @SerializedName("isparent")
    @Expose
    private Boolean isparent = false;
    /**
     * Starts as false like isparent, but has no setter, so only the reply can change it.
     */
    @SerializedName("enablerating")
    @Expose
    private Boolean enablerating = false;
    /**
     * orgdetails and ayear start as empty objects. A reply that leaves either out still gives
     * non-null getters, and the inner fields of those objects are null.
     */
    @SerializedName("orgdetails")
    @Expose
    private Orgdetails orgdetails = new Orgdetails();
    @SerializedName("ayear")
    @Expose
    private Ayear ayear = new Ayear();
    /**
     * Starts as an empty list, so an account without children can be iterated without a null
     * check. Gson reads the element type Children from the field's generic type when it fills the
     * list.
     */
    @SerializedName("children")
    @Expose
    private List<Children> children = new ArrayList<>();

    public String getUpdateurl() {
        return updateurl;
    }

    public String getShowlive() {
        return showlive;
    }

    public String getIshigherclass() {
        return ishigherclass;
    }

    public String getAppversion() {
        return appversion;
    }

    public String getPriority() {
        return priority;
    }

    public String getBlood() {
        return blood;
    }

    /**
     * Each setter stores its argument as given; none checks or normalises it.
     */
    public void setBlood(String blood) {
        this.blood = blood;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public String getOfflinemenu() {
        return offlinemenu;
    }

    public void setOfflinemenu(String offlinemenu) {
        this.offlinemenu = offlinemenu;
    }

    public String getAuthcode() {
        return authcode;
    }

    public void setAuthcode(String authcode) {
        this.authcode = authcode;
    }

    public String getClasscode() {
        return classcode;
    }

    public void setClasscode(String classcode) {
        this.classcode = classcode;
    }

    public String getOrgname() {
        return orgname;
    }

    public void setOrgname(String orgname) {
        this.orgname = orgname;
    }

    public String getOrgid() {
        return orgid;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsercode() {
        return usercode;
    }

    public String getStudentid() {
        return studentid;
    }

    public String getStudentcode() {
        return studentcode;
    }

    public void setStudentcode(String studentcode) {
        this.studentcode = studentcode;
    }

    public String getClassid() {
        return classid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public String getSectionid() {
        return sectionid;
    }

    public void setSectionid(String sectionid) {
        this.sectionid = sectionid;
    }

    public String getParentfirstname() {
        return parentfirstname;
    }

    public void setParentfirstname(String parentfirstname) {
        this.parentfirstname = parentfirstname;
    }

    public String getParentlastname() {
        return parentlastname;
    }

    public void setParentlastname(String parentlastname) {
        this.parentlastname = parentlastname;
    }

    public String getParentmobile() {
        return parentmobile;
    }

    public void setParentmobile(String parentmobile) {
        this.parentmobile = parentmobile;
    }

    public String getGuardianrealtion() {
        return guardianrealtion;
    }

    public void setGuardianrealtion(String guardianrealtion) {
        this.guardianrealtion = guardianrealtion;
    }

    public String getIsappuser() {
        return isappuser;
    }

    public void setIsappuser(String isappuser) {
        this.isappuser = isappuser;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDistrictid() {
        return districtid;
    }

    public void setDistrictid(String districtid) {
        this.districtid = districtid;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getEclassid() {
        return eclassid;
    }

    public void setEclassid(String eclassid) {
        this.eclassid = eclassid;
    }

    public String getAllowusernameedit() {
        return allowusernameedit;
    }

    public void setAllowusernameedit(String allowusernameedit) {
        this.allowusernameedit = allowusernameedit;
    }

    public String getAllownameedit() {
        return allownameedit;
    }

    public String getNotificationcount() {
        return notificationcount;
    }

    public void setNotificationcount(String notificationcount) {
        this.notificationcount = notificationcount;
    }

    public String getMsngrcount() {
        return msngrcount;
    }

    public void setMsngrcount(String msngrcount) {
        this.msngrcount = msngrcount;
    }

    public String getUpdateschool() {
        return updateschool;
    }

    public void setUpdateschool(String updateschool) {
        this.updateschool = updateschool;
    }

    public String getKycmessage() {
        return kycmessage;
    }

    public String getHaslocationdetails() {
        return haslocationdetails;
    }

    public String getClasstype() {
        return classtype;
    }

    /**
     * Returns the boxed value. Code that unboxes it relies on it being non-null, which holds
     * unless the reply sent null or setIsparent was given null.
     */
    public Boolean getIsparent() {
        return isparent;
    }

    public void setIsparent(Boolean isparent) {
        this.isparent = isparent;
    }

    public Boolean getEnablerating() {
        return enablerating;
    }

    /**
     * Returns the held Orgdetails itself, not a copy, so changes made through it stay in this
     * account.
     */
    public Orgdetails getOrgdetails() {
        return orgdetails;
    }

    public Ayear getAyear() {
        return ayear;
    }

    /**
     * The list returned is the field itself, so adding or removing children through it changes
     * this account.
     */
    public List<Children> getChildren() {
        return children;
    }

    /**
     * School details: links, bus-tracking login, CCTV flag and the top/side feature filters.
     */
    public static class Orgdetails {
        /**
         * The nested classes are static, so Gson can create them without an enclosing
         * StudentDeatilObject. The five strings here are null when their keys are absent.
         */
        @SerializedName("website")
        @Expose
        private String website;
        @SerializedName("bususername")
        @Expose
        private String bususername;
        @SerializedName("busspassword")
        @Expose
        private String busspassword;
        @SerializedName("facebook")
        @Expose
        private String facebook;
        @SerializedName("cctv")
        @Expose
        private String cctv;
        /**
         * top and side start empty, so a reply that omits either gives an empty list of strings
         * rather than null.
         */
        @SerializedName("top")
        @Expose
        private List<String> top = new ArrayList<>();
        @SerializedName("side")
        @Expose
        private List<String> side = new ArrayList<>();

        public String getWebsite() {
            return website;
        }

        public String getBususername() {
            return bususername;
        }

        public String getBusspassword() {
            return busspassword;
        }

        public String getFacebook() {
            return facebook;
        }

        public String getCctv() {
            return cctv;
        }

        public List<String> getTop() {
            return top;
        }

        public List<String> getSide() {
            return side;
        }
    }

    /**
     * Current academic year of the school.
     */
    public static class Ayear {
        /**
         * Both fields are null when the reply's ayear object lacks them; the default Ayear held by
         * the outer class has both null too.
         */
        @SerializedName("ayear")
        @Expose
        private String ayear;
        @SerializedName("ayearid")
        @Expose
        private String ayearid;

        public String getAyear() {
            return ayear;
        }

        public String getAyearid() {
            return ayearid;
        }
    }

    /**
     * One child of a parent account, with its menu permissions.
     */
    public static class Children {
        /**
         * Each child carries its own school, class and location fields, separate from the parent
         * account's fields with the same names.
         */
        @SerializedName("haslocationdetails")
        @Expose
        private String haslocationdetails;
        @SerializedName("userid")
        @Expose
        private String userid;
        @SerializedName("studentfirstname")
        @Expose
        private String studentfirstname;
        @SerializedName("studentlastname")
        @Expose
        private String studentlastname;
        @SerializedName("classname")
        @Expose
        private String classname;
        @SerializedName("studentimage")
        @Expose
        private String studentimage;
        @SerializedName("dob")
        @Expose
        private String dob;
        @SerializedName("gender")
        @Expose
        private String gender;
        @SerializedName("eclassid")
        @Expose
        private String eclassid;
        @SerializedName("orgname")
        @Expose
        private String orgname;
        @SerializedName("studentcode")
        @Expose
        private String studentcode;
        @SerializedName("district")
        @Expose
        private String district;
        @SerializedName("districtid")
        @Expose
        private String districtid;
        @SerializedName("showlive")
        @Expose
        private String showlive;
        @SerializedName("studentid")
        @Expose
        private String studentid;
        @SerializedName("orgid")
        @Expose
        private String orgid;
        @SerializedName("classid")
        @Expose
        private String classid;
        @SerializedName("sectionid")
        @Expose
        private String sectionid;
        @SerializedName("address")
        @Expose
        private String address;
        @SerializedName("classcode")
        @Expose
        private String classcode;
        /**
         * creationpermission and forumpermission are held as strings and have only getters.
         */
        @SerializedName("creationpermission")
        @Expose
        private String creationpermission;
        @SerializedName("forumpermission")
        @Expose
        private String forumpermission;
        @SerializedName("classtype")
        @Expose
        private String classtype;
        /**
         * Starts empty, so a child without permission entries gives an empty list; each JSON entry
         * becomes a Permission.
         */
        @SerializedName("permission")
        @Expose
        private List<Permission> permission = new ArrayList<>();

        public String getHaslocationdetails() {
            return haslocationdetails;
        }

        public String getUserid() {
            return userid;
        }

        public String getStudentfirstname() {
            return studentfirstname;
        }

        public String getStudentlastname() {
            return studentlastname;
        }

        public String getClassname() {
            return classname;
        }

        public String getStudentimage() {
            return studentimage;
        }

        public String getDob() {
            return dob;
        }

        public String getGender() {
            return gender;
        }

        public String getEclassid() {
            return eclassid;
        }

        public String getOrgname() {
            return orgname;
        }

        public String getStudentcode() {
            return studentcode;
        }

        public String getDistrict() {
            return district;
        }

        public String getDistrictid() {
            return districtid;
        }

        public String getShowlive() {
            return showlive;
        }

        public String getStudentid() {
            return studentid;
        }

        public String getOrgid() {
            return orgid;
        }

        public String getClassid() {
            return classid;
        }

        public String getSectionid() {
            return sectionid;
        }

        public String getAddress() {
            return address;
        }

        public String getClasscode() {
            return classcode;
        }

        public String getCreationpermission() {
            return creationpermission;
        }

        public String getForumpermission() {
            return forumpermission;
        }

        public String getClasstype() {
            return classtype;
        }

        public List<Permission> getPermission() {
            return permission;
        }
    }

    /**
     * Access of a child to one menu (status) and the notice texts for it.
     */
    public static class Permission {
        /**
         * There are no defaults here: each of the five strings is null when its key is missing.
         */
        @SerializedName("menuname")
        @Expose
        private String menuname;
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("header")
        @Expose
        private String header;
        @SerializedName("messagetext")
        @Expose
        private String messagetext;
        @SerializedName("footer")
        @Expose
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
