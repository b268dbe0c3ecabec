/*
 * Shows an order summary: the route on a map with start and end markers, the pickup and
 * destination addresses, price, date, payment method, voucher and a tip slider. The presenter
 * pushes all content through the SummaryUI setters, which write to view references cached from the
 * binding. Setup runs in a fixed order. setContentView caches the views, then onCreate applies
 * full-screen and bottom-margin handling and configures the map. Only when the initMap callback
 * fires is the intent's order data forwarded to the presenter. Submit clicks are routed to the
 * presenter's onNextClicked.
 */
package pl.valritia.ui.screen.summary;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.gms.maps.model.LatLng;

import pl.valritia.ValritiaApplication;
import pl.valritia.R;
import pl.valritia.data.PzroData;
import pl.valritia.data.SummaryData;
import pl.valritia.data.UserLocation;
import pl.valritia.databinding.ActivitySummaryBinding;
import pl.valritia.dependency.AppComponent;
import pl.valritia.fragments.MapCreator;
import pl.valritia.ui.dialogs.PriceSummaryDialog;
import pl.valritia.ui.map.Map;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BaseActivity;
import pl.valritia.ui.views.Button;
import pl.valritia.ui.views.SliderRange;

public class SummaryActivity extends BaseActivity<SummaryPresenter, ActivitySummaryBinding> implements SummaryUI {

    /**
     * View fields stay null until bindView runs from setContentView, so a setter called earlier
     * would throw a NullPointerException.
     */
    private View rootLayout;
    private NestedScrollView scrollView;
    private View mapContainer;
    private Map map;
    private SliderRange sliderRange;
    private TextView tvFrom;
    private TextView tvTo;
    private View tvTipLabel;
    private TextView tvCost;
    private TextView tvDate;
    private TextView tvPriceLabel;
    private Button submit;
    private TextView tvPaymentName;
    private View tvNote;
    private View ivInfo;
    private View vDivider;
    private View vHelperView;
    private View paymentLoader;
    private TextView tvVoucherCharge;
    private TextView tvVoucherLabel;
    private View bottomSpace;
    /**
     * Extra map padding in pixels, read from a dimension resource in bindView and added to the
     * marker height when framing both points.
     */
    private int margin;
    private View mActivitySummarySubmit;

    private void onNextCLicked() {
        presenter.onNextClicked();
    }


    @Override
    protected SummaryPresenter providePresenter(Router router, AppComponent appComponent) {
        return new SummaryPresenter(this, router, appComponent);
    }

    @Override
    protected ActivitySummaryBinding getViewBinding() {
        return ActivitySummaryBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // rootLayout and bottomSpace are assigned only in bindView, so these calls rely on
        // setContentView having run during super.onCreate.
        setFullScreen(rootLayout);
        correctBottomMargin(rootLayout, bottomSpace);
        confView();
    }

    @Override
    public void setContentView(View view) {
        // Caching the views right after the content is set makes them available to onCreate and to
        // any presenter call that follows.
        super.setContentView(view);
        bindView();
    }


    private void confView() {
        // Keep the scroll view from stealing touch gestures while the map is being dragged
        mapContainer.setOnTouchListener((v, event) -> {
            // DOWN and MOVE stop the scroll view from intercepting and return false, so this
            // listener does not consume the touch. UP lets the scroll view intercept again and
            // consumes the event.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    scrollView.requestDisallowInterceptTouchEvent(true);
                    return false;
                case MotionEvent.ACTION_UP:
                    scrollView.requestDisallowInterceptTouchEvent(false);
                    return true;
                default:
                    return true;
            }
        });

        // Order data is handed to the presenter inside the initMap callback rather than directly,
        // so presenter-driven map calls happen only after initMap invokes it.
        map = MapCreator.createMap(this, R.id.orderedMap);
        map.initMap(this, () -> {
            // getSerializableExtra returns null when the extra is missing, and in that case null
            // is passed to onNewData.
            PzroData pzroData = (PzroData) getIntent().getSerializableExtra("arg_pzro");
            presenter.onNewData(pzroData);
        });
    }

    @Override
    public void setTipLabelVisibility(int gone) {
        tvTipLabel.setVisibility(gone);
    }

    @Override
    public void setTipSliderVisibility(int visibility) {
        sliderRange.setVisibility(visibility);
    }

    @Override
    public void setPickupAddress(String address) {
        tvFrom.setText(address);
    }

    @Override
    public void setDestinationAddress(String destinationAddress) {
        tvTo.setText(destinationAddress);
    }

    @Override
    public void setDestinationAddress(int addressId) {
        // This overload treats the int as a string resource id, not as text.
        tvTo.setText(addressId);
    }

    @Override
    public void drawEndPoint(LatLng pickupPoint, int drawableResId) {
        map.showEndPositionPoint(this, drawableResId, pickupPoint.latitude, pickupPoint.longitude);
    }

    @Override
    public void centerMapOnTwoPoints(double pickupPointLat, double pickupPointLon, double destinationPointLat, double destinationPointLon) {
        // Padding is the marker height plus margin. If the map is shorter than twice that, padding
        // drops to a tenth of the map height. For example, markers of 120 px plus a margin of 40
        // give 160; a 300 px map is below 320, so padding becomes 30.
        int additionalHeight = ValritiaApplication.getMarkersManager().getMarkersHeight() + margin;
        if (map.getViewHeight() < additionalHeight * 2) {
            additionalHeight = (int) (map.getViewHeight() * 0.1);
        }
        map.centerOnBothLocations(
                new UserLocation.Builder(pickupPointLat, pickupPointLon).build(),
                new UserLocation.Builder(destinationPointLat, destinationPointLon).build(),
                additionalHeight);
    }

    @Override
    public void centerMapOnOnePoints(double lat, double lon) {
        map.centerCameraOnUserLocation(new UserLocation.Builder(lat, lon).build());
    }

    @Override
    public void drawStartPoint(LatLng pickupPoint, int drawableResId) {
        map.showStartPositionPoint(this, drawableResId, pickupPoint.latitude, pickupPoint.longitude, 0.0F);
    }

    @Override
    public void setCost(int priceString, String price) {
        // The resource is used as a format string, and the price fills its placeholder.
        String format = getResources().getString(priceString);
        tvCost.setText(String.format(format, price));
    }

    @Override
    public void setDate(int dateString, String date, String time) {
        String format = getResources().getString(dateString);
        // The date and time fill the format's placeholders in that order.
        tvDate.setText(String.format(format, date, time));
    }

    @Override
    public void setPriceLabel(int priceString) {
        tvPriceLabel.setText(priceString);
    }

    @Override
    public void setButtonLabel(int textId) {
        submit.setText(textId);
    }

    @Override
    public void setPayment(String payment) {
        tvPaymentName.setText(payment);
    }

    @Override
    public void setPayment(int resId) {
        tvPaymentName.setText(resId);
    }

    @Override
    public void setPaymentIcon(int resId) {
        // The icon goes on the left side of the text; the zeros leave the other sides without a
        // drawable.
        tvPaymentName.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    @Override
    public void setNoteVisibility(int visibility) {
        // The note and its helper view always share one visibility.
        tvNote.setVisibility(visibility);
        vHelperView.setVisibility(visibility);
    }

    @Override
    public void setButtonIcon(int id) {
        submit.setButtonIcon(id);
    }

    @Override
    public void setSliderRangeListener(SliderRange.SliderRangeListener listener) {
        sliderRange.setListener(listener);
    }

    @Override
    public void setOnInfoClickedListener(View.OnClickListener listener) {
        ivInfo.setOnClickListener(listener);
    }

    @Override
    public void showInfoDialog(SummaryData data) {
        // A new dialog is created and shown on each call.
        new PriceSummaryDialog(this, data).show();
    }

    @Override
    public void setDividerVisibility(int visibility) {
        vDivider.setVisibility(visibility);
    }

    @Override
    public void setPaymentLoaderVisibility(int visibility) {
        paymentLoader.setVisibility(visibility);
    }


    @Override
    public void setPaymentVisibility(int visibility) {
        tvPaymentName.setVisibility(visibility);
    }

    @Override
    public void setVoucherLabelVisibility(int visibility) {
        tvVoucherLabel.setVisibility(visibility);
    }

    @Override
    public void setVoucherChargeVisibility(int visibility) {
        tvVoucherCharge.setVisibility(visibility);
    }

    @Override
    public void setVoucherLabel(int resId, String value) {
        // Both voucher texts use the resource as a format string filled with the given value.
        String str = String.format(getString(resId), value);
        tvVoucherLabel.setText(str);
    }

    @Override
    public void setVoucherCharge(int resId, String value) {
        String str = String.format(getString(resId), value);
        tvVoucherCharge.setText(str);
    }

    @Override
    public void setPriceLabelVisibility(int visibility) {
        tvPriceLabel.setVisibility(visibility);
    }

    @Override
    public void setPriceVisibility(int visibility) {
        tvCost.setVisibility(visibility);
    }

    @Override
    public void setPriceInfoVisibility(int visibility) {
        ivInfo.setVisibility(visibility);
    }

    @Override
    public void setPaymentTypeBias(float bias) {
        // Setting horizontalBias alone has no effect until the params are set back, which also
        // requests a new layout.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tvPaymentName.getLayoutParams();
        layoutParams.horizontalBias = bias;
        tvPaymentName.setLayoutParams(layoutParams);
    }

    private void bindView() {
        rootLayout = binding.rootLayout;
        sliderRange = binding.activitySummarySlider;
        tvTipLabel = binding.activitySummaryTvTipLabel;
        mapContainer = binding.activitySummaryTransparentImage;
        scrollView = binding.activitySummaryMainContainer;
        tvFrom = binding.activitySummaryTvFrom;
        tvTo = binding.activitySummaryTvTo;
        tvCost = binding.activitySummaryTvPrice;
        tvDate = binding.activitySummaryTvDate;
        tvPriceLabel = binding.activitySummaryTvPriceLabel;
        submit = binding.activitySummarySubmit;
        tvPaymentName = binding.activitySummaryTvPaymentName;
        tvNote = binding.activitySummaryTvNote;
        ivInfo = binding.activitySummaryIvInfo;
        vDivider = binding.activitySummaryDivider;
        vHelperView = binding.activitySummaryVHelperView;
        paymentLoader = binding.activitySummaryPaymentLoader;
        tvVoucherLabel = binding.activitySummaryTvVoucherLabel;
        tvVoucherCharge = binding.activitySummaryTvVoucherCharge;
        bottomSpace = binding.activitySummaryBottomSpace2;
        margin = getResources().getDimensionPixelOffset(R.dimen.offset_xdefault);
        // This is the same view as the submit field; its clicks go through onNextCLicked to the
        // presenter.
        mActivitySummarySubmit = binding.activitySummarySubmit;
        mActivitySummarySubmit.setOnClickListener(v -> onNextCLicked());
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
    }
}
