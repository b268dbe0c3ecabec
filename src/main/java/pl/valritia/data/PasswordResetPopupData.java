/*
 * Supplies the login popup shown after a password reset, storing the login and user type it was
 * created with. getDialogView builds a DialogView that shows the reset message and a confirm
 * button. When the confirm action runs, it reports the end of the reset to analytics, tagged with
 * the stored user type.
 */
package pl.valritia.data;

import android.content.Context;

import io.reactivex.Completable;

import java.io.Serializable;

import pl.valritia.R;
import pl.valritia.domain.interactor.IAnalyticsInteractor;
import pl.valritia.mangers.UserManager;
import pl.valritia.ui.dialogs.DialogView;
import pl.valritia.utils.AnalyticsUtils;

public class PasswordResetPopupData implements LoginPopupData, Serializable {

    private String login;
    private UserManager.UserType userType;

    public PasswordResetPopupData(String login, UserManager.UserType userType) {
        this.login = login;
        this.userType = userType;
    }

    /**
     * Builds a new dialog on each call. Completable.fromAction defers the lambda, so the analytics
     * call runs only when the onYesClicked Completable is subscribed, not while the dialog is
     * built.
     */
    @Override
    public DialogView getDialogView(Context context, IAnalyticsInteractor firebaseAnalyticsInteractor) {
        return new DialogView.Builder(context)
                .description(R.string.dialog_password_reset)
                .yesButtonLabel(R.string.dialog_password_reset_ok)
                .onYesClicked(Completable.fromAction(() ->
                        AnalyticsUtils.setResetPasswordEnd(firebaseAnalyticsInteractor, userType)))
                .build();
    }

    @Override
    public String getLogin() {
        return login;
    }

    @Override
    public UserManager.UserType getUserType() {
        return userType;
    }
}
