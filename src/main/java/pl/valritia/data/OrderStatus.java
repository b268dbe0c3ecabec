/*
 * Reports the result of an order status query as one of three kinds: an error message, a PzroData
 * payload, or a bare state. Each public constructor sets one field and leaves the others null.
 */
package pl.valritia.data;

public class OrderStatus {

    public enum OrderStatusState {
        WAITING_FOR_DATA, OK
    }

    private String errorMsg;
    private PzroData pzroData;
    /**
     * Defaults to OK, so the error-message and payload constructors both produce state OK; only
     * the state constructor can set WAITING_FOR_DATA.
     */
    private OrderStatusState state = OrderStatusState.OK;

    private OrderStatus() {
    }

    public OrderStatus(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public OrderStatus(OrderStatusState state) {
        this.state = state;
    }

    public OrderStatus(PzroData pzroData) {
        this.pzroData = pzroData;
    }

    @Override
    public String toString() {
        return "OrderStatus{" +
                "pzroData=" + pzroData +
                ", errorMsg='" + errorMsg + '\'' +
                ", state=" + state +
                '}';
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public PzroData getPzroData() {
        return pzroData;
    }

    public OrderStatusState getState() {
        return state;
    }
}
