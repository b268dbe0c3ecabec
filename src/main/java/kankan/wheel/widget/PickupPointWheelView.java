/*
 * A three-item wheel whose drawing, visible range and scroll snapping all work around a band one
 * item high, centred vertically. The two draw methods split the height into that band and the
 * areas above and below it. getItemsRange works out which items to draw from currentItem and
 * scrollingOffset. doScroll turns the accumulated scroll into whole-item steps, clamps them to the
 * adapter's range and keeps the leftover in scrollingOffset.
 */
package kankan.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

public class PickupPointWheelView extends WheelView {
    public PickupPointWheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public PickupPointWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PickupPointWheelView(Context context) {
        super(context);
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        setVisibleItems(3);
    }

    @Override
    protected void drawCenterRect(Canvas canvas) {
        // The band is centred on the middle of the view. For example, a height of 300 and an
        // item height of 60 give bounds 120..180.
        int center = getHeight() / 2;
        int offset = getItemHeight() / 2;
        centerDrawable.setBounds(0, center - offset, getWidth(), center + offset);
        centerDrawable.draw(canvas);
    }

    @Override
    protected void drawInactiveRect(Canvas canvas) {
        int center = getHeight() / 2;
        int offset = getItemHeight() / 2;
        // The top and bottom areas meet the centre band exactly: a height of 300 and an item
        // height of 60 give 0..120 and 180..300.
        inactiveDrawableTop.setBounds(0, 0, getWidth(), center - offset);
        inactiveDrawableTop.draw(canvas);
        inactiveDrawableBottom.setBounds(0, center + offset, getWidth(), getHeight());
        inactiveDrawableBottom.draw(canvas);
    }

    protected ItemsRange getItemsRange() {
        // A zero item height would also divide by zero in the empty-items step below.
        if (getItemHeight() == 0) {
            return null;
        }

        int first = currentItem;
        int count = 1;

        // Adds one item above and one below until the height is filled: a height of 300 and an
        // item height of 60 give count 5 and first = currentItem - 2.
        while (count * getItemHeight() < getHeight()) {
            first--;
            count += 2; // top + bottom items
        }

        // A partly scrolled wheel shows one more item, which goes above when the offset is
        // positive.
        if (scrollingOffset != 0) {
            if (scrollingOffset > 0) {
                first--;
            }
            count++;

            // process empty items above the first or below the second
            int emptyItems = scrollingOffset / getItemHeight();
            first -= emptyItems;
            count += Math.abs(emptyItems);
        }
        return new ItemsRange(first, count);
    }

    @Override
    public int getCurrentItem() {
        return super.getCurrentItem();
    }

    @Override
    protected void doScroll(int delta) {
        scrollingOffset += delta;

        int itemHeight = getItemHeight();
        int count = scrollingOffset / itemHeight;

        int pos = getCurrentItem() - count;
        int itemCount = viewAdapter.getItemsCount();

        int fixPos = scrollingOffset % itemHeight;
        // A remainder over half an item snaps one step further: an item height of 60 and an offset
        // of 100 give count 1 and fixPos 40, so pos moves back one more and count becomes 2.
        if (Math.abs(fixPos) <= itemHeight / 2) {
            fixPos = 0;
        }

        if (pos < 0) {
            count = getCurrentItem();
            pos = 0;
        } else if (pos >= itemCount) {
            count = getCurrentItem() - itemCount + 1;
            pos = itemCount - 1;
        } else if (pos > 0 && fixPos > 0) {
            pos--;
            count++;
        } else if (pos < itemCount - 1 && fixPos < 0) {
            pos++;
            count--;
        }

        // Kept from before setCurrentItem, so the leftover is worked out from the offset as it was
        // before that call, for example 100 - 2 * 60 = -20.
        int offset = scrollingOffset;

        if (pos != getCurrentItem()) {
            setCurrentItem(pos, false);
        } else {
            invalidate();
        }
        scrollingOffset = offset - count * itemHeight;

        if (scrollingOffset > getHeight()) {
            scrollingOffset = scrollingOffset % getHeight() + getHeight();
        }
    }
}
