/*
 * The display contract that CharityDetailsPresenter drives and CharityDetailsActivity implements:
 * the option list with its preselection, the foundation name, the progress indicator, resign
 * visibility and submit enabling.
 */
package pl.valritia.ui.payment.charity_details;

import java.util.List;

import pl.valritia.adapters.SelectableElement;
import pl.valritia.ui.base.BaseUi;

public interface CharityDetailsUi extends BaseUi {
    void setCharityOptions(List<SelectableElement> charityOptions, SelectableElement selectedOption);

    void setFoundationName(String name);

    void showProgress();

    void hideProgress();

    void setResignButtonVisibility(int visibility);

    void setButtonEnabled(boolean enabled);
}
