/*
 * Decides what the profile screen shows and where its actions lead. On create, setData picks the
 * tag set and edit controls by customer type and fills the text fields from the current user.
 * Success callbacks re-read the current user, so the fields show whatever the sub-screen stored.
 * Navigation goes through the Router. Logout runs through the base executor with progress shown
 * and returns to the start screen on success or failure.
 */
package pl.valritia.ui.screen.change_user_data;

import android.view.View;

import io.reactivex.disposables.CompositeDisposable;

import pl.valritia.ValritiaApplication;
import pl.valritia.R;
import pl.valritia.dbRoom.entity.UserEntity;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IOrderInteractor;
import pl.valritia.domain.interactor.IUserInteractor;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BasePresenter;
import pl.valritia.ui.screen.base.rx.RxCall;

public class ChangeUserDataPresenter extends BasePresenter<ChangeUserDataUi> {

    private IUserInteractor userInteractor;
    private IOrderInteractor orderInteractor;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    private UserEntity user;


    public ChangeUserDataPresenter(ChangeUserDataUi ui, Router router, AppComponent component) {
        super(ui, router, component);
        userInteractor = component.userInteractor();
        orderInteractor = component.order();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        setData();
    }

    public void setData() {

        // Private is checked first. A business user hides editing and password change and may add
        // the VIP tag. A user who is neither gets no visibility calls, so the layout defaults
        // stay.
        if (userInteractor.isPrivateUser()) {
            ui().setTagB2CVisibility(View.VISIBLE);
            ui().setEditVisibility(View.VISIBLE);
            ui().setChangePasswordVisibility(View.VISIBLE);
        } else if (userInteractor.isBusinessUser()) {
            ui().setChangePasswordVisibility(View.GONE);
            ui().setEditVisibility(View.GONE);
            ui().setTagB2BVisibility(View.VISIBLE);
            if (userInteractor.getCurrentUser().isVip()) {
                ui().setTagVipVisibility(View.VISIBLE);
            }
        }

        UserEntity user = userInteractor.getCurrentUser();

        ui().setName( user.getFullName());
        ui().setPhone(user.getPhone());
        ui().setEmail( user.getEmail());
        ui().setSavePassword(user.isRemember());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases anything added to the composite so no subscription outlives the screen.
        compositeDisposable.dispose();
    }

    public void onBackClicked() {
        getRouter().close();
    }

    public void onAddressesClicked() {
        getRouter().onSavedLocationsRequested();
    }

    public void onMarketingAgreementClicked() {
        getRouter().onMarketingAgreement();
    }

    public void onChangePasswordClicked() {
        getRouter().onChangePassword();
    }

    public void onSavePasswordClicked(boolean isSave) {
        // The flag is set on the current user object and then saveCurrentUserData is called to
        // store it.
        userInteractor.getCurrentUser().setRemember(isSave);
        ValritiaApplication.getUserManager().saveCurrentUserData();
    }

    public void onEmailChangeClicked() {
        getRouter().onChangeEmailSelected(userInteractor.getCurrentUser().getEmail());
    }

    public void onPassChangeSuccess() {
        ui().showSuccessToast(R.string.change_password_change_success);
    }

    public void onEditClicked() {
        // While an order is active, name and phone edits are refused with a dialog instead of
        // opening the edit screen.
        if (orderInteractor.isActualOrder()) {
            ui().showNoDataChangeDuringOrderInfo();
        } else {
            getRouter().onChangeUserNameRequested();
        }
    }

    public void onDataChangedSuccess() {
        // The current user is read again because the edit screen changed it. Only name and phone
        // are refreshed, since e-mail has its own callback.
        UserEntity user = userInteractor.getCurrentUser();
        ui().setName(user.getFullName());
        ui().setPhone(user.getPhone());
        ui().showSuccessToast(R.string.user_data_change_saved);
    }

    public void onEmailChangedSuccess() {
        UserEntity user = userInteractor.getCurrentUser();
        ui().setEmail(user.getEmail());
        ui().showSuccessToast(R.string.user_data_change_email_saved);
    }

    public void onDataChangeProblem() {
        ui().showAlertToast(R.string.user_data_change_saved_error);
    }

    public void onLogoutClicked() {
        // Both the success and exception consumers route to the start screen, so the user leaves
        // this screen even if the logout call fails.
        executor.executeWithProgress(ui(), RxCall.create(loginInteractor.logout(ui().getPaymentContext()))
                .successConsumer(() -> getRouter().onStartRequested())
                .exceptionConsumer((throwable) -> {
                    getRouter().onStartRequested();
                    return true;
                }));
    }


}
