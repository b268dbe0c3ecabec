/*
 * Stand-in for the Google web APIs that the app calls over HTTP (Directions, Routes Preferred
 * computeRoutes and computeRouteMatrix, Location Selection findPickupPointsForLocation; the
 * settings valritia.directionsUrl, valritia.routesUrl, valritia.routeMatrixUrl and
 * valritia.pickupPointsUrl), which cannot be had here. Own code written from the app's callers
 * (RequestFactory, ResponseFactory and the data/json route classes). It answers on 127.0.0.1 with
 * the straight route between the two points (an encoded polyline with a few points on it) and drive
 * times from the distance with a road factor at city speed. It suggests as pickup points the house
 * numbers of the routing stand-in's streets (stub.routing.RoutingServer) near the searched location.
 */
package stub.googleapis;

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
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import stub.routing.RoutingServer;

public class GoogleApisServer {

    private static final double ROAD_FACTOR = 1.3;
    private static final double METRES_PER_SECOND = 8.3;
    private static final int POINTS = 5;
    /** The app keeps suggestions from 3 to 200 metres away. */
    private static final double PICKUP_RADIUS = 200;

    private final Gson gson = new Gson();
    private final HttpServer server;

    private GoogleApisServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static GoogleApisServer start(int port) throws IOException {
        return new GoogleApisServer(port);
    }

    private String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public String directionsUrl() {
        return base() + "/maps/api/directions/json?origin=%s&destination=%s&sensor=false&units=metric&mode=driving&key=%s";
    }

    public String routesUrl() {
        return base() + "/v1alpha:computeRoutes";
    }

    public String routeMatrixUrl() {
        return base() + "/v1alpha:computeRouteMatrix";
    }

    public String pickupPointsUrl() {
        return base() + "/v1beta:findPickupPointsForLocation?key=";
    }

    public void stop() {
        server.stop(0);
    }

    /** Usage: GoogleApisServer [port]. Prints the -D settings that point the app at it. */
    public static void main(String[] args) throws IOException {
        GoogleApisServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("-Dvalritia.directionsUrl=" + s.directionsUrl() + " -Dvalritia.routesUrl=" + s.routesUrl()
                + " -Dvalritia.routeMatrixUrl=" + s.routeMatrixUrl() + " -Dvalritia.pickupPointsUrl=" + s.pickupPointsUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonElement reply = null;
        try (InputStream in = exchange.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            String path = exchange.getRequestURI().getPath();
            if (path.endsWith(":computeRoutes")) reply = routes(JsonParser.parseString(body).getAsJsonObject());
            else if (path.endsWith(":computeRouteMatrix")) reply = matrix(JsonParser.parseString(body).getAsJsonObject());
            else if (path.endsWith("/directions/json")) reply = directions(exchange.getRequestURI().getRawQuery());
            else if (path.endsWith(":findPickupPointsForLocation")) reply = pickupPoints(JsonParser.parseString(body).getAsJsonObject());
            else status = 404;
        } catch (RuntimeException e) {
            // Any request that fails to parse gets a 400 with an empty body. Google's APIs answer
            // errors with a JSON error object.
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

    static double metres(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLon = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        // Gives great-circle metres multiplied by the 1.3 road factor, so 1000 m in a straight
        // line comes out as 1300. Google measures distance along the road network instead.
        return 6371000 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h)) * ROAD_FACTOR;
    }

    /** {"location":{"latLng":{"latitude":..,"longitude":..}}}, found directly or under "waypoint". */
    private static double[] latLng(JsonElement waypoint) {
        JsonObject w = waypoint.getAsJsonObject();
        if (w.has("waypoint")) w = w.getAsJsonObject("waypoint");
        JsonObject ll = w.getAsJsonObject("location").getAsJsonObject("latLng");
        return new double[]{ll.get("latitude").getAsDouble(), ll.get("longitude").getAsDouble()};
    }

    /** Google's encoded polyline of the straight line from a to b. */
    static String polyline(double[] a, double[] b) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0, lastLon = 0;
        for (int i = 0; i < POINTS; i++) {
            double t = i / (POINTS - 1.0);
            long lat = Math.round((a[0] + (b[0] - a[0]) * t) * 1e5);
            long lon = Math.round((a[1] + (b[1] - a[1]) * t) * 1e5);
            for (long delta : new long[]{lat - lastLat, lon - lastLon}) {
                long v = delta < 0 ? ~(delta << 1) : delta << 1;
                while (v >= 0x20) {
                    out.append((char) ((0x20 | (v & 0x1f)) + 63));
                    v >>= 5;
                }
                out.append((char) (v + 63));
            }
            lastLat = lat;
            lastLon = lon;
        }
        return out.toString();
    }

    private static JsonObject route(double[] a, double[] b) {
        double m = metres(a, b);
        JsonObject polyline = new JsonObject();
        polyline.addProperty("encodedPolyline", polyline(a, b));
        JsonObject route = new JsonObject();
        route.addProperty("distanceMeters", Math.round(m));
        // Duration here is the distance divided by a fixed 8.3 m/s, with no roads or traffic, so
        // 1000 m gives 120s. Google derives duration from the road network and live conditions.
        route.addProperty("duration", Math.round(m / METRES_PER_SECOND) + "s");
        route.add("polyline", polyline);
        return route;
    }

    private JsonObject routes(JsonObject request) {
        JsonArray routes = new JsonArray();
        // Returns exactly one straight route and ignores intermediates, travel mode and route
        // options. Google's computeRoutes can route through intermediates and return alternatives.
        routes.add(route(latLng(request.get("origin")), latLng(request.get("destination"))));
        JsonObject reply = new JsonObject();
        reply.add("routes", routes);
        return reply;
    }

    private JsonArray matrix(JsonObject request) {
        JsonArray elements = new JsonArray();
        JsonArray origins = request.getAsJsonArray("origins");
        JsonArray destinations = request.getAsJsonArray("destinations");
        for (int o = 0; o < origins.size(); o++) {
            for (int d = 0; d < destinations.size(); d++) {
                JsonObject e = route(latLng(origins.get(o)), latLng(destinations.get(d)));
                // Besides dropping the polyline, these elements lack the status and condition
                // fields that Google's Route Matrix elements carry.
                e.remove("polyline");
                e.addProperty("originIndex", o);
                e.addProperty("destinationIndex", d);
                elements.add(e);
            }
        }
        return elements;
    }

    private JsonObject directions(String query) {
        double[] origin = null, destination = null;
        for (String pair : query.split("&")) {
            String[] kv = pair.split("=", 2);
            // Only origin and destination are read, and the key and mode parameters are ignored.
            // Google's Directions API answers REQUEST_DENIED when the key is missing or invalid.
            if (kv.length < 2 || !(kv[0].equals("origin") || kv[0].equals("destination"))) continue;
            String[] ll = URLDecoder.decode(kv[1], StandardCharsets.UTF_8).split(",");
            double[] p = {Double.parseDouble(ll[0]), Double.parseDouble(ll[1])};
            if (kv[0].equals("origin")) origin = p;
            else destination = p;
        }
        JsonObject points = new JsonObject();
        points.addProperty("points", polyline(origin, destination));
        JsonObject route = new JsonObject();
        route.add("overview_polyline", points);
        JsonArray routes = new JsonArray();
        routes.add(route);
        JsonObject reply = new JsonObject();
        // The status is always OK and the route holds only overview_polyline, with no legs. Google
        // returns ZERO_RESULTS or other statuses, and per-leg details, where they apply.
        reply.addProperty("status", "OK");
        reply.add("routes", routes);
        return reply;
    }

    private static JsonObject component(String text, String type) {
        JsonObject c = new JsonObject();
        c.addProperty("componentText", text);
        JsonArray types = new JsonArray();
        types.add(type);
        c.add("types", types);
        return c;
    }

    /** The house numbers of the known streets near searchLocation, nearest first, at most maxResults. */
    private JsonObject pickupPoints(JsonObject request) {
        JsonObject search = request.getAsJsonObject("searchLocation");
        double[] at = {search.get("latitude").getAsDouble(), search.get("longitude").getAsDouble()};
        int max = request.has("maxResults") ? request.get("maxResults").getAsInt() : 3;
        List<JsonObject> found = new ArrayList<>();
        for (Object[] street : RoutingServer.STREETS) {
            for (int number = 1; number <= 99; number++) {
                double t = (number - 1) / 98.0;
                double[] p = {(double) street[2] + ((double) street[4] - (double) street[2]) * t,
                        (double) street[3] + ((double) street[5] - (double) street[3]) * t};
                double straight = metres(at, p) / ROAD_FACTOR;
                if (straight <= 3 || straight >= PICKUP_RADIUS) continue;
                JsonObject location = new JsonObject();
                location.addProperty("latitude", p[0]);
                location.addProperty("longitude", p[1]);
                JsonArray components = new JsonArray();
                components.add(component((String) street[0], "route"));
                components.add(component(String.valueOf(number), "street_number"));
                components.add(component(((String) street[1]).substring(((String) street[1]).indexOf(' ') + 1), "locality"));
                JsonObject address = new JsonObject();
                address.add("addressComponents", components);
                JsonObject point = new JsonObject();
                point.addProperty("id", street[0] + " " + number);
                point.addProperty("displayName", street[0] + " " + number);
                point.add("location", location);
                point.add("address", address);
                JsonObject driving = new JsonObject();
                driving.addProperty("travelMode", "DRIVING");
                driving.addProperty("estimatedArrivalTime", Instant.ofEpochSecond(System.currentTimeMillis() / 1000 + Math.round(metres(at, p) / METRES_PER_SECOND)).toString());
                JsonArray travel = new JsonArray();
                travel.add(driving);
                JsonObject result = new JsonObject();
                result.addProperty("distanceMeters", straight);
                result.add("pickupPoint", point);
                result.add("travelDetails", travel);
                JsonObject entry = new JsonObject();
                entry.addProperty("associatedPlaceId", street[0] + " " + number);
                entry.add("pickupPointResult", result);
                found.add(entry);
            }
        }
        found.sort((a, b) -> Double.compare(a.getAsJsonObject("pickupPointResult").get("distanceMeters").getAsDouble(),
                b.getAsJsonObject("pickupPointResult").get("distanceMeters").getAsDouble()));
        JsonArray results = new JsonArray();
        found.stream().limit(max).forEach(results::add);
        JsonObject reply = new JsonObject();
        reply.add("placePickupPointResults", results);
        reply.add("placeResults", new JsonArray());
        return reply;
    }
}
