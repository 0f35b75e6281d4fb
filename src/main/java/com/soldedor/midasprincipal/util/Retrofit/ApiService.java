/*
 * Declares the app's HTTP endpoints as a Retrofit service interface, and Retrofit generates the
 * implementation at runtime. Each method maps to one relative path, which is resolved against
 * whatever base URL the Retrofit instance was built with. Most methods post form-encoded fields, a
 * few send multipart bodies with a file part, and the rest are plain GETs. Replies are converted
 * into a raw Gson JsonObject or JsonArray, or into the generic ResponseObject/ResponseArray
 * wrappers typed with a model class. The methods share no state, and nothing is sent until the
 * caller runs execute() or enqueue() on the returned Call; one Call runs only once, so a retry
 * needs clone().
 */
package com.soldedor.midasprincipal.util.Retrofit;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.SliderDataObject;
import com.soldedor.midasprincipal.auth.StudentDeatilObject;
import com.soldedor.midasprincipal.auth.location.CountryObject;
import com.soldedor.midasprincipal.eclass.fillintheblank.FITBObject;
import com.soldedor.midasprincipal.eclass.unlock.RetailerObj;
import com.soldedor.midasprincipal.eclass.unlock.bankingpartner.BankObj;
import com.soldedor.midasprincipal.forum.ForumObject;
import com.soldedor.midasprincipal.notification.Offerlist;
import com.soldedor.midasprincipal.profile.ChildObject;
import com.soldedor.midasprincipal.profile.performance.analysis.Performance;
import com.soldedor.midasprincipal.profile.performance.secondTab.BarchartObjects.BarchartResponse;
import com.soldedor.midasprincipal.profile.teacher.TeacherProfileObject;
import com.soldedor.midasprincipal.subjectpackage.PackageObj;
import com.soldedor.midasprincipal.subjectpackage.PackageObject;
import com.soldedor.midasprincipal.subjectpackage.PackageRateObject;
import com.soldedor.midasprincipal.sugarrecord.FeedObject;

import okhttp3.MultipartBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Obtained through Retrofit.create with this interface. Every key in a Field or Part annotation is
 * sent exactly as written, so mixed casing such as Classid against classid, or Orgid against
 * orgid, reaches the server unchanged. Form values are URL-encoded by Retrofit. A null argument
 * for a Field or Part drops that key from the body instead of sending an empty value.
 */
public interface ApiService {

    /**
     * Posts the single key studentcode to the parent_register path and leaves the reply as a raw
     * JsonObject, so the caller reads whichever keys it expects by name.
     */
    @FormUrlEncoded
    @POST("setup/setup/parent_register/studentCodeDetail")
    Call<JsonObject> studentCodeDetail(@Field("studentcode")String studentcode);

    /**
     * A GET with no parameters, so the path alone identifies the request, and the body is parsed
     * into a JsonObject.
     */
    @GET("school/commonApp/getAppHelp")
    Call<JsonObject> getHelpList();

    /**
     * Posts mobileno to the teacher_register path. verifymobile further down posts the same key to
     * the parent_register path instead.
     */
    @FormUrlEncoded
    @POST("setup/setup/teacher_register/verifyMobile")
    Call<JsonObject> verifyteachermobile(@Field("mobileno")String mobileno);

    /**
     * Sends twelve string fields to storeSchoolToLog. The keys and their order are the same as in
     * storeTeacherNameToLog and the twelve-argument newsignup, so only the path differs. A null
     * argument removes its key from the body.
     */
    @FormUrlEncoded
    @POST("setup/setup/teacher_register/storeSchoolToLog")
    Call<JsonObject> teachertrackorg(@Field("support") String support,
                                     @Field("password") String password,
                                     @Field("type") String type,
                                     @Field("gender") String gender,
                                     @Field("email") String email,
                                     @Field("mobileno") String mobileno,
                                     @Field("orgid") String orgid,
                                     @Field("Orgname") String Orgname,
                                     @Field("Districtid") String Districtid,
                                     @Field("Address") String Address,
                                     @Field("firstname") String firstname,
                                     @Field("lastname") String lastname);

    /**
     * Same twelve keys as teachertrackorg, in the same order, but posted to storeNameToLog. The
     * caller must pass the arguments positionally in exactly this order, because every parameter
     * is a String and a swap would not fail to compile.
     */
    @FormUrlEncoded
    @POST("setup/setup/teacher_register/storeNameToLog")
    Call<JsonObject> storeTeacherNameToLog(@Field("support") String support,
                                           @Field("password") String password,
                                           @Field("type") String type,
                                           @Field("gender") String gender,
                                           @Field("email") String email,
                                           @Field("mobileno") String mobileno,
                                           @Field("orgid") String orgid,
                                           @Field("Orgname") String Orgname,
                                           @Field("Districtid") String Districtid,
                                           @Field("Address") String Address,
                                           @Field("firstname") String firstname,
                                           @Field("lastname") String lastname);

    /**
     * One of two overloads named newsignup. This twelve-string form posts to
     * teacher_register/createUser, and the seventeen-string form further down posts to
     * parent_register/createUser. Java chooses between them by argument count alone.
     */
    @FormUrlEncoded
    @POST("setup/setup/teacher_register/createUser")
    Call<JsonObject> newsignup(@Field("support") String support,
                               @Field("password") String password,
                               @Field("type") String type,
                               @Field("gender") String gender,
                               @Field("email") String email,
                               @Field("mobileno") String mobileno,
                               @Field("orgid") String orgid,
                               @Field("Orgname") String Orgname,
                               @Field("Districtid") String Districtid,
                               @Field("Address") String Address,
                               @Field("firstname") String firstname,
                               @Field("lastname") String lastname);

    /**
     * Posts seven string fields to midas/login. loginTeacherUser declares the same path and the
     * same keys in the same order, so the two produce identical requests.
     */
    @FormUrlEncoded
    @POST("setup/setup/midas/login")
    Call<JsonObject> login(
            @Field("device") String device,
            @Field("mobileno") String mobileno,
            @Field("password") String password,
            @Field("app") String app,
            @Field("agent") String agent,
            @Field("outlogin") String outlogin,
            @Field("patientid") String patientid
    );

    /**
     * The Java parameter is named code, but it is sent under the key schoolcode.
     */
    @FormUrlEncoded
    @POST("school/teacher_account/teacher_api/schoolcode")
    Call<JsonObject> schoolcode(
            @Field("schoolcode") String code
    );

    /**
     * The trailing segment true is fixed in the path, and the method takes no arguments, so every
     * call sends the same request.
     */
    @GET("setup/setup/midas/checkUpdates/true")
    Call<JsonObject> checkTeacherUpdates();

    /**
     * Identical request to login: same path, same seven keys, same order. Only the method name
     * differs.
     */
    @FormUrlEncoded
    @POST("setup/setup/midas/login")
    Call<JsonObject> loginTeacherUser(
            @Field("device") String device,
            @Field("mobileno") String mobileno,
            @Field("password") String password,
            @Field("app") String app,
            @Field("agent") String agent,
            @Field("outlogin") String outlogin,
            @Field("patientid") String patientid
    );

    /**
     * page is a String, so the caller formats the number itself; page 2, for example, is sent as
     * the text "2". getTeacherMessage posts the same keys to the same path.
     */
    @FormUrlEncoded
    @POST("setup/messenger/messageList")
    Call<JsonObject> getMessage(@Field("channelid") String channelid,
                                @Field("page") String page);


    /**
     * Same path and the same two keys as getMessage.
     */
    @FormUrlEncoded
    @POST("setup/messenger/messageList")
    Call<JsonObject> getTeacherMessage(@Field("channelid") String channelid,
                                       @Field("page") String page);

    /**
     * Posts datapostdatetime, orgid and page to channelList. The date format is whatever text the
     * caller passes, because nothing here parses or checks it.
     */
    @FormUrlEncoded
    @POST("setup/messenger/channelList")
    Call<JsonObject> getChannelList
            (@Field("datapostdatetime") String datapostdatetime,
             @Field("orgid") String orgid,
             @Field("page") String page);

    /**
     * Same path and the same three keys as getChannelList.
     */
    @FormUrlEncoded
    @POST("setup/messenger/channelList")
    Call<JsonObject> getChannelTeacherList
            (@Field("datapostdatetime") String datapostdatetime,
             @Field("orgid") String orgid,
             @Field("page") String page);


    /**
     * Posts four fields to storeGcm; the device registration token goes under the key gcm.
     */
    @FormUrlEncoded
    @POST("setup/setup/midas/storeGcm")
    Call<JsonObject> sendGcm
            (@Field("gcm") String gcm,
             @Field("device") String device,
             @Field("userid") String userid,
             @Field("midasid") String midasid);

    /**
     * Form-encoded message send with nine fields. Unlike sendTeacherData, it has no
     * messagepostdate key. The message text is URL-encoded, so characters such as & or = in it
     * cannot split the body into extra fields.
     */
    @FormUrlEncoded
    @POST("setup/messenger/sendmessage")
    Call<JsonObject> sendData
            (@Field("messagetype") String messagetype,
             @Field("senderimage") String senderimage,
             @Field("sendername") String sendername,
             @Field("displayname") String displayname,
             @Field("channel") String channel,
             @Field("orgid") String orgid,
             @Field("senderid") String senderid,
             @Field("socketid") String socketid,
             @Field("message") String message);

    /**
     * Multipart form of the message send. The ten text parts take their names from the
     * annotations, while the image part carries its own name and filename, typically set with
     * MultipartBody.Part.createFormData. A null image leaves out only that part. How each String
     * part is encoded depends on the converter registered with Retrofit.
     */
    @Multipart
    @POST("setup/messenger/sendmessage")
    Call<JsonObject> sendImageData
            (@Part("messagetype") String messagetype,
             @Part("messagepostdate") String messagepostdate,
             @Part("senderimage") String senderimage,
             @Part("sendername") String sendername,
             @Part("displayname") String displayname,
             @Part("channel") String channel,
             @Part("orgid") String orgid,
             @Part("senderid") String senderid,
             @Part("socketid") String socketid,
             @Part("message") String message,
             @Part MultipartBody.Part image);

    /**
     * Same path as sendData, but with ten fields including messagepostdate, so a caller moving
     * between the two must supply or drop that value.
     */
    @FormUrlEncoded
    @POST("setup/messenger/sendmessage")
    Call<JsonObject> sendTeacherData
            (@Field("messagetype") String messagetype,
             @Field("messagepostdate") String messagepostdate,
             @Field("senderimage") String senderimage,
             @Field("sendername") String sendername,
             @Field("displayname") String displayname,
             @Field("channel") String channel,
             @Field("orgid") String orgid,
             @Field("senderid") String senderid,
             @Field("socketid") String socketid,
             @Field("message") String message);

    /**
     * Declares the same ten text parts plus the image part as sendImageData, posted to the same
     * path.
     */
    @Multipart
    @POST("setup/messenger/sendmessage")
    Call<JsonObject> sendTeacherImageData
            (@Part("messagetype") String messagetype,
             @Part("messagepostdate") String messagepostdate,
             @Part("senderimage") String senderimage,
             @Part("sendername") String sendername,
             @Part("displayname") String displayname,
             @Part("channel") String channel,
             @Part("orgid") String orgid,
             @Part("senderid") String senderid,
             @Part("socketid") String socketid,
             @Part("message") String message,
             @Part MultipartBody.Part image);


    /**
     * Retrofit appends fields in parameter order, so page goes into the body before messageid. The
     * Java name id is sent under the key messageid.
     */
    @FormUrlEncoded
    @POST("setup/messenger/getMessageStatus")
    Call<JsonObject> getSeenList(@Field("page")String page,@Field("messageid")String id);

    /**
     * A GET with no parameters; this interface attaches no user identifier to the request itself.
     */
    @GET("setup/setup/midas/requestSecurityCode")
    Call<JsonObject> requestSecurityCode();

    /**
     * Posts the single key code to verifySecurityCode.
     */
    @FormUrlEncoded
    @POST("setup/setup/midas/verifySecurityCode")
    Call<JsonObject> verifySecurityCode(@Field("code")String code);

    /**
     * The body is converted into the generic ResponseArray wrapper typed with SliderDataObject, so
     * the caller receives model objects rather than raw JSON.
     */
    @GET("setup/setup/student_api/getwalkthrough")
    Call<ResponseArray<SliderDataObject>> getSlider();



    /**
     * Reply type is ResponseObject typed with StudentDeatilObject, the same type returned by
     * verifyStudent, createUser, loginUser and updateProfile, so one reply handler can serve all
     * of them.
     */
    @FormUrlEncoded
    @POST("setup/setup/student_register/veryifyStudentCode")
    Call<ResponseObject<StudentDeatilObject>> verifyStudentCode(@Field("studentcode") String studentcode);

    /**
     * Sends the capitalised keys Keyword, Page and Districtid, even though the Java parameters are
     * lowercase. Page is text, so paging arithmetic happens in the caller.
     */
    @FormUrlEncoded
    @POST("setup/setup/student_register/getOrganisation")
    Call<JsonObject> getSchoolList(@Field("Keyword") String keyword, @Field("Page") String page, @Field("Districtid") String districtId);

    /**
     * Posts support, mobileno, firstname and lastname to checkParentStatus.
     */
    @FormUrlEncoded
    @POST("setup/setup/student_register/checkParentStatus")
    Call<JsonObject> checkparent(@Field("support") String support,
                                 @Field("mobileno") String mobileno,
                                 @Field("firstname") String firstname,
                                 @Field("lastname") String lastname);

    /**
     * The method name says validate, but the request goes to the assignVoucher path with the keys
     * subjectid and vouchercode.
     */
    @FormUrlEncoded
    @POST("setup/setup/parent_register/assignVoucher")
    Call<JsonObject> validateVoucher(@Field("subjectid") String subjectId, @Field("vouchercode") String vouchercode);

    /**
     * isparent is a String here, so the caller supplies its exact text. The forum methods below
     * send isparent as a Boolean instead.
     */
    @FormUrlEncoded
    @POST("setup/setup/parent_register/forgotPassword")
    Call<JsonObject> fotgotpword(
            @Field("mobileno") String mobileno,
            @Field("userid") String userid,
            @Field("isparent") String isparent
                                 );

    /**
     * Sends a new password and a mobile number with no old password. changeParentPassword below
     * also sends oldpassword, to a different path.
     */
    @FormUrlEncoded
    @POST("setup/setup/parent_register/changePassword")
    Call<JsonObject> changenewpassword(@Field("password") String password,@Field("mobileno") String mobileno);

    /**
     * A GET whose reply is parsed into ResponseObject typed with String.
     */
    @GET("setup/setup/parent_register/resendVoucher")
    Call<ResponseObject<String>> resendVoucher();

    /**
     * The parent_register counterpart of storeTeacherNameToLog, with the same twelve keys in the
     * same order.
     */
    @FormUrlEncoded
    @POST("setup/setup/parent_register/storeNameToLog")
    Call<JsonObject> storeNameToLog(@Field("support") String support,
                                    @Field("password") String password,
                                    @Field("type") String type,
                                    @Field("gender") String gender,
                                    @Field("email") String email,
                                    @Field("mobileno") String mobileno,
                                    @Field("orgid") String orgid,
                                    @Field("Orgname") String Orgname,
                                    @Field("Districtid") String Districtid,
                                    @Field("Address") String Address,
                                    @Field("firstname") String firstname,
                                    @Field("lastname") String lastname);

    /**
     * Thirteen keys: this adds Countryid, with a capital C, between Districtid and Address. The
     * seventeen-field newsignup sends countryid in lowercase, and the keys are sent exactly as
     * written.
     */
    @FormUrlEncoded
    @POST("setup/setup/parent_register/storeSchoolToLog")
    Call<JsonObject> trackorg(@Field("support") String support,
                              @Field("password") String password,
                              @Field("type") String type,
                              @Field("gender") String gender,
                              @Field("email") String email,
                              @Field("mobileno") String mobileno,
                              @Field("orgid") String orgid,
                              @Field("Orgname") String Orgname,
                              @Field("Districtid") String Districtid,
                              @Field("Countryid") String Countryid,
                              @Field("Address") String Address,
                              @Field("firstname") String firstname,
                              @Field("lastname") String lastname);

    /**
     * Seventeen string fields: five student and class keys first, then the twelve shared signup
     * keys, with countryid last. Passing the arguments positionally in this order is required
     * because every parameter has the same type.
     */
    @FormUrlEncoded
    @POST("setup/setup/parent_register/createUser")
    Call<JsonObject> newsignup(
            @Field("studentid") String studentid,
            @Field("Studentfirstname") String Studentfirstname,
            @Field("Studentlastname") String Studentlastname,
            @Field("Classid") String Classid,
            @Field("support") String support,
            @Field("password") String password,
            @Field("type") String type,
            @Field("gender") String gender,
            @Field("email") String email,
            @Field("mobileno") String mobileno,
            @Field("orgid") String orgid,
            @Field("Orgname") String Orgname,
            @Field("Districtid") String Districtid,
            @Field("Address") String Address,
            @Field("firstname") String firstname,
            @Field("lastname") String lastname,
            @Field("countryid") String countryid);

    /**
     * getExamTerminal posts the same Orgid key to the same getExamType path, so the two calls
     * build identical requests.
     */
    @FormUrlEncoded
    @POST("school/commonApp/getExamType")
    Call<JsonObject> getExamList(@Field("Orgid") String orgid);

    /**
     * Guardian exam routine report keyed by class, exam type, organisation and student.
     */
    @FormUrlEncoded
    @POST("school/exam_routine/guardian_api/report")
    Call<JsonObject> getExamSubject(@Field("Classid") String classid
            , @Field("Examtypeid") String Examtypeid
            , @Field("Orgid") String Orgid
            , @Field("Studentid") String Studentid
            );

    /**
     * Same keys as getExamSubject plus Sectionid, posted to the exam_result guardian report.
     */
    @FormUrlEncoded
    @POST("school/exam_result/guardian_api/report")
    Call<JsonObject> getExamMarks(@Field("Classid") String classid
            , @Field("Examtypeid") String Examtypeid
            , @Field("Sectionid") String Sectionid
            , @Field("Orgid") String Orgid
            , @Field("Studentid") String Studentid
    );

    /**
     * Identical request to getExamList; the Java parameter is named orgId but is sent under the
     * key Orgid.
     */
    @FormUrlEncoded
    @POST("school/commonApp/getExamType")
    Call<JsonObject> getExamTerminal(@Field("Orgid") String orgId);

    /**
     * Reads one student's marks for one subject and exam type. The keys match the first five keys
     * of setStudentMark.
     */
    @FormUrlEncoded
    @POST("school/exam_result/teacher_api/getStudentMarkSubjectWise")
    Call<JsonObject> getStudentMark(@Field("Sectionid") String sectionid,
                                    @Field("Classid") String classid,
                                    @Field("Subjectid") String subjectid,
                                    @Field("Examtypeid") String examtypeid,
                                    @Field("Studentid") String studentid
    );

    /**
     * All nine values are Strings, including the full and pass marks and the Ispractical flag, so
     * the caller formats numbers itself; a theory full mark of 100, for example, is sent as "100".
     */
    @FormUrlEncoded
    @POST("school/exam_result/teacher_api/setFullPassMarkSubjectWise")
    Call<JsonObject> saveFullMark(@Field("Classid") String classid,
                                  @Field("Sectionid") String sectionid,
                                  @Field("Subjectid") String subjectid,
                                  @Field("Examtypeid") String examtypeid,
                                  @Field("Practicalfm") String practicalfm,
                                  @Field("Practicalpm") String practicalpm,
                                  @Field("Theoryfm") String theoryfm,
                                  @Field("Theorypm") String theorypm,
                                  @Field("Ispractical") String ispractical
    );

    /**
     * Writes a single mark row. Markid is sent alongside the identifying keys; a null Markid drops
     * that key from the body altogether.
     */
    @FormUrlEncoded
    @POST("school/exam_result/teacher_api/setStudentMarkSubjectWise")
    Call<JsonObject> setStudentMark(
            @Field("Sectionid") String sectionid,
            @Field("Classid") String classid,
            @Field("Subjectid") String subjectid,
            @Field("Examtypeid") String examtypeid,
            @Field("Studentid") String studentid,
            @Field("Theorymark") String theorymark,
            @Field("Practicalmark") String practicalMark,
            @Field("Markid") String markid
    );

    /**
     * Posts Homeworkdate and Studentid to the teacher_api report path; the Java names date and
     * student do not appear on the wire.
     */
    @FormUrlEncoded
    @POST("school/homework/teacher_api/report")
    Call<JsonObject> getHomeworkList(@Field("Homeworkdate") String date, @Field("Studentid") String student);

    /**
     * Despite the name, this sends only date, subject, class and section keys to the teacher_api
     * record path, and no homework content.
     */
    @FormUrlEncoded
    @POST("school/homework/teacher_api/record")
    Call<JsonObject> editHomework(@Field("Homeworkdate") String date, @Field("Subjectid") String sub, @Field("Classid") String cls, @Field("Sectionid") String sec);

    /**
     * Guardian homework report keyed by organisation, student and date.
     */
    @FormUrlEncoded
    @POST("school/homework/guardian_api/report")
    Call<JsonObject> getHomework(@Field("Orgid") String orgid,
                                 @Field("Studentid") String Studentid,
                                 @Field("Homeworkdate") String Homeworkdate);

    /**
     * Posts only Classid to getSubject. getSubject further down posts to the same path with source
     * and orgid added.
     */
    @FormUrlEncoded
    @POST("school/commonApp/getSubject")
    Call<JsonObject> getSubjectList(@Field("Classid") String classid);

    /**
     * A GET to getClassWithSection with no parameters. classList posts to the same path with orgid
     * and source fields.
     */
    @GET("school/commonApp/getClassWithSection")
    Call<JsonObject> getClassListForTeacher();

    /**
     * A GET with no parameters; the reply is parsed into a raw JsonObject.
     */
    @GET("school/commonApp/getTeacherEclass")
    Call<JsonObject> getTeacherClassList();

    /**
     * A GET with no parameters to the messaging getClassSectionWithStudentCount path.
     */
    @GET("school/message/teacher_api/getClassSectionWithStudentCount")
    Call<JsonObject> getChatClassList();

    /**
     * Both Page and Source are text, sent under capitalised keys.
     */
    @FormUrlEncoded
    @POST("school/message/teacher_api/getTeacherListTotal")
    Call<JsonObject> getChatTeacherList(@Field("Page") String Page, @Field("Source") String Source);

    /**
     * lastdate works as the paging point for fetching messages; the caller passes it as text in
     * whatever format the server expects.
     */
    @FormUrlEncoded
    @POST("elearning/chat/studentApi/getMessages")
    Call<JsonObject> getChatMessage(@Field("lastdate") String lastdate, @Field("Subjectid") String subjectId);

    /**
     * Multipart chat send with five text parts and a file part. A null file is skipped, so a
     * text-only message still yields a valid multipart body because the text parts remain.
     */
    @Multipart
    @POST("elearning/chat/studentApi/sendMessage")
    Call<JsonObject> sendMessage(@Part("Classid") String classid,
                                 @Part("Subjectid") String subjectid,
                                 @Part("Chapterid") String chapterid,
                                 @Part("Messagetype") String messagetype,
                                 @Part("Messagetext") String messagetext,
                                 @Part MultipartBody.Part file);

    /**
     * A GET with no parameters; the child list comes back as a raw JsonObject.
     */
    @GET("setup/setup/student_api/getChildlist")
    Call<JsonObject> getchild();

    /**
     * Posts nine fields and parses the reply into ResponseArray typed with ChildObject. Casing is
     * mixed: Studentfirstname and Studentlastname are capitalised, while the other keys are
     * lowercase.
     */
    @FormUrlEncoded
    @POST("setup/setup/student_api/addChild")
    Call<ResponseArray<ChildObject>> addChild(@Field("studentid") String studentid,
                                              @Field("Studentfirstname") String Studentfirstname,
                                              @Field("Studentlastname") String Studentlastname,
                                              @Field("classid") String classid,
                                              @Field("schoolid") String schoolid,
                                              @Field("address") String address,
                                              @Field("districtid") String districtid,
                                              @Field("orgname") String orgname,
                                              @Field("countryid") String countryid);

    /**
     * Calls the getPaidSubjects path with a GET and no parameters, whatever the method name
     * suggests.
     */
    @GET("school/studentApp/getPaidSubjects")
    Call<JsonObject> eclassUnlockedChapter();

     /**
      * Days is sent as text along with the subject and chapter ids to the getChapterProgress path.
      */
     @FormUrlEncoded
    @POST("school/student/student_api/getChapterProgress")
    Call<JsonObject> eclassTopic(@Field("Subjectid") String Subjectid
            , @Field("Chapterid") String Chapterid
    ,                               @Field("Days") String Days

    );
    /**
     * Posts Source, Type and Classid; the Java parameter Source keeps its capital letter.
     */
    @FormUrlEncoded
    @POST("school/studentApp/getSubject")
    Call<JsonObject> eclassSubject(@Field("Source") String Source, @Field("Type") String type, @Field("Classid") String classid);

    /**
     * Posts Source and Subjectid to the getChapter path.
     */
    @FormUrlEncoded
    @POST("school/studentApp/getChapter")
    Call<JsonObject> eclassChapter(@Field("Source") String Source, @Field("Subjectid") String Subjectid);


    /**
     * The reply becomes ResponseArray typed with String. The key quiztype is lowercase here, while
     * the other quiz methods send Quiztype.
     */
    @FormUrlEncoded
    @POST("elearning/commonApp/getAppFiles")
    Call<ResponseArray<String>> downloadquizoffline(@Field("quiztype") String quiztype, @Field("Chapterid") String Chapterid);

    /**
     * Guardian attendance report keyed by organisation and student.
     */
    @FormUrlEncoded
    @POST("school/attendance/guardian_api/report")
    Call<JsonObject> getAttendance(@Field("Orgid") String orgid,
                                   @Field("Studentid") String Studentid);


    /**
     * Teacher view of attendance for a single student, identified only by Studentid.
     */
    @FormUrlEncoded
    @POST("school/attendance/teacher_api/getStudentWiseAttendance")
    Call<JsonObject> getStudentAttendance(@Field("Studentid") String Studentid);

    /**
     * Posts the single key Chapterid to the getSummary path.
     */
    @FormUrlEncoded
    @POST("elearning/summary/studentApi/getSummary")
    Call<JsonObject> getChapterSummary(@Field("Chapterid") String Chapterid);

    /**
     * Posts Type and Chapterid to the getProgress path.
     */
    @FormUrlEncoded
    @POST("elearning/commonApp/getProgress")
    Call<JsonObject> eclassQuizList(@Field("Type") String Type,
                                    @Field("Chapterid") String Chapterid);

    /**
     * Posts to the quiz getQuestionKey path. getQuestionAnsList posts to a different
     * getQuestionKey path, under questionanswer, with only Chapterid.
     */
    @FormUrlEncoded
    @POST("elearning/quiz/studentApi/getQuestionKey")
    Call<JsonObject> getFillInTheBlankList(@Field("Chapterid") String Chapterid,
                                           @Field("Quiztype") String Quiztype);

    /**
     * Fetches one question by Questionid, together with Track, quiz type, chapter and subject
     * keys.
     */
    @FormUrlEncoded
    @POST("elearning/quiz/studentApi/getQuestionAnswer")
    Call<JsonObject> getFillInTheBlankQuestion(@Field("Questionid") String Questionid,
                                               @Field("Track") String Track,
                                               @Field("Quiztype") String Quiztype,
                                               @Field("Chapterid") String Chapterid,
                                               @Field("Subjectid") String Subjectid);

    /**
     * Ten string fields. Homeworkfile is plain text here, not a file part, so any file content has
     * to be referenced by that text.
     */
    @FormUrlEncoded
    @POST("school/homework/teacher_api/saveHomework")
    Call<JsonObject> saveHomework(@Field("Chapter") String Chapter,
                                  @Field("Page") String Page,
                                  @Field("Homework") String Homework,
                                  @Field("Classid") String Classid,
                                  @Field("Sectionid") String Sectionid,
                                  @Field("Subjectid") String Subjectid,
                                  @Field("Homeworkdate") String Homeworkdate,
                                  @Field("Homeworksubmitdate") String Homeworksubmitdate,
                                  @Field("Homeworkfile") String Homeworkfile,
                                  @Field("Masterid") String Masterid);

    /**
     * One field carries the whole submission text. Because Retrofit URL-encodes form values,
     * braces, quotes or commas in it are escaped rather than breaking the body.
     */
    @FormUrlEncoded
    @POST("school/homework/teacher_api/saveCheckHomework")
    Call<JsonObject> saveHomeworkSubmit(@Field("Homeworksave") String Homeworksave);

    /**
     * Paged list for checking homework; Page is text, and the Java parameter page is sent under
     * the key Page.
     */
    @FormUrlEncoded
    @POST("school/homework/teacher_api/getHomeworkCheck")
    Call<JsonObject> getHomeworkStudentList(@Field("Page") String page,
                                            @Field("Classid") String Classid,
                                            @Field("Sectionid") String Sectionid,
                                            @Field("Homeworkdate") String Homeworkdate,
                                            @Field("Subjectid") String Subjectid);

    /**
     * Student list for marking attendance, keyed by date, class, section and subject, with a Page
     * value.
     */
    @FormUrlEncoded
    @POST("school/attendance/teacher_api/getStudentAttendance")
    Call<JsonObject> getAttendanceStudentList(@Field("Attendancedate") String Attendancedate,
                                              @Field("Classid") String Classid,
                                              @Field("Sectionid") String Sectionid,
                                              @Field("Subjectid") String Subjectid,
                                              @Field("Page") String Page);

    /**
     * One field, Attendacesave, carries the whole attendance payload; the key is sent exactly as
     * spelled.
     */
    @FormUrlEncoded
    @POST("school/attendance/teacher_api/save")
    Call<JsonObject> saveAttendance(@Field("Attendacesave") String Attendacesave);

    /**
     * Paged list of marks records keyed by class, section, subject and exam type.
     */
    @FormUrlEncoded
    @POST("school/exam_result/teacher_api/record")
    Call<JsonObject> getMarksList(@Field("Classid") String Classid,
                                  @Field("Sectionid") String Sectionid,
                                  @Field("Subjectid") String Subjectid,
                                  @Field("Examtypeid") String Examtypeid,
                                  @Field("Page") String Page);

    /**
     * Posts orgid and lastdate, and parses the reply into ResponseArray typed with Offerlist.
     */
    @FormUrlEncoded
    @POST("school/commonApp/getNotifications")
    Call<ResponseArray<Offerlist>> offerlist(@Field("orgid") String orgid, @Field("lastdate") String lastdate);

    
    /**
     * Posts the single key Studentid to the getStudentProfile path.
     */
    @FormUrlEncoded
    @POST("school/commonApp/getStudentProfile")
    Call<JsonObject> getStudentDetail(@Field("Studentid") String Studentid);

    
    /**
     * Same path as getSubjectList, with source and orgid added to Classid; source and orgid are
     * lowercase, while Classid is capitalised.
     */
    @FormUrlEncoded
    @POST("school/commonApp/getSubject")
    Call<JsonObject> getSubject(@Field("source") String source,
                                    @Field("orgid") String orgid,
                                    @Field("Classid") String Classid);

    /**
     * The response type is org.json's JSONObject, not the Gson JsonObject used by most methods
     * here, so the caller reads it with the org.json API.
     */
    @FormUrlEncoded
    @POST("school/studentApp/trackleads")
    Call<JSONObject> keepTrack(@Field("eventfrom") String eventfrom, @Field("event") String event);

    /**
     * subjects is a single text field, so several subjects have to be packed into that one string
     * by the caller.
     */
    @FormUrlEncoded
    @POST("school/teacher_account/teacher_api/saveSubjects")
    Call<JsonObject> addsubjectstoteacher(@Field("subjects") String subjects,
                                    @Field("classid") String classid,
                                    @Field("sectionid") String sectionid,
                                    @Field("orgid") String orgid);
    
    
    /**
     * A GET with no parameters that returns the current subject assignments as a raw JsonObject.
     */
    @GET("school/teacher_account/teacher_api/getTeacherSubjects")
    Call<JsonObject> getteachersubject();

    /**
     * Removes an assignment by the teacherteachesid key.
     */
    @FormUrlEncoded
    @POST("school/teacher_account/teacher_api/deleteSubjects")
    Call<JsonObject> subjectdelete(@Field("teacherteachesid") String teacherteachesid);

    
    /**
     * The path begins with messenger rather than a setup or school segment, and the whole payload
     * is carried by the single field data.
     */
    @FormUrlEncoded
    @POST("messenger/storeSms")
    Call<JsonObject> syncOffline(@Field("data") String data);

    
    /**
     * Posts studentid, orgid, classid and sectionid to the getChildTeacher path.
     */
    @FormUrlEncoded
    @POST("school/commonApp/getChildTeacher")
    Call<JsonObject> chatchildTeacherList(@Field("studentid") String studentid,
                                          @Field("orgid") String orgid,
                                          @Field("classid") String classid,
                                          @Field("sectionid") String sectionid
                                          );

    /**
     * Paged teacher list; Page is sent as text.
     */
    @FormUrlEncoded
    @POST("school/profile/school_api/getTeacher")
    Call<JsonObject> getTeacherList(@Field("Page") String Page);

    
    /**
     * Posts Source, Page, Classid and Sectionid; only the Java parameter source is lowercase.
     */
    @FormUrlEncoded
    @POST("school/commonApp/getStudent")
    Call<JsonObject> getStudentList(@Field("Source") String source,
                                    @Field("Page") String Page,
                                    @Field("Classid") String Classid,
                                    @Field("Sectionid") String Sectionid);

    /**
     * Teacher exam routine keyed by class, exam type and section.
     */
    @FormUrlEncoded
    @POST("school/exam_routine/teacher_api/getExamRoutine")
    Call<JsonObject> getExamSubjectList(@Field("Classid") String classid
            , @Field("Examtypeid") String Examtypeid
            , @Field("Sectionid") String Sectionid);

    /**
     * Fetches one key point by its id, together with chapter and subject.
     */
    @FormUrlEncoded
    @POST("elearning/keypoint/studentApi/getKeyPoint")
    Call<JsonObject> getKeyPoint(@Field("Keypointid") String Keypointid,
                                 @Field("Chapterid") String Chapterid,
                                 @Field("Subjectid") String Subjectid);

    /**
     * Posts only Chapterid to getKeyPointKey; the other key point method, getKeyPoint, fetches one
     * point by Keypointid.
     */
    @FormUrlEncoded
    @POST("elearning/keypoint/studentApi/getKeyPointKey")
    Call<JsonObject> getKeyPointsIds(@Field("Chapterid") String Chapterid);

    /**
     * The Java parameter exitquestionIds is sent under the key Questionid. The reply becomes
     * ResponseArray typed with FITBObject.
     */
    @FormUrlEncoded
    @POST("elearning/quiz/studentApi/getAllQuestionAnswer")
    Call<ResponseArray<FITBObject>> downloadquestions(@Field("Chapterid") String chid,
                                                      @Field("Quiztype") String quiztype,
                                                      @Field("Subjectid") String subjectid,
                                                      @Field("Questionid") String exitquestionIds);

    /**
     * The Java parameter date is sent as requestdate.
     */
    @FormUrlEncoded
    @POST("school/events/school_api/getEvents")
    Call<JsonObject> getCalenderEvents(@Field("requestdate") String date);

    /**
     * Six string fields, including eventid and isactive, so the caller formats any flag or id as
     * text.
     */
    @FormUrlEncoded
    @POST("school/events/school_api/addEvent")
    Call<JsonObject> addCalenderEvents(@Field("type") String type,
                                       @Field("isactive") String isactive,
                                       @Field("eventid") String eventid,
                                       @Field("eventdatead") String eventdatead,
                                       @Field("eventtitle") String eventtitle,
                                       @Field("eventdescription") String eventdescription);

    
    /**
     * Same path as getClassListForTeacher, but posted with orgid and source fields.
     */
    @FormUrlEncoded
    @POST("school/commonApp/getClassWithSection")
    Call<JsonObject> classList(@Field("orgid") String orgid, @Field("source") String source);

    /**
     * Posts classid, sectionid and interval, with interval as text.
     */
    @FormUrlEncoded
    @POST("school/commonApp/addClassCode")
    Call<JsonObject> addClassCode(@Field("classid") String classid,
                                  @Field("sectionid") String sectionid,
                                  @Field("interval") String interval);

    
    /**
     * Posts Report to getAdDateToBsDate. getDatesList sends a GET to the same path with no fields.
     */
    @FormUrlEncoded
    @POST("school/commonApp/getAdDateToBsDate")
    Call<JsonObject> getDateList(@Field("Report") String report);

    /**
     * A GET with no parameters to the same path that getDateList posts to.
     */
    @GET("school/commonApp/getAdDateToBsDate")
    Call<JsonObject> getDatesList();

    
    /**
     * Posts Chapterid, Track and Subjectid to the getReference path.
     */
    @FormUrlEncoded
    @POST("elearning/references/studentApi/getReference")
    Call<JsonObject> getRefernceList(@Field("Chapterid") String Chapterid,
                                     @Field("Track") String Track,
                                     @Field("Subjectid") String Subjectid);

    
    /**
     * A GET whose reply is parsed into ResponseArray typed with BankObj.
     */
    @GET("school/retailer/getBankPartners")
    Call<ResponseArray<BankObj>> getBankList();

    /**
     * Five keys including practiceexammasterid and Marks, all sent as text.
     */
    @FormUrlEncoded
    @POST("elearning/practice_exam/studentApi/getPracticeExams")
    Call<JsonObject> getPracticeExam(@Field("practiceexammasterid") String practiceexammasterid,
                                     @Field("Classid") String Classid,
                                     @Field("Subjectid") String Subjectid,
                                     @Field("Chapterid") String Chapterid,
                                     @Field("Marks") String Marks);

    
    /**
     * Fetches an answer sheet by practiceexammasterid alone.
     */
    @FormUrlEncoded
    @POST("elearning/practice_exam/studentApi/getAnswersheet")
    Call<JsonObject> getAnswerSheet(@Field("practiceexammasterid") String practiceexammasterid);

    /**
     * Duration is a primitive long, so it can never be null and the key is always sent; 45000, for
     * example, goes out as the text "45000". Time, by contrast, is a String and is omitted when
     * null.
     */
    @FormUrlEncoded
    @POST("elearning/questionanswer/studentApi/getQuestionAnswer")
    Call<JsonObject> getSingleQuestion(@Field("Time") String Time,
                                       @Field("Duration") long duration,
                                       @Field("Questionid") String Questionid,
                                       @Field("Track") String Track,
                                       @Field("Chapterid") String Chapterid,
                                       @Field("Subjectid") String Subjectid);

    /**
     * Also sends Duration as a primitive long, so that key is always in the body, alongside Time
     * and Subjectid.
     */
    @FormUrlEncoded
    @POST("elearning/practice_exam/studentApi/getPracticeList")
    Call<JsonObject> practiceExamList(@Field("Time") String Time,
                                      @Field("Duration") long duration,
                                      @Field("Subjectid") String Subjectid);

    /**
     * Posts Chapterid and Type to the getVideoTutorial path.
     */
    @FormUrlEncoded
    @POST("elearning/tutorialvideo/studentApi/getVideoTutorial")
    Call<JsonObject> getVideoList(@Field("Chapterid") String Chapterid, @Field("Type") String Type);

    /**
     * Posts Chapterid alone to the questionanswer getQuestionKey path.
     */
    @FormUrlEncoded
    @POST("elearning/questionanswer/studentApi/getQuestionKey")
    Call<JsonObject> getQuestionAnsList(@Field("Chapterid") String Chapterid);

    /**
     * The query string type=login is fixed in the relative URL, while username and password go in
     * the form body. The reply is parsed as a JsonArray, not an object.
     */
    @FormUrlEncoded
    @POST("apiTest.php?type=login")
    Call<JsonArray> getgps(@Field("username") String username, @Field("password") String password);

    /**
     * Posts Chapterid to the getChapterVideoLesson path.
     */
    @FormUrlEncoded
    @POST("elearning/flash/studentApi/getChapterVideoLesson")
    Call<JsonObject> chapterVideos(@Field("Chapterid") String Chapterid);

    /**
     * Posts Orgname, Districtid, Address, Classid and Section to the addTempOrg path.
     */
    @FormUrlEncoded
    @POST("setup/setup/student_register/addTempOrg")
    Call<JsonObject> addSchool(@Field("Orgname") String orgname,
                               @Field("Districtid") String districtid,
                               @Field("Address") String address,
                               @Field("Classid") String classid,
                               @Field("Section") String section);

    
    /**
     * Posts mobileno to the parent_register path; the teacher variant is verifyteachermobile.
     */
    @FormUrlEncoded
    @POST("setup/setup/parent_register/verifyMobile")
    Call<JsonObject> verifymobile(@Field("mobileno") String mobileno);

    
    /**
     * Sends the code together with mobileno.
     */
    @FormUrlEncoded
    @POST("setup/setup/parent_register/verifyCode")
    Call<JsonObject> verifycode(@Field("code") String code,@Field("mobileno") String mobileno);

    
    /**
     * Five text fields; Skip is text as well, so any flag is written as a string by the caller.
     */
    @FormUrlEncoded
    @POST("setup/setup/student_api/checkUpdates")
    Call<JsonObject> checkUpdates(@Field("Vcount") String vcount,
                                  @Field("Wtcount") String wtcount,
                                  @Field("Username") String username,
                                  @Field("Studentcode") String studentcode,
                                  @Field("Skip") String skip);

    
    /**
     * The Java parameter subjectsid is sent under the key subjects.
     */
    @FormUrlEncoded
    @POST("elearning/eclassorder/studentApi/getEclassPackages")
    Call<JsonObject> costlist(@Field("subjects") String subjectsid);
    
    /**
     * The reply is parsed into ResponseObject typed with String.
     */
    @FormUrlEncoded
    @POST("setup/setup/student_api/removeChild")
    Call<ResponseObject<String>> deleteChild(@Field("studentcode") String studentcode);


    /**
     * noofdays is text, so a 30-day period, for example, is passed as "30". The reply is parsed
     * into ResponseObject typed with PackageObj.
     */
    @FormUrlEncoded
    @POST("elearning/packages/confirmSubscription")
    Call<ResponseObject<PackageObj>> confirmSubscription
            (@Field("env") String env,
             @Field("type") String type,
             @Field("studentuserid") String studentuserid,
             @Field("packageid") String packageid,
             @Field("noofdays") String noofdays
              );


    /**
     * The reply is the typed ResponseObject wrapper, but its payload stays a raw Gson JsonObject.
     */
    @FormUrlEncoded
    @POST("elearning/packages/confirmPurchase")
    Call<ResponseObject<JsonObject>> confirmPurchase
            (@Field("env") String env,
             @Field("txncode") String txncode,
             @Field("tresponse") String tresponse
             );
    
    /**
     * Eight string fields posted to the storeStudentInfoToLog path, starting with districtid.
     */
    @FormUrlEncoded
    @POST("setup/setup/student_register/storeStudentInfoToLog")
    Call<JsonObject> storeStudentInfoToLog(@Field("districtid") String districtid,
                                           @Field("support") String support,
                                           @Field("mobileno") String mobileno,
                                           @Field("firstname") String firstname,
                                           @Field("lastname") String lastname,
                                           @Field("studentfirstname") String studentfirstname,
                                           @Field("studentlastname") String studentlastname,
                                           @Field("classid") String classid
                            );

    
    /**
     * Posts a single Type key to the getContent path.
     */
    @FormUrlEncoded
    @POST("elearning/pages/studentApi/getContent")
    Call<JsonObject> featureinfo(@Field("Type") String type);
    
    /**
     * A GET with no parameters; the reply is parsed into a raw JsonObject.
     */
    @GET("elearning/studentApp/getEClass")
    Call<JsonObject> geteClassList();

    
    /**
     * A short relative path with no setup or school segment.
     */
    @GET("accept_tc")
    Call<JsonObject> termsCondition();

    
    /**
     * A GET with no parameters; the district list comes back as a raw JsonObject.
     */
    @GET("setup/setup/student_register/getDistrict")
    Call<JsonObject> getDistrict();

    
    /**
     * A GET whose reply is parsed into ResponseArray typed with CountryObject.
     */
    @GET("setup/setup/student_register/getCountry")
    Call<ResponseArray<CountryObject>> getCountry();

    
    /**
     * Sends mobileno, oldpassword and password, in that order, to the setup/user changePassword
     * path.
     */
    @FormUrlEncoded
    @POST("setup/setup/user/changePassword")
    Call<ResponseObject<String>> changeParentPassword(@Field("mobileno") String mobileno,
                                                      @Field("oldpassword") String oldpassword,
                                                      @Field("password") String password);

    
    /**
     * Body order follows the parameters: newpassword first, then oldpassword.
     */
    @FormUrlEncoded
    @POST("setup/setup/student_api/changePassword")
    Call<ResponseObject<String>> changePassowrd(@Field("newpassword") String newPassword,
                                                @Field("oldpassword") String oldPassword);

    /**
     * Posts Studentcode with a lowercase classcode key.
     */
    @FormUrlEncoded
    @POST("setup/setup/student_api/updateClassCode")
    Call<JsonObject> updateClassCode(@Field("Studentcode") String Studentcode,
                                     @Field("classcode") String classcode);

    
    /**
     * setTempUserEmail posts to the same logMobile path but sends tempemail instead of mobileno.
     */
    @FormUrlEncoded
    @POST("setup/setup/student_api/logMobile")
    Call<JsonObject> logintrack(@Field("mobileno") String mobileno);

    
    /**
     * Same path as logintrack, with the single key tempemail.
     */
    @FormUrlEncoded
    @POST("setup/setup/student_api/logMobile")
    Call<JsonObject> setTempUserEmail(@Field("tempemail") String tempemail);

    
    /**
     * Twelve fields. The keys match parentProfileSave, but this posts to the student_api path and
     * parses the reply into ResponseObject typed with StudentDeatilObject.
     */
    @FormUrlEncoded
    @POST("setup/setup/student_api/updateProfile")
    Call<ResponseObject<StudentDeatilObject>> updateProfile(@Field("fname") String firstname,
                                                            @Field("lname") String lastname,
                                                            @Field("username") String username,
                                                            @Field("orgname") String orgname,
                                                            @Field("districtid") String districtno,
                                                            @Field("address") String address,
                                                            @Field("classid") String classid,
                                                            @Field("mobileno") String mobileno,
                                                            @Field("dob") String dob,
                                                            @Field("gender") String gender,
                                                            @Field("email") String email,
                                                            @Field("bloodgroup") String bloodgroup);

    
    /**
     * Posts classid, userid and mobileno to the getVoucher path.
     */
    @FormUrlEncoded
    @POST("setup/setup/parent_register/getVoucher")
    Call<JsonObject> getvoucher(@Field("classid") String classid,
                                @Field("userid") String userid,
                                @Field("mobileno") String mobileno);

    
    /**
     * Student name fields go under Studentfirstname and Studentlastname, while the Java names are
     * firstname and lastname.
     */
    @FormUrlEncoded
    @POST("setup/setup/parent_register/storeChildToLog")
    Call<JsonObject> storeChildToLog(@Field("studentid") String studentid,
                                 @Field("support") String support,
                                 @Field("Studentfirstname") String firstname,
                                 @Field("Studentlastname") String lastname,
                                 @Field("Classid") String classid );

    
    /**
     * LocationAccess is a boxed Boolean: true goes out as "true", and null drops the key entirely.
     * The Java names messageID and studentCode are sent as CoDid and id.
     */
    @FormUrlEncoded
    @POST("school/codnotify/storeStudentRequest")
    Call<ResponseObject<String>> sendCoDReq(@Field("LocationAccess") Boolean locationAllowed,
                                            @Field("CoDid") String messageID,
                                            @Field("id") String studentCode);

    /**
     * Posts Studentcode and Classcode, and parses the reply into ResponseObject typed with
     * StudentDeatilObject.
     */
    @FormUrlEncoded
    @POST("setup/setup/student_api/verifyStudent")
    Call<ResponseObject<StudentDeatilObject>> verifyStudent(@Field("Studentcode") String studentCode,
                                                            @Field("Classcode") String classCode);

    
    /**
     * Fourteen string fields: guardian keys first, then the student's own fields, then account
     * credentials. Every parameter is a String, so the order must match exactly.
     */
    @FormUrlEncoded
    @POST("setup/setup/student_api/createUser")
    Call<ResponseObject<StudentDeatilObject>> createUser(@Field("Guardianfirstname") String fatherFName,
                                                         @Field("Guardianlastname") String fatherLName,
                                                         @Field("Guardianmobileno") String fatherMobile,
                                                         @Field("Guardianrelation") String relation,
                                                         @Field("fname") String studentFName,
                                                         @Field("lname") String studentLName,
                                                         @Field("dob") String dob,
                                                         @Field("gender") String gender,
                                                         @Field("Studentcode") String studentCode,
                                                         @Field("Classcode") String classCode,
                                                         @Field("Orgid") String orgId,
                                                         @Field("Orgname") String orgName,
                                                         @Field("Username") String UserName,
                                                         @Field("Password") String password);

    
    /**
     * The path starts with an api segment, so it resolves one level deeper under the base URL than
     * the student_api createUser path used by createUser.
     */
    @FormUrlEncoded
    @POST("api/setup/setup/student_api/createUser")
    Call<ResponseObject<StudentDeatilObject>> newRegister(@Field("Type") String type,
                                                         @Field("Username") String Username,
                                                         @Field("Guardianfirstname") String Guardianfirstname,
                                                         @Field("Guardianmobileno") String Guardianmobileno,
                                                         @Field("Sname") String Sname,
                                                         @Field("Classid") String Classid,
                                                         @Field("Password") String Password);


    /**
     * Ten fields posted to createStudentUser. The Java names fname and lname are sent as firstname
     * and lastname.
     */
    @FormUrlEncoded
    @POST("setup/setup/student_register/createStudentUser")
    Call<ResponseObject<StudentDeatilObject>> createStudentUser(@Field("districtid") String districtid,
                                                                @Field("support") String support,
                                                                @Field("mobileno") String mobileno,
                                                                @Field("firstname") String fname,
                                                                @Field("lastname") String lname,
                                                                @Field("studentfirstname") String studentfirstname,
                                                                @Field("studentlastname") String studentlastname,
                                                                @Field("classid") String classid,
                                                                @Field("Username") String UserName,
                                                                @Field("Password") String password);

    
    /**
     * Posts Username and Password with capitalised keys and parses the reply into ResponseObject
     * typed with StudentDeatilObject.
     */
    @FormUrlEncoded
    @POST("setup/setup/student_api/login")
    Call<ResponseObject<StudentDeatilObject>> loginUser(@Field("Username") String username,
                                                        @Field("Password") String password);

    
    /**
     * Asparent is a boxed Boolean sent as "true" or "false", or omitted when null. Firstdate and
     * Lastdate bound the page of posts that is fetched.
     */
    @FormUrlEncoded
    @POST("school/creations/studentApi/getCreations")
    Call<JsonObject> getposts(@Field("Asparent") Boolean parent,
                              @Field("Firstdate") String firstp,
                              @Field("Lastdate") String lastp,
                              @Field("Displayto") String source,
                              @Field("creationcategory") String menuid,
                              @Field("creationid") String temp);

    
    /**
     * Next is a text cursor for paging through comments on one post.
     */
    @FormUrlEncoded
    @POST("school/creations/studentApi/getComments")
    Call<JsonObject> getCommentList(@Field("Mycreationsid") String creationId,
                                    @Field("Next") String next);

    
    /**
     * Same paging pattern as getCommentList, applied to the list of likers.
     */
    @FormUrlEncoded
    @POST("school/creations/studentApi/getLikedBy")
    Call<JsonObject> likedList(@Field("Mycreationsid") String creationId,
                               @Field("Next") String next);

    
    /**
     * Deletes one comment by commentid.
     */
    @FormUrlEncoded
    @POST("school/creations/studentApi/deleteComment")
    Call<ResponseObject<String>> deleteCreationComment(@Field("commentid") String commentid);

    
    /**
     * The reply is parsed into ResponseObject typed with FeedObject.
     */
    @FormUrlEncoded
    @POST("school/creations/studentApi/deleteCreation")
    Call<ResponseObject<FeedObject>> deletepost(@Field("Mycreationsid") String creationId);

    
    /**
     * Multipart post with seven text parts and an optional file part; a null file is skipped. The
     * same call carries imageurl, deleteimage and mycreationsid along with the media.
     */
    @Multipart
    @POST("school/creations/studentApi/saveCreation")
    Call<ResponseObject<FeedObject>> postCreation(@Part("creationcategory") String category,
                                                  @Part("imageurl") String imagePath,
                                                  @Part("deleteimage") String deleteimage,
                                                  @Part("mycreationsid") String creationId,
                                                  @Part("mediatype") String mediatype,
                                                  @Part("Posttext") String text,
                                                  @Part("Displayto") String displayto,
                                                  @Part MultipartBody.Part file);

    
    /**
     * Asparent is a boxed Boolean, so null omits the key.
     */
    @FormUrlEncoded
    @POST("school/creations/studentApi/likes")
    Call<ResponseObject<String>> likepost(@Field("Asparent") Boolean asparent,
                                  @Field("Mycreationsid") String creationId);

    
    /**
     * Rating is text, so a rating of 4 is sent as "4". The reply is parsed into ResponseObject
     * typed with FeedObject.
     */
    @FormUrlEncoded
    @POST("school/creations/studentApi/setRating")
    Call<ResponseObject<FeedObject>> ratepost(@Field("Asparent") Boolean parent,
                                      @Field("Mycreationsid") String creationId,
                                      @Field("Rating") String rating);

    
    /**
     * Sends Asparent, Mycreationsid and Comment; the Java parameter id is sent as Mycreationsid.
     */
    @FormUrlEncoded
    @POST("school/creations/studentApi/comments")
    Call<ResponseObject<String>> postComment(@Field("Asparent") Boolean asParent,
                                             @Field("Mycreationsid") String id,
                                             @Field("Comment") String comment);

    
    /**
     * Multipart query with five text parts and a file; a null file skips only that part.
     */
    @Multipart
    @POST("elearning/studentqueries/studentApi/saveQuery")
    Call<ResponseObject<String>> saveQuestion(@Part("usertype") String userType,
                                              @Part("textquery") String textquery,
                                              @Part("classid") String classId,
                                              @Part("subjectid") String subjectId,
                                              @Part("chapterid") String chapterId,
                                              @Part MultipartBody.Part file);

    
    /**
     * Sends one text part, Fileurl, and the file part. If both are null, Retrofit fails the call
     * because a multipart body needs at least one part.
     */
    @Multipart
    @POST("school/homework/file_api/upload")
    Call<JsonObject> uploadhw(
            @Part("Fileurl") String fileUrl,
                                @Part MultipartBody.Part file);

    
    /**
     * The image goes as a form string under the key image, not as a file part.
     */
    @FormUrlEncoded
    @POST("school/commonApp/updateStudentImage")
    Call<JsonObject> uploadStudentPhoto(@Field("studentid") String studentId,
                                        @Field("image") String imagepath);

    /**
     * Sends a single image string as a form field, not as multipart.
     */
    @FormUrlEncoded
    @POST("setup/setup/student_api/updateImage")
    Call<JsonObject> uploadImage(@Field("image") String image);

    
    /**
     * Posts packageid and parses the reply into ResponseArray typed with PackageRateObject.
     */
    @FormUrlEncoded
    @POST("elearning/packages/getPackageRates")
    Call<ResponseArray<PackageRateObject>> getPackageRate
            (@Field("packageid") String packageid);

    
    /**
     * Posts classid and parses the reply into ResponseArray typed with PackageObject.
     */
    @FormUrlEncoded
    @POST("elearning/packages/getPackages")
    Call<ResponseArray<PackageObject>> getSubjectPackage
            (@Field("classid") String classid);

    
    /**
     * Posts classid and parses the reply into ResponseArray typed with Performance.
     */
    @FormUrlEncoded
    @POST("elearning/progress/getOverallProgress")
    Call<ResponseArray<Performance>> getPerformance
            (@Field("classid") String classid);

    
    /**
     * Adds a Viewtype key and parses the reply into ResponseArray typed with BarchartResponse.
     */
    @FormUrlEncoded
    @POST("elearning/progress/getOverallPerformance")
    Call<ResponseArray<BarchartResponse>> getAnalysis
            (@Field("classid") String classid,
             @Field("Viewtype") String Viewtype);

    
    /**
     * Six keys, including For with a capital F, which is a legal Java name because only lowercase
     * for is reserved. subjectid and chapterid are lowercase on the wire.
     */
    @FormUrlEncoded
    @POST("elearning/teacheronline/studentApi/getTeacherOnline")
    Call<JsonObject> getTeacherOnline(@Field("For") String For,
                                      @Field("Type") String Type,
                                      @Field("Keyword") String Keyword,
                                      @Field("Next") String Next,
                                      @Field("subjectid") String Subjectid,
                                      @Field("chapterid") String Chapterid);

    
    /**
     * Posts Subjectid to the teacheronline getChapterList path.
     */
    @FormUrlEncoded
    @POST("elearning/teacheronline/studentApi/getChapterList")
    Call<JsonObject> onlinechapter(@Field("Subjectid") String Subjectid);

    
    /**
     * Sends Studentcode and Userid; the Java names are code and userid.
     */
    @FormUrlEncoded
    @POST("setup/setup/student_api/getChildProfile")
    Call<ResponseObject<StudentDeatilObject>> getchildProfile(@Field("Studentcode") String code,
                                                              @Field("Userid") String userid);

    
    /**
     * Posts Orgid to the student_register getClassList path.
     */
    @FormUrlEncoded
    @POST("setup/setup/student_register/getClassList")
    Call<JsonObject> getClassList(@Field("Orgid") String orgId);


    
    /**
     * A GET with no parameters; the reply is parsed into a raw JsonObject.
     */
    @GET("setup/setup/parent_register/getDummyClass")
    Call<JsonObject> getDummyClassList();


    /**
     * Same twelve keys as updateProfile, posted to the setup/user path, with the reply left as a
     * raw JsonObject.
     */
    @FormUrlEncoded
    @POST("setup/setup/user/updateProfile")
    Call<JsonObject> parentProfileSave(@Field("fname") String fname,
                                       @Field("lname") String lname,
                                       @Field("username") String username,
                                       @Field("orgname") String orgname,
                                       @Field("districtid") String districtid,
                                       @Field("address") String address,
                                       @Field("classid") String classid,
                                       @Field("mobileno") String mobileno,
                                       @Field("dob") String dob,
                                       @Field("gender") String gender,
                                       @Field("email") String email,
                                       @Field("bloodgroup") String bloodgroup);

    /**
     * Sends the image string under the key image to the setup/user uploadImage path.
     */
    @FormUrlEncoded
    @POST("setup/setup/user/uploadImage")
    Call<JsonObject> parentProfilePhotoSave(@Field("image") String imagepath);

    
    //forum

    @FormUrlEncoded
    @POST("elearning/forum/studentApi/getQuestion")
    Call<JsonObject> getQuestion(@Field("lastdate") String lastdate,
                                 @Field("filter") String filter,
                                 @Field("subjectid")String subjectid,
                                 @Field("chapterid")String chapterid,
                                 @Field("searchquery") String searchquery);

    /**
     * This overload of getQuestion adds duration and time ahead of the five keys used by the other
     * getQuestion on the same path. Java chooses between them by argument count: seven strings
     * against five.
     */
    @FormUrlEncoded
    @POST("elearning/forum/studentApi/getQuestion")
    Call<JsonObject> getQuestion(@Field("duration") String duration,
                                 @Field("time") String time,
                                 @Field("lastdate") String lastdate,
                                 @Field("filter") String filter,
                                 @Field("subjectid") String subjectid,
                                 @Field("chapterid") String chapterid,
                                 @Field("searchquery") String searchquery);

    /**
     * lastdate pages through the answers to one question.
     */
    @FormUrlEncoded
    @POST("elearning/forum/studentApi/getAnswers")
    Call<JsonObject> getAnswer(@Field("lastdate") String lastdate,
                               @Field("questionsofstudentsid") String questionid);

    /**
     * Posts questionsofstudentsid alone to the getAskedBy path.
     */
    @FormUrlEncoded
    @POST("elearning/forum/studentApi/getAskedBy")
    Call<JsonObject> askedby(@Field("questionsofstudentsid") String questionid);

    /**
     * Multipart with eleven text parts and an optional file part. The reply is parsed into
     * ResponseArray typed with ForumObject, the same type as mergeQuestion.
     */
    @Multipart
    @POST("elearning/forum/studentApi/addQuestion")
    Call<ResponseArray<ForumObject>> addQuestion
            (
                    @Part("getsimilar") String getsimilar,
                    @Part("questionimage") String questionimage,
                    @Part("sectionid") String sectionid,
                    @Part("chapterid") String chapterid,
                    @Part("subjectid") String subjectid,
                    @Part("classid") String classid,
                    @Part("eclassid") String eclasid,
                    @Part("deleteimage") String deleteimage,
                    @Part("questionsofstudentsid") String qid,
                    @Part("mediatype") String mediatype,
                    @Part("questiontext") String questiontext,
                    @Part MultipartBody.Part file
            );

    /**
     * isparent is a boxed Boolean here, unlike the String isparent in fotgotpword.
     */
    @FormUrlEncoded
    @POST("elearning/forum/studentApi/addAnswer")
    Call<JsonObject> addAnswer
            (
                    @Field("answerstoquestionsid") String answerstoquestionsid,
                    @Field("questionsofstudentsid") String questionid,
                    @Field("answertext") String answertext,
                    @Field("isparent") Boolean isparent
            );

    /**
     * Sends the question id and a boxed Boolean isparent, which is omitted when null.
     */
    @FormUrlEncoded
    @POST("elearning/forum/studentApi/likes")
    Call<ResponseObject<String>> likeQuestion(@Field("questionsofstudentsid") String questionsofstudentsid,
                                              @Field("isparent") Boolean isparent);

    
    /**
     * The path extends the question like path with an extra answer segment and sends only the
     * answer id.
     */
    @FormUrlEncoded
    @POST("elearning/forum/studentApi/likes/answer")
    Call<ResponseObject<String>> likeAnswer(@Field("answerstoquestionsid") String answerstoquestionsid);

    /**
     * Deletes a question by questionsofstudentsid.
     */
    @FormUrlEncoded
    @POST("elearning/forum/studentApi/deleteQuestion")
    Call<ResponseObject<String>> deleteQuestion(@Field("questionsofstudentsid") String questionsofstudentsid);

    /**
     * Sends both the answer id and its question id.
     */
    @FormUrlEncoded
    @POST("elearning/forum/studentApi/deleteAnswer")
    Call<JsonObject> deleteans
            (
                    @Field("answerstoquestionsid") String answerstoquestionsid,
                    @Field("questionsofstudentsid") String questionsofstudentsid
            );

    /**
     * Rating is text. The reply is parsed into ResponseObject typed with ForumObject.
     */
    @FormUrlEncoded
    @POST("elearning/forum/studentApi/setRating")
    Call<ResponseObject<ForumObject>> rateAnswer
            (
                    @Field("questionsofstudentsid") String questionsofstudentsid,
                    @Field("Rating") String rating
            );

    /**
     * Posts mergetoqid with the section, chapter, subject, class and eclass ids to the tagQuestion
     * path.
     */
    @FormUrlEncoded
    @POST("elearning/forum/studentApi/tagQuestion")
    Call<ResponseArray<ForumObject>> mergeQuestion
            (
                    @Field("mergetoqid") String mergetoqid,
                    @Field("sectionid") String sectionid,
                    @Field("chapterid") String chapterid,
                    @Field("subjectid") String subjectid,
                    @Field("classid") String classid,
                    @Field("eclassid") String eclassid
            );

    /**
     * Sends answerbyid and parses the reply into ResponseObject typed with TeacherProfileObject.
     */
    @FormUrlEncoded
    @POST("elearning/forum/studentApi/getTeacherProfile")
    Call<ResponseObject<TeacherProfileObject>> getTeacherProfile(@Field("answerbyid") String answerbyid);

    /**
     * Posts title and description to the storeFeedback path.
     */
    @FormUrlEncoded
    @POST("school/commonApp/storeFeedback")
    Call<ResponseObject<String>> postFeedback(@Field("title") String title, @Field("description") String description);

    /**
     * latitude and longitude are text, so the caller decides their precision. iscod is a boxed
     * Boolean.
     */
    @FormUrlEncoded
    @POST("school/retailer/getShopList")
    Call<ResponseArray<RetailerObj>> shopList(@Field("iscod") Boolean iscod,
                                              @Field("districtid") String districtid,
                                              @Field("latitude") String latitude,
                                              @Field("longitude") String longitude);

    /**
     * Sends subjectid, classid and unlockcode, and parses the reply into ResponseObject typed with
     * String.
     */
    @FormUrlEncoded
    @POST("elearning/studentApp/unlockSubject")
    Call<ResponseObject<String>> unlockSubject(@Field("subjectid") String subjectId,
                                               @Field("classid") String classId,
                                               @Field("unlockcode") String unlockcode);


}
