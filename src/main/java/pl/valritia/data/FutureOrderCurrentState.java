/*
 * Combines a connected order, a future order's short info and a flag marking the future order as
 * not available. Instances can be made only through the Builder, whose setters each fill one field
 * and return the builder for chaining. Fields left unset on the builder come out as null
 * references and a false flag.
 */
package pl.valritia.data;

public class FutureOrderCurrentState {

    private PzroData connectedOrder;
    private FutureOrderShortInfo futureOrderBaseData;
    private boolean foNotAvailable;

    /**
     * Copies the builder's values at build time, so later builder calls do not change an instance
     * already built.
     */
    private FutureOrderCurrentState(Builder builder) {
        connectedOrder = builder.connectedOrder;
        futureOrderBaseData = builder.futureOrderBaseData;
        foNotAvailable = builder.foNotAvailable;
    }

    public PzroData getConnectedOrder() {
        return connectedOrder;
    }

    public FutureOrderShortInfo getFutureOrderBaseData() {
        return futureOrderBaseData;
    }

    public boolean isFoNotAvailable() {
        return foNotAvailable;
    }

    public static final class Builder {
        private PzroData connectedOrder;
        private FutureOrderShortInfo futureOrderBaseData;
        private boolean foNotAvailable;

        public Builder() {
        }

        public FutureOrderCurrentState build() {
            return new FutureOrderCurrentState(this);
        }

        public Builder connectedOrder(PzroData val) {
            connectedOrder = val;
            return this;
        }

        public Builder foNotAvailable(boolean val) {
            foNotAvailable = val;
            return this;
        }

        public Builder futureOrderBaseData(FutureOrderShortInfo val) {
            futureOrderBaseData = val;
            return this;
        }
    }
}
