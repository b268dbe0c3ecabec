package pl.teldator.autopay.sdk.model.transaction;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import pl.teldator.autopay.sdk.model.base.BaseResponse;
import pl.teldator.autopay.sdk.model.enums.APResultEnum;
import pl.teldator.autopay.sdk.model.transaction.enums.APConfirmationEnum;

/**
 * Pre transaction response data object.
 */
@XStreamAlias("transaction")
public class PreTransactionResponse extends BaseResponse {

    // region Fields

    /**
     * Used to confirm payment.
     */
    @XStreamAlias("confirmation")
    public APConfirmationEnum confirmation;

    /**
     * Payment status.
     */
    @XStreamAlias("paymentStatus")
    public APResultEnum paymentStatus;

    /**
     * Reason of operation status.
     */
    @XStreamAlias("reason")
    public String reason;

    /**
     * Redirect url associated with final transaction.
     */
    @XStreamAlias("redirecturl")
    public String redirectUrl;

    /**
     * Operation status.
     */
    @XStreamAlias("status")
    public APResultEnum status;

    // endregion Fields

    // region Public methods

    /**
     * Used to determine if redirect url is set.
     *
     * @return Redirect url exists.
     */
    public boolean isRedirectUrlExist() {
        // An empty string counts as having no redirect, the same as null.
        return redirectUrl != null && !redirectUrl.isEmpty();
    }

    // region Getters/Setters

    public APConfirmationEnum getConfirmation() {
        return confirmation;
    }

    public APResultEnum getPaymentStatus() {
        return paymentStatus;
    }

    public String getReason() {
        return reason;
    }

    public String getRedirectUrl() {
        // May be null or empty; check isRedirectUrlExist before using it.
        return redirectUrl;
    }

    public APResultEnum getStatus() {
        return status;
    }

    // endregion Getters/Setters

    // endregion Public methods

}
