/*
 * Plain mutable holder with no synchronization; each setter changes its own field, except the two
 * setPayment overloads, which keep paymentData, paymentType and paymentId in step. All references
 * start null and all flags false until set.
 */
package pl.valritia.data;

import pl.valritia.dbRoom.entity.PromotionCodeEntity;

/**
 * The state of the order in progress that the app keeps beside the server's data: the chosen
 * payment, the target, the promotion code and which dialogs were already shown.
 */
public class ActiveOrderData {

    private PzroData dataFromServer;
    private String taxiPhone;
    /**
     * May be null while paymentType and paymentId are set, after the two-argument setPayment.
     */
    private PaymentData paymentData;
    private PaymentData.PaymentMode paymentType;
    private String paymentId;
    private UserLocation targetLocation;
    private PromotionCodeEntity promotionCode;
    private boolean showDialogforWaiting;
    private boolean showTransactionAcceptedDialog;
    private long paymentTokenRefreshTime;
    private boolean guaranteedPrice;
    private boolean guaranteedPriceCanceledShowed;
    private boolean cardAvailable;
    private OrderState currentOrderState;

    public PzroData getDataFromServer() {
        return dataFromServer;
    }

    public void setDataFromServer(PzroData dataFromServer) {
        this.dataFromServer = dataFromServer;
    }

    public String getTaxiPhone() {
        return taxiPhone;
    }

    public void setTaxiPhone(String taxiPhone) {
        this.taxiPhone = taxiPhone;
    }

    public PaymentData getPaymentData() {
        return paymentData;
    }

    /**
     * Derives type and id from the given payment so the getters agree with it; passing null clears
     * all three fields.
     */
    public void setPayment(PaymentData paymentData) {
        this.paymentData = paymentData;
        this.paymentType = paymentData != null ? paymentData.getType() : null;
        this.paymentId = paymentData != null ? paymentData.getId() : null;
    }

    /**
     * Drops any stored PaymentData so an old object cannot contradict the type and id given here.
     * For example, after setPayment(mode, "42"), getPaymentData returns null, yet hasPaymentData
     * is true for any payment whose id is "42".
     */
    public void setPayment(PaymentData.PaymentMode paymentType, String paymentId) {
        this.paymentData = null;
        this.paymentType = paymentType;
        this.paymentId = paymentId;
    }

    public PaymentData.PaymentMode getPaymentType() {
        return paymentType;
    }

    /**
     * Changes the type alone and leaves paymentData untouched, so the two can then disagree;
     * setPaymentId behaves the same way.
     */
    public void setPaymentType(PaymentData.PaymentMode paymentType) {
        this.paymentType = paymentType;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    /**
     * True when the given method is the one this order is paid with.
     */
    public boolean hasPaymentData(PaymentData payment) {
        // Matches by id only and ignores the type. For example, a stored id "7" matches a card and
        // a BLIK entry alike when both have id "7". A null payment, a payment without an id, or no
        // stored id all give false.
        return payment != null && payment.getId() != null && payment.getId().equals(paymentId);
    }

    public UserLocation getTargetLocation() {
        return targetLocation;
    }

    public void setTargetLocation(UserLocation targetLocation) {
        this.targetLocation = targetLocation;
    }

    public PromotionCodeEntity getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(PromotionCodeEntity promotionCode) {
        this.promotionCode = promotionCode;
    }

    public boolean isShowDialogforWaiting() {
        return showDialogforWaiting;
    }

    public void setIsShowDialogforWaiting(boolean showDialogforWaiting) {
        this.showDialogforWaiting = showDialogforWaiting;
    }

    public boolean isShowTransactionAcceptedDialog() {
        return showTransactionAcceptedDialog;
    }

    public void setIsShowTransactionAcceptedDialog(boolean showTransactionAcceptedDialog) {
        this.showTransactionAcceptedDialog = showTransactionAcceptedDialog;
    }

    public long getPaymentTokenRefreshTime() {
        return paymentTokenRefreshTime;
    }

    public void setPaymentTokenRefreshTime(long paymentTokenRefreshTime) {
        this.paymentTokenRefreshTime = paymentTokenRefreshTime;
    }

    public boolean isGuaranteedPrice() {
        return guaranteedPrice;
    }

    public void setGuaranteedPrice(boolean guaranteedPrice) {
        this.guaranteedPrice = guaranteedPrice;
    }

    public boolean isGuaranteedPriceCanceledShowed() {
        return guaranteedPriceCanceledShowed;
    }

    public void setGuaranteedPriceCanceledShowed(boolean guaranteedPriceCanceledShowed) {
        this.guaranteedPriceCanceledShowed = guaranteedPriceCanceledShowed;
    }

    public boolean isCardAvailable() {
        return cardAvailable;
    }

    public void setCardAvailable(boolean cardAvailable) {
        this.cardAvailable = cardAvailable;
    }

    public OrderState getCurrentOrderState() {
        return currentOrderState;
    }

    public void setCurrentOrderState(OrderState currentOrderState) {
        this.currentOrderState = currentOrderState;
    }
}
