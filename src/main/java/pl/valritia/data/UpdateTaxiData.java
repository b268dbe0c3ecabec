/*
 * Immutable holder, assembled through its nested Builder, for a PtlData value, a
 * FutureOrderShortInfo and a string-to-string orders map. The private constructor replaces a
 * missing PtlData or map with a fresh empty one, so getPtlData and getOrdersMap never return null,
 * while getFutureOrderBaseData may. empty() gives an instance with all of these defaults.
 */
package pl.valritia.data;

import java.util.HashMap;
import java.util.Map;

public class UpdateTaxiData {

    private final PtlData ptlData;

    private final FutureOrderShortInfo futureOrderBaseData;

    private final Map<String, String> ordersMap;

    private UpdateTaxiData (Builder builder) {
        this.ptlData = builder.ptlData != null ? builder.ptlData : new PtlData();
        this.futureOrderBaseData = builder.futureOrderBaseData;
        // The builder's map is kept as the same reference, so later changes to that map show
        // through getOrdersMap.
        this.ordersMap = builder.ordersMap != null ? builder.ordersMap : new HashMap<String, String>();
    }

    public static UpdateTaxiData empty() {
        return new Builder().build();
    }

    public PtlData getPtlData () {
        return this.ptlData;
    }

    public FutureOrderShortInfo getFutureOrderBaseData () {
        return this.futureOrderBaseData;
    }

    public Map<String, String> getOrdersMap() {
        return ordersMap;
    }

    public static final class Builder {

        private PtlData ptlData;

        private FutureOrderShortInfo futureOrderBaseData;

        private Map<String, String> ordersMap;

        public Builder() {
        }

        public Builder ptlData (PtlData val) {
            this.ptlData = val;
            return this;
        }

        public Builder futureOrderBaseData (FutureOrderShortInfo val) {
            this.futureOrderBaseData = val;
            return this;
        }

        public Builder ordersMap (Map<String, String> ordersMap) {
            this.ordersMap = ordersMap;
            return this;
        }

        public UpdateTaxiData build() {
            return new UpdateTaxiData(this);
        }

    }



}
