/*
 * Keeps the order map from each handled message, whatever its type. It deserializes PzroData only
 * from PZRO messages, so getPzroData stays null otherwise.
 */
package pl.valritia.connection;

import com.google.gson.JsonElement;

import java.io.InputStream;
import java.util.HashMap;

import org.apache.http.Header;

import pl.valritia.connection.base.ResponseMessage;
import pl.valritia.data.PzroData;

public class PszResponse extends BaseResponse {
    private PzroData mPzroData;

    private HashMap<String, String> orders;

    public PszResponse(Exception exception) {
        super(exception);
    }

    public PszResponse(Integer status, String httpReason, Header[] headers, InputStream content) {
        super(status, httpReason, headers, content);
    }

    @Override
    protected void handleContent(ResponseMessage message) {
        // Assigned before the type switch, so each handled message overwrites the map, with null
        // if the message carries no orders.
        orders = message.getOrders();
        switch (message.getType()) {
            case PZRO:
                parsePzroData(message.getData());
                break;
        }
    }

    private void parsePzroData(JsonElement data) {
        mPzroData = getGson().fromJson(data, PzroData.class);
    }

    public HashMap<String, String> getOrders() {
        return orders;
    }

    public PzroData getPzroData() {
        return mPzroData;
    }

}
