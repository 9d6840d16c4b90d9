package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the ad service behind the JAd SDK (an ad service is not rebuilt). A small HTTP
 * server bound to 127.0.0.1 on a free port, reached through the SDK's link URL setting (see
 * AdCoreManager and README). It answers the SDK's native-ad request packets (cmd 34) from the ad
 * entries it is given, by ad position: an answer frame (cmd 34, code 0, or 8007 when it has no ad
 * for the position) and, with ads, the ad message (cmd 105) the service pushes, built from each
 * entry's title, content, image and landing page or APK link. It keeps the SDK's reports (POST
 * /jad/report) and the requests it had, and serves the files it is given (images, APKs) by path.
 */
public final class AdServer {
    private final HttpServer server;
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final List<JSONObject> reports = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();
    private final AtomicLong messageIds = new AtomicLong(1000);
    private volatile JSONArray ads = new JSONArray();
    private volatile JSONArray notifyAds = new JSONArray();
    /** Prints each request it answers (a server started with a data file: the start command's log). */
    private boolean log;

    private AdServer(HttpServer server) {
        this.server = server;
    }

    public static AdServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        AdServer ads = new AdServer(http);
        http.createContext("/", ads::handle);
        http.start();
        return ads;
    }

    /** Starts with the ad entries of that file ({"ads": [...]}, see README). */
    public static AdServer start(File entries) throws Exception {
        AdServer s = start();
        s.log = true;
        s.load(new String(Files.readAllBytes(entries.toPath()), StandardCharsets.UTF_8));
        return s;
    }

    /** "http://127.0.0.1:PORT". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * Replaces the ad entries: {"ads": [{"position", "id", "title", "content", "image", "landing" or
     * "apk" (a URL, or a path of this server) and "package"}], "notify": [...], "files": {"/PATH": "TEXT"}}.
     */
    public void load(String json) throws Exception {
        JSONObject entries = new JSONObject(json);
        JSONObject given = entries.optJSONObject("files");
        for (java.util.Iterator<String> it = given == null ? null : given.keys(); it != null && it.hasNext(); ) {
            String path = it.next();
            putFile(path, given.getString(path).getBytes(StandardCharsets.UTF_8));
        }
        ads = entries.has("ads") ? entries.getJSONArray("ads") : new JSONArray();
        notifyAds = entries.has("notify") ? entries.getJSONArray("notify") : new JSONArray();
    }

    public AdServer putFile(String path, byte[] body) {
        files.put(path, body);
        return this;
    }

    public synchronized List<JSONObject> reports() {
        return new ArrayList<>(reports);
    }

    /** The requests so far, as "METHOD /path". */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = readAll(ex.getRequestBody());
        synchronized (this) {
            requests.add(ex.getRequestMethod() + " " + path);
        }
        if (log) {
            System.out.println("ad server: " + ex.getRequestMethod() + " " + path
                    + (path.equals("/jad/report") ? " " + new String(body, StandardCharsets.UTF_8) : ""));
        }
        try {
            if (path.equals("/jad/report")) {
                synchronized (this) {
                    reports.add(new JSONObject(new String(body, StandardCharsets.UTF_8)));
                }
                send(ex, 200, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/jad/34")) {
                send(ex, 200, "application/json", answerNative(body).toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/jad/35")) {
                send(ex, 200, "application/json", answerQueue(body).toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/jad/")) {
                send(ex, 200, "application/json", "{\"frames\":[]}".getBytes(StandardCharsets.UTF_8));
            } else if (files.containsKey(path)) {
                String type = path.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
                send(ex, 200, type, files.get(path));
            } else {
                send(ex, 404, "text/plain", new byte[0]);
            }
        } catch (Exception e) {
            send(ex, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The frames answering one native-ad request packet (AdProtocol.buildStringPacket). */
    private JSONObject answerNative(byte[] packet) throws Exception {
        ByteBuffer in = ByteBuffer.wrap(packet);
        in.get(); // ad style
        String logKey = readString(in); // position$$page$$event$$sequence$$type
        readString(in); // device info
        JSONObject extra = new JSONObject(readString(in));
        String[] key = logKey.split("\\$\\$", -1);
        String position = key[0];
        String sequence = key.length > 3 ? key[3] : "";
        int count = new JSONObject(extra.optString("content", "{}")).optInt("ad_count", 1);
        JSONArray contents = new JSONArray();
        for (int i = 0; i < ads.length() && contents.length() < count; i++) {
            JSONObject ad = ads.getJSONObject(i);
            if (position.equals(ad.optString("position"))) {
                contents.put(content(ad, position));
            }
        }
        JSONArray frames = new JSONArray();
        JSONObject answer = new JSONObject()
                .put("code", contents.length() == 0 ? 8007 : 0)
                .put("extra", new JSONObject().put("sequence", sequence).put("reqInterval", 0).toString());
        frames.put(frame(34, lengthPrefixed(answer.toString())));
        if (contents.length() > 0) {
            JSONObject message = new JSONObject().put("render_type", 1).put("sequence_id", sequence).put("contents", contents);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream data = new DataOutputStream(out);
            data.writeByte(106);
            data.writeLong(messageIds.incrementAndGet());
            data.write(lengthPrefixed("jad\nstandin\n" + message));
            frames.put(frame(105, out.toByteArray()));
        }
        return new JSONObject().put("frames", frames);
    }

    /**
     * The frames answering one queue request packet (AdProtocol.buildRequestPacket): for a
     * notification-ad request (ad_type 1), the next notification entry as the service's message
     * (type 105, "m_content" with n_source "ssp"); nothing otherwise.
     */
    private JSONObject answerQueue(byte[] packet) throws Exception {
        ByteBuffer in = ByteBuffer.wrap(packet);
        in.position(6);
        readString(in); // package index
        readString(in); // device info
        String[] key = readString(in).split("\\$\\$", -1);
        JSONObject extra = new JSONObject(readString(in));
        JSONArray frames = new JSONArray();
        if (extra.optInt("ad_type") == 1 && notifyAds.length() > 0) {
            JSONObject entry = notifyAds.getJSONObject(0);
            long messageId = messageIds.incrementAndGet();
            JSONObject content = new JSONObject(entry.toString())
                    .put("n_source", "ssp")
                    .put("source", "ssp")
                    .put("messageType", 1001)
                    .put("sequence", key.length > 3 ? key[3] : "")
                    .put("messageId", String.valueOf(messageId));
            JSONObject message = new JSONObject().put("m_content", content);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream data = new DataOutputStream(out);
            data.writeByte(105);
            data.writeLong(messageId);
            data.write(lengthPrefixed("jad\nstandin\n" + message));
            frames.put(frame(105, out.toByteArray()));
            if (log) {
                System.out.println("ad server: notification " + entry.optString("id") + " sent");
            }
        }
        return new JSONObject().put("frames", frames);
    }

    /** One ad as the service's message content (title, text, image, and the click's action). */
    private JSONObject content(JSONObject ad, String position) throws Exception {
        JSONObject h5 = new JSONObject()
                .put("in_title", ad.optString("title"))
                .put("in_body_content", ad.optString("content"))
                .put("in_pic_count", 1)
                .put("in_pic_path1", ad.optString("image"))
                .put("in_app_name", ad.optString("app_name"));
        JSONObject template = new JSONObject()
                .put("in_position", position)
                .put("in_position_id", position)
                .put("in_h5_template_data", h5);
        JSONObject action;
        if (ad.has("apk")) {
            action = new JSONObject().put("ein_action_type", 4)
                    .put("ein_intent", new JSONObject().put("n_url", ad.getString("apk").startsWith("/") ? url() + ad.getString("apk") : ad.getString("apk")).put("n_package_name", ad.optString("package")))
                    .put("ein_extras", new JSONObject().put("n_target_app_name", ad.optString("app_name", ad.optString("title"))));
        } else {
            action = new JSONObject().put("ein_action_type", 3)
                    .put("ein_intent", new JSONObject().put("n_url", ad.optString("landing")).put("n_url_open_type", 1));
        }
        JSONObject inContent = new JSONObject()
                .put("in_template_content", template)
                .put("in_intent_actions", new JSONArray().put(action));
        return new JSONObject().put("ad_id", ad.optString("id")).put("in_content", inContent);
    }

    private static JSONObject frame(int cmd, byte[] body) throws Exception {
        return new JSONObject().put("cmd", cmd).put("body", Base64.getEncoder().encodeToString(body));
    }

    private static byte[] lengthPrefixed(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        return ByteBuffer.allocate(2 + bytes.length).putShort((short) bytes.length).put(bytes).array();
    }

    private static String readString(ByteBuffer in) {
        byte[] bytes = new byte[in.getShort() & 0xffff];
        in.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }
}
