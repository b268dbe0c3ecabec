/*
 * UI contract for the PayPal screen that declares nothing beyond BaseUi.
 */
package pl.valritia.ui.screen.payment.add_paypall;

import pl.valritia.ui.screen.base.BaseUi;

public interface AddPaypalUi extends BaseUi {
}
