/*
 * Turns a JSON string such as "90.5s" into a Duration of whole seconds for Gson. A JSON null or a
 * string that does not match the pattern is logged and yields null instead of an exception.
 */
package pl.valritia.domain.model.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import pl.valritia.data.json.Duration;

import timber.log.Timber;

public class DurationClassParser implements JsonDeserializer<Duration> {

    /**
     * Digits, then an optional fraction that may be empty, then a trailing "s". For example "12.s"
     * matches, while "-3s" and "1e2s" do not.
     */
    private static final String DURATION_REGEX = "^\\d+(\\.\\d*)?s$";


    @Override
    public Duration deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        double durationSeconds;
        if(!json.isJsonNull()) {
            String duration = json.getAsString();
            if (duration.matches(DURATION_REGEX)) {
                durationSeconds = Double.valueOf(duration.substring(0, duration.length() - 1));
                // The cast drops the fraction, so "90.9s" gives 90.
                return new Duration((int) durationSeconds);
            }
        }
        Timber.e("Invalid Duration format %s", json);
        return null;
    }
}
