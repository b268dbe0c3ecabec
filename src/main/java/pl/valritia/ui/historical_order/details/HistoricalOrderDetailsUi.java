/*
 * Declares every view operation the presenter calls to fill and lock the ride details screen: text
 * and resource setters, a show/hide pair for each cost row, map markers and framing, rating and
 * payment widgets, tag chips and dialogs. The presenter only calls these methods and never reads
 * the view's state back.
 */
package pl.valritia.ui.historical_order.details;

import android.util.Pair;

import java.util.List;

import pl.valritia.data.HistoricalCourseDetails;
import pl.valritia.ui.base.BaseUi;

public interface HistoricalOrderDetailsUi extends BaseUi {

  /**
   * Receives a string resource id; the presenter uses it for the "no comment" label.
   */
  void setComment(int commentLabel);

  void setComment(String comment);

  void setShowDetailsLabel(int label);

  void hideRideDetails();

  void showRideDetails();

  void setChevronUp();

  void setChevronDown();

  void setDate(String date);

  void setFrom(String from);

  void setTo(String to);

  void setCostBase(String costBase);

  void setPaymentInitial(String paymentInitial);

  void setAdditionalCost(String additionalCost);

  void setChargelCost(String chargelCost);

  void setAmount(String amount);

  void showPaymentInitial();

  void hidePaymentInitial();

  void showAdditionalCost();

  void showChargeCost();

  void hideChargeCost();

  void hideAdditionalCost();

  void hideDiscountCost();

  void showDiscountCost();

  void setDiscountCost(String cost);

  void initRatingListener();

  void initDefaulPayment();

  void showProgress();

  void hideProgress();

  void setCourseDetails(HistoricalCourseDetails courseDetails);

  /**
   * Receives a drawable resource id chosen from the payment type.
   */
  void setPaymentIcon(int res);

  void setTo(int res);

  void prepreBlikPayment();

  void setApplicationPayment(String applicationPayment);

  void setPaymentName(int payment);

  void setPaymentName(String payment);

  void centerMapOnOnePoints(double startLat,
      double startLon);

  void centerMapOnTwoPoints(double startLat,
      double startLon,
      double endLat,
      double endLon);

  void setCharityCost(String prepareCost);

  void showCharityCost();

  void hideCharityCost();

  /**
   * Called whenever the rating is already set or the form is being locked.
   */
  void setRatingBarIndicator();

  void setButtonNotEnabled();

  void setEditTextNotEnabled();

  void setButtonTextColor(int colorInt);

  /**
   * Receives a color resource id; the presenter passes R.color.yellow.
   */
  void setButtonBackground(int yellow);

  void setRating(int orderRating);

  void setCentiliCost(String feePrice);

  void hideCentiliCost();

  void showCentiliCost();

  void setApplicationPayment(int ordered_taxi_external_payment);

  void showTags();

  void setHeaderTitle(int res);

  void showToImprove();

  void hideTags();

  /**
   * Receives the loaded price with charity unchanged, which may be null; the String overload gets
   * the formatted final price instead.
   */
  void setAmount(Integer amount);

  void animateScroll();

  void showRateUs();

  void setOriginMarker(double startLat,
      double startLon);

  void setTargetMarker(double endLat,
      double endLon);

  /**
   * Pairs of tag key and localized text, already sorted by ascending priority.
   */
  void setChips(List<Pair<String, String>> chips);

  void disableProjectSelector();

  void setBusinessView(String project);

  void hideProjectSelector();

  void setProjectFilledView(boolean isProject);

  void showConfirmChangesDialog();

  void showRideDetailsPaymentIcon();

  void showDetails();

  void showThankYouForComment();
}
