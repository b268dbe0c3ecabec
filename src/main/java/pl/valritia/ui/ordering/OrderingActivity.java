/*
 * Shows an order while a taxi is being sought: a map with the pickup pin and nearby taxi markers,
 * a title and message set by the presenter, and buttons to call, cancel or go back. Once the map
 * finishes initialising, the order details from the intent go to the presenter, which then drives
 * the screen through the OrderingUi methods. updateTaxiMarkers and addTaxiMarker together keep
 * mTaxiMarkers in step with the server's taxi list, leaving out taxis that would overlap on
 * screen. Back presses and dialog buttons are routed to the presenter rather than closing the
 * screen here.
 */
package pl.valritia.ui.ordering;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.android.gms.maps.model.LatLng;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import pl.valritia.R;
import pl.valritia.data.FutureOrderBaseData;
import pl.valritia.data.OrderDetailsDTO;
import pl.valritia.data.Taxi;
import pl.valritia.data.UserLocation;
import pl.valritia.dependency.AppComponent;
import pl.valritia.dialogs.DialogView;
import pl.valritia.dialogs.FullScreenAlert;
import pl.valritia.dialogs.FullScreenProgressDialog;
import pl.valritia.dialogs.FutureOrderSuccessDialog;
import pl.valritia.dialogs.OptionsDialog;
import pl.valritia.fragments.MapCreator;
import pl.valritia.map.IMarker;
import pl.valritia.map.Map;
import pl.valritia.map.MarkerConfig;
import pl.valritia.ui.base.BaseActivity;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.tariffs.PinBitmapData;
import pl.valritia.utils.DrawableUtils;
import pl.valritia.views.PinUserView;

import timber.log.Timber;

public class OrderingActivity extends BaseActivity<OrderingPresenter> implements OrderingUi {

    @BindView(R.id.orderingMainContainer)
    View rootLayout;

    @BindView(R.id.activityOrdering_bottomContainer)
    View bottomSpace;

    @BindView(R.id.activityOrdering_tvTitle)
    TextView tvTitle;

    @BindView(R.id.activityOrdering_tvMessage)
    TextView tvMessage;

    @BindView(R.id.ordering_cancell)
    View btnCancel;

    @BindString(R.string.dialog_reject_order_too_waiting)
    String cancelReason;

    private Map map;

    private FullScreenProgressDialog progressDialog;

    /**
     * Intent extra key for the serialized OrderDetailsDTO, read once the map is ready.
     */
    private static final String DATA_ORDER_DETAILS = "order_details";

    /**
     * Markers now on the map, matched to taxis through IMarker.getId. A ConcurrentLinkedQueue is
     * used because updateTaxiMarkers removes markers while streaming over the queue; its iterator
     * tolerates that instead of throwing ConcurrentModificationException.
     */
    private final Queue<IMarker> mTaxiMarkers = new ConcurrentLinkedQueue<>();

    /**
     * Pixel height of the business taxi icon, used as the unit for how close two taxis may be on
     * screen.
     */
    private int markerHeight;

    @Override
    protected OrderingPresenter providePresenter(Router router, AppComponent appComponent) {
        return new OrderingPresenter(this, router, appComponent);
    }

    @Override
    protected int provideLayoutRes() {
        return R.layout.activity_ordering;
    }

    @Override
    public void centerCameraOnLocation(UserLocation userLocation, float zoom, boolean animate) {
        map.centerCameraOnUserLocation(userLocation, zoom, animate);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        markerHeight = DrawableUtils
                .getBitmapHeightFromVector(R.drawable.ic_taxi_standard_business);

        setFullScreen(rootLayout);

        map = MapCreator.createMap(this, R.id.orderedMap);
        // Dragging is blocked and the order data delivered only inside the ready callback, so the
        // presenter gets the order once the map exists; onOrderData comes before onMapInitialized.
        map.initMap(this, () -> {
            map.blockDragging();
            OrderDetailsDTO orderDetailsDTO = (OrderDetailsDTO) getIntent().getSerializableExtra(DATA_ORDER_DETAILS);
            presenter.onOrderData(orderDetailsDTO);
            presenter.onMapInitialized();
        });

        // The bottom margin is corrected only when a navigation bar takes screen space.
        if (hasNavigationBar(getResources())) {
            correctBottomMargin(rootLayout, bottomSpace);
        }
    }

    @OnClick(R.id.activityOrdering_tvCall)
    void callClicked() {
        this.presenter.callExchange();
    }

    @OnClick(R.id.ordering_cancell)
    void cancelOrder() {
        this.presenter.onCancelOrderClicked(cancelReason);
    }

    @OnClick(R.id.activity_ordering_ivBack)
    void onBackClicked() {
        onBackPressed();
    }

    @Override
    public void showProgress() {
        // The dialog is created on first use and reused on later calls.
        if (progressDialog == null) {
            progressDialog = new FullScreenProgressDialog(this, R.string.ordering_in_progress_canceling);
        }
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        // Does nothing if showProgress was never called.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so the screen is not finished here; the presenter decides, with the
        // same cancel reason as the cancel button.
        presenter.onBackClicked(cancelReason);
    }

    @Override
    public void runIfForeground(Runnable runnable) {
        // The runnable runs only while the activity is resumed; otherwise it is dropped, not
        // queued.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            runnable.run();
        }
    }

    @Override
    public void onFutureOrderCreated(final FutureOrderBaseData futureOrderBaseData) {
        // No dialog is shown for data without a date. Both buttons end the ordering process, and
        // the left one first adds the ride to the calendar.
        if (futureOrderBaseData != null && futureOrderBaseData.getDate() != null) {
            FutureOrderSuccessDialog dialog = new FutureOrderSuccessDialog(this, futureOrderBaseData);
            dialog.setOptionsDialogListener(new OptionsDialog.OptionsDialogListener() {
                @Override
                public void onOptionLeftSelected(OptionsDialog dialog) {
                    presenter.onAddToCalendarClicked(futureOrderBaseData);
                    close();
                }

                @Override
                public void onOptionRightSelected(OptionsDialog dialog) {
                    close();
                }

                private void close() {
                    presenter.stopOrderingProcess();
                }
            });
            dialog.show();
            // Moves accessibility focus to the dialog so its description is announced.
            dialog.setDescriptionAccessibility();
            dialog.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }

    @Override
    public void showTaxiNotFoundDialog(Completable onYesClicked, Completable onNoClicked) {
        DialogView dialog = new DialogView.Builder(this)
                .title(R.string.ordering_in_progress_no_taxi_title)
                .description(R.string.ordering_in_progress_no_taxi_desc)
                .yesButtonLabel(R.string.ordering_in_progress_no_taxi_yes)
                .onYesClicked(onYesClicked)
                .onNoClicked(onNoClicked)
                .noButtonLabel(R.string.dialog_taxi_order_failed_close)
                .build();
        dialog.show();
    }

    @Override
    public void drawStartPinOnMap(PinBitmapData bitmapData) {

        PinUserView pinUserView = new PinUserView(this);
        pinUserView.setAddress(bitmapData.getAddress());
        pinUserView.setStyle(PinUserView.PinStyle.DEFAULT);

        Bitmap bitmap = DrawableUtils.loadBitmapFromView(pinUserView);

        MarkerConfig pickMarker = new MarkerConfig.Builder(bitmapData.getLatLng())
                .bitmap(bitmap)
                .build();

        map.drawMarker(pickMarker);
    }

    @Override
    public void updateTaxiMarkers(List<Taxi> newTaxiListFromServer, float radius) {
        // Runs on the UI thread because it reads screen positions and changes markers. It projects
        // each taxi to a screen point, keeps a taxi only if it is far enough from every taxi
        // already kept, updates or removes existing markers, and asks the presenter to add markers
        // for ids that had none.
        runOnUiThread(() -> {
            java.util.Map<Taxi, Point> taxiWithPoint = Stream.of(newTaxiListFromServer)
                    .collect(Collectors.toMap(taxi -> taxi,
                            taxi -> map.screenPosition(new LatLng(taxi.getLatitude(), taxi.getLongitude()))));

            List<Taxi> finalTaxiListToDraw = new ArrayList<>();
            Stream.of(newTaxiListFromServer).forEach(taxi -> {
                //a taxi is skipped when its screen position is too close to one already accepted for drawing
                if (Stream.of(finalTaxiListToDraw).noneMatch(taxiFromList -> {
                    Point pointA = taxiWithPoint.get(taxiFromList);
                    Point pointB = taxiWithPoint.get(taxi);
                    if (pointA != null && pointB != null) {
                        double distance = calculateDistanceBetweenPoints(pointA.x, pointA.y, pointB.x, pointB.y);
                        // The threshold reduces to markerHeight * 1.4: with a 40 px icon, a taxi
                        // closer than 56 px to a kept one is skipped. The first taxi is always
                        // kept, because the list is empty at that point.
                        return distance < markerHeight * 1.4 / 2d * 2d;
                    }
                    // A taxi without a screen point never blocks another.
                    return false;
                })) {
                    finalTaxiListToDraw.add(taxi);
                }
            });

            // Ids taken before any removal, used at the end to tell which taxis are new.
            List<Integer> oldIds = Stream.of(mTaxiMarkers).map(IMarker::getId).toList();

            // Each kept taxi's marker moves to its new position and bearing; a marker whose taxi
            // lies beyond radius is also taken off the map and out of the queue.
            Stream.of(mTaxiMarkers).forEach(mTaxiMarker -> {
                Taxi foundTaxi = Stream
                        .of(finalTaxiListToDraw)
                        .filter(taxi -> taxi.getTaxiId() == mTaxiMarker.getId())
                        .findFirst()
                        .orElse(null);

                if (foundTaxi != null) {
                    if (foundTaxi.getDistance() > radius) {
                        mTaxiMarker.removeFromMap();
                        mTaxiMarkers.remove(mTaxiMarker);
                    }
                    mTaxiMarker.updatePosition(new UserLocation.Builder(foundTaxi.getLatitude(),
                            foundTaxi.getLongitude()).build(), foundTaxi.getBearing());
                }
            });

            // Markers whose taxi was dropped, either missing from the server list or filtered out
            // as overlapping, are removed.
            Stream.of(mTaxiMarkers)
                    .filterNot(value -> Stream.of(finalTaxiListToDraw).map(Taxi::getTaxiId).toList().contains(value.getId()))
                    .forEach(mTaxiMarker -> {
                        mTaxiMarker.removeFromMap();
                        mTaxiMarkers.remove(mTaxiMarker);
                    });

            // Only taxis whose id had no marker at the start are passed to the presenter to get
            // one.
            Stream.of(finalTaxiListToDraw)
                    .filterNot(o -> oldIds.contains(o.getTaxiId()))
                    .forEach(taxi -> presenter.onTaxiAddMarker(taxi));

            map.invalidateMap();
        });
    }

    /**
     * Euclidean distance in pixels; (0, 0) to (30, 40) gives 50.
     */
    private double calculateDistanceBetweenPoints(double aX, double aY, double bX, double bY) {
        return Math.sqrt((bY - aY) * (bY - aY) + (bX - aX) * (bX - aX));
    }

    @Override
    public void addTaxiMarker(Taxi taxi, String iconUrl, int iconId) {
        MarkerConfig taxiMarker = new MarkerConfig.Builder(new UserLocation.Builder(taxi.getLatitude(),
                taxi.getLongitude()).build(), iconId)
                .iconUrl(iconUrl)
                .vector(true)
                .id(taxi.getTaxiId())
                .anchorX(0.5f)
                .anchorY(0.5f)
                .bearing(taxi.getBearing())
                .build();

        IMarker marker = map.addMarker(taxiMarker);
        if (marker != null) {
            mTaxiMarkers.add(marker);
        }
    }

    @Override
    public void setMessage(int messageId) {
        tvMessage.setText(messageId);
    }

    @Override
    public void setTitleLabel(int titleId) {
        tvTitle.setText(titleId);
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
    public void showConfirmCancelDialog(FullScreenAlert.DialogListener dialogListener) {
        // Any exception while building or showing the alert is logged and swallowed, so the user
        // then sees no dialog.
        try {
            FullScreenAlert.Builder builder = new FullScreenAlert.Builder(this)
                    .title(R.string.ordering_in_progress_cancel_title)
                    .desc(R.string.ordering_in_progress_cancel_desc)
                    .icon(R.drawable.ic_exit_black)
                    .cancelLabel(R.string.ordering_in_progress_cancel_back)
                    .okLabel(R.string.ordering_in_progress_cancel_confirm)
                    .listener(dialogListener);

            FullScreenAlert alert = builder.build();
            alert.show();
        } catch (Exception e) {
            Timber.e(e);
        }
    }
}
