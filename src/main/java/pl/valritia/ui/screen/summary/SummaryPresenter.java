/*
 * Drives the ride summary screen: onNewData takes a ride record and pushes addresses, map pins,
 * price, date, payment method and the tip controls into SummaryUI. It keeps the ride record, the
 * tip percent chosen on the slider and the resolved payment description in fields, which
 * onNextClicked and the info dialog read later. onNextClicked sends the user either to payment
 * processing, with cost and tip, or to ride rating. RxJava subscriptions are collected in one
 * CompositeDisposable and disposed in onDestroy.
 */
package pl.valritia.ui.screen.summary;

import android.view.View;

import com.annimon.stream.Stream;
import com.google.android.gms.maps.model.LatLng;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import pl.valritia.R;
import pl.valritia.data.DcbPaymentDetails;
import pl.valritia.data.GeoPoint;
import pl.valritia.data.PaymentData;
import pl.valritia.data.PaymentDescription;
import pl.valritia.data.PaymentProcessingData;
import pl.valritia.data.PaymentType;
import pl.valritia.data.PriceDetailsItem;
import pl.valritia.data.PzroData;
import pl.valritia.data.SummaryData;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IAnalyticsInteractor;
import pl.valritia.domain.interactor.IPaymentInteractor;
import pl.valritia.domain.interactor.IPromoCodesInteractor;
import pl.valritia.domain.interactor.IUserInteractor;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BasePresenter;
import pl.valritia.utils.AddressUtils;
import pl.valritia.utils.AnalyticsUtils;
import pl.valritia.utils.CurrencyUtils;
import pl.valritia.utils.DateUtils;
import pl.valritia.utils.PaymentsUtils;
import pl.valritia.utils.TaxiUtils;
import pl.valritia.utils.TextUtils;

public class SummaryPresenter extends BasePresenter<SummaryUI> {
  /**
   * Turns a whole percent into a fraction in calculateTip, so 10 percent multiplies the cost by
   * about 0.1.
   */
  private static final float CURRENCY_GR = 0.01f;
  /**
   * Holds the promo-code check and the payment-data lookup so onDestroy can dispose them together.
   */
  private final CompositeDisposable compositeDisposable = new CompositeDisposable();
  private final IUserInteractor userInteractor;
  private final IPaymentInteractor paymentInteractor;
  private final IAnalyticsInteractor analyticsInteractor;
  private final IPromoCodesInteractor promoCodesInteractor;

  /**
   * Set by onNewData and read without a null check in onNextClicked, so onNewData must have run
   * with non-null data first.
   */
  private PzroData pzroData;
  /**
   * Starts at 0, meaning no tip, and is updated only by the slider listener; getFinalCost and
   * onNextClicked read its current value.
   */
  private int tipPercent;
  /**
   * Assigned in handlePayment, so it stays null until onNewData has reached that step;
   * onNextClicked checks for null before using it.
   */
  private PaymentDescription paymentDescription;

  public SummaryPresenter(SummaryUI view, Router router, AppComponent component) {
    super(view, router, component);
    userInteractor = component.userInteractor();
    paymentInteractor = component.paymentInteractor();
    promoCodesInteractor = component.promoCodes();
    analyticsInteractor = component.firebaseAntalytics();
  }

  /**
   * Null input is ignored and leaves any earlier state in place. The steps that follow fill the
   * static parts of the screen first, then the price, then the payment-dependent labels.
   */
  public void onNewData(PzroData pzroData) {
    if (pzroData == null) return;
    this.pzroData = pzroData;
    // Each slider move stores the percent and shows the total plus the tip, for example a total of
    // 2000 at 10 percent gives about 2200.
    ui().setSliderRangeListener(tipPercent -> {
      this.tipPercent = tipPercent;
      int cost = getTotalCost(pzroData) + calculateTip(pzroData, tipPercent);
      ui().setCost(R.string.common_price, TaxiUtils.getCost(cost));
    });
    ui().setOnInfoClickedListener(v -> showInfoDialog(pzroData));

    ui().setPickupAddress(AddressUtils.getStartAddress(pzroData));
    String destination = AddressUtils.getAddress(pzroData.gettStreet(), pzroData.gettBuildingNumber(), pzroData.gettCity());
    // An empty destination address falls back to a fixed "no address" string resource.
    if (TextUtils.isEmpty(destination)) {
      ui().setDestinationAddress(R.string.taxi_orderred_no_address);
    } else {
      ui().setDestinationAddress(destination);
    }

    setPinsOnMap(pzroData);

    // Voucher users see no price block, and the payment type is re-centred with a bias of 0.5 to
    // fill the space.
    if (userInteractor.isVoucher()) {
      ui().setPriceInfoVisibility(View.GONE);
      ui().setPriceLabelVisibility(View.GONE);
      ui().setPriceVisibility(View.GONE);
      ui().setPaymentTypeBias(0.5f);
    } else if (PaymentType.EXT_CENTILI.equals(pzroData.getPayment())) {
      // Carrier-billed payments take their displayed price from DcbPaymentDetails, built from the
      // raw cost.
      DcbPaymentDetails dcbPaymentDetails = new DcbPaymentDetails.Builder(paymentInteractor, "Play")
          .price(pzroData.getCost())
          .build();
      ui().setCost(R.string.common_price, dcbPaymentDetails.getFinalPrice());
    } else {
      ui().setCost(R.string.common_price, TaxiUtils.getCost(getTotalCost(pzroData)));
    }

    // Order time is treated as epoch milliseconds; with no time the date row is left untouched.
    if (pzroData.getOrderTime() != null) {
      Date date = new Date(pzroData.getOrderTime());
      ui().setDate(R.string.activity_summary_payment_time,
          DateUtils.FULL_DATE_FORMATER.format(date), DateUtils.formatTime(date));
    }

    handlePayment(pzroData);

    // Both the completion and the error of the promo-code check are ignored.
    compositeDisposable.add(promoCodesInteractor.checkPromoCodeValid()
        .subscribe(() -> {
        }, throwable -> {
        }));
  }

  /**
   * Builds the price-breakdown rows and a total row, then hands them to the view as one
   * SummaryData. Carrier-billed rides show ride price, fee and final price from DcbPaymentDetails;
   * other rides show the real cost with a total that includes the slider tip.
   */
  private void showInfoDialog(PzroData basicMapCachData) {
    List<PriceDetailsItem> items = new ArrayList<>();
    PriceDetailsItem sum;
    if (PaymentType.EXT_CENTILI.equals(basicMapCachData.getPayment())) {
      DcbPaymentDetails dcbPaymentDetails = new DcbPaymentDetails.Builder(paymentInteractor, "Play")
          .price(basicMapCachData.getCost())
          .build();

      items.add(new PriceDetailsItem(
          R.string.activity_summary_dialog_p1,
          R.string.dialog_tariff_price_t6_v,
          dcbPaymentDetails.getRidePrice()));
      items.add(new PriceDetailsItem(
          R.string.activity_summary_dialog_p6,
          R.string.dialog_tariff_price_t6_v,
          dcbPaymentDetails.getFeePrice()));
      sum = new PriceDetailsItem(
          R.string.activity_summary_dialog_total,
          R.string.dialog_tariff_price_t6_v,
          dcbPaymentDetails.getFinalPrice());
    } else {
      sum = new PriceDetailsItem(
          R.string.activity_summary_dialog_total,
          R.string.dialog_tariff_price_t6_v,
          CurrencyUtils.getZlFromGrosze(getFinalCost(basicMapCachData)));
      items.add(new PriceDetailsItem(
          R.string.activity_summary_dialog_p1,
          R.string.dialog_tariff_price_t6_v,
          CurrencyUtils.getZlFromGrosze(basicMapCachData.getRealCost())));
    }

    // Private users get one combined row for charge plus the recorded tip, shown only when either
    // is positive, and a separate row for the slider tip that also passes the percent to its
    // format string.
    if (userInteractor.isPrivateUser()) {
      int charge = getCharge(basicMapCachData),
          tip = getTip(basicMapCachData);
      if (charge > 0 || tip > 0) {
        items.add(new PriceDetailsItem(
            R.string.activity_summary_dialog_p2,
            R.string.dialog_tariff_price_t6_v,
            CurrencyUtils.getZlFromGrosze(charge + tip)));
      }
      if (tipPercent > 0) {
        items.add(new PriceDetailsItem(
            R.string.activity_summary_dialog_p4,
            R.string.dialog_tariff_price_t9_v,
            CurrencyUtils.getZlFromGrosze(calculateTip(basicMapCachData, tipPercent)),
            String.valueOf(tipPercent)));
      }
    } else {
      if (basicMapCachData.getTip() != null && basicMapCachData.getTip() > 0) {
        items.add(new PriceDetailsItem(
            R.string.activity_summary_dialog_p2,
            R.string.dialog_tariff_price_t6_v,
            CurrencyUtils.getZlFromGrosze(basicMapCachData.getTip())));
      }
    }

    // The discount is negated so it shows as a deduction, for example 500 becomes -500.
    if (basicMapCachData.getDiscount() != null && basicMapCachData.getDiscount() > 0) {
      items.add(new PriceDetailsItem(
          R.string.activity_summary_dialog_p5,
          R.string.dialog_tariff_price_t6_v,
          CurrencyUtils.getZlFromGrosze(basicMapCachData.getDiscount() * -1)));
    }

    // Charity rows are left out for carrier-billed rides.
    if (!PaymentType.EXT_CENTILI.equals(basicMapCachData.getPayment()) && basicMapCachData.getCharityAmount() != null && basicMapCachData.getCharityAmount() > 0) {
      items.add(new PriceDetailsItem(
          R.string.activity_summary_dialog_p3,
          R.string.dialog_tariff_price_t6_v,
          CurrencyUtils.getZlFromGrosze(basicMapCachData.getCharityAmount())));
    }
    ui().showInfoDialog(new SummaryData(items, sum));
  }

  /**
   * Null charge counts as 0, which keeps the sum in showInfoDialog from unboxing null.
   */
  private int getCharge(PzroData basicMapCachData) {
    if (basicMapCachData.getCharge() != null) {
      return basicMapCachData.getCharge();
    } else {
      return 0;
    }
  }

  private int getTip(PzroData basicMapCachData) {
    if (basicMapCachData.getTip() != null) {
      return basicMapCachData.getTip();
    } else {
      return 0;
    }
  }

  /**
   * Total plus the tip for the current slider percent.
   */
  private int getFinalCost(PzroData basicMapCachData) {
    return getTotalCost(basicMapCachData) + calculateTip(basicMapCachData, tipPercent);
  }

  /**
   * A missing cost-with-charity counts as 0, so every price derived from it also falls to 0 or to
   * the tip alone.
   */
  private int getTotalCost(PzroData basicMapCachData) {
    return basicMapCachData.getCostWithCharity() != null ?
        basicMapCachData.getCostWithCharity() : 0;
  }

  /**
   * With a target location, both pins are drawn and the map is framed on both; otherwise only the
   * pickup is centred.
   */
  private void setPinsOnMap(PzroData pzroData) {
    ui().drawStartPoint(new LatLng(pzroData.getLatitude(), pzroData.getLongitude()),
        R.drawable.blue_dot_transparent);
    if (pzroData.getTargetLocation() != null) {
      GeoPoint targetLocation = pzroData.getTargetLocation();
      ui().drawEndPoint(new LatLng(targetLocation.getLat(), targetLocation.getLon()),
          R.drawable.black_yellow_dot_transparent);
      ui().centerMapOnTwoPoints(pzroData.getLatitude(), pzroData.getLongitude(),
          targetLocation.getLat(), targetLocation.getLon());
    } else {
      ui().centerMapOnOnePoints(pzroData.getLatitude(), pzroData.getLongitude());
    }
  }

  private void showTip() {
    ui().setTipLabelVisibility(View.VISIBLE);
    ui().setTipSliderVisibility(View.VISIBLE);
  }

  private void hideTip() {
    ui().setTipLabelVisibility(View.GONE);
    ui().setTipSliderVisibility(View.GONE);
  }

  /**
   * Business and voucher users always see the paid view. Private users do too when the ride is
   * cash or enforced cash. Mobile payments show the tip slider while payment is still open, or the
   * paid labels with a note once the external payment has succeeded; any other case keeps the
   * default labels.
   */
  private void handlePayment(PzroData pzroData) {
    paymentDescription = setPayment(pzroData);
    if (userInteractor.isBusinessUser() || userInteractor.isVoucher()) {
      configPaidView();
    } else {
      PaymentType payment = pzroData.getPayment();
      if (pzroData.isCachPayment() || pzroData.isEnforcedCash()) {
        // cash - ride paid
        configPaidView();
      } else if (PaymentsUtils.isMobilePayment(payment)) {
        if (needsPaymentProcessing(pzroData)) {
          // mobilepayment - ongoing payment
          showTip();
          ui().setPriceLabel(R.string.activity_summary_payment_title1);
          ui().setButtonLabel(R.string.activity_summary_payment_button2);
          ui().setButtonIcon(paymentDescription.getIconOnButton());
        } else if (pzroData.getExtPaymentSuccess() != null && pzroData.getExtPaymentSuccess()) {
          // mobilepayment - ride paid
          hideTip();
          ui().setPriceLabel(R.string.activity_summary_payment_title2);
          ui().setButtonLabel(R.string.activity_summary_payment_button1);
          ui().setNoteVisibility(View.VISIBLE);
        }
      }
    }
  }

  /**
   * True only for a private user whose ride is not cash by either flag or by payment app id, and
   * whose external payment has not succeeded; a null success flag counts as not yet paid.
   */
  private boolean needsPaymentProcessing(PzroData pzroData) {
    return userInteractor.isPrivateUser()
        && !pzroData.isCachPayment()
        && !pzroData.isEnforcedCash()
        && !PaymentData.PaymentMode.CASH.toString().equals(pzroData.getPaymentAppId())
        && (pzroData.getExtPaymentSuccess() == null
        || !pzroData.getExtPaymentSuccess());
  }

  private void configPaidView() {
    hideTip();
    ui().setPriceLabel(R.string.activity_summary_payment_title3);
    ui().setButtonLabel(R.string.activity_summary_payment_button1);
    ui().setDividerVisibility(View.GONE);
  }

  /**
   * Shows voucher costs and the payment name and icon, and returns the description used later. For
   * the EXT_BLUE_MEDIA type the name is resolved asynchronously, so this method returns and sets
   * the icon before the name arrives.
   */
  private PaymentDescription setPayment(PzroData pzroData) {
    if (userInteractor.isVoucher()) setVoucherCosts(pzroData);
    PaymentDescription paymentDescription = paymentInteractor.getPaymentDescription(pzroData);
    if (PaymentType.EXT_BLUE_MEDIA.equals(pzroData.getPayment())) {
      initBraintreePayments(braintreeData ->
          compositeDisposable.add(paymentInteractor.getPaymentDataOrDefault(braintreeData, false)
              .observeOn(schedulerInteractor.ui())
              .subscribe(paymentData -> {
                // Picks the first payment entry whose id matches the ride's payment app id and
                // takes its name.
                String payment = Stream.of(paymentData)
                    .filter(p -> Objects.equals(p.getId(), pzroData.getPaymentAppId()))
                    .map(PaymentData::getName)
                    .findFirst()
                    .orElse(null);
                // No matching entry, like an error in the lookup, falls back to the name from the
                // payment description.
                if (payment != null) {
                  ui().setPayment(payment);
                  ui().setPaymentLoaderVisibility(View.GONE);
                  ui().setPaymentVisibility(View.VISIBLE);
                } else {
                  setPaymentName(paymentDescription);
                }
              }, throwable -> setPaymentName(paymentDescription))));
    } else {
      setPaymentName(paymentDescription);
    }

    // An icon id of 0 means none, so the view's current icon is kept.
    if (paymentDescription.getIcon() != 0) {
      ui().setPaymentIcon(paymentDescription.getIcon());
    }
    return paymentDescription;
  }

  /**
   * Without voucher data the voucher amount equals the cost, so the difference is 0 and nothing is
   * shown. With a cost of 3000 and a voucher of 2000, a charge of 1000 and a voucher label of 2000
   * are shown.
   */
  private void setVoucherCosts(PzroData mPzroData) {
    final int cost = mPzroData.getCost();
    final int voucherAmount = mPzroData.getVoucherData() != null ? mPzroData.getVoucherData().getAmount() : cost;
    final int difference = (cost - voucherAmount);
    if (difference > 0) {
      ui().setVoucherCharge(R.string.order_rate_voucher_charge_desc_1, TaxiUtils.getCost(difference));
      ui().setVoucherLabel(R.string.order_rate_voucher_charge_desc_2, TaxiUtils.getCost(voucherAmount));
      ui().setVoucherChargeVisibility(View.VISIBLE);
      ui().setVoucherLabelVisibility(View.VISIBLE);
    }
  }

  /**
   * A non-zero label resource wins over the plain name string; either way the loader is hidden and
   * the name shown.
   */
  private void setPaymentName(PaymentDescription paymentDescription) {
    if (paymentDescription.getLabel() != 0) {
      ui().setPayment(paymentDescription.getLabel());
    } else {
      ui().setPayment(paymentDescription.getName());
    }
    ui().setPaymentLoaderVisibility(View.GONE);
    ui().setPaymentVisibility(View.VISIBLE);
  }

  /**
   * Returns 0 when no percent is set or the cost is missing. The float product is truncated toward
   * zero, so a result can come out one unit below the exact percentage.
   */
  private int calculateTip(PzroData pzroData, int tipPercent) {
    if (tipPercent != 0 && pzroData.getCostWithCharity() != null) {
      return (int) (CURRENCY_GR * pzroData.getCostWithCharity() * tipPercent);
    }
    return 0;
  }

  /**
   * Must follow onNewData. While payment is still open it logs payment analytics and routes to
   * payment processing with the cost and the current tip; otherwise it logs the next-step event
   * and routes to ride rating.
   */
  public void onNextClicked() {
    final boolean isGuaranteeAvailable = pzroData.isGuaranteedPriceAvailable() && !pzroData.isGuaranteedPriceCanceled();

    if (needsPaymentProcessing(pzroData)) {
      // analytics
      PaymentData.PaymentMode paymentMode = paymentDescription != null ? paymentDescription.getPaymentMode() : null;
      AnalyticsUtils.setFinishOrderPayment(analyticsInteractor, paymentMode, isGuaranteeAvailable);

      PaymentProcessingData paymentProcessingData = new PaymentProcessingData.Builder(pzroData.getPaymentAppId())
          .cost(pzroData.getCostWithCharity())
          .tip(calculateTip(pzroData, tipPercent))
          .build();
      getRouter().onProcessPaymentRequested(paymentProcessingData);
    } else {
      // analytics
      AnalyticsUtils.setFinishOrderNext(analyticsInteractor, isGuaranteeAvailable, pzroData.isPremium());

      getRouter().onOrderRateRequested(pzroData, null);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Disposing after the base teardown stops pending callbacks from reaching the view.
    compositeDisposable.dispose();
  }
}
