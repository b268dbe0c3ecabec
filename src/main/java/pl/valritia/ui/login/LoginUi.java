/*
 * View contract the login presenter drives: it prefills the fields, switches between private and
 * business tabs, builds the saved-login menus, and shows progress indicators and dialogs.
 */
package pl.valritia.ui.login;

import android.widget.CompoundButton;

import java.util.Map;

import pl.valritia.data.LoginPopupData;
import pl.valritia.domain.interactor.IAnalyticsInteractor;
import pl.valritia.mangers.UserManager.UserType;
import pl.valritia.ui.base.BaseUi;

public interface LoginUi extends BaseUi {

    void setLogin(String login);

    void setPassword(String password);

    void onChangeUserType(UserType userType);

    void swipeToBusiness();

    void swipeToPrivate();

    void clearEditText();

    void setButtonEnabled(boolean enabled);

    /**
     * Called before the saved users load. The menus are then built in this order:
     * initMenuPBusiness, initMenuPrivate, the addToMenu calls, and initSavedLoginsMenu last.
     */
    void initSavedLogins();

    void addToMenuBusiness(String login);

    void addToMenuPrivate(String login);

    /**
     * Receives the login-to-password map, so a chosen menu login can be paired with its stored
     * password.
     */
    void initMenuPBusiness(Map<String, String> businesLogins);

    void initMenuPrivate(Map<String, String> privateLogins);

    void initSavedLoginsMenu();

    void setToogleOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener checkedChangeListener);

    void selectBusinessSilent();

    void setTopPanelDrawable(int resDrawable);

    void setBottomPanelDrawable(int bottomPanelDrawable);

    void showProgress();

    void hideProgress();

    /**
     * Shown while a login waits for order data, and shown again after a failed cancel.
     */
    void showCancelDialog(UserType userType, String login);

    void hideCancelDialog();

    void showFullPageProgress();

    void dismisFullPageProgress();

    void showDialog(LoginPopupData loginPopupData, IAnalyticsInteractor analytics);

    void hideProgressChangeUser();
}
