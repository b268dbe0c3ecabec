/*
 * Shows the summary screen after an order ends: date and addresses, the cost breakdown, a map with
 * the start and driver pins, the payment method list, optional tip choices and payment dialogs.
 * The activity reads the serialized PzroData extra in onCreate and hands it to the presenter,
 * which then fills the screen through the OrderFinishedUi setters. Most of these setters only set
 * text or visibility on views bound by ButterKnife. Clicks, tip choices and list selections go
 * back to the presenter. initAdapter must run before setPaymentData or getCurrentPaymentData,
 * because the adapter field starts null, and map markers are drawn only after the presenter hears
 * that the map is initialized.
 */
package pl.valritia.ui.finished;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.norrovio.lib.AmMonitoring;

import java.util.ArrayList;
import java.util.List;

import pl.valritia.ValritiaApplication;
import pl.valritia.R;
import pl.valritia.adapters.payment.OnPaymentSelectedListener;
import pl.valritia.adapters.payment.OrderPaymentMethodAdapter;
import pl.valritia.data.OrderState;
import pl.valritia.data.PaymentData;
import pl.valritia.data.PzroData;
import pl.valritia.data.UserLocation;
import pl.valritia.dependency.AppComponent;
import pl.valritia.dialogs.PaymentInfoDialog;
import pl.valritia.domain.interactor.IPaymentInteractor;
import pl.valritia.fragments.MapCreator;
import pl.valritia.interfaces.AndroidPaymentSupport;
import pl.valritia.map.Map;
import pl.valritia.map.MarkerConfig;
import pl.valritia.map.PinBackgroundFactory;
import pl.valritia.ui.base.BaseActivity;
import pl.valritia.ui.router.RequestCodes;
import pl.valritia.ui.router.Router;
import pl.valritia.utils.NorroVioUtils;
import pl.valritia.utils.TextUtils;
import pl.valritia.views.CustomButton;
import pl.valritia.views.TipHolder;
import pl.valritia.views.headerback.NewBackHeaderView;
import pl.melraro.dialogview.DialogView;

import timber.log.Timber;

public class OrderFinishedActivity extends BaseActivity<OrderFinishedPresenter> implements OrderFinishedUi {

    @BindView(R.id.fragmentFinished_tvDate)
    TextView tvDate;
    @BindView(R.id.fragmentFinished_tvFrom)
    TextView tvAddressFrom;
    @BindView(R.id.fragmentFinished_tvTo)
    TextView tvAddressTo;
    @BindView(R.id.orderRateCostBase)
    TextView tvCostBase;
    @BindView(R.id.orderRateCostOther)
    TextView tvCostOther;
    @BindView(R.id.orderRateCost)
    TextView orderRateCost;
    @BindView(R.id.orderRateCostDiscount)
    TextView tvCostDiscount;
    @BindView(R.id.orderRateCostCharge)
    TextView tvCostCharge;
    @BindView(R.id.orderRateCostCharity)
    TextView tvCharity;
    @BindView(R.id.fragmentFinished_info)
    TextView tvInfo;
    @BindView(R.id.orderRateCostPlayName)
    TextView orderRateCostPlayName;
    @BindView(R.id.orderRateCostPlayIcon)
    ImageView orderRateCostPlayIcon;
    /**
     * The ids show that these two views hold the voucher charge info and amount;
     * setRideRateInfoTwo fills the second one from order_rate_voucher_charge_desc_2.
     */
    @BindView(R.id.fragmentFinished_tvChargeVoucherInfo)
    TextView rideRateInfoOne;
    @BindView(R.id.fragmentFinished_tvChargeVoucherAmount)
    TextView rideRateInfoTwo;
    @BindView(R.id.fragmentFinished_tvVoucherCharge)
    TextView rideRateVoucherCharge;
    @BindView(R.id.orderRateCostInfo)
    TextView orderRateCostInfo;
    /**
     * Held as a plain View because only its visibility changes, together with the four tip views
     * in setTipVisibility.
     */
    @BindView(R.id.fragmentFinished_tvTipInfo)
    View tvTipInfo;
    @BindView(R.id.fragmentFinished_tvTip5)
    TextView orderRateTip5;
    @BindView(R.id.fragmentFinished_tvTip10)
    TextView orderRateTip10;
    @BindView(R.id.fragmentFinished_tvTip15)
    TextView orderRateTip15;
    @BindView(R.id.fragmentFinished_tvTip20)
    TextView orderRateTip20;

    @BindView(R.id.fragOrderRateBtnRate)
    CustomButton btnOk;

    @BindView(R.id.payByCodeTextView)
    TextView payByCodeTextView;

    @BindView(R.id.changePaymentTextView)
    TextView changePaymentTextView;

    /**
     * Already resolved color ints, applied directly by setBlikVisilibityGone, unlike
     * setBtnBackgroundColor and setBtnTextColor, which take resource ids.
     */
    @BindColor(R.color.yellow)
    int yellowColor;

    @BindColor(R.color.black)
    int blackColor;

    @BindString(R.string.fragment_play_summary_additional_info)
    String additionalInfo;

    /**
     * A format pattern; setDate puts the date string into its placeholder.
     */
    @BindString(R.string.frag_rate_date)
    String dateString;
    @BindString(R.string.frag_rate_initial)
    String initial;
    @BindString(R.string.frag_rate_base)
    String base;
    @BindString(R.string.frag_rate_transactional_fee)
    String transactional;
    /**
     * Shown in place of a destination by setEmptyTargetAddress.
     */
    @BindString(R.string.taxi_orderred_no_address)
    String noAddress;

    @BindView(R.id.fragOrderRateMainContainer)
    ScrollView fragOrderRateMainContainer;
    @BindView(R.id.changePayment_tvCall)
    TextView tvCall;

    @BindView(R.id.paymentList)
    ListView paymentList;

    @BindView(R.id.progressBarInPayments)
    View progressBarInPayments;

    @BindView(R.id.fragPlaySummaryAdditionalInfo)
    TextView fragPlaySummaryAdditionalInfo;

    /**
     * Null until initAdapter runs; setPaymentData, getCurrentPaymentData and the selection
     * listener below all dereference it.
     */
    private OrderPaymentMethodAdapter adapter;

    /**
     * Given to the adapter in initAdapter. A tap on a payment method only marks it selected in the
     * adapter, and getCurrentPaymentData later reads that selection. The add-card callback does
     * nothing on this screen.
     */
    private OnPaymentSelectedListener onItemSelectedListener = new OnPaymentSelectedListener() {
        @Override
        public void onItemSelected(PaymentData paymentData) {
            adapter.setSelected(paymentData);
        }

        @Override
        public void onAddCardSelected() {
        }
    };

    /**
     * Filled only by setMobileView, which appends four holders (5, 10, 15, 20) on each call; the
     * tip listener walks this list.
     */
    private List<TipHolder> tipsHolders = new ArrayList<>();

    /**
     * Makes the tip buttons act as a single choice: selecting one deselects every other holder,
     * then the presenter receives the chosen holder's getPercent().
     */
    private TipHolder.ViewSelectedListener tipSelectedListener = new TipHolder.ViewSelectedListener() {
        @Override
        public void viewSelected(TipHolder tipHolder) {
            for (TipHolder holder : tipsHolders) {
                // equals keeps the holder that fired selected, so tapping 15 after 10 leaves only
                // 15 selected.
                if (!holder.equals(tipHolder)) {
                    holder.setSelected(false);
                }
            }
            presenter.onTipClicked(tipHolder.getPercent());
        }

        // Reachable because the holders are built with allowUnselected(true), so a selected tip
        // can be cleared and the presenter then drops the tip.
        @Override
        public void viewUnselected() {
            presenter.onTipUnselected();
        }
    };

    @BindView(R.id.fragRateBackHeader)
    NewBackHeaderView fragRateBackHeader;

    @BindView(R.id.fragRateRetryPayment)
    LinearLayout fragRateRetryPayment;

    @BindView(R.id.fragRateRetryPaymentTitle)
    TextView fragRateRetryPaymentTitle;

    @BindDrawable(R.drawable.ic_pin)
    Drawable pin;

    /**
     * Created in onCreate and used by onResume and onPause for the paired "orderrate" start and
     * end events.
     */
    private AmMonitoring amMonitor;

    private Map map;

    /**
     * The click handlers hold no view logic and only forward to the presenter.
     */
    @OnClick(R.id.fragmentFinished_tvPayByCode)
    void onPayByCodeClicked() {
        presenter.onPayByCodeClicked();
    }

    @OnClick(R.id.changePaymentTextView)
    void onChangePaymentClicked() {
        presenter.onChangePaymentClicked();
    }

    @Override
    public void setFragOrderRateMainContainerVisibility(final int visibility) {
        fragOrderRateMainContainer.setVisibility(visibility);
    }

    @Override
    public void setTvCallVisibility(final int visibility) {
        tvCall.setVisibility(visibility);
    }

    @Override
    protected OrderFinishedPresenter providePresenter(Router router, AppComponent appComponent) {
        return new OrderFinishedPresenter(this, router, appComponent);
    }

    @OnClick(R.id.fragOrderRateBtnRate)
    void onClickBtn() {
        presenter.onOkClicked();
    }

    @Override
    public void onBackPressed() {
        // deny back press by user
    }

    @Override
    protected int provideLayoutRes() {
        return R.layout.activity_order_finished;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // presenter is used right after this call, so it must already exist once super.onCreate
        // returns.
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // getSerializableExtra returns null when "arg_pzro" is absent, and the presenter then
        // receives null.
        PzroData pzroData = (PzroData) intent.getSerializableExtra("arg_pzro");
        presenter.onNewData(pzroData);
        amMonitor = NorroVioUtils.initAmMonitor(this);
        // The registration token is resolved only when the Play Services check passes; the custom
        // event below is sent either way.
        if (NorroVioUtils.checkPlayServices(this)) {
            amMonitor.resolveRegistrationToken();
        }
        NorroVioUtils.sendCustomEvent(amMonitor, "u_PODSUMOWANIE PO KURSIE");

        // Gives the header initial focus; focusOnFragRateBackHeader repeats the same two calls
        // later.
        fragRateBackHeader.setFocusable(true);
        fragRateBackHeader.requestFocus();

        map = MapCreator.createMap(this, R.id.orderedMap);
        // The presenter learns through this callback that the map is ready; fillMapWithData uses
        // map calls such as getViewHeight and centerOnBothLocations, so it belongs after that
        // point.
        map.initMap(this, () -> presenter.onMapInitialized());
    }

    @Override
    public void initHelpString() {
        TextUtils.initHelpString(this, tvCall, null);
    }

    @Override
    public void setButtonVisibility(int visibility) {
        btnOk.setVisibility(visibility);
    }

    @Override
    public void initAdapter(String playConnectedNumber) {
        // The connected number goes to the adapter constructor; the listener is attached after the
        // adapter is set on the list.
        adapter = new OrderPaymentMethodAdapter(playConnectedNumber);
        paymentList.setAdapter(adapter);
        adapter.setOnSelectedListener(onItemSelectedListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        NorroVioUtils.sendEventStarted(amMonitor, "orderrate");
    }

    @Override
    public void onPause() {
        // The end event is sent before super.onPause, mirroring onResume, which sends the start
        // event after super.onResume.
        NorroVioUtils.sendEventEnded(amMonitor, "orderrate");
        super.onPause();
    }

    @Override
    public void setFragRateRetryPaymentVisibility(final int visibility) {
        fragRateRetryPayment.setVisibility(visibility);
    }

    @Override
    public void setFragRateRetryPaymentTitle(@StringRes final int stringRes) {
        fragRateRetryPaymentTitle.setText(stringRes);
    }

    @Override
    public void setButtonEnabled(final boolean enabled) {
        btnOk.setEnabled(enabled);
    }

    @Override
    public void showButtonProgress() {
        btnOk.showProgress();
    }

    @Override
    public void hideButtonProgress() {
        btnOk.hideProgress();
    }

    @Override
    public void setFragPlaySummaryAdditionalInfoVisibility(final int visibility) {
        fragPlaySummaryAdditionalInfo.setVisibility(visibility);
    }

    @Override
    public void setCostOther(@StringRes final int stringRes, final String cost) {
        // The string resource is used as a format pattern with cost as its argument; String.format
        // ignores the argument if the pattern has no placeholder. The other @StringRes formatting
        // setters below work the same way.
        tvCostOther.setText(String.format(getString(stringRes), cost));
    }

    @Override
    public void setPlaySummaryAdditionalInfo(@StringRes final int stringRes, final String cost) {
        fragPlaySummaryAdditionalInfo.setText(String.format(getString(stringRes), cost));
    }

    @Override
    public void setCostRate(@StringRes final int stringRes, final String cost) {
        orderRateCost.setText(String.format(getString(stringRes), cost));
    }

    @Override
    public void setInfo(@StringRes int stringRes) {
        tvInfo.setText(stringRes);
    }

    @Override
    public void setOrderRateCostPlayIconVisibility(int visibility) {
        orderRateCostPlayIcon.setVisibility(visibility);
    }

    @Override
    public void setTvCharityVisibility(int visibility) {
        tvCharity.setVisibility(visibility);
    }

    @Override
    public void setDate(String date) {
        tvDate.setText(String.format(dateString, date));
    }

    @Override
    public void setOrderRateCostPlayNameVisibility(int visibility) {
        orderRateCostPlayName.setVisibility(visibility);
    }

    @Override
    public void setAddressFrom(String addressFrom) {
        tvAddressFrom.setText(addressFrom);
    }

    @Override
    public void setAddressTo(String addressTo) {
        tvAddressTo.setText(addressTo);
    }

    @Override
    public void setEmptyTargetAddress() {
        tvAddressTo.setText(noAddress);
    }

    @Override
    public void setOrderRateCostVisibility(int visibility) {
        orderRateCost.setVisibility(visibility);
    }

    @Override
    public void setOrderRateCostInfoVisibility(int visibility) {
        orderRateCostInfo.setVisibility(visibility);
    }

    @Override
    public void setCostBaseVisibility(int visibility) {
        tvCostBase.setVisibility(visibility);
    }

    /**
     * A marker is added only for each non-null location, but both values go to
     * centerOnBothLocations even when one is null.
     */
    @Override
    public void fillMapWithData(UserLocation driverLocation, UserLocation startLocation) {
        if (startLocation != null) {
            map.addMarker(new MarkerConfig.Builder(
                    startLocation,
                    PinBackgroundFactory.getTargetPin(OrderState.FINISHED))
                    .build()
            );
        }

        if (driverLocation != null) {
            map.addMarker(new MarkerConfig.Builder(
                    driverLocation,
                    PinBackgroundFactory.getUserPin(OrderState.FINISHED))
                    .build()
            );
        }


        // The padding keeps pins inside the visible map. It is one pin height, or 10% of the view
        // height when the view is shorter than two pins.
        int padding;

        int pinHeight = pin.getIntrinsicHeight();
        // Example: with a 48 px pin, an 85 px view is below 96, so the padding is (int) 8.5 = 8; a
        // 400 px view gets a padding of 48.
        if (map.getViewHeight() < pinHeight * 2) {
            padding = (int) (map.getViewHeight() * 0.1);
        } else {
            padding = pinHeight;
        }
        map.centerOnBothLocations(driverLocation, startLocation, padding);
    }

    /**
     * Has the same effect as setCostDiscountVisibility below; both exist as interface methods.
     */
    @Override
    public void setTvCostDiscountVisibility(int visibility) {
        tvCostDiscount.setVisibility(visibility);
    }

    @Override
    public void setCostDiscount(int discount, String parameter) {
        tvCostDiscount.setText(String.format(getString(discount), parameter));
    }

    @Override
    public void rideRateInfoOneVisibility(int visibility) {
        rideRateInfoOne.setVisibility(visibility);
    }

    @Override
    public void rideRateInfoTwoVisibility(int visibility) {
        rideRateInfoTwo.setVisibility(visibility);
    }

    @Override
    public void rideRateVoucherChargeVisibility(int visibility) {
        rideRateVoucherCharge.setVisibility(visibility);
    }

    /**
     * The String overload formats the label into order_ride_voucher_charge, while the int overload
     * below sets a string resource as the whole text.
     */
    @Override
    public void setVoucherCharge(String labelInfo) {
        rideRateVoucherCharge.setText(String.format(getString(R.string.order_ride_voucher_charge), labelInfo));
    }

    @Override
    public void setVoucherCharge(int labelInfo) {
        rideRateVoucherCharge.setText(labelInfo);
    }

    @Override
    public void setRideRateInfoTwo(String addtitional) {
        rideRateInfoTwo.setText(String.format(getString(R.string.order_rate_voucher_charge_desc_2), addtitional));
    }

    @Override
    public void setInfoVisibility(int visibility) {
        tvInfo.setVisibility(visibility);
    }

    @Override
    public void setCostChargeVisibility(int visibility) {
        tvCostCharge.setVisibility(visibility);
    }

    @Override
    public void setCostOtherVisibility(int visibility) {
        tvCostOther.setVisibility(visibility);
    }

    @Override
    public void setCostDiscountVisibility(int visibility) {
        tvCostDiscount.setVisibility(visibility);
    }

    @Override
    public void setCharityVisibility(int visibility) {
        tvCharity.setVisibility(visibility);
    }

    /**
     * Only ever shows the view: an empty text leaves the current visibility as it is and never
     * hides the view. So a view hidden earlier stays hidden until it has text.
     */
    private void showIfNotEmpty(TextView tv) {
        if (tv.getText().length() > 0) {
            tv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showIfNotEmptyCostCharge() {
        showIfNotEmpty(tvCostCharge);
    }

    @Override
    public void showIfNotEmptyCostOther() {
        showIfNotEmpty(tvCostOther);
    }

    @Override
    public void showIfNotEmptyCostDiscount() {
        showIfNotEmpty(tvCostDiscount);
    }

    @Override
    public void showIfNotEmptyCharity() {
        showIfNotEmpty(tvCharity);
    }

    /**
     * Writes the same view as setCostRate and setCostOther's sibling setters; whichever call comes
     * last decides the text of orderRateCost.
     */
    @Override
    public void setRateCosts(String priceInfo) {
        orderRateCost.setText(String.format(getString(R.string.order_rate_price), priceInfo));
    }

    /**
     * Uses the fixed frag_rate_base pattern; the overload below lets the presenter choose the
     * pattern.
     */
    @Override
    public void setCostBase(String parameter) {
        tvCostBase.setText(String.format(getString(R.string.frag_rate_base), parameter));
    }

    @Override
    public void setCostBase(int stringRes, String parameter) {
        tvCostBase.setText(String.format(getString(stringRes), parameter));
    }

    @Override
    public void setCostOther(String parameter) {
        tvCostOther.setText(String.format(getString(R.string.frag_rate_additional), parameter));
    }

    @Override
    public void setCharity(String parameter) {
        tvCharity.setText(String.format(getString(R.string.frag_rate_charity), parameter));
    }

    @Override
    public void setCostCharge(String parameter) {
        tvCostCharge.setText(String.format(getString(R.string.frag_rate_charge), parameter));
    }

    @Override
    public void setCostDiscount(String parameter) {
        tvCostDiscount.setText(String.format(getString(R.string.frag_rate_discount), parameter));
    }

    @Override
    public void setFragRateBackHeader(@StringRes int title) {
        fragRateBackHeader.setTitle(title);
    }

    /**
     * Needs initAdapter to have run first, because adapter is dereferenced without a check.
     */
    @Override
    public void setPaymentData(List<PaymentData> paymentData) {
        adapter.setPaymentMethods(paymentData);
    }

    @Override
    public void setBtnBackgroundColor(@ColorRes int colorRes) {
        // Resolves the color resource through ContextCompat for the current theme and context
        // before applying it.
        btnOk.setBackgroundColor(ContextCompat.getColor(this, colorRes));
    }

    @Override
    public void setBtnTextColor(@ColorRes int colorRes) {
        btnOk.setTextColor(ContextCompat.getColor(this, colorRes));
    }

    /**
     * Switches the header title and builds the four percentage tip holders, then shows them with
     * their info label.
     */
    @Override
    public void setMobileView() {
        fragRateBackHeader.setTitle(R.string.frag_rate_title_2);

        tipsHolders.add(generateTipHolder(orderRateTip5, 5));
        tipsHolders.add(generateTipHolder(orderRateTip10, 10));
        tipsHolders.add(generateTipHolder(orderRateTip15, 15));
        tipsHolders.add(generateTipHolder(orderRateTip20, 20));

        setTipVisibility(View.VISIBLE);
    }

    /**
     * Both states use the same text color selector, so only the background changes: bg_yellow when
     * selected, gray_border when not.
     */
    private TipHolder generateTipHolder(TextView view, int value) {
        return new TipHolder.Builder(this)
                .view(view)
                .value(value)
                .viewSelectedListener(tipSelectedListener)
                .allowUnselected(true)
                .selectedTextColor(R.color.text_color_light_gray_selector)
                .unselectedTextColor(R.color.text_color_light_gray_selector)
                .selectedRes(R.drawable.bg_yellow)
                .unselectedRes(R.drawable.gray_border)
                .build();
    }

    /**
     * Keeps the four tip views and their info label in step, so they are shown or hidden together.
     */
    @Override
    public void setTipVisibility(int visibility) {
        orderRateTip5.setVisibility(visibility);
        orderRateTip10.setVisibility(visibility);
        orderRateTip15.setVisibility(visibility);
        orderRateTip20.setVisibility(visibility);

        tvTipInfo.setVisibility(visibility);
    }

    @BindView(R.id.blikLogoInSendBtn)
    ImageView blikLogoInSendBtn;

    /**
     * Hides the pay-by-code link, the BLIK logo in the button and the change-payment link, then
     * restyles the button yellow with black text. onActivityResult also calls it when a BLIK
     * result arrives.
     */
    @Override
    public void setBlikVisilibityGone() {
        payByCodeTextView.setVisibility(View.GONE);
        blikLogoInSendBtn.setVisibility(View.GONE);
        changePaymentTextView.setVisibility(View.GONE);
        btnOk.setBackgroundColor(yellowColor);
        btnOk.setTextColor(blackColor);
    }

    @Override
    public void setButtonLable(int labelId) {
        btnOk.setText(labelId);
    }

    @Override
    public void setChangePaymentTextViewVisibility(int visibility) {
        changePaymentTextView.setVisibility(visibility);
    }

    @Override
    public void setProgressBarInPaymentsVisibility(int visibility) {
        progressBarInPayments.setVisibility(visibility);
    }

    @Override
    public void setPayByCodeTextViewVisibility(int visibility) {
        payByCodeTextView.setVisibility(visibility);
    }

    @Override
    public void setBlikLogoInSendBtnVisibility(int visibility) {
        blikLogoInSendBtn.setVisibility(visibility);
    }

    private AlertDialog alertDialog;

    @Override
    public void showInfoDialog() {
        // A non-cancelable message dialog. Each call replaces the stored reference, so
        // hideInfoDialog dismisses only the most recent one.
        alertDialog = new AlertDialog.Builder(this)
                .setMessage(R.string.order_rate_wait_for_driver_info)
                .setCancelable(false)
                .show();
    }

    @Override
    public void hideInfoDialog() {
        // The null check covers the case where hideInfoDialog runs before any showInfoDialog call.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // BLIK payment result
        if (requestCode == RequestCodes.REQUEST_BLIK_INFO) {
            // The view changes only when a result is present; a missing success flag counts as
            // failure. Without data (the BLIK screen was left) the screen stays as it was and
            // the presenter polls again.
            if (data != null) {
                //change view
                setBlikVisilibityGone();
                // Besides the BLIK views, the retry panel is hidden and the main button disabled
                // before the presenter handles the result.
                fragRateRetryPayment.setVisibility(View.GONE);
                btnOk.setEnabled(false);

                // The message comes from "arg_blik_info"; the success flag is
                // "arg_blik_info_type".
                String message = data.getStringExtra("arg_blik_info");
                boolean success = data.getBooleanExtra("arg_blik_info_type", false);
                presenter.onBlikResult(message, success);
            } else {
                presenter.onBlikCancelled();
            }
        }
    }

    @BindView(R.id.blikCodeConfirmationInfo)
    TextView blikCodeConfirmationInfo;

    @Override
    public void setBlikCodeConfirmationInfoVisibility(int visibility) {
        blikCodeConfirmationInfo.setVisibility(visibility);
    }

    @Override
    public void processAndroidPayPayment(float tip, float cost, IPaymentInteractor interactor) {
        Timber.d("processing android payment");
        // The wait dialog is shown before the payment starts. The support object's
        // dismissProgressDialog is a no-op, so this dialog stays up until hideInfoDialog is
        // called.
        showInfoDialog();

        // Each callback of the payment support routes to the presenter: progress goes to
        // showProgressBar, resumed tracking to onAndroidPaymentResumeTracking, and errors to
        // onExternalPaymentFailure.
        AndroidPaymentSupport androidPaymentSupport = new AndroidPaymentSupport(this, tip, cost) {
            @Override
            public void showProgressDialog(int message) {
                presenter.showProgressBar();
            }

            @Override
            public void dismissProgressDialog() {
            }

            @Override
            public void resumeOrderStatusTracking() {
                presenter.onAndroidPaymentResumeTracking();
            }

            @Override
            public void onPaymentError() {
                presenter.onExternalPaymentFailure();
            }
        };
        ValritiaApplication
                .getAndroidPaymentManager()
                .startAndroidPaymentProcess(androidPaymentSupport, interactor);
    }

    @Override
    public void showPaymentInfoDialog(final int infoMessage, final List<PaymentData> refreshedPayments) {
        // Because a listener is always passed here, the false finishOrderOnDismiss flag has no
        // effect. Dismissing the dialog hands the refreshed payment list to the presenter.
        showPaymentInfoDialog(infoMessage, new DialogView.OnDialogListener() {
            @Override
            public void onShowDialog() {

            }

            @Override
            public void onDissmisDialog() {
                presenter.onPaymentDialogDismissed(refreshedPayments);
            }
        }, false);
    }

    @Override
    public void focusOnFragRateBackHeader() {
        fragRateBackHeader.setFocusable(true);
        fragRateBackHeader.requestFocus();
    }

    private PaymentInfoDialog mCurrentPaymentInfoDialog;

    @Override
    public void showPaymentInfoDialog(@StringRes final int infoMessage, final DialogView.OnDialogListener listener, final boolean finishOrderOnDismiss) {
        // Resolves the string resource and delegates to the String overload, so both share one
        // dialog instance.
        showPaymentInfoDialog(getString(infoMessage), listener, finishOrderOnDismiss);
    }

    @Override
    public void showPaymentInfoDialog(final String infoMessage, final DialogView.OnDialogListener listener, final boolean finishOrderOnDismiss) {
        // At most one payment info dialog is kept. A new message retitles the existing dialog
        // instead of opening a second one.
        if (mCurrentPaymentInfoDialog != null) {
            mCurrentPaymentInfoDialog.setTitle(infoMessage);
        } else {
            mCurrentPaymentInfoDialog = new PaymentInfoDialog(this, infoMessage);
        }

        // The listener is replaced on every call. A caller listener never clears
        // mCurrentPaymentInfoDialog, so later calls keep reusing that dialog instance.
        if (listener != null) {
            mCurrentPaymentInfoDialog.setOnDialogListener(listener);
        } else {
            mCurrentPaymentInfoDialog.setOnDialogListener(new DialogView.OnDialogListener() {
                @Override
                public void onShowDialog() {

                }

                @Override
                public void onDissmisDialog() {
                    // This default path is the only place that calls onFinishOrderOnDosmiss, and
                    // only when the flag was true. It also clears the field, so the next call
                    // builds a new dialog.
                    if (finishOrderOnDismiss) {
                        presenter.onFinishOrderOnDosmiss();
                    }
                    mCurrentPaymentInfoDialog = null;
                }
            });
        }

        // A dialog that is already showing is only retitled; show and the focus accessibility
        // event happen only when it was hidden.
        if (!mCurrentPaymentInfoDialog.isShowing()) {
            mCurrentPaymentInfoDialog.show();
            mCurrentPaymentInfoDialog.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }

    @Override
    public void dismissPaymentInfoDialog() {
        // Clears the options listener before dismissing. The field itself is not reset here; only
        // the default dismiss listener in showPaymentInfoDialog sets it to null.
        if (mCurrentPaymentInfoDialog != null) {
            mCurrentPaymentInfoDialog.setOptionsDialogListener(null);
            mCurrentPaymentInfoDialog.dismiss();
        }
    }

    @Override
    public PaymentData getCurrentPaymentData() {
        // Returns whatever the adapter marked through the selection listener. This needs
        // initAdapter to have run, because adapter is not checked for null.
        return adapter.getSelectedPaymentData();
    }
}
