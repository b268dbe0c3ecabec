/*
 * Runs one Google Pay payment at a time. An atomic flag stops a second start while a payment is in
 * progress, and a progress dialog is shown. A cart built from the cost goes to the interactor,
 * which emits a nonce. The nonce is wrapped in a PSP request and sent through the application's
 * connection handler, and the response decides whether to dismiss the dialog or show an info
 * dialog. The flag is cleared in the request listener and in the error callback, so a new payment
 * can start only after one of them runs.
 */
package pl.valritia.mangers.payment;

import com.braintreepayments.api.models.GooglePaymentRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.atomic.AtomicBoolean;

import pl.valritia.ValritiaApplication;
import pl.valritia.R;
import pl.valritia.connection.PspResponse;
import pl.valritia.domain.interactor.IPaymentInteractor;
import pl.valritia.interfaces.AndroidPaymentSupport;
import pl.valritia.utils.AndroidPayUtils;
import pl.melraro.connection.rest.OnUiRequestResultListener;

public class AndroidPaymentManager {

    /**
     * Shared by every call on this manager instance, so overlapping taps on the same instance
     * start a single payment.
     */
    private AtomicBoolean androidPaymentProcessStarted = new AtomicBoolean(false);

    public void startAndroidPaymentProcess(final AndroidPaymentSupport androidPaymentSupport, final IPaymentInteractor paymentInteractor) {
        // Only the caller that flips the flag from false to true continues; any other call returns
        // at once without showing anything.
        if(androidPaymentProcessStarted.compareAndSet(false, true)) {
            androidPaymentSupport.showProgressDialog(R.string.payment_methods_processing_payment);
            GooglePaymentRequest googlePaymentRequest = AndroidPayUtils.generateCartObject(androidPaymentSupport.getCost());

            // Results are moved to the main thread because the support object's callbacks show and
            // dismiss dialogs. The cast to OnUiRequestResultListener gives the inner lambda its
            // target type.
            paymentInteractor
                    .createAndroidPayPayment(androidPaymentSupport.getMainActivity(), googlePaymentRequest)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(nonce -> ValritiaApplication.getConnectionHandler().addRequest(androidPaymentSupport.getPspRequest(nonce), (OnUiRequestResultListener) (request, response) -> {
                        // These two calls run for every response, including null or failed ones,
                        // before the response is examined.
                        androidPaymentSupport.onRequestResultReady();
                        androidPaymentSupport.resumeOrderStatusTracking();
                        // A null response or one carrying an exception only dismisses the progress
                        // dialog; no error dialog is shown on this path.
                        if (response != null) {
                            if (response.hasException()) {
                                androidPaymentSupport.dismissProgressDialog();
                            } else {
                                handlePspResponse((PspResponse) response, androidPaymentSupport);
                            }
                        } else {
                            androidPaymentSupport.dismissProgressDialog();
                        }

                        // Cleared after any response so that the next call to
                        // startAndroidPaymentProcess is accepted.
                        androidPaymentProcessStarted.set(false);
                    }), error -> {
                        // A failure while obtaining the nonce never reaches the request stage; it
                        // is reported through onPaymentError and the flag is reset.
                        androidPaymentSupport.onPaymentError();
                        androidPaymentProcessStarted.set(false);
                    });
        }
    }

    /**
     * A typed response takes precedence over its error message. SUCCESS dismisses the dialog and
     * ERROR shows the generic payment error string. With no type, a non-null error message is
     * shown, for example "card declined". Otherwise the dialog is dismissed and false is returned.
     */
    private boolean handlePspResponse(PspResponse pspResponse, AndroidPaymentSupport androidPaymentSupport) {
        PspResponse.PspResponseType pspResponseType = pspResponse.getPspResponseType();
        if(pspResponseType != null) {
            switch (pspResponseType) {
                case PAYMENT_SUCCESS:
                    androidPaymentSupport.dismissProgressDialog();
                    break;
                case PAYMENT_ERROR:
                    androidPaymentSupport.showPaymentInfoDialog(androidPaymentSupport.getPaymentErrorString());
                    break;
            }
            // Any non-null type returns true, including a type the switch does not handle, which
            // leaves the dialog as it is.
            return true;
        }

        String message = pspResponse.getErrorMessage();
        if (message != null) {
            // showMessage
            androidPaymentSupport.showPaymentInfoDialog(pspResponse.getErrorMessage());
            return true;
        }
        androidPaymentSupport.dismissProgressDialog();
        return false;
    }
}
