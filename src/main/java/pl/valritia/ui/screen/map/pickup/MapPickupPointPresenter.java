/*
 * Selects a pickup point and drives MapPickupPointUi to match. onNewData runs first: it stores the
 * order data, loads the candidates into availablePickupPoints, draws areas, markers and the padded
 * list, and then installs a map listener. After that, the selection changes when a map drag
 * reports a new position (the nearest point is chosen) or when the list snaps
 * (onSwapedToPosition). UI list positions are list indexes plus one, because of a blank entry at
 * each end. Submit returns the selected point's order address through the router.
 */
package pl.valritia.ui.screen.map.pickup;

import android.view.View;

import com.annimon.stream.Stream;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import pl.valritia.R;
import pl.valritia.data.GeoPoint;
import pl.valritia.data.PickupPoint;
import pl.valritia.data.PickupPointContainer;
import pl.valritia.data.SelectPickupPointData;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IAnalyticsInteractor;
import pl.valritia.domain.interactor.IPickupPointsInteractor;
import pl.valritia.ui.map.MapListener;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.map.BaseMapPresenter;
import pl.valritia.utils.AnalyticsUtils;
import pl.valritia.utils.MapUtils;

public class MapPickupPointPresenter extends BaseMapPresenter<MapPickupPointUi> {

    private final IAnalyticsInteractor analyticsInteractor;
    private final IPickupPointsInteractor pickupPointsInteractor;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Candidate points in display order; the UI list position is index + 1, and the last element
     * is treated as the default point.
     */
    private final ArrayList<PickupPoint> availablePickupPoints = new ArrayList<>();

    private PickupPoint selectedPickuppoint;
    private SelectPickupPointData data;
    /**
     * The last position that triggered a nearest-point search; a repeated report of the same point
     * is ignored until a drag start clears this field.
     */
    private GeoPoint lastCeneteredPoint;

    public MapPickupPointPresenter(MapPickupPointUi ui, Router router, AppComponent appComponent) {
        super(ui, router, appComponent);
        this.analyticsInteractor = appComponent.firebaseAntalytics();
        this.pickupPointsInteractor = appComponent.pickupPointsInteractor();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AnalyticsUtils.addPickupPointEnteredEvent(analyticsInteractor);
    }

    @Override
    protected boolean showCurrentGpsPosition() {
        return true;
    }

    public void onNewData(SelectPickupPointData data) {
        this.data = data;
        // Outside a zone the screen switches to the empty-state title, submit label and extra
        // text; inside a zone it only centers on the user at zoom 16.
        if (!data.isFromZone()) {
                ui().setTitleLabel(R.string.pickup_empty);
                ui().setAdditionalVisibility(View.VISIBLE);
                ui().setSubmitLabel(R.string.pickup_confirm);
        }else{
            ui().centerOnUserLocation(data.getCurrentLocation(), 16f);
        }
        loadZone(data);
        ui().setMapListener(new MapListener() {
            @Override
            public void onMapDraggedStarted() {
                // Clearing lastCeneteredPoint makes the next position report run the search, even
                // if the map comes back to the same point.
                ui().setPickupPointName(null);
                ui().hideAddressDesc();
                lastCeneteredPoint = null;
            }


            @Override
            public void onNewPosition(GeoPoint geoPoint) {
                onNewGpsPosition(geoPoint, null);
            }

            @Override
            public void mapDragged(boolean isGestureGenerated) {
                // no-op
            }
        });
    }


    private void onNewGpsPosition(GeoPoint geoPoint, Float zoom) {
        if(geoPoint != null && !Objects.equals(lastCeneteredPoint, geoPoint)) {
            // Finds the nearest point by getDistanceInKm, by sorting the whole list and taking the
            // first. An empty list yields null, which selectPickupPointOnMap turns into a cleared
            // name.
            selectedPickuppoint = Stream.of(availablePickupPoints)
                    .sorted((pickup1, pickup2) -> Double.compare(pickup1.getPosition().getDistanceInKm(geoPoint), pickup2.getPosition().getDistanceInKm(geoPoint)))
                    .findFirst()
                    .orElse(null);
            lastCeneteredPoint = geoPoint;
            selectPickupPointOnMap(selectedPickuppoint, zoom);

            if (selectedPickuppoint != null) {
                // The + 1 skips the leading blank list entry.
                int position = availablePickupPoints.indexOf(selectedPickuppoint) + 1;
                ui().swipeToPosition(position);
            }
        }
    }

    private void selectPickupPointOnMap(PickupPoint pickupPoint, Float zoom) {
        if(pickupPoint != null) {
            ui().updatePickupPointBackground(pickupPoint, R.drawable.black_dot_transparent_selected, R.drawable.black_dot_transparent_unselected);
            ui().setPickupPointName(pickupPoint.getName());
            ui().setAddressDesc(R.string.activityMainMap_pickup);
            // zoom is null for drags and snaps and is passed through unchanged.
            ui().centerOnUserLocation(pickupPoint.getAddressForOrder(), zoom);
        }else{
            ui().setPickupPointName(null);
            ui().hideAddressDesc();
        }
    }

    public void loadZone(SelectPickupPointData data) {
        // Points are appended and the whole list is then reversed, so the first input point ends
        // up last and becomes the default. The input must hold at least one point, otherwise
        // get(size - 1) throws.
        availablePickupPoints.addAll(data.getPickupPoints());
        Collections.reverse(availablePickupPoints);
        PickupPoint defaultPickupPoint = availablePickupPoints.get(availablePickupPoints.size() - 1);

        // A point at the user's location is added only outside a zone, and only when that location
        // is not inside any building area. It goes just before the last element and becomes the
        // default: for example, [C, B, A] becomes [C, B, P, A] with P selected.
        if (!data.isFromZone() && !data.getBorder().stream().anyMatch(it -> it.isBuilding() && it.isPointInside(data.getCurrentLocation().toLatLng()))) {
            PickupPoint currentPickupPoint = new PickupPoint(data.getCurrentLocation(), true);
            availablePickupPoints.add(availablePickupPoints.size() - 1, currentPickupPoint);
            defaultPickupPoint = currentPickupPoint;
        }

        if(!data.getBorder().isEmpty()) {
            Stream.of(data.getBorder()).forEach(area -> {
                // Polygons are drawn only for areas that have coordinates, but entrances are drawn
                // for every area.
                if (!area.getCoordinates().isEmpty()) {
                    ui().drawPolygon(area.getCoordinates(), area.getType().getColorFill(), area.getType().getColorBorder());
                }
                area.getEntrances().forEach(entrance -> ui().drawEntrance(entrance));
            });
        }

        Stream.of(availablePickupPoints).forEach(point -> {
            ui().addPickupPoint(point, R.drawable.black_dot_transparent_unselected);
        });

        // The same blank container pads both ends so that the first and last real entries can
        // snap; this padding is why positions are shifted by one.
        PickupPointContainer empty = new PickupPointContainer(" ", " ");

        List<PickupPointContainer> pointContainers = new ArrayList<>();
        pointContainers.add(empty);

        pointContainers.addAll(
                Stream.of(availablePickupPoints)
                        .mapIndexed((index, point) -> {
                            return new PickupPointContainer.Builder()
                                    .label(point.getName())
                                    .id(point.generateId())
                                    .isCurrentPosition(point.isCurrentPoint())
                                    .tagBackground(point.isCurrentPoint() ? R.drawable.background_blue_rounded_4 : 0)
                                    .tag(getTag(point, data.isFromZone(), index))
                                    .build();
                        }).toList());
        pointContainers.add(empty);
        ui().setAvailablePickupPoints(pointContainers);
        selectPickupPointOnMap(defaultPickupPoint, (float) MapUtils.calculateZoom(availablePickupPoints));

        ui().swipeToPosition(availablePickupPoints.indexOf(defaultPickupPoint) + 1);


    }

    private int getTag(PickupPoint point, boolean fromZone, int index) {
        int tag = 0;

        if(point.isCurrentPoint()) {
            tag = R.string.pickup_my_point;
        }else if(!fromZone && index == availablePickupPoints.size() - 1 && pickupPointsInteractor.isShowTagEnabled()) {
            tag = R.string.pickup_fastest;
        }

        return tag;
    }

    public void onSwapedToPosition(int newPosition) {
        // Position 0 and position size + 1 are the blank padding entries and are ignored. For
        // example, with 3 points, positions 1 to 3 map to indexes 0 to 2.
        if (newPosition > 0 && newPosition <= availablePickupPoints.size()) {
            selectPickupPointOnMap(availablePickupPoints.get(newPosition - 1), null);
        }
    }

    public void onBackClicked() {
        getRouter().close();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
    }

    public void onSubmitClicked() {
        AnalyticsUtils.addConfirmPickupPointEvent(analyticsInteractor);
        if (selectedPickuppoint != null) {
            // The default-point event fires when the selection is the last element, the same
            // element that getTag can mark as fastest.
            if (selectedPickuppoint.equals(availablePickupPoints.get(availablePickupPoints.size() - 1))) {
                AnalyticsUtils.selectedDefaultPickupPointEvent(analyticsInteractor);
            }
            // When no point is selected, nothing is returned and the screen stays open.
            getRouter().closeSelectPickupPointWithOkResult(selectedPickuppoint.getAddressForOrder());
        }

    }


}
