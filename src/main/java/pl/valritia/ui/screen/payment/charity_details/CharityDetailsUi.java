/*
 * Screen contract that CharityDetailsPresenter drives: the options list with its preselected
 * entry, the foundation name, resign link visibility and submit enabled state, plus the base and
 * progress calls.
 */
package pl.valritia.ui.screen.payment.charity_details;

import java.util.List;

import pl.valritia.ui.adapters.SelectableElement;
import pl.valritia.ui.screen.base.BaseUi;
import pl.valritia.ui.screen.base.ProgressUi;

public interface CharityDetailsUi extends BaseUi, ProgressUi {
  void setCharityOptions(List<SelectableElement> options, SelectableElement selected);

  void setFoundationName(String name);

  void setResignButtonVisibility(int visibility);

  void setButtonEnabled(boolean enable);
}
