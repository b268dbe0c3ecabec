/*
 * A composite button that inflates its own layout into itself and configures it from XML
 * attributes when constructed. The init block reads the ButtonRb styleable for the background
 * colour, text colour, corner style, padding, text size and enabled state. It then shows either
 * the label or the icon. The setText overloads and setEnabled change the same inflated child views
 * afterwards.
 */
package pl.valritia.ui.views

import android.content.Context
import android.graphics.Color
import android.text.Spanned
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import pl.valritia.R
import pl.valritia.databinding.VButtonRbBinding

class ButtonRb @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    ConstraintLayout(context, attrs, defStyle) {
    /**
     * Declared before the init block so that it is already inflated when init runs and when
     * setEnabled is called from it.
     */
    private val viewBinding: VButtonRbBinding = VButtonRbBinding.inflate(
        LayoutInflater.from(context),
        this, true
    )

    init {
        init(context, attrs)
    }

    /**
     * Resolves the string resource and makes the label visible, since the label may have been left
     * hidden when the icon was used instead.
     */
    fun setText(@StringRes textRes: Int) {
        viewBinding.buttonText.apply {
            text = context.getString(textRes)
            visibility = View.VISIBLE
        }
    }

    fun setText(text: Spanned) {
        viewBinding.buttonText.apply {
            this.text = text
            visibility = View.VISIBLE
        }
    }

    /**
     * Mirrors the enabled state onto the inner background view, so its own enabled-state drawing
     * follows this container.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        viewBinding.background.isEnabled = enabled
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // The TypedArray must be recycled, which is why every read sits inside try/finally.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ButtonRb, 0, 0)
        try {
            val buttonText = attributes.getString(R.styleable.ButtonRb_buttonText)
            val buttonIcon = attributes.getDrawable(R.styleable.ButtonRb_buttonRbIcon)
            // A resource id of 0 means the attribute is absent, and the layout's own background is
            // then left untouched.
            val backgroundColor = attributes.getResourceId(R.styleable.ButtonRb_buttonRbBackgroundColor, 0)
            if (backgroundColor != 0) {
                viewBinding.background.setBackgroundColor(
                    ContextCompat.getColor(context, backgroundColor)
                )
            }
            // Transparent serves as the "not set" marker, so a transparent text colour cannot be
            // applied through this attribute.
            val textColor = attributes.getColor(R.styleable.ButtonRb_rbTextColor, Color.TRANSPARENT)
            if (textColor != Color.TRANSPARENT) {
                viewBinding.buttonText.setTextColor(textColor)
            }
            // Swaps the plain background for the cut-corner one by hiding one child and showing
            // the other.
            val isCornersBackground = attributes.getBoolean(R.styleable.ButtonRb_cornersBackground, false)
            if (isCornersBackground) {
                viewBinding.apply {
                    background.isVisible = false
                    cornersBackground.isVisible = true
                }
            }
            if (attributes.hasValue(R.styleable.ButtonRb_buttonTextPadding)) {
                val padding = attributes.getDimensionPixelOffset(R.styleable.ButtonRb_buttonTextPadding, 0)
                viewBinding.buttonText.setPadding(padding, padding, padding, padding)
            }
            if (attributes.hasValue(R.styleable.ButtonRb_buttonTextSize)) {
                // getDimensionPixelSize has already converted sp or dp to pixels, so the size is
                // applied in px to avoid scaling it twice.
                viewBinding.buttonText.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    attributes.getDimensionPixelSize(R.styleable.ButtonRb_buttonTextSize, 0).toFloat()
                )
            }
            isEnabled = attributes.getBoolean(R.styleable.ButtonRb_enabled, true)
            // Text takes priority: when both the text and the icon attributes are given, only the
            // text is shown and the icon stays hidden.
            if (buttonText != null) {
                viewBinding.buttonText.apply {
                    text = buttonText
                    visibility = View.VISIBLE
                }
            } else if (buttonIcon != null) {
                viewBinding.buttonIcon.apply {
                    setImageDrawable(buttonIcon)
                    visibility = View.VISIBLE
                }
            }

        } finally {
            attributes.recycle()
        }
    }
}
