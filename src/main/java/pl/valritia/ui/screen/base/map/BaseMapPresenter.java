package pl.valritia.ui.screen.base.map;

import io.reactivex.disposables.Disposable;

import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.ILocationInteractor;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BasePresenter;

import timber.log.Timber;

abstract public class BaseMapPresenter<Ui extends BaseMapUi> extends BasePresenter<Ui> {

    protected ILocationInteractor locationInteractor;
    protected Disposable gpsDisposable;

    public BaseMapPresenter(Ui ui, Router router, AppComponent appComponent) {
        super(ui, router, appComponent);
        locationInteractor = appComponent.locationInteractor();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribes on every resume where the GPS position is to be shown and disposes in onPause,
        // so marker updates arrive only while the screen is in front. Null locations are skipped.
        if (showCurrentGpsPosition()) {
            gpsDisposable = locationInteractor.subscribeToGpsLocation().subscribe(location -> {
                if (location != null) {
                    ui().updateBlueMarker(location.getLatitude(), location.getLongitude());
                }
            }, e -> Timber.e(e));
        }

    }

    protected abstract boolean showCurrentGpsPosition();

    @Override
    protected void onPause() {
        super.onPause();
        if (gpsDisposable != null) {
            gpsDisposable.dispose();
        }
    }
}
