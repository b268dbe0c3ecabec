/*
 * Drives the side menu shared by several screens. When the user type changes, it reconfigures the
 * menu for the business or the private account and starts or stops watching the saved-card state.
 * While resumed, it shows the current future order and follows changes to it. Menu clicks become
 * navigation calls on the router, and switching accounts logs in the other remembered user through
 * loginInteractor. init must be called to register the user-type listener; subscriptions added to
 * compositeDisposable live until onDestroy, while the future-order subscription spans each
 * onResume/onPause pair.
 */
package pl.valritia.ui.base.menu;

import android.view.View;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Calendar;

import pl.valritia.ValritiaApplication;
import pl.valritia.R;
import pl.valritia.data.FutureOrderBaseData;
import pl.valritia.data.LoginParameters;
import pl.valritia.dbRoom.entity.UserEntity;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IAnalyticsInteractor;
import pl.valritia.domain.interactor.IOrderInteractor;
import pl.valritia.domain.interactor.IPaymentInteractor;
import pl.valritia.mangers.UserManager;
import pl.valritia.ui.base.BasePresenter;
import pl.valritia.ui.login.LoginActivity;
import pl.valritia.ui.router.Router;
import pl.valritia.utils.AnalyticsUtils;

import timber.log.Timber;

public abstract class BaseMenuPresenter<Ui extends BaseMenuUi> extends BasePresenter<Ui> {
    /**
     * Holds the user-type, relogin and logout subscriptions. It is disposed once in onDestroy, and
     * RxJava disposes anything added to it after that straight away.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final IAnalyticsInteractor firebaseAnalyticsInteractor;
    /**
     * Kept in a field so every call to init registers this same listener instance.
     */
    private final UserManager.ChangeUserTypeInterface userTypeListener = this::onUserTypeChanged;
    /**
     * Non-null and not disposed only while an account switch is in flight; swichUser uses this to
     * ignore repeated switch requests.
     */
    private Disposable reloginDisposeable;
    private Disposable cardStatusDisposeable;
    private IOrderInteractor orderInteractor;
    /**
     * Created on each onResume and disposed on the matching onPause, so the future-order stream
     * only updates a visible menu.
     */
    private Disposable foExistsDisaposeable;
    private IPaymentInteractor paymentInteractor;

    public BaseMenuPresenter(Ui ui, Router router, AppComponent appComponent) {
        super(ui, router, appComponent);
        firebaseAnalyticsInteractor = appComponent.firebaseAntalytics();
        orderInteractor = appComponent.order();
        paymentInteractor = appComponent.paymentInteractor();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the future-order row at once, then again on each emission of the existence
        // stream; stream errors are only logged.
        updateFoData();
        foExistsDisaposeable = orderInteractor.subscribeForFutureOrderExistance()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::futureOrderChanged, Timber::e);
    }

    /**
     * The flag is ignored: updateFoData rereads the state from orderInteractor. Subclasses may
     * override this to react further.
     */
    protected void futureOrderChanged(boolean hasFutureOrder) {
        updateFoData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Guards against onPause being called without an onResume that created the subscription.
        if (foExistsDisaposeable != null) {
            foExistsDisaposeable.dispose();
        }
    }

    public void init() {
        ValritiaApplication.getUserManager().addChangeUserTypeWeakInterface(userTypeListener);
    }

    /**
     * Wraps the work in an immediately completing Completable observed on
     * schedulerInteractor.ui(), so the view updates run on that scheduler whatever thread fires
     * the listener. A null or unmatched type leaves the menu layout untouched but still updates
     * card watching.
     */
    protected void onUserTypeChanged(UserManager.UserType userType) {
        compositeDisposable.add(Completable.complete()
                .observeOn(schedulerInteractor.ui())
                .subscribe(() -> {
                    if (userType != null) {
                        switch (userType) {
                            case BUSINESS:
                                confWithBusiness();
                                break;
                            case PRIVATE:
                                confWithPrivate();
                                break;
                            default:
                                break;
                        }
                    }
                    // Each call disposes the previous card-status subscription and replaces it, so
                    // only the latest one runs and is reachable from stopCardStatusWatching.
                    if (ValritiaApplication.getUserManager().currentUserSupporstCardPayment()) {
                        if (cardStatusDisposeable != null) {
                            cardStatusDisposeable.dispose();
                        }
                        // The emitted value is ignored; each emission rereads the added and
                        // default flags from paymentInteractor.
                        cardStatusDisposeable = paymentInteractor.subscribeForCardStatus()
                                .subscribe(b -> setShowAddCardHint(paymentInteractor.isCardAdded(), paymentInteractor
                                        .isCardDefault()), Timber::e);
                    } else {
                        stopCardStatusWatching();
                    }
                }));
    }

    /**
     * The hint is hidden only when a card subscription was ever created; disposing one that is
     * already disposed does no harm.
     */
    protected void stopCardStatusWatching() {
        if (cardStatusDisposeable != null) {
            cardStatusDisposeable.dispose();
            ui().setCardHintVisibility(View.GONE);
        }
    }

    /**
     * The hint stays visible unless a card is both added and default: (false, any) gives VISIBLE,
     * (true, false) gives VISIBLE, and (true, true) gives GONE.
     */
    protected void setShowAddCardHint(boolean cardAdded, boolean cardDefault) {
        if (!cardAdded) {
            ui().setCardHintVisibility(View.VISIBLE);
        } else {
            if (!cardDefault) {
                ui().setCardHintVisibility(View.VISIBLE);
            } else {
                ui().setCardHintVisibility(View.GONE);
            }
        }
    }

    private void confWithBusiness() {
        UserEntity user = ValritiaApplication.getUserManager().getUser(UserManager.UserType.BUSINESS);
        setBusinessMenuVisibility();
        setPersonalInfo(UserManager.UserType.BUSINESS, user.getName(), user.isVip());
        setBusinessMainMenu();
    }

    private void confWithPrivate() {
        setPersonalInfo(UserManager.UserType.PRIVATE, ValritiaApplication.getUserManager().getUser(UserManager.UserType
                .PRIVATE).getName(), false);
        setPrivateMenuVisibility();
        setPrivateMainMenu();
    }

    /**
     * false puts the switch in the business position; setPrivateMainMenu sets it back to true.
     */
    private void setBusinessMenuVisibility() {
        ui().setProfileVisibility(View.VISIBLE);
        ui().setLogoutVisibility(View.VISIBLE);
        ui().setSwitchUserVisibility(View.VISIBLE);
        ui().setSwitchStartPosition(false);
    }

    private void setPrivateMenuVisibility() {
        ui().setPromoVisibility(View.VISIBLE);
        ui().setPaymentVisibility(View.VISIBLE);
        ui().setProfileVisibility(View.VISIBLE);
        ui().setSwitchUserVisibility(View.VISIBLE);
        ui().setLogoutVisibility(View.VISIBLE);
    }

    private void setPrivateMainMenu() {
        ui().setSwitchStartPosition(true);
        ui().setFaqLabel(R.string.menu_profile_faq);
        ui().setLargeDot(R.drawable.circle_yellow_l);
        ui().setMediumDot(R.drawable.circle_yellow_m);
        ui().setSmallDot(R.drawable.circle_yellow_s);
    }

    /**
     * Hides the payment and promo entries that setPrivateMenuVisibility turns on, so switching
     * from private to business removes them.
     */
    private void setBusinessMainMenu() {
        ui().setPaymentVisibility(View.GONE);
        ui().setPromoVisibility(View.GONE);
        ui().setFaqLabel(R.string.menu_profile_faq_business);
        ui().setLargeDot(R.drawable.circle_black_l);
        ui().setMediumDot(R.drawable.circle_black_m);
        ui().setSmallDot(R.drawable.circle_black_s);
    }

    /**
     * Only a business user with the vip flag shows the VIP badge; the private path always passes
     * false and hides it.
     */
    private void setPersonalInfo(UserManager.UserType user, String name, boolean vip) {
        if (UserManager.UserType.BUSINESS.equals(user)) {
            setBusinessPersonalInfo(name);
            if (vip) {
                ui().setVipVisibility(View.VISIBLE);
            } else {
                ui().setVipVisibility(View.GONE);
            }
        } else {
            setPrivateAndGuestInfo(user, name);
            ui().setVipVisibility(View.GONE);
        }
    }

    /**
     * Any type other than PRIVATE gets the private greeting with an empty name.
     */
    private void setPrivateAndGuestInfo(UserManager.UserType user, String name) {
        ui().setMenuProfileBackground(R.drawable.background_menu_header_private);
        ui().setMenuProfileBottomBackground(R.drawable.background_menu_header_private_bottom);
        if (UserManager.UserType.PRIVATE.equals(user)) {
            ui().setHelloValue(R.string.menu_hi_private, name);
        } else {
            ui().setHelloValue(R.string.menu_hi_private, "");
        }
    }

    /**
     * Uses local time, 18:00 through 05:59: hour 5 (05:30) counts as evening, while hour 6 (06:00)
     * does not.
     */
    private boolean isEvening() {
        Calendar cal = Calendar.getInstance();
        return cal.get(Calendar.HOUR_OF_DAY) >= 18 || cal.get(Calendar.HOUR_OF_DAY) < 6;
    }

    private void setBusinessPersonalInfo(String name) {
        ui().setMenuProfileBackground(R.drawable.background_menu_header_business);
        ui().setMenuProfileBottomBackground(R.drawable.background_menu_header_business_bottom);
        if (isEvening()) {
            ui().setHelloValue(R.string.menu_hi_business_evening, name);
        } else {
            ui().setHelloValue(R.string.menu_hi_business, name);
        }
    }

    public void onProfileClicked() {
        ui().hideLeftMenu();
        getRouter().onChangeUserDataRequested();
    }

    public void onHistoricalRidesClicked() {
        ui().hideLeftMenu();
        getRouter().onHistoricalOrdersRequested();
    }

    public void onFutureRidesClicked() {
        ui().hideLeftMenu();
        getRouter().onFutureOrdersDetailsRequested(null);
    }

    public void onPaymentsClicked() {
        // When the current user has no card payment the click is ignored and the menu stays open.
        if (ValritiaApplication.getUserManager().currentUserSupporstCardPayment()) {
            ui().hideLeftMenu();
            getRouter().onPaymentManagementRequested();
        }
    }

    public void onPromoClicked() {
        ui().hideLeftMenu();
        getRouter().onPromoCodeRequested();
    }

    public void onInfoClicked() {
        ui().hideLeftMenu();
        getRouter().onFaqRequested();
    }

    public void onSavedLocations() {
        ui().hideLeftMenu();
        getRouter().onSavedLocationsRequested();
    }

    /**
     * Runs only when no switch is in flight and exactly two users are remembered. The target is
     * getSecondUserType, and the stored email and password of that type are used.
     */
    private void swichUser() {
        if (reloginDisposeable == null || reloginDisposeable.isDisposed()) {
            if (ValritiaApplication.getUserManager().countRememberedUser() == 2) {
                ui().hideLeftMenu();
                ui().showReloginInfo();
                UserManager.UserType type = ValritiaApplication
                        .getUserManager().getSecondUserType();
                UserEntity userEntity;
                if (UserManager.UserType.PRIVATE.equals(type)) {
                    userEntity = ValritiaApplication.getUserManager().getUserPrivateIfRemembered();
                } else {
                    userEntity = ValritiaApplication.getUserManager().getUserBusinessIfRemembered();
                }
                if (userEntity != null) {
                    // The Rx callbacks are item, error and complete. An item routes to the ongoing
                    // order, completing without an item routes to the map, and an error logs out
                    // and opens the login screen. Each branch disposes reloginDisposeable first so
                    // the next switch is accepted.
                    reloginDisposeable = loginInteractor.loginAndGetOrder(userEntity.getEmail(),
                            userEntity.getPassword(), type, ui().getPaymentContext())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    info -> {
                                        reloginDisposeable.dispose();
                                        updateFoData();
                                        getRouter().onDuringOrderRequested(info.getPzroData());
                                        afterUserSwitched();
                                    }, e -> {
                                        reloginDisposeable.dispose();
                                        ui().hideReloginInfo();
                                        // Both logout outcomes open login with LoginType.NONE, so
                                        // a failed relogin always ends on the login screen.
                                        compositeDisposable.add(loginInteractor.logout(ui().getPaymentContext())
                                                .subscribe(() -> getRouter().onLoginRequested(new LoginParameters
                                                                .Builder(LoginActivity
                                                                .LoginType.NONE).build()),
                                                        e1 -> getRouter().onLoginRequested(new LoginParameters.Builder
                                                                (LoginActivity
                                                                        .LoginType.NONE).build())));
                                    }, () -> {
                                        reloginDisposeable.dispose();
                                        updateFoData();
                                        getRouter().onMapRequestedIfNeeded();
                                        ui().hideReloginInfo();
                                        afterUserSwitched();
                                    });
                    // Also added to the composite so that onDestroy cancels a login that is still
                    // running.
                    compositeDisposable.add(reloginDisposeable);
                }
            }
        }
    }

    /**
     * Hook for subclasses. It runs after a switch that ends with an item or completes empty, and
     * never after a failed one.
     */
    protected void afterUserSwitched() {

    }

    /**
     * Called on resume, on each future-order change and after a switch; the date is always shown
     * in bold.
     */
    public void updateFoData() {
        if (orderInteractor.futureOrderExists()) {
            FutureOrderBaseData currentFutureOrder = orderInteractor.getCurrentFutureOrder();
            ui().showFutureOrderData(currentFutureOrder.getDate(), true);
        } else {
            ui().hideFutureOrderData();
        }
    }

    /**
     * Does nothing when already business. Without a remembered business account it shows a popup
     * instead of switching.
     */
    public void onBusinessSwitched() {
        if (!isBusinessUser()) {
            if (!ValritiaApplication.getUserManager().isRememberBusinessUser()) {
                ui().showNoBusinessPopup();
            } else {
                swipeToBusiness();
            }
        }
    }

    public void onPrivateSwitched() {
        // Checks getUserType against PRIVATE directly, where onBusinessSwitched uses
        // isBusinessUser.
        if (!UserManager.UserType.PRIVATE.equals(ValritiaApplication.getUserManager().getUserType())) {
            if (!ValritiaApplication.getUserManager().isRememberPrivateUser()) {
                ui().showNoPrivatePopup();
            } else {
                swipeToPrivate();
            }
        }
    }

    private void swipeToPrivate() {
        AnalyticsUtils.setMenuSwapUser(firebaseAnalyticsInteractor, UserManager.UserType.PRIVATE);
        swichUser();
    }

    private void swipeToBusiness() {
        AnalyticsUtils.setMenuSwapUser(firebaseAnalyticsInteractor, UserManager.UserType.BUSINESS);
        swichUser();
    }

    private boolean isBusinessUser() {
        return ValritiaApplication.getUserManager().isBusinesUser();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The card subscription is not in the composite, so it is disposed separately; that call
        // also hides the card hint.
        compositeDisposable.dispose();
        stopCardStatusWatching();
    }

    public void onChangeProfile() {
        ui().hideLeftMenu();
        getRouter().onLoginRequested(new LoginParameters.Builder(LoginActivity.LoginType.CHANGE_PROFILE).build());
    }

    public void onRegister() {
        ui().hideLeftMenu();
        getRouter().onRegisterRequested();
    }

    /**
     * On a logout error only the progress is hidden, so the menu stays open and no navigation
     * happens.
     */
    public void onLogoutClicked() {
        AnalyticsUtils.setLogout(firebaseAnalyticsInteractor);
        ui().showLogoutProgress();
        compositeDisposable.add(loginInteractor.logout(ui().getPaymentContext())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    ui().hideLogoutProgress();
                    ui().hideLeftMenu();
                    getRouter().onStartRequested();
                }, e -> {
                    Timber.e(e);
                    ui().hideLogoutProgress();
                }));
    }
}
