/*
 * Adapts an array of PickupPointContainer values for a kankan wheel picker and draws each item's
 * text centered at the app's large font size. configureTextView and getItemText only call
 * ArrayWheelAdapter's versions.
 */
package pl.valritia.adapters;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import kankan.wheel.widget.adapters.ArrayWheelAdapter;

import pl.valritia.R;
import pl.valritia.data.PickupPointContainer;

public class PickupPointAdapter extends ArrayWheelAdapter<PickupPointContainer> {

    public PickupPointAdapter(Context context, PickupPointContainer[] data) {
        super(context, data);

        // getDimensionPixelSize converts the font_large dimen into whole pixels for the current
        // screen density once, when the adapter is built.
        setTextSize(context.getResources().getDimensionPixelSize(R.dimen.font_large));
    }

    @Override
    protected void configureTextView(TextView view) {
        super.configureTextView(view);
    }

    @Override
    public CharSequence getItemText(int index) {
        return super.getItemText(index);
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }
}
