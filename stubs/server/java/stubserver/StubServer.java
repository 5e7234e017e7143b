// Stand-in for the app's server (com.ly.tool.BuildConfig.BASE_URL + API_PREFIX), which can't be
// had: serves, on this machine, the API that com.ly.tool.net.common.CommonApiService and
// ServiceApiKotlin define. Content (scenic spots, live videos) comes from the data files in
// stubs/server/data, accounts and orders live in memory. Every call is a POST of a JSON body and
// answers {"code": 0 | -1, "message": ..., "data": ...}; the login token comes as header "token".
// A GET of /media/<name> answers the file stubs/server/data/media/<name> (live playlists and their
// silent segments, live thumbnails, scenic posters), or 404; the answers name them by full address.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class StubServer {

    /**
     * Scenic spots per page; live videos use the size the request asks for.
     */
    static final int SPOT_PAGE_SIZE = 4;

    static final String MEDIA = "media/";

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final JsonArray spots = readData("scenic_spots.json").getAsJsonArray();
    private final JsonArray videos = readData("live_videos.json").getAsJsonArray();
    private final JsonObject config = readData("config.json").getAsJsonObject();
    public final AccountStore accounts = new AccountStore(config);
    public final OrderStore orders = new OrderStore(accounts, readData("products.json").getAsJsonArray(), config);

    /**
     * Runs alone: java stubserver.StubServer [port] (8080 when not given), on 127.0.0.1.
     */
    public static void main(String[] args) throws Exception {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server at " + server.getUrl()
                + " (point the app at it with -Dsalklj.server.url=" + server.getUrl() + ")");
        Thread.currentThread().join();
    }

    /**
     * Starts listening on 127.0.0.1; port 0 picks a free one.
     */
    public StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        // The image prefix read from config.json is replaced by this server's own media address,
        // so the image names in the scenic spot data load through serveMedia instead of from the
        // address the file gave.
        config.addProperty("mapvr_image_url_prefix", getUrl() + MEDIA);
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        if ("GET".equals(exchange.getRequestMethod())) {
            serveMedia(exchange);
            return;
        }
        JsonObject answer;
        try (InputStream in = exchange.getRequestBody()) {
            JsonElement parsed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            JsonObject body = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            String token = exchange.getRequestHeaders().getFirst("token");
            answer = route(exchange.getRequestURI().getPath(), body, token);
        }
        byte[] bytes = (answer == null ? "{}" : gson.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void serveMedia(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        // A file's name, with its extension; folders are no files here.
        InputStream in = path.matches("/" + MEDIA + "[\\w/]+\\.\\w+")
                ? StubServer.class.getClassLoader().getResourceAsStream("stubs/server/data" + path) : null;
        if (in == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes;
        try (InputStream file = in) {
            bytes = file.readAllBytes();
        }
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject route(String path, JsonObject body, String token) {
        switch (path) {
            case "/content/scenicspot/search":
                return ok(searchSpots(body));
            case "/content/live/list":
                return ok(searchVideos(body));
            case "/user/register":
                return accounts.register(str(body, "userName"), str(body, "password"));
            case "/user/login":
                return accounts.login(str(body, "userName"), str(body, "password"));
            case "/user/deleteSelf":
                return accounts.deleteSelf(token, str(body, "password"));
            case "/user/features":
                return accounts.features(token);
            case "/pay/products":
                return orders.products(str(body, "feature"));
            case "/pay/confirmOrder":
                return orders.confirm(token, str(body, "sku"), str(body, "payType"));
            case "/pay/orderStatus":
                return orders.status(str(body, "orderNo"));
            default:
                return null;
        }
    }

    /**
     * Keyword in the title, source, country, province, recommend, abroad (country other than
     * mapvr_china_id) and vip; empty, 0, false (recommend) and missing mean "any".
     */
    private JsonObject searchSpots(JsonObject dto) {
        String keyword = str(dto, "keyword");
        String source = str(dto, "source");
        long countryId = dto.has("countryId") ? dto.get("countryId").getAsLong() : 0;
        long provinceId = dto.has("provinceId") ? dto.get("provinceId").getAsLong() : 0;
        boolean recommend = dto.has("recommend") && dto.get("recommend").getAsBoolean();
        Boolean abroad = dto.has("abroad") ? dto.get("abroad").getAsBoolean() : null;
        Boolean vip = dto.has("vip") ? dto.get("vip").getAsBoolean() : null;
        long chinaId = config.get("mapvr_china_id").getAsLong();
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement element : spots) {
            JsonObject spot = element.getAsJsonObject();
            long spotCountry = spot.get("countryId").getAsLong();
            if (!str(spot, "title").contains(keyword)
                    || (!source.isEmpty() && !source.equals(str(spot, "source")))
                    || (countryId != 0 && countryId != spotCountry)
                    || (provinceId != 0 && provinceId != spot.get("provinceId").getAsLong())
                    || (recommend && !spot.get("recommend").getAsBoolean())
                    || (abroad != null && abroad != (spotCountry != chinaId))
                    || (vip != null && vip != spot.get("vip").getAsBoolean())) {
                continue;
            }
            found.add(spot);
        }
        return page(found, dto.has("page") ? dto.get("page").getAsInt() : 0, SPOT_PAGE_SIZE);
    }

    private JsonObject searchVideos(JsonObject dto) {
        String keyword = str(dto, "keyword");
        String province = str(dto, "province");
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement element : videos) {
            JsonObject video = element.getAsJsonObject();
            if (str(video, "title").contains(keyword)
                    && (province.isEmpty() || province.equals(str(video, "province")))) {
                JsonObject answered = video.deepCopy();
                // live_videos.json stores only file names, and each answer swaps in full addresses
                // into this server's media folder; the deep copy keeps the loaded data unchanged
                // from one call to the next.
                answered.addProperty("videoUrl", getUrl() + MEDIA + str(video, "videoUrl"));
                answered.addProperty("thumbUrl", getUrl() + MEDIA + str(video, "thumbUrl"));
                found.add(answered);
            }
        }
        int size = dto.has("size") ? dto.get("size").getAsInt() : 0;
        return page(found, dto.has("page") ? dto.get("page").getAsInt() : 0, size > 0 ? size : 20);
    }

    /**
     * Page number counted from 0; a page past the end is empty.
     */
    private static JsonObject page(List<JsonElement> all, int page, int size) {
        JsonArray content = new JsonArray();
        for (int i = page * size; i >= 0 && i < all.size() && i < (page + 1) * size; i++) {
            content.add(all.get(i));
        }
        JsonObject paged = new JsonObject();
        paged.add("content", content);
        paged.addProperty("page", page);
        paged.addProperty("size", size);
        paged.addProperty("total", all.size());
        return paged;
    }

    static JsonObject ok(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.add("data", data);
        return answer;
    }

    static JsonObject fail(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", -1);
        answer.addProperty("message", message);
        return answer;
    }

    static String str(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /**
     * The data files travel on the class path under stubs/server/data/.
     */
    private static JsonElement readData(String name) {
        InputStream in = StubServer.class.getClassLoader().getResourceAsStream("stubs/server/data/" + name);
        if (in == null) {
            throw new IllegalStateException("stubs/server/data/" + name + " is not on the class path");
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
