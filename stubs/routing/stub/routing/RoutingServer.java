/*
 * Stand-in for the routing and geocoding service (the NaviExpert API under valritia.routingUrl,
 * by default https://routing.example/ne/api1.0/), which cannot be had here. Own code written from
 * the app's callers (NaviexpertHttpClient, RequestFactory, TripsMatrixResponse, NaviGeocodeResponse).
 * It answers POSTs on 127.0.0.1: tripsMatrix (drive times from the straight-line distance with a
 * road factor, at city speed), geocode (the streets of its small street list that match the text,
 * nearest first) and rev-geocode (the nearest street and house number). The street list stands in
 * for the map data that no package serves.
 */
package stub.routing;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * RoutingServer.start binds the HTTP server and starts it at once; port 0 lets the system pick a
 * port, which url() then reports. handle parses the body first, so a body that is not a JSON
 * object, or a field of the wrong type, gives 400. Once the body parses, handle takes the call
 * name from the path after PATH and answers 404 for any other name; replies are JSON, and a 400 or
 * 404 carries no body. House number n lies at fraction (n-1)/98 between a street's two ends, so 1
 * is the first end and 99 the second. geocode clamps a number to 1..99 and uses 1 when none is
 * given. rev-geocode takes the nearest number on the nearest street and drops it beyond 2000 m.
 * Both sort their results by distanceToRefPoint.
 */
public class RoutingServer {

    static final String PATH = "/ne/api1.0/";
    private static final double ROAD_FACTOR = 1.3;
    private static final double METRES_PER_SECOND = 8.3;
    /** Street name, city, and the two ends of the street; house numbers run 1..99 along it (the Google-API stand-in reads them too). */
    public static final Object[][] STREETS = {
            {"Marszałkowska", "00-001 Warszawa", 52.2190, 21.0160, 52.2450, 21.0000},
            {"Aleje Jerozolimskie", "00-002 Warszawa", 52.2310, 21.0230, 52.2200, 20.9700},
            {"Nowy Świat", "00-003 Warszawa", 52.2380, 21.0180, 52.2300, 21.0220},
            {"Puławska", "02-001 Warszawa", 52.2100, 21.0200, 52.1600, 21.0250},
            {"Grójecka", "02-002 Warszawa", 52.2230, 20.9900, 52.1900, 20.9600},
            {"Targowa", "03-001 Warszawa", 52.2550, 21.0350, 52.2450, 21.0450},
            {"Żwirki i Wigury", "02-003 Warszawa", 52.2100, 20.9850, 52.1700, 20.9700}};

    private final Gson gson = new Gson();
    private final HttpServer server;

    private RoutingServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(PATH, this::handle);
        server.start();
    }

    public static RoutingServer start(int port) throws IOException {
        return new RoutingServer(port);
    }

    /** The value for valritia.routingUrl. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    public void stop() {
        server.stop(0);
    }

    /** Usage: RoutingServer [port]. Prints the URL to pass as -Dvalritia.routingUrl. */
    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonObject reply = null;
        try (InputStream in = exchange.getRequestBody()) {
            JsonObject request = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            String call = exchange.getRequestURI().getPath().substring(PATH.length());
            if (call.equals("tripsMatrix")) reply = tripsMatrix(request);
            else if (call.equals("geocode")) reply = geocode(request);
            else if (call.equals("rev-geocode")) reply = revGeocode(request);
            else status = 404;
        } catch (RuntimeException e) {
            status = 400;
        }
        byte[] bytes = reply == null ? new byte[0] : gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    static double metres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static double[] point(JsonElement p) {
        if (p == null || !p.isJsonObject()) return null;
        JsonObject o = p.getAsJsonObject();
        if (!o.has("lat") || !o.has("lon") || o.get("lat").isJsonNull() || o.get("lon").isJsonNull()) return null;
        return new double[]{o.get("lat").getAsDouble(), o.get("lon").getAsDouble()};
    }

    private JsonObject tripsMatrix(JsonObject request) {
        double[] start = point(request.get("startPoint"));
        JsonObject reply = new JsonObject();
        if (start == null || !request.has("endPoints")) {
            reply.addProperty("success", false);
            reply.addProperty("error", "startPoint and endPoints are needed");
            return reply;
        }
        JsonArray data = new JsonArray();
        for (JsonElement end : request.getAsJsonArray("endPoints")) {
            double[] p = point(end);
            double road = p == null ? 0 : metres(start[0], start[1], p[0], p[1]) * ROAD_FACTOR;
            JsonObject d = new JsonObject();
            d.addProperty("sek", (int) Math.round(road / METRES_PER_SECOND));
            d.addProperty("km", (float) (road / 1000));
            d.addProperty("distance", String.format(Locale.ROOT, "%.1f km", road / 1000));
            data.add(d);
        }
        reply.addProperty("success", true);
        reply.add("data", data);
        return reply;
    }

    /** The house number on a street nearest to a point, and that number's position. */
    private static JsonObject address(Object[] street, double lat, double lon) {
        double lat1 = (double) street[2], lon1 = (double) street[3], lat2 = (double) street[4], lon2 = (double) street[5];
        double dx = lat2 - lat1, dy = lon2 - lon1;
        double t = Math.max(0, Math.min(1, ((lat - lat1) * dx + (lon - lon1) * dy) / (dx * dx + dy * dy)));
        int number = 1 + (int) Math.round(t * 98);
        return location(street, number, lat, lon);
    }

    private static JsonObject location(Object[] street, int number, double refLat, double refLon) {
        double t = (number - 1) / 98.0;
        double lat = (double) street[2] + ((double) street[4] - (double) street[2]) * t;
        double lon = (double) street[3] + ((double) street[5] - (double) street[3]) * t;
        JsonObject point = new JsonObject();
        point.addProperty("lat", lat);
        point.addProperty("lon", lon);
        JsonObject o = new JsonObject();
        o.addProperty("type", "ADDRESS");
        o.addProperty("street", (String) street[0]);
        o.addProperty("number", String.valueOf(number));
        o.addProperty("city", (String) street[1]);
        o.add("point", point);
        o.addProperty("distanceToRefPoint", metres(refLat, refLon, lat, lon));
        return o;
    }

    private static JsonObject locations(List<JsonObject> found) {
        found.sort((a, b) -> Double.compare(a.get("distanceToRefPoint").getAsDouble(), b.get("distanceToRefPoint").getAsDouble()));
        JsonArray list = new JsonArray();
        found.forEach(list::add);
        JsonObject reply = new JsonObject();
        reply.add("locations", list);
        return reply;
    }

    private JsonObject revGeocode(JsonObject request) {
        double[] p = point(request.get("point"));
        List<JsonObject> found = new ArrayList<>();
        if (p != null) {
            JsonObject best = null;
            for (Object[] street : STREETS) {
                JsonObject a = address(street, p[0], p[1]);
                if (best == null || a.get("distanceToRefPoint").getAsDouble() < best.get("distanceToRefPoint").getAsDouble()) best = a;
            }
            if (best.get("distanceToRefPoint").getAsDouble() < 2000) found.add(best);
        }
        return locations(found);
    }

    private JsonObject geocode(JsonObject request) {
        String text = request.has("searchText") && !request.get("searchText").isJsonNull() ? request.get("searchText").getAsString() : "";
        Matcher m = Pattern.compile("^(.*?)\\s*(\\d+)?\\s*$").matcher(text.trim());
        m.matches();
        String name = m.group(1).toLowerCase(Locale.ROOT);
        double[] ref = point(request.get("point"));
        List<JsonObject> found = new ArrayList<>();
        for (Object[] street : STREETS) {
            if (name.isEmpty() || !((String) street[0]).toLowerCase(Locale.ROOT).contains(name)) continue;
            int number = m.group(2) == null ? 1 : Math.max(1, Math.min(99, Integer.parseInt(m.group(2))));
            found.add(location(street, number, ref == null ? (double) street[2] : ref[0], ref == null ? (double) street[3] : ref[1]));
        }
        return locations(found);
    }
}
