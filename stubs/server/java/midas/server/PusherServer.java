package midas.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the Pusher service the app reaches with com.pusher:pusher-java-client: a minimal
 * Pusher protocol 7 endpoint over WebSocket (RFC 6455, text frames) on 127.0.0.1. Answers
 * subscribe and ping; publish() sends an event to every subscriber of a channel.
 */
public class PusherServer {
    final ServerSocket socket;
    final List<Conn> conns = new CopyOnWriteArrayList<>();
    final AtomicInteger ids = new AtomicInteger();

    class Conn {
        final Socket s;
        final OutputStream out;
        final Set<String> channels = ConcurrentHashMap.newKeySet();

        Conn(Socket s) throws IOException {
            this.s = s;
            this.out = s.getOutputStream();
        }

        synchronized void send(int opcode, byte[] p) throws IOException {
            ByteArrayOutputStream f = new ByteArrayOutputStream();
            f.write(0x80 | opcode);
            if (p.length < 126) {
                f.write(p.length);
            } else if (p.length < 65536) {
                f.write(126);
                f.write(p.length >> 8);
                f.write(p.length & 0xff);
            } else {
                f.write(127);
                for (int i = 7; i >= 0; i--) f.write(i >= 4 ? 0 : (p.length >>> (8 * i)) & 0xff);
            }
            f.write(p);
            out.write(f.toByteArray());
            out.flush();
        }

        void send(String event, String channel, String data) throws IOException {
            JsonObject o = new JsonObject();
            o.addProperty("event", event);
            if (channel != null) o.addProperty("channel", channel);
            o.addProperty("data", data);
            send(1, o.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    public PusherServer() throws IOException {
        socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(this::accept, "pusher-accept");
        t.setDaemon(true);
        t.start();
    }

    public String host() {
        return "127.0.0.1";
    }

    public int port() {
        return socket.getLocalPort();
    }

    /** Sends the event to every subscriber; dataJson goes out as the (JSON-encoded) data string. */
    public int publish(String channel, String event, String dataJson) {
        int n = 0;
        for (Conn c : conns) {
            if (!c.channels.contains(channel)) continue;
            try {
                c.send(event, channel, dataJson);
                n++;
            } catch (IOException e) {
                conns.remove(c);
            }
        }
        return n;
    }

    /** Channels someone is subscribed to now. */
    public Set<String> channels() {
        Set<String> all = ConcurrentHashMap.newKeySet();
        for (Conn c : conns) all.addAll(c.channels);
        return all;
    }

    /** Ends every connection with close code 4001, which tells a Pusher client not to reconnect. */
    public void closeAll() {
        for (Conn c : conns) {
            try {
                c.send(8, new byte[]{(byte) (4001 >> 8), (byte) (4001 & 0xff)});
                c.s.close();
            } catch (IOException ignored) {
            }
        }
        conns.clear();
    }

    public void stop() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
        for (Conn c : conns) {
            try {
                c.s.close();
            } catch (IOException ignored) {
            }
        }
    }

    void accept() {
        while (!socket.isClosed()) {
            try {
                Socket s = socket.accept();
                Thread t = new Thread(() -> serve(s), "pusher-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    void serve(Socket s) {
        Conn c = null;
        try {
            DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
            String key = null;
            for (String line = readLine(in); line != null && !line.isEmpty(); line = readLine(in)) {
                if (line.toLowerCase().startsWith("sec-websocket-key:")) key = line.substring(18).trim();
            }
            if (key == null) {
                s.close();
                return;
            }
            String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1)));
            c = new Conn(s);
            c.out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            c.out.flush();
            conns.add(c);
            JsonObject est = new JsonObject();
            est.addProperty("socket_id", ids.incrementAndGet() + "." + (1000 + ids.get()));
            est.addProperty("activity_timeout", 120);
            c.send("pusher:connection_established", null, est.toString());
            ByteArrayOutputStream msg = new ByteArrayOutputStream();
            while (true) {
                int b0 = in.read();
                if (b0 < 0) break;
                int b1 = in.readUnsignedByte();
                long len = b1 & 0x7f;
                if (len == 126) len = in.readUnsignedShort();
                else if (len == 127) len = in.readLong();
                byte[] mask = new byte[4];
                if ((b1 & 0x80) != 0) in.readFully(mask);
                byte[] p = new byte[(int) len];
                in.readFully(p);
                for (int i = 0; i < p.length; i++) p[i] ^= mask[i % 4];
                int op = b0 & 0x0f;
                if (op == 8) {
                    c.send(8, new byte[0]);
                    break;
                } else if (op == 9) {
                    c.send(10, p);
                } else if (op == 1 || op == 0) {
                    msg.write(p);
                    if ((b0 & 0x80) != 0) {
                        onMessage(c, new String(msg.toByteArray(), StandardCharsets.UTF_8));
                        msg.reset();
                    }
                }
            }
        } catch (Exception ignored) {
        } finally {
            if (c != null) conns.remove(c);
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    void onMessage(Conn c, String text) throws IOException {
        JsonObject o = JsonParser.parseString(text).getAsJsonObject();
        String event = Store.str(o, "event");
        JsonElement d = o.get("data");
        JsonObject data = d == null || d.isJsonNull() ? new JsonObject()
                : d.isJsonObject() ? d.getAsJsonObject() : JsonParser.parseString(d.getAsString()).getAsJsonObject();
        String channel = Store.str(data, "channel");
        if (event.equals("pusher:subscribe")) {
            // Any channel name is subscribed at once, with no check of an auth field. The Pusher
            // service instead requires a valid signature for private- and presence- channels and
            // refuses the subscription without one.
            c.channels.add(channel);
            // For presence channels, Pusher's subscription_succeeded data lists the channel's
            // members. This stub sends an empty object for every channel.
            c.send("pusher_internal:subscription_succeeded", channel, "{}");
        } else if (event.equals("pusher:unsubscribe")) {
            c.channels.remove(channel);
        } else if (event.equals("pusher:ping")) {
            c.send("pusher:pong", null, "{}");
        }
    }

    static String readLine(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        int ch;
        while ((ch = in.read()) >= 0 && ch != '\n') if (ch != '\r') sb.append((char) ch);
        return ch < 0 && sb.length() == 0 ? null : sb.toString();
    }
}
