/*
 * Stand-in for the weather API server the app calls (http://www.weather-app.example/, the ten calls of
 * app.net.api.ApiService), which cannot be had here. A JDK HTTP server on 127.0.0.1 answers each call
 * from the JSON files beside this one (stubs/apistub/*.json, read relative to the project directory):
 * address tree, weather per district adcode, config, satellite types with image colours, typhoons with
 * tracks. Forecast and image dates are computed from today; image URLs point at this server, which
 * draws each image as a one-colour PNG. Feedback and device records are kept in `feedbacks`/`devices`.
 * In-process: ApiStubServer s = ApiStubServer.start(0); System.setProperty("api.base.url", s.baseUrl()); ... s.stop();
 * Alone: java -cp target/classes:GSON_JAR apistub.ApiStubServer [port]   (README, "Stand-ins")
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

public class ApiStubServer {
    public final List<Map<String, String>> feedbacks = new CopyOnWriteArrayList<>(), devices = new CopyOnWriteArrayList<>();
    private final JsonObject address, weather, config, satellite, typhoon;
    private final HttpServer server;

    public ApiStubServer(Path dataDir, int port) throws IOException {
        address = read(dataDir, "address.json");
        weather = read(dataDir, "weather.json");
        config = read(dataDir, "config.json");
        satellite = read(dataDir, "satellite.json");
        typhoon = read(dataDir, "typhoon.json");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/sitianjian/", this::api);
        server.createContext("/img/", this::image);
        server.start();
    }

    /** Starts on the given port (0: a free one) with the data under stubs/apistub. */
    public static ApiStubServer start(int port) throws IOException {
        return new ApiStubServer(Paths.get("stubs", "apistub"), port);
    }

    public static void main(String[] args) throws IOException {
        System.out.println("API stand-in at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).baseUrl());
    }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() { server.stop(0); }

    private static JsonObject read(Path dir, String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(dir.resolve(name)), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private void api(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String kv : raw == null ? new String[0] : raw.split("&")) {
            String[] p = kv.split("=", 2);
            q.put(URLDecoder.decode(p[0], "UTF-8"), p.length > 1 ? URLDecoder.decode(p[1], "UTF-8") : "");
        }
        JsonObject reply;
        try {
            reply = answer(String.valueOf(q.get("func")), q);
        } catch (RuntimeException e) {
            reply = result(1, "bad request: " + e);
        }
        send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject answer(String func, Map<String, String> q) {
        switch (func) {
            case "getAddressData": {
                JsonObject r = infoReply("10000", "OK");
                JsonObject suggestion = new JsonObject();
                suggestion.add("keywords", new JsonArray());
                suggestion.add("cities", new JsonArray());
                r.add("suggestion", suggestion);
                r.add("districts", one(address));
                return r;
            }
            case "getWeather": return weather(q.get("adCode"));
            case "setFeedback":
                if (q.getOrDefault("FeedbackContent", "").trim().isEmpty()) return result(1, "feedback content is empty");
                feedbacks.add(q);
                return result(0, "ok");
            case "uui":
                devices.add(q);
                return result(0, "ok");
            case "getConfig": {
                JsonObject r = config.deepCopy();
                r.addProperty("result", 0);
                r.addProperty("msg", "ok");
                return r;
            }
            case "getSupportedSatelliteType": {
                JsonObject r = result(0, "ok");
                JsonArray data = new JsonArray();
                for (JsonElement e : satellite.getAsJsonArray("types")) {
                    JsonObject t = e.getAsJsonObject().deepCopy();
                    t.remove("minutes");
                    t.remove("colors");
                    data.add(t);
                }
                r.add("data", data);
                r.add("copyright", satellite.get("copyright"));
                r.addProperty("copyrightUrl", baseUrl());
                return r;
            }
            case "getSatelliteImagesByType": return images(Integer.parseInt(q.get("type")));
            case "getAllTyphoonList": {
                JsonObject r = result(0, "ok");
                JsonArray data = new JsonArray();
                for (JsonObject t : typhoons()) {
                    JsonObject e = t.deepCopy();
                    e.remove("points");
                    data.add(e);
                }
                r.add("data", data);
                r.add("copyright", typhoon.get("copyright"));
                r.addProperty("copyrightUrl", baseUrl());
                return r;
            }
            case "getLatestTyphoonData": return track(typhoons().get(0).get("idCode").getAsInt());
            case "getTyphoonDataByIdCode": return track(Integer.parseInt(q.get("idcode")));
            default: return result(1, "unknown func " + func);
        }
    }

    /** Live weather and four days of forecast, today first, for a district of the address tree. */
    private JsonObject weather(String adcode) {
        List<JsonObject> path = new ArrayList<>();
        JsonObject w = weather.getAsJsonObject(String.valueOf(adcode));
        if (w == null || !find(address, adcode, path) || path.size() < 3) return infoReply("20000", "INVALID_PARAMS: unknown adcode " + adcode);
        String district = path.get(path.size() - 1).get("name").getAsString(), province = path.get(1).get("name").getAsString();
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        JsonObject live = w.getAsJsonObject("live").deepCopy(), forecast = new JsonObject();
        for (JsonObject o : Arrays.asList(live, forecast)) {
            o.addProperty("province", province);
            o.addProperty("city", district);
            o.addProperty("adcode", adcode);
            o.addProperty("reporttime", now);
        }
        JsonArray casts = new JsonArray();
        LocalDate day = LocalDate.now();
        for (JsonElement e : w.getAsJsonArray("casts")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.addProperty("date", day.toString());
            c.addProperty("week", String.valueOf(day.getDayOfWeek().getValue()));
            casts.add(c);
            day = day.plusDays(1);
        }
        forecast.add("casts", casts);
        JsonObject r = infoReply("10000", "OK");
        r.add("lives", one(live));
        r.add("forecasts", one(forecast));
        return r;
    }

    private static boolean find(JsonObject node, String adcode, List<JsonObject> path) {
        path.add(node);
        if (node.get("adcode").getAsString().equals(adcode)) return true;
        if (node.has("districts")) for (JsonElement e : node.getAsJsonArray("districts")) if (find(e.getAsJsonObject(), adcode, path)) return true;
        path.remove(path.size() - 1);
        return false;
    }

    /** A type's images, oldest first, one every `minutes` up to now; imgId is typeId*100 + number. */
    private JsonObject images(int typeId) {
        JsonObject type = satelliteType(typeId);
        if (type == null) return result(1, "unknown satellite type " + typeId);
        JsonArray colors = type.getAsJsonArray("colors"), data = new JsonArray();
        int minutes = type.get("minutes").getAsInt();
        LocalDateTime last = LocalDateTime.now().truncatedTo(ChronoUnit.HOURS);
        for (int i = 0; i < colors.size(); i++) {
            JsonObject img = new JsonObject();
            img.addProperty("imgId", typeId * 100 + i + 1);
            img.addProperty("imgOrderId", i + 1);
            img.addProperty("imgDate", last.minusMinutes((long) minutes * (colors.size() - 1 - i)).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
            img.addProperty("imgUrl", baseUrl() + "img/" + (typeId * 100 + i + 1) + ".png");
            data.add(img);
        }
        JsonObject r = result(0, "ok");
        r.addProperty("typeId", typeId);
        r.add("typeTitle", type.get("typeTitle"));
        r.add("copyright", satellite.get("copyright"));
        r.add("data", data);
        return r;
    }

    private JsonObject satelliteType(int typeId) {
        for (JsonElement e : satellite.getAsJsonArray("types")) if (e.getAsJsonObject().get("typeId").getAsInt() == typeId) return e.getAsJsonObject();
        return null;
    }

    /** The typhoons, newest (highest idCode) first. */
    private List<JsonObject> typhoons() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : typhoon.getAsJsonArray("typhoons")) list.add(e.getAsJsonObject());
        list.sort((a, b) -> b.get("idCode").getAsInt() - a.get("idCode").getAsInt());
        return list;
    }

    private JsonObject track(int idCode) {
        for (JsonObject t : typhoons()) {
            if (t.get("idCode").getAsInt() != idCode) continue;
            JsonObject r = result(0, "ok");
            r.addProperty("idCode", idCode);
            r.add("title", t.get("title"));
            r.add("copyright", typhoon.get("copyright"));
            r.addProperty("copyrightUrl", baseUrl());
            r.add("data", t.get("points"));
            return r;
        }
        return result(1, "unknown typhoon " + idCode);
    }

    /** Serves /img/{imgId}.png: a one-colour PNG in the colour the data give that image. */
    private void image(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/img/".length());
        JsonObject type = null;
        int id = -1;
        if (name.matches("\\d+\\.png")) {
            id = Integer.parseInt(name.substring(0, name.length() - 4));
            type = satelliteType(id / 100);
        }
        if (type == null || id % 100 < 1 || id % 100 > type.getAsJsonArray("colors").size()) {
            send(ex, 404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8));
            return;
        }
        int w = 320, h = 240;
        int[] px = new int[w * h];
        Arrays.fill(px, Integer.parseInt(type.getAsJsonArray("colors").get(id % 100 - 1).getAsString(), 16));
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        img.setRGB(0, 0, w, h, px, 0, w);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        send(ex, 200, "image/png", out.toByteArray());
    }

    private static JsonObject result(int code, String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("result", code);
        r.addProperty("msg", msg);
        return r;
    }

    /** The address and weather replies' form: infocode "10000" is success, `info` the message. */
    private static JsonObject infoReply(String infocode, String info) {
        JsonObject r = new JsonObject();
        r.addProperty("status", "10000".equals(infocode) ? "1" : "0");
        r.addProperty("info", info);
        r.addProperty("infocode", infocode);
        r.addProperty("count", "10000".equals(infocode) ? "1" : "0");
        return r;
    }

    private static JsonArray one(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
