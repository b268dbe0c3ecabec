/*
 * Stand-in for the kankan android-wheel library (not served by any registry): an adapter that shows
 * an array of items as text rows in a WheelView. Subclasses style each row.
 */
package kankan.wheel.widget.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

public class ArrayWheelAdapter<T> {
    protected final Context context;
    private final T[] items;
    private int textSize = 24;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.context = context;
        this.items = items;
    }

    public int getItemsCount() {
        return items.length;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /**
     * Builds the row of one item, or null outside the array.
     */
    public TextView getItem(int index) {
        if (index < 0 || index >= items.length) {
            return null;
        }
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        view.setGravity(getGravity());
        view.setText(getItemText(index));
        configureTextView(view);
        setPadding(view);
        return view;
    }

    /**
     * The text of one item in the array.
     */
    public CharSequence getItemText(int index) {
        return String.valueOf(items[index]);
    }

    protected void configureTextView(TextView view) {
    }

    protected void setPadding(TextView view) {
    }

    protected int getGravity() {
        return Gravity.CENTER;
    }
}
