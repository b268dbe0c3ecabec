/*
 * Presenter for the second reset step, holding the email and user type passed in through
 * configure. configure must run before onSubmitClicked, since the request and the login routing
 * both use those two fields. Submitting shows progress, logs an analytics event, and sends the
 * reset request. On success it hides progress and routes to login with popup data carrying the
 * email and type; on error it hides progress and shows a toast built from the exception. The
 * pending request is disposed when the presenter is destroyed.
 */
package pl.valritia.ui.reset_password.step2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import pl.valritia.R;
import pl.valritia.data.LoginParameters;
import pl.valritia.data.PasswordResetPopupData;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IAnalyticsInteractor;
import pl.valritia.domain.interactor.IUserInteractor;
import pl.valritia.mangers.UserManager;
import pl.valritia.ui.base.BasePresenter;
import pl.valritia.ui.login.LoginActivity;
import pl.valritia.ui.router.Router;
import pl.valritia.utils.AnalyticsUtils;
import pl.valritia.utils.TextUtils;

public class ResetPasswordStep2Presenter extends BasePresenter<ResetPasswordStep2Ui> {

    private String email;
    private UserManager.UserType userType;

    /**
     * Holds the reset request subscription so onDestroy can dispose it and no callback reaches the
     * UI afterwards.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private IUserInteractor userInteractor;
    private IAnalyticsInteractor firebaseAnalyticsInteractor;

    public ResetPasswordStep2Presenter(ResetPasswordStep2Ui ui, Router router, AppComponent appComponent) {
        super(ui, router, appComponent);
        userInteractor = appComponent.userInteractor();
        firebaseAnalyticsInteractor = appComponent.firebaseAntalytics();
    }

    public void onSubmitClicked(String  code, String password) {
        ui().showProgress();
        // The analytics event is logged before the request, so it is sent whether or not the reset
        // succeeds.
        AnalyticsUtils.setResetPasswordConfirm(firebaseAnalyticsInteractor, userType);
        compositeDisposable.add(
                userInteractor
                        .resetPassword(email, code, password, userType)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                () -> {
                                    ui().hideProgress();
                                    // The email and user type go to the login screen inside
                                    // PasswordResetPopupData.
                                    getRouter().onLoginRequested(new LoginParameters
                                            .Builder(LoginActivity.LoginType.NONE)
                                            .loginPopupData(new PasswordResetPopupData(email, userType))
                                            .build());
                                }, (e) -> {
                                    ui().hideProgress();
                                    ui().showToastFromException(e);
                                }
                        )
        );
    }

    public void configure(UserManager.UserType userType, String email) {
        this.userType = userType;
        this.email = email;
        ui().initValidation(userType);
        // Only BUSINESS gets the yellow panels; PRIVATE and a null type both get the private
        // selection and gray panels.
        if (UserManager.UserType.BUSINESS.equals(userType)) {
            ui().selectBusiness();
            ui().setTopPanelDrawable(R.drawable.background_yellow_panel);
            ui().setBottomPanelDrawable(R.drawable.background_yellow_bottom_panel);

        } else {
            ui().selectPrivate();
            ui().setTopPanelDrawable(R.drawable.background_gray_panel);
            ui().setBottomPanelDrawable(R.drawable.background_gray_bottom_panel);
        }
    }

    public void onValueChanged(String code, String password, String passwordRepeat) {
        // Checks emptiness only: code "a", password "b", repeat "c" enables the button even though
        // the passwords differ, and the activity's validators stop that submit.
        ui().setButtonEnabled(TextUtils.isNotEmpty(code) &&
                TextUtils.isNotEmpty(password) &&
                TextUtils.isNotEmpty(passwordRepeat));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (compositeDisposable != null) compositeDisposable.dispose();
    }
}
