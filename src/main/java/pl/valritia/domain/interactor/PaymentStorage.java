/*
 * Collects the payment methods offered at checkout. Saved cards come from two providers, Braintree
 * and TeldaTor, each loaded through a shared observable that replays its result, and they are
 * merged with default methods built locally. Callers pass in the provider Singles; each load stays
 * cached until one of these happens: ignoreCache asks for a refresh while no load of that provider
 * is running, the load errors, or clear() or clearCards() drops it. The class also shares one
 * Braintree client-token download, tracks cards queued for removal, DCB methods and their
 * commissions, and Google Pay and PayPal availability. Card changes are pushed through a
 * BehaviorSubject.
 */
package pl.valritia.domain.interactor;

import android.content.Context;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.braintreepayments.api.Configuration;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.BiFunction;
import io.reactivex.observables.ConnectableObservable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

import pl.valritia.ValritiaApplication;
import pl.valritia.data.BraintreeToken;
import pl.valritia.data.DcbCommission;
import pl.valritia.data.DcbPayment;
import pl.valritia.data.DcbSubscription;
import pl.valritia.data.PaymentData;
import pl.valritia.dbRoom.entity.UserEntity;

/**
 * Singleton scope means one shared instance per component, so every cache, flag and queued list
 * below is shared by all callers.
 */
@Singleton
public class PaymentStorage implements ClearableStorage {

    private Context context;
    /**
     * Payments queued for removal; clearToRemove(), clearCards() and clear() empty it.
     * setToRemove() swaps in the caller's list object, so that list is then the one those calls
     * clear.
     */
    private List<PaymentData> toRemove = new ArrayList<>();
    /**
     * Ids passed to cardRemoved(). getTotalToRemove() drops TeldaTor entries whose external id is
     * in here.
     */
    private final Set<Long> removedTeldaTor = new HashSet<>();
    /**
     * TeldaTor payments queued for removal. getTotalToRemove() replaces this field with a filtered
     * copy rather than editing it, so a list handed to setToRemoveTeldaTor() stops being the one
     * read after that call.
     */
    private List<PaymentData> toRemoveTeldaTor = new ArrayList<>();
    /**
     * Current TeldaTor load; null means the next getPaymentsTeldatorObservable() call builds a
     * fresh one. An error, clear() and clearCards() set it back to null.
     */
    private ConnectableObservable<List<PaymentData>> paymentDataTeldatorObservable;
    private ConnectableObservable<List<PaymentData>> paymentDataBraintreeObservable;
    private List<DcbSubscription> dcbPayments = new ArrayList<>();
    /**
     * DCB methods keyed by payment app id, read by getDcbFee() and getDcbAvailablePayments();
     * dcbPayments above is the separate list that adds DCB entries to getDefaultPayments().
     */
    private Map<String, DcbPayment> dcbAvailablePayments = new HashMap<>();
    /**
     * Controls only the Google Pay entry in getDefaultPayments(); isAndroidPayAvailable() reads
     * the Braintree configuration instead, so the two can differ.
     */
    private boolean androidPayReadyToUse;
    private boolean playReadyToUse;
    /**
     * getBraintreeClientToken() downloads whenever this holder's client token is null; a
     * successful download replaces it, and clear() puts a new empty holder back.
     */
    private BraintreeToken braintreeClientToken = new BraintreeToken();
    /**
     * The shared token download, handed to every caller while braintreeTokenDownloadInProgress is
     * set so concurrent requests share one backend call.
     */
    private ConnectableObservable<String> braintreeTokenDownloadJob;
    private final AtomicBoolean braintreeTokenDownloadInProgress = new AtomicBoolean(false);
    /**
     * Set while a provider load runs, so ignoreCache calls reuse the running load instead of
     * starting a second one. doFinally, clear() and clearCards() reset both flags.
     */
    private final AtomicBoolean loadingPaymentsTeldator = new AtomicBoolean(false);
    private final AtomicBoolean loadingPaymentsBraintree = new AtomicBoolean(false);
    private Configuration brainreeConfiguration;
    /**
     * Starts false; card events push true and clear() pushes false. A new subscriber receives the
     * latest value at once.
     */
    private final BehaviorSubject<Boolean> cardChanged = BehaviorSubject.createDefault(false);

    @Inject
    public PaymentStorage(Context context) {
        this.context = context;
    }

    /**
     * Emits one list: Braintree payments, then TeldaTor payments, then getDefaultPayments(). A
     * failing provider contributes an empty list, so one side's error does not hold back the
     * result.
     */
    public synchronized Observable<List<PaymentData>> getPaymentsObservable(Single<List<PaymentData>> getDataFromTeldatorProvider,
                                                                            Single<List<PaymentData>> getDataFromBraintreeProvider,
                                                                            boolean ignoreCache) {

        // autoConnect() connects each shared load on the first subscription, and zip waits for one
        // list from each side. Example: Braintree emits [A] and TeldaTor emits [B, C], giving [A,
        // B, C] followed by the default methods. Because each load is cached, a later subscription
        // gets the stored lists again.
        return Observable.zip(getPaymentsBraintreeObservable(getDataFromBraintreeProvider, ignoreCache).autoConnect(),
                getPaymentsTeldatorObservable(getDataFromTeldatorProvider, ignoreCache).autoConnect(),
                zipTogether()).flatMap(paymentData -> {
            List<PaymentData> allPayments = new ArrayList<>(paymentData);
            // Defaults are built when both lists arrive, so they reflect the Google Pay flag and
            // the DCB list at that moment.
            allPayments.addAll(getDefaultPayments());
            return Observable.just(allPayments);
        });
    }

    private BiFunction<List<PaymentData>, List<PaymentData>, List<PaymentData>> zipTogether() {
        return (list, list2) -> {
            List<PaymentData> pData = new ArrayList<>();
            pData.addAll(list);
            pData.addAll(list2);
            return pData;
        };
    }

    public synchronized ConnectableObservable<List<PaymentData>> getPaymentsTeldatorObservable(Single<List<PaymentData>> getDataFromTeldatorProvider,
                                                                                                boolean ignoreCache) {

        // A cached load is returned unless ignoreCache is set. With ignoreCache it is still
        // returned while a load is running, so only one request is in flight. A new load is built
        // only when nothing is cached, or when ignoreCache is set and no load is running.
        if (paymentDataTeldatorObservable != null && (!ignoreCache || loadingPaymentsTeldator.get())) {
            return paymentDataTeldatorObservable;
        }

        // Wrapped in a Completable so the flag is set when the chain is subscribed, not when it is
        // built.
        Completable startLoadingCards = Completable.fromAction(() -> loadingPaymentsTeldator.set(true));
        // onErrorReturnItem turns a failure into an empty list so zip in getPaymentsObservable
        // still emits. doFinally clears the loading flag on success, error or disposal.
        Observable<List<PaymentData>> teldator = startLoadingCards
                // Loading from TeldaTor
                .andThen(getDataFromTeldatorProvider
                                // Erasing TeldaTor observable in case of error.
                                .doOnError(throwable -> paymentDataTeldatorObservable = null)
                                .onErrorReturnItem(new ArrayList<>())
                                .toObservable()
                ).doFinally(() -> loadingPaymentsTeldator.set(false));


        // subscribeOn moves the provider call to the io scheduler, and cache() replays the list to
        // every later subscriber. publish() makes the result wait for connect() or autoConnect()
        // before anything runs.
        paymentDataTeldatorObservable = teldator.
                subscribeOn(Schedulers.io())
                .cache()
                .publish();

        return paymentDataTeldatorObservable;
    }


    /**
     * Same rules as the TeldaTor load, with its own field and flag.
     */
    public synchronized ConnectableObservable<List<PaymentData>> getPaymentsBraintreeObservable(Single<List<PaymentData>> getDataFromBraintreeProvider,
                                                                                                boolean ignoreCache) {

        if (paymentDataBraintreeObservable != null && (!ignoreCache || loadingPaymentsBraintree.get())) {
            return paymentDataBraintreeObservable;
        }

        Completable startLoadingCards = Completable.fromAction(() -> loadingPaymentsBraintree.set(true));
        Observable<List<PaymentData>> braintree = startLoadingCards
                // Loading from Braintree
                .andThen(getDataFromBraintreeProvider
                                // Erasing Braintree observable in case of error.
                                .doOnError(throwable -> paymentDataBraintreeObservable = null)
                                .onErrorReturnItem(new ArrayList<>())
                                .toObservable()
                ).doFinally(() -> loadingPaymentsBraintree.set(false));


        paymentDataBraintreeObservable = braintree
                .subscribeOn(Schedulers.io())
                .cache()
                .publish();

        return paymentDataBraintreeObservable;
    }

    /**
     * A stored token is wrapped in a published observable, so the caller still has to connect it,
     * for example with autoConnect(), before the token is emitted.
     */
    public ConnectableObservable<String> getBraintreeClientToken(Single<String> downloadFromBackendJob) {
        String clientToken = braintreeClientToken.getClientToken();
        if (clientToken != null) {
            return Single.just(clientToken).toObservable().publish();
        } else {
            return downloadFromBackend(downloadFromBackendJob);
        }
    }


    private synchronized ConnectableObservable<String> downloadFromBackend(Single<String> downloadFromBackendJob) {
        // When no download is running, compareAndSet claims the flag and a new job is built. While
        // a download runs, the existing job is returned. A finished job is not reused: once
        // doFinally resets the flag, the next call with no stored token starts a new download.
        if (braintreeTokenDownloadInProgress.compareAndSet(false, true) || braintreeTokenDownloadJob == null) {

            // On success the token is stored with the current time in milliseconds, so later
            // getBraintreeClientToken() calls skip the download; a failure stores nothing and the
            // next call downloads again.
            braintreeTokenDownloadJob = Completable.fromAction(() -> braintreeTokenDownloadInProgress.set(true))
                    .andThen(downloadFromBackendJob)
                    .doAfterSuccess(resp -> setBraintreeClientToken(new BraintreeToken(resp, System.currentTimeMillis())))
                    .toObservable()
                    .doFinally(() -> braintreeTokenDownloadInProgress.set(false))
                    .subscribeOn(Schedulers.io())
                    .cache()
                    .publish();
            return braintreeTokenDownloadJob;
        }
        return braintreeTokenDownloadJob;
    }

    /**
     * Runs the user update first, then pushes true to cardChanged, then emits the same list
     * unchanged. If the user update fails, the error reaches the caller and no card-change event
     * is sent.
     */
    public Single<List<PaymentData>> handleNoCards(List<PaymentData> paymentData) {
        return saveCardAddedIfNeeded(paymentData)
                .andThen(Completable.fromAction(() -> cardChanged.onNext(true)))
                .andThen(Single.just(paymentData));
    }

    private Completable saveCardAddedIfNeeded(List<PaymentData> paymentData) {
        // Updates only a logged-in user who may pay by card, has no card flagged yet, and is
        // offered at least one Braintree or TeldaTor card method.
        boolean containCardPayment = Stream.of(paymentData).anyMatch(data -> data.isBraintreePayment() || data.isTeldaTorCardPayment());
        // if could make card payment and has no card added
        if (containCardPayment && ValritiaApplication.getUserManager().getUser() != null
                && ValritiaApplication.getUserManager().currentUserSupporstCardPayment()
                && !ValritiaApplication.getUserManager().getUser().isCardAdded()) {

            // fromCallable reads the user again at subscription time and sets the card-added flag
            // and the current user type; updateUsers() then persists it.
            return Single.fromCallable(() -> {
                UserEntity user = ValritiaApplication.getUserManager().getUser();
                user.setCardAdded(true);
                user.setUserType(ValritiaApplication.getUserManager().getUserType().name());
                return user;
            }).flatMapCompletable(user -> ValritiaApplication.getUserSourceImpl().updateUsers(user));
        }
        return Completable.complete();
    }

    public Float getDcbFee(String methodId, long timestamp) {
        DcbPayment payment = dcbAvailablePayments.get(methodId);
        if (payment != null) {
            // The first commission whose window contains the timestamp wins. A null start or end
            // leaves that side open, and both bounds are exclusive. Example: start 100 and end 200
            // match 150 but not 100 or 200.
            Optional<DcbCommission> dcbCommission = Stream.of(payment.getCommissions()).filter(commission -> (commission.getPeriodStart() == null || commission.getPeriodStart() < timestamp)
                    && (commission.getPeriodEnd() == null || commission.getPeriodEnd() > timestamp)).findFirst();
            // Null when no commission matches; an unknown method id also gives null below.
            return dcbCommission.map(DcbCommission::getCommission).orElse(null);
        } else {
            return null;
        }
    }

    /**
     * Only records the id. The matching entry leaves the TeldaTor list on the next
     * getTotalToRemove() call.
     */
    public void cardRemoved(long cardId) {
        removedTeldaTor.add(cardId);
    }

    public List<PaymentData> getTotalToRemove() {
        // Entries from toRemove come first, then the TeldaTor ones.
        List<PaymentData> totalList = new ArrayList<>(toRemove);
        // Drops entries whose external id was passed to cardRemoved() and keeps entries with a
        // null id; the field holds the filtered list afterwards. Example: toRemove [X], TeldaTor
        // [P id 5, Q id 7] and removed {5} return [X, Q] and leave TeldaTor as [Q].
        toRemoveTeldaTor = Stream.of(toRemoveTeldaTor).filterNot((pd) -> pd.getExternalId() != null && removedTeldaTor.contains(pd.getExternalId())).toList();
        totalList.addAll(toRemoveTeldaTor);
        return totalList;
    }

    /**
     * Leaves the TeldaTor list and the removed ids in place.
     */
    public void clearToRemove() {
        toRemove.clear();
    }

    public void notifyCardStatusChanged() {
        cardChanged.onNext(true);
    }

    public boolean isAndroidPayAvailable() {
        // Both availability checks read the Braintree configuration and return false until
        // setBrainreeConfiguration() supplies one, and again after clear().
        return brainreeConfiguration != null && brainreeConfiguration.isGooglePayEnabled();
    }

    public boolean isPaypallEnabled() {
        return brainreeConfiguration != null && brainreeConfiguration.isPayPalEnabled();
    }

    public Set<String> getDcbAvailablePayments() {
        // A view of the current map: clear() empties it, but setDcbAvailablePayments() installs a
        // new map, so a set obtained earlier does not see the new ids.
        return dcbAvailablePayments.keySet();
    }

    public void setDcbAvailablePayments(List<DcbPayment> dcbAvailablePayments) {
        // Replaces the whole map with one keyed by payment app id, the key getDcbFee() looks up.
        this.dcbAvailablePayments = Stream.of(dcbAvailablePayments).collect(Collectors.toMap(DcbPayment::getPaymentAppId, payment -> payment));
    }

    public void removeDcbPayment(String paymentAppId) {
        // Keeps every subscription whose app id differs; paymentAppId must be non-null because
        // equals is called on it.
        dcbPayments = Stream.of(dcbPayments).filterNot(subscription -> paymentAppId.equals(subscription.getPaymentAppId())).toList();
    }

    @Override
    public void clear() {
        // Full reset of both cached loads, the configuration, the token and its download job, all
        // flags and all queues; cardChanged subscribers receive false. Loads already running are
        // not disposed here.
        paymentDataBraintreeObservable = null;
        paymentDataTeldatorObservable = null;
        brainreeConfiguration = null;
        braintreeClientToken = new BraintreeToken();
        braintreeTokenDownloadJob = null;
        braintreeTokenDownloadInProgress.set(false);
        loadingPaymentsTeldator.set(false);
        loadingPaymentsBraintree.set(false);
        toRemove.clear();
        dcbPayments.clear();
        dcbAvailablePayments.clear();
        toRemoveTeldaTor.clear();
        removedTeldaTor.clear();
        cardChanged.onNext(false);
    }

    /**
     * Card-only reset: the token, configuration, DCB data and cardChanged value are kept, so the
     * next getPaymentsObservable() reloads both providers without a new token download.
     */
    public void clearCards() {
        paymentDataTeldatorObservable = null;
        paymentDataBraintreeObservable = null;
        loadingPaymentsBraintree.set(false);
        loadingPaymentsTeldator.set(false);
        toRemoveTeldaTor.clear();
        removedTeldaTor.clear();
        toRemove.clear();
    }

    /**
     * The order is fixed: Google Pay when androidPayReadyToUse is set, then BLIK, then one DCB
     * entry per subscription, then cash last. Example: the flag set with two DCB subscriptions
     * gives five entries.
     */
    public List<PaymentData> getDefaultPayments() {
        List<PaymentData> payments = new ArrayList<>();
        if (androidPayReadyToUse) {
            payments.add(PaymentData.createWithAndroidPay());
        }

        payments.add(PaymentData.createWithBlik());

        payments.addAll(Stream.of(dcbPayments).map(dcbSubscription -> PaymentData.createWithDcb(dcbSubscription.getPaymentAppId(), context)).toList());
        payments.add(PaymentData.createPayCash(context));
        return payments;
    }

    public Configuration getBrainreeConfiguration() {
        return brainreeConfiguration;
    }

    public BehaviorSubject<Boolean> getCardChanged() {
        return cardChanged;
    }

    public List<DcbSubscription> getDcbPayments() {
        return dcbPayments;
    }

    /**
     * These getters return the live collections, so edits by callers change what
     * getTotalToRemove() and getDefaultPayments() see.
     */
    public Set<Long> getRemovedTeldaTor() {
        return removedTeldaTor;
    }

    public List<PaymentData> getToRemove() {
        return toRemove;
    }

    public boolean isAndroidPayReadyToUse() {
        return androidPayReadyToUse;
    }

    public boolean isPlayReadyToUse() {
        return playReadyToUse;
    }

    public void setAndroidPayReadyToUse(boolean androidPayReadyToUse) {
        this.androidPayReadyToUse = androidPayReadyToUse;
    }

    public void setBrainreeConfiguration(Configuration brainreeConfiguration) {
        this.brainreeConfiguration = brainreeConfiguration;
    }

    public void setBraintreeClientToken(BraintreeToken braintreeClientToken) {
        this.braintreeClientToken = braintreeClientToken;
    }

    public void setDcbPayments(List<DcbSubscription> dcbPayments) {
        this.dcbPayments = dcbPayments;
    }

    public void setToRemove(List<PaymentData> toRemove) {
        this.toRemove = toRemove;
    }

    public void setToRemoveTeldaTor(List<PaymentData> toRemoveTeldaTor) {
        this.toRemoveTeldaTor = toRemoveTeldaTor;
    }
}
