/*
 * Login data is spread across many string and boolean preference keys, and part of it is read back
 * into a StudentDeatilObject. saveUser first writes the account-level fields. For a parent it then
 * overwrites the "current child" keys with the first child's data; for anyone else it fills them
 * from the user's own data. The app type is applied last. saveTeacher parses a delimited string
 * into both teacher-specific and generic keys, so getUser and loggedIn also work after a teacher
 * login. Every read and write goes through the shared static context, which the entry methods set
 * before they touch any preference.
 */
package com.soldedor.midasprincipal.util;

import android.app.Activity;
import android.content.Context;

import com.soldedor.midasprincipal.auth.StudentDeatilObject;
import com.soldedor.midasprincipal.base.AppController;

/**
 * Static helper that copies login data into shared preferences. Every getPref and setPref call
 * reads and writes through the application context of the Activity last passed to saveUser,
 * getUser, loggedIn or saveTeacher, so one of those must run first.
 */
public class UserDetail {
     /**
      * Shared by all static calls and replaced by each entry method. It holds the application
      * context, not the Activity itself, so a finished Activity is not kept.
      */
     static Context mActivity;


   /**
    * Needs a fully populated object: getUpdateurl(), getOrgdetails() and getAyear() are
    * dereferenced without checks. When getIsparent() is true, getChildren() must hold at least one
    * entry, because index 0 is read throughout. Later writes deliberately replace earlier ones for
    * the same key, so the order of the blocks decides the stored value.
    */
   public static void saveUser( Activity pActivity,StudentDeatilObject data) {
       // Must come before the first setPref; otherwise the writes would go to whatever context an
       // earlier call left behind.
       mActivity = pActivity.getApplicationContext();
       UserDetail.setPref("updateurl",data.getUpdateurl());
      // The unbraced if covers only the next line: an update URL longer than five characters
      // clears loginvouchercount to "". A three-character URL leaves it untouched.
      if(data.getUpdateurl().length()>5)
        UserDetail.setPref("loginvouchercount","");
       UserDetail.setPref("showlive",data.getShowlive());
       UserDetail.setPref("Ishigherclass",data.getIshigherclass());
       UserDetail.setPref("appversion",data.getAppversion());
       UserDetail.setPref("priority",data.getPriority());
       UserDetail.setPref("bloodGroup",data.getBlood());
       UserDetail.setPref("emailId",data.getEmail());
       UserDetail.setPref("className",data.getClassname());
       UserDetail.setPref("offlinemenu",data.getOfflinemenu());
       UserDetail.setPref("authcode",data.getAuthcode());
       UserDetail.setPref("classCode",data.getClasscode());
       UserDetail.setPref("orgName",data.getOrgname());
       UserDetail.setPref("orgId",data.getOrgid());

       // temporgid and orgId start as the user's own org here, but both branches below overwrite
       // them.
       UserDetail.setPref("temporgid",data.getOrgid());
       UserDetail.setPref("dateOfBirth",data.getDob());
       UserDetail.setPref("firstName",data.getFirstname());
       UserDetail.setPref("lastName",data.getLastname());
       // Always joins with one space, so an empty last name yields "A " for first name "A".
       UserDetail.setPref("fullName",data.getFirstname()+" "+data.getLastname());

       UserDetail.setPref("gender",data.getGender());
       UserDetail.setPref("userId",data.getUserid());
       UserDetail.setPref("userAnalyticsCode",data.getUsercode());
       UserDetail.setPref("tempuserid",data.getStudentid());
       UserDetail.setPref("classId",data.getClassid());
       UserDetail.setPref("sectionId",data.getSectionid());
       UserDetail.setPref("parentFNAme",data.getParentfirstname());
       UserDetail.setPref("parentLName",data.getParentlastname());
       UserDetail.setPref("parentRelation",data.getGuardianrealtion());
       UserDetail.setPref("isAppUser",data.getIsappuser());
       UserDetail.setPref("username",data.getUsername());
       // In the parent branch these two keys are replaced with the first child's district.
       UserDetail.setPref("districtName",data.getDistrict());
       UserDetail.setPref("districtid",data.getDistrictid());
       UserDetail.setPref("Address",data.getAddress());
       UserDetail.setPref("userImage",data.getImage());
       UserDetail.setPref("eclassId",data.getEclassid());
       UserDetail.setPref("allowusernameedit",data.getAllowusernameedit());
       UserDetail.setPref("allownameedit",data.getAllownameedit());

       UserDetail.setPref("isparent",data.getIsparent());
       UserDetail.setPref("notificationCount",data.getNotificationcount());
       UserDetail.setPref("seeMessengerCount", data.getMsngrcount());
       UserDetail.setPref("updateschool",data.getUpdateschool());

       UserDetail.setPref("KYCMessage",data.getKycmessage());
       // The org-level values go under keys defined in SharedValue rather than literal strings.
       UserDetail.setPref(SharedValue.Website,data.getOrgdetails().getWebsite());

       UserDetail.setPref(SharedValue.BUSUSERNAME,data.getOrgdetails().getBususername());
       UserDetail.setPref(SharedValue.BUSPASSWORD,data.getOrgdetails().getBusspassword());
       UserDetail.setPref(SharedValue.Facebook,data.getOrgdetails().getFacebook());
       UserDetail.setPref(SharedValue.CCTV,data.getOrgdetails().getCctv());
       // The top and side filter objects are stored as JSON text through the app's Gson, because a
       // preference value here is a string.
       UserDetail.setPref(SharedValue.TOPFILTER,AppController.get(pActivity).getGson().toJson(data.getOrgdetails().getTop()));


       UserDetail.setPref(SharedValue.SIDEFILTER,AppController.get(pActivity).getGson().toJson(data.getOrgdetails().getSide()));

       // Written straight through SharedPreferencesHelper with the same context that setPref uses.
       SharedPreferencesHelper.setSharedPreferences(mActivity,"enableRating" ,data.getEnablerating());
       // getPref returns "" for a missing key, so the academic year is stored only when no year id
       // exists yet. On later logins the stored year and id are kept, even if the server sends a
       // different year.
       if(getPref("billingacademicyearid").isEmpty()) {
           SharedPreferencesHelper.setSharedPreferences(mActivity, "billingacademicyear",  data.getAyear().getAyear());
           SharedPreferencesHelper.setSharedPreferences(mActivity, "billingacademicyearid",  data.getAyear().getAyearid());
       }

       // Parent branch: the first child becomes the active child, and its values overwrite the
       // account-level orgId, temporgid, tempuserid, showlive and district keys written above.
       if(data.getIsparent()){
           UserDetail.setPref("haslocationdetails",data.getChildren().get(0).getHaslocationdetails());

           UserDetail.setPref("parentMobile",data.getUsername());
           UserDetail.setPref("childAnalyticsCode",data.getStudentcode());
           UserDetail.setPref("tempchildid",data.getChildren().get(0).getUserid());
           UserDetail.setPref("childname",data.getChildren().get(0).getStudentfirstname()+" "+data.getChildren().get(0).getStudentlastname());
           UserDetail.setPref("childclassname",data.getChildren().get(0).getClassname());
           UserDetail.setPref("childimage",data.getChildren().get(0).getStudentimage());
           UserDetail.setPref("childdob",data.getChildren().get(0).getDob());
           UserDetail.setPref("childgender",data.getChildren().get(0).getGender());
           UserDetail.setPref("childFName",data.getChildren().get(0).getStudentfirstname());
           UserDetail.setPref("childLName",data.getChildren().get(0).getStudentlastname());
           UserDetail.setPref("childclassid",data.getChildren().get(0).getEclassid());
           UserDetail.setPref("childtempclassid",data.getChildren().get(0).getEclassid());

           UserDetail.setPref("childorg",data.getChildren().get(0).getOrgname());
           UserDetail.setPref("studentCode",data.getChildren().get(0).getStudentcode());
           UserDetail.setPref("districtName",data.getChildren().get(0).getDistrict());
           UserDetail.setPref("districtid",data.getChildren().get(0).getDistrictid());


           // Once "My Children" is stored it sticks. With two children it becomes "My Children"; a
           // later login with one child fails this check and keeps the plural. Only a value other
           // than "My Children" is recomputed from the child count.
           if(!getPref("multichild").equals("My Children")) {
               if (data.getChildren().size() > 1) {
                   UserDetail.setPref("multichild", "My Children");
               } else {
                   UserDetail.setPref("multichild", "My Child");
               }
           }
           // Overrides the account-level showlive with the first child's value.
           UserDetail.setPref("showlive",data.getChildren().get(0).getShowlive());

           UserDetail.setPref("tempuserid",data.getChildren().get(0).getStudentid());
           UserDetail.setPref("temporgid",data.getChildren().get(0).getOrgid());
           UserDetail.setPref("orgId",data.getChildren().get(0).getOrgid());

           UserDetail.setPref("schoolclassid",data.getChildren().get(0).getClassid());

           UserDetail.setPref("childclassid",data.getChildren().get(0).getEclassid());
           UserDetail.setPref("childtempclassid",data.getChildren().get(0).getEclassid());
           UserDetail.setPref("temsectionid",data.getChildren().get(0).getSectionid());
           UserDetail.setPref("tempchildid",data.getChildren().get(0).getUserid());

           UserDetail.setPref("childtempclassName",data.getChildren().get(0).getClassname());
           UserDetail.setPref("temporaryclassName",data.getChildren().get(0).getClassname());
           UserDetail.setPref("studentorgName",data.getChildren().get(0).getOrgname());
           UserDetail.setPref("studentLocation",data.getChildren().get(0).getAddress());
           UserDetail.setPref("StudentclassCode",data.getChildren().get(0).getClasscode());

           UserDetail.setPref("creationpermission",data.getChildren().get(0).getCreationpermission());
           UserDetail.setPref("forumpermission",data.getChildren().get(0).getForumpermission());

           UserDetail.setPref("landingcat",data.getChildren().get(0).getClasstype());

           // The whole login object is stored as JSON only when there are two or more children.
           // With one child, LoginDetail keeps any value stored earlier; the non-parent branch
           // always writes it.
           if(data.getChildren().size()>1)
           UserDetail.setPref("LoginDetail",AppController.get(pActivity).getGson().toJson(data));

           // Each permission entry of the first child whose lowercased menu name matches one of
           // six menus writes four keys: the status, plus the header, message text and footer
           // under the H, B and F suffixes. Unmatched names are skipped and leave older values in
           // place. If a menu appears twice, the later entry wins.
           for(int k=0;k<data.getChildren().get(0).getPermission().size();k++) {
               L.d("type--->" + data.getChildren().get(0).getPermission().get(k).getMenuname());
               L.d("type--->" + data.getChildren().get(0).getPermission().get(k).getStatus());

               // Lowercasing lets "MySchool" and "myschool" both match; getMenuname() must not be
               // null.
               switch (data.getChildren().get(0).getPermission().get(k).getMenuname().toLowerCase()) {
                   case "myschool": {
                       UserDetail.setPref("myschoolpermission", data.getChildren().get(0).getPermission().get(k).getStatus());
                       UserDetail.setPref("myschoolpermissionH", data.getChildren().get(0).getPermission().get(k).getHeader());
                       UserDetail.setPref("myschoolpermissionB", data.getChildren().get(0).getPermission().get(k).getMessagetext());
                       UserDetail.setPref("myschoolpermissionF", data.getChildren().get(0).getPermission().get(k).getFooter());

                       break;
                   }
                   case "practiceexams":{
                       UserDetail.setPref("practiceexampermission", data.getChildren().get(0).getPermission().get(k).getStatus());
                       UserDetail.setPref("practiceexampermissionH", data.getChildren().get(0).getPermission().get(k).getHeader());
                       UserDetail.setPref("practiceexampermissionB", data.getChildren().get(0).getPermission().get(k).getMessagetext());
                       UserDetail.setPref("practiceexampermissionF", data.getChildren().get(0).getPermission().get(k).getFooter());

                       break;
                   }
                   case "quizzes":{
                       UserDetail.setPref("quizpermission", data.getChildren().get(0).getPermission().get(k).getStatus());
                       UserDetail.setPref("quizpermissionH", data.getChildren().get(0).getPermission().get(k).getHeader());
                       UserDetail.setPref("quizpermissionB", data.getChildren().get(0).getPermission().get(k).getMessagetext());
                       UserDetail.setPref("quizpermissionF", data.getChildren().get(0).getPermission().get(k).getFooter());

                       break;
                   }
                   case "tutorials":{
                       UserDetail.setPref("tutorialpermission", data.getChildren().get(0).getPermission().get(k).getStatus());
                       UserDetail.setPref("tutorialpermissionH", data.getChildren().get(0).getPermission().get(k).getHeader());
                       UserDetail.setPref("tutorialpermissionB", data.getChildren().get(0).getPermission().get(k).getMessagetext());
                       UserDetail.setPref("tutorialpermissionF", data.getChildren().get(0).getPermission().get(k).getFooter());

                       break;
                   }
                   case "mycreations":{
                       // Preference keys are case-sensitive, so "creationPermission" here and
                       // "creationpermission" above are two separate keys holding different data.
                       UserDetail.setPref("creationPermission", data.getChildren().get(0).getPermission().get(k).getStatus());
                       UserDetail.setPref("creationPermissionH", data.getChildren().get(0).getPermission().get(k).getHeader());
                       UserDetail.setPref("creationPermissionB", data.getChildren().get(0).getPermission().get(k).getMessagetext());
                       UserDetail.setPref("creationPermissionF", data.getChildren().get(0).getPermission().get(k).getFooter());

                       break;

                   }
                   case "homeworkhelp":{
                       UserDetail.setPref("homeworkhelppermission",data.getChildren().get(0).getPermission().get(k).getStatus());
                       UserDetail.setPref("homeworkhelppermissionH",data.getChildren().get(0).getPermission().get(k).getHeader());
                       UserDetail.setPref("homeworkhelppermissionB",data.getChildren().get(0).getPermission().get(k).getMessagetext());
                       UserDetail.setPref("homeworkhelppermissionF",data.getChildren().get(0).getPermission().get(k).getFooter());

                       break;
                   }
               }
           }


           UserDetail.setPref("notificationCount",data.getNotificationcount());
           UserDetail.setPref("seeMessengerCount", data.getMsngrcount());

       }
       else {

           // Non-parent branch: the user stands in as their own "child", so the child and temp
           // keys get the user's ids, class and org.
           UserDetail.setPref("haslocationdetails",data.getHaslocationdetails());

           UserDetail.setPref("landingcat",data.getClasstype());

           // Unlike the parent branch, the full login JSON is stored here no matter what.
           UserDetail.setPref("LoginDetail",AppController.get(pActivity).getGson().toJson(data));

           UserDetail.setPref("parentMobile",data.getParentmobile());
           UserDetail.setPref("childAnalyticsCode",data.getUsercode());
           UserDetail.setPref("tempchildid",data.getUserid());
           UserDetail.setPref("childname",data.getFirstname()+" "+data.getLastname());
           UserDetail.setPref("childclassid",data.getEclassid());
           UserDetail.setPref("childtempclassid",data.getEclassid());
           UserDetail.setPref("studentCode",data.getStudentcode());
           UserDetail.setPref("childtempclassName",data.getClassname());
           UserDetail.setPref("temporaryclassName",data.getClassname());
           UserDetail.setPref("tempuserid",data.getStudentid());
           UserDetail.setPref("temporgid",data.getOrgid());
           UserDetail.setPref("orgId",data.getOrgid());

           UserDetail.setPref("schoolclassid",data.getClassid());
           UserDetail.setPref("temsectionid",data.getSectionid());
           UserDetail.setPref("tempchildid",data.getUserid());
           UserDetail.setPref("StudentclassCode",data.getClasscode());

           // Non-parents get "0" for both permissions instead of a server value.
           UserDetail.setPref("creationpermission","0");
           UserDetail.setPref("forumpermission","0");

           UserDetail.setPref("notificationCount",data.getNotificationcount());
           UserDetail.setPref("seeMessengerCount", data.getMsngrcount());
       }

       // Runs after both branches, so for app type "C", "K" or "SS" the fixed value replaces the
       // classtype stored in landingcat. For example, type "K" always ends with landingcat "K".
       // Any other type keeps the classtype.
       if(AppType.getType().equals("C")){
           UserDetail.setPref("landingcat", "CC");
       }
       if(AppType.getType().equals("K")){
           UserDetail.setPref("landingcat", "K");
       }
       if(AppType.getType().equals("SS")){
           UserDetail.setPref("landingcat","SS");
       }

   }

    /**
     * Rebuilds a StudentDeatilObject from the stored keys only. Children, org details, academic
     * year and permissions are not restored. A missing string key comes back as "" and a missing
     * isparent as false.
     */
    public static StudentDeatilObject getUser(Activity pActivity) {
        mActivity = pActivity.getApplicationContext();
        StudentDeatilObject data = new StudentDeatilObject();
        data.setBlood(getPref("bloodGroup"));
        data.setEmail(getPref("emailId"));
        data.setClassname(getPref("className"));
        data.setAuthcode(getPref("authcode"));
        data.setOfflinemenu(getPref("offlinemenu"));
        data.setClasscode(getPref("classCode"));
        data.setOrgname(getPref("orgName"));
        data.setOrgid(getPref("orgId"));
        // studentCode and parentMobile are written only inside the branches of saveUser, so they
        // reflect the first child for parents and the user's own values otherwise.
        data.setStudentcode(getPref("studentCode"));
        data.setDob(getPref("dateOfBirth"));
        data.setFirstname(getPref("firstName"));
        data.setLastname(getPref("lastName"));
        data.setGender(getPref("gender"));
        data.setUserid(getPref("userId"));
        data.setClassid(getPref("classId"));
        data.setSectionid(getPref("sectionId"));
        data.setParentfirstname(getPref("parentFNAme"));
        data.setParentlastname(getPref("parentLName"));
        data.setParentmobile(getPref("parentMobile"));
        data.setGuardianrealtion(getPref("parentRelation"));
        data.setIsappuser(getPref("isAppUser"));
        data.setUsername(getPref("username"));
        data.setDistrict(getPref("districtName"));
        data.setDistrictid(getPref("districtid"));
        data.setAddress(getPref("Address"));
        data.setImage(getPref("userImage"));
        data.setEclassid(getPref("eclassId"));
        // Read through the boolean accessor because saveUser stored isparent with the Boolean
        // overload of setPref.
        data.setIsparent(getBPref("isparent"));
        data.setAllowusernameedit(getPref("allowusernameedit"));
        data.setNotificationcount(getPref("notificationCount"));
        data.setMsngrcount(getPref("seeMessengerCount"));
        data.setUpdateschool(getPref("updateschool"));

        return data;
    }




    /**
     * A user counts as logged in as soon as userId is non-empty; both saveUser and saveTeacher
     * write that key.
     */
    public static Boolean loggedIn(Activity pActivity) {
        mActivity = pActivity.getApplicationContext();
        if (getPref("userId").equals(""))
            return false;
        return true;
    }




    /**
     * Passes "" as the default, so callers compare with "" or isEmpty() to detect a missing key.
     */
    public static String getPref(String id) {
        return SharedPreferencesHelper.getSharedPreferences(mActivity, id,"");
    }
    /**
     * A missing boolean key reads as false.
     */
    public static Boolean getBPref(String id) {
        return SharedPreferencesHelper.getisSharedPreferences(mActivity, id,false);
    }



    /**
     * This overload and the Boolean one below both use mActivity, so they must run after an entry
     * method has set it.
     */
    public static void setPref(String id, String val) {
        SharedPreferencesHelper.setSharedPreferences(mActivity, id, val);
    }
    public static void setPref(String id, Boolean val) {
        SharedPreferencesHelper.setSharedPreferences(mActivity, id, val);
    }

    /**
     * Expects at least 16 fields; indices 1 to 15 are required, index 0 is never read and index 16
     * is optional. The delimiter characters are escaped because * is a regex quantifier.
     * String.split drops trailing empty strings, so empty final fields shorten the array, and a
     * missing required index throws ArrayIndexOutOfBoundsException.
     */
    public static void saveTeacher(Activity pActivity,String data) {
        mActivity = pActivity.getApplicationContext();
        // fields are separated by "#*#"
        String[] ar = data.split("\\#\\*\\#");
        String fname = ar[4];
        String lname = ar[5];
        String midasid = ar[3];
        String userid = ar[2];
        String mobilenum = ar[1];
        String gender = ar[7];
        String dob = ar[6];
        String email = ar[8];
        String blood = ar[9];
        String image = ar[10];
        String orgId = ar[11];
        String orgName = ar[12];
        String TAG_is_Management = ar[13];
        String TAG_terms_and_conditions = ar[14];
        String TAG_auth_code = ar[15];
        // Defaults to a single space, which the trim below reduces to "" when the 17th field is
        // absent.
        String Securitycheck =" ";
        // Only the optional 17th field is guarded; the required fields above are read without a
        // guard.
        try {
            Securitycheck = ar[16];
        } catch (ArrayIndexOutOfBoundsException e1) {
        }
        // Most values go under both a teacher-specific SharedValue key and the generic key that
        // getUser and loggedIn read. userId is also copied to tempchildid, so code that looks up
        // the active user through the child key still finds one.
        setPref("username", mobilenum);
        setPref("parentMobile", mobilenum);
        setPref(SharedValue.TeacherMobile, mobilenum);
        setPref(SharedValue.TeacherUserId,userid);
        setPref("userId",userid);
        setPref("tempchildid",userid);
        setPref("fullName", fname + " " + lname);
        setPref(SharedValue.TeacherLoginUser, fname + " " + lname);
        setPref(SharedValue.TeacherMidasId, midasid);
        setPref("midasId", midasid);

        setPref(SharedValue.TeacherOrgId,orgId );
        setPref("orgId", orgId);

        setPref(SharedValue.TeacherGender, gender);
        setPref("gender", gender);
        setPref(SharedValue.TeacherDOB, dob);
        setPref("dateOfBirth", dob);
        setPref(SharedValue.TeacherEmail, email);
        setPref("emailId", email);
        setPref(SharedValue.TeacherBlood, blood);
        setPref("bloodGroup", blood);
        setPref(SharedValue.TeacherImage, image);
        setPref("userImage", image);
        // The org name goes only under the teacher key, so getUser's orgName keeps whatever an
        // earlier saveUser stored.
        setPref(SharedValue.TeacherOrgName, orgName);

        // The last four fields are trimmed so that spaces around the delimiter do not end up in
        // the stored flags and codes.
        setPref(SharedValue.TeacherIsManagement, TAG_is_Management.trim());
        setPref(SharedValue.TeacherTermsAndConditions, TAG_terms_and_conditions.trim());
        setPref(SharedValue.TeacherAuthCode, TAG_auth_code.trim());
        setPref(SharedValue.TeacherSecurityCheck,Securitycheck.trim());
    }

}
