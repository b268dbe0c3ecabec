/*
 * Decides where the email screen goes next. onNextClicked logs an analytics event, gets a
 * reCAPTCHA token (or, in test mode, skips that and uses an empty token) and asks the login
 * interactor which accounts exist for the email; the answer routes to registration or to login.
 * The onboarding data stored by onNewData is shared state: it supplies deeplink data to both
 * routes and can override the user type chosen for login. Success, request failure and reCAPTCHA
 * failure all hide the progress loader on the UI.
 */
package pl.valritia.ui.screen.data_enter;

import pl.valritia.R;
import pl.valritia.data.AccountExistance;
import pl.valritia.data.CaptchaAction;
import pl.valritia.data.CheckEmailExistenceData;
import pl.valritia.data.LoginParameters;
import pl.valritia.data.OnboardingData;
import pl.valritia.data.RegisterData;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IAnalyticsInteractor;
import pl.valritia.domain.interactor.IConfigInteractor;
import pl.valritia.mangers.UserManager;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.recaptcha.BaseRecaptchaPresenter;
import pl.valritia.ui.screen.base.recaptcha.RecaptchaListener;
import pl.valritia.ui.screen.base.rx.RxCall;
import pl.valritia.ui.screen.login.LoginActivity;
import pl.valritia.utils.AnalyticsUtils;

public class EnterEmailPresenter extends BaseRecaptchaPresenter<EnterEmailUi> {

    private final IAnalyticsInteractor analyticsInteractor;
    private final IConfigInteractor configInteractor;
    /**
     * Null when the activity got no onboarding extra; each read below checks for null first.
     */
    private OnboardingData onboardingData;

    public EnterEmailPresenter(EnterEmailUi ui, Router router, AppComponent appComponent) {
        super(ui, router, appComponent);
        analyticsInteractor = appComponent.firebaseAntalytics();
        configInteractor = appComponent.configInteractor();
    }

    public void onRegClicked(String link) { getRouter().goToUrl(link); }

    public void onNewData(OnboardingData data) {
        this.onboardingData = data;
        if (data != null) {
            // Prefills the field with the email carried in the onboarding data.
            ui().setEmail(data.getEmail());
        }
    }

    @Override
    protected boolean isSessionSupport() {
        return false;
    }

    public void onNextClicked(String email) {
        AnalyticsUtils.setEnterEmailNext(analyticsInteractor);
        // In test mode the check runs straight away with an empty captcha token and no reCAPTCHA
        // call.
        if (configInteractor.isTestMode()) {
            checkAccountExistence(email, "");
        } else {
            ui().runReCaptcha(CaptchaAction.OTHER.toString(), new RecaptchaListener() {
                @Override
                public void onRecaptchaToken(String token) {
                    checkAccountExistence(email, token);
                }

                @Override
                public void onRecaptchaRunError(Exception e) {
                    // No request is sent here: prepareRecaptcha is called again, then the loader
                    // is hidden and a generic error is shown.
                    prepareRecaptcha();
                    ui().hideProgress();
                    ui().showAlertToast(R.string.common_error);
                }
            });
        }
    }

    private void checkAccountExistence(final String email, String token) {
        // The request carries the email, the same OTHER captcha action the reCAPTCHA run was
        // started with, and the token.
        executor.execute(RxCall.create(loginInteractor.checkAccountExistence(new CheckEmailExistenceData.Builder()
                .email(email)
                .captchaAction(CaptchaAction.OTHER)
                .captcha(token)
                .build()))
                .successConsumer(accountExistence -> {
                    // The loader is hidden before routing, so it does not stay over the next
                    // screen.
                    ui().hideProgress();
                    handleAccountExistenceResult(accountExistence, email);
                }).exceptionConsumer(e -> {
                    // Any failure of the check gives the same generic error and leaves the user on
                    // this screen to try again.
                    ui().hideProgress();
                    ui().showAlertToast(R.string.common_error);
                    return true;
                }));
    }

    private void handleAccountExistenceResult(AccountExistance accountExistance, String email) {
        switch (accountExistance) {
            case NONE:
                // NONE routes to registration with the entered email and any deeplink data from
                // onboarding.
                getRouter().onRegisterRequested(new RegisterData.Builder()
                        .deeplinkData(onboardingData != null ? onboardingData.getDeeplinkData() : null)
                        .email(email)
                        .build());
                break;
            case BOTH:
            case PRIVATE:
            case BUSINESS:
                // BOTH, PRIVATE and BUSINESS share one login route; only the user type given to it
                // differs, worked out by loginToUsertype.
                getRouter().onLoginRequested(new LoginParameters.Builder(LoginActivity.LoginType.NONE)
                        .email(email)
                        .loginToUsertype(loginToUsertype(accountExistance))
                        .deeplinkData(onboardingData != null ? onboardingData.getDeeplinkData() : null)
                        .build());
                break;
        }
    }

    private UserManager.UserType loginToUsertype(AccountExistance accountExistance) {
        // A user type set in the onboarding data takes precedence over the server answer.
        if (onboardingData != null && onboardingData.getLoginToUserType() != null) {
            return onboardingData.getLoginToUserType();
        }

        // Otherwise only BUSINESS maps to BUSINESS, and both PRIVATE and BOTH give PRIVATE; for
        // example, BOTH with no onboarding override logs in as PRIVATE.
        return AccountExistance.BUSINESS.equals(accountExistance) ? UserManager.UserType.BUSINESS : UserManager.UserType.PRIVATE;
    }

    public void onBackClicked() {
        getRouter().close();
    }
}
