/*
 * Declares the view contract for the tariffs screen: the calls a presenter makes to fill and
 * adjust the tariff list, passengers, project, payment, promo and trip-time controls, draw start
 * and end markers, a route line and taxi markers on a map, and open dialogs and banners. It
 * extends the base and progress contracts. Every method except isListCollapsed returns nothing, so
 * any answer the view must give back travels through a listener passed in.
 */
package pl.valritia.ui.screen.tariffs;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;

import java.util.Calendar;
import java.util.List;

import pl.valritia.data.AuthTokenListener;
import pl.valritia.data.PaymentData;
import pl.valritia.data.PinBitmapData;
import pl.valritia.data.TariffDetails;
import pl.valritia.data.TariffListItem;
import pl.valritia.data.TaxiData;
import pl.valritia.data.UserLocation;
import pl.valritia.domain.interactor.payment.BraintreeClientTokenProvider;
import pl.valritia.ui.dialogs.FullScreenAlert;
import pl.valritia.ui.dialogs.FullScreenDialogData;
import pl.valritia.ui.dialogs.SelectPaymentBottomSheetDialog;
import pl.valritia.ui.map.MarkerAnchor;
import pl.valritia.ui.screen.address_select.PickTimeData;
import pl.valritia.ui.screen.base.BaseUi;
import pl.valritia.ui.screen.base.ProgressUi;
import pl.valritia.ui.screen.choose_project.ProjectModel;

public interface TariffsUi extends BaseUi, ProgressUi {

    void showProgress();

    void hideProgress();

    /**
     * Takes the whole list together with the item to mark as selected; what withUpdate changes is
     * left to the implementing view.
     */
    void setTariffs(List<TariffListItem> tariffs, TariffListItem itemsListSelectedItem, boolean withUpdate);

    void updateSelectedTariff(TariffListItem tariff);

    void setPassengersNum(int passengersNum);

    void setProject(ProjectModel project);

    void updateTariffData(TariffListItem itemsListSelectedItem);

    void scrollTariffsToTop();

    void collapseTariffs();

    /**
     * The only query in this contract; it lets a caller read the list's collapsed state from the
     * view.
     */
    boolean isListCollapsed();

    void setPayment(String s);

    void setBottomMenuColor(int colorResource);

    void showPromoCode(String promo, Integer promoAmount, Boolean isAmount);

    void showTariffDetails(TariffDetails details);

    void removeTariff(TariffListItem item);

    void showBottomSheetDialog(PickTimeData newData);

    void setTime(Calendar time, int dateOffset);

    void hidePlanTime();

    void setGoToPaymentVisibility(int visibility);

    void setPlanTripVisibility(int visibility);

    void setNoteStyle(int noteText, int style);

    void setSliderContainerVisibility(int visibility);

    void hideNote();

    void setPromoVisibility(int visibility);

    void setPaymentVisibility(int visibility);

    void setFiltersIconVisibility(int visibility);

    void setPaymentLoaderVisibility(int visibility);

    void setGpsIconVisibility(int visibility);

    void showProjectVisibility(boolean isProjectVisible);

    /**
     * Returns nothing, so the outcome reaches the caller only through the passed listener.
     */
    void checkTokenAccount(AuthTokenListener authTokenListener);

    /**
     * As with checkTokenAccount, readiness is reported through the listener rather than returned.
     */
    void checkGooglePayReady(TariffsActivity.GooglePayReadyListener googlePayReadyListener);

    void setSwitchVisibility(int visibility);

    void setSwitchUserEnabled(boolean isEnabled);

    void setPaymentIconVisibility(int visibility);

    void showPlayWithTicketOnlyPayment();

    void setPaymentPadding(int paddingStart, int paddingEnd);

    /**
     * Anchors for the start and end markers are set apart from the drawing calls below.
     */
    void setStartMarkerAnchor(MarkerAnchor markerAnchor);

    void setEndMarkerAnchor(MarkerAnchor markerAnchor);

    /**
     * Start and end each have two drawing calls, a pin and a point, and all four take
     * PinBitmapData.
     */
    void drawStartPinOnMap(PinBitmapData pinBitmapData);

    void drawEndPinOnMap(PinBitmapData pinBitmapData);

    void setPaymentTypeLabel(int passengerText);

    void setBtnLabel(int finishOrder);

    /**
     * The banner gets its dismiss action as a plain View click listener.
     */
    void showFullScreenBanner(String title, String message, View.OnClickListener dismissListener);

    void setPaymentIcon(int drawable);

    void drawStartPointOnMap(PinBitmapData pinBitmapData);

    void drawEndPointOnMap(PinBitmapData pinBitmapData);

    /**
     * The line arrives as an ordered list of map coordinates.
     */
    void drawDistanceLine(List<LatLng> line);

    void centerOnBothLocations(UserLocation fromLocation, UserLocation toLocation);

    /**
     * The current map zoom is passed in the same call as the taxi list, so the view receives both
     * together.
     */
    void updateTaxiMarkers(List<TaxiData> taxis, float currentZoom);

    void reloadPayments(BraintreeClientTokenProvider tokenProvider, PaymentData paymentData);

    /**
     * selected carries the payment currently chosen, and the listener is how the dialog hands the
     * user's choice back.
     */
    void showSelectPayment(BraintreeClientTokenProvider clientTokenProvider, PaymentData selected, SelectPaymentBottomSheetDialog.PaymentMethodsListener listener);

    void showPromoInfo(int msg);

    void showSwitchUserData(FullScreenDialogData fullScreenDialogData);

    /**
     * Ordering failure and the edit notice below both report the user's response through a
     * FullScreenAlert listener.
     */
    void showOrderingFailed(FullScreenAlert.DialogListener listener);

    void showFoundationInfo();

    void showPromoUnavailableInfo(int msg);

    void setUserPrivateSwitch(boolean isChecked);

    void showFoEditInfo(FullScreenAlert.DialogListener listener, int msg);
}
