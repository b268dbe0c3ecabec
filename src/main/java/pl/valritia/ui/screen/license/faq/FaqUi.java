/*
 * Marker interface: the info screen offers its presenter nothing beyond BaseUi.
 */
package pl.valritia.ui.screen.license.faq;

import pl.valritia.ui.screen.base.BaseUi;

public interface FaqUi extends BaseUi {
}
