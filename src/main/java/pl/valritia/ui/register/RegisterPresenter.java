/*
 * Runs the private-user registration screen. configure stores the deeplink data and wires the
 * user-type switch, where only a business choice reacts, by opening a link in the browser; it also
 * prefills name and phone from a guest user whose number is verified. On register, an unverified
 * phone goes to verification and the form data travels on to that screen. A verified phone is
 * registered and then logged in as a private user in one chain, ending on the add-card screen.
 * Both requests share compositeDisposable, which onDestroy disposes.
 */
package pl.valritia.ui.register;

import android.app.Activity;

import com.norrovio.lib.AmMonitoring;

import io.reactivex.disposables.CompositeDisposable;

import pl.valritia.ValritiaApplication;
import pl.valritia.connection.RegisterRequest;
import pl.valritia.connection.base.ServerMessageException;
import pl.valritia.data.DeeplinkData;
import pl.valritia.data.PhoneVerifyData;
import pl.valritia.dbRoom.entity.UserEntity;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IAnalyticsInteractor;
import pl.valritia.domain.interactor.ILoginInteractor;
import pl.valritia.domain.interactor.ISchedulerInteractor;
import pl.valritia.domain.interactor.IUserInteractor;
import pl.valritia.mangers.UserManager;
import pl.valritia.ui.base.BasePresenter;
import pl.valritia.ui.router.Router;
import pl.valritia.utils.AnalyticsUtils;
import pl.valritia.utils.NorroVioUtils;
import pl.valritia.utils.NameUtils;
import pl.valritia.views.LoginSwitch;
import pl.melraro.utils.StringUtils;

import timber.log.Timber;

public class RegisterPresenter extends BasePresenter<RegisterUi> {

    private IAnalyticsInteractor firebaseAnalyticsInteractor;
    private IUserInteractor userInteractor;
    private ILoginInteractor loginIntercator;
    /**
     * Null until configure runs; it is passed both to the add-card route and into the phone
     * verification data.
     */
    private DeeplinkData deeplinkData;
    private ISchedulerInteractor schedulerInteractor;
    /**
     * Assigned only by initAmMonitor and read by setApManagoAgreementEvents, so initAmMonitor must
     * run first for agreement events to use a created monitor.
     */
    private AmMonitoring amMonitor;

    /**
     * Holds the register-and-login and verification subscriptions so onDestroy can cancel any
     * still running.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public RegisterPresenter(RegisterUi ui, Router router, AppComponent component) {
        super(ui, router, component);
        firebaseAnalyticsInteractor = component.firebaseAntalytics();
        userInteractor = component.userInteractor();
        loginIntercator = component.loginIntercator();
        schedulerInteractor = component.schedulerInteractor();
    }

    public void initAmMonitor(Activity activity){
        amMonitor = NorroVioUtils.initAmMonitor(activity.getBaseContext());
        // The monitor is created either way, but its registration token is resolved only when the
        // play-services check passes.
        if(NorroVioUtils.checkPlayServices(activity)){
            amMonitor.resolveRegistrationToken();
        }
    }

    private void setDataFromGuestIfNeeded() {
        UserEntity user = ValritiaApplication.getUserManager().getUser(UserManager.UserType.GUEST);
        // Prefills only when a guest user exists, has a non-empty phone and that phone is reported
        // verified; in any other case the fields keep their current values.
        if (user != null && !StringUtils.isNullOrEmpty(user.getPhone())) {

            if (ValritiaApplication.getUserManager().isNumberVerified(user.getPhone())) {
                ui().setPhone(user.getPhone());
                ui().setName(user.getFullName());
            }
        }
    }

    public void configure(DeeplinkData deeplinkData, String finalLink) {
        this.deeplinkData = deeplinkData;
        ui().setToogleListener(new LoginSwitch.SelectUserTypeListener() {
            // Choosing private does nothing here; only a business choice logs the swap and opens
            // finalLink in the browser.
            @Override
            public void selectPrivate() {
            }

            @Override
            public void selectBusiness() {
                AnalyticsUtils.setRegisterSwapUser(firebaseAnalyticsInteractor, UserManager.UserType.BUSINESS);
                getRouter().openLinkInBrowser(finalLink);
            }
        });

        setDataFromGuestIfNeeded();
        ui().configure();
    }

    public void onRegisterClicked(boolean agr2, boolean agr3, String pass, String username, String name, String phone) {
        ui().hideKeyboard();
        ui().showProgress();
        // The progress shown above is hidden by whichever callback ends either branch. An
        // unverified number goes through verification first and nothing is registered here.
        if (!userInteractor.isNumberVerified(phone)) {
            sendVerificationNumber(agr2, agr3, pass, username, name, phone);
        } else {
            // Analytics and NorroVio events fire before the request, so they are sent even if
            // registration or login fails.
            setEvents(agr2, agr3);
            // Register runs on the io scheduler and login starts only after it completes, as a
            // private user with the view's payment context; results arrive on the UI scheduler. A
            // failure in either step reaches the same error handler.
            compositeDisposable.add(userInteractor.register(getRegisterParams(agr2, agr3, pass, username, name, phone))
                    .subscribeOn(schedulerInteractor.io())
                    .andThen(loginIntercator.login(username, pass, UserManager.UserType.PRIVATE, ui().getPaymentContext(), true))
                    .observeOn(schedulerInteractor.ui())
                    .subscribe(() -> {
                                ui().hideProgress();
                                getRouter().onAddCreditCardRequested(deeplinkData);
                            },
                            e -> {
                                Timber.e(e, "Register error");
                                ui().hideProgress();
                                // Every error is logged and clears progress, but only a
                                // ServerMessageException shows a message; other failures show
                                // nothing.
                                if (e instanceof ServerMessageException) {
                                    ui().showToastFromException(e);
                                }
                            }));
        }
    }

    /**
     * Unlike the register chain there is no subscribeOn, so the work runs on whatever scheduler
     * verifyPhoneNumber itself uses. On success every form value, plus the deeplink data, is
     * packed into PhoneVerifyData and handed to the verification route.
     */
    public void sendVerificationNumber(boolean agr2, boolean agr3, String pass, String username, String name, String phone) {
        compositeDisposable.add(userInteractor.verifyPhoneNumber(phone, username)
                .observeOn(schedulerInteractor.ui())
                .subscribe(
                        () -> {
                            ui().hideProgress();
                            getRouter().onVerifyPhoneRequested(getPhoneVerifyData(agr2, agr3, pass, username, name, phone));
                        },
                        e -> {
                            Timber.e(e, "Phone verification error");
                            // Progress is hidden for all errors; a toast appears only for
                            // ServerMessageException.
                            if (e instanceof ServerMessageException) {
                                ui().showToastFromException(e);
                            }
                            ui().hideProgress();
                        }
                ));
    }

    private RegisterRequest.RegisterParams getRegisterParams(boolean agr2, boolean agr3, String pass, String username, String name, String phone) {
        RegisterRequest.RegisterParams registerParams = new RegisterRequest.RegisterParams();
        // The data-processing agreement is always sent as true and the repeated password is a copy
        // of pass; only agreements two and three come from the form.
        registerParams.setmDataProcessingAgreement(true);
        registerParams.setmMarketingAgreement(agr2);
        registerParams.setmPartnerMarketingAgreement(agr3);
        registerParams.setPassword(pass);
        registerParams.setPasswordRepeated(pass);
        registerParams.setPhone(phone);
        registerParams.setLogin(username);
        String[] names = NameUtils.getFirstAndSecondName(name);
        // Name parts are set only for indexes that exist, so a one-part result leaves the last
        // name unset and an empty array sets neither.
        if (names.length > 0)
            registerParams.setFirstName(names[0]);
        if (names.length > 1)
            registerParams.setLastName(names[1]);
        return registerParams;
    }

    private PhoneVerifyData getPhoneVerifyData(boolean agr2, boolean agr3, String pass, String username, String name, String phone) {
        // Mirrors getRegisterParams field for field and adds register(true) and deeplinkData, so
        // the verification route receives the same values a direct registration would send.
        PhoneVerifyData.Builder builder = new PhoneVerifyData.Builder()
                .password(pass)
                .passwordRepeated(pass)
                .marketingAgreement(agr2)
                .dataProcessingAgreement(true)
                .partnerMarketingAgreement(agr3)
                .register(true)
                .phone(phone)
                .login(username)
                .deeplinkData(deeplinkData);

        String[] names = NameUtils.getFirstAndSecondName(name);
        if (names.length > 0)
            builder.firstName(names[0]);
        if (names.length > 1)
            builder.lastName(names[1]);
        return builder.build();
    }

    public void setEvents(boolean agr2, boolean agr3) {
        AnalyticsUtils.setRegisterAgreement(firebaseAnalyticsInteractor, UserManager.UserType.PRIVATE);
        AnalyticsUtils.setRegisterPrivateAgreementTwo(firebaseAnalyticsInteractor,agr2);
        AnalyticsUtils.setRegisterPrivateAgreementThree(firebaseAnalyticsInteractor,agr3);
        setApManagoAgreementEvents(agr2,agr3);
    }

    private void setApManagoAgreementEvents(boolean agr2, boolean agr3){
        // One custom event per checked agreement: both checked sends two, none sends nothing.
        if(agr2){
            NorroVioUtils.sendCustomEvent(amMonitor, "u_B2C_REJESTRUJE_ZGODA2");
        }
        if(agr3){
            NorroVioUtils.sendCustomEvent(amMonitor, "u_B2C_REJESTRUJE_ZGODA3");
        }
    }

    public void onTermsClicked(String termsLink, String language) {
        AnalyticsUtils.setCheckTerm(firebaseAnalyticsInteractor, UserManager.UserType.PRIVATE, language);
        getRouter().openLinkInBrowser(termsLink);
    }

    public void setGuestUser() {
        // Acts only when nobody is logged in, and reads getUser() without a type and without a
        // null check, so that call must return a user in this state.
        if (!ValritiaApplication.getUserManager().isLoggedSomeUser()) {
            UserEntity user = ValritiaApplication.getUserManager().getUser();
            if (!StringUtils.isNullOrEmpty(user.getPhone()) && ValritiaApplication.getUserManager().isNumberVerified(user.getPhone())) {
                ui().setName(user.getFullName());
                ui().setPhone(user.getPhone());
            }
        }
    }

    public void onAgreementAllCheckedChanged(boolean isChecked) {
        // A select-all switch: both agreement boxes follow its state.
        ui().setAgr2Checked(isChecked);
        ui().setAgr3Checked(isChecked);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels pending requests so no callback touches the view after destruction.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }
}
