package midas.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Stand-in backend, core area: staff login (md5 password, "#*#" record), parent/student login,
 * both checkUpdates forms, storeGcm, login tracking (logMobile) and the bulk-SMS gateway
 * (URLs.capitalbulksms, GET "/" as ApiService1.sendBulkSms sends it).
 */
public class CoreHandler extends Handler {

    @Override
    protected void register() {
        on("setup/setup/midas/login", this::staffLogin);
        on("setup/setup/student_api/login", this::userLogin);
        on("setup/setup/student_api/checkUpdates", this::checkUpdates);
        on("setup/setup/midas/checkUpdates/true", this::teacherCheckUpdates);
        on("setup/setup/midas/storeGcm", this::storeGcm);
        on("setup/setup/student_api/logMobile", this::logMobile);
        on("", this::bulkSms);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app sends md5(password) as hex; leading zeros and case are not relied on. */
    static boolean md5Matches(String plain, String sent) {
        return !sent.isEmpty() && md5(plain).replaceFirst("^0+", "").equalsIgnoreCase(sent.replaceFirst("^0+", ""));
    }

    JsonObject current(String table) {
        JsonObject c = store.find(table, "current", "1");
        return c != null ? c : store.first(table);
    }

    // ---- staff (principal / teacher) ----

    Reply staffLogin(Request r) {
        String mobile = r.field("mobileno");
        if (mobile.isEmpty()) return Reply.error("Mobile number is required");
        JsonObject u = store.find("users", "mobileno", mobile);
        if (u == null) return Reply.error("Mobile number not registered");
        if (!md5Matches(str(u, "password"), r.field("password"))) return Reply.error("Incorrect password");
        if (!"1".equals(str(org(), "active"))) return Reply.error("The school's account is not active");
        store.insert("logins", obj("userid", str(u, "userid"), "device", r.field("device"), "app", r.field("app"),
                "agent", r.field("agent"), "time", now()));
        return Reply.success(record(u), staffDetails(u));
    }

    /** The "#*#" record UserDetail.saveTeacher splits (index 0 unread, 1–15 required, 16 optional). */
    String record(JsonObject u) {
        String sc = str(u, "securitycheck");
        JsonObject school = school(u);
        return String.join("#*#", str(u, "role"), str(u, "mobileno"), str(u, "userid"), str(u, "midasid"),
                str(u, "firstname"), str(u, "lastname"), str(u, "dob"), str(u, "gender"), str(u, "email"),
                str(u, "blood"), str(u, "image"), str(school, "orgid"), str(school, "orgname"), str(u, "ismanagement"),
                str(u, "terms"), str(u, "authcode"), sc.isEmpty() ? "0" : sc);
    }

    JsonObject staffDetails(JsonObject u) {
        JsonObject org = org(), year = current("ayears"), month = current("months"), exam = current("examtypes");
        JsonObject details = pick(org, "bususername", "busspassword", "website", "facebook", "cctv");
        details.addProperty("top", org.get("top").toString());
        details.addProperty("side", org.get("side").toString());
        JsonObject res = obj("address", str(org, "address"), "ayear", pick(year, "ayear", "ayearid"),
                "amonth", pick(month, "monthname", "monthid"), "details", details, "allownameedit", str(u, "allownameedit"));
        if (exam != null) res.add("examtype", pick(exam, "examtype", "examtypeid"));
        return res;
    }

    /** Message "1" when nothing changed; the new record when the user's row is marked changed; else "0" (log out). */
    Reply teacherCheckUpdates(Request r) {
        JsonObject u = staff(r);
        if (u == null) return Reply.success("0", null);
        if (!"1".equals(str(u, "changed"))) return Reply.success("1", null);
        u.remove("changed");
        JsonObject org = org();
        return Reply.success(record(u), obj("organizationid", str(org, "orgid"), "organizationname", str(org, "orgname"),
                "address", str(org, "address"), "schoolcode", str(org, "schoolcode")));
    }

    // ---- parent / student ----

    Reply userLogin(Request r) {
        String name = r.field("Username");
        String pw = r.param("Password", "");
        JsonObject p = store.find("parents", "mobileno", name);
        JsonObject s = p == null ? store.find("students", "username", name) : null;
        if (p == null && s == null) return Reply.error("Username not registered").with("code", "0");
        if (!pw.equals(str(p != null ? p : s, "password"))) return Reply.error("Incorrect password").with("code", "1");
        store.insert("logins", obj("userid", str(p != null ? p : s, "userid"), "time", now()));
        return Reply.success("Login successful", p != null ? parentDetail(p) : studentDetail(s));
    }

    /** Message "1" when nothing changed, "2" when the user is gone (app logs out), else the fresh details. */
    Reply checkUpdates(Request r) {
        String name = r.field("Username");
        JsonObject p = store.find("parents", "mobileno", name);
        JsonObject s = p == null ? store.find("students", "username", name) : null;
        JsonObject row = p != null ? p : s;
        if (row == null) return Reply.success("2", null).with("walkthrough", new JsonArray());
        if (!"1".equals(str(row, "changed")) && str(row, "kycmessage").isEmpty()) return Reply.success("1", null).with("walkthrough", new JsonArray());
        row.remove("changed");
        return Reply.success("Updated", p != null ? parentDetail(p) : studentDetail(s)).with("walkthrough", new JsonArray());
    }

    /**
     * The user's own school: the row of "schools" the user's orgid names, else the seeded school;
     * showlive, updateurl and appversion from that row, or the app's row where it sets none.
     */
    JsonObject school(JsonObject who) {
        JsonObject s = store.find("schools", "organizationid", str(who, "orgid")), row = s != null ? s : org();
        JsonObject o = s == null ? pick(row, "orgid", "orgname", "address", "district", "districtid")
                : obj("orgid", str(s, "organizationid"), "orgname", str(s, "organizationname"), "address", str(s, "address"),
                "districtid", str(s, "districtid"), "district", str(store.find("districts", "id", str(s, "districtid")), "name"));
        for (String f : new String[]{"showlive", "updateurl", "appversion"})
            o.addProperty(f, str(row.has(f) ? row : store.first("app"), f));
        return o;
    }

    /** Fields of auth.StudentDeatilObject shared by parents and students. */
    JsonObject common(JsonObject who) {
        JsonObject org = org(), year = current("ayears"), sc = school(who);
        JsonObject details = pick(org, "website", "bususername", "busspassword", "facebook", "cctv");
        details.add("top", org.get("top"));
        details.add("side", org.get("side"));
        String uid = str(who, "userid");
        return obj("updateurl", str(sc, "updateurl"), "showlive", str(sc, "showlive"), "ishigherclass", "0", "appversion", str(sc, "appversion"), "offlinemenu", "0",
                "authcode", str(who, "authcode"), "orgid", str(sc, "orgid"), "orgname", str(sc, "orgname"),
                "district", str(sc, "district"), "districtid", str(sc, "districtid"), "address", str(sc, "address"),
                "userid", uid, "usercode", "U" + uid, "email", str(who, "email"), "isappuser", "1",
                "allowusernameedit", "0", "allownameedit", "0", "updateschool", str(who, "updateschool").isEmpty() ? "0" : str(who, "updateschool"), "kycmessage", str(who, "kycmessage"),
                "notificationcount", String.valueOf(store.rows("notices").size()),
                "msngrcount", String.valueOf(store.where("messages", "toid", uid).size()),
                "haslocationdetails", located(uid), "enablerating", false,
                "orgdetails", details, "ayear", pick(year, "ayear", "ayearid"));
    }

    /** "y" once the student's address (VDC) is saved, as the app's location checks expect. */
    String located(String userid) {
        return store.find("studentvdc", "studentuserid", userid) != null ? "y" : "n";
    }

    /** One child as StudentDeatilObject.children / the student's own class fields. */
    JsonObject child(JsonObject s) {
        JsonObject org = school(s);
        JsonObject cls = store.find("classes", "classid", str(s, "classid"));
        JsonObject sec = store.find("sections", "sectionid", str(s, "sectionid"));
        JsonArray perms = new JsonArray();
        for (String m : new String[]{"myschool", "practiceexams", "quizzes", "tutorials", "mycreations", "homeworkhelp"}) {
            perms.add(obj("menuname", m, "status", "1", "header", "", "messagetext", "", "footer", ""));
        }
        return obj("userid", str(s, "userid"), "studentid", str(s, "studentid"), "studentcode", str(s, "studentcode"),
                "studentfirstname", str(s, "firstname"), "studentlastname", str(s, "lastname"),
                "classid", str(s, "classid"), "classname", str(cls != null ? cls : store.find("courses", "classid", str(s, "classid")), "classname"), "classcode", str(cls, "classcode"),
                "eclassid", cls == null ? str(s, "classid") : str(cls, "eclassid"), "classtype", str(cls, "classtype"), "sectionid", str(s, "sectionid"),
                "sectionname", str(sec, "sectionname"), "rollno", str(s, "rollno"), "studentimage", str(s, "image"),
                "dob", str(s, "dob"), "gender", str(s, "gender"), "orgid", str(org, "orgid"), "orgname", str(org, "orgname"),
                "district", str(org, "district"), "districtid", str(org, "districtid"), "address", str(org, "address"),
                "showlive", str(org, "showlive"), "creationpermission", "1", "forumpermission", "1", "haslocationdetails", located(str(s, "userid")),
                "permission", perms);
    }

    JsonObject parentDetail(JsonObject p) {
        JsonObject o = common(p);
        JsonArray children = new JsonArray();
        List<JsonObject> kids = store.where("students", "parentid", str(p, "parentid"));
        for (JsonObject s : kids) children.add(child(s));
        JsonObject first = kids.isEmpty() ? new JsonObject() : kids.get(0);
        for (String f : new String[]{"firstname", "lastname"}) {
            o.addProperty(f, str(p, f));
            o.addProperty("parent" + f, str(p, f));
        }
        o.addProperty("username", str(p, "mobileno"));
        o.addProperty("parentmobile", str(p, "mobileno"));
        o.addProperty("guardianrealtion", str(p, "relation"));
        o.addProperty("address", str(p, "address"));
        o.addProperty("isparent", true);
        o.addProperty("studentcode", str(first, "studentcode"));
        o.addProperty("studentid", str(first, "studentid"));
        o.add("children", children);
        return o;
    }

    JsonObject studentDetail(JsonObject s) {
        JsonObject o = common(s);
        JsonObject c = child(s);
        for (String f : new String[]{"studentid", "studentcode", "classid", "classname", "classcode", "eclassid",
                "classtype", "sectionid", "dob", "gender"}) {
            o.add(f, c.get(f));
        }
        JsonObject p = store.find("parents", "parentid", str(s, "parentid"));
        o.addProperty("firstname", str(s, "firstname"));
        o.addProperty("lastname", str(s, "lastname"));
        o.addProperty("blood", str(s, "blood"));
        o.addProperty("image", str(s, "image"));
        o.addProperty("username", str(s, "username"));
        o.addProperty("parentfirstname", str(p, "firstname"));
        o.addProperty("parentlastname", str(p, "lastname"));
        o.addProperty("parentmobile", str(p, "mobileno"));
        o.addProperty("guardianrealtion", str(p, "relation"));
        o.addProperty("isparent", false);
        o.add("children", new JsonArray());
        return o;
    }

    // ---- tracking ----

    Reply storeGcm(Request r) {
        String uid = r.param("userid", r.userId()).trim();
        String token = r.field("gcm");
        if (token.isEmpty() || token.equals("null")) return Reply.error("No token");
        store.delete("gcm", "userid", uid);
        store.insert("gcm", obj("userid", uid, "midasid", r.param("midasid", r.midasId()), "gcm", token,
                "device", r.field("device"), "time", now()));
        return Reply.success("Token stored", null);
    }

    Reply logMobile(Request r) {
        String mobile = r.field("mobileno");
        store.insert("mobilelog", obj("countrycode", r.field("countrycode"), "mobileno", mobile, "time", now()));
        boolean known = store.find("users", "mobileno", mobile) != null || store.find("parents", "mobileno", mobile) != null;
        return Reply.success(known ? "1" : "0", null);
    }

    // ---- bulk SMS gateway: GET /?username&password&from&to&text&type; answers in the gateway's text form ----

    Reply bulkSms(Request r) {
        if (!r.has("to") && !r.has("text")) {
            return Reply.html("<html><body><h1>" + StandInServer.esc(str(org(), "orgname")) + "</h1></body></html>");
        }
        String to = r.field("to"), text = r.param("text", "");
        if (!to.matches("[0-9+,]{10,}")) return Reply.text("1706:Invalid Destination.");
        if (text.trim().isEmpty()) return Reply.text("1704:Empty message.");
        store.insert("sms", obj("smsid", store.nextId("sms"), "username", r.field("username"), "from", r.field("from"),
                "to", to, "text", text, "type", r.field("type"), "time", now()));
        return Reply.text("1701:Accepted.");
    }
}
