/*
 * Declares the display operations for the order-finished screen as one contract extending BaseUi.
 * Most methods push a cost line, a text or a visibility int into one screen element. Others open
 * or close payment dialogs, fill the payment list and map, or start a payment with given amounts.
 * Only getCurrentPaymentData hands data back out; every other method returns void.
 */
package pl.valritia.ui.finished;

import java.util.List;

import pl.valritia.data.PaymentData;
import pl.valritia.data.UserLocation;
import pl.valritia.domain.interactor.IPaymentInteractor;
import pl.valritia.ui.base.BaseUi;
import pl.melraro.dialogview.DialogView;

/**
 * Implementers must supply every method below as well as those inherited from BaseUi.
 */
public interface OrderFinishedUi extends BaseUi {

    void setAddressTo(String address);

    void setAddressFrom(String address);

    void setDate(String date);

    void setInfo(int str);

    void setButtonEnabled(boolean enabled);

    void showButtonProgress();

    void hideButtonProgress();

    void setFragRateBackHeader(int str);

    /**
     * Each cost line comes in two forms: one with an extra int alongside the amount text, and one
     * taking only the text.
     */
    void setCostRate(int str, String cost);

    void setCostBase(int str, String cost);

    void setCostBase(String cost);

    void setCostDiscount(int str, String cost);

    void setCostDiscount(String cost);

    void setCostCharge(String cost);

    void setCostOther(int str, String cost);

    void setCostOther(String cost);

    void setCharity(String cost);

    /**
     * The visibility setters take a plain int, so the interface itself does not restrict the value
     * range.
     */
    void setTipVisibility(int visib);

    void setCostBaseVisibility(int visib);

    void setTvCharityVisibility(int visib);

    void setTvCostDiscountVisibility(int visib);

    void setCostDiscountVisibility(int visib);

    void setCostChargeVisibility(int visib);

    void setCostOtherVisibility(int visib);

    void setCharityVisibility(int visib);

    void setInfoVisibility(int visib);

    void setButtonVisibility(int visib);

    void setTvCallVisibility(int visib);

    void setButtonLable(int str);

    void setVoucherCharge(String rate);

    /**
     * Overloaded on String and int, so a literal argument's type decides which implementation
     * runs.
     */
    void setVoucherCharge(int rate);

    void rideRateVoucherChargeVisibility(int visib);

    void rideRateInfoOneVisibility(int visib);

    void rideRateInfoTwoVisibility(int visib);

    void setRideRateInfoTwo(String rate);

    void setBtnTextColor(int color);

    void setBtnBackgroundColor(int color);

    void setPayByCodeTextViewVisibility(int visible);

    void setBlikLogoInSendBtnVisibility(int visible);

    void setChangePaymentTextViewVisibility(int visible);

    void setFragRateRetryPaymentVisibility(int visible);

    void setFragOrderRateMainContainerVisibility(int visible);

    void setFragRateRetryPaymentTitle(int resID);

    void setBlikCodeConfirmationInfoVisibility(int visible);

    /**
     * Unlike the setters around it, this takes no argument, so the resulting state is fixed by the
     * implementation.
     */
    void setBlikVisilibityGone();

    void setOrderRateCostInfoVisibility(int visible);

    void setRateCosts(String price);

    /**
     * The only query method here; everything else only pushes state into the screen.
     */
    PaymentData getCurrentPaymentData();

    void setPaymentData(List<PaymentData> paymentsData);

    void fillMapWithData(UserLocation fromUserLocation, UserLocation toUserLocation);

    void setEmptyTargetAddress();

    /**
     * These four no-argument methods leave the emptiness check to the implementation, not the
     * caller.
     */
    void showIfNotEmptyCharity();

    void showIfNotEmptyCostDiscount();

    void showIfNotEmptyCostCharge();

    void showIfNotEmptyCostOther();

    void setProgressBarInPaymentsVisibility(int visible);

    void setMobileView();

    /**
     * Amounts arrive as floats together with the interactor, so the implementation holds both the
     * values and the object it works with.
     */
    void processAndroidPayPayment(float price, float vouchers, IPaymentInteractor interactor);

    void initAdapter(String paymentValue);

    void initHelpString();

    /**
     * Three overloads differ in the first argument (an int title or a String code) and in whether
     * a listener or a payment list follows.
     */
    void showPaymentInfoDialog(int titleResource, DialogView.OnDialogListener listener , final boolean isCancelable);

    void showPaymentInfoDialog(int titleResource, List<PaymentData> paymentData);

    void showPaymentInfoDialog(String blikCode, DialogView.OnDialogListener listener , final boolean isCancelable);

    void showInfoDialog();

    void dismissPaymentInfoDialog();

    void hideInfoDialog();

    void setOrderRateCostVisibility(int visible);

    void focusOnFragRateBackHeader();

    void setOrderRateCostPlayIconVisibility(int visible);

    void setOrderRateCostPlayNameVisibility(int visible);

    /**
     * Takes an int switch together with the title, so one call decides both what the extra text is
     * and what it refers to.
     */
    void setPlaySummaryAdditionalInfo(int additionalInfoSwitch, String playTitle);

    void setFragPlaySummaryAdditionalInfoVisibility(int visible);

}
