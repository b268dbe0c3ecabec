/*
 * Holds an int with a format string. toString passes the value through String.format, or returns
 * an empty string when the value is -1, which marks the no-argument constructor's unset state.
 */
package pl.valritia.ui.views.datetimepicker;

public class NumberContainer {
    private int value;
    private String format;

    public NumberContainer() {
        value = -1;
    }

    public NumberContainer(int value, String format) {
        this.value = value;
        this.format = format;
    }

    @Override
    public String toString() {
        if (value == -1) {
            return "";
        }
        return String.format(format, value);
    }

    public int getValue() {
        return value;
    }
}
