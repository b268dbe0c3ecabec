/*
 * Callbacks a presenter uses to drive its screen: toasts, dialogs, the keyboard and the ordering
 * indicator, plus the activity that payment and login calls need.
 */
package pl.valritia.ui.base;

import android.text.Spanned;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

public interface BaseUi {

    void showToastFromException(Throwable throwable);

    void showToast(@StringRes int message);

    void showSessionMissingDialog(int message);

    void hideKeyboard();

    void showUpgradeAppInfoDialog();

    void showOrdering();

    void hideOrdering();

    void showSuccessToast(int tex);

    void showSuccessToast(Spanned text);

    void showAlertToast(int text);

    AppCompatActivity getPaymentContext();
}
