/*
 * Screen contract for the Braintree card form; it adds nothing beyond BaseUi.
 */
package pl.valritia.ui.screen.payment.add_card_braintree;

import pl.valritia.ui.screen.base.BaseUi;

public interface AddCardBraintreeUi extends BaseUi {

}
