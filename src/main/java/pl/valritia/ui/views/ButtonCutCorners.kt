/*
 * A button built from a background view and a label. init styles them from XML attributes, and any
 * attribute that is not set keeps the inflated layout's own look. Its enabled state is copied onto
 * the background, and setText replaces the label with a string resource.
 */
package pl.valritia.ui.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import pl.valritia.R
import pl.valritia.databinding.ViewButtonCutCornerBinding

class ButtonCutCorners @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val viewBinding: ViewButtonCutCornerBinding =
            ViewButtonCutCornerBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.ButtonCutCorners, 0, 0)
            .apply {
                try {
                    // Defaults to true. Assigning isEnabled runs the override below, which works
                    // only because viewBinding is declared above init and is already set.
                    isEnabled = getBoolean(R.styleable.ButtonCutCorners_android_enabled, true)

                    // A missing android:text gives null, which the TextView shows as empty text.
                    viewBinding.buttonCutCorderTvLabel.text =
                        getString(R.styleable.ButtonCutCorners_android_text)
                    if (hasValue(R.styleable.ButtonCutCorners_android_textColor)) {
                        // Falls back to white_brand when the set value cannot be read as a color
                        // state list.
                        viewBinding.buttonCutCorderTvLabel.setTextColor(
                            getColorStateList(R.styleable.ButtonCutCorners_android_textColor)
                                ?: ContextCompat.getColorStateList(context, R.color.white_brand)
                        )
                    }
                    if (hasValue(R.styleable.ButtonCutCorners_cutCornersColor)) {
                        viewBinding.buttonCutCornerBackground.setBackgroundColor(
                            getColor(
                                R.styleable.ButtonCutCorners_cutCornersColor,
                                ContextCompat.getColor(context, R.color.black_brand)
                            )
                        )
                    }

                    if (hasValue(R.styleable.ButtonCutCorners_android_textSize)) {
                        // The dimension is read already converted to pixels, so it is applied in
                        // px to avoid scaling it twice.
                        viewBinding.buttonCutCorderTvLabel.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            getDimensionPixelSize(R.styleable.ButtonCutCorners_android_textSize, 0)
                                .toFloat()
                        )
                    }

                    if (hasValue(R.styleable.ButtonCutCorners_cutCornersTextPadding)) {
                        val padding = getDimensionPixelOffset(R.styleable.ButtonCutCorners_cutCornersTextPadding, 0)
                        // One offset is used on all four sides of the label.
                        viewBinding.buttonCutCorderTvLabel.setPadding(padding, padding, padding, padding)
                    }
                } finally {
                    recycle()
                }
            }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Only the background gets the state; the label's enabled state is left as it is.
        viewBinding.buttonCutCornerBackground.isEnabled = enabled
    }

    fun setText(text: Int) {
        viewBinding.buttonCutCorderTvLabel.setText(text)
    }

}
