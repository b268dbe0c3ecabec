/*
 * Drives the first step of a password reset for a logged-out user. init wires the view and applies
 * business styling when asked to, the switch callbacks swap between the private and business panel
 * backgrounds, and text edits enable or disable the submit button. On submit it logs an analytics
 * event, shows the loader and calls the user interactor's resetPassword. Results come back on the
 * Android main thread: success opens step two with the same user type and email, and failure shows
 * a toast. The pending request is held in a CompositeDisposable that is disposed in onDestroy.
 */
package pl.valritia.ui.screen.reset_password.step1;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import pl.valritia.R;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IAnalyticsInteractor;
import pl.valritia.domain.interactor.IUserInteractor;
import pl.valritia.mangers.UserManager;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BasePresenter;
import pl.valritia.utils.AnalyticsUtils;
import pl.valritia.utils.TextUtils;

public class ResetPasswordStep1Presenter extends BasePresenter<ResetPasswordStep1Ui> {

    private IUserInteractor userInteractor;
    private IAnalyticsInteractor firebaseAnalyticsInteractor;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    public ResetPasswordStep1Presenter(ResetPasswordStep1Ui ui, Router router, AppComponent appComponent) {
        super(ui, router, appComponent);
        userInteractor = appComponent.userInteractor();
        firebaseAnalyticsInteractor = appComponent.firebaseAntalytics();
    }

    public void init(UserManager.UserType userType) {
       ui().configureToogle();
       ui().addValidation();
       // Only BUSINESS triggers a restyle; private or null leaves the view as it was laid out.
       if(UserManager.UserType.BUSINESS.equals(userType)){onBusinessSelected();}
    }

    public void onPrivateSelected() {
        ui().onPrivateSelect();
        ui().setTopPanelDrawable(R.drawable.background_gray_panel);
        ui().setBottomPanelDrawable(R.drawable.background_gray_bottom_panel);
    }

    public void onBusinessSelected() {
        ui().onBusinessSelect();
        ui().setTopPanelDrawable(R.drawable.background_yellow_panel);
        ui().setBottomPanelDrawable(R.drawable.background_yellow_bottom_panel);
    }

    public void onSubmitClicked(UserManager.UserType userType, String email) {
        // The event is logged before the request is made, so attempts that later fail are counted
        // too.
        AnalyticsUtils.setResetPasswordSend(firebaseAnalyticsInteractor, userType);
        ui().showProgress();
        // Both callbacks touch views, so results are moved to the main thread. Each path hides the
        // loader before it navigates or shows the error.
        compositeDisposable.add(userInteractor.resetPassword(email, userType)
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(
                       () -> {
                           ui().hideProgress();
                           getRouter().onResetPasswordStep2Requested(userType, email);
                       }, error -> {
                            ui().hideProgress();
                            ui().showToastFromException(error);
                       }
               ));

    }

    @Override
    protected boolean isSessionSupport() {
        return false;
    }

    public void onValueChanged(String s) {
        // Only emptiness is checked here; the email format is checked later by the view's
        // validators when the user submits.
        ui().setButtonEnabled(TextUtils.isNotEmpty(s));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(compositeDisposable != null) {compositeDisposable.dispose();}
    }
}
