package midas.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Stand-in backend: one area's handler. A subclass registers its paths in register() with
 * on("setup/setup/…", this::method) — the path exactly as the ApiService/ApiService1 annotation
 * writes it — and is listed once in StandInServer.HANDLERS.
 */
public abstract class Handler {
    protected StandInServer server;
    protected Store store;
    final Map<String, Function<Request, Reply>> routes = new LinkedHashMap<>();

    /** Registers this area's paths with on(...). */
    protected abstract void register();

    protected void on(String path, Function<Request, Reply> f) {
        routes.put(path.replaceAll("^/+", ""), f);
    }

    void init(StandInServer server) {
        this.server = server;
        this.store = server.store();
        register();
    }

    protected static String str(JsonObject o, String field) {
        return Store.str(o, field);
    }

    /** A JsonObject from key, value pairs: obj("id", "1", "name", "x"). */
    protected static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add(String.valueOf(kv[i]), Reply.tree(kv[i + 1]));
        return o;
    }

    /** A copy of the row holding only the named fields ("" for absent ones). */
    protected static JsonObject pick(JsonObject row, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) o.addProperty(f, str(row, f));
        return o;
    }

    /** The staff user (principal/teacher) the Userid header names, or null. */
    protected JsonObject staff(Request r) {
        return store.find("users", "userid", r.userId());
    }

    /** The student the request is about: the child the Childid header names, else the caller. */
    protected JsonObject student(Request r) {
        JsonObject s = store.find("students", "userid", r.childId());
        return s != null ? s : store.find("students", "userid", r.userId());
    }

    /** The class of the calling student (Childid header, else Userid), "" when none. */
    protected String studentClass(Request r) {
        JsonObject s = student(r);
        return s == null ? "" : str(s, "classid");
    }

    /** The chapter ids of a subject. */
    protected List<String> chapters(JsonObject subject) {
        List<String> l = new ArrayList<>();
        for (JsonObject c : store.where("chapters", "subjectid", str(subject, "subjectid"))) l.add(str(c, "chapterid"));
        return l;
    }

    /** The e-learning subjects of a class id as the app sends it (e-class id or school class id). */
    protected List<JsonObject> esubjects(String classid) {
        List<JsonObject> l = store.where("esubjects", "classid", classid);
        if (l.isEmpty()) {
            JsonObject c = store.find("classes", "eclassid", classid);
            if (c != null) l = store.where("esubjects", "classid", str(c, "classid"));
        }
        return l;
    }

    /** The organisation of the school (the store holds one). */
    protected JsonObject org() {
        return store.first("organisation");
    }
}
