/*
 * Marker view interface for the VIP screen, adding nothing to BaseUi.
 */
package pl.valritia.ui.vip;

import pl.valritia.ui.base.BaseUi;

public interface VipInfoUi extends BaseUi {
}
