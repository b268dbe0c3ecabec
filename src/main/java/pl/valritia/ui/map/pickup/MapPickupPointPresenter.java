/*
 * Lets the user choose a pickup point inside the zone that contains the order's start location.
 * onNewData stores the order, looks up that zone, centers the camera and registers a map listener.
 * loadZone draws the border and markers and fills a list whose first entry is blank, so list
 * position N stands for pickup point N-1. Once a zone is loaded, each new map position selects the
 * nearest pickup point and swipes the list to it. onSubmitClicked writes the selected point into
 * the order and routes to payment or ordering.
 */
package pl.valritia.ui.map.pickup;

import com.annimon.stream.Stream;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import pl.valritia.R;
import pl.valritia.data.GeoPoint;
import pl.valritia.data.OrderDetailsDTO;
import pl.valritia.data.PickupPoint;
import pl.valritia.data.PickupPointContainer;
import pl.valritia.data.UserLocation;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.ZonesInteractor;
import pl.valritia.domain.model.Zone;
import pl.valritia.map.MapListener;
import pl.valritia.ui.base.map.BaseMapPresenter;
import pl.valritia.ui.router.Router;

public class MapPickupPointPresenter extends BaseMapPresenter<MapPickupPointUi> {

	/**
	 * Holds the zone lookup subscription, which onDestroy disposes.
	 */
	private CompositeDisposable compositeDisposable = new CompositeDisposable();
	/**
	 * Null until loadZone runs; onNewGpsPosition and onSubmitClicked do nothing while it is null.
	 */
	private Zone zone;
	private ZonesInteractor zonesInteractor;
	/**
	 * Set only by onNewGpsPosition; a swipe handled in onSwapedToPosition redraws the map but
	 * leaves this value as it was, and onSubmitClicked submits this value.
	 */
	private PickupPoint selectedPickuppoint;
	/**
	 * Last position the nearest-point search ran for, so a repeated identical position is skipped.
	 */
	private GeoPoint lastCeneteredPoint;
	/**
	 * Order being planned; onSubmitClicked replaces its user location with the chosen pickup
	 * point.
	 */
	private OrderDetailsDTO planRideData;

	public MapPickupPointPresenter(MapPickupPointUi ui, Router router, AppComponent appComponent) {
		super(ui, router, appComponent);
		zonesInteractor = appComponent.zones();
	}

	public void onNewData(OrderDetailsDTO planRideData) {
		this.planRideData = planRideData;
		// With null data there is no zone lookup and no camera move, but the listener is still
		// set; because zone then stays null, positions are ignored.
		if (planRideData != null) {
			checkZone(planRideData.getUserLocation()
									  .toGeoPoint());
			ui().centerCameraOnStartLocation(planRideData.getUserLocation());
		}
		ui().setMapListener(new MapListener() {
			@Override
			public void onMapDraggedStarted() {
				// A drag start clears the shown point and resets lastCeneteredPoint, so the
				// position reported after the drag is searched even if it equals the previous one.
				ui().setPickupPointName(null);
				ui().hideAddressDesc();
				lastCeneteredPoint = null;
			}

			@Override
			public void onNewPosition(GeoPoint gpsPosition) {
				onNewGpsPosition(gpsPosition);
			}

			@Override
			public void mapDragged(boolean manual) {
			}
		});
	}

	/**
	 * Skips when no zone or position is known, or when the position equals the last searched one
	 * by equals. Otherwise it sorts all pickup points by distance in km to the position and keeps
	 * the first, so an empty point list yields null and the name and description are cleared.
	 */
	private void onNewGpsPosition(GeoPoint geoPoint) {
		if (zone == null)
			return;
		if (geoPoint == null)
			return;
		if (Objects.equals(lastCeneteredPoint, geoPoint))
			return;
		// Example: points at 0.3 km, 0.1 km and 0.7 km sort as 0.1, 0.3, 0.7, so the 0.1 km point
		// is chosen.
		PickupPoint closestPoint = Stream.of(zone.getPickUpPoints())
										 .sorted((o1, o2) -> {
											 double one = o1.getPosition()
															.getDistanceInKm(geoPoint);
											 double two = o2.getPosition()
															.getDistanceInKm(geoPoint);
											 return Double.compare(one, two);
										 })
										 .findFirst()
										 .orElse(null);
		selectedPickuppoint = closestPoint;
		lastCeneteredPoint = geoPoint;
		selectPickupPointOnMap(closestPoint);
		// One is added because list position 0 is the blank entry from loadZone; the point at
		// index 1 is shown at position 2.
		if (selectedPickuppoint != null) {
			ui().swipeToPosition(zone.getPickUpPoints()
									 .indexOf(selectedPickuppoint) + 1);
		}
	}

	/**
	 * For a point, it passes the selected and unselected drawables to the view, shows the name
	 * with the pickup label and centers the map on it; null clears the name and hides the
	 * description.
	 */
	private void selectPickupPointOnMap(PickupPoint closestPoint) {
		if (closestPoint != null) {
			ui().updatePickupPointBackground(closestPoint, R.drawable.black_dot_transparent_selected, R.drawable.black_dot_transparent_unselected);
			ui().setPickupPointName(closestPoint.getName());
			ui().setAddressDesc(R.string.activityMainMap_pickup);
			ui().centerOnUserLocation(closestPoint.toUserLocation());
		} else {
			ui().setPickupPointName(null);
			ui().hideAddressDesc();
		}
	}

	/**
	 * Runs the lookup on an io thread and delivers the zone on the main thread, where loadZone
	 * uses the view.
	 */
	private void checkZone(GeoPoint geoPoint) {
		// An error is shown; completion without a zone is ignored. The zone then stays null and
		// positions do nothing. The subscription is disposed in onDestroy.
		compositeDisposable.add(zonesInteractor.getCurrentZone(geoPoint)
											   .subscribeOn(Schedulers.io())
											   .observeOn(AndroidSchedulers.mainThread())
											   .subscribe(zone -> loadZone(zone, geoPoint), err -> {
												   ui().showToastFromException(err);
											   }, () -> {

											   }));
	}

	/**
	 * Draws the border, adds every point with the unselected drawable, builds the list and then
	 * runs the nearest-point search for the start position, so a point is preselected on load.
	 */
	public void loadZone(Zone zone, GeoPoint geoPoint) {
		this.zone = zone;
		ui().drawPolygon(zone.getBorder());
		Stream.of(zone.getPickUpPoints())
			  .forEach(p -> ui().addPickupPoint(p, R.drawable.black_dot_transparent_unselected));
		// Blank entry at index 0 that shifts every pickup point one list position to the right.
		PickupPointContainer empty = new PickupPointContainer(" ", " ");
		List<PickupPointContainer> data = new ArrayList<>();
		data.add(empty);
		data.addAll(Stream.of(zone.getPickUpPoints())
						  .map(value -> new PickupPointContainer(value.getName(), value.getId()))
						  .toList());
		ui().setAvailablePickupPoints(data);
		onNewGpsPosition(geoPoint);
	}

	/**
	 * Maps a list position to point position-1; position 0 (the blank entry) and positions past
	 * the last point are ignored. Example: with 3 points, position 3 selects index 2 and position
	 * 4 does nothing.
	 */
	public void onSwapedToPosition(int position) {
		if (position <= 0 || position > zone.getPickUpPoints()
											.size())
			return;
		selectPickupPointOnMap(zone.getPickUpPoints()
								   .get(position - 1));
	}


	@Override
	protected boolean showCurrentGpsPosition() {
		return true;
	}

	public void onBackClicked() {
		getRouter().close();
	}

	/**
	 * Disposing stops delivery from a pending zone lookup, so loadZone is not called after the
	 * screen is destroyed.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		compositeDisposable.dispose();
	}

	/**
	 * Needs both a selected point and a zone; the point is turned into a location using the zone,
	 * and the order goes to play payment when its payment data asks for it, otherwise to ordering.
	 */
	public void onSubmitClicked() {
		if (selectedPickuppoint == null || zone == null)
			return;
		UserLocation userLocation = selectedPickuppoint.toUserLocation(zone);
		planRideData.setUserLocation(userLocation);
		if (planRideData.getPaymentData() != null && planRideData.getPaymentData()
																 .isPlayPayment()) {
			getRouter().onPlayPaymentRequested(planRideData);
		} else {
			getRouter().onOrderingRequested(planRideData);

		}
	}
}
