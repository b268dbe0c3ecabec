/*
 * Runs the screen that finishes paying for an order. When processing data arrives, it resolves the
 * chosen payment method and, if needed, sends a payment change to the server. For mobile methods
 * it then starts the charge, either with a Google Pay nonce or with a plain start call that
 * carries the tip and any BLIK code or alias. It then watches the order status stream and moves
 * the screen between the PaymentState values. Fields carry state across these steps: paymentState
 * decides what the single button does, selectedPaymentData keeps the user's pick across retries,
 * and pzroData keeps the last status for routing. onPaymentError and onNextClicked read
 * paymentProcessingData, so onNewData must have delivered data first.
 */
package pl.valritia.ui.screen.payment.processing;

import android.view.View;

import com.braintreepayments.api.GooglePayRequest;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import pl.valritia.R;
import pl.valritia.data.ActiveOrderData;
import pl.valritia.data.BraintreeData;
import pl.valritia.data.ChangePaymentData;
import pl.valritia.data.PaymentData;
import pl.valritia.data.PaymentInfo;
import pl.valritia.data.PaymentProcessingData;
import pl.valritia.data.PzroData;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IAnalyticsInteractor;
import pl.valritia.domain.interactor.IOrderInteractor;
import pl.valritia.domain.interactor.IPaymentInteractor;
import pl.valritia.domain.interactor.IPromoCodesInteractor;
import pl.valritia.domain.interactor.IUserInteractor;
import pl.valritia.domain.network.exceptions.NoOrderException;
import pl.valritia.ui.dialogs.SelectPaymentBottomSheetDialog;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BasePresenter;
import pl.valritia.ui.screen.base.BraintreeListener;
import pl.valritia.ui.screen.base.rx.RxCall;
import pl.valritia.ui.screen.payment.GooglePlayNonceListener;
import pl.valritia.utils.AnalyticsUtils;
import pl.valritia.utils.AndroidPayUtils;
import pl.valritia.utils.PaymentsUtils;

import timber.log.Timber;

public class ProcessingPaymentPresenter extends BasePresenter<ProcessingPaymentUi> {
    /**
     * Converts grosz amounts to złoty; for example, cost 1500 plus tip 200 gives 1700 * 0.01,
     * about 17.0, for the Google Pay cart.
     */
    private static final float CURRENCY_GR = 0.01F;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private PaymentProcessingData paymentProcessingData;
    /**
     * The first run is the only one made in NEW. process reads NEW together with isAutomatic to
     * skip starting the charge, and canStartPaymentWithoutPCP lets a future-order card skip the
     * change call only while the state is NEW.
     */
    private PaymentState paymentState = PaymentState.NEW;
    /**
     * Stays null until it is resolved from the initial app id or picked in the popup. Once set,
     * getCurrentPaymentData reuses it, so a user's pick survives retries.
     */
    private PaymentData selectedPaymentData;
    /**
     * Handle to the order-status subscription, kept so stopCheckingPayment can drop it on its own;
     * it is also added to the composite.
     */
    private Disposable paymentCheckingDisposeable;
    /**
     * Last status handed to confWithPzroData; onNextClicked passes it to the router when leaving
     * the screen.
     */
    private PzroData pzroData;

    private final IPaymentInteractor paymentInteractor;
    private final IOrderInteractor orderInteractor;
    private final IAnalyticsInteractor analyticsInteractor;
    private final IUserInteractor userInteractor;
    private final IPromoCodesInteractor promoCodesInteractor;

    public ProcessingPaymentPresenter(ProcessingPaymentUi ui, Router router, AppComponent appComponent) {
        super(ui, router, appComponent);
        paymentInteractor = appComponent.paymentInteractor();
        orderInteractor = appComponent.order();
        analyticsInteractor = appComponent.firebaseAntalytics();
        userInteractor = appComponent.userInteractor();
        promoCodesInteractor = appComponent.promoCodes();
    }

    /**
     * Overrides the base hook with false; this presenter gets its payment data in process, after
     * initBraintreePayments reports.
     */
    @Override
    protected boolean loadPaymentAutomatically() {
        return false;
    }

    /**
     * Null input is ignored and earlier data and state stay as they were; non-null data replaces
     * the stored data and restarts the whole flow.
     */
    public void onNewData(PaymentProcessingData processingData) {
        if (processingData != null) {
            this.paymentProcessingData = processingData;
            processData();
        }
    }

    /**
     * Resolves the method once: the first call looks up the initial app id in the given list and
     * caches the result, and later calls ignore the list and return the cached choice.
     */
    private Single<PaymentData> getCurrentPaymentData(List<PaymentData> paymentData) {
        if (selectedPaymentData == null) {
            selectedPaymentData = paymentInteractor.getPaymentDataById(paymentData, paymentProcessingData.getInitialPaymentAppId());
        }

        return Single.just(selectedPaymentData);
    }

    private void processData() {
        // onPaymentError ignores errors while in RETRY_PAYMENT, so the retry is moved to
        // PROCESSING first; otherwise a failed retry would leave the screen spinning.
        if (PaymentState.RETRY_PAYMENT.equals(paymentState)) {
            paymentState = PaymentState.PROCESSING;
        }
        // Also disposes any running status subscription before the new chain starts.
        onPaymentProcessing();
        // process runs only once the listener delivers Braintree data.
        initBraintreePayments(new BraintreeListener() {
            @Override
            public void onBraintreeData(BraintreeData braintreeData) {
                process(braintreeData);
            }
        });
    }

    /**
     * For each emission, the data passes through the cached or initial method, then the optional
     * change call, then onto the UI thread. Mobile methods then start the charge, except on the
     * first automatic run, while other methods count as paid. In both cases status polling starts
     * afterwards, and any failure in the chain ends in onPaymentError.
     */
    private void process(BraintreeData braintreeData) {
        compositeDisposable.add(paymentInteractor
                .getPaymentDataOrDefault(braintreeData, false)
                .flatMapSingle(this::getCurrentPaymentData)
                .flatMapSingle(this::changePaymentIfNeeded)
                .observeOn(schedulerInteractor.ui())
                .subscribe(paymentData -> {
                    if (paymentData.isMobilePayment()) {
                        if (thisIsBlikPaymentAndWeDontNeedToCheckAliases(paymentData)) {
                            ui().setScreenTitle(R.string.activity_processing_payment_title_blik);
                            ui().setStatus(R.string.activity_processing_payment_blik_confirm);
                        }

                        // Example: on the first run with isAutomatic true and state NEW this gives
                        // true, so the charge is not started and only the status is polled. A
                        // later retry, in state FAILED or PROCESSING, gives false and starts the
                        // payment.
                        boolean hasAutoCallbackAlreadyExecuted = PaymentState.NEW.equals(paymentState) && paymentProcessingData.isAutomatic();
                        // Set after the check so the skip can happen only on the very first run.
                        paymentState = PaymentState.PROCESSING;

                        if (!hasAutoCallbackAlreadyExecuted) {
                            startPaymentAccordingToType(paymentData);
                        }

                    } else {
                        // Non-mobile methods start no charge here; SUCCESS makes a later Next
                        // route onward instead of rerunning processData.
                        paymentState = PaymentState.SUCCESS;
                    }
                    requestOrderStatus();
                }, e -> {
                    onPaymentError();
                    Timber.e(e);
                }));
    }

    private boolean thisIsBlikPaymentAndWeNeedToCheckAliases(PaymentData paymentData) {
        return paymentData.isBlikPayment() && paymentProcessingData.getBlikAliasId() == null && paymentProcessingData.getBlikCode() == null;
    }

    /**
     * True for a BLIK payment that already carries an alias or a code, which is the case where the
     * BLIK title and confirm status are shown.
     */
    private boolean thisIsBlikPaymentAndWeDontNeedToCheckAliases(PaymentData paymentData) {
        return paymentData.isBlikPayment() && (paymentProcessingData.getBlikAliasId() != null || paymentProcessingData.getBlikCode() != null);
    }

    /**
     * Skips the server call when the active order can keep its method. Otherwise it sends a change
     * built from the method's type, nonce and id, turns automatic charge on only for the card type
     * checked, and re-emits the same data once the call completes; an error fails the chain.
     */
    private Single<PaymentData> changePaymentIfNeeded(PaymentData paymentData) {
        if (canStartPaymentWithoutPCP(paymentData)) {
            return Single.just(paymentData);
        }
        ChangePaymentData changePaymentData = new ChangePaymentData.Builder()
                .payment(PaymentsUtils.getValritiaPaymentType(paymentData.getType()))
                .paymentToken(paymentData.getNonce())
                .automaticCharge(paymentData.isTeldaTorCardPayment())
                .paymentAppId(paymentData.getId())
                .build();
        return paymentInteractor.changePayment(changePaymentData)
                .andThen(Single.just(paymentData));
    }

    /**
     * Example: the active order's payment id equals this id, the method is not BLIK, and it is a
     * Braintree card on a future order in state FAILED, so the last clause is false and the change
     * is sent again. In state NEW no change is sent. A null active order or any BLIK method always
     * forces a change.
     */
    private boolean canStartPaymentWithoutPCP(PaymentData paymentData) {
        ActiveOrderData activeOrder = orderInteractor.getActiveOrderData();
        return activeOrder != null && paymentData.getId().equals(activeOrder.getPaymentId()) &&
                !paymentData.isBlikPayment() && (
                !paymentData.isBraintreeCardPayment() ||
                        !paymentProcessingData.isFutureOrder() ||
                        PaymentState.NEW.equals(paymentState));
    }

    private void startPaymentAccordingToType(PaymentData paymentData) {
        // Google Pay first needs a nonce from the view; the start call runs only inside the
        // listener's success callback.
        if (PaymentData.PaymentMode.ANDROID_PAY.equals(paymentData.getType())) {
            GooglePayRequest cartObject = AndroidPayUtils.generateCartObject(
                    (paymentProcessingData.getCost() + paymentProcessingData.getTip()) * CURRENCY_GR); // gr to zl

            ui().getGooglePayNonce(paymentInteractor.getBraintreeTokenProvider(), cartObject, new GooglePlayNonceListener() {
                @Override
                public void onGooglePlayNonce(String nonce) {
                    compositeDisposable.add(paymentInteractor
                            .startPayment(new PaymentInfo.Builder()
                                    .tip(paymentProcessingData.getTip())
                                    .androidPayNonce(nonce)
                                    .build())
                            .observeOn(schedulerInteractor.ui())
                            .subscribe(() -> requestOrderStatus(), e -> {
                                Timber.e(e);
                                onPaymentError();
                            }));
                }

                @Override
                public void onGooglePlayNonceError() {
                    onPaymentError();
                }
            });

        } else {
            // Other mobile methods start at once with the tip and the stored BLIK code and alias,
            // which may be null. Success needs no handler because process begins polling right
            // after this call.
            compositeDisposable.add(paymentInteractor
                    .startPayment(new PaymentInfo.Builder()
                            .tip(paymentProcessingData.getTip())
                            .blikAuthCode(paymentProcessingData.getBlikCode())
                            .blikKey(paymentProcessingData.getBlikAliasId())
                            .build())
                    .observeOn(schedulerInteractor.ui())
                    .subscribe(() -> {
                    }, e -> {
                        Timber.e(e);
                        onPaymentError();
                    }));
        }
    }

    /**
     * Disposing first keeps at most one status subscription alive. It is called from process and
     * again after a Google Pay start, and the second call replaces the first.
     */
    private void requestOrderStatus() {
        stopCheckingPayment();

        Disposable disposable = paymentCheckingDisposeable = orderInteractor
                .subscribeForOrderStatusResult()
                .observeOn(schedulerInteractor.ui())
                .subscribe(orderStatusResult -> {
                    // A PZRO result is evaluated on each emission while polling goes on. An MPQ
                    // result stops polling and stores the MPQ data; with neither code nor alias
                    // stored the router asks for a BLIK code, otherwise the payment fails.
                    if (orderStatusResult.getPzroData() != null)
                        confWithPzroData(orderStatusResult.getPzroData());
                    else if (orderStatusResult.getMpqData() != null) {
                        stopCheckingPayment();
                        paymentProcessingData.setMpqData(orderStatusResult.getMpqData());
                        if (paymentProcessingData.getBlikCode() == null && paymentProcessingData.getBlikAliasId() == null) {
                            getRouter().onBlikCodeRequested(paymentProcessingData);
                        } else {
                            onPaymentError(); // there was an attempt to process blik payment but the mpq info came
                        }
                    }
                }, e -> {
                    // A missing order sends the user to the map; every error, including that one,
                    // also shows a toast.
                    if(e instanceof NoOrderException) {
                        getRouter().onMapRequested();
                    }
                    ui().showToastFromException(e);
                });

        // Also added to the composite so onDestroy disposes it even if nothing stopped it earlier.
        compositeDisposable.add(disposable);

    }

    /**
     * Terminal outcomes are checked first. After that, the external flag decides: true means
     * success, false means error, and null waits unless the timeout flag is true. Example: flag
     * null and timeout null means nothing happens and polling continues.
     */
    protected void confWithPzroData(PzroData pzroData) {
        this.pzroData = pzroData;

        if (checkIfFinishedAndHandleIfSo(pzroData))
            return;

        Boolean extPaymentSuccess = pzroData.getExtPaymentSuccess();
        if (extPaymentSuccess != null) {
            if (extPaymentSuccess) {
                onPaymentSuccess(pzroData);
            } else {
                onPaymentError();
            }
        } else {
            if (pzroData.getExtPaymentTimeout() != null && pzroData.getExtPaymentTimeout())
                onPaymentError();
        }
    }

    /**
     * Stops polling and resets the screen to its busy look with the default title and description.
     */
    private void onPaymentProcessing() {
        stopCheckingPayment();
        ui().setButtonVisibility(View.VISIBLE);
        ui().setStateBackground(R.drawable.circle_blue2);
        ui().setProgressVisibility(View.VISIBLE);
        ui().setIcon(R.drawable.ic_payment_error);
        ui().setIconVisibility(View.GONE);
        ui().setChangePaymentVisibility(View.GONE);
        ui().setButtonVisibility(View.GONE);
        ui().setPaymentVisibility(View.GONE);
        ui().setScreenTitle(R.string.activity_processing_payment_title);
        ui().setStatus(R.string.activity_processing_payment_desc);
    }

    /**
     * Prefers the selected method; without one, a stored BLIK code is the only sign.
     * onPaymentError clears the code before calling this, so with no selected method it returns
     * false there.
     */
    private boolean isProcessingBlikPayment() {
        if (selectedPaymentData != null) {
            return selectedPaymentData.isBlikPayment();
        } else {
            return paymentProcessingData.getBlikCode() != null;
        }
    }

    /**
     * Stops polling and records success and analytics. It then waits for the promo check, whose
     * errors are swallowed by onErrorComplete. After that, automatic orders route straight on,
     * while other orders show the success look and a Next button.
     */
    private void onPaymentSuccess(PzroData pzroData) {
        stopCheckingPayment();

        boolean isFixedPrice = pzroData.isGuaranteedPriceAvailable();
        boolean isPremium = pzroData.isPremium();
        paymentState = PaymentState.SUCCESS;

        AnalyticsUtils.setFinishOrderPaymentOk(analyticsInteractor, isFixedPrice, isPremium);

        executor.execute(RxCall.create(promoCodesInteractor.checkPromoCodeValid().onErrorComplete())
                .successConsumer(() -> {
                    if (paymentProcessingData.isAutomatic()) {
                        onNextClicked();
                    } else {
                        ui().setButtonVisibility(View.VISIBLE);
                        ui().setButtonLabel(R.string.activity_processing_payment_next);
                        ui().setProgressVisibility(View.GONE);
                        ui().setStateBackground(R.drawable.circle_state_green);
                        ui().setStatus(R.string.activity_processing_payment_ok);
                        ui().setIcon(R.drawable.ic_payment_success);
                        ui().setIconVisibility(View.VISIBLE);
                        ui().setChangePaymentVisibility(View.GONE);
                    }
                }));
    }

    /**
     * Every error clears the BLIK code and alias first, even in RETRY_PAYMENT. The next start then
     * sends neither, and a later MPQ result asks for a new code.
     */
    public void onPaymentError() {
        paymentProcessingData.setBlikAliasId(null);
        paymentProcessingData.setBlikCode(null);

        // While a newly picked method waits for Next, late errors from the old attempt leave the
        // retry screen as it is.
        if (PaymentState.RETRY_PAYMENT.equals(paymentState))
            return;

        paymentState = PaymentState.FAILED;
        ui().setButtonVisibility(View.VISIBLE);
        ui().setStateBackground(R.drawable.circle_state_red);
        ui().setButtonLabel(R.string.activity_processing_payment_retry);
        ui().setProgressVisibility(View.GONE);
        ui().setIcon(R.drawable.ic_payment_error);
        ui().setIconVisibility(View.VISIBLE);
        ui().setChangePaymentVisibility(View.VISIBLE);

        if (isProcessingBlikPayment()) {
            ui().setStatus(R.string.activity_processing_payment_blik_error);
        } else {
            ui().setStatus(R.string.activity_processing_payment_error);
        }
    }

    /**
     * Returns true when the status ends the flow. Enforced cash counts as success with a cash
     * notice, finished goes to onPaymentSuccess, and a non-mobile method counts as success and
     * proceeds through onNextClicked. Checks run in that order, so a finished status with enforced
     * cash takes the cash path.
     */
    private boolean checkIfFinishedAndHandleIfSo(PzroData pzroData) {
        boolean isExternalPaymentFinished = pzroData.isEnforcedCash();
        if (isExternalPaymentFinished) {
            paymentState = PaymentState.SUCCESS;
            onCashEnforced();
            return true;
        }

        boolean isFinished = pzroData.isFinished();
        if (isFinished) {
            onPaymentSuccess(pzroData);
            return true;
        }

        boolean isInternalPayment = !PaymentsUtils.isMobilePayment(pzroData.getPayment());
        if (isInternalPayment) {
            paymentState = PaymentState.SUCCESS;
            onNextClicked();
            return true;
        }
        return false;
    }

    /**
     * Waits for the same promo check as a success, then shows the cash notice with Next;
     * paymentState is already SUCCESS, so Next routes onward.
     */
    private void onCashEnforced() {
        stopCheckingPayment();

        executor.execute(RxCall.create(promoCodesInteractor.checkPromoCodeValid().onErrorComplete())
                .successConsumer(() -> {
                    ui().setStatus(R.string.external_payment_method_cash_enforced);
                    ui().setButtonVisibility(View.VISIBLE);
                    ui().setButtonLabel(R.string.activity_processing_payment_next);
                    ui().setProgressVisibility(View.GONE);
                    ui().setStateBackground(R.drawable.circle_state_green);
                    ui().setIcon(R.drawable.ic_payment_error);
                    ui().setIconVisibility(View.VISIBLE);
                    ui().setChangePaymentVisibility(View.GONE);
                }));
    }

    /**
     * Handler for the single button. In SUCCESS it leaves the screen, to the finished screen for
     * automatic orders and to rating otherwise. In any other state it reruns processData, which
     * covers Retry after FAILED and a newly picked method in RETRY_PAYMENT.
     */
    public void onNextClicked() {
        if (PaymentState.SUCCESS.equals(paymentState)) {
            if (paymentProcessingData.isAutomatic()) {
                getRouter().onOrderFinishedRequested(pzroData);
            } else {
                getRouter().onOrderRateRequested(pzroData, null);
            }
        } else {
            processData();
        }
    }

    /**
     * Opens the method picker with the current choice. On dismiss the result replaces
     * selectedPaymentData even when null, so the next getCurrentPaymentData falls back to the
     * initial id. A non-null pick sets RETRY_PAYMENT and shows the retry screen, and the retry
     * itself waits for Next.
     */
    public void onChangePaymentCLicked() {
        ui().openChangePaymentPopup(paymentInteractor.getBraintreeTokenProvider(), selectedPaymentData, new SelectPaymentBottomSheetDialog.PaymentMethodsListener() {
            @Override
            public void onDismissed(PaymentData paymentData, boolean paymentButtonsClickedDirectly, boolean methodHasChanged) {
                selectedPaymentData = paymentData;
                if (paymentData != null) {
                    paymentState = PaymentState.RETRY_PAYMENT;
                    ui().setPaymentName(paymentData.getDisplayName());
                    ui().setPaymentDrawable(paymentData.getDisplayIcon());
                    ui().setPaymentVisibility(View.VISIBLE);

                    ui().setStatus(R.string.activity_processing_payment_retry_desc);
                    ui().setIcon(R.drawable.ic_payment_retry);
                    ui().setStateBackground(R.drawable.circle_blue2);
                    if (paymentData.isMobilePayment()) {
                        ui().setButtonLabel(R.string.activity_processing_payment_retry_new);
                    } else {
                        ui().setButtonLabel(R.string.activity_processing_payment_next);
                    }
                    ui().setButtonVisibility(View.VISIBLE);

                    if (isProcessingBlikPayment()) {
                        ui().setScreenTitle(R.string.activity_processing_payment_title_blik);
                    } else {
                        ui().setScreenTitle(R.string.activity_processing_payment_title);
                    }
                }
            }

            @Override
            public void onAddCardClicked() {
                getRouter().onAddCreditCardRequested(false);
            }

            @Override
            public void onAddPaymentMethodClicked() {
                getRouter().onAddPaymentTypeRequested();
            }
        });
    }

    /**
     * Refreshes the picker list after a method is added, keeping the current selection.
     */
    public void onPaymentMethodAdded() {
        ui().reloadPayments(selectedPaymentData, paymentInteractor.getBraintreeTokenProvider());
    }

    /**
     * Disposing an already disposed handle does nothing in RxJava, so this is called at every
     * transition without checks.
     */
    private void stopCheckingPayment() {
        if (paymentCheckingDisposeable != null) {
            paymentCheckingDisposeable.dispose();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends every subscription, including the status stream and any pending Google Pay start.
        compositeDisposable.dispose();
        stopCheckingPayment();
    }

    /**
     * NEW applies only before the first run; RETRY_PAYMENT marks a picked method that waits for
     * Next; SUCCESS and FAILED decide what Next does.
     */
    private enum PaymentState {
        NEW,
        PROCESSING,
        RETRY_PAYMENT,
        SUCCESS,
        FAILED
    }
}
