/*
 * Declares the view operations that a driving screen's presenter can call on its UI, on top of
 * BaseMenuUi. They fill in trip and driver details, switch individual widgets on and off through
 * int arguments, show and select payments, draw pins and move the map camera, play sounds and show
 * dialogs whose outcome comes back through listener arguments. Every method must be provided by
 * the implementing screen. DrivingUi extends it without additions, and DrivingActivity implements
 * it through DrivingUi.
 */
package pl.valritia.ui.screen.driving;

import pl.valritia.data.OrderDetailsData;
import pl.valritia.data.PaymentData;
import pl.valritia.data.PinBitmapData;
import pl.valritia.data.UserLocation;
import pl.valritia.domain.interactor.payment.BraintreeClientTokenProvider;
import pl.valritia.ui.dialogs.FullScreenAlert;
import pl.valritia.ui.dialogs.SelectPaymentBottomSheetDialog;
import pl.valritia.ui.map.MapListener;
import pl.valritia.ui.screen.base.menu.BaseMenuUi;

public interface BaseDrivingUi extends BaseMenuUi {
    void setStatusVisibility(int status);

    void setTime(String time);

    void setDescVisibility(int visibility);

    void setPlates(String plates);

    void setModel(String model);

    void setDriverName(String driverName);

    void setCallVisibility(int visibility);

    void setChatVisibility(int visibility);

    void setWatchVisibility(int visibility);

    void setTariffIcon(int icon);

    /**
     * Overload pair: the icon can be given either as an int or as a String, and the implementing
     * screen handles each form.
     */
    void setTariffIcon(String icon);

    void setCounterVisibility(int visibility);

    void setToText(String tvTo);

    /**
     * Like setPaymentName, setToText has one overload for ready text and one taking an int.
     */
    void setToText(int tvTo);

    void setNameVisibility(int visibility);

    void setTimeVisibility(int visibility);

    void collapseBottomSheet();

    void setPaymentLoaderVisibility(int visibility);

    void setTimeLoaderVisibility(int visibility);

    void setDescLoaderVisibility(int visibility);

    void setMinLabelVisibility(int visibility);

    void setCancelVisibility(int visibility);

    void hideNote();

    void setNoteStyle(int color, int background, int icon);

    void setBonusVisibility(int visibility);

    void setPaymentIcon(int paymentIcon);

    void setPaymentName(String paymentName);

    void setPaymentName(int paymentName);

    void setPaymentNameVisibility(int visibility);

    void setYellowDotVisibility(int visibility);

    void setPaymentCardText(String text);

    void setPaymentIconVisibility(int visibility);

    void setRedDotVisibility(int visibility);

    void setMenuIcon(int menu);

    void setMenuContentDescription(int strRes);

    void updateBlueMarker(double latitude, double longitude);

    /**
     * The boolean tells the dialog whether the cancellation is by the driver.
     */
    void cancelOrderByDriverDialogShow(String s, boolean isByDriver);

    void reorganizeIconsInProgress();

    void reorganizeIconsBeforeInProgress();

    void playSound();

    void setMapDrageedListener(MapListener mapDrageedListener);

    void hideLocationIcon();

    void setGpsVisibility(int visibility);

    /**
     * Second playSound overload, taking a boolean and a drawable id that the no-argument form
     * lacks.
     */
    void playSound(boolean high, int drawableID);

    void afterDataUpdated();

    void setChangePaymentVisibility(int visibility);

    void setSeparator3Visibility(int visibility);

    void playChatSound();

    void removeDriverPin();

    /**
     * Places the driver pin at the given location using the two int arguments; removeDriverPin
     * takes it away.
     */
    void setDriverPin(UserLocation userLocation, int inProgressDriverIcon, int path);

    /**
     * Takes the same token provider and payment data pair that showSelectPayment takes.
     */
    void reloadPayments(BraintreeClientTokenProvider clientTokenProvider, PaymentData paymentData);

    void setAmMonitorEvent(String path);

    void recalculateSizes();

    void setFilters(OrderDetailsData filters);

    void showRequestDialogInfo();

    void centerCameraOnLocation(UserLocation driverCoords);

    /**
     * Two-point form of centerCameraOnLocation; the animate flag is passed through to the
     * implementing screen.
     */
    void centerCameraOnLocations(UserLocation userLocation, UserLocation driverCoords, boolean animate);

    void setProgressMessageText(int searchStarted);

    void setProgressMessageAnnounceForAccessibility(int color);

    void focusOnProgress();

    void showProgress();

    void hideProgress();

    void setMapLInkVisibility(int visibility);

    /**
     * Both dialog methods take a FullScreenAlert.DialogListener, through which the user's answer
     * returns to the caller.
     */
    void showGuaranteedPrice(FullScreenAlert.DialogListener guaranteedTouched);

    void showCancelDialog(FullScreenAlert.DialogListener listener, int strRes);

    void showPromoInfo(int strRes);

    void showPromoUnavailableInfo(int strRes);

    /**
     * The listener receives the result of the payment bottom sheet, which is built from the token
     * provider and payment data.
     */
    void showSelectPayment(BraintreeClientTokenProvider clientTokenProvider, PaymentData paymentData, SelectPaymentBottomSheetDialog.PaymentMethodsListener listener);

    void setFromText(String addressName);

    void setColor(String buttonColor);

    void showFoundationInfo();

    void drawPointOnMap(PinBitmapData pinBitmapData);

    void drawPinOnMap(PinBitmapData pinBitmapData);
}
