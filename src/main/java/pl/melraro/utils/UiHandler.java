/*
 * Handler bound to the main Looper, so anything posted to it runs on the UI thread.
 */
package pl.melraro.utils;

import android.os.Handler;
import android.os.Looper;

public class UiHandler extends Handler {
    public UiHandler() {
        super(Looper.getMainLooper());
    }
}
