/*
 * Screen methods that AddPromoCodePresenter drives: submit state, a text watcher on the code
 * field, the replace-code confirmation and progress.
 */
package pl.valritia.ui.screen.promo_code.add;

import android.text.TextWatcher;

import pl.valritia.ui.dialogs.FullScreenAlert;
import pl.valritia.ui.screen.base.BaseUi;
import pl.valritia.ui.screen.base.ProgressUi;

public interface AddPromoCodeUi extends BaseUi, ProgressUi {

    void setButtonEnabled(boolean enabled);

    void setTextWatcher(TextWatcher textWatcher);

    void showPromoCodeExists(FullScreenAlert.DialogListener dialogListener);
}
