/*
 * Gson deserializer for the polymorphic response payload. A JSON object carrying a "datatype"
 * member is looked up by that name in a fixed table, and the whole object is handed back to Gson's
 * context to bind into the mapped class. A string comes back as String, a number as Number, and
 * JSON null as null. Arrays, booleans, objects without "datatype" and unknown datatype names all
 * end in a JsonParseException. The table is static, filled once in the static initializer and only
 * read afterwards.
 */
package pl.valritia.domain.network.core;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import pl.valritia.data.AddDcbPayment;
import pl.valritia.data.AppData;
import pl.valritia.data.TeldaTorCards;
import pl.valritia.data.BusinessProjectsData;
import pl.valritia.data.CharitySupportJson;
import pl.valritia.data.ChatResponseDataJson;
import pl.valritia.data.DbcReserveResult;
import pl.valritia.data.FutureOrderBaseDataJson;
import pl.valritia.data.HistoricalCourseDetails;
import pl.valritia.data.HistoricalCourses;
import pl.valritia.data.LoginOkData;
import pl.valritia.data.MpqData;
import pl.valritia.data.PassengerAddressResult;
import pl.valritia.data.PassengerAddresses;
import pl.valritia.data.PtlData;
import pl.valritia.data.PzroData;
import pl.valritia.data.RodoData;
import pl.valritia.data.TaxiInfoRespData;
import pl.valritia.data.json.BraintreeResult;
import pl.valritia.data.json.FilterChargeConfigJson;
import pl.valritia.data.json.GuaranteedPriceComputings;
import pl.valritia.data.json.Icons;
import pl.valritia.data.json.PzParams;
import pl.valritia.data.json.ZoneListJson;
import pl.valritia.dbRoom.entity.PromotionCodeEntity;

public class ResponseDataDeserializer implements JsonDeserializer<Object> {

    /**
     * Keys are exact, case-sensitive datatype values; a payload type with no entry here cannot be
     * read. Values are Types so they can go straight to context.deserialize.
     */
    private static final Map<String, Type> TYPE_MAPPINGS = new HashMap<>();
    static {
        TYPE_MAPPINGS.put("PassengerAddresses", PassengerAddresses.class);
        TYPE_MAPPINGS.put("PassengerAddressResult", PassengerAddressResult.class);
        TYPE_MAPPINGS.put("ChatResponse", ChatResponseDataJson.class);
        TYPE_MAPPINGS.put("PromotionCodeVerificationNewStyle", PromotionCodeEntity.class);
        TYPE_MAPPINGS.put("RodoData", RodoData.class);
        TYPE_MAPPINGS.put("CharitySupportResponse", CharitySupportJson.class);
        TYPE_MAPPINGS.put("GuaranteedPriceComputings", GuaranteedPriceComputings.class);
        TYPE_MAPPINGS.put("PriceInfoResponse", TaxiInfoRespData.class);
        TYPE_MAPPINGS.put("TaxiList", PtlData.class);
        TYPE_MAPPINGS.put("PromotionalIconData", Icons.class);
        TYPE_MAPPINGS.put("LoginOk", LoginOkData.class);
        TYPE_MAPPINGS.put("PassengerAppData", AppData.class);
        TYPE_MAPPINGS.put("HistoricalCourseDetails", HistoricalCourseDetails.class);
        TYPE_MAPPINGS.put("HistoricalCourses", HistoricalCourses.class);
        TYPE_MAPPINGS.put("FilterChargeConfig", FilterChargeConfigJson.class);
        TYPE_MAPPINGS.put("OrderRealization", PzroData.class);
        TYPE_MAPPINGS.put("ExternalPaymentNeeds", MpqData.class);
        TYPE_MAPPINGS.put("PassengerTaxiAreaConfig", ZoneListJson.class);
        TYPE_MAPPINGS.put("OrderData", PzParams.class);
        TYPE_MAPPINGS.put("FutureOrderResponse", FutureOrderBaseDataJson.class);
        TYPE_MAPPINGS.put("AddDcbPayment", AddDcbPayment.class);
        TYPE_MAPPINGS.put("DcbReserve", DbcReserveResult.class);
        TYPE_MAPPINGS.put("BTResponse", BraintreeResult.class);
        // Raw HashMap: Gson fills it with its default object forms. Because the whole object is
        // passed on, the "datatype" member itself also appears as an entry.
        TYPE_MAPPINGS.put("HashMap", HashMap.class);
        TYPE_MAPPINGS.put("MobileUserCards", TeldaTorCards.class);
        TYPE_MAPPINGS.put("ProjectSearchResponse", BusinessProjectsData.class);
    }

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Returns null both when the element is absent and when it is an explicit JSON null.
        if (json == null || json.isJsonNull()) {
            return null;
        }
        if (json.isJsonObject()) {
            JsonObject jsonObject = json.getAsJsonObject();
            // An object without this member skips the lookup and, not being a primitive, reaches
            // the final throw.
            JsonElement datatypeElement = jsonObject.get("datatype");
            if (datatypeElement != null) {
                // A number here becomes its text, for example 5 becomes "5", which then fails the
                // lookup. An object or array here makes getAsString throw
                // UnsupportedOperationException, not JsonParseException.
                String datatype = datatypeElement.getAsString();
                Type dataType =  getType(datatype);
                // For example, {"datatype":"LoginOk", ...} is bound as LoginOkData. Members of the
                // object that the class has no field for are ignored by Gson.
                return context.deserialize(json, dataType);
            }
        }

        // Booleans match neither branch and fall through to the throw.
        if (json.isJsonPrimitive()) {
            JsonPrimitive primitive = json.getAsJsonPrimitive();
            if (primitive.isString()) {
                return primitive.getAsString();
            } else if (primitive.isNumber()) {
                // The Number returned may be neither an Integer nor a Double, so callers should
                // read it through Number methods rather than cast it.
                return primitive.getAsNumber();
            }
        }

        // Reached for arrays, booleans and objects that have no "datatype".
        throw new JsonParseException("data cannot be deserialized");
    }

    private Type getType(String datatype) {
        // Checked with containsKey so an unknown name fails here with a clear message. For
        // example, "Foo" gives "Foo is not a known datatype" instead of a null Type being passed
        // to the context.
        if (TYPE_MAPPINGS.containsKey(datatype)) {
            return TYPE_MAPPINGS.get(datatype);
        } else {
            throw new JsonParseException(datatype + " is not a known datatype");
        }
    }

}
