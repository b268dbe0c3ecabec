/*
 * Declares what a driving-screen view must offer on top of BaseMenuUi. A caller can handle the
 * whole screen through this type: map pins and camera moves, text and visibility setters for
 * panels, progress and sound, and dialogs for cancelling, payment and price. The interface holds
 * no state and fixes no call order. Every method returns void, so anything flowing back to the
 * caller travels through the listener or Completable arguments some methods take.
 */
package pl.valritia.ui.driving;

import io.reactivex.Completable;

import pl.valritia.data.OrderDetailsData;
import pl.valritia.data.PaymentData;
import pl.valritia.data.SimpleMarkerData;
import pl.valritia.data.UserLocation;
import pl.valritia.dialogs.FullScreenAlert;
import pl.valritia.dialogs.SelectPaymentBottomSheetDialog;
import pl.valritia.map.MapListener;
import pl.valritia.ui.base.menu.BaseMenuUi;

public interface DrivingUi extends BaseMenuUi {
    void setColor(String color);

    void setMenuIcon(int icon);

    void setMenuContentDescription(int contentDescription);

    /**
     * Overloaded with a no-argument form below, which takes neither the repeat flag nor a sound,
     * so what it plays is left to the implementation.
     */
    void playSound(boolean repeat, int sound);

    void playSound();

    void setCallVisibility(int visibility);

    void setCounterVisibility(int visibility);

    void setBonusVisibility(int visibility);

    void setWaitingVisibility(int visibility);

    void showRequestDialogInfo();

    void setDriverPin(UserLocation userLocation, int type, int speed);

    void removeDriverPin();

    void setPickupPointPin(SimpleMarkerData pickupPoint);

    void setDestinationPin(UserLocation userLocation, int type);

    void updateBlueMarker(double latitude, double longitude);

    void setFilters(OrderDetailsData orderDetailsData);

    void focusOnProgress();

    void collapseBottomSheet();

    void showCheckPaymentToPromoDialog();

    void setPaymentCardText(String number);

    void setDriverName(String name);

    void setRegNumber(String number);

    void setCancelVisibility(int visibility);

    /**
     * Overloaded with a String form; Java picks the overload from the argument's static type, so
     * an int value always lands here.
     */
    void setTime(int time);

    void setTime(String time);

    void setPlates(String text);

    void setModel(String text);

    void setAmMonitorEvent(String event);

    void setGpsVisibility(int visibility);

    void cancelOrderByDriverDialogShow(String text, boolean reorder);

    void reloadPayments(PaymentData paymentData);

    void hideProgress();

    void showProgress();

    void setToText(String text);

    /**
     * An int argument resolves to this overload rather than the String one above.
     */
    void setToText(int resource);

    void setFromText(String text);

    void setPaymentName(String text);

    void setTimeVisibility(int visibility);

    void setTimeLoaderVisibility(int visibility);

    void setRegVisibility(int visibility);

    void setPaymentLoaderVisibility(int visibility);

    void setTariffIconVisibility(int visibility);

    void setChangePaymentVisibility(int visibility);

    void setStatusVisibility(int visibility);

    void setBluePanelVisibility(int visibility);

    void setMapLInkVisibility(int visibility);

    void setYellowDotVisibility(int visibility);

    void setRedDotVisibility(int visibility);

    void setNumberVisibility(int visibility);

    void setNameVisibility(int visibility);

    void setPaymentIconVisibility(int visibility);

    void setPaymentNameVisibility(int visibility);

    void setSeparator3Visibility(int visibility);

    void setRegDotVisibility(int visibility);

    void setChatVisibility(int visibility);

    /**
     * The user's answer reaches the caller only through the supplied listener, since this method
     * returns nothing.
     */
    void showCancelDialog(FullScreenAlert.DialogListener listener);

    void recalculateSizes();

    /**
     * Shares its name with the String overload above; an int argument binds here.
     */
    void setPaymentName(int payment);

    void setPaymentIcon(int payment);

    void setMapDrageedListener(MapListener mapListener);

    void centerCameraOnLocations(UserLocation myLocation, UserLocation center, boolean offset);

    void centerCameraOnLocation(UserLocation destination);

    void setProgressMessageText(int resource);

    void setProgressMessageAnnounceForAccessibility(int resource);

    void setTariffIcon(int resource);

    void setWatchResourceImage(int resource);

    void setWatchIndicatorLabel(int resource);

    void setWatchVisibility(int visibile);

    void setWatchIndicatorVisibility(int visibility);

    void hideLocationIcon();

    void hideStartIcon();

    void hideRejectDialogIfNeeded();

    /**
     * The chosen payment method comes back through the listener argument.
     */
    void showSelectPayment(PaymentData paymentData, SelectPaymentBottomSheetDialog.PaymentMethodsListener paymentMethodsListener);

    /**
     * The argument is an RxJava Completable, which signals only completion or an error and carries
     * no value.
     */
    void showGuaranteedPrice(Completable orableOnPrice);

}
