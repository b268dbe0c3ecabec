/*
 * Drives email code verification: it holds the email and password received from the screen,
 * requests again on resend, submits the typed code, and closes the screen with an OK result on
 * success. Both requests go through the same sendVerifyEmailCode call and differ only in whether a
 * code is set. Each runs under the executor with progress shown on the ui.
 */
package pl.valritia.ui.screen.verify.email;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.valritia.data.EmailVerifyData;
import pl.valritia.data.VerificationData;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IUserInteractor;
import pl.valritia.domain.network.exceptions.IncorrectCodeException;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.rx.RxCall;
import pl.valritia.ui.screen.verify.BaseVerifyPresenter;

public class EmailVerifyPresenter extends BaseVerifyPresenter<EmailVerifyUi> {
    @NonNull
    private final IUserInteractor userInteractor;
    @NonNull
    private EmailVerifyData emailVerifyData = new EmailVerifyData.Builder().build();

    public EmailVerifyPresenter(@NonNull EmailVerifyUi ui,
                                @NonNull Router router,
                                @NonNull AppComponent appComponent) {
        super(ui, router, appComponent);
        userInteractor = appComponent.userInteractor();
    }

    /**
     * Null input is ignored, which leaves the previous data and the shown email unchanged.
     */
    public void onNewData(@Nullable EmailVerifyData emailVerifyData) {
        if (emailVerifyData != null) {
            this.emailVerifyData = emailVerifyData;
            ui().setEmail(emailVerifyData.getEmail());
            checkSendStatus();
        }
    }

    @Nullable
    @Override
    protected String getVerifyValue() {
        return emailVerifyData != null
                ? emailVerifyData.getEmail()
                : null;
    }

    public void onResendClicked() {
        // The request is built without a code; on success checkSendStatus runs again, just as it
        // does after onNewData.
        executor.executeWithProgress(ui(), RxCall
                .create(userInteractor.sendVerifyEmailCode(new VerificationData.Builder()
                        .email(emailVerifyData.getEmail())
                        .password(emailVerifyData.getPassword())
                        .build()))
                .successConsumer(this::checkSendStatus));
    }

    public void onSendClicked(@NonNull String code) {
        executor
                .executeWithProgress(ui(),
                        RxCall.create(userInteractor.sendVerifyEmailCode(new VerificationData.Builder()
                                .password(emailVerifyData.getPassword())
                                .code(code)
                                .email(emailVerifyData.getEmail())
                                .build()))
                                .successConsumer(() -> getRouter().closeWithOkResult())
                                .exceptionConsumer(throwable -> {
                                    // A wrong code is handled here by showing the error view and
                                    // returning true; any other failure returns false and is not
                                    // handled by this consumer.
                                    if (throwable instanceof IncorrectCodeException) {
                                        ui().setErrorVisibility(View.VISIBLE);
                                        return true;
                                    }
                                    return false;
                                })
                );
    }

    public void onBackClicked() {
        getRouter().close();
    }
}
