package cards.pay.paycardsrecognizer.sdk.camera;

/**
 * Stand-in for the PayCards recognizer's RecognitionUnavailableException (not served): card
 * recognition cannot run on this device.
 */
public class RecognitionUnavailableException extends Exception {

    public RecognitionUnavailableException() {
        super("Card recognition is unavailable");
    }
}
