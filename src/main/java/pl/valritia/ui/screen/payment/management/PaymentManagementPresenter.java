/*
 * Drives the payment management screen: loads the available payment methods, decides which
 * controls and charity panel states the view shows, saves the user's chosen default and picks
 * where to go on back. configure must be called first, since it stores the monitor, load delay and
 * close mode and then makes the view run confViews, which in turn calls initPayments. Loaded data
 * passes through filterPayments, which also reloads isAutoChargeChecked from the current user;
 * every later save reads that flag. All subscriptions share one CompositeDisposable that onDestroy
 * disposes.
 */
package pl.valritia.ui.screen.payment.management;

import android.view.View;

import com.annimon.stream.Stream;
import com.norrovio.lib.AmMonitoring;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import pl.valritia.R;
import pl.valritia.data.PaymentData;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IAnalyticsInteractor;
import pl.valritia.domain.interactor.IOrderInteractor;
import pl.valritia.domain.interactor.IPaymentInteractor;
import pl.valritia.domain.interactor.IPromoCodesInteractor;
import pl.valritia.domain.interactor.IUserInteractor;
import pl.valritia.ui.dialogs.ChoosePaymentConfig;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BasePresenter;
import pl.valritia.utils.AnalyticsUtils;
import pl.valritia.utils.NorroVioUtils;

import timber.log.Timber;

public class PaymentManagementPresenter extends BasePresenter<PaymentManagementUi> {

    /**
     * Collects every subscription started here; once onDestroy disposes it, anything added later
     * is disposed at once.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private IPaymentInteractor paymentInteractor;
    private IAnalyticsInteractor firebaseAnalyticsInteractor;
    private IUserInteractor userInteractor;
    private IOrderInteractor orderInteractor;
    private IPromoCodesInteractor promoCodesInteractor;
    private AmMonitoring amMonitor;
    /**
     * Auto-charge toggle as last loaded from the user in filterPayments or set by the view; every
     * save of a default payment reads it.
     */
    private boolean isAutoChargeChecked;
    private long delay;
    private boolean closeWithResult;

    public PaymentManagementPresenter(PaymentManagementUi ui,
                               Router router,
                               AppComponent appComponent) {
        super(ui, router, appComponent);
        paymentInteractor = appComponent.paymentInteractor();
        firebaseAnalyticsInteractor = appComponent.firebaseAntalytics();
        userInteractor = appComponent.userInteractor();
        orderInteractor = appComponent.order();
        promoCodesInteractor = appComponent.promoCodes();
    }

    public void configure(AmMonitoring amMonitor, long delay, boolean closeWithResult) {
        this.amMonitor = amMonitor;
        this.delay = delay;
        this.closeWithResult = closeWithResult;
        // Calling the view last makes confViews, and with it the first initPayments, run only
        // after the fields above are set.
        ui().confViews(paymentInteractor.getPlayConnectedNumber());
    }

    public void initPayments(boolean refresh) {
        ui().showProgress();
        // Loading waits delay milliseconds, zero unless the extra was given, after the Braintree
        // data arrives, then fetches payment data with the given refresh flag; success hides
        // progress and goes through filterPayments.
        initBraintreePayments(braintreeData -> compositeDisposable.add(Completable.timer(delay, TimeUnit.MILLISECONDS)
                .andThen(paymentInteractor.getPaymentData(braintreeData, refresh))
                .observeOn(schedulerInteractor.ui())
                .subscribe(paymentData -> {
                    ui().hideProgress();
                    filterPayments(paymentData, getDefaultPayment(paymentData));
                }, throwable -> {
                    // On failure the interactor's default list is shown instead, and
                    // handleLoadError hides progress and shows the error toast.
                    List<PaymentData> defaultPayments = paymentInteractor.getDefaultPayment();
                    filterPayments(defaultPayments, getDefaultPayment(defaultPayments));
                    handleLoadError(R.string.payment_methods_update_error);
                })));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The charity panel subscription starts with the presenter, independent of payment
        // loading.
        initCharity();
    }

    public void initCharity() {
        // Errors are only logged, leaving the panel as it was.
        compositeDisposable.add(userInteractor.subscribeForCurrentCharityOption()
                .observeOn(schedulerInteractor.ui())
                .subscribe(charitySupportData -> {
                    // No foundations hides the panel. Otherwise a user option that is null or has
                    // no entry in the options lookup gets the inactive look with off icon, panel
                    // description and yellow background, and a known option shows its amount on a
                    // gray background.
                    if (charitySupportData.getFoundationsList().isEmpty()) {
                        ui().setCharityVisibility(View.GONE);
                    } else {
                        ui().setCharityVisibility(View.VISIBLE);
                        if (charitySupportData.getUserCharityOption().getOption() == null || charitySupportData.getOptions().get(charitySupportData.getUserCharityOption().getOption()) == null) {
                            ui().setCharityTitle(R.string.charity_title);
                            ui().setCharityIcon(R.drawable.ic_ico_charoty_off);
                            ui().setCharityDesc(R.string.charity_panel_desc);
                            ui().setCharityBackground(R.drawable.background_yellow_charity);
                        } else {
                            ui().setCharityTitle(R.string.charity_title);
                            ui().setCharityIcon(R.drawable.ic_ico_charity);
                            String amount = charitySupportData.getOptions().get(charitySupportData.getUserCharityOption().getOption());
                            ui().setCharityAmount(amount);
                            ui().setCharityBackground(R.drawable.background_gray_charity);
                        }
                    }
                }, throwable -> Timber.e(throwable)));
    }

    /**
     * Makes the payment current for the ongoing order; promo codes are refreshed for it and it is
     * saved as default with the stored flag only after that succeeds. A failure shows a toast and
     * saves nothing.
     */
    private void onPaymentSelectedDuringOrder(PaymentData paymentData) {
        compositeDisposable.add(paymentInteractor.changeCurrentPayment(paymentData)
                .observeOn(schedulerInteractor.ui())
                .subscribe(() -> {
                            promoCodesInteractor.refreshPromoCodeDuringOrder(paymentData);
                            setCurrentUserDefaultPayment(paymentData, isAutoChargeChecked);
                        },
                        throwable -> ui().showToast(R.string.payment_change_failed)));
    }

    public void onEditClicked() {
        getRouter().onEditPaymentRequested();
    }

    /**
     * Stores the flag before delegating, because the private overload reads isAutoChargeChecked
     * rather than taking it as a parameter.
     */
    public void setCurrentUserDefaultPayment(PaymentData paymentData, boolean isAutoChargeChecked) {
        AnalyticsUtils.setAutoChargeChecked(firebaseAnalyticsInteractor, isAutoChargeChecked);
        this.isAutoChargeChecked = isAutoChargeChecked;
        setCurrentUserDefaultPayment(paymentData);
    }

    /**
     * A null item does nothing. Play payments first show the info dialog with the connected number
     * and log an analytics event; every item is then saved as default, and during an active order
     * an extra info toast follows.
     */
    public void onItemSelected(PaymentData item) {
        if (item != null) {
            if (PaymentData.PaymentMode.PLAY.equals(item.getType())) {
                ui().showPlayInfo(paymentInteractor.getPlayConnectedNumber());
                AnalyticsUtils.setShowTermAddPayment(firebaseAnalyticsInteractor);
            }

            setCurrentUserDefaultPayment(item);

            if (orderInteractor.isActualOrder()) {
                ui().showToast(R.string.payment_global_change_info);
            }
        }
    }

    public void onAddCardClicked() {
        getRouter().onAddCreditCardRequested(false);
    }

    /**
     * Null is ignored, and isAutoCharge is false only for cash. Example: cash with the toggle on
     * saves isAutomaticPay true and isAutoCharge false; BLIK with the toggle off still saves
     * isAutomaticPay true. The save runs on the io scheduler and reports success on the UI thread;
     * failures are only logged.
     */
    private void setCurrentUserDefaultPayment(PaymentData paymentData) {
        if (paymentData != null) {
            boolean isAutoCharge = !PaymentData.PaymentMode.CASH.equals(paymentData.getType());

            // TeldaTor cards and BLIK are always automatic pay. Other types follow the user's
            // toggle.
            boolean isAutomaticPay = PaymentData.PaymentMode.CARD_TELDATOR.equals(paymentData.getType())
                    || PaymentData.PaymentMode.BLIK.equals(paymentData.getType())
                    || isAutoChargeChecked;

            compositeDisposable.add(paymentInteractor.saveCurrentUserDefaultPayment(paymentData, isAutomaticPay, isAutoCharge)
                    .subscribeOn(schedulerInteractor.io())
                    .observeOn(schedulerInteractor.ui())
                    .subscribe(() -> ui().showSuccessToast(R.string.payment_methods_select_saved),
                            throwable -> Timber.e(throwable)));
            // The monitoring event is sent as soon as the save is started, not after it succeeds.
            NorroVioUtils.sendCustomEvent(amMonitor, "u_CHCE ZMIENIC PLATNOSC");
        }
    }

    private void handleLoadError(int message) {
        ui().hideProgress();
        ui().showToast(message);
    }

    /**
     * Returning false leaves loading to initPayments, which the view's confViews starts.
     */
    @Override
    protected boolean loadPaymentAutomatically() {
        return false;
    }

    /**
     * Picks which entry of the given list is the user's current default; the result goes to both
     * the filter config and the adapter.
     */
    private PaymentData getDefaultPayment(List<PaymentData> availablePayments) {
        return userInteractor.getCurrentDefaultPayment(availablePayments);
    }

    private void filterPayments(List<PaymentData> paymentData, PaymentData currentPayment) {
        // The toggle is reloaded from the stored user on each load, replacing any value the view
        // set since the last one.
        isAutoChargeChecked = userInteractor.getCurrentUser().isAutomaticPay();

        ui().setAutoChargeState(isAutoChargeChecked);

        // The add-card entry shows only when no TeldaTor or Braintree card exists, including for
        // an empty list.
        if (!Stream.of(paymentData).anyMatch(paymentData1 -> paymentData1.isTeldaTorCardPayment() || paymentData1.isBraintreeCardPayment())) {
            ui().setAddCardVisibility(View.VISIBLE);
        } else {
            ui().setAddCardVisibility(View.GONE);
        }
        // Edit is offered only when at least one method can be removed, so an empty list hides it.
        if (!Stream.of(paymentData).anyMatch(PaymentData::isRemovablePayment)) {
            ui().setEditVisibility(View.GONE);
        } else {
            ui().setEditVisibility(View.VISIBLE);
        }

        // The adapter receives the list filtered by whether an order is active and by its order
        // data, while currentPayment is passed unfiltered to mark the selection.
        final ChoosePaymentConfig config = new ChoosePaymentConfig.Builder()
                .currentPayment(currentPayment)
                .dcbAvailable(true)
                .build();

        ui().fillFormWithCurrrentPaymentsData(
                config.filterAvailablePayments(
                        paymentData,
                        orderInteractor.isActualOrder(),
                        orderInteractor.getActiveOrderData()),
                currentPayment);
    }

    public void onAddPaymentMethodClicked() {
        AnalyticsUtils.setPaymentsAddCard(firebaseAnalyticsInteractor);
        NorroVioUtils.sendCustomEvent(amMonitor, "u_ZMIENIONA PLATNOSC");
        boolean isPayPallEnabled = paymentInteractor.isPayPallEnabled();
        // Android Pay counts only when it is enabled but not yet ready to use. Example: PayPal off
        // and Android Pay enabled and already ready makes both false, so the user goes straight to
        // card entry.
        boolean isAndroidPayEnabled = !paymentInteractor.isAndroidPayReadyToUse() && paymentInteractor.isAndroidPayEnabled();
        if (isPayPallEnabled || isAndroidPayEnabled) {
            getRouter().onAddPaymentTypeRequested();
        } else {
            getRouter().onAddCreditCardRequested(false);
        }
    }

    /**
     * Records the selection in analytics when there is one. During an active order a non-null,
     * non-DCB selection is set on the order data and applied through onPaymentSelectedDuringOrder,
     * which runs asynchronously while the router closes at once. Outside an order the selection is
     * saved as default, with null skipped, and the screen either returns it as a result, possibly
     * null, or goes to the map, depending on closeWithResult.
     */
    public void onBackPressed(PaymentData selectedPayment) {
        if (selectedPayment != null) {
            AnalyticsUtils.setPaymentSelected(firebaseAnalyticsInteractor, selectedPayment.getType());
        }
        if (orderInteractor.isActualOrder()) {
            if (selectedPayment != null && !selectedPayment.isDcbPayment()) {
                orderInteractor.getActiveOrderData().setPayment(selectedPayment);
                onPaymentSelectedDuringOrder(selectedPayment);
            }
            getRouter().close();
        } else {
            setCurrentUserDefaultPayment(selectedPayment);
            if (closeWithResult) {
                getRouter().closePaymentManagementWithResult(selectedPayment);
            } else {
                getRouter().onMapRequested();
            }
        }
    }

    public void onCharityClicked() {
        getRouter().onCharityRequested();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing after the base teardown cancels any load, charity update or save still
        // running.
        compositeDisposable.dispose();
    }
}
