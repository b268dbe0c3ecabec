/*
 * Stand-in for the kankan android-wheel library (not served by any registry): a vertical wheel that
 * shows the rows of an ArrayWheelAdapter around the current item, scrolls them by touch, snaps to
 * the nearest row and reports changes to its listeners. Only the members the app calls or
 * overrides are here.
 */
package kankan.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.ArrayWheelAdapter;

public class WheelView extends View {
    protected static final int[] SHADOWS_COLORS = new int[]{0xFF111111, 0x00AAAAAA, 0x00AAAAAA};

    protected int currentItem = 0;
    protected int scrollingOffset;
    protected ArrayWheelAdapter<?> viewAdapter;
    protected Drawable centerDrawable;
    protected Drawable inactiveDrawableTop;
    protected Drawable inactiveDrawableBottom;
    protected GradientDrawable topShadow;
    protected GradientDrawable bottomShadow;

    private int visibleItems = 5;
    private int itemHeight = 0;
    private float lastTouchY;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelView(Context context) {
        super(context);
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public void setViewAdapter(ArrayWheelAdapter<?> viewAdapter) {
        this.viewAdapter = viewAdapter;
        itemHeight = 0;
        requestLayout();
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /**
     * Moves to the item at once (also when animated is asked for); an index outside the adapter is
     * clamped to it.
     */
    public void setCurrentItem(int index, boolean animated) {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        // The library does not clamp here: it ignores an index outside the adapter unless the
        // wheel is cyclic, where the index wraps, and with animated true it scrolls to the item
        // instead of jumping.
        index = Math.max(0, Math.min(viewAdapter.getItemsCount() - 1, index));
        scrollingOffset = 0;
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
        }
        invalidate();
    }

    /**
     * The height of one row, measured from the first item; 0 while there is none.
     */
    protected int getItemHeight() {
        // While no row has been measured, the library returns the view height divided by the
        // visible item count rather than 0, so here drawing rows and scrolling stop until the
        // adapter has an item.
        if (itemHeight == 0 && viewAdapter != null && viewAdapter.getItemsCount() > 0) {
            View item = viewAdapter.getItem(0);
            item.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = item.getMeasuredHeight();
        }
        return itemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : getItemHeight() * visibleItems;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    protected void initResourcesIfNecessary() {
        if (topShadow == null) {
            topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, SHADOWS_COLORS);
        }
        if (bottomShadow == null) {
            bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, SHADOWS_COLORS);
        }
    }

    /**
     * The rows to draw: the visible ones and one more on each side.
     */
    protected ItemsRange getItemsRange() {
        if (getItemHeight() == 0) {
            return null;
        }
        int half = visibleItems / 2;
        return new ItemsRange(currentItem - half - 1, visibleItems + 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        initResourcesIfNecessary();
        ItemsRange range = viewAdapter == null ? null : getItemsRange();
        if (range != null) {
            int rowHeight = getItemHeight();
            int top = getHeight() / 2 - rowHeight / 2 + scrollingOffset;
            for (int i = range.getFirst(); i < range.getFirst() + range.getCount(); i++) {
                TextView item = viewAdapter.getItem(i);
                if (item == null) {
                    continue;
                }
                item.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(rowHeight, MeasureSpec.EXACTLY));
                item.layout(0, 0, getWidth(), rowHeight);
                canvas.save();
                canvas.translate(0, top + (i - currentItem) * rowHeight);
                item.draw(canvas);
                canvas.restore();
            }
        }
        drawInactiveRect(canvas);
        drawCenterRect(canvas);
        drawShadows(canvas);
    }

    protected void drawInactiveRect(Canvas canvas) {
        int center = getHeight() / 2;
        int offset = getItemHeight() / 2;
        if (inactiveDrawableTop != null) {
            inactiveDrawableTop.setBounds(0, 0, getWidth(), center - offset);
            inactiveDrawableTop.draw(canvas);
        }
        if (inactiveDrawableBottom != null) {
            inactiveDrawableBottom.setBounds(0, center + offset, getWidth(), getHeight());
            inactiveDrawableBottom.draw(canvas);
        }
    }

    protected void drawCenterRect(Canvas canvas) {
        if (centerDrawable != null) {
            int center = getHeight() / 2;
            int offset = getItemHeight() / 2;
            centerDrawable.setBounds(0, center - offset, getWidth(), center + offset);
            centerDrawable.draw(canvas);
        }
    }

    private void drawShadows(Canvas canvas) {
        int height = getItemHeight() * 3 / 2;
        topShadow.setBounds(0, 0, getWidth(), height);
        topShadow.draw(canvas);
        bottomShadow.setBounds(0, getHeight() - height, getWidth(), getHeight());
        bottomShadow.draw(canvas);
    }

    /**
     * Moves the rows by delta pixels; each whole row passed changes the current item.
     */
    protected void doScroll(int delta) {
        int rowHeight = getItemHeight();
        if (rowHeight == 0 || viewAdapter == null) {
            return;
        }
        scrollingOffset += delta;
        int count = scrollingOffset / rowHeight;
        int pos = Math.max(0, Math.min(viewAdapter.getItemsCount() - 1, getCurrentItem() - count));
        int moved = getCurrentItem() - pos;
        int offset = scrollingOffset;
        if (pos != getCurrentItem()) {
            setCurrentItem(pos, false);
        } else {
            invalidate();
        }
        scrollingOffset = offset - moved * rowHeight;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || viewAdapter == null) {
            return true;
        }
        // The library feeds these events to a scroller that flings after release, animates the
        // snap and reports taps on rows to clicking listeners; this stub moves the rows only while
        // the finger moves and snaps at once on release, with no fling and no tap handling.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                doScroll((int) (event.getY() - lastTouchY));
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps to the nearest row.
                int rowHeight = getItemHeight();
                if (rowHeight > 0 && Math.abs(scrollingOffset) > rowHeight / 2) {
                    doScroll(scrollingOffset > 0 ? rowHeight - scrollingOffset : -rowHeight - scrollingOffset);
                }
                scrollingOffset = 0;
                invalidate();
                break;
        }
        return true;
    }
}
