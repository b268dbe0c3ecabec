package com.huawei.agconnect.common.api;

import android.util.Log;

/**
 * Stand-in for AppGallery Connect's Logger (not served): writes to the Android log.
 */
public final class Logger {

    private Logger() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
