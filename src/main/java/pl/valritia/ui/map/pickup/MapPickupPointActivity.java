/*
 * Runs the screen where a pickup point is chosen on a map, and hands every decision to
 * MapPickupPointPresenter through the MapPickupPointUi calls. A snapping list shows the available
 * points, and each snap reports its position to the presenter. The presenter in turn places
 * markers, which are kept in a list so that the selected one can be restyled. Once the map is
 * ready, a posted task lines the map centre up with the bottom of the pin. Only after that does it
 * pass the order data from the intent to the presenter. Later pin text changes recompute the same
 * offset.
 */
package pl.valritia.ui.map.pickup;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Space;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.github.rubensousa.gravitysnaphelper.GravitySnapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import pl.valritia.R;
import pl.valritia.adapters.pickuppoints.v2.PickupPointsAdapter;
import pl.valritia.data.OrderDetailsDTO;
import pl.valritia.data.PickupPoint;
import pl.valritia.data.PickupPointContainer;
import pl.valritia.data.PolygonData;
import pl.valritia.data.UserLocation;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.model.Coordinate;
import pl.valritia.map.IMarker;
import pl.valritia.map.MapListener;
import pl.valritia.ui.base.map.BaseMapActivity;
import pl.valritia.ui.router.Router;
import pl.valritia.views.PinUserView;

public class MapPickupPointActivity extends BaseMapActivity<MapPickupPointPresenter> implements MapPickupPointUi {

	@BindView(R.id.activity_map_pickuppoint_pinUser)
	PinUserView pin;
	@BindView(R.id.rootLayout)
	View rootLayout;
	@BindView(R.id.activity_map_pickuppoint_points)
	GravitySnapRecyclerView rvPickupPoints;
	@BindView(R.id.activity_map_pickuppoint_bottomSpace)
	Space bottomSpace;

	/**
	 * Both values come from the same dimension: width keeps the raw float for the polygon stroke,
	 * and dimSmall is a whole pixel size used as a gap.
	 */
	@BindColor(R.color.yellow_zone)
	int yellowColor;
	@BindColor(R.color.yellow_transparent)
	int yellowColorTransparent;
	@BindDimen(R.dimen.offset_small)
	float width;
	@BindDimen(R.dimen.offset_small)
	int dimSmall;

	private PickupPointsAdapter adapter = new PickupPointsAdapter();
	/**
	 * Collects every marker that addPickupPoint adds, so updatePickupPointBackground can restyle
	 * all of them.
	 */
	private List<IMarker> pickupPoints = new ArrayList<>();

	/**
	 * The lambda reads presenter only when a snap happens, so the presenter just has to exist by
	 * the first snap.
	 */
	private final GravitySnapHelper.SnapListener snapListener =
			position -> presenter.onSwapedToPosition(position);

	@Override
	protected MapPickupPointPresenter providePresenter(Router router, AppComponent component) {
		return new MapPickupPointPresenter(this, router, component);
	}

	@OnClick(R.id.activity_map_pickuppoint_btnSubmit)
	void onSubmitCLicked() {
		presenter.onSubmitClicked();
	}

	@OnClick(R.id.activity_map_ivBack)
	void onBackCLicked() {
		presenter.onBackClicked();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		rvPickupPoints.setAdapter(adapter);
		rvPickupPoints.setLayoutManager(new LinearLayoutManager(this));
		// The snap helper belongs to GravitySnapRecyclerView, so the listener can be attached
		// directly after the adapter and layout manager.
		rvPickupPoints.getSnapHelper().setSnapListener(snapListener);

		setFullScreen(rootLayout);
		// The bottom margin is corrected only when a navigation bar is present.
		if (hasNavigationBar(getResources())) {
			correctBottomMargin(rootLayout, bottomSpace);
		}
	}

	@Override
	protected int getMapLayoutId() {
		return R.id.orderedMap;
	}

	@Override
	protected void onMapReady() {
		// Posting to the pin defers the work until after layout, so getBottom returns the pin's
		// laid-out position.
		pin.post(() -> {
			float pinBottom = pin.getBottom();
			float halfViewHeight = map.getViewHeight() / 2f;

			// For example, a pin bottom of 900 px on a 1600 px map gives a half height of 800 and
			// a vertical offset of 100.
			map.setMapCenterOffset(0, (int) (pinBottom - halfViewHeight));

			OrderDetailsDTO orderDetailsDTO =
					(OrderDetailsDTO) getIntent().getSerializableExtra("arg_order_data");
			presenter.onNewData(orderDetailsDTO);
		});
	}

	@Override
	protected int provideLayoutRes() {
		return R.layout.activity_map_pickuppoint;
	}

	@Override
	public void centerOnUserLocation(UserLocation userLocation) {
		// Passes no zoom level, while centerCameraOnStartLocation fixes the zoom at 16.
		map.centerCameraOnUserLocation(userLocation, null, false);
	}

	@Override
	public void centerCameraOnStartLocation(UserLocation userLocation) {
		map.centerCameraOnUserLocation(userLocation, 16f, false);
	}

	@Override
	public void drawPolygon(List<Coordinate> coordinateList) {
		// The zone is filled with the transparent yellow and outlined with the solid yellow, using
		// the float stroke width.
		PolygonData polygonData = new PolygonData.Builder(coordinateList).fillColor
				(yellowColorTransparent).strokeColor
						(yellowColor).strokeWidth(width).build();

		map.drawPolygon(polygonData);
	}

	@Override
	public void addPickupPoint(PickupPoint pickupPoint, int backgroundId) {
		IMarker iMarker = map.addPickupPoint(pickupPoint, ContextCompat.getDrawable
				(this, backgroundId));
		pickupPoints.add(iMarker);
	}

	@Override
	public void updatePickupPointBackground(PickupPoint currentPoint,
											int backgroundWhenEqual,
											int backgroundWhenNotEqual) {
		// Both drawables are fetched once and shared by all markers.
		Drawable background1 = ContextCompat.getDrawable(this, backgroundWhenEqual);
		Drawable background2 = ContextCompat.getDrawable(this, backgroundWhenNotEqual);

		Stream.of(pickupPoints)
				.forEach(iMarker -> {
					// currentPoint must not be null, because equals is called on it. A marker gets
					// the first background only when its point equals currentPoint.
					if (currentPoint.equals(iMarker.getPickupPoint())) {
						iMarker.changeBackground(background1);
					} else {
						iMarker.changeBackground(background2);
					}
				});
	}

	@Override
	public void setMapListener(MapListener listener) {
		// For example, a pin bottom of 900 px plus a dimSmall of 8 px passes 908 to the drag
		// listener.
		int pinBottomOffset = pin.getBottom() + dimSmall;

		map.setMapDragListener(listener, pinBottomOffset);
	}

	@Override
	public void setPickupPointName(String s) {
		pin.setAddress(s);
		// Each pin text change is followed by recomputing the centre offset from the pin's bottom.
		updateMapCenter();
	}

	@Override
	public void hideAddressDesc() {
		pin.hideAddressDesc();
		updateMapCenter();
	}

	@Override
	public void setAddressDesc(int labelRes) {
		pin.setAddressDesc(labelRes);
		updateMapCenter();
	}

	/**
	 * Uses the same calculation as onMapReady: the offset is how far the pin bottom sits below the
	 * map's midpoint.
	 */
	private void updateMapCenter() {
		float pinBottom = pin.getBottom();
		float halfViewHeight = map.getViewHeight() / 2f;

		map.setMapCenterOffset(0, (int) (pinBottom - halfViewHeight));
	}

	@Override
	public void setAvailablePickupPoints(List<PickupPointContainer> pickupPoints) {
		adapter.setPickupPoints(pickupPoints);
	}

	@Override
	public void swipeToPosition(int position) {
		LinearLayoutManager layoutManager = (LinearLayoutManager) rvPickupPoints.getLayoutManager();

		// If no layout manager is set, nothing is scrolled.
		if (layoutManager != null) {
			int currentPosition = layoutManager.findLastCompletelyVisibleItemPosition();

			// No scroll happens when the requested item is already the last fully visible one.
			// When no item is fully visible, the position reported is -1, so the scroll goes
			// ahead.
			if (position != currentPosition) {
				rvPickupPoints.scrollToPosition(position);
			}
		}
	}

}
