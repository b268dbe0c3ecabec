/*
 * Base screen for a ride that has been ordered: a map with pins and a bottom sheet showing the
 * driver, car, route, price and payment, driven entirely by a presenter through the BaseDrivingUi
 * methods. setContentView calls bindView, which caches views, strings and dimensions and routes
 * clicks to the presenter. onCreate then hands the "arg_pzro" extra to presenter.initData.
 * recalculateSizes measures the sheet, sets its peek height, creates the map and, once the map is
 * ready, calls presenter.onNewData. Marker, dialog and sound-player fields are created lazily and
 * reused across calls, and monitoring events bracket each resume/pause.
 */
package pl.valritia.ui.screen.driving;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StrikethroughSpan;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.norrovio.lib.AmMonitoring;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.squareup.picasso.Picasso;

import java.util.Date;
import java.util.List;

import pl.valritia.ValritiaApplication;
import pl.valritia.R;
import pl.valritia.data.OrderDetailsData;
import pl.valritia.data.PaymentData;
import pl.valritia.data.PinBitmapData;
import pl.valritia.data.PzroData;
import pl.valritia.data.TariffTypeBusDesc;
import pl.valritia.data.UserLocation;
import pl.valritia.databinding.ActivityDrivingBinding;
import pl.valritia.domain.interactor.payment.BraintreeClientTokenProvider;
import pl.valritia.fragments.MapCreator;
import pl.valritia.mangers.SoundPlayer;
import pl.valritia.ui.dialogs.FullScreenAlert;
import pl.valritia.ui.dialogs.FullScreenProgressDialog;
import pl.valritia.ui.dialogs.SelectPaymentBottomSheetDialog;
import pl.valritia.ui.map.IMarker;
import pl.valritia.ui.map.Map;
import pl.valritia.ui.map.MapListener;
import pl.valritia.ui.map.MarkerConfig;
import pl.valritia.ui.router.RequestCodes;
import pl.valritia.ui.screen.base.menu.BaseMenuActivity;
import pl.valritia.ui.views.IconView;
import pl.valritia.utils.NorroVioUtils;
import pl.valritia.utils.DateUtils;
import pl.valritia.utils.DrawableUtils;
import pl.valritia.utils.TextUtils;

/**
 * Generic over the presenter so subclasses can plug in their own presenter; this activity is the
 * BaseDrivingUi that the presenter drives.
 */
public abstract class BaseDrivingActivity<Presenter extends BaseDrivingPresenter<? extends BaseDrivingUi>>
        extends BaseMenuActivity<Presenter, ActivityDrivingBinding> implements BaseDrivingUi {

    /**
     * The destination point is drawn at 99 (this minus one), so it stays above the pin drawn at 0.
     */
    private static final float MAX_MARKER_ZINDEX = 100;
    /**
     * Fraction of display width the name and plate block may take before it is narrowed; on a 1080
     * px display this gives (int) 302.4 = 302 px.
     */
    private static final double TAXI_INFO_MAX_WIDTH_PERCENT = 0.28;

    private ImageView ivMenu;
    private View redDot;
    private View changePayment;
    private NestedScrollView botoomSheet;
    private ConstraintLayout bsTopPanel;
    private View tvCancel;
    private View tvChat;
    private View tvCall;
    private TextView tvNumber;
    private TextView tvTime;
    private TextView tvModel;
    private TextView tvColor;
    private TextView tvBonus;
    private TextView tvStartAddress;
    private TextView tvEndAddress;
    private ImageView paymentIcon;
    private TextView tvPaymentName;
    private ImageView ivIcon;
    private TextView tvDesc;
    private View timeLoader;
    private View paymentLoader;
    private View separator3;
    private TextView tvName;
    private View loader;
    private View rootLayout;
    private View bottomMargin;
    private TextView progressMessage;
    private View helper2;
    private TextView tvInfo;
    private View tvDescLoader;
    private View mapLink;
    private View gpsIcon;
    /**
     * Pin created on the first drawPinOnMap call and then moved or restyled in place instead of
     * being redrawn.
     */
    private IMarker blackMarker;
    /**
     * Pixel sizes loaded in bindView and summed with the measured views in recalculateSizes to get
     * the peek height.
     */
    private int offsetXDefault;
    private int offsetMedium;
    private int pinMargin;
    private BottomSheetBehavior<NestedScrollView> bottomSheetBehavior;
    private int offsetLarge;
    /**
     * Null until the post inside recalculateSizes creates it, so map calls made before that point
     * have no map to act on.
     */
    private Map map;
    /**
     * Bottom sheet peek height in pixels, capped at 75% of the root height. It also sets the map
     * center offset and helper2's bottom margin.
     */
    private int topBottomPanel;
    private int elevation;
    /**
     * Gap kept between the GPS button and the top of the bottom sheet.
     */
    private int gpsOffset;
    private int margin;
    /**
     * Created on the first showProgress and then reused; hideProgress only dismisses it.
     */
    private FullScreenProgressDialog progressDialog;
    /**
     * Stays non-null after the first showRequestDialogInfo, so that dialog is built and shown at
     * most once per activity instance.
     */
    private FullScreenAlert alertDialog;
    /**
     * Vehicle marker; removeDriverPin clears it so that the next setDriverPin creates a fresh one.
     */
    private IMarker driverMarker;
    /**
     * Format strings loaded once in bindView and filled in by setFilters, initBonusString and the
     * dialogs.
     */
    private String ridesCharge;
    private String ridesChargePerKm;
    private String bonusMainString;
    private String bonusDetailsString;
    private String defaultReject;
    private String priceString;
    private String foundationNote1;
    private String foundationNote2;
    private String promoNote;
    /**
     * Destination point marker, handled the same way as blackMarker: created once, then updated.
     */
    private IMarker mapPoint;
    private String foNote;
    private int grayColor;
    private int greenColor;
    private String canceledDesc1;
    private String canceledDesc2;
    /**
     * Replaced by a new tick player on each playSound() call, after the old one is released.
     */
    private SoundPlayer soundPlayer;
    private SoundPlayer chatSoundPlayer;
    private String taximeterString;
    /**
     * Most recently shown payment picker; reloadPayments refreshes only this instance.
     */
    private SelectPaymentBottomSheetDialog selectPaymentBottomSheetDialog;
    private AmMonitoring amMonitor;


    /**
     * Inflates the layout binding whose views bindView reads into the fields.
     */
    @Override
    protected ActivityDrivingBinding getViewBinding() {
        return ActivityDrivingBinding.inflate(getLayoutInflater());
    }

    /**
     * Moves the map center up by 40% of the peek height so the visible center sits above the sheet
     * (peek 300 gives an offset of -120 px). It also pushes helper2 up by the full peek height. It
     * runs from the map-ready callback, after topBottomPanel has been computed.
     */
    private void setUpMapIfNeeded() {
        //setup map center according to fit bottom sheet
        map.setMapCenterOffset(0, (int) (topBottomPanel * -0.4));
        ((ConstraintLayout.LayoutParams) helper2.getLayoutParams()).setMargins(0, 0, 0, topBottomPanel);
    }

    /**
     * The menu icon always reports the sheet as not expanded, unlike the system back handler,
     * which passes the real sheet state.
     */
    private void donBackClicked() {
        presenter.onBackPressed(false, defaultReject);
    }

    private void onChatCLicked() {
        presenter.onChatRequested();
    }

    private void onGpsClicked() {
        presenter.onGpsCLicked();
    }

    private void onWatchClicked() {
        presenter.onWatchClicked();
    }

    private void onChangePaymentClicked() {
        presenter.onChangePaymentClicked();
    }

    /**
     * Clears accessibility focus from the status message before the presenter starts the cancel
     * flow.
     */
    private void onOrderCancelRequested() {
        progressMessage.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED);
        presenter.onOrderCancelRequested(defaultReject);
    }

    /**
     * The presenter chooses the description resource and receives the OK/back choice through the
     * listener.
     */
    @Override
    public void showCancelDialog(FullScreenAlert.DialogListener dialogListener, int desc) {
        new FullScreenAlert.Builder(this)
                .title(R.string.ordered_cancel_title)
                .desc(desc)
                .okLabel(R.string.ordered_cancel_ok)
                .cancelLabel(R.string.ordered_cancel_back)
                .listener(dialogListener)
                .build().show();
    }

    /**
     * Only a successful return from the add-payment or add-card flows tells the presenter to
     * refresh. Other results are left to the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_ADD_PAYMENT / REQUEST_ADD_CARD: payment method add flows
        if ((requestCode == RequestCodes.REQUEST_ADD_PAYMENT || requestCode == RequestCodes.REQUEST_ADD_CARD) && resultCode == Activity.RESULT_OK) {
            presenter.onPaymentMethodAdded();
        }
    }

    @Override
    public void setTariffIcon(int img) {
        ivIcon.setImageResource(img);
    }

    /**
     * bonusMainString holds a format placeholder that is filled with the details string. It needs
     * bindView to have loaded both strings first, which is why onCreate calls it.
     */
    private void initBonusString() {
        String s = String.format(bonusMainString, bonusDetailsString);
        tvBonus.setText(s);
    }

    /**
     * Builds the pin bitmap for this context. The first call adds a marker at z-index 0 with an
     * empty click listener. Later calls swap the bitmap and move the existing marker, using
     * altitude 0 and bearing 0.
     */
    @Override
    public void drawPinOnMap(PinBitmapData bitmapData) {
        Bitmap pinBitmap = bitmapData.getPinBitmap(this);
        if (blackMarker == null) {
            MarkerConfig config = new MarkerConfig.Builder(bitmapData.getPosition())
                    .bitmap(pinBitmap)
                    .anchorX(bitmapData.getAnchorX())
                    .anchorY(bitmapData.getAnchorY())
                    .zIndex(0)
                    .listener(s -> {
                    })
                    .build();
            blackMarker = map.drawMarker(config);
        } else {
            blackMarker.changeBackground(pinBitmap);
            blackMarker.updatePosition(new UserLocation.Builder(bitmapData.getPosition().latitude,
                    bitmapData.getPosition().longitude, 0).build(), 0);
        }
    }

    /**
     * Guards against the map not having been created yet by recalculateSizes.
     */
    @Override
    public void hideLocationIcon() {
        if (map != null) {
            map.hideStartPositionPoint();
        }
    }

    @Override
    public void showGuaranteedPrice(FullScreenAlert.DialogListener onYesClicked) {
        new FullScreenAlert.Builder(this)
                .desc(R.string.ordered_guaranteed_price_canceled)
                .okLabel(R.string.common_ok)
                .title(R.string.common_caution)
                .listener(onYesClicked)
                .icon(R.drawable.ic_caution)
                .build().show();
    }

    @Override
    public void setCallVisibility(int visibility) {
        // Hides or shows the whole icon row, not only the call button.
        binding.activityDrivingBottomSheetInclude.activityDrivingIcons.setVisibility(visibility);
    }

    private void onTaxiCallRequested() {
        presenter.onCallRequested();
    }

    @Override
    public void setProgressMessageText(@StringRes int label) {
        progressMessage.setText(label);
    }

    @Override
    public void setFromText(String label) {
        tvStartAddress.setText(label);
    }

    /**
     * Nulling the field after removal lets setDriverPin create a new marker on its next call.
     */
    @Override
    public void removeDriverPin() {
        if (driverMarker != null) {
            driverMarker.removeFromMap();
            driverMarker = null;
        }
    }

    @Override
    public void setCancelVisibility(int visibility) {
        tvCancel.setVisibility(visibility);
    }

    @Override
    public void setProgressMessageAnnounceForAccessibility(@StringRes int text) {
        this.progressMessage.announceForAccessibility(getString(text));
    }

    @Override
    public void setAmMonitorEvent(String event) {
        // Forwards the event name to the monitoring client created in onCreate.
        NorroVioUtils.sendCustomEvent(amMonitor, event);
    }

    @Override
    public void setToText(String label) {
        tvEndAddress.setText(label);
    }

    /**
     * Resource-id overload of setToText; both overloads write the same destination view.
     */
    @Override
    public void setToText(@StringRes int label) {
        tvEndAddress.setText(label);
    }

    /**
     * Runs after super.onCreate has set the content view, so bindView has already filled
     * rootLayout and the other fields used below.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setFullScreen(rootLayout);
        correctBottomMargin(rootLayout, bottomMargin);

        initBonusString();

        // getSerializableExtra returns null when the extra is absent, and that null is passed to
        // the presenter unchanged.
        PzroData pzroData = (PzroData) getIntent().getSerializableExtra("arg_pzro");
        presenter.initData(pzroData);


        // Created once here. playChatSound uses it without a null check, so it must not be called
        // before onCreate.
        chatSoundPlayer = new SoundPlayer(this, R.raw.pop);

        amMonitor = NorroVioUtils.initAmMonitor(this);
        // The registration token is resolved only when the Play Services check passes.
        if (NorroVioUtils.checkPlayServices(this)) {
            amMonitor.resolveRegistrationToken();
        }
    }

    /**
     * Binding views right after the superclass attaches them means every setContentView(View) call
     * also re-caches the fields and re-wires the listeners.
     */
    @Override
    public void setContentView(View view) {
        super.setContentView(view); 
        bindView();
    }

    /**
     * The peek height is set to 0 first so the sheet stays hidden until it is measured. The nested
     * posts wait for the root, then the start address, to be laid out so that getHeight returns
     * real sizes.
     */
    @Override
    public void recalculateSizes() {
        bottomSheetBehavior.setPeekHeight(0);
        rootLayout.post(() -> tvStartAddress.post(() -> {

            // Example: an address of 60 plus a top panel of 200 plus 80 of fixed offsets gives
            // 340. With a root of 400, the cap of 0.75 × 400 lowers this to 300.
            topBottomPanel = tvStartAddress.getHeight() + bsTopPanel.getHeight() + elevation +
                    offsetMedium + offsetLarge + offsetXDefault;
            if (topBottomPanel > rootLayout.getHeight() * 0.75) {
                topBottomPanel = (int) (rootLayout.getHeight() * 0.75);
            }

            // Posting on the top panel applies the new peek height after its next layout pass.
            bsTopPanel.post(() -> bottomSheetBehavior.setPeekHeight(topBottomPanel));

            map = MapCreator.createMap(this, R.id.orderedMap);
            // When the map is ready, the center is offset first and only then does the presenter
            // push data. Markers drawn from onNewData therefore land on a map that already has its
            // padding.
            map.initMap(this, () -> {
                setUpMapIfNeeded();
                presenter.onNewData();
            });
        }));
    }

    /**
     * Only the fully expanded state counts; collapsed, dragging and settling states all return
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
    public void setWatchVisibility(int visibility) {
        binding.activityDrivingWearable.getRoot().setVisibility(visibility);
    }

    @Override
    public void centerCameraOnLocation(UserLocation location) {
        map.centerCameraOnUserLocation(location);
    }

    /**
     * super.onBackPressed is not called; the presenter decides what back does, given the sheet
     * state and the default reject reason.
     */
    @Override
    public void onBackPressed() {
        presenter.onBackPressed(bottomSheetExpanded(), defaultReject);
    }

    @Override
    public void focusOnProgress() {
        progressMessage.requestFocus();
    }

    /**
     * The OK button records in the application that the info was shown. The dialog is built
     * non-cancelable with the close icon hidden.
     */
    @Override
    public void showRequestDialogInfo() {
        if (alertDialog == null) {
            alertDialog = new FullScreenAlert.Builder(this)
                    .okLabel(R.string.ride_on_request_positive)
                    .desc(R.string.ride_on_request_text)
                    .icon(R.drawable.ic_exit_black)
                    .cancelable(false)
                    .closeIconVisible(false)
                    .listener(new FullScreenAlert.DialogListener() {
                        @Override
                        public void onOkCLicked() {
                            ValritiaApplication.setrideOnRequestInfoShowed(true);
                        }

                        @Override
                        public void onCancelCLicked() {
                        }
                    }).build();
            alertDialog.show();
        }
    }

    /**
     * The indicator belongs to the second icon in the row, which is cast to IconView. If the row
     * has fewer than two items, nothing happens.
     */
    @Override
    public void setCounterVisibility(int visibility) {
        FlexboxLayout activityDrivingIcons = binding.activityDrivingBottomSheetInclude.activityDrivingIcons;
        if (activityDrivingIcons.getFlexItemCount() > 1) {
            ((IconView) activityDrivingIcons.getFlexItemAt(1)).setIndicatorVisibility(visibility);
        }
    }

    @Override
    public void setRedDotVisibility(int visibility) {
        redDot.setVisibility(visibility);
    }

    @Override
    public void setYellowDotVisibility(int visibility) {
        binding.activityDrivingIvYellowDot.setVisibility(visibility);
    }

    /**
     * The previous player is released before a new tick player is created, then the tick plays
     * three times with vibration.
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

    /**
     * Does nothing until playSound() has created a player.
     */
    @Override
    public void playSound(boolean vibrate, int count) {
        if (soundPlayer != null) {
            soundPlayer.playSound(vibrate, count);
        }
    }

    /**
     * Does nothing before the map exists; otherwise draws the start-position dot at the given
     * coordinates.
     */
    @Override
    public void updateBlueMarker(double latitude, double longitude) {
        if (map != null) {
            map.showStartPositionPoint(this, R.drawable.blue_dot_transparent, latitude, longitude, 10.0f);
        }
    }

    /**
     * desc1 is a format string that desc2 is inserted into, and the desc2 portion is then bolded.
     * Both buttons report back to the presenter.
     */
    @Override
    public void cancelOrderByDriverDialogShow(String message, boolean mIsCallClick) {
        Spanned spanned = TextUtils.boldFragment(String.format(canceledDesc1, canceledDesc2), canceledDesc2);
        new FullScreenAlert.Builder(this)
                .okLabel(R.string.dialog_cancel_order_by_driver_ok)
                .title(R.string.dialog_cancel_order_by_driver_title)
                .icon(R.drawable.ic_caution)
                .desc(spanned)
                .cancelable(false)
                .listener(new FullScreenAlert.DialogListener() {
                    @Override
                    public void onOkCLicked() {
                        presenter.onDriverCanceledOkClicked();
                    }

                    @Override
                    public void onCancelCLicked() {
                        presenter.onDriverCanceledCancelCLicked();
                    }
                })
                .build().show();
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

    /**
     * Does nothing unless blockCam is true and from is non-null. With both points, the camera fits
     * them with pinMargin + margin padding; with only from, it centers on from.
     */
    @Override
    public void centerCameraOnLocations(UserLocation from, UserLocation to, boolean blockCam) {
        if (blockCam && from != null) {
            if (to != null) {
                int pin = pinMargin + margin;
                map.centerOnBothLocations(from, to, pin);
            } else {
                centerCameraOnLocation(from);
            }
        }
    }

    /**
     * Both views are measured without constraints to get their natural single-line widths.
     * Example: a name of 200 and a plate of 150 sum to 350, which exceeds 302 on a 1080 px
     * display. The block is then capped at min(200, 302) = 200 and the plate's top margin set to
     * 0.
     */
    @Override
    public void reorganizeIconsBeforeInProgress() {
        FlexboxLayout taxiInfo = binding.activityDrivingBottomSheetInclude.activityDrivingInfo;
        if (taxiInfo.getFlexItemCount() > 1) {
            // The raw display width, not the view width, is the basis for the 0.28 limit.
            Display disp = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            TextView name = (TextView) taxiInfo.getFlexItemAt(0);
            TextView number = (TextView) taxiInfo.getFlexItemAt(1);

            name.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            number.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int nameWidth = name.getMeasuredWidth();
            int plateWidth = number.getMeasuredWidth();
            int max = Math.max(nameWidth, plateWidth);
            int taxiInfoMaxWidth = (int) (disp.getWidth() * TAXI_INFO_MAX_WIDTH_PERCENT);

            if (plateWidth + nameWidth > taxiInfoMaxWidth) {
                ((ConstraintLayout.LayoutParams) taxiInfo.getLayoutParams()).matchConstraintMaxWidth = Math.min(max, taxiInfoMaxWidth);
                ((ConstraintLayout.LayoutParams) binding.activityDrivingBottomSheetInclude.activityDrivingTvNumber.getLayoutParams()).topMargin = 0;
            }
        }
    }

    /**
     * Undoes reorganizeIconsBeforeInProgress by removing the width cap and restoring the plate's
     * 16dp top margin.
     */
    @Override
    public void reorganizeIconsInProgress() {
        ((ConstraintLayout.LayoutParams) binding.activityDrivingBottomSheetInclude.activityDrivingInfo.getLayoutParams()).matchConstraintMaxWidth = Integer.MAX_VALUE;
        ((ConstraintLayout.LayoutParams) binding.activityDrivingBottomSheetInclude.activityDrivingTvNumber.getLayoutParams()).topMargin = getResources().getDimensionPixelOffset(R.dimen.offset_16dp);
    }

    /**
     * setPaymentCardText and both setPaymentName overloads write the same view, so the last call
     * wins.
     */
    @Override
    public void setPaymentCardText(String cost) {
        tvPaymentName.setText(cost);
    }

    @Override
    public void setPaymentIcon(int icon) {
        paymentIcon.setImageResource(icon);
    }

    @Override
    public void onPause() {
        super.onPause();
        NorroVioUtils.sendEventEnded(amMonitor, "ordered");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (soundPlayer != null) {
            soundPlayer.release();
        }
        if (chatSoundPlayer != null) {
            chatSoundPlayer.release();
        }
    }

    @Override
    public void setPlates(String plates) {
        tvNumber.setText(plates);
    }

    @Override
    public void setTime(String formatTime) {
        tvTime.setText(formatTime);
    }

    @Override
    public void setColor(String formattedColor) {
        tvColor.setText(formattedColor);
    }

    @Override
    public void setModel(String formattedModel) {
        tvModel.setText(formattedModel);
    }

    @Override
    public void setPaymentName(String paymentName) {
        tvPaymentName.setText(paymentName);
    }

    @Override
    public void setPaymentName(int paymentName) {
        tvPaymentName.setText(paymentName);
    }

    /**
     * Each call builds a new picker and replaces the field, using the client-token source from the
     * inherited getBraintreeDataSingle.
     */
    @Override
    public void showSelectPayment(BraintreeClientTokenProvider braintreeClientTokenProvider, PaymentData paymentData,
                                  SelectPaymentBottomSheetDialog.PaymentMethodsListener paymentMethodsListener) {
        selectPaymentBottomSheetDialog = new SelectPaymentBottomSheetDialog(BaseDrivingActivity.this, paymentMethodsListener,
                getBraintreeDataSingle(braintreeClientTokenProvider), paymentData);
        selectPaymentBottomSheetDialog.show();
    }

    @Override
    public void reloadPayments(BraintreeClientTokenProvider braintreeClientTokenProvider, PaymentData paymentData) {
        // Does nothing until showSelectPayment has created a picker.
        if (selectPaymentBottomSheetDialog != null) {
            selectPaymentBottomSheetDialog.loadPayments(getBraintreeDataSingle(braintreeClientTokenProvider),
                    paymentData, true);
        }
    }

    /**
     * Builds one description line: the filter descriptions joined by ", ", then either the
     * taximeter text or the price with an optional promo price, then the fees, a discount note and
     * the arrival time. Spans are then added for bold, strikethrough, colors and the person icon.
     * Example with filters "A, B", no price and promo info "10%" (not special): "A, B, " +
     * taximeter + " (-10%)", with "(-10%)" colored green.
     */
    @Override
    public void setFilters(OrderDetailsData orderDetailsData) {
        StringBuilder builder = new StringBuilder();

        String filters = Stream.of(orderDetailsData.getDesc())
                .map(f -> f.getDesc(this))
                .collect(Collectors.joining(", "));

        // Text to bold for each filter. Bus tariff entries use their label string; all other
        // entries use the same description that appears in the joined text.
        List<String> stringsToBold = Stream.of(orderDetailsData.getDesc())
                .map(f -> f instanceof TariffTypeBusDesc ? getString(f.getLabel()) : f.getDesc(this))
                .toList();

        builder.append(filters);
        if (builder.length() > 0) {
            builder.append(", ");
        }
        String minPrice = null;
        String price = null;
        String discountPrice = null;

        // A null price means no fixed fare, so the taximeter text is shown in its place.
        if (orderDetailsData.getPrice() == null) {
            builder.append(taximeterString);
        } else {
            price = String.format(priceString, orderDetailsData.getPrice());
            builder.append(price);
            // The promo price follows the regular price after a space; both are formatted with the
            // same price string.
            if (orderDetailsData.getPromoPrice() != null) {
                minPrice = String.format(priceString, orderDetailsData.getPromoPrice());
                builder.append(" ").append(minPrice);
            }
        }

        if (!android.text.TextUtils.isEmpty(orderDetailsData.getFees())) {
            builder.append(" ");
            builder.append(String.format(ridesCharge, orderDetailsData.getFees()));
        }

        if (!android.text.TextUtils.isEmpty(orderDetailsData.getFeesPerKm())) {
            builder.append(" ");
            builder.append(String.format(ridesChargePerKm, orderDetailsData.getFeesPerKm()));
        }

        // The promo note in parentheses is added only when there is no fixed price. A special
        // promo drops the minus sign.
        if (price == null) {
            if (orderDetailsData.getPromoInfo() != null) {
                discountPrice = orderDetailsData.isPromoSpecial() ? "(" : "(-";
                discountPrice += orderDetailsData.getPromoInfo() + ")";
                builder.append(" ").append(discountPrice);
            }
        }

        if (orderDetailsData.getExpectedArrivalTime() != null) {
            if (builder.length() > 0) {
                builder.append(", ");
            }
            builder.append(String.format(foNote, DateUtils.formatTime(new Date(orderDetailsData.getExpectedArrivalTime()))));
        }

        String text = builder.toString();
        SpannableStringBuilder spannableStringBuilder = TextUtils.boldFragments(text, stringsToBold);

        // The regular price is struck through and grayed, and the promo price is colored green.
        // Without a promo price, only a discount note is colored.
        if (price != null && minPrice != null) {
            int indexOfPrice = text.indexOf(price);
            // lastIndexOf finds the promo price even when it reads the same as the regular price.
            // If both were "X", indexOf hits the first "X" and lastIndexOf hits the second.
            int indexOfmMinPrice = text.lastIndexOf(minPrice);
            spannableStringBuilder.setSpan(new StrikethroughSpan(), indexOfPrice, indexOfPrice + price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(grayColor), indexOfPrice, indexOfPrice + price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(greenColor), indexOfmMinPrice, indexOfmMinPrice + minPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (discountPrice != null) {
            int indexOfDiscountPrice = text.lastIndexOf(discountPrice);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(greenColor), indexOfDiscountPrice, indexOfDiscountPrice + discountPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Only the first "[person_icon]" gets the image span, which draws the drawable over
        // exactly those placeholder characters.
        if (text.contains("[person_icon]")) {
            int indexOfPlaceholder = text.indexOf("[person_icon]");
            spannableStringBuilder.setSpan(
                    new ImageSpan(this, R.drawable.ic_user_tarrif, ImageSpan.ALIGN_BASELINE),
                    indexOfPlaceholder,
                    indexOfPlaceholder + "[person_icon]".length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        tvDesc.setText(spannableStringBuilder);
    }

    @Override
    public void collapseBottomSheet() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    @Override
    public void setPaymentIconVisibility(int visible) {
        paymentIcon.setVisibility(visible);
    }

    @Override
    public void setChangePaymentVisibility(int visible) {
        changePayment.setVisibility(visible);
    }

    /**
     * The parameter shadows the field, hence the this. prefix. The first call adds a centered
     * vector marker without applying the bearing; later calls move and rotate the existing marker.
     */
    @Override
    public void setDriverPin(UserLocation driverMarker, int vehicleIcon, int bearing) {
        if (this.driverMarker == null) {
            this.driverMarker = map.addMarker(new MarkerConfig.Builder(driverMarker, vehicleIcon).vector(true)
                    .anchorX(.5f).anchorY(.5f).build());
        } else {
            this.driverMarker.updatePosition(driverMarker, bearing);
        }
    }

    @Override
    public void setGpsVisibility(int visible) {
        gpsIcon.setVisibility(visible);
    }

    @Override
    public void setMapLInkVisibility(int visible) {
        mapLink.setVisibility(visible);
    }

    /**
     * Uses map directly, so it is valid only after recalculateSizes has created the map.
     */
    @Override
    public void setMapDrageedListener(MapListener listener) {
        map.setMapDragListener(listener, 0);
    }

    /**
     * The time text and its background are always shown or hidden together.
     */
    @Override
    public void setTimeVisibility(int visible) {
        binding.activityDrivingBottomSheetInclude.activityDrivingTvTime.setVisibility(visible);
        binding.activityDrivingBottomSheetInclude.activityDrivingMinBackground.setVisibility(visible);
    }

    @Override
    public void setMinLabelVisibility(int visible) {
        binding.activityDrivingBottomSheetInclude.activityDrivingTvMin.setVisibility(visible);
    }

    @Override
    public void setStatusVisibility(int visible) {
        progressMessage.setVisibility(visible);
    }

    @Override
    public void setBonusVisibility(int visible) {
        tvBonus.setVisibility(visible);
    }

    @Override
    public void setTimeLoaderVisibility(int visible) {
        timeLoader.setVisibility(visible);
    }

    @Override
    public void setPaymentLoaderVisibility(int visible) {
        paymentLoader.setVisibility(visible);
    }

    @Override
    public void setPaymentNameVisibility(int visible) {
        tvPaymentName.setVisibility(visible);
    }

    @Override
    public void setSeparator3Visibility(int visible) {
        separator3.setVisibility(visible);
    }

    @Override
    public void setDriverName(String name) {
        tvName.setText(name);
    }

    @Override
    public void setNameVisibility(int visible) {
        tvName.setVisibility(visible);
    }

    /**
     * Shows the full-screen progress overlay from the included layout.
     */
    @Override
    public void showReloginInfo() {
        loader.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideReloginInfo() {
        loader.setVisibility(View.GONE);
    }

    @Override
    public void setMenuIcon(int icon) {
        ivMenu.setImageResource(icon);
    }

    @Override
    public void setMenuContentDescription(int contentDescription) {
        ivMenu.setContentDescription(getString(contentDescription));
    }

    /**
     * tvInfo is shared by the foundation, promo and promo-unavailable notes, so the last call
     * decides its text; hideNote hides it.
     */
    @Override
    public void showFoundationInfo() {
        tvInfo.setText(String.format("%s %s", foundationNote1, foundationNote2));
        tvInfo.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPromoInfo(int offer) {
        tvInfo.setText(String.format("%s %s", promoNote, getString(offer)));
        tvInfo.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNote() {
        tvInfo.setVisibility(View.GONE);

    }

    /**
     * The icon goes on the left as a compound drawable, and noteTextColor is a color resource
     * resolved against this context.
     */
    @Override
    public void setNoteStyle(int noteBackground, int noteTextColor, int noteIcon) {
        tvInfo.setBackgroundResource(noteBackground);
        tvInfo.setCompoundDrawablesWithIntrinsicBounds(noteIcon, 0, 0, 0);
        tvInfo.setTextColor(ContextCompat.getColor(this, noteTextColor));
    }

    @Override
    public void setDescLoaderVisibility(int visible) {
        tvDescLoader.setVisibility(visible);
    }

    @Override
    public void setDescVisibility(int visible) {
        tvDesc.setVisibility(visible);
    }

    /**
     * Relies on the player created in onCreate; it plays once without vibration.
     */
    @Override
    public void playChatSound() {
        chatSoundPlayer.playSound(false, 1);
    }

    /**
     * Called from setContentView, so it runs before the rest of onCreate. Fields, strings, colors
     * and dimensions read elsewhere are all filled here.
     */
    protected void bindView() {
        rootLayout = binding.drawerLayout;
        botoomSheet = binding.activityDrivingBottomSheetInclude.activityDrivingBottomSheet;
        bottomSheetBehavior = BottomSheetBehavior.from(botoomSheet);
        bsTopPanel = binding.activityDrivingBottomSheetInclude.activityDrivingBsTopPanel;
        tvNumber = binding.activityDrivingBottomSheetInclude.activityDrivingTvNumber;
        progressMessage = binding.activityDrivingBottomSheetInclude.activityDrivingTvState;
        tvTime = binding.activityDrivingBottomSheetInclude.activityDrivingTvTime;
        tvModel = binding.activityDrivingBottomSheetInclude.activityDrivingTvModel;
        tvColor = binding.activityDrivingBottomSheetInclude.activityDrivingTvColor;
        tvCall = binding.activityDrivingBottomSheetInclude.activityDrivingTvCall;
        tvCancel = binding.activityDrivingBottomSheetInclude.activityDrivingTvCancel;
        tvChat = binding.activityDrivingBottomSheetInclude.activityDrivingTvChat;
        paymentIcon = binding.activityDrivingBottomSheetInclude.activityDrivingIvPaymentIcon;
        tvPaymentName = binding.activityDrivingBottomSheetInclude.activityDrivingTvPaymentName;
        ivIcon = binding.activityDrivingBottomSheetInclude.activityDrivingIvIcon;
        tvDesc = binding.activityDrivingBottomSheetInclude.activityDrivingTvDesc;
        changePayment = binding.activityDrivingBottomSheetInclude.activityDrivingIvPaymentNext;
        mapLink = binding.mapLinkOpenstreetMap;
        gpsIcon = binding.activityDrivingIvGpsIcon;
        tvBonus = binding.activityDrivingBottomSheetInclude.activityDrivingBonus;
        timeLoader = binding.activityDrivingBottomSheetInclude.activityDrivingTimeLoader;
        paymentLoader = binding.activityDrivingBottomSheetInclude.activityDrivingPaymentLoader;
        separator3 = binding.activityDrivingBottomSheetInclude.activityDrivingSeparator3;
        tvName = binding.activityDrivingBottomSheetInclude.activityDrivingTvName;
        loader = binding.activityDrivingProgress.getRoot();
        ivMenu = binding.activityDrivingIvBack;
        redDot = binding.activityDrivingIvRedDot;
        bottomMargin = binding.activityDrivingBottomSheetInclude.activityDrivingBottomMargin;
        helper2 = binding.activityDrivingHelper2;
        tvInfo = binding.activityDrivingBottomSheetInclude.activityDrivingTvFoundationInfo;
        tvDescLoader = binding.activityDrivingBottomSheetInclude.activityDrivingTvDescLoader;
        tvStartAddress = binding.activityDrivingBottomSheetInclude.activityDrivingTvStartAddress;
        tvEndAddress = binding.activityDrivingBottomSheetInclude.activityDrivingTvEndAddress;

        ridesCharge = getString(R.string.rides_charge);
        ridesChargePerKm = getString(R.string.dialog_tariff_price_per_km_v2);
        taximeterString = getString(R.string.rides_planned_taximeter);
        defaultReject = getString(R.string.default_cancel_reason);
        bonusMainString = getString(R.string.ordered_bonus_main);
        bonusDetailsString = getString(R.string.ordered_bonus_details);
        priceString = getString(R.string.common_price);
        foundationNote1 = getString(R.string.foundation_note1);
        foundationNote2 = getString(R.string.foundation_note2);
        promoNote = getString(R.string.activity_tariff_promo_note1);
        foNote = getString(R.string.ordered_driver_fo);
        canceledDesc1 = getString(R.string.dialog_cancel_order_by_driver_desc1);
        canceledDesc2 = getString(R.string.dialog_cancel_order_by_driver_desc2);

        grayColor = getResources().getColor(R.color.gray_16, getTheme());
        greenColor = getResources().getColor(R.color.green_4, getTheme());
        margin = getResources().getDimensionPixelOffset(R.dimen.offset_15dp);
        elevation = getResources().getDimensionPixelOffset(R.dimen.elevation_huge);
        offsetLarge = getResources().getDimensionPixelOffset(R.dimen.offset_large);
        offsetXDefault = getResources().getDimensionPixelOffset(R.dimen.offset_xdefault);
        offsetMedium = getResources().getDimensionPixelOffset(R.dimen.offset_medium_large);
        pinMargin = getResources().getDimensionPixelOffset(R.dimen.offset_xhuge);

        ivMenu.setOnClickListener(v -> donBackClicked());
        tvChat.setOnClickListener(v -> onChatCLicked());
        gpsIcon.setOnClickListener(v -> onGpsClicked());
        // Both the payment arrow and the payment name open the payment change flow.
        changePayment.setOnClickListener(v -> onChangePaymentClicked());
        tvPaymentName.setOnClickListener(v -> onChangePaymentClicked());
        tvCancel.setOnClickListener(v -> onOrderCancelRequested());
        tvCall.setOnClickListener(v -> onTaxiCallRequested());
        binding.activityDrivingWearable.getRoot().setOnClickListener(v -> onWatchClicked());

        gpsOffset = getResources().getDimensionPixelOffset(R.dimen.offset_xxxlarge);

        // keep the GPS button above the bottom sheet while it slides
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

            }

            // Called on every slide step; state changes themselves are ignored.
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                updateGpsPosition();
            }
        });
    }

    /**
     * The button's top margin is the sheet's current top minus gpsOffset (a sheet top of 1500 and
     * an offset of 120 give 1380). Setting the layout params again makes the new margin take
     * effect.
     */
    private void updateGpsPosition() {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.activityDrivingIvGpsIcon.getLayoutParams();
        params.topMargin = binding.activityDrivingBottomSheetInclude.getRoot().getTop() - gpsOffset;
        binding.activityDrivingIvGpsIcon.setLayoutParams(params);
    }

    /**
     * The icon resource is converted to a bitmap on every call. The first call adds the point at
     * z-index 99; later calls swap its bitmap and move it with bearing 0.
     */
    @Override
    public void drawPointOnMap(PinBitmapData dataDestination) {

        Bitmap icon = DrawableUtils.getBitmapFromDrawable(ContextCompat.getDrawable(this, dataDestination.getIcon()));
        if (mapPoint != null) {
            mapPoint.changeBackground(icon);
            mapPoint.updatePosition(new UserLocation.Builder(dataDestination.getPosition().latitude,
                    dataDestination.getPosition().longitude).build(), 0);
        } else {
            MarkerConfig config = new MarkerConfig.Builder(dataDestination.getPosition())
                    .bitmap(icon)
                    .anchorX(dataDestination.getAnchorX())
                    .anchorY(dataDestination.getAnchorY())
                    .zIndex(MAX_MARKER_ZINDEX - 1)
                    .build();
            mapPoint =
                    map.drawMarker(config);
        }
    }

    /**
     * Posted so that the GPS position is computed from the sheet's top after the new content has
     * been laid out.
     */
    @Override
    public void afterDataUpdated() {
        binding.activityDrivingBottomSheetInclude.getRoot().post(this::updateGpsPosition);
    }

    /**
     * URL or path overload of setTariffIcon; Picasso loads the image asynchronously into the same
     * view as the resource overload.
     */
    @Override
    public void setTariffIcon(String icon) {
        Picasso.get().load(icon).into(ivIcon);
    }

    /**
     * Uses the shared tvInfo view, replacing any foundation or promo note shown there.
     */
    @Override
    public void showPromoUnavailableInfo(int promoUnavailableMsg) {
        tvInfo.setText(promoUnavailableMsg);
        tvInfo.setVisibility(View.VISIBLE);
    }
}
