/*
 * Holds the start screen's logic: it keeps the deeplink received from the activity and turns each
 * tap into analytics events plus a router call. onCreate drives view setup through StartUi, and
 * the activity's configure calls initAmMonitor. That call must come before the login and voucher
 * handlers, which pass amMonitor to sendCustomEvent.
 */
package pl.valritia.ui.start;

import android.app.Activity;

import com.norrovio.lib.AmMonitoring;

import pl.valritia.analytics.firebase.StartActionTypeEnum;
import pl.valritia.data.DeeplinkData;
import pl.valritia.data.LoginParameters;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IAnalyticsInteractor;
import pl.valritia.ui.base.BasePresenter;
import pl.valritia.ui.login.LoginActivity;
import pl.valritia.ui.router.Router;
import pl.valritia.utils.AnalyticsUtils;
import pl.valritia.utils.NorroVioUtils;

public class StartPresenter extends BasePresenter<StartUi> {

    private IAnalyticsInteractor firebaseAnalyticsInteractor;
    private DeeplinkData deeplinkData;
    private AmMonitoring amMonitor;

    public StartPresenter(StartUi ui, Router router, AppComponent appComponent) {
        super(ui, router, appComponent);

        firebaseAnalyticsInteractor = appComponent.firebaseAntalytics();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // configure runs before initRegisterLabel, and it is configure that creates the monitor.
        ui().configure();
        ui().initRegisterLabel();
    }

    public void onNewData(DeeplinkData deeplinkData) {
        this.deeplinkData = deeplinkData;
    }

    public void initAmMonitor(Activity activity) {
        amMonitor = NorroVioUtils.initAmMonitor(activity.getBaseContext());
        // The monitor is created either way; the registration token is requested only when the
        // Play Services check passes.
        if (NorroVioUtils.checkPlayServices(activity)) {
            amMonitor.resolveRegistrationToken();
        }
    }

    public void onLoginClicked() {
        NorroVioUtils.sendCustomEvent(amMonitor, "u_START_ZALOGUJ");
        AnalyticsUtils.setStartActionButton(firebaseAnalyticsInteractor, StartActionTypeEnum.LOGIN);

        // Login starts with type NONE and carries the stored deeplink, which is null when none
        // arrived.
        LoginParameters params = new LoginParameters.Builder(LoginActivity.LoginType.NONE)
                .deeplinkData(deeplinkData)
                .build();
        getRouter().onLoginRequested(params);
    }

    public void onVoucherClicked() {
        NorroVioUtils.sendCustomEvent(amMonitor, "u_WYBIERAM VOUCHER");
        AnalyticsUtils.setStartActionButton(firebaseAnalyticsInteractor, StartActionTypeEnum.VOUCHER);

        getRouter().onVoucherRequested(deeplinkData);
    }

    /**
     * Unlike login and voucher, registering sends no analytics events.
     */
    public void onRegisterClicked() {
        getRouter().onRegisterRequested(deeplinkData);
    }

    public void onBackClicked() {
        ui().showConfirmCloseDialog();
    }

    public void finish() {
        getRouter().close();
    }

}
