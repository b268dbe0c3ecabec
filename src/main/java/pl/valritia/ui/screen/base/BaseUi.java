/*
 * View contract that every presenter's Ui type must meet: toasts from a resource id, Spanned or
 * String text, or an exception, plus keyboard hiding, upgrade and session dialogs, the cookies
 * sheet and Braintree setup. BasePresenter passes getPaymentContext to the login interactor's
 * clearUser and logout.
 */
package pl.valritia.ui.screen.base;

import android.text.Spanned;

import androidx.appcompat.app.AppCompatActivity;

import pl.valritia.domain.interactor.payment.BraintreeClientTokenProvider;
import pl.valritia.ui.dialogs.CookieBottomSheetDialog;

public interface BaseUi {

    void showToast(int toastStrId);

    void showSuccessToast(int toastStrId);

    void showAlertToast(int toastStrId);

    void showSuccessToast(Spanned message);

    void showAlertToast(Spanned message);

    void showAlertToast(String message);

    void showToastFromException(Throwable throwable);

    void hideKeyboard();

    void showUpgradeAppInfoDialog();

    void initBraintree(BraintreeClientTokenProvider tokenProvider, BraintreeListener listener);

    AppCompatActivity getPaymentContext();

    void showSessionMissingDialog(int message);

    void showCookies(CookieBottomSheetDialog.CookiesListener listener);
}
