package pl.teldator.autopay.sdk.model;

/**
 * Stand-in for the payment SDK's (Autopay) transaction event. The stand-in sends none: it shows no
 * gateway page whose progress could be reported.
 */
public final class APEvent {
}
