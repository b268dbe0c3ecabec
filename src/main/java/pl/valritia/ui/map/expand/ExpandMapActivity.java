/*
 * Shows an order's map full screen. On create it builds the map, and only when the map's init
 * callback fires does it read the serialized "DATA_MAP" intent extra and pass it to the presenter.
 * The presenter then calls back through the ExpandMapUi methods to place markers, draw the route
 * and write times or emojis onto pins. The user and target markers are kept in fields so that
 * these later updates can be drawn onto them. The header view, black color, route width and pin
 * drawable are filled in by the generated view binding before any of this runs.
 */
package pl.valritia.ui.map.expand;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import pl.valritia.R;
import pl.valritia.data.FullMapData;
import pl.valritia.data.OrderState;
import pl.valritia.data.PickupPoint;
import pl.valritia.data.UserLocation;
import pl.valritia.dependency.AppComponent;
import pl.valritia.fragments.MapCreator;
import pl.valritia.map.IMarker;
import pl.valritia.map.Map;
import pl.valritia.map.MarkerConfig;
import pl.valritia.map.PinBackgroundFactory;
import pl.valritia.ui.base.BaseActivity;
import pl.valritia.ui.router.Router;
import pl.valritia.views.headerback.NewBackHeaderView;

public class ExpandMapActivity extends BaseActivity<ExpandMapPresenter> implements ExpandMapUi {

    /**
     * Collects every marker created by showPickupPoint, one per pickup point the presenter sends.
     */
    private List<IMarker> pickupPoints = new ArrayList<>();
    private Map map;
    @BindColor(R.color.black)
    int blackColor;
    @BindDimen(R.dimen.offset_medium_small)
    int dimRoute;
    @BindDrawable(R.drawable.ic_pin)
    Drawable pin;
    @BindView(R.id.ordering_Title)
    NewBackHeaderView taxiMapReturnExpand;

    /**
     * Set by setStartMarker or setMarkers and null until one of them runs, which is why the time
     * and emoji updates check it first.
     */
    private IMarker mUserLocationMarker;
    /**
     * Set only by setMarkers. setTargetMin uses it without a check; the presenter asks for target
     * times only when both locations exist, and that is also the case in which it calls
     * setMarkers.
     */
    private IMarker mTargetLocationMarker;

    @OnClick(R.id.taxiMapGps)
    void onCenterClicked() {
        presenter.onCenterClicked();
    }

    @Override
    protected ExpandMapPresenter providePresenter(Router router, AppComponent appComponent) {
        return new ExpandMapPresenter(this, router, appComponent);
    }

    @Override
    public void centerCameraOnUserLocation(UserLocation userLocation, boolean slow) {
        map.centerCameraOnUserLocation(userLocation);
    }

    @Override
    public void centerOnBothPoints(UserLocation userLocation, UserLocation targetLocation) {
        map.centerOnBothLocations(userLocation, targetLocation, pin.getIntrinsicHeight());
    }

    @Override
    public void drawDistanceLine(List<LatLng> latLngs) {
        // The route is drawn in black, with a width in pixels taken from the offset_medium_small
        // dimension.
        map.drawDistanceLine(latLngs, blackColor, dimRoute);
    }

    @Override
    public void setStartMarker(UserLocation userLocation, OrderState state) {
        // A null location places no marker and leaves the camera where it is.
        if (userLocation == null) return;
        mUserLocationMarker = map.addMarker(new MarkerConfig
                .Builder(userLocation, PinBackgroundFactory.getUserPin(state))
                .bigIcon(true)
                .build());
        map.centerCameraOnUserLocation(userLocation);
    }

    @Override
    public void setMarkers(UserLocation userLocation, UserLocation targetLocation, OrderState state) {
        // Both locations are required; if either is null nothing is drawn and the marker fields
        // keep their previous values.
        if (userLocation == null || targetLocation == null) return;
        mTargetLocationMarker = map.addMarker(new MarkerConfig
                .Builder(targetLocation, PinBackgroundFactory.getTargetPin(state))
                .bigIcon(true)
                .build());
        mUserLocationMarker = map.addMarker(new MarkerConfig
                .Builder(userLocation, PinBackgroundFactory.getUserPin(state))
                .bigIcon(true)
                .build());
        // The camera is framed only after both markers are added, with the pin drawable's height
        // passed along to the map.
        map.centerOnBothLocations(userLocation, targetLocation, pin.getIntrinsicHeight());
    }

    @Override
    public void setTargetMin(String estimatedArrivalTime) {
        // The background passed here is getTargetPin(null), not the state-based pin used when the
        // marker was created.
        mTargetLocationMarker.showTargetTime(estimatedArrivalTime, PinBackgroundFactory.getTargetPin(null), this);
    }

    @Override
    public void setNearestMin(Integer nearestMin) {
        // A time that arrives before any user marker exists is dropped.
        if (mUserLocationMarker != null) {
            mUserLocationMarker.showNearestTime(nearestMin, PinBackgroundFactory.getUserPin(null), this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        confViews();
    }

    protected void confViews() {
        // The map is created into the orderedMap container. The data is read inside the initMap
        // callback, so the presenter starts drawing only when that callback fires.
        map = MapCreator.createMap(this, R.id.orderedMap);
        map.initMap(this, () -> {
            // A missing extra gives null here, which the presenter replaces with empty data.
            final FullMapData mapData = (FullMapData) getIntent().getSerializableExtra("DATA_MAP");
            presenter.onMapData(mapData);
        });
        taxiMapReturnExpand.getBackIcon().requestFocus();
        taxiMapReturnExpand.setListener(new NewBackHeaderView.OnBackClickListener() {
            @Override
            public void onBackClicked() {
                onBackPressed();
            }

            // The close action does nothing on this screen; only back is handled.
            @Override
            public void onCloseClicked() {
            }
        });
    }

    @Override
    public void drawSadEmoji() {
        if (mUserLocationMarker != null) {
            mUserLocationMarker.drawSadEmoji(PinBackgroundFactory.getUserPin(null), this);
        }
    }

    @Override
    public void drawHappyEmoji() {
        if (mUserLocationMarker != null) {
            mUserLocationMarker.drawHappyEmoji(PinBackgroundFactory.getUserPin(null), this);
        }
    }

    @Override
    public void showPickupPoint(PickupPoint data) {
        // Pickup points use the blue pin without the big icon, and their name is drawn onto the
        // pin.
        final IMarker marker = map.addMarker(new MarkerConfig.Builder(data.toUserLocation(), R.drawable.ic_pin_blue).build());
        this.pickupPoints.add(marker);
        marker.drawName(data.getName(), R.drawable.ic_pin_blue, this);
    }

    @Override
    protected int provideLayoutRes() {
        return R.layout.activity_expand_map;
    }
}
