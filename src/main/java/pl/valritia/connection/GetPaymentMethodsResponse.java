/*
 * Reads the data part of a payment-management reply into a BraintreeResult, kept as
 * paymentsHolder. The two constructors match the base class's cases of a failed call and a
 * received HTTP response.
 */
package pl.valritia.connection;

import java.io.InputStream;

import org.apache.http.Header;

import pl.valritia.connection.base.ResponseMessage;

public class GetPaymentMethodsResponse extends BaseResponse {

    private BraintreeResult paymentsHolder;

    public GetPaymentMethodsResponse(Exception exception) {
        super(exception);
    }

    public GetPaymentMethodsResponse(Integer statusCode,
                                     String reasonPhrase,
                                     Header[] headers,
                                     InputStream content) {
        super(statusCode, reasonPhrase, headers, content);
    }

    @Override
    protected void handleContent(ResponseMessage responseMessage) {
        // The message type is not checked, so every message that reaches this hook overwrites
        // paymentsHolder. Until then it stays null.
        paymentsHolder = getGson().fromJson(responseMessage.getData(), BraintreeResult.class);
    }

    public BraintreeResult getPaymentsHolder() {
        return paymentsHolder;
    }

    public void setPaymentsHolder(BraintreeResult paymentsHolder) {
        this.paymentsHolder = paymentsHolder;
    }
}
