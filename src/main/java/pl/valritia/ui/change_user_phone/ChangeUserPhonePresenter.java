/*
 * Decides what a save does with a new phone. A number the user manager already counts as verified
 * goes straight to the server, and any other goes to the verification screen, whose success the
 * activity reports back through sendPhone. On server success the cached user's phone is updated
 * and the screen closes with a result; on failure progress stops and the error is shown as a
 * toast.
 */
package pl.valritia.ui.change_user_phone;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import pl.valritia.ValritiaApplication;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IUserInteractor;
import pl.valritia.ui.base.BasePresenter;
import pl.valritia.ui.router.Router;

public class ChangeUserPhonePresenter extends BasePresenter<ChangeUserPhoneUi> {

    private IUserInteractor userInteractor;

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public ChangeUserPhonePresenter(ChangeUserPhoneUi ui, Router router, AppComponent appComponent) {
        super(ui, router, appComponent);

        userInteractor = appComponent.userInteractor();
    }

    public void sendVerificationNumber(String number) {
        getRouter().onVerifyPhoneRequested(number);
    }

    public void onSaveClicked(String phone) {
        if (ValritiaApplication.getUserManager().isNumberVerified(phone)) {
            ui().showProgress();
            sendPhone(phone);
        } else {
            sendVerificationNumber(phone);
        }
    }

    public void sendPhone(final String newPhone) {
        compositeDisposable.add(userInteractor.changeUserPhone(newPhone)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // The cached phone changes only after the server confirms, so a failed call
                    // leaves the old number in place.
                    ValritiaApplication.getUserManager().getUser().setPhone(newPhone);
                    getRouter().closeChangeUserPhoneWithResult();
                }, e -> {
                    ui().hideProgress();
                    ui().showToastFromException(e);
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        compositeDisposable.dispose();
    }
}
