package midas.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Stand-in backend: the in-memory store. Seeded from every *.json file of stubs/server/data
 * (test class path /server/, else the directory relative to the working dir). Each file is a
 * JSON object: every key names a table, its value is an array of rows (or one row object); files
 * add to the same table. The text "{base}" in a string value becomes the server's base URL.
 * Ids handed out by nextId start at 5001, so seeded ids stay below 5000. All methods are
 * synchronized; for a compound change on a table() list hold the store's lock.
 */
public class Store {
    final String baseUrl;
    final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    final Map<String, Integer> ids = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final Map<String, String> uploadTypes = new HashMap<>();

    public Store(String baseUrl) {
        this.baseUrl = baseUrl;
        load();
    }

    void load() {
        File dir = null;
        try {
            URL u = Store.class.getResource("/server/");
            if (u != null && "file".equals(u.getProtocol())) dir = new File(u.toURI());
        } catch (Exception ignored) {
        }
        if (dir == null || !dir.isDirectory()) dir = new File("stubs/server/data");
        File[] list = dir.listFiles((d, n) -> n.endsWith(".json"));
        if (list == null) throw new IllegalStateException("no seed data in " + dir.getAbsolutePath());
        Arrays.sort(list);
        for (File f : list) {
            try {
                JsonObject o = JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                    JsonElement v = base(e.getValue());
                    if (v.isJsonArray()) {
                        for (JsonElement row : v.getAsJsonArray()) table(e.getKey()).add(row.getAsJsonObject());
                    } else {
                        table(e.getKey()).add(v.getAsJsonObject());
                    }
                }
            } catch (Exception ex) {
                throw new IllegalStateException("bad seed file " + f + ": " + ex, ex);
            }
        }
    }

    /** Back to the seed data (each test starts from the same school). */
    public synchronized void reset() {
        tables.clear();
        ids.clear();
        uploads.clear();
        uploadTypes.clear();
        load();
    }

    JsonElement base(JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            return new JsonPrimitive(e.getAsString().replace("{base}", baseUrl));
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(base(x));
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) o.add(x.getKey(), base(x.getValue()));
            return o;
        }
        return e;
    }

    public String baseUrl() {
        return baseUrl;
    }

    /** The live rows of a table (created empty when new). */
    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** A copy of the rows, safe to iterate while others write. */
    public synchronized List<JsonObject> rows(String name) {
        return new ArrayList<>(table(name));
    }

    public synchronized List<JsonObject> filter(String name, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : table(name)) if (p.test(o)) out.add(o);
        return out;
    }

    /** Rows whose field (as text) equals value. */
    public synchronized List<JsonObject> where(String name, String field, String value) {
        return filter(name, o -> value != null && value.equals(str(o, field)));
    }

    /** First row whose field equals value, or null. */
    public synchronized JsonObject find(String name, String field, String value) {
        List<JsonObject> l = where(name, field, value);
        return l.isEmpty() ? null : l.get(0);
    }

    /** The first row of a table (e.g. "organisation"), or null. */
    public synchronized JsonObject first(String name) {
        List<JsonObject> l = table(name);
        return l.isEmpty() ? null : l.get(0);
    }

    public synchronized JsonObject insert(String name, JsonObject row) {
        table(name).add(row);
        return row;
    }

    /** Inserts, giving the row a new id under idField when it has none. */
    public synchronized JsonObject insert(String name, String idField, JsonObject row) {
        if (str(row, idField).isEmpty()) row.addProperty(idField, nextId(name));
        return insert(name, row);
    }

    public synchronized int delete(String name, Predicate<JsonObject> p) {
        List<JsonObject> t = table(name);
        int n = t.size();
        t.removeIf(p);
        return n - t.size();
    }

    public synchronized int delete(String name, String field, String value) {
        return delete(name, o -> value != null && value.equals(str(o, field)));
    }

    /** A new id for the table: 5001, 5002, … */
    public synchronized String nextId(String name) {
        int n = ids.getOrDefault(name, 5000) + 1;
        ids.put(name, n);
        return String.valueOf(n);
    }

    /** Keeps an uploaded file; returns its stored name (served at /uploads/NAME). */
    public synchronized String saveUpload(String filename, String contentType, byte[] bytes) {
        String clean = filename == null ? "file" : filename.replaceAll("[^A-Za-z0-9._-]", "_");
        String name = nextId("uploads") + "_" + clean;
        uploads.put(name, bytes);
        uploadTypes.put(name, contentType);
        return name;
    }

    public synchronized byte[] upload(String name) {
        return uploads.get(name);
    }

    public synchronized String uploadType(String name) {
        String t = uploadTypes.get(name);
        return t == null ? "application/octet-stream" : t;
    }

    public String uploadUrl(String name) {
        return baseUrl + "uploads/" + name;
    }

    /** A field as text: "" when absent or null. */
    public static String str(JsonObject o, String field) {
        if (o == null) return "";
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
