/*
 * Stand-in server for the web APIs that the apps call and that can't be reached here: Parse's REST
 * query of the Ukhan class (GET /1/classes/Ukhan with where, order, skip and limit), the videos back
 * end (GET /videos/recent, /videos/category?cat=, /videos/search?q=, ten a page) and the YouTube Data
 * API (GET /youtube/v3/videos?id=&part=snippet). It serves the data files in this folder's resources
 * (standin/ukhans.json, standin/videos.json) on a free port of this machine.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StandInServer {

    private final HttpServer server;

    private StandInServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/1/classes/Ukhan", exchange -> answer(exchange, ukhans(query(exchange))));
        server.createContext("/videos/", exchange -> answer(exchange, videos(exchange.getRequestURI().getPath(), query(exchange))));
        server.createContext("/youtube/v3/videos", exchange -> answer(exchange, videoDetails(query(exchange).get("id"))));
        server.start();
    }

    /** Starts on a free port. */
    public static StandInServer start() throws IOException {
        return new StandInServer(0);
    }

    /** Starts on the given port, such as that of a server stopped before. */
    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The server's address, such as http://localhost:41234 */
    public String url() {
        return "http://localhost:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    private static JsonObject ukhans(Map<String, String> query) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        String after = null;
        if (query.containsKey("where")) {
            JsonObject where = new JsonParser().parse(query.get("where")).getAsJsonObject();
            // Only the updatedAt $gt constraint is read, and a where without it fails; Parse
            // accepts constraints on any key.
            after = where.getAsJsonObject("updatedAt").getAsJsonObject("$gt").get("iso").getAsString();
        }
        for (JsonElement row : data("ukhans.json")) {
            // ISO-8601 UTC dates of one width compare as strings.
            if (after == null || row.getAsJsonObject().get("updatedAt").getAsString().compareTo(after) > 0) {
                rows.add(row.getAsJsonObject());
            }
        }
        String order = query.get("order");
        if (order != null) {
            // The order names one field, compared as text; Parse also takes several
            // comma-separated keys.
            String field = order.replace("-", "");
            Comparator<JsonObject> byField = Comparator.comparing(row -> row.get(field).getAsString());
            rows.sort(order.startsWith("-") ? byField.reversed() : byField);
        }
        int skip = Integer.parseInt(query.getOrDefault("skip", "0"));
        int limit = Integer.parseInt(query.getOrDefault("limit", "100"));
        JsonArray results = new JsonArray();
        rows.stream().skip(skip).limit(limit).forEach(results::add);
        JsonObject answer = new JsonObject();
        answer.add("results", results);
        return answer;
    }

    private static JsonObject videos(String path, Map<String, String> query) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonElement row : data("videos.json")) {
            JsonObject video = row.getAsJsonObject();
            if (path.endsWith("/recent")
                    || path.endsWith("/category") && video.get("cat").getAsString().equals(query.get("cat"))
                    || path.endsWith("/search") && video.get("title").getAsString().toLowerCase()
                            .contains(query.getOrDefault("q", "").toLowerCase())) {
                rows.add(video);
            }
        }
        rows.sort(Comparator.comparing((JsonObject row) -> row.get("publishedAt").getAsString()).reversed());
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        JsonArray vidz = new JsonArray();
        rows.stream().skip((page - 1) * 10L).limit(10).forEach(vidz::add);
        JsonObject answer = new JsonObject();
        answer.add("vidz", vidz);
        return answer;
    }

    /**
     * The part and key parameters are not read and each item holds only id and snippet; the
     * YouTube Data API requires part and an API key or token, and matches each of several
     * comma-separated ids, while here id must equal one whole vid.
     */
    private static JsonObject videoDetails(String id) {
        JsonArray items = new JsonArray();
        for (JsonElement row : data("videos.json")) {
            JsonObject video = row.getAsJsonObject();
            if (video.get("vid").getAsString().equals(id)) {
                JsonObject snippet = new JsonObject();
                for (String field : new String[] {"title", "description", "channelTitle", "publishedAt"}) {
                    snippet.add(field, video.get(field));
                }
                JsonObject item = new JsonObject();
                item.addProperty("id", id);
                item.add("snippet", snippet);
                items.add(item);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("items", items);
        return answer;
    }

    private static JsonArray data(String file) {
        return new JsonParser().parse(new InputStreamReader(
                StandInServer.class.getResourceAsStream(file), StandardCharsets.UTF_8)).getAsJsonArray();
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<String, String>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] nameValue = pair.split("=", 2);
            query.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8),
                    nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    private static void answer(HttpExchange exchange, JsonElement body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
