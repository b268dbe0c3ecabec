/*
 * Stand-in for the kankan android-wheel library (not served by any registry): the first item and
 * the count of items a WheelView draws.
 */
package kankan.wheel.widget;

public class ItemsRange {
    private final int first;
    private final int count;

    public ItemsRange(int first, int count) {
        this.first = first;
        this.count = count;
    }

    public int getFirst() {
        return first;
    }

    public int getCount() {
        return count;
    }
}
