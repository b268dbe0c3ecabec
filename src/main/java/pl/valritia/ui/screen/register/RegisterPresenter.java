/*
 * Drives the sign-up form. It fills the form from incoming RegisterData, builds a PhoneVerifyData
 * from the entered fields and gets a reCAPTCHA token, a step skipped in test mode. It then asks
 * the server for a phone verification code. If the code is sent, the router takes over phone
 * verification. If the server answers PhoneAlreadyVerifiedException, the presenter registers, then
 * logs in, then opens the marketing agreement step. registerData is the shared state: its token,
 * auth type, email and deeplink data feed every request, so onNewData has to run before
 * onNextClicked for those values to be present.
 */
package pl.valritia.ui.screen.register;

import android.view.View;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;

import pl.valritia.R;
import pl.valritia.connection.base.ServerMessageException;
import pl.valritia.data.CaptchaAction;
import pl.valritia.data.LoginDto;
import pl.valritia.data.PhoneVerifyData;
import pl.valritia.data.PrefixData;
import pl.valritia.data.RegisterData;
import pl.valritia.data.StartData;
import pl.valritia.data.VerificationData;
import pl.valritia.data.json.RegisterParams;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IAnalyticsInteractor;
import pl.valritia.domain.interactor.IConfigInteractor;
import pl.valritia.domain.interactor.ILoginInteractor;
import pl.valritia.domain.interactor.IUserInteractor;
import pl.valritia.domain.network.exceptions.PhoneAlreadyVerifiedException;
import pl.valritia.domain.network.exceptions.TokenErrorException;
import pl.valritia.domain.network.exceptions.UnverifiedUserException;
import pl.valritia.mangers.UserManager;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.recaptcha.BaseRecaptchaPresenter;
import pl.valritia.ui.screen.base.recaptcha.RecaptchaListener;
import pl.valritia.ui.screen.base.rx.RxCall;
import pl.valritia.utils.AnalyticsUtils;
import pl.valritia.utils.NameUtils;
import pl.valritia.utils.TextUtils;

import timber.log.Timber;

public class RegisterPresenter extends BaseRecaptchaPresenter<RegisterUi> {

    /**
     * Prefix and region shown until the user picks another country; onCreate applies both
     * together, so a change to one must be matched by the other.
     */
    private static final String DEFAULT_PREFIX = "+48";
    private static final String DEFAULT_REGION_CODE = "PL";

    private final IConfigInteractor configInteractor;
    private final IUserInteractor userInteractor;
    private final ILoginInteractor loginInteractor;
    private final IAnalyticsInteractor analyticsInteractor;

    /**
     * Starts as an empty built instance so registerData itself is never null in onNextClicked,
     * even when onNewData never ran or received null; its getters may still return null.
     */
    private RegisterData registerData = new RegisterData.Builder().build();
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Kept across picks and passed to the prefix picker so it opens on the current region;
     * onPrefixSelected updates it.
     */
    private String selectedRegionCode = DEFAULT_REGION_CODE;

    public RegisterPresenter(RegisterUi ui,
                             Router router,
                             AppComponent appComponent) {
        super(ui, router, appComponent);
        this.configInteractor = appComponent.configInteractor();
        this.userInteractor = appComponent.userInteractor();
        this.loginInteractor = appComponent.loginIntercator();
        this.analyticsInteractor = appComponent.firebaseAntalytics();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        ui().setFlag(DEFAULT_REGION_CODE);
        ui().setPrefix(DEFAULT_PREFIX);
    }

    /**
     * Null data is ignored and the previous registerData stays. A non-null token hides the
     * password and save-password inputs and focuses the phone field, because with a token and auth
     * type sendRegister uses toRegisterParamsAuth instead of the password. Without a token, focus
     * starts on the name field.
     */
    public void onNewData(RegisterData data) {
        if (data != null) {
            this.registerData = data;
            if (data.getName() != null) {
                ui().setName(data.getName());
            }
            if (data.getToken() != null) {
                ui().setPasswordVisibility(View.GONE);
                ui().setSaveVisibility(View.GONE);
                ui().showKeyboardOnPhone();
            } else {
                ui().showKeyboardOnName();
            }
        }
    }

    /**
     * Merges form input with registerData. The one password fills both password and
     * passwordRepeated, and the phone is prefix plus number, e.g. "+48" and "600100200" give
     * "+48600100200". The login is the email held in registerData.
     */
    public void onNextClicked(String name, String prefix, String phone, String password, boolean save) {
        // analytics
        AnalyticsUtils.addRegisterNextEvent(analyticsInteractor);
        AnalyticsUtils.setRegisterContinue(analyticsInteractor, registerData.getAuthType());

        final PhoneVerifyData.Builder builder = new PhoneVerifyData.Builder()
                .password(password)
                .passwordRepeated(password)
                .dataProcessingAgreement(true)
                .register(true)
                .token(registerData.getToken())
                .authType(registerData.getAuthType())
                .phone(prefix + phone)
                .savePassword(save)
                .captchaAction(CaptchaAction.SIGNUP)
                .deeplinkData(registerData.getDeeplinkData())
                .login(registerData.getEmail());

        // An empty result leaves both names unset, and a single element sets only the first name.
        final String[] names = NameUtils.getFirstAndSecondName(name);
        if (names.length > 0) {
            builder.firstName(names[0]);
        }
        if (names.length > 1) {
            builder.lastName(names[1]);
        }
        sendVerificationNumber(builder.build());
    }

    /**
     * Progress is shown here and again in verifyNumber. register also re-enters this method on
     * UnverifiedUserException, which fetches a fresh captcha and code.
     */
    public void sendVerificationNumber(final PhoneVerifyData data) {
        ui().showProgress();
        if (configInteractor.isTestMode()) {
            verifyNumber("", data);
        } else {
            ui().runReCaptcha(CaptchaAction.SIGNUP.toString(), new RecaptchaListener() {
                @Override
                public void onRecaptchaToken(String token) {
                    verifyNumber(token, data);
                }

                @Override
                public void onRecaptchaRunError(Exception e) {
                    // Prepares reCAPTCHA again so a retry can run, then clears progress and shows
                    // the generic error.
                    prepareRecaptcha();
                    ui().hideProgress();
                    ui().showAlertToast(R.string.common_error);
                }
            });
        }
    }

    /**
     * Requests a code for the phone and the registerData email, tagged with the SIGNUP action. On
     * success it hides progress and routes to phone verification with the full data, so register
     * can run later from there.
     */
    public void verifyNumber(String captcha, final PhoneVerifyData data) {
        ui().showProgress();

        executor.execute(RxCall.create(userInteractor.sendVerifyPhoneNumberCode(
                new VerificationData.Builder()
                        .phone(data.getPhone())
                        .email(registerData.getEmail())
                        .captcha(captcha)
                        .captchaAction(CaptchaAction.SIGNUP.toString())
                        .build()))
                .successConsumer(() -> {
                    ui().hideProgress();
                    getRouter().onVerifyPhoneRequested(data);
                })
                .exceptionConsumer(e -> {
                    // Progress is left visible here because register runs under
                    // executeWithProgress. Any other error shows the server message when it is
                    // non-empty, or else the generic error.
                    if (e instanceof PhoneAlreadyVerifiedException) {
                        register(data);
                    } else {
                        Timber.e(e, "Phone verification error");
                        if (e instanceof ServerMessageException && TextUtils.isNotEmpty(e.getMessage())) {
                            ui().showAlertToast(e.getMessage());
                        } else {
                            ui().showAlertToast(R.string.common_error);
                        }
                        ui().hideProgress();
                    }
                    return true;
                })
        );
    }

    /**
     * andThen subscribes to the login only after the registration Completable completes, so a
     * failed registration never attempts a login. The login reuses the login, password, token and
     * auth type from data and is flagged justRegistered.
     */
    private void register(final PhoneVerifyData data) {
        executor.executeWithProgress(ui(), RxCall.create(sendRegister(data)
                        .subscribeOn(schedulerInteractor.io())
                        .andThen(loginInteractor.login(
                                new LoginDto.Builder()
                                        .login(data.getLogin())
                                        .password(data.getPassword())
                                        .userType(UserManager.UserType.PRIVATE)
                                        .token(data.getToken())
                                        .authType(data.getAuthType())
                                        .save(data.isSavePassword())
                                        .justRegistered(true)
                                        .build())
                        )
                )
                        .successConsumer(() -> {
                            // analytics
                            AnalyticsUtils.setRegisterLogin(analyticsInteractor, data.getAuthType());

                            // The marketing step receives fresh RegisterData carrying only the
                            // deeplink data and auth type; name, email and token are not passed
                            // on.
                            getRouter().onRegisterMarketingAgreement(
                                    new RegisterData.Builder()
                                            .deeplinkData(registerData.getDeeplinkData())
                                            .authType(data.getAuthType())
                                            .build());
                        })
                        .exceptionConsumer(e -> {
                            Timber.e(e, "Register error");
                            ui().hideProgress();

                            // A token error sends the user back to the start screen with an auth
                            // error alert. An unverified user restarts verification, captcha
                            // included. Other errors show the server message or the generic one.
                            if (e instanceof TokenErrorException) {
                                // invalid token try auth again
                                getRouter().onStartRequested(
                                        new StartData.Builder()
                                                .deeplinkData(data.getDeeplinkData())
                                                .alert(R.string.activity_register_auth_error)
                                                .build());
                            } else if (e instanceof UnverifiedUserException) {
                                // try again verify and register
                                sendVerificationNumber(data);
                            } else if (e instanceof ServerMessageException && TextUtils.isNotEmpty(e.getMessage())) {
                                ui().showAlertToast(e.getMessage());
                            } else {
                                ui().showAlertToast(R.string.common_error);
                            }
                            return true;
                        })
        );
    }

    /**
     * The decision reads registerData, not data: token-based params are used only when both the
     * token and the auth type are non-null; otherwise password-based params are built.
     */
    private Completable sendRegister(final PhoneVerifyData data) {
        if (registerData.getToken() != null && registerData.getAuthType() != null) {
            return userInteractor.register(data.toRegisterParamsAuth());
        }
        return userInteractor.register(getRegisterParams(data));
    }

    /**
     * Copies the password-based fields from data. The data processing agreement is set to true
     * directly, matching the flag set in onNextClicked.
     */
    private RegisterParams getRegisterParams(final PhoneVerifyData data) {
        final RegisterParams params = new RegisterParams();
        params.setmDataProcessingAgreement(true);
        params.setmMarketingAgreement(data.isMarketingAgreement());
        params.setmPartnerMarketingAgreement(data.isPartnerMarketingAgreement());
        params.setPassword(data.getPassword());
        params.setPasswordRepeated(data.getPasswordRepeated());
        params.setPhone(data.getPhone());
        params.setLogin(data.getLogin());
        params.setFirstName(data.getFirstName());
        params.setLastName(data.getLastName());
        return params;
    }

    @Override
    protected boolean isSessionSupport() {
        return false;
    }

    @Override
    protected void onDestroy() {
        // Base teardown runs first, then this presenter's own disposables are released.
        super.onDestroy();
        compositeDisposable.dispose();
    }

    /**
     * A null selection keeps the current region. The prefix gets a leading "+", e.g. "44" shows as
     * "+44".
     */
    public void onPrefixSelected(PrefixData data) {
        if (data != null) {
            selectedRegionCode = data.getCode();
            ui().setFlag(data.getCode());
            ui().setPrefix("+" + data.getPrefix());
        }
    }

    public void onPrefixClicked() {
        // Passes the current region so the picker can mark it.
        getRouter().onPrefixRequested(selectedRegionCode);
    }
}
