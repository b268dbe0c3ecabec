/*
 * Part of the stand-in for the taxi backend (see BackendServer): reading request fields and
 * building ResponseContainer replies with gson's tree model.
 */
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Json {

    private Json() {
    }

    /** A JSON object from key/value pairs; null values are left out. */
    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] != null) o.add((String) pairs[i], BackendServer.GSON.toJsonTree(pairs[i + 1]));
        }
        return o;
    }

    static JsonObject reply(String type, Object data) {
        return obj("type", type, "data", data);
    }

    static JsonObject ok(Object data) {
        return reply("S5", data);
    }

    /** An error reply: the app shows exceptionCause where the type has no meaning of its own. */
    static JsonObject fail(String type, String cause) {
        return obj("type", type, "exceptionCause", cause);
    }

    private static JsonElement get(JsonElement o, String key) {
        if (o == null || !o.isJsonObject()) return null;
        JsonElement e = o.getAsJsonObject().get(key);
        return e == null || e.isJsonNull() ? null : e;
    }

    static String str(JsonElement o, String key) {
        JsonElement e = get(o, key);
        return e == null ? null : e.getAsString();
    }

    static Double dbl(JsonElement o, String key) {
        JsonElement e = get(o, key);
        return e == null ? null : e.getAsDouble();
    }

    static Long lng(JsonElement o, String key) {
        JsonElement e = get(o, key);
        return e == null ? null : e.getAsLong();
    }

    static boolean bool(JsonElement o, String key) {
        JsonElement e = get(o, key);
        return e != null && e.getAsBoolean();
    }

    static JsonObject child(JsonElement o, String key) {
        JsonElement e = get(o, key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /** Great-circle distance in metres. */
    static double metres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
