package pl.teldator.autopay.sdk.model.transaction.enums;

/**
 * Stand-in for the payment SDK's (Autopay) recurring payment actions; the name is the value sent.
 */
public enum APRecurringActionEnum {
    INIT_WITH_REFUND
}
