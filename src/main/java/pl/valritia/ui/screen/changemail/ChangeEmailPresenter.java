/*
 * Backs the change-email screen. It prefills the address, sends the email and password to request
 * a verification code, and on success routes to email verification with the same credentials. It
 * closes with an OK result when the activity reports that verification succeeded.
 */
package pl.valritia.ui.screen.changemail;

import pl.valritia.connection.base.ServerMessageException;
import pl.valritia.data.EmailVerifyData;
import pl.valritia.data.VerificationData;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IUserInteractor;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BasePresenter;
import pl.valritia.ui.screen.base.rx.RxCall;

public class ChangeEmailPresenter extends BasePresenter<ChangeEmailUi> {

  private final IUserInteractor userInteractor;

  public ChangeEmailPresenter(ChangeEmailUi baseUi, Router router, AppComponent appComponent) {
    super(baseUi, router, appComponent);
    this.userInteractor = appComponent.userInteractor();
  }

  public void onBackClicked() {
    getRouter().close();
  }

  public void onNewData(String email) {
    if (email != null) {
      ui().setEmail(email);
    }
  }

  public void onSubmitClicked(String email, String password) {
    executor.executeWithProgress(
        ui(),
        RxCall.create(userInteractor.sendVerifyEmailCode(
            new VerificationData.Builder().email(email).password(password).build()))
            .successConsumer(() -> getRouter().onEmailVerifySelected(
                new EmailVerifyData.Builder().password(password).email(email).build()))
            .exceptionConsumer(throwable -> {
              // Only a ServerMessageException with a non-null message is shown on screen and
              // returns true; any other error returns false to the executor.
              if (throwable instanceof ServerMessageException) {
                String error = throwable.getMessage();
                if (error != null) {
                  ui().showError(error);
                  return true;
                }
              }
              return false;
            })
    );
  }

  public void onEmailChangeSuccess() {
    getRouter().closeWithOkResult();
  }
}
