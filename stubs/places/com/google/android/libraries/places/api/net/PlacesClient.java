/*
 * Unlike the SDK, where PlacesClient is an interface got from Places.createClient, this is a class
 * anyone can construct from a base URL and key; each call builds its URL on the calling thread,
 * then the work moves to one static cached pool shared by all instances.
 */
package com.google.android.libraries.places.api.net;

import android.net.Uri;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for the Places SDK's PlacesClient (the served 6.x lacks the API the app uses). It asks
 * the Places web service (GET {base}/autocomplete/json and {base}/details/json, JSON replies)
 * on a worker thread and answers through play-services-tasks; listeners added without an executor
 * run on the main thread. A reply whose status is neither OK nor ZERO_RESULTS fails the task.
 */
public class PlacesClient {

    private static final Executor EXECUTOR = Executors.newCachedThreadPool();

    private final String baseUrl;
    private final String apiKey;

    public PlacesClient(String baseUrl, String apiKey) {
        this.baseUrl = baseUrl;
        this.apiKey = apiKey;
    }

    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        Uri.Builder url = Uri.parse(baseUrl + "/autocomplete/json").buildUpon()
                .appendQueryParameter("input", request.getQuery())
                .appendQueryParameter("key", apiKey);
        if (request.getCountry() != null) {
            url.appendQueryParameter("components", "country:" + request.getCountry().toLowerCase(Locale.ROOT));
        }
        if (request.getLocationBias() != null) {
            url.appendQueryParameter("locationbias", request.getLocationBias().toUrlValue());
        }
        if (request.getSessionToken() != null) {
            url.appendQueryParameter("sessiontoken", request.getSessionToken().toString());
        }
        return Tasks.call(EXECUTOR, () -> {
            JSONArray items = get(url.build().toString()).optJSONArray("predictions");
            List<AutocompletePrediction> predictions = new ArrayList<>();
            for (int i = 0; items != null && i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                JSONObject text = item.optJSONObject("structured_formatting");
                predictions.add(new AutocompletePrediction(
                        item.getString("place_id"),
                        text != null ? text.optString("main_text") : item.optString("description"),
                        text != null ? text.optString("secondary_text") : "",
                        types(item.optJSONArray("types"))));
            }
            return new FindAutocompletePredictionsResponse(predictions);
        });
    }

    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        List<String> fields = new ArrayList<>();
        for (Place.Field field : request.getPlaceFields()) {
            fields.add(field.getWebName());
        }
        Uri.Builder url = Uri.parse(baseUrl + "/details/json").buildUpon()
                .appendQueryParameter("place_id", request.getPlaceId())
                .appendQueryParameter("fields", android.text.TextUtils.join(",", fields))
                .appendQueryParameter("key", apiKey);
        if (request.getSessionToken() != null) {
            url.appendQueryParameter("sessiontoken", request.getSessionToken().toString());
        }
        return Tasks.call(EXECUTOR, () -> {
            JSONObject result = get(url.build().toString()).optJSONObject("result");
            if (result == null) {
                throw new IOException("Place not found: " + request.getPlaceId());
            }
            JSONObject location = result.has("geometry")
                    ? result.getJSONObject("geometry").getJSONObject("location") : null;
            AddressComponents components = null;
            JSONArray parts = result.optJSONArray("address_components");
            if (parts != null) {
                List<AddressComponent> list = new ArrayList<>();
                for (int i = 0; i < parts.length(); i++) {
                    JSONObject part = parts.getJSONObject(i);
                    list.add(new AddressComponent(part.getString("long_name"), strings(part.optJSONArray("types"))));
                }
                components = new AddressComponents(list);
            }
            return new FetchPlaceResponse(new Place(
                    location != null ? new LatLng(location.getDouble("lat"), location.getDouble("lng")) : null,
                    result.has("types") ? types(result.getJSONArray("types")) : null,
                    components));
        });
    }

    /**
     * Failures here (an HTTP code other than 200, unparsable JSON, a status other than OK or
     * ZERO_RESULTS) fail the task with IOException or JSONException, not the ApiException with a
     * status code that the SDK gives.
     */
    private static JSONObject get(String url) throws IOException, JSONException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("Places web service answered HTTP " + code);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
            }
            JSONObject reply = new JSONObject(body.toString(StandardCharsets.UTF_8.name()));
            String status = reply.optString("status");
            if (!"OK".equals(status) && !"ZERO_RESULTS".equals(status)) {
                throw new IOException("Places web service: " + status + " " + reply.optString("error_message"));
            }
            return reply;
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Web type names with no matching Place.Type are dropped, so a prediction or place can list
     * fewer types than the service sent.
     */
    private static List<Place.Type> types(JSONArray names) throws JSONException {
        List<Place.Type> types = new ArrayList<>();
        for (String name : strings(names)) {
            Place.Type type = Place.Type.fromWebName(name);
            if (type != null) {
                types.add(type);
            }
        }
        return types;
    }

    private static List<String> strings(JSONArray array) throws JSONException {
        List<String> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(array.getString(i));
        }
        return list;
    }
}
