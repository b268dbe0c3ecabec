package cards.pay.paycardsrecognizer.sdk.camera;

import android.content.Context;

/**
 * Stand-in for the PayCards recognizer's RecognitionCoreUtils (not served), a plain stand-in: no
 * recognition core is deployed here, and none can be.
 */
public final class RecognitionCoreUtils {

    private RecognitionCoreUtils() {
    }

    public static boolean isRecognitionCoreDeployRequired(Context context) {
        return true;
    }

    public static void deployRecognitionCoreSync(Context context) throws RecognitionUnavailableException {
        throw new RecognitionUnavailableException();
    }
}
