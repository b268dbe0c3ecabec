/*
 * Loads the user's payment methods, saves the chosen default, drives the charity panel and decides
 * where to go when the screen is left. configure must be called first, because it stores the
 * monitoring object, the load delay and the close-with-result flag, then asks the view to set
 * itself up, which leads to initPayments. Every Rx subscription is added to one
 * CompositeDisposable, which onDestroy disposes. isAutoChargeChecked is shared state: each load
 * resets it from the user profile, the switch callback overwrites it, and every save of the
 * default payment reads it.
 */
package pl.valritia.ui.payment.management;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.annimon.stream.Stream;
import com.norrovio.lib.AmMonitoring;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import pl.valritia.ValritiaApplication;
import pl.valritia.R;
import pl.valritia.data.PaymentData;
import pl.valritia.dependency.AppComponent;
import pl.valritia.dialogs.ChoosePaymentConfig;
import pl.valritia.domain.interactor.IAnalyticsInteractor;
import pl.valritia.domain.interactor.IOrderInteractor;
import pl.valritia.domain.interactor.IPaymentInteractor;
import pl.valritia.domain.interactor.IUserInteractor;
import pl.valritia.ui.base.BasePresenter;
import pl.valritia.ui.router.Router;
import pl.valritia.utils.AnalyticsUtils;
import pl.valritia.utils.NorroVioUtils;
import pl.valritia.utils.OrderUtils;
import pl.valritia.utils.PaymentsUtils;

import timber.log.Timber;

public class PaymentManagementPresenter extends BasePresenter<PaymentManagementUi> {

    /**
     * Once this is disposed, any work added later is disposed at once and never runs.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private IPaymentInteractor paymentInteractor;
    private IAnalyticsInteractor firebaseAnalyticsInteractor;
    private IUserInteractor userInteractor;
    private IOrderInteractor orderInteractor;
    private AmMonitoring amMonitor;
    private boolean isAutoChargeChecked;
    /**
     * The number of milliseconds to wait before each payment load, for the first load and for
     * forced reloads alike.
     */
    private long delay;
    private boolean closeWithResult;

    public PaymentManagementPresenter(PaymentManagementUi ui, Router router, AppComponent appComponent) {
        super(ui, router, appComponent);
        paymentInteractor = appComponent.paymentInteractor();
        firebaseAnalyticsInteractor = appComponent.firebaseAntalytics();
        userInteractor = appComponent.userInteractor();
        orderInteractor = appComponent.order();
    }


    public void configure(AmMonitoring amMonitor, long delay, boolean closeWithResult) {
        this.amMonitor = amMonitor;
        this.delay = delay;
        this.closeWithResult = closeWithResult;
        // Calling confViews here is what starts the first load, so the fields above must be set
        // before it.
        ui().confViews(paymentInteractor.getPlayConnectedNumber());
    }

    public void initPayments(AppCompatActivity activity, boolean force) {
        ui().showProgress();
        // This waits delay ms (0 makes it immediate), fetches the list with force passed through,
        // and handles the outcome on the UI scheduler.
        compositeDisposable.add(Completable.timer(delay, TimeUnit.MILLISECONDS)
                .andThen(paymentInteractor.getPaymentData(activity, force))
                .observeOn(schedulerInteractor.ui())
                .subscribe(list -> {
                    ui().hideProgress();
                    PaymentData selected = getDefaultPayment(list);
                    filterPayments(list, selected);

                }, e -> {
                    // On failure the screen still gets a list: the interactor's default payments
                    // are shown with their default selected, then progress is hidden and an error
                    // toast shown.
                    List<PaymentData> defaultPayment = paymentInteractor.getDefaultPayment();
                    PaymentData selected = getDefaultPayment(defaultPayment);
                    filterPayments(defaultPayment, selected);
                    handleLoadError(R.string.payment_methods_update_error);
                }));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initCharity();
    }

    public void initCharity() {

        compositeDisposable.add(userInteractor.subscribeForCurrentCharityOption()
                .observeOn(schedulerInteractor.ui())
                .subscribe(charityStats -> {
                    // There are three outcomes. No foundations hides the panel. A user option that
                    // is a key with a non-null value in getOptions() shows that value as the
                    // amount on a gray background. Otherwise the panel shows a promo icon, a fixed
                    // description and a yellow background.
                    if (charityStats.getFoundationsList().isEmpty()) {
                        ui().setCharityVisibility(View.GONE);
                    } else if (charityStats.getUserCharityOption().getOption() != null
                            && charityStats.getOptions().get(charityStats.getUserCharityOption().getOption()) != null) {
                        ui().setCharityVisibility(View.VISIBLE);
                        ui().setCharityTitle(R.string.charity_title);
                        ui().setCharityIcon(R.drawable.ic_ico_charity);
                        String charityValue = charityStats.getOptions().get(charityStats.getUserCharityOption().getOption());
                        ui().setCharityAmount(charityValue);
                        ui().setCharityBackground(R.drawable.background_gray_charity);
                    } else {
                        ui().setCharityVisibility(View.VISIBLE);
                        ui().setCharityTitle(R.string.charity_title);
                        ui().setCharityIcon(R.drawable.ic_ico_promo);
                        ui().setCharityDesc(R.string.charity_panel_desc);
                        ui().setCharityBackground(R.drawable.background_yellow_charity);
                    }
                }, Timber::e));
    }

    private void onPaymentSelected(PaymentData data) {
        // The current payment is changed first, and it is saved as the user default only once that
        // completes, using the last auto-charge value. On failure nothing is saved and a toast is
        // shown.
        compositeDisposable.add(paymentInteractor.changeCurrentPayment(data)
                .observeOn(schedulerInteractor.ui())
                .subscribe(() -> {
                    setCurrentUserDefaultPayment(data, isAutoChargeChecked);
                    PaymentsUtils.refreshPromoCodeIfNeeded(data);
                }, e -> ui().showToast(R.string.payment_change_failed)));
    }

    public void onEditClicked() {
        getRouter().onEditPaymentRequested();
    }

    public void setCurrentUserDefaultPayment(PaymentData data, boolean checked) {
        // Entry point for the auto-charge switch: it records the value for analytics, keeps it for
        // later saves, then saves the given payment with it.
        AnalyticsUtils.setAutoChargeChecked(firebaseAnalyticsInteractor, checked);
        this.isAutoChargeChecked = checked;
        setCurrentUserDefaultPayment(data);
    }

    public void onItemSelected(PaymentData payment) {
        if (payment != null) {
            // PLAY payments show an information dialog with the connected number, and are still
            // saved like any other type.
            if (PaymentData.PaymentMode.PLAY.equals(payment.getType())) {
                ui().showPlayInfo(paymentInteractor.getPlayConnectedNumber());
                AnalyticsUtils.setShowTermAddPayment(firebaseAnalyticsInteractor);
            }
            setCurrentUserDefaultPayment(payment);
            // During an active order the toast is only added information; the save above has
            // already started.
            if (orderInteractor.isActualOrder()) {
                ui().showToast(R.string.payment_global_change_info);
            }
        }
    }

    public void onAddCardClicked() {
        getRouter().onAddCreditCardRequested(false);
    }

    /**
     * A null payment is ignored. Profile sync is skipped only for cash. TeldaTor cards and BLIK
     * always save with auto-charge on, whatever the switch says.
     */
    private void setCurrentUserDefaultPayment(PaymentData data) {
        if (data != null) {
            // For example, BLIK with the switch off saves auto-charge true and profile sync true,
            // while CASH with the switch off saves false and false.
            boolean isProfileSync = !PaymentData.PaymentMode.CASH.equals(data.getType());
            boolean isAutoCharge = PaymentData.PaymentMode.CARD_TELDATOR.equals(data.getType())
                    || PaymentData.PaymentMode.BLIK.equals(data.getType())
                    || isAutoChargeChecked;

            // The save runs on the io scheduler and confirms with a success toast; a failure is
            // only logged.
            compositeDisposable.add(paymentInteractor.saveCurrentUserDefaultPayment(data, isAutoCharge, isProfileSync)
                    .subscribeOn(schedulerInteractor.io())
                    .observeOn(schedulerInteractor.ui())
                    .subscribe(() -> ui().showSuccessToast(R.string.payment_methods_select_saved), Timber::e));
            // The monitoring event is sent as soon as the save starts, without waiting for its
            // result.
            NorroVioUtils.sendCustomEvent(amMonitor, "u_CHCE ZMIENIC PLATNOSC");
        }
    }

    private void handleLoadError(int message) {
        ui().hideProgress();
        ui().showToast(message);
    }

    private PaymentData getDefaultPayment(List<PaymentData> list) {
        return userInteractor.getCurrentDefaultPayment(list);
    }

    private void filterPayments(List<PaymentData> paymentDataList, PaymentData defaultPayment) {
        // Each load overwrites any earlier switch change with the automatic-pay value from the
        // profile.
        this.isAutoChargeChecked = userInteractor.getCurrentUser().isAutomaticPay();
        ui().setAutoChargeState(isAutoChargeChecked);

        // The add-card banner is hidden once any TeldaTor or Braintree card exists. This check
        // uses the full list, not the filtered one.
        if (Stream.of(paymentDataList)
                .anyMatch(data -> data.isTeldaTorCardPayment() || data.isBraintreeCardPayment())) {
            ui().setAddCardVisibility(View.GONE);
        } else {
            ui().setAddCardVisibility(View.VISIBLE);
        }

        // ChoosePaymentConfig filters only the list given to the view, with DCB allowed and the
        // default as the current payment; the selected item passed with it is not filtered.
        ChoosePaymentConfig config = new ChoosePaymentConfig.Builder()
                .currentPayment(defaultPayment)
                .dcbAvailable(true)
                .build();
        ui().fillFormWithCurrrentPaymentsData(config.filterAvailablePayments(paymentDataList), defaultPayment);
    }

    public void onAddPaymentMethodClicked() {
        AnalyticsUtils.setPaymentsAddCard(firebaseAnalyticsInteractor);
        NorroVioUtils.sendCustomEvent(amMonitor, "u_ZMIENIONA PLATNOSC");

        // For example, with isPayPallEnabled false and Android Pay enabled but already ready to
        // use, both flags are false, so the card form opens directly; either flag being true opens
        // the payment-type chooser.
        boolean isPayPallEnabled = paymentInteractor.isPayPallEnabled();
        boolean isAndroidPayEnabled = !paymentInteractor.isAndroidPayReadyToUse()
                && paymentInteractor.isAndroidPayEnabled();

        if (isPayPallEnabled || isAndroidPayEnabled) {
            getRouter().onAddPaymentTypeRequested();
        } else {
            getRouter().onAddCreditCardRequested(false);
        }
    }

    public void onBackPressed(PaymentData data) {

        // A null selection skips analytics here and is ignored by the default-payment save below.
        if (data != null) {
            AnalyticsUtils.setPaymentSelected(firebaseAnalyticsInteractor, data.getType());
        }

        // With an active order, a non-null, non-DCB choice is put on the active order data and
        // sent through onPaymentSelected, then the screen closes whatever was chosen.
        if (OrderUtils.isActualOrder()) {
            if (data != null && !data.isDcbPayment()) {
                ValritiaApplication.getActiveOrderData().setPayment(data);
                onPaymentSelected(data);
            }
            getRouter().close();
        } else {
            // Without an active order the choice is saved as default, then the screen either
            // closes with the payment as its result or opens the map, depending on the intent
            // flag.
            setCurrentUserDefaultPayment(data);
            if (closeWithResult) {
                getRouter().closePaymentManagementWithResult(data);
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
        // Disposing here stops the payment, charity and save subscriptions, so none of their
        // callbacks reach ui() afterwards.
        compositeDisposable.dispose();
    }
}
