/*
 * Wraps the Braintree SDK and the backend payment service in RxJava types to load saved payment
 * methods, obtain a client token and add a card. The token path asks the service for an init hash
 * and polls for the client token with doubling delays. That Single is handed to PaymentStorage,
 * whose connectable result is auto-connected. Adding a card tokenizes it, records the nonce on the
 * shared current user, pushes the user to the server, then runs a caller-supplied Completable and
 * clears stored cards.
 */
package pl.valritia.domain.interactor.payment;

import com.annimon.stream.Stream;
import com.braintreepayments.api.BraintreeClient;
import com.braintreepayments.api.Card;
import com.braintreepayments.api.CardClient;
import com.braintreepayments.api.CardNonce;
import com.braintreepayments.api.PaymentMethodClient;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import pl.valritia.ValritiaApplication;
import pl.valritia.data.PaymentData;
import pl.valritia.data.PaymentType;
import pl.valritia.domain.interactor.PaymentStorage;
import pl.valritia.domain.network.exceptions.PaymentNotAvailableException;
import pl.valritia.domain.network.services.payment.IPaymentService;

import timber.log.Timber;

public class BraintreeProvider {

    /**
     * Cap on the polling delay in getToken: delays run 1, 2, 4, 8 and 16 seconds, and the next
     * doubling to 32 exceeds it and ends polling with an error.
     */
    private static final int MAX_CLIENT_TOKEN_WAITING_SEC = 16;
    private PaymentStorage storage;
    private IPaymentService service;

    @Inject
    public BraintreeProvider(PaymentStorage storage, IPaymentService service) {
        this.storage = storage;
        this.service = service;
    }

    public Single<List<PaymentData>> loadAvailablePayments(BraintreeClient braintreeFragment, boolean isAvailable) {
        return getMethodsFromBraintree(braintreeFragment, isAvailable)
                .doOnError(Timber::e);
    }

    private Maybe<String> getClientToken(String initHash) {
        return service.getClientToken(initHash);
    }

    private Single<String> getBraintreeTokenFromBackend() {
        return getInitHash()
                .flatMap(hash -> getToken(hash, 1));
    }

    /**
     * autoConnect connects the storage stream when the first observer subscribes, so the backend
     * request starts only then and later subscribers share that connection.
     */
    public Observable<String> getBraintreeToken() {
        return storage.getBraintreeClientToken(getBraintreeTokenFromBackend())
                .autoConnect();
    }

    /**
     * Results arrive on the Android main thread, so the flatMap into getToken starts from there.
     */
    private Single<String> getInitHash() {
        return service.getInitHash(PaymentType.EXT_MOBILE_PAYPAL)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Waits the given seconds, then asks the service; an empty Maybe retries with the delay
     * doubled. Starting at 1, the service is queried after 1, 2, 4, 8 and 16 seconds (31 in
     * total), and five empty answers end in PaymentNotAvailableException. A value or error ends
     * the chain at once.
     */
    private Single<String> getToken(String init, long seconds) {
        if (seconds > MAX_CLIENT_TOKEN_WAITING_SEC) {
            return Single.error(new PaymentNotAvailableException());
        }

        return Single.timer(seconds, TimeUnit.SECONDS)
                .flatMap(s -> getClientToken(init)
                        .switchIfEmpty(getToken(init, seconds * 2)));
    }


    private Single<List<PaymentData>> getMethodsFromBraintree(BraintreeClient braintreeFragment, boolean isAvailable) {
        return Single.create(emitter -> {
            PaymentMethodClient paymentMethodClient = new PaymentMethodClient(braintreeFragment);
            // The availability flag is stored on every subscription, before the nonce request and
            // whatever its outcome.
            storage.setAndroidPayReadyToUse(isAvailable);
            paymentMethodClient.getPaymentMethodNonces(false, (paymentMethodNonces, error) -> {
                // Each nonce goes through PaymentData.createFromPaymentMethod and the list is
                // ordered by payment type; a null list counts as failure and its error is
                // forwarded.
                if (paymentMethodNonces != null) {
                    List<PaymentData> paymentDataList = Stream.of(paymentMethodNonces)
                            .map(PaymentData::createFromPaymentMethod)
                            .sortBy(PaymentData::getType)
                            .toList();

                    emitter.onSuccess(paymentDataList);
                } else {
                    // tryOnError avoids the global RxJava error handler if the subscriber has
                    // already disposed.
                    emitter.tryOnError(error);
                }
            });
        });
    }

    public Completable addCard(BraintreeClient braintreeFragment, Completable completable, String cardNumber, String expirationMonth, String expirationYear, String cvv) {
        // Single.just defers building the Card until subscription. Stored cards are cleared only
        // after tokenization and the chained Completable both complete.
        return Single.just(braintreeFragment)
                .flatMapCompletable(fragment -> {
                    Card card = new Card();
                    card.setExpirationMonth(expirationMonth);
                    card.setExpirationYear(expirationYear);
                    card.setCvv(cvv);
                    card.setNumber(cardNumber);
                    return addCard(fragment, card, completable);
                })
                .doOnComplete(() -> storage.clearCards())
                .observeOn(AndroidSchedulers.mainThread());

    }

    private Completable addCard(BraintreeClient braintreeFragment, Card card, Completable afterPayPal) {
        return Completable.create(addAsObservable -> {
            CardClient cardClient = new CardClient(braintreeFragment);
            // The user is updated before onComplete, so afterPayPal runs after that update; on a
            // null nonce the SDK error is forwarded and afterPayPal never runs.
            cardClient.tokenize(card, (nonce, e) -> {
                if (nonce != null) {
                    addPayment(nonce);
                    addAsObservable.onComplete();
                } else {
                    addAsObservable.tryOnError(e);
                }
            });
        }).andThen(afterPayPal);
    }

    private void addPayment(CardNonce paymentMethodNonce) {
        PaymentData paymentData = PaymentData.createFromPaymentMethod(paymentMethodNonce);

        if (paymentData != null) {
            //careful mutable state
            ValritiaApplication.getUserManager().getUser().setPaymentType(paymentData.getType().name());
            ValritiaApplication.getUserManager().getUser().setIsAutomaticPay(true);
            ValritiaApplication.getUserManager().getUser().setPaymentId(paymentData.getId());

            // The upload is not awaited and its failure is only logged; the local save below runs
            // regardless.
            service.sendPaymentsToServer(ValritiaApplication.getUserManager().getUser())
                    .subscribe(() -> {
                    }, Timber::e);

            ValritiaApplication.getUserManager().saveCurrentUserData();
            storage.clearToRemove();
        }
    }

}
