/*
 * Answers the staff app's requests from rows held in `store`. `register` maps each request path to
 * one handler method, and each handler reads form fields through `val`, which turns an absent
 * field or "null" into an empty string. The handlers then filter, insert, edit or delete rows and
 * wrap the outcome in a success or error `Reply`; many list handlers reply with an error when
 * nothing matches. Management rights come from the `ismanagement` column of the caller's user row,
 * and manager-only actions return `refused()`. For other staff, `myClasses` and `mySubjects`
 * narrow reports to the caller's `teacherclasses` rows. Dates are kept as `yyyy-MM-dd` text and
 * compared as strings, so ranges and prefixes work only in that form.
 */
package midas.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Stand-in backend, staff landing area (teacherlanding, teacheronline): class routine, school news,
 * gallery, the teacher dashboard reports (homework, attendance, marks, bills), homework assign /
 * cancel, exam types and routine, school calendar, bills, staff attendance and leave, urgent
 * notice, support requests, app-usage statistics, eClass password, own profile, teachers-online
 * videos and questions, subject chat, and the school-bus GPS login.
 */
public class TeacherLandingHandler extends Handler {

    @Override
    protected void register() {
        on("school/commonApp/getClassWithSection", this::classSections);
        on("school/classroutine/classroutine_api/classlist", this::classSections);
        on("school/classroutine/classroutine_api/listclassroutine", this::classRoutine);
        on("school/newsletter/news_api/lists", this::newsList);
        on("school/newsletter/news_api/view", this::newsView);
        on("school/gallery/gallery_api/listgallery", this::galleryList);
        on("school/gallery/gallery_api/uploadgallery", this::galleryUpload);
        on("school/gallery/gallery_api/deletegallery", this::galleryDelete);
        on("school/dashboard/teacher_api/report", this::report);
        on("school/homework/teacher_api/saveHomework", this::saveHomework);
        on("school/homework/teacher_api/cancelHomework", this::cancelHomework);
        on("school/commonApp/getExamType", this::examTypes);
        on("school/exam_routine/teacher_api/getAllExamRoutine", this::examRoutine);
        on("school/events/school_api/getEvents", this::events);
        on("school/dashboard/teacher_api/getReportFilter", this::reportFilter);
        on("school/dashboard/teacher_api/getBillDetail", this::billDetail);
        on("school/staffattendance/teacher_api/getStaffAttendance", this::staffAttendance);
        on("school/staffattendance/teacher_api/save", this::saveStaffAttendance);
        on("school/staffattendance/teacher_api/staffLeaveRequestList", this::leaveRequests);
        on("school/staffattendance/teacher_api/staffLeaveRequestSave", this::saveLeaveRequest);
        on("school/staffattendance/teacher_api/leaveRequestStatus", this::leaveRequestStatus);
        on("school/events/school_api/saveNotice", this::saveNotice);
        on("school/events/school_api/getAllOrgUsers", this::orgNumbers);
        on("school/schoolsupport/schoolsupport_api/save", this::saveSupport);
        on("school/schoolsupport/schoolsupport_api/lists", this::supportList);
        on("school/dashboard/teacher_api/schooldashboard", this::dashboard);
        on("school/activation/school_api/requestPassword", this::eclassPassword);
        on("setup/setup/user/updateProfile", this::updateProfile);
        on("setup/setup/user/uploadImage", this::uploadImage);
        on("elearning/teacheronline/studentApi/getTeacherOnline", this::teacherOnline);
        on("elearning/teacheronline/studentApi/getChapterList", this::chapterList);
        on("elearning/studentqueries/studentApi/saveQuery", this::saveQuery);
        on("elearning/chat/studentApi/getMessages", this::chatMessages);
        on("elearning/chat/studentApi/sendMessage", this::sendChat);
        on("apiTest.php", this::busGps);
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A form value the app may send as null: absent, "" or "null" all read as "". */
    static String val(Request r, String name) {
        String v = r.param(name, "");
        return v == null || v.equals("null") ? "" : v.trim();
    }

    /** Management staff: the users row says so ("1" or "y"). */
    boolean manager(Request r) {
        JsonObject u = staff(r);
        String m = str(u, "ismanagement");
        return u != null && (m.equals("1") || m.equalsIgnoreCase("y"));
    }

    static Reply refused() {
        return Reply.error("Only the school management can do this.");
    }

    String name(JsonObject person) {
        return (str(person, "firstname") + " " + str(person, "lastname")).trim();
    }

    JsonArray sectionsOf(String classid) {
        JsonArray a = new JsonArray();
        for (JsonObject s : store.where("sections", "classid", classid)) {
            a.add(obj("sectionid", str(s, "sectionid"), "section", str(s, "sectionname")));
        }
        return a;
    }

    /** The classes a staff member works with: every class for management, else their own. */
    List<JsonObject> myClasses(Request r) {
        if (manager(r)) return store.rows("classes");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : store.rows("classes")) {
            if (!store.filter("teacherclasses", t -> str(t, "userid").equals(r.userId()) && str(t, "classid").equals(str(c, "classid"))).isEmpty()) {
                out.add(c);
            }
        }
        return out;
    }

    /** Subjects of a class this staff member teaches (all of them for management). */
    List<JsonObject> mySubjects(Request r, String classid) {
        boolean all = manager(r);
        return store.filter("subjects", s -> str(s, "classid").equals(classid) && (all
                || !store.filter("teacherclasses", t -> str(t, "userid").equals(r.userId()) && str(t, "subjectid").equals(str(s, "subjectid"))).isEmpty()));
    }

    // ---- class routine ----

    Reply classSections(Request r) {
        JsonArray a = new JsonArray();
        for (JsonObject c : myClasses(r)) {
            for (JsonObject s : store.where("sections", "classid", str(c, "classid"))) {
                a.add(obj("classid", str(c, "classid"), "classname", str(c, "classname"),
                        "sectionid", str(s, "sectionid"), "section", str(s, "sectionname")));
            }
        }
        if (a.size() == 0) return Reply.error("No classes found.");
        return Reply.success("Class list", a);
    }

    static final String[] WEEKDAYS = {"", "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};

    Reply classRoutine(Request r) {
        String classid = val(r, "classid"), sectionid = val(r, "sectionid"), day = val(r, "dayid");
        JsonObject c = store.find("classes", "classid", classid);
        if (c == null) return Reply.error("Unknown class.");
        int d;
        try {
            d = Integer.parseInt(day);
        } catch (NumberFormatException e) {
            return Reply.error("Unknown day.");
        }
        if (d < 1 || d > 7) return Reply.error("Unknown day.");
        JsonArray a = new JsonArray();
        if (d == 7) {
            a.add(obj("classid", classid, "sectionid", sectionid, "dayid", day, "weekday", WEEKDAYS[d], "isholiday", "y"));
            return Reply.success("Holiday", a);
        }
        for (JsonObject p : store.filter("classroutine", p -> str(p, "classid").equals(classid) && str(p, "sectionid").equals(sectionid)
                && Arrays.asList(str(p, "days").split(",")).contains(day))) {
            JsonObject subject = store.find("subjects", "subjectid", str(p, "subjectid"));
            JsonObject teacher = store.find("users", "userid", str(p, "teacherid"));
            JsonObject section = store.find("sections", "sectionid", sectionid);
            a.add(obj("classid", classid, "sectionid", sectionid, "dayid", day, "weekday", WEEKDAYS[d], "isholiday", "n",
                    "classname", str(c, "classname"), "section", str(section, "sectionname"),
                    "subjectid", str(p, "subjectid"), "subjectname", str(subject, "subjectname"),
                    "teacherid", str(p, "teacherid"), "firstname", str(teacher, "firstname"), "lastname", str(teacher, "lastname"),
                    "fromtime", str(p, "fromtime"), "totime", str(p, "totime"), "isbreak", str(p, "isbreak"), "title", str(p, "title"),
                    "orgid", str(org(), "orgid")));
        }
        if (a.size() == 0) return Reply.error("No routine found for " + WEEKDAYS[d] + ".");
        return Reply.success("Class routine", a);
    }

    // ---- news ----

    Reply newsList(Request r) {
        List<JsonObject> rows = store.rows("news");
        rows.sort((x, y) -> str(y, "dataposteddatetime").compareTo(str(x, "dataposteddatetime")));
        if (rows.isEmpty()) return Reply.error("No Data Found!");
        return Reply.success("News", rows);
    }

    Reply newsView(Request r) {
        JsonObject n = store.find("news", "newsid", val(r, "newsid"));
        if (n == null) return Reply.error("News not found.");
        JsonArray a = new JsonArray();
        a.add(n);
        return Reply.success("News", a);
    }

    // ---- gallery ----

    Reply galleryList(Request r) {
        JsonArray a = new JsonArray();
        for (JsonObject g : store.rows("galleries")) {
            List<JsonObject> photos = store.where("galleryphotos", "gallerymasterid", str(g, "gallerymasterid"));
            JsonObject o = pick(g, "gallerymasterid", "gallerytitle", "posteddate");
            o.addProperty("imagecount", String.valueOf(photos.size()));
            JsonArray images = new JsonArray();
            for (JsonObject p : photos) images.add(pick(p, "gallerydetailid", "image"));
            o.add("images", images);
            a.add(o);
        }
        if (a.size() == 0) return Reply.error("No albums yet.");
        return Reply.success("Gallery", a);
    }

    Reply galleryUpload(Request r) {
        if (!manager(r)) return refused();
        String title = val(r, "gallerytitle"), id = val(r, "gallerymasterid");
        List<Request.Upload> files = new ArrayList<>();
        for (List<Request.Upload> l : r.files().values()) files.addAll(l);
        if (files.isEmpty()) return Reply.error("Please add images");
        JsonObject album = id.isEmpty() ? null : store.find("galleries", "gallerymasterid", id);
        if (album == null) {
            if (title.isEmpty()) return Reply.error("Invalid album name");
            album = store.insert("galleries", "gallerymasterid", obj("gallerytitle", title, "posteddate", today()));
        }
        for (Request.Upload f : files) {
            store.insert("galleryphotos", "gallerydetailid", obj("gallerymasterid", str(album, "gallerymasterid"), "image", f.url));
        }
        return Reply.success("Uploaded", str(album, "gallerymasterid"));
    }

    Reply galleryDelete(Request r) {
        if (!manager(r)) return refused();
        List<String> ids = Arrays.asList(val(r, "ids").split(","));
        int n = store.delete("galleryphotos", p -> ids.contains(str(p, "gallerydetailid")));
        if (n == 0) return Reply.error("Photo not found.");
        return Reply.success(n + " photo(s) deleted", "");
    }

    // ---- dashboard reports ----

    Reply report(Request r) {
        String type = val(r, "reportype");
        switch (type) {
            case "homeworkall":
            case "homeworkassign":
                return homeworkReport(r).with("postkey", val(r, "startdate"));
            case "attendance":
                return attendanceReport(r).with("postkey", val(r, "startdate") + val(r, "month"));
            case "marksheet":
                return marksReport(r);
            case "bills":
                return billsReport(r);
        }
        return Reply.error("Unknown report type.");
    }

    List<JsonObject> homeworkOn(String classid, String subjectid, String date) {
        return store.filter("homework", h -> str(h, "classid").equals(classid) && str(h, "subjectid").equals(subjectid)
                && (str(h, "datead").equals(date) || str(h, "assigndate").equals(date)));
    }

    Reply homeworkReport(Request r) {
        String date = val(r, "startdate");
        JsonArray a = new JsonArray();
        for (JsonObject c : myClasses(r)) {
            String classid = str(c, "classid");
            int students = store.where("students", "classid", classid).size();
            JsonArray subjects = new JsonArray();
            for (JsonObject s : mySubjects(r, classid)) {
                List<JsonObject> hw = homeworkOn(classid, str(s, "subjectid"), date);
                JsonObject h = hw.isEmpty() ? null : hw.get(0);
                int submitted = h == null ? 0 : store.where("homeworkchecks", "homeworkid", str(h, "homeworkid")).size();
                subjects.add(obj("subjectid", str(s, "subjectid"), "subjectname", str(s, "subjectname"), "allowhw", true,
                        "all", String.valueOf(students), "submitted", String.valueOf(submitted),
                        "notsubmitted", String.valueOf(students - submitted), "passed", "", "failed", "",
                        "isassigned", h == null ? "N" : "Y", "hwmasterid", h == null ? "" : str(h, "homeworkid"),
                        "ismanual", h == null ? "" : (str(h, "ismanual").isEmpty() ? "n" : str(h, "ismanual"))));
            }
            a.add(obj("classid", classid, "classname", str(c, "classname"), "sections", sectionsOf(classid), "subjects", subjects));
        }
        if (a.size() == 0) return Reply.error("No classes found.");
        return Reply.success("Homework report", a);
    }

    Reply attendanceReport(Request r) {
        String duration = val(r, "duration"), start = val(r, "startdate"), end = val(r, "enddate");
        String year = val(r, "year"), month = val(r, "month");
        JsonArray a = new JsonArray();
        for (JsonObject c : myClasses(r)) {
            String classid = str(c, "classid");
            int all = store.where("students", "classid", classid).size();
            List<JsonObject> rows = store.filter("attendance", x -> str(x, "classid").equals(classid) && inPeriod(str(x, "datead"), duration, start, end, year, month));
            int present = 0, absent = 0, late = 0;
            for (JsonObject x : rows) {
                String st = str(x, "status").toUpperCase();
                if (st.equals("P")) present++;
                else if (st.equals("L")) late++;
                else absent++;
            }
            int marked = Math.max(rows.size(), 1);
            a.add(obj("classid", classid, "classname", str(c, "classname"), "sections", sectionsOf(classid),
                    "allowattendance", true, "all", String.valueOf(all), "present", String.valueOf(present),
                    "absentcount", String.valueOf(absent), "latecount", String.valueOf(late),
                    "percentage", String.valueOf(rows.isEmpty() ? 0 : present * 100 / marked),
                    "absentpercent", String.valueOf(rows.isEmpty() ? 0 : absent * 100 / marked),
                    "latepercent", String.valueOf(rows.isEmpty() ? 0 : late * 100 / marked)));
        }
        if (a.size() == 0) return Reply.error("No classes found.");
        return Reply.success("Attendance report", a);
    }

    static boolean inPeriod(String date, String duration, String start, String end, String year, String month) {
        if (date.isEmpty()) return false;
        if (duration.equals("month")) {
            String m = month.length() == 1 ? "0" + month : month;
            return date.startsWith(year + "-" + m);
        }
        if (duration.equals("custom") && !end.isEmpty()) return date.compareTo(start) >= 0 && date.compareTo(end) <= 0;
        return date.equals(start);
    }

    Reply marksReport(Request r) {
        String exam = val(r, "examtypeid");
        JsonArray a = new JsonArray();
        for (JsonObject c : myClasses(r)) {
            String classid = str(c, "classid");
            List<JsonObject> students = store.where("students", "classid", classid);
            JsonArray subjects = new JsonArray();
            for (JsonObject s : mySubjects(r, classid)) {
                int passed = 0, failed = 0;
                for (JsonObject st : students) {
                    for (JsonObject m : store.filter("marks", m -> str(m, "studentid").equals(str(st, "studentid"))
                            && str(m, "subjectid").equals(str(s, "subjectid")) && str(m, "examtypeid").equals(exam))) {
                        if (number(str(m, "obtained")) >= number(str(m, "passmarks"))) passed++;
                        else failed++;
                    }
                }
                subjects.add(obj("subjectid", str(s, "subjectid"), "subjectname", str(s, "subjectname"), "allowhw", true,
                        "all", String.valueOf(students.size()), "passed", String.valueOf(passed), "failed", String.valueOf(failed),
                        "submitted", "", "notsubmitted", "", "isassigned", "", "hwmasterid", "", "ismanual", ""));
            }
            a.add(obj("classid", classid, "classname", str(c, "classname"), "sections", sectionsOf(classid), "subjects", subjects));
        }
        if (a.size() == 0) return Reply.error("No classes found.");
        return Reply.success("Marks report", a);
    }

    static double number(String s) {
        try {
            return Double.parseDouble(s.replace(",", "").trim());
        } catch (Exception e) {
            return 0;
        }
    }

    static String amount(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    List<JsonObject> billsOf(String classid, String month, String ayear) {
        return store.filter("bills", b -> {
            JsonObject st = store.find("students", "studentid", str(b, "studentid"));
            return st != null && str(st, "classid").equals(classid) && str(b, "monthid").equals(month)
                    && (ayear.isEmpty() || str(b, "ayearid").equals(ayear));
        });
    }

    Reply billsReport(Request r) {
        if (!manager(r)) return refused();
        String month = val(r, "month"), ayear = val(r, "ayear");
        JsonArray a = new JsonArray();
        for (JsonObject c : store.rows("classes")) {
            List<JsonObject> bills = billsOf(str(c, "classid"), month, ayear);
            if (bills.isEmpty()) continue;
            int paid = 0;
            double billed = 0, received = 0;
            for (JsonObject b : bills) {
                billed += number(str(b, "billamount"));
                if (str(b, "paid").equals("Y")) {
                    paid++;
                    received += number(str(b, "billamount"));
                }
            }
            a.add(obj("classid", str(c, "classid"), "classname", str(c, "classname"), "sections", sectionsOf(str(c, "classid")),
                    "paid", String.valueOf(paid), "unpaid", String.valueOf(bills.size() - paid),
                    "billamount", amount(billed), "receivedamount", amount(received)));
        }
        if (a.size() == 0) return Reply.error("No bills for this month.");
        return Reply.success("Bills report", a);
    }

    Reply billDetail(Request r) {
        if (!manager(r)) return refused();
        JsonObject m = store.find("months", "monthid", val(r, "month"));
        JsonArray a = new JsonArray();
        for (JsonObject b : billsOf(val(r, "classid"), val(r, "month"), val(r, "ayear"))) {
            JsonObject st = store.find("students", "studentid", str(b, "studentid"));
            JsonObject o = pick(b, "billmasterid", "billno", "billamount", "billdatead", "billdatebs", "paid", "receiveddatead", "receiveddatebs");
            o.addProperty("userid", str(st, "userid"));
            o.addProperty("studentname", name(st));
            o.addProperty("image", str(st, "image"));
            o.addProperty("monthname", str(m, "monthname"));
            a.add(o);
        }
        if (a.size() == 0) return Reply.error("No bills found.");
        return Reply.success("Bills", a);
    }

    Reply reportFilter(Request r) {
        String type = val(r, "type");
        if (type.equals("month")) return Reply.success("Months", store.rows("months"));
        if (type.equals("ayear")) return Reply.success("Academic years", store.rows("ayears"));
        return Reply.error("Unknown filter.");
    }

    // ---- homework assign / cancel ----

    Reply saveHomework(Request r) {
        String classid = val(r, "Classid"), subjectid = val(r, "Subjectid"), date = val(r, "Homeworkdate");
        if (store.find("classes", "classid", classid) == null || store.find("subjects", "subjectid", subjectid) == null) {
            return Reply.error("Unknown class or subject.");
        }
        if (date.isEmpty()) return Reply.error("Homework date is required.");
        if (!homeworkOn(classid, subjectid, date).isEmpty()) return Reply.error("Homework is already assigned.");
        JsonObject h = store.insert("homework", "homeworkid", obj("classid", classid, "sectionid", val(r, "Sectionid"),
                "subjectid", subjectid, "userid", r.userId(), "title", "", "description", "", "datead", date,
                "assigndate", date, "duedate", "", "file", "", "ismanual", val(r, "ismanual")));
        return Reply.success("Homework assigned", str(h, "homeworkid"));
    }

    Reply cancelHomework(Request r) {
        if (store.delete("homework", "homeworkid", val(r, "homeworkmasterid")) == 0) return Reply.error("Homework not found.");
        return Reply.success("Homework cancelled", "");
    }

    // ---- exams ----

    Reply examTypes(Request r) {
        return Reply.success("Exam types", store.rows("examtypes"));
    }

    Reply examRoutine(Request r) {
        String exam = val(r, "Examtypeid");
        JsonArray a = new JsonArray();
        for (JsonObject c : myClasses(r)) {
            JsonArray exams = new JsonArray();
            for (JsonObject e : store.filter("examroutine", e -> str(e, "examtypeid").equals(exam) && str(e, "classid").equals(str(c, "classid")))) {
                JsonObject s = store.find("subjects", "subjectid", str(e, "subjectid"));
                JsonObject o = pick(e, "examroutineid", "examtime", "examdate", "examdatebs");
                o.addProperty("subjectname", str(s, "subjectname"));
                exams.add(o);
            }
            a.add(obj("classid", str(c, "classid"), "classname", str(c, "classname"), "exam", exams));
        }
        if (a.size() == 0) return Reply.error("No exam routine found.");
        return Reply.success("Exam routine", a);
    }

    // ---- calendar ----

    Reply events(Request r) {
        String since = val(r, "requestdate");
        JsonArray a = new JsonArray();
        for (JsonObject e : store.rows("events")) {
            if (!since.isEmpty() && str(e, "updated").compareTo(since) <= 0) continue;
            String[] bs = (str(e, "datebs") + "--").split("-");
            String[] ad = (str(e, "datead") + "--").split("-");
            String weekday = "";
            try {
                weekday = new SimpleDateFormat("EEEE").format(new SimpleDateFormat("yyyy-MM-dd").parse(str(e, "datead")));
            } catch (Exception ignored) {
            }
            a.add(obj("eventid", str(e, "eventid"), "eventtitle", str(e, "title"), "eventdescription", str(e, "description"),
                    "eventdate", str(e, "datead"), "eventyear", ad[0], "eventmonth", ad[1], "eventday", ad[2], "weekday", weekday,
                    "isactive", "1", "image", str(e, "image"), "eventyearbs", bs[0], "eventmonthbs", bs[1], "eventdaybs", bs[2],
                    "type", str(e, "type")));
        }
        return Reply.success("Events", obj("requestdate", now(), "events", a));
    }

    // ---- staff attendance and leave ----

    Reply staffAttendance(Request r) {
        if (r.has("year")) return ownAttendance(r);
        if (!manager(r)) return refused();
        String date = val(r, "attendancedate"), filter = val(r, "filter");
        if (date.isEmpty()) date = today();
        JsonArray a = new JsonArray();
        for (JsonObject u : store.rows("users")) {
            final String d = date;
            JsonObject rec = store.filter("staffattendance", x -> str(x, "userid").equals(str(u, "userid")) && str(x, "date").equals(d))
                    .stream().findFirst().orElse(null);
            boolean present = rec != null && !str(rec, "in_time").isEmpty();
            if (filter.equals("present") && !present) continue;
            if (filter.equals("absent") && present) continue;
            JsonObject o = obj("userid", str(u, "userid"), "firstname", str(u, "firstname"), "lastname", str(u, "lastname"),
                    "profileimage", str(u, "image"), "mobileno", str(u, "mobileno"), "attendancedate", date);
            if (rec != null && !str(rec, "in_time").isEmpty()) o.addProperty("in_time", str(rec, "in_time"));
            if (rec != null && !str(rec, "out_time").isEmpty()) o.addProperty("out_time", str(rec, "out_time"));
            a.add(o);
        }
        if (a.size() == 0) return Reply.error("No staff found.");
        return Reply.success("Staff attendance", a);
    }

    /** One staff member's month (BS year and 2-digit month): attendance days and leave days. */
    Reply ownAttendance(Request r) {
        String prefix = val(r, "year") + "-" + val(r, "month") + "-";
        JsonArray a = new JsonArray();
        for (JsonObject x : store.filter("staffattendance", x -> str(x, "userid").equals(r.userId()) && str(x, "datebs").startsWith(prefix))) {
            a.add(obj("daybs", String.valueOf(Integer.parseInt(str(x, "datebs").substring(prefix.length()))), "status", str(x, "status"),
                    "leavestatus", "", "attendancedate", str(x, "datebs"), "reason", "", "remarks", ""));
        }
        for (JsonObject l : store.filter("leaverequests", x -> str(x, "userid").equals(r.userId()) && str(x, "datebs").startsWith(prefix))) {
            a.add(obj("daybs", String.valueOf(Integer.parseInt(str(l, "datebs").substring(prefix.length()))), "status", "l",
                    "leavestatus", str(l, "status"), "attendancedate", str(l, "datebs"), "reason", str(l, "reason"), "remarks", str(l, "remark")));
        }
        return Reply.success("Attendance", a);
    }

    Reply saveStaffAttendance(Request r) {
        if (!manager(r)) return refused();
        String userid = val(r, "staffid"), date = val(r, "attendancedate"), type = val(r, "type");
        if (store.find("users", "userid", userid) == null) return Reply.error("Unknown staff.");
        if (date.isEmpty()) date = today();
        final String d = date;
        JsonObject rec;
        synchronized (store) {
            rec = store.filter("staffattendance", x -> str(x, "userid").equals(userid) && str(x, "date").equals(d)).stream().findFirst().orElse(null);
            if (rec == null) rec = store.insert("staffattendance", obj("userid", userid, "date", date, "datebs", TeacherAppHandler.toBs(date), "status", "a", "in_time", "", "out_time", ""));
        }
        String time = new SimpleDateFormat("hh:mm aa").format(new Date());
        switch (type) {
            case "in":
                rec.addProperty("in_time", time);
                rec.addProperty("status", "p");
                break;
            case "out":
                if (str(rec, "in_time").isEmpty()) return Reply.error("Mark IN time first.");
                rec.addProperty("out_time", time);
                break;
            case "incancel":
                rec.addProperty("in_time", "");
                rec.addProperty("out_time", "");
                rec.addProperty("status", "a");
                break;
            case "outcancel":
                rec.addProperty("out_time", "");
                break;
            default:
                return Reply.error("Unknown attendance type.");
        }
        return Reply.success("Attendance saved", time);
    }

    Reply leaveRequests(Request r) {
        if (!manager(r)) return refused();
        JsonArray a = new JsonArray();
        for (JsonObject l : store.rows("leaverequests")) {
            JsonObject u = store.find("users", "userid", str(l, "userid"));
            JsonObject o = pick(l, "leaverequestid", "fromdate", "todate", "reason", "status");
            o.addProperty("firstname", str(u, "firstname"));
            o.addProperty("lastname", str(u, "lastname"));
            o.addProperty("profileimage", str(u, "image"));
            a.add(o);
        }
        if (a.size() == 0) return Reply.error("No leave requests.");
        return Reply.success("Leave requests", a);
    }

    Reply saveLeaveRequest(Request r) {
        if (staff(r) == null) return Reply.error("Unknown staff.");
        String reason = val(r, "reason"), from = val(r, "fromdate"), days = val(r, "numberofdays");
        if (reason.isEmpty()) return Reply.error("Please specifiy your reason.");
        if (from.isEmpty()) return Reply.error("Leave date is required.");
        int n = (int) number(days);
        if (n < 1) n = 1;
        String to = from;
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            to = f.format(new Date(f.parse(from).getTime() + (n - 1) * 86400000L));
        } catch (Exception ignored) {
        }
        JsonObject l = store.insert("leaverequests", "leaverequestid", obj("userid", r.userId(), "fromdate", from, "todate", to,
                "datebs", TeacherAppHandler.toBs(from), "numberofdays", String.valueOf(n), "ishalfday", val(r, "ishalfday"), "academicyear", val(r, "academicyear"),
                "reason", reason, "status", "pending", "remark", ""));
        return Reply.success("Leave request sent", str(l, "leaverequestid"));
    }

    Reply leaveRequestStatus(Request r) {
        if (!manager(r)) return refused();
        String status = val(r, "status").toLowerCase();
        if (!status.equals("approved") && !status.equals("declined")) return Reply.error("Unknown status.");
        JsonObject l = store.find("leaverequests", "leaverequestid", val(r, "leaverequestid"));
        if (l == null) return Reply.error("Leave request not found.");
        l.addProperty("status", status);
        l.addProperty("remark", val(r, "remark"));
        return Reply.success("Leave request " + status, "");
    }

    // ---- urgent notice ----

    Reply saveNotice(Request r) {
        if (!manager(r)) return refused();
        String title = val(r, "title"), description = val(r, "description");
        if (title.isEmpty() || description.isEmpty()) return Reply.error("Title and description are required.");
        JsonObject n = store.insert("notices", "noticeid", obj("title", title, "description", description, "date", today(),
                "urgent", "1", "userid", r.userId()));
        return Reply.success("Notice has been sent", str(n, "noticeid"));
    }

    Reply orgNumbers(Request r) {
        if (!manager(r)) return refused();
        List<String> numbers = new ArrayList<>();
        for (JsonObject p : store.rows("parents")) if (!str(p, "mobileno").isEmpty()) numbers.add(str(p, "mobileno"));
        for (JsonObject u : store.rows("users")) if (!str(u, "mobileno").isEmpty()) numbers.add(str(u, "mobileno"));
        if (numbers.isEmpty()) return Reply.error("No mobile numbers found.");
        return Reply.success("Numbers", String.join(";", numbers));
    }

    // ---- support requests ----

    Reply saveSupport(Request r) {
        String remark = val(r, "remark");
        if (remark.isEmpty()) return Reply.error("Please write your request.");
        store.insert("supportrequests", "supportid", obj("orgid", str(org(), "orgid"), "userid", r.userId(), "remark", remark,
                "status", "p", "posteddate", now()));
        return Reply.success("Your request has been sent", "");
    }

    Reply supportList(Request r) {
        List<JsonObject> rows = store.where("supportrequests", "orgid", str(org(), "orgid"));
        rows.sort((x, y) -> str(y, "posteddate").compareTo(str(x, "posteddate")));
        JsonArray a = new JsonArray();
        for (JsonObject s : rows) a.add(pick(s, "remark", "status", "posteddate"));
        if (a.size() == 0) return Reply.error("No requests yet.");
        return Reply.success("Requests", a);
    }

    // ---- app usage ----

    boolean usesApp(String userid) {
        return store.find("appusers", "userid", userid) != null;
    }

    Reply dashboard(Request r) {
        if (!manager(r)) return refused();
        String type = val(r, "type");
        JsonArray list = new JsonArray();
        int active = 0, total = 0;
        if (type.equals("teachers")) {
            for (JsonObject u : store.rows("users")) {
                total++;
                if (usesApp(str(u, "userid"))) active++;
            }
            list.add(obj("classname", "Teachers", "activeusers", String.valueOf(active), "totalusers", String.valueOf(total), "schoolappuser", String.valueOf(active)));
        } else if (type.equals("students") || type.equals("parents")) {
            for (JsonObject c : store.rows("classes")) {
                int a = 0, t = 0;
                for (JsonObject st : store.where("students", "classid", str(c, "classid"))) {
                    t++;
                    String id = type.equals("students") ? str(st, "userid") : str(store.find("parents", "parentid", str(st, "parentid")), "userid");
                    if (usesApp(id)) a++;
                }
                active += a;
                total += t;
                list.add(obj("classname", str(c, "classname"), "activeusers", String.valueOf(a), "totalusers", String.valueOf(t), "schoolappuser", String.valueOf(a)));
            }
        } else {
            return Reply.error("Unknown user type.");
        }
        JsonArray all = new JsonArray();
        all.add(obj("classname", "All", "activeusers", String.valueOf(active), "totalusers", String.valueOf(total), "schoolappuser", String.valueOf(active)));
        return Reply.success("Usage", list).with("allstat", all);
    }

    // ---- eClass password ----

    Reply eclassPassword(Request r) {
        JsonObject v = store.filter("vouchers", x -> str(x, "voucherno").equals(val(r, "voucherno")) && str(x, "sno").equals(val(r, "sno")))
                .stream().findFirst().orElse(null);
        if (v == null) return Reply.error("Invalid voucher number or serial number.");
        return Reply.success("Password generated", str(v, "password"));
    }

    // ---- own profile ----

    Reply updateProfile(Request r) {
        JsonObject u = staff(r);
        if (u == null) return Reply.error("Unknown user.");
        String[][] map = {{"fname", "firstname"}, {"lname", "lastname"}, {"dob", "dob"}, {"gender", "gender"}, {"email", "email"}, {"bloodgroup", "blood"}};
        for (String[] m : map) {
            String v = val(r, m[0]);
            if (!v.isEmpty()) u.addProperty(m[1], v);
        }
        JsonObject message = obj("fname", str(u, "firstname"), "lname", str(u, "lastname"), "gender", str(u, "gender"), "dob", str(u, "dob"),
                "bloodgroup", str(u, "blood"), "email", str(u, "email"), "allownameedit", str(u, "allownameedit"));
        JsonObject o = new JsonObject();
        o.addProperty("type", "success");
        o.add("message", message);
        o.addProperty("response", "");
        return Reply.raw(o);
    }

    Reply uploadImage(Request r) {
        JsonObject u = staff(r);
        if (u == null) return Reply.error("Unknown user.");
        String image = val(r, "image");
        if (image.isEmpty()) return Reply.error("No image received.");
        byte[] bytes;
        try {
            bytes = java.util.Base64.getMimeDecoder().decode(image);
        } catch (IllegalArgumentException e) {
            return Reply.error("Invalid image.");
        }
        String name = store.saveUpload("profile_" + r.userId() + ".jpg", "image/jpeg", bytes);
        u.addProperty("image", store.uploadUrl(name));
        JsonObject o = new JsonObject();
        o.addProperty("type", "success");
        o.add("message", obj("time", String.valueOf(System.currentTimeMillis()), "file", store.uploadUrl(name)));
        o.addProperty("response", "");
        return Reply.raw(o);
    }

    // ---- teachers online, questions and subject chat ----

    Reply teacherOnline(Request r) {
        String keyword = val(r, "Keyword").toLowerCase(), subject = val(r, "subjectid"), chapter = val(r, "chapterid");
        int next = (int) number(val(r, "Next"));
        List<JsonObject> rows = store.filter("teacheronline", v -> (subject.isEmpty() || str(v, "subjectid").equals(subject))
                && (chapter.isEmpty() || str(v, "chapterid").equals(chapter))
                && (keyword.isEmpty() || (str(v, "title") + " " + str(v, "description")).toLowerCase().contains(keyword)));
        JsonArray videos = new JsonArray();
        for (int i = next; i < rows.size() && i < next + 15; i++) {
            videos.add(pick(rows.get(i), "id", "title", "description", "link", "vtype"));
        }
        return Reply.success("Videos", obj("videos", videos, "count", rows.size()));
    }

    Reply chapterList(Request r) {
        JsonArray a = new JsonArray();
        for (JsonObject c : store.where("chapters", "subjectid", val(r, "Subjectid"))) {
            a.add(obj("uid", str(c, "chapterid"), "chapterid", str(c, "chapterid"), "chaptername", str(c, "chaptername"), "subjectid", str(c, "subjectid")));
        }
        if (a.size() == 0) return Reply.error("No chapters found.");
        return Reply.success("Chapters", a);
    }

    Reply saveQuery(Request r) {
        String text = val(r, "textquery");
        String file = r.file("file") == null ? "" : r.fileUrl("file");
        if (text.isEmpty() && file.isEmpty()) return Reply.error("Please write or record your question.");
        store.insert("queries", "queryid", obj("userid", r.userId(), "usertype", val(r, "usertype"), "textquery", text,
                "classid", val(r, "classid"), "subjectid", val(r, "subjectid"), "chapterid", val(r, "chapterid"), "file", file, "time", now()));
        return Reply.success("Your question has been sent", "");
    }

    Reply chatMessages(Request r) {
        String subject = val(r, "Subjectid"), last = val(r, "lastdate");
        List<JsonObject> rows = store.filter("subjectchat", m -> str(m, "subjectid").equals(subject)
                && (last.isEmpty() || str(m, "dataposteddatetime").compareTo(last) < 0));
        rows.sort((x, y) -> str(y, "dataposteddatetime").compareTo(str(x, "dataposteddatetime")));
        JsonArray a = new JsonArray();
        for (int i = 0; i < rows.size() && i < 20; i++) {
            a.add(pick(rows.get(i), "message", "messagetype", "postedtime", "dataposteddatetime", "senderuserid"));
        }
        return Reply.success("Messages", a);
    }

    Reply sendChat(Request r) {
        String type = val(r, "Messagetype");
        String message = type.equals("image") ? (r.file("file") == null ? "" : r.fileUrl("file")) : val(r, "Messagetext");
        if (message.isEmpty()) return Reply.error("Empty message.");
        String time = now();
        JsonObject m = store.insert("subjectchat", "chatid", obj("subjectid", val(r, "Subjectid"), "classid", val(r, "Classid"),
                "chapterid", val(r, "Chapterid"), "messagetype", type, "message", message, "senderuserid", r.userId(),
                "postedtime", time, "dataposteddatetime", time));
        // An image reply is read whole as the new message, so its fields sit at the top level.
        Reply reply = Reply.success("Message sent", "");
        for (String f : new String[]{"messagetype", "postedtime", "dataposteddatetime", "senderuserid"}) reply.with(f, str(m, f));
        reply.json.addProperty("message", message);
        return reply;
    }

    // ---- school bus (GPS service login) ----

    Reply busGps(Request r) {
        JsonArray a = new JsonArray();
        for (JsonObject b : store.filter("buses", b -> str(b, "username").equals(val(r, "username")) && str(b, "password").equals(val(r, "password")))) {
            a.add(pick(b, "vehiclename", "latitude", "longitude", "speed", "datetime"));
        }
        return Reply.bytes("application/json; charset=utf-8", a.toString().getBytes(StandardCharsets.UTF_8));
    }
}
