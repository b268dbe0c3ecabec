/*
 * Converts between the backend's taxi class names and the app's TaxiClass for Gson, in both
 * directions. Reading maps three names to POPULAR and "PREMIUM" to LUXURY. Writing sends LUXURY as
 * "PREMIUM" and every other value as "ECONOMIC", so a round trip turns "COMFORT" or "BASIC" into
 * "ECONOMIC".
 */
package pl.valritia.domain.model.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import pl.valritia.utils.TaxiClass;

public class TaxiClassParser implements JsonDeserializer<TaxiClass>, JsonSerializer<TaxiClass> {

    @Override
    public TaxiClass deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // A JSON null maps to null before getAsString is reached.
        if(json.isJsonNull())
            return null;

        String carClass = json.getAsString();
        switch(carClass) {
            case "ECONOMIC":
            case "COMFORT":
            case "BASIC":
                return TaxiClass.POPULAR;
            case "PREMIUM":
                return TaxiClass.LUXURY;
            default:
                // An unknown name, or a case variant such as "premium", aborts the whole parse
                // instead of mapping to null.
                throw new JsonParseException("Unsupported taxi class: " + carClass);
        }
    }

    @Override
    public JsonElement serialize(TaxiClass src, Type typeOfSrc, JsonSerializationContext context) {
        if(src == null)
            return JsonNull.INSTANCE;
        if(src.equals(TaxiClass.LUXURY))
            return new JsonPrimitive("PREMIUM");
        // Every non-null value other than LUXURY is written as ECONOMIC.
        return new JsonPrimitive("ECONOMIC");
    }
}
