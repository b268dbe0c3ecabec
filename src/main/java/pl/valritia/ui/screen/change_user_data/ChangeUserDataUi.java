/*
 * Contract through which ChangeUserDataPresenter drives the profile screen. Visibility setters
 * take View visibility constants such as View.VISIBLE or View.GONE. The extended interfaces supply
 * the remaining calls.
 */
package pl.valritia.ui.screen.change_user_data;

import pl.valritia.ui.screen.base.BaseUi;
import pl.valritia.ui.screen.base.ProgressUi;

public interface ChangeUserDataUi extends BaseUi, ProgressUi {
    void setTagVipVisibility(int visibility);

    void setTagB2BVisibility(int visibility);

    void setTagB2CVisibility(int visibility);

    void setName(String name);

    void setEmail(String email);

    void setPhone(String phone);

    void setSavePassword(boolean savePassword);

    void setEditVisibility(int visibility);

    void showNoDataChangeDuringOrderInfo();

    void setChangePasswordVisibility(int visibility);
}
