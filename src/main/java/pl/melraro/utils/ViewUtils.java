/*
 * Hides the soft keyboard for whichever view currently holds focus in an Activity.
 */
package pl.melraro.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import timber.log.Timber;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static void hideSoftKeyboard(Context context) {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
            // The context must be an Activity; a failed cast or any other exception is caught
            // below and only logged as a warning.
            View focus = ((Activity) context).getCurrentFocus();
            // With no focused view there is no window token to pass, so nothing is done.
            if (focus == null) {
                return;
            }

            // Hide soft keyboard
            imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception exception) {
            Timber.w(exception, "ViewUtils.hideSoftKeyboard() Exception");
        }
    }
}
