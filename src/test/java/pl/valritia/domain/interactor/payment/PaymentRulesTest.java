/*
 * Checks static lookups with no server or database: each PaymentMode maps to one PaymentType, and
 * the currency helpers format integer amounts in grosze.
 */
package pl.valritia.domain.interactor.payment;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.valritia.data.PaymentData.PaymentMode;
import pl.valritia.data.PaymentType;
import pl.valritia.utils.CurrencyUtils;
import pl.valritia.utils.PaymentsUtils;

/** The rules the payment jobs rest on: which provider a chosen payment goes to, and how amounts read. */
@RunWith(RobolectricTestRunner.class)
public class PaymentRulesTest {

    @Test
    public void chosenPaymentGoesToItsProvider() {
        // Two modes share one provider here, CARD_TELDATOR and BLIK, while plain CARD goes with
        // PAYPAL to EXT_MOBILE_PAYPAL.
        assertEquals(PaymentType.EXT_BLUE_MEDIA, PaymentsUtils.getValritiaPaymentType(PaymentMode.CARD_TELDATOR));
        assertEquals(PaymentType.EXT_BLUE_MEDIA, PaymentsUtils.getValritiaPaymentType(PaymentMode.BLIK));
        assertEquals(PaymentType.EXT_MOBILE_PAYPAL, PaymentsUtils.getValritiaPaymentType(PaymentMode.PAYPAL));
        assertEquals(PaymentType.EXT_MOBILE_PAYPAL, PaymentsUtils.getValritiaPaymentType(PaymentMode.CARD));
        assertEquals(PaymentType.ANDROID_PAY, PaymentsUtils.getValritiaPaymentType(PaymentMode.ANDROID_PAY));
        assertEquals(PaymentType.EXT_CENTILI, PaymentsUtils.getValritiaPaymentType(PaymentMode.PLAY));
        assertEquals(PaymentType.CASH, PaymentsUtils.getValritiaPaymentType(PaymentMode.CASH));
    }

    @Test
    public void amountsInGroszeReadAsZlotyWithTheirCurrency() {
        // 1250 grosze is 12.50, followed by a space and the currency code.
        assertEquals("12.50 PLN", CurrencyUtils.getCurrency(1250, "PLN"));
        // getCurrency2 drops the fraction for a whole amount: 1200 reads as 12.
        assertEquals("12 PLN", CurrencyUtils.getCurrency2(1200, "PLN"));
        assertEquals("0.05", CurrencyUtils.getZlFromGrosze(5));
        // A null amount gives an empty string rather than an exception.
        assertEquals("", CurrencyUtils.getCurrency(null, "PLN"));
    }
}
