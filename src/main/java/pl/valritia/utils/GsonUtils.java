package pl.valritia.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import pl.valritia.data.json.Duration;
import pl.valritia.domain.model.gson.DurationClassParser;
import pl.valritia.domain.model.gson.TaxiClassParser;

/**
 * Provides util methods for Gson
 *
 * <p>Warning: This class cannot be initialize.</p>
 */
public final class GsonUtils {

    private GsonUtils() {
    }

    /**
     * Create default Gson serializer object
     * @return builder object {@link Gson}
     */
    public static Gson createGsonSerializer() {
        // Writes only @Expose fields and emits nulls as JSON null instead of omitting them.
        return  new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .serializeNulls()
                .registerTypeAdapter(TaxiClass.class, new TaxiClassParser())
                .create();
    }

    /**
     * Create default Gson deserializer object
     * @return builder object {@link Gson}
     */
    public static Gson createGsonDeserializer() {
        // Reads only @Expose fields. Unlike the serializer, it also registers the Duration
        // adapter.
        return  new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .registerTypeAdapter(TaxiClass.class, new TaxiClassParser())
                .registerTypeAdapter(Duration.class, new DurationClassParser())
                .create();
    }
}
