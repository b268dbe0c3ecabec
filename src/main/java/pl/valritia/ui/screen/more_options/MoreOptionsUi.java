/*
 * View contract MoreOptionsPresenter drives: it sets each option control, the save controls'
 * visibility, the silent switch's description and a progress indicator.
 */
package pl.valritia.ui.screen.more_options;

import pl.valritia.ui.screen.base.BaseUi;

public interface MoreOptionsUi extends BaseUi {
    void setAnimals(boolean isChecked);

    void setNote(String note);

    void setSaveChecked(boolean isChecked);

    void setSaveLabelVisibility(int visivility);

    void setSaveCheckboxVisibility(int visivility);

    void setSilent(boolean silent);

    void setSilentContentDescription(int res);

    void showProgress();

    void hideProgress();
}
