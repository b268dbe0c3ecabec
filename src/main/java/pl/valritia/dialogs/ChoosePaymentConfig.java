/*
 * Holds the options ChoosePaymentDialog uses to decide which payment methods to offer and which
 * one starts selected. The Builder collects an explicit current payment, a payment type with an
 * app id, and a DCB flag, and build turns them into an instance. filterAvailablePayments narrows
 * the loaded list using the app-wide active order state. getCurrentPayment then picks the
 * preselected entry from that narrowed list.
 */
package pl.valritia.dialogs;

import com.annimon.stream.Stream;

import java.util.List;

import pl.valritia.ValritiaApplication;
import pl.valritia.data.ActiveOrderData;
import pl.valritia.data.PaymentData;
import pl.valritia.data.PaymentType;
import pl.valritia.domain.interactor.IPaymentInteractor;
import pl.valritia.utils.OrderUtils;

public class ChoosePaymentConfig {

    private PaymentData currentPayment;
    private PaymentType paymentType;
    private String paymentAppId;
    private boolean dcbAvailable;

    private ChoosePaymentConfig(Builder builder) {
        this(builder.currentPayment, builder.paymentType, builder.paymentAppId, builder.dcbAvailable);
    }

    private ChoosePaymentConfig(PaymentData currentPayment, PaymentType paymentType, String paymentAppId, boolean dcbAvailable) {
        this.currentPayment = currentPayment;
        this.dcbAvailable = dcbAvailable;
        this.paymentType = paymentType;
        this.paymentAppId = paymentAppId;
    }

    /**
     * An explicitly set current payment is returned as is, even if allPayments does not contain
     * it; paymentType and paymentAppId are consulted only when none was set, by passing them to
     * the interactor together with the list.
     */
    public PaymentData getCurrentPayment(IPaymentInteractor paymentInteractor, List<PaymentData> allPayments) {
        if (currentPayment != null) {
            return currentPayment;
        } else {
            PaymentData ret = paymentInteractor.getPaymentMethodFromOrder(allPayments, paymentType, paymentAppId);
            return ret;
        }
    }

    /*
     * During an active order a DCB payment limits the list to the order's payment type,
     * otherwise DCB payments (and the driver card, if unavailable) are hidden.
     * Without an active order DCB payments are shown only when dcbAvailable is set.
     * */
    public List<PaymentData> filterAvailablePayments(List<PaymentData> availablePayments) {
        // Annimon streams are lazy: each branch only wraps the stream in another filter, and all
        // filters run together at toList.
        Stream<PaymentData> stream = Stream.of(availablePayments);
        if (OrderUtils.isActualOrder()) {
            ActiveOrderData activeOrderData = ValritiaApplication.getActiveOrderData();
            // Example: the active order is paid with a DCB method, so from a list holding that
            // type and two others only the entries of the order's payment type remain.
            if (activeOrderData.getPaymentData() != null && activeOrderData.getPaymentData().isDcbPayment()) {
                stream = stream.filter(paymentData -> paymentData.getType().equals(activeOrderData.getPaymentType()));
            } else {
                // Example: the active order is not paid by DCB and the card is unavailable, so a
                // list of a driver card, a DCB method and one other entry keeps only the other
                // entry.
                if (!activeOrderData.isCardAvailable()) {
                    stream = stream.filterNot(paymentData -> paymentData.getType().equals(PaymentData.PaymentMode.DRIVER_CARD));
                }
                stream = stream.filterNot(PaymentData::isDcbPayment);
            }
        } else if (!dcbAvailable) {
            stream = stream.filterNot(PaymentData::isDcbPayment);
        }
        return stream.toList();
    }


    /**
     * Every field is optional; unset ones stay null or false.
     */
    public static final class Builder {
        private PaymentData currentPayment;
        private PaymentType paymentType;
        private String paymentAppId;
        private boolean dcbAvailable;

        public Builder currentPayment(PaymentData val) {
            currentPayment = val;
            return this;
        }

        public Builder paymentType(PaymentType paymentType) {
            this.paymentType = paymentType;
            return this;
        }

        public Builder paymentAppId(String paymentAppId) {
            this.paymentAppId = paymentAppId;
            return this;
        }

        public Builder dcbAvailable(boolean val) {
            dcbAvailable = val;
            return this;
        }

        public ChoosePaymentConfig build() {
            return new ChoosePaymentConfig(this);
        }
    }
}
