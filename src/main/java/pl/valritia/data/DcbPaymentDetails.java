/*
 * Turns a price and a start price, both in hundredths, into four display strings with two
 * decimals: start price, ride part, fee and final price. The calculation runs only for the payment
 * type string Play; for any other type every string stays null. IPaymentInteractor supplies the
 * fee as a percentage, for the given date when there is one. getDcbFeeAmount turns that percentage
 * into a whole amount, rounded half up. Instances come from Builder, which needs price and stPrice
 * set before build.
 */
package pl.valritia.data;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

import pl.valritia.domain.interactor.IPaymentInteractor;

public class DcbPaymentDetails {
    private String startPrice;
    private String ridePrice;
    private String feePrice;
    private String finalPrice;
    private int finalPriceInt;


    private DcbPaymentDetails(IPaymentInteractor paymentInteractor, String paymentType, int price, int stPrice, Long date) {
        if ("Play".equals(paymentType)) {
            float fee = getFee(paymentInteractor, paymentType, date);

            float fixedFee = getDcbFeeAmount(price, fee);

            // With price 2500, stPrice 800 and a fee of 5, the fee amount is 125, giving ride
            // 17.00, final 26.25, start 8.00 and fee 1.25. The decimal separator follows the
            // default locale.
            ridePrice = String.format(Locale.getDefault(), "%.2f", ((price - stPrice) / 100d));
            finalPrice = String.format(Locale.getDefault(), "%.2f", ((price + fixedFee) / 100d));
            startPrice = String.format(Locale.getDefault(), "%.2f", (stPrice / 100d));
            feePrice = String.format(Locale.getDefault(), "%.2f", (fixedFee / 100d));

        }
    }

    /**
     * A null date falls back to the interactor's lookup that takes no date.
     */
    private float getFee(IPaymentInteractor paymentInteractor, String paymentType, Long date) {
        return (date != null) ? paymentInteractor.getDcbFee(paymentType, date) : paymentInteractor.getDcbFee(paymentType);
    }

    private float getDcbFeeAmount(int ticketAmountGr, float fee) {
        // Goes through the Float's decimal string, so BigDecimal gets 0.05 rather than the float's
        // binary expansion. For example, 1234 × 0.05 = 61.70, which rounds to 62.
        BigDecimal feeDecimal = new BigDecimal(((Float) (fee / 100)).toString());
        return BigDecimal.valueOf(ticketAmountGr).multiply(feeDecimal).setScale(0, RoundingMode.HALF_UP).intValue();
    }

    private DcbPaymentDetails(Builder builder) {
        this(builder.paymentInteractor, builder.paymentType, builder.price, builder.stPrice, builder.date);
    }

    public String getFeePrice() {
        return feePrice;
    }

    public String getFinalPrice() {
        return finalPrice;
    }

    public String getRidePrice() {
        return ridePrice;
    }

    public String getStartPrice() {
        return startPrice;
    }


    public static final class Builder {
        private IPaymentInteractor paymentInteractor;
        private String paymentType;
        private int price;
        private int stPrice;
        private Long date;

        /**
         * The interactor and payment type are fixed here. date may stay null, and price and
         * stPrice default to 0 if never set.
         */
        public Builder(IPaymentInteractor paymentInteractor, String paymentType) {
            this.paymentInteractor = paymentInteractor;
            this.paymentType = paymentType;
        }

        public DcbPaymentDetails build() {
            return new DcbPaymentDetails(this);
        }

        public Builder date(Long date) {
            this.date = date;
            return this;
        }

        public Builder price(int price) {
            this.price = price;
            return this;
        }

        public Builder stPrice(int stPrice) {
            this.stPrice = stPrice;
            return this;
        }
    }
}
