/*
 * View contract that AddressAddEditStep1Presenter drives: names accept a string resource id or raw
 * text, and delete visibility takes a View visibility constant.
 */
package pl.valritia.ui.screen.address_add_edit.step1;

import pl.valritia.ui.screen.base.BaseUi;

public interface AddressAddEditStep1Ui extends BaseUi {
    void setTitleLabel(int labelRes);
    void setName(String name);
    void setName(int nameRes);

    void setNameEnabled(boolean enabled);

    void hideCleanButton();

    void setAddress(String address);
    void setButtonEnabled(boolean enabled);

    void setNameError(int resMessage);

    void setRemoveVisibility(int visibility);

    void showProgress();
    void hideProgress();
}
