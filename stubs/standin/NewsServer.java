package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the outside news servers the app reads: the "yidian" feed (channel list, feed pages,
 * dislike), the "information" list, the news tab configuration and the "yilan" video API. The real
 * servers can't be reached here, so this small HTTP server, bound to 127.0.0.1 on a free port,
 * serves the channels, articles and videos it is given (a data file or {@link #load}), pages them
 * as each request asks and records dislikes. The app reaches it through the domain names of the URL
 * manager (see README); it holds no data of its own.
 *
 * <p>Data: {@code {"channels":[{"id","name","source","subTitle"}], "articles":{KEY:[article]},
 * "videos":[video]}}. A feed article is looked up under its channel name (yidian) or its newsType
 * (information); articles and videos are passed through as given.
 */
public final class NewsServer {
    /** Key of the video url answer, the same placeholder that the app's presenter decrypts with. */
    static final String VIDEO_URL_KEY = "RESPONSE_DECRYPT_KEY_PLACEHOLDER";
    /** Key the app's VideoSigner encrypts its params with. */
    static final String VIDEO_PARAMS_KEY = "REQUEST_ENCRYPT_KEY_PLACEHOLDER_";

    private final HttpServer server;
    private JsonObject data = new JsonObject();
    private final Map<String, Integer> cursors = new HashMap<>();
    private final List<String> disliked = new ArrayList<>();

    private NewsServer(HttpServer server) {
        this.server = server;
    }

    /** Starts a server on 127.0.0.1 and a free port, empty until data is loaded. */
    public static NewsServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        NewsServer news = new NewsServer(http);
        http.createContext("/", news::handle);
        http.start();
        return news;
    }

    /** Starts a server with the data of a JSON file. */
    public static NewsServer start(File dataFile) throws IOException {
        NewsServer news = start();
        news.load(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
        return news;
    }

    /** Base URL, e.g. http://127.0.0.1:41234/ */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Replaces the served data with the given JSON. */
    public synchronized void load(String json) {
        data = JsonParser.parseString(json).getAsJsonObject();
        cursors.clear();
    }

    /** Doc ids disliked so far, in order. */
    public synchronized List<String> disliked() {
        return new ArrayList<>(disliked);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        String body = new String(readAll(exchange), StandardCharsets.UTF_8);
        Object answer;
        try {
            synchronized (this) {
                answer = route(path, query, body);
            }
        } catch (Exception e) {
            answer = null;
        }
        String type = answer instanceof String ? "text/html" : "application/json";
        byte[] out = answer == null ? new byte[0] : (answer instanceof String ? (String) answer
                : new Gson().toJson(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + ";charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private Object route(String path, Map<String, String> q, String body) throws Exception {
        if (path.startsWith("/article/")) {
            String docId = path.substring("/article/".length());
            for (Map.Entry<String, JsonElement> e : object(data, "articles").entrySet()) {
                for (JsonElement a : e.getValue().getAsJsonArray()) {
                    if (docId.equals(str(a, "docid"))) {
                        return "<html><body><h1>" + str(a, "title") + "</h1><p>" + str(a, "source") + "</p></body></html>";
                    }
                }
            }
            return null;
        } else if (path.endsWith("/get_channel_list")) {
            JsonArray list = new JsonArray();
            for (JsonElement c : array(data, "channels")) {
                JsonObject channel = new JsonObject();
                channel.add("channel_id", c.getAsJsonObject().get("id"));
                channel.add("channel_name", c.getAsJsonObject().get("name"));
                list.add(channel);
            }
            JsonObject o = yidianOk();
            o.add("channels", list);
            return o;
        } else if (path.endsWith("/recommend_channel")) {
            String channel = q.getOrDefault("channel", "");
            String user = q.getOrDefault("3rd_userid", "");
            int count = Integer.parseInt(q.getOrDefault("count", "10"));
            String key = user + "|" + listKey(channel);
            int from = "refresh".equals(q.get("action")) ? 0 : cursors.getOrDefault(key, 0);
            JsonArray page = slice(articles(channel), from, count);
            cursors.put(key, from + count);
            JsonObject o = yidianOk();
            o.add("result", page);
            o.addProperty("yd_userid", "yd" + Integer.toHexString(user.hashCode()));
            return o;
        } else if (path.endsWith("/dislike_news")) {
            String docId = q.getOrDefault("docid", "");
            disliked.add(docId);
            return yidianOk();
        } else if (path.endsWith("/information/v2/list")) {
            int pageNum = Integer.parseInt(q.getOrDefault("pageNum", "1"));
            int pageSize = Integer.parseInt(q.getOrDefault("pageSize", "10"));
            return ok(slice(articles(q.getOrDefault("newsType", "")), (pageNum - 1) * pageSize, pageSize));
        } else if (path.endsWith("/tab-config/refa/tab")) {
            return ok(array(data, "channels"));
        } else if (path.endsWith("/video/list")) {
            int page = Integer.parseInt(q.getOrDefault("page", "1"));
            int size = Integer.parseInt(q.getOrDefault("size", "10"));
            JsonArray videos = slice(array(data, "videos"), (page - 1) * size, size);
            return ok(encode(new Gson().toJson(videos)));
        } else if (path.endsWith("/video/play_url")) {
            JsonObject request = JsonParser.parseString(body).getAsJsonObject();
            String vid = aes(Cipher.DECRYPT_MODE, VIDEO_PARAMS_KEY, request.get("params").getAsString());
            Map<String, Object> o = new LinkedHashMap<>();
            for (JsonElement v : array(data, "videos")) {
                if (vid.equals(str(v, "videoId"))) {
                    JsonArray urls = new JsonArray();
                    JsonObject url = new JsonObject();
                    url.addProperty("uri", str(v, "playUrl"));
                    urls.add(url);
                    o.put("retcode", "200");
                    o.put("data", aes(Cipher.ENCRYPT_MODE, VIDEO_URL_KEY, urls.toString()));
                    return o;
                }
            }
            o.put("retcode", "404");
            return o;
        }
        return null;
    }

    private JsonArray articles(String key) {
        JsonElement list = object(data, "articles").get(listKey(key));
        return list == null ? new JsonArray() : list.getAsJsonArray();
    }

    /** The key the articles of a channel are listed under; a channel's id and name stand for each other. */
    private String listKey(String key) {
        JsonObject articles = object(data, "articles");
        for (JsonElement c : array(data, "channels")) {
            String id = str(c, "id");
            String name = str(c, "name");
            if (!articles.has(key) && (key.equals(id) || key.equals(name))) {
                key = key.equals(id) ? name : id;
            }
        }
        return key;
    }

    private static JsonObject yidianOk() {
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        o.addProperty("code", 0);
        return o;
    }

    /** The app's own response wrapper: code 0 is success, data carries the payload. */
    private static Map<String, Object> ok(Object payload) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("code", 0);
        o.put("msg", "success");
        o.put("data", payload);
        return o;
    }

    /**
     * One page of a list, by position in the list as given, without the disliked articles; an
     * article without a url gets this server's page of it.
     */
    private JsonArray slice(JsonArray all, int from, int count) {
        JsonArray page = new JsonArray();
        for (int i = Math.max(from, 0), end = i + count; i < all.size() && i < end; i++) {
            if (disliked.contains(str(all.get(i), "docid"))) {
                continue;
            }
            JsonObject item = all.get(i).getAsJsonObject().deepCopy();
            if (item.has("docid") && !item.has("url")) {
                item.addProperty("url", url() + "article/" + str(item, "docid"));
            }
            page.add(item);
        }
        return page;
    }

    private static JsonArray array(JsonObject o, String name) {
        return o.has(name) ? o.getAsJsonArray(name) : new JsonArray();
    }

    private static JsonObject object(JsonObject o, String name) {
        return o.has(name) ? o.getAsJsonObject(name) : new JsonObject();
    }

    private static String str(JsonElement o, String name) {
        JsonElement v = o.getAsJsonObject().get(name);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    /** The app's encoding of a payload it decodes (ResponseDecoder): Base64 of the gzipped text. */
    static String encode(String json) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
            gzip.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return Base64.getEncoder().encodeToString(bytes.toByteArray());
    }

    static String aes(int mode, String key, String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        if (mode == Cipher.ENCRYPT_MODE) {
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        }
        return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
    }

    private static Map<String, String> parse(String rawQuery) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                q.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        return q;
    }

    private static byte[] readAll(HttpExchange exchange) throws IOException {
        return exchange.getRequestBody().readAllBytes();
    }
}
