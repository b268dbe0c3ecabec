package pl.teldator.autopay.sdk.utils;

import android.util.Log;

/**
 * Stand-in for the payment SDK's (Autopay) logger: writes to the Android log once turned on.
 */
public final class APLog {
    public static boolean active;

    public static void setActive(boolean active) {
        APLog.active = active;
    }

    public static void e(String tag, String message, Throwable throwable) {
        if (active) {
            Log.e(tag, message, throwable);
        }
    }
}
