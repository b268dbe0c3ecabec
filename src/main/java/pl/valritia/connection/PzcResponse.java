/*
 * Parses replies to PZC requests. For every handled message it first scans the orders map for an
 * order whose status is in a fixed list and stores that order's id, or null, in the user manager.
 * A PZD message then gives a text result, where "OK" in any letter case marks acceptance, and an
 * FO_RSP message gives future-order data. A separate constructor builds the accepted flag straight
 * from text.
 */
package pl.valritia.connection;

import com.annimon.stream.Stream;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;

import pl.valritia.ValritiaApplication;
import pl.valritia.connection.base.ResponseMessage;
import pl.valritia.data.FutureOrderBaseData;

public class PzcResponse extends BaseResponse {

    /**
     * Compared case-insensitively, so "ok" and "Ok" both count as accepted.
     */
    private static final String DATA_ORDER_ACCEPTED = "OK";
    private boolean mIsOrderAccepted;
    private String mResponseText;
    private FutureOrderBaseData futureOrderData;


    /**
     * Builds a result from text alone. Null text gives false, because equalsIgnoreCase(null)
     * returns false.
     */
    public PzcResponse(String responseText) {
        super(null);
        mResponseText = responseText;
        mIsOrderAccepted = (DATA_ORDER_ACCEPTED.equalsIgnoreCase(responseText));
    }

    public PzcResponse(Exception exception) {
        super(exception);
    }

    public PzcResponse(Integer httpCode, String reasonPhrase, Header[] headers, InputStream inputStream) {
        super(httpCode, reasonPhrase, headers, inputStream);
    }

    /**
     * handleOrders runs before the switch, so the current order id is refreshed for every message
     * type, including types the switch ignores.
     */
    @Override
    protected void handleContent(ResponseMessage responseMessage) {
        handleOrders(responseMessage);
        switch (responseMessage.getType()) {
            case PZD:
                parsePzd(responseMessage);
                break;
            case FO_RSP:
                futureOrderData = getGson().fromJson(responseMessage.getData(), FutureOrderBaseData.class);
                break;
        }
    }

    /**
     * Picks the first orders entry whose status matches a listed value and parses its key as a
     * long. Example: {"42":"FINISHED","57":"WAITING"} sets 57, while no match or a null map sets
     * null. When several entries match, HashMap iteration order decides which one is used. A
     * non-numeric key makes parseLong throw NumberFormatException.
     */
    private void handleOrders(ResponseMessage response) {
        HashMap<String, String> orders = response.getOrders();
        String[] currentStatuses = {
                "PROPOSED",
                "DECISION",
                "ACCEPTED",
                "CONFIRMED",
                "PICKINGUP",
                "WAITING",
                "INPROGRESS"
        };
        String orderId = null;
        if (orders != null) {
            orderId = Stream.of(orders)
                    .filter((e) -> Stream.of(currentStatuses).anyMatch((t) -> e.getValue().equals(t)))
                    .map(Map.Entry::getKey)
                    .findFirst()
                    .orElse(null);
        }
        ValritiaApplication.getUserManager().setCurrentOrderId(orderId != null ? Long.parseLong(orderId) : null);
    }

    /**
     * The data must be a JSON primitive for getAsString to work. Its text is kept and also decides
     * mIsOrderAccepted.
     */
    private void parsePzd(ResponseMessage responseMessage) {
        mResponseText = responseMessage.getData().getAsString();
        mIsOrderAccepted = (DATA_ORDER_ACCEPTED.equalsIgnoreCase(mResponseText));
    }

    public boolean isOrderAccepted() {
        return mIsOrderAccepted;
    }

    public String getResponseText() {
        return mResponseText;
    }

    public FutureOrderBaseData getFutureOrderData() {
        return futureOrderData;
    }

}
