/*
 * Holds the settings for choosing a payment method and applies them in two queries.
 * getCurrentPayment returns a preset payment, or else asks the IPaymentInteractor to resolve one
 * from a list by payment type and app id. filterAvailablePayments narrows a list of payments by
 * two things: whether an order is in progress and whether DCB methods (isDcbPayment() true) are
 * allowed. The fields are set once through the Builder and never change afterwards.
 */
package pl.valritia.ui.dialogs;

import com.annimon.stream.Stream;

import java.util.List;

import pl.valritia.data.ActiveOrderData;
import pl.valritia.data.PaymentData;
import pl.valritia.data.PaymentType;
import pl.valritia.domain.interactor.IPaymentInteractor;

public class ChoosePaymentConfig {
    private PaymentData currentPayment;
    private boolean dcbAvailable;
    private PaymentType paymentType;
    private String paymentAppId;

    private ChoosePaymentConfig(PaymentData currentPayment, PaymentType paymentType, String paymentAppId, boolean dcbAvailable) {
        this.currentPayment = currentPayment;
        this.dcbAvailable = dcbAvailable;
        this.paymentType = paymentType;
        this.paymentAppId = paymentAppId;
    }

    /**
     * A preset currentPayment wins even if it is not in payments. paymentType and paymentAppId are
     * used only when it is null, and they are null themselves if never set.
     */
    public PaymentData getCurrentPayment(IPaymentInteractor interactor, List<PaymentData> payments) {
        if (currentPayment != null) {
            return currentPayment;
        }
        return interactor.getPaymentMethodFromOrder(payments, paymentType, paymentAppId);
    }

    /**
     * There are three cases. During an order paid by DCB, only methods whose type equals the
     * order's payment type remain. During any other order, including one without payment data,
     * every DCB method is removed. Outside an order, DCB methods are removed only when
     * dcbAvailable is false. activeOrderData is read only when during is true. For example,
     * during=false with dcbAvailable=true returns every entry in a new list.
     */
    public List<PaymentData> filterAvailablePayments(List<PaymentData> payments, boolean during, ActiveOrderData activeOrderData) {
        Stream<PaymentData> paymentDataStream = Stream.of(payments);
        if (during) {
            if (activeOrderData.getPaymentData() != null && activeOrderData.getPaymentData().isDcbPayment()) {
                paymentDataStream = paymentDataStream.filter(it -> it.getType().equals(activeOrderData.getPaymentType()));
            } else {
                paymentDataStream = paymentDataStream.filterNot(PaymentData::isDcbPayment);
            }
        } else if (!dcbAvailable) {
            paymentDataStream = paymentDataStream.filterNot(PaymentData::isDcbPayment);
        }
        return paymentDataStream.toList();
    }

    /**
     * Unset fields default to null and false, so a bare build() drops DCB methods outside orders
     * and always delegates the current payment to the interactor.
     */
    public static final class Builder {
        private PaymentData currentPayment;
        private boolean dcbAvailable;
        private PaymentType paymentType;
        private String paymentAppId;

        public Builder() {
        }

        public Builder currentPayment(PaymentData currentPayment) {
            this.currentPayment = currentPayment;
            return this;
        }

        public Builder dcbAvailable(boolean dcbAvailable) {
            this.dcbAvailable = dcbAvailable;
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

        public ChoosePaymentConfig build() {
            return new ChoosePaymentConfig(this);
        }
    }

    private ChoosePaymentConfig(Builder builder) {
        this(builder.currentPayment, builder.paymentType, builder.paymentAppId, builder.dcbAvailable);
    }
}
