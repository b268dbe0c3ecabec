/*
 * Declares the view contract that a start-screen presenter drives. It combines the base and
 * progress UI hooks with login controls, the cancel and user-type dialogs, and Facebook login.
 */
package pl.valritia.ui.screen.start;

import io.reactivex.Completable;

import java.util.List;

import pl.valritia.mangers.UserManager;
import pl.valritia.ui.dialogs.SelectUserTypeDialog;
import pl.valritia.ui.screen.base.BaseUi;
import pl.valritia.ui.screen.base.ProgressUi;

public interface BaseStartUi  extends BaseUi, ProgressUi {
    void hideCancelDialog();
    void loginWithFacebook(List<String> permissions);
    void setLogin(String login);
    void setLoginButtonVisibility(int visible);
    void showCancelDialog(UserManager.UserType loginToUserType, String email, Completable remove);
    void showFBMissingEmailInfo();
    void showSelectUserType(SelectUserTypeDialog.ButtonListener listener);
}
