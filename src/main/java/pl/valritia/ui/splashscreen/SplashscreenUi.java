/*
 * Callbacks the splash presenter calls on its view, beyond BaseUi.
 */
package pl.valritia.ui.splashscreen;

import pl.valritia.ui.base.BaseUi;

public interface SplashscreenUi extends BaseUi {
    void initCache();
    void showCancelDialog();
    void hideCancelDialog();
}
