package pl.valritia.dbRoom;

import pl.valritia.R;

/**
 * The kind of a saved or last used address, stored by name. A lower priority sorts first.
 */
public enum AddressType {
    HOME(0, R.drawable.ic_home),
    WORK(1, R.drawable.ic_work),
    CUSTOM(2, R.drawable.ic_pin_icon),
    LAST(3, R.drawable.ic_pin_time),
    UNKNOWN(4, R.drawable.ic_pin_icon);

    private final int priority;
    private final int icon;

    AddressType(int priority, int icon) {
        this.priority = priority;
        this.icon = icon;
    }

    public int getPriority() {
        return priority;
    }

    public int getIcon() {
        return icon;
    }
}
