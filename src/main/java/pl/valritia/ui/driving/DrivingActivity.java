/*
 * Shows a ride that has been ordered: a map with pickup, destination, driver and user-location
 * markers, plus a bottom sheet with driver, vehicle, time, payment and price details. The activity
 * implements DrivingUi, so DrivingPresenter decides what to show and calls back into these
 * setters, while the click handlers forward user actions to the presenter. onCreate passes the
 * "arg_pzro" PzroData extra to presenter.initData, but the map is only built later, in
 * recalculateSizes, once layout heights are known; presenter.onNewData runs when the map reports
 * it is ready. A few map methods check for a null map; the pin setters, camera methods and
 * setMapDrageedListener do not, so they require recalculateSizes to have finished first.
 */
package pl.valritia.ui.driving;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.norrovio.lib.AmMonitoring;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import io.reactivex.Completable;

import java.util.List;

import pl.valritia.ValritiaApplication;
import pl.valritia.R;
import pl.valritia.data.OrderDetailsData;
import pl.valritia.data.PaymentData;
import pl.valritia.data.PzroData;
import pl.valritia.data.SimpleMarkerData;
import pl.valritia.data.UserLocation;
import pl.valritia.dependency.AppComponent;
import pl.valritia.dialogs.DialogView;
import pl.valritia.dialogs.FullScreenAlert;
import pl.valritia.dialogs.FullScreenProgressDialog;
import pl.valritia.dialogs.OptionsDialog;
import pl.valritia.dialogs.RejectOrderOptionsDialog;
import pl.valritia.dialogs.SelectPaymentBottomSheetDialog;
import pl.valritia.fragments.MapCreator;
import pl.valritia.mangers.SoundPlayer;
import pl.valritia.map.IMarker;
import pl.valritia.map.Map;
import pl.valritia.map.MapListener;
import pl.valritia.map.MarkerConfig;
import pl.valritia.ui.base.menu.BaseMenuActivity;
import pl.valritia.ui.router.RequestCodes;
import pl.valritia.ui.router.Router;
import pl.valritia.utils.NorroVioUtils;
import pl.valritia.utils.DrawableUtils;
import pl.valritia.views.SimpleMarker;

import timber.log.Timber;

public class DrivingActivity extends BaseMenuActivity<DrivingPresenter> implements DrivingUi {

    @BindView(R.id.activity_driving_tvDesc)
    TextView tvDesc;

    @BindView(R.id.activity_driving_tvTime)
    TextView tvTime;

    @BindView(R.id.activity_driving_tvColor)
    TextView tvColor;

    @BindView(R.id.activity_driving_tvModel)
    TextView tvModel;

    @BindView(R.id.activity_driving_tvNumber)
    TextView tvNumber;

    @BindView(R.id.activity_driving_tvName)
    TextView tvName;

    @BindView(R.id.activity_driving_tvStartAddress)
    TextView tvStartAddress;

    @BindView(R.id.activity_driving_tvEndAddress)
    TextView tvEndAddress;

    @BindView(R.id.activity_driving_tvReg)
    TextView tvReg;

    @BindView(R.id.activity_driving_tvCall)
    View tvCall;

    @BindView(R.id.activity_driving_tvWaiting)
    View tvWaiting;

    @BindView(R.id.activity_driving_bonus)
    TextView tvBonus;

    @BindView(R.id.activity_driving_tvCancel)
    View tvCancel;

    @BindView(R.id.activity_driving_tvChat)
    View tvChat;

    @BindView(R.id.activity_driving_tvPaymentName)
    TextView tvPaymentName;

    /**
     * Bound to the tvState status text; it doubles as the accessibility anchor that gets focus,
     * announcements and focus clearing.
     */
    @BindView(R.id.activity_driving_tvState)
    TextView progressMessage;

    @BindView(R.id.activity_driving_ivGpsIcon)
    View gpsIcon;

    /**
     * The drawer root view; used for full-screen setup and bottom-margin correction, and as the
     * height reference that caps the sheet's peek at 75%.
     */
    @BindView(R.id.drawerLayout)
    View rootLayout;

    @BindView(R.id.activity_driving_bottomSheetInclude)
    NestedScrollView botoomSheet;

    @BindView(R.id.activity_driving_bsTopPanel)
    ConstraintLayout bsTopPanel;

    @BindView(R.id.activity_driving_ivPaymentIcon)
    ImageView paymentIcon;

    @BindView(R.id.activity_driving_ivPaymentNext)
    View changePayment;

    @BindView(R.id.activity_driving_paymentLoader)
    View paymentLoader;

    @BindView(R.id.activity_driving_timeLoader)
    View timeLoader;

    @BindView(R.id.activity_driving_separator3)
    View separator3;

    @BindView(R.id.activity_driving_helper2)
    View helper2;

    @BindView(R.id.activity_driving_bottomMargin)
    View bottomMargin;

    @BindView(R.id.activity_driving_progress)
    View loader;

    @BindView(R.id.activity_driving_ivChatIndicator)
    View chatIndicator;

    /**
     * Two views that are always shown or hidden together through setBluePanelVisibility.
     */
    @BindViews({R.id.activity_driving_blue_panel, R.id.activity_driving_tvBluePanel})
    View[] bluePanels;

    @BindView(R.id.activity_driving_ivIcon)
    ImageView ivIcon;

    /**
     * Bound to the ivBack view; the presenter sets its icon and content description, and a tap on
     * it goes to donBackClicked.
     */
    @BindView(R.id.activity_driving_ivBack)
    ImageView ivMenu;

    @BindView(R.id.activity_driving_watch2)
    ImageView ivWatch;

    @BindView(R.id.activity_driving_ivWatchIndicator)
    TextView ivWatchIndicator;

    @BindString(R.string.rides_charge)
    String ridesCharge;

    @BindString(R.string.dialog_tariff_price_per_km_v2)
    String ridesChargePerKm;

    @BindString(R.string.frag_rate_charge)
    String chargeString;

    @BindString(R.string.common_price)
    String priceString;

    @BindString(R.string.rides_planned_taximeter)
    String taximeterString;

    @BindString(R.string.ordered_time)
    String timeString;

    @BindString(R.string.ordered_bonus_main)
    String bonusMainString;

    @BindString(R.string.ordered_bonus_details)
    String bonusDetailsString;

    @BindString(R.string.ordered_promo)
    String promoString;

    @BindString(R.string.ordered_promo_sufix)
    String promoSufixString;

    @BindString(R.string.ordered_gift)
    String giftString;

    @BindString(R.string.ordered_gift_sufix)
    String giftSufixString;

    @BindString(R.string.ordered_driver_name)
    String driverNameString;

    /**
     * Default rejection reason passed to the presenter by both back handlers and by the cancel
     * button.
     */
    @BindString(R.string.dialog_reject_order_plan_changed)
    String defaultReject;

    @BindString(R.string.ride_on_request_text)
    String rideOnRequestText;

    @BindColor(R.color.green_4)
    int greenColor;

    @BindColor(R.color.gray_16)
    int grayColor;

    @BindColor(R.color.black)
    int blackColor;

    /**
     * Added to margin to form the camera padding in centerCameraOnLocations.
     */
    @BindDimen(R.dimen.offset_xhuge)
    int pinMargin;

    @BindDrawable(R.drawable.ic_pin)
    Drawable pin;

    @BindView(R.id.mapLinkOpenstreetMap)
    View mapLink;

    @BindDimen(R.dimen.font_reg)
    int fontReg;

    @BindDimen(R.dimen.offset_large)
    int offsetLarge;

    @BindDimen(R.dimen.offset_medium_small)
    int dimRoute;

    @BindView(R.id.activity_driving_ivYellowDot)
    View yellowDot;

    @BindView(R.id.activity_driving_ivYellowDotSeparator2)
    View regDot;

    @BindView(R.id.activity_driving_ivRedDot)
    View redDot;

    @BindDimen(R.dimen.elevation_huge)
    int elevation;

    @BindDimen(R.dimen.offset_medium_large)
    int offsetMedium;

    @BindDimen(R.dimen.offset_xdefault)
    int offsetXDefault;

    @BindDimen(R.dimen.offset_15dp)
    int margin;

    /**
     * Created lazily by showProgress and reused afterwards; hideProgress only dismisses it.
     */
    private FullScreenProgressDialog progressDialog;

    /**
     * Non-null once the driver-cancel dialog has been shown; this class never resets it, so that
     * dialog appears at most once per activity instance.
     */
    private OptionsDialog mDialogDriverCancelOrder;

    /**
     * Null until recalculateSizes creates it in a posted callback.
     */
    private Map map;

    /**
     * Starts with the pop sound from onCreate; playSound() swaps it for the tick sound.
     */
    private SoundPlayer soundPlayer;

    private AmMonitoring amMonitor;

    /**
     * Pixel height of the collapsed bottom sheet, worked out in recalculateSizes; it sets the peek
     * height, the map centre offset and helper2's bottom margin.
     */
    private int topBottomPanel;

    private BottomSheetBehavior<NestedScrollView> bottomSheetBehavior;
    private SelectPaymentBottomSheetDialog selectPaymentBottomSheetDialog;

    /**
     * Dismissed and cleared by hideRejectDialogIfNeeded.
     */
    private RejectOrderOptionsDialog mRejectOrderOptionsDialog;
    /**
     * Non-null once the ride-on-request info has been shown, which stops it from appearing again
     * in this instance.
     */
    private OptionsDialog alertDialog;
    /**
     * The markers below are created on the first matching set call and moved on later calls,
     * rather than drawn again.
     */
    private IMarker destinationMarker;
    private IMarker driverMarker;
    private IMarker blackMarker;

    @Override
    protected DrivingPresenter providePresenter(Router router, AppComponent appComponent) {
        return new DrivingPresenter(this, router, appComponent);
    }

    @Override
    protected int provideLayoutRes() {
        return R.layout.activity_driving;
    }

    /**
     * Moves the map centre up by 40% of the panel height so the focus point sits in the area the
     * sheet leaves visible. Example: topBottomPanel 500 gives an offset of -200 px. helper2 gets a
     * bottom margin equal to the full panel height. This runs from the initMap callback, after
     * topBottomPanel has been computed.
     */
    private void setUpMapIfNeeded() {
        map.setMapCenterOffset(0, (int)(-0.4*topBottomPanel));
        ((ConstraintLayout.LayoutParams)helper2.getLayoutParams()).setMargins(0,0,0, topBottomPanel);
    }

    @OnClick(R.id.activity_driving_watch2)
    void onWatchClicked() {
        presenter.onWatchClicked();
    }

    /**
     * Always passes false for the expanded flag, unlike the system back at onBackPressed, which
     * reports the real sheet state.
     */
    @OnClick(R.id.activity_driving_ivBack)
    void donBackClicked() {
        presenter.onBackPressed(false, defaultReject);
    }

    @OnClick(R.id.activity_driving_tvChat)
    void onChatCLicked() {
        presenter.onChatRequested();
    }

    @OnClick(R.id.activity_driving_ivGpsIcon)
    void onGpsClicked() {
        presenter.onGpsCLicked();
    }

    @OnClick({R.id.activity_driving_ivPaymentIcon, R.id.activity_driving_tvPaymentName})
    void onChangePaymentClicked() {
        presenter.onChangePaymentClicked();
    }

    @OnClick(R.id.activity_driving_tvCancel)
    void onOrderCancelRequested() {
        // Clears accessibility focus from the status text before the presenter starts the cancel
        // flow.
        progressMessage.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED);
        presenter.onOrderCancelRequested(defaultReject);
    }

    @Override
    public void showCancelDialog(FullScreenAlert.DialogListener listener) {
        // The listener receives the user's choice; the presenter owns what confirming or going
        // back does.
        new FullScreenAlert.Builder(this)
                .title(R.string.ordered_cancel_title)
                .desc(R.string.ordered_cancel_desc)
                .okLabel(R.string.ordered_cancel_ok)
                .cancelLabel(R.string.ordered_cancel_back)
                .listener(listener)
                .build()
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result from either the add-payment or add-card request triggers a
        // reload; a cancelled result or any other request code is ignored.
        if((requestCode == RequestCodes.REQUEST_ADD_PAYMENT || requestCode == RequestCodes.REQUEST_ADD_CARD) && resultCode == RESULT_OK) {
            presenter.onPaymentMethodAdded();
        }
    }

    @Override
    public void setTariffIcon(int drawable) {
        ivIcon.setImageResource(drawable);
    }

    /**
     * Places bonusDetailsString into bonusMainString, then styles the first place it appears as
     * bold and yellow. Example: "Earn %s today" with "10 points" gives spans over "10 points",
     * which starts at index 5 and ends at 14.
     */
    private void initBonusString() {
        String string = String.format(bonusMainString, bonusDetailsString);

        int startIndex = string.indexOf(bonusDetailsString);
        int endIndex = startIndex + bonusDetailsString.length();


        SpannableStringBuilder spannableStr = new SpannableStringBuilder(string);

        spannableStr.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        spannableStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yellow_zone)),
                startIndex, endIndex, 0);
        tvBonus.setText(spannableStr);
    }

    /**
     * Renders a SimpleMarker view with the given label and colours into a bitmap. On the first
     * call a new marker is drawn; later calls replace the bitmap and move the existing marker with
     * rotation 0.
     */
    @Override
    public void setPickupPointPin(SimpleMarkerData data) {
        SimpleMarker marker = new SimpleMarker(this);
        marker.setText(data.getLabel());
        marker.setBackground(data.getBackground());
        marker.setTextColor(data.getTextColor());

        Bitmap bitmap = DrawableUtils.loadBitmapFromView(marker);
        if(blackMarker == null) {
            MarkerConfig markerConfig = new MarkerConfig.Builder(data.getUserLocation().toLatLng())
                    .bitmap(bitmap)
                    .listener(event -> {

                    })
                    .build();
            blackMarker = map.drawMarker(markerConfig);
        } else {
            blackMarker.changeBackground(bitmap);
            blackMarker.updatePosition(data.getUserLocation(), 0);
        }
    }

    /**
     * Vector icon anchored at its centre, so the destination point sits in the middle of the icon
     * rather than at its bottom edge.
     */
    @Override
    public void setDestinationPin(UserLocation userLocation, int resId) {
        if(destinationMarker == null) {
            MarkerConfig markerConfig = new MarkerConfig.Builder(userLocation, resId)
                    .vector(true)
                    .anchorX(0.5f)
                    .anchorY(0.5f)
                    .listener(event -> {

                    })
                    .build();
            // Stored so later calls move this marker instead of adding another one.
            destinationMarker = map.addMarker(markerConfig);
        } else {
            destinationMarker.updatePosition(userLocation, 0);
        }
    }

    @Override
    public void hideLocationIcon() {
        // Guarded because this can be called before recalculateSizes has built the map.
        if (map != null) {
            map.hideStartPositionPoint();
        }
    }

    @Override
    public void hideStartIcon() {
        // Removes the pickup marker from the map but keeps the reference.
        if (blackMarker != null) {
            blackMarker.removeFromMap();
        }
    }

    @Override
    public void showGuaranteedPrice(Completable listener) {
        // Shows the notice that the guaranteed price was cancelled; the given Completable is wired
        // to the OK button.
        new DialogView.Builder(this)
                .description(R.string.ordered_guaranteed_price_canceled)
                .yesButtonLabel(R.string.common_ok)
                .onYesClicked(listener)
                .icon(R.drawable.ic_ticket)
                .build()
                .show();
    }

    @Override
    public void setCallVisibility(int visibility) {
        tvCall.setVisibility(visibility);
    }

    @OnClick(R.id.activity_driving_tvCall)
    void onTaxiCallRequested() {
        presenter.onCallRequested();
    }

    @Override
    public void setProgressMessageText(int stringRes) {
        progressMessage.setText(stringRes);
    }

    @Override
    public void setFromText(String text) {
        tvStartAddress.setText(text);
    }

    @Override
    public void removeDriverPin() {
        // Clears the reference after removal, so the next setDriverPin creates a fresh marker.
        if(driverMarker!=null){
            driverMarker.removeFromMap();
            driverMarker = null;
        }
    }

    @Override
    public void setCancelVisibility(int visibility) {
        tvCancel.setVisibility(visibility);
    }

    @Override
    public void setProgressMessageAnnounceForAccessibility(int idText) {
        // Resolves the string resource and announces it through the status view, without changing
        // its text.
        progressMessage.announceForAccessibility(getString(idText));
    }

    @Override
    public void setAmMonitorEvent(String event) {
        NorroVioUtils.sendCustomEvent(amMonitor, event);
    }

    @Override
    public void setToText(String text) {
        tvEndAddress.setText(text);
    }

    @Override
    public void setToText(int stringRes) {
        tvEndAddress.setText(stringRes);
    }

    /**
     * Order matters here: the bottom-sheet behaviour and presenter data are set up before
     * recalculateSizes can run, and amMonitor must exist before onResume sends its "ordered" start
     * event.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen(rootLayout);
        correctBottomMargin(rootLayout, bottomMargin);
        initBonusString();

        bottomSheetBehavior = BottomSheetBehavior.from(botoomSheet);
        PzroData data = (PzroData)getIntent().getSerializableExtra("arg_pzro");

        presenter.initData(data);
        soundPlayer = new SoundPlayer(this, R.raw.pop);
        amMonitor = NorroVioUtils.initAmMonitor(this);
        // The registration token is only requested when the Play Services check passes.
        if (NorroVioUtils.checkPlayServices(this)) {
            amMonitor.resolveRegistrationToken();
        }
    }

    /**
     * Sets the peek height to 0 while the panel is measured. The nested posts wait until
     * rootLayout and tvStartAddress have been laid out, so their heights are real rather than 0.
     * The panel height is the address height plus the top panel height, the elevation and three
     * offsets, capped at 75% of the root height. Example: a 1600 px root and a 1300 px sum give
     * 1200. Each call also creates a new map through MapCreator.
     */
    @Override
    public void recalculateSizes() {
        bottomSheetBehavior.setPeekHeight(0);
        rootLayout.post(()-> tvStartAddress.post(() -> {
            topBottomPanel = tvStartAddress.getHeight() + bsTopPanel.getHeight() + elevation + offsetMedium + offsetLarge + offsetXDefault;
            if(topBottomPanel>rootLayout.getHeight()*0.75) {
                topBottomPanel = (int)(rootLayout.getHeight()*0.75);
            }
            // Applied in a further post on bsTopPanel, after the measured value has been stored.
            bsTopPanel.post(() -> bottomSheetBehavior.setPeekHeight(topBottomPanel));

            map = MapCreator.createMap(this, R.id.orderedMap);
            // Once the map is ready, the offsets are applied first so the presenter's first
            // onNewData draws into a correctly offset map.
            map.initMap(this, () -> {
                setUpMapIfNeeded();
                presenter.onNewData();
            });
        }));
    }

    /**
     * Only STATE_EXPANDED counts as expanded; dragging, settling and collapsed states all return
     * false.
     */
    private boolean bottomSheetExpanded() {
        return BottomSheetBehavior.STATE_EXPANDED == bottomSheetBehavior.getState();
    }

    @Override
    public void setChatVisibility(int visibility) {
        tvChat.setVisibility(visibility);
    }

    @Override
    public void setTariffIconVisibility(int visibility) {
        ivIcon.setVisibility(visibility);
    }

    @Override
    public void centerCameraOnLocation(UserLocation location) {
        map.centerCameraOnUserLocation(location);
    }

    @Override
    public void onBackPressed() {
        // Passes the real expanded state so the presenter can decide what back does, for example
        // collapsing the sheet instead of leaving.
        presenter.onBackPressed(bottomSheetExpanded(), defaultReject);
    }

    @Override
    public void focusOnProgress() {
        progressMessage.requestFocus();
    }

    @Override
    public void showRequestDialogInfo() {
        // Shown once per activity. It cannot be cancelled, so it closes only through the right
        // button, which also records in the application that the info has been shown.
        if ( alertDialog == null) {
            alertDialog = new OptionsDialog(this);
            alertDialog.hideIcon();
            alertDialog.hideDescription();
            alertDialog.setCancelable(false);
            alertDialog.setTitle(rideOnRequestText);
            alertDialog.setRightButtonText(R.string.ride_on_request_positive);
            alertDialog.setOptionsDialogListener(new OptionsDialog.OptionsDialogListener() {
                @Override
                public void onOptionLeftSelected(OptionsDialog dialog) {

                }

                @Override
                public void onOptionRightSelected(OptionsDialog dialog) {
                    ValritiaApplication.setrideOnRequestInfoShowed(true);
                    alertDialog.dismiss();
                }
            });
            alertDialog.show();
        }
    }

    @Override
    public void setCounterVisibility(int visibility) {
        chatIndicator.setVisibility(visibility);
    }

    @Override
    public void showCheckPaymentToPromoDialog() {
        Timber.d("closeVoucherConfirmDialog()");
        // A new dialog is built on every call. Both buttons dismiss it, and only the confirm
        // button then asks the presenter for the payment method choice.
        OptionsDialog optionsDialog = new OptionsDialog(this);
        optionsDialog.hideIcon();
        optionsDialog.hideDescription();
        optionsDialog.setTitle(R.string.promo_with_cash_info);
        optionsDialog.setLeftButtonText(R.string.promo_with_cash_decline);
        optionsDialog.setRightButtonText(R.string.promo_with_cash_confirm);
        optionsDialog.setOptionsDialogListener(new OptionsDialog.OptionsDialogListener() {
            @Override
            public void onOptionLeftSelected(OptionsDialog dialog) {
                optionsDialog.dismiss();
            }

            @Override
            public void onOptionRightSelected(OptionsDialog dialog) {
                optionsDialog.dismiss();
                presenter.paymentMethodRequested();
            }
        });
        optionsDialog.show();
    }

    @Override
    public void setRedDotVisibility(int visibility) {
        redDot.setVisibility(visibility);
    }

    @Override
    public void setYellowDotVisibility(int visibility) {
        yellowDot.setVisibility(visibility);
    }

    /**
     * Releases the current player and replaces it with the tick sound, then plays it with
     * vibration and a repeat argument of 3. After this the pop sound is no longer loaded for this
     * instance.
     */
    @Override
    public void playSound() {
        if (soundPlayer != null) {
            soundPlayer.release();
        }
        soundPlayer = new SoundPlayer(this, R.raw.tick);
        playSound(true, 3);
    }

    @Override
    public void onResume() {
        super.onResume();
        NorroVioUtils.sendEventStarted(amMonitor, "ordered");
    }

    @Override
    public void playSound(boolean vibrate, int repeat) {
        // Guarded because the player may be missing, for example if onCreate did not reach its
        // creation.
        if (soundPlayer != null) {
            soundPlayer.playSound(vibrate, repeat);
        }
    }

    @Override public void updateBlueMarker(double latitude, double longitude) {
        if(map != null) {
            // Draws the user's position with a fixed 10.0f value passed to the map; skipped while
            // the map does not exist yet.
            map.showStartPositionPoint(this, R.drawable.blue_dot_transparent, latitude, longitude, 10.0f);
        }
    }

    @Override
    public void cancelOrderByDriverDialogShow(String mStatusCancelOrderByDriver, boolean mIsCallClick) {
        // The two MixPanel manager tracking calls run only on the first display, because the
        // dialog reference is never cleared.
        if ( mDialogDriverCancelOrder == null) {
            ValritiaApplication.getInstance().getMixPanelManager().trackOrderFinishStatePickingup(true, mStatusCancelOrderByDriver, mIsCallClick);
            ValritiaApplication.getInstance().getMixPanelManager().incrementCancelOrderByDriver();
            mDialogDriverCancelOrder = new OptionsDialog(this);
            // Single-button and not cancelable, so the user must acknowledge it, which calls
            // presenter.onDriverCanceledOkClicked.
            mDialogDriverCancelOrder.setCancelable(false);
            mDialogDriverCancelOrder.hideIcon();
            mDialogDriverCancelOrder.setRightButtonText(R.string.dialog_cancel_order_by_driver_ok);
            mDialogDriverCancelOrder.hideLeftButton();
            mDialogDriverCancelOrder.setTitle(R.string.dialog_cancel_order_by_driver_title);
            mDialogDriverCancelOrder.setDescription(mStatusCancelOrderByDriver);
            mDialogDriverCancelOrder.setOptionsDialogListener(new OptionsDialog.OptionsDialogListener() {
                @Override
                public void onOptionLeftSelected(OptionsDialog dialog) {
                }

                @Override public void onOptionRightSelected(OptionsDialog dialog) {
                    presenter.onDriverCanceledOkClicked();
                }
            });
            mDialogDriverCancelOrder.show();
            // The accessibility calls come after show(), so they act on the dialog while it is
            // displayed.
            mDialogDriverCancelOrder.setTitleAccessibility();
            mDialogDriverCancelOrder.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }

    @Override
    public void hideRejectDialogIfNeeded() {
        // Nulled after dismissal so repeated calls do nothing.
        if (mRejectOrderOptionsDialog != null){
            mRejectOrderOptionsDialog.dismiss();
            mRejectOrderOptionsDialog = null;
        }
    }

    @Override
    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new FullScreenProgressDialog(this, R.string.ordered_canceling);
        }
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void centerCameraOnLocations(UserLocation startLocation, UserLocation endLocation, boolean animate) {
        // Nothing happens when animate is false or startLocation is null. With both locations, the
        // camera fits them with padding pinMargin + margin; with only the start, it centres on
        // that point.
        if(animate) {
            if(startLocation != null) {
                if (endLocation != null) {
                    int padding = pinMargin + margin;
                    map.centerOnBothLocations(startLocation, endLocation, padding);
                } else {
                    centerCameraOnLocation(startLocation);
                }
            }
        }
    }

    @Override
    public void setPaymentCardText(String text) {
        tvPaymentName.setText(text);
    }

    @Override
    public void setPaymentIcon(int drawableResource) {
        paymentIcon.setImageResource(drawableResource);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the "ordered" start event sent in onResume.
        NorroVioUtils.sendEventEnded(amMonitor, "ordered");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player's resources; playSound() does the same before swapping sounds.
        if (soundPlayer != null) {
            soundPlayer.release();
        }
    }


    @Override
    public void setPlates(String string) {
        tvNumber.setText(string);
    }

    @Override
    public void setTime(int time) {
        tvTime.setText(prepareTime(time));
    }

    @Override
    public void setTime(String string) {
        // Makes the whole supplied string bold, unlike prepareTime, which bolds only the number.
        SpannableStringBuilder spannableStr = new SpannableStringBuilder(string);

        spannableStr.setSpan(new StyleSpan(Typeface.BOLD), 0, string.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvTime.setText(spannableStr);
    }

    /**
     * Builds the text as "<time> <timeString>", bolds the digits and sets the unit to the fontReg
     * size. Example: time 5 and unit "min" give "5 min", with bold over index 0 to 1 and the size
     * span over 2 to 5. For negative values the minus sign counts toward numbersLength, so it is
     * bolded too.
     */
    public Spanned prepareTime(int time) {
        String text = time  + " " + timeString;
        int numbersLength = String.valueOf(time).length();

        SpannableStringBuilder spannableStr = new SpannableStringBuilder(text);
        spannableStr.setSpan(new StyleSpan(Typeface.BOLD), 0, numbersLength,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        int unitStartIndex = text.indexOf(timeString);
        int unitEndIndex = unitStartIndex + timeString.length();
        spannableStr.setSpan(new AbsoluteSizeSpan(fontReg), unitStartIndex, unitEndIndex, 0);
        return spannableStr;
    }

    @Override
    public void setColor(String string) {
        tvColor.setText(string);
    }

    @Override
    public void setModel(String string) {
        tvModel.setText(string);
    }

    @Override
    public void setPaymentName(String text) {
        tvPaymentName.setText(text);
    }

    @Override
    public void setPaymentName(int stringId) {
        tvPaymentName.setText(stringId);
    }

    @Override
    public void showSelectPayment(PaymentData selected, SelectPaymentBottomSheetDialog.PaymentMethodsListener listener) {
        // A new sheet is created on every call; the reference is kept so reloadPayments can
        // refresh the open one.
        selectPaymentBottomSheetDialog = new SelectPaymentBottomSheetDialog(this, listener, selected);
        selectPaymentBottomSheetDialog.show();
    }

    @Override
    public void reloadPayments(PaymentData selected) {
        // Does nothing if the payment sheet has never been opened.
        if(selectPaymentBottomSheetDialog != null) {
            selectPaymentBottomSheetDialog.loadPayments(this, selected, true);
        }
    }

    /**
     * Builds the ride description in this order: order filters, then the fixed price (with an
     * optional promo price) or the taximeter text, then fees, per-km fees, and a promo note when
     * there is no fixed price. Label fragments are bolded. Example with filters "A" and "B", price
     * "20" and promo price "15": "A, B, 20 15", where "20" is struck through in gray and "15" is
     * green.
     */
    @Override
    public void setFilters(OrderDetailsData data) {
        StringBuilder builder= new StringBuilder();

        String filtersString = Stream.of(data.getDesc())
                .map(desc -> desc.getDesc(this))
                .collect(Collectors.joining(", "));

        // Each label's resolved text is bolded wherever boldFragments finds it in the final
        // string.
        List<String> boldFragments = Stream.of(data.getDesc()).map(desc -> getString(desc.getLabel())).toList();

        builder.append(filtersString);
        // The ", " separator is added only when there is at least one filter, so a text without
        // filters does not start with a comma.
        if(builder.length()>0) {
            builder.append(", ");
        }

        String price = null;
        String promoPrice = null;

        // A null price means there is no fixed fare, so the taximeter text takes its place.
        if(data.getPrice() == null) {
            builder.append(taximeterString);
        } else {
            price = String.format(priceString, data.getPrice());
            builder.append(price);

            if(data.getPromoPrice()!=null) {
                promoPrice = String.format(priceString, data.getPromoPrice());
                builder.append(" ");
                builder.append(promoPrice);
            }
        }

        if(!TextUtils.isEmpty(data.getFees())) {
            builder.append(" ");
            // This local String hides the chargeString field; the text comes from the ridesCharge
            // format.
            String chargeString = String.format(ridesCharge, data.getFees());
            builder.append(chargeString);
        }
        if(!TextUtils.isEmpty(data.getFeesPerKm())) {
            builder.append(" ");
            String chargeString = String.format(ridesChargePerKm, data.getFeesPerKm());
            builder.append(chargeString);
        }

        String promo = null;
        // The "(-info)" promo note is added only when there is no fixed price; with a fixed price,
        // the discount is shown through promoPrice instead.
        if(price == null) {
            if(data.getPromoInfo() != null) {
                promo = "(-" + data.getPromoInfo() + ")";
                builder.append(" ");
                builder.append(promo);
            }
        }

        String string = builder.toString();

        SpannableStringBuilder spannableStr = pl.valritia.utils.TextUtils.boldFragments(string, boldFragments);
        if(price != null && promoPrice != null) {
            // The strikethrough goes over the first match of price. The green span uses
            // lastIndexOf, so if the promo price has the same text as the price, the later copy is
            // the one coloured.
            int startIndex = string.indexOf(price);
            int endIndex = startIndex + price.length();

            spannableStr.setSpan(new StrikethroughSpan(), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStr.setSpan(new ForegroundColorSpan(grayColor),
                    startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            int promoStartIndex = string.lastIndexOf(promoPrice);
            int promoEndIndex = promoStartIndex + promoPrice.length();

            spannableStr.setSpan(new ForegroundColorSpan(greenColor),
                    promoStartIndex, promoEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if(promo != null) {
            int promoStartIndex = string.lastIndexOf(promo);
            int promoEndIndex = promoStartIndex + promo.length();
            spannableStr.setSpan(new ForegroundColorSpan(greenColor),
                    promoStartIndex, promoEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }


        tvDesc.setText(spannableStr);
    }

    @Override
    public void collapseBottomSheet() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    @Override
    public void setPaymentIconVisibility(int visibility) {
        paymentIcon.setVisibility(visibility);
    }

    @Override
    public void setChangePaymentVisibility(int visibility) {
        changePayment.setVisibility(visibility);
    }

    @Override
    public void setDriverPin(UserLocation userLocation, int resId, int rotation) {
        // The first call creates the marker without using rotation; only later calls pass rotation
        // when moving it.
        if(driverMarker == null) {
            MarkerConfig markerConfig = new MarkerConfig.Builder(userLocation, resId)
                    .vector(true)
                    .anchorX(0.5f)
                    .anchorY(0.5f)
                    .build();
            driverMarker = map.addMarker(markerConfig);

        } else {
            driverMarker.updatePosition(userLocation, rotation);
        }
    }

    @Override
    public void setGpsVisibility(int visibility) {
        gpsIcon.setVisibility(visibility);
    }

    @Override
    public void setMapLInkVisibility(int visibility) {
        mapLink.setVisibility(visibility);
    }

    @Override
    public void setMapDrageedListener(MapListener listener) {
        // Forwards the presenter's listener to the map, with 0 as the second argument.
        map.setMapDragListener(listener, 0);
    }

    @Override
    public void setWaitingVisibility(int visibility) {
        tvWaiting.setVisibility(visibility);
    }

    @Override
    public void setTimeVisibility(int visibility) {
        tvTime.setVisibility(visibility);
    }

    @Override
    public void setStatusVisibility(int visibility) {
        progressMessage.setVisibility(visibility);
    }

    @Override
    public void setBonusVisibility(int visibility) {
        tvBonus.setVisibility(visibility);
    }

    @Override
    public void setTimeLoaderVisibility(int visibility) {
        timeLoader.setVisibility(visibility);
    }

    @Override
    public void setPaymentLoaderVisibility(int visibility) {
        paymentLoader.setVisibility(visibility);
    }

    @Override
    public void setPaymentNameVisibility(int visibility) {
        tvPaymentName.setVisibility(visibility);
    }

    @Override
    public void setBluePanelVisibility(int visibiilty) {
        // The same visibility value is applied to every bound panel view.
        Stream.of(bluePanels).forEach(view -> view.setVisibility(visibiilty));
    }

    @Override
    public void setSeparator3Visibility(int visibility) {
        separator3.setVisibility(visibility);
    }

    @Override
    public void setDriverName(String name) {
        // Puts the name into the driver label format, then bolds the name part of the result.
        String driverLabel = String.format(driverNameString, name);
        tvName.setText(pl.valritia.utils.TextUtils.boldFragment(driverLabel, name));
    }

    @Override
    public void setNameVisibility(int visibility) {
        tvName.setVisibility(visibility);
    }

    @Override
    public void setNumberVisibility(int visibility) {
        tvNumber.setVisibility(visibility);
    }

    @Override
    public void setRegVisibility(int visibility) {
        tvReg.setVisibility(visibility);
    }

    @Override
    public void setRegDotVisibility(int visibility) {
        regDot.setVisibility(visibility);
    }

    @Override
    public void setRegNumber(String number) {
        tvReg.setText(number);
    }

    @Override
    public void showReloginInfo() {
        // The relogin state is shown only through the bound progress view.
        loader.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideReloginInfo() {
        loader.setVisibility(View.GONE);
    }

    @Override
    public void setMenuIcon(int resId) {
        ivMenu.setImageResource(resId);
    }

    @Override
    public void setMenuContentDescription(int resId) {
        ivMenu.setContentDescription(getString(resId));
    }

    @Override
    public void setWatchResourceImage(int resId) {
        ivWatch.setImageResource(resId);
    }

    @Override
    public void setWatchVisibility(int visibility) {
        ivWatch.setVisibility(visibility);
    }

    @Override
    public void setWatchIndicatorVisibility(int visibility) {
        ivWatchIndicator.setVisibility(visibility);
    }

    @Override
    public void setWatchIndicatorLabel(int resId) {
        ivWatchIndicator.setText(resId);
    }

}
