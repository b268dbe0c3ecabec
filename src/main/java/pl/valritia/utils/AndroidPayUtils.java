/*
 * Builds a Google Pay request through the Braintree API. Its transaction info carries a fare as
 * the final total price in PLN.
 */
package pl.valritia.utils;

import com.braintreepayments.api.GooglePayRequest;
import com.google.android.gms.wallet.TransactionInfo;
import com.google.android.gms.wallet.WalletConstants;

public class AndroidPayUtils {

    public static final String ANDROID_PAY_PACKAGE = "com.google.android.apps.walletnfcrel";
    private static final String CURRENCY = "PLN";

    public static GooglePayRequest generateCartObject(float fare) {
        // TextUtils.DF decides the text form of the amount given to setTotalPrice.
        String amount = TextUtils.DF.format(fare);

        GooglePayRequest googlePaymentRequest = new GooglePayRequest();
        googlePaymentRequest.setTransactionInfo(
                TransactionInfo.newBuilder()
                        .setTotalPrice(amount)
                        .setTotalPriceStatus(WalletConstants.TOTAL_PRICE_STATUS_FINAL)
                        .setCurrencyCode(CURRENCY)
                        .build()
        );

        return googlePaymentRequest;
    }
}
