/*
 * Adds nothing screen-specific: only base and progress behavior.
 */
package pl.valritia.ui.screen.register_marketing;

import pl.valritia.ui.screen.base.BaseUi;
import pl.valritia.ui.screen.base.ProgressUi;

public interface RegisterMarketingUi extends BaseUi, ProgressUi {
}
