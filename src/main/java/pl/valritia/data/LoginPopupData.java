package pl.valritia.data;

import android.content.Context;

import java.io.Serializable;

import pl.valritia.domain.interactor.IAnalyticsInteractor;
import pl.valritia.mangers.UserManager;
import pl.valritia.ui.dialogs.DialogView;

/**
 * Popup contract for login: user type, login string, and a DialogView built from a Context and an
 * analytics interactor.
 */
public interface LoginPopupData extends Serializable {
    UserManager.UserType getUserType();
    DialogView getDialogView(Context context, IAnalyticsInteractor analyticsInteractor);
    String getLogin();
}
