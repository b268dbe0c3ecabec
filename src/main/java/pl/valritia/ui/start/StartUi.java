/*
 * View contract that StartPresenter drives: setup, the register label and the close confirmation.
 */
package pl.valritia.ui.start;

import pl.valritia.ui.base.BaseUi;

public interface StartUi extends BaseUi {

    void configure();

    void initRegisterLabel();

    void showConfirmCloseDialog();
}
