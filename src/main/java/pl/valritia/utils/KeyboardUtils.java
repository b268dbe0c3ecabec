/*
 * Shows or hides the soft keyboard through the InputMethodManager system service. A null EditText
 * makes the first two methods return without effect.
 */
package pl.valritia.utils;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {
    public static void showSoftKeyboard(Activity activity, EditText editText) {
        if (editText == null) {
            return;
        }
        // Focus is set first because showSoftInput acts on the view that holds input focus.
        setFocus(editText);

        InputMethodManager inputMethodManager = (InputMethodManager) activity
                .getSystemService(Activity.INPUT_METHOD_SERVICE);

        inputMethodManager.showSoftInput(editText,
                InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftKeyboard(Activity activity, EditText editText) {
        if (editText == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) activity
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        // With no focused view, a new unattached View stands in so that there is an object to take
        // a window token from.
        if (focus == null) {
            focus = new View(activity);
        }
        imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    public static void setFocus(View view) {
        if (view == null) {
            return;
        }
        // Makes the view focusable before requesting focus, since requestFocus does nothing on a
        // view that cannot take focus.
        view.setFocusable(true);
        view.requestFocus();
    }
}
