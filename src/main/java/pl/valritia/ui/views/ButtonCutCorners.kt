package pl.valritia.ui.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import pl.valritia.R
import pl.valritia.databinding.ViewButtonCutCornerBinding

/**
 * A labelled button whose enabled state is mirrored onto its background view.
 */
class ButtonCutCorners @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val viewBinding: ViewButtonCutCornerBinding =
            ViewButtonCutCornerBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // attribute indices: 0 enabled, 1 text size, 2 text color, 3 text, 4 background color, 5 padding
        context.theme.obtainStyledAttributes(attrs, R.styleable.ButtonCutCorners, 0, 0)
            .apply {
                try {
                    // Defaults to enabled. viewBinding is already inflated at this point because
                    // it is declared above init, so the overridden setEnabled can reach it.
                    isEnabled = getBoolean(0, true)

                    // getString gives null when the text attribute is absent, which leaves the
                    // label empty.
                    viewBinding.buttonCutCorderTvLabel.text =
                        getString(3)
                    if (hasValue(2)) {
                        viewBinding.buttonCutCorderTvLabel.setTextColor(
                            getColorStateList(2)
                                ?: ContextCompat.getColorStateList(context, R.color.white_brand)
                        )
                    }
                    if (hasValue(4)) {
                        viewBinding.buttonCutCornerBackground.setBackgroundColor(
                            getColor(
                                4,
                                ContextCompat.getColor(context, R.color.black_brand)
                            )
                        )
                    }

                    // Read as whole pixels and applied as PX so the size is not scaled a second
                    // time as sp.
                    if (hasValue(1)) {
                        viewBinding.buttonCutCorderTvLabel.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            getDimensionPixelSize(1, 0)
                                .toFloat()
                        )
                    }

                    if (hasValue(5)) {
                        // One offset is used for all four sides of the label.
                        val padding = getDimensionPixelOffset(5, 0)
                        viewBinding.buttonCutCorderTvLabel.setPadding(padding, padding, padding, padding)
                    }
                } finally {
                    recycle()
                }
            }
    }

    /**
     * Keeps the background's enabled state in step so its drawable can show the disabled look.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        viewBinding.buttonCutCornerBackground.isEnabled = enabled
    }

    /**
     * text is a string resource id.
     */
    fun setText(text: Int) {
        viewBinding.buttonCutCorderTvLabel.setText(text)
    }

}
