/*
 * Declares what the login presenter needs from its screen. It covers tab switching, filling
 * credentials, building the saved-login menus and showing dialogs, on top of the base and progress
 * views.
 */
package pl.valritia.ui.screen.login;

import android.widget.CompoundButton;

import io.reactivex.Completable;

import java.util.Map;

import pl.valritia.data.LoginPopupData;
import pl.valritia.domain.interactor.IAnalyticsInteractor;
import pl.valritia.mangers.UserManager;
import pl.valritia.ui.screen.base.BaseUi;
import pl.valritia.ui.screen.base.ProgressUi;

public interface LoginUi extends BaseUi, ProgressUi {

    void hideProgressChangeUser();

    void swipeToPrivate();

    void swipeToBusiness();

    void setLogin(String login);

    void setSaved(boolean isSaved);

    void setPassword(String password);

    void onChangeUserType(UserManager.UserType userType);

    void setTopPanelDrawable(int color);

    void setButtonEnabled(boolean enabled);

    void setToogleOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener);

    void clearEditText();

    void addToMenuBusiness(String entry);

    void addToMenuPrivate(String entry);

    void initSavedLoginsMenu();

    /**
     * Called before the menu maps are filled; initSavedLoginsMenu comes after every entry is
     * added.
     */
    void initSavedLogins();

    void initMenuPrivate(Map<String, String> privateLogins);

    void initMenuPBusiness(Map<String, String> businesLogins);

    void showDialog(LoginPopupData loginPopupData, IAnalyticsInteractor firebaseAnalyticsInteractor);

    /**
     * The given Completable is the action to run when the user chooses to cancel; hideCancelDialog
     * closes it once order data arrives.
     */
    void showCancelDialog(UserManager.UserType userType, String email, Completable cancelOrderAction);

    void hideCancelDialog();
}
