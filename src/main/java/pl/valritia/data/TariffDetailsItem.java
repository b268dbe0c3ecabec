/*
 * Holds a label int, a valuePattern int and the values varargs array. getValues returns the stored
 * array itself, so a change a caller makes shows up in this item.
 */
package pl.valritia.data;

public class TariffDetailsItem {

    private final int label;
    private final int valuePattern;
    private final Object[] values;

    public TariffDetailsItem(int label, int valuePattern, Object ... values) {
        this.label = label;
        this.valuePattern = valuePattern;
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
