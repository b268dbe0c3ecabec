/*
 * Runs the screen where the user picks a tariff for a planned ride: a route map above a draggable
 * bottom sheet that lists tariffs, with payment, promo, passenger-count and user-type controls.
 * The activity is a passive view. Clicks, list selections, the slider and the switch all forward
 * to TariffsPresenter, which calls back through the TariffsUi methods to fill the list, draw pins
 * and the route line, and toggle visibility. Setup runs in a fixed order. onCreate wires the sheet
 * and list. After the first layout pass it sets the peek height and creates the map, and only once
 * the map is ready is the intent's ride data handed to the presenter. The
 * BottomSpaceItemDecoration is shared state whose margins come from the action bar, the navigation
 * bar inset, promo visibility and the summary height.
 */
package pl.valritia.ui.tariffs;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Calendar;
import java.util.List;

import pl.valritia.R;
import pl.valritia.ui.adapters.BottomSpaceItemDecoration;
import pl.valritia.adapters.tariff.TariffAdapter;
import pl.valritia.data.GeoPoint;
import pl.valritia.data.MoreOptionsDTO;
import pl.valritia.data.PaymentData;
import pl.valritia.data.PlanRideData;
import pl.valritia.data.TariffDetails;
import pl.valritia.data.TariffListItem;
import pl.valritia.data.UserLocation;
import pl.valritia.dependency.AppComponent;
import pl.valritia.dialogs.AlertDialog;
import pl.valritia.dialogs.FullScreenDialog;
import pl.valritia.dialogs.FullScreenDialogData;
import pl.valritia.dialogs.SelectPaymentBottomSheetDialog;
import pl.valritia.dialogs.TariffInfoDialog;
import pl.valritia.fragments.MapCreator;
import pl.valritia.map.IMarker;
import pl.valritia.map.Map;
import pl.valritia.map.MapListener;
import pl.valritia.map.MarkerConfig;
import pl.valritia.map.OnMarkerClickedListener;
import pl.valritia.ui.base.BaseActivity;
import pl.valritia.ui.router.RequestCodes;
import pl.valritia.ui.router.ResultCodes;
import pl.valritia.ui.router.Router;
import pl.valritia.utils.DateUtils;
import pl.valritia.utils.DrawableUtils;
import pl.valritia.utils.TextUtils;
import pl.valritia.views.Button;
import pl.valritia.views.PinUserView;
import pl.valritia.views.SliderRange;
import pl.valritia.views.UserSwitch;

public class TariffsActivity extends BaseActivity<TariffsPresenter> implements TariffsUi {

    /**
     * Id given only to the destination marker. The marker click listener compares the clicked id's
     * string form against it, so clicks on any other marker are ignored.
     */
    private static final int END_MARKER_ID = 23433;
    /**
     * Fraction of the root height used as the sheet's peek height; a 2000 px root gives a 1300 px
     * peek. initMap hard-codes the remaining 0.35 for the map, so changing one value means
     * changing the other.
     */
    private static final double HEIGHT_PERCENT = 0.65;
    @BindView(R.id.rootLayout)
    View rootLayout;

    @BindView(R.id.activity_tariffs_mapContainer)
    View mapContainer;

    @BindView(R.id.activity_tariffs_rv)
    RecyclerView rv;

    /**
     * The lambda reads presenter and the sheet state only when an item is clicked, so it can be
     * built as a field initializer before onCreate has run. The collapsed flag tells the presenter
     * which sheet state the selection was made in.
     */
    private final TariffAdapter adapter = new TariffAdapter(item -> presenter.onTariffSelected(item, isCollapsed(), true));

    @BindView(R.id.activity_tariffs_bottom_sheet_top)
    View top;

    @BindView(R.id.activity_tariffs_btnSubmit)
    Button button;
    @BindView(R.id.activity_tariffs_bottom_sheet_tvTimeDesc)
    TextView tvPlanDesc;

    @BindView(R.id.activity_tariffs_bottom_sheet_timeContainer)
    View timeContainer;

    @BindView(R.id.activity_tariffs_bottom_sheet_tvTime)
    TextView tvTime;

    @BindView(R.id.activity_tariffs_sliderContainer)
    View tvSliderContainer;

    @BindView(R.id.activity_tariffs_tvPayment)
    TextView tvPayment;

    @BindView(R.id.activity_tariffs_loader)
    View loader;

    @BindView(R.id.activity_tariffs_paymentLoader)
    View paymentLoader;

    @BindView(R.id.activity_tariffs_ivPaymetIcon)
    ImageView paymentIcon;

    @BindView(R.id.activity_tariffs_ivGpsIcon)
    View gpsIcon;

    @BindView(R.id.activity_tariffs_ivFiltersIcon)
    View filtersIcon;

    @OnClick(R.id.activity_tariffs_ivFiltersIcon)
    void onFiltersClicked() {
        presenter.onMoreOptionsClicked();
    }

    @OnClick(R.id.activity_tariffs_ivGpsIcon)
    void donGpsCLicked() {
        presenter.onCenterClicked();
    }

    @OnClick(R.id.activity_tariffs_backIcon)
    void onBackClicked(){
        // Passes whether the sheet is fully expanded so the presenter can choose between
        // collapsing the list and leaving the screen.
        presenter.onBackClicked(tariffsExpanded());
    }

    @OnClick(R.id.activity_tariffs_btnSubmit)
    void onSubmitClicked() {
        // Submit only acts while the sheet rests collapsed; taps while it is expanded, dragging or
        // settling are dropped.
        if (isCollapsed()) {
            presenter.onSubmitClicked();
        }
    }

    @OnClick({R.id.activity_tariffs_tvPayment, R.id.activity_tariffs_tvPaymentGoTo})
    void onChangePaymentClicked() {
        presenter.onChangePaymentClicked();
    }

    @BindView(R.id.activity_tariffs_tvPaymentType)
    TextView tvPaymentType;

    @BindView(R.id.activity_tariffs_tvPaymentGoTo)
    View ivPaymentGoTo;

    @BindView(R.id.activity_tariffs_userSwitch)
    UserSwitch userSwitch;

    @BindView(R.id.activity_tariffs_bottomSheetInclude)
    ConstraintLayout bottomSheet;

    @BindView(R.id.activity_tariffs_bottomSummary)
    ConstraintLayout bottomSummary;

    @BindView(R.id.activity_tariffs_tvPromo)
    TextView tvPromo;

    @BindString(R.string.activity_tariff_promo)
    String promoString;

    @BindView(R.id.activity_tariffs_slider)
    SliderRange sliderRange;

    @BindColor(R.color.blue4)
    int blueColor;

    @BindString(R.string.min_unit)
    String minString;

    @BindDimen(R.dimen.offset_16dp)
    int offset;

    @BindDimen(R.dimen.promo_height)
    int promoHeight;

    @BindView(R.id.activity_tariffs_bottomMargin)
    View bottomMargin;

    @BindDimen(R.dimen.offset_medium_small)
    int dimRoute;

    @BindDimen(R.dimen.offset_xhuge)
    int mapMargin;

    @BindDimen(R.dimen.elevation_huge)
    int elevationHeight;

    @BindDimen(R.dimen.offset_xlarge)
    int shaddowOffset;

    /**
     * Created on the first drawStartPinOnMap call and reused afterwards, so later calls only swap
     * its bitmap.
     */
    private IMarker startMarker;

    private Map map;

    private IMarker endMarker;

    /**
     * Height the tariff content needs, including the summary when it is first measured;
     * updateMapHeight gives the map the rest of the root height.
     */
    private int tariffsHeight;

    @BindView(R.id.activity_tariffs_vPromoBackground)
    View promoBackground;

    /**
     * The cast only works if the layout attaches TariffBottomSheetBehaviour to the bottom sheet; a
     * plain BottomSheetBehavior would throw ClassCastException here.
     */
    private TariffBottomSheetBehaviour<ConstraintLayout> bottomSheetBehavior;

    /**
     * Starts with margin 0. The content listener treats a zero margin as "summary not yet added"
     * when it computes tariffsHeight.
     */
    private final BottomSpaceItemDecoration bsid = new BottomSpaceItemDecoration(0);

    @BindDimen(R.dimen.margin_top_default)
    int dim;

    @BindDrawable(R.drawable.horizontal_divider)
    Drawable itemDecorationDrawable;

    @BindView(R.id.activity_tariffs_vBackgroundLayer)
    View shaddow;

    @Override
    protected TariffsPresenter providePresenter(Router router, AppComponent component) {
        return new TariffsPresenter(this, router, component);
    }

    /**
     * Resolves the theme's actionBarSize into pixels for the current display; a theme without that
     * attribute yields 0.
     */
    private int getActionBarHeight() {
        TypedValue tv = new TypedValue();
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            return TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        }
        return 0;
    }

    /**
     * Marker ids arrive as strings, hence the String.valueOf comparison.
     */
    private final OnMarkerClickedListener listener = s -> {
        if (String.valueOf(END_MARKER_ID).equals(s)) {
            presenter.onDestinationAddressClicked();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Margins must be set before the list gets its decoration, because they rely on the action
        // bar and navigation bar sizes. The shadow starts transparent to match slide offset 0 of
        // the collapsed sheet.
        setFullScreen(rootLayout);
        initMargins();
        shaddow.setAlpha(0f);

        bottomSheetBehavior = (TariffBottomSheetBehaviour<ConstraintLayout>) BottomSheetBehavior.from(bottomSheet);
        // Runs when the sheet content changes. If the content is shorter than the peek, the map
        // grows into the freed space. Example: peek 1300, content 900, summary 200 and decoration
        // margin 0 give tariffsHeight 1100. The bottom margin then becomes 200, and since 1100 <
        // 1300 the map is resized. Every branch ends in onMapHeightCalculateFinished, either
        // directly or through updateMapHeight.
        bottomSheetBehavior.setContentChangedListener(v -> {
            if (v.getHeight() < bottomSheetBehavior.getPeekHeight()) {
                tariffsHeight = v.getHeight() + (bsid.getMargin() == 0 ? bottomSummary.getHeight() : 0);
                bsid.setMargin(bottomSummary.getHeight());
                // Rebinds the list so the new bottom margin of the decoration is applied to the
                // last item.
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

        // Posted so the root has been measured; before layout getHeight() is 0, which would give a
        // zero peek height.
        rootLayout.post(() -> {
            bottomSheetBehavior.setPeekHeight((int) (rootLayout.getHeight() * HEIGHT_PERCENT));
            initMap();
        });

        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(View bottomSheetView, float slideOffset) {
                // slideOffset runs from 0 (collapsed) to 1 (expanded), so the shadow fades in as
                // the summary fades out. At exactly 1 the summary turns INVISIBLE so it stops
                // taking touches over the expanded list.
                shaddow.setAlpha(slideOffset);
                if(slideOffset == 1.0f){
                    bottomSummary.setVisibility(View.INVISIBLE );
                } else{
                    bottomSummary.setVisibility(View.VISIBLE);
                }
                bottomSummary.setAlpha(1.0f - slideOffset);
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

        // Only applies outlines to views already bound, so the order relative to the listener
        // setup above does not matter.
        initShadows();

        // Each slider change goes straight to the presenter, with no throttling here.
        sliderRange.setListener(value -> presenter.onNumPassengersChanged(value));
    }

    private void initShadows() {
        // Custom outlines take the view's background bounds, move them up by shaddowOffset and
        // round the corners with radius 2 * offset. The elevation shadow therefore sits higher
        // than the visible background. The background drawable must not be null, or getOutline
        // throws.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            promoBackground.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View v, Outline outline) {
                    Rect rect = new Rect();
                    v.getBackground().copyBounds(rect);
                    rect.offset(0, -shaddowOffset);
                    outline.setRoundRect(rect, offset * 2);
                }
            });
            top.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View v, Outline outline) {
                    Rect rect = new Rect();
                    v.getBackground().copyBounds(rect);
                    rect.offset(0, -shaddowOffset);
                    outline.setRoundRect(rect, offset * 2);
                }
            });
        }
    }

    /**
     * With a navigation bar, the toolbar margin comes later from the window insets; without one it
     * is the fixed default top margin dim.
     */
    private void initMargins() {
        bsid.setMarginActionBar(getActionBarHeight());
        if (hasNavigationBar(getResources())) {
            correctBottomMargin(rootLayout);
        } else {
            bsid.setMarginToolbar(dim);
        }

    }

    private void correctBottomMargin(View rootLayout){
        // Sizes the bottom spacer to the navigation bar inset and reuses that inset as the
        // decoration's toolbar margin. A zero inset leaves the spacer at its layout height, but
        // the margin is still set to 0. The insets are consumed so child views do not apply them
        // again.
        ViewCompat.setOnApplyWindowInsetsListener(rootLayout, (v, insets) -> {
            final int margin = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
            if (margin != 0) {
                bottomMargin.getLayoutParams().height = margin;
            }
            bsid.setMarginToolbar(margin);
            return insets.consumeSystemWindowInsets();
        });
    }

    /**
     * Only the settled collapsed state counts. Dragging, settling, expanded or hidden all return
     * false.
     */
    private boolean isCollapsed() {
        return BottomSheetBehavior.STATE_COLLAPSED == bottomSheetBehavior.getState();
    }

    /**
     * Posted a second time so the root height is known. A 2000 px root gives a 700 px map plus
     * elevationHeight and dim, which lets the map reach under the sheet's rounded top.
     */
    private void initMap() {
        rootLayout.post(() -> {
            final int height = rootLayout.getHeight();
            // the map takes the part of the screen not covered by the peeked bottom sheet
            int mapHeight = (int) (height * 0.35);
            mapContainer.getLayoutParams().height = elevationHeight + dim + mapHeight;

        });

        // Passes half of dim to MapCreator along with the map view id; the map is created at once,
        // while its height is set in the posted block above.
        map = MapCreator.createMap(this, R.id.orderedMap, dim/2);
        // Runs when the map is ready. Ride data goes to the presenter only then, so the
        // presenter's drawing calls find a usable map. A missing "arg_order_data" extra hands null
        // to onNewData.
        map.initMap(this, () -> {
            map.setMapCenterOffset(0, dim);
            map.setMapDragListener(new MapListener() {
                @Override
                public void onMapDraggedStarted() {
                  presenter.onMapMoved();
                }

                @Override
                public void mapDragged(boolean dragged) {

                }

                @Override
                public void onNewPosition(GeoPoint newPosition) {

                }
            }, 0);
            final PlanRideData data = (PlanRideData) getIntent().getSerializableExtra("arg_order_data");
            presenter.onNewData(data);
        });
    }

    private void updateMapHeight() {
        // Gives the map everything above the measured tariff content. For a 2000 px root and
        // tariffsHeight 1100, that is 900 px plus elevationHeight and dim.
        mapContainer.getLayoutParams().height = elevationHeight + dim + (rootLayout.getHeight() - tariffsHeight);
        presenter.onMapHeightCalculateFinished();
    }

    @Override
    protected int provideLayoutRes() {
        return R.layout.activity_tariffs;
    }

    @Override
    public void setTariffs(List<TariffListItem> items, TariffListItem selected, boolean isPrivate) {
        // Flags the behaviour to recalculate before the adapter changes, because replacing the
        // items changes the sheet content height.
        bottomSheetBehavior.setRecalculate(true);
        adapter.setItems(items, selected, isPrivate);
    }

    @Override
    public void onBackPressed() {
        // Does not call super; the presenter decides whether to collapse the sheet or close the
        // screen.
        presenter.onBackClicked(tariffsExpanded());
    }

    private boolean tariffsExpanded() {
        return BottomSheetBehavior.STATE_EXPANDED == bottomSheetBehavior.getState();
    }

    @Override
    public void centerOnBothLocations(UserLocation startLocation, UserLocation endLocation) {
        // mapMargin keeps both points away from the map edges when the camera fits them.
        map.centerOnBothLocations(startLocation, endLocation, mapMargin);
    }

    @Override
    public void drawStartPoint(LatLng latLng, int icon) {
        map.showStartPositionPoint(this, icon, latLng.latitude, latLng.longitude, 0);
    }

    @Override
    public void drawEndPoint(LatLng latLng, int icon) {
        map.showEndPositionPoint(this, icon, latLng.latitude, latLng.longitude);
    }

    @Override
    public void drawDistanceLine(List<LatLng> points) {
        map.drawDistanceLine(points, blueColor, dimRoute);
    }

    @Override
    public void drawStartPinOnMap(PinBitmapData pinBitmapData) {
        // The start pin is a PinUserView drawn to a bitmap. With a minimum time, the text is that
        // value followed by the min_unit string, and only the number is bold.
        PinUserView pin = new PinUserView(this);
        pin.setAddress(pinBitmapData.getAddress());
        pin.setStyle(PinUserView.PinStyle.START);
        if (pinBitmapData.getMinTime() != null) {
            pin.setTime(TextUtils.boldFragment(String.format("%s %s", pinBitmapData.getMinTime(), minString), pinBitmapData.getMinTime()));
        }
        Bitmap bitmap = DrawableUtils.loadBitmapFromView(pin);

        // Reusing the marker keeps a single start pin on the map, however often the presenter
        // redraws it.
        if (startMarker != null) {
            startMarker.changeBackground(bitmap);
        } else {
            final MarkerConfig config = new MarkerConfig.Builder(pinBitmapData.getLatLng())
                    .bitmap(bitmap)
                    .build();
            startMarker = map.drawMarker(config);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The resultCode checks differ by request code and are listed below.
        super.onActivityResult(requestCode, resultCode, data);
        // The payment result needs RESULT_OK and data. The filters result is matched on the custom
        // result code RESULT_BACK_WITH_MORE_OPTIONS instead of RESULT_OK. The last two request codes ignore data and check
        // only RESULT_OK.
        if (requestCode == RequestCodes.REQUEST_CHANGE_PAYMENT && resultCode == RESULT_OK && data != null) {
            presenter.onPaymentChanged((PaymentData) data.getSerializableExtra("arg_result"));
        } else if (requestCode == RequestCodes.MORE_OPTIONS_REQUEST && resultCode == ResultCodes.RESULT_BACK_WITH_MORE_OPTIONS && data != null) {
            presenter.onFiltersUpdated((MoreOptionsDTO) data.getSerializableExtra("arg_more_options"));
        } else if (requestCode == RequestCodes.REQUEST_ADD_PAYMENT || requestCode == RequestCodes.REQUEST_ADD_CARD){
            if(resultCode == RESULT_OK){
                presenter.onPaymentMethodAdded();
            }
        }
    }

    @Override
    public void drawEndPinOnMap(PinBitmapData bitmapData) {
        PinUserView pin = new PinUserView(this);
        pin.setStyle(PinUserView.PinStyle.DEST);
        pin.setAddress(bitmapData.getAddress());
        if (bitmapData.getMinTime() != null) {
            // Unlike the start pin, the destination time is shown bold without the min_unit
            // suffix.
            pin.setTime(TextUtils.boldFragment(bitmapData.getMinTime(), bitmapData.getMinTime()));
        }
        final Bitmap bitmap = DrawableUtils.loadBitmapFromView(pin);
        if (endMarker != null) {
            endMarker.changeBackground(bitmap);
        } else {
            // Only this marker carries END_MARKER_ID and the click listener, so tapping the
            // destination pin opens destination editing through the presenter.
            final MarkerConfig config = new MarkerConfig.Builder(bitmapData.getLatLng())
                    .bitmap(bitmap)
                    .id(END_MARKER_ID)
                    .listener(listener)
                    .build();
            endMarker = map.drawMarker(config);
        }
    }

    @Override
    public void updateTariffData(TariffListItem item) {
        adapter.updateTariffData(item);
    }

    @Override
    public void removeTariff(TariffListItem item) {
        // Removing a row shrinks the content, so the behaviour is flagged to recalculate, as in
        // setTariffs.
        bottomSheetBehavior.setRecalculate(true);
        adapter.removeTariff(item);
    }

    @Override
    public void setTime(Calendar cal) {
        // The time row is only shown once a time is set; nothing here hides it again.
        timeContainer.setVisibility(View.VISIBLE);
        Spanned result = DateUtils.getDate3(this, cal);
        tvTime.setText(result);
    }

    @Override
    public void setPayment(String text) {
        tvPayment.setText(text);
    }

    @Override
    public void showSwitchUserData(FullScreenDialogData data) {
        final FullScreenDialog dialog = new FullScreenDialog(this, data);
        dialog.show();
    }

    @Override
    public void setUserPrivateSwitch(boolean isPrivate) {
        userSwitch.setPrivate(isPrivate);
    }

    @Override
    public void setPaymentTypeLabel(int resId) {
        tvPaymentType.setText(resId);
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
    public void setButtonType(int type) {
        button.setButtonType(type);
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
    public void setPaymentIcon(int resId) {
        paymentIcon.setImageResource(resId);
    }

    @Override
    public void updateSelectedTariff(TariffListItem item) {
        adapter.setSelected(item);
    }

    @Override
    public void scrollTariffsToTop() {
        rv.scrollToPosition(0);
    }


    @Override
    public void showPlayWithTicketOnlyPayment() {
        // OK reopens payment selection through the same presenter path as tapping the payment row;
        // cancel just closes the dialog.
        AlertDialog dialog = new AlertDialog.Builder(this)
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
                }).build();

        dialog.show();

    }

    @Override
    public void setSwitchVisibility(int visibility) {
        userSwitch.setVisibility(visibility);
    }

    @Override
    public void setPaymentPadding(int paddingTop, int paddingBottom) {
        // The arguments are dimension resource ids, not pixels. The top padding is doubled and the
        // bottom padding is used as is.
        tvPaymentType.setPadding(0, getResources().getDimensionPixelSize(paddingTop) * 2,
                0, getResources().getDimensionPixelSize(paddingBottom));
    }

    @Override
    public void showPromoCode(String promoCode) {
        tvPromo.setText(String.format(promoString, promoCode));
    }

    @Override
    public void setPromoInfoVisibility(int visibility) {
        tvPromo.setVisibility(visibility);
        // Adds half the promo banner height to the action bar margin while the promo is visible.
        // Example: promoHeight 80 and action bar 56 give 96, and 56 when hidden.
        int margin = 0;

        if (visibility == View.VISIBLE) {
            margin += promoHeight / 2;
        }
        bsid.setMarginActionBar(margin + getActionBarHeight());
    }

    @Override
    public void setPromoBackgroundVisibility(int visibility) {
        promoBackground.setVisibility(visibility);
    }

    @Override
    public void setBtnLabel(int label) {
        button.setText(label);
    }

    @Override
    public void setSwitchUserEnabled(boolean enabled) {
        userSwitch.setEnabled(enabled);
    }

    @Override
    public void setSliderContainerVisibility(int visibility) {
        tvSliderContainer.setVisibility(visibility);
    }

    @Override
    public void showTariffDetails(TariffDetails tariffDetails) {
        TariffInfoDialog dialog = new TariffInfoDialog(this, tariffDetails);
        dialog.show();
    }

    /**
     * Kept so reloadPayments can refresh an open dialog. It stays null until showSelectPayment
     * first runs, and each call replaces it with a new dialog.
     */
    private SelectPaymentBottomSheetDialog selectPaymentBottomSheetDialog;

    @Override
    public void showSelectPayment(PaymentData selectedPayment, SelectPaymentBottomSheetDialog.PaymentMethodsListener listener) {
        selectPaymentBottomSheetDialog = new SelectPaymentBottomSheetDialog(this, listener, selectedPayment);
        selectPaymentBottomSheetDialog.show();
    }

    @Override
    public void reloadPayments(PaymentData selectedPayment) {
        if (selectPaymentBottomSheetDialog != null) {
            // Does nothing if the payment dialog was never shown. Otherwise the last created
            // dialog reloads with the given payment selected.
            selectPaymentBottomSheetDialog.loadPayments(this, selectedPayment, true);
        }
    }

    @Override
    public void setPlaDesc(int labelRes) {
        // labelRes is a string resource id, so the TextView resolves it itself.
        tvPlanDesc.setText(labelRes);
    }

}
