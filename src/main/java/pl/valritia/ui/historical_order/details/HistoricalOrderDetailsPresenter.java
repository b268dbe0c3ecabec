/*
 * Shows one past taxi ride and lets the user rate it, comment on it, pick problem tags and, for
 * business users, a project. initOrderTime sets the 48-hour edit window and starts an asynchronous
 * load through orderInteractor. A successful load stores the ride in details, plus a
 * DcbPaymentDetails for one payment type, and setData fills every section of the ui from those
 * fields. Saving runs onSaveCLicked, then sendRate, then orderInteractor.orderRate, and the
 * outcome picks a rate-us prompt, a toast and close, or a thank-you view. The language and label
 * given to initData are read later when tags are rendered. Both subscriptions go into one
 * CompositeDisposable that is disposed in onDestroy.
 */
package pl.valritia.ui.historical_order.details;

import android.app.Activity;
import android.util.Pair;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.norrovio.lib.AmMonitoring;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import pl.valritia.ValritiaApplication;
import pl.valritia.R;
import pl.valritia.data.DcbPaymentDetails;
import pl.valritia.data.HistoricalCourseDetails;
import pl.valritia.data.OrderRating;
import pl.valritia.data.PaymentType;
import pl.valritia.data.ProblemTag;
import pl.valritia.data.RatingTags;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.FirebaseConfigWrapper;
import pl.valritia.domain.interactor.IAnalyticsInteractor;
import pl.valritia.domain.interactor.IOrderInteractor;
import pl.valritia.domain.interactor.IPaymentInteractor;
import pl.valritia.domain.interactor.IUserInteractor;
import pl.valritia.mangers.UserManager;
import pl.valritia.ui.base.BasePresenter;
import pl.valritia.ui.router.Router;
import pl.valritia.utils.AnalyticsUtils;
import pl.valritia.utils.NorroVioUtils;
import pl.valritia.utils.DateUtils;
import pl.valritia.utils.PaymentsUtils;
import pl.valritia.utils.TaxiUtils;
import pl.valritia.utils.TextUtils;
import pl.valritia.utils.ToastUtils;

import timber.log.Timber;

public class HistoricalOrderDetailsPresenter extends BasePresenter<HistoricalOrderDetailsUi> {

  private IOrderInteractor orderInteractor;
  /**
   * Ride loaded by loadRideDetails; it stays null until that load succeeds, and the view-filling,
   * save and rate-us code dereference it.
   */
  private HistoricalCourseDetails details;
  /**
   * Set only for EXT_CENTILI rides with a positive price with charity; when non-null,
   * setCentiliCost and setDetailsAmount take their figures from it instead of from details.
   */
  private DcbPaymentDetails dcbPaymentDetails;
  private AmMonitoring amMonitor;
  private CompositeDisposable disposable = new CompositeDisposable();
  /**
   * Starts false, so the first onShowDetailsClicked expands the ride details.
   */
  private boolean detailsVisible;
  /**
   * Prefix that prepareComment puts before the decoded tag texts.
   */
  private String toImproveString;
  /**
   * True while the current time is within 48 hours of the order time; it gates the tag chips, the
   * locking in showOrHideButton and dataChanged.
   */
  private boolean editable;
  private IAnalyticsInteractor firebaseAnalyticsInteractor;
  private FirebaseConfigWrapper firebaseConfig;
  /**
   * Set by a successful save so that close hands a result back through the router.
   */
  private boolean saved;
  /**
   * Order timestamp in milliseconds; it is the key for getHistoricalCourse and is also passed to
   * the OrderRating builder.
   */
  private Long makeOrderTime;
  private IUserInteractor userInteractor;
  private IPaymentInteractor paymentInteractor;
  private String language;

  /**
   * Limit checked by validate: a comment of 251 or more characters is rejected with a toast.
   */
  public static final int MAX_COMMENT_LENGTH = 250;

  public HistoricalOrderDetailsPresenter(HistoricalOrderDetailsUi ui,
      Router router,
      AppComponent appComponent) {
    super(ui, router, appComponent);
    this.orderInteractor = appComponent.order();
    this.firebaseAnalyticsInteractor = appComponent.firebaseAntalytics();
    this.firebaseConfig = ValritiaApplication.getFirebaseConfig();
    this.userInteractor = appComponent.userInteractor();
    this.paymentInteractor = appComponent.paymentInteractor();

  }

  /**
   * Only stores values; language selects tag texts in showTagsToSelect and decodeTags.
   */
  public void initData(String language,
      String toImprove) {
    this.language = language;
    this.toImproveString = toImprove;
  }

  public void initAmMonitor(Activity activity) {
    // CREATE APP MONITOR INSTANCE
    this.amMonitor = NorroVioUtils.initAmMonitor(activity.getBaseContext());
    // CHECK PLAY SERVICES AVAILABILITY
    if (NorroVioUtils.checkPlayServices(activity)) {
      // GET TOKEN AND TRY TO REGISTER THE DEVICE
      amMonitor.resolveRegistrationToken();
    }
  }

  /**
   * The window runs from the order time plus 48 hours: an order placed at 10:00 stays editable
   * until 10:00 two days later. The load starts only after editable is set, so the data callbacks
   * see the right value.
   */
  public void initOrderTime(long orderTime,
      String language) {
    this.makeOrderTime = orderTime;
    Calendar now = Calendar.getInstance();
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(orderTime);
    calendar.add(Calendar.HOUR_OF_DAY, 48);
    editable = now.before(calendar);
    loadRideDetails();
  }

  /**
   * Runs only for editable rides with cached rating tags. Problem tags are sorted by ascending
   * priority and sent as (key, localized text) chips, so priorities 3, 1, 2 come out in the order
   * 1, 2, 3.
   */
  private void showTagsToSelect() {
    if (editable) {
      RatingTags ratingTags = userInteractor.getRatingTags();
      if (ratingTags != null) {
        List<Pair<String, String>> list = Stream.of(ratingTags.getProblemTagMap())
            .sorted((entry1,
                entry2) -> Integer.compare(entry1.getValue()
                .getPriority(), entry2.getValue()
                .getPriority()))
            .map(entry2 -> {
              String s = entry2.getValue()
                  .getValue(language);
              return new Pair<>(entry2.getKey(), s);
            })
            .toList();
        ui().setChips(list);
      }

    }
  }

  private void setStartsNorroVioEvent() {
    if (ValritiaApplication.getUserManager()
        .isBusinesUser()) {
      NorroVioUtils.sendCustomEvent(amMonitor,
          "u_B2B_MENU_HISTORIA_OCENIAKURS");
    } else if (ValritiaApplication.getUserManager()
        .isPrivateUser()) {
      NorroVioUtils.sendCustomEvent(amMonitor,
          "u_B2C_MENU_HISTORIA_OCENIAKURS");
    }
  }

  /**
   * The comment passes through TextUtils.prepareComment before analytics records whether a
   * non-zero rating and a non-empty comment were given, and that same processed text is what
   * sendRate receives.
   */
  public void onSaveCLicked(int rating,
      String selectedProject,
      String comment,
      List<String> tagsList) {
    AnalyticsUtils.setHistoricalAddComment(firebaseAnalyticsInteractor);
    comment = TextUtils.prepareComment(comment);
    AnalyticsUtils.setHistory(firebaseAnalyticsInteractor,
        rating != 0,
        !android.text.TextUtils.isEmpty(comment));
    sendRate(rating,
        selectedProject,
        comment,
        tagsList);
  }

  public void onProjectSelected() {
    AnalyticsUtils.setHistoricalProject(firebaseAnalyticsInteractor);
  }

  public void goToChangeProject(String selectedProject) {
    getRouter().onProjectRequested(null,
        selectedProject);
  }

  /**
   * validate is always evaluated first and shows its toast on its own. Sending happens when the
   * comment fits, or the rating is positive, or a project is set. For example, rating 0, no
   * project and a 300-character comment send nothing.
   */
  private void sendRate(int rating,
      String project,
      String comment,
      List<String> tagsSelected) {
    if (validate(comment) || rating > 0 || !android.text.TextUtils.isEmpty(project)) {
      disposable.add(orderInteractor.orderRate(new OrderRating.Builder(rating).comment(comment)
          .project(project)
          .makeOrderTime(makeOrderTime)
          .tags(tagsSelected)
          .build())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(() -> {
            // saved is set before the view update, so a later close() returns a result.
            saved = true;
            // Re-applies the locking using the submitted rating, comment and project rather than
            // the loaded ones.
            showOrHideButton(rating,
                makeOrderTime,
                comment,
                project);
            if (canShowRateUs(rating)) {
              ui().showRateUs();
            } else {
              // A null loaded rating never equals the boxed int. The toast-and-close path is taken
              // only when both the comment and the rating match the loaded values, for example
              // when only the project or the tags changed.
              if (Objects.equals(comment,
                  details.getComment()) && Objects.equals(details.getOrderRating(),
                  rating)) {
                ui().showToast(R.string.historical_ride_comment_saved);
                close();
              } else {
                ui().showThankYouForComment();
              }
            }
          }, throwable -> {
            Timber.e(throwable);
            ui().showToast(R.string.ride_details_save_changes_error);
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
   * The prompt is considered only when the rating changed to 5 and the app is not yet rated. The
   * counter is incremented in both inner branches, so every qualifying save is counted whether or
   * not the prompt appears.
   */
  private boolean canShowRateUs(int rating) {
    if (!Objects.equals(details.getOrderRating(),
        rating) && (rating == 5) && !userInteractor.alreadyRated()) {
      if (userInteractor.canShowRateUs()) {
        userInteractor.incrementRateCounter();
        return true;
      } else {
        userInteractor.incrementRateCounter();
        return false;
      }
    }
    return false;
  }

  /**
   * Ratings 1 to 4 reveal the improvement prompt and the tags and then scroll; a rating of 5 hides
   * the tags.
   */
  public void onRateCLicked(int rating) {
    if (rating < 5) {
      ui().showToImprove();
      ui().showTags();
      ui().animateScroll();
    } else {
      ui().hideTags();
    }
  }

  /**
   * A null comment passes, as does one of up to 250 characters.
   */
  private boolean validate(String comment) {
    if (comment != null && comment.length() > MAX_COMMENT_LENGTH) {
      ui().showToast(R.string.add_comment_too_long);
      return false;
    }
    return true;
  }

  /**
   * On failure only the progress is hidden and a toast is shown, so details stays null.
   */
  private void loadRideDetails() {
    disposable.add(orderInteractor.getHistoricalCourse(makeOrderTime)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(details -> {
          ui().hideProgress();
          this.details = details;
          // Only EXT_CENTILI with a non-null price above zero builds the extra payment details
          // that setCentiliCost and setDetailsAmount read.
          if (PaymentType.EXT_CENTILI.equals(this.details.getmPayment())
              && this.details.getPriceWithCharity() != null
              && this.details.getPriceWithCharity() > 0) {
            dcbPaymentDetails = new DcbPaymentDetails.Builder(paymentInteractor,
                "Play").price(this.details.getPriceWithCharity())
                .stPrice(this.details.getInitialCharge())
                .date(details.getDate())
                .build();
          }
          // setData needs details to be assigned first; showDetails reveals the screen only after
          // it is filled.
          setData();
          ui().showDetails();
        }, throwable -> {
          ui().hideProgress();
          ToastUtils.showToastFromException(throwable);
        }));
  }

  private void showOrHideButton() {
    showOrHideButton(details.getOrderRating(),
        details.getDate(),
        details.getComment(),
        details.getProjectName());
  }

  /**
   * Locks the form once the required fields are filled: a rating and a comment, plus a project for
   * business users. Example: a private user with rating 4 and a comment gets disableEdit; with
   * rating 4 and no comment, only the rating bar becomes an indicator and the comment box stays
   * open. Separately, a ride that is not editable is always locked.
   */
  private void showOrHideButton(Integer orderRating,
      Long date,
      String comment,
      String projectName) {
    boolean busines = UserManager.UserType.BUSINESS.equals(ValritiaApplication.getUserManager()
        .getUserType());
    if (!editable) {
      disableEdit(comment);
    } else if (details.getOrderRating() != null
        && details.getOrderRating() > 0
        && details.getOrderRating() < 5
        && android.text.TextUtils.isEmpty(details.getComment())) {
      ui().showTags();
    }

    boolean isRate = orderRating != null && orderRating > 0;
    boolean isComment = !android.text.TextUtils.isEmpty(comment);
    boolean isProject = !android.text.TextUtils.isEmpty(projectName);
    if (busines) {
      if (isProject && isRate && isComment) {
        disableEdit(comment);
      } else {
        if (isRate) {
          ui().setRatingBarIndicator();
        }
        setCommentFilledView(isComment,
            comment);
        ui().setProjectFilledView(isProject);
      }
    } else {
      if (isRate && isComment) {
        disableEdit(comment);
      } else {
        if (isRate) {
          ui().setRatingBarIndicator();
        }
        setCommentFilledView(isComment,
            comment);
      }
    }
  }

  /**
   * An empty comment leaves the field as it is; a non-empty one is shown and frozen.
   */
  private void setCommentFilledView(boolean isComment,
      String comment) {
    if (isComment) {
      ui().setComment(comment);
      ui().setEditTextNotEnabled();
    }
  }

  /**
   * Locks the project selector, the rating bar, the comment field and the save button; an empty
   * comment is replaced by the "no comment" label.
   */
  private void disableEdit(String comment) {
    {
      ui().disableProjectSelector();

      //rating bar and comment field
      ui().setRatingBarIndicator();
      if (android.text.TextUtils.isEmpty(comment)) {
        ui().setComment(R.string.historical_ride_no_comment);
      }
      ui().setEditTextNotEnabled();

      //button
      ui().setButtonNotEnabled();
    }
  }

  /**
   * Every step reads details, so this runs only after a successful load. Locking comes after
   * setRating and setEditComment have filled the view.
   */
  private void setData() {
    setAddressData();

    setCosts();

    setRating();

    setDetailsAmount();

    setTaxiDetails();

    setBusinessOrNotView();

    setEditComment();

    setHeaderTitle();

    showOrHideButton();

    setPinsOnMap();
  }

  /**
   * With both end coordinates the map frames the start and end points; otherwise it centres on the
   * start only.
   */
  private void setPinsOnMap() {
    ui().setOriginMarker(details.getStartLat(),
        details.getStartLon());
    if (details.getEndLat() != null && details.getEndLon() != null) {
      ui().setTargetMarker(details.getEndLat(),
          details.getEndLon());
      ui().centerMapOnTwoPoints(details.getStartLat(),
          details.getStartLon(),
          details.getEndLat(),
          details.getEndLon());
    } else {
      ui().centerMapOnOnePoints(details.getStartLat(),
          details.getStartLon());
    }
  }

  /**
   * The first match wins: a guaranteed price beats the business header, which beats the premium
   * header; any other ride gets the popular header.
   */
  private void setHeaderTitle() {
    if (details.getGuaranteedPrice() != null) {
      ui().setHeaderTitle(R.string.historical_ride_your_price_header);
    } else if (ValritiaApplication.getUserManager()
        .isBusinesUser()) {
      ui().setHeaderTitle(R.string.historical_ride_business_header);
    } else if (details.isPremium()) {
      ui().setHeaderTitle(R.string.historical_ride_luxury_header);
    } else {
      ui().setHeaderTitle(R.string.historical_ride_popular_header);
    }
  }

  private void setAddressData() {
    //setDate
    String s = DateUtils.formatTimeForRideDetails(new Date(details.getDate()));
    ui().setDate(s);
    //setAdresses
    setFromAndToAddresses();
  }

  private void setFromAndToAddresses() {
    ui().setFrom(details.getAddress());
    // With no target address, a placeholder string resource is shown instead.
    if (!android.text.TextUtils.isEmpty(details.getTargetAddress())) {
      ui().setTo(details.getTargetAddress());
    } else {
      ui().setTo(R.string.taxi_orderred_no_address);
    }
  }

  /**
   * Flips the label, panel and chevron together and then toggles the flag, so each call reverses
   * the previous one.
   */
  public void onShowDetailsClicked() {
    if (detailsVisible) {
      ui().setShowDetailsLabel(R.string.historical_ride_your_comment_title);
      ui().hideRideDetails();
      ui().setChevronDown();
    } else {
      ui().setShowDetailsLabel(R.string.historical_ride_your_comment_title_off);
      ui().showRideDetails();
      ui().setChevronUp();
    }
    detailsVisible = !detailsVisible;
  }

  private void setCosts() {
    setBaseCost();
    setInitialCost();
    setTipCost();
    setChargeCost();
    setDiscountCost();
    setCentiliCost();
    setCharityCost();
  }

  private void setBaseCost() {
    // The real cost is unboxed, so it must be non-null; a missing initial charge counts as 0.
    // Example: real cost 3500 and initial charge 800 give a base of 2700, formatted by
    // TaxiUtils.getCost.
    int baseCost = details.getRealCost() - (details.getInitialCharge() != null
        ? details.getInitialCharge() : 0);
    ui().setCostBase(TaxiUtils.getCost(baseCost));
  }

  /**
   * Each extra cost row here and below is shown only for a non-null amount above zero; zero, a
   * negative amount or null hides it.
   */
  private void setInitialCost() {
    if (details.getInitialCharge() != null && details.getInitialCharge() > 0) {
      ui().showPaymentInitial();
      ui().setPaymentInitial(TaxiUtils.getCost(details.getInitialCharge()));
    } else {
      ui().hidePaymentInitial();
    }
  }

  private void setCharityCost() {
    if (details.getCharityAmount() != null && details.getCharityAmount() > 0) {
      ui().showCharityCost();
      ui().setCharityCost(TaxiUtils.getCost(details.getCharityAmount()));
    } else {
      ui().hideCharityCost();
    }
  }

  private void setTipCost() {
    if (details.getTip() != null && details.getTip() > 0) {
      ui().showAdditionalCost();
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
      ui().setDiscountCost(TaxiUtils.getCost(details.getDiscount()));
    } else {
      ui().hideDiscountCost();
    }
  }

  /**
   * Visibility depends on whether dcbPaymentDetails was built, not on any amount in details.
   */
  private void setCentiliCost() {
    if (dcbPaymentDetails != null) {
      ui().setCentiliCost(dcbPaymentDetails.getFeePrice());
      ui().showCentiliCost();
    } else {
      ui().hideCentiliCost();
    }
  }

  /**
   * A missing or zero rating leaves the bar interactive by attaching a listener; otherwise the
   * stored rating is displayed.
   */
  private void setRating() {
    Integer rating = details.getOrderRating();
    if (rating != null && rating != 0) {
      ui().setRating(rating);
    } else {
      ui().initRatingListener();
    }
  }

  /**
   * The final price from dcbPaymentDetails takes precedence; otherwise the Integer price with
   * charity is passed as is.
   */
  private void setDetailsAmount() {
    if (dcbPaymentDetails != null) {
      ui().setAmount(dcbPaymentDetails.getFinalPrice());
    } else {
      ui().setAmount(details.getPriceWithCharity());
    }
  }

  private void setTaxiDetails() {
    ui().setCourseDetails(details);
  }

  private void setBusinessOrNotView() {
    if (ValritiaApplication.getUserManager()
        .isBusinesUser()) {
      ui().setBusinessView(details.getProjectName());
    } else {
      setNoBusinessView();
    }
  }

  /**
   * Picks the payment icon and name from the payment type. A null type gets the cash default, and
   * any unlisted type goes through setDefaultIfIsPayment; the button is styled in every case.
   */
  private void setNoBusinessView() {
    ui().hideProjectSelector();
    ui().showRideDetailsPaymentIcon();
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
    ui().setButtonBackground(R.color.yellow);
    ui().setButtonTextColor(R.color.black);
  }

  /**
   * Stores the rated flag and logs the event before closing and calling launchMarket.
   */
  public void afterAppRated() {
    userInteractor.setRated();
    AnalyticsUtils.setRateOusEvent(firebaseAnalyticsInteractor);
    getRouter().close();
    getRouter().launchMarket();
  }

  private void setCentili() {
    ui().setPaymentIcon(R.drawable.logo_play);
    ui().setPaymentName(R.string.add_payment_play);
  }

  private void setAndroidPay() {
    ui().setPaymentIcon(R.drawable.ic_payment_googlepay);
    ui().setPaymentName(R.string.android_pay_name);
  }

  /**
   * The payment app id "Blik" selects the BLIK layout; any other id picks a card icon derived from
   * that id.
   */
  private void setExtTeldaTor() {
    boolean isBlik = Objects.equals(details.getPaymentAppId(),
        "Blik");
    if (isBlik) {
      ui().prepreBlikPayment();
      ui().setPaymentIcon(R.drawable.blik_logo);
      ui().setPaymentName(R.string.ride_details_blik_payment);
    } else {
      ui().setPaymentIcon(PaymentsUtils.getCardIcon(details.getPaymentAppId()));
      ui().setApplicationPayment(R.string.ordered_taxi_external_payment);
    }
  }

  /**
   * Only the exact id "CARD_IN_TAXI" gets the card-in-taxi view; anything else falls back to the
   * cash default.
   */
  private void setDefaultIfIsPayment() {
    boolean isCartDriver = Objects.equals(details.getPaymentAppId(),
        "CARD_IN_TAXI");
    if (isCartDriver) {
      ui().setPaymentIcon(R.drawable.ic_card);
      ui().setPaymentName(R.string.payment_methods_card_driver);
    } else {
      setDefaultPayment();
    }
  }

  private void setExtMobilePayPal() {
    // An empty payment app id falls back to a generic card icon and the external payment label.
    if (android.text.TextUtils.isEmpty(details.getPaymentAppId())) {
      ui().setPaymentIcon(R.drawable.ic_credit_card_black_36dp);
      ui().setPaymentName(R.string.ordered_taxi_external_payment);
    } else {
      ui().setPaymentIcon(PaymentsUtils.getCardIcon(details.getPaymentAppId()));
      String cardDescription =
          PaymentsUtils.generateCardDescriptionForExtMobilePayPall(details.getPaymentAppId());
      ui().setApplicationPayment(cardDescription);
    }
  }

  /**
   * The combined text is shown when the ride has a comment, a positive rating or tags, and the
   * field is frozen only if that text is non-empty. For example, rating 4 with no tags and no
   * comment sets an empty, still editable comment. Tag chips are offered only when there is
   * neither a positive rating nor any tags.
   */
  private void setEditComment() {
    boolean isTagsOrRate = (details.getOrderRating() != null && details.getOrderRating() > 0) || (details.getTags() != null && details.getTags()
        .size() > 0);
    if (!android.text.TextUtils.isEmpty(details.getComment()) || isTagsOrRate) {
      String s = prepareComment();
      ui().setComment(s);
      if (!android.text.TextUtils.isEmpty(s)) {
        ui().setEditTextNotEnabled();
      }
    }
    if (!isTagsOrRate) {
      showTagsToSelect();
    }
  }

  /**
   * Builds prefix, space, tags, then ", " and the comment. Tags resolving to A and B plus the
   * comment "late" give the prefix followed by " A, B, late"; with no resolvable tags the result
   * is just "late".
   */
  private String prepareComment() {
    StringBuilder s = new StringBuilder();
    String tags = decodeTags(details.getTags());
    if (!android.text.TextUtils.isEmpty(tags)) {
      s.append(toImproveString);
      s.append(" ");
      s.append(tags);
    }
    if (s.length() > 0 && !android.text.TextUtils.isEmpty(details.getComment())) {
      s.append(", ");
    }
    if (!android.text.TextUtils.isEmpty(details.getComment())) {
      s.append(details.getComment());
    }
    return s.toString();
  }

  /**
   * Maps tag keys to texts in the current language and drops unknown keys. Null tags or missing
   * RatingTags yield an empty string.
   */
  private String decodeTags(List<String> tags) {
    if (tags != null) {
      RatingTags ratingTags = userInteractor.getRatingTags();
      if (ratingTags != null) {
        return Stream.of(tags)
            .map(tag -> {
              if (ratingTags.getProblemTagMap()
                  .containsKey(tag)) {
                return ratingTags.getProblemTagMap()
                    .get(tag)
                    .getValue(language);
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
    ui().initDefaulPayment();
    ui().setPaymentIcon(R.drawable.ic_discount_price);
    ui().setPaymentName(R.string.payment_methods_cash_driver);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Disposing cancels a pending load or save, so their callbacks no longer reach the ui.
    disposable.dispose();
  }

  /**
   * Reports changes only for editable, loaded rides. The comment is compared with
   * prepareComment(), the text the field was filled with, so an untouched field counts as
   * unchanged. Tags count only when some are selected, and a null loaded rating compares as 0.
   */
  private boolean dataChanged(String comment,
      String project,
      int rating,
      List<String> tagsList) {
    return editable && details != null && (!Objects.equals(comment,
        prepareComment()) || !Objects.equals(project,
        details.getProjectName()) || (tagsList.size() > 0 && !Objects.equals(tagsList,
        details.getTags())) || !Objects.equals(rating,
        details.getOrderRating() != null ? details.getOrderRating() : 0));
  }

  public void onBackPressed(String comment,
      String project,
      int rating,
      List<String> tagsList) {
    // Pending changes ask for confirmation; otherwise the screen closes without a result.
    if (dataChanged(comment,
        project,
        rating,
        tagsList)) {
      ui().showConfirmChangesDialog();
    } else {
      getRouter().close();
    }
  }

  /**
   * Closes without a result even after a successful save.
   */
  public void quit() {
    getRouter().close();
  }
}
