/*
 * Supplies the images of HTML text shown in a TextView, loading each one with Picasso. Html calls
 * getDrawable for each image source and at once gets back an empty ImageHolder, which is also the
 * Picasso target. When the bitmap arrives, the holder takes the bitmap's size and the TextView's
 * text is set again, so the layout makes room for it. A failed load leaves the holder empty, with
 * zero-sized default bounds.
 */
package pl.valritia.ui.dialogs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Loads the images of an HTML text with Picasso. Each image starts empty and is drawn once it has
 * loaded, when the TextView shows its text again.
 */
public class PicassoImageGetter implements Html.ImageGetter {

    private final Context context;
    private final TextView textView;

    public PicassoImageGetter(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        ImageHolder holder = new ImageHolder();
        Picasso.get().load(source).into(holder);
        return holder;
    }

    /**
     * One object per image, acting as the drawable placed in the text and as the Picasso target.
     * It reads context and textView from the outer getter.
     */
    private class ImageHolder extends Drawable implements Target {
        private Drawable image;

        @Override
        public void draw(Canvas canvas) {
            if (image != null) {
                image.draw(canvas);
            }
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            image = new BitmapDrawable(context.getResources(), bitmap);
            image.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            // The holder's bounds are what the text layout reserves for the image, so they get the
            // bitmap's pixel size just like the inner drawable.
            setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            // Setting the same text again makes the TextView lay out its spans anew, picking up
            // the holder's new bounds and drawing the loaded bitmap.
            textView.setText(textView.getText());
        }

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            // Reported as translucent because the holder may draw nothing at all, or a bitmap with
            // transparent parts.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
