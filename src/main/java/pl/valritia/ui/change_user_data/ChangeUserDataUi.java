/*
 * View contract driven by the change-user-data presenter: setters for the profile fields and
 * consent switches, progress and popup display, and calls that make the view attach its own
 * listeners.
 */
package pl.valritia.ui.change_user_data;

import pl.valritia.ui.base.BaseUi;

public interface ChangeUserDataUi extends BaseUi {
    void setName(String name);

    void setPhone(String phone);

    void setEmail(String email);

    void setNameDescription(String name);

    void setPhoneDescription(String phone);

    void setLimits(String limits);

    void setElectricAfterFirstTime(boolean preferElectric);

    void setHeaderMultiClickListener();

    void setNameAndPhoneListener();

    void showProgressDialog();

    void hideProgressDialog();

    void setRodo2SwitchChecked(boolean isChecked);
    void setRodo3SwitchChecked(boolean isChecked);

    /**
     * Called after the consent states are set, whether loading succeeded or failed.
     */
    void addSwitch2Listener();
    void addSwitch3Listener();

    void showRodoPopup(int descriptionRes);
}
