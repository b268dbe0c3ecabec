/*
 * Drives the account-details screen. init takes the current user from the application's user
 * manager and fills the view with name, phone, email, an optional message limit and the electric
 * preference, while the two consent flags load through the user interactor. Toggling a consent
 * sends it to the server and records it in analytics, and toggling electric saves it locally.
 * Every subscription goes into one CompositeDisposable, which is disposed when the presenter is
 * destroyed.
 */
package pl.valritia.ui.change_user_data;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import pl.valritia.ValritiaApplication;
import pl.valritia.R;
import pl.valritia.dbRoom.entity.UserEntity;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IAnalyticsInteractor;
import pl.valritia.domain.interactor.IUserInteractor;
import pl.valritia.ui.base.BasePresenter;
import pl.valritia.ui.router.Router;
import pl.valritia.utils.AnalyticsUtils;
import pl.valritia.utils.OrderUtils;
import pl.valritia.utils.PreferencesUtils;

import timber.log.Timber;

public class ChangeUserDataPresenter extends BasePresenter<ChangeUserDataUi> {

    /**
     * These are keys into the map returned by getRodo and the agreement numbers passed to
     * sendRodo; any other number is still sent but is not logged to analytics.
     */
    private static final int RODO_VALRITIA = 2;
    private static final int RODO_PARTNERS = 3;

    private IAnalyticsInteractor firebaseAnalyticsInteractor;
    private IUserInteractor userInteractor;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Snapshot taken in init, so init must run before onElectricClicked or
     * setElectricAvailability, which would otherwise read null.
     */
    private UserEntity user;

    public ChangeUserDataPresenter(ChangeUserDataUi ui, Router router, AppComponent appComponent) {
        super(ui, router, appComponent);

        firebaseAnalyticsInteractor = appComponent.firebaseAntalytics();
        userInteractor = appComponent.userInteractor();
    }

    public void init() {
        user = ValritiaApplication.getUserManager().getUser();

        ui().showProgressDialog();
        // doFinally runs after both success and error, so the switch listeners are always
        // attached, and only after the switches have been given their loaded states.
        compositeDisposable.add(userInteractor.getRodo()
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    ui().addSwitch2Listener();
                    ui().addSwitch3Listener();
                })
                .subscribe(rodo -> {
                    // Boolean.TRUE.equals counts a missing key or a null value as unchecked, e.g.
                    // a map holding only 2 -> true gives rodo2Checked true and rodo3Checked false.
                    boolean rodo2Checked = Boolean.TRUE.equals(rodo.get(RODO_VALRITIA));
                    boolean rodo3Checked = Boolean.TRUE.equals(rodo.get(RODO_PARTNERS));
                    ui().setRodo2SwitchChecked(rodo2Checked);
                    ui().setRodo3SwitchChecked(rodo3Checked);

                    ui().hideProgressDialog();

                    showRodoPopup(rodo2Checked, rodo3Checked);
                }, e -> {
                    Timber.e(e);
                    ui().hideProgressDialog();
                    ui().showToastFromException(e);
                }));

        // The name and phone rows only get click listeners when there is no current order and the
        // user is not a business user.
        if (!OrderUtils.isActualOrder() && !ValritiaApplication.getUserManager().isBusinesUser()) {
            ui().setNameAndPhoneListener();
        }

        ui().setName(user.getFullName());
        ui().setPhone(user.getPhone());
        ui().setNameDescription(user.getFullName());
        ui().setPhoneDescription(user.getPhone());
        ui().setEmail(user.getEmail());
        if (ValritiaApplication.getUserManager().isBusinesUser() && user.isMessage()) {
            // isLimitMessage gives an index into getMessagesData, with -1 meaning there is no
            // limit message to show.
            int position = user.isLimitMessage();
            if (position > -1) ui().setLimits(user.getMessagesData().get(position).getMsg());
        }

        setElectricAvailability();
    }

    private void showRodoPopup(boolean rodo2Checked, boolean rodo3Checked) {
        UserEntity user = ValritiaApplication.getUserManager().getUser();

        // Shown at most once per user, and only while at least one consent is off; e.g. (true,
        // false) shows it and (true, true) does not. The flag is saved before showing, so a later
        // init skips it.
        if (!user.isRodoShowed() && (!rodo2Checked || !rodo3Checked)) {
            user.setRodoShowed(true);
            ValritiaApplication.getUserManager().saveCurrentUserData();

            // The popup text depends on whether the user is a business or a consumer account.
            int res = ValritiaApplication.getUserManager().isBusinesUser() ? R.string.user_data_rodo_b2b : R.string.user_data_rodo_b2c;
            ui().showRodoPopup(res);
        }
    }

    /**
     * The server call's failure only shows a toast, and the analytics value below is recorded
     * straight away without waiting for the server.
     */
    public void sendRodo(int agreementNumber, boolean isAgree) {
        compositeDisposable.add(userInteractor.sendRodo(agreementNumber, isAgree)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                }, e -> {
                    Timber.e(e);
                    ui().showToastFromException(e);
                }));

        sendRodoFirebase(agreementNumber, isAgree);
    }

    private void sendRodoFirebase(int agreementNumber, boolean isAgree) {
        if (agreementNumber == RODO_VALRITIA) {
            AnalyticsUtils.setRodo2(firebaseAnalyticsInteractor, isAgree);
        } else if (agreementNumber == RODO_PARTNERS) {
            AnalyticsUtils.setRodo3(firebaseAnalyticsInteractor, isAgree);
        }
    }

    public void onNameClicked() {
        getRouter().onChangeUserNameRequested();
    }

    public void onPhoneClicked() {
        getRouter().onChangeUserPhoneRequested();
    }

    public void onElectricClicked(boolean isElectric) {
        // Changes the cached user object, which saveCurrentUserData then persists.
        user.setPreferElectric(isElectric);
        AnalyticsUtils.setElectric(firebaseAnalyticsInteractor, isElectric);
        ValritiaApplication.getUserManager().saveCurrentUserData();
    }

    private void setElectricAvailability() {
        // With the electric option disabled in preferences, the header gets a multi-click listener
        // instead of the electric choice being shown.
        boolean electricEnabled = PreferencesUtils.getElectricEnabled(ui().getPaymentContext());

        if (electricEnabled)
            ui().setElectricAfterFirstTime(user.isPreferElectric());
        else
            ui().setHeaderMultiClickListener();
    }

    public void onWearableClicked() {
        getRouter().onWearableDevicesRequested();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops any pending consent load or send so its callbacks no longer reach the view.
        compositeDisposable.dispose();
    }
}
