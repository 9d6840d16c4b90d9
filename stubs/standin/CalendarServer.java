package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the calendar's outside servers: the calendar API ("calendar-api" domain), the SDK
 * API ("sdk" domain) and the host of the promoted APK. They can't be reached here, so this small
 * HTTP server, bound to 127.0.0.1 on a free port, answers each path with the body it was given
 * (any query is ignored; "bytes=N-" ranges are honoured for downloads) and 404 otherwise, and keeps
 * the requests it had. Loaded with calendar data (load/loadFile, see README), it also answers the
 * calendar's requests from it: the fortunes of the signs asked, a page's operation positions, the
 * trigger positions asked of a category, the download config and the APK it names. The app reaches
 * it through the URL manager's domain names (see README).
 */
public final class CalendarServer {
    private final HttpServer server;
    private final Map<String, byte[]> bodies = new ConcurrentHashMap<>();
    private final Map<String, String> types = new ConcurrentHashMap<>();
    private final List<String> requests = new ArrayList<>();
    private volatile JsonObject data = new JsonObject();

    private CalendarServer(HttpServer server) {
        this.server = server;
    }

    public static CalendarServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        CalendarServer calendar = new CalendarServer(http);
        http.createContext("/", calendar::handle);
        http.start();
        return calendar;
    }

    /** "http://127.0.0.1:PORT/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public CalendarServer putJson(String path, String json) {
        return put(path, "application/json;charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    public CalendarServer put(String path, String contentType, byte[] body) {
        bodies.put(path, body);
        types.put(path, contentType);
        return this;
    }

    /** Answers the calendar's requests from this data (README); replaces the data loaded before. */
    public CalendarServer load(String json) {
        JsonObject loaded = JsonParser.parseString(json).getAsJsonObject();
        if (loaded.has("apk")) {
            byte[] apk = loaded.get("apk").getAsString().getBytes(StandardCharsets.UTF_8);
            put("/app.apk", "application/vnd.android.package-archive", apk);
            JsonObject download = loaded.has("download") ? loaded.getAsJsonObject("download") : new JsonObject();
            if (!download.has("downloadUrl")) download.addProperty("downloadUrl", url() + "app.apk");
            if (!download.has("md5Code")) download.addProperty("md5Code", md5(apk));
            loaded.add("download", download);
        }
        data = loaded;
        return this;
    }

    public CalendarServer loadFile(File file) throws IOException {
        return load(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The answer of a calendar request from the data, or null when the data has none. */
    private JsonElement answer(String path, Map<String, String> query, String body) {
        JsonObject d = data;
        switch (path) {
            case "/fortune/simple": {
                if (!d.has("fortunes") || query.get("signs") == null) return null;
                JsonArray list = new JsonArray();
                for (String sign : query.get("signs").split(",")) {
                    JsonElement fortune = d.getAsJsonObject("fortunes").get(sign.trim());
                    if (fortune != null) list.add(fortune);
                }
                return list;
            }
            case "/fortune/today":
                return d.has("fortunes") && query.get("type") != null ? d.getAsJsonObject("fortunes").get(query.get("type")) : null;
            case "/operation/list":
                return d.has("operations") && query.get("pageKey") != null ? d.getAsJsonObject("operations").get(query.get("pageKey")) : null;
            case "/trigger/position": {
                if (!d.has("triggers")) return null;
                JsonObject request = JsonParser.parseString(body).getAsJsonObject();
                JsonElement category = d.getAsJsonObject("triggers").get(request.get("category").getAsString());
                if (category == null) return null;
                List<String> asked = new ArrayList<>();
                for (JsonElement code : request.getAsJsonArray("positionCodeList")) asked.add(code.getAsString());
                JsonArray list = new JsonArray();
                for (JsonElement position : category.getAsJsonArray()) {
                    if (asked.contains(position.getAsJsonObject().get("positionCode").getAsString())) list.add(position);
                }
                return list;
            }
            case "/download/config":
                return d.get("download");
            default:
                return null;
        }
    }

    /** The requests so far, as "METHOD /path?query". */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        synchronized (this) {
            requests.add(exchange.getRequestMethod() + " " + path + (query == null ? "" : "?" + query));
        }
        String requestBody = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        byte[] body = bodies.get(path);
        if (body == null) {
            Map<String, String> params = new HashMap<>();
            if (query != null) {
                for (String pair : query.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            JsonElement answer = answer(path, params, requestBody);
            if (answer != null) {
                JsonObject envelope = new JsonObject();
                envelope.addProperty("code", 0);
                envelope.addProperty("msg", "success");
                envelope.add("data", answer);
                body = envelope.toString().getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().add("Content-Type", "application/json;charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
                return;
            }
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        int from = 0;
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null && range.matches("bytes=\\d+-")) {
            from = Math.min(body.length, Integer.parseInt(range.substring(6, range.length() - 1)));
            exchange.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + (body.length - 1) + "/" + body.length);
        }
        exchange.getResponseHeaders().add("Content-Type", types.get(path));
        int length = body.length - from;
        exchange.sendResponseHeaders(range != null && from > 0 ? 206 : 200, length == 0 ? -1 : length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body, from, body.length - from);
        }
    }
}
