/*
 * Caches marker bitmaps in two SparseArrays keyed by drawable resource id, one for each size, so
 * each drawable is rasterised at most once per size. Height comes from a dimension resource read
 * in the constructor.
 */
package pl.valritia.mangers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;

import pl.valritia.R;
import pl.valritia.utils.DrawableUtils;

/**
 * Map marker bitmaps, drawn once per drawable and size and then reused. A marker is pin_width
 * high, a big one twice that.
 */
public class MarkersManager {

    private final Context context;
    private final int markersHeight;
    /**
     * Separate caches let the same resId exist at both sizes without one entry overwriting the
     * other.
     */
    private final SparseArray<Bitmap> markers = new SparseArray<>();
    private final SparseArray<Bitmap> bigMarkers = new SparseArray<>();

    public MarkersManager(Context context) {
        this.context = context.getApplicationContext();
        // Converted to whole pixels for the current display density.
        this.markersHeight = context.getResources().getDimensionPixelSize(R.dimen.pin_width);
    }

    public int getMarkersHeight() {
        return markersHeight;
    }

    /**
     * The same Bitmap object is returned on every later call for that resId and size, so any
     * change to it shows wherever it is used.
     */
    public Bitmap getMarkerForResId(int resId, boolean big) {
        SparseArray<Bitmap> cache = big ? bigMarkers : markers;
        Bitmap bitmap = cache.get(resId);
        if (bitmap == null) {
            Drawable drawable = ContextCompat.getDrawable(context, resId);
            // The big marker is double the height: with markersHeight 48 px, a big marker is drawn
            // at 96 px.
            bitmap = DrawableUtils.getBitmapFromDrawable(drawable, big ? 2 * markersHeight : markersHeight);
            cache.put(resId, bitmap);
        }
        return bitmap;
    }
}
