/*
 * Shows an order in progress: once the map is ready, it reads the order details from the launching
 * intent and hands them to the presenter. It then draws whatever the presenter asks for, such as
 * title, message, cancel button, address and pin markers, and moving taxi markers. Call, cancel
 * and back taps go to the presenter, with the cancel reason loaded in bindView. Taxi markers live
 * in one shared queue that updateTaxiMarkers reconciles against each server list and that
 * addTaxiMarker fills when the presenter calls back for taxis not yet shown.
 */
package pl.valritia.ui.screen.ordering;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import pl.valritia.R;
import pl.valritia.data.OrderDetailsDTO;
import pl.valritia.data.PinBitmapData;
import pl.valritia.data.Taxi;
import pl.valritia.data.UserLocation;
import pl.valritia.databinding.ActivityOrderingBinding;
import pl.valritia.dependency.AppComponent;
import pl.valritia.fragments.MapCreator;
import pl.valritia.ui.dialogs.FullScreenAlert;
import pl.valritia.ui.map.IMarker;
import pl.valritia.ui.map.Map;
import pl.valritia.ui.map.MarkerConfig;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BaseActivity;
import pl.valritia.ui.views.ButtonCutCorners;
import pl.valritia.ui.views.LoadingDialog;
import pl.valritia.ui.views.MapPinView;
import pl.valritia.utils.DrawableUtils;

import timber.log.Timber;

public class OrderingActivity extends BaseActivity<OrderingPresenter, ActivityOrderingBinding> implements OrderingUi {

    /**
     * Intent extra key read in the map-ready callback; the caller must store a Serializable
     * OrderDetailsDTO under it.
     */
    private static final String DATA_ORDER_DETAILS = "order_details";

    private View rootLayout;

    private View bottomSpace;


    private TextView tvTitle;

    private TextView tvMessage;

    private ButtonCutCorners btnCancel;

    private final String LOADING_DIALOG_TAG = "LOADING_DIALOG_TAG";

    /**
     * Loaded from resources in bindView and passed unchanged to the presenter on both cancel and
     * back.
     */
    private String cancelReason;

    private Map map;

    /**
     * Height of the taxi vector icon, used in updateTaxiMarkers as the on-screen overlap
     * threshold.
     */
    private int markerHeight;

    private LoadingDialog progressDialog;

    /**
     * A concurrent queue lets updateTaxiMarkers remove markers while it is still iterating over
     * the same queue; the iterator is weakly consistent, so this throws no
     * ConcurrentModificationException.
     */
    private final Queue<IMarker> mTaxiMarkers = new ConcurrentLinkedQueue<>();
    private View mActivityorderingTvcall;
    private View mOrderingCancell;
    private View mActivityOrderingIvback;

    @Override
    protected OrderingPresenter providePresenter(Router router, AppComponent appComponent) {
        return new OrderingPresenter(this, router, appComponent);
    }

    @Override
    public void centerCameraOnLocation(UserLocation userLocation, float zoom, boolean animated) {
        map.centerCameraOnUserLocation(userLocation, zoom, animated);
    }

    @Override
    protected ActivityOrderingBinding getViewBinding() {
        return ActivityOrderingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Computed before the map exists, so the threshold is set before any taxi update can
        // arrive.
        markerHeight = DrawableUtils.getBitmapHeightFromVector(R.drawable.ic_taxi_map);

        setFullScreen(rootLayout);

        map = MapCreator.createMap(this, R.id.orderedMap);
        // The order goes to the presenter only after map init, because the presenter's calls draw
        // markers and move the camera on this map. Dragging is blocked so the camera stays where
        // the presenter centres it.
        map.initMap(this, () -> {
            map.blockDragging();

            OrderDetailsDTO order = (OrderDetailsDTO) getIntent().getSerializableExtra(DATA_ORDER_DETAILS);
            presenter.onOrderData(order);
            presenter.onMapInitialized();
        });

        // Pushes the bottom content above a system navigation bar when one is present.
        if (hasNavigationBar(getResources())) {
            correctBottomMargin(rootLayout, bottomSpace);
        }
    }

    @Override
    public void setContentView(View contentView) {
        // View fields and click listeners are wired here, so they are usable only after a content
        // view has been set.
        super.setContentView(contentView);
        bindView();
    }

    private void callClicked() {
        presenter.callExchange();
    }

    private void cancelOrder() {
        presenter.onCancelOrderClicked(cancelReason);
    }

    private void onBackClicked() {
        onBackPressed();
    }

    @Override
    public void showProgress() {
        // Created lazily once and reused, so repeated calls reshow the same dialog under a fixed
        // tag.
        if (progressDialog == null) {
            progressDialog = LoadingDialog.Companion.newInstance(getString(R.string.ordering_in_progress_canceling));
        }
        progressDialog.show(getSupportFragmentManager(), LOADING_DIALOG_TAG);
    }

    @Override
    public void hideProgress() {
        // Calling this before any showProgress does nothing.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // Back never finishes the activity directly; the presenter decides, using the same cancel
        // reason as the cancel button.
        presenter.onBackClicked(cancelReason);
    }

    @Override
    public void runIfForeground(Runnable action) {
        // The action is dropped, not queued, when the activity is below RESUMED.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            action.run();
        }
    }

    @Override
    public void drawAddressOnMap(PinBitmapData data) {
        // The address label is a rendered view turned into a bitmap. The maximum z-index keeps it
        // above markers with a lower z-index.
        MapPinView markerLocation = new MapPinView(this);
        markerLocation.setAddress(data.getAddress());

        final Bitmap bitmap = DrawableUtils.loadBitmapFromView(markerLocation);

        final MarkerConfig config = new MarkerConfig.Builder(data.getPosition())
                .bitmap(bitmap)
                .anchorX(data.getAnchorX())
                .anchorY(data.getAnchorY())
                .zIndex(Float.MAX_VALUE)
                .build();
        map.drawMarker(config);
    }

    @Override
    public void drawPinOnMap(PinBitmapData data) {
        // Unlike the address marker, this pin comes straight from a drawable resource id.
        final Bitmap bitmap = DrawableUtils.getBitmapFromDrawable(ContextCompat.getDrawable(this, data.getIcon()));
        final MarkerConfig config = new MarkerConfig.Builder(data.getPosition())
                .bitmap(bitmap)
                .anchorX(data.getAnchorX())
                .anchorY(data.getAnchorY())
                .zIndex(Float.MAX_VALUE)
                .build();
        map.drawMarker(config);
    }

    @Override
    public void updateTaxiMarkers(List<Taxi> newTaxiListFromServer, float radius) {
        // Work is posted to the UI thread, because screen projections and marker changes touch the
        // map and this method can be called from elsewhere.
        runOnUiThread(() -> {
            //create map of taxi and screen position
            java.util.Map<Taxi, Point> taxiMap = Stream.of(newTaxiListFromServer).collect(Collectors.toMap(taxi -> taxi, taxi -> map.screenPosition(new LatLng(taxi.getLatitude(), taxi.getLongitude()))));

            // Greedy de-overlap: each taxi is kept only if it is at least markerHeight * 1.4
            // screen pixels from every taxi kept before it, so server order decides which
            // overlapping taxi survives. Example: with markerHeight 40 the threshold is 56, so
            // taxis at (100,100) and (130,140), 50 apart, keep only the first.
            final List<Taxi> distinctTaxiList = new ArrayList<>();
            Stream.of(newTaxiListFromServer).forEach(newTaxi -> {
                boolean isDistinct = Stream.of(distinctTaxiList)
                        .noneMatch(distinctTaxi -> {

                                    Point distinctTaxiPosition = taxiMap.get(distinctTaxi);
                                    Point newTaxiPosition = taxiMap.get(newTaxi);

                                    // A taxi with no screen position counts as non-overlapping, so
                                    // it is kept.
                                    if (distinctTaxiPosition == null || newTaxiPosition == null) {
                                        return false;
                                    }

                                    final double distance = calculateDistanceBetweenPoints(
                                            distinctTaxiPosition.x, distinctTaxiPosition.y,
                                            newTaxiPosition.x, newTaxiPosition.y);

                                    //skip taxis whose markers would overlap on screen
                                    return distance < markerHeight * 1.4 / 2 * 2;
                                }
                        );

                if (isDistinct) {
                    distinctTaxiList.add(newTaxi);
                }
            });

            // The ids are captured before any removal. A taxi whose marker is dropped below for
            // leaving the radius is therefore not re-added in the same pass.
            final List<Long> oldTaxisIds = Stream.of(mTaxiMarkers).map(IMarker::getId).toList();

            // Matches each existing marker to its taxi by id. The distance is truncated to an int
            // before the radius check, so 5.9 against a radius of 5.5 compares 5 and keeps the
            // marker.
            Stream.of(mTaxiMarkers).forEach(oldTaxi -> {
                        Taxi taxi = Stream.of(distinctTaxiList)
                                .filter(newTaxi -> newTaxi.getTaxiId() == oldTaxi.getId())
                                .findFirst()
                                .orElse(null);
                        if (taxi != null) {
                            if (taxi.getDistance().intValue() > radius) {
                                oldTaxi.removeFromMap();
                                mTaxiMarkers.remove(oldTaxi);
                            }
                            UserLocation taxiUserLocation = new UserLocation
                                    .Builder(taxi.getLatitude(), taxi.getLongitude())
                                    .build();
                            oldTaxi.updatePosition(taxiUserLocation, taxi.getBearing());
                        }
                    }
            );

            //remove taxis that are not exist in new taxis list
            Stream.of(mTaxiMarkers)
                    .filterNot(oldTaxi -> Stream.of(distinctTaxiList).map(Taxi::getTaxiId).toList().contains(oldTaxi.getId()))
                    .forEach(markerToBeRemoved -> {
                        // This also removes markers whose taxi is still on the server but was
                        // dropped above for overlapping.
                        markerToBeRemoved.removeFromMap();
                        mTaxiMarkers.remove(markerToBeRemoved);
                    });

            //add new taxis to map
            Stream.of(distinctTaxiList)
                    .filterNot(newTaxi -> oldTaxisIds.contains(newTaxi.getTaxiId()))
                    .forEach(taxiToBeAdded -> presenter.onTaxiAddMarker(taxiToBeAdded));

            // New markers are only requested through the presenter, which may add them later via
            // addTaxiMarker. The redraw here covers the moves and removals made in this pass.
            map.invalidateMap();
        });
    }

    /**
     * Plain Euclidean distance, applied here to screen-pixel coordinates.
     */
    private double calculateDistanceBetweenPoints(double x1, double y1, double x2, double y2) {
        return Math.sqrt((y2 - y1) * (y2 - y1) + (x2 - x1) * (x2 - x1));
    }

    @Override
    public void addTaxiMarker(Taxi taxi, String iconUrl, int defaultIcon) {

        final UserLocation taxiUserLocation = new UserLocation
                .Builder(taxi.getLatitude(), taxi.getLongitude())
                .build();

        // The marker id is the taxi id, which updateTaxiMarkers uses to pair markers with taxis.
        // The centred anchor keeps the bearing rotation around the icon's middle.
        final MarkerConfig config = new MarkerConfig.Builder(taxiUserLocation, defaultIcon)
                .iconUrl(iconUrl)
                .vector(true)
                .id(taxi.getTaxiId())
                .anchorX(0.5f)
                .anchorY(0.5f)
                .bearing(taxi.getBearing())
                .build();

        //add taxi to map
        final IMarker marker = map.addMarker(config);

        // A marker the map failed to create is not tracked, so the next update finds its id
        // missing and requests it again.
        if (marker != null) {
            mTaxiMarkers.add(marker);
        }
    }

    /**
     * These setters take Android resource ids, not literal text or flags; visibility uses View
     * constants.
     */
    @Override
    public void setMessage(int message) {
        tvMessage.setText(message);
    }

    @Override
    public void setTitleLabel(int title) {
        tvTitle.setText(title);
    }

    @Override
    public void setCancelButtonVisibility(int visibility) {
        btnCancel.setVisibility(visibility);
    }

    @Override
    public void setMessageVisibility(int visibility) {
        tvMessage.setVisibility(visibility);
    }

    @Override
    public void showConfirmCancelDialog(FullScreenAlert.DialogListener listener, int message) {
        // Any failure to show the confirmation is logged and swallowed, so the user just sees no
        // dialog.
        try {
            new FullScreenAlert.Builder(this)
                    .title(R.string.ordering_in_progress_cancel_title)
                    .desc(message)
                    .icon(R.drawable.ic_exit_black)
                    .cancelLabel(R.string.ordering_in_progress_cancel_back)
                    .okLabel(R.string.ordering_in_progress_cancel_confirm)
                    .listener(listener)
                    .build()
                    .show();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @Override
    public void setCancelLabel(int label) {
        btnCancel.setText(label);
    }

    private void bindView() {
        rootLayout = binding.orderingMainContainer;
        bottomSpace = binding.activityOrderingBottomContainer;
        tvTitle = binding.activityOrderingTvTitle;
        tvMessage = binding.activityOrderingTvMessage;
        // btnCancel and mOrderingCancell are the same view, one for text and visibility and one
        // for the click listener.
        btnCancel = binding.orderingCancell;
        cancelReason = getString(R.string.default_cancel_reason2);
        mActivityorderingTvcall = binding.activityOrderingTvCall;
        mOrderingCancell = binding.orderingCancell;
        mActivityOrderingIvback = binding.activityOrderingIvBack;

        mActivityorderingTvcall.setOnClickListener(v -> callClicked());
        mOrderingCancell.setOnClickListener(v -> cancelOrder());
        mActivityOrderingIvback.setOnClickListener(v -> onBackClicked());
    }
}
