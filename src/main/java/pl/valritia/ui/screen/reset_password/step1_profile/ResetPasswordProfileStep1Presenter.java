/*
 * Loads the signed-in user's email into the view when it is created. On submit it requests a
 * password reset for that stored email and the interactor's current user type. Results arrive on
 * the scheduler from schedulerInteractor.ui(), and both paths hide the loader first: success opens
 * step two with no arguments, and failure shows a toast. Back closes the screen, a reported
 * password change closes it with an OK result, and onDestroy disposes the pending request.
 */
package pl.valritia.ui.screen.reset_password.step1_profile;

import io.reactivex.disposables.CompositeDisposable;

import pl.valritia.dbRoom.entity.UserEntity;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IUserInteractor;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BasePresenter;

public class ResetPasswordProfileStep1Presenter extends BasePresenter<ResetPasswordProfileStep1Ui> {

    private final IUserInteractor userInteractor;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public ResetPasswordProfileStep1Presenter(ResetPasswordProfileStep1Ui ui, Router router, AppComponent component) {
        super(ui, router, component);
        userInteractor = component.userInteractor();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This expects a current user to exist; its email is shown as the address the reset will
        // go to.
        UserEntity currentUser = userInteractor.getCurrentUser();
        ui().setEmail(currentUser.getEmail());
    }

    public void onSubmitClicked() {
        // The current user is read again rather than taken from the field, so the request always
        // targets the stored email.
        UserEntity currentUser = userInteractor.getCurrentUser();
        ui().showProgress();
        compositeDisposable.add(userInteractor.resetPassword(currentUser.getEmail(), userInteractor.getUserType())
                .observeOn(schedulerInteractor.ui())
                .subscribe(
                        () -> {
                            ui().hideProgress();
                            getRouter().onResetPasswordStep2Requested();
                        }, error -> {
                            ui().hideProgress();
                            ui().showToastFromException(error);
                        }
                ));
    }

    public void onPassChangeSuccess() {
        getRouter().closeWithOkResult();
    }

    public void onBackClicked() {
        getRouter().close();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
    }

    @Override
    protected boolean isSessionSupport() {
        return false;
    }
}
