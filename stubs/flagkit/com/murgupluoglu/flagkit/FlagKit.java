package com.murgupluoglu.flagkit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for com.murgupluoglu.flagkit (not served): a plain placeholder flag, one solid
 * rectangle whose colour is taken from the country code, so that flags of different countries
 * tell apart. A code that is no ISO 3166 country gives null, and the callers show their own
 * unknown flag.
 */
public final class FlagKit {

    public static final FlagKit INSTANCE = new FlagKit();

    private static final List<String> COUNTRIES = Arrays.asList(Locale.getISOCountries());

    private FlagKit() {
    }

    public Drawable getDrawable(Context context, String countryCode) {
        String code = countryCode == null ? null : countryCode.toUpperCase(Locale.ROOT);
        if (!COUNTRIES.contains(code)) {
            return null;
        }
        float density = context.getResources().getDisplayMetrics().density;
        float[] hsv = {Math.abs(code.hashCode() * 37 % 360), 0.6f, 0.8f};
        GradientDrawable flag = new GradientDrawable();
        flag.setColor(Color.HSVToColor(hsv));
        flag.setSize(Math.round(28 * density), Math.round(20 * density));
        return flag;
    }
}
