/*
 * Operations the register presenter calls on its view: switch listener, configuration, agreement
 * errors and checkbox state, keyboard, progress and prefilled phone and name.
 */
package pl.valritia.ui.register;

import pl.valritia.ui.base.BaseUi;
import pl.valritia.views.LoginSwitch;

public interface RegisterUi extends BaseUi {

    void setToogleListener(LoginSwitch.SelectUserTypeListener listener);

    void configure();

    void showTermsTwoError();

    void hideTermsTwoError();

    void showTermsThreeError();

    void hideTermsThreeError();

    void hideKeyboard();

    void showProgress();

    void hideProgress();

    void setAgr2Checked(boolean isChecked);

    void setAgr3Checked(boolean isChecked);

    void setPhone(String phone);

    void setName(String fullName);


}
