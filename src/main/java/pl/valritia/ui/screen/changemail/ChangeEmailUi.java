/*
 * View contract for the change-email screen: prefill the address and show error text, with
 * progress from ProgressUi.
 */
package pl.valritia.ui.screen.changemail;

import pl.valritia.ui.screen.base.BaseUi;
import pl.valritia.ui.screen.base.ProgressUi;

public interface ChangeEmailUi extends BaseUi, ProgressUi {

  void setEmail(String email);

  void showError(String error);
}
