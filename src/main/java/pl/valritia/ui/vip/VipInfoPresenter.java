/*
 * Presenter for the VIP screen: on creation it asks the user interactor to record that the current
 * user has been shown the VIP screen, ignoring success and logging errors, and back requests open
 * the map through the router.
 */
package pl.valritia.ui.vip;

import io.reactivex.disposables.Disposable;

import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IUserInteractor;
import pl.valritia.ui.base.BasePresenter;
import pl.valritia.ui.router.Router;

import timber.log.Timber;

public class VipInfoPresenter extends BasePresenter<VipInfoUi> {

    private IUserInteractor userInteractor;

    /**
     * Held so that onDestroy can dispose the save subscription if it is still running.
     */
    private Disposable subscribe;

    public VipInfoPresenter(VipInfoUi ui, Router router, AppComponent appGraph) {

        super(ui, router, appGraph);
        userInteractor = appGraph.userInteractor();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        subscribe = userInteractor.saveCurrentUserVipShowed()
                .subscribe(() -> {
                    /*NOOP*/
                }, Timber::e);
    }

    public void onBackCliked() {
        getRouter().onMapRequested();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stays null if onDestroy runs without onCreate having subscribed.
        if (null != subscribe) {
            subscribe.dispose();
        }
    }
}
