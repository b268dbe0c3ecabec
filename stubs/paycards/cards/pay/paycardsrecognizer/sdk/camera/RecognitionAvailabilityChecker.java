package cards.pay.paycardsrecognizer.sdk.camera;

import android.content.Context;

/**
 * Stand-in for the PayCards recognizer's RecognitionAvailabilityChecker (not served), a plain
 * stand-in for a camera card reader: this stand-in has no recogniser, so the check always fails,
 * and not on the camera permission.
 */
public final class RecognitionAvailabilityChecker {

    private RecognitionAvailabilityChecker() {
    }

    public static Result doCheck(Context context) {
        return new Result();
    }

    /** The outcome of a check. */
    public static final class Result {

        private Result() {
        }

        public boolean isFailed() {
            return true;
        }

        public boolean isFailedOnCameraPermission() {
            return false;
        }
    }
}
