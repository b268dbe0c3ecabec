/*
 * Renders drawables and views into ARGB bitmaps and wraps them as Google Maps marker icons.
 * Resource ids are resolved against the application context. Each width and height used for a
 * bitmap is kept at one pixel or more, since Bitmap.createBitmap rejects zero. All drawable paths
 * paint through the private draw helper, while views are measured and laid out first.
 */
package pl.valritia.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import pl.valritia.ValritiaApplication;

/**
 * Draws drawables and views into bitmaps for map markers.
 */
public final class DrawableUtils {

    private DrawableUtils() {
    }

    public static BitmapDescriptor vectorToBitmap(int drawableRes) {
        // A drawable loaded this way is drawn at its intrinsic size.
        return vectorToBitmap(ContextCompat.getDrawable(ValritiaApplication.getContext(), drawableRes));
    }

    public static BitmapDescriptor vectorToBitmap(Drawable drawable) {
        return BitmapDescriptorFactory.fromBitmap(getBitmapFromDrawable(drawable));
    }

    /**
     * The drawable at its own size; 1x1 when it has none.
     */
    public static Bitmap getBitmapFromDrawable(Drawable drawable) {
        // A drawable with no intrinsic size reports -1, which becomes 1 here.
        return draw(drawable, Math.max(drawable.getIntrinsicWidth(), 1), Math.max(drawable.getIntrinsicHeight(), 1));
    }

    /**
     * The drawable scaled to the given height, keeping its proportions.
     */
    public static Bitmap getBitmapFromDrawable(Drawable drawable, int height) {
        int intrinsicHeight = Math.max(drawable.getIntrinsicHeight(), 1);
        // For a 24x48 drawable at height 96, the width is 24 * 96 / 48 = 48. Multiplying before
        // dividing keeps the integer ratio from rounding to zero first.
        int width = Math.max(drawable.getIntrinsicWidth() * height / intrinsicHeight, 1);
        return draw(drawable, width, Math.max(height, 1));
    }

    public static int getBitmapHeightFromVector(int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(ValritiaApplication.getContext(), drawableRes);
        // Returns 0 when no drawable is found, but passes on -1 unchanged for a drawable with no
        // intrinsic height.
        return drawable != null ? drawable.getIntrinsicHeight() : 0;
    }

    /**
     * Lays the view out at its wanted size and draws it.
     */
    public static Bitmap loadBitmapFromView(View view) {
        // UNSPECIFIED lets the view take the size its content asks for, with no limit from a
        // parent.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        int width = Math.max(view.getMeasuredWidth(), 1);
        int height = Math.max(view.getMeasuredHeight(), 1);
        // The view is not attached to a window here, so it is laid out by hand before draw places
        // its children.
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static Bitmap draw(Drawable drawable, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // These bounds stay on the drawable after the call, so a drawable shared elsewhere keeps
        // the bitmap's size.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
