/*
 * Builds a payment-management request whose data is a fixed parameter object asking for the
 * payment methods. GetPaymentMethodsResponse is handed to the base class to parse the reply. The
 * constructor builds the parameters itself, so callers pass nothing.
 */
package pl.valritia.connection;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import pl.valritia.ValritiaApplication;
import pl.valritia.connection.base.ClientRequestMessage;
import pl.valritia.connection.base.Data;
import pl.valritia.connection.base.DataType;
import pl.valritia.connection.base.RequestMessage;
import pl.valritia.connection.base.RequestMessageType;

public class GetPaymentMethodsRequest extends BaseRequest {
    public GetPaymentMethodsRequest() {
        super(GetPaymentMethodsResponse.class, new GetPaymentPaymentParams());
    }

    @Override
    protected RequestMessage createRequestMessage(Object data) {
        ClientRequestMessage base = ValritiaApplication.getRequestMessageCreator().createBaseRequestMessage();
        base.setType(RequestMessageType.BT_PAYMENT_MANAGE);
        // The cast expects the params object built in the constructor; data of any other type
        // would throw ClassCastException.
        base.setData((GetPaymentPaymentParams) data);
        return base;
    }

    public static class GetPaymentPaymentParams extends Data {

        @Expose
        @SerializedName("action")
        private String action;
        @Expose
        @SerializedName("token")
        private String token;

        public GetPaymentPaymentParams() {
            // The action is fixed here and has no setter.
            this.action = "GET_PAYMENT_METHODS";
            setDataType(DataType.BTPARAMS);

        }
    }
}
