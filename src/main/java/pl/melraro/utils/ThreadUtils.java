/*
 * Checks or ensures that work runs on the Android main thread by comparing the main Looper with
 * the calling thread's Looper.
 */
package pl.melraro.utils;

import android.os.Looper;

public final class ThreadUtils {
    private ThreadUtils() {
    }

    private static boolean isUiThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    public static void assertUiThread() {
        if (!isUiThread()) {
            throw new IllegalThreadStateException("Operation must be performed on UI thread");
        }
    }

    public static void runOnMainThread(Runnable runnable) {
        if (ThreadUtils.isUiThread()) {
            runnable.run();
        } else {
            // From any other thread the runnable is queued on the main thread and runs later, not
            // before this method returns.
            UiHandler handler = new UiHandler();
            handler.post(runnable);
        }
    }
}
