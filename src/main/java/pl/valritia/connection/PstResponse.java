/*
 * Parses a PTL reply into PtlData. It also scans the message's order map for an order whose status
 * still counts as open. The matching id is recorded in UserManager and stamped onto that PtlData.
 * getEmptyPtlData gives a blank PtlData carrying only that id.
 */
package pl.valritia.connection;

import com.annimon.stream.Stream;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;

import pl.valritia.ValritiaApplication;
import pl.valritia.connection.base.ResponseMessage;
import pl.valritia.data.PtlData;

public class PstResponse extends BaseResponse {

	private PtlData mPtlData;
	/**
	 * Kept separately so getEmptyPtlData can reuse it; null until a PTL message is handled.
	 */
	private String currentOrderId;

	public PstResponse(Exception exception) {
		super(exception);
	}

	public PstResponse(Integer status, String httpReason, Header[] headers, InputStream content) {
		super(status, httpReason, headers, content);
	}

	@Override
	protected void handleContent(ResponseMessage message) {
		switch (message.getType()) {
		case PTL:
			parsePtlData(message);
			break;
		}
	}

	private void parsePtlData(ResponseMessage message) {
		mPtlData = getGson().fromJson(message.getData(), PtlData.class);
		// Runs after deserialization so the found id can be set on the freshly built PtlData.
		String orderId = handleOrders(message);
		currentOrderId = orderId;
		mPtlData.setCurrentOrderId(currentOrderId);
	}
	
	public PtlData getPtlData() {
		return mPtlData;
	}

	/**
	 * Before any PTL message, the returned object's current order id is null.
	 */
	public PtlData getEmptyPtlData(){
	    PtlData ptlData = new PtlData();
        ptlData.setCurrentOrderId(currentOrderId);
        return ptlData;
    }

    //search for a not closed order and set its id in UserManager
    private String handleOrders(ResponseMessage message){
        HashMap<String, String> orders = message.getOrders();
        // Any status not in this list is treated as closed. For example, orders
        // {"17":"CLOSED","42":"WAITING"} select "42".
        String[] orderStatuses = { "PROPOSED", "DECISION", "ACCEPTED", "CONFIRMED", "PICKINGUP", "WAITING", "INPROGRESS", "TIMEDOUT" };
        String orderId = null;
        if(orders != null){
            // The map is a HashMap, so with several open orders the one picked depends on
            // iteration order.
            orderId = Stream.of(orders)
                    .filter(pair -> Stream.of(orderStatuses).anyMatch(value -> pair.getValue().equals(value)))
                    .map(Map.Entry::getKey)
                    .findFirst()
                    .orElse(null);
        }
        // Keys must be numeric: "42" becomes 42L, and a non-numeric key throws
        // NumberFormatException. When no order matches, or the map is null, the id is null.
        Long id = (orderId != null) ? Long.parseLong(orderId) : null;
        // Passing null clears the current order in UserManager.
        ValritiaApplication.getUserManager().setCurrentOrderId(id);
        return orderId;
    }
}
