package pl.valritia.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import pl.valritia.R;

/**
 * Gives text views the app's font, keeping their bold or italic style: riformall for English and
 * Polish, onest for other languages, as the time picker chooses.
 */
public class CustomFontHelper {

    public static void setCustomFont(TextView textView, Context context, AttributeSet attrs) {
        int fontId = R.font.onest_regular;
        switch (context.getResources().getConfiguration().getLocales().get(0).getLanguage().toLowerCase()) {
            case "en":
            case "gb":
            case "pl":
                fontId = R.font.riformall_regular;
                break;
        }
        Typeface font = ResourcesCompat.getFont(context, fontId);
        int style = textView.getTypeface() != null ? textView.getTypeface().getStyle() : Typeface.NORMAL;
        textView.setTypeface(font, style);
    }

    /**
     * The old views name a font; they get the app's font all the same.
     */
    public static void setCustomFont(TextView textView, String fontName, Context context) {
        setCustomFont(textView, context, null);
    }
}
