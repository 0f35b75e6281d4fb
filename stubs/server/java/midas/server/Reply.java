package midas.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in backend: one HTTP reply. JSON replies use the app's envelope
 * {"type":"success","message":…,"response":…} or {"type":"error","message":…}.
 */
public class Reply {
    static final Gson GSON = new Gson();

    public int status = 200;
    public String contentType = "application/json; charset=utf-8";
    public byte[] body;
    /** The JSON body while it may still get fields (null for text/bytes replies). */
    public JsonObject json;

    public static Reply success(String message, Object response) {
        JsonObject o = new JsonObject();
        o.addProperty("type", "success");
        o.addProperty("message", message);
        o.add("response", tree(response));
        return raw(o);
    }

    public static Reply error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("type", "error");
        o.addProperty("message", message);
        return raw(o);
    }

    public static Reply raw(JsonObject o) {
        Reply r = new Reply();
        r.json = o;
        return r;
    }

    public static Reply text(String s) {
        return bytes("text/plain; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply html(String s) {
        return bytes("text/html; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply bytes(String contentType, byte[] b) {
        Reply r = new Reply();
        r.contentType = contentType;
        r.body = b;
        return r;
    }

    /** Adds a top-level field beside type/message/response (page, code, support, walkthrough…). */
    public Reply with(String key, Object value) {
        json.add(key, tree(value));
        return this;
    }

    public Reply status(int code) {
        status = code;
        return this;
    }

    public static JsonElement tree(Object o) {
        if (o == null) return JsonNull.INSTANCE;
        if (o instanceof JsonElement) return (JsonElement) o;
        return GSON.toJsonTree(o);
    }

    byte[] bytes() {
        return json != null ? json.toString().getBytes(StandardCharsets.UTF_8) : body;
    }
}
