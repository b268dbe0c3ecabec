/*
 * Runs voucher login: onVerifyClicked checks the input, calls the login interactor with the
 * VOUCHER user type and observes the result on the main thread. On success it records the voucher
 * flag in analytics and opens one of two routes: the during-order route when the user manager
 * holds an order, otherwise the map after setting the system location. A PhoneNotVerifiedException
 * opens phone verification instead, and other errors become a toast. Deeplink data from onNewData
 * goes along on every route, and onDestroy disposes all subscriptions.
 */
package pl.valritia.ui.voucher;

import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import pl.valritia.ValritiaApplication;
import pl.valritia.R;
import pl.valritia.data.DeeplinkData;
import pl.valritia.data.MapData;
import pl.valritia.data.PzroData;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IAnalyticsInteractor;
import pl.valritia.domain.interactor.ILocationInteractor;
import pl.valritia.domain.interactor.ILoginInteractor;
import pl.valritia.domain.interactor.IOrderInteractor;
import pl.valritia.domain.interactor.IUserInteractor;
import pl.valritia.domain.network.exceptions.PhoneNotVerifiedException;
import pl.valritia.mangers.UserManager;
import pl.valritia.ui.base.BasePresenter;
import pl.valritia.ui.router.Router;
import pl.valritia.utils.AnalyticsUtils;

import timber.log.Timber;

public class VoucherPresenter extends BasePresenter<VoucherUi> {

    /**
     * Each verify call adds its login subscription here, so onDestroy can cancel any that are
     * still pending.
     */
    private CompositeDisposable compositeDisposable;

    private ILoginInteractor loginIntercator;
    private IAnalyticsInteractor firebaseAnalyticsInteractor;
    private IUserInteractor userInteractor;
    private IOrderInteractor orderInteractor;
    private DeeplinkData deeplinkData;
    private ILocationInteractor locationInteractor;

    public VoucherPresenter(VoucherUi ui, Router router, AppComponent appGraph) {
        super(ui, router, appGraph);

        compositeDisposable = new CompositeDisposable();
        loginIntercator = appGraph.loginIntercator();
        firebaseAnalyticsInteractor = appGraph.firebaseAntalytics();
        userInteractor = appGraph.userInteractor();
        orderInteractor = appGraph.order();
        locationInteractor = appGraph.locationInteractor();
    }

    public void onNewData(DeeplinkData deeplinkData) {
        this.deeplinkData = deeplinkData;
    }

    public void onVerifyClicked(String phoneNo, String code) {

        ui().showProgress();

        // Progress is shown first and hidden again when input is rejected. For example, "12345678"
        // (8 chars) is rejected whatever the code, while "123456789" passes; only length and
        // emptiness are checked here.
        if (TextUtils.isEmpty(phoneNo) || TextUtils.isEmpty(code) || phoneNo.length() < 9) {
            ui().hideProgress();
            ui().showCenterToast(R.string.error_empty_data);
            return;
        }

        // Results are moved to the main thread because both callbacks touch the UI and the router.
        Disposable d = loginIntercator.login(phoneNo, code, UserManager.UserType.VOUCHER, ui().getPaymentContext(), true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // On success progress stays visible until the chosen route hides it.
                    AnalyticsUtils.setVoucherCode(firebaseAnalyticsInteractor, true);
                    setSucceedLogin();
                }, throwable -> {
                    ui().hideProgress();
                    // An unverified phone is not shown as an error: the router opens verification
                    // for this number and carries the deeplink data.
                    if (throwable instanceof PhoneNotVerifiedException) {
                        verifyPhoneNo(phoneNo);
                    } else {
                        ui().showToastFromException(throwable);
                    }
                });

        compositeDisposable.add(d);
    }

    private void setSucceedLogin() {
        Timber.d("closeIfAllowed(), login succeed");
        // A non-null order from the user manager sends the user to the during-order route instead
        // of the map.
        PzroData pzroData = ValritiaApplication.getUserManager().getActuallOrder();
        if (pzroData != null) {
            pzroDataInNotNullActions(pzroData);
        } else {
            pzroDataIfNullActions();
        }
    }

    private void verifyPhoneNo(String phoneNo) {
        getRouter().onVerifyPhoneRequestedForVoucher(phoneNo, deeplinkData);
    }

    private void pzroDataInNotNullActions(PzroData pzroData) {
        // The order interactor gets the order info before the route opens.
        orderInteractor.setOrderInfo(pzroData);
        ui().hideProgress();
        getRouter().onDuringOrderRequested(pzroData);
    }

    private void pzroDataIfNullActions() {
        Timber.d("pzroDataIfNullActions()");
        setLocationAndMap();
    }

    private void setLocationAndMap() {
        Timber.d("setLocationAndMap()");

        // The system location is set before the map route opens with the deeplink data.
        locationInteractor.setSystemLocation();

        ui().hideProgress();
        getRouter().onMapRequested(new MapData.Builder().deeplinkData(deeplinkData).build());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != compositeDisposable) {
            compositeDisposable.dispose();
        }
    }

    /**
     * Back opens the start route and passes the deeplink data along.
     */
    public void onBackPressed() {
        getRouter().onStartRequested(deeplinkData);
    }
}
