/*
 * Declares what the tariffs screen must offer to code that drives it. The screen draws start and
 * end points, pins, a route line and a combined camera fit on a map. It shows and updates the
 * tariff list, including the selected item, single-item updates, removals and scrolling. It also
 * covers payment method display and selection, the finish time, promo and slider elements,
 * progress, and dialogs for switching user data and for tariff details. It extends BaseUi, so
 * implementers must satisfy that contract as well.
 */
package pl.valritia.ui.tariffs;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.google.android.gms.maps.model.LatLng;

import java.util.Calendar;
import java.util.List;

import pl.valritia.data.PaymentData;
import pl.valritia.data.TariffDetails;
import pl.valritia.data.TariffListItem;
import pl.valritia.data.UserLocation;
import pl.valritia.dialogs.FullScreenDialogData;
import pl.valritia.dialogs.SelectPaymentBottomSheetDialog;
import pl.valritia.ui.base.BaseUi;

public interface TariffsUi extends BaseUi{
  void setPaymentIconVisibility(int visibility);
  void reloadPayments(PaymentData paymentData);
  void setPayment(String name);
  void setSwitchUserEnabled(boolean enabled);
  void setUserPrivateSwitch(boolean selected);
  void drawStartPoint(LatLng startPosition,int icon);
  void drawEndPoint(LatLng endLocation,int icon);
  void drawStartPinOnMap(PinBitmapData data);
  void drawEndPinOnMap(PinBitmapData endPinBitmapData);
  void drawDistanceLine(List<LatLng> latLngs);
  void centerOnBothLocations(UserLocation startPosition,UserLocation endLocation);
  /**
   * The list replaces the shown tariffs; item is the entry to mark as selected and may be null
   * when none is selected.
   */
  void setTariffs(List<TariffListItem> data, @Nullable TariffListItem item, boolean animate);
  void collapseTariffs();
  void setGpsIconVisibility(int visibility);
  void setTime(Calendar finishTime);
  /**
   * Takes a string resource id, not literal text, as do setPlaDesc and setPaymentTypeLabel.
   */
  void setBtnLabel(@StringRes int btnLabel);
  void updateSelectedTariff(TariffListItem tariffs);
  void updateTariffData(TariffListItem tariffs);
  void removeTariff(TariffListItem tariff);
  void scrollTariffsToTop();
  void setFiltersIconVisibility(int i);
  void setPlaDesc(@StringRes int resId);
  void setPaymentVisibility(int visibility);
  void setPaymentIcon(int id);
  void showProgress();
  void hideProgress();
  void setSwitchVisibility(int visibility);
  void setGoToPaymentVisibility(int visibility);
  void setPaymentPadding(int left, int right);
  /**
   * The listener is handed over together with the payment data so that the chosen payment method
   * can be reported back.
   */
  void showSelectPayment(PaymentData paymentData, SelectPaymentBottomSheetDialog.PaymentMethodsListener applePayClickListener);
  void showSwitchUserData(FullScreenDialogData dialogData);
  void showPlayWithTicketOnlyPayment();
  void showPromoCode(String promotionCode);
  void showTariffDetails(TariffDetails tariffDetails);
  void setSliderContainerVisibility(int gone);
  void setPaymentLoaderVisibility(int gone);
  void setPromoBackgroundVisibility(int visible);
  void setPromoInfoVisibility(int visibility);
  void setButtonType(int buttonType);
  void setPaymentTypeLabel(@StringRes int textResource);
}
