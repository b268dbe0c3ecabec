/*
 * Shows one past ride: a map with start and end markers, the route addresses, a payment breakdown,
 * a rating bar, a comment field, tag chips and a project selector. The presenter fills the screen
 * through the Ui callbacks, and user actions read the current widget state and pass it back to the
 * presenter. In onCreate, the view is configured before initData runs. The map is set up
 * asynchronously, and its ready callback is what starts initOrderTime, so marker and camera work
 * can follow only from that point. The chips map is shared state: setChips fills it, save and back
 * read the checked entries, and hideTags clears their checks.
 */
package pl.valritia.ui.historical_order.details;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.os.ConfigurationCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import io.reactivex.Completable;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import pl.valritia.ValritiaApplication;
import pl.valritia.R;
import pl.valritia.data.HistoricalCourseDetails;
import pl.valritia.data.UserLocation;
import pl.valritia.dependency.AppComponent;
import pl.valritia.dialogs.DialogView;
import pl.valritia.fragments.MapCreator;
import pl.valritia.map.Map;
import pl.valritia.map.MarkerConfig;
import pl.valritia.ui.base.BaseActivity;
import pl.valritia.ui.router.RequestCodes;
import pl.valritia.ui.router.Router;
import pl.valritia.utils.CurrencyUtils;
import pl.valritia.utils.TextUtils;
import pl.valritia.views.EditTextWithFont;
import pl.valritia.views.ProjectsSelectorView;
import pl.valritia.views.TaxiDataView;
import pl.valritia.views.headerback.NewBackHeaderView;

public class HistoricalOrderDetailsActivity extends BaseActivity<HistoricalOrderDetailsPresenter>
        implements HistoricalOrderDetailsUi {

    /**
     * ButterKnife-injected views and resources; onCreate uses them right after super.onCreate, so
     * they must already be bound by then.
     */
    @BindView(R.id.fragmentRideDetails_taxiDetails)         TaxiDataView rideTaxiDetails;
    @BindView(R.id.fragmHistRide_tvFrom)                    TextView tvFrom;
    @BindView(R.id.fragmHistRide_tvTo)                      TextView tvTo;
    @BindView(R.id.rideDetailsPaymentName)                  TextView rideDetailsPaymentName;
    @BindView(R.id.rideDetailsPaymentIcon)                  ImageView rideDetailsPaymentIcon;
    @BindView(R.id.rideDetailsAmount)                       TextView rideDetailsAmount;
    @BindView(R.id.rideDetailsPaymentBase)                  TextView tvCostBase;
    @BindView(R.id.rideDetailsPaymentCharity)               TextView tvCharity;
    @BindView(R.id.rideDetailsPaymentInitial)               TextView rideDetailsPaymentInitial;
    @BindView(R.id.rideDetailsPaymentCentili)               TextView tvCostCentili;
    @BindView(R.id.rideDetailsPaymentAdditional)            TextView tvCostAdditional;
    @BindView(R.id.rideDetailsPaymentCharge)                TextView tvCostCharge;
    @BindView(R.id.rideDetailsPaymentDiscount)              TextView tvCostDiscount;
    @BindView(R.id.fragRideDetailsMainContainer)            NestedScrollView fragRideDetailsMainContainer;
    @BindView(R.id.fragRideDetailsTip)                      TextView fragRideDetailsTip;
    @BindView(R.id.rideDetailsPaymentIncludes)              View tvIncludes;
    @BindView(R.id.fragOrderDetailsEditComment)             EditTextWithFont fragOrderDetailsEditComment;
    @BindView(R.id.fragRideDetailsBtn)                      Button fragRideDetailsBtn;
    @BindView(R.id.histDeatailsProgressContainer)           View histDeatailsProgressContainer;
    @BindView(R.id.orderDetailsProjectSelector)             ProjectsSelectorView projectsSelectorView;
    @BindView(R.id.fragOrderRateRatingBar)                  MaterialRatingBar fragOrderRateRatingBar;
    @BindView(R.id.histRideDate)                            TextView histRideDateInfo;
    /**
     * Disabled styling uses these colors: the comment field gets a gray_light background with
     * progress_1 text, and the button gets a progress_1 background with gray text.
     */
    @BindColor(R.color.gray_light)                          int colorGrayLight;
    @BindColor(R.color.progress_1)                          int colorGray;
    @BindColor(R.color.gray)                                int colorGrayTextButton;
    @BindColor(R.color.black)                               int colorBlack;
    @BindColor(R.color.white)                               int colorWhite;
    /**
     * Each frag_rate_* string is a String.format pattern given one already formatted cost, used by
     * the matching set*Cost method.
     */
    @BindString(R.string.frag_rate_base)                    String fragRateBase;
    @BindString(R.string.frag_rate_initial)                 String fragRateInitial;
    @BindString(R.string.frag_rate_additional)              String fragRateAdditional;
    @BindString(R.string.frag_rate_discount)                String fragRateDiscount;
    @BindString(R.string.frag_rate_charge)                  String fragRateCharge;
    @BindString(R.string.frag_rate_transactional_fee)       String fragRateCentili;
    /**
     * Format pattern used by setApplicationPayment(String) to wrap the payment name.
     */
    @BindString(R.string.guaranteed_price_payment)          String applicationPaymentString;
    @BindString(R.string.frag_rate_charity)                 String fragRateCharity;
    @BindString(R.string.rides_currency)                    String ridesCurrency;
    @BindString(R.string.ride_details_business_payment)     String rideDetailsBusinessPayment;
    /**
     * Left padding of the payment name, chosen by prepreBlikPayment or setBusinessView.
     */
    @BindDimen(R.dimen.ride_details_padding_blik_payment)   int rideDetailsPaddingBlikPayment;
    @BindDimen(R.dimen.ride_details_padding_business_payment)   int rideDetailsPaddingBusinessPayment;
    /**
     * Extra spacing added to the marker height when framing both route points.
     */
    @BindDimen(R.dimen.offset_xdefault)                     int margin;
    @BindView(R.id.fragOrderDetailsContainer)               View detailsContainer;
    @BindView(R.id.fragOrderDetailsEdit_chips)              ChipGroup chipGroup;
    @BindView(R.id.fragOrderDetailsexpandDetails)           ImageView chevronDetails;
    @BindView(R.id.fragOrderDetailsEdit_tvImprove)          View tvImprove;
    @BindView(R.id.fragOrderDetailsTitleComment)            TextView tvShowDetails;
    @BindString(R.string.order_rate_improve)                String toImprove;

    @BindView(R.id.fragRideDetailsBackHeader)               NewBackHeaderView backHeader;

    /**
     * Created in confView, so it is null before that runs; every marker, camera and scroll method
     * dereferences it.
     */
    private Map map;
    /**
     * Maps each inflated chip view to its tag key, taken from pair.first in setChips. A HashMap
     * iterates in hash order, so the tag list sent to the presenter need not follow display order.
     */
    private java.util.Map<Chip, String> chips = new HashMap<>();

    @Override
    protected HistoricalOrderDetailsPresenter providePresenter(Router router, AppComponent appComponent) {
        return new HistoricalOrderDetailsPresenter(this, router, appComponent);
    }

    @Override
    protected int provideLayoutRes() {
        return R.layout.activity_historical_order_details;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is available here because it was provided through providePresenter during
        // the base setup.
        presenter.initAmMonitor(this);
        backHeader.getBackIcon().requestFocus();
        fragOrderRateRatingBar.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        confView();
        // Only the language code of the first configured locale is passed on, together with the
        // bound "improve" label.
        Locale locale = ConfigurationCompat.getLocales(getResources().getConfiguration()).get(0);
        presenter.initData(locale.getLanguage(), toImprove);
    }

    @Override
    public void onBackPressed() {
        // The cast truncates half stars, so a rating of 3.5 is sent as 3.
        int rating = (int)fragOrderRateRatingBar.getRating();
        String projectName = projectsSelectorView.getProject();
        String comment = fragOrderDetailsEditComment.getText().toString();
        // Keeps only checked chips and maps each one back to its tag key. Chips unchecked by
        // hideTags are therefore excluded.
        List<String> tags = Stream.of(chips.keySet())
                .filter(CompoundButton::isChecked)
                .map(chip -> chips.get(chip))
                .toList();
        // super.onBackPressed is never called, so leaving the screen is up to the presenter. The
        // argument order here (comment, project, rating, tags) differs from onSaveCLicked.
        presenter.onBackPressed(comment, projectName, rating, tags);
    }

    private void confView() {
        // Listeners are attached before the map is created, so they are in place when the
        // asynchronous map callback triggers presenter work.
        setHeaderListener();
        setProjectNameListener();
        setProjectGoToListener();
        setHelpString();
        map = MapCreator.createMap(this, R.id.orderedMap);
        map.initMap(this, () -> {
            // If the intent has no arg_order_date extra, 0 is passed to the presenter.
            long date = getIntent().getLongExtra("arg_order_date", 0);
            Locale locale = ConfigurationCompat.getLocales(getResources().getConfiguration()).get(0);
            presenter.initOrderTime(date, locale.getLanguage());
        });
    }

    @Override
    public void showToImprove() {
        tvImprove.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTags() {
        chipGroup.setVisibility(View.VISIBLE);
    }

    private void setHeaderListener() {
        // The header's back icon goes through the same path as the system back button. The close
        // callback does nothing.
        backHeader.setListener(new NewBackHeaderView.OnBackClickListener() {
            @Override
            public void onBackClicked() {
                onBackPressed();
            }

            @Override
            public void onCloseClicked() {

            }
        });
    }

    @Override
    public void setChips(List<Pair<String, String>> chipsTxt) {
        Stream.of(chipsTxt).forEach(pair -> {
            // The chip is inflated with no parent, so its root layout params from view_chip apply
            // only once addView attaches it.
            Chip chip = (Chip)LayoutInflater.from(this).inflate(R.layout.view_chip, null);
            chip.setText(pair.second);
            chipGroup.addView(chip);
            chips.put(chip, pair.first);
        });
    }

    @OnClick(R.id.fragOrderDetailsSave)
    void onSaveClicked() {
        int rating = (int)fragOrderRateRatingBar.getRating();
        String projectName = projectsSelectorView.getProject();
        String comment = fragOrderDetailsEditComment.getText().toString();
        List<String> tags = Stream.of(chips.keySet())
                .filter(CompoundButton::isChecked)
                .map(chip -> chips.get(chip))
                .toList();
        // Unlike onBackPressed, the rating is passed first and the comment third.
        presenter.onSaveCLicked(rating, projectName, comment, tags);
    }

    private void setProjectNameListener(){
        // The project name and the go-to control do the same thing: open project selection,
        // starting from the current project.
        projectsSelectorView.getOrderRateProjectName().setOnClickListener(v ->
                presenter.goToChangeProject(projectsSelectorView.getProject())
        );
    }

    private void setProjectGoToListener() {
        projectsSelectorView.getOrderRateProjectGoto().setOnClickListener(v ->
                presenter.goToChangeProject(projectsSelectorView.getProject())
        );
    }

    @OnClick(R.id.fragOrderDetailsTitleComment)
    void onShowDetailsClicked() {
        presenter.onShowDetailsClicked();
    }

    private void setHelpString() {
        TextUtils.initHelpString(this, fragRideDetailsTip, null);
    }

    @Override
    public void setCostBase(String cost) {
        tvCostBase.setText(String.format(fragRateBase, cost));
    }

    /**
     * The show and hide pairs use VISIBLE and GONE, so a hidden cost line takes no space. The set
     * methods only change text, so a line needs both its show and its set call to appear filled.
     */
    @Override
    public void showPaymentInitial() {
        rideDetailsPaymentInitial.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePaymentInitial() {
        rideDetailsPaymentInitial.setVisibility(View.GONE);
    }

    @Override
    public void setPaymentInitial(String cost) {
        rideDetailsPaymentInitial.setText(String.format(fragRateInitial, cost));
    }

    @Override
    public void showAdditionalCost() {
        tvCostAdditional.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAdditionalCost() {
        tvCostAdditional.setVisibility(View.GONE);
    }

    @Override
    public void setAdditionalCost(String cost) {
        tvCostAdditional.setText(String.format(fragRateAdditional, cost));
    }

    @Override
    public void showChargeCost() {
        tvCostCharge.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideChargeCost() { tvCostCharge.setVisibility(View.GONE); }

    @Override
    public void setChargelCost(String cost) {
        tvCostCharge.setText(String.format(fragRateCharge, cost));
    }

    @Override
    public void showDiscountCost() {
        tvCostDiscount.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDiscountCost() {
        tvCostDiscount.setVisibility(View.GONE);
    }

    @Override
    public void setDiscountCost(String cost) {
        tvCostDiscount.setText(String.format(fragRateDiscount, cost));
    }

    @Override
    public void showCharityCost() {
        tvCharity.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCharityCost() {
        tvCharity.setVisibility(View.GONE);
    }

    @Override
    public void setCharityCost(String cost) {
        tvCharity.setText(String.format(fragRateCharity, cost));
    }

    @Override
    public void showCentiliCost() {
        tvCostCentili.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCentiliCost() {
        tvCostCentili.setVisibility(View.GONE);
    }

    @Override
    public void setCentiliCost(String cost) {
        tvCostCentili.setText(String.format(fragRateCentili, cost));
    }

    @Override
    public void setRating(int rating) {
        fragOrderRateRatingBar.setRating(rating);
    }

    @Override
    public void initRatingListener() {
        // Because fromUser is ignored, setRating calls made after this listener is registered also
        // reach onRateCLicked. The value is re-read from the bar and truncated to whole stars.
        fragOrderRateRatingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            int stars = (int) fragOrderRateRatingBar.getRating();
            presenter.onRateCLicked(stars);
        });
    }

    @Override
    public void setCourseDetails(HistoricalCourseDetails courseDetails) {
        rideTaxiDetails.confWithCardData(courseDetails);
    }

    @Override
    public void setEditTextNotEnabled() {
        fragOrderDetailsEditComment.setEnabled(false);
        fragOrderDetailsEditComment.setBackgroundColor(colorGrayLight);
        fragOrderDetailsEditComment.setTextColor(colorGray);
    }

    @Override
    public void setButtonNotEnabled() {
        fragRideDetailsBtn.setBackgroundColor(colorGray);
        fragRideDetailsBtn.setEnabled(false);
        fragRideDetailsBtn.setTextColor(colorGrayTextButton);
    }

    @Override
    public void setBusinessView(String projectName) {
        rideDetailsPaymentIcon.setVisibility(View.GONE);
        projectsSelectorView.setVisibility(View.VISIBLE);
        projectsSelectorView.setProject(projectName);
        rideDetailsPaymentName.setText(rideDetailsBusinessPayment);
        rideDetailsPaymentName.setPadding(rideDetailsPaddingBusinessPayment, 0, 0, 0);
        fragRideDetailsBtn.setBackgroundColor(colorBlack);
        fragRideDetailsBtn.setTextColor(colorWhite);
    }

    @Override
    public void setProjectFilledView(boolean canEdit) {
        if (canEdit) {
            projectsSelectorView.setEnabled(false);
        }
    }

    @Override
    public void setOriginMarker(double startLat, double startLong) {
        map.addMarker(new MarkerConfig.Builder(
                new UserLocation.Builder(startLat, startLong).build(), R.drawable.user_pin)
                .build());
    }

    @Override
    public void setTargetMarker(double endLat, double endLong) {
        map.addMarker(new MarkerConfig.Builder(
                new UserLocation.Builder(endLat, endLong).build(), R.drawable.picking_up_taxi)
                .build());
    }

    @Override
    public void centerMapOnTwoPoints(double slat, double slong, double tlat, double tlong) {
        int totalPadding = ValritiaApplication.getMarkersManager().getMarkersHeight();
        int padding = totalPadding + margin;
        if(map.getViewHeight() < padding * 2){
            padding = (int) (map.getViewHeight() * 0.1);
        }
        map.centerOnBothLocations(
                new UserLocation.Builder(slat, slong).build(),
                new UserLocation.Builder(tlat, tlong).build(),
                padding);
    }

    @Override
    public void centerMapOnOnePoints(double slat, double slong) {
        map.centerCameraOnUserLocation(new UserLocation.Builder(slat, slong).build());
    }

    @Override
    public void setComment(int course) {
        fragOrderDetailsEditComment.setText(course);
    }

    @Override
    public void setComment(String course) {
        fragOrderDetailsEditComment.setText(course);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for request REQUEST_PROJECT that carries an intent updates the project.
        // Every other result is left to super.
        if (requestCode == RequestCodes.REQUEST_PROJECT && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // getStringExtra returns null when the extra is absent, and that value goes to the
                // selector unchanged.
                String selectedProject = data.getStringExtra("arg_selected_project");
                projectsSelectorView.setProject(selectedProject);
                // The presenter is notified only after the selector holds the new project.
                presenter.onProjectSelected();
            }
        }
    }

    @Override
    public void showProgress(){
        histDeatailsProgressContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress(){
        histDeatailsProgressContainer.setVisibility(View.GONE);
    }

    @Override
    public void showDetails(){
        fragRideDetailsMainContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void disableProjectSelector(){
        projectsSelectorView.setEnabled(false);
    }

    @Override
    public void hideProjectSelector(){
        projectsSelectorView.setVisibility(View.GONE);
    }

    @Override
    public void setRatingBarIndicator(){
        fragOrderRateRatingBar.setIsIndicator(true);
    }

    @Override
    public void setDate(String date) {
        histRideDateInfo.setText(date);
    }

    @Override
    public void setFrom(String from) {
        tvFrom.setText(from);
    }

    @Override
    public void setTo(String from) {
        tvTo.setText(from);
    }

    @Override
    public void setTo(int to) {
        tvTo.setText(to);
    }

    @Override
    public void showRideDetailsPaymentIcon() {
        rideDetailsPaymentIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPaymentIcon(int icon) {
        rideDetailsPaymentIcon.setImageResource(icon);
    }

    @Override
    public void setPaymentName(String name) {
        rideDetailsPaymentName.setText(name);
    }

    @Override
    public void setPaymentName(int name) {
        rideDetailsPaymentName.setText(name);
    }

    @Override
    public void setApplicationPayment(String name) {
        rideDetailsPaymentName.setText(String.format(applicationPaymentString, name));
    }

    @Override
    public void setApplicationPayment(int id) {
        rideDetailsPaymentName.setText(id);
    }

    @Override
    public void prepreBlikPayment() {
        rideDetailsPaymentIcon.setScaleX(2f);
        rideDetailsPaymentIcon.setScaleY(2f);
        rideDetailsPaymentName.setPadding(rideDetailsPaddingBlikPayment, 0, 0, 0);
    }

    @Override
    public void initDefaulPayment() {
        // getDimension already returns pixels, so the unit must be COMPLEX_UNIT_PX; with SP the
        // value would be scaled a second time.
        rideDetailsPaymentName.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.font_reg));
    }

    @Override
    public void setAmount(String amount) {
        rideDetailsAmount.setText(amount);
    }

    @Override
    public void setAmount(Integer amount) {
        rideDetailsAmount.setText(CurrencyUtils.getCurrency(amount, ridesCurrency));
    }

    @Override
    public void setButtonBackground(int id) {
        fragRideDetailsBtn.setBackgroundColor(ContextCompat.getColor(this, id));
    }

    @Override
    public void setButtonTextColor(int id) {
        fragRideDetailsBtn.setTextColor(ContextCompat.getColor(this, id));
    }

    @Override
    public void setHeaderTitle(int id) {
        backHeader.setTitle(id);
    }

    @Override
    public void setShowDetailsLabel(int locale) {
        tvShowDetails.setText(locale);
    }

    @Override
    public void showRideDetails() {
        detailsContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRideDetails() {
        detailsContainer.setVisibility(View.GONE);
    }

    @Override
    public void animateScroll() {
        fragRideDetailsMainContainer.post(() ->
                fragRideDetailsMainContainer.smoothScrollTo(0, mapViewBottom()));
    }

    private int mapViewBottom() {
        return map.getViewBottom();
    }

    @Override
    public void showConfirmChangesDialog() {
        // The positive button has an empty handler, so it only closes the dialog and the user
        // stays. Only the negative button calls presenter.quit.
        new AlertDialog.Builder(this)
                .setTitle(R.string.frag_rate_confirm)
                .setPositiveButton(R.string.frag_rate_confirm_back, (dialog, which) -> {
                    
                })
                .setNegativeButton(R.string.frag_rate_confirm_quit, (dialog, which) -> presenter.quit()).show();
    }

    @Override
    public void showRateUs() {
        // Completable.fromAction runs its action only on subscription, so afterAppRated or close
        // runs only when the dialog subscribes to the chosen button's Completable.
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
        // Only the OK button has a listener. Closing the sheet any other way does not call
        // presenter.close.
        View view = getLayoutInflater().inflate(R.layout.view_review, null);
        Button ok = view.findViewById(R.id.bottomReview_btnOk);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(view);
        ok.setOnClickListener(v -> presenter.close());
        bottomSheetDialog.show();
    }

    @Override
    public void setChevronUp() {
        chevronDetails.setImageResource(R.drawable.ic_baseline_expand_less_24);
    }

    @Override
    public void setChevronDown() {
        chevronDetails.setImageResource(R.drawable.ic_baseline_expand_more_24);
    }

    @Override
    public void hideTags() {
        chipGroup.setVisibility(View.GONE);
        Stream.of(chips.keySet()).forEach(chip -> {
            chip.setChecked(false);
        });
    }
}
