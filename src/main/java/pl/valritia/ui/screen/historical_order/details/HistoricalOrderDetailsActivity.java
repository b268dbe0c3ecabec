/*
 * Shows the details of one past ride and lets the user rate it, acting as the passive view of
 * HistoricalOrderDetailsPresenter. When the content view is set, bindView takes the views out of
 * the view binding, caches strings and dimensions, and wires the click listeners. onCreate then
 * sets up the map and asks the presenter to load data. Once the map reports it is ready, the order
 * date from the intent is handed to presenter.onNewData. The presenter fills the screen through
 * the HistoricalOrderDetailsUi callbacks below, and user actions are forwarded back to it.
 */
package pl.valritia.ui.screen.historical_order.details;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;
import androidx.core.widget.NestedScrollView;

import com.annimon.stream.Stream;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import io.reactivex.Completable;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import pl.valritia.ValritiaApplication;
import pl.valritia.R;
import pl.valritia.data.FutureOrderShortInfo;
import pl.valritia.data.UserLocation;
import pl.valritia.databinding.ActivityHistoricalOrderDetailsBinding;
import pl.valritia.dependency.AppComponent;
import pl.valritia.fragments.MapCreator;
import pl.valritia.ui.dialogs.DialogView;
import pl.valritia.ui.dialogs.FullScreenAlert;
import pl.valritia.ui.map.Map;
import pl.valritia.ui.router.RequestCodes;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BaseActivity;
import pl.valritia.ui.screen.choose_project.ProjectModel;
import pl.valritia.ui.views.Button;
import pl.valritia.ui.views.PriceItemView;
import pl.valritia.ui.views.RateChip;
import pl.valritia.utils.CurrencyUtils;
import pl.valritia.utils.DateUtils;
import pl.valritia.utils.TextUtils;

/**
 * Implements HistoricalOrderDetailsUi so that the presenter built in providePresenter can drive
 * it. The activity only turns presenter calls into view updates and turns taps, rating changes and
 * typed text back into presenter calls.
 */
public class HistoricalOrderDetailsActivity extends BaseActivity<HistoricalOrderDetailsPresenter,
        ActivityHistoricalOrderDetailsBinding> implements HistoricalOrderDetailsUi {

    private TextView tvFrom;
    private TextView tvTo;
    private TextView tvDriverName;
    private TextView tvRegNumber;
    private TextView tvModel;
    private TextView tvColor;
    private TextView tvTitle;
    /**
     * Base fare row, filled through setCostBase.
     */
    private PriceItemView priceTaksimeter;
    /**
     * Row controlled by the charge-cost callbacks (showChargeCost, hideChargeCost,
     * setChargelCost).
     */
    private PriceItemView priceAdditional;
    private PriceItemView priceCharity;
    private PriceItemView priceDiscount;
    /**
     * Row controlled by the Centili-cost callbacks.
     */
    private PriceItemView priceTransactional;
    /**
     * Row written by setAdditionalCost and hidden by hideAdditionalCost.
     */
    private PriceItemView priceTip;
    private TextView tvProjectName;
    private View tvProjectLabel;
    private View ivProjectSelect;
    private LinearLayoutCompat chipGroup;
    private MaterialRatingBar materialRatingBar;
    private TextView tvPrice;
    private ImageView ivPaymentIcon;
    private TextView tvPaymentName;
    private Button submitButton;
    private View rootLayout;
    private View loader;
    private View bottomSpace;
    private View bottomSpace2;
    private Map map;
    private NestedScrollView scrollView;
    /**
     * Pixel sizes read from dimension resources in bindView; margin adds to the marker height when
     * the map padding is computed in centerMapOnTwoPoints.
     */
    private int offset;
    private int margin;
    private int radius;
    private View mapContainer;
    private TextView tvRateLabel;
    private TextView tvImproveLabel;
    /**
     * Improve-prompt text from resources, passed to presenter.initData in onCreate. It is only
     * non-null after bindView has run.
     */
    private String toImprove;
    private int colorBlack;
    private int colorWhite;
    private int colorGray;
    private int colorGrayTextButton;
    private int colorGrayLight;

    private int rideDetailsPaddingBusinessPayment;
    private int rideDetailsPaddingBlikPayment;

    private String rideDetailsBusinessPayment;
    private String fragRateBase;
    private String fragRateInitial;
    private String fragRateAdditional;
    private String fragRateCharge;
    private String fragRateDiscount;
    private String fragRateCentili;
    private String fragRateCharity;
    private String ridesCurrency;
    private String applicationPaymentString;
    private String rideTitle;
    private String driverName;
    /**
     * Format pattern shared by every set*Cost method, with the presenter's cost string as its
     * argument.
     */
    private String priceString;
    private TextView tvCommentLabel;
    private EditText etComment;
    /**
     * Maps each chip created in setChips to the problem id (Pair.first) it stands for. Because
     * this is a HashMap, the order of ids built in onSaveClicked does not follow the order the
     * chips appear on screen. Entries are never removed; hideTags only clears their selection.
     */
    private java.util.Map<RateChip, String> chips = new HashMap<>();
    /**
     * Second references to binding views, used only to attach click listeners in bindView.
     */
    private View mActivityHistDetailsTvprojectlabel;
    private View mActivityHistDetailsTvprojectname;
    private View mActivityHistDetailsIvprojectnext;
    private View mActivityHistDetailsIvback;
    private View mActivityHistDetailsBtnorderagain;
    private View mActivityHistDetailsSubmit;
    /**
     * Order-again button, switched on and off by setReorderEnabled.
     */
    private View reorder;
    private void onProjectClicked() { this.presenter.goToChangeProject();}
    private void onBackClicked() {
        this.presenter.quit();
    }
    private void repeatOrder() {
        this.presenter.repeatOrder();
    }

    /**
     * Gathers the whole rating form and sends it to the presenter in one call.
     */
    private void onSaveClicked() {
        // The float rating is truncated, so a bar showing 3.5 sends 3.
        int rating = (int) materialRatingBar.getRating();
        String comment = etComment.getText().toString();
        // Keeps only the selected chips and swaps each one for its problem id. For example, chips
        // A→"p1" (selected) and B→"p2" (not selected) give ["p1"].
        List<String> problemIds = Stream.of(chips.keySet()).filter(RateChip::isSelected)
                .map(chip -> chips.get(chip)).toList();
        presenter.onSaveCLicked(rating, comment, problemIds);
    }

    @Override
    protected ActivityHistoricalOrderDetailsBinding getViewBinding() {
        return ActivityHistoricalOrderDetailsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected HistoricalOrderDetailsPresenter providePresenter(Router router, AppComponent appComponent) {
        return new HistoricalOrderDetailsPresenter(this, router, appComponent);
    }

    /**
     * Steps run in this order: the base setup, which lets bindView assign the view fields; the
     * fullscreen flag on rootLayout; the map setup; then the data request.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen(rootLayout);
        presenter.initAmMonitor(this);
        confView();
        // Index 0 of the locale list is the user's first preferred locale. Only its language code
        // is sent, for example "pl" for a pl_PL locale.
        LocaleListCompat userLocales = ConfigurationCompat.getLocales(getResources().getConfiguration());
        Locale locale = userLocales.get(0);
        presenter.initData(locale.getLanguage(), toImprove);
        correctBottomMargin(rootLayout, bottomSpace, bottomSpace2);
    }


    /**
     * Every time a content view is set, all view fields are rebound and their click listeners
     * attached again. Code that reads the fields is therefore only valid after this has run.
     */
    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindView();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void confView() {
        // Keep the scroll view from intercepting gestures meant for the map
        mapContainer.setOnTouchListener((v, event) -> {
            // On DOWN and MOVE the scroll view is told not to intercept, so a drag over the map
            // region does not scroll the page. Returning false leaves the event unconsumed by this
            // overlay. UP gives interception back to the scroll view and consumes the event.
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
        // The map is attached to the orderedMap container; the map callbacks below only work after
        // initMap's ready callback has fired.
        map = MapCreator.createMap(this, R.id.orderedMap);

        // The order date is read only after the map is ready, so the presenter's drawing and
        // centering calls reach an initialized map. A missing extra gives 0.
        map.initMap(this, () -> {
            long orderDate = getIntent().getLongExtra("arg_order_date", 0);
            presenter.onNewData(orderDate);
        });
    }

    @Override
    public void showToImprove() {
        chipGroup.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTags() {
        chipGroup.setVisibility(View.VISIBLE);
    }

    /**
     * Adds one RateChip per problem, labelled with Pair.second and keyed to Pair.first in chips.
     * Existing chips are not removed first, so a second call adds a duplicate set.
     */
    @Override
    public void setChips(List<Pair<String, String>> problems) {
        Stream.of(problems).forEach(problem -> {
            RateChip chip = new RateChip(this);
            chip.setLabel(problem.second);
            chipGroup.addView(chip);
            chips.put(chip, problem.first);
        });
    }


    @Override
    public void setCostBase(String cost) {
        // All the cost setters use the same priceString pattern, so the currency layout changes in
        // one resource.
        priceTaksimeter.setValue(String.format(priceString, cost));
    }

    @Override
    public void hideAdditionalCost() {
        priceTip.setVisibility(View.GONE);
    }

    @Override
    public void setAdditionalCost(String cost) {
        priceTip.setValue(String.format(priceString, cost));
    }

    @Override
    public void showChargeCost() {
        priceAdditional.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideChargeCost() {
        priceAdditional.setVisibility(View.GONE);
    }

    @Override
    public void setChargelCost(String cost) {
        priceAdditional.setValue(String.format(priceString, cost));
    }

    @Override
    public void showDiscountCost() {
        priceDiscount.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDiscountCost() {
        priceDiscount.setVisibility(View.GONE);
    }

    @Override
    public void setDiscountCost(String cost) {
        priceDiscount.setValue(String.format(priceString, cost));
    }

    @Override
    public void showCharityCost() {
        priceCharity.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCharityCost() {
        priceCharity.setVisibility(View.GONE);
    }

    @Override
    public void setCharityCost(String cost) {
        priceCharity.setValue(String.format(priceString, cost));
    }

    @Override
    public void showCentiliCost() {
        priceTransactional.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCentiliCost() {
        priceTransactional.setVisibility(View.GONE);
    }

    @Override
    public void setCentiliCost(String cost) {
        priceTransactional.setValue(String.format(priceString, cost));
    }

    @Override
    public void setRating(int rating) {
        materialRatingBar.setRating(rating);
    }

    @Override
    public void initRatingListener() {
        // Every change, including a fractional one, is sent to the presenter as a truncated int.
        materialRatingBar.setOnRatingChangeListener((ratingBar, rating) -> presenter.onRateCLicked((int) rating));
    }

    @Override
    public void setEditTextNotEnabled() {
        etComment.setEnabled(false);
    }

    @Override
    public void setProjectName(String project) {
        tvProjectName.setText(project);
    }

    @Override
    public void drawEndPoint(LatLng latLng, int iconId) {
        map.showEndPositionPoint(this, iconId, latLng.latitude, latLng.longitude);
    }

    /**
     * The padding around both markers is the marker height plus margin, unless the map view is
     * shorter than twice that. In that case 10% of the view height is used instead. Example:
     * markers 60 px and margin 16 px give 76 px and a threshold of 152 px. A 120 px view gets
     * padding 12; a 400 px view gets padding 76.
     */
    @Override
    public void centerMapOnTwoPoints(double userLat, double userLon, double markerLat, double markerLon) {
        final int paddings = ValritiaApplication.getMarkersManager().getMarkersHeight() + margin;
        final int maxHeightForPadding = paddings * 2;
        final int padding;
        if(map.getViewHeight() < maxHeightForPadding) {
            padding = (int)(map.getViewHeight() * 0.1);
        } else {
            padding = paddings;
        }
        UserLocation user = new UserLocation.Builder(userLat, userLon).build();
        UserLocation marker = new UserLocation.Builder(markerLat, markerLon).build();
        map.centerOnBothLocations(user, marker, padding);
    }

    @Override
    public void centerMapOnOnePoints(double userLat, double userLon) {
        UserLocation user = new UserLocation.Builder(userLat, userLon).build();
        map.centerCameraOnUserLocation(user);
    }

    @Override
    public void setComment(@StringRes int stringId) {
        etComment.setText(stringId);
    }

    @Override
    public void setComment(String comment) {
        etComment.setText(comment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == RequestCodes.REQUEST_CHOOSE_PROJECT && resultCode == Activity.RESULT_OK && data != null && data.getSerializableExtra("arg_project") != null) {
            ProjectModel projectModel = (ProjectModel) data.getSerializableExtra("arg_project");
            presenter.onProjectSelected(projectModel.getTitle());
        }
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
    public void disableProjectSelector() {
        tvProjectLabel.setEnabled(false);
        tvProjectName.setEnabled(false);
        ivProjectSelect.setEnabled(false);
    }

    @Override
    public void hideProjectSelector() {
        tvProjectLabel.setVisibility(View.GONE);
        tvProjectName.setVisibility(View.GONE);
        ivProjectSelect.setVisibility(View.GONE);
    }

    @Override
    public void setRatingBarIndicator() {
        materialRatingBar.setIsIndicator(true);
    }

    @Override
    public void setDate(String date, String time) {
        tvTitle.setText(String.format(rideTitle, date, time));
    }

    @Override
    public void setFrom(String from) {
        tvFrom.setText(from);
    }

    @Override
    public void setTo(String to) {
        tvTo.setText(to);
    }

    @Override
    public void setTo(int to) {
        tvTo.setText(to);
    }

    @Override
    public void setPaymentIcon(int icon) {
        ivPaymentIcon.setImageResource(icon);
    }

    @Override
    public void setPaymentName(String name) {
        tvPaymentName.setText(name);
    }

    @Override
    public void setPaymentName(int stringId) {
        tvPaymentName.setText(stringId);
    }

    @Override
    public void setAmount(String price) {
        tvPrice.setText(price);
    }

    @Override
    public void setAmount(Integer amount) {
        tvPrice.setText(CurrencyUtils.getCurrency(amount, ridesCurrency));
    }

    @Override
    public void showConfirmChangesDialog() {
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setTitle(R.string.frag_rate_confirm)
                .setPositiveButton(R.string.frag_rate_confirm_back, (dialog, which) -> {})
                .setNegativeButton(R.string.frag_rate_confirm_quit, (dialog, which) -> presenter.quit());
        builder.show();
    }

    @Override
    public void showRateUs() {
        // Completable.fromAction puts off each presenter call until DialogView subscribes to it.
        // "Yes" leads to afterAppRated and "no" to close.
        new DialogView.Builder(this)
                .yesButtonLabel(R.string.dialog_rate_ok)
                .noButtonLabel(R.string.dialog_rate_no)
                .title(R.string.dialog_rate_us_title)
                .centerTitle(true)
                .description(R.string.dialog_rate_us)
                .onYesClicked(Completable.fromAction(() -> presenter.afterAppRated()))
                .onNoClicked(Completable.fromAction(() -> presenter.close()))
                .build()
                .show();
    }

    @Override
    public void showThankYouForComment() {
        View ratingView = getLayoutInflater().inflate(R.layout.view_review, null);
        android.widget.Button closeButton = ratingView.findViewById(R.id.bottomReview_btnOk);
        BottomSheetDialog sheetDialog = new BottomSheetDialog(this);
        sheetDialog.setContentView(ratingView);
        closeButton.setOnClickListener(o -> presenter.close());
        sheetDialog.show();
    }

    @Override
    public void hideTags() {
        chipGroup.setVisibility(View.GONE);
        Stream.of(chips.keySet()).forEach(chip -> chip.setSelected(false));
    }

    @Override
    public void setDriverName(String name) {
        String fullString = String.format(driverName, name);
        tvDriverName.setText(TextUtils.boldFragment(fullString, name));
    }

    @Override
    public void setCarColor(String color) {
        tvColor.setText(color);
    }

    @Override
    public void setCarRegNumber(String number) {
        tvRegNumber.setText(number);
    }

    @Override
    public void setCarModel(String model) {
        tvModel.setText(model);
    }

    @Override
    public void drawStartPoint(LatLng latLng, int iconId) {
        map.showStartPositionPoint(this, iconId, latLng.latitude, latLng.longitude, 0);
    }

    @Override
    public void setRateLabel(@StringRes int label) {
        tvRateLabel.setText(label);
    }

    @Override
    public void setImproveLabelVisibility(int visibility) {
        tvImproveLabel.setVisibility(visibility);
    }

    @Override
    public void setRatingEnabled(boolean enabled) {
        materialRatingBar.setEnabled(enabled);
    }

    @Override
    public void setButtonVisibility(int visibility) {
        submitButton.setVisibility(visibility);
    }

    @Override
    public void setCommentLabel(@StringRes int commentLabel) {
        tvCommentLabel.setText(commentLabel);
    }

    @Override
    public void setCommenttextWatcher(TextWatcher textWatcher) {
        etComment.addTextChangedListener(textWatcher);
    }

    @Override
    public void showFutureOrderWillStartSoonDialog(FutureOrderShortInfo futureOrderBaseData) {
        // The address and the formatted date are wrapped in bold tags before Html.fromHtml, so
        // both appear in bold inside the translated sentence.
        String message = String.format(getResources().getString(R.string.fo_info_desc), "<b>" + futureOrderBaseData.getAddress() + "</b>", "<b>" + DateUtils.getDate(this, new Date(futureOrderBaseData.getDate()), true) + "</b>");
        Spanned text = Html.fromHtml(message);
        new FullScreenAlert.Builder(this)
                .okLabel(R.string.common_ok)
                .title(R.string.dialog_order_in_zone_title)
                .desc(text)
                .icon(R.drawable.ic_no_car)
                .iconPadding(R.dimen.offset_xlarge)
                .build()
                .show();
    }

    @Override
    public void setReorderEnabled(boolean enabled) {
        reorder.setEnabled(enabled);
    }

    @Override
    public void animateScroll() {

    }

    /**
     * Runs from setContentView and assigns every field that the other methods read. Callbacks that
     * arrive before it has run would find null views.
     */
    private void bindView() {
        rootLayout = binding.rootLayout;
        tvFrom = binding.activityHistDetailsTvFrom;
        tvTo = binding.activityHistDetailsTvTo;
        tvTitle = binding.activityHistDetailsTvTitle;
        tvDriverName = binding.activityHistDetailsTvName;
        tvModel = binding.activityHistDetailsTvModel;
        tvColor = binding.activityHistDetailsTvColor;
        tvRegNumber = binding.activityHistDetailsTvReg;
        ivPaymentIcon = binding.activityHistDetailsIvPaymentIcon;
        tvPaymentName = binding.activityHistDetailsTvPaymentName;
        tvPrice = binding.activityHistDetailsTvPrice;
        priceTaksimeter = binding.activityHistDetailsTvPriceTaximeter;
        priceCharity = binding.activityHistDetailsTvPriceCharity;
        priceAdditional = binding.activityHistDetailsTvPriceAdditional;
        priceDiscount = binding.activityHistDetailsTvPriceDiscount;
        priceTip = binding.activityHistDetailsTvPriceTip;
        priceTransactional = binding.activityHistDetailsTvPriceOther;
        tvProjectLabel = binding.activityHistDetailsTvProjectLabel;
        tvProjectName = binding.activityHistDetailsTvProjectName;
        ivProjectSelect = binding.activityHistDetailsIvProjectNext;
        chipGroup = binding.activityHistDetailsChips;
        materialRatingBar = binding.activityHistDetailsRatingBar;
        tvRateLabel = binding.activityHistDetailsTvRateLabel;
        tvImproveLabel = binding.activityHistDetailsTvImproveTitle;
        submitButton = binding.activityHistDetailsSubmit;
        etComment = binding.activityHistDetailsNote;
        loader = binding.activityHistDetailsLoader;
        tvCommentLabel = binding.activityHistDetailsTvSuggestion;
        bottomSpace2 = binding.activityHistDetailsBottomSpace2;
        bottomSpace = binding.activityHistDetailsBottomSpace;
        mapContainer = binding.transparentImage;
        scrollView = binding.activityHistDetailsMainContainer;
        reorder = binding.activityHistDetailsBtnOrderAgain;
        // Strings are read once here and reused by the setters, so a locale change only takes
        // effect when the activity is recreated.
        rideDetailsBusinessPayment = getString(R.string.ride_details_business_payment);
        fragRateBase = getString(R.string.frag_rate_base);
        fragRateInitial = getString(R.string.frag_rate_initial);
        fragRateAdditional = getString(R.string.frag_rate_additional);
        fragRateCharge = getString(R.string.frag_rate_charge);
        fragRateDiscount = getString(R.string.frag_rate_discount);
        fragRateCentili = getString(R.string.frag_rate_transactional_fee);
        ridesCurrency = getString(R.string.rides_currency);
        applicationPaymentString = getString(R.string.guaranteed_price_payment);
        toImprove = getString(R.string.order_rate_improve);
        fragRateCharity = getString(R.string.frag_rate_charity);
        rideTitle = getString(R.string.historical_ride_details_title);
        driverName = getString(R.string.historical_ride_details_driver);
        priceString = getString(R.string.common_price);

        colorBlack = ResourcesCompat.getColor(getResources(), R.color.black, getTheme());
        colorWhite = ResourcesCompat.getColor(getResources(), R.color.white, getTheme());
        colorGray = ResourcesCompat.getColor(getResources(), R.color.progress_1, getTheme());
        colorGrayTextButton = ResourcesCompat.getColor(getResources(), R.color.gray, getTheme());
        colorGrayLight = ResourcesCompat.getColor(getResources(), R.color.gray_light, getTheme());

        // Pixel offsets are rounded to whole pixels by getDimensionPixelOffset.
        rideDetailsPaddingBusinessPayment = getResources().getDimensionPixelOffset(R.dimen.ride_details_padding_business_payment);
        rideDetailsPaddingBlikPayment = getResources().getDimensionPixelOffset(R.dimen.ride_details_padding_blik_payment);
        margin = getResources().getDimensionPixelOffset(R.dimen.offset_xdefault);
        radius = getResources().getDimensionPixelOffset(R.dimen.offset_xlarge);
        offset = getResources().getDimensionPixelOffset(R.dimen.offset_reg);

        mActivityHistDetailsTvprojectlabel = this.binding.activityHistDetailsTvProjectLabel;
        mActivityHistDetailsTvprojectname = this.binding.activityHistDetailsTvProjectName;
        mActivityHistDetailsIvprojectnext = this.binding.activityHistDetailsIvProjectNext;

        mActivityHistDetailsIvback = this.binding.activityHistDetailsIvBack;
        mActivityHistDetailsBtnorderagain = this.binding.activityHistDetailsBtnOrderAgain;
        mActivityHistDetailsSubmit = this.binding.activityHistDetailsSubmit;

        // The label, the name and the arrow all lead to the same project chooser, so any of them
        // opens it.
        mActivityHistDetailsTvprojectlabel.setOnClickListener(v -> {this.onProjectClicked();});
        mActivityHistDetailsTvprojectname.setOnClickListener(v -> {this.onProjectClicked();});
        mActivityHistDetailsIvprojectnext.setOnClickListener(v -> {this.onProjectClicked();});

        mActivityHistDetailsIvback.setOnClickListener(v -> {this.onBackClicked();});

        mActivityHistDetailsBtnorderagain.setOnClickListener(v -> {this.repeatOrder();});
        // The submit button reads the whole rating form through onSaveClicked.
        mActivityHistDetailsSubmit.setOnClickListener(v -> {this.onSaveClicked();});
    }
}
