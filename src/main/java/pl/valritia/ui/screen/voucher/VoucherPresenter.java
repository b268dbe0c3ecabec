/*
 * Logs in with a voucher, using the phone number as login and the voucher code as password under
 * the VOUCHER user type. After a successful login it opens the active order screen if the server
 * returned one, and otherwise sets the system location and opens the map. A
 * PhoneNotVerifiedException sends the user to phone verification for the voucher instead. The
 * deeplink data from onNewData is carried to the map, verification and start screens.
 */
package pl.valritia.ui.screen.voucher;

import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import pl.valritia.R;
import pl.valritia.data.DeeplinkData;
import pl.valritia.data.LoginDto;
import pl.valritia.data.MapData;
import pl.valritia.data.PzroData;
import pl.valritia.data.StartData;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IAnalyticsInteractor;
import pl.valritia.domain.interactor.ILocationInteractor;
import pl.valritia.domain.interactor.ILoginInteractor;
import pl.valritia.domain.interactor.IOrderInteractor;
import pl.valritia.domain.network.exceptions.PhoneNotVerifiedException;
import pl.valritia.mangers.UserManager;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BasePresenter;
import pl.valritia.utils.AnalyticsUtils;

import timber.log.Timber;

public class VoucherPresenter extends BasePresenter<VoucherUi> {
    private ILoginInteractor loginIntercator;
    private IAnalyticsInteractor firebaseAnalyticsInteractor;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private IOrderInteractor orderInteractor;
    private ILocationInteractor locationInteractor;
    private DeeplinkData deeplinkData;

    public VoucherPresenter(VoucherUi ui, Router router, AppComponent appComponent) {
        super(ui, router, appComponent);
        loginIntercator = appComponent.loginIntercator();
        firebaseAnalyticsInteractor = appComponent.firebaseAntalytics();
        orderInteractor = appComponent.order();
        locationInteractor = appComponent.locationInteractor();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The stored start time is reset to zero every time this screen is created.
        applicationInteractor.setStartTime(0);
    }

    public void onVerifyClicked(String numberEditText, String codeEditText) {
        ui().showProgress();
        // The login time is recorded before input is checked, so it is also set for attempts that
        // are rejected.
        applicationInteractor.setLoginTime(System.currentTimeMillis());
        // The number must have at least 9 characters, so "12345678" is rejected with the
        // empty-data toast. The text is used as typed, without trimming.
        if (!TextUtils.isEmpty(numberEditText) && !TextUtils.isEmpty(codeEditText) && numberEditText.length() >= 9) {
            compositeDisposable.add(loginIntercator.login(
              new LoginDto.Builder()
                .login(numberEditText)
                .password(codeEditText)
                .userType(UserManager.UserType.VOUCHER)
                .save(false)
                .justRegistered(true)
                .build())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(() -> {
                  AnalyticsUtils.setVoucherCode(firebaseAnalyticsInteractor, true);
                  setSucceedLogin();
              }, e -> {
                  ui().hideProgress();
                  // An unverified phone is not logged as a failed voucher code; only other errors
                  // send the false analytics event.
                  if (e instanceof PhoneNotVerifiedException) {
                      verifyPhoneNo(numberEditText);
                  } else {
                      AnalyticsUtils.setVoucherCode(firebaseAnalyticsInteractor, false);
                      ui().showToastFromException(e);
                  }
              })
            );
        } else {
            ui().hideProgress();
            ui().showCenterToast(R.string.error_empty_data);
        }
    }

    private void setSucceedLogin() {
        Timber.d("closeIfAllowed(), login succeed");
            // Reads the active order data kept by the order interactor after login; a non-null
            // value means an order is in progress.
            PzroData pzroData = orderInteractor.getActiveOrderData().getDataFromServer();
            if (pzroData != null) {
                pzroDataInNotNullActions(pzroData);
            } else {
                pzroDataIfNullActions();
            }
    }

    private void verifyPhoneNo(String phoneNumber) {
        getRouter().onVerifyPhoneRequestedForVoucher(phoneNumber, deeplinkData);
    }

    private void pzroDataInNotNullActions(PzroData pzroData) {
        // The order info is stored before navigation, so the order screen can read it.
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
        // The system location is set before the map opens.
        locationInteractor.setSystemLocation();
        ui().hideProgress();
        getRouter().onMapRequested(
                new MapData.Builder()
                        .deeplinkData(deeplinkData)
                        .build());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    public void onRodoClicked(String url) {
        getRouter().goToUrl(url);
    }

    public void onBackPressed() {
        // Back does not simply close the screen; it opens the start screen and keeps the deeplink
        // data.
        getRouter().onStartRequested(new StartData.Builder().deeplinkData(deeplinkData).build());
    }

    public void onNewData(DeeplinkData deeplinkData) {
        this.deeplinkData = deeplinkData;
    }
}
