/*
 * Picks drawable resource ids for user and target pins from an OrderState, and renders text or
 * emoji strings onto pin bitmaps. Each public bitmap method delegates to a private draw method.
 * That method reads fonts, sizes and colours from resources, fetches the pin image by resource id
 * from the application's markers manager, draws on a mutable copy with Canvas and Paint, and
 * returns it. Every draw method catches any exception, such as a null text argument, and returns
 * null, so callers must handle a null bitmap.
 */
package pl.valritia.map;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import pl.valritia.ValritiaApplication;
import pl.valritia.R;
import pl.valritia.data.OrderState;
import pl.valritia.utils.FontCache;

public class PinBackgroundFactory {

    /**
     * INPROGRESS gives in_car_taxi and FINISHED gives user_pin. Any other state, including null,
     * falls to ic_pin, because equals is called on the constant and never on status.
     */
    public static int getUserPin(OrderState status) {
        if (OrderState.INPROGRESS.equals(status)) {
            return R.drawable.in_car_taxi;
        } else if (OrderState.FINISHED.equals(status)) {
            return R.drawable.user_pin;
        }
        return R.drawable.ic_pin;
    }

    /**
     * Unlike getUserPin, this method matches a null state explicitly and gives it yellowbig, the
     * same as INPROGRESS; every other state gets picking_up_taxi.
     */
    public static int getTargetPin(OrderState state) {
        if (state == null || OrderState.INPROGRESS.equals(state)) {
            return R.drawable.yellowbig;
        }
        return R.drawable.picking_up_taxi;
    }

    public static Bitmap getBitmapWithTargetTime(Context context, int pinId, String time) {
        return drawTextToBitmap(context, pinId, time);
    }

    public static Bitmap getBitmapWithTime(Context context, int pinId, String time) {
        return drawTimeToBitmap(context, pinId, time);
    }

    public static Bitmap getBitmapWithName(Context context, int pinId, String name) {
        return drawNameToBitmap(context, pinId, name);
    }

    public static Bitmap getBitmapWithSadEmoji(Context context, int pinId) {
        return drawSadEmoji(context, pinId);
    }

    public static Bitmap getBitmapWithHappyEmoji(Context context, int pinId) {
        return drawHappyEmoji(context, pinId);
    }

    /**
     * Unlike the other draw methods, this one builds a new, taller bitmap with the pin centred at
     * the top and the name in black on a white box below it. It is also the only one that calls
     * the markers manager with false.
     */
    private static Bitmap drawNameToBitmap(Context context, int pinId, String name) {
        try {
            Resources resources = context.getResources();
            Typeface tf = FontCache.get(context.getString(R.string.font_lato_bold), context);
            int textSize = resources.getDimensionPixelOffset(R.dimen.font_med);
            int padding = resources.getDimensionPixelOffset(R.dimen.offset_default);
            int bColor = ResourcesCompat.getColor(resources, R.color.white, null);
            int tColor = ResourcesCompat.getColor(resources, R.color.black, null);
            Bitmap pin = ValritiaApplication.getMarkersManager().getMarkerForResId(pinId, false);
            // Bitmap.getConfig can return null and copy needs a concrete config, so ARGB_8888 is
            // used in that case; this also gives createBitmap below a non-null config.
            Bitmap pinBitmap = pin.copy(pin.getConfig() == null ? Bitmap.Config.ARGB_8888 : pin.getConfig(), true);

            Paint p = new Paint();
            p.setStyle(Paint.Style.FILL);
            p.setColor(tColor);
            p.setTextSize(textSize);
            p.setTypeface(tf);

            Paint p1 = new Paint();
            p1.setStyle(Paint.Style.FILL);
            p1.setColor(bColor);

            Rect r = new Rect();
            p.getTextBounds(name, 0, name.length(), r);

            // Example: a 40x60 pin, padding 8 and name bounds of 100x20 give width max(116, 40) =
            // 116 and height 120. The pin is drawn at x 38 and the box top is at y 76.
            int width = Math.max(r.width() + 2 * padding, pinBitmap.getWidth());
            Bitmap resultBitmap = Bitmap.createBitmap(width, 2 * pinBitmap.getHeight(), pinBitmap.getConfig());
            Canvas canvas = new Canvas(resultBitmap);
            canvas.drawBitmap(pinBitmap, (resultBitmap.getWidth() - pinBitmap.getWidth()) / 2f, 0, null);
            int npY = pinBitmap.getHeight() + 2 * padding;

            int deltaX = 0;
            // When the pin is wider than the name, for example pin 120, name 60 and padding 8,
            // deltaX is (120 - 60) / 2 - 8 = 22, so the box spans 22 to 98. Otherwise the box
            // starts at 0 and fills the width.
            if(pinBitmap.getWidth()>r.width()){
                deltaX = (resultBitmap.getWidth() - r.width()) / 2;
                deltaX -= padding;
            }

            // drawText takes a baseline, so adding the text height and one padding to the box top
            // puts the text inside the box: 104 in the example above.
            int textY = npY + r.height() + padding;
            Rect boundaries = new Rect(deltaX, npY, deltaX + r.width()+2 * padding, npY + r.height()+2 * padding);
            canvas.drawRect(boundaries, p1);
            canvas.drawText(name, deltaX + padding, textY, p);
            return resultBitmap;
        } catch (Exception e) {
            return null;
        }
    }



    /**
     * Draws directly on the pin copy, so the result keeps the pin's size. The caption uses
     * font_lato_regular with an anti-aliased paint and the time uses font_lato_bold; both are
     * black at font_reg_small and each is centred from its own measured width.
     */
    private static Bitmap drawTextToBitmap(Context context, int pinId, String time) {
        try {
            Resources resources = context.getResources();

            Typeface boldTf = FontCache.get(context.getString(R.string.font_lato_regular), context);
            Typeface mediumTf = FontCache.get(context.getString(R.string.font_lato_bold), context);

            int textSize = resources.getDimensionPixelOffset(R.dimen.font_reg_small);
            String text = resources.getString(R.string.guaranteed_price_there_pin);
            int tColor = ResourcesCompat.getColor(resources, R.color.black, null);

            Bitmap pin = ValritiaApplication.getMarkersManager().getMarkerForResId(pinId, true);
            Bitmap pinBitmap = pin.copy(pin.getConfig() == null ? Bitmap.Config.ARGB_8888 : pin.getConfig(), true);

            Canvas canvas = new Canvas(pinBitmap);
            Paint tp = new Paint(Paint.ANTI_ALIAS_FLAG);
            tp.setColor(tColor);

            tp.setTextSize(textSize);
            tp.setTypeface(boldTf);

            Rect r = new Rect();
            tp.getTextBounds(text, 0, text.length(), r);
            // The integer halves truncate separately: a pin width of 101 and a caption width of 30
            // give x = 50 - 15 = 35. On a 200-pixel pin, the caption baseline is at 38% of the
            // height (76) and the time baseline at 65% (130).
            int textX = pinBitmap.getWidth() / 2 - r.width() / 2;
            int textY = (int) (pinBitmap.getHeight() * 0.38);
            canvas.drawText(text, textX, textY, tp);

            Paint p = new Paint();
            p.setStyle(Paint.Style.FILL);
            p.setColor(tColor);
            p.setTypeface(mediumTf);

            p.setTextSize(textSize);
            Rect r1 = new Rect();
            p.getTextBounds(time, 0, time.length(), r1);
            int textX1 = pinBitmap.getWidth() / 2 - r1.width() / 2;

            int textY1 = (int) (pinBitmap.getHeight() * 0.65);
            canvas.drawText(time, textX1, textY1, p);

            return pinBitmap;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Draws white text inside the pin: the time at font_xlarge above the centre line and the
     * min_unit string at font_reg_small below it, each centred from its measured width.
     */
    private static Bitmap drawTimeToBitmap(Context context, int pinId, String time) {
        try {
            Resources resources = context.getResources();
            Typeface mediumTf = FontCache.get(context.getString(R.string.font_lato_bold), context);
            String txt = resources.getString(R.string.min_unit);

            int textSize1 = resources.getDimensionPixelOffset(R.dimen.font_xlarge);
            int textSize2 = resources.getDimensionPixelOffset(R.dimen.font_reg_small);
            int offset = resources.getDimensionPixelOffset(R.dimen.offset_def_small);

            int tColor = ResourcesCompat.getColor(resources, R.color.white, null);

            int deltaX = 0;
            // Only the exact string "1" is shifted left by offset_def_small; any other value,
            // including null, leaves deltaX at 0.
            if ("1".equals(time)) {
                deltaX = offset;
            }

            Bitmap pin = ValritiaApplication.getMarkersManager().getMarkerForResId(pinId, true);
            Bitmap pinBitmap = pin.copy(pin.getConfig() == null ? Bitmap.Config.ARGB_8888 : pin.getConfig(), true);
            Canvas canvas = new Canvas(pinBitmap);
            Paint p = new Paint();
            p.setStyle(Paint.Style.FILL);
            p.setColor(tColor);
            p.setTypeface(mediumTf);
            p.setTextSize(textSize1);

            Paint p1 = new Paint();
            p1.setStyle(Paint.Style.FILL);
            p1.setColor(tColor);
            p1.setTypeface(mediumTf);
            p1.setTextSize(textSize2);

            int textY = pinBitmap.getHeight();
            Rect r = new Rect();
            Rect r1 = new Rect();
            p.getTextBounds(time, 0, time.length(), r);
            p1.getTextBounds(txt, 0, txt.length(), r1);

            float textX = pinBitmap.getWidth() / 2f - r.width() / 2f;

            // The time's baseline comes from the unit text's height: pin height 100 and unit
            // height 10 put it at 50 - 5 = 45.
            canvas.drawText(time, textX - deltaX, textY / 2f - r1.height() / 2f, p);

            float textX1 = pinBitmap.getWidth() / 2f - r1.width() / 2f;

            // textY / 2 is integer division here. With the example above and an offset of 4, the
            // unit baseline is 50 + 10 + 4 = 64, and the unit is moved one pixel left.
            canvas.drawText(txt, textX1 - 1, textY / 2 + r1.height() + offset, p1);

            return pinBitmap;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Draws two white strings at font_reg inside the pin, emoji_sad_1 above the centre line and
     * emoji_sad_2 below it, each centred horizontally.
     */
    private static Bitmap drawSadEmoji(Context context, int pinId) {
        try {
            Resources resources = context.getResources();
            Typeface mediumTf = FontCache.get(context.getString(R.string.font_lato_bold), context);
            String txt1 = resources.getString(R.string.emoji_sad_2);
            String txt2 = resources.getString(R.string.emoji_sad_1);


            int textSize = resources.getDimensionPixelOffset(R.dimen.font_reg);
            int offset = resources.getDimensionPixelOffset(R.dimen.offset_def_small);
            int tColor = ResourcesCompat.getColor(resources, R.color.white, null);


            Bitmap pin = ValritiaApplication.getMarkersManager().getMarkerForResId(pinId, true);
            Bitmap pinBitmap = pin.copy(pin.getConfig() == null ? Bitmap.Config.ARGB_8888 : pin.getConfig(), true);
            Canvas canvas = new Canvas(pinBitmap);
            int textY = pinBitmap.getHeight();
            Paint p = new Paint();
            p.setStyle(Paint.Style.FILL);
            p.setColor(tColor);
            p.setTypeface(mediumTf);
            p.setTextSize(textSize);
            Rect r1 = new Rect();
            Rect r2 = new Rect();

            p.getTextBounds(txt1, 0, txt1.length(), r1);
            p.getTextBounds(txt2, 0, txt2.length(), r2);
            float textX1 = pinBitmap.getWidth() / 2f - r2.width() / 2f;
            // Example: pin height 100 and offset 6 put the upper baseline at 44. If the upper
            // text's bounds are 12 high, the lower baseline is 50 + 6 + 12 = 68.
            canvas.drawText(txt2, textX1, (textY / 2) - offset, p);

            // r1.width() / 2 is integer division, so an odd width loses half a pixel before the
            // extra one-pixel shift left.
            float textX2 = pinBitmap.getWidth() / 2f - r1.width() / 2 - 1;
            canvas.drawText(txt1, textX2, textY / 2 + offset + r2.height(), p);

            return pinBitmap;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Draws the single emoji_happy string in white at font_large, centred from its measured width,
     * with its baseline at half the pin height rounded down.
     */
    private static Bitmap drawHappyEmoji(Context context, int pinId) {
        try {
            Resources resources = context.getResources();
            Typeface mediumTf = FontCache.get(context.getString(R.string.font_lato_bold), context);
            String txt = resources.getString(R.string.emoji_happy);

            int textSize1 = resources.getDimensionPixelOffset(R.dimen.font_large);
            resources.getDimensionPixelOffset(R.dimen.offset_def_small);
            int tColor = ResourcesCompat.getColor(resources, R.color.white, null);

            Bitmap pin = ValritiaApplication.getMarkersManager().getMarkerForResId(pinId, true);
            Bitmap pinBitmap = pin.copy(pin.getConfig() == null ? Bitmap.Config.ARGB_8888 : pin.getConfig(), true);
            Canvas canvas = new Canvas(pinBitmap);

            int textY = pinBitmap.getHeight();
            Paint p = new Paint();
            p.setStyle(Paint.Style.FILL);
            p.setColor(tColor);
            p.setTypeface(mediumTf);
            p.setTextSize(textSize1);
            Rect r = new Rect();

            p.getTextBounds(txt, 0, txt.length(), r);
            float textX = pinBitmap.getWidth() / 2f - r.width() / 2;

            canvas.drawText(txt, textX, textY / 2, p);
            return pinBitmap;
        } catch (Exception e) {
            return null;
        }
    }
}
