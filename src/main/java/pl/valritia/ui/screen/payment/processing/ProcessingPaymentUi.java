/*
 * View contract that the processing presenter drives. Setters take Android resource ids or View
 * visibility constants. Three calls hand control to the view: the method picker, a Google Pay
 * nonce request answered through a listener, and reloading the picker list.
 */
package pl.valritia.ui.screen.payment.processing;

import com.braintreepayments.api.GooglePayRequest;

import pl.valritia.data.PaymentData;
import pl.valritia.domain.interactor.payment.BraintreeClientTokenProvider;
import pl.valritia.ui.dialogs.SelectPaymentBottomSheetDialog;
import pl.valritia.ui.screen.base.BaseUi;
import pl.valritia.ui.screen.payment.GooglePlayNonceListener;

public interface ProcessingPaymentUi extends BaseUi {
    void setIcon(int iconRes);

    void setButtonVisibility(int visibility);

    void setProgressVisibility(int visibility);

    void setButtonLabel(int buttonTextRes);

    void setIconVisibility(int visibility);

    void setStatus(int statusRes);

    void setScreenTitle(int titleRes);

    void setStateBackground(int res);

    void setChangePaymentVisibility(int visibility);

    void openChangePaymentPopup(BraintreeClientTokenProvider clientTokenProvider, PaymentData selectedPaymentData, SelectPaymentBottomSheetDialog.PaymentMethodsListener paymentMethodsListener);

    void setPaymentDrawable(int drawableRes);

    void setPaymentName(String paymentName);

    void setPaymentVisibility(int visibility);

    /**
     * The view answers through the listener with a nonce or an error; the presenter continues only
     * from those callbacks.
     */
    void getGooglePayNonce(BraintreeClientTokenProvider clientTokenProvider, GooglePayRequest cartObject, GooglePlayNonceListener googleplayNonceListener);

    void reloadPayments(PaymentData selectedPaymentData, BraintreeClientTokenProvider clientTokenProvider);
}
