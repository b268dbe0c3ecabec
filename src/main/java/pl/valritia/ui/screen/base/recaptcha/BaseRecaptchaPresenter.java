/*
 * Base presenter that decides at start-up whether a screen initialises reCAPTCHA. It reads the
 * test-mode flag and the key from interactors taken from the component. Subclasses override
 * onRecaptchaReady to continue once the screen is ready. By default, init errors are only logged.
 */
package pl.valritia.ui.screen.base.recaptcha;

import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IConfigInteractor;
import pl.valritia.domain.interactor.IUserInteractor;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BasePresenter;

import timber.log.Timber;

public abstract class BaseRecaptchaPresenter<Ui extends BaseRecaptchaUi> extends BasePresenter<Ui> {

    private IUserInteractor userInteractor;
    private IConfigInteractor configInteractor;

    public BaseRecaptchaPresenter(Ui ui, Router router, AppComponent component) {
        super(ui, router, component);
        userInteractor = component.userInteractor();
        configInteractor = component.configInteractor();
    }

    public void prepareRecaptcha() {
        // In test mode the client is never initialised, and readiness is reported straight away.
        if (!configInteractor.isTestMode()){
            ui().initReCaptcha(userInteractor.getRecaptchaKey());
        } else {
            onRecaptchaReady();
        }
    }

    /**
     * Hook with no default behaviour. It is called after a successful init or directly in test
     * mode.
     */
    public void onRecaptchaReady() {

    }

    public void onRecaptchaInitError(Exception e) {
        Timber.e(e);
    }
}
