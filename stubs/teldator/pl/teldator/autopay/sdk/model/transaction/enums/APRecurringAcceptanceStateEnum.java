package pl.teldator.autopay.sdk.model.transaction.enums;

/**
 * Stand-in for the payment SDK's (Autopay) states of the payer's consent to recurring payments.
 */
public enum APRecurringAcceptanceStateEnum {
    ACCEPTED
}
