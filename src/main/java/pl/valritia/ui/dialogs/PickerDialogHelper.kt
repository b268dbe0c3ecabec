/*
 * Applies the picker dialog text style to a TextView: a locale-dependent font, large text size,
 * vertical padding and the brand color.
 */
package pl.valritia.ui.dialogs

import android.graphics.Typeface
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import pl.valritia.R

fun configureText(textView: TextView) {

    var fontId = R.font.onest_regular

    try {
        // Only the first locale's language is checked, and any failure is printed and falls back
        // to the onest font.
        when (textView.resources.getConfiguration().locales.get(0).getLanguage().lowercase()) {
            "en", "gb", "pl" -> fontId = R.font.riformall_regular
        }
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }

    val font: Typeface? = ResourcesCompat.getFont(textView.context, fontId)

    val smallOffset =
        textView.context.resources.getDimension(R.dimen.offset_medium_small).toInt()

    // The dimension is already in pixels, so COMPLEX_UNIT_PX avoids scaling it a second time.
    textView.setTextSize(
        TypedValue.COMPLEX_UNIT_PX,
        textView.context.resources.getDimension(R.dimen.font_large)
    )

    textView.setPadding(0, smallOffset, 0, smallOffset)

    textView.typeface = font
    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.black_brand))
}
