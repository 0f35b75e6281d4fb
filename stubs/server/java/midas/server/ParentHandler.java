package midas.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;

/**
 * Stand-in backend, parent/student school side: a child's attendance, exam routine, marks and
 * homework (guardian reports), notifications, the child's teachers to chat with, the calendar as
 * the parent screens read it, the parent's children (list, add, remove, class code), a child's
 * profile (read, edit, photo), passwords, KYC, learning progress and a forum teacher's profile.
 * The child is the student named by Studentid / the Childid header; the caller by Userid.
 * Listed last in StandInServer.HANDLERS: it wraps getEvents, answering parents and students in
 * their list form and passing staff on to the handler registered before it.
 */
public class ParentHandler extends Handler {

    CoreHandler core;

    @Override
    protected void register() {
        core = new CoreHandler();
        core.init(server);
        on("school/attendance/guardian_api/report", this::attendance);
        on("school/exam_routine/guardian_api/report", this::examRoutine);
        on("school/exam_result/guardian_api/report", this::marks);
        on("school/homework/guardian_api/report", this::homework);
        on("school/commonApp/getNotifications", this::notifications);
        on("school/commonApp/getChildTeacher", this::childTeachers);
        wrap("school/events/school_api/getEvents", this::events);
        on("setup/setup/student_api/getChildlist", this::childList);
        on("setup/setup/student_api/addChild", this::addChild);
        on("setup/setup/student_api/removeChild", this::removeChild);
        on("setup/setup/student_api/updateClassCode", this::updateClassCode);
        on("setup/setup/student_api/getChildProfile", this::childProfile);
        on("setup/setup/student_api/updateProfile", this::updateProfile);
        on("setup/setup/student_api/updateImage", this::updateImage);
        on("setup/setup/student_api/changePassword", this::studentPassword);
        on("setup/setup/user/changePassword", this::parentPassword);
        on("setup/setup/student_api/setKycDetails", this::kyc);
        on("elearning/progress/getOverallProgress", this::overallProgress);
        on("elearning/progress/getOverallPerformance", this::overallPerformance);
        on("elearning/progress/getChildActiveClasses", this::activeClasses);
        onIfFree("elearning/forum/studentApi/getTeacherProfile", this::teacherProfile);
        wrapParent("setup/setup/parent_register/forgotPassword", this::childPassword);
    }

    /** A logged-in parent asking for a child's password is served here; the login screens' reset goes on. */
    void wrapParent(String path, Function<Request, Reply> mine) {
        Function<Request, Reply> before = server.routes.get(path);
        on(path, r -> before == null || parent(r) != null ? mine.apply(r) : before.apply(r));
    }

    /** Serves parents and students here; any other caller goes to the route registered earlier. */
    void wrap(String path, Function<Request, Reply> mine) {
        Function<Request, Reply> before = server.routes.get(path);
        on(path, r -> before == null || caller(r) != null ? mine.apply(r) : before.apply(r));
    }

    void onIfFree(String path, Function<Request, Reply> f) {
        if (!server.routes.containsKey(path)) on(path, f);
    }

    // ------------------------------------------------------------------ who is asking

    /** The parent or student the Userid header names, or null (staff, unknown). */
    JsonObject caller(Request r) {
        JsonObject p = store.find("parents", "userid", r.userId());
        return p != null ? p : store.find("students", "userid", r.userId());
    }

    JsonObject parent(Request r) {
        return store.find("parents", "userid", r.userId());
    }

    /** A student the caller may see: the caller's own child, or the calling student. */
    boolean mine(Request r, JsonObject student) {
        if (student == null) return false;
        JsonObject p = parent(r);
        if (p != null) return str(p, "parentid").equals(str(student, "parentid"));
        return str(student, "userid").equals(r.userId());
    }

    /** The child a guardian report is about: Studentid, else the Childid header. */
    JsonObject child(Request r) {
        JsonObject s = store.find("students", "studentid", r.param("Studentid", r.param("studentid", "")));
        if (s == null) s = store.find("students", "userid", r.childId());
        return s;
    }

    static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date());
    }

    String className(String classid) {
        return str(store.find("classes", "classid", classid), "classname");
    }

    String subjectName(String subjectid) {
        return str(store.find("subjects", "subjectid", subjectid), "subjectname");
    }

    // ------------------------------------------------------------------ guardian reports

    Reply attendance(Request r) {
        JsonObject s = child(r);
        if (s == null) return Reply.error("Student not found.");
        String year = r.field("year"), month = r.field("month");
        boolean bs = "bs".equalsIgnoreCase(r.field("type"));
        List<JsonObject> rows = store.where("attendance", "studentid", str(s, "studentid"));
        rows.sort(Comparator.comparing((JsonObject a) -> TeacherAppHandler.toAd(str(a, "datead").isEmpty() ? str(a, "date") : str(a, "datead"))).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject a : rows) {
            String bsDate = TeacherAppHandler.toBs(str(a, "date").isEmpty() ? str(a, "datead") : str(a, "date"));
            String adDate = TeacherAppHandler.toAd(str(a, "datead").isEmpty() ? str(a, "date") : str(a, "datead"));
            int[] b = TeacherAppHandler.parts(bsDate), d = TeacherAppHandler.parts(adDate);
            if (!year.isEmpty() && TeacherAppHandler.num(year) != (bs ? b[0] : d[0])) continue;
            if (!month.isEmpty() && TeacherAppHandler.num(month) != (bs ? b[1] : d[1])) continue;
            list.add(obj("attendancedate", adDate, "bsdate", bsDate, "days", TeacherAppHandler.weekday(adDate),
                    "attendance", TeacherAppHandler.appStatus(str(a, "status")), "eventdaybs", String.format("%02d", b[2])));
        }
        if (list.size() == 0) return Reply.error("No attendance has been recorded yet.");
        return Reply.success("Attendance", list);
    }

    Reply examRoutine(Request r) {
        JsonObject s = child(r);
        String classid = r.field("Classid").isEmpty() ? str(s, "classid") : r.field("Classid");
        String exam = r.field("Examtypeid");
        List<JsonObject> rows = new ArrayList<>(store.where("examroutine", "classid", classid));
        rows.addAll(store.where("examroutines", "classid", classid));
        rows.sort(Comparator.comparing(e -> str(e, "examdate")));
        JsonArray list = new JsonArray();
        for (JsonObject e : rows) {
            if (!str(e, "examtypeid").equals(exam)) continue;
            String bsDate = str(e, "examdatebs").isEmpty() ? TeacherAppHandler.toBs(str(e, "examdate")) : str(e, "examdatebs");
            list.add(obj("subjectname", subjectName(str(e, "subjectid")), "examtime", str(e, "examtime"),
                    "examdate", str(e, "examdate") + " (" + bsDate + ")"));
        }
        if (list.size() == 0) return Reply.error("The routine of this exam is not published yet.");
        return Reply.success("Exam routine", list);
    }

    Reply marks(Request r) {
        JsonObject s = child(r);
        if (s == null) return Reply.error("Student not found.");
        String exam = r.field("Examtypeid");
        JsonArray list = new JsonArray();
        for (JsonObject m : store.where("marks", "studentid", str(s, "studentid"))) {
            if (!str(m, "examtypeid").equals(exam)) continue;
            JsonObject c = null;
            for (JsonObject x : store.where("markconfig", "subjectid", str(m, "subjectid")))
                if (str(x, "examtypeid").equals(exam) && str(x, "classid").equals(str(s, "classid"))) c = x;
            String tfm = !str(c, "theoryfm").isEmpty() ? str(c, "theoryfm") : str(m, "fullmarks").isEmpty() ? "100" : str(m, "fullmarks");
            list.add(obj("uid", str(m, "markid"), "subjectname", subjectName(str(m, "subjectid")),
                    "theorymark", str(m, "obtained"), "theoryfm", tfm,
                    "practicalmark", str(m, "practical"), "practicalfm", str(c, "practicalfm")));
        }
        if (list.size() == 0) return Reply.error("Marks of this exam are not published yet.");
        return Reply.success("Marks", list);
    }

    Reply homework(Request r) {
        JsonObject s = child(r);
        if (s == null) return Reply.error("Student not found.");
        String date = r.field("Homeworkdate");
        JsonArray list = new JsonArray();
        for (JsonObject h : store.where("homework", "classid", str(s, "classid"))) {
            if (!str(h, "sectionid").equals(str(s, "sectionid")) || !TeacherAppHandler.sameDay(h, "assigndate", "datead", date)) continue;
            JsonObject check = null;
            for (JsonObject c : store.where("homeworkcheck", "homeworkid", str(h, "homeworkid")))
                if (str(c, "studentid").equals(str(s, "studentid"))) check = c;
            String file = !str(h, "fileurl").isEmpty() ? str(h, "fileurl") : str(h, "file");
            list.add(obj("subjectname", subjectName(str(h, "subjectid")), "subjectcode", str(h, "subjectid"),
                    "teachername", TeacherAppHandler.name(store.find("users", "userid", str(h, "userid"))),
                    "homework", str(h, "title").isEmpty() ? str(h, "description") : str(h, "title") + ": " + str(h, "description"),
                    "status", str(check, "status"), "submitdate", str(h, "duedate"), "file", file));
        }
        if (list.size() == 0) return Reply.error("No homework on this day.");
        return Reply.success("Homework", list);
    }

    // ------------------------------------------------------------------ notifications

    /** Notices, the child's homework and published exam routines, newest first, 10 a page before lastdate. */
    Reply notifications(Request r) {
        JsonObject s = r.field("studentid").isEmpty() ? store.find("students", "userid", r.childId())
                : store.find("students", "studentid", r.field("studentid"));
        if (s == null && caller(r) != null && parent(r) == null) s = caller(r);
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject n : store.rows("notices")) {
            all.add(note("offers", str(n, "title"), str(n, "description"), str(n, "image"), str(n, "date")));
        }
        if (s != null) {
            for (JsonObject h : store.where("homework", "classid", str(s, "classid"))) {
                if (!str(h, "sectionid").equals(str(s, "sectionid")) || str(h, "description").isEmpty()) continue;
                all.add(note("homework", "Homework: " + subjectName(str(h, "subjectid")), str(h, "description"), "", str(h, "assigndate")));
            }
            List<String> exams = new ArrayList<>();
            List<JsonObject> routines = new ArrayList<>(store.where("examroutine", "classid", str(s, "classid")));
            routines.addAll(store.where("examroutines", "classid", str(s, "classid")));
            for (JsonObject e : routines) {
                if (exams.contains(str(e, "examtypeid"))) continue;
                exams.add(str(e, "examtypeid"));
                String name = str(store.find("examtypes", "examtypeid", str(e, "examtypeid")), "examtype");
                all.add(note("exam-routine", name + " routine published", "The routine of " + name + " is out.", "", str(e, "examdate")));
            }
            // Classmates' and the school's new creations (the row opens the creation by its id).
            for (JsonObject c : store.rows("creations")) {
                JsonObject owner = store.find("students", "userid", str(c, "userid"));
                if (owner == null || owner == s || !"Y".equals(str(c, "approved")) || !"Y".equals(str(c, "status"))) continue;
                if (!"ALL".equals(str(c, "displayto")) && !str(owner, "classid").equals(str(s, "classid"))) continue;
                JsonObject n = note("creation", "New creation by " + TeacherAppHandler.name(owner), str(c, "posttext"),
                        str(c, "postimagefile"), str(c, "dataposteddatetime").split(" ")[0]);
                n.addProperty("id", str(c, "mycreationsid"));
                all.add(n);
            }
        }
        all.sort(Comparator.comparing((JsonObject n) -> str(n, "datapostdatetime")).reversed());
        String last = r.field("lastdate").trim();
        JsonArray page = new JsonArray();
        for (JsonObject n : all) {
            if (!last.isEmpty() && str(n, "datapostdatetime").compareTo(last) >= 0) continue;
            if (page.size() < 10) page.add(n);
        }
        if (page.size() == 0) return Reply.error(last.isEmpty() ? "No notifications yet." : "No more notifications.");
        return Reply.success("Notifications", page);
    }

    JsonObject note(String type, String title, String description, String image, String date) {
        String ad = TeacherAppHandler.toAd(date);
        return obj("type", type, "title", title, "description", description, "image", image,
                "datetime", ad + " (" + TeacherAppHandler.toBs(date) + ")", "datapostdatetime", ad + " 09:00:00");
    }

    // ------------------------------------------------------------------ messenger: the child's teachers

    Reply childTeachers(Request r) {
        JsonObject s = store.find("students", "userid", r.field("studentid"));
        String classid = r.field("classid").isEmpty() ? str(s, "classid") : r.field("classid");
        String sectionid = r.field("sectionid").isEmpty() ? str(s, "sectionid") : r.field("sectionid");
        JsonArray list = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject tc : store.where("teacherclasses", "classid", classid)) {
            if (!str(tc, "sectionid").equals(sectionid) || seen.contains(str(tc, "userid"))) continue;
            seen.add(str(tc, "userid"));
            JsonObject u = store.find("users", "userid", str(tc, "userid"));
            if (u == null) continue;
            String subjects = "";
            for (JsonObject x : store.where("teacherclasses", "userid", str(u, "userid")))
                if (str(x, "classid").equals(classid) && str(x, "sectionid").equals(sectionid))
                    subjects += (subjects.isEmpty() ? "" : ", ") + subjectName(str(x, "subjectid"));
            if ("1".equals(str(tc, "classteacher"))) subjects += " (Class teacher)";
            list.add(obj("teachername", TeacherAppHandler.name(u), "image", str(u, "image"), "subjectclass", subjects,
                    "userid", str(u, "userid"), "mobileno", str(u, "mobileno"), "appuser", "y"));
        }
        if (list.size() == 0) return Reply.error("No teacher is assigned to this class yet.");
        return Reply.success("Teachers", list);
    }

    // ------------------------------------------------------------------ calendar (parent form)

    Reply events(Request r) {
        String since = r.field("requestdate");
        JsonArray list = new JsonArray();
        for (JsonObject e : store.rows("events")) {
            if (!since.isEmpty() && !str(e, "updated").isEmpty() && str(e, "updated").compareTo(since) <= 0) continue;
            String ad = TeacherAppHandler.toAd(str(e, "datead").isEmpty() ? str(e, "datebs") : str(e, "datead"));
            String bs = TeacherAppHandler.toBs(str(e, "datebs").isEmpty() ? ad : str(e, "datebs"));
            int[] a = TeacherAppHandler.parts(ad), b = TeacherAppHandler.parts(bs);
            String active = str(e, "isactive").isEmpty() ? "Y" : str(e, "isactive");
            list.add(obj("eventid", str(e, "eventid"), "eventtitle", str(e, "title"), "eventdescription", str(e, "description"),
                    "eventdate", ad, "eventyear", "" + a[0], "eventmonth", String.format("%02d", a[1]),
                    "eventday", String.format("%02d", a[2]), "weekday", TeacherAppHandler.weekday(ad), "isactive", active,
                    "image", str(e, "image"), "eventyearbs", "" + b[0], "eventmonthbs", String.format("%02d", b[1]),
                    "eventdaybs", String.format("%02d", b[2]), "type", str(e, "type")));
        }
        return Reply.success("Events", list).with("requestdate", now("yyyy-MM-dd HH:mm:ss"));
    }

    // ------------------------------------------------------------------ children of a parent

    /** A child as profile.ChildObject reads it; classcode is the student's link to the class. */
    JsonObject childRow(JsonObject s) {
        JsonObject c = core.child(s);
        c.addProperty("studentrollno", str(s, "rollno"));
        if (s.has("classcode")) c.addProperty("classcode", str(s, "classcode"));
        c.addProperty("activeclasses", "1");
        return c;
    }

    Reply childList(Request r) {
        JsonObject p = parent(r);
        if (p == null) return Reply.error("Only a parent account has children.");
        JsonArray list = new JsonArray();
        for (JsonObject s : store.where("students", "parentid", str(p, "parentid"))) list.add(childRow(s));
        if (list.size() == 0) return Reply.error("No child added yet. Add your child with the + button.");
        return Reply.success("Children", list);
    }

    Reply addChild(Request r) {
        JsonObject p = parent(r);
        if (p == null) return Reply.error("Only a parent can add a child.");
        String fname = r.field("Studentfirstname").trim(), lname = r.field("Studentlastname").trim();
        JsonObject s;
        if (!r.field("studentid").trim().isEmpty()) {
            s = store.find("students", "studentid", r.field("studentid").trim());
            if (s == null) return Reply.error("Student not found.");
            if (str(s, "parentid").equals(str(p, "parentid"))) return Reply.error(TeacherAppHandler.name(s) + " is already your child.");
            if (!str(s, "parentid").isEmpty() && store.find("parents", "parentid", str(s, "parentid")) != null)
                return Reply.error("This student is already linked to another parent.");
        } else {
            if (fname.isEmpty() || lname.isEmpty()) return Reply.error("Enter your child's first and last name.");
            if (r.field("classid").isEmpty()) return Reply.error("Select your child's class.");
            String id = store.nextId("students");
            s = store.insert("students", obj("studentid", id, "userid", "8" + id, "studentcode", "jps" + id,
                    "firstname", fname, "lastname", lname, "classid", r.field("classid"), "sectionid", "", "rollno", "",
                    "dob", "", "gender", "", "blood", "", "image", "", "username", fname.toLowerCase(Locale.ROOT) + id,
                    "password", "", "authcode", "auth8" + id, "orgname", r.field("orgname"), "orgid", r.field("schoolid"),
                    "address", r.field("address"), "districtid", r.field("districtid")));
        }
        s.addProperty("parentid", str(p, "parentid"));
        JsonArray list = new JsonArray();
        list.add(childRow(s));
        return Reply.success(TeacherAppHandler.name(s) + " is added to your account.", list);
    }

    Reply removeChild(Request r) {
        JsonObject s = store.find("students", "studentcode", r.field("studentcode"));
        if (s == null || parent(r) == null || !mine(r, s)) return Reply.error("This child is not in your account.");
        s.addProperty("parentid", "");
        return Reply.success(TeacherAppHandler.name(s) + " is removed from your account.", "");
    }

    Reply updateClassCode(Request r) {
        JsonObject s = store.find("students", "studentcode", r.field("Studentcode").toLowerCase(Locale.ROOT));
        if (s == null || !mine(r, s)) return Reply.error("Student not found.");
        String code = r.field("classcode").trim();
        if (code.isEmpty()) {
            s.addProperty("classcode", "");
        } else {
            JsonObject c = null;
            for (JsonObject x : store.rows("classes")) if (str(x, "classcode").equalsIgnoreCase(code)) c = x;
            if (c == null) return Reply.error("Invalid class code. Please check it with the school.");
            if (!str(c, "classid").equals(str(s, "classid"))) {
                s.addProperty("classid", str(c, "classid"));
                JsonObject sec = store.find("sections", "classid", str(c, "classid"));
                s.addProperty("sectionid", str(sec, "sectionid"));
            }
            s.addProperty("classcode", str(c, "classcode"));
        }
        JsonArray list = new JsonArray();
        list.add(childRow(s));
        return Reply.success(code.isEmpty() ? "Class code removed." : "Class code saved.", list);
    }

    // ------------------------------------------------------------------ a child's profile

    JsonObject profile(JsonObject s) {
        JsonObject c = childRow(s);
        JsonObject p = store.find("parents", "parentid", str(s, "parentid"));
        return obj("userid", str(s, "userid"), "studentid", str(s, "studentid"), "studentcode", str(s, "studentcode"),
                "firstname", str(s, "firstname"), "lastname", str(s, "lastname"), "username", str(s, "username"),
                "classid", str(s, "classid"), "classname", str(c, "classname"), "classcode", str(c, "classcode"),
                "orgid", str(c, "orgid"), "orgname", str(c, "orgname"), "address", str(c, "address"),
                "district", str(c, "district"), "districtid", str(c, "districtid"), "dob", str(s, "dob"),
                "gender", str(s, "gender"), "email", str(s, "email"), "blood", str(s, "blood"), "image", str(s, "image"),
                "parentfirstname", str(p, "firstname"), "parentlastname", str(p, "lastname"), "parentmobile", str(p, "mobileno"),
                "isparent", false);
    }

    Reply childProfile(Request r) {
        JsonObject s = store.find("students", "studentcode", r.field("Studentcode").toLowerCase(Locale.ROOT));
        if (s == null) s = store.find("students", "userid", r.field("Userid"));
        if (s == null || !mine(r, s)) return Reply.error("Student not found.");
        return Reply.success("Profile", profile(s));
    }

    static boolean given(String v) {
        return v != null && !v.trim().isEmpty();
    }

    Reply updateProfile(Request r) {
        JsonObject s = given(r.field("childuserid")) ? store.find("students", "userid", r.field("childuserid").trim()) : null;
        if (s == null && given(r.field("studentcode"))) s = store.find("students", "studentcode", r.field("studentcode").trim());
        JsonObject who = s != null ? s : caller(r);
        if (who == null || (s != null && !mine(r, s))) return Reply.error("Profile not found.");
        if (given(r.field("username")) && s != null) {
            JsonObject other = store.find("students", "username", r.field("username").trim());
            if (other != null && other != s) return Reply.error("This user name is taken.");
        }
        String[][] map = {{"fname", "firstname"}, {"lname", "lastname"}, {"username", "username"}, {"dob", "dob"},
                {"gender", "gender"}, {"email", "email"}, {"bloodgroup", "blood"}, {"orgname", "orgname"},
                {"orgid", "orgid"}, {"districtid", "districtid"}, {"address", "schooladdress"}, {"classid", "classid"}};
        for (String[] m : map) {
            if (m[0].equals("username") && s == null) continue;
            if (given(r.field(m[0]))) who.addProperty(m[1], r.field(m[0]).trim());
        }
        if (given(r.field("orgid")) && who.has("updateschool")) who.addProperty("updateschool", "N");
        who.addProperty("changed", "1");
        if (s != null) return Reply.success("Profile updated.", profile(s));
        who.remove("changed");
        JsonObject p = parent(r);
        return Reply.success("Profile updated.", p != null ? core.parentDetail(p) : core.studentDetail(who));
    }

    Reply updateImage(Request r) {
        JsonObject s = store.find("students", "userid", r.field("childuserid"));
        if (s == null || !mine(r, s)) return Reply.error("Student not found.");
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(r.field("image"));
        } catch (IllegalArgumentException e) {
            return Reply.error("The photo could not be read.");
        }
        if (bytes.length == 0) return Reply.error("The photo could not be read.");
        String url = store.uploadUrl(store.saveUpload("student" + str(s, "studentid") + ".jpg", "image/jpeg", bytes));
        s.addProperty("image", url);
        return Reply.raw(obj("type", "success", "message", obj("file", url, "time", String.valueOf(System.currentTimeMillis()))));
    }

    // ------------------------------------------------------------------ passwords, KYC

    Reply studentPassword(Request r) {
        JsonObject s = store.find("students", "userid", r.userId());
        if (s == null) return Reply.error("Student not found.");
        if (!str(s, "password").equals(r.field("oldpassword"))) return Reply.error("Old password is incorrect.");
        if (r.field("newpassword").length() < 6) return Reply.error("The new password needs at least 6 characters.");
        s.addProperty("password", r.field("newpassword"));
        return Reply.success("Password changed.", "");
    }

    /** Parents (by mobile number) and staff use this one; staff passwords are checked as the app hashes them too. */
    Reply parentPassword(Request r) {
        String mobile = r.field("mobileno").isEmpty() ? r.mobile() : r.field("mobileno");
        JsonObject u = store.find("parents", "mobileno", mobile);
        boolean staff = u == null;
        if (staff) u = store.find("users", "mobileno", mobile);
        if (u == null) return Reply.error("Account not found.");
        String old = r.field("oldpassword");
        if (!str(u, "password").equals(old) && !(staff && CoreHandler.md5Matches(str(u, "password"), old)))
            return Reply.error("Old password is incorrect.");
        if (r.field("password").length() < 6) return Reply.error("The new password needs at least 6 characters.");
        u.addProperty("password", r.field("password"));
        return Reply.success("Password changed.", "");
    }

    /** A new password for the parent's child (by user name), sent by SMS to the parent's number: reply "2". */
    Reply childPassword(Request r) {
        JsonObject p = parent(r);
        JsonObject s = store.find("students", "username", r.field("userid").trim());
        if (s == null || !mine(r, s)) return Reply.error("No child with this user name in your account.");
        String pw = "midas" + (1000 + new java.util.Random().nextInt(9000));
        s.addProperty("password", pw);
        store.insert("sms", obj("smsid", store.nextId("sms"), "to", str(p, "mobileno"),
                "text", "The new password of " + str(s, "username") + " is " + pw, "time", now("yyyy-MM-dd HH:mm:ss")));
        return Reply.success("The new password of " + str(s, "username") + " is sent to " + str(p, "mobileno") + ".", "2");
    }

    /**
     * Names the account already has arrive empty (the app locks those fields): they stay as they are.
     * The address (district, VDC, ward) is needed until the learner has one.
     */
    Reply kyc(Request r) {
        JsonObject who = caller(r);
        if (who == null) return Reply.error("Account not found.");
        JsonObject learner = parent(r) != null ? store.find("students", "userid", r.childId()) : who;
        boolean located = store.find("studentvdc", "studentuserid", str(learner, "userid")) != null;
        if (!located && (!given(r.field("districtid")) || !given(r.field("vdcid")) || !given(r.field("wardno"))))
            return Reply.error("Select the district, Nagarpalika/Gaunpalika and ward number.");
        JsonObject row = obj("userid", r.userId(), "childid", r.childId(), "time", now("yyyy-MM-dd HH:mm:ss"));
        for (String f : new String[]{"studentfirstname", "studentlastname", "gender", "dob", "email", "firstname", "lastname",
                "studentdob", "studentgender", "mobileno", "districtid", "wardno", "vdcid"}) row.addProperty(f, r.field(f).trim());
        store.delete("kyc", "userid", r.userId());
        store.insert("kyc", row);
        who.addProperty("kycmessage", "");
        return Reply.success("Thank you. Your details are saved.", "");
    }

    // ------------------------------------------------------------------ learning progress

    /** The learner: the child (Childid header) for a parent, else the caller. */
    String learner(Request r) {
        return parent(r) != null && !r.childId().isEmpty() ? r.childId() : r.userId();
    }

    int pct(int done, int total) {
        return total == 0 ? 0 : Math.min(100, done * 100 / total);
    }

    int tracked(String user, String path, List<String> chapters) {
        int n = 0;
        for (JsonObject t : store.where("tracks", "userid", user)) {
            if (!str(t, "path").equals(path)) continue;
            for (String c : chapters) if (str(t, "params").contains(c)) {
                n++;
                break;
            }
        }
        return n;
    }

    Reply overallProgress(Request r) {
        String user = learner(r);
        JsonArray list = new JsonArray();
        for (JsonObject sub : esubjects(r.field("classid"))) {
            List<String> ch = chapters(sub);
            int questions = store.filter("equestions", q -> ch.contains(str(q, "chapterid"))).size();
            List<JsonObject> tries = store.filter("attempts", a -> str(a, "userid").equals(user) && ch.contains(str(a, "chapterid")));
            int right = (int) tries.stream().filter(a -> str(a, "iscorrect").equals("Y")).count();
            int videos = store.filter("tutorialvideos", v -> ch.contains(str(v, "chapterid"))).size();
            int keys = store.filter("flashfiles", f -> ch.contains(str(f, "chapterid"))).size();
            int qe = pct(right, questions), t = pct(tracked(user, "elearning/tutorialvideo/studentApi/trackviewedvideo", ch), videos);
            int kr = pct(tracked(user, "elearning/flash/studentApi/trackFlash", ch), keys);
            int hh = 0;
            JsonArray progress = new JsonArray();
            progress.add(obj("progress", qe, "type", "QE"));
            progress.add(obj("progress", t, "type", "T"));
            progress.add(obj("progress", hh, "type", "HH"));
            progress.add(obj("progress", kr, "type", "KR"));
            JsonArray figures = new JsonArray();
            figures.add(obj("title", "Questions answered", "type", "QES", "value", String.valueOf(tries.size())));
            figures.add(obj("title", "Correct answers", "type", "QEC", "value", String.valueOf(right)));
            figures.add(obj("title", "Questions asked", "type", "QA", "value", "0"));
            figures.add(obj("title", "Practice exams", "type", "PE", "value", "0"));
            list.add(obj("title", str(sub, "subjectname"), "image", str(sub, "image"), "total", String.valueOf((qe + t + hh + kr) / 4),
                    "progress", progress, "performance", figures));
        }
        if (list.size() == 0) return Reply.error("No subject to show progress for.");
        return Reply.success("Progress", list);
    }

    /** Time spent on the attempts: minutes per hour of today or per day of this week (x 1 = Sunday), hours per day of this month. */
    Reply overallPerformance(Request r) {
        String user = learner(r);
        String view = r.field("Viewtype");
        boolean hours = view.equals("today"), month = view.equals("month");   // anything else is the week
        LocalDate today = LocalDate.now();
        LocalDate from = hours ? today : month ? today.withDayOfMonth(1) : today.minusDays(today.getDayOfWeek().getValue() % 7);
        int first = hours ? 0 : 1, last = hours ? 23 : month ? today.lengthOfMonth() : 7;
        JsonArray list = new JsonArray();
        for (JsonObject sub : esubjects(r.field("classid"))) {
            List<String> ch = chapters(sub);
            List<JsonObject> tries = store.filter("attempts", a -> str(a, "userid").equals(user) && ch.contains(str(a, "chapterid")));
            float[] y = new float[32];
            for (JsonObject a : tries) {
                if (str(a, "time").isEmpty()) continue;   // a Q&A answer shown has no time
                LocalDateTime at = LocalDateTime.parse(str(a, "time").substring(0, 16).replace(' ', 'T'));
                if (at.toLocalDate().isBefore(from)) continue;
                int x = hours ? at.getHour() : month ? at.getDayOfMonth() : at.getDayOfWeek().getValue() % 7 + 1;
                y[x] += Long.parseLong(str(a, "duration")) / (month ? 3600000f : 60000f);
            }
            JsonArray chart = new JsonArray();
            float max = 0;
            for (int i = first; i <= last; i++) {
                max = Math.max(max, y[i]);
                chart.add(obj("xval", String.valueOf(i), "yval", String.valueOf(y[i])));
            }
            JsonArray spent = new JsonArray();
            spent.add(obj("title", "Quizzes", "type", "QE", "value", tries.size() + " questions"));
            spent.add(obj("title", "Videos", "type", "T", "value", tracked(user, "elearning/tutorialvideo/studentApi/trackviewedvideo", ch) + " watched"));
            spent.add(obj("title", "Key revisions", "type", "KR", "value", tracked(user, "elearning/flash/studentApi/trackFlash", ch) + " opened"));
            list.add(obj("title", str(sub, "subjectname"), "image", str(sub, "image"), "maxval", String.valueOf(Math.max((int) Math.ceil(max), 10)),
                    "chartprogress", chart, "progressarray", spent));
        }
        if (list.size() == 0) return Reply.error("No subject to show progress for.");
        return Reply.success("Performance", list);
    }

    Reply activeClasses(Request r) {
        JsonObject p = parent(r);
        JsonObject s = p != null ? store.find("students", "userid", r.childId()) : store.find("students", "userid", r.userId());
        JsonArray list = new JsonArray();
        for (JsonObject c : store.rows("eclasses")) {
            if (s != null && !str(c, "classid").equals(str(s, "classid"))) continue;
            JsonObject school = store.find("classes", "classid", str(c, "classid"));
            list.add(obj("classid", school != null ? str(school, "eclassid") : str(c, "classid"), "classname", str(c, "classname"),
                    "image", str(c, "image")));
        }
        if (list.size() == 0) return Reply.error("No active class.");
        return Reply.success("Active classes", list);
    }

    // ------------------------------------------------------------------ a forum teacher's profile

    Reply teacherProfile(Request r) {
        JsonObject u = store.find("users", "userid", r.field("answerbyid"));
        if (u == null) return Reply.error("Teacher not found.");
        String subjects = "";
        for (JsonObject x : store.where("teacherclasses", "userid", str(u, "userid"))) {
            String n = subjectName(str(x, "subjectid"));
            if (!subjects.contains(n)) subjects += (subjects.isEmpty() ? "" : ", ") + n;
        }
        JsonObject org = org();
        return Reply.success("Teacher profile", obj("profileimage", str(u, "image"), "firstname", str(u, "firstname"),
                "lastname", str(u, "lastname"), "education", str(u, "education"), "numberofyearsofteaching", str(u, "experience"),
                "teachingsubjects", subjects, "currentschool", str(org, "orgname"), "pastschoolid1", "", "pastschoolid2", ""));
    }
}
