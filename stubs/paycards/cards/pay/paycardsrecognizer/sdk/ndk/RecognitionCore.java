package cards.pay.paycardsrecognizer.sdk.ndk;

import android.content.Context;

/**
 * Stand-in for the PayCards recognizer's native RecognitionCore (not served), a plain stand-in:
 * no device is supported.
 */
public final class RecognitionCore {

    private static final RecognitionCore INSTANCE = new RecognitionCore();

    private RecognitionCore() {
    }

    public static RecognitionCore getInstance(Context context) {
        return INSTANCE;
    }

    public boolean isDeviceSupported() {
        return false;
    }
}
