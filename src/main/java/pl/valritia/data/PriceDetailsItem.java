/*
 * Holds an int label, an int value pattern and a list of values for one price detail row,
 * unchanged after construction.
 */
package pl.valritia.data;

public class PriceDetailsItem {
    private final int label;
    private final int valuePattern;
    private final Object[] values;

    public PriceDetailsItem(int label, int valuePattern, Object... values) {
        this.label = label;
        this.valuePattern = valuePattern;
        // The varargs array is kept as given, not copied; calling with no values stores an empty
        // array, and getValues returns this same array.
        this.values = values;
    }

    public int getLabel() {
        return label;
    }

    public int getValuePattern() {
        return valuePattern;
    }

    public Object[] getValues() {
        return values;
    }
}
