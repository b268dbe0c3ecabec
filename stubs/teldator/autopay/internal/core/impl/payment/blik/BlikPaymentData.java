package autopay.internal.core.impl.payment.blik;

import pl.teldator.autopay.sdk.views.blik.APBlikView;

/**
 * Stand-in for the payment SDK's (Autopay) BLIK payment data: the BLIK view whose code is paid
 * with.
 */
public final class BlikPaymentData {
    public final APBlikView view;

    public BlikPaymentData(APBlikView view) {
        this.view = view;
    }
}
