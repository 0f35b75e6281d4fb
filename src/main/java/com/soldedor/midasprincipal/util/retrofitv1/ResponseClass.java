/*
 * Declares named subclasses that each pin ResponseObject or ResponseArray to one concrete payload
 * type, one class per response shape. A class that extends a parameterized type keeps its type
 * argument in its generic superclass signature, where reflection can read it. A class literal of
 * ResponseObject<X> cannot exist because of erasure, so each named class serves as a concrete type
 * that carries its payload type. The outer class has no members of its own.
 */
package com.soldedor.midasprincipal.util.retrofitv1;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.SliderDataObject;
import com.soldedor.midasprincipal.auth.StudentDeatilObject;
import com.soldedor.midasprincipal.auth.location.CountryObject;
import com.soldedor.midasprincipal.billing.BllingResponse;
import com.soldedor.midasprincipal.billing.academicyear.AYearObject;
import com.soldedor.midasprincipal.billing.parentbill.ParentBillTotal;
import com.soldedor.midasprincipal.eclass.fillintheblank.FITBObject;
import com.soldedor.midasprincipal.eclass.subject.SubjectActivateObject;
import com.soldedor.midasprincipal.eclass.unlock.RetailerObj;
import com.soldedor.midasprincipal.eclass.unlock.bankingpartner.BankObj;
import com.soldedor.midasprincipal.forum.ForumObject;
import com.soldedor.midasprincipal.forum.detail.ForumDetailObject;
import com.soldedor.midasprincipal.homework.DateObject;
import com.soldedor.midasprincipal.homework.HomeworkObject;
import com.soldedor.midasprincipal.marks.ExamObject;
import com.soldedor.midasprincipal.myhomework.MyHwObj;
import com.soldedor.midasprincipal.myhomework.play.scoreresponse.AttendanceResponse;
import com.soldedor.midasprincipal.myhomework.play.scoreresponse.PlayScoreResponse;
import com.soldedor.midasprincipal.myhomework.teacher.assign.AssignStudentObj;
import com.soldedor.midasprincipal.myhomework.teacher.homeworklanding.TeacherHomeworkObject;
import com.soldedor.midasprincipal.myhomework.teacher.homeworkreport.REportObj;
import com.soldedor.midasprincipal.myhomework.teacher.questionselection.QuestionObject;
import com.soldedor.midasprincipal.notification.Offerlist;
import com.soldedor.midasprincipal.profile.ChildObject;
import com.soldedor.midasprincipal.profile.performance.analysis.ActiveClassObject;
import com.soldedor.midasprincipal.profile.performance.analysis.Performance;
import com.soldedor.midasprincipal.profile.performance.secondTab.BarchartObjects.BarchartResponse;
import com.soldedor.midasprincipal.profile.teacher.TeacherProfileObject;
import com.soldedor.midasprincipal.subjectpackage.PackageObj;
import com.soldedor.midasprincipal.subjectpackage.PackageObject;
import com.soldedor.midasprincipal.subjectpackage.PackageRateObject;
import com.soldedor.midasprincipal.sugarrecord.FeedObject;
import com.soldedor.midasprincipal.teacherapp.attendance.multipleattdetail.MultipleAttDetailObject;
import com.soldedor.midasprincipal.teacherapp.eclassUsage.EcStudentObject;
import com.soldedor.midasprincipal.teacherapp.eclassUsage.EcUsageObject;
import com.soldedor.midasprincipal.teacherlanding.classroutine.classlist.ClassListObject;
import com.soldedor.midasprincipal.teacherlanding.classroutine.models.ClassRoutineObject;
import com.soldedor.midasprincipal.teacherlanding.feed.SchoolFeedObject;
import com.soldedor.midasprincipal.teacherlanding.gallery.categorygallery.CategoryGalleryObject;
import com.soldedor.midasprincipal.teacherlanding.homeworkdetail.hwdetailresponse.ClassResponse;
import com.soldedor.midasprincipal.teacherlanding.staffatt.StaffAttObj;
import com.soldedor.midasprincipal.teacherlanding.staffatt.fragments.LeaveRequestResponse;
import com.soldedor.midasprincipal.teacherlanding.supportrequest.fragments.requestlistings.RequestListingsObject;
import com.soldedor.midasprincipal.teacherlanding.teacherbilling.TBillingObject;
import com.soldedor.midasprincipal.teacherlanding.teacherbilling.filters.MonthObject;
import com.soldedor.midasprincipal.teacherlanding.teacherbilling.tbillingdetail.TBillingDetailResponse;
import com.soldedor.midasprincipal.teacherlanding.teacherbilling.tbillingdetail.studentbills.AccountObject;
import com.soldedor.midasprincipal.teacherlanding.troutine.routineobjects.RoutineResponse;
import com.soldedor.midasprincipal.teacherlanding.userstat.PtsObject;
import com.soldedor.midasprincipal.util.Retrofit.ResponseArray;
import com.soldedor.midasprincipal.util.Retrofit.ResponseObject;

/**
 * All nested classes are inner, non-static classes, so creating one with new needs an enclosing
 * ResponseClass instance.
 */
public class ResponseClass {
    /**
     * Binds BllingResponse in single-object form; BillingResponse further down binds AYearObject
     * in array form instead.
     */
    public class BillsObj extends ResponseObject<BllingResponse> {}
    public class ParentBillsObj extends ResponseObject<ParentBillTotal> {}
    /**
     * The ResponseArray classes, such as this one, use the array-style wrapper, and the type
     * argument is the element type, here CountryObject.
     */
    public class CountryObj extends ResponseArray<CountryObject> {}
    /**
     * Elements are plain Strings, with no model class.
     */
    public class OffQuestion extends ResponseArray<String> {}
    public class BankingObj extends ResponseArray<BankObj> {}
    /**
     * Leaves the payload as an untyped Gson JsonObject, so callers read its members by name.
     */
    public class ResponseJson  extends ResponseObject<JsonObject> {}
    /**
     * StudentDetail and LoginResponses bind the same StudentDeatilObject payload and differ only
     * in name.
     */
    public class StudentDetail  extends ResponseObject<StudentDeatilObject> {}
    public class ValidateVoucher  extends ResponseObject<SubjectActivateObject> {}
    public class LoginResponses  extends ResponseObject<StudentDeatilObject> {}
    /**
     * The fully qualified name is needed because the nested class StudentDetail declared above
     * would otherwise shadow the newparentregister StudentDetail inside this class.
     */
    public class Responses  extends ResponseObject<com.soldedor.midasprincipal.auth.newparentregister.StudentDetail> {}
    public class AddchildObj  extends ResponseArray<ChildObject> {}
    /**
     * FResponses and StringResponse both bind String as a single-object payload.
     */
    public class FResponses extends ResponseObject<String> {}
    public class PackageJson extends ResponseObject<PackageObj> {}
    public class StringResponse extends ResponseObject<String> {}
    public class PackageResponse extends ResponseArray<PackageObject> {}
    public class PrResponse extends ResponseArray<PackageRateObject> {}
    public class BcResponse extends ResponseArray<BarchartResponse> {}
    public class PerformanceResponse extends ResponseArray<Performance> {}
    public class SliderResponse extends ResponseArray<SliderDataObject> {}
    public class HomeworkResponse extends ResponseArray<HomeworkObject> {}
    public class DateResponse extends ResponseArray<DateObject> {}
    public class OfferlistResponse extends ResponseArray<Offerlist> {}
    public class FeedObjectResponse extends ResponseObject<FeedObject> {}
    /**
     * ForumObjectResponse and ForumObjJResponse share ForumObject, the first in array form and the
     * second in single-object form.
     */
    public class ForumObjectResponse extends ResponseArray<ForumObject> {}
    public class ForumObjJResponse extends ResponseObject<ForumObject> {}
    public class ForumDResponse extends ResponseArray<ForumDetailObject> {}
    public class TeacherProfileResponse extends ResponseObject<TeacherProfileObject> {}
    public class OfflineResponse extends ResponseArray<FITBObject> {}
    public class ActiveClassResponse extends ResponseArray<ActiveClassObject> {}
    public class EcUsageClassResponse extends ResponseArray<EcUsageObject> {}
    public class EcUsageStudentResponse extends ResponseArray<EcStudentObject> {}
    public class TeacherHWResponse extends ResponseArray<TeacherHomeworkObject> {}
    public class StudentHWResponse extends ResponseArray<MyHwObj> {}
    public class AssignStudentResponse extends ResponseArray<AssignStudentObj> {}
    public class REportResponse extends ResponseArray<REportObj> {}
    public class QuestionResponse extends ResponseArray<QuestionObject> {}
    /**
     * Despite its name, this binds AYearObject, not the BllingResponse bound by BillsObj.
     */
    public class BillingResponse extends ResponseArray<AYearObject> {}
    public class MonthResponse extends ResponseArray<MonthObject> {}
    /**
     * Binds PlayScoreResponse in single-object form; from BillingResponse to the end of the list,
     * it is the only class that is not array-based.
     */
    public class TlandingResponse extends ResponseObject<PlayScoreResponse> {}
    /**
     * The element type ClassResponse is an imported model, distinct from the enclosing
     * ResponseClass.
     */
    public class HomeworklandingResponse extends ResponseArray<ClassResponse> {}
    public class TbillingResponse extends ResponseArray<TBillingObject> {}
    /**
     * The element type TBillingDetailResponse is a separate imported class, not one of the nested
     * classes here.
     */
    public class TbillingdetailResponse extends ResponseArray<TBillingDetailResponse> {}
    public class MultipleAttResponse extends ResponseArray<MultipleAttDetailObject> {}
    public class SchoolDashboardResponse extends ResponseArray<PtsObject> {}
    public class AttResponse extends ResponseArray<AttendanceResponse> {}
    public class StudentBillResponse extends ResponseArray<AccountObject> {}
    public class ExamResponse extends ResponseArray<ExamObject> {}
    /**
     * RoutineResponse is an imported model used as the element type, not a nested class of this
     * file.
     */
    public class NewRoutineResponse extends ResponseArray<RoutineResponse> {}
    public class StaffAttendanceResponse extends ResponseArray<StaffAttObj> {}
    public class RequestListingResponse extends ResponseArray<RequestListingsObject> {}
    public class LeaveResponse extends ResponseArray<LeaveRequestResponse> {}
    public class FeedResponse extends ResponseArray<SchoolFeedObject> {}
    public class GalleryResponse extends ResponseArray<CategoryGalleryObject> {}
    public class ClassListResponse extends ResponseArray<ClassListObject> {}
    /**
     * ClassListResponse and ClassRoutineResponse bind ClassListObject and ClassRoutineObject in
     * array form.
     */
    public class ClassRoutineResponse extends ResponseArray<ClassRoutineObject> {}

    }
