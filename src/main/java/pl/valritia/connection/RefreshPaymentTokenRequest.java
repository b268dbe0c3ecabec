/*
 * Sends a PRPT message whose data is the payment token given to the constructor; the reply is
 * handled by RefreshPaymentTokenResponse.
 */
package pl.valritia.connection;

import pl.valritia.ValritiaApplication;
import pl.valritia.connection.base.ClientRequestMessage;
import pl.valritia.connection.base.RequestMessage;
import pl.valritia.connection.base.RequestMessageType;

public class RefreshPaymentTokenRequest extends BaseRequest {
    public RefreshPaymentTokenRequest(String paymentToken) {
        super(RefreshPaymentTokenResponse.class, paymentToken);
    }

    /**
     * No Timber log call is made here, and the token object is attached unchanged as the payload.
     */
    @Override
    protected RequestMessage createRequestMessage(Object paymentToken) {
        ClientRequestMessage baseRequestMessage = ValritiaApplication.getRequestMessageCreator()
                .createBaseRequestMessage();
        baseRequestMessage.setType(RequestMessageType.PRPT);
        baseRequestMessage.setData(paymentToken);
        return baseRequestMessage;
    }
}
