/*
 * Drives the first reset step. init wires the switch and validators through the view and applies
 * the business look only for a BUSINESS type; each selection pairs the switch state with matching
 * panel backgrounds. Submit logs analytics, requests the reset and on success routes to step two
 * with the same type and email. The subscription is disposed in onDestroy.
 */
package pl.valritia.ui.reset_password.step1;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import pl.valritia.R;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IAnalyticsInteractor;
import pl.valritia.domain.interactor.IUserInteractor;
import pl.valritia.mangers.UserManager;
import pl.valritia.ui.base.BasePresenter;
import pl.valritia.ui.router.Router;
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

    public void init(UserManager.UserType type){
        ui().configureToogle();
        ui().addValidation();
        if (UserManager.UserType.BUSINESS.equals(type)) {
            onBusinessSelected();
        }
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

    public void onSubmitClicked(UserManager.UserType type,String email){
        // Analytics is logged before the request, so a send counts even when the reset fails.
        AnalyticsUtils.setResetPasswordSend(firebaseAnalyticsInteractor, type);
        ui().showProgress();
        // Results are observed on the Android main thread; no subscribeOn is set here. Unlike
        // registration, every error is shown as a toast.
        compositeDisposable.add(userInteractor.resetPassword(email, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    ui().hideProgress();
                    getRouter().onResetPasswordStep2Requested(type, email);
                }, e -> {
                    ui().hideProgress();
                    ui().showToastFromException(e);
                }));
    }

    public void onValueChanged(String text) {
        // Only emptiness is checked here; email format is checked by the view's validators on
        // submit.
        ui().setButtonEnabled(TextUtils.isNotEmpty(text));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(compositeDisposable != null) compositeDisposable.dispose();
    }
}
