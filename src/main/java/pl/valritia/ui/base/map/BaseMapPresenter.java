package pl.valritia.ui.base.map;

import io.reactivex.disposables.Disposable;

import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.ILocationInteractor;
import pl.valritia.ui.base.BasePresenter;
import pl.valritia.ui.router.Router;

import timber.log.Timber;

public abstract class BaseMapPresenter<Ui extends BaseMapUi> extends BasePresenter<Ui> {

    protected ILocationInteractor locationInteractor;
    protected Disposable gpsDisposable;

    public BaseMapPresenter(Ui ui, Router router, AppComponent component) {
        super(ui, router, component);
        locationInteractor = component.locationInteractor();
    }

    @Override
    public void onResume() {
        super.onResume();

        // A new subscription is made on every resume where showCurrentGpsPosition() allows it and
        // disposed in onPause, so at most one is live at a time. Null fixes are skipped and errors
        // are only logged.
        if (showCurrentGpsPosition()) {
            gpsDisposable = locationInteractor.subscribeToGpsLocation()
                    .subscribe(location -> {
                                if (location != null) {
                                    ui().updateBlueMarker(location.getLatitude(), location.getLongitude());
                                }
                            }, Timber::e
                    );
        }
    }

    protected abstract boolean showCurrentGpsPosition();
    @Override
    protected void onPause() {
        super.onPause();
        // Stays null if onPause runs without a prior onResume.
        if (gpsDisposable != null) {
            gpsDisposable.dispose();
        }
    }
}
