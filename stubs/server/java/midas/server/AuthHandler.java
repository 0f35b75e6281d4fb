/*
 * Answers the app's sign-up, password-reset, security-code and feedback calls. register binds each
 * path to a handler; most handlers read request fields, check them, read or change rows in store,
 * and answer with Reply.success or Reply.error. Sign-ups in several steps share one registrations
 * row: a verify step inserts it and returns its supportid as "support", later steps find it again
 * by that field and add their fields with note, and the create step builds accounts with newParent
 * and newStudent, falling back to those stored fields. Password reset keeps one resetcodes row per
 * mobile number, which forgotPassword writes, verifyCode marks and changePassword consumes, so the
 * three calls must come in that order. Account replies are built by the CoreHandler made in
 * register.
 */
package midas.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.Random;

/**
 * Stand-in backend, sign-in/sign-up area: parent/student registration by mobile number
 * (parent_register, student_register), student sign-up by codes and quick sign-up (student_api
 * createUser, both paths), teacher registration (teacher_register), forgotten passwords, the
 * teacher security code and terms acceptance, walkthrough slides, help FAQ and feedback.
 * A registration in progress is one row of table "registrations" named by its support id; new
 * parents, students and teachers share one id sequence ("accounts"), as the Userid header names any.
 */
public class AuthHandler extends Handler {

    /**
     * Page size for schools: with 23 matching schools, page 0 holds 10, page 1 holds 10 and page 2
     * holds 3.
     */
    static final int PAGE = 10;
    /**
     * Source of the six-digit codes made by code(), used for SMS codes and for the passwords of
     * parents created on a child's behalf.
     */
    final Random random = new Random();
    /**
     * Builds the account details returned by createParent, createStudentUser, createByCode,
     * quickSignUp and createTeacher, so it must be set before any of them runs.
     */
    CoreHandler core;

    @Override
    protected void register() {
        // CoreHandler is set up with this handler's server before any route is bound, so handlers
        // can call it as soon as requests arrive.
        core = new CoreHandler();
        core.init(server);
        // Each verify step opens a registration, and the steps after it find that registration
        // again through the support field.
        on("setup/setup/parent_register/verifyMobile", this::verifyMobile);
        on("setup/setup/parent_register/storeNameToLog", this::storeName);
        on("setup/setup/parent_register/storeChildToLog", this::storeChild);
        on("setup/setup/parent_register/studentCodeDetail", this::studentCodeDetail);
        on("setup/setup/parent_register/storeSchoolToLog", this::storeSchool);
        on("setup/setup/parent_register/createUser", this::createParent);
        on("setup/setup/parent_register/getDummyClass", r -> Reply.success("Courses", store.rows("courses")));
        on("setup/setup/parent_register/getVoucher", this::getVoucher);
        on("setup/setup/parent_register/forgotPassword", this::forgotPassword);
        on("setup/setup/parent_register/verifyCode", this::verifyCode);
        on("setup/setup/parent_register/changePassword", this::changePassword);
        on("setup/setup/student_register/getClassList", this::classList);
        on("setup/setup/student_register/getCountry", r -> Reply.success("Countries", store.rows("countries")));
        on("setup/setup/student_register/getCountryList", r -> Reply.success("Countries", store.rows("countrycodes")));
        on("setup/setup/student_register/getDistrict", r -> Reply.success("Districts", store.rows("districts")));
        on("setup/setup/student_register/getOrganisation", this::schools);
        on("setup/setup/student_register/storeStudentInfoToLog", this::storeStudentInfo);
        on("setup/setup/student_register/checkParentStatus", this::checkParent);
        on("setup/setup/student_register/createStudentUser", this::createStudentUser);
        on("setup/setup/student_api/verifyStudent", this::verifyStudent);
        on("setup/setup/student_api/createUser", this::createByCode);
        // The same createUser name under the "api/" prefix goes to quickSignUp rather than to the
        // student-code sign-up.
        on("api/setup/setup/student_api/createUser", this::quickSignUp);
        on("setup/setup/teacher_register/verifyMobile", this::teacherVerifyMobile);
        // Teachers reuse the parent name and school steps, because these only add fields to
        // whatever registration the support field names.
        on("setup/setup/teacher_register/storeNameToLog", this::storeName);
        on("setup/setup/teacher_register/storeSchoolToLog", this::storeSchool);
        on("setup/setup/teacher_register/createUser", this::createTeacher);
        on("setup/setup/midas/requestSecurityCode", this::requestSecurityCode);
        on("setup/setup/midas/verifySecurityCode", this::verifySecurityCode);
        on("accept_tc", this::acceptTerms);
        on("setup/setup/student_api/getwalkthrough", r -> Reply.success("Walkthrough", store.rows("walkthrough")));
        on("school/commonApp/getAppHelp", r -> Reply.success("Help", store.rows("apphelp")));
        on("school/commonApp/storeFeedback", this::storeFeedback);
    }

    // ---- helpers ----

    static boolean blank(String s) {
        // Unlike the isEmpty checks used elsewhere in this class, a value of only spaces counts as
        // blank here.
        return s == null || s.trim().isEmpty();
    }

    /** "+977" numbers are ten digits starting with 9; other countries are only checked for digits. */
    static String checkMobile(String countrycode, String mobile) {
        if (mobile.isEmpty()) return "Mobile number is required";
        // An empty country code is treated as "+977". For example "9812345678" passes and
        // "981234567" (nine digits) fails under +977, while "5551234" passes for "+1" because any
        // 6 to 15 digits are accepted there.
        if (("+977".equals(countrycode) || countrycode.isEmpty()) ? !mobile.matches("9\\d{9}") : !mobile.matches("\\d{6,15}")) {
            return "Invalid mobile number";
        }
        return null;
    }

    /**
     * Parents are identified by mobile number, so a number already on a parent row blocks a second
     * parent account.
     */
    JsonObject parentByMobile(String mobile) {
        return store.find("parents", "mobileno", mobile);
    }

    /**
     * Gives null when the support field names no registration; every caller then asks the user to
     * start again.
     */
    JsonObject registration(Request r) {
        return store.find("registrations", "supportid", r.field("support"));
    }

    /** Copies the named request fields that carry a value (not blank) into the row (a registration, a new account). */
    void note(JsonObject reg, Request r, String... fields) {
        // Keys are stored in lower case, so "Classid" noted by storeChild is read later as
        // "classid" by createParent. A later note of the same field overwrites the earlier value,
        // and empty fields never erase one.
        for (String f : fields) {
            String v = r.field(f);
            if (!v.isEmpty()) reg.addProperty(f.toLowerCase(Locale.ROOT), v);
        }
    }

    String code() {
        // Zero-padded, so 4271 becomes "004271"; the result is always six digits.
        return String.format("%06d", random.nextInt(1000000));
    }

    void sms(String mobile, String text) {
        // The message is recorded as a row of table "sms", with its own id sequence and a
        // timestamp.
        store.insert("sms", obj("smsid", store.nextId("sms"), "to", mobile, "text", text, "time", CoreHandler.now()));
    }

    JsonObject sectionOf(String classid) {
        return store.find("sections", "classid", classid);
    }

    JsonObject newParent(String first, String last, String mobile, String password, String email, String relation) {
        // One id from the shared "accounts" sequence serves as both parentid and userid. The
        // authcode is derived from it, and the address starts as the organisation's.
        String id = store.nextId("accounts");
        return store.insert("parents", obj("parentid", id, "userid", id, "firstname", first, "lastname", last,
                "mobileno", mobile, "password", password, "relation", relation, "email", email,
                "address", str(org(), "address"), "authcode", "auth" + id));
    }

    JsonObject newStudent(String first, String last, String classid, String parentid, String username, String password) {
        // For id "57" this gives studentcode "jps57" and authcode "auth57". Because codes are
        // stored in lower case, code lookups elsewhere lower-case what the user types.
        String id = store.nextId("accounts");
        JsonObject sec = sectionOf(classid);
        return store.insert("students", obj("studentid", id, "userid", id, "studentcode", "jps" + id,
                "firstname", first, "lastname", last, "classid", classid, "sectionid", str(sec, "sectionid"),
                "rollno", "", "dob", "", "gender", "", "blood", "", "image", "", "parentid", parentid,
                "username", username, "password", password, "authcode", "auth" + id));
    }

    static String[] split(String full) {
        String t = full == null ? "" : full.trim();
        // The last space splits the name: "Ram Bahadur Thapa" gives ["Ram Bahadur", "Thapa"],
        // "Sita" gives ["Sita", ""], and null gives ["", ""].
        int i = t.lastIndexOf(' ');
        return i < 0 ? new String[]{t, ""} : new String[]{t.substring(0, i).trim(), t.substring(i + 1)};
    }

    boolean usernameTaken(String username) {
        // A username that equals any parent's mobile number also counts as taken.
        return store.find("students", "username", username) != null || parentByMobile(username) != null;
    }

    // ---- parent / student registration by mobile number ----

    /**
     * "4" registered parent (log in), "2" a child's guardian number in the school's records with no
     * account yet (password only), "1" new user of a course (classid given), "10" new school parent.
     */
    Reply verifyMobile(Request r) {
        String cc = r.field("countrycode"), mobile = r.field("mobileno");
        String bad = checkMobile(cc, mobile);
        if (bad != null) return Reply.error(bad);
        // Checks run in this order, so a number that is both a parent's and a student's guardian
        // number gives "4". A registration row is inserted even for "4".
        String code = parentByMobile(mobile) != null ? "4" : store.find("students", "guardianmobileno", mobile) != null ? "2"
                : !r.field("classid").isEmpty() ? "1" : "10";
        JsonObject reg = store.insert("registrations", "supportid", obj("kind", "parent", "countrycode", cc,
                "mobileno", mobile, "classid", r.field("classid"), "code", code, "time", CoreHandler.now()));
        // The supportid of the new row goes back as "support" and must accompany every later step.
        return Reply.success("4".equals(code) ? "This mobile number is already registered. Please log in."
                : "Please enter your child's detail.", code).with("support", str(reg, "supportid"));
    }

    /** Parent and teacher name step: the names (and password/email when given) join the registration. */
    Reply storeName(Request r) {
        JsonObject reg = registration(r);
        if (reg == null) return Reply.error("Registration not found. Please start again.");
        if (blank(r.field("firstname")) || blank(r.field("lastname"))) return Reply.error("Please enter your full name");
        // Email and password are kept only when sent, so createParent can fall back to them.
        note(reg, r, "firstname", "lastname", "email", "password");
        return Reply.success("Please continue your registration.", "1");
    }

    Reply studentCodeDetail(Request r) {
        String code = r.field("studentcode").toLowerCase(Locale.ROOT);
        JsonObject s = null;
        // The scan keeps the last matching student rather than the first. School data always comes
        // from org(), whatever the student.
        for (JsonObject x : store.rows("students")) if (str(x, "studentcode").equalsIgnoreCase(code)) s = x;
        if (s == null) return Reply.error("Invalid student code");
        JsonObject org = org();
        return Reply.success("Student found", obj("orgname", str(org, "orgname"), "orgid", str(org, "orgid"),
                "address", str(org, "address"), "districtid", str(org, "districtid"), "districtname", str(org, "district"),
                "studentfirstname", str(s, "firstname"), "studentlastname", str(s, "lastname"),
                "gclassid", str(s, "classid"), "studentid", str(s, "studentid")));
    }

    Reply storeChild(Request r) {
        JsonObject reg = registration(r);
        if (reg == null) return Reply.error("Registration not found. Please start again.");
        // The request uses capitalised names, but note stores them in lower case.
        if (blank(r.field("Studentfirstname")) || blank(r.field("Studentlastname"))) return Reply.error("Please enter your child's name");
        if (r.field("Classid").isEmpty()) return Reply.error("Please select a class");
        note(reg, r, "studentid", "Studentfirstname", "Studentlastname", "Classid");
        return Reply.success("Child stored", "1");
    }

    /** The chosen school joins the registration; cndn "12" finishes it here (bypass to the landing). */
    Reply storeSchool(Request r) {
        JsonObject reg = registration(r);
        if (reg == null) return Reply.error("Registration not found. Please start again.");
        if (blank(r.field("Orgname"))) return Reply.error("Please select a school");
        note(reg, r, "orgid", "Orgname", "Districtid", "Countryid", "Address");
        // Only a type of exactly "12" sets bypass to "true".
        return Reply.success("School stored", "1").with("bypass", "12".equals(r.field("type")) ? "true" : "false");
    }

    /**
     * Creates the parent account and its child (the coded student, or a new one in Classid); type "2"
     * makes the parent from the guardian the school's records name for the number and links that child.
     */
    Reply createParent(Request r) {
        JsonObject reg = registration(r);
        if (reg == null) return Reply.error("Registration not found. Please start again.");
        // A mobile number in the request wins over the one saved by verifyMobile.
        String mobile = r.field("mobileno").isEmpty() ? str(reg, "mobileno") : r.field("mobileno");
        String password = r.param("password", "");
        // Length is checked before the duplicate-number check, so a short password is reported
        // first.
        if (password.length() < 6) return Reply.error("Password must be at least 6 characters.");
        if (parentByMobile(mobile) != null) return Reply.error("This mobile number is already registered. Please log in.");
        // Type "2" takes the parent's names and relation from the guardian fields of the student
        // whose guardian number matches, ignoring the names sent.
        JsonObject known = "2".equals(r.field("type")) ? store.find("students", "guardianmobileno", mobile) : null;
        // Names come from the request if not blank, otherwise from the registration.
        String first = known != null ? str(known, "guardianfirstname") : blank(r.field("firstname")) ? str(reg, "firstname") : r.field("firstname");
        String last = known != null ? str(known, "guardianlastname") : blank(r.field("lastname")) ? str(reg, "lastname") : r.field("lastname");
        String email = blank(r.field("email")) ? str(reg, "email") : r.field("email");
        JsonObject p = newParent(first, last, mobile, password, email, known != null ? str(known, "guardianrelation") : "Parent");
        // note lower-cases "Address" to "address", so a given address replaces the organisation
        // address that newParent set.
        note(p, r, "orgid", "Address");   // the school the user picked
        // The child is chosen in this order: the guardian match, then a student named by
        // studentid. If neither is found, for example an unknown studentid, a new student is
        // created.
        JsonObject s = known != null ? known : r.field("studentid").isEmpty() ? null : store.find("students", "studentid", r.field("studentid"));
        if (s != null) {
            s.addProperty("parentid", str(p, "parentid"));
        } else {
            // Falls back to the class saved by verifyMobile or by storeChild, which is also stored
            // as "classid".
            String classid = r.field("Classid").isEmpty() ? str(reg, "classid") : r.field("Classid");
            // A child created here has no username or password; only the parent gets a login.
            note(newStudent(r.field("Studentfirstname"), r.field("Studentlastname"), classid, str(p, "parentid"), "", ""), r, "orgid");
        }
        // The registration records the new parent's userid.
        reg.addProperty("userid", str(p, "userid"));
        return Reply.success("<b>Welcome " + first + "!</b> Your account is ready. Log in with " + mobile + ".", core.parentDetail(p));
    }

    /** bypass "true" sends the new user to the landing; an offer in table "signupoffers" for the class is shown instead. */
    Reply getVoucher(Request r) {
        String classid = r.field("classid");
        // Without a classid, or without an offer for it, the reply sends the user straight on with
        // bypass "true".
        JsonObject v = classid.isEmpty() ? null : store.find("signupoffers", "classid", classid);
        if (v == null) return Reply.success("Welcome", null).with("bypass", "true");
        return Reply.success(str(v, "message"), null).with("bypass", "false");
    }

    // ---- lists ----

    Reply classList(Request r) {
        JsonArray out = new JsonArray();
        // Only classid and classname of each class are exposed.
        for (JsonObject c : store.rows("classes")) out.add(pick(c, "classid", "classname"));
        return Reply.success("Classes", out);
    }

    /** Schools of the district matching Keyword, PAGE a page; "page" is the next page or "" at the end. */
    Reply schools(Request r) {
        String kw = r.field("Keyword").toLowerCase(Locale.ROOT), district = r.field("Districtid");
        JsonArray all = new JsonArray();
        JsonObject org = org();
        // The app's own organisation is shaped like a school row and listed first, so the same
        // filters and paging apply to it.
        JsonObject own = obj("organizationid", str(org, "orgid"), "organizationname", str(org, "orgname"),
                "address", str(org, "address"), "districtid", str(org, "districtid"));
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        rows.add(own);
        rows.addAll(store.rows("schools"));
        for (JsonObject s : rows) {
            // An empty district or keyword filters nothing; the keyword is a case-insensitive
            // substring match on the name.
            if (!district.isEmpty() && !district.equals(str(s, "districtid"))) continue;
            if (!kw.isEmpty() && !str(s, "organizationname").toLowerCase(Locale.ROOT).contains(kw)) continue;
            JsonObject row = pick(s, "organizationid", "organizationname", "address");
            row.addProperty("districtname", str(store.find("districts", "id", str(s, "districtid")), "name"));
            all.add(row);
        }
        int page;
        try {
            // A missing or non-numeric Page gives page 0.
            page = Integer.parseInt(r.field("Page"));
        } catch (NumberFormatException e) {
            page = 0;
        }
        // The error depends only on the filter: a page past the end still succeeds, with an empty
        // list and an empty next page.
        if (all.size() == 0) return Reply.error("No school found");
        JsonArray out = new JsonArray();
        // With 23 rows, page 1 returns indexes 10 to 19 and next page "2"; page 2 returns indexes
        // 20 to 22 and an empty next page, since 30 is not below 23.
        for (int i = page * PAGE; i < Math.min(all.size(), (page + 1) * PAGE); i++) out.add(all.get(i));
        String next = (page + 1) * PAGE < all.size() ? String.valueOf(page + 1) : "";
        return Reply.success("Schools", out).with("page", next);
    }

    // ---- student path ----

    /** code "15": the parent's name is known, go to the password step; "14": ask it first. */
    Reply storeStudentInfo(Request r) {
        JsonObject reg = registration(r);
        if (reg == null) return Reply.error("Registration not found. Please start again.");
        if (blank(r.field("studentfirstname")) || blank(r.field("studentlastname"))) return Reply.error("Please enter your name");
        // District is required only for Nepali numbers.
        if ("+977".equals(r.field("countrycode")) && r.field("districtid").isEmpty()) return Reply.error("Please select your district.");
        note(reg, r, "districtid", "firstname", "lastname", "studentfirstname", "studentlastname", "classid");
        // firstname here is the parent's name, saved now or earlier. Without it the app asks for
        // it through checkParent ("14") before the password step ("15").
        String code = blank(str(reg, "firstname")) ? "14" : "15";
        return Reply.success("Stored", obj("code", code, "supportid", str(reg, "supportid")));
    }

    Reply checkParent(Request r) {
        JsonObject reg = registration(r);
        if (reg == null) return Reply.error("Registration not found. Please start again.");
        if (blank(r.field("firstname")) || blank(r.field("lastname"))) return Reply.error("Please enter your parent's name");
        note(reg, r, "firstname", "lastname");
        return Reply.success("Stored", "1");
    }

    Reply createStudentUser(Request r) {
        JsonObject reg = registration(r);
        if (reg == null) return Reply.error("Registration not found. Please start again.");
        String username = r.field("Username"), password = r.param("Password", "");
        // Only an empty username is refused; spaces are not trimmed.
        if (username.isEmpty()) return Reply.error("Invalid User Name");
        if (password.length() < 6) return Reply.error("Password must be at least 6 characters");
        if (usernameTaken(username)) return Reply.error("This username is already taken");
        String mobile = r.field("mobileno");
        // The mobile number is read from the request and not checked here. An existing parent with
        // that number is reused; otherwise a parent is made whose password is a random six-digit
        // code.
        JsonObject p = parentByMobile(mobile);
        if (p == null) p = newParent(r.field("firstname"), r.field("lastname"), mobile, code(), "", "Parent");
        // Student names and class come from this request, not from the registration.
        JsonObject s = newStudent(r.field("studentfirstname"), r.field("studentlastname"), r.field("classid"),
                str(p, "parentid"), username, password);
        reg.addProperty("userid", str(s, "userid"));
        return Reply.success("Registration successful", core.studentDetail(s));
    }

    // ---- student_api sign-ups ----

    Reply verifyStudent(Request r) {
        // The code is lower-cased to match stored codes such as "jps57", and the class code is
        // compared ignoring case. An unknown student, an unknown class and a wrong class code all
        // give the same error.
        JsonObject s = store.find("students", "studentcode", r.field("Studentcode").toLowerCase(Locale.ROOT));
        JsonObject c = s == null ? null : store.find("classes", "classid", str(s, "classid"));
        if (s == null || c == null || !str(c, "classcode").equalsIgnoreCase(r.field("Classcode"))) {
            return Reply.error("Invalid student code or class code");
        }
        return Reply.success("Student verified", core.studentDetail(s));
    }

    /** Student code sign-up: the coded student gets its login, its guardian the parent account. */
    Reply createByCode(Request r) {
        JsonObject s = store.find("students", "studentcode", r.field("Studentcode").toLowerCase(Locale.ROOT));
        if (s == null) return Reply.error("Invalid student code");
        String username = r.field("Username"), password = r.param("Password", "");
        if (username.isEmpty()) return Reply.error("Invalid User Name");
        if (password.length() < 6) return Reply.error("Password must be at least 6 characters");
        // Keeping the student's own current username is allowed; any other name must be free.
        if (!username.equals(str(s, "username")) && usernameTaken(username)) return Reply.error("This username is already taken");
        String mobile = r.field("Guardianmobileno");
        // The guardian number is always checked in the Nepali format.
        String bad = checkMobile("+977", mobile);
        if (bad != null) return Reply.error(bad);
        JsonObject p = parentByMobile(mobile);
        // A guardian not yet registered becomes a parent with a random six-digit password and the
        // relation sent.
        if (p == null) p = newParent(r.field("Guardianfirstname"), r.field("Guardianlastname"), mobile, code(), "", r.field("Guardianrelation"));
        s.addProperty("parentid", str(p, "parentid"));
        s.addProperty("username", username);
        s.addProperty("password", password);
        // Each pair maps a request field to a student key and applies only non-empty values: fname
        // "Asha" sets firstname, while an empty dob keeps the stored one.
        for (String[] f : new String[][]{{"fname", "firstname"}, {"lname", "lastname"}, {"dob", "dob"}, {"gender", "gender"}}) {
            if (!r.field(f[0]).isEmpty()) s.addProperty(f[1], r.field(f[0]));
        }
        return Reply.success("Registration successful", core.studentDetail(s));
    }

    /** Quick sign-up (Type Student or Parent) from the class list. */
    Reply quickSignUp(Request r) {
        String type = r.field("Type"), mobile = r.field("Guardianmobileno"), password = r.param("Password", "");
        String bad = checkMobile("+977", mobile);
        if (bad != null) return Reply.error(bad);
        if (password.length() < 6) return Reply.error("Password must be at least 6 characters");
        if (store.find("classes", "classid", r.field("Classid")) == null) return Reply.error("Please select a class");
        // The guardian's full name arrives in Guardianfirstname and is split into first and last
        // name, like the child's Sname.
        String[] guardian = split(r.field("Guardianfirstname")), child = split(r.field("Sname"));
        if (child[0].isEmpty()) return Reply.error("Invalid Student Name");
        // For Parent, the mobile number must be new and the parent gets the password; the child
        // gets no login.
        if ("Parent".equalsIgnoreCase(type)) {
            if (parentByMobile(mobile) != null) return Reply.error("This mobile number is already registered. Please log in.");
            JsonObject p = newParent(guardian[0], guardian[1], mobile, password, "", "Parent");
            newStudent(child[0], child[1], r.field("Classid"), str(p, "parentid"), "", "");
            return Reply.success("Registration successful", core.parentDetail(p));
        }
        // Any other Type, empty included, signs up a student who gets the username and password.
        // The parent is reused by mobile or created with a random code.
        String username = r.field("Username");
        if (username.isEmpty()) return Reply.error("Invalid User Name");
        if (usernameTaken(username)) return Reply.error("This username is already taken");
        JsonObject p = parentByMobile(mobile);
        if (p == null) p = newParent(guardian[0], guardian[1], mobile, code(), "", "Parent");
        JsonObject s = newStudent(child[0], child[1], r.field("Classid"), str(p, "parentid"), username, password);
        return Reply.success("Registration successful", core.studentDetail(s));
    }

    // ---- teacher registration ----

    /** "4" registered staff number (password step), "10" new number (name step). */
    Reply teacherVerifyMobile(Request r) {
        String mobile = r.field("mobileno");
        String bad = checkMobile("+977", mobile);
        if (bad != null) return Reply.error(bad);
        // Staff are looked up in table "users", not among parents.
        String code = store.find("users", "mobileno", mobile) != null ? "4" : "10";
        JsonObject reg = store.insert("registrations", "supportid", obj("kind", "teacher", "mobileno", mobile,
                "code", code, "time", CoreHandler.now()));
        return Reply.success("Verified", code).with("support", str(reg, "supportid"));
    }

    /** A new teacher account, or for a registered number the password check; replies with the "#*#" record. */
    Reply createTeacher(Request r) {
        JsonObject reg = registration(r);
        if (reg == null) return Reply.error("Registration not found. Please start again.");
        String mobile = r.field("mobileno"), password = r.param("password", "");
        JsonObject u = store.find("users", "mobileno", mobile);
        // A known number only has its password compared, without the length rule, and returns the
        // existing record. The registration gets no userid in this case.
        if (u != null) {
            if (!password.equals(str(u, "password"))) return Reply.error("Incorrect password");
            return Reply.success("Welcome back", core.record(u));
        }
        if (password.length() < 6) return Reply.error("Password must be at least 6 characters.");
        String first = blank(r.field("firstname")) ? str(reg, "firstname") : r.field("firstname");
        String last = blank(r.field("lastname")) ? str(reg, "lastname") : r.field("lastname");
        if (blank(first)) return Reply.error("Please enter your name");
        // Teachers draw from the same "accounts" sequence as parents and students, so ids never
        // collide across the three tables.
        String id = store.nextId("accounts");
        // A new teacher starts with terms "" and securitycheck "0", in the organisation sent or
        // else the app's own.
        u = store.insert("users", obj("userid", id, "midasid", "M" + id, "role", "teacher", "ismanagement", "n",
                "mobileno", mobile, "password", password, "firstname", first, "lastname", last, "gender", "",
                "dob", "", "email", blank(r.field("email")) ? str(reg, "email") : r.field("email"), "blood", "", "image", "",
                "orgid", blank(r.field("orgid")) ? str(org(), "orgid") : r.field("orgid"), "designation", "Teacher",
                "terms", "", "authcode", "auth" + id, "securitycheck", "0"));
        reg.addProperty("userid", id);
        return Reply.success("Registration successful", core.record(u));
    }

    Reply requestSecurityCode(Request r) {
        JsonObject u = staff(r);
        if (u == null) return Reply.error("User not found");
        String code = code();
        // Deleting first keeps one code per user, so a code sent earlier stops matching.
        store.delete("securitycodes", "userid", str(u, "userid"));
        store.insert("securitycodes", obj("userid", str(u, "userid"), "code", code));
        sms(str(u, "mobileno"), "Your security code is " + code);
        return Reply.success("A security code has been sent to " + str(u, "mobileno"), null);
    }

    Reply verifySecurityCode(Request r) {
        JsonObject u = staff(r);
        if (u == null) return Reply.error("User not found");
        JsonObject c = store.find("securitycodes", "userid", str(u, "userid"));
        // A wrong code leaves the stored one in place for another try. A right one is deleted, so
        // it works only once.
        if (c == null || !str(c, "code").equals(r.field("code"))) return Reply.error("Invalid security code");
        store.delete("securitycodes", "userid", str(u, "userid"));
        u.addProperty("securitycheck", "0");
        return Reply.success("Verified", null);
    }

    Reply acceptTerms(Request r) {
        JsonObject u = staff(r);
        if (u == null) return Reply.error("User not found");
        u.addProperty("terms", "y");
        return Reply.success("Terms accepted", null);
    }

    // ---- forgotten password: code by SMS, then a new password ----

    /** The account the number (and, for a student, the username) names: [table, row]. */
    Object[] account(String mobile, String username, boolean parent) {
        // For a student, the row is found by username and the number must match that student's
        // parent. Otherwise null is returned.
        if (!parent) {
            JsonObject s = store.find("students", "username", username);
            JsonObject p = s == null ? null : store.find("parents", "parentid", str(s, "parentid"));
            return p != null && mobile.equals(str(p, "mobileno")) ? new Object[]{"students", s} : null;
        }
        // The parent path also covers staff: parents are checked first, then users with that
        // mobile. The first element names the table the row came from.
        JsonObject p = parentByMobile(mobile);
        if (p != null) return new Object[]{"parents", p};
        JsonObject u = store.find("users", "mobileno", mobile);
        return u != null ? new Object[]{"users", u} : null;
    }

    Reply forgotPassword(Request r) {
        String mobile = r.field("mobileno");
        String bad = checkMobile(r.field("countrycode"), mobile);
        if (bad != null) return Reply.error(bad);
        JsonObject last = store.find("resetcodes", "mobileno", mobile);
        // Anything but exactly "false", including an empty field, means a parent.
        boolean parent = !"false".equals(r.field("isparent"));
        String username = r.field("userid");
        // With isparent empty, a resend reuses the target table and username of the previous reset
        // for this number.
        if (r.field("isparent").isEmpty() && last != null) {
            parent = !"students".equals(str(last, "table"));
            username = str(last, "username");
        }
        Object[] acc = account(mobile, username, parent);
        if (acc == null) return Reply.error(parent ? "This mobile number is not registered" : "No student with this username for this mobile number");
        String code = code();
        // Only one reset code is kept per number; a new request replaces the old code and clears
        // its verified mark.
        store.delete("resetcodes", "mobileno", mobile);
        store.insert("resetcodes", obj("mobileno", mobile, "code", code, "table", acc[0], "username", username, "verified", "0"));
        sms(mobile, "Your password reset code is " + code);
        return Reply.success("A security code has been sent to " + mobile, "1");
    }

    Reply verifyCode(Request r) {
        JsonObject c = store.find("resetcodes", "mobileno", r.field("mobileno"));
        if (c == null || !str(c, "code").equals(r.field("code"))) return Reply.error("Invalid security code");
        // The code stays stored after verification and is consumed only by changePassword.
        c.addProperty("verified", "1");
        return Reply.success("Code verified", "1");
    }

    Reply changePassword(Request r) {
        String mobile = r.field("mobileno"), password = r.param("password", "");
        JsonObject c = store.find("resetcodes", "mobileno", mobile);
        if (c == null || !"1".equals(str(c, "verified"))) return Reply.error("Please verify the security code first");
        if (password.length() < 6) return Reply.error("Password must be at least 6 characters");
        // The account is found again from the table and username saved by forgotPassword, not from
        // the request.
        Object[] acc = account(mobile, str(c, "username"), !"students".equals(str(c, "table")));
        if (acc == null) return Reply.error("This mobile number is not registered");
        ((JsonObject) acc[1]).addProperty("password", password);
        // Removing the reset row means the verification cannot be reused for another change.
        store.delete("resetcodes", "mobileno", mobile);
        return Reply.success("Your password has been changed. Please log in.", "1");
    }

    // ---- feedback ----

    Reply storeFeedback(Request r) {
        if (r.field("title").isEmpty()) return Reply.error("Title missing!");
        if (r.field("description").isEmpty()) return Reply.error("Please describe your problem!");
        // The feedback row gets a new feedbackid. Position comes from the Lat and Lng headers, and
        // the user from the request.
        store.insert("feedback", "feedbackid", obj("userid", r.userId(), "title", r.field("title"),
                "description", r.field("description"), "lat", r.header("Lat"), "lng", r.header("Lng"), "time", CoreHandler.now()));
        return Reply.success("Thank you for your feedback", null);
    }
}
