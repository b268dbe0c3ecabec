/*
 * Runs the side menu shared by screens: it lays out menu items, the greeting and the card hint for
 * the current user type (business or private), records menu clicks in analytics before routing,
 * and switches between remembered business and private accounts by logging in again. init()
 * registers userTypeListener with UserManager, and each change is moved onto the UI scheduler,
 * where the menu is rebuilt and a card-status subscription is started or stopped. onResume and
 * onPause bracket a future-order subscription that refreshes the future-order banner. Relogin and
 * user-type work goes into compositeDisposable, which onDestroy releases. Subclasses can hook in
 * through futureOrderChanged, afterUserSwitched and onLogout.
 */
package pl.valritia.ui.screen.base.menu;

import android.view.View;

import androidx.credentials.exceptions.GetCredentialCancellationException;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Calendar;

import pl.valritia.ValritiaApplication;
import pl.valritia.R;
import pl.valritia.data.AuthTokenListener;
import pl.valritia.data.FutureOrderShortInfo;
import pl.valritia.data.LoginDto;
import pl.valritia.data.LoginParameters;
import pl.valritia.data.StartData;
import pl.valritia.data.json.AuthType;
import pl.valritia.dbRoom.entity.UserEntity;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IAnalyticsInteractor;
import pl.valritia.domain.interactor.IOrderInteractor;
import pl.valritia.domain.interactor.IPaymentInteractor;
import pl.valritia.mangers.UserManager;
import pl.valritia.ui.dialogs.FullScreenDialogData;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BasePresenter;
import pl.valritia.ui.screen.base.rx.RxCall;
import pl.valritia.ui.screen.choose_project.ChooseProjectDestination;
import pl.valritia.ui.screen.login.LoginActivity;
import pl.valritia.utils.AnalyticsUtils;

import timber.log.Timber;

public abstract class BaseMenuPresenter<Ui extends BaseMenuUi> extends BasePresenter<Ui> {

    /**
     * Holds the user-type and relogin subscriptions; once onDestroy disposes it, RxJava disposes
     * anything added later right away.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * swichUser treats a non-null, not yet disposed value as a login still in progress and ignores
     * further switch requests.
     */
    private Disposable reloginDisposeable;

    private IOrderInteractor orderInteractor;
    /**
     * Exists only between onResume and onPause.
     */
    private Disposable foExistsDisaposeable;
    /**
     * Replaced on each user-type change that allows card payment and disposed on other changes; it
     * is not part of compositeDisposable, so onDestroy stops it separately.
     */
    private Disposable cardStatusDisposeable;
    private IPaymentInteractor paymentInteractor;

    private final IAnalyticsInteractor firebaseAnalyticsInteractor;

    public BaseMenuPresenter(Ui ui, Router router, AppComponent dependencyComponent) {
        super(ui, router, dependencyComponent);
        this.firebaseAnalyticsInteractor = dependencyComponent.firebaseAntalytics();
        this.orderInteractor = dependencyComponent.order();
        this.paymentInteractor = dependencyComponent.paymentInteractor();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the current banner state at once; the subscription below refreshes it on each
        // later change.
        updateFoData();
        // Results arrive on the main thread because futureOrderChanged touches ui(); errors are
        // only logged.
        foExistsDisaposeable = orderInteractor.subscribeForFutureOrderExistance()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::futureOrderChanged, Timber::e);
    }

    /**
     * The flag is ignored; updateFoData reads the state again from orderInteractor.
     */
    protected void futureOrderChanged(boolean hasFutureOrder) {
        updateFoData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(this.foExistsDisaposeable != null) {
            foExistsDisaposeable.dispose();
        }
    }

    /**
     * Until this is called, user-type changes do not reconfigure the menu.
     */
    public void init() {
        ValritiaApplication.getUserManager().addChangeUserTypeWeakInterface(userTypeListener);
    }

    /**
     * Kept in a field so one instance is registered and stays referenced by the presenter.
     */
    private final UserManager.ChangeUserTypeInterface userTypeListener = this::onUserTypeChanged;

    protected void onUserTypeChanged(UserManager.UserType userType) {
        // The empty Completable only moves the work onto schedulerInteractor.ui(), and adding it
        // to compositeDisposable lets onDestroy cancel a pending run.
        compositeDisposable.add(Completable.complete()
                .observeOn(schedulerInteractor.ui())
                .subscribe(() -> {
                    // A null type, or any value other than BUSINESS and PRIVATE, leaves the menu
                    // layout as it is; the card hint below is still checked again.
                    if(userType != null) {
                        switch (userType) {
                            case BUSINESS:
                                confWithBusiness();
                                break;
                            case PRIVATE:
                                confWithPrivate();
                                break;
                        }
                    }
                    if(ValritiaApplication.getUserManager().currentUserSupporstCardPayment()) {
                        // Disposing first stops repeated type changes from stacking card-status
                        // subscriptions.
                        if(cardStatusDisposeable != null) {
                            cardStatusDisposeable.dispose();
                        }
                        cardStatusDisposeable = paymentInteractor.subscribeForCardStatus()
                                .subscribe((a) -> {
                                    setShowAddCardHint(paymentInteractor.isCardAdded(), paymentInteractor.isCardDefault());
                                }, Timber::e);
                    } else {
                        stopCardStatusWatching();
                    }
                }));
    }

    /**
     * Hides the hint only if a subscription was ever made; the field is not cleared, so later
     * calls hide it again.
     */
    protected void stopCardStatusWatching() {
        if(cardStatusDisposeable != null) {
            cardStatusDisposeable.dispose();
            ui().setCardHintVisibility(View.GONE);
        }
    }

    /**
     * The hint is hidden only when a card is both added and default: (false, any) gives VISIBLE,
     * (true, false) gives VISIBLE, (true, true) gives GONE.
     */
    protected void setShowAddCardHint(boolean isCardAdded, boolean isCardDefault) {
        if(!isCardAdded) {
            ui().setCardHintVisibility(View.VISIBLE);
        } else {
            if(!isCardDefault) {
                ui().setCardHintVisibility(View.VISIBLE);
            } else {
                ui().setCardHintVisibility(View.GONE);
            }
        }
    }

    /**
     * Together the business and private paths each set promo, payment, project, profile and switch
     * visibility, the switch position, FAQ label, VIP badge, background and greeting, so switching
     * back and forth leaves no stale item.
     */
    private void confWithBusiness() {
        final UserEntity currentUser = ValritiaApplication.getUserManager().getUser(UserManager.UserType.BUSINESS);
        setBusinessMenuVisibility();
        // The user's name becomes the greeting's company name, and the VIP badge comes from the
        // entity.
        setPersonalInfo(UserManager.UserType.BUSINESS, currentUser.getName(), currentUser.isVip());
        setBusinessMainMenu();
    }

    private void confWithPrivate() {
        // Private users never show the VIP badge.
        setPersonalInfo(UserManager.UserType.PRIVATE, ValritiaApplication.getUserManager().getUser(UserManager.UserType.PRIVATE).getName(), false);
        setPrivateMenuVisibility();
        setPrivateMainMenu();
    }

    private void setBusinessMenuVisibility() {
        ui().setProfileVisibility(View.VISIBLE);
        ui().setSwitchUserVisibility(View.VISIBLE);
        ui().setSwitchStartPosition(false);
    }

    private void setPrivateMenuVisibility() {
        ui().setPromoVisibility(View.VISIBLE);
        ui().setPaymentVisibility(View.VISIBLE);
        ui().setProfileVisibility(View.VISIBLE);
        ui().setSwitchUserVisibility(View.VISIBLE);
    }

    private void setPrivateMainMenu() {
        ui().setSwitchStartPosition(true);
        ui().setBusinessProjectVisibility(View.GONE);
        ui().setFaqLabel(R.string.menu_profile_faq);
    }

    private void setBusinessMainMenu() {
        ui().setPaymentVisibility(View.GONE);
        ui().setPromoVisibility(View.GONE);
        ui().setBusinessProjectVisibility(View.VISIBLE);
        ui().setFaqLabel(R.string.menu_profile_faq_business);
    }

    /**
     * companyName also carries the private user's name.
     */
    private void setPersonalInfo(UserManager.UserType userType, String companyName, boolean vip) {
        if(UserManager.UserType.BUSINESS.equals(userType)) {
            setBusinessPersonalInfo(companyName);
            if(vip) {
                ui().setVipVisibility(View.VISIBLE);
            } else {
                ui().setVipVisibility(View.GONE);
            }
        } else {
            setPrivateAndGuestInfo(userType, companyName);
            ui().setVipVisibility(View.GONE);
        }
    }

    /**
     * Any type other than PRIVATE gets the private greeting with an empty name.
     */
    private void setPrivateAndGuestInfo(UserManager.UserType userType, String companyName) {
        ui().setMenuProfileBackground(R.color.yellow_300);
        if(UserManager.UserType.PRIVATE.equals(userType)) {
            ui().setHelloValue(R.string.menu_hi_private, companyName);
        } else {
            ui().setHelloValue(R.string.menu_hi_private, "");
        }
    }

    /**
     * Uses device local time, hours 18–23 and 0–5: 17:59 gives false, 18:00 true, 05:59 true,
     * 06:00 false.
     */
    private boolean isEvening() {
        Calendar calendar = Calendar.getInstance();
        return (calendar.get(Calendar.HOUR_OF_DAY) >= 18 || calendar.get(Calendar.HOUR_OF_DAY) < 6);
    }

    private void setBusinessPersonalInfo(String companyName) {
        ui().setMenuProfileBackground(R.color.gray_100);
        if(isEvening()) {
            ui().setHelloValue(R.string.menu_hi_business_evening, companyName);
        } else {
            ui().setHelloValue(R.string.menu_hi_business, companyName);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Braintree gets the token provider; the result callback is empty.
        ui().initBraintree(paymentInteractor.getBraintreeTokenProvider(), data -> {
            //result is not used here
        });
    }

    /**
     * Menu clicks follow one pattern: log the analytics event, close the menu, then route.
     */
    public void onProfileClicked() {
        AnalyticsUtils.setMenuProfile(firebaseAnalyticsInteractor);
        ui().hideLeftMenu();
        getRouter().onChangeUserDataRequested();
    }

    public void onHistoricalRidesClicked() {
        AnalyticsUtils.setMenuHistorical(firebaseAnalyticsInteractor);
        ui().hideLeftMenu();
        getRouter().onHistoricalOrdersRequested();
    }

    public void onFutureRidesClicked() {
        AnalyticsUtils.setMenuFutureRide(firebaseAnalyticsInteractor);
        ui().hideLeftMenu();
        getRouter().onFutureOrdersDetailsRequested(null);
    }

    public void onPaymentsClicked() {
        AnalyticsUtils.setMenuPayment(firebaseAnalyticsInteractor);
        // The analytics event is logged even when the user cannot pay by card; in that case the
        // menu stays open and nothing is routed.
        if(ValritiaApplication.getUserManager().currentUserSupporstCardPayment()) {
            ui().hideLeftMenu();
            getRouter().onPaymentManagementRequested();
        }
    }

    public void onPromoClicked() {
        AnalyticsUtils.setMenuPromotion(firebaseAnalyticsInteractor);
        ui().hideLeftMenu();
        getRouter().onPromoCodeRequested();
    }

    public void onInfoClicked() {
        AnalyticsUtils.setMenuFQA(firebaseAnalyticsInteractor);
        ui().hideLeftMenu();
        getRouter().onFaqRequested();
    }

    public void onSavedLocations() {
        AnalyticsUtils.setMenuSavedLocations(firebaseAnalyticsInteractor);
        ui().hideLeftMenu();
        getRouter().onSavedLocationsRequested();
    }

    /**
     * No analytics event is logged for projects.
     */
    public void onProjectsClicked() {
        ui().hideLeftMenu();
        getRouter().onChooseProjectRequested(ChooseProjectDestination.MENU, null);
    }

    /**
     * Switches to the other account if it is remembered; if none is remembered nothing happens and
     * the menu stays open. Password accounts log in with the stored email and password, while
     * token accounts go through checkTokenAccount, where a received token logs in as GOOGLE with
     * saving forced on.
     */
    private void swichUser() {
        if(reloginDisposeable == null || reloginDisposeable.isDisposed()) {
            // Any type other than PRIVATE is treated as business.
            final UserManager.UserType userType = ValritiaApplication.getUserManager().getSecondUserType();
            UserEntity userEntity;
            if(UserManager.UserType.PRIVATE.equals(userType)) {
                userEntity = ValritiaApplication.getUserManager().getUserPrivateIfRemembered();
            } else {
                userEntity = ValritiaApplication.getUserManager().getUserBusinessIfRemembered();
            }

            if(userEntity != null) {
                ui().hideLeftMenu();
                ui().showReloginInfo();

                // A null auth type means a password account.
                if(userEntity.getAuthType() == null) {
                    final LoginDto dto = new LoginDto.Builder()
                            .login(userEntity.getEmail())
                            .password(loginInteractor.getUserPassword(userEntity))
                            .userType(userType)
                            .save(userEntity.isRemember())
                            .build();

                    login(dto);
                } else {
                    ui().checkTokenAccount(new AuthTokenListener() {
                        @Override
                        public void onTokenReceived(String token, String email, String login) {
                            final LoginDto loginDto = new LoginDto.Builder()
                                    .login(email)
                                    .token(token)
                                    .authType(AuthType.GOOGLE)
                                    .userType(userType)
                                    .save(true)
                                    .build();

                            login(loginDto);
                        }

                        @Override
                        public void onTokenFailed(Exception e) {
                            ui().hideReloginInfo();
                            // A cancelled credential prompt just returns to the menu; other
                            // failures open the start screen set to log in with this user type.
                            if(!(e instanceof GetCredentialCancellationException)) {
                                getRouter().onStartRequested(new StartData.Builder()
                                        .loginWithType(userType)
                                        .build());
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Each callback disposes reloginDisposeable first, which lets swichUser accept a new switch.
     * The callbacks come through the main-thread scheduler, so they run after the field below is
     * assigned.
     */
    private void login(LoginDto loginDto) {
        reloginDisposeable = loginInteractor.loginAndGetOrder(loginDto)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pzro -> {
                            reloginDisposeable.dispose();
                            updateFoData();
                            // A value means the login returned an ongoing order, so the user is
                            // routed to that order.
                            getRouter().onDuringOrderRequested(pzro.getPzroData());
                            afterUserSwitched();
                        },
                        e -> {
                            reloginDisposeable.dispose();
                            ui().hideReloginInfo();
                            // On login failure the user is logged out and sent to the login
                            // screen, whether the logout succeeds or fails.
                            executor.execute(
                                    RxCall
                                            .create(loginInteractor.logout(ui().getPaymentContext()))
                                            .successConsumer(()-> getRouter().onLoginRequested(new LoginParameters.Builder(LoginActivity.LoginType.NONE).build()))
                                            .exceptionConsumer(throwable -> {
                                                getRouter().onLoginRequested(new LoginParameters.Builder(LoginActivity.LoginType.NONE).build());
                                                return true;
                                            })
                            );
                        },
                        () -> {
                            // Completion with no value means there is no ongoing order, so the
                            // router goes to the map if needed.
                            reloginDisposeable.dispose();
                            updateFoData();
                            getRouter().onMapRequestedIfNeeded();
                            ui().hideReloginInfo();
                            afterUserSwitched();
                        });

        // Adding it lets onDestroy cancel a relogin still in flight.
        compositeDisposable.add(reloginDisposeable);
    }

    //FO

    public void updateFoData() {
        // The banner shows the current future order's date; without a future order it is hidden.
        if(orderInteractor.futureOrderExists()) {
            FutureOrderShortInfo currentFo = orderInteractor.getCurrentFutureOrder();
            ui().showFutureOrderData(currentFo.getDate(), true);
        } else {
            ui().hideFutureOrderData();
        }
    }

    //POPUPS

    public void onBusinessSwitched() {
        // Does nothing for a user who is already business. If no business account is remembered, a
        // popup offers business login (main button) or business registration (action button);
        // closing it does nothing.
        if (!isBusinessUser()) {
            if(!ValritiaApplication.getUserManager().isRememberBusinessUser()) {
                FullScreenDialogData data = new FullScreenDialogData.Builder()
                        .linkLabel(R.string.dialog_switch_user_back_private)
                        .submitLabelRes(R.string.dialog_switch_user_register)
                        .buttonLabelRes(R.string.dialog_switch_user_login)
                        .titleRes(R.string.dialog_switch_user_title)
                        .descRes(R.string.dialog_switch_user_desc_private)
                        .iconRes(R.drawable.ic_arrows)
                        .listener(new FullScreenDialogData.FullScreenDialogListener() {
                            @Override
                            public void onButtonClicked() {
                                BaseMenuPresenter.this.onChangeProfile(UserManager.UserType.BUSINESS);
                            }
                            @Override
                            public void onActionButtonClicked() {
                                getRouter().goToRegisterBusiness();
                                BaseMenuPresenter.this.ui().hideLeftMenu();
                            }
                            @Override
                            public void onCloseCLicked() {
                            }
                        })
                        .build();
                ui().showNoBusinessPopup(data);
            } else {
                swipeToBusiness();
            }
        }
    }

    public void onPrivateSwitched() {
        // Does nothing if the user is already private; both popup buttons start a private login.
        if (!UserManager.UserType.PRIVATE.equals(ValritiaApplication.getUserManager().getUserType())) {
            if(!ValritiaApplication.getUserManager().isRememberPrivateUser()) {
                FullScreenDialogData data = new FullScreenDialogData.Builder()
                        .linkLabel(R.string.dialog_switch_user_back_business)
                        .buttonLabelRes(R.string.common_proceed)
                        .titleRes(R.string.dialog_switch_user_title)
                        .descRes(R.string.dialog_switch_user_desc_business)
                        .iconRes(R.drawable.ic_arrows)
                        .listener(new FullScreenDialogData.FullScreenDialogListener() {
                            @Override
                            public void onButtonClicked() {
                                onChangeProfile(UserManager.UserType.PRIVATE);
                            }
                            @Override
                            public void onActionButtonClicked() {
                                onChangeProfile(UserManager.UserType.PRIVATE);
                            }
                            @Override
                            public void onCloseCLicked() {
                            }
                        })
                        .build();
                ui().showNoPrivatePopup(data);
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


    // ON DESTROY

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The card-status subscription sits outside compositeDisposable, so it is stopped here as
        // well.
        compositeDisposable.dispose();
        stopCardStatusWatching();
    }

    /**
     * Closes the menu and opens the start screen set to log in with the given type.
     */
    public void onChangeProfile(UserManager.UserType type) {
        ui().hideLeftMenu();
        getRouter().onStartRequested(new StartData.Builder().loginWithType(type).build());
    }

    public void onLogoutClicked() { //todo zabezpieczyć przed podwójnym kliknięciem
        AnalyticsUtils.setLogout(firebaseAnalyticsInteractor);
        ui().showLogoutProgress();
        // Only success is handled here: the progress and menu are hidden and the start screen
        // opens.
        executor.execute(RxCall.create(loginInteractor.logout(ui().getPaymentContext())).successConsumer(()->{
            ui().hideLogoutProgress();
            ui().hideLeftMenu();
            getRouter().onStartRequested();
        }));
    }

    /**
     * Called after either successful login outcome in login(), after the future-order banner has
     * been refreshed.
     */
    protected void afterUserSwitched() {
        //hook
    }

    /**
     * Empty hook for subclasses.
     */
    public void onLogout() {
        //hook
    }
}
