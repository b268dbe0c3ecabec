/*
 * Shows long toasts through the application context, so they can be called without an Activity.
 * The message variants silently skip null or empty text, while the resource-id variant shows
 * whatever the id resolves to.
 */
package pl.valritia.utils;

import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import pl.valritia.ValritiaApplication;

public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showToastFromException(Throwable throwable) {
        if (throwable != null && !android.text.TextUtils.isEmpty(throwable.getMessage())) {
            Toast.makeText(ValritiaApplication.getContext().getApplicationContext(),
                    throwable.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    public static void showToast(String message) {
        if (!android.text.TextUtils.isEmpty(message)) {
            Toast.makeText(ValritiaApplication.getContext().getApplicationContext(), message,
                    Toast.LENGTH_LONG).show();
        }
    }

    public static void showCenterToast(String message) {
        if (!android.text.TextUtils.isEmpty(message)) {
            Toast toast = Toast.makeText(ValritiaApplication.getContext().getApplicationContext(), message,
                    Toast.LENGTH_LONG);
            // getView can return null, for example for text toasts on newer Android versions; the
            // toast is then shown without the centering and padding.
            android.view.View view = toast.getView();
            TextView textView = view != null ? (TextView) view.findViewById(android.R.id.message) : null;
            if (textView != null) {
                textView.setGravity(Gravity.CENTER_HORIZONTAL);
                // Padding values are in pixels, 30 on the left and right.
                textView.setPadding(30, 0, 30, 0);
            }
            toast.show();
        }
    }

    public static void showToast(int stringResourceId) {
        Toast.makeText(ValritiaApplication.getContext().getApplicationContext(), stringResourceId,
                Toast.LENGTH_LONG).show();
    }
}
