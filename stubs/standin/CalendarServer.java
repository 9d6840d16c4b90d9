package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the calendar's outside servers: the calendar API ("calendar-api" domain), the SDK
 * API ("sdk" domain) and the host of the promoted APK. They can't be reached here, so this small
 * HTTP server, bound to 127.0.0.1 on a free port, answers each path with the body it was given
 * (any query is ignored; "bytes=N-" ranges are honoured for downloads) and 404 otherwise, and keeps
 * the requests it had. The app reaches it through the URL manager's domain names (see README).
 */
public final class CalendarServer {
    private final HttpServer server;
    private final Map<String, byte[]> bodies = new ConcurrentHashMap<>();
    private final Map<String, String> types = new ConcurrentHashMap<>();
    private final List<String> requests = new ArrayList<>();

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
        exchange.getRequestBody().readAllBytes();
        byte[] body = bodies.get(path);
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
