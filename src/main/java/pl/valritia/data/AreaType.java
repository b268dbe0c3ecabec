/*
 * Lists the kinds of map area. Each carries a fill colour resource, a border colour resource and a
 * priority from 1 (BUILDING) to 5 (COMPOUND_TYPE_UNSPECIFIED).
 */
package pl.valritia.data;

import pl.valritia.R;

public enum AreaType {
    BUILDING(R.color.yellow_zone, R.color.yellow_transparent, 1),
    GROUNDS(R.color.yellow_transparent3, R.color.yellow_transparent3, 2),
    SECTION(R.color.yellow_transparent3, R.color.yellow_transparent3, 3),
    ZONE(R.color.yellow_40, R.color.yellow_zone, 4),
    COMPOUND_TYPE_UNSPECIFIED(R.color.black_transparent_10, R.color.black_transparent_10, 5);

    private final int colorFill;
    private final int colorBorder;
    private final Integer priority;

    /**
     * The argument order is fill, then border. GROUNDS and SECTION use the same resource for both.
     */
    AreaType(int colorFill, int colorBorder, int priority) {
        this.colorFill = colorFill;
        this.colorBorder = colorBorder;
        this.priority = priority;
    }

    public int getColorBorder() {
        return colorBorder;
    }

    public int getColorFill() {
        return colorFill;
    }

    public Integer getPriority() {
        return priority;
    }
}
