/*
 * Renders the pickup-point picker: a map with a fixed pin, polygons for zone areas, a dot marker
 * for each candidate point, and a snapping list of the same points. MapPickupPointPresenter
 * decides what to show and calls back through MapPickupPointUi; this activity only draws and
 * forwards list snaps and button taps. The map's camera center is offset so that it sits at the
 * pin's bottom edge rather than the middle of the map view. Marker objects returned by the map are
 * kept so their backgrounds can be switched when the selection changes.
 */
package pl.valritia.ui.screen.map.pickup;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.annimon.stream.Stream;
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.github.rubensousa.gravitysnaphelper.GravitySnapRecyclerView;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

import pl.valritia.R;
import pl.valritia.data.PickupPoint;
import pl.valritia.data.PickupPointContainer;
import pl.valritia.data.PolygonData;
import pl.valritia.data.SelectPickupPointData;
import pl.valritia.data.UserLocation;
import pl.valritia.databinding.ActivityMapPickuppointBinding;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.model.Coordinate;
import pl.valritia.ui.adapters.pickuppoints.v2.PickupPointsAdapter;
import pl.valritia.ui.map.IMarker;
import pl.valritia.ui.map.MapListener;
import pl.valritia.ui.map.MarkerConfig;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.map.BaseMapActivity;
import pl.valritia.ui.views.PinUserView;
import pl.valritia.utils.TextUtils;

public class MapPickupPointActivity extends BaseMapActivity<MapPickupPointPresenter, ActivityMapPickuppointBinding> implements MapPickupPointUi {

    private GravitySnapRecyclerView rvPickupPoints;
    private Space bottomSpace;
    private PinUserView pin;
    private View rootLayout;
    private TextView tvAdditional;
    private TextView tvTitle;
    private TextView nextLabel;

    private int yellowColor;
    private int yellowColorTransparent;
    private float width;

    private int dimSmall;

    private PickupPointsAdapter adapter = new PickupPointsAdapter();

    /**
     * Holds every marker returned by map.addPickupPoint; updatePickupPointBackground walks this
     * list to restyle the selection, and nothing here removes entries.
     */
    private List<IMarker> pickupPoints = new ArrayList<>();

    /**
     * Forwards the snapped adapter position unchanged; the presenter maps it back to a point,
     * because the adapter list begins with a blank padding entry.
     */
    private final GravitySnapHelper.SnapListener snapListener = pos -> {
        presenter.onSwapedToPosition(pos);
    };
    private View mActivityMapPickuppointBtnnext;
    private View mActivityMapIvback;

    private void onSubmitCLicked() {

        presenter.onSubmitClicked();
    }

    private void onBackCLicked() {

        presenter.onBackClicked();
    }

    @Override
    protected int getMapLayoutId() {
        return R.id.orderedMap;
    }

    @Override
    protected MapPickupPointPresenter providePresenter(Router router, AppComponent component) {
        return new MapPickupPointPresenter(this, router, component);
    }

    @Override
    protected ActivityMapPickuppointBinding getViewBinding() {
        return ActivityMapPickuppointBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // rvPickupPoints and the other views are assigned only in bindView, which runs from the
        // overridden setContentView, so these lines rely on super.onCreate having set the content
        // view first.
        super.onCreate(savedInstanceState);
        rvPickupPoints.setAdapter(adapter);
        rvPickupPoints.setLayoutManager(new LinearLayoutManager(this));
        rvPickupPoints.getSnapHelper().setSnapListener(snapListener);

        setFullScreen(rootLayout);

        if (hasNavigationBar(getResources())) {
            correctBottomMargin(rootLayout, bottomSpace);
        }
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindView();
    }

    @Override
    protected void onMapReady() {
        // Posted to the pin so that its bottom is read after layout has run. The vertical offset
        // moves the map center from the view's middle down to the pin's bottom edge: for example,
        // a pin bottom of 900 px on a 1600 px map gives 900 - 800 = 100. Only then is the order
        // data read from the intent and handed to the presenter, so the presenter's first camera
        // moves already use the offset.
        pin.post(() -> {
            float pinBottom = pin.getBottom();
            float mapHeight = map.getViewHeight() / 2.0f;
            map.setMapCenterOffset(0, (int) (pinBottom - mapHeight));
            SelectPickupPointData data = (SelectPickupPointData) getIntent().getSerializableExtra("arg_order_data");
            presenter.onNewData(data);
        });
    }

    @Override
    public void centerOnUserLocation(UserLocation userLocation, Float zoom) {
        map.centerCameraOnUserLocation(userLocation, zoom, false);
    }

    @Override
    public void drawPolygon(List<Coordinate> coordinates, int colorFill, int colorBorder) {
        // colorFill and colorBorder are color resource ids resolved against this context; the
        // stroke width reuses the offset_small dimension in pixels.
        PolygonData polygonData = new PolygonData.Builder(coordinates)
                .fillColor(ContextCompat.getColor(this, colorFill))
                .strokeColor(ContextCompat.getColor(this, colorBorder))
                .strokeWidth(width)
                .build();
        map.drawPolygon(polygonData);
    }

    @Override
    public void addPickupPoint(PickupPoint pickupPoint, int background) {
        pickupPoints.add(
                map.addPickupPoint(
                        pickupPoint,
                        ContextCompat.getDrawable(this, background)
                )
        );
    }

    @Override
    public void updatePickupPointBackground(PickupPoint pickupPoint, int backgroundWhenEquals, int backgroundWhenNotEqual) {
        // Both drawables are resolved once and shared by all markers. A marker whose pickup point
        // equals the given one gets the first drawable and every other marker gets the second, so
        // the given point stands out and all the rest are reset.
        Drawable backgroundEquals = ContextCompat.getDrawable(this, backgroundWhenEquals);
        Drawable backgroundNotEquals = ContextCompat.getDrawable(this, backgroundWhenNotEqual);
        Stream.of(pickupPoints).forEach(marker -> {
            if (pickupPoint.equals(marker.getPickupPoint())) {
                marker.changeBackground(backgroundEquals);
            } else {
                marker.changeBackground(backgroundNotEquals);
            }
        });
    }

    @Override
    public void setMapListener(MapListener mapListener) {
        // The value passed to the drag listener is the pin's bottom plus the small offset,
        // computed once at the moment the listener is set.
        final int mapCenterPositionFromBottom = pin.getBottom() + dimSmall;
        map.setMapDragListener(mapListener, mapCenterPositionFromBottom);
    }

    @Override
    public void setPickupPointName(String name) {
        pin.setAddress(name);
        // The pin's content changes here, so the center offset is recomputed from the pin's
        // current bottom.
        updateMapCenter();
    }

    @Override
    public void hideAddressDesc() {
        pin.hideAddressDesc();
        updateMapCenter();
    }

    @Override
    public void setAddressDesc(int pickup) {
        pin.setAddressDesc(pickup);
        updateMapCenter();
    }

    private void updateMapCenter() {
        // Same calculation as in onMapReady: the pin's bottom minus half the map view height,
        // truncated to an int.
        float pinBottom = pin.getBottom();
        float mapHeight = map.getViewHeight() / 2.0f;
        map.setMapCenterOffset(0, (int) (pinBottom - mapHeight));
    }

    @Override
    public void setAvailablePickupPoints(List<PickupPointContainer> pickupPoints) {
        adapter.setPickupPoints(pickupPoints);
    }

    @Override
    public void swipeToPosition(int position) {
        LinearLayoutManager llm = (LinearLayoutManager) rvPickupPoints.getLayoutManager();
        // Scrolls only when a layout manager exists and position + 1 is not the last completely
        // visible item. For example, a call for position 3 does nothing when item 4 is the last
        // fully visible one.
        if (llm != null &&
                position+1 != llm.findLastCompletelyVisibleItemPosition()) {
            rvPickupPoints.scrollToPosition(position);
        }
    }

    @Override
    public void setAdditionalText(int text, int value) {
        // value is used twice, once as the format argument and once as the fragment to bold, so
        // the inserted text is what appears bold.
        Spanned charSequence = TextUtils.boldFragment(String.format(getString(text), getString(value)), getString(value));
        tvAdditional.setText(charSequence);
    }

    @Override
    public void setAdditionalVisibility(int visible) {
        tvAdditional.setVisibility(visible);
    }

    @Override
    public void setSubmitLabel(int label) {
        nextLabel.setText(label);
    }

    @Override
    public void setTitleLabel(int title) {
        tvTitle.setText(title);
    }

    @Override
    public void centerOnBounds(LatLngBounds latLngBounds) {
        map.centerOnBounds(latLngBounds);
    }

    @Override
    public void drawEntrance(Coordinate entrance) {
        // The entrance uses the vector door icon, anchored at its center so it sits over the
        // coordinate, at z-index 0.
        map.addMarker(
                new MarkerConfig.Builder(
                        new UserLocation.Builder(entrance.latitude(), entrance.longitude()).build(),
                        R.drawable.ic_door)
                        .vector(true)
                        .anchorX(0.5f)
                        .anchorY(0.5f)
                        .zIndex(0)
                        .build()
        );
    }

    private void bindView() {
        pin = binding.activityMapPickuppointPinUser;
        rootLayout = binding.rootLayout;
        rvPickupPoints = binding.activityMapPickuppointPoints;
        bottomSpace = binding.activityMapPickuppointBottomSpace;
        tvAdditional = binding.activityMapPickuppointTvAdditional;
        nextLabel = binding.activityMapPickuppointNextLabel;
        tvTitle = binding.activityMapPickuppointTvInfo;
        yellowColor = ResourcesCompat.getColor(getResources(), R.color.yellow_zone, getTheme());
        yellowColorTransparent = ResourcesCompat.getColor(getResources(), R.color.yellow_transparent, getTheme());
        // width and dimSmall both come from the offset_small dimension; one feeds polygon strokes
        // and the other the drag listener's center position.
        width = getResources().getDimensionPixelOffset(R.dimen.offset_small);

        dimSmall = getResources().getDimensionPixelOffset(R.dimen.offset_small);

        mActivityMapPickuppointBtnnext = binding.activityMapPickuppointBtnNext;
        mActivityMapIvback = binding.activityMapIvBack;

        mActivityMapPickuppointBtnnext.setOnClickListener(view -> onSubmitCLicked());
        mActivityMapIvback.setOnClickListener(view -> onBackCLicked());
    }
}
