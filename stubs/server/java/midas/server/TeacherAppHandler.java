package midas.server;

import com.biddu.com.adbs.utils.DateUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in backend: the teacher tools (teacherapp) — attendance, homework, marks, exam routine,
 * calendar events, messenger channels, student/teacher directory, "my school" and e-class usage.
 * Attendance rows keep the shared form (status P/A/L, date BS, datead AD); the app's y/n/l codes
 * are mapped both ways. Dates the app sends are compared after "/" becomes "-"; a year above 2060
 * is read as BS, else AD.
 */
public class TeacherAppHandler extends Handler {

    @Override
    protected void register() {
        on("school/attendance/teacher_api/getStudentAttendance", this::studentAttendance);
        on("school/attendance/teacher_api/save", this::saveAttendance);
        on("school/commonApp/getAdDateToBsDate", this::dateList);
        on("school/dashboard/teacher_api/getAttendanceDetail", this::attendanceDetail);
        on("school/attendance/teacher_api/getStudentWiseAttendance", this::studentWiseAttendance);
        on("school/events/school_api/getEvents", this::events);
        on("school/events/school_api/addEvent", this::addEvent);
        on("school/commonApp/getClassWithSection", this::classes);
        on("school/commonApp/getSubject", this::subjects);
        on("school/commonApp/addClassCode", this::addClassCode);
        on("school/homework/teacher_api/record", this::homeworkRecord);
        on("school/homework/teacher_api/saveHomework", this::saveHomework);
        on("school/homework/file_api/upload", this::uploadHomeworkFile);
        on("school/homework/teacher_api/deleteHomework", this::deleteHomework);
        on("school/homework/teacher_api/getHomeworkCheck", this::homeworkCheck);
        on("school/homework/teacher_api/saveCheckHomework", this::saveHomeworkCheck);
        on("school/exam_result/teacher_api/record", this::marksList);
        on("school/exam_result/teacher_api/setFullPassMarkSubjectWise", this::saveFullMarks);
        on("school/exam_result/teacher_api/getStudentMarkSubjectWise", this::studentMark);
        on("school/exam_result/teacher_api/setStudentMarkSubjectWise", this::saveStudentMark);
        on("school/commonApp/getExamType", this::examTypes);
        on("school/exam_routine/teacher_api/getExamRoutine", this::examRoutine);
        on("setup/messenger/channelList", this::channelList);
        on("setup/messenger/messageList", this::messageList);
        on("setup/messenger/sendmessage", this::sendMessage);
        on("setup/messenger/approveMessage", this::approveMessage);
        on("setup/messenger/getMessageStatus", this::messageStatus);
        on("school/message/teacher_api/getClassSectionWithStudentCount", this::chatClasses);
        on("school/message/teacher_api/getTeacherListTotal", this::chatTeachers);
        on("school/commonApp/getStudent", this::studentList);
        on("school/profile/school_api/getTeacher", this::teacherList);
        on("school/commonApp/getStudentProfile", this::studentProfile);
        on("school/commonApp/updateStudentImage", this::studentImage);
        on("school/teacher_account/teacher_api/schoolcode", this::schoolCode);
        on("school/teacher_account/teacher_api/getTeacherSubjects", this::teacherSubjects);
        on("school/teacher_account/teacher_api/saveSubjects", this::saveTeacherSubjects);
        on("school/teacher_account/teacher_api/deleteSubjects", this::deleteTeacherSubject);
        on("school/report/teacher_api/getClassList", this::usageByClass);
        on("school/report/teacher_api/GetusesDetail", this::usageByStudent);
    }

    // ------------------------------------------------------------------ helpers

    boolean management(Request r) {
        JsonObject u = staff(r);
        return u != null && ("1".equals(str(u, "ismanagement")) || "y".equalsIgnoreCase(str(u, "ismanagement")));
    }

    String orgid() {
        return str(org(), "orgid");
    }

    String className(String classid) {
        return str(store.find("classes", "classid", classid), "classname");
    }

    String sectionName(String sectionid) {
        return str(store.find("sections", "sectionid", sectionid), "sectionname");
    }

    String subjectName(String subjectid) {
        return str(store.find("subjects", "subjectid", subjectid), "subjectname");
    }

    /** A person's photo, or the default avatar when none is stored (the app loads every photo URL it gets). */
    String photo(JsonObject person) {
        String p = str(person, "image");
        return p.isEmpty() ? store.baseUrl() + "files/default_user.png" : p;
    }

    static String name(JsonObject o) {
        return (str(o, "firstname") + " " + str(o, "lastname")).trim();
    }

    static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** Students of a class (and section when given), by roll number, or by name for "alphabetical". */
    List<JsonObject> students(String classid, String sectionid, String order) {
        List<JsonObject> l = store.filter("students", s -> str(s, "classid").equals(classid)
                && (sectionid == null || sectionid.trim().isEmpty() || str(s, "sectionid").equals(sectionid.trim())));
        if ("alphabetical".equals(order) || "studentname".equals(order))
            l.sort(Comparator.comparing(TeacherAppHandler::name));
        else
            l.sort(Comparator.comparingInt(s -> num(str(s, "rollno"))));
        return l;
    }

    JsonObject parentOf(JsonObject student) {
        return store.find("parents", "parentid", str(student, "parentid"));
    }

    /** "2081/04/02" → "2081-04-02". */
    static String day(String d) {
        return d == null ? "" : d.trim().replace('/', '-');
    }

    static boolean isBs(String d) {
        return num(d.length() >= 4 ? d.substring(0, 4) : "0") > 2060;
    }

    static String fmt(int[] d) {
        return String.format(Locale.ENGLISH, "%04d-%02d-%02d", d[0], d[1], d[2]);
    }

    static int[] parts(String d) {
        String[] p = day(d).split("-");
        return new int[]{num(p[0]), p.length > 1 ? num(p[1]) : 1, p.length > 2 ? num(p[2]) : 1};
    }

    static String toAd(String d) {
        d = day(d);
        if (d.isEmpty() || !isBs(d)) return d;
        int[] p = parts(d);
        return fmt(DateUtils.bsToAd(p[0], p[1], p[2]));
    }

    static String toBs(String d) {
        d = day(d);
        if (d.isEmpty() || isBs(d)) return d;
        int[] p = parts(d);
        return fmt(DateUtils.adToBs(p[0], p[1], p[2]));
    }

    /** Whether a stored row dated BS (field date) / AD (field datead) falls on the given day. */
    static boolean sameDay(JsonObject row, String bsField, String adField, String d) {
        d = day(d);
        return !d.isEmpty() && (d.equals(day(str(row, bsField))) || d.equals(day(str(row, adField)))
                || toAd(d).equals(day(str(row, adField))) || toBs(d).equals(day(str(row, bsField))));
    }

    static String weekday(String ad) {
        try {
            return LocalDate.parse(ad).getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH);
        } catch (Exception e) {
            return "";
        }
    }

    static String appStatus(String s) {
        switch (s.toUpperCase()) {
            case "P": return "y";
            case "A": return "n";
            case "L": return "l";
            default: return "";
        }
    }

    static String storeStatus(String s) {
        switch (s.toLowerCase()) {
            case "y": return "P";
            case "n": return "A";
            case "l": return "L";
            default: return "";
        }
    }

    /** One page: "0"/"" gives every row and nextpage "1"; a later page gives none and the same page. */
    static boolean firstPage(Request r, String field) {
        String p = r.field(field);
        return p.isEmpty() || p.equals("0");
    }

    static String nextPage(Request r, String field) {
        return firstPage(r, field) ? "1" : r.field(field);
    }

    String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date());
    }

    // ------------------------------------------------------------------ attendance

    Reply studentAttendance(Request r) {
        String date = r.field("Attendancedate"), classid = r.field("Classid"), sectionid = r.field("Sectionid");
        if (date.isEmpty() || classid.isEmpty()) return Reply.error("Select a class and a date.");
        JsonArray list = new JsonArray();
        if (firstPage(r, "Page")) {
            for (JsonObject s : students(classid, sectionid, r.field("order"))) {
                JsonObject a = null;
                for (JsonObject x : store.where("attendance", "studentid", str(s, "studentid")))
                    if (sameDay(x, "date", "datead", date)) a = x;
                list.add(obj("studentname", name(s), "image", photo(s), "rollno", str(s, "rollno"),
                        "studentid", str(s, "studentid"), "masterid", classid + "-" + sectionid + "-" + day(date),
                        "attendance", a == null ? "" : appStatus(str(a, "status")), "detailid", str(a, "attendanceid")));
            }
            if (list.size() == 0) return Reply.error("No students in this class.");
        }
        return Reply.success("Student list", obj("nextpage", nextPage(r, "Page"), "studentlist", list));
    }

    Reply saveAttendance(Request r) {
        JsonObject data = JsonParser.parseString(r.field("Attendacesave")).getAsJsonObject();
        String classid = str(data, "Classid"), sectionid = str(data, "Sectionid"), date = day(str(data, "Attendancedate"));
        JsonArray list = data.getAsJsonArray("Studentlist");
        if (list == null || list.size() == 0) return Reply.error("No students to save.");
        int marked = 0;
        for (JsonElement e : list) if (!storeStatus(str(e.getAsJsonObject(), "Status")).isEmpty()) marked++;
        if (marked == 0) return Reply.error("Mark the attendance of at least one student.");
        for (JsonElement e : list) {
            JsonObject st = e.getAsJsonObject();
            String status = storeStatus(str(st, "Status"));
            if (status.isEmpty()) continue;
            String studentid = str(st, "Studentid");
            store.delete("attendance", x -> studentid.equals(str(x, "studentid")) && sameDay(x, "date", "datead", date));
            store.insert("attendance", "attendanceid", obj("date", toBs(date), "datead", toAd(date), "classid", classid,
                    "sectionid", sectionid, "studentid", studentid, "status", status));
        }
        return Reply.success("Attendance saved successfully.", "");
    }

    Reply dateList(Request r) {
        JsonArray list = new JsonArray();
        LocalDate d = LocalDate.now();
        while (list.size() < 7) {
            if (d.getDayOfWeek() != java.time.DayOfWeek.SATURDAY) {
                String ad = d.toString();
                list.add(obj("addate", ad.replace('-', '/'), "bsdate", toBs(ad), "weekday", weekday(ad)));
            }
            d = d.minusDays(1);
        }
        return Reply.success("Dates", list);
    }

    Reply attendanceDetail(Request r) {
        String classid = r.field("classid"), sectionid = r.field("Sectionid");
        String start = toAd(TeacherLandingHandler.val(r, "startdate")), end = toAd(TeacherLandingHandler.val(r, "enddate"));
        String duration = TeacherLandingHandler.val(r, "duration"), year = TeacherLandingHandler.val(r, "year"), month = TeacherLandingHandler.val(r, "month");
        List<JsonObject> rows = store.filter("attendance", a -> str(a, "classid").equals(classid)
                && (sectionid.isEmpty() || str(a, "sectionid").equals(sectionid)) && TeacherLandingHandler.inPeriod(day(str(a, "datead")), duration, start, end, year, month));
        Set<String> days = new LinkedHashSet<>();
        for (JsonObject a : rows) days.add(str(a, "datead"));
        JsonArray list = new JsonArray();
        for (JsonObject s : students(classid, sectionid, r.field("order"))) {
            int p = 0, l = 0, ab = 0;
            for (JsonObject a : rows) {
                if (!str(a, "studentid").equals(str(s, "studentid"))) continue;
                String st = str(a, "status").toUpperCase();
                if (st.equals("P")) p++;
                else if (st.equals("L")) l++;
                else if (st.equals("A")) ab++;
            }
            list.add(obj("student_name", name(s), "rollno", str(s, "rollno"), "image", photo(s),
                    "present", "" + p, "late", "" + l, "absent", "" + ab, "total", "" + days.size()));
        }
        if (list.size() == 0) return Reply.error("No students in this class.");
        return Reply.success("Attendance detail", list);
    }

    Reply studentWiseAttendance(Request r) {
        JsonArray list = new JsonArray();
        List<JsonObject> rows = store.where("attendance", "studentid", r.field("Studentid"));
        rows.sort(Comparator.comparing((JsonObject a) -> str(a, "datead")).reversed());
        for (JsonObject a : rows)
            list.add(obj("attendancedate", str(a, "datead"), "bsdate", str(a, "date"), "days", weekday(str(a, "datead")),
                    "attendance", appStatus(str(a, "status"))));
        if (list.size() == 0) return Reply.error("No attendance recorded yet.");
        return Reply.success("Attendance", list);
    }

    // ------------------------------------------------------------------ calendar events

    JsonObject event(JsonObject e) {
        String ad = day(str(e, "datead")), bs = day(str(e, "datebs"));
        int[] a = parts(ad), b = parts(bs);
        String active = str(e, "isactive").isEmpty() ? "Y" : str(e, "isactive");
        return obj("eventmonth", String.format("%02d", a[1]), "eventyear", "" + a[0], "eventid", str(e, "eventid"),
                "eventtitle", str(e, "title"), "eventdescription", str(e, "description"), "eventdate", ad,
                "weekday", weekday(ad), "isactive", active, "eventday", String.format("%02d", a[2]), "image", str(e, "image"),
                "eventyearbs", "" + b[0], "eventmonthbs", String.format("%02d", b[1]), "eventdaybs", String.format("%02d", b[2]),
                "type", str(e, "type"));
    }

    Reply events(Request r) {
        JsonArray list = new JsonArray();
        for (JsonObject e : store.rows("events")) list.add(event(e));
        return Reply.success("Events", obj("requestdate", now("yyyy-MM-dd HH:mm:ss"), "events", list));
    }

    Reply addEvent(Request r) {
        if (!management(r)) return Reply.error("Only the school management can change the calendar.");
        String title = r.field("eventtitle"), date = day(r.field("eventdatead"));
        String active = r.field("isactive").isEmpty() ? "Y" : r.field("isactive").toUpperCase();
        JsonObject e = r.field("eventid").isEmpty() ? null : store.find("events", "eventid", r.field("eventid"));
        if (active.equals("N")) {
            if (e == null) return Reply.error("Event not found.");
            e.addProperty("isactive", "N");
            e.addProperty("updated", now("yyyy-MM-dd HH:mm:ss"));
            return Reply.success("Event deleted.", event(e));
        }
        if (title.isEmpty()) return Reply.error("Enter the event title.");
        if (date.isEmpty()) return Reply.error("Select the event date.");
        if (e == null) e = store.insert("events", "eventid", obj("userid", r.userId()));
        e.addProperty("title", title);
        e.addProperty("description", r.field("eventdescription"));
        e.addProperty("datead", toAd(date));
        e.addProperty("datebs", toBs(date));
        e.addProperty("type", r.field("type").isEmpty() ? "event" : r.field("type"));
        e.addProperty("isactive", "Y");
        e.addProperty("updated", now("yyyy-MM-dd HH:mm:ss"));
        if ("y".equalsIgnoreCase(r.field("removefile"))) e.addProperty("image", "");
        if (!r.fileUrl("file").isEmpty()) e.addProperty("image", r.fileUrl("file"));
        if (str(e, "image").isEmpty()) e.addProperty("image", "");
        return Reply.success("Event saved.", event(e));
    }

    // ------------------------------------------------------------------ classes and subjects

    JsonObject classCode(String classid, String sectionid) {
        for (JsonObject c : store.where("classcodes", "classid", classid))
            if (str(c, "sectionid").equals(sectionid)) return c;
        return null;
    }

    Reply classes(Request r) {
        boolean all = "myschool".equals(r.field("source")) || management(r);
        Set<String> mine = new LinkedHashSet<>();
        for (JsonObject t : store.where("teacherclasses", "userid", r.userId()))
            mine.add(str(t, "classid") + "/" + str(t, "sectionid"));
        // a parent or student caller: the class of the child the Childid header names, or the student's own
        JsonObject child = staff(r) == null ? student(r) : null;
        if (child != null) mine.add(str(child, "classid") + "/" + str(child, "sectionid"));
        JsonArray list = new JsonArray();
        for (JsonObject c : store.rows("classes")) {
            for (JsonObject s : store.where("sections", "classid", str(c, "classid"))) {
                if (!all && !mine.contains(str(c, "classid") + "/" + str(s, "sectionid"))) continue;
                JsonObject row = obj("classid", str(c, "classid"), "classname", str(c, "classname"),
                        "sectionid", str(s, "sectionid"), "section", str(s, "sectionname"));
                JsonObject code = classCode(str(c, "classid"), str(s, "sectionid"));
                row.add("classcode", Reply.tree(code == null ? null : str(code, "code")));
                list.add(row);
            }
        }
        if (list.size() == 0) return Reply.error("No class is assigned to you.");
        return Reply.success("Classes", list).with("date", "" + store.rows("classcodes").size());
    }

    Reply subjects(Request r) {
        String classid = r.field("Classid");
        Set<String> mine = new LinkedHashSet<>();
        if (!"myschool".equals(r.field("source")) && !management(r))
            for (JsonObject t : store.where("teacherclasses", "userid", r.userId()))
                if (str(t, "classid").equals(classid)) mine.add(str(t, "subjectid"));
        JsonArray list = new JsonArray();
        for (JsonObject s : store.where("subjects", "classid", classid))
            if (mine.isEmpty() || mine.contains(str(s, "subjectid")))
                list.add(pick(s, "subjectid", "subjectname"));
        if (list.size() == 0) return Reply.error("No subjects in this class.");
        return Reply.success("Subjects", list);
    }

    Reply addClassCode(Request r) {
        if (!management(r)) return Reply.error("Only the school management can create class codes.");
        int days = num(r.field("interval"));
        if (days <= 0) return Reply.error("Enter the number of days the code is valid.");
        String classid = r.field("classid"), sectionid = r.field("sectionid");
        JsonObject c = classCode(classid, sectionid);
        if (c == null) c = store.insert("classcodes", obj("classid", classid, "sectionid", sectionid));
        String code = (className(classid) + sectionName(sectionid)).replaceAll("[^A-Za-z0-9]", "").toLowerCase() + store.nextId("classcodes");
        c.addProperty("code", code);
        c.addProperty("validtill", LocalDate.now().plusDays(days).toString());
        return Reply.success("Class code created.", code);
    }

    // ------------------------------------------------------------------ homework

    JsonObject homeworkOn(String classid, String sectionid, String subjectid, String date) {
        for (JsonObject h : store.where("homework", "classid", classid))
            if (str(h, "sectionid").equals(sectionid) && str(h, "subjectid").equals(subjectid)
                    && sameDay(h, "assigndate", "datead", date)) return h;
        return null;
    }

    Reply homeworkRecord(Request r) {
        String date = r.field("Homeworkdate");
        if (r.has("Studentid")) {
            JsonObject s = store.find("students", "studentid", r.field("Studentid"));
            if (s == null) return Reply.error("Student not found.");
            JsonArray list = new JsonArray();
            for (JsonObject h : store.where("homework", "classid", str(s, "classid"))) {
                if (!str(h, "sectionid").equals(str(s, "sectionid")) || !sameDay(h, "assigndate", "datead", date)) continue;
                JsonObject check = check(str(h, "homeworkid"), str(s, "studentid"));
                JsonObject teacher = store.find("users", "userid", str(h, "userid"));
                list.add(obj("status", check == null ? "" : str(check, "status"), "submitdate", str(h, "duedate"), "file", str(h, "fileurl"),
                        "classname", className(str(h, "classid")), "sectionname", sectionName(str(h, "sectionid")),
                        "subjectname", subjectName(str(h, "subjectid")), "nepalidate", toBs(str(h, "assigndate")),
                        "academicyear", toBs(str(h, "assigndate")).split("-")[0], "homeworkdate", str(h, "assigndate"),
                        "weekday", weekday(toAd(str(h, "assigndate"))), "homework", str(h, "description"),
                        "teachername", name(teacher), "classid", str(h, "classid"), "sectionid", str(h, "sectionid"),
                        "subjectid", str(h, "subjectid")));
            }
            if (list.size() == 0) return Reply.error("No homework on this day.");
            return Reply.success("Homework", list);
        }
        JsonObject h = homeworkOn(r.field("Classid"), r.field("Sectionid"), r.field("Subjectid"), date);
        if (h == null) return Reply.error("No homework given on this day.");
        return Reply.success("Homework", obj("masterid", str(h, "homeworkid"), "url", str(h, "fileurl"),
                "homework", str(h, "description"), "submitdate", str(h, "duedate"), "chapter", str(h, "chapter"),
                "page", str(h, "page"), "homeworkfile", str(h, "file")));
    }

    Reply saveHomework(Request r) {
        String text = r.field("Homework"), date = day(r.field("Homeworkdate"));
        if (!r.has("Homework")) {
            // The landing's "assign homework" step: an empty homework for the day, written later.
            if (store.find("subjects", "subjectid", r.field("Subjectid")) == null) return Reply.error("Unknown class or subject.");
            if (date.isEmpty()) return Reply.error("Homework date is required.");
            if (homeworkOn(r.field("Classid"), r.field("Sectionid"), r.field("Subjectid"), date) != null)
                return Reply.error("Homework is already assigned.");
            JsonObject h = store.insert("homework", "homeworkid", obj("classid", r.field("Classid"), "sectionid", r.field("Sectionid"),
                    "subjectid", r.field("Subjectid"), "userid", r.userId(), "title", "", "description", "", "datead", toAd(date),
                    "assigndate", date, "duedate", "", "file", "", "ismanual", r.field("ismanual")));
            return Reply.success("Homework assigned", str(h, "homeworkid"));
        }
        if (text.isEmpty()) return Reply.error("Write the homework first.");
        if (date.isEmpty()) return Reply.error("Select the homework date.");
        JsonObject h = r.field("Masterid").isEmpty() ? null : store.find("homework", "homeworkid", r.field("Masterid"));
        if (h == null) h = homeworkOn(r.field("Classid"), r.field("Sectionid"), r.field("Subjectid"), date);
        if (h == null) h = store.insert("homework", "homeworkid", obj("classid", r.field("Classid"), "sectionid", r.field("Sectionid"),
                "subjectid", r.field("Subjectid"), "userid", r.userId(), "assigndate", date, "datead", toAd(date)));
        h.addProperty("title", subjectName(str(h, "subjectid")));
        h.addProperty("description", text);
        h.addProperty("duedate", day(r.field("Homeworksubmitdate")));
        h.addProperty("chapter", r.field("Chapter"));
        h.addProperty("page", r.field("Page"));
        String file = r.field("Homeworkfile");
        h.addProperty("file", file.equals("null") ? "" : file);
        if (!file.isEmpty() && !file.equals("null") && store.upload(file.replaceAll(".*/", "")) != null)
            h.addProperty("fileurl", store.uploadUrl(file.replaceAll(".*/", "")));
        return Reply.success("Homework saved.", str(h, "homeworkid"));
    }

    Reply uploadHomeworkFile(Request r) {
        Request.Upload f = r.file("file");
        if (f == null) return Reply.error("Choose a file to upload.");
        return Reply.success("File uploaded.", obj("filename", f.name, "fileurl", f.url));
    }

    Reply deleteHomework(Request r) {
        String id = r.field("homeworkmasterid");
        if (store.delete("homework", "homeworkid", id) == 0) return Reply.error("Homework not found.");
        store.delete("homeworkchecks", "homeworkid", id);
        return Reply.success("Homework deleted.", "");
    }

    JsonObject check(String homeworkid, String studentid) {
        for (JsonObject c : store.where("homeworkchecks", "homeworkid", homeworkid))
            if (str(c, "studentid").equals(studentid)) return c;
        return null;
    }

    Reply homeworkCheck(Request r) {
        JsonObject h = homeworkOn(r.field("Classid"), r.field("Sectionid"), r.field("Subjectid"), r.field("Homeworkdate"));
        if (h == null) return Reply.error("No homework given on this day.");
        JsonArray list = new JsonArray();
        if (firstPage(r, "Page")) {
            String order = "roll".equals(r.field("order")) ? "" : r.field("order");
            for (JsonObject s : students(r.field("Classid"), r.field("Sectionid"), order)) {
                JsonObject c = check(str(h, "homeworkid"), str(s, "studentid"));
                list.add(obj("studentname", name(s), "image", photo(s), "rollno", str(s, "rollno"),
                        "studentid", str(s, "studentid"), "masterid", str(h, "homeworkid"),
                        "status", c == null ? "n" : str(c, "status"), "detailid", c == null ? "" : str(c, "checkid")));
            }
        }
        return Reply.success("Students", obj("nextpage", nextPage(r, "Page"), "studentlist", list));
    }

    Reply saveHomeworkCheck(Request r) {
        JsonObject data = JsonParser.parseString(r.field("Homeworksave")).getAsJsonObject();
        JsonArray list = data.getAsJsonArray("Studentlist");
        if (list == null || list.size() == 0) return Reply.error("No students to save.");
        for (JsonElement e : list) {
            JsonObject st = e.getAsJsonObject();
            String hw = str(st, "Masterid"), studentid = str(st, "Studentid");
            if (store.find("homework", "homeworkid", hw) == null) return Reply.error("Homework not found.");
            JsonObject c = check(hw, studentid);
            if (c == null) c = store.insert("homeworkchecks", "checkid", obj("homeworkid", hw, "studentid", studentid));
            c.addProperty("status", str(st, "Status").toLowerCase());
        }
        return Reply.success("Homework status saved.", "");
    }

    // ------------------------------------------------------------------ marks

    JsonObject markConfig(String classid, String sectionid, String subjectid, String examid) {
        for (JsonObject c : store.where("markconfig", "classid", classid))
            if (str(c, "sectionid").equals(sectionid) && str(c, "subjectid").equals(subjectid) && str(c, "examtypeid").equals(examid))
                return c;
        return null;
    }

    JsonObject mark(String studentid, String subjectid, String examid) {
        for (JsonObject m : store.where("marks", "studentid", studentid))
            if (str(m, "subjectid").equals(subjectid) && str(m, "examtypeid").equals(examid)) return m;
        return null;
    }

    Reply marksList(Request r) {
        String classid = r.field("Classid"), sectionid = r.field("Sectionid"), subjectid = r.field("Subjectid"), examid = r.field("Examtypeid");
        if (subjectid.isEmpty() || examid.isEmpty()) return Reply.error("Select the subject and the exam.");
        JsonObject c = markConfig(classid, sectionid, subjectid, examid);
        JsonArray list = new JsonArray();
        if (firstPage(r, "Page")) {
            for (JsonObject s : students(classid, sectionid, "")) {
                JsonObject m = mark(str(s, "studentid"), subjectid, examid);
                list.add(obj("rollno", str(s, "rollno"), "studentname", name(s), "theorymark", str(m, "obtained"),
                        "practicalmark", str(m, "practical"), "studentid", str(s, "studentid")));
            }
        }
        JsonObject result = obj("theoryfm", c == null ? "100" : str(c, "theoryfm"), "theorypm", c == null ? "40" : str(c, "theorypm"),
                "practicalfm", str(c, "practicalfm"), "practicalpm", str(c, "practicalpm"), "ispractical", c == null ? "n" : str(c, "ispractical"));
        return Reply.success("Marks", obj("nextpage", nextPage(r, "Page"), "resultmarks", result, "studentlist", list));
    }

    Reply saveFullMarks(Request r) {
        int tfm = num(r.field("Theoryfm")), tpm = num(r.field("Theorypm")), pfm = num(r.field("Practicalfm")), ppm = num(r.field("Practicalpm"));
        boolean practical = "y".equalsIgnoreCase(r.field("Ispractical"));
        if (tfm <= 0) return Reply.error("Enter the theory full marks.");
        if (tpm > tfm) return Reply.error("Pass marks can not be more than full marks.");
        if (practical && (pfm <= 0 || ppm > pfm)) return Reply.error("Check the practical full and pass marks.");
        JsonObject c = markConfig(r.field("Classid"), r.field("Sectionid"), r.field("Subjectid"), r.field("Examtypeid"));
        if (c == null) c = store.insert("markconfig", obj("classid", r.field("Classid"), "sectionid", r.field("Sectionid"),
                "subjectid", r.field("Subjectid"), "examtypeid", r.field("Examtypeid")));
        c.addProperty("theoryfm", "" + tfm);
        c.addProperty("theorypm", "" + tpm);
        c.addProperty("practicalfm", practical ? "" + pfm : "");
        c.addProperty("practicalpm", practical ? "" + ppm : "");
        c.addProperty("ispractical", practical ? "y" : "n");
        return Reply.success("Full and pass marks saved.", "");
    }

    Reply studentMark(Request r) {
        JsonObject s = store.find("students", "studentid", r.field("Studentid"));
        if (s == null) return Reply.error("Student not found.");
        JsonObject m = mark(str(s, "studentid"), r.field("Subjectid"), r.field("Examtypeid"));
        return Reply.success("Marks", obj("markid", str(m, "markid"), "studentname", name(s), "rollno", str(s, "rollno"),
                "practicalmark", str(m, "practical"), "theorymark", str(m, "obtained"), "image", photo(s)));
    }

    Reply saveStudentMark(Request r) {
        String studentid = r.field("Studentid"), subjectid = r.field("Subjectid"), examid = r.field("Examtypeid");
        if (store.find("students", "studentid", studentid) == null) return Reply.error("Student not found.");
        JsonObject c = markConfig(r.field("Classid"), r.field("Sectionid"), subjectid, examid);
        int tfm = c == null ? 100 : num(str(c, "theoryfm"));
        String theory = r.field("Theorymark"), practical = r.field("Practicalmark");
        if (!theory.isEmpty() && !theory.matches("\\d+(\\.\\d+)?")) return Reply.error("Marks must be a number.");
        if (!theory.isEmpty() && Double.parseDouble(theory) > tfm)
            return Reply.error("Theory marks can not be more than full marks (" + tfm + ").");
        if (c != null && "y".equals(str(c, "ispractical")) && !practical.isEmpty()
                && (!practical.matches("\\d+(\\.\\d+)?") || Double.parseDouble(practical) > num(str(c, "practicalfm"))))
            return Reply.error("Practical marks can not be more than full marks (" + str(c, "practicalfm") + ").");
        JsonObject m = mark(studentid, subjectid, examid);
        if (m == null) m = store.insert("marks", "markid", obj("studentid", studentid, "examtypeid", examid, "subjectid", subjectid,
                "fullmarks", "" + tfm, "passmarks", c == null ? "40" : str(c, "theorypm")));
        m.addProperty("obtained", theory);
        m.addProperty("practical", practical);
        return Reply.success("Marks saved.", str(m, "markid"));
    }

    Reply examTypes(Request r) {
        String org = r.field("Orgid");
        if (!org.isEmpty() && !org.equals(orgid()) && !org.equals(r.orgId())) return Reply.error("School not found.");
        JsonArray list = new JsonArray();
        for (JsonObject e : store.rows("examtypes")) list.add(pick(e, "examtypeid", "examtype"));
        return Reply.success("Exams", list);
    }

    Reply examRoutine(Request r) {
        JsonArray list = new JsonArray();
        for (JsonObject e : store.where("examroutine", "classid", r.field("Classid")))
            if (str(e, "examtypeid").equals(r.field("Examtypeid")))
                list.add(obj("subjectname", subjectName(str(e, "subjectid")), "examdate", str(e, "examdate"), "examtime", str(e, "examtime")));
        if (list.size() == 0) return Reply.error("The routine of this exam is not published yet.");
        return Reply.success("Exam routine", list);
    }

    // ------------------------------------------------------------------ messenger

    /** Channels the user belongs to: those named with "-userid-" or with a message from them. */
    List<String> channelsOf(String userid) {
        Set<String> out = new LinkedHashSet<>();
        for (JsonObject m : store.rows("messages")) {
            String ch = str(m, "channel");
            if (ch.contains("-" + userid + "-") || addressedTo(ch, userid) || str(m, "fromid").equals(userid) || str(m, "toid").equals(userid)) out.add(ch);
        }
        return new ArrayList<>(out);
    }

    /** A one-to-one chat (type + addressee - starter - section) addressed to the user. */
    static boolean addressedTo(String ch, String userid) {
        return ch.matches("[PST]" + userid + "-\\d+-.*");
    }

    String postdate(JsonObject m) {
        String p = str(m, "datapostdatetime");
        return p.isEmpty() ? day(str(m, "time")).replace('-', '/') + ":00" : p;
    }

    JsonObject sender(String userid) {
        JsonObject u = store.find("users", "userid", userid);
        if (u == null) u = store.find("parents", "userid", userid);
        if (u == null) u = store.find("students", "userid", userid);
        return u;
    }

    Reply channelList(Request r) {
        String me = r.userId();
        JsonArray list = new JsonArray();
        if (firstPage(r, "page")) {
            List<String> channels = channelsOf(me);
            if (management(r))   // the management also sees the channels with messages waiting for its approval
                for (JsonObject m : store.rows("messages"))
                    if ("p".equals(str(m, "approved")) && !channels.contains(str(m, "channel"))) channels.add(str(m, "channel"));
            for (String ch : channels) {
                JsonObject last = null, meta = store.find("channels", "channelname", ch);
                for (JsonObject m : store.where("messages", "channel", ch)) last = m;
                if (last == null) continue;
                // a one-to-one chat (type + addressee - starter - section) is titled for its starter by the name it sent, for its addressee by the starter's
                JsonObject starter = addressedTo(ch, me) ? sender(ch.split("-")[1]) : null;
                String title = starter != null ? name(starter) : meta != null ? str(meta, "displayname") : name(sender(str(last, "fromid").equals(me) ? str(last, "toid") : str(last, "fromid")));
                boolean read = str(last, "fromid").equals(me) || str(last, "readby").contains("," + me + ",");
                String[] pd = postdate(last).split(" ");
                list.add(obj("channelname", ch, "channeldisplayname", title, "message", "image".equals(str(last, "messagetype")) ? "Image" : str(last, "message"),
                        "mobilelist", meta == null ? "" : str(meta, "mobilelist"), "date", pd[0], "time", pd.length > 1 ? pd[1] : "",
                        "readstatus", read ? "R" : "U", "senderimage", photo(sender(str(last, "fromid"))), "datapostdatetime", postdate(last)));
            }
            if (list.size() == 0) return Reply.error("No messages yet.");
        }
        return Reply.success("Channels", list).with("nextpage", nextPage(r, "page")).with("update", new JsonArray());
    }

    JsonObject messageRow(JsonObject m) {
        String[] pd = postdate(m).split(" ");
        JsonObject u = sender(str(m, "fromid"));
        return obj("messageid", str(m, "messageid"), "sender", name(u), "message", str(m, "message"), "date", pd[0],
                "time", pd.length > 1 ? pd[1] : "", "senderuserid", str(m, "fromid"),
                "messagetype", str(m, "messagetype").isEmpty() ? "text" : str(m, "messagetype"), "senderimage", photo(u),
                "datapostdatetime", postdate(m), "approved", str(m, "approved").isEmpty() ? "y" : str(m, "approved"));
    }

    Reply messageList(Request r) {
        JsonArray list = new JsonArray();
        if (firstPage(r, "page")) {
            for (JsonObject m : store.where("messages", "channel", r.field("channelid"))) {
                if (!str(m, "fromid").equals(r.userId())) {
                    String readby = str(m, "readby").isEmpty() ? "," : str(m, "readby");
                    if (!readby.contains("," + r.userId() + ",")) {
                        m.addProperty("readby", readby + r.userId() + ",");
                        store.insert("messagereads", obj("messageid", str(m, "messageid"), "userid", r.userId(),
                                "date", now("yyyy/MM/dd"), "time", now("hh:mm a")));
                    }
                }
                list.add(messageRow(m));
            }
            if (list.size() == 0) return Reply.error("Start the conversation.");
        }
        return Reply.success("Messages", list).with("nextpage", nextPage(r, "page"));
    }

    Reply sendMessage(Request r) {
        String type = r.field("messagetype").isEmpty() ? "text" : r.field("messagetype");
        String text = r.field("message");
        if (r.file("file") != null) {
            type = "image";
            text = r.fileUrl("file");
        }
        if (text.isEmpty()) return Reply.error("Type a message.");
        String[] channels = r.field("channel").split(",");
        if (r.field("channel").isEmpty()) return Reply.error("Choose who the message goes to.");
        String postdate = now("yyyy/MM/dd HH:mm:ss");
        JsonObject first = null;
        for (String ch : channels) {
            ch = ch.trim();
            if (ch.isEmpty()) continue;
            boolean group = ch.startsWith("A") || ch.startsWith("C");
            JsonObject m = store.insert("messages", "messageid", obj("fromid", r.userId(), "toid", "", "studentid", "",
                    "message", text, "time", now("yyyy-MM-dd HH:mm"), "channel", ch, "messagetype", type,
                    "datapostdatetime", postdate, "approved", group && !management(r) ? "p" : "y"));
            if (store.find("channels", "channelname", ch) == null)
                store.insert("channels", obj("channelname", ch, "displayname", r.field("displayname").isEmpty() ? ch : r.field("displayname"),
                        "mobilelist", ""));
            JsonObject sent = messageRow(m);
            JsonObject reply = obj("type", "success", "message", "Message sent", "messageid", str(m, "messageid"),
                    "sender", str(sent, "sender"), "messagetext", text, "date", str(sent, "date"), "time", str(sent, "time"),
                    "senderid", r.userId(), "messagetype", type, "senderimage", str(sent, "senderimage"),
                    "datapostdatetime", postdate, "approved", str(m, "approved"));
            server.pusher.publish(ch, "my_event", obj("message", reply.toString()).toString());
            if (first == null) first = reply;
        }
        return Reply.raw(first);
    }

    Reply approveMessage(Request r) {
        if (!management(r)) return Reply.error("Only the school management can approve messages.");
        JsonObject m = store.find("messages", "messageid", r.field("messageid"));
        if (m == null) return Reply.error("Message not found.");
        String status = r.field("status").toLowerCase();
        if (!status.equals("y") && !status.equals("n")) return Reply.error("Unknown status.");
        m.addProperty("approved", status);
        return Reply.success(status.equals("y") ? "Message approved." : "Message declined.", "");
    }

    Reply messageStatus(Request r) {
        JsonArray list = new JsonArray();
        if (firstPage(r, "page"))
            for (JsonObject s : store.where("messagereads", "messageid", r.field("messageid"))) {
                JsonObject u = sender(str(s, "userid"));
                list.add(obj("username", name(u), "image", photo(u), "date", str(s, "date"), "time", str(s, "time")));
            }
        if (list.size() == 0 && firstPage(r, "page")) return Reply.error("Nobody has seen this message yet.");
        return Reply.success("Seen by", list).with("nextpage", nextPage(r, "page"));
    }

    Reply chatClasses(Request r) {
        boolean all = management(r);
        Set<String> mine = new LinkedHashSet<>();
        for (JsonObject t : store.where("teacherclasses", "userid", r.userId()))
            mine.add(str(t, "classid") + "/" + str(t, "sectionid"));
        JsonArray list = new JsonArray();
        int total = 0;
        List<String> allGuardians = new ArrayList<>();
        for (JsonObject c : store.rows("classes"))
            for (JsonObject s : store.where("sections", "classid", str(c, "classid"))) {
                if (!all && !mine.contains(str(c, "classid") + "/" + str(s, "sectionid"))) continue;
                List<JsonObject> st = students(str(c, "classid"), str(s, "sectionid"), "");
                List<String> guardians = new ArrayList<>();
                for (JsonObject x : st) guardians.add(str(parentOf(x), "mobileno"));
                total += st.size();
                allGuardians.addAll(guardians);
                list.add(obj("classid", str(c, "classid"), "classname", str(c, "classname"), "sectionid", str(s, "sectionid"),
                        "sectionname", str(s, "sectionname"), "totalstudent", "" + st.size(), "studentmobileno", "",
                        "guardianmobileno", String.join(";", guardians)));
            }
        if (list.size() == 0) return Reply.error("No class is assigned to you.");
        return Reply.success("Classes", obj("totalstudent", "" + total, "allstudentmobileno", "",
                "allguardianmobileno", String.join(";", allGuardians), "classwithsection", list));
    }

    String subjectClass(String userid) {
        List<String> l = new ArrayList<>();
        for (JsonObject t : store.where("teacherclasses", "userid", userid))
            l.add(subjectName(str(t, "subjectid")) + " - " + className(str(t, "classid")) + " " + sectionName(str(t, "sectionid")));
        return String.join(", ", l);
    }

    Reply chatTeachers(Request r) {
        JsonArray list = new JsonArray();
        List<String> mobiles = new ArrayList<>();
        for (JsonObject u : store.rows("users")) {
            if (str(u, "userid").equals(r.userId())) continue;
            mobiles.add(str(u, "mobileno"));
            if (firstPage(r, "Page"))
                list.add(obj("teachername", name(u), "image", photo(u), "subjectclass", subjectClass(str(u, "userid")),
                        "userid", str(u, "userid"), "appuser", "y", "mobileno", str(u, "mobileno")));
        }
        return Reply.success("Teachers", obj("nextpage", nextPage(r, "Page"), "totalteacher", "" + mobiles.size(),
                "mobilelist", String.join(";", mobiles), "teacherlist", list));
    }

    Reply studentList(Request r) {
        JsonArray list = new JsonArray();
        if (firstPage(r, "Page"))
            for (JsonObject s : students(r.field("Classid"), r.field("Sectionid"), "")) {
                JsonObject p = parentOf(s);
                list.add(obj("studentname", name(s), "image", photo(s), "rollno", str(s, "rollno"), "studentid", str(s, "studentid"),
                        "classid", str(s, "classid"), "classname", className(str(s, "classid")), "sectionid", str(s, "sectionid"),
                        "sectionname", sectionName(str(s, "sectionid")), "sappuser", str(s, "username").isEmpty() ? "n" : "y",
                        "pappuser", p == null ? "n" : "y", "suserid", str(s, "userid"), "puserid", str(p, "userid"),
                        "studentmobileno", "", "guardianmobileno", str(p, "mobileno")));
            }
        if (list.size() == 0 && firstPage(r, "Page")) return Reply.error("No students in this class.");
        return Reply.success("Students", obj("nextpage", nextPage(r, "Page"), "studentlist", list));
    }

    Reply teacherList(Request r) {
        JsonArray list = new JsonArray();
        if (firstPage(r, "Page"))
            for (JsonObject u : store.rows("users"))
                list.add(obj("teachername", name(u), "image", photo(u), "subjectclass", subjectClass(str(u, "userid")),
                        "teacherid", str(u, "userid")));
        return Reply.success("Teachers", obj("nextpage", nextPage(r, "Page"), "teacherlist", list));
    }

    Reply studentProfile(Request r) {
        JsonObject s = store.find("students", "studentid", r.field("Studentid"));
        if (s == null) return Reply.error("Student not found.");
        JsonObject p = parentOf(s);
        return Reply.raw(obj("type", "success", "message", "Profile", "studentname", name(s), "rollno", str(s, "rollno"),
                "dob", str(s, "dob"), "guardianname", name(p), "guardianmobileno", str(p, "mobileno"),
                "gender", str(s, "gender"), "photo", photo(s)));
    }

    Reply studentImage(Request r) {
        JsonObject s = store.find("students", "studentid", r.field("studentid"));
        if (s == null) return Reply.error("Student not found.");
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(r.field("image"));
        } catch (IllegalArgumentException e) {
            return Reply.error("The photo could not be read.");
        }
        if (bytes.length == 0) return Reply.error("The photo could not be read.");
        String url = store.uploadUrl(store.saveUpload("student" + str(s, "studentid") + ".jpg", "image/jpeg", bytes));
        s.addProperty("image", url);
        return Reply.raw(obj("type", "success", "message", obj("image", url)));
    }

    // ------------------------------------------------------------------ my school

    Reply schoolCode(Request r) {
        JsonObject u = staff(r);
        String code = r.field("schoolcode");
        if (code.isEmpty()) {
            if (u != null) u.addProperty("schoolcode", "");
            return Reply.success("School code removed.", obj("organizationid", "", "organizationname", "", "address", "", "schoolcode", ""));
        }
        JsonObject o = store.find("organisation", "schoolcode", code);
        if (o == null) {
            for (JsonObject x : store.rows("organisation"))
                if (str(x, "schoolcode").equalsIgnoreCase(code)) o = x;
        }
        if (o == null) return Reply.error("No school has the code " + code + ".");
        if (u != null) u.addProperty("schoolcode", str(o, "schoolcode"));
        return Reply.success("Welcome to " + str(o, "orgname") + ".", obj("organizationid", str(o, "orgid"),
                "organizationname", str(o, "orgname"), "address", str(o, "address"), "schoolcode", str(o, "schoolcode")));
    }

    Reply teacherSubjects(Request r) {
        JsonArray list = new JsonArray();
        for (JsonObject t : store.where("teacherclasses", "userid", r.userId())) {
            if (str(t, "teacherteachesid").isEmpty()) t.addProperty("teacherteachesid", store.nextId("teacherclasses"));
            list.add(obj("teacherteachesid", str(t, "teacherteachesid"), "subjectid", str(t, "subjectid"),
                    "subjectname", subjectName(str(t, "subjectid")), "classid", str(t, "classid"), "classname", className(str(t, "classid")),
                    "sectionid", str(t, "sectionid"), "sectionname", sectionName(str(t, "sectionid"))));
        }
        if (list.size() == 0) return Reply.error("Add the subjects you teach.");
        return Reply.success("Subjects", list);
    }

    Reply saveTeacherSubjects(Request r) {
        String classid = r.field("classid"), sectionid = r.field("sectionid");
        int added = 0;
        for (String id : r.field("subjects").split(",")) {
            if (id.trim().isEmpty()) continue;
            if (store.find("subjects", "subjectid", id.trim()) == null) return Reply.error("Unknown subject.");
            boolean have = false;
            for (JsonObject t : store.where("teacherclasses", "userid", r.userId()))
                if (str(t, "classid").equals(classid) && str(t, "sectionid").equals(sectionid) && str(t, "subjectid").equals(id.trim())) have = true;
            if (have) continue;
            store.insert("teacherclasses", "teacherteachesid", obj("userid", r.userId(), "classid", classid, "sectionid", sectionid,
                    "subjectid", id.trim(), "classteacher", "0"));
            added++;
        }
        if (added == 0) return Reply.error("Select subjects you have not added yet.");
        return Reply.success("Subjects added.", "");
    }

    Reply deleteTeacherSubject(Request r) {
        String id = r.field("teacherteachesid");
        int n = store.delete("teacherclasses", t -> id.equals(str(t, "teacherteachesid")) && r.userId().equals(str(t, "userid")));
        if (n == 0) return Reply.error("Subject not found.");
        return Reply.success("Subject removed.", "");
    }

    // ------------------------------------------------------------------ e-class usage

    static final String[] PARTS = {"homework", "qanda", "practice", "videolesson", "tutorial", "creation"};

    Map<String, int[]> usage(String classid, String start, String end) {
        Map<String, int[]> out = new LinkedHashMap<>();
        for (JsonObject u : store.rows("eclassuse")) {
            String d = day(str(u, "date"));
            if (!start.isEmpty() && d.compareTo(toAd(start)) < 0) continue;
            if (!end.isEmpty() && d.compareTo(toAd(end)) > 0) continue;
            JsonObject s = store.find("students", "studentid", str(u, "studentid"));
            if (s == null || (classid != null && !str(s, "classid").equals(classid))) continue;
            int[] c = out.computeIfAbsent(str(u, "studentid"), k -> new int[PARTS.length]);
            for (int i = 0; i < PARTS.length; i++) c[i] += num(str(u, PARTS[i]));
        }
        return out;
    }

    Reply usageByClass(Request r) {
        String start = day(r.field("startdate")), end = day(r.field("enddate"));
        JsonArray list = new JsonArray();
        for (JsonObject c : store.rows("classes")) {
            Map<String, int[]> u = usage(str(c, "classid"), start, end);
            int total = 0;
            for (int[] x : u.values()) for (int v : x) total += v;
            list.add(obj("classid", str(c, "classid"), "classname", str(c, "classname"), "activeuse", "" + u.size(),
                    "eclassuse", "" + students(str(c, "classid"), "", "").size(), "totaluse", "" + total));
        }
        return Reply.success("Usage", list);
    }

    Reply usageByStudent(Request r) {
        String classid = r.field("classid");
        Map<String, int[]> u = usage(classid, day(r.field("startdate")), day(r.field("enddate")));
        JsonArray list = new JsonArray();
        for (JsonObject s : students(classid, "", "")) {
            int[] c = u.getOrDefault(str(s, "studentid"), new int[PARTS.length]);
            int total = 0;
            JsonObject row = obj("studentid", str(s, "studentid"), "studentimage", photo(s), "studentname", name(s),
                    "classname", className(classid));
            for (int i = 0; i < PARTS.length; i++) {
                row.addProperty(PARTS[i], "" + c[i]);
                total += c[i];
            }
            row.addProperty("total", "" + total);
            list.add(row);
        }
        if (list.size() == 0) return Reply.error("No students in this class.");
        return Reply.success("Usage", list).with("page", "");
    }
}
