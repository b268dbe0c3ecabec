/*
 * Loads saved TeldaTor cards from the payment service and builds the Autopay SDK setup needed to
 * pay with one. getTeldaTorData chains three steps: fetch the server config data, build an
 * APConfig for the production environment, then request a gateway list that must contain an
 * automatic card payment gateway. The card list hides cards whose external id is in the removed
 * set held by PaymentStorage.
 */
package pl.valritia.domain.interactor.payment;

import androidx.appcompat.app.AppCompatActivity;

import com.annimon.stream.Stream;
import com.braintreepayments.api.GooglePayRequest;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pl.teldator.autopay.sdk.Autopay;
import pl.teldator.autopay.sdk.callbacks.APGatewayListCallback;
import pl.teldator.autopay.sdk.model.APConfig;
import pl.teldator.autopay.sdk.model.APError;
import pl.teldator.autopay.sdk.model.enums.APEnvironmentEnum;
import pl.teldator.autopay.sdk.model.exceptions.APConfigurationException;
import pl.teldator.autopay.sdk.model.gateway.items.APGateway;
import pl.teldator.autopay.sdk.utils.APLog;
import pl.valritia.data.PaymentData;
import pl.valritia.domain.interactor.PaymentStorage;
import pl.valritia.domain.network.services.payment.IPaymentService;

public class TeldaTorProvider {

    private IPaymentService service;
    private PaymentStorage paymentStorage;

    @Inject
    public TeldaTorProvider(IPaymentService paymentService, PaymentStorage paymentStorage) {
        this.service = paymentService;
        this.paymentStorage = paymentStorage;
    }

    /**
     * doAfterSuccess runs after the filtered list reaches the subscriber. The filter therefore
     * reads the removed set before the new server list is passed to setToRemoveTeldaTor.
     */
    public Single<List<PaymentData>> loadAvailablePayments() {
        // The removed set is read again for each payment. For example, with removed ids containing
        // A and a server list of A and B, only B is emitted. Any error, from the request or the
        // filter, becomes an empty list, so subscribers cannot tell a failure from having no
        // cards.
        return service.getTeldaTorCards()
                .doAfterSuccess(payments -> paymentStorage.setToRemoveTeldaTor(payments))
                .map(payments ->
                        Stream.of(payments)
                                .filterNot(payment -> paymentStorage
                                    .getRemovedTeldaTor()
                                    .contains(payment.getExternalId()))
                                .toList()
                )
                .onErrorReturnItem(new ArrayList<>());
    }

    private Single<APConfig> getTeldaTorConfig(TeldaTorConfigData data) {
        return Single.create(emitter -> {
            try {
                // Enables the SDK's logging before every config is built.
                APLog.setActive(true);
                // An exception thrown while building the APConfig is delivered as the Single's
                // error instead of escaping create.
                emitter.onSuccess(
                        new APConfig(
                                data.getToken(),
                                data.getServiceId(),
                                data.getAcceptorId(),
                                APEnvironmentEnum.PROD
                        )
                );
            } catch (Exception err) {
                emitter.tryOnError(err);
            }
        });
    }

    private Single<TeldaTorData> getTeldaTorData(APConfig apConfig) {
        return Single.create(emitter -> {
            try {
                // The SDK answers through a callback. tryOnError lets an error that arrives after
                // disposal be dropped rather than routed to RxJava's global error handler.
                new Autopay(apConfig).getGatewayList(new APGatewayListCallback() {
                    @Override
                    public void onDataReceived(List<APGateway> list) {
                        APGateway mediaCardGateway = null;

                        if (list != null) {
                            // Only the first gateway of type AUTO_PAYMENT_CARD is used. A null
                            // list is treated like a list without such a gateway and fails with
                            // Gateway not found.
                            mediaCardGateway = Stream.of(list)
                                    .filter(gateway -> APGateway.APGatewayTypeEnum.AUTO_PAYMENT_CARD.equals(gateway.getGatewayType()))
                                    .findFirst()
                                    .orElse(null);
                        }

                        if (mediaCardGateway != null) {
                            emitter.onSuccess(new TeldaTorData(apConfig, mediaCardGateway));
                        } else {
                            emitter.tryOnError(new Exception("Gateway not found"));
                        }
                    }

                    @Override
                    public void onError(APError error) {
                        // Only the SDK error's message survives in the wrapped exception.
                        emitter.tryOnError(new Exception(error.message));
                    }
                });
            } catch (APConfigurationException err) {
                // A configuration exception thrown synchronously while creating Autopay or
                // starting the request is reported as the error.
                emitter.tryOnError(err);
            }
        });
    }

    public Single<TeldaTorData> getTeldaTorData() {
        // The steps run strictly in sequence; an error at any step ends the Single with that error
        // and skips the remaining steps.
        return service.getTeldaTorConfigData()
                .flatMap(this::getTeldaTorConfig)
                .flatMap(this::getTeldaTorData);
    }

    public Single<String> createAndroidPayPayment(AppCompatActivity activity, GooglePayRequest cart) {
        return Single.error(new UnsupportedOperationException("Not implemented yet"));
    }

    public Completable addPayPal(AppCompatActivity activity, Completable afterPayPallAdded) {
        return Completable.error(new UnsupportedOperationException("Not implemented yet"));
    }

    public Completable addCard(AppCompatActivity activity,
                         Completable afterCardAdded,
                         String number,
                         String expirationMonth,
                         String expirationYear,
                         String cvv) {
        return null;
    }
}
