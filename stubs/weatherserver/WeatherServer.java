package weatherserver;

import com.google.gson.Gson;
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
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPOutputStream;

/**
 * Stand-in for the weather API servers, which can't be had here: a small HTTP server on
 * 127.0.0.1 at a free port that answers the paths of the weather Retrofit interfaces (WeatherApi,
 * WeatherApiService, WeatherDataApiService, VideoApiService, LifeIndexApi, TideService, MajorWeatherApi, FarmWorkService,
 * AnglingSiteService, WeatherService; UpgradeApi's latest version and storage token) from the
 * weather records it is given,
 * one JSON object per area code. Each answer is the envelope BaseResponse reads:
 * {"code", "msg", "data"}; data that the client passes through ResponseDecoder is sent as
 * Base64 of its gzipped JSON. An area with no record, or a request this data can't answer, gets
 * an error code. The app reaches it through the "weather" domain of RetrofitUrlManager, set to
 * {@link #url()}. It also stands in for the storage server that feedback images are uploaded to
 * (see storage). Data: {@link #loadFile(File)} or {@link #load(String, String)} (see README).
 */
public final class WeatherServer {
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_NO_DATA = 40001;
    /** The groups the client reads through ResponseDecoder. */
    private static final java.util.Set<String> ENCODED_GROUPS = new java.util.HashSet<>(
            java.util.Arrays.asList("minutes_img", "minutes_rain", "d45_weather", "typhoon", "weather_map"));
    /** The groups of the major weather page, answered together. */
    private static final String[] METEOROLOGY_GROUPS = {"dayInfos", "fish_farm", "port_tide", "weather_map", "moon", "minutes_img"};

    private final HttpServer server;
    private final Map<String, JsonObject> areas = new ConcurrentHashMap<>();
    private final Map<String, JsonElement> lists = new ConcurrentHashMap<>();
    private final HealthEndpoints health = new HealthEndpoints(lists);

    private WeatherServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static WeatherServer start() throws IOException {
        return new WeatherServer();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Loads a data file: {"areas": {AREA_CODE: record, ...}, "videos": [...], "history": [...]}.
     * A record holds the weather groups by the names the client asks for (realTime, h24_weather,
     * d45_home_page, alert, living_list, minutes_rain, ...) and, to be found by location, lon and
     * lat.
     */
    public void loadFile(File file) throws IOException {
        loadJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    /** Loads data given as text, as {@link #loadFile} does; a list given again replaces the one before. */
    public void loadJson(String json) {
        JsonObject root = JsonParser.parseString(json).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (e.getKey().equals("areas")) {
                for (Map.Entry<String, JsonElement> area : e.getValue().getAsJsonObject().entrySet()) {
                    areas.put(area.getKey(), area.getValue().getAsJsonObject());
                }
            } else {
                lists.put(e.getKey(), e.getValue());
            }
        }
    }

    /** Loads (or replaces) the record of one area. */
    public void load(String areaCode, String recordJson) {
        areas.put(areaCode, JsonParser.parseString(recordJson).getAsJsonObject());
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
        String path = exchange.getRequestURI().getPath();
        JsonObject body;
        byte[] object = stored.get(path);
        if (object != null && "GET".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(200, object.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(object);
            }
            return;
        }
        try {
            byte[] raw = exchange.getRequestBody().readAllBytes();
            String posted = new String(raw, StandardCharsets.UTF_8);
            body = health.answer(path, q, posted);
            if (body == null) {
                body = feedback(path, posted);
            }
            if (body == null) {
                body = upgrade(path, posted);
            }
            if (body == null) {
                body = storage(exchange, path, raw);
            }
            if (body == null) {
                body = answer(path, q);
            }
        } catch (RuntimeException e) {
            body = error("bad request: " + e.getMessage());
        }
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject answer(String path, Map<String, String> q) {
        switch (path) {
            case "/weatapi/data/today": {
                JsonObject record = areas.get(q.getOrDefault("areaCode", ""));
                if (record == null) {
                    return noRecord(q.get("areaCode"));
                }
                JsonObject today = new JsonObject();
                today.addProperty("areaCode", q.get("areaCode"));
                today.add("realTime", record.get("realTime"));
                return success(today);
            }
            case "/weatapi/city/getAreaCodeByLocation": {
                String code = nearest(q.get("lon"), q.get("lat"));
                if (code == null) {
                    return error("no area at this location");
                }
                JsonObject area = new JsonObject();
                area.addProperty("areaCode", code);
                JsonElement parent = areas.get(code).get("parentAreaCode");
                area.add("parentAreaCode", parent);
                return success(encode(area));
            }
            case "/weatapi/weather/group":
            case "/weatapi/weather/data": {
                String code = q.getOrDefault("areaCode", "");
                if (code.isEmpty()) {
                    code = nearest(q.get("lon"), q.get("lat"));
                }
                JsonObject record = code == null ? null : areas.get(code);
                if (record == null) {
                    return noRecord(code);
                }
                JsonObject groups = new JsonObject();
                for (String group : q.getOrDefault("groups", "").split(",")) {
                    JsonElement value = record.get(group.trim());
                    if (value == null) {
                        // the moon and the robot's greetings are worked out from the record
                        value = WorkedOutGroups.group(group.trim(), record);
                    }
                    if (value == null) {
                        continue;
                    }
                    groups.add(group.trim(), ENCODED_GROUPS.contains(group.trim()) ? encode(value) : value);
                }
                return success(groups);
            }
            case "/weatapi/d45/data":
                q.put("groups", q.getOrDefault("keys", ""));
                return answer("/weatapi/weather/group", q);
            case "/weatapi/meteorology/data":
                q.put("groups", String.join(",", METEOROLOGY_GROUPS));
                return answer("/weatapi/weather/group", q);
            case "/weatapi/living/list":
            case "/weatapi/tide/detail":
            case "/weatapi/agriculture/data":
            case "/weatapi/fish/farm": {
                // the groups keys names (comma-separated) of an area: the life-index groups
                // ("living"), the ports' tides ("port_tide"), the farming groups ("soil,dayInfos")
                // or the fishing sites ("fish_farm"); a group the record lacks is left out
                String code = areaOf(q);
                JsonObject record = code == null ? null : areas.get(code);
                if (record == null) {
                    return noRecord(code);
                }
                JsonObject data = new JsonObject();
                for (String key : q.getOrDefault("keys", "").split(",")) {
                    if (record.has(key.trim())) {
                        data.add(key.trim(), record.get(key.trim()));
                    }
                }
                return success(data);
            }
            case "/weatapi/living/detail": {
                // the days of one life index: the record's living_detail under livingCode
                JsonObject record = areas.get(q.getOrDefault("areaCode", ""));
                if (record == null) {
                    return noRecord(q.get("areaCode"));
                }
                JsonElement details = record.get("living_detail");
                String livingCode = q.getOrDefault("livingCode", "");
                JsonElement days = details == null ? null : details.getAsJsonObject().get(livingCode);
                return days == null ? error("no detail of " + livingCode) : success(days);
            }
            case "/weatapi/living/fish": {
                // whether the area has fishing information: the record's flag under keys
                JsonObject record = areas.get(q.getOrDefault("areaCode", ""));
                if (record == null) {
                    return noRecord(q.get("areaCode"));
                }
                JsonElement flag = record.get(q.getOrDefault("keys", ""));
                JsonObject fish = new JsonObject();
                fish.addProperty("haveFishingInfo", flag != null && flag.getAsBoolean());
                return success(fish);
            }
            case "/weatapi/weather/dayHours": {
                // the hours of the day (UTC, as the records are) that date (epoch milliseconds) falls in: from the
                // record's hours, else from its h24_weather
                JsonObject record = areas.get(q.getOrDefault("areaCode", ""));
                if (record == null) {
                    return noRecord(q.get("areaCode"));
                }
                JsonElement hours = record.has("hours") ? record.get("hours") : record.get("h24_weather");
                java.time.ZoneId zone = java.time.ZoneOffset.UTC;
                java.time.LocalDate day = java.time.Instant.ofEpochMilli(Long.parseLong(q.getOrDefault("date", "0"))).atZone(zone).toLocalDate();
                com.google.gson.JsonArray inDay = new com.google.gson.JsonArray();
                if (hours != null) {
                    for (JsonElement hour : hours.getAsJsonArray()) {
                        long at = hour.getAsJsonObject().get("date").getAsLong();
                        if (java.time.Instant.ofEpochMilli(at).atZone(zone).toLocalDate().equals(day)) {
                            inDay.add(hour);
                        }
                    }
                }
                return inDay.size() == 0 ? error("no hours of that day") : success(inDay);
            }
            case "/weatapi/historyOfDay/get":
                return list("history");
            case "/weatapi/video/list":
                return list("videos");
            case "/weatapi/calendar/background": {
                // the address of the calendar card's background picture, the shared string
                JsonElement background = lists.get("calendar_background");
                return background == null ? error("no calendar background") : success(background);
            }
            case "/weatapi/news/list": {
                // the articles of the flipping news rows, as they are (not encoded), paged
                JsonElement news = lists.get("news");
                if (news == null) {
                    return error("no news");
                }
                int size = Integer.parseInt(q.getOrDefault("pageSize", "10"));
                int from = (Integer.parseInt(q.getOrDefault("pageNum", "1")) - 1) * size;
                com.google.gson.JsonArray all = news.getAsJsonArray();
                com.google.gson.JsonArray page = new com.google.gson.JsonArray();
                for (int i = Math.max(0, from); i < Math.min(all.size(), from + size); i++) {
                    page.add(all.get(i));
                }
                return success(page);
            }
            case "/weatapi/tab-config/refa/tab": {
                // the news tab's channels, the shared list news_tabs as it is
                JsonElement tabs = lists.get("news_tabs");
                return tabs == null ? error("no news tabs") : success(tabs);
            }
            case "/weatapi/city/upload":
                return success(null);
            default:
                return error("no data for " + path);
        }
    }

    private JsonObject list(String name) {
        JsonElement list = lists.get(name);
        return list == null ? error("no " + name) : success(encode(list));
    }

    /** The area code asked for, or else the area nearest to the lon and lat asked for. */
    private String areaOf(Map<String, String> q) {
        String code = q.getOrDefault("areaCode", "");
        return code.isEmpty() ? nearest(q.get("lon"), q.get("lat")) : code;
    }

    /** The area whose lon and lat lie nearest to the given ones, or null. */
    private String nearest(String lon, String lat) {
        if (lon == null || lat == null || lon.isEmpty() || lat.isEmpty()) {
            return null;
        }
        double x = Double.parseDouble(lon);
        double y = Double.parseDouble(lat);
        String best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Map.Entry<String, JsonObject> e : areas.entrySet()) {
            JsonObject r = e.getValue();
            if (!r.has("lon") || !r.has("lat")) {
                continue;
            }
            double dx = r.get("lon").getAsDouble() - x;
            double dy = r.get("lat").getAsDouble() - y;
            double d = dx * dx + dy * dy;
            if (d < bestDistance) {
                bestDistance = d;
                best = e.getKey();
            }
        }
        return best;
    }

    /** The task codes completed so far, in order. */
    public java.util.List<String> completedTasks() {
        return health.completedTasks();
    }

    /** The signed-in user (id, openId, nickName, avatar, token), or null. */
    public JsonObject signedInUser() {
        return health.user();
    }

    private final java.util.List<JsonObject> feedbacks = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** The feedbacks posted to /feedback/save (the feedback service), in order. */
    public java.util.List<JsonObject> feedbacks() {
        return new java.util.ArrayList<>(feedbacks);
    }

    /** Keeps a posted feedback (a JSON object) and answers success; null for other paths. */
    private JsonObject feedback(String path, String posted) {
        if (!"/feedback/save".equals(path)) {
            return null;
        }
        feedbacks.add(JsonParser.parseString(posted).getAsJsonObject());
        return success(null);
    }

    /**
     * The upgrade server's latest version (/versionSdk/getLastVersion/v1): the data's "upgrade"
     * entry when its versionCode is above the posted one, no data when it isn't; null for other
     * paths, or without the entry.
     */
    private JsonObject upgrade(String path, String posted) {
        JsonElement latest = lists.get("upgrade");
        if (!"/versionSdk/getLastVersion/v1".equals(path) || latest == null) {
            return null;
        }
        int installed = JsonParser.parseString(posted).getAsJsonObject().get("versionCode").getAsInt();
        return success(latest.getAsJsonObject().get("versionCode").getAsInt() > installed ? latest : null);
    }

    private final String ossToken = java.util.UUID.randomUUID().toString();
    private final Map<String, byte[]> stored = new ConcurrentHashMap<>();

    /** The bytes stored at a URL that an upload answered, or null. */
    public byte[] stored(String url) {
        return url.startsWith(url()) ? stored.get("/" + url.substring(url().length())) : null;
    }

    /**
     * The storage stand-in. /v1/oss/token (UpgradeApi.fetchOssToken) answers this server's token,
     * its bucket "feedback" and the storage endpoint (this server's /oss/); a PUT to
     * /oss/BUCKET/NAME with the token (header x-oss-security-token) keeps the bytes sent and
     * answers their URL, which a GET then serves. Null for other paths.
     */
    private JsonObject storage(HttpExchange exchange, String path, byte[] raw) {
        if ("/v1/oss/token".equals(path)) {
            JsonObject token = new JsonObject();
            token.addProperty("securityToken", ossToken);
            token.addProperty("bucketName", "feedback");
            token.addProperty("endpoint", url() + "oss/");
            return success(token);
        }
        if (!path.startsWith("/oss/") || !"PUT".equals(exchange.getRequestMethod())) {
            return null;
        }
        if (!ossToken.equals(exchange.getRequestHeaders().getFirst("x-oss-security-token"))) {
            return error("bad storage token");
        }
        stored.put(path, raw);
        return success(new com.google.gson.JsonPrimitive(url() + path.substring(1)));
    }

    static JsonObject success(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", CODE_SUCCESS);
        o.addProperty("msg", "success");
        o.add("data", data);
        return o;
    }

    private static JsonObject noRecord(String areaCode) {
        return error("no weather record for area " + areaCode);
    }

    static JsonObject error(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", CODE_NO_DATA);
        o.addProperty("msg", msg);
        return o;
    }

    /** Base64 of the gzipped JSON, as a JSON string. */
    static JsonElement encode(JsonElement value) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
                gzip.write(new Gson().toJson(value).getBytes(StandardCharsets.UTF_8));
            }
            return new com.google.gson.JsonPrimitive(Base64.getEncoder().encodeToString(bytes.toByteArray()));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) {
            return q;
        }
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String key = i < 0 ? pair : pair.substring(0, i);
            String value = i < 0 ? "" : pair.substring(i + 1);
            q.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return q;
    }
}
