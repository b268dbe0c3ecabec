/*
 * Declares the view calls a presenter uses to fill in a finished ride's details screen: driver,
 * car, payment, amounts and cost breakdown lines, route markers and map centring, rating and
 * comment input, and project selection. Several setters are overloaded to take either an int
 * resource id or a ready String. It extends BaseUi and ProgressUi and redeclares their progress
 * calls.
 */
package pl.valritia.ui.screen.historical_order.details;

import android.text.TextWatcher;
import android.util.Pair;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import pl.valritia.data.FutureOrderShortInfo;
import pl.valritia.ui.screen.base.BaseUi;
import pl.valritia.ui.screen.base.ProgressUi;

public interface HistoricalOrderDetailsUi extends BaseUi, ProgressUi {
    void setDriverName(String driverName);
    void disableProjectSelector();
    void setPaymentName(int paymentName);
    void setPaymentName(String payment);
    void hideProjectSelector();
    void setReorderEnabled(boolean enabled);
    /**
     * Both setAmount overloads take reference types, so a bare null argument would not compile
     * because the call is ambiguous; a caller must cast it to Integer or String.
     */
    void setAmount(Integer amount);
    void setAmount(String amount);
    void setDate(String date, String time);
    void setFrom(String from);
    void setTo(int stringId);
    void setTo(String to);
    void setCarModel(String model);
    void setCarRegNumber(String regNumber);
    void setPaymentIcon(int paymentIcon);
    void setCarColor(String color);
    void drawStartPoint(LatLng start, int drawableCar);
    void drawEndPoint(LatLng end, int drawableFlag);
    /**
     * Takes raw latitude and longitude doubles rather than the LatLng values used by the draw
     * methods above.
     */
    void centerMapOnTwoPoints(double lat1, double lng1, double lat2, double lng2);
    void centerMapOnOnePoints(double lat1, double lng1);
    void setRating(int rating);
    void setComment(String comment);
    void setRatingEnabled(boolean enabled);
    void setComment(int stringId);
    void setRateLabel(int resId);
    void showRateUs();
    void setProjectName(String project);
    void setCostBase(String amount);
    void showTags();
    void hideTags();
    void setChips(List<Pair<String, String>> labels);
    void setButtonVisibility(int visibility);
    void setImproveLabelVisibility(int visibility);
    void showThankYouForComment();
    void setEditTextNotEnabled();
    void setRatingBarIndicator();
    void setCommentLabel(int stringId);
    void setCommenttextWatcher(TextWatcher watcher);
    void initRatingListener();
    void showDiscountCost();
    void hideDiscountCost();

    void setDiscountCost(String discount);

    void hideAdditionalCost();
    void setAdditionalCost(String additionalCost);

    void showCentiliCost();
    void hideCentiliCost();
    void setCentiliCost(String centiliCost);

    void showCharityCost();
    void hideCharityCost();
    void setCharityCost(String charityCost);

    void showChargeCost();
    void hideChargeCost();
    void setChargelCost(String charge);

    void showToImprove();

    void animateScroll();

    void showConfirmChangesDialog();

    void showFutureOrderWillStartSoonDialog(FutureOrderShortInfo futureOrder);

    @Override
    void showProgress();

    @Override
    void hideProgress();
}
