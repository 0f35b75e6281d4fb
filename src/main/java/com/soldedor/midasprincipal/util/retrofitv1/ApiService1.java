/*
 * Declares the HTTP calls the app makes, as one Retrofit interface with one method per request.
 * Each method's annotations give the HTTP verb, a path resolved against the base URL of the
 * Retrofit instance that creates the proxy, and how arguments travel: as form fields, multipart
 * parts or query parameters. The interface has no state of its own. Each method only builds a
 * Call, and nothing goes over the network until the caller runs execute() or enqueue() on it.
 * Responses come back as a Gson JsonObject, a ResponseObject wrapper, or a String, as the return
 * type states.
 */
package com.soldedor.midasprincipal.util.retrofitv1;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.auth.StudentDeatilObject;
import com.soldedor.midasprincipal.util.Retrofit.ResponseObject;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit.create() builds the implementation from these annotations at run time, so the
 * annotation strings are the whole contract with the server. A method's Java parameter names never
 * reach the wire. Every method returns a Call, and a Call runs only once; to send the same request
 * again, clone() it.
 */
public interface ApiService1 {

    @FormUrlEncoded
    @POST("setup/setup/student_register/getClassList")
    Call<JsonObject> getClassList(@Field("Orgid") String orgid);
    /**
     * A GET with no parameters, so every call sends the same request. The JSON body comes back as
     * an untyped JsonObject, and the caller reads its members by name.
     */
    @GET("setup/setup/student_register/getCountry")
    Call<JsonObject> getCountry();

    /**
     * This path is "getCountryList", not the "getCountry" used just above. The two methods send
     * identical bare GETs to different paths.
     */
    @GET("setup/setup/student_register/getCountryList")
    Call<JsonObject> countryCode();

    /**
     * Like getCountry, it takes no arguments. Any narrowing of the district list has to come from
     * the server or from the caller's handling of the JsonObject.
     */
    @GET("setup/setup/student_register/getDistrict")
    Call<JsonObject> getDistrict();

    /**
     * Posts seven form fields in the order of the parameters, each URL-encoded by Retrofit. All
     * seven are Strings, so swapping two arguments at a call site still compiles and sends the
     * values under the wrong keys. A null argument, such as an unused "patientid", drops that key
     * from the body.
     */
    @FormUrlEncoded
    @POST("setup/setup/midas/login")
    Call<JsonObject> login(@Field("device") String device,@Field("mobileno") String mobile,@Field("password") String password
            ,@Field("app") String app,@Field("agent") String agent
    ,@Field("outlogin") String outlogin,@Field("patientid") String patientid);
    /**
     * Same path, keys and order as login.
     */
    @FormUrlEncoded
    @POST("setup/setup/midas/login")
    Call<JsonObject> loginTeacherUser(@Field("device") String device, @Field("mobileno") String mobile, @Field("password") String password
            , @Field("app") String app, @Field("agent") String agent
            , @Field("outlogin") String outlogin, @Field("patientid") String patientid);

    /**
     * The wire keys don't match the Java names: studentcode goes out as "studentid", did as
     * "districtid" and countryID as "countryid". When editing, keep the annotation strings, since
     * those are what the server receives. Keys mix cases, as in "Studentfirstname" against
     * "classid".
     */
    @FormUrlEncoded
    @POST("setup/setup/student_api/addChild")
    Call<JsonObject> addChild(@Field("studentid") String studentcode,@Field("Studentfirstname") String fname,
                          @Field("Studentlastname") String lname, @Field("classid") String classid,
                          @Field("schoolid") String schoolid, @Field("address") String address,
                          @Field("districtid") String did, @Field("orgname") String orgname, @Field("countryid") String countryID);

    /**
     * Removes a child by sending a single "studentcode" key. The method name says delete, but the
     * path segment is removeChild.
     */
    @FormUrlEncoded
    @POST("setup/setup/student_api/removeChild")
    Call<JsonObject> deleteChild(@Field("studentcode") String studentcode);

    /**
     * Unlike most methods here, the body is converted into the generic
     * ResponseObject<StudentDeatilObject>. The registered converter must handle that parameterised
     * type. The credential keys are capitalised, "Username" and "Password", unlike the lowercase
     * "password" in login.
     */
    @FormUrlEncoded
    @POST("setup/setup/student_api/login")
    Call<ResponseObject<StudentDeatilObject>> loginUser(@Field("Username") String username, @Field("Password") String password);
    /**
     * Posts fourteen String fields in one form: guardian keys prefixed "Guardian", the child under
     * plain "fname", "lname", "dob" and "gender", then school and account keys. Java can't catch a
     * mis-ordered argument among so many Strings, so match each call site against the annotations.
     */
    @FormUrlEncoded
    @POST("setup/setup/student_api/createUser")
    Call<ResponseObject<StudentDeatilObject>> createUser(@Field("Guardianfirstname") String fname,@Field("Guardianlastname") String lname
            ,@Field("Guardianmobileno") String mobile,@Field("Guardianrelation") String relation
            ,@Field("fname") String childfname,@Field("lname") String childlname
            ,@Field("dob") String dob,@Field("gender") String gender,@Field("Studentcode") String studentCode
            ,@Field("Classcode") String classCode, @Field("Orgid") String orgid, @Field("Orgname") String orgName
            , @Field("Username") String userName, @Field("Password") String password);

    /**
     * Sends only "Studentcode" and "Classcode", and parses the reply into the same
     * ResponseObject<StudentDeatilObject> shape used by loginUser and createUser.
     */
    @FormUrlEncoded
    @POST("setup/setup/student_api/verifyStudent")
    Call<ResponseObject<StudentDeatilObject>> verifyStudent(@Field("Studentcode") String studentCode,@Field("Classcode") String classCode);

    /**
     * Takes no argument, so nothing in this request names which child list is wanted. The request
     * carries only what the client setup behind this interface adds to it.
     */
    @GET("setup/setup/student_api/getChildlist")
    Call<JsonObject> getchild();

    /**
     * Both keys are capitalised, "Studentcode" and "Userid". The typed reply matches the one from
     * verifyStudent.
     */
    @FormUrlEncoded
    @POST("setup/setup/student_api/getChildProfile")
    Call<ResponseObject<StudentDeatilObject>> getchildProfile(@Field("Studentcode") String studentCode,@Field("Userid") String userId);

    /**
     * Posts a phone number split into "countrycode" and "mobileno", the same pair of keys that
     * many registration calls below use.
     */
    @FormUrlEncoded
    @POST("setup/setup/student_api/logMobile")
    Call<JsonObject> logintrack(@Field("countrycode") String countrycode, @Field("mobileno") String mobileno);
    /**
     * Its nine keys match, in the same order, the first nine of createStudentUser below. A call
     * site can pass the same nine values to both.
     */
    @FormUrlEncoded
    @POST("setup/setup/student_register/storeStudentInfoToLog")
    Call<JsonObject> storeStudentInfoToLog(@Field("districtid") String did,@Field("support") String support,@Field("countrycode") String countrycode,
                                     @Field("mobileno") String mobileno,
                                     @Field("firstname") String fName, @Field("lastname") String lName, @Field("studentfirstname") String studentfName,
                                     @Field("studentlastname") String studentlNAme, @Field("classid") String classid

    );
    /**
     * Extends the nine keys of storeStudentInfoToLog with "Username", "Password" and "sellercode",
     * and returns the typed ResponseObject<StudentDeatilObject> instead of a raw JsonObject.
     */
    @FormUrlEncoded
    @POST("setup/setup/student_register/createStudentUser")
    Call<ResponseObject<StudentDeatilObject>> createStudentUser(@Field("districtid") String did,@Field("support") String support,
                                                                @Field("countrycode") String countrycode,
                                                                @Field("mobileno") String mobileno,
                                                                @Field("firstname") String fName, @Field("lastname") String lName, @Field("studentfirstname") String studentfName,
                                                                @Field("studentlastname") String studentlNAme, @Field("classid") String classid, @Field("Username") String userName, @Field("Password") String password,@Field("sellercode") String sellercode);
    /**
     * The path is addTempOrg while the method is named addSchool. All five keys start with a
     * capital: "Orgname", "Districtid", "Address", "Classid", "Section".
     */
    @FormUrlEncoded
    @POST("setup/setup/student_register/addTempOrg")
    Call<JsonObject> addSchool(@Field("Orgname") String orgnanme, @Field("Districtid") String did
            , @Field("Address") String address, @Field("Classid") String clsss, @Field("Section") String section
 );



    /**
     * Sends the "support" key, the split phone number and the parent's first and last name.
     */
    @FormUrlEncoded
    @POST("setup/setup/student_register/checkParentStatus")
    Call<JsonObject> checkparent(@Field("support") String support,@Field("countrycode") String countrycode,
                                 @Field("mobileno") String mobileno,
                                 @Field("firstname") String fName, @Field("lastname") String lName
    );

    /**
     * A parent_register path, unlike the student_register calls above. It posts "classid" together
     * with the split phone number.
     */
    @FormUrlEncoded
    @POST("setup/setup/parent_register/verifyMobile")
    Call<JsonObject> verifymobile(@Field("classid") String classid,@Field("countrycode") String countrycode,
                                  @Field("mobileno") String mobileno
    );

    /**
     * Uses the same "countrycode" and "mobileno" keys as verifymobile, plus the "code" value. A
     * caller that pairs the two calls has to pass the same phone values to both.
     */
    @FormUrlEncoded
    @POST("setup/setup/parent_register/verifyCode")
    Call<JsonObject> verifycode(@Field("code") String code,@Field("countrycode") String countrycode,
                                @Field("mobileno") String mobileno
    );

    /**
     * The teacher variant sends only "mobileno", with no "countrycode", unlike the parent
     * verifymobile.
     */
    @FormUrlEncoded
    @POST("setup/setup/teacher_register/verifyMobile")
    Call<JsonObject> verifyteachermobile(@Field("mobileno") String mobileno
    );

    /**
     * Thirteen fields. The parameter coordinatorcountry is sent as "countrycode". Organisation
     * keys are capitalised ("Orgname", "Districtid", "Address") while person keys stay lowercase.
     */
    @FormUrlEncoded
    @POST("setup/setup/parent_register/storeNameToLog")

    Call<JsonObject> storeNameToLog(@Field("support") String support,
                                    @Field("password") String password, @Field("type") String type,
                                    @Field("gender") String gender,
                                    @Field("email") String email, @Field("countrycode") String coordinatorcountry,
                                    @Field("mobileno") String mobileno, @Field("orgid") String orgid,
                                    @Field("Orgname") String orgname, @Field("Districtid") String districtid,
                                    @Field("Address") String address, @Field("firstname") String firstname,
                                    @Field("lastname") String lastname

    );

    /**
     * Sends the same keys in the same order as storeNameToLog, minus "countrycode". It posts them
     * to the teacher_register path.
     */
    @FormUrlEncoded

    @POST("setup/setup/teacher_register/storeNameToLog")
    Call<JsonObject> storeTeacherNameToLog(@Field("support") String support,
                                    @Field("password") String password, @Field("type") String type,
                                    @Field("gender") String gender,
                                    @Field("email") String email,
                                    @Field("mobileno") String mobileno, @Field("orgid") String orgid,
                                    @Field("Orgname") String orgname, @Field("Districtid") String districtid,
                                    @Field("Address") String address, @Field("firstname") String firstname,
                                    @Field("lastname") String lastname

    );


    /**
     * childcode goes out as "studentid". Note "Classid" with a capital C here, where several other
     * calls send "classid".
     */
    @FormUrlEncoded
    @POST("setup/setup/parent_register/storeChildToLog")
    Call<JsonObject> storeChildToLog(@Field("studentid") String childcode, @Field("support") String support,
                                    @Field("Studentfirstname") String fname,
                                    @Field("Studentlastname") String lname
            , @Field("Classid") String classid

    );

    /**
     * Sends one "studentcode" key to parent_register.
     */
    @FormUrlEncoded
    @POST("setup/setup/parent_register/studentCodeDetail")
    Call<JsonObject> studentCodeDetail(@Field("studentcode") String studentcode);


    /**
     * Eighteen fields. The child keys "studentid", "Studentfirstname", "Studentlastname" and
     * "Classid" come first. Then come all thirteen keys of storeNameToLog in their order, and
     * "countryid" last. Java chooses between this overload and the teacher one below only by
     * argument count: 18 Strings here, 12 there.
     */
    @FormUrlEncoded
    @POST("setup/setup/parent_register/createUser")
    Call<JsonObject> newsignup(@Field("studentid") String childcode, @Field("Studentfirstname") String fname,
            @Field("Studentlastname") String lname, @Field("Classid") String classid,
            @Field("support") String support, @Field("password") String password, @Field("type") String type,
                               @Field("gender") String gender,@Field("email") String email,
                               @Field("countrycode") String coordinatorcountry, @Field("mobileno") String mobileno,
                               @Field("orgid") String orgid,@Field("Orgname") String orgname,
                               @Field("Districtid") String districtid, @Field("Address") String address,
                               @Field("firstname") String firstname, @Field("lastname") String lastname, @Field("countryid") String countryid

    );


    /**
     * Same Java name as the parent newsignup, but it posts to teacher_register/createUser. A
     * twelve-argument call always resolves here. Its keys are exactly those of
     * storeTeacherNameToLog, so the two can share the same values.
     */
    @FormUrlEncoded
    @POST("setup/setup/teacher_register/createUser")
    Call<JsonObject> newsignup(@Field("support") String support, @Field("password") String password,
                               @Field("type") String type,
                               @Field("gender") String gender,@Field("email") String email,
                                @Field("mobileno") String mobileno, @Field("orgid") String orgid,
                               @Field("Orgname") String orgname, @Field("Districtid") String districtid,
                               @Field("Address") String address, @Field("firstname") String firstname,
                               @Field("lastname") String lastname

    );

    /**
     * Same path as the eighteen-argument newsignup, with two extra keys: "username" after "email",
     * and "sellercode" at the end. That makes twenty String arguments in all.
     */
    @FormUrlEncoded
    @POST("setup/setup/parent_register/createUser")
    Call<JsonObject> newsingup_scode(@Field("studentid") String childcode, @Field("Studentfirstname") String fname,
                               @Field("Studentlastname") String lname, @Field("Classid") String classid,
                               @Field("support") String support, @Field("password") String password, @Field("type") String type,
                               @Field("gender") String gender,@Field("email") String email,@Field("username") String username,
                               @Field("countrycode") String coordinatorcountry, @Field("mobileno") String mobileno,
                               @Field("orgid") String orgid,@Field("Orgname") String orgname,
                               @Field("Districtid") String districtid, @Field("Address") String address,
                               @Field("firstname") String firstname, @Field("lastname") String lastname, @Field("countryid") String countryid
            ,@Field("sellercode") String sellercode

    );

    /**
     * The path starts with "school/commonApp" rather than "setup/setup". Both resolve against the
     * same base URL. "interval" is sent as whatever text the caller gives.
     */
    @FormUrlEncoded
    @POST("school/commonApp/addClassCode")
    Call<JsonObject> addClassCode(@Field("classid") String classid, @Field("sectionid") String section,
                                  @Field("interval") String interval

    );



    /**
     * Matches the keys of storeNameToLog without "countrycode", and adds a capitalised "Countryid"
     * between "Districtid" and "Address". The argument order must follow that placement.
     */
    @FormUrlEncoded
    @POST("setup/setup/parent_register/storeSchoolToLog")
    Call<JsonObject> trackorg(@Field("support") String support,
                                    @Field("password") String password, @Field("type") String type,
                                    @Field("gender") String gender,
                                    @Field("email") String email, @Field("mobileno") String mobileno, @Field("orgid") String orgid,
                                    @Field("Orgname") String orgname, @Field("Districtid") String districtid,@Field("Countryid") String countryid,
                                    @Field("Address") String address, @Field("firstname") String firstname,
                                    @Field("lastname") String lastname

);

    /**
     * Same keys as trackorg minus "Countryid", posted to the teacher_register copy of the path.
     */
    @FormUrlEncoded
    @POST("setup/setup/teacher_register/storeSchoolToLog")
    Call<JsonObject> teachertrackorg(@Field("support") String support,
                               @Field("password") String password, @Field("type") String type,
                               @Field("gender") String gender,
                               @Field("email") String email, @Field("mobileno") String mobileno, @Field("orgid") String orgid,
                               @Field("Orgname") String orgname, @Field("Districtid") String districtid,
                               @Field("Address") String address, @Field("firstname") String firstname,
                               @Field("lastname") String lastname

    );

    /**
     * The method is named validate but posts to assignVoucher. It sends "subjectid" and
     * "vouchercode".
     */
    @FormUrlEncoded
    @POST("setup/setup/parent_register/assignVoucher")
     Call<JsonObject> validateVoucher(@Field("subjectid") String subjectid, @Field("vouchercode") String voucher);


    /**
     * The only call here typed as ResponseObject<String>, so the wrapper's payload is read as
     * plain text.
     */
    @GET("setup/setup/parent_register/resendVoucher")
    Call<ResponseObject<String>> resendVoucher();


    /**
     * Sends the split phone number along with "classid" and "userid".
     */
    @FormUrlEncoded
    @POST("setup/setup/parent_register/getVoucher")
    Call<JsonObject> getvoucher(@Field("classid") String classid, @Field("userid") String userid
            , @Field("countrycode") String countrycode, @Field("mobileno") String mobileno);
    
    
    /**
     * "Page" is a String, so the caller writes the page number as text, for example "1". A null
     * "Districtid" is left out of the body rather than sent empty.
     */
    @FormUrlEncoded
    @POST("setup/setup/student_register/getOrganisation")
    Call<JsonObject> getSchoolList(@Field("Keyword") String keyword, @Field("Page") String page, @Field("Districtid") String districtid);



    /**
     * Fetches by one lowercase "districtid" key, the same key that setKycDetails and setStudentVdc
     * send next to "vdcid".
     */
    @FormUrlEncoded
    @POST("setup/setup/student_register/getVdc")
    Call<JsonObject> getVdc(@Field("districtid") String districtid);

    /**
     * "image" is an ordinary urlencoded form field, not a multipart file part. Whatever text the
     * caller passes is posted as is, with no file upload involved.
     */
    @FormUrlEncoded
    @POST("setup/setup/student_api/updateImage")
    Call<JsonObject> uploadImage(@Field("childuserid") String childuserid, @Field("orgid") String orgid,  @Field("image") String image);

    /**
     * Sixteen fields. The parameter districtname is sent as "districtid" and coordinatorcountry as
     * "countrycode". Its middle thirteen keys, "fname" through "bloodgroup", match
     * parentProfileSave in the same order.
     */
    @FormUrlEncoded
    @POST("setup/setup/student_api/updateProfile")
    Call<ResponseObject<StudentDeatilObject>> updateProfile(@Field("childuserid") String childuserid, @Field("studentcode") String studentcode,
                                                            @Field("fname") String fName, @Field("lname") String lName, @Field("username") String username, @Field("orgname") String orgname, @Field("districtid") String districtname,
                                                            @Field("address") String address, @Field("classid") String classid,
                                                            @Field("countrycode") String coordinatorcountry, @Field("mobileno") String mobileno, @Field("dob") String dob, @Field("gender") String gender,
                                                            @Field("email") String email, @Field("bloodgroup") String bloodgroup, @Field("orgid") String orgId


    );
    /**
     * The casing differs between the two keys: "Studentcode" is capitalised, "classcode" is not.
     */
    @FormUrlEncoded
    @POST("setup/setup/student_api/updateClassCode")
    Call<JsonObject> updateClassCode(@Field("Studentcode") String scode, @Field("classcode") String classcode);



    /**
     * The same thirteen keys, in order, as the middle of updateProfile, without "childuserid",
     * "studentcode" or "orgid". They go to the user path instead of student_api.
     */
    @FormUrlEncoded
    @POST("setup/setup/user/updateProfile")
    Call<JsonObject> parentProfileSave(@Field("fname") String fName, @Field("lname") String lName, @Field("username") String username, @Field("orgname") String orgname, @Field("districtid") String districtname,
                                         @Field("address") String address, @Field("classid") String classid,
                                         @Field("countrycode") String coordinatorcountry, @Field("mobileno") String mobileno, @Field("dob") String dob, @Field("gender") String gender,
                                         @Field("email") String email, @Field("bloodgroup") String bloodgroup);

    /**
     * Like uploadImage, this sends the picture reference as a plain "image" form field, not as a
     * multipart file.
     */
    @FormUrlEncoded
    @POST("setup/setup/user/uploadImage")
    Call<JsonObject> parentProfilePhotoSave(@Field("image") String  imageurl);

    /**
     * Names the account by "countrycode" plus "mobileno" and sends "oldpassword" along with the
     * new "password".
     */
    @FormUrlEncoded
    @POST("setup/setup/user/changePassword")
    Call<JsonObject> changeParentPassword(@Field("countrycode") String countrycode, @Field("mobileno") String mobileno,
                                          @Field("oldpassword") String oldpassword, @Field("password") String password);

 /**
  * The student variant sends no account key fields, only "newpassword" and "oldpassword". The
  * account comes from whatever the client setup attaches to the request.
  */
 @FormUrlEncoded
    @POST("setup/setup/student_api/changePassword")
    Call<JsonObject> changePassowrd(@Field("newpassword") String newpassword,@Field("oldpassword") String oldpassword);


      /**
       * A bare GET. Its matching check is verifySecurityCode further down, which posts the "code"
       * under the same midas path prefix.
       */
      @GET("setup/setup/midas/requestSecurityCode")
    Call<JsonObject> requestSecurityCode();

    /**
     * Under "school/activation", a module no other call here uses. It sends "voucherno" and "sno".
     */
    @FormUrlEncoded
    @POST("school/activation/school_api/requestPassword")
    Call<JsonObject> requestPassword(@Field("voucherno") String voucherno, @Field("sno") String sno);


    /**
     * A parameterless GET under parent_register.
     */
    @GET("setup/setup/parent_register/getDummyClass")
    Call<JsonObject> getDummyClassList();
    /**
     * "true" is a fixed segment of the path, not a parameter. Every call requests exactly the same
     * URL.
     */
    @GET("setup/setup/midas/checkUpdates/true")
    Call<JsonObject> checkTeacherUpdates();

    @GET
    Call<JsonObject> updateURL(@Url String url);


    /**
     * Posts the "code" under the same midas prefix that requestSecurityCode uses.
     */
    @FormUrlEncoded
    @POST("setup/setup/midas/verifySecurityCode")
    Call<JsonObject> verifySecurityCode(@Field("code") String code);

    /**
     * Sends one "tempemail" key.
     */
    @FormUrlEncoded
    @POST("setup/setup/student_api/setTempUserEmail")
    Call<JsonObject> setTempUserEmail(@Field("tempemail") String tempemail);

    /**
     * Thirteen fields carry two sets of personal data: "gender", "dob" and "email" for one person,
     * then "studentdob" and "studentgender" for the student. The parameter studentgende feeds
     * "studentgender".
     */
    @FormUrlEncoded
    @POST("setup/setup/student_api/setKycDetails")
    Call<JsonObject> setKycDetails(@Field("studentfirstname") String studentfirstname,@Field("studentlastname") String studentlastname,
                                   @Field("gender") String gender,
                                   @Field("dob") String dob,
                                   @Field("email") String email, @Field("firstname") String firstname, @Field("lastname") String lastname, @Field("studentdob") String studentdob,
                                   @Field("studentgender") String studentgende, @Field("mobileno") String mobileno, @Field("districtid") String districtid,
                                   @Field("wardno") String wardno, @Field("vdcid") String vdcid

                                     );

    /**
     * "accept_tc" has no module prefix, so it resolves directly under the base URL's own path.
     */
    @GET("accept_tc")
    Call<JsonObject> termsCondition();

    /**
     * A parameterless GET whose path ends in getwalkthrough.
     */
    @GET("setup/setup/student_api/getwalkthrough")
    Call<JsonObject> getSlider();

    /**
     * The counts go as text under "Vcount" and "Wtcount". "Skip" is a String too, so the caller
     * chooses its exact text.
     */
    @FormUrlEncoded
    @POST("setup/setup/student_api/checkUpdates")
    Call<JsonObject> checkUpdates(@Field("Vcount") String videoCount,@Field("Wtcount") String wtcount,
                                  @Field("Username") String Username,
                                  @Field("Studentcode") String Studentcode,
                                  @Field("Skip") String Skip);


    /**
     * A parameterless GET under the retailer module.
     */
    @GET("school/retailer/getBankPartners")
    Call<JsonObject> getBankList();

    /**
     * iscod is a Boolean, so Retrofit writes "true" or "false", and a null leaves it out. Latitude
     * and longitude are Strings, so their decimal format is set by the caller.
     */
    @FormUrlEncoded
    @POST("school/retailer/getShopList")
    Call<JsonObject> shopList(@Field("iscod") Boolean iscod, @Field("districtid") String districtid,
                              @Field("latitude") String latitude, @Field("longitude") String longitude);

    //Calender APi

    @FormUrlEncoded
    @POST("school/events/school_api/getEvents")
    Call<JsonObject> getCalenderEvents(@Field("requestdate") String requestdate);

    @Multipart
    @POST("school/events/school_api/addEvent")
    Call<JsonObject> addCalenderEvents(@Part("type") String type, @Part("isactive") String is
      , @Part("eventid")String eventid,@Part("eventdatead") String eventdt,
            @Part("eventtitle") String eventtl,@Part("eventdescription") String eventdesc
            , @Part("removefile") String removefile,@Part MultipartBody.Part orderImage
                                                );

    /**
     * Same path as getDatesList below, but this POSTs a "Report" field while that one is a bare
     * GET. The Java names differ by a single letter.
     */
    @FormUrlEncoded
    @POST("school/commonApp/getAdDateToBsDate")
    Call<JsonObject> getDateList(@Field("Report") String report);




    /**
     * The GET form of getAdDateToBsDate, sending no parameters.
     */
    @GET("school/commonApp/getAdDateToBsDate")
    Call<JsonObject> getDatesList();


    /**
     * "isparent" is a String here, so it goes out exactly as passed. likeQuestion and addAnswer
     * send their "isparent" as a Boolean instead.
     */
    @FormUrlEncoded
    @POST("setup/setup/parent_register/forgotPassword")
    Call<JsonObject> fotgotpword(@Field("countrycode") String countrycode,
                                 @Field("mobileno") String mobileno,
                                 @Field("userid") String userid,
                                 @Field("isparent") String isparent
    );


    /**
     * Sets a new password for the account given by "countrycode" and "mobileno". It sends no old
     * password, unlike changeParentPassword.
     */
    @FormUrlEncoded
    @POST("setup/setup/parent_register/changePassword")
    Call<JsonObject> changenewpassword(@Field("password") String password,
                                       @Field("countrycode") String countrycode,
                                       @Field("mobileno") String mobileno
    );







    //news
    @GET("school/newsletter/news_api/lists")
    Call<JsonObject> getFeed();

    /**
     * Fetches one item by a single "newsid" key.
     */
    @FormUrlEncoded
    @POST("school/newsletter/news_api/view")
    Call<JsonObject> getFeedDetail(@Field("newsid") String newsId);


    /**
     * A parameterless GET under commonApp.
     */
    @GET("school/commonApp/getAppHelp")
    Call<JsonObject> getHelpList();

    /**
     * "year" and "month" are Strings whose format is up to the caller. "type" is sent unchanged
     * alongside them.
     */
    @FormUrlEncoded
    @POST("school/attendance/guardian_api/report")
    Call<JsonObject> getAttendance(@Field("Orgid") String organisation,@Field("Studentid") String studentid,
                                   @Field("year") String year,@Field("month") String month,@Field("type") String type);

    /**
     * Five capitalised keys. getExamSubject below sends the same ones minus "Sectionid", to the
     * exam_routine path instead of exam_result.
     */
    @FormUrlEncoded
    @POST("school/exam_result/guardian_api/report")
    Call<JsonObject> getExamMarks(@Field("Classid") String classid,@Field("Examtypeid") String examtypeid,@Field("Sectionid") String sectionid
                                   ,@Field("Orgid") String orgid,@Field("Studentid") String studentid);
    /**
     * Same keys as getExamMarks except "Sectionid".
     */
    @FormUrlEncoded
    @POST("school/exam_routine/guardian_api/report")
    Call<JsonObject> getExamSubject(@Field("Classid") String classid, @Field("Examtypeid") String examtypeid,
                                   @Field("Orgid") String orgid, @Field("Studentid") String studentid);



    /**
     * Filters by one "Homeworkdate" string for a given "Orgid" and "Studentid".
     */
    @FormUrlEncoded
    @POST("school/homework/guardian_api/report")
    Call<JsonObject> getHomework(@Field("Orgid") String organisation,@Field("Studentid") String studentid,
                                 @Field("Homeworkdate") String homeworkdate);


    /**
     * The whole payload travels in one "Homeworksave" field, so the caller serialises it to a
     * string first.
     */
    @FormUrlEncoded
    @POST("school/homework/teacher_api/saveCheckHomework")
    Call<JsonObject> saveHomeworkSubmit(@Field("Homeworksave") String data);


    /**
     * Path starts with "api/" and differs from the createUser path above, so it addresses a
     * separate resource under the same base URL. Its keys are capitalised, including "Sname" and
     * "Classid".
     */
    @FormUrlEncoded
    @POST("api/setup/setup/student_api/createUser")
    Call<ResponseObject<StudentDeatilObject>> newRegister(@Field("Type") String type, @Field("Username") String username,
                                 @Field("Guardianfirstname") String guardianfname,
                                 @Field("Guardianmobileno") String guardianmobileno,
                                 @Field("Sname") String sname,
                                 @Field("Classid") String classId,
                                 @Field("Password") String password

                                        );


    /**
     * Sends one capitalised "Examtypeid" key.
     */
    @FormUrlEncoded
    @POST("school/exam_routine/teacher_api/getAllExamRoutine")
    Call<JsonObject> getAllExamRoutine(@Field("Examtypeid") String Examtypeid);


    /**
     * Same path and single "Orgid" key as getExamTerminal below. The two methods build identical
     * requests.
     */
    @FormUrlEncoded
    @POST("school/commonApp/getExamType")
    Call<JsonObject> getExamList(@Field("Orgid") String orgId);

    /**
     * A parameterless GET. classList below POSTs to this same path with "orgid" and "source".
     */
    @GET("school/commonApp/getClassWithSection")
    Call<JsonObject> getClassListForTeacher();

    /**
     * Lowercase "orgid" and "source" here, where most commonApp calls capitalise their keys.
     */
    @FormUrlEncoded
    @POST("school/commonApp/getClassWithSection")
    Call<JsonObject> classList(@Field("orgid") String orgid, @Field("source") String source);

    /**
     * Paged by a String "Page". A two-argument getStudentList further down posts to a myhomework
     * path, so argument count alone decides which path is used.
     */
    @FormUrlEncoded
    @POST("school/commonApp/getStudent")
    Call<JsonObject> getStudentList(@Field("Source") String source, @Field("Page") String page, @Field("Classid") String classId, @Field("Sectionid") String sectionId);


    /**
     * Identifies one student's mark by section, class, subject, exam type and "Studentid".
     * setStudentMark below sends the same five keys in the same order.
     */
    @FormUrlEncoded
    @POST("school/exam_result/teacher_api/getStudentMarkSubjectWise")
    Call<JsonObject> getStudentMark(@Field("Sectionid") String sectionid, @Field("Classid") String classid,
                                    @Field("Subjectid") String subjectid, @Field("Examtypeid") String examtypeid,
                                    @Field("Studentid") String studentid
                                    );


    /**
     * The paged list form. Note its order, "Classid" before "Sectionid", which is the reverse of
     * getStudentMark.
     */
    @FormUrlEncoded
    @POST("school/exam_result/teacher_api/record")
    Call<JsonObject> getMarksList(@Field("Classid") String classid, @Field("Sectionid") String sectionid,
                                    @Field("Subjectid") String subjectid, @Field("Examtypeid") String examtypeid,
                                    @Field("Page") String page
                                    );


    /**
     * The first five keys and their order match getStudentMark. It then adds "Theorymark",
     * "Practicalmark" and "Markid", so the mark values travel as text.
     */
    @FormUrlEncoded
    @POST("school/exam_result/teacher_api/setStudentMarkSubjectWise")
    Call<JsonObject> setStudentMark(@Field("Sectionid") String sectionid, @Field("Classid") String classid,
                                    @Field("Subjectid") String subjectid, @Field("Examtypeid") String examtypeid,
                                    @Field("Studentid") String studentid,
                                    @Field("Theorymark") String theorymark,@Field("Practicalmark") String practicalmark,@Field("Markid") String markid
    );

    /**
     * Full and pass marks go as four Strings. "Ispractical" is also a String, so the caller
     * decides its exact text.
     */
    @FormUrlEncoded
    @POST("school/exam_result/teacher_api/setFullPassMarkSubjectWise")
    Call<JsonObject> saveFullMark(@Field("Classid") String classid, @Field("Sectionid") String sectionid,
                                    @Field("Subjectid") String subjectid, @Field("Examtypeid") String examid,
                                  @Field("Practicalfm") String practicalfm,@Field("Practicalpm") String practicalpm,
                                      @Field("Theoryfm") String theoryfm,@Field("Theorypm") String theorypm,
                                      @Field("Ispractical") String ispractical
    );



    /**
     * Builds the same request as getExamList: same path, same "Orgid" key.
     */
    @FormUrlEncoded
    @POST("school/commonApp/getExamType")
    Call<JsonObject> getExamTerminal(@Field("Orgid") String  Orgid);

    /**
     * Posts class, exam type and section to getExamRoutine. getAllExamRoutine sends only the exam
     * type.
     */
    @FormUrlEncoded
    @POST("school/exam_routine/teacher_api/getExamRoutine")
    Call<JsonObject> getExamSubjectList(@Field("Classid") String classid, @Field("Examtypeid") String examid, @Field("Sectionid") String sectionid);

    /**
     * One field carries the whole attendance payload, under the key "Attendacesave" spelled
     * exactly as in the annotation, since Retrofit sends that string verbatim.
     */
    @FormUrlEncoded
    @POST("school/attendance/teacher_api/save")
    Call<JsonObject> saveAttendance(@Field("Attendacesave") String attendace
    );


    /**
     * "lastdate" is sent as text, and a null leaves it out of the body.
     */
    @FormUrlEncoded
    @POST("school/commonApp/getNotifications")
    Call<JsonObject> offerlist(@Field("studentid") String studentid,
                                    @Field("orgid") String orgid,
                               @Field("lastdate") String lastdate
    );


    /**
     * The overload below adds "order".
     */
    @FormUrlEncoded
    @POST("school/attendance/teacher_api/getStudentAttendance")
    Call<JsonObject> getAttendanceStudentList(@Field("Attendancedate") String attendancedate, @Field("Classid") String classid,
                                    @Field("Sectionid") String sectionid, @Field("Subjectid") String subectid,
                                    @Field("Page") String page
    );

    /**
     * Overload of the previous method on the same path. Only this six-argument form sends "order";
     * the five-argument form omits it entirely.
     */
    @FormUrlEncoded
    @POST("school/attendance/teacher_api/getStudentAttendance")
    Call<JsonObject> getAttendanceStudentList(@Field("Attendancedate") String attendancedate, @Field("Classid") String classid,
                                              @Field("Sectionid") String sectionid, @Field("Subjectid") String subectid,
                                              @Field("Page") String page,@Field("order") String order
    );

    /**
     * Six keys. This one includes "order", like the six-argument getAttendanceStudentList.
     */
    @FormUrlEncoded
    @POST("school/homework/teacher_api/getHomeworkCheck")
    Call<JsonObject> getHomeworkStudentList(@Field("Page") String page, @Field("Classid") String classid,
                                    @Field("Sectionid") String sectionid, @Field("Homeworkdate") String homeworkdate,
                                            @Field("Subjectid") String subjectid, @Field("order") String order

    );

    /**
     * Same Java name as the one-argument getHomeworkList further down, but with a different path.
     * A two-argument call posts here and a one-argument call goes to the myhomework path.
     * editHomework below shares this record path with different keys.
     */
    @FormUrlEncoded
    @POST("school/homework/teacher_api/record")
    Call<JsonObject> getHomeworkList(@Field("Homeworkdate") String homeworkdate, @Field("Studentid") String studentid

    );


    /**
     * Same record path as the two-argument getHomeworkList, sending subject, class and section
     * instead of "Studentid".
     */
    @FormUrlEncoded
    @POST("school/homework/teacher_api/record")
    Call<JsonObject> editHomework(@Field("Homeworkdate") String homeworkdate, @Field("Subjectid") String Subjectid,
                                  @Field("Classid") String Classid,@Field("Sectionid") String sectionid

    );

    /**
     * Ten fields, including "Homeworkfile" as a text value rather than a multipart file, and
     * "Masterid". saveHomeworkAssigned posts to this same path.
     */
    @FormUrlEncoded
    @POST("school/homework/teacher_api/saveHomework")
    Call<JsonObject> saveHomework(@Field("Chapter") String Chapter, @Field("Page") String Page, @Field("Homework") String Homework,
                                  @Field("Classid") String Classid, @Field("Sectionid") String Sectionid, @Field("Subjectid") String Subjectid,
                                  @Field("Homeworkdate") String Homeworkdate, @Field("Homeworksubmitdate") String homeworksubmitdate
            , @Field("Homeworkfile") String Homeworkfile, @Field("Masterid") String masterid

    );
    /**
     * Same saveHomework path, sending only class, section, subject and date plus "ismanual",
     * without the chapter, text or file fields.
     */
    @FormUrlEncoded
    @POST("school/homework/teacher_api/saveHomework")
    Call<JsonObject> saveHomeworkAssigned(@Field("Classid") String Classid, @Field("Sectionid") String Sectionid, @Field("Subjectid") String Subjectid,
                                  @Field("Homeworkdate") String Homeworkdate, @Field("ismanual") String ismanual

    );


    /**
     * Sends the same "homeworkmasterid" key as canceHomework, to a different path.
     */
    @FormUrlEncoded
    @POST("school/homework/teacher_api/deleteHomework")
    Call<JsonObject> deleteHomework(@Field("homeworkmasterid") String homeworkmasterid
    );

    /**
     * Same key as deleteHomework, posted to cancelHomework.
     */
    @FormUrlEncoded
    @POST("school/homework/teacher_api/cancelHomework")
    Call<JsonObject> canceHomework(@Field("homeworkmasterid") String homeworkmasterid
    );


    /**
     * Takes an array of prebuilt parts. Retrofit adds each element to the multipart body, so an
     * empty array sends only the id and title.
     */
    @Multipart
    @POST("school/gallery/gallery_api/uploadgallery")
    Call<JsonObject> createAlbum(@Part("gallerymasterid") String galleryid, @Part("gallerytitle") String title
            , @Part MultipartBody.Part[] orderImage
    );


    /**
     * "ids" is one String, so several ids must already be joined into a single text value by the
     * caller.
     */
    @FormUrlEncoded
    @POST("school/gallery/gallery_api/deletegallery")
    Call<JsonObject> deleteGallery(@Field("type") String type, @Field("ids") String ids
    );

    /**
     * A parameterless GET for the gallery listing.
     */
    @GET("school/gallery/gallery_api/listgallery")
    Call<JsonObject> listGallery();

    //attendance Staff
    @FormUrlEncoded
    @POST("school/staffattendance/teacher_api/getStaffAttendance")
    Call<JsonObject> getStaffAttendance(@Field("attendancedate") String attendancedate, @Field("filter") String filter);

    /**
     * Overload on the same path as the two-argument getStaffAttendance. Java chooses between them
     * by argument count: this one sends "year", "month" and "type", the other an "attendancedate".
     * Both send "filter".
     */
    @FormUrlEncoded
    @POST("school/staffattendance/teacher_api/getStaffAttendance")
    Call<JsonObject> getStaffAttendance(@Field("year") String year,@Field("month") String month,@Field("filter") String filter, @Field("type") String type);


    /**
     * A parameterless GET for the leave request list.
     */
    @GET("school/staffattendance/teacher_api/staffLeaveRequestList")
    Call<JsonObject> getstaffLeaveRequestList();

    /**
     * "ishalfday" and "numberofdays" are Strings, so the caller writes them out as text.
     */
    @FormUrlEncoded
    @POST("school/staffattendance/teacher_api/staffLeaveRequestSave")
    Call<JsonObject> staffLeaveRequestSave(@Field("ishalfday") String ishalfday, @Field("reason") String reason,
                                           @Field("fromdate") String fromdate, @Field("academicyear") String academicyear,
                                           @Field("numberofdays") String numberofdays);


    /**
     * Saves one staff member's entry for one date.
     */
    @FormUrlEncoded
    @POST("school/staffattendance/teacher_api/save")
    Call<JsonObject> saveStaffAttendance(@Field("staffid") String staffid,
                                         @Field("attendancedate") String attendancedate,
                                         @Field("type") String type);
    /**
     * The parameter leaveRequestId is sent as lowercase "leaverequestid", with "remark" and
     * "status".
     */
    @FormUrlEncoded
    @POST("school/staffattendance/teacher_api/leaveRequestStatus")
    Call<JsonObject> leaveRequestStatus(@Field("leaverequestid") String leaveRequestId, @Field("remark") String remark, @Field("status") String status);


    /**
     * Sends one capitalised "Studentid" key to commonApp.
     */
    @FormUrlEncoded
    @POST("school/commonApp/getStudentProfile")
    Call<JsonObject> getStudentDetail(@Field("Studentid") String Studentid);


    // Class Routines

    @GET("school/classroutine/classroutine_api/classlist")
    Call<JsonObject> getClasses();


    /**
     * Lowercase "classid", "dayid" and "sectionid", unlike the capitalised keys of the other
     * school calls.
     */
    @FormUrlEncoded
    @POST("school/classroutine/classroutine_api/listclassroutine")
    Call<JsonObject> getClassRoutines(@Field("classid") String classid,
                                      @Field("dayid") String dayid,
                                      @Field("sectionid") String sectionid
    );

    // Payment
    @GET("school/billing/guardian_api/getAyear")
    Call<JsonObject> getAyear();

    /**
     * The parameter is named Studentid but goes out under "userid". getReceipts sends the same two
     * keys.
     */
    @FormUrlEncoded
    @POST("school/billing/guardian_api/getBills")
    Call<JsonObject> getBills(@Field("userid") String Studentid, @Field("ayearid") String ayearid
    );
    /**
     * Same two keys and order as getBills, posted to getReceipts.
     */
    @FormUrlEncoded
    @POST("school/billing/guardian_api/getReceipts")
    Call<JsonObject> getReceipts(@Field("userid") String Studentid, @Field("ayearid") String ayearid
    );
    /**
     * Lives under the dashboard module, unlike the guardian billing calls, and sends "ayear"
     * rather than "ayearid".
     */
    @FormUrlEncoded
    @POST("school/dashboard/teacher_api/getBillDetail")
    Call<JsonObject> getBillDetail(@Field("ayear") String ayear,@Field("classid") String classid,@Field("month") String month);


    /**
     * A parameterless GET in the billing module.
     */
    @GET("school/billing/guardian_api/getPaymentDetails")
    Call<JsonObject> getPaymentDetails();

    //Teacher dashboard
    @FormUrlEncoded
    @POST("school/dashboard/teacher_api/getAttendanceDetail")
    Call<JsonObject> getAttendanceDetail(@Field("Sectionid") String Sectionid,@Field("startdate") String startdate,
                                         @Field("enddate") String enddate,@Field("duration") String duration,
                                         @Field("year") String year,@Field("month") String month,@Field("classid") String classid
                                        ,@Field("order") String order,@Field("datetype") String datetype
    );

    /**
     * A bare GET on the same path that getReports POSTs to with nine filter fields.
     */
    @GET("school/dashboard/teacher_api/report")
    Call<JsonObject> getPrincipalReport();

    /**
     * Sends one "type" key to getReportFilter.
     */
    @FormUrlEncoded
    @POST("school/dashboard/teacher_api/getReportFilter")
    Call<JsonObject> getReportFilter(@Field("type") String type);

    /**
     * The key is "reportype" as spelled in the annotation. A null for any of the nine filters
     * drops that key, so callers can send only the filters they use.
     */
    @FormUrlEncoded
    @POST("school/dashboard/teacher_api/report")
    Call<JsonObject> getReports(@Field("reportype") String reportype, @Field("duration") String duration,
                                @Field("startdate") String startdate, @Field("examtypeid") String examtypeid,
                                @Field("ayear") String ayear, @Field("month") String month,
                                @Field("enddate") String enddate, @Field("year") String year,
                                @Field("datetype") String datetype
    );

    /**
     * Sends one "type" key to schooldashboard.
     */
    @FormUrlEncoded
    @POST("school/dashboard/teacher_api/schooldashboard")
    Call<JsonObject> getSchoolDashboard(@Field("type") String type);


    // Eclass data

    @GET("elearning/studentApp/getEClass")
    Call<JsonObject> geteClassList();

    /**
     * Three capitalised keys. getSubject and getSubjectList use a commonApp path instead of
     * studentApp.
     */
    @FormUrlEncoded
    @POST("school/studentApp/getSubject")
    Call<JsonObject> eclassSubject(@Field("Source") String source, @Field("Type") String type,
                                   @Field("Classid") String classid
                                   );

    /**
     * id is sent as "Parentchapterid" and sid as "Subjectid".
     */
    @FormUrlEncoded
    @POST("school/studentApp/getChapter")
    Call<JsonObject> eclassChapter(@Field("Parentchapterid") String id, @Field("Source") String source,@Field("Subjectid") String sid);


    /**
     * Sends "Source" and "Chapterid" to getTopics.
     */
    @FormUrlEncoded
    @POST("school/studentApp/getTopics")
    Call<JsonObject> eclassTopics(@Field("Source") String source,@Field("Chapterid") String chapter
    );

    /**
     * The method name says quiz list, but the path is commonApp/getProgress.
     */
    @FormUrlEncoded
    @POST("elearning/commonApp/getProgress")
    Call<JsonObject> eclassQuizList(@Field("Type") String type, @Field("Chapterid") String chapterid);

    /**
     * The one-key form of the getSubject request: only "Classid".
     */
    @FormUrlEncoded
    @POST("school/commonApp/getSubject")
    Call<JsonObject> getSubjectList(@Field("Classid") String classid);


    /**
     * "subjects" is a single String, so a list of subjects must be packed into one value before
     * the call.
     */
    @FormUrlEncoded
    @POST("school/teacher_account/teacher_api/saveSubjects")
    Call<JsonObject> addsubjectstoteacher(@Field("subjects") String subject, @Field("classid") String classid, @Field("sectionid") String sectionid,
                                          @Field("orgid") String orgid
    );


    /**
     * A parameterless GET for the teacher's subjects. The assignment ids used by subjectdelete
     * come from the server, not from this interface.
     */
    @GET("school/teacher_account/teacher_api/getTeacherSubjects")
    Call<JsonObject> getteachersubject();

    /**
     * Deletes by "teacherteachesid".
     */
    @FormUrlEncoded
    @POST("school/teacher_account/teacher_api/deleteSubjects")
    Call<JsonObject> subjectdelete(@Field("teacherteachesid") String teacherteachesid

    );




    /**
     * Sends the code under the "schoolcode" key.
     */
    @FormUrlEncoded
    @POST("school/teacher_account/teacher_api/schoolcode")
    Call<JsonObject> schoolcode(@Field("schoolcode") String schoolcode);

    /**
     * Three capitalised keys; "Days" is a String.
     */
    @FormUrlEncoded
    @POST("school/student/student_api/getChapterProgress")
    Call<JsonObject> eclassTopic(@Field("Subjectid") String id, @Field("Chapterid") String chap,@Field("Days") String days
    );

    /**
     * Same path as getSubjectList, which sends only "Classid".
     */
    @FormUrlEncoded
    @POST("school/commonApp/getSubject")
    Call<JsonObject> getSubject(@Field("source") String source, @Field("orgid") String orgid,@Field("Classid") String classid
    );

    /**
     * Sends the parameter studentid under "studentcode". The path text "veryifyStudentCode" is
     * requested exactly as written.
     */
    @FormUrlEncoded
    @POST("setup/setup/student_register/veryifyStudentCode")
    Call<ResponseObject<StudentDeatilObject>> verifyStudentCode(@Field("studentcode") String studentid);



    //Q&A Forum


    @Multipart
    @POST("elearning/forum/studentApi/addQuestion")
    Call<JsonObject> addQuestion(@Part("getsimilar") String getsimilar,
      @Part("questionimage") String questionimage,
      @Part("sectionid") String sectionid,
   @Part("chapterid") String chapterid,
      @Part("subjectid") String subjectid,
     @Part("classid") String classid,
      @Part("eclassid") String eclassid,
      @Part("deleteimage") String deleteimage,
     @Part("questionsofstudentsid") String questionsofstudentsid,
                                 @Part("mediatype") String type,
                                 @Part("questiontext") String ques,
                                 @Part MultipartBody.Part file
    );







    /**
     * Same path and keys as addQuestion above, plus "videourl" and "videoduration" after the file
     * part, so the file is the 12th of 14 arguments.
     */
    @Multipart
    @POST("elearning/forum/studentApi/addQuestion")
    Call<JsonObject> sendScreenshot(@Part("getsimilar") String getsimilar,
                         @Part("questionimage") String questionimage,
                         @Part("sectionid") String sectionid,
                         @Part("chapterid") String chapterid,
                         @Part("subjectid") String subjectid,
                         @Part("classid") String classid,
                         @Part("eclassid") String eclassid,
                         @Part("deleteimage") String deleteimage,
                         @Part("questionsofstudentsid") String questionsofstudentsid,

                         @Part("mediatype") String type,
                         @Part("questiontext") String ques,
                         @Part MultipartBody.Part file,
                                    @Part("videourl") String url,
                                    @Part("videoduration") String dur
    );

    /**
     * Multipart with five named string parts and one file part. A null file part is left out, so a
     * text-only query still posts.
     */
    @Multipart
    @POST("elearning/studentqueries/studentApi/saveQuery")
    Call<JsonObject> saveQuestion(@Part("usertype") String usertype, @Part("textquery") String textquery,
                                  @Part("classid") String classid, @Part("subjectid") String subjectid,
                                  @Part("chapterid") String chapterid, @Part MultipartBody.Part file
    );

    /**
     * Sends one "Chapterid" key.
     */
    @FormUrlEncoded
    @POST("elearning/keypoint/studentApi/getKeyPointKey")
    Call<JsonObject> getKeyPointsIds(@Field("Chapterid") String chapterid);


    /**
     * Sends "Chapterid" and "Type".
     */
    @FormUrlEncoded
    @POST("elearning/tutorialvideo/studentApi/getVideoTutorial")
    Call<JsonObject> getVideoList(@Field("Chapterid") String chapterid, @Field("Type") String type);

    /**
     * Sends "Subjectid" and "Chapterid", in that order.
     */
    @FormUrlEncoded
    @POST("elearning/flash/studentApi/getChapterVideoLesson")
    Call<JsonObject> chapterVideos(@Field("Subjectid") String subjectid, @Field("Chapterid") String chapterid);

    /**
     * Sends one lowercase "topicid" key, unlike the capitalised ids in the calls around it.
     */
    @FormUrlEncoded
    @POST("elearning/flash/studentApi/getVideoLessons")
    Call<JsonObject> topicVideos(@Field("topicid") String topicid);

    /**
     * Both values are Strings, so the caller sets the text of "downloaded" and "track".
     */
    @FormUrlEncoded
    @POST("elearning/flash/studentApi/trackFlash")
    Call<JsonObject> trackFlash(@Field("downloaded") String downloaded, @Field("track") String track);

    /**
     * The picture reference travels as an "image" form field, next to "studentid".
     */
    @FormUrlEncoded
    @POST("school/commonApp/updateStudentImage")
    Call<JsonObject> uploadStudentPhoto(@Field("studentid") String studentid, @Field("image") String imageURL);


    /**
     * Three capitalised ids. getKeyPointsIds sends only the "Chapterid".
     */
    @FormUrlEncoded
    @POST("elearning/keypoint/studentApi/getKeyPoint")
    Call<JsonObject> getKeyPoint(@Field("Keypointid") String keypointid, @Field("Chapterid") String chapterid, @Field("Subjectid") String subjectid);




    //quiz
    @FormUrlEncoded
    @POST("elearning/quiz/studentApi/getQuestionKey")
    Call<JsonObject> getFillInTheBlankList(@Field("Chapterid") String chapterid, @Field("Quiztype") String quiztype);


    /**
     * Five keys: "Questionid", "Track", "Quiztype", "Chapterid", "Subjectid", in that order.
     */
    @FormUrlEncoded
    @POST("elearning/quiz/studentApi/getQuestionAnswer")
    Call<JsonObject> getFillInTheBlankQuestion(@Field("Questionid") String questionId, @Field("Track") String track, @Field("Quiztype") String quiztype,@Field("Chapterid") String chapterid,@Field("Subjectid") String subjectid);

    /**
     * The same ids as getFillInTheBlankQuestion, without "Track" and in a different order.
     */
    @FormUrlEncoded
    @POST("elearning/quiz/studentApi/getAllQuestionAnswer")
    Call<JsonObject> downloadquestions(@Field("Chapterid") String chapterid, @Field("Quiztype") String quiztype,
                                       @Field("Subjectid") String subjectid, @Field("Questionid") String questionid);

    /**
     * One-argument form. It sends only "Chapterid".
     */
    @FormUrlEncoded
    @POST("elearning/commonApp/getAppFiles")
    Call<JsonObject> downloadquizoffline(@Field("Chapterid") String chapterid);

    /**
     * Two-argument overload on the same path. It adds a lowercase "quiztype" before "Chapterid",
     * while other quiz calls capitalise "Quiztype".
     */
    @FormUrlEncoded
    @POST("elearning/commonApp/getAppFiles")
    Call<JsonObject> downloadquizoffline(@Field("quiztype") String quiztype, @Field("Chapterid") String chapterid);


    /**
     * Sends one "Chapterid" key to getSummary.
     */
    @FormUrlEncoded
    @POST("elearning/summary/studentApi/getSummary")
    Call<JsonObject> getChapterSummary(@Field("Chapterid") String chapterid);


    /**
     * Sends "Chapterid", "Track" and "Subjectid".
     */
    @FormUrlEncoded
    @POST("elearning/references/studentApi/getReference")
    Call<JsonObject> getRefernceList(@Field("Chapterid") String chapterId, @Field("Track") String track,
                                     @Field("Subjectid") String subjectId
                                     );







    //Q&A
    @FormUrlEncoded
    @POST("elearning/questionanswer/studentApi/getQuestionKey")
    Call<JsonObject> getQuestionAnsList(@Field("Chapterid") String chapterid);


    //practice question


    @FormUrlEncoded
    @POST("elearning/practice_exam/studentApi/getPracticeList")
    Call<JsonObject> practiceExamList(@Field("Time") String time, @Field("Duration") String duration,@Field("Subjectid") String subjectid);



    /**
     * "Marks" is a String and "practiceexammasterid" is lowercase, unlike the capitalised keys
     * beside it.
     */
    @FormUrlEncoded
    @POST("elearning/practice_exam/studentApi/getPracticeExams")
    Call<JsonObject> getPracticeExam(@Field("practiceexammasterid") String practiceexammasterid, @Field("Classid") String classid,@Field("Subjectid") String subjectid,
                                     @Field("Chapterid") String chapterid,@Field("Marks") String marks
                                     );

    /**
     * Fetches by the same "practiceexammasterid" key that getPracticeExam sends.
     */
    @FormUrlEncoded
    @POST("elearning/practice_exam/studentApi/getAnswersheet")
    Call<JsonObject> getAnswerSheet(@Field("practiceexammasterid") String id
    );


    /**
     * "Duration" takes a primitive long, so it can't be null and is always sent, written as
     * decimal text, for example 90 becomes "90".
     */
    @FormUrlEncoded
    @POST("elearning/questionanswer/studentApi/getQuestionAnswer")
    Call<JsonObject> getSingleQuestion(@Field("Time") String time, @Field("Duration") long duration,
                                       @Field("Questionid") String qid,@Field("Track") String track,
                                       @Field("Chapterid") String chapterid,@Field("Subjectid") String subjectid
                                       );


    //chat

    @FormUrlEncoded
    @POST("setup/messenger/messageList")
    Call<JsonObject> getMessage(@Field("channelid") String channelid, @Field("page") String page);

    /**
     * Builds the same request as getMessage: path messageList with "channelid" and "page".
     */
    @FormUrlEncoded
    @POST("setup/messenger/messageList")
    Call<JsonObject> getTeacherMessage(@Field("channelid") String channelid, @Field("page") String page);


    /**
     * getChannelTeacherList below has the same path, keys and order.
     */
    @FormUrlEncoded
    @POST("setup/messenger/channelList")
    Call<JsonObject> getChannelList(@Field("datapostdatetime") String datapostdatetime, @Field("orgid") String orgid, @Field("page") String page);

    @FormUrlEncoded
    @POST("setup/messenger/channelList")
    Call<JsonObject> getChannelTeacherList(@Field("datapostdatetime") String datapostdatetime, @Field("orgid") String orgid, @Field("page") String page);


    /**
     * The form-encoded send, without "messagepostdate". The sendTeacherData form adds that key
     * right after "messagetype".
     */
    @FormUrlEncoded
    @POST("setup/messenger/sendmessage")
    Call<JsonObject> sendData(@Field("messagetype") String messagetype,
                              @Field("senderimage") String senderimage,
                              @Field("sendername") String sendername,
                              @Field("displayname") String displayname,
                              @Field("channel") String channel,
                              @Field("orgid") String orgid,
                              @Field("senderid") String senderid,
                              @Field("socketid") String socketid,
                              @Field("message") String message
                              );



//ntc
    @FormUrlEncoded
    @POST("elearning/packages/sendntcotp")
    Call<JsonObject> ntcrequestotp(@Field("mdn") String mdn,
                                   @Field("busicode") String busicode,
                                   @Field("txncode") String txncode

    );

    /**
     * Shares "mdn", "busicode" and "txncode" with ntcrequestotp and adds "otp" and "trid", so the
     * caller can reuse the first three values.
     */
    @FormUrlEncoded
    @POST("elearning/packages/verifyotp")
    Call<JsonObject> ntcverify(@Field("mdn") String mdn,
                               @Field("busicode") String busicode,
                               @Field("otp") String otp,
                               @Field("trid") String trid,
                               @Field("txncode") String txncode

    );


    /**
     * The multipart counterpart of sendData, posted to the same sendmessage path. It adds
     * "messagepostdate", and a null image part is omitted.
     */
    @Multipart
    @POST("setup/messenger/sendmessage")
    Call<JsonObject> sendImageData(@Part("messagetype") String messagetype,
                                   @Part("messagepostdate") String messagepostdate,
                                   @Part("senderimage") String senderimage,
                                   @Part("sendername") String sendername,
                                   @Part("displayname") String displayname,
                                   @Part("channel") String channel,
                                   @Part("orgid") String orgid,
                                   @Part("senderid") String senderid,
                                   @Part("socketid") String socketid,
                                   @Part("message") String message, @Part MultipartBody.Part orderImage
    );


    /**
     * Builds the same multipart request as sendImageData, with the same parts in the same order.
     */
    @Multipart
    @POST("setup/messenger/sendmessage")
    Call<JsonObject> sendTeacherImageData(@Part("messagetype") String messagetype,
                                          @Part("messagepostdate") String messagepostdate,
                                          @Part("senderimage") String senderimage,
                                          @Part("sendername") String sendername,
                                          @Part("displayname") String displayname,
                                          @Part("channel") String channel,
                                          @Part("orgid") String orgid,
                                          @Part("senderid") String senderid,
                                          @Part("socketid") String socketid,
                                          @Part("message") String message, @Part MultipartBody.Part orderImage
    );




    /**
     * The form-encoded send with "messagepostdate". Its keys match the string parts of
     * sendImageData in the same order.
     */
    @FormUrlEncoded
    @POST("setup/messenger/sendmessage")
    Call<JsonObject> sendTeacherData(@Field("messagetype") String messagetype,
                              @Field("messagepostdate") String messagepostdate,
                              @Field("senderimage") String senderimage,
                              @Field("sendername") String sendername,
                              @Field("displayname") String displayname,
                              @Field("channel") String channel,
                              @Field("orgid") String orgid,
                              @Field("senderid") String senderid,
                              @Field("socketid") String socketid,
                              @Field("message") String message
    );
    



    // chat
    @FormUrlEncoded
    @POST("elearning/chat/studentApi/getMessages")
    Call<JsonObject> getChatMessage(@Field("lastdate") String lastDate,
                                    @Field("Subjectid") String subjectId
                                    );

    /**
     * Multipart with five capitalised string parts and one file part, which may be null for a
     * text-only message.
     */
    @Multipart
    @POST("elearning/chat/studentApi/sendMessage")
    Call<JsonObject> sendMessage(@Part("Classid") String classId,
                                 @Part("Subjectid") String subjectId,
                                 @Part("Chapterid") String chapterId,
                                 @Part("Messagetype") String messageType,
                                 @Part("Messagetext") String messageText,
                                 @Part MultipartBody.Part file
    );

    // chat
    @FormUrlEncoded
    @POST("setup/messenger/approveMessage")
    Call<JsonObject> approveChat(@Field("messageid") String messageId,
                                    @Field("status") String status
    );

    /**
     * Sends "page" and "messageid" to getMessageStatus.
     */
    @FormUrlEncoded
    @POST("setup/messenger/getMessageStatus")
    Call<JsonObject> getSeenList(@Field("page") String page,
                                 @Field("messageid") String messageid
    );

    /**
     * A parameterless GET under school/message.
     */
    @GET("school/message/teacher_api/getClassSectionWithStudentCount")
    Call<JsonObject> getChatClassList();


    /**
     * Paged by a String "Page", with a "Source" key.
     */
    @FormUrlEncoded
    @POST("school/message/teacher_api/getTeacherListTotal")
    Call<JsonObject> getChatTeacherList(@Field("Page") String page,
                                        @Field("Source") String source
    );

    /**
     * Sends four lowercase ids to commonApp/getChildTeacher.
     */
    @FormUrlEncoded
    @POST("school/commonApp/getChildTeacher")
    Call<JsonObject> chatchildTeacherList(@Field("studentid") String studentid,
                                          @Field("orgid") String orgid,
                                          @Field("classid") String classid,
                                          @Field("sectionid") String sectionid
    );




    /**
     * A parameterless GET to getTeacherEclass.
     */
    @GET("school/commonApp/getTeacherEclass")
    Call<JsonObject> getTeacherClassList();

    /**
     * One-argument getHomeworkList on the teacherApi path, paged by "next". The two-argument
     * overload posts to school/homework instead.
     */
    @FormUrlEncoded
    @POST("elearning/myhomework/teacherApi/getHomeworkList")
    Call<JsonObject> getHomeworkList(@Field("next") String next
                                    );

    /**
     * Sends "next" plus "studenthomeworkmasterid".
     */
    @FormUrlEncoded
    @POST("elearning/myhomework/teacherApi/getViewReport")
    Call<JsonObject> getViewReport(@Field("next") String next,@Field("studenthomeworkmasterid") String studenthomeworkmasterid
    );


    /**
     * The student counterpart, on studentApi, with the same single "next" key.
     */
    @FormUrlEncoded
    @POST("elearning/myhomework/studentApi/getHomeworkList")
    Call<JsonObject> getsHomeworkList(@Field("next") String next
                                     );


    /**
     * Two-argument getStudentList on the myhomework path, distinct from the four-argument
     * school/commonApp version.
     */
    @FormUrlEncoded
    @POST("elearning/myhomework/teacherApi/getStudentList")
    Call<JsonObject> getStudentList(@Field("next") String next,@Field("homeworkmasterid") String homeworkmasterid
                                      );

/**
 * Multipart with one "Fileurl" string part and one file part.
 */
@Multipart
    @POST("school/homework/file_api/upload")
    Call<JsonObject> uploadhw(@Part("Fileurl") String fileUrl, @Part MultipartBody.Part orderImage
                                      );


    /**
     * Sends "homeworkmasterid" and "qcategory".
     */
    @FormUrlEncoded
    @POST("elearning/myhomework/studentApi/getQuestions")
    Call<JsonObject> getQuestionstest(@Field("homeworkmasterid") String homeworkmasterid,@Field("qcategory") String qcategory
                                    );


    /**
     * Fetches by "homeworkmasterid".
     */
    @FormUrlEncoded
    @POST("elearning/myhomework/studentApi/getStudentAnswers")
    Call<JsonObject> getStudentAnswers(@Field("homeworkmasterid") String homeworkmasterid
                                    );


    /**
     * All answers travel in one "answers" String, along with both master ids.
     */
    @FormUrlEncoded
    @POST("elearning/myhomework/studentApi/submitHomework")
    Call<JsonObject> submitHomework(@Field("answers") String answers,@Field("homeworkmasterid") String homeworkmasterid,
                                    @Field("studenthomeworkmasterid") String studenthomeworkmasterid
    );


    /**
     * Fetches by "homeworkmasterid" on the teacherApi path.
     */
    @FormUrlEncoded
    @POST("elearning/myhomework/teacherApi/getHomeworkView")
    Call<JsonObject> getHomeworkView(@Field("homeworkmasterid") String homeworkmasterid
                                    );

    /**
     * "question" is a single String, posted with title, class, subject and chapter.
     */
    @FormUrlEncoded
    @POST("elearning/myhomework/teacherApi/createHomework")
    Call<JsonObject> createHomework(@Field("question") String question, @Field("title") String title,
                                    @Field("classid") String classid, @Field("subjectid") String subjectid, @Field("chapterid") String chapterid
    );

    /**
     * Same saveQuiz path as createTrueFalse. This one sends "Option" where that one sends
     * "Iscorrect". The parameter trueOrFalse feeds "Quiztype".
     */
    @Multipart
    @POST("elearning/myhomework/teacherApi/saveQuiz")
    Call<JsonObject> createMCQ(@Part("Quiztype") String trueOrFalse, @Part("Question") String question,
                               @Part("Option") String options, @Part("Reason") String desc,
                               @Part("Classid") String classId, @Part("Chapterid") String chapterid,
                               @Part("Subjectid") String subjectid, @Part MultipartBody.Part imgURL
    );

    /**
     * Like createMCQ, but the third part is "Iscorrect" instead of "Option". A null imgURL omits
     * the file part.
     */
    @Multipart
    @POST("elearning/myhomework/teacherApi/saveQuiz")
    Call<JsonObject> createTrueFalse(@Part("Quiztype") String trueOrFalse, @Part("Question") String question,
                                     @Part("Iscorrect") String truefalse, @Part("Reason") String desc,
                                     @Part("Classid") String classId, @Part("Chapterid") String chapterid,
                                     @Part("Subjectid") String subjectid, @Part MultipartBody.Part imgURL
    );


    /**
     * Paged by "next", with class, subject and chapter.
     */
    @FormUrlEncoded
    @POST("elearning/myhomework/teacherApi/getNewHomework")
    Call<JsonObject> getNewHomework(@Field("next") String next,@Field("classid") String classid,
                                    @Field("subjectid") String subjectid, @Field("chapterid") String chapterid
                                    );


    /**
     * Sends start and end dates as text, with "homeworkmasterid" and "userid".
     */
    @FormUrlEncoded
    @POST("elearning/myhomework/teacherApi/assignHomework")
    Call<JsonObject> assignHomework(@Field("startdate") String startdate,@Field("enddate") String enddate,
                                    @Field("homeworkmasterid") String homeworkmasterid, @Field("userid") String userid
    );

    /**
     * Sends "studentuserid" and "homeworkmasterid".
     */
    @FormUrlEncoded
    @POST("elearning/myhomework/teacherApi/reassignHomework")
    Call<JsonObject> reassignHomework(@Field("studentuserid") String studentuserid,@Field("homeworkmasterid") String homeworkmasterid
    );



    //live class

    @FormUrlEncoded
    @POST("school/studentApp/trackliveclass")
    Call<JsonObject> keepVideoTrack(@Field("event") String event, @Field("videoid") String videoid,
                                    @Field("videotitle") String videotitle
    );

    /**
     * Sends "eventfrom" and "event".
     */
    @FormUrlEncoded
    @POST("school/studentApp/trackleads")
    Call<JsonObject> keepTrack(@Field("eventfrom") String eventfrom,@Field("event") String event
    );


    /**
     * "viewlength" and "videolength" are Strings, so the caller formats both values.
     */
    @FormUrlEncoded
    @POST("elearning/tutorialvideo/studentApi/trackviewedvideo")
    Call<JsonObject> trackVideoDuration(@Field("videoid") String videoid, @Field("type") String type,
                                        @Field("viewlength") String viewlength, @Field("videolength") String videolength
    );
    /**
     * Sends lowercase "classid", while getPackageSubjects below sends "Classid".
     */
    @FormUrlEncoded
    @POST("elearning/packages/getPackages")
    Call<JsonObject> getSubjectPackage(@Field("classid") String id
    );

    /**
     * Sends a capitalised "Classid".
     */
    @FormUrlEncoded
    @POST("elearning/packages/getPackageSubjects")
    Call<JsonObject> getPackageSubjects(@Field("Classid") String id
    );
    /**
     * Nine fields. "subjects" and "locationdetails" each arrive as one String, already serialised
     * by the caller.
     */
    @FormUrlEncoded
    @POST("elearning/packages/setStudentVdc")
    Call<JsonObject> setStudentVdc(@Field("districtid") String districtid,
                                   @Field("studentuserid") String studentuserid,
                                   @Field("wardno") String wardno, @Field("vdcid") String vdcid
            ,@Field("devcommittee") String devcommittee,@Field("pkgcode") String pkgcode,@Field("packageid") String packageid,
                                   @Field("subjects") String subjects,@Field("locationdetails") String locationdetails
                                    );

    /**
     * Fetches by "packageid".
     */
    @FormUrlEncoded
    @POST("elearning/packages/getPackageRates")
    Call<JsonObject> getPackageRate(@Field("packageid") String packageid
                                    );


    /**
     * Six keys; "noofdays" is a String.
     */
    @FormUrlEncoded
    @POST("elearning/packages/confirmSubscription")
    Call<JsonObject> confirmSubscription(@Field("subjects") String subjects, @Field("env") String env,
                                         @Field("type") String type, @Field("studentuserid") String studentuserid,
                                         @Field("packageid") String packageid, @Field("noofdays") String noofdays
                                   );


    /**
     * The parameter names don't match the keys: type is sent as "txncode" and studentuserid as
     * "tresponse".
     */
    @FormUrlEncoded
    @POST("elearning/packages/confirmPurchase")
    Call<JsonObject> confirmPurchase(@Field("subjects") String subjects, @Field("env") String env,
                                         @Field("txncode") String type, @Field("tresponse") String studentuserid
    );




    //eclass usaage
    @FormUrlEncoded
    @POST("school/report/teacher_api/getClassList")
    Call<JsonObject> eclassUsageClassList(@Field("startdate") String startdate, @Field("enddate") String enddate
    );


    /**
     * Adds a "classid" and a String "Page" to the date range that eclassUsageClassList takes.
     */
    @FormUrlEncoded
    @POST("school/report/teacher_api/GetusesDetail")
    Call<JsonObject> eclassUsageStudentList(@Field("classid") String classid, @Field("startdate") String startdate, @Field("enddate") String enddate
            , @Field("Page") String Page
    );


    //pakages


    @FormUrlEncoded
    @POST("elearning/eclassorder/studentApi/getEclassPackages")
    Call<JsonObject> costlist(@Field("subjects") String subjects
    );


    /**
     * Sends one capitalised "Studentid" key.
     */
    @FormUrlEncoded
    @POST("school/attendance/teacher_api/getStudentWiseAttendance")
    Call<JsonObject> getStudentAttendance(@Field("Studentid") String Studentid
    );


    // tracking progress
    @FormUrlEncoded
    @POST("elearning/progress/trackProgress")
    Call<JsonObject> trackProgress(@Field("chapterid") String chapterid,
                                   @Field("subjectid") String subjectid,
                                   @Field("duration") String duration,
                                   @Field("actiontype") String actiontype,
                                   @Field("event") String event

    );



    /**
     * The path "messenger/storeSms" has no "setup" prefix, unlike the other messenger calls. The
     * batch goes in one "data" field.
     */
    @FormUrlEncoded
    @POST("messenger/storeSms")
    Call<JsonObject> syncOffline(@Field("data") String data
    );

    // "text" is sent as given, without further URL encoding
    @GET("/")
    Call<String> sendBulkSms(@Query("username") String username,
                             @Query("password") String password,
                             @Query("from") String from,
                             @Query("to") String to,
                             @Query(encoded = true, value = "text") String text,
                             @Query("type") String type
    );


    /**
     * Sends the subject under "Subjectid".
     */
    @FormUrlEncoded
    @POST("elearning/teacheronline/studentApi/getChapterList")
    Call<JsonObject> onlinechapter(@Field("Subjectid") String subject
    );


    /**
     * The parameter subject is sent as "For". A lowercase "subjectid" and "chapterid" follow later
     * in the same form.
     */
    @FormUrlEncoded
    @POST("elearning/teacheronline/studentApi/getTeacherOnline")
    Call<JsonObject> getTeacherOnline(@Field("For") String subject,@Field("Type") String type,
                                      @Field("Keyword") String keyword,@Field("Next") String next,
                                      @Field("subjectid") String subjectid,
                                      @Field("chapterid") String chapterid

    );


    /**
     * The five-argument getQuestion. An eight-argument overload below posts to the same path, and
     * Java picks between them by argument count.
     */
    @FormUrlEncoded
    @POST("elearning/forum/studentApi/getQuestion")
    Call<JsonObject> getQuestion(@Field("lastdate") String lastdate,
                                 @Field("filter") String filter,
                                 @Field("subjectid") String subjectId,
                                 @Field("chapterid") String chapterId,
                                 @Field("searchquery") String searchQUery
                                    );
    /**
     * The parameter filter is sent as "Viewtype".
     */
    @FormUrlEncoded
    @POST("elearning/progress/getOverallPerformance")
    Call<JsonObject> getAnalysis(@Field("classid") String classid,
                                 @Field("Viewtype") String filter
                                    );

    /**
     * Sends one "classid" key to getOverallProgress.
     */
    @FormUrlEncoded
    @POST("elearning/progress/getOverallProgress")
    Call<JsonObject> getPerformance(@Field("classid") String classid
    );

    /**
     * A parameterless GET.
     */
    @GET("elearning/progress/getChildActiveClasses")
    Call<JsonObject> getChildActiveClasses();

    /**
     * Eight String keys to the same getQuestion path. It leads with "shorttype", where the
     * eight-argument getQuestion leads with "source". The rest match in order.
     */
    @FormUrlEncoded
    @POST("elearning/forum/studentApi/getQuestion")
    Call<JsonObject> getQuestions(
            @Field("shorttype") String shorttype,
            @Field("duration") String duration,
            @Field("time") String time,
                                  @Field("lastdate") String lastdate,
                                  @Field("filter") String filter,
                                  @Field("subjectid") String subjectId,
                                  @Field("chapterid") String chapterId,
                                  @Field("searchquery") String searchQUery
                                    );
    /**
     * Eight-argument getQuestion overload. It starts with "source" and otherwise matches
     * getQuestions key for key.
     */
    @FormUrlEncoded
    @POST("elearning/forum/studentApi/getQuestion")
    Call<JsonObject> getQuestion(
            @Field("source") String source,

            @Field("duration") String duration,
            @Field("time") String time,
            @Field("lastdate") String lastdate,
                                 @Field("filter") String filter,
                                 @Field("subjectid") String subjectId,
                                 @Field("chapterid") String chapterId,
                                 @Field("searchquery") String searchQUery
                                    );


    /**
     * Fetches by "questionsofstudentsid".
     */
    @FormUrlEncoded
    @POST("elearning/forum/studentApi/getAskedBy")
    Call<JsonObject> askedby(@Field("questionsofstudentsid") String questionsofstudentsid
                                    );


    /**
     * Sends "lastdate", "questionsofstudentsid" and "duration".
     */
    @FormUrlEncoded
    @POST("elearning/forum/studentApi/getAnswers")
    Call<JsonObject> getAnswer(@Field("lastdate") String lastdate,@Field("questionsofstudentsid") String questionsofstudentsid
            ,@Field("duration") String duration
                                    );
    /**
     * Deletes by "questionsofstudentsid".
     */
    @FormUrlEncoded
    @POST("elearning/forum/studentApi/deleteQuestion")
    Call<JsonObject> deleteQuestion(@Field("questionsofstudentsid") String questionsofstudentsid
                                    );
    /**
     * Fetches by "answerbyid".
     */
    @FormUrlEncoded
    @POST("elearning/forum/studentApi/getTeacherProfile")
    Call<JsonObject> getTeacherProfile(@Field("answerbyid") String answerbyid
                                    );

    /**
     * "Rating" is a String, so the caller sets its text.
     */
    @FormUrlEncoded
    @POST("elearning/forum/studentApi/setRating")
    Call<JsonObject> rateAnswer(@Field("questionsofstudentsid") String questionsofstudentsid,@Field("Rating") String Rating
                                    );

    /**
     * isparent is a Boolean, sent as "true" or "false", and dropped when null.
     */
    @FormUrlEncoded
    @POST("elearning/forum/studentApi/likes")
    Call<JsonObject> likeQuestion(@Field("questionsofstudentsid") String questionsofstudentsid,
                                  @Field("isparent") Boolean isparent
    );

    /**
     * A nested path, "likes/answer", under the same prefix as likeQuestion. It sends only the
     * answer id.
     */
    @FormUrlEncoded
    @POST("elearning/forum/studentApi/likes/answer")
    Call<JsonObject> likeAnswer(@Field("answerstoquestionsid") String answerstoquestionsid
    );

    /**
     * The method name says merge, but the path is tagQuestion. Chapter, subject, class and eclass
     * ids go with "mergetoqid".
     */
    @FormUrlEncoded
    @POST("elearning/forum/studentApi/tagQuestion")
    Call<JsonObject> mergeQuestion(@Field("mergetoqid") String mergetoqid,@Field("sectionid") String sectionid,
                                   @Field("chapterid") String chapterId,
                                   @Field("subjectid") String subjectid
                                    ,@Field("classid") String classid,@Field("eclassid") String eclassid
    );


    /**
     * Sends both the answer id and the question id.
     */
    @FormUrlEncoded
    @POST("elearning/forum/studentApi/deleteAnswer")
    Call<JsonObject> deleteans(@Field("answerstoquestionsid") String answerstoquestionsid,@Field("questionsofstudentsid") String questionsofstudentsid
                                    );
    /**
     * Sends both ids, the "answertext" and a Boolean "isparent", which a null leaves out.
     */
    @FormUrlEncoded
    @POST("elearning/forum/studentApi/addAnswer")
    Call<JsonObject> addAnswer(@Field("answerstoquestionsid") String answerstoquestionsid,
                               @Field("questionsofstudentsid") String questionsofstudentsid,
                               @Field("answertext") String answertext,
                               @Field("isparent") Boolean isparent
    );


    //creations
    @FormUrlEncoded
    @POST("school/creations/studentApi/getCreations")
    Call<JsonObject> getposts(@Field("Asparent") Boolean Asparent,
                               @Field("Firstdate") String firstdate,
                              @Field("Lastdate") String lastdate,
                              @Field("Displayto") String displayto,
                              @Field("creationcategory") String creationcategory,
                              @Field("creationid") String creationid
    );



    /**
     * "Asparent" is a Boolean, written as "true" or "false".
     */
    @FormUrlEncoded
    @POST("school/creations/studentApi/likes")
    Call<JsonObject> likepost(@Field("Asparent") Boolean Asparent,
                              @Field("Mycreationsid") String Mycreationsid
    );
    /**
     * Deletes by "Mycreationsid".
     */
    @FormUrlEncoded
    @POST("school/creations/studentApi/deleteCreation")
    Call<JsonObject> deletepost(@Field("Mycreationsid") String Mycreationsid
                                    );

    /**
     * Deletes by "commentid".
     */
    @FormUrlEncoded
    @POST("school/creations/studentApi/deleteComment")
    Call<JsonObject> deleteCreationComment(@Field("commentid") String commentid
                                    );

    /**
     * Sends "Asparent" as a Boolean and "Rating" as text.
     */
    @FormUrlEncoded
    @POST("school/creations/studentApi/setRating")
    Call<JsonObject> ratepost(@Field("Asparent") Boolean Asparent,
                              @Field("Mycreationsid") String Mycreationsid,
                              @Field("Rating") String Rating
    );


    /**
     * Sends the comment text along with the same "Asparent" and "Mycreationsid" keys that likepost
     * uses.
     */
    @FormUrlEncoded
    @POST("school/creations/studentApi/comments")
    Call<JsonObject> postComment(@Field("Asparent") Boolean Asparent,
                              @Field("Mycreationsid") String Mycreationsid,
                              @Field("Comment") String Comment
    );


    /**
     * Paged by "Next", like getCommentList below.
     */
    @FormUrlEncoded
    @POST("school/creations/studentApi/getLikedBy")
    Call<JsonObject> likedList(@Field("Mycreationsid") String Mycreationsid,
                                 @Field("Next") String Next
    );


    /**
     * Same two keys as likedList, sent to getComments.
     */
    @FormUrlEncoded
    @POST("school/creations/studentApi/getComments")
    Call<JsonObject> getCommentList(@Field("Mycreationsid") String Mycreationsid,
                               @Field("Next") String Next
    );

    /**
     * Seven string parts plus one file part. A null file omits it, so a text-only post still goes
     * out.
     */
    @Multipart
    @POST("school/creations/studentApi/saveCreation")
    Call<JsonObject> postCreation(@Part("creationcategory") String category,@Part("imageurl") String imgurl
            ,@Part("deleteimage") String deleteimg,@Part("mycreationsid") String mycreationsid,
                                  @Part("mediatype") String mediatype,@Part("Posttext") String title
            ,@Part("Displayto") String sharetodata
            ,@Part MultipartBody.Part file
    );

    /**
     * A parameterless GET.
     */
    @GET("school/schoolsupport/schoolsupport_api/lists")
    Call<JsonObject> getSupportRequestLists();

    /**
     * A parameterless GET.
     */
    @GET("school/events/school_api/getAllOrgUsers")
    Call<JsonObject> getAllOrgUsers();


    /**
     * Paged by a String "Page".
     */
    @FormUrlEncoded
    @POST("school/profile/school_api/getTeacher")
    Call<JsonObject> getTeacherList(@Field("Page") String Page
    );

    /**
     * Sends one "remark" field.
     */
    @FormUrlEncoded
    @POST("school/schoolsupport/schoolsupport_api/save")
    Call<JsonObject> saveRequestSupport(@Field("remark") String remark
    );
    /**
     * Sends "title" and "description".
     */
    @FormUrlEncoded
    @POST("school/events/school_api/saveNotice")
    Call<JsonObject> sendNotice(@Field("title") String title,@Field("description") String description

    );

    /**
     * "LocationAccess" is a Boolean sent as "true" or "false", and a null leaves it out.
     */
    @FormUrlEncoded
    @POST("school/codnotify/storeStudentRequest")
    Call<JsonObject> sendCoDReq(@Field("LocationAccess") Boolean LocationAccess,
                                @Field("CoDid") String CoDid,
                                @Field("id") String id

    );


    /**
     * Same two keys as sendNotice, "title" and "description", posted to storeFeedback.
     */
    @FormUrlEncoded
    @POST("school/commonApp/storeFeedback")
    Call<JsonObject> postFeedback(@Field("title") String title,
                                  @Field("description") String description
    );

}
