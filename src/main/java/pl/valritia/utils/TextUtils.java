/*
 * Builds styled text for Android views by finding a fragment inside a string and attaching bold,
 * color, strikethrough or text appearance spans to it. It also holds small string checks and
 * formatting helpers. Most span helpers lowercase both the text and the fragment, look up only the
 * first occurrence of each fragment, and apply the indexes found to a builder holding the original
 * text. Text with no match comes back unstyled. The multi-fragment variants add one span per
 * fragment to the same builder, so matched ranges can overlap.
 */
package pl.valritia.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;

import androidx.annotation.ColorInt;

import com.annimon.stream.Stream;

import java.nio.charset.CharsetEncoder;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Calendar;
import java.util.List;

import pl.valritia.R;

public class TextUtils {

    /**
     * Shared encoder used only to test whether a name is pure ASCII.
     */
    static CharsetEncoder asciiEncoder = StandardCharsets.US_ASCII.newEncoder();


    /**
     * Pogrubia fragment tekstu.
     *
     * Porównywanie nie uwzględnia wielkości liter.
     * Fragment, który nie występuje w pełnym tekście, powoduje zwrócenie
     * spannableStringu bez pogrubienia.
     *
     * @param text         pełny tekst
     * @param textFragment fragment, który ma być pogrubiony
     * @return tekst z pogrubionym fragmentem
     */
    public static Spanned boldFragment(String text, String textFragment) {
        // Matching is done on lowercased copies, and the indexes found there are applied to the
        // original text. Example: text Hello World with fragment world gives start 6 and end 11,
        // so World is bolded. An empty fragment matches at 0 and yields a zero-length span.
        String lowerCaseText = text.toLowerCase();
        String lowerCaseTextFragment = textFragment.toLowerCase();

        if (lowerCaseText.contains(lowerCaseTextFragment)) {

            int startIndex = lowerCaseText.indexOf(lowerCaseTextFragment);
            int endIndex = lowerCaseTextFragment.length() + startIndex;
            SpannableStringBuilder ssb = new SpannableStringBuilder(text);
            // Inclusive-inclusive flags make characters later inserted at either edge of the range
            // bold as well, unlike the exclusive flags used by the other helpers.
            ssb.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            return ssb;
        } else {
            return new SpannableString(text);
        }
    }

    public static SpannableStringBuilder colorAndBoldFragment(String text, String fragment, @ColorInt int color) {
        String lowerCaseText = text.toLowerCase();
        String lowerCaseTextFragment = fragment.toLowerCase();

        if (lowerCaseText.contains(lowerCaseTextFragment)) {

            int startIndex = lowerCaseText.indexOf(lowerCaseTextFragment);
            int endIndex = lowerCaseTextFragment.length() + startIndex;
            SpannableStringBuilder ssb = new SpannableStringBuilder(text);
            // Color and bold are two separate spans over the same range, so either can be removed
            // without touching the other.
            ssb.setSpan(new ForegroundColorSpan(color), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return ssb;
        } else {
            return new SpannableStringBuilder(text);
        }
    }

    public static SpannableStringBuilder colorFragment(String text, String textFragment, @ColorInt int color) {
        String lowerCaseText = text.toLowerCase();
        String lowerCaseTextFragment = textFragment.toLowerCase();

        if (lowerCaseText.contains(lowerCaseTextFragment)) {

            int startIndex = lowerCaseText.indexOf(lowerCaseTextFragment);
            int endIndex = lowerCaseTextFragment.length() + startIndex;
            SpannableStringBuilder ssb = new SpannableStringBuilder(text);
            ssb.setSpan(new ForegroundColorSpan(color), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            return ssb;
        } else {
            return new SpannableStringBuilder(text);
        }
    }

    /**
     * A null fragment throws NullPointerException from toLowerCase. Only the first occurrence of
     * each fragment is bolded: bus in bus and bus bolds indexes 0 to 3 only.
     */
    public static Spanned boldFragments(String text, String... textFragments) {
        String lowerCaseText = text.toLowerCase();

        SpannableStringBuilder ssb = new SpannableStringBuilder(text);

        Stream.of(textFragments)
                .forEach(textFragment -> {
                    String lowerCaseTextFragment = textFragment.toLowerCase();

                    // A new span is created for each fragment because one span object can be
                    // attached to only one range of a Spannable.
                    StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                    if (lowerCaseText.contains(lowerCaseTextFragment)) {
                        int startIndex = lowerCaseText.indexOf(lowerCaseTextFragment);
                        int endIndex = lowerCaseTextFragment.length() + startIndex;
                        ssb.setSpan(styleSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                });

        return ssb;
    }

    public static Spanned colorFragments(String text, int color, String... textFragments) {
        String lowerCaseText = text.toLowerCase();

        SpannableStringBuilder ssb = new SpannableStringBuilder(text);

        Stream.of(textFragments)
                .forEach(textFragment -> {
                    String lowerCaseTextFragment = textFragment.toLowerCase();

                    if (lowerCaseText.contains(lowerCaseTextFragment)) {
                        int startIndex = lowerCaseText.indexOf(lowerCaseTextFragment);
                        int endIndex = lowerCaseTextFragment.length() + startIndex;
                        ssb.setSpan(new ForegroundColorSpan(color), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                });

        return ssb;
    }

    public static SpannableStringBuilder boldFragments(String text, List<String> textFragments) {
        String lowerCaseText = text.toLowerCase();

        SpannableStringBuilder ssb = new SpannableStringBuilder(text);

        Stream.of(textFragments)
                .forEach(textFragment -> {
                    String lowerCaseTextFragment = textFragment.toLowerCase();

                    if (lowerCaseText.contains(lowerCaseTextFragment)) {
                        int startIndex = lowerCaseText.indexOf(lowerCaseTextFragment);
                        int endIndex = lowerCaseTextFragment.length() + startIndex;
                        ssb.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                });

        return ssb;
    }

    /**
     * Indexes are found in text but applied to ssb, so ssb must hold the same characters at the
     * same positions as text. Unlike the other variants, this one skips null or blank fragments.
     */
    public static Spanned boldFragments(SpannableStringBuilder ssb, String text, String... textFragments) {
        String lowerCaseText = text.toLowerCase();
        Stream.of(textFragments)
                .forEach(textFragment -> {
                    if (isNotEmpty(textFragment)) {
                        String lowerCaseTextFragment = textFragment.toLowerCase();

                        if (lowerCaseText.contains(lowerCaseTextFragment)) {
                            int startIndex = lowerCaseText.indexOf(lowerCaseTextFragment);
                            int endIndex = lowerCaseTextFragment.length() + startIndex;
                            ssb.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                });

        return ssb;
    }

    public static Spanned strikeThrough(String text) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        // Covers the whole text from 0 to its length; an empty string gets a zero-length span.
        ssb.setSpan(new StrikethroughSpan(), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ssb;
    }

    public static CharSequence formatFragmentAsBlue(Context context, String text, String textFragment) {
        // Unlike the other helpers, this match is case sensitive.
        if (text.contains(textFragment)) {
            int startIndex = text.indexOf(textFragment);
            int endIndex = textFragment.length() + startIndex;
            // The styling comes from the R.style.Link text appearance, resolved against the given
            // context.
            TextAppearanceSpan span = new TextAppearanceSpan(context, R.style.Link);
            SpannableStringBuilder ssb = new SpannableStringBuilder(text);
            ssb.setSpan(
                    span, // Span to add
                    startIndex, // Start of the span (inclusive)
                    endIndex, // End of the span (exclusive)
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            return ssb;
        } else {
            return new SpannableString(text);
        }
    }

    public static String prepareComment(String comment) {
        // Blank input, including whitespace only, becomes null. Other input is returned as is,
        // untrimmed, so a comment with spaces around it keeps them.
        if (isEmpty(comment)) {
            return null;
        }

        return comment;
    }

    public static boolean isNotEmpty(String text) {
        // Because of the trim, whitespace-only text counts as empty here and in isEmpty, which is
        // always the exact negation of this method.
        return text != null && text.trim().length() > 0;
    }

    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }

    /**
     * Zwraca {@code true} jeśli nazwa punktu wejdzie zawiera tylko znaki ASCII
     * i zawiera przynajmniej jedną literę.
     */
    public static boolean isCorrectPickupPointName(String name) {
        // Names made only of digits are rejected first. Otherwise the name must be ASCII-encodable
        // and contain at least one Latin letter: A12 passes, while 123 and an empty string fail,
        // and a name with a Polish letter such as Ł fails the ASCII check.
        if (name.matches("[0-9]+")) {
            return false;
        } else {
            return asciiEncoder.canEncode(name)
                    && name.matches(".*[a-zA-Z]+.*");
        }
    }

    /**
     * Formats with at most two decimals and a dot separator in every locale: 3.456 gives 3.46, 1.5
     * gives 1.5 and 2.0 gives 2.
     */
    public static final DecimalFormat DF;

    static {
        DF = new DecimalFormat("0.##");
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        DF.setDecimalFormatSymbols(symbols);
    }


    public static String time(Calendar calendar) {
        // Formatting is delegated to DateUtils.formatTime on the calendar's Date.
        return DateUtils.formatTime(calendar.getTime());
    }

    /**
     * Z napisu zwraca fragment zaczynający się od liczby. Przydatne
     * dla ekstrakcji numerów linii itp.
     *
     * @param s napis źródłowy
     * @return fragment zaczynający się od liczby lub pusty String
     */
    public static String extractDigit(String s) {
        // Example: abc1238 3 gives 1238 3, the rest of the string from the first digit, and a
        // string with no digit gives an empty string. Character.isDigit also accepts non-ASCII
        // digits.
        int firstDigit = getFirstDigitIndex(s);
        if (firstDigit != -1 && firstDigit < s.length()) {
            return s.substring(firstDigit);
        } else {
            return "";
        }
    }

    // Example: returns 3 for input "abc1238 3", -1 if no digits
    private static int getFirstDigitIndex(CharSequence sequence) {
        int length = sequence.length();
        for (int i = 0; i < length; i++) {
            if (Character.isDigit(sequence.charAt(i))) {
                return i;
            }
        }
        return -1;
    }
}
