/*
 * Loads zones from IZoneService into ZoneConfigStorage, keeps them current with a repeating
 * background load, and answers zone queries from the stored data.
 */
package pl.valritia.domain.interactor;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import pl.valritia.data.GeoPoint;
import pl.valritia.domain.model.Zone;
import pl.valritia.domain.network.services.zone.IZoneService;

import timber.log.Timber;

public class ZonesInteractor {

    private IZoneService zoneService;
    private ZoneConfigStorage zoneConfigStorage;

    @Inject
    public ZonesInteractor(IZoneService zoneService, ZoneConfigStorage zoneConfigStorage) {
        this.zoneService = zoneService;
        this.zoneConfigStorage = zoneConfigStorage;
    }

    public Completable loadZones() {
        // Errors are logged and passed on. initZones runs only on success, so a failed load keeps
        // the previous zones.
        return zoneService.getZones()
                .doOnError(err -> Timber.e(err))
                .doOnSuccess(zones -> zoneConfigStorage.initZones(zones))
                .ignoreElement();
    }

    public void startUpdatingZones() {
        // Disposing any earlier updater first keeps a second interval from running alongside it.
        stopZoneUpdating();
        // The first load runs immediately and then every 30 minutes. onErrorComplete turns a
        // failed load into completion, so one failure does not end the interval.
        Disposable disposable = Observable.interval(0, 30, TimeUnit.MINUTES)
                .flatMapCompletable(time -> loadZones().onErrorComplete())
                .retry()
                .subscribe(() -> {}, err -> Timber.e(err));
        zoneConfigStorage.setZoneUpdating(disposable);
    }

    public void stopZoneUpdating() {
        Disposable zoneUpdating = zoneConfigStorage.getZoneUpdating();
        if (zoneUpdating != null)
            zoneUpdating.dispose();
    }

    public Maybe<Zone> getCurrentZone(GeoPoint coordinate) {
        return zoneConfigStorage.getArea(coordinate);
    }

    public List<Zone> getZones() {
        return zoneConfigStorage.getZones();
    }

}
