/*
 * Presenter for the reset step run for the current user. On create it sets up validation for the
 * interactor's user type, and on submit it resets the password using the current user's email and
 * type. Success closes the screen with an OK result. Failure shows a toast from the exception and
 * closes with an error result, so the screen closes either way.
 */
package pl.valritia.ui.screen.reset_password.step2_profile;

import io.reactivex.disposables.CompositeDisposable;

import pl.valritia.dbRoom.entity.UserEntity;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IAnalyticsInteractor;
import pl.valritia.domain.interactor.IUserInteractor;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BasePresenter;
import pl.valritia.utils.AnalyticsUtils;
import pl.valritia.utils.TextUtils;

public class ResetPasswordProfileStep2Presenter extends BasePresenter<ResetPasswordProfileStep2Ui> {

  private IUserInteractor userInteractor;
  private IAnalyticsInteractor firebaseAnalyticsInteractor;
  private CompositeDisposable compositeDisposable = new CompositeDisposable();

  @Override
  protected boolean isSessionSupport() {
    return false;
  }

  public ResetPasswordProfileStep2Presenter(ResetPasswordProfileStep2Ui ui, Router router, AppComponent component) {
    super(ui, router, component);
    firebaseAnalyticsInteractor = component.firebaseAntalytics();
    userInteractor = component.userInteractor();
  }

  @Override
  public void onCreate() {
    super.onCreate();
    ui().initValidation(userInteractor.getUserType());
  }

  public void onValueChanged(String code, String password, String repeatpassword){
      // True only when code, password and repeat are all non-empty.
      ui().setButtonEnabled(TextUtils.isNotEmpty(code) && TextUtils.isNotEmpty(password) && TextUtils.isNotEmpty(repeatpassword));
  }

  public void onSubmitClicked(String code, String password){
    ui().showProgress();
    // Precondition: a current user must exist, since its email is used directly.
    UserEntity currentUser = userInteractor.getCurrentUser();
    AnalyticsUtils.setResetPasswordConfirm(firebaseAnalyticsInteractor, userInteractor.getUserType());
    compositeDisposable.add(userInteractor.resetPassword(currentUser.getEmail(), code, password, userInteractor.getUserType())
            .observeOn(schedulerInteractor.ui())
            .subscribe(()->{
              ui().hideProgress();
              getRouter().closeWithOkResult();
            }, throwable -> {
              ui().hideProgress();
              ui().showToastFromException(throwable);
              getRouter().closeWithErrorResult();
            }));
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // No null check is needed because the field is set at declaration; disposing drops a pending
    // request so its callbacks never reach a destroyed screen.
    compositeDisposable.dispose();
  }
}
