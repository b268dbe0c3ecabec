package pl.teldator.autopay.sdk.views.paymentcard.reader.ocr;

/**
 * Stand-in for the payment SDK's (Autopay) listener that the card scanner's host implements;
 * APPaymentCardOcrReaderFragment names it in its error.
 */
public interface InteractionListener {
}
