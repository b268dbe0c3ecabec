/*
 * Exposes payment operations to the app by combining a remote payment service, a shared
 * PaymentStorage, the signed-in user from ValritiaApplication's user manager, and the Braintree
 * and TeldaTor providers. Payment lists are built in three steps: the Braintree configuration is
 * cached first, then storage merges Braintree and TeldaTor methods with server data, and then
 * storage checks the case of no cards. Choosing a default payment writes it to the user record and
 * persists it, then sends it to the server, and only after that signals card-status observers.
 * Carrier (DCB) activations and reservations poll the server with growing delays and keep their
 * results in storage, which the Play checks and fee lookups later read. Order descriptions are
 * chosen by user type first and then by the order's payment kind.
 */
package pl.valritia.domain.interactor;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.annimon.stream.Stream;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import pl.valritia.ValritiaApplication;
import pl.valritia.R;
import pl.valritia.data.BraintreeData;
import pl.valritia.data.ChangePaymentData;
import pl.valritia.data.DbcReserveResult;
import pl.valritia.data.DcbPayment;
import pl.valritia.data.DcbSubscription;
import pl.valritia.data.OrderState;
import pl.valritia.data.PaymentData;
import pl.valritia.data.PaymentData.PaymentMode;
import pl.valritia.data.PaymentDescription;
import pl.valritia.data.PaymentInfo;
import pl.valritia.data.PaymentType;
import pl.valritia.data.PzroData;
import pl.valritia.dbRoom.entity.UserEntity;
import pl.valritia.domain.interactor.payment.TeldaTorData;
import pl.valritia.domain.interactor.payment.TeldaTorProvider;
import pl.valritia.domain.interactor.payment.BraintreeClientTokenProvider;
import pl.valritia.domain.interactor.payment.BraintreeProvider;
import pl.valritia.domain.network.services.payment.IPaymentService;
import pl.valritia.utils.PaymentsUtils;

import timber.log.Timber;

/**
 * Coordinates payment state between the remote payment service, local PaymentStorage and the
 * Braintree and TeldaTor providers. Most reactive results are delivered on the Android main
 * thread, so subscribers may touch views directly.
 */
public class PaymentInteractor implements IPaymentInteractor {

    private IPaymentService service;
    /**
     * Holds the state this class shares across calls: the cached Braintree configuration, the list
     * of payments offered for removal, the DCB subscription and availability data, and the
     * card-changed stream.
     */
    private PaymentStorage storage;
    private Context context;
    private TeldaTorProvider teldaTorProvider;
    private BraintreeProvider braintreeProvider;
    /**
     * Never used inside this class; getBraintreeTokenProvider returns it unchanged.
     */
    private BraintreeClientTokenProvider provider;

    @Inject
    public PaymentInteractor(IPaymentService service, PaymentStorage storage, Context context, BraintreeProvider braintreeProvider, TeldaTorProvider teldaTorProvider, BraintreeClientTokenProvider provider) {
        this.service = service;
        this.storage = storage;
        this.context = context;
        this.braintreeProvider = braintreeProvider;
        this.teldaTorProvider = teldaTorProvider;
        this.provider = provider;
    }

    @Override
    public Completable removePayment(AppCompatActivity activity, String cardId) {
        // Emptying the removal list makes the next getPaymentDataForRemove fetch a fresh list from
        // the server.
        return service.removePayment(cardId)
                .doOnComplete(() -> storage.getToRemove().clear())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Completable removePayment(long cardId) {
        // Storage forgets the card only after the server confirms the removal, so a failed request
        // leaves local data as it was.
        return service.removePayment(cardId)
                .doOnComplete(() -> storage.cardRemoved(cardId))
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<PaymentData>> getPaymentData(BraintreeData braintreeData, boolean loadFromServer) {
        // The provider loadAvailablePayments calls run as soon as this method is called, because
        // they are arguments. The storage observable is subscribed only after initConfiguration
        // completes. Each emitted list then passes through handleNoCards.
        return initConfiguration(braintreeData)
                .andThen(storage.getPaymentsObservable(
                        braintreeProvider.loadAvailablePayments(
                                braintreeData.getBraintreeClient(),
                                braintreeData.isGooglePayAvailable()),
                        teldaTorProvider.loadAvailablePayments(),
                        loadFromServer))
                .flatMapSingle(paymentDatas -> storage.handleNoCards(paymentDatas))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Completable initConfiguration(BraintreeData braintreeData) {
        // A configuration cached by an earlier call skips the network request.
        if (storage.getBrainreeConfiguration() != null) {
            return Completable.complete();
        }
        return Completable.create(emitter ->
                braintreeData.getBraintreeClient().getConfiguration((configuration, error) -> {
                    if (configuration != null) {
                        storage.setBrainreeConfiguration(configuration);
                        emitter.onComplete();
                    } else {
                        // The failure is logged and then swallowed by onErrorComplete below, so
                        // the payment list still loads. Nothing is cached, so the next call
                        // fetches the configuration again.
                        Timber.e(error, "Fetching Braintree configuration failed");

                        emitter.onError(error);
                    }
                })).onErrorComplete();
    }

    @Override
    public Observable<List<PaymentData>> getPaymentDataOrDefault(BraintreeData braintreeData, boolean loadFromServer) {
        // getDefaultPayment() is read when this chain is built, not when an error occurs. On any
        // upstream error, that list is emitted once and the stream completes.
        return getPaymentData(braintreeData, loadFromServer)
                .onErrorReturnItem(getDefaultPayment());
    }

    @Override
    public Observable<Boolean> subscribeForCardStatus() {
        // This emits after saveCurrentUserDefaultPayment finishes its server update, because that
        // method calls notifyCardStatusChanged.
        return storage.getCardChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public boolean isCardAdded() {
        // Users without card payment, and calls with no user loaded, both count as having a card,
        // so callers never ask them to add one.
        if (!ValritiaApplication.getUserManager().currentUserSupporstCardPayment()) {
            return true;
        }
        UserEntity user = ValritiaApplication.getUserManager().getUser();
        return user != null ? user.isCardAdded() : true;
    }

    @Override
    public List<PaymentData> getDefaultPayment() {
        return storage.getDefaultPayments();
    }

    @Override
    public PaymentData getPaymentMethodFromOrder(List<PaymentData> availablePays, PaymentType paymentType, String paymentAppId) {
        // A null type is treated as cash. A non-cash type with an app id is looked up by that id.
        // A non-cash type with no app id returns null.
        if (paymentType == null || paymentType.equals(PaymentType.CASH)) {
            return PaymentData.createPayCash(context);
        }
        if (paymentAppId != null) {
            return getPaymentDataById(availablePays, paymentAppId);
        }
        return null;
    }

    @Override
    public PaymentData getPaymentDataById(List<PaymentData> availablePays, String paymentId) {
        // Returns the first entry whose id matches. When none matches, it returns a new cash
        // entry, which is built on every call, even when a match exists.
        return Stream.of(availablePays)
                .filter(data -> paymentId.equals(data.getId()))
                .findFirst()
                .orElse(PaymentData.createPayCash(context));
    }

    @Override
    public boolean isPayPallEnabled() {
        return storage.isPaypallEnabled();
    }

    @Override
    public boolean isAndroidPayEnabled() {
        return storage.isAndroidPayAvailable();
    }

    @Override
    public boolean isAndroidPayReadyToUse() {
        return storage.isAndroidPayReadyToUse();
    }

    @Override
    public boolean isPlayReadyToUse() {
        return storage.isPlayReadyToUse();
    }

    @Override
    public void clearPayments() {
        storage.clear();
    }

    @Override
    public void clearCards() {
        storage.clearCards();
    }

    @Override
    public boolean canUserChangePayment(PzroData pzroData) {
        // Returns false for business users, for missing order data or state, and for orders still
        // in the RESERVED state.
        return !ValritiaApplication.getUserManager().isBusinesUser() && pzroData != null && pzroData.getState() != null
                && !pzroData.getState().equals(OrderState.RESERVED);
    }

    @Override
    public boolean isCardDefault() {
        // Returns true without reading any flag when the user cannot pay by card or no user is
        // loaded.
        return !ValritiaApplication.getUserManager().currentUserSupporstCardPayment() || ValritiaApplication.getUserManager().getUser() == null || ValritiaApplication.getUserManager().getUser().isCardDefault();
    }

    @Override
    public Completable saveCardAdded() {
        // The user is checked here, when the Completable is built. The callable reads the user
        // again when it runs, then sets the card-added flag, refreshes the stored user type and
        // persists the record.
        if (ValritiaApplication.getUserManager().getUser() != null) {
            return Single.fromCallable(() -> {
                UserEntity user = ValritiaApplication.getUserManager().getUser();
                user.setCardAdded(true);
                user.setUserType(ValritiaApplication.getUserManager().getUserType().name());
                return user;
            }).flatMapCompletable(userEntity -> ValritiaApplication.getUserSourceImpl().updateUsers(userEntity));
        }
        return Completable.complete();
    }

    @Override
    public Completable saveCurrentUserDefaultPayment(PaymentData paymentData, boolean automaticPay, boolean saveAsDefaultCard) {
        // With no user or no payment, the method completes without any local or server change.
        if (ValritiaApplication.getUserManager().getUser() == null) {
            return Completable.complete();
        }
        if (paymentData == null) {
            return Completable.complete();
        }
        // The order is fixed: the local record is saved first, then the server calls run, and
        // observers are notified only if both steps succeed. Any failure skips the notification.
        return setSavedPaymentData(paymentData.getType(), paymentData.getId(), automaticPay, saveAsDefaultCard)
                .flatMapCompletable(user -> {
                    if (paymentData.isTeldaTorCardPayment()) {
                        // For TeldaTor cards the default card and the payment list are sent in
                        // parallel; either one failing fails the whole chain.
                        return Completable.mergeArray(
                                service.setTeldaTorDefaultCard(paymentData.getExternalId()),
                                service.sendPaymentsToServer(user));
                    } else {
                        return service.sendPaymentsToServer(user);
                    }
                })
                .andThen(Completable.fromAction(() -> storage.notifyCardStatusChanged()));
    }

    @Override
    public Completable saveCurrentUserDefaultPayment(PaymentData paymentData) {

        // Updates only the payment type and id locally. The automatic-pay flag, the default-card
        // flag and the server are left untouched.
        return Single.fromCallable(() -> {
            UserEntity user = ValritiaApplication.getUserManager().getUser();
            user.setPaymentType(paymentData.getType().name());
            user.setPaymentId(paymentData.getId());
            return user;
        }).flatMapCompletable(userEntity -> {
            return ValritiaApplication.getUserSourceImpl().updateUsers(userEntity);
        });
    }

    private Single<UserEntity> setSavedPaymentData(PaymentData.PaymentMode paymentMode, String paymentId, boolean automaticPay, boolean saveAsDefaultCard) {
        // When saveAsDefaultCard is false, the existing default-card flag is kept rather than
        // cleared.
        return Single.fromCallable(() -> {
            UserEntity user = ValritiaApplication.getUserManager().getUser();
            user.setPaymentType(paymentMode.name());
            user.setPaymentId(paymentId);
            user.setIsAutomaticPay(automaticPay);
            if(saveAsDefaultCard) {
                user.setCardDefault(true);
            }
            return user;
        }).flatMap(userEntity -> ValritiaApplication.getUserSourceImpl().updateUsers(userEntity).andThen(Single.just(userEntity)));
    }

    @Override
    public Completable updateCardStatus(String paymentId) {
        // paymentId is compared with the CASH mode name. For example, "CASH" skips all work. Any
        // other id marks the card as default, but only when a user exists and the card is not
        // default yet.
        if (!PaymentMode.CASH.name().equals(paymentId)) {
            if (ValritiaApplication.getUserManager().getUser() != null && !ValritiaApplication.getUserManager().getUser().isCardDefault()) {
                return Completable.fromAction(() -> {
                    UserEntity user = ValritiaApplication.getUserManager().getUser();
                    user.setCardDefault(true);
                    user.setUserType(ValritiaApplication.getUserManager().getUserType().name());
                }).andThen(ValritiaApplication.getUserSourceImpl().updateUsers(ValritiaApplication.getUserManager().getUser()));
            }
        }

        return Completable.complete();
    }

    @Override
    public Single<List<PaymentData>> getPaymentDataForRemove() {
        // An empty removal list means nothing is cached, so the server is asked. Otherwise the
        // stored total is returned without a request.
        if (storage.getToRemove()
                .isEmpty()) {
            return service.getPaymentDataForRemove()
                    .flatMap(paymentData -> {
                        // Server entries are sorted by payment type, and DCB entries from the
                        // default payments are added after them. The whole list is stored before
                        // the total is read.
                        List<PaymentData> data = Stream.of(paymentData)
                                .sortBy(PaymentData::getType)
                                .toList();
                        data.addAll(Stream.of(storage.getDefaultPayments())
                                .filter(PaymentData::isDcbPayment)
                                .toList());

                        storage.setToRemove(data);

                        return Single.just(storage.getTotalToRemove());
                    })
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return Single.just(storage.getTotalToRemove());
    }

    @Override
    public Completable sendPaymentMethodsToServer(UserEntity user) {
        return service.sendPaymentsToServer(user);
    }

    @Override
    public Completable changeCurrentPayment(PaymentData data) {
        return service.changePayment(data);
    }

    @Override
    public Single<String> addDcbPayment(String msisdn, String serviceCode) {
        return service.addDcbPayment(msisdn, serviceCode);
    }

    @Override
    public Completable sendDcbPaymentCode(String msisdn, String code, String serviceCode, boolean acceptRegulation, String transactionId) {
        // The value returned for the code is not used. Only the subscriptions found by polling,
        // starting at a 2-second wait, reach doOnSuccess.
        return service.sendDcbPaymentCode(msisdn, code, serviceCode, acceptRegulation, transactionId)
                .flatMap(mPayment -> getAvailablePayments(msisdn, serviceCode, transactionId, 2))
                .doOnSuccess(payment -> {
                    // On success, cards are cleared, the user switches to the PLAY mode with
                    // serviceCode as the payment id, and the user is saved. The subscriptions are
                    // then stored.
                    storage.clearCards();
                    ValritiaApplication.getUserManager().getUser().setPaymentType(PaymentMode.PLAY.name());
                    ValritiaApplication.getUserManager().getUser().setPaymentId(serviceCode);
                    // This call is fire-and-forget. Its errors are only logged and do not fail the
                    // Completable returned by sendDcbPaymentCode.
                    service.sendPaymentsToServer(ValritiaApplication.getUserManager().getUser())
                            .subscribe(() -> {
                            }, throwable -> Timber.e(throwable));
                    ValritiaApplication.getUserManager().saveCurrentUserData();
                    setDcbPayments(payment);
                })
                .ignoreElement();
    }

    // Polls the server with a doubling delay until a result arrives or the delay exceeds 64 seconds.
    private Single<List<DcbSubscription>> getAvailablePayments(String msisdn, String serviceCode, String transactionId, long interval) {
        // Starting from 2, the waits are 2, 4, 8, 16, 32 and 64 seconds, so the server is asked at
        // most six times (126 seconds of waiting). The next interval would be 128, which ends the
        // poll with an error.
        if (interval > 64) {
            return Single.error(new Exception());
        } else {
            return Single.timer(interval, TimeUnit.SECONDS)
                    .flatMap(aLong -> service.waitForDcbPayment(msisdn, serviceCode, transactionId)
                            .switchIfEmpty(getAvailablePayments(msisdn, serviceCode, transactionId, interval * 2)));
        }
    }

    @Override
    public Completable removeDcbPayment(String paymentAppId) {
        return service.removeDcbPayment(paymentAppId)
                .doOnSuccess(payments -> {
                    // Storage takes the subscription list the server returns after removal.
                    // Clearing the removal list forces a new fetch the next time that list is
                    // shown.
                    setDcbPayments(payments);
                    storage.clearToRemove();
                })
                .ignoreElement();
    }

    @Override
    public void setDcbPayments(List<DcbSubscription> payments) {
        // A null list is stored as empty, so later reads see no subscriptions rather than null.
        if (payments != null) {
            storage.setDcbPayments(payments);
        } else {
            storage.setDcbPayments(new ArrayList<>());
        }
    }

    @Override
    public void setDcbAvailablePayments(List<DcbPayment> payments) {
        if (payments != null) {
            storage.setDcbAvailablePayments(payments);
        } else {
            storage.setDcbAvailablePayments(new ArrayList<>());
        }
    }

    @Override
    public boolean isPlayAvailable() {
        Set<String> dcb = storage.getDcbAvailablePayments();
        // Play counts as available only when the stored availability set contains the exact string
        // "Play".
        return dcb != null && dcb.contains("Play");
    }

    @Override
    public boolean hasPlaySubscription() {
        List<DcbSubscription> payments = storage.getDcbPayments();
        return payments != null && Stream.of(payments)
                .anyMatch(dcbPayment -> "Play"
                        .equals(dcbPayment.getPaymentAppId()));
    }

    @Override
    public String getPlayConnectedNumber() {
        // Returns the phone of the first "Play" subscription, or an empty string when there is
        // none.
        return Stream.of(storage.getDcbPayments())
                .filter(dcbPayment -> "Play".equals(dcbPayment.getPaymentAppId()))
                .map(DcbSubscription::getSubscriptionPhone)
                .findFirst()
                .orElse("");
    }

    @Override
    public Single<DbcReserveResult> reserveDcbPayment(String paymentAppId, String guaranteedPriceHash, String promoCode) {
        // The reservation call returns a transaction id, and the result is then polled with the
        // same doubling schedule, starting at 2 seconds.
        return service.reserveDcbPayment(paymentAppId, guaranteedPriceHash, promoCode)
                .flatMap(transactionId -> waitForReserveDcbPayments(paymentAppId, guaranteedPriceHash, transactionId, promoCode, 2));
    }

    // Polls the server with a doubling delay until a result arrives or the delay exceeds 64 seconds.
    private Single<DbcReserveResult> waitForReserveDcbPayments(String serviceCode, String guaranteePriceHash, String transactionId, String promoCode, long interval) {
        // Uses the same limit as getAvailablePayments: six polls after waits of 2 to 64 seconds,
        // then an error.
        if (interval > 64) {
            return Single.error(new Exception());
        } else {
            return Single.timer(interval, TimeUnit.SECONDS)
                    .flatMap(aLong -> service.waitForReserveDcbPayment(serviceCode, guaranteePriceHash, transactionId, promoCode).switchIfEmpty(waitForReserveDcbPayments(serviceCode, guaranteePriceHash, transactionId, promoCode, interval * 2)));
        }
    }

    @Override
    public float getDcbFee(String paymentAppId) {
        // Uses the current time, so the fee that applies right now is looked up.
        return getDcbFee(paymentAppId, System.currentTimeMillis());
    }

    @Override
    public float getDcbFee(String paymentAppId, long time) {
        Float fee = storage.getDcbFee(paymentAppId, time);
        // Returns a fee of 0 when storage has no fee for this app id and time.
        return fee != null ? fee : 0f;
    }

    @Override
    public Single<TeldaTorData> getTeldaTorData() {
        return teldaTorProvider.getTeldaTorData();
    }

    @Override
    public Completable addCard(BraintreeData braintreeData, String number, String expirationMonth, String expirationYear, String cvv) {

        // saveCardAdded() is built at this call, so its check for a loaded user uses the user
        // present now.
        return braintreeProvider.addCard(braintreeData.getBraintreeClient(), this.saveCardAdded(), number, expirationMonth, expirationYear, cvv);
    }

    @Override
    public PaymentDescription getPaymentDescription(PzroData pzroData) {
        // The user type wins over the order: business users and voucher users both get the B2B
        // mode, whatever payment the order holds.
        if (ValritiaApplication.getUserManager().isBusinesUser()) {
            return new PaymentDescription.Builder()
                    .label(R.string.confirmation_business_ride)
                    .paymentMode(PaymentMode.B2B).build();
        }
        if (ValritiaApplication.getUserManager().isVoucherUser()) {
            // Voucher users with an amount limit get a label that mentions the amount. The others
            // get the plain voucher label.
            int label = ValritiaApplication.getUserManager().getUser().isHasVoucherAmountLimit() ?
                    R.string.voucher_code_wth_amount : R.string.voucher_code;
            return new PaymentDescription.Builder()
                    .label(label)
                    .paymentMode(PaymentMode.B2B).build();
        }
        // Orders with no payment kind, or with a kind not listed below, fall back to the cash
        // description.
        if (pzroData.getPayment() != null) {
            switch (pzroData.getPayment()) {
                case EXT_MOBILE_PAYPAL:
                    return getExtMobilePayPal(pzroData);
                case ANDROID_PAY:
                    return new PaymentDescription.Builder()
                            .label(R.string.android_pay_name)
                            .paymentMode(PaymentMode.ANDROID_PAY)
                            .icon(R.drawable.ic_payment_googlepay)
                            .build();
                case EXT_BLUE_MEDIA:
                    return getExtTeldaTor(pzroData);
                case EXT_CENTILI:
                    return new PaymentDescription.Builder()
                            .label(R.string.add_payment_play)
                            .paymentMode(PaymentMode.PLAY)
                            .icon(R.drawable.ic_payment_play)
                            .build();
                default:
                    return getDefaultPaymentDescription();
            }
        }
        return getDefaultPaymentDescription();
    }

    private PaymentDescription getExtMobilePayPal(PzroData pzroData) {
        // With no app id, a generic online-card description is shown. A mobile-payment id gets a
        // card name and icons derived from that id. Any other id falls back to cash.
        if (TextUtils.isEmpty(pzroData.getPaymentAppId())) {
            return new PaymentDescription.Builder()
                    .label(R.string.ordered_taxi_external_payment)
                    .paymentMode(PaymentMode.CARD)
                    .icon(R.drawable.ic_ico_payment_cardonline)
                    .build();
        } else if (PaymentsUtils.isMobilePayment(pzroData.getPaymentAppId())) {
            String description = PaymentsUtils.generateCardDescriptionForExtMobilePayPall(pzroData.getPaymentAppId());
            return new PaymentDescription.Builder()
                    .name(description)
                    .paymentMode(PaymentMode.CARD)
                    .icon(PaymentsUtils.getCardIcon(pzroData.getPaymentAppId()))
                    .iconOnButton(PaymentsUtils.getCardButtonIcon(pzroData.getPaymentAppId()))
                    .build();
        } else {
            return getDefaultPaymentDescription();
        }
    }

    private PaymentDescription getDefaultPaymentDescription() {
        // This cash description, with the driver-cash label, is the fallback for every unmatched
        // case in getPaymentDescription.
        return new PaymentDescription.Builder()
                .icon(R.drawable.ic_payment_cash)
                .paymentMode(PaymentMode.CASH)
                .label(R.string.payment_methods_cash_driver)
                .build();
    }

    private PaymentDescription getExtTeldaTor(PzroData pzroData) {
        // Only the exact id "Blik" is BLIK. Every other id is shown as a TeldaTor card, with
        // icons taken from the id.
        if (TextUtils.equals(pzroData.getPaymentAppId(), "Blik")) {
            return new PaymentDescription.Builder()
                    .icon(R.drawable.ic_payment_blik)
                    .paymentMode(PaymentMode.BLIK)
                    .label(R.string.ride_details_blik_payment).build();
        } else {
            return new PaymentDescription.Builder()
                    .icon(PaymentsUtils.getCardIcon(pzroData.getPaymentAppId()))
                    .paymentMode(PaymentMode.CARD_TELDATOR)
                    .iconOnButton(PaymentsUtils.getCardButtonIcon(pzroData.getPaymentAppId()))
                    .label(R.string.ordered_taxi_external_payment).build();
        }
    }

    @Override
    public Completable startPayment(PaymentInfo paymentInfo) {
        return service.startPayment(paymentInfo);
    }

    @Override
    public Completable changePayment(ChangePaymentData changePaymentData) {
        return service.changePayment(changePaymentData);
    }

    @Override
    public boolean isAutomaticMobilePayment(PzroData pzroData) {
        // && binds tighter than ||, so TeldaTor card payments are automatic regardless of the
        // user's automatic-pay flag. Other payments need that flag and must be neither BLIK nor
        // Android Pay. A private user and a non-cash order are always required.
        return ValritiaApplication.getUserManager().isPrivateUser() && pzroData != null
                && !pzroData.isCachPayment() && (pzroData.isTeldaTorCardPayment()
                || ValritiaApplication.getUserManager().getUser().isAutomaticPay()
                && !pzroData.isBlikPayment()
                && !pzroData.isAndroidPayPayment());
    }

    @Override
    public BraintreeClientTokenProvider getBraintreeTokenProvider() {
        return provider;
    }
}
