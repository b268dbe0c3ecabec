/*
 * Holds one FutureOrderBaseData in a final field; the wrapped object can still change through its
 * own setters, and toString prints it.
 */
package pl.valritia.data;

public class CurrentFoData {
    private final FutureOrderBaseData data;

    public CurrentFoData(final FutureOrderBaseData data) {
        this.data = data;
    }

    public FutureOrderBaseData getData() {
        return data;
    }

    @Override
    public String toString() {
        return "CurrentFoData{" +
                "data=" + data +
                '}';
    }
}
