/*
 * Presents one past ride, loaded by its order time, and lets the user rate it, pick problem tags,
 * add a comment and, for business users, set a project while the order is still editable. initData
 * stores the language and the tag prefix, and onNewData stores the order time, works out whether
 * the order is editable and starts loading the course. A successful load stores the details,
 * builds extra payment details for one payment type, and hands control to setData, which fills
 * every section and then locks the fields that already hold values. User edits set three flags
 * that decide whether the save button shows, and onSaveCLicked sends the rating through sendRate.
 * The prepared comment uses the language and prefix from initData, so initData should run before
 * onNewData.
 */
package pl.valritia.ui.screen.historical_order.details;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.norrovio.lib.AmMonitoring;
import com.google.android.gms.maps.model.LatLng;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import pl.valritia.ValritiaApplication;
import pl.valritia.R;
import pl.valritia.data.Config;
import pl.valritia.data.DcbPaymentDetails;
import pl.valritia.data.FutureOrderShortInfo;
import pl.valritia.data.GeoPoint;
import pl.valritia.data.HistoricalCourseDetails;
import pl.valritia.data.OrderRating;
import pl.valritia.data.PaymentType;
import pl.valritia.data.ProblemTag;
import pl.valritia.data.RatingTags;
import pl.valritia.data.RepeatOrderData;
import pl.valritia.data.SelectAddressData;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.FirebaseConfigWrapper;
import pl.valritia.domain.interactor.IAnalyticsInteractor;
import pl.valritia.domain.interactor.IOrderInteractor;
import pl.valritia.domain.interactor.IPaymentInteractor;
import pl.valritia.domain.interactor.IUserInteractor;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BasePresenter;
import pl.valritia.ui.screen.base.rx.RxCall;
import pl.valritia.ui.screen.choose_project.ChooseProjectDestination;
import pl.valritia.utils.AnalyticsUtils;
import pl.valritia.utils.Constants;
import pl.valritia.utils.NorroVioUtils;
import pl.valritia.utils.DateUtils;
import pl.valritia.utils.FutureOrderUtils;
import pl.valritia.utils.PaymentsUtils;
import pl.valritia.utils.TaxiUtils;
import pl.valritia.utils.TextUtils;
import pl.valritia.utils.ToastUtils;

import timber.log.Timber;

public class HistoricalOrderDetailsPresenter extends BasePresenter<HistoricalOrderDetailsUi> {

    /**
     * Holds only the rating-save subscriptions. The details load runs through the base executor
     * instead.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private IOrderInteractor orderInteractor;
    /**
     * Boxed and null until onNewData. It keys the course load and the editability check, and it is
     * sent with the rating.
     */
    private Long makeOrderTime;
    /**
     * Non-null only when loadRideDetails builds it. When set, the shown amount and the extra fee
     * row come from it rather than from the raw course details.
     */
    private DcbPaymentDetails dcbPaymentDetails;
    /**
     * Null until the load succeeds. Most private methods read it without a check, so they may only
     * run after setData has started; dataChanged is the one that checks for null.
     */
    private HistoricalCourseDetails details;
    private AmMonitoring amMonitor;
    private IAnalyticsInteractor firebaseAnalyticsInteractor;
    private FirebaseConfigWrapper firebaseConfig;
    private IUserInteractor userInteractor;
    private String projectName;
    private IPaymentInteractor paymentInteractor;
    private String language;
    /**
     * Set on each onNewData and read throughout rendering to choose between input mode and
     * read-only mode.
     */
    private boolean editable;
    /**
     * Set only after a successful save. close() uses it to decide whether to close with a result.
     */
    private boolean saved;
    /**
     * Put in front of the decoded tag labels when the displayed comment is built.
     */
    private String toImproveString;
    /**
     * If any of these three flags is true, showButtonIfNeeded shows the save button. No code path
     * here resets the rating or project flags to false.
     */
    private boolean commentNeedSaving;
    private boolean projectNeedSaving;
    private boolean ratingNeedSaving;

    /**
     * Gets its interactors from the component. The remote config is read from a static on the
     * application instead.
     */
    public HistoricalOrderDetailsPresenter(HistoricalOrderDetailsUi ui, Router router, AppComponent component) {
        super(ui, router, component);
        this.orderInteractor = component.order();
        this.firebaseAnalyticsInteractor = component.firebaseAntalytics();
        this.firebaseConfig = ValritiaApplication.getFirebaseConfig();
        this.userInteractor = component.userInteractor();
        this.paymentInteractor = component.paymentInteractor();
    }

    /**
     * Must run before setStartsNorroVioEvent, which passes amMonitor on. The registration token is
     * requested only when the services check passes.
     */
    public void initAmMonitor(Activity activity) {
        amMonitor = NorroVioUtils.initAmMonitor(activity.getBaseContext());
        if (NorroVioUtils.checkPlayServices(activity)) {
            amMonitor.resolveRegistrationToken();
        }
    }

    /**
     * Reorder can only be switched off here; nothing in this presenter turns it back on.
     */
    public void onNewData(long makeOrderTime) {
        this.makeOrderTime = makeOrderTime;
        if (orderInteractor.isActualOrder()) {
            ui().setReorderEnabled(false);
        }
        // Worked out before the load because setRating, setEditComment and showOrHideButton all
        // branch on it.
        editable = orderInteractor.isHistoricalOrderEditable(makeOrderTime);
        loadRideDetails();
    }

    /**
     * Chips are sorted by ascending priority, and each pair holds the tag key and its label in the
     * current language. For example, priorities 3, 1, 2 come out in the order 1, 2, 3. Nothing is
     * shown when the order is not editable or when no tags are available.
     */
    private void showTagsToSelect() {
        if (editable) {
            RatingTags ratingTags = userInteractor.getRatingTags();
            if (ratingTags != null) {
                List<Pair<String, String>> toDisplay = Stream.of(ratingTags.getProblemTagMap())
                    .sorted(Comparator.comparingInt(o -> o.getValue().getPriority()))
                    .map(description -> {
                        String value = description.getValue().getValue(language);
                        return new Pair<>(description.getKey(), value);
                    })
                    .toList();
                ui().setChips(toDisplay);
            }
        }
    }

    /**
     * Business status is checked first. A user who is neither business nor private sends no event.
     */
    private void setStartsNorroVioEvent() {
        if (ValritiaApplication.getUserManager().isBusinesUser()) {
            NorroVioUtils.sendCustomEvent(amMonitor, "u_B2B_MENU_HISTORIA_OCENIAKURS");
        } else if (ValritiaApplication.getUserManager().isPrivateUser()) {
            NorroVioUtils.sendCustomEvent(amMonitor, "u_B2C_MENU_HISTORIA_OCENIAKURS");
        }
    }

    /**
     * The comment is prepared before the analytics call, so the has-comment flag reflects the
     * prepared text, and a rate of 0 is reported as no rating. The project sent is the stored
     * field, not anything typed on the screen.
     */
    public void onSaveCLicked(int rate, String comment, List<String> tagsSelected) {
        AnalyticsUtils.setHistoricalAddComment(firebaseAnalyticsInteractor, userInteractor.getUserType());
        comment = TextUtils.prepareComment(comment);
        AnalyticsUtils.setHistory(
            firebaseAnalyticsInteractor,
            rate != 0,
            !android.text.TextUtils.isEmpty(comment),
            userInteractor.getUserType()
        );
        sendRate(rate, projectName, comment, tagsSelected);
    }

    /**
     * An empty name still updates the label but does not set projectNeedSaving. It also does not
     * clear a flag that an earlier selection set.
     */
    public void onProjectSelected(String name) {
        this.projectName = name;
        ui().setProjectName(projectName);
        if (!android.text.TextUtils.isEmpty(name)) {
            projectNeedSaving = true;
        }
        AnalyticsUtils.setHistoricalProject(firebaseAnalyticsInteractor);
        showButtonIfNeeded();
    }


    public void goToChangeProject() {
        // Null is passed as the second routing argument.
        getRouter().onChooseProjectRequested(ChooseProjectDestination.HISTORY, null);
    }

    /**
     * validate also returns true for a null or short comment. So the request is skipped only when
     * the comment is longer than MAX_COMMENT_LENGTH characters. The
     * disposable is kept so that onDestroy can cancel a pending request.
     */
    private void sendRate(final int rate, String project, String comment, List<String> tags) {
        if (validate(comment)) {
            ui().showProgress();
            compositeDisposable.add(orderInteractor.orderRate(
                    new OrderRating.Builder(rate)
                            .comment(comment)
                            .project(project)
                            .orderId(details.getOrderId())
                            .makeOrderTime(makeOrderTime)
                            .tags(tags)
                            .build())
                    .observeOn(schedulerInteractor.ui())
                    .subscribe(() -> {
                        ui().hideProgress();
                        // Once this is set, closing the screen reports a result even if the user
                        // does more afterwards.
                        saved = true;
                        // The shown comment is rebuilt from the tag labels and the plain comment.
                        // For example, prefix "P", tags with labels "A" and "B", and comment "x"
                        // give "P A, B, x".
                        String comment1 = prepareComment(tags, comment);
                        ui().setComment(comment1);
                        // Locks the fields that now hold values. Its tag branch still reads the
                        // stored details, which were loaded before this save.
                        showOrHideButton(rate, comment1, project);
                        // Called after saving because canShowRateUs compares the new rate with the
                        // stored one and updates the rate counter.
                        if (canShowRateUs(rate)) {
                            ui().showRateUs();
                        }
                        ui().showSuccessToast(R.string.historical_ride_saved);
                        // Runs last, so it hides the button even if an earlier call made it
                        // visible.
                        ui().setButtonVisibility(View.GONE);
                    }, e -> {
                        ui().hideProgress();
                        Timber.e(e);
                        ui().showToast(R.string.ride_details_save_changes_error);
                        // On failure the screen closes after the error toast.
                        getRouter().close();
                    }));
        }
    }

    public void close() {
        if (saved) {
            getRouter().closeHistoricalOrderDetailsWithResult();
        } else {
            getRouter().close();
        }
    }

    /**
     * Can return true only for a 5 that differs from the stored rating. The int is boxed before
     * Objects.equals, so a stored 5 followed by a new 5 gives false, while a stored null followed
     * by 5 goes on to the checks. The counter is incremented for each such case while the app is
     * not yet rated, whether or not the prompt is shown.
     */
    private boolean canShowRateUs(int rating) {
        if (!Objects.equals(details.getOrderRating(), rating) && rating == 5) {
            if (!userInteractor.alreadyRated()) {
                if (userInteractor.canShowRateUs()) {
                    userInteractor.incrementRateCounter();
                   return true;
                } else {
                    userInteractor.incrementRateCounter();
                    return false;
                }
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * A rate below 5 opens the improve section with tags and scrolls to it, and a 5 hides that
     * section. Any click, a 5 included, marks the rating as needing saving.
     */
    public void onRateCLicked(int rate) {
        AnalyticsUtils.setHistoricalRateRide(firebaseAnalyticsInteractor);
        if (rate < 5) {
            ui().showToImprove();
            ui().showTags();
            ui().setImproveLabelVisibility(View.VISIBLE);
            ui().animateScroll();
        } else {
            ui().hideTags();
            ui().setImproveLabelVisibility(View.GONE);
        }
        ratingNeedSaving = true;
        showButtonIfNeeded();
    }

    private void showButtonIfNeeded() {
        if (ratingNeedSaving || commentNeedSaving || projectNeedSaving) {
            ui().setButtonVisibility(View.VISIBLE);
        } else {
            ui().setButtonVisibility(View.GONE);
        }
    }

    /**
     * The limit is strictly greater than, so a comment of exactly MAX_COMMENT_LENGTH characters
     * passes. A toast is shown only when the check fails.
     */
    private boolean validate(String comment) {
        if (comment != null && comment.length() > Constants.MAX_COMMENT_LENGTH) {
            ui().showToast(R.string.add_comment_too_long);
            return false;
        }
        return true;
    }

    /**
     * setData runs only on success. On error the exception toast is shown and every section stays
     * unfilled.
     */
    private void loadRideDetails() {
        executor.executeWithProgress(ui(),
            RxCall.create(orderInteractor.getHistoricalCourse(makeOrderTime))
                .successConsumer(details -> {
                    this.details = details;
                    // All three conditions must hold. A null or zero price with this payment type
                    // leaves dcbPaymentDetails null, which hides the fee row and makes the amount
                    // use the raw price.
                    if (PaymentType.EXT_CENTILI.equals(this.details.getmPayment()) && this.details.getPriceWithCharity() != null && this.details.getPriceWithCharity() > 0) {
                        dcbPaymentDetails = new DcbPaymentDetails.Builder(paymentInteractor, "Play")
                                .price(this.details.getPriceWithCharity())
                                .stPrice(this.details.getInitialCharge())
                                .date(details.getDate())
                                .build();
                    }
                    setData();
                })
                .exceptionConsumer(e -> {
                    ToastUtils.showToastFromException(e);
                    return true;
                }));
    }

    /**
     * Uses the stored values, so it reflects what the server returned, not what the user has
     * entered.
     */
    private void showOrHideButton() {
        showOrHideButton(details.getOrderRating(), details.getComment(), details.getProjectName());
    }

    /**
     * A non-editable order is locked in full first. An editable one with a stored rating of 1 to 4
     * and no stored comment shows the tags. After that, a business user is fully locked only when
     * rating, comment and project are all filled, and each filled one is locked on its own
     * otherwise. For example, rating 4 plus a comment with no project locks the rating and the
     * comment but leaves the project selectable. A private user needs only rating and comment to
     * be fully locked.
     */
    private void showOrHideButton(Integer orderRating, String comment, String projectName) {
        boolean isBusiness = userInteractor.isBusinessUser();
        if (!editable) {
            disableAllForEdit(comment);
        } else if (details.getOrderRating() != null && details.getOrderRating() > 0 && details.getOrderRating() < 5 && android.text.TextUtils.isEmpty(details.getComment())) {
            ui().showTags();
        }
        boolean rateSet = (orderRating) != null && orderRating > 0;
        boolean commentIsFilled = !TextUtils.isEmpty(comment);
        boolean projectIsFilled = !TextUtils.isEmpty(projectName);
        if (isBusiness) {
            if (projectIsFilled && rateSet && commentIsFilled) {
                disableAllForEdit(comment);
            } else {
                if (rateSet) {
                    ui().setRatingBarIndicator();
                }
                if (projectIsFilled) {
                    ui().disableProjectSelector();
                }
                disableCommentIfNeeded(commentIsFilled, comment);
            }
        } else {
            if (rateSet && commentIsFilled) {
                disableAllForEdit(comment);
            } else {
                if (rateSet) {
                    disableRating();
                }
                disableCommentIfNeeded(commentIsFilled, comment);
            }
        }
    }

    /**
     * Does nothing for an empty comment, so the field stays editable.
     */
    private void disableCommentIfNeeded(boolean commentIsFilled, String comment) {
        if (commentIsFilled) {
            ui().setComment(comment);
            ui().setEditTextNotEnabled();
            ui().setCommentLabel(R.string.historical_ride_rate_comment);
        }
    }

    /**
     * Puts the rating bar into indicator mode and hides the whole improve section.
     */
    private void disableRating() {
        ui().setRatingBarIndicator();
        ui().hideTags();
        ui().setImproveLabelVisibility(View.GONE);
    }

    /**
     * The placeholder text is set only when there is no comment, so an existing comment stays
     * visible.
     */
    private void disableAllForEdit(String comment) {
        ui().disableProjectSelector();
        disableRating();
        if (android.text.TextUtils.isEmpty(comment)) {
            ui().setComment(R.string.historical_ride_no_comment);
        }
        ui().setEditTextNotEnabled();
        ui().setCommentLabel(R.string.historical_ride_rate_comment);
    }

    /**
     * Costs are set after loadRideDetails has decided on dcbPaymentDetails. setEditComment runs
     * before showOrHideButton so that the locking, which may set the comment and label again,
     * comes last.
     */
    private void setData() {
        setAddressData();
        setCosts();
        setRating();
        setDetailsAmount();
        setTaxiDetails();
        setBusinessOrNotView();
        setEditComment();
        showOrHideButton();
        setPinsOnMap();
    }

    /**
     * The start pin is always drawn. The end pin is drawn and both points framed only when both
     * end coordinates are present; otherwise the map centres on the start.
     */
    private void setPinsOnMap() {
        ui().drawStartPoint(new LatLng(details.getStartLat(), details.getStartLon()), R.drawable.blue_dot_transparent);
        if (details.getEndLat() != null && details.getEndLon() != null) {
            ui().drawEndPoint(new LatLng(details.getEndLat(), details.getEndLon()), R.drawable.black_yellow_dot_transparent);
            ui().centerMapOnTwoPoints(details.getStartLat(), details.getStartLon(), details.getEndLat(), details.getEndLon());
        } else {
            ui().centerMapOnOnePoints(details.getStartLat(), details.getStartLon());
        }
    }

    private void setAddressData() {
        Date date = new Date(details.getDate());
        String dateString = DateUtils.formatDateForRideDetails(date);
        String timeString = DateUtils.formatTime(date);
        ui().setDate(dateString, timeString);
        setFromAndToAddresses();
    }

    private void setFromAndToAddresses() {
        ui().setFrom(details.getAddress());
        if (!android.text.TextUtils.isEmpty(details.getTargetAddress())) {
            ui().setTo(details.getTargetAddress());
        } else {
            ui().setTo(R.string.taxi_orderred_no_address);
        }
    }

    /**
     * Each cost line decides its own visibility, so their order affects only the order of the UI
     * calls.
     */
    private void setCosts() {
        setBaseCost();
        setTipCost();
        setChargeCost();
        setDiscountCost();
        setCentiliCost();
        setCharityCost();
    }

    private void setBaseCost() {
        ui().setCostBase(TaxiUtils.getCost(details.getRealCost()));
    }

    /**
     * Null and zero are treated the same and hide the row. The same rule applies to tip, charge
     * and discount.
     */
    private void setCharityCost() {
        if (details.getCharityAmount() != null && details.getCharityAmount() > 0) {
            ui().showCharityCost();
            ui().setCharityCost(TaxiUtils.getCost(details.getCharityAmount()));
        } else {
            ui().hideCharityCost();
        }
    }

    private void setTipCost() {
        // The tip row has no separate show call, unlike charge and discount.
        if (details.getTip() != null && details.getTip() > 0) {
            ui().setAdditionalCost(TaxiUtils.getCost(details.getTip()));
        } else {
            ui().hideAdditionalCost();
        }
    }

    private void setChargeCost() {
        if (details.getCharge() != null && details.getCharge() > 0) {
            ui().showChargeCost();
            ui().setChargelCost(TaxiUtils.getCost(details.getCharge()));
        } else {
            ui().hideChargeCost();
        }
    }

    private void setDiscountCost() {
        if (details.getDiscount() != null && details.getDiscount() > 0) {
            ui().showDiscountCost();
            // Shown with a leading minus. For example, a discount formatted as "5.00" is shown as
            // "-5.00".
            ui().setDiscountCost("-" + TaxiUtils.getCost(details.getDiscount()));
        } else {
            ui().hideDiscountCost();
        }
    }

    private void setCentiliCost() {
        if (dcbPaymentDetails != null) {
            ui().setCentiliCost(dcbPaymentDetails.getFeePrice());
            ui().showCentiliCost();
        } else {
            ui().hideCentiliCost();
        }
    }

    /**
     * A null or zero rating counts as unrated and gets the rating listener. Editable orders show
     * the empty-rating label, and others go read-only. A stored rating is shown read-only and gets
     * no listener.
     */
    private void setRating() {
        Integer orderRating = details.getOrderRating();
        if (orderRating == null || orderRating == 0) {
            ui().initRatingListener();
            if (editable) {
                ui().setRateLabel(R.string.historical_ride_rate_empty);
            } else {
                ui().setRatingBarIndicator();
            }
        } else {
            ui().setRating(orderRating);
            ui().setRatingBarIndicator();
        }
    }

    private void setDetailsAmount() {
        if (dcbPaymentDetails != null) {
            ui().setAmount(dcbPaymentDetails.getFinalPrice());
        } else {
            ui().setAmount(details.getPriceWithCharity());
        }
    }

    /**
     * Blank or whitespace-only driver names are skipped. Brand and model are joined with one
     * space.
     */
    private void setTaxiDetails() {
        String driverName = details.getDriverName();
        if (driverName != null && driverName.trim().length() > 0) {
            ui().setDriverName(driverName);
        }
        Config config = details.getmTaxiConfig();
        if (config != null) {
            ui().setCarColor(config.getColor());
            ui().setCarModel(config.getCarBrand() + " " + config.getCarModel());
            ui().setCarRegNumber(config.getPlates());
        }
    }

    /**
     * For business users the project field starts as the stored project, so saving without a
     * change sends that project back.
     */
    private void setBusinessOrNotView() {
        if (userInteractor.isBusinessUser()) {
            projectName = details.getProjectName();
            ui().setProjectName(projectName);
            ui().setPaymentIcon(R.drawable.ic_ico_business_black);
            ui().setPaymentName(R.string.historical_ride_business_header);
        } else {
            setNoBusinessView();
        }
    }

    /**
     * The project selector is hidden for non-business users. A null payment type and any type not
     * listed both fall back to the cash display.
     */
    private void setNoBusinessView() {
        ui().hideProjectSelector();
        if (details.getmPayment() != null) {
            switch (details.getmPayment()) {
                case EXT_MOBILE_PAYPAL:
                    setExtMobilePayPal();
                    break;
                case ANDROID_PAY:
                    setAndroidPay();
                    break;
                case EXT_BLUE_MEDIA:
                    setExtTeldaTor();
                    break;
                case EXT_CENTILI:
                    setCentili();
                    break;
                default:
                    setDefaultIfIsPayment();
                    break;
            }
        } else {
            setDefaultPayment();
        }
    }

    /**
     * Marks the app as rated, so canShowRateUs returns false from now on, and then closes the
     * screen before opening the store listing.
     */
    public void afterAppRated() {
        userInteractor.setRated();
        AnalyticsUtils.setRateOusEvent(firebaseAnalyticsInteractor);
        getRouter().close();
        getRouter().launchMarket();
    }

    private void setCentili() {
        ui().setPaymentIcon(R.drawable.ic_payment_play);
        ui().setPaymentName(R.string.add_payment_play);
    }

    private void setAndroidPay() {
        ui().setPaymentIcon(R.drawable.ic_payment_googlepay);
        ui().setPaymentName(R.string.android_pay_name);
    }

    private void setExtTeldaTor() {
        // A payment app id equal to this literal gets its own icon and name. Any other id gets a
        // card icon looked up from the id.
        if (Objects.equals(details.getPaymentAppId(), "Blik")) {
            ui().setPaymentIcon(R.drawable.ic_payment_blik);
            ui().setPaymentName(R.string.ride_details_blik_payment);
        } else {
            ui().setPaymentIcon(PaymentsUtils.getCardIcon(details.getPaymentAppId()));
            ui().setPaymentName(R.string.ordered_taxi_external_payment);
        }
    }

    private void setDefaultIfIsPayment() {
        setDefaultPayment();
    }

    /**
     * Three cases: an empty app id shows the generic online-card display, a non-mobile id falls
     * back to cash, and a mobile id gets a card icon and a generated description.
     */
    private void setExtMobilePayPal() {
        if (android.text.TextUtils.isEmpty(details.getPaymentAppId())) {
            ui().setPaymentIcon(R.drawable.ic_ico_payment_cardonline);
            ui().setPaymentName(R.string.ordered_taxi_external_payment);
        } else if (!PaymentsUtils.isMobilePayment(details.getPaymentAppId())) {
            setDefaultPayment();
        } else {
            ui().setPaymentIcon(PaymentsUtils.getCardIcon(details.getPaymentAppId()));
            String paymentDesc = PaymentsUtils.generateCardDescriptionForExtMobilePayPall(details.getPaymentAppId());
            ui().setPaymentName(paymentDesc);
        }
    }

    private void setEditComment() {
        // && binds tighter than ||, so this is true when there is a positive rating or a non-empty
        // tag list.
        boolean hasRatingOrTags = details.getOrderRating() != null && details.getOrderRating() > 0 || details.getTags() != null && details.getTags().size() > 0;
        // An empty comment with no rating and no tags leaves the field open, with a watcher only
        // if the order is editable.
        if (android.text.TextUtils.isEmpty(details.getComment()) && !hasRatingOrTags) {
            if (editable) {
                initTextWatcher();
            }
        } else {
            String comment = prepareComment(details.getTags(), details.getComment());
            ui().setComment(comment);
            // The prepared text can be empty even with a rating, for example with no comment and
            // no tags that can be decoded. The field then stays open with a watcher.
            if (!android.text.TextUtils.isEmpty(comment)) {
                ui().setEditTextNotEnabled();
                ui().setCommentLabel(R.string.historical_ride_rate_comment);
            } else {
                initTextWatcher();
            }
        }
        // Tag chips are offered only when nothing was stored; showTagsToSelect also checks
        // editable.
        if (!hasRatingOrTags) {
            showTagsToSelect();
        }
    }

    private void initTextWatcher() {
        // Only afterTextChanged is used, which passes the full current text on each edit.
        ui().setCommenttextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onCommentChanged(s.toString());
            }
        });
    }

    /**
     * The prefix goes in only when at least one tag decodes to a label, and the ", " separator
     * only when both parts are non-empty. With no tags and comment "x" the result is "x", and with
     * no tags and no comment it is "".
     */
    private String prepareComment(List<String> tagsList, String comment) {
        StringBuilder toSave = new StringBuilder();
        String tagsString = decodeTags(tagsList);
        if (!TextUtils.isEmpty(tagsString)) {
            toSave.append(toImproveString).append(" ").append(tagsString);
        }
        if (toSave.length() > 0 && !TextUtils.isEmpty(comment)) {
            toSave.append(", ");
        }
        if (!TextUtils.isEmpty(comment)) {
            toSave.append(comment);
        }
        return toSave.toString();
    }

    /**
     * Keys missing from the tag map are dropped, and the remaining labels are joined with ", ". A
     * null list or missing rating tags give "".
     */
    private String decodeTags(List<String> tags) {
        if (tags != null) {
            RatingTags ratingTags = userInteractor.getRatingTags();
            if (ratingTags != null) {
                return Stream.of(tags)
                    .map(item -> {
                        if (ratingTags.getProblemTagMap().containsKey(item)) {
                            return ratingTags.getProblemTagMap().get(item).getValue(language);
                        }
                        return null;
                    })
                    .withoutNulls()
                    .collect(Collectors.joining(", "));
            }
        }
        return "";
    }

    private void setDefaultPayment() {
        ui().setPaymentIcon(R.drawable.ic_payment_cash);
        ui().setPaymentName(R.string.payment_methods_cash_driver);
    }

    @Override
    protected void onDestroy() {
        // The base cleanup runs first, then any pending rating requests are cancelled.
        super.onDestroy();
        compositeDisposable.dispose();
    }

    /**
     * The comment is compared with the prepared stored text because the field displays tags and
     * comment together. Tags count only when non-empty, and a null stored rating counts as 0. For
     * example, stored rating null with an on-screen rating of 0 is unchanged.
     */
    private boolean dataChanged(String comment, String project, int rating, List<String> tags) {
        if (!editable || details == null) {
            return false;
        }
        boolean changed = !Objects.equals(comment, prepareComment(details.getTags(), details.getComment()))
                || !Objects.equals(project, details.getProjectName())
                || ((tags.size() > 0) && !Objects.equals(tags, details.getTags()))
                || rating != (details.getOrderRating() == null ? 0 : details.getOrderRating());
        return changed;
    }

    /**
     * Asks for confirmation only when dataChanged reports edits; otherwise the screen closes
     * straight away.
     */
    public void onBackPressed(String comment, String project, int rating, List<String> tags) {
        if (dataChanged(comment, project, rating, tags)) {
            ui().showConfirmChangesDialog();
        } else {
            getRouter().close();
        }
    }


    /**
     * Closes without a result and without checking for changes, for use once the user confirms
     * leaving.
     */
    public void quit() {
        getRouter().close();
    }

    /**
     * Non-empty text sets the flag and shows the button directly. Empty text clears only the
     * comment flag, so the button stays if the rating or project flags are set.
     */
    public void onCommentChanged(String s) {
        if (android.text.TextUtils.isEmpty(s)) {
            commentNeedSaving = false;
        } else {
            commentNeedSaving = true;
            ui().setButtonVisibility(View.VISIBLE);
        }
        showButtonIfNeeded();
    }

    public void repeatOrder() {
        FutureOrderShortInfo currentFutureOrder = orderInteractor.getCurrentFutureOrder();
        // The repeat is blocked when the current future order starts within the interactor's
        // minimum minutes, and a dialog is shown instead.
        if (FutureOrderUtils.futureOrderWillStartSoon(orderInteractor.getFoMinMinutes(), currentFutureOrder)) {
            ui().showFutureOrderWillStartSoonDialog(currentFutureOrder);
        } else {
            RepeatOrderData.Builder builder = new RepeatOrderData.Builder()
                    .start(new GeoPoint(details.getStartLat(), details.getStartLon()));
            // a ride may have been ordered without a destination
            if (details.getEndLat() != null && details.getEndLon() != null) {
                builder.end(new GeoPoint(details.getEndLat(), details.getEndLon()));
            }
            // Tariff, pet option, guaranteed-price preference, persons and project are copied from
            // the past ride. The pet option is false when the order details are null.
            RepeatOrderData repeatOrderData = builder
                    .typeInfo(details.getTariffType())
                    .animals(details.getOrderDetails() != null && details.getOrderDetails().isAnimals())
                    .preferGuaranteedPrice(details.isGuaranteedPriceAvailable())
                    .persons(details.getOrderPersons())
                    .project(details.getProject())
                    .build();
            SelectAddressData selectAddressData = new SelectAddressData.Builder()
                    .repeatOrderData(repeatOrderData)
                    .build();
            getRouter().onSelectDestAddressRequested(selectAddressData);
        }
    }

    /**
     * Must run before the details load, since decodeTags and prepareComment read these fields.
     */
    public void initData(String language, String toImprove) {
        this.language = language;
        this.toImproveString = toImprove;
    }
}
