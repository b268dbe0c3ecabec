/*
 * Shows long toast messages from any thread by handing each one to the given activity's UI thread;
 * the text is either a literal string or a string resource id.
 */
package pl.melraro.utils;

import android.app.Activity;
import android.widget.Toast;

public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showLongToast(Activity activity, String text) {
        showToast(activity, text, Toast.LENGTH_LONG);
    }

    /**
     * The int is a string resource id, which Toast resolves through the activity.
     */
    public static void showLongToast(Activity activity, int text) {
        showToast(activity, text, Toast.LENGTH_LONG);
    }

    private static void showToast(final Activity activity, final String text, final int duration) {
        // Toasts must be shown on the UI thread; runOnUiThread runs at once if already there,
        // otherwise posts the lambda.
        activity.runOnUiThread(() -> Toast.makeText(activity, text, duration).show());
    }

    private static void showToast(final Activity activity, final int text, final int duration) {
        activity.runOnUiThread(() -> Toast.makeText(activity, text, duration).show());
    }

}
