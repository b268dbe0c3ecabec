/*
 * Screen operations the splash presenter calls back: cache setup, showing and hiding the cancel
 * dialog, Google token lookup.
 */
package pl.valritia.ui.screen.splashscreen;

import io.reactivex.Completable;

import pl.valritia.data.AuthTokenListener;
import pl.valritia.ui.screen.base.BaseUi;

public interface SplashscreenUi extends BaseUi {
    void initCache();
    void showCancelDialog(Completable onCancelAction);
    void hideCancelDialog();
    void checkTokenAccount(AuthTokenListener listener);
}
