/*
 * Implements the payment operations with the same pipeline as the order service. The request
 * factory builds a request on subscription, the client sends it, and the response factory parses
 * or checks the reply. The two gateway setup calls first ask the user manager whether the current
 * user supports card payment. When it does not, they return a NoSessionException error without
 * building any request. The wait methods turn replies that lack the expected data into an empty
 * Maybe, while commands check the reply with commonResponse and then complete.
 */
package pl.valritia.domain.network.services.payment;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

import pl.valritia.ValritiaApplication;
import pl.valritia.data.AddDcbPayment;
import pl.valritia.data.ChangePaymentData;
import pl.valritia.data.DbcReserveResult;
import pl.valritia.data.DcbSubscription;
import pl.valritia.data.PaymentData;
import pl.valritia.data.PaymentInfo;
import pl.valritia.data.PaymentType;
import pl.valritia.dbRoom.entity.UserEntity;
import pl.valritia.domain.interactor.payment.TeldaTorConfigData;
import pl.valritia.domain.network.core.BackendHttpClient;
import pl.valritia.domain.network.core.RequestFactory;
import pl.valritia.domain.network.core.ResponseFactory;
import pl.valritia.domain.network.exceptions.NoSessionException;

public class PaymentService implements IPaymentService {
    private final BackendHttpClient client;
    private final RequestFactory requestFactory;
    private final ResponseFactory responseFactory;

    @Inject
    public PaymentService(
            BackendHttpClient client,
            RequestFactory requestFactory,
            ResponseFactory responseFactory) {
        this.client = client;
        this.requestFactory = requestFactory;
        this.responseFactory = responseFactory;
    }

    @Override
    public Maybe<String> getClientToken(String paymentType) {
        // The check runs when this method is called, not on subscription. A Maybe built earlier
        // therefore keeps the answer from that moment, even if the user changes before it is
        // subscribed.
        if (ValritiaApplication.getUserManager().currentUserSupporstCardPayment()) {
            // flatMap with Single.just acts as a map here, and a null from the parser makes
            // Single.just throw, which fails the chain. The parsed optional then becomes a value
            // when present and an empty Maybe otherwise.
            return Single.fromCallable(() -> this.requestFactory.getClientToken(paymentType))
                    .flatMap(this.client::sendRequest)
                    .flatMap(container ->
                                     Single.just(this.responseFactory.getClientToken(container)))
                    .flatMapMaybe(optional ->
                                          optional.isPresent() ? Maybe.just(optional.get()) : Maybe.empty());
        } else {
            // The error is returned at once, so no request is built or sent.
            return Maybe.error(new NoSessionException());
        }
    }

    @Override
    public Single<TeldaTorConfigData> getTeldaTorConfigData() {
        // This is the same call-time check as in getClientToken. There is no empty case here,
        // because the parsed config is emitted directly.
        if (ValritiaApplication.getUserManager().currentUserSupporstCardPayment()) {
            return Single.fromCallable(this.requestFactory::getTeldaTorConfigData)
                    .flatMap(this.client::sendRequest)
                    .flatMap(container ->
                                     Single.just(this.responseFactory.getTeldaTorConfigData(container)));
        } else {
            return Single.error(new NoSessionException());
        }
    }

    @Override
    public Single<String> getInitHash(PaymentType paymentType) {
        // Each PaymentType yields its own request. The reply is parsed to a String, and a null
        // parse result fails the Single because Single.just rejects null.
        return Single.fromCallable(() -> this.requestFactory.getInitHash(paymentType))
                .flatMap(this.client::sendRequest)
                .flatMap(container -> Single.just(this.responseFactory.getInitHash(container)));
    }

    @Override
    public Single<List<PaymentData>> getPaymentDataForRemove() {
        return Single.fromCallable(this.requestFactory::getPaymentDataForRemove)
                .flatMap(this.client::sendRequest)
                .map(this.responseFactory::getPaymentDataForRemove);
    }

    /**
     * The String id is used for the Braintree removal request. Because overloads are picked at
     * compile time, an int literal argument widens to long and selects the TeldaTor overload
     * below.
     */
    @Override
    public Completable removePayment(String paymentId) {
        // As in every command of this class, an exception thrown by commonResponse becomes the
        // Completable's error. On success, ignoreElement discards the parsed reply.
        return Single.fromCallable(() -> this.requestFactory.removeBraintreePayment(paymentId))
                .flatMap(this.client::sendRequest)
                .doOnSuccess(this.responseFactory::commonResponse)
                .ignoreElement();
    }

    @Override
    public Single<List<PaymentData>> getTeldaTorCards() {
        // This yields the same PaymentData list type as getPaymentDataForRemove, but through a
        // separate request and parser.
        return Single.fromCallable(this.requestFactory::getTeldaTorCards)
                .flatMap(this.client::sendRequest)
                .map(this.responseFactory::getTeldaTorCards);
    }

    @Override
    public Completable setTeldaTorDefaultCard(long cardId) {
        // cardId is a long, like the id that removePayment(long) takes.
        return Single.fromCallable(() -> this.requestFactory.setTeldaTorDefaultCard(cardId))
                .flatMap(this.client::sendRequest)
                .doOnSuccess(this.responseFactory::commonResponse)
                .ignoreElement();
    }

    @Override
    public Completable removePayment(long cardId) {
        return Single.fromCallable(() -> this.requestFactory.removeTeldaTorCard(cardId))
                .flatMap(this.client::sendRequest)
                .doOnSuccess(this.responseFactory::commonResponse)
                .ignoreElement();
    }

    @Override
    public Completable sendPaymentsToServer(UserEntity user) {
        // The UserEntity reference is captured and read only when the request is built on
        // subscription, so changes made to it between this call and subscription are included.
        return Single.fromCallable(() -> this.requestFactory.sendDefaultPaymentToServer(user))
                .flatMap(this.client::sendRequest)
                .doOnSuccess(this.responseFactory::commonResponse)
                .ignoreElement();
    }

    @Override
    public Completable changePayment(PaymentData paymentData) {
        // This pairs with changePayment(ChangePaymentData) below. Each overload builds a request
        // from its own data type, and both check the reply with commonResponse.
        return Single.fromCallable(() -> this.requestFactory.changePayment(paymentData))
                .flatMap(this.client::sendRequest)
                .doOnSuccess(this.responseFactory::commonResponse)
                .ignoreElement();
    }

    @Override
    public Single<String> addDcbPayment(String phone, String paymentAppId) {
        // Only phone and app id are sent, through the two-argument addDcbPayment request. The
        // parsed String is emitted unchanged, and a null one fails the Single.
        return Single.fromCallable(() -> this.requestFactory.addDcbPayment(phone, paymentAppId))
                .flatMap(this.client::sendRequest)
                .flatMap(container -> Single.just(this.responseFactory.addDcbPayment(container)));
    }

    @Override
    public Single<AddDcbPayment> sendDcbPaymentCode(String phone,
                                                    String operator,
                                                    String paymentAppId,
                                                    boolean acceptTerms,
                                                    String transactionId) {
        // This uses the five-argument addDcbPayment request overload, which adds operator, terms
        // flag and transaction id to the phone and app id.
        return Single.fromCallable(() ->
                                           this.requestFactory.addDcbPayment(phone, operator, paymentAppId, acceptTerms,
                                                                             transactionId))
                .flatMap(this.client::sendRequest)
                .flatMap(container ->
                                 Single.just(this.responseFactory.sendDcbPaymentCode(container)));
    }

    @Override
    public Maybe<List<DcbSubscription>> waitForDcbPayment(String phone,
                                                          String paymentAppId, String transactionId) {
        // The reply is read with the same sendDcbPaymentCode parser as above. The Maybe is empty
        // when that result or its subscription list is null, or when the list is empty. Example: a
        // reply with an empty list completes with no value, while one with two subscriptions emits
        // that list of two.
        return Single.fromCallable(() -> this.requestFactory.waitingForDcbResult(phone,
                                                                                 paymentAppId, transactionId))
                .flatMap(this.client::sendRequest)
                .flatMap(container ->
                                 Single.just(this.responseFactory.sendDcbPaymentCode(container)))
                .flatMapMaybe(dcbAddPayment -> (dcbAddPayment != null &&
                        dcbAddPayment.getDcbSubscriptions() != null &&
                        !dcbAddPayment.getDcbSubscriptions().isEmpty()) ?
                        Maybe.just(dcbAddPayment.getDcbSubscriptions()) : Maybe.empty());
    }

    @Override
    public Single<List<DcbSubscription>> removeDcbPayment(String paymentAppId) {
        // Unlike waitForDcbPayment, an empty parsed list is emitted as it is rather than turned
        // into an empty result.
        return Single.fromCallable(() -> this.requestFactory.removeDcbPayment(paymentAppId))
                .flatMap(this.client::sendRequest)
                .flatMap(container ->
                                 Single.just(this.responseFactory.removeDcbPayment(container)));
    }

    @Override
    public Single<String> reserveDcbPayment(String paymentAppId, String price, String initHash) {
        // The three strings reach the request factory as given, and no check on the price format
        // happens here.
        return Single.fromCallable(() -> this.requestFactory
                        .reserveParams(paymentAppId, price, initHash))
                .flatMap(this.client::sendRequest)
                .flatMap(container ->
                                 Single.just(this.responseFactory.reserveDcbPayment(container)));
    }

    @Override
    public Maybe<DbcReserveResult> waitForReserveDcbPayment(String paymentAppId, String price,
                                                            String operator, String timestamp) {
        // This parameter is named initHash in the interface, and the value is passed through
        // unchanged. The Maybe is empty when getResult() on the parsed result is null, while a
        // null parsed result fails the chain in Single.just before that check.
        return Single.fromCallable(() ->
                                           this.requestFactory
                                                   .waitForReserveDcb(paymentAppId, price, operator, timestamp))
                .flatMap(this.client::sendRequest)
                .flatMap(container ->
                                 Single.just(this.responseFactory.waitForDcbPayment(container)))
                .flatMapMaybe(dbcReserveResult ->
                                      dbcReserveResult.getResult() != null ?
                                              Maybe.just(dbcReserveResult) : Maybe.empty());
    }

    @Override
    public Completable startPayment(PaymentInfo paymentInfo) {
        // PaymentInfo is captured and turned into a request only when the Completable is
        // subscribed.
        return Single.fromCallable(() -> this.requestFactory.startPayment(paymentInfo))
                .flatMap(this.client::sendRequest)
                .doOnSuccess(this.responseFactory::commonResponse)
                .ignoreElement();
    }

    @Override
    public Completable changePayment(ChangePaymentData changePaymentData) {
        return Single.fromCallable(() -> this.requestFactory.changePayment(changePaymentData))
                .flatMap(this.client::sendRequest)
                .doOnSuccess(this.responseFactory::commonResponse)
                .ignoreElement();
    }
}
