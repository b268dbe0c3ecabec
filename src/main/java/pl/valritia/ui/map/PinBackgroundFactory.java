/*
 * Renders text onto marker pin images for the map. Each public method delegates to one private
 * drawer. That drawer fetches the base bitmap for a drawable id from ValritiaApplication's markers
 * manager, makes a mutable copy, and draws strings using a FontCache typeface plus sizes, offsets
 * and colours read from resources. Four drawers paint directly onto the copied pin and return it,
 * while drawNameToBitmap builds a taller canvas with the pin on top and a boxed label beneath.
 * Every drawer catches all exceptions and returns null, so callers must handle a null bitmap.
 */
package pl.valritia.ui.map;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import androidx.annotation.DrawableRes;
import androidx.core.content.res.ResourcesCompat;

import pl.valritia.ValritiaApplication;
import pl.valritia.R;
import pl.valritia.utils.FontCache;

public class PinBackgroundFactory {

    /**
     * The result shows the guaranteed-price caption above the given time string, both centred; see
     * drawTextToBitmap.
     */
    public static Bitmap getBitmapWithTargetTime(Context context, @DrawableRes int pinBackground, String targetTime) {
        return drawTextToBitmap(context, pinBackground, targetTime);
    }

    /**
     * The result shows the time in large white text with the minutes unit beneath it.
     */
    public static Bitmap getBitmapWithTime(Context context, @DrawableRes int pinBackground, String time) {
        return drawTimeToBitmap(context, pinBackground, time);
    }

    /**
     * The result is a new, taller bitmap with the pin on top and the name in a white box under it.
     */
    public static Bitmap getBitmapWithName(Context context, @DrawableRes int pinBackground, String name) {
        return drawNameToBitmap(context, pinBackground, name);
    }
    /**
     * The result shows two lines of white text read from the sad emoji string resources.
     */
    public static Bitmap getBitmapWithSadEmoji(Context context, @DrawableRes int pinBackground) {
        return drawSadEmoji(context, pinBackground);
    }

    /**
     * The result shows one line of white text from the happy emoji string resource.
     */
    public static Bitmap getBitmapWithHappyEmoji(Context context, @DrawableRes int pinBackground) {
        return drawHappyEmoji(context, pinBackground);
    }


    private static Bitmap drawNameToBitmap(Context context, @DrawableRes int markerIcon, String text) {
        try {
            Resources resources = context.getResources();
            Typeface typeface = FontCache.get(context.getString(R.string.font_lato_bold), context);
            int textSize = resources.getDimensionPixelOffset(R.dimen.font_med);
            int textOffset = resources.getDimensionPixelOffset(R.dimen.offset_default);
            int backgroundColor = ResourcesCompat.getColor(resources, R.color.white, null);
            int textColor = ResourcesCompat.getColor(resources, R.color.black, null);

            Bitmap bitmap = ValritiaApplication.getMarkersManager().getMarkerForResId(markerIcon, false);
            Bitmap.Config bitmapConfig = bitmap.getConfig();
            // Bitmap.getConfig can return null for formats without a public config; ARGB_8888 is
            // used in that case so that copy receives a valid config.
            if (bitmapConfig == null) {
                bitmapConfig = Bitmap.Config.ARGB_8888;
            }
            bitmap = bitmap.copy(bitmapConfig, true);

            Paint paint = new Paint();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(textColor);
            paint.setTextSize(textSize);
            paint.setTypeface(typeface);

            Paint background = new Paint();
            background.setStyle(Paint.Style.FILL);
            background.setColor(backgroundColor);

            Rect textRect = new Rect();
            // A null text throws at text.length() here, and the catch turns that into a null
            // result.
            paint.getTextBounds(text, 0, text.length(), textRect);

            int textWidth = textRect.width();

            // Width fits whichever is wider, the pin or the padded text, and height is twice the
            // pin's. Example: a 60x80 pin, text 100 px wide and textOffset 8 give a 116x160
            // result.
            Bitmap resultBitmap = Bitmap.createBitmap(Math.max(bitmap.getWidth(), textWidth + (textOffset * 2)), (bitmap.getHeight() * 2), bitmap.getConfig());
            Canvas canvas = new Canvas(resultBitmap);

            // Centres the pin horizontally at the top: in that example, (116 - 60) / 2 = 28.
            canvas.drawBitmap(bitmap, (resultBitmap.getWidth() - bitmap.getWidth()) / 2f, 0, null);
            // x holds the label box's top edge, two offsets below the pin's bottom (80 + 16 = 96);
            // y holds its left edge.
            int x = (bitmap.getHeight() + (textOffset * 2));
            int y = 0;
            // The box moves off the left edge only when the pin is wider than the text. Example:
            // pin 60, text 30 and offset 8 give a result width of 60 and y = (60 - 30) / 2 - 8 =
            // 7, so the 46 px box spans 7 to 53.
            if (bitmap.getWidth() > textRect.width()) {
                y = ((resultBitmap.getWidth() - textRect.width()) / 2) - textOffset;
            }

            // The box is the text bounds padded by textOffset on every side.
            canvas.drawRect(new Rect(y, x, y + textRect.width() + (textOffset * 2), x + textRect.height() + (textOffset * 2)), background);
            // Text starts one offset in from the box's left edge, and its baseline sits one offset
            // above the box's bottom.
            canvas.drawText(text, y + textOffset, x + textRect.height() + (textOffset * 2) - textOffset, paint);
            return resultBitmap;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Unlike drawNameToBitmap, this draws onto the copied pin itself, so the output keeps the
     * pin's size.
     */
    private static Bitmap drawTextToBitmap(Context context, @DrawableRes int pinBackground, String targetTime) {
        try {
            Resources resources = context.getResources();
            Typeface typefaceRegular = FontCache.get(context.getString(R.string.font_lato_regular), context);
            Typeface typefaceBold = FontCache.get(context.getString(R.string.font_lato_bold), context);
            int textSize = resources.getDimensionPixelOffset(R.dimen.font_reg_small);
            String guaranteedPriceText = resources.getString(R.string.guaranteed_price_there_pin);
            int textColor = ResourcesCompat.getColor(resources, R.color.black, null);

            Bitmap bitmap = ValritiaApplication.getMarkersManager().getMarkerForResId(pinBackground, true);
            Bitmap.Config bitmapConfig = bitmap.getConfig();
            if (bitmapConfig == null) {
                bitmapConfig = Bitmap.Config.ARGB_8888;
            }
            // copy returns a new bitmap, so the canvas draws without altering the one the markers
            // manager returned.
            bitmap = bitmap.copy(bitmapConfig, true);
            Canvas canvas = new Canvas(bitmap);

            Paint guaranteedPricePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            guaranteedPricePaint.setColor(textColor);
            guaranteedPricePaint.setTextSize(textSize);
            guaranteedPricePaint.setTypeface(typefaceRegular);
            Rect bounds = new Rect();
            guaranteedPricePaint.getTextBounds(guaranteedPriceText, 0, guaranteedPriceText.length(), bounds);
            // Centres the caption horizontally using integer halves: width 120 and text width 51
            // give 60 - 25 = 35.
            int x = bitmap.getWidth() / 2 - bounds.width() / 2;
            // Baselines are fixed fractions of the height, 38% for the caption and 65% for the
            // time, so a 100 px pin puts them at 38 and 65.
            int y = (int) (bitmap.getHeight() * 0.38);
            canvas.drawText(guaranteedPriceText, x, y, guaranteedPricePaint);


            Paint paint = new Paint();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(textColor);
            paint.setTypeface(typefaceBold);
            paint.setTextSize(textSize);
            Rect bounds2 = new Rect();
            // A null targetTime throws here, and the method returns null.
            paint.getTextBounds(targetTime, 0, targetTime.length(), bounds2);
            int x2 = bitmap.getWidth() / 2 - bounds2.width() / 2;
            int y2 = (int) (bitmap.getHeight() * 0.65);
            canvas.drawText(targetTime, x2, y2, paint);

            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    private static Bitmap drawTimeToBitmap(Context context, @DrawableRes int pinBackground, String time) {
        try {
            Resources resources = context.getResources();
            Typeface typeface = FontCache.get(context.getString(R.string.font_lato_bold), context);
            String minutesText = resources.getString(R.string.min_unit);
            int timeTextSize = resources.getDimensionPixelOffset(R.dimen.font_xlarge);
            int minuteTextSize = resources.getDimensionPixelOffset(R.dimen.font_reg_small);
            int offsetSmall = resources.getDimensionPixelOffset(R.dimen.offset_def_small);
            int textColor = ResourcesCompat.getColor(resources, R.color.white, null);
            // Only the exact string "1" shifts the number left by offsetSmall; every other time is
            // centred with no shift.
            final int offset = "1".equals(time) ? offsetSmall : 0;

            Bitmap bitmap = ValritiaApplication.getMarkersManager().getMarkerForResId(pinBackground, true);
            Bitmap.Config bitmapConfig = bitmap.getConfig();
            if (bitmapConfig == null) {
                bitmapConfig = Bitmap.Config.ARGB_8888;
            }
            bitmap = bitmap.copy(bitmapConfig, true);
            Canvas canvas = new Canvas(bitmap);

            Paint timePaint = new Paint();
            timePaint.setStyle(Paint.Style.FILL);
            timePaint.setColor(textColor);
            timePaint.setTypeface(typeface);
            timePaint.setTextSize(timeTextSize);

            Paint minutesTextPaint = new Paint();
            minutesTextPaint.setStyle(Paint.Style.FILL);
            minutesTextPaint.setColor(textColor);
            minutesTextPaint.setTypeface(typeface);
            minutesTextPaint.setTextSize(minuteTextSize);

            int y = (bitmap.getHeight());
            Rect timeTextBounds = new Rect();
            Rect minutesTextBounds = new Rect();
            timePaint.getTextBounds(time, 0, time.length(), timeTextBounds);
            minutesTextPaint.getTextBounds(minutesText, 0, minutesText.length(), minutesTextBounds);

            // The time's baseline sits half the unit text's height above the middle. Example:
            // height 100 and a unit height of 10 put it at 45.
            canvas.drawText(time, bitmap.getWidth() / 2f - timeTextBounds.width() / 2f - offset, y / 2f - (minutesTextBounds.height() / 2f), timePaint);
            // The unit's baseline sits one unit height plus offsetSmall below the middle, nudged
            // one pixel left. Here y / 2 is integer division, so a height of 101 also gives 50 as
            // the middle.
            canvas.drawText(minutesText, bitmap.getWidth() / 2f - minutesTextBounds.width() / 2f - 1, y / 2 + minutesTextBounds.height() + offsetSmall, minutesTextPaint);

            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Uses one paint for both lines: the emoji_sad_1 string goes on the upper line and emoji_sad_2
     * on the lower.
     */
    private static Bitmap drawSadEmoji(Context context, @DrawableRes int pinBackground) {
        try {
            Resources resources = context.getResources();
            Typeface typeface = FontCache.get(context.getString(R.string.font_lato_bold), context);
            String firstText = resources.getString(R.string.emoji_sad_2);
            String secondText = resources.getString(R.string.emoji_sad_1);
            int textSize = resources.getDimensionPixelOffset(R.dimen.font_reg);
            int offsetSmall = resources.getDimensionPixelOffset(R.dimen.offset_def_small);
            int textColor = ResourcesCompat.getColor(resources, R.color.white, null);

            Bitmap bitmap = ValritiaApplication.getMarkersManager().getMarkerForResId(pinBackground, true);
            Bitmap.Config bitmapConfig = bitmap.getConfig();
            if (bitmapConfig == null) {
                bitmapConfig = Bitmap.Config.ARGB_8888;
            }
            bitmap = bitmap.copy(bitmapConfig, true);
            Canvas canvas = new Canvas(bitmap);

            int y = (bitmap.getHeight());

            Paint firstLineTextPaint = new Paint();
            firstLineTextPaint.setStyle(Paint.Style.FILL);
            firstLineTextPaint.setColor(textColor);
            firstLineTextPaint.setTypeface(typeface);
            firstLineTextPaint.setTextSize(textSize);

            Rect firstLineBounds = new Rect();
            Rect timeTextBounds = new Rect();
            firstLineTextPaint.getTextBounds(firstText, 0, firstText.length(), firstLineBounds);
            // Despite its name, timeTextBounds holds the bounds of secondText, the upper line.
            firstLineTextPaint.getTextBounds(secondText, 0, secondText.length(), timeTextBounds);

            // The upper baseline sits offsetSmall above the integer middle, and the lower one sits
            // offsetSmall plus the upper line's height below it. Example: height 100, offsetSmall
            // 4 and an upper height of 20 give 46 and 74.
            canvas.drawText(secondText, bitmap.getWidth() / 2f - timeTextBounds.width() / 2f, y / 2 - offsetSmall, firstLineTextPaint);
            // firstLineBounds.width() / 2 is integer division, and the line then moves one more
            // pixel left.
            canvas.drawText(firstText, bitmap.getWidth() / 2f - firstLineBounds.width() / 2 - 1, y / 2 + offsetSmall + timeTextBounds.height(), firstLineTextPaint);
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    private static Bitmap drawHappyEmoji(Context context, @DrawableRes int pinBackground) {
        try {
            Resources resources = context.getResources();
            Typeface typeface = FontCache.get(context.getString(R.string.font_lato_bold), context);
            String happyText = resources.getString(R.string.emoji_happy);
            int textSize = resources.getDimensionPixelOffset(R.dimen.font_large);
            int offsetSmall = resources.getDimensionPixelOffset(R.dimen.offset_def_small);
            int textColor = ResourcesCompat.getColor(resources, R.color.white, null);

            Bitmap bitmap = ValritiaApplication.getMarkersManager().getMarkerForResId(pinBackground, true);
            Bitmap.Config bitmapConfig = bitmap.getConfig();
            if (bitmapConfig == null) {
                bitmapConfig = Bitmap.Config.ARGB_8888;
            }
            bitmap = bitmap.copy(bitmapConfig, true);
            Canvas canvas = new Canvas(bitmap);

            int y = (bitmap.getHeight());

            Paint textPaint = new Paint();
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setColor(textColor);
            textPaint.setTypeface(typeface);
            textPaint.setTextSize(textSize);

            Rect textBounds = new Rect();
            textPaint.getTextBounds(happyText, 0, happyText.length(), textBounds);

            // The baseline is at the integer middle, so the glyphs sit mostly above the centre
            // line; the bounds' width / 2 is integer division.
            canvas.drawText(happyText, bitmap.getWidth() / 2f - textBounds.width() / 2, y / 2, textPaint);
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }
}
