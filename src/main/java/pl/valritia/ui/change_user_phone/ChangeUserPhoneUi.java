/*
 * Progress callbacks used by the phone presenter around the server call.
 */
package pl.valritia.ui.change_user_phone;

import pl.valritia.ui.base.BaseUi;

public interface ChangeUserPhoneUi extends BaseUi {
    void showProgress();
    void hideProgress();
}
