/*
 * View contract that SummaryPresenter fills in: text and string-resource setters for price, date,
 * addresses and payment method, plus visibility switches that take View constants such as GONE and
 * VISIBLE. It also covers map pins and framing, listeners for the tip slider and info button,
 * voucher rows, and the price-breakdown dialog.
 */
package pl.valritia.ui.screen.summary;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;

import pl.valritia.data.SummaryData;
import pl.valritia.ui.screen.base.BaseUi;
import pl.valritia.ui.views.SliderRange;

public interface SummaryUI extends BaseUi {
  void setPaymentLoaderVisibility(int paymentLoaderVisibility);

  /**
   * resId is a format string; the presenter passes an already formatted amount as its argument.
   */
  void setCost(int resId, String tariff);
  void setDate(int string, String date, String time);
  void setPayment(int resId);
  void setPayment(String paymentName);
  void setPaymentIcon(int resId);
  void setPriceLabel(int string);
  void setPriceVisibility(int visibility);
  void setPriceInfoVisibility(int visibility);
  void setPriceLabelVisibility(int visibility);
  void setButtonLabel(int string);
  void setButtonIcon(int resId);
  void setDividerVisibility(int visibility);
  void drawStartPoint(LatLng latLng, int resId);
  void drawEndPoint(LatLng latLng, int resId);
  void centerMapOnOnePoints(double latitude, double longitude);
  void centerMapOnTwoPoints(double latitude1, double longitude1, double latitude2, double longitude2);
  void setTipLabelVisibility(int visibility);
  void setTipSliderVisibility(int visibility);
  void setPaymentVisibility(int visibility);
  void setNoteVisibility(int visibility);
  /**
   * The presenter's listener receives the chosen tip as a whole percent and recomputes the
   * displayed cost.
   */
  void setSliderRangeListener(SliderRange.SliderRangeListener sliderRangeListener);
  void setOnInfoClickedListener(View.OnClickListener onInfoClickedListener);
  void setPickupAddress(String address);
  void setDestinationAddress(String address);
  void setDestinationAddress(int resId);

  void setVoucherChargeVisibility(int visibility);
  void setVoucherLabelVisibility(int visibility);
  void setVoucherCharge(int resId, String charge);
  void setVoucherLabel(int resId, String label);

  /**
   * Given 0.5 when the price block is hidden for vouchers.
   */
  void setPaymentTypeBias(float paymentTypeBias);

  void showInfoDialog(SummaryData summaryData);
}
