/*
 * Declares payment method handling. It covers availability checks for Android Pay and Play, Dcb
 * payments and fees, card addition and removal with Braintree data, the default payment choice and
 * per-order payment rules on PzroData. Payment lists arrive as Observables from getPaymentData and
 * getPaymentDataOrDefault, and other calls pick from such a list, namely getPaymentDataById and
 * getPaymentMethodFromOrder.
 */
package pl.valritia.domain.interactor;

import androidx.appcompat.app.AppCompatActivity;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import pl.valritia.data.BraintreeData;
import pl.valritia.data.ChangePaymentData;
import pl.valritia.data.DbcReserveResult;
import pl.valritia.data.DcbPayment;
import pl.valritia.data.DcbSubscription;
import pl.valritia.data.PaymentData;
import pl.valritia.data.PaymentDescription;
import pl.valritia.data.PaymentInfo;
import pl.valritia.data.PaymentType;
import pl.valritia.data.PzroData;
import pl.valritia.dbRoom.entity.UserEntity;
import pl.valritia.domain.interactor.payment.TeldaTorData;
import pl.valritia.domain.interactor.payment.BraintreeClientTokenProvider;

public interface IPaymentInteractor {
    boolean isAndroidPayEnabled();
    boolean isAndroidPayReadyToUse();
    boolean hasPlaySubscription();
    boolean isPlayReadyToUse();
    boolean isPlayAvailable();
    /**
     * Two setters take different lists, available Dcb payments and Dcb subscriptions.
     */
    void setDcbAvailablePayments(List<DcbPayment> dcbData);
    void setDcbPayments(List<DcbSubscription> dcbPayments);
    /**
     * getDcbFee is overloaded, and the second form also takes a long amount; both return a float.
     */
    float getDcbFee(String serviceId);
    float getDcbFee(String serviceId, long amount);
    /**
     * The Single emits one String on success.
     */
    Single<String> addDcbPayment(String phoneNumber, String operatorId);
    String getPlayConnectedNumber();
    Completable sendDcbPaymentCode(String phoneNumber, String code, String serviceId, boolean isWidget, String pay_id);
    Completable removeDcbPayment(String payId);
    Completable saveCardAdded();
    Completable addCard(BraintreeData braintreeData, String cardNumber, String expiryDate, String securityCode, String cardholder);
    /**
     * removePayment is overloaded, by a long card id here and with an activity and a message
     * below.
     */
    Completable removePayment(long cardId);
    Completable startPayment(PaymentInfo paymentInfo);
    /**
     * Observable of booleans, paired with the synchronous isCardAdded check.
     */
    Observable<Boolean> subscribeForCardStatus();
    boolean isCardAdded();
    Completable updateCardStatus(String tag);
    Observable<List<PaymentData>> getPaymentData(
        BraintreeData braintreeData,
        boolean withoutCardFilter
    );
    /**
     * Shares its parameters and return type with getPaymentData above.
     */
    Observable<List<PaymentData>> getPaymentDataOrDefault(
        BraintreeData braintreeData,
        boolean withoutCardFilter
    );

    PaymentData getPaymentDataById(List<PaymentData> data, String paymentMethod);
    Completable saveCurrentUserDefaultPayment(PaymentData currentPayment);
    Completable removePayment(AppCompatActivity paymentFragment, String message);
    Single<TeldaTorData> getTeldaTorData();
    BraintreeClientTokenProvider getBraintreeTokenProvider();
    boolean isCardDefault();
    PaymentDescription getPaymentDescription(PzroData orderInfo);
    boolean isAutomaticMobilePayment(PzroData pzroData);
    boolean canUserChangePayment(PzroData pzroData);
    /**
     * The two booleans control whether a message is shown and whether the choice is sent to the
     * server.
     */
    Completable saveCurrentUserDefaultPayment(PaymentData currentPayment, boolean showMessage, boolean sendToServer);
    Completable changePayment(ChangePaymentData added);
    Completable changeCurrentPayment(PaymentData current);
    /**
     * Takes the second UserEntity as the target of the send.
     */
    Completable sendPaymentMethodsToServer(UserEntity secondUser);
    boolean isPayPallEnabled();
    void clearPayments();
    void clearCards();
    /**
     * Matches one entry from the order's payment list using the order payment type and a
     * transaction id.
     */
    PaymentData getPaymentMethodFromOrder(
        List<PaymentData> orderPayments,
        PaymentType orderPayment,
        String transactionId
    );
    Single<List<PaymentData>> getPaymentDataForRemove();
    /**
     * Emits a single DbcReserveResult for the phone, service and operator.
     */
    Single<DbcReserveResult> reserveDcbPayment(String phone, String serviceId, String operator);
    List<PaymentData> getDefaultPayment();
}
