/*
 * Requests a single order by id. The constructor parses the string id into a Long.
 * createRequestMessage casts it back and wraps it in an OrderRequest with datatype "OrderTypeData"
 * and archival false. That is sent as a PSZ session-based message.
 */
package pl.valritia.connection;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import pl.valritia.ValritiaApplication;
import pl.valritia.connection.base.ClientRequestMessage;
import pl.valritia.connection.base.RequestMessage;
import pl.valritia.connection.base.RequestMessageType;

import timber.log.Timber;

public class PszRequest extends BaseRequest {

    public PszRequest(String orderId) {
        // A non-numeric orderId throws NumberFormatException here, before any request exists.
        super(PszResponse.class,Long.valueOf(orderId));
    }

    @Override
    protected RequestMessage createRequestMessage(Object data) {
        Timber.v("createRequestMessage()");
        OrderRequest order = new OrderRequest();
        order.datatype = "OrderTypeData";
        // Relies on data being the Long passed in the constructor; any other type fails the cast.
        order.id = (Long) data;
        order.archival = false;

        ClientRequestMessage requestMessage = ValritiaApplication.getRequestMessageCreator().createBaseRequestMessage();
        requestMessage.setType(RequestMessageType.PSZ);
        requestMessage.setData(order);
        return requestMessage;
    }

    /**
     * Serialized only through the three exposed fields set in createRequestMessage.
     */
    class OrderRequest {
        @Expose
        @SerializedName("archival")
        boolean archival;

        @Expose
        @SerializedName("datatype")
        String datatype;

        @Expose
        @SerializedName("id")
        long id;

    }

}
