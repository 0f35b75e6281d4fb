package midas.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Stand-in for the app's backend (util.Retrofit.URLs.host): a JDK HTTP server on 127.0.0.1 with
 * an in-memory store seeded from stubs/server/data, one Handler per area, static pages under
 * /pages/…, uploaded files under /uploads/…, and a Pusher WebSocket endpoint on a second port.
 */
public class StandInServer {
    /** Every area handler, one line each. */
    static final List<Supplier<Handler>> HANDLERS = Arrays.asList(
            CoreHandler::new,
            AuthHandler::new,
            LearningHandler::new,
            TeacherLandingHandler::new,
            TeacherAppHandler::new,
            ForumHandler::new,
            PurchaseHandler::new,
            ParentHandler::new // keep last: wraps getEvents for parent callers
    );

    HttpServer http;
    ExecutorService executor;
    Store store;
    CoreHandler core;
    PusherServer pusher;
    String baseUrl;
    final Map<String, Function<Request, Reply>> routes = new HashMap<>();
    final List<String> log = Collections.synchronizedList(new ArrayList<>());

    public static StandInServer start() {
        try {
            StandInServer s = new StandInServer();
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            s.baseUrl = "http://127.0.0.1:" + s.http.getAddress().getPort() + "/";
            s.store = new Store(s.baseUrl);
            s.pusher = new PusherServer();
            for (Supplier<Handler> f : HANDLERS) {
                Handler h = f.get();
                h.init(s);
                if (h instanceof CoreHandler) s.core = (CoreHandler) h;
                s.routes.putAll(h.routes);
            }
            s.http.createContext("/", s::serve);
            s.executor = Executors.newSingleThreadExecutor(r -> {
                Thread t = new Thread(r, "stand-in-server");
                t.setDaemon(true);
                return t;
            });
            s.http.setExecutor(s.executor);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return baseUrl;
    }

    public Store store() {
        return store;
    }

    public String pusherHost() {
        return pusher.host();
    }

    public int pusherPort() {
        return pusher.port();
    }

    public PusherServer pusher() {
        return pusher;
    }

    /** Pushes a Pusher event to the channel's subscribers; returns how many got it. */
    public int publish(String channel, String event, String dataJson) {
        return pusher.publish(channel, event, dataJson);
    }

    /** "METHOD path" of every request served so far. */
    public List<String> requests() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        pusher.stop();
    }

    void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Request r = Request.parse(ex, store);
            log.add(r.method + " " + r.path);
            Function<Request, Reply> f = routes.get(r.path);
            if (f == null) f = routes.get(r.path.replaceAll("/+$", ""));
            if (f != null) {
                // one request at a time: a reader of the store sees each save whole
                synchronized (store) {
                    reply = f.apply(r);
                }
            } else if (r.path.startsWith("uploads/") && store.upload(r.path.substring(8)) != null) {
                String name = r.path.substring(8);
                reply = Reply.bytes(store.uploadType(name), store.upload(name));
            } else if (r.path.startsWith("pages/")) {
                reply = page(r);
            } else {
                reply = Reply.error("Not found: /" + r.path).status(404);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.error("Server error: " + e).status(500);
        }
        byte[] b = reply.bytes();
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, b.length == 0 ? -1 : b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }

    /**
     * A small HTML page for a util.Retrofit.URLs web address (terms, policy, help, my account…):
     * the title comes from the path, the caller from the authcode or mobileno query parameter or the
     * app's headers, the school is the caller's own (CoreHandler.school).
     */
    Reply page(Request r) {
        StringBuilder title = new StringBuilder();
        for (String part : r.path.substring(6).split("[/_-]+")) {
            if (part.isEmpty()) continue;
            if (title.length() > 0) title.append(' ');
            title.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        JsonObject caller = null;
        String code = r.param("authcode", "");
        String mobile = r.param("mobileno", r.mobile());
        for (String t : new String[]{"users", "parents", "students"}) {
            if (caller == null && !code.isEmpty()) caller = store.find(t, "authcode", code);
            if (caller == null && !mobile.isEmpty()) caller = store.find(t, "mobileno", mobile);
            if (caller == null && !r.userId().isEmpty()) caller = store.find(t, "userid", r.userId());
        }
        JsonObject org = core.school(caller);
        String who = caller == null ? "" : "<p>For " + esc(Store.str(caller, "firstname") + " " + Store.str(caller, "lastname"))
                + (Store.str(caller, "mobileno").isEmpty() ? "" : " (" + esc(Store.str(caller, "mobileno")) + ")") + "</p>";
        return Reply.html("<html><head><title>" + esc(title.toString()) + "</title></head><body><h1>" + esc(title.toString())
                + "</h1><p>" + esc(Store.str(org, "orgname")) + ", " + esc(Store.str(org, "address")) + "</p>" + who + "</body></html>");
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** Runs the server for manual tries and prints its addresses. */
    public static void main(String[] args) throws InterruptedException {
        StandInServer s = start();
        System.out.println(s.baseUrl());
        System.out.println("pusher ws://" + s.pusherHost() + ":" + s.pusherPort() + "/");
        Thread.currentThread().join();
    }
}
