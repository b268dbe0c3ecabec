/*
 * Runs the ride-tariff screen: a map with start and end pins above a draggable bottom sheet that
 * lists tariffs, with payment, time, promo and passenger controls. The activity keeps almost no
 * logic of its own. It forwards taps, slider, switch and activity results to TariffsPresenter, and
 * carries out the TariffsUi calls the presenter makes back. bindView runs from setContentView and
 * caches views, strings and pixel sizes, and onCreate reads those fields as soon as super.onCreate
 * returns. After the first layout pass, the peek height is set and the map is built. Only when the
 * map reports ready does the PlanRideData from the intent reach the presenter. From then on, each
 * map move sends marker screen positions to the presenter, which can answer with new marker
 * anchors.
 */
package pl.valritia.ui.screen.tariffs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.os.ConfigurationCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.identity.googleid.GetGoogleIdOption;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

import pl.valritia.R;
import pl.valritia.data.AuthTokenListener;
import pl.valritia.data.GeoPoint;
import pl.valritia.data.MarkersPositionsOnMap;
import pl.valritia.data.MoreOptionsDTO;
import pl.valritia.data.OrderDetailsDTO;
import pl.valritia.data.PaymentData;
import pl.valritia.data.PinBitmapData;
import pl.valritia.data.PlanRideData;
import pl.valritia.data.TariffDetails;
import pl.valritia.data.TariffListItem;
import pl.valritia.data.TaxiData;
import pl.valritia.data.UserLocation;
import pl.valritia.databinding.ActivityTariffsBinding;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.payment.BraintreeClientTokenProvider;
import pl.valritia.fragments.MapCreator;
import pl.valritia.mangers.AuthTokenManager;
import pl.valritia.ui.adapters.BottomSpaceItemDecoration;
import pl.valritia.ui.adapters.tariff.TariffAdapter;
import pl.valritia.ui.dialogs.AlertDialog;
import pl.valritia.ui.dialogs.FullScreenAlert;
import pl.valritia.ui.dialogs.FullScreenDialog;
import pl.valritia.ui.dialogs.FullScreenDialogData;
import pl.valritia.ui.dialogs.FullScreenImgDialog;
import pl.valritia.ui.dialogs.PickTimeBottomSheetDialog;
import pl.valritia.ui.dialogs.SelectPaymentBottomSheetDialog;
import pl.valritia.ui.dialogs.TariffInfoDialog;
import pl.valritia.ui.map.IMarker;
import pl.valritia.ui.map.Map;
import pl.valritia.ui.map.MapListener;
import pl.valritia.ui.map.MarkerAnchor;
import pl.valritia.ui.map.MarkerConfig;
import pl.valritia.ui.map.OnMarkerClickedListener;
import pl.valritia.ui.map.TaxiPinMapManager;
import pl.valritia.ui.router.RequestCodes;
import pl.valritia.ui.router.ResultCodes;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.address_select.PickTimeData;
import pl.valritia.ui.screen.base.BaseActivity;
import pl.valritia.ui.screen.choose_project.ProjectModel;
import pl.valritia.ui.screen.promo_code.PromoCodeHelperKt;
import pl.valritia.ui.views.ButtonRb;
import pl.valritia.ui.views.SliderRangeRb;
import pl.valritia.ui.views.UserSwitch;
import pl.valritia.utils.DateUtils;
import pl.valritia.utils.DrawableUtils;
import pl.valritia.utils.TextUtils;

import timber.log.Timber;

public class TariffsActivity extends BaseActivity<TariffsPresenter, ActivityTariffsBinding> implements TariffsUi {
    /**
     * Share of the root height given to the sheet's peek height; the rest (1 - 0.65) sizes the map
     * container. For a 2000 px root, the peek is 1300 px and the map gets 700 px plus
     * elevationHeight and dim.
     */
    private static final double HEIGHT_PERCENT = 0.65;
    private static final float MAX_MARKER_ZINDEX = 100;
    private Map map;
    private View tvSliderContainer;
    private SliderRangeRb sliderRange;
    private ConstraintLayout bottomSummary;
    private View filtersIcon;
    private View gpsIcon;
    private TariffBottomSheetBehaviour<ConstraintLayout> bottomSheetBehavior;
    private RecyclerView rv;
    /**
     * Each item click forwards whether the sheet is collapsed at that moment. The presenter is
     * only read when the click happens, not when this field is initialised.
     */
    private final TariffAdapter adapter = new TariffAdapter(item -> presenter.onTariffSelected(item, isCollapsed(), true));
    private ConstraintLayout bottomSheet;
    private View shaddow;
    private View mapContainer;
    /**
     * Ids given to the two clickable pins; the marker listener matches clicks against their string
     * form.
     */
    private static final int START_MARKER_ID = 23432;
    private static final int END_MARKER_ID = 23433;
    /**
     * Starts with a zero margin. The content-changed listener sets it to the bottom summary's
     * height, and initMargins sets the action bar and toolbar margins.
     */
    private final BottomSpaceItemDecoration bsid = new BottomSpaceItemDecoration(0);
    private SelectPaymentBottomSheetDialog selectPaymentBottomSheetDialog;
    private View rootLayout;
    /**
     * Padding used when fitting both locations on the map, together with a quarter of dim.
     */
    private int mapMargin;
    private ButtonRb button;
    private View loader;
    private TextView tvPaymentType;
    private View timeContainer;
    private TextView tvTime;
    /**
     * Pixel size of margin_top_default; reused as the map centre offset, as part of the map
     * container height and in the toolbar margin.
     */
    private int dim;
    private UserSwitch userSwitch;
    private View paymentLoader;
    private ImageView paymentIcon;
    /**
     * Added, together with dim, to every map container height computed on this screen.
     */
    private int elevationHeight;
    private View ivPaymentGoTo;
    /**
     * Subtracted from each pin's width before the widths are sent to the presenter.
     */
    private int markerSpace;
    /**
     * startPoint and endPoint are the plain point markers at z-index 99. startMarker and endMarker
     * are the clickable pins at z-index 100 whose screen positions go to the presenter. Each is
     * created once; later draws only swap its bitmap.
     */
    private IMarker startPoint;
    private IMarker endPoint;
    private IMarker endMarker;
    private IMarker startMarker;

    private TextView tvPayment;
    /**
     * Height of the sheet content plus the bottom summary, measured when the list is shorter than
     * the peek height; updateMapHeight gives the map everything above it.
     */
    private int tariffsHeight;
    @SuppressWarnings("CanBeFinal")
    private TaxiPinMapManager taxiPinMapManager;
    private TextView tvInfo;
    private String promoString;
    private String foundationNote1;
    private String foundationNote2;
    private String promoNote;
    private String foWarning;
    private AuthTokenManager authTokenManager;

    private void onFiltersClicked() {
        presenter.onMoreOptionsClicked();
    }

    /**
     * The GPS icon asks the presenter to recentre the map.
     */
    private void donGpsCLicked() {
        presenter.onCenterClicked();
    }

    private void onBackClicked() {
        // Passes whether the sheet is fully expanded, so the presenter can act on the sheet state.
        presenter.onBackClicked(tariffsExpanded());
    }

    private void onSubmitClicked() {
        // Submit only acts while the sheet is collapsed; taps while it is expanded, dragging or
        // settling are ignored.
        if (isCollapsed()) {
            presenter.onSubmitClicked();
        }
    }

    @Override
    protected ActivityTariffsBinding getViewBinding() {
        return ActivityTariffsBinding.inflate(getLayoutInflater());
    }

    private void onChangePaymentClicked() {
        presenter.onChangePaymentClicked();
    }

    @Override
    protected TariffsPresenter providePresenter(Router router, AppComponent appComponent) {
        return new TariffsPresenter(this, router, appComponent);
    }

    @Override
    public void setProject(ProjectModel project) {
        // A null project shows the "choose project" prompt instead of a title.
        binding.activityTariffsProject.setText(project != null ? project.getTitle() : getString(R.string.activity_tariff_choose_project));
        View.OnClickListener listener = v -> presenter.onChangeProjectClicked();
        binding.activityTariffsProject.setOnClickListener(listener);
        // A view holds one click listener, so this replaces the change-payment listener that
        // bindView put on the same arrow; after this call the arrow opens the project picker.
        binding.activityTariffsTvPaymentGoTo.setOnClickListener(listener);
    }

    private int getActionBarHeight() {
        TypedValue tv = new TypedValue();
        // Resolves the theme's actionBarSize attribute to pixels, or returns 0 when the theme does
        // not define it.
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            return TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        }
        return 0;
    }

    @Override
    public void checkGooglePayReady(GooglePayReadyListener googlePayReadyListener) {
        // With no Braintree data, readiness is reported as false at once. Otherwise the Google Pay
        // client answers asynchronously, and its error argument is dropped.
        if(braintreeData != null) {
            braintreeData.getGooglePayClient().isReadyToPay(this, (state, e) -> googlePayReadyListener.onGooglePayReady(state));
        } else {
            googlePayReadyListener.onGooglePayReady(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        authTokenManager = new AuthTokenManager(this);
        // rootLayout is already filled in here, because bindView ran inside setContentView.
        setFullScreen(rootLayout);
        initMargins();
        // The dimming layer starts fully transparent and only fades in as the sheet is dragged up.
        shaddow.setAlpha(0f);
        setCurrentLanguage();
        // The cast only succeeds if the layout attaches a TariffBottomSheetBehaviour to the sheet;
        // any other behaviour throws ClassCastException here.
        bottomSheetBehavior = (TariffBottomSheetBehaviour<ConstraintLayout>) BottomSheetBehavior.from(bottomSheet);
        // Runs when the sheet content changes. If the content is shorter than the peek height, the
        // list does not fill the sheet and the map grows into the free space. Example: peek 1300,
        // content 800, decoration margin 0, summary 200. That gives tariffsHeight 1000, and the
        // decoration margin becomes 200 so the last item clears the summary. Since 1000 < 1300,
        // the map becomes elevation + dim + (root - 1000). Every branch ends in
        // onMapHeightCalculateFinished, either directly or through updateMapHeight.
        bottomSheetBehavior.setContentChangedListener(constraintLayout -> {
            if (constraintLayout.getHeight() < bottomSheetBehavior.getPeekHeight()) {
                // Once the decoration margin is non-zero, the summary height is already inside the
                // measured content, so it is not added a second time.
                tariffsHeight = constraintLayout.getHeight() + (bsid.getMargin() == 0 ? bottomSummary.getHeight() : 0);
                bsid.setMargin(bottomSummary.getHeight());
                adapter.notifyDataSetChanged();
                if (tariffsHeight < bottomSheetBehavior.getPeekHeight()) {
                    updateMapHeight();
                } else {
                    presenter.onMapHeightCalculateFinished();
                }
            } else {
                presenter.onMapHeightCalculateFinished();
            }
        });
        // Posting waits for the first layout, so rootLayout.getHeight() is real rather than 0 when
        // the peek height and map size are derived from it.
        rootLayout.post(() -> {
            bottomSheetBehavior.setPeekHeight((int) (rootLayout.getHeight() * HEIGHT_PERCENT));
            initMap();
        });
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // slideOffset runs from 0 when collapsed to 1 when expanded. The dimming layer
                // fades in as the summary fades out, and at exactly 1 the summary becomes
                // INVISIBLE, so it no longer takes touches.
                shaddow.setAlpha(slideOffset);
                if (slideOffset == 1) {
                    bottomSummary.setVisibility(View.INVISIBLE);
                } else {
                    bottomSummary.setVisibility(View.VISIBLE);
                }
                bottomSummary.setAlpha(1 - slideOffset);
            }
        });
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(bsid);
        userSwitch.setListener(new UserSwitch.SwitchUserListener() {
            @Override
            public void onBusinessClicked() {
                presenter.onBusinessClicked();
            }

            @Override
            public void onPrivateClicked() {
                presenter.onPrivateClicked();
            }
        });
        sliderRange.setListener((passengers) -> {
            presenter.onNumPassengersChanged(passengers);
            // The listener is a Kotlin function type, so Java must return Unit.INSTANCE.
            return Unit.INSTANCE;
        });
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // Binding here, right after the content view is attached, fills the view fields before the
        // rest of onCreate uses them.
        bindView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch needs both the matching request code and the expected result code. Branches
        // that read extras also need non-null data, while add-payment/add-card and ordering read
        // no data. Any other combination is ignored.
        if (requestCode == RequestCodes.REQUEST_CHANGE_PAYMENT && resultCode == Activity.RESULT_OK && data != null) {
            presenter.onPaymentChanged((PaymentData) data.getSerializableExtra("arg_result"));
        } else if (requestCode == RequestCodes.MORE_OPTIONS_REQUEST && resultCode == ResultCodes.RESULT_BACK_WITH_MORE_OPTIONS && data != null) {
            presenter.onFiltersUpdated((MoreOptionsDTO) data.getSerializableExtra("arg_more_options"));
        } else if ((requestCode == RequestCodes.REQUEST_ADD_PAYMENT || requestCode == RequestCodes.REQUEST_ADD_CARD) && resultCode == Activity.RESULT_OK) {
            presenter.onPaymentMethodAdded();
        } else if (requestCode == RequestCodes.REQUEST_ORDERING && resultCode == ResultCodes.RESULT_NO_TAXI) {
            presenter.noTaxiFoundDialog();
        } else if (requestCode == RequestCodes.REQUEST_PICKUPOINT && resultCode == Activity.RESULT_OK && data != null) {
            UserLocation pickuppoint = (UserLocation) data.getSerializableExtra("arg_pickuppoint_data");
            presenter.orderWithPickuppoint(pickuppoint);
        } else if (requestCode == RequestCodes.REQUEST_RESERVE && resultCode == Activity.RESULT_OK && data != null) {
            OrderDetailsDTO result = (OrderDetailsDTO) data.getSerializableExtra("arg_order_data");
            presenter.onPlayReserved(result);
        } else if (requestCode == RequestCodes.REQUEST_CHOOSE_PROJECT && resultCode == Activity.RESULT_OK && data != null) {
            ProjectModel project = (ProjectModel) data.getSerializableExtra("arg_project");
            // Defaults to false when the extra is absent.
            Boolean fromStart = data.getBooleanExtra("arg_start", false);
            presenter.onProjectChanged(project, fromStart);
        }
    }

    private void setCurrentLanguage() {
        try {
            // Takes the first configured locale and sends only its language code. Any exception is
            // logged and does not stop onCreate.
            Locale loc = ConfigurationCompat.getLocales(getResources().getConfiguration()).get(0);
            if (loc != null) {
                String language = loc.getLanguage();
                presenter.setCurrentLanguage(language);
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }


    /**
     * The action bar margin is always applied. With a navigation bar, the bottom margin comes
     * later from window insets; without one, dim is used.
     */
    private void initMargins() {
        bsid.setMarginActionBar(getActionBarHeight());
        if (hasNavigationBar(getResources())) {
            correctBottomMargin(rootLayout);
        } else {
            bsid.setMarginToolbar(dim);
        }
    }

    private void correctBottomMargin(View rootLayout) {
        ViewCompat.setOnApplyWindowInsetsListener(rootLayout,
                (v, windowInsetsCompat) -> {
                    // Reads the navigation bar's bottom inset on each insets pass. The spacer
                    // view's margin changes only when the inset is non-zero, but the decoration
                    // always receives it, even when it is 0.
                    int bottom = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
                    if (bottom != 0) {
                        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.activityTariffsBottomMargin.getLayoutParams();
                        lp.bottomMargin = bottom;
                        binding.activityTariffsBottomMargin.setLayoutParams(lp);
                    }
                    bsid.setMarginToolbar(bottom);
                    // Consuming the insets stops them from being dispatched further down the view
                    // tree.
                    return windowInsetsCompat.consumeSystemWindowInsets();
                });
    }

    @Override
    public boolean isListCollapsed() {
        return isCollapsed();
    }

    private boolean isCollapsed() {
        // True only in STATE_COLLAPSED; dragging, settling and expanded all count as not
        // collapsed.
        return bottomSheetBehavior.STATE_COLLAPSED == bottomSheetBehavior.getState();
    }

    private void initMap() {
        // Posted so the root has its real height. Example: root 2000, dim 40, elevation 20 gives
        // 20 + 40 + 700 = 760 px. updateMapHeight may later replace this when the tariff list is
        // short.
        rootLayout.post(() -> mapContainer.getLayoutParams().height = elevationHeight + dim + (int) (rootLayout.getHeight() * (1 - HEIGHT_PERCENT)));
        map = MapCreator.createMap(this, R.id.orderedMap, dim / 2);
        // Everything in this callback waits for the map to be ready, so the presenter gets the
        // ride data only once drawing calls can reach the map.
        map.initMap(this, () -> {
            // Shifts the map centre down by dim, in step with the offset used in the container
            // height.
            map.setMapCenterOffset(0, dim);
            map.setMapDragListener(new MapListener() {
                @Override
                public void onNewPosition(GeoPoint location) {
                    reorganizteMarkers();
                }

                @Override
                public void mapDragged(boolean manual) {
                    reorganizteMarkers();
                }

                @Override
                public void onMapDraggedStarted() {
                    presenter.onMapMoved();
                }
            }, 0);
            // Null when the intent has no such extra; the presenter receives it either way.
            PlanRideData planRideData = (PlanRideData) getIntent().getSerializableExtra("arg_order_data");
            presenter.onNewData(planRideData);
        });
    }

    private void reorganizteMarkers() {
        // Converts each pin's geographic position to screen pixels. A missing pin sends a null
        // position and anchor and a width of 0, and the shared marker height comes from the start
        // pin only. The presenter can answer through setStartMarkerAnchor and setEndMarkerAnchor.
        Point startPoint = startMarker != null ? map.screenPosition(startMarker.getPosition()) : null;
        Point endPoint = endMarker != null ? map.screenPosition(endMarker.getPosition()) : null;
        MarkersPositionsOnMap markersPositionsOnMap = new MarkersPositionsOnMap.Builder()
                .mapWidth(map.getViewWidth())
                .startMarkerPosition(startPoint)
                .endMarkerPosition(endPoint)
                .startMarkerWidth(startMarker != null ? startMarker.getWidth() - markerSpace : 0)
                .endMarkerWidth(endMarker != null ? endMarker.getWidth() - markerSpace : 0)
                .startMarkerAnchor(startMarker != null ? startMarker.getAnchor() : null)
                .endMarkerAnchor(endMarker != null ? endMarker.getAnchor() : null)
                .markerHeight(startMarker != null ? startMarker.getHeight() : 0)
                .build();
        presenter.onMapMoved(markersPositionsOnMap);
    }

    @Override
    public void setStartMarkerAnchor(MarkerAnchor anchor) {
        // Before the pin exists, the anchor change is dropped.
        if (startMarker != null) {
            startMarker.setAnchor(anchor);
        }
    }

    @Override
    public void setEndMarkerAnchor(MarkerAnchor anchor) {
        if (endMarker != null) {
            endMarker.setAnchor(anchor);
        }
    }

    private void updateMapHeight() {
        // Gives the map all root height not taken by the tariff content. Example: root 2000,
        // tariffsHeight 1000, dim 40, elevation 20 gives 1060 px.
        mapContainer.getLayoutParams().height = elevationHeight + dim + (rootLayout.getHeight() - tariffsHeight);
        presenter.onMapHeightCalculateFinished();
    }

    @Override
    public void setTariffs(List<TariffListItem> tariffs, TariffListItem selected, boolean isPrivate) {
        // Flags the sheet behaviour before the items change; removeTariff does the same.
        bottomSheetBehavior.setRecalculate(true);
        adapter.setItems(tariffs, selected, isPrivate);
    }

    @Override
    public void onBackPressed() {
        presenter.onBackClicked(tariffsExpanded());
    }

    private boolean tariffsExpanded() {
        return bottomSheetBehavior.STATE_EXPANDED == bottomSheetBehavior.getState();
    }

    @Override
    public void centerOnBothLocations(UserLocation userLocation, UserLocation destinationLocation) {
        // Fits both locations with extra padding, then reports the new pin screen positions, since
        // the camera has moved.
        map.centerOnBothLocations(userLocation, destinationLocation, mapMargin + dim / 4);
        reorganizteMarkers();
    }

    @Override
    public void drawStartPointOnMap(PinBitmapData pinBitmapData) {
        // Uses the icon drawable as it is. Once the marker exists, only its bitmap changes and any
        // new position in pinBitmapData is not applied.
        Bitmap bm = DrawableUtils.getBitmapFromDrawable(ContextCompat.getDrawable(this, pinBitmapData.getIcon()));
        if (startPoint != null) {
            startPoint.changeBackground(bm);
        } else {
            MarkerConfig mc = new MarkerConfig.Builder(pinBitmapData.getPosition())
                    .bitmap(bm)
                    .anchorX(pinBitmapData.getAnchorX())
                    .anchorY(pinBitmapData.getAnchorY())
                    .zIndex(99)
                    .build();
            startPoint = map.drawMarker(mc);
        }
    }

    @Override
    public void drawEndPointOnMap(PinBitmapData pinBitmapData) {
        Bitmap bm = DrawableUtils.getBitmapFromDrawable(ContextCompat.getDrawable(this, pinBitmapData.getIcon()));
        if (endPoint != null) {
            endPoint.changeBackground(bm);
        } else {
            MarkerConfig mc = new MarkerConfig.Builder(pinBitmapData.getPosition())
                    .bitmap(bm)
                    .anchorX(pinBitmapData.getAnchorX())
                    .anchorY(pinBitmapData.getAnchorY())
                    .zIndex(99)
                    .build();
            endPoint = map.drawMarker(mc);
        }
    }

    /**
     * Compares the clicked marker's id string with the two pin ids; clicks on any other marker do
     * nothing.
     */
    private final OnMarkerClickedListener listener = s -> {
        if (String.valueOf(END_MARKER_ID).equals(s)) {
            presenter.onDestinationAddressClicked();
        } else if (String.valueOf(START_MARKER_ID).equals(s)) {
            presenter.onStartAddressClicked();
        }
    };

    @Override
    public void drawDistanceLine(List<LatLng> points) {
        // The route is drawn in the brand black colour with a width of offset_small.
        map.drawDistanceLine(points, ContextCompat.getColor(this, R.color.black_brand), getResources().getDimensionPixelOffset(R.dimen.offset_small));
    }

    @Override
    public void drawStartPinOnMap(PinBitmapData pinBitmapData) {
        // The pin bitmap comes from pinBitmapData. Z-index 100 keeps the pin above the point
        // marker at 99, and only pins carry an id and the click listener.
        Bitmap bm = pinBitmapData.getPinBitmap(this);
        if (startMarker != null) {
            startMarker.changeBackground(bm);
        } else {
            MarkerConfig mc = new MarkerConfig.Builder(pinBitmapData.getPosition())
                    .bitmap(bm)
                    .anchorX(pinBitmapData.getAnchorX())
                    .anchorY(pinBitmapData.getAnchorY())
                    .zIndex(100)
                    .id(START_MARKER_ID)
                    .listener(listener)
                    .build();
            startMarker = map.drawMarker(mc);
        }
        // Runs after both creation and bitmap change, so the presenter always sees the pin's
        // current size and position.
        reorganizteMarkers();
    }

    @Override
    public void drawEndPinOnMap(PinBitmapData pinBitmapData) {
        Bitmap bm = pinBitmapData.getPinBitmap(this);
        if (endMarker != null) {
            endMarker.changeBackground(pinBitmapData.getPinBitmap(this));
        } else {
            MarkerConfig mc = new MarkerConfig.Builder(pinBitmapData.getPosition())
                    .bitmap(bm)
                    .anchorX(pinBitmapData.getAnchorX())
                    .anchorY(pinBitmapData.getAnchorY())
                    .id(END_MARKER_ID)
                    .listener(listener)
                    .zIndex(100)
                    .build();
            endMarker = map.drawMarker(mc);
        }
        // The pin's size may have changed with the new bitmap, so positions are sent again.
        reorganizteMarkers();
    }

    @Override
    public void updateTariffData(TariffListItem tariffListItem) {
        adapter.updateTariffData(tariffListItem);
    }

    @Override
    public void removeTariff(TariffListItem selected) {
        bottomSheetBehavior.setRecalculate(true);
        adapter.removeTariff(selected);
    }

    @Override
    public void setTime(Calendar calendar, @StringRes int labelResId) {
        // Showing a time always makes the container visible; hidePlanTime removes it from layout
        // again.
        timeContainer.setVisibility(View.VISIBLE);
        tvTime.setText(getString(labelResId));
        // The label and the formatted date go into two separate text views.
        binding.activityTariffsBottomSheetInclude.activityTarrifsBottomSheetTvTimeInfo.setText(DateUtils.getDate4(this, calendar));
    }

    @Override
    public void hidePlanTime() {
        timeContainer.setVisibility(View.GONE);
    }


    @Override
    public void setPayment(String text) {
        tvPayment.setText(text);
    }

    @Override
    public void showSwitchUserData(FullScreenDialogData dialogData) {
        new FullScreenDialog(this, dialogData).show();
    }

    @Override
    public void setUserPrivateSwitch(boolean isPrivate) {
        userSwitch.setPrivate(isPrivate);
    }

    @Override
    public void setPaymentTypeLabel(int paymentType) {
        // paymentType is passed to setText(int), so it must be a string resource id.
        tvPaymentType.setText(paymentType);
    }

    @Override
    public void setGoToPaymentVisibility(int visibility) {
        ivPaymentGoTo.setVisibility(visibility);
    }

    @Override
    public void setPaymentVisibility(int visibility) {
        tvPayment.setVisibility(visibility);
    }

    @Override
    public void showProgress() {
        loader.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        loader.setVisibility(View.GONE);
    }

    @Override
    public void collapseTariffs() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    @Override
    public void setPaymentLoaderVisibility(int visibility) {
        paymentLoader.setVisibility(visibility);
    }

    @Override
    public void setPaymentIconVisibility(int visibility) {
        paymentIcon.setVisibility(visibility);
    }

    @Override
    public void setGpsIconVisibility(int visibility) {
        gpsIcon.setVisibility(visibility);
    }

    @Override
    public void setFiltersIconVisibility(int visibility) {
        filtersIcon.setVisibility(visibility);
    }

    @Override
    public void setPaymentIcon(@DrawableRes int paymentIcon) {
        this.paymentIcon.setImageResource(paymentIcon);
    }

    @Override
    public void updateSelectedTariff(TariffListItem selected) {
        adapter.setSelected(selected);
    }

    @Override
    public void scrollTariffsToTop() {
        rv.scrollToPosition(0);
    }

    @Override
    public void showPlayWithTicketOnlyPayment() {
        new AlertDialog.Builder(this)
                .okLabel(R.string.dialog_change_payment_ok)
                .icon(R.drawable.ic_payment_play)
                .iconSize(R.dimen.normal_icon_width, R.dimen.normal_icon_size)
                .desc(R.string.confirmation_play_ticket)
                .listener(new AlertDialog.DialogListener() {
                    @Override
                    public void onOkCLicked() {
                        presenter.onChangePaymentClicked();
                    }

                    @Override
                    public void onCancelCLicked() {
                    }
                })
                .build()
                .show();
    }

    @Override
    public void setSwitchVisibility(int visibility) {
        userSwitch.setVisibility(visibility);
    }

    @Override
    public void setPaymentPadding(int topPaddingRes, int bottomPaddingRes) {
        // Both values are dimension resource ids, and the top padding is doubled.
        tvPaymentType.setPadding(0, getResources().getDimensionPixelSize(topPaddingRes) * 2, 0, getResources().getDimensionPixelSize(bottomPaddingRes));
    }

    @Override
    public void showPromoCode(String text, Integer discount, Boolean isSpecial) {
        // The short discount label fills the single placeholder in the cached promo format string.
        CharSequence discountLabel = PromoCodeHelperKt.getShortText(this, text, isSpecial, discount);
        binding.activityTarrifsPromoText.setText(String.format(promoString, discountLabel));
    }

    @Override
    public void setPromoVisibility(int visibility) {
        // The promo block is three views, and all three always share one visibility.
        binding.activityTarrifsPromo.setVisibility(visibility);
        binding.activityTarrifsPromoText.setVisibility(visibility);
        binding.activityTarrifsPromoBottom.setVisibility(visibility);
    }

    @Override
    public void setBtnLabel(int btnLabelResId) {
        button.setText(btnLabelResId);
    }

    @Override
    public void setSwitchUserEnabled(boolean enabled) {
        userSwitch.setEnabled(enabled);
    }

    @Override
    public void setSliderContainerVisibility(int visibility) {
        // The divider and spacer follow the slider container, so the layout never keeps a gap for
        // a hidden slider.
        tvSliderContainer.setVisibility(visibility);
        binding.activityTarrifsSliderDivider.setVisibility(visibility);
        binding.activityTarrifsSliderSpacer.setVisibility(visibility);
    }

    @Override
    public void showTariffDetails(TariffDetails tariffDetails) {
        new TariffInfoDialog(this, tariffDetails).show();
    }

    @Override
    public void showSelectPayment(BraintreeClientTokenProvider provider, PaymentData selectedPayment, SelectPaymentBottomSheetDialog.PaymentMethodsListener paymentSelected) {
        // Each call builds a new dialog and keeps it, so reloadPayments can refresh the list
        // later.
        selectPaymentBottomSheetDialog = new SelectPaymentBottomSheetDialog(this, paymentSelected, getBraintreeDataSingle(provider), selectedPayment);
        selectPaymentBottomSheetDialog.show();
    }

    @Override
    public void reloadPayments(BraintreeClientTokenProvider provider, PaymentData selectedPayment) {
        // Without a dialog from showSelectPayment, a reload is ignored.
        if (selectPaymentBottomSheetDialog != null) {
            selectPaymentBottomSheetDialog.loadPayments(getBraintreeDataSingle(provider), selectedPayment, true);
        }
    }

    @Override
    public void showFoundationInfo() {
        // Joins both notes with a space and bolds the second one inside the joined text.
        Spanned spanned = TextUtils.boldFragment(String.format("%s %s", foundationNote1, foundationNote2), foundationNote2);
        tvInfo.setText(spanned);
        tvInfo.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPromoInfo(int promoLabelResId) {
        // The promo note is followed by the resolved promo label; this text has no styling.
        String spanned = String.format("%s %s", promoNote, getString(promoLabelResId));
        tvInfo.setText(spanned);
        tvInfo.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPromoUnavailableInfo(int promoErrorNoteResId) {
        tvInfo.setText(promoErrorNoteResId);
        tvInfo.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNote() {
        tvInfo.setVisibility(View.GONE);
    }

    @Override
    public void setNoteStyle(int backgroundColor, int textColor) {
        // Both arguments are colour resource ids that are resolved here.
        tvInfo.setBackgroundColor(getColor(backgroundColor));
        tvInfo.setTextColor(ContextCompat.getColor(this, textColor));
    }

    @Override
    public void setPassengersNum(int num) {
        // Posted so the value is applied after the slider has been laid out.
        sliderRange.post(() -> sliderRange.setSelectedValue(num));
    }

    @Override
    public void showOrderingFailed(FullScreenAlert.DialogListener dialogListener) {
        new FullScreenAlert.Builder(this)
                .title(R.string.ordering_in_progress_failed_title)
                .desc(R.string.ordering_in_progress_failed_desc)
                .okLabel(R.string.common_ok)
                .listener(dialogListener)
                .build()
                .show();
    }

    @Override
    public void showFullScreenBanner(String bannerUrl, String redirectUrl, View.OnClickListener clickListener) {
        new FullScreenImgDialog.Builder(this)
                .imgUrl(bannerUrl)
                .label(redirectUrl)
                .onClickListener(clickListener)
                .build()
                .show();
    }

    @Override
    public void showFoEditInfo(FullScreenAlert.DialogListener dialogListener, int foMinMinutes) {
        // The cached warning text has a numeric placeholder for the minimum minutes.
        String desc = String.format(foWarning, foMinMinutes);
        new FullScreenAlert.Builder(this)
                .title(R.string.activity_tariff_fo_edit_title)
                .desc(desc)
                .cancelLabel(R.string.activity_tariff_fo_edit_cancel)
                .okLabel(R.string.activity_tariff_fo_edit_warning_ok)
                .listener(dialogListener)
                .build()
                .show();
    }

    @Override
    public void showBottomSheetDialog(PickTimeData pickTimeData) {
        // Minimum minutes, maximum hours, preselected time and the "now" option all come from
        // pickTimeData; listener, edit mode and OK label are set after building.
        PickTimeBottomSheetDialog dialog = new PickTimeBottomSheetDialog.Builder(this)
                .setMinMinutesFromNow(pickTimeData.getFoMinMinutes())
                .setMaxHoursFromNow(pickTimeData.getFoMaxHours())
                .setCalendar(pickTimeData.getSelected())
                .setIncludeNow(pickTimeData.isIncludeNow())
                .selectFirstDate(pickTimeData.isSelectFirstDate())
                .build();
        dialog.setListener(pickTimeData.getListener());
        dialog.setEdit(pickTimeData.isEdit());
        dialog.setOkLabel(pickTimeData.getOkLabel());
        dialog.show();

    }

    @Override
    public void checkTokenAccount(AuthTokenListener authTokenListener) {
        // Only accounts already authorised for this app are offered, and a single match may be
        // picked automatically. The result goes to authTokenListener through AuthTokenManager.
        GetGoogleIdOption googleIdOption = new GetGoogleIdOption.Builder()
                .setFilterByAuthorizedAccounts(true)
                .setAutoSelectEnabled(true)
                .setServerClientId(getString(R.string.auth_google_server_client_id))
                .build();
        authTokenManager.loginWithGoogle(this, googleIdOption, authTokenListener);
    }

    @Override
    public void setPlanTripVisibility(int visibility) {
        binding.activityTarrifsBtnPlan.setVisibility(visibility);
    }

    @Override
    public void setBottomMenuColor(@ColorRes int colorRes) {
        // The same colour resource colours the helper view's background and is set as the shadow
        // view's image.
        binding.activityTariffsHelper.setBackgroundColor(getColor(colorRes));
        binding.activityTariffsShaddow1.setImageResource(colorRes);
    }

    @Override
    public void showProjectVisibility(boolean isProjectVisible) {
        binding.activityTariffsProject.setVisibility(isProjectVisible ? View.VISIBLE : View.GONE);
    }

    private void bindView() {
        // The taxi icon is scaled to taxi_map_height_small once, and the manager reuses that
        // bitmap for each taxi.
        int taxiHeight = getResources().getDimensionPixelOffset(R.dimen.taxi_map_height_small);
        taxiPinMapManager = new TaxiPinMapManager(
                DrawableUtils.getBitmapFromDrawable(ContextCompat.getDrawable(this, R.drawable.ic_taxi_map), taxiHeight));
        rootLayout = binding.rootLayout;
        bottomSheet = binding.activityTariffsBottomSheetInclude.activityTariffsBottomSheet;
        bottomSummary = binding.activityTariffsBottomSummary;
        rv = binding.activityTariffsBottomSheetInclude.activityTariffsRv;
        shaddow = binding.activityTariffsVBackgroundLayer;
        mapContainer = binding.activityTariffsMapContainer;
        timeContainer = binding.activityTariffsBottomSheetInclude.activityTariffsBottomSheetTimeContainer;
        tvTime = binding.activityTariffsBottomSheetInclude.activityTariffsBottomSheetTvTime;
        tvPayment = binding.activityTariffsTvPayment;
        userSwitch = binding.activityTariffsUserSwitch;
        tvPaymentType = binding.activityTariffsTvPaymentType;
        ivPaymentGoTo = binding.activityTariffsTvPaymentGoTo;
        loader = binding.activityTariffsLoader.getRoot();
        button = binding.activityTariffsBtnSubmit;
        paymentLoader = binding.activityTariffsPaymentLoader;
        paymentIcon = binding.activityTariffsIvPaymetIcon;
        gpsIcon = binding.activityTariffsIvGpsIcon;
        filtersIcon = binding.activityTariffsIvFiltersIcon;
        tvSliderContainer = binding.activityTariffsSliderContainer;
        sliderRange = binding.activityTariffsSlider;
        tvInfo = binding.activityTariffsTvFoundationInfo;
        // Format strings are read once here, then filled in later by the promo, foundation and
        // pickup-time warning calls.
        promoString = getString(R.string.activity_tariff_promo);
        foundationNote1 = getString(R.string.foundation_note1);
        foundationNote2 = getString(R.string.foundation_note2);
        promoNote = getString(R.string.activity_tariff_promo_note1);
        foWarning = getString(R.string.activity_tariff_fo_edit_warning);
        mapMargin = getResources().getDimensionPixelOffset(R.dimen.offset_xhuge);
        // These pixel sizes feed the map, marker and list-margin calculations done in onCreate and
        // afterwards.
        dim = getResources().getDimensionPixelOffset(R.dimen.margin_top_default);
        elevationHeight = getResources().getDimensionPixelOffset(R.dimen.elevation_huge);
        markerSpace = getResources().getDimensionPixelOffset(R.dimen.offset_medium);
        View ivFilters = binding.activityTariffsIvFilters;
        View ivGps = binding.activityTariffsIvGpsIcon;
        View ivBack = binding.activityTariffsIvBack;
        View activityTariffsBtnSubmit = binding.activityTariffsBtnSubmit;
        View activityTariffsTvPaymentGoTo = binding.activityTariffsTvPaymentGoTo;
        View activityTariffsTvPayment = binding.activityTariffsTvPayment;
        // The back icon, GPS icon, filters, submit, payment and plan-trip views all forward
        // through the click handlers above or straight to the presenter.
        ivFilters.setOnClickListener(v -> onFiltersClicked());
        ivGps.setOnClickListener(v -> donGpsCLicked());
        ivBack.setOnClickListener(v -> onBackClicked());
        activityTariffsBtnSubmit.setOnClickListener(v -> onSubmitClicked());
        // Both the payment text and its arrow open payment selection until setProject replaces the
        // arrow's listener.
        activityTariffsTvPaymentGoTo.setOnClickListener(v -> onChangePaymentClicked());
        activityTariffsTvPayment.setOnClickListener(v -> onChangePaymentClicked());
        binding.activityTarrifsBtnPlan.setOnClickListener((view) -> presenter.onPlanTripClicked());
    }

    /**
     * Receives the asynchronous Google Pay readiness result from checkGooglePayReady.
     */
    public interface GooglePayReadyListener {
        void onGooglePayReady(boolean isReadyToPay);
    }

    @Override
    public void updateTaxiMarkers(List<TaxiData> newTaxiListFromServer, float zoom) {
        // Drawing is moved onto the UI thread, so any thread may call this; it needs the map to be
        // created and ready.
        runOnUiThread(() -> taxiPinMapManager.showTaxisOnMap(map, newTaxiListFromServer, zoom));
    }
}
