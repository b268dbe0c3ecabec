/*
 * Presenter for the start screen that adds Google sign-in to the shared start-screen flow. A click
 * logs analytics and asks the view to start the credential flow with one reusable listener. A
 * received token becomes a LoginDto sent through the inherited sendLogin, and failures are split
 * into user cancellation and real errors.
 */
package pl.valritia.ui.screen.start;

import androidx.credentials.exceptions.GetCredentialCancellationException;

import pl.valritia.R;
import pl.valritia.data.AuthTokenListener;
import pl.valritia.data.LoginDto;
import pl.valritia.data.json.AuthType;
import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.router.Router;
import pl.valritia.utils.AnalyticsUtils;

public class StartPresenter extends BaseStartPresenter<StartUi> {
    /**
     * Held in a field so the same instance is passed on every click.
     */
    private final AuthTokenListener onGoogleClickedListener = new AuthTokenListener() {
        @Override
        public void onTokenReceived(String authToken, String email, String name) {
            AnalyticsUtils.setLoginWithTokenGained(firebaseAnalyticsInteractor, AuthType.GOOGLE);

            // The Google email serves as the login and the result is saved. The user type comes
            // from the inherited loginToUserType field.
            LoginDto loginDto = new LoginDto.Builder()
                    .login(email)
                    .token(authToken)
                    .save(true)
                    .userType(loginToUserType)
                    .authType(AuthType.GOOGLE)
                    .build();

            sendLogin(loginDto, name);
        }

        @Override
        public void onTokenFailed(Exception e) {
            // A cancellation by the user only records a cancel event. Every other exception shows
            // the generic error toast and records an error event.
            if (!(e instanceof GetCredentialCancellationException)) {
                ui().showAlertToast(R.string.common_error);
                AnalyticsUtils.setLoginWithTokenError(firebaseAnalyticsInteractor, AuthType.GOOGLE);
            } else {
                AnalyticsUtils.setLoginWithTokenCancel(firebaseAnalyticsInteractor, AuthType.GOOGLE);
            }
        }
    };

    public StartPresenter(StartUi ui, Router router, AppComponent appComponent) {
        super(ui, router, appComponent);
    }

    public void onGoogleClicked() {
        AnalyticsUtils.setLoginWithTokenClicked(firebaseAnalyticsInteractor, AuthType.GOOGLE);
        ui().loginWithGoogle(onGoogleClickedListener);
    }
}
