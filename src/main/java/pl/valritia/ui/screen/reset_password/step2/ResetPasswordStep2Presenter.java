/*
 * Presenter for the reset step reached before login. configure stores the user type and email and
 * sets up validation, the switch and the panel colors on the screen. onSubmitClicked later sends
 * those stored values, with the code and new password, to the user interactor. Success opens login
 * carrying a popup with the email and user type, and failure shows an alert; the pending request
 * is kept in a CompositeDisposable that is disposed with the presenter.
 */
package pl.valritia.ui.screen.reset_password.step2;

import io.reactivex.disposables.CompositeDisposable;

import pl.valritia.R;
import pl.valritia.data.LoginParameters;
import pl.valritia.data.PasswordResetPopupData;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IAnalyticsInteractor;
import pl.valritia.domain.interactor.IUserInteractor;
import pl.valritia.mangers.UserManager;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BasePresenter;
import pl.valritia.ui.screen.login.LoginActivity;
import pl.valritia.utils.AnalyticsUtils;
import pl.valritia.utils.TextUtils;

public class ResetPasswordStep2Presenter extends BasePresenter<ResetPasswordStep2Ui> {
  private IUserInteractor userInteractor;
  private IAnalyticsInteractor firebaseAnalyticsInteractor;
  private CompositeDisposable compositeDisposable = new CompositeDisposable();
  private UserManager.UserType userType;
  private String email;

  @Override
  protected boolean isSessionSupport() {
    return false;
  }

  public ResetPasswordStep2Presenter(ResetPasswordStep2Ui ui, Router router, AppComponent component) {
    super(ui, router, component);
    userInteractor = component.userInteractor();
    firebaseAnalyticsInteractor = component.firebaseAntalytics();
  }

  public void onSubmitClicked(String code, String password){
    ui().showProgress();
    AnalyticsUtils.setResetPasswordConfirm(firebaseAnalyticsInteractor, userType);
    // The result is observed on the UI scheduler because both callbacks touch views and the
    // router; progress is hidden on either path.
    compositeDisposable.add(userInteractor.resetPassword(email, code, password, userType)
            .observeOn(schedulerInteractor.ui())
            .subscribe(()->{
              ui().hideProgress();
              getRouter().onLoginRequested(new LoginParameters.Builder(LoginActivity.LoginType.NONE).loginPopupData(new PasswordResetPopupData(email, userType)).build());
            }, throwable -> {
              ui().hideProgress();
              // Falls back to the generic common_error text when the error has no message or an
              // empty one.
              if(TextUtils.isNotEmpty(throwable.getMessage())){
                  ui().showAlertToast(throwable.getMessage());
              }
              else{
                  ui().showAlertToast(R.string.common_error);
              }
            }));
  }

  /**
   * Must run before onSubmitClicked, since the request uses the email and userType stored here.
   */
  public void configure(pl.valritia.mangers.UserManager.UserType userType, String email){
      this.userType = userType;
      this.email = email;
      ui().initValidation(userType);
      // Only BUSINESS gets the yellow styling; PRIVATE, any other type and null all get gray.
      if (pl.valritia.mangers.UserManager.UserType.BUSINESS.equals(userType)){
          ui().selectBusiness();
          ui().setTopPanelDrawable(R.drawable.background_yellow_panel);
          ui().setBottomPanelDrawable(R.drawable.background_yellow_bottom_panel);
      }else{
          ui().selectPrivate();
          ui().setTopPanelDrawable(R.drawable.background_gray_panel);
          ui().setBottomPanelDrawable(R.drawable.background_gray_bottom_panel);
      }
  }

  public void onValueChanged(String code, String password, String repeatpassword){
      // Enabled only when all three are non-empty; for example, code "1234", password "abc" and an
      // empty repeat give false.
      ui().setButtonEnabled(TextUtils.isNotEmpty(code) && TextUtils.isNotEmpty(password) && TextUtils.isNotEmpty(repeatpassword));
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if(compositeDisposable != null){
      compositeDisposable.dispose();
    }
  }
}
