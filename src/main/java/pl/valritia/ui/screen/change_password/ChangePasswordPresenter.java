/*
 * Changes the current user's password and routes the result: success closes the screen with an OK
 * result, and failure shows the error as a toast.
 */
package pl.valritia.ui.screen.change_password;

import io.reactivex.disposables.CompositeDisposable;

import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IUserInteractor;
import pl.valritia.mangers.UserManager;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BasePresenter;

public class ChangePasswordPresenter extends BasePresenter<ChangePasswordUi> {

    private final IUserInteractor userInteractor;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public ChangePasswordPresenter(ChangePasswordUi ui, Router router, AppComponent appComponent) {
        super(ui, router, appComponent);
        userInteractor = appComponent.userInteractor();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        UserManager.UserType userType = userInteractor.getUserType();
        // The user type is handed to the view, which adds the form validators once the screen is
        // created.
        ui().initValidation(userType);
    }

    public void onCloseClicked() {
        getRouter().close();
    }

    public void onSubmitClicked(String oldPassword, String newPassword) {
        ui().showProgress();

        // Uses the current user's login. Results are observed on the UI scheduler because both
        // callbacks touch views and the router. The subscription is kept so that onDestroy can
        // dispose it.
        compositeDisposable.add(userInteractor.changePassword(userInteractor.getCurrentUser().getLogin(), oldPassword, newPassword)
                .observeOn(schedulerInteractor.ui())
                .subscribe(
                        () -> {
                            ui().hideProgress();
                            getRouter().closeWithOkResult();
                        }, e -> {
                            // Like the success path, the error path hides the loader first, so the
                            // loader is hidden whichever way the call ends.
                            ui().hideProgress();
                            ui().showToastFromException(e);
                        }
                ));
    }

    public void onResetClicked() {
        getRouter().onResetPasswordStep1Requested();
    }

    public void onPassChangeSuccess() {
        getRouter().closeWithOkResult();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
    }
}
