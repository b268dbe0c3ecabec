/*
 * View operations MoreOptionsPresenter calls to show the options, the note and its save control,
 * progress and the silent switch's accessibility text. Visibilities are View constants.
 */
package pl.valritia.ui.more_options;

import pl.valritia.ui.base.BaseUi;

public interface MoreOptionsUi extends BaseUi {
	void setAnimals(boolean isAnimal);

	void setNote(String note);

	void setSaveChecked(boolean isSaveChecked);

	void setSaveCheckboxVisibility(int visibility);

	void setSaveLabelVisibility(int visibility);

	void setSilent(boolean isSilent);

	void showProgress();

	void hideProgress();

	void setSilentContentDescription(int silentContentStringRes);
}
