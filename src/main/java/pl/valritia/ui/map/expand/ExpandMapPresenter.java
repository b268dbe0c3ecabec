/*
 * Turns one FullMapData into map drawing. onMapData stores the data, using empty data for null,
 * and setMapView draws pickup points, markers and an optional route. setTimeOnPins then asks the
 * navigation interactor for travel times and shows them as a clock time on the target pin or as
 * minutes on the user pin. Every async result is observed on the main thread and held in
 * compositeDisposable until onDestroy. fullMapData is null until onMapData runs; onCenterClicked
 * checks for this, but the other methods assume it is set.
 */
package pl.valritia.ui.map.expand;

import com.annimon.stream.Stream;
import com.google.android.gms.maps.model.LatLng;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Calendar;

import pl.valritia.data.FullMapData;
import pl.valritia.data.Taxi;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.INavigationInteractor;
import pl.valritia.ui.base.BasePresenter;
import pl.valritia.ui.router.Router;
import pl.valritia.utils.CalendarUtils;

import timber.log.Timber;

public class ExpandMapPresenter extends BasePresenter<ExpandMapUi> {

    private INavigationInteractor navigationInteractor;

    /**
     * Records whether the last nearest-taxi request succeeded. The local fallback is used only
     * when the previous request also failed, so one failure after a success keeps the value
     * already shown. The flag is then reset so that a following failure does fall back.
     */
    private boolean lastNaviRequestSuccess = false;

    public ExpandMapPresenter(ExpandMapUi ui, Router router, AppComponent appComponent) {
        super(ui, router, appComponent);
        navigationInteractor = appComponent.navigationInteractor();
    }

    private FullMapData fullMapData;

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void onMapData(FullMapData mapData) {
        // Replacing null with empty data lets setMapView and setTimeOnPins read fields without
        // null checks on fullMapData.
        this.fullMapData = mapData == null ? FullMapData.emptyData() : mapData;
        setMapView();
    }

    public void onCenterClicked() {
        if (fullMapData != null) {
            if (fullMapData.hasBothLocations()) {
                ui().centerOnBothPoints(fullMapData.getUserLocation(), fullMapData.getTargetLocation());
            } else {
                ui().centerCameraOnUserLocation(fullMapData.getUserLocation(), true);
            }
        }
    }

    /**
     * Arrival clock time is now plus timeToTarget minutes (6 if null) plus the route seconds (0 if
     * null). For example, at 10:00:00 with timeToTarget 5 and 600 seconds, 300 + 600 = 900 s gives
     * 10:15, formatted with SDF_HH_MM.
     */
    private void requestDistanceAndArrivalTimeCalculation(Integer timeToTarget) {
        if (fullMapData.hasBothLocations()) {
            compositeDisposable.add(navigationInteractor
                    .getTimeBetween(fullMapData.getUserLocation().toGeoPoint(), fullMapData.getTargetLocation().toGeoPoint())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(seconds -> {
                        final Calendar calendar = Calendar.getInstance();
                        final int initialDelaySeconds = timeToTarget != null ? timeToTarget * 60 : 6 * 60;
                        calendar.add(Calendar.SECOND, initialDelaySeconds + (seconds != null ? seconds : 0));
                        ui().setTargetMin(CalendarUtils.SDF_HH_MM.format(calendar.getTime()));
                    }, Timber::e));
        }
    }

    /**
     * If the request fails and the previous one did not succeed, the smallest non-null taxi drive
     * time is shown instead. For example, drive times 7, null and 4 give 4; if every drive time is
     * null the result is null, which shows the sad emoji.
     */
    protected void getDistancesFromNavi(Taxi[] taxis) {
        if (fullMapData.getUserLocation() != null && taxis != null && taxis.length > 0) {
            compositeDisposable.add(navigationInteractor
                    .getNearestTaxiesData(fullMapData.getUserLocation(), taxis)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        lastNaviRequestSuccess = true;
                        setNearestMin(response.getMinTime());
                    }, error -> {
                        Timber.e(error);
                        if (!lastNaviRequestSuccess) {
                            setNearestMin(Stream.of(taxis)
                                    .filter(taxi -> taxi.getDriveTime() != null)
                                    .map(Taxi::getDriveTime)
                                    .min(Integer::compareTo)
                                    .orElse(null));
                        }
                        lastNaviRequestSuccess = false;
                    }));
        } else {
            // No user location, or a null or empty taxi array, shows the sad emoji.
            setNearestMin(null);
        }
    }

    private void setTimeOnPins() {
        // During an order, the user pin gets the target-to-user travel time and the target pin
        // gets an arrival time with no extra minutes. Otherwise the arrival time is offset by
        // minutesToPickup.
        if (fullMapData.isDuringOrder()) {
            if (fullMapData.isShowTimeOnUserPin() && fullMapData.hasBothLocations()) {
                compositeDisposable.add(navigationInteractor
                        .getTimeBetween(fullMapData.getTargetLocation().toGeoPoint(), fullMapData.getUserLocation().toGeoPoint())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(value -> setNearestMin((int) (value / 60D)), Timber::e));
            }
            if (fullMapData.isShowTimeOnTargetPin()) {
                requestDistanceAndArrivalTimeCalculation(0);
            }
        } else {
            requestDistanceAndArrivalTimeCalculation(fullMapData.getMinutesToPickup());
            // When minutesToPickup is null the user pin is left unchanged rather than showing the
            // sad emoji.
            if (fullMapData.getMinutesToPickup() != null) {
                setNearestMin(fullMapData.getMinutesToPickup());
            }
        }
    }

    public void setMapView() {
        if (!fullMapData.getPickupPoints().isEmpty()) {
            Stream.of(fullMapData.getPickupPoints()).forEach(point -> ui().showPickupPoint(point));
        }
        // With only a user location a single start marker is placed. With only a target location
        // neither branch runs and no marker is drawn.
        if (fullMapData.getTargetLocation() == null && fullMapData.getUserLocation() != null) {
            ui().setStartMarker(fullMapData.getUserLocation(), fullMapData.getOrderState());
        } else if (fullMapData.hasBothLocations()) {
            if (fullMapData.getConnectPins() != null && fullMapData.hasBothLocations()) {
                // S_T routes from the user to the target; any other non-null connect type reverses
                // the direction.
                final LatLng startPoint = (FullMapData.ConnectTypes.S_T.equals(fullMapData.getConnectPins()) ? fullMapData.getUserLocation() : fullMapData.getTargetLocation()).toLatLng();
                final LatLng endPoint = (FullMapData.ConnectTypes.S_T.equals(fullMapData.getConnectPins()) ? fullMapData.getTargetLocation() : fullMapData.getUserLocation()).toLatLng();
                compositeDisposable.add(navigationInteractor.getDirectionsDuringOrder(startPoint, endPoint)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(directions -> ui().drawDistanceLine(directions), Timber::e));
            }
            // Markers are placed right away, while the route line is drawn later when the
            // directions request completes.
            ui().setMarkers(fullMapData.getUserLocation(), fullMapData.getTargetLocation(), fullMapData.getOrderState());
        }
        setTimeOnPins();
    }

    /**
     * Null shows the sad emoji. A value of 0 during an order shows the happy emoji. Any other
     * value, including 0 outside an order, is shown as minutes.
     */
    private void setNearestMin(Integer nearestMin) {
        if (nearestMin != null) {
            if (fullMapData.isDuringOrder() && nearestMin.equals(0)) {
                ui().drawHappyEmoji();
            } else {
                ui().setNearestMin(nearestMin);
            }
        } else {
            ui().drawSadEmoji();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels pending navigation requests so that their callbacks do not reach the
        // UI after destruction.
        compositeDisposable.dispose();
    }
}
