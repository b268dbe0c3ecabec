/*
 * Returns the outcome of placing an order: whether it was accepted, the response text and optional
 * short info about a future order. All three are set after construction through setters.
 */
package pl.valritia.data;

public class OrderingResult {
    /**
     * Defaults to false, so a result whose acceptance flag is never set reads as not accepted.
     */
    private boolean mIsOrderAccepted;
    private String mResponseText;
    private FutureOrderShortInfo futureOrderData;

    @Override
    public String toString() {
        return "OrderingResult{" +
                "mIsOrderAccepted=" + mIsOrderAccepted +
                ", mResponseText='" + mResponseText + '\'' +
                ", futureOrderData=" + futureOrderData +
                '}';
    }

    public FutureOrderShortInfo getFutureOrderData() {
        return futureOrderData;
    }

    public String getResponseText() {
        return mResponseText;
    }

    /**
     * Reads the acceptance flag; the doubled "Is" comes from the field name and should be kept as
     * it is, since callers use this exact name.
     */
    public boolean isIsOrderAccepted() {
        return mIsOrderAccepted;
    }

    public void setFutureOrderData(FutureOrderShortInfo futureOrderData) {
        this.futureOrderData = futureOrderData;
    }

    public void setIsOrderAccepted(boolean mIsOrderAccepted) {
        this.mIsOrderAccepted = mIsOrderAccepted;
    }

    public void setResponseText(String mResponseText) {
        this.mResponseText = mResponseText;
    }
}
