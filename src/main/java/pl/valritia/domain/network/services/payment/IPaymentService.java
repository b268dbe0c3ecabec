/*
 * Declares the asynchronous payment operations. These cover fetching client tokens, init hashes
 * and gateway configuration, and listing, adding, removing and selecting cards and payment
 * methods. They also cover the DCB steps of adding, confirming, reserving, awaiting and removing
 * subscriptions. Commands return Completable, and the wait methods and getClientToken return
 * Maybe, so a reply without the expected data completes empty.
 */
package pl.valritia.domain.network.services.payment;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

import pl.valritia.data.AddDcbPayment;
import pl.valritia.data.ChangePaymentData;
import pl.valritia.data.DbcReserveResult;
import pl.valritia.data.DcbSubscription;
import pl.valritia.data.PaymentData;
import pl.valritia.data.PaymentInfo;
import pl.valritia.data.PaymentType;
import pl.valritia.dbRoom.entity.UserEntity;
import pl.valritia.domain.interactor.payment.TeldaTorConfigData;

public interface IPaymentService {
    /**
     * The implementation fails with NoSessionException when the current user does not support card
     * payment, and completes empty when no token is parsed.
     */
    Maybe<String> getClientToken(String paymentType);

    Single<TeldaTorConfigData> getTeldaTorConfigData();

    Single<String> getInitHash(PaymentType paymentType);

    Single<List<PaymentData>> getPaymentDataForRemove();

    /**
     * The overload is chosen by parameter type and reaches a different backend call. A String id
     * removes a Braintree payment, and a long id removes a TeldaTor card.
     */
    Completable removePayment(String paymentId);

    Single<List<PaymentData>> getTeldaTorCards();

    Completable setTeldaTorDefaultCard(long cardId);

    Completable removePayment(long cardId);

    Completable sendPaymentsToServer(UserEntity user);

    Completable changePayment(PaymentData paymentData);

    Single<String> addDcbPayment(String phone, String paymentAppId);

    Single<AddDcbPayment> sendDcbPaymentCode(String phone, String operator, String paymentAppId, boolean acceptTerms, String transactionId);

    /**
     * Completes empty when the reply carries no subscriptions.
     */
    Maybe<List<DcbSubscription>> waitForDcbPayment(String phone, String paymentAppId, String transactionId);

    Single<List<DcbSubscription>> removeDcbPayment(String paymentAppId);

    Single<String> reserveDcbPayment(String paymentAppId, String price, String initHash);

    /**
     * The implementation names the last parameter timestamp and passes it to the request
     * unchanged.
     */
    Maybe<DbcReserveResult> waitForReserveDcbPayment(String paymentAppId, String price, String operator, String initHash);

    Completable startPayment(PaymentInfo paymentInfo);

    /**
     * This overloads changePayment(PaymentData), and the argument type picks which request the
     * factory builds.
     */
    Completable changePayment(ChangePaymentData changePaymentData);
}
