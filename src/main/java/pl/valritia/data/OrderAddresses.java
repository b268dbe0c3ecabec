/*
 * Holds the start and end UserLocation of an order, both fixed at construction.
 */
package pl.valritia.data;

public class OrderAddresses {
    private UserLocation start;
    private UserLocation end;

    public OrderAddresses(UserLocation start, UserLocation end) {
        this.start = start;
        this.end = end;
    }

    public UserLocation getEnd() {
        return end;
    }

    public UserLocation getStart() {
        return start;
    }
}
