package midas.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend: one parsed request. Parameters merge the query string, form fields
 * (x-www-form-urlencoded) and multipart text parts (JSON quotes from Retrofit's Gson converter
 * stripped). Multipart file parts are kept in the store's uploads and served at /uploads/NAME.
 * The caller is known only by the app's headers (util/Retrofit/RequestHeader).
 */
public class Request {
    public final String method;
    /** Path without the leading slash, e.g. "setup/setup/midas/login" ("" for the root). */
    public final String path;
    public final byte[] body;
    final Map<String, String> headers = new LinkedHashMap<>();
    final Map<String, List<String>> params = new LinkedHashMap<>();
    final Map<String, List<Upload>> files = new LinkedHashMap<>();

    /** A multipart file part. */
    public static class Upload {
        public String field, filename, contentType, name, url;
        public byte[] bytes;
    }

    public Request(String method, String path, Map<String, String> headers, byte[] body) {
        this.method = method;
        this.path = path;
        this.body = body == null ? new byte[0] : body;
        if (headers != null) headers.forEach((k, v) -> this.headers.put(k.toLowerCase(), v));
    }

    static Request parse(HttpExchange ex, Store store) throws IOException {
        Map<String, String> h = new LinkedHashMap<>();
        ex.getRequestHeaders().forEach((k, v) -> h.put(k, v.isEmpty() ? "" : v.get(0)));
        String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8").replaceAll("^/+", "");
        Request r = new Request(ex.getRequestMethod(), path, h, ex.getRequestBody().readAllBytes());
        r.parseForm(ex.getRequestURI().getRawQuery());
        String type = r.header("Content-Type");
        if (type.startsWith("application/x-www-form-urlencoded")) {
            r.parseForm(new String(r.body, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/")) {
            r.parseMultipart(type, store);
        }
        return r;
    }

    void parseForm(String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            add(decode(k), decode(v));
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    public void add(String name, String value) {
        params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
    }

    void parseMultipart(String type, Store store) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = type.substring(b + 9).split(";")[0].replace("\"", "").trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the boundary
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int end = next - 2; // CRLF before the next boundary
            int split = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (split < 0 || split > end) break;
            String head = new String(body, start, split - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, split + 4, Math.max(split + 4, end));
            String name = null, filename = null, ctype = "application/octet-stream";
            for (String line : head.split("\r\n")) {
                String low = line.toLowerCase();
                if (low.startsWith("content-disposition")) {
                    name = attr(line, "name");
                    filename = attr(line, "filename");
                } else if (low.startsWith("content-type")) {
                    ctype = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            if (name != null) {
                if (filename != null) {
                    Upload u = new Upload();
                    u.field = name;
                    u.filename = filename;
                    u.contentType = ctype;
                    u.bytes = content;
                    if (store != null) {
                        u.name = store.saveUpload(filename, ctype, content);
                        u.url = store.uploadUrl(u.name);
                    }
                    files.computeIfAbsent(name, k -> new ArrayList<>()).add(u);
                } else {
                    add(name, unquote(new String(content, StandardCharsets.UTF_8)));
                }
            }
            pos = next;
        }
    }

    static String attr(String line, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)[; ]" + key + "=\"([^\"]*)\"").matcher(line);
        return m.find() ? m.group(1) : null;
    }

    /** Retrofit's Gson converter sends a String part as a JSON string: "\"text\"". */
    static String unquote(String s) {
        if (s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"")) {
            try {
                return JsonParser.parseString(s).getAsString();
            } catch (Exception e) {
                return s.substring(1, s.length() - 1);
            }
        }
        return s;
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** Header value ("" when absent); names ignore case. */
    public String header(String name) {
        String v = headers.get(name.toLowerCase());
        return v == null ? "" : v;
    }

    /** First value of a query/form/multipart field, or null when absent. */
    public String param(String name) {
        List<String> l = params.get(name);
        return l == null || l.isEmpty() ? null : l.get(0);
    }

    public String param(String name, String def) {
        String v = param(name);
        return v == null ? def : v;
    }

    /** Trimmed value, "" when absent. */
    public String field(String name) {
        return param(name, "").trim();
    }

    public boolean has(String name) {
        return params.containsKey(name);
    }

    /** All values of a repeated field (e.g. list fields). */
    public List<String> params(String name) {
        List<String> l = params.get(name);
        return l == null ? Collections.emptyList() : l;
    }

    public Map<String, List<String>> params() {
        return params;
    }

    public List<Upload> files(String field) {
        List<Upload> l = files.get(field);
        return l == null ? Collections.emptyList() : l;
    }

    public Map<String, List<Upload>> files() {
        return files;
    }

    public Upload file(String field) {
        List<Upload> l = files(field);
        return l.isEmpty() ? null : l.get(0);
    }

    /** URL of the first file sent under the field, "" when none. */
    public String fileUrl(String field) {
        Upload u = file(field);
        return u == null ? "" : u.url;
    }

    public String bodyText() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** Body parsed as a JSON object (for @Body requests). */
    public JsonObject json() {
        return JsonParser.parseString(bodyText()).getAsJsonObject();
    }

    // The caller, as the app's RequestHeader names it.
    public String userId() { return header("Userid"); }
    public String orgId() { return header("Orgid"); }
    public String childId() { return header("Childid"); }
    public String midasId() { return header("Midasid"); }
    public String mobile() { return header("Mobileno"); }
    public String studentCode() { return header("Studentcode"); }
    public boolean isParent() { return "true".equalsIgnoreCase(header("Isparent")); }
    public boolean isAdmin() { return "1".equals(header("Isadmin").trim()) || "y".equalsIgnoreCase(header("Isadmin").trim()); }
    public String apiKey() { return header("Apikey"); }

    @Override
    public String toString() {
        return method + " /" + path + " " + params;
    }
}
