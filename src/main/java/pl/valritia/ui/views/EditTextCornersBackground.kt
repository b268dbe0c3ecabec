/*
 * Extends the cut-corner background with focus and error states that pick the fill colour and
 * whether the outline shows. Setting focused or error re-runs updateBackground. Focus wins over
 * error, and error wins over the default fill. When focused the shape shows a white fill with the
 * stroke and side lines. Otherwise the stroke width is 0 and the lines are GONE.
 */
package pl.valritia.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import pl.valritia.R

class EditTextCornersBackground @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    CornersBackground(context, attrs, defStyle) {

    var focused: Boolean = false
        set(value) {
            field = value
            updateBackground()
        }

    var error: Boolean = false
        set(value) {
            field = value
            updateBackground()
        }

    /**
     * A colour resource id where 0 means "use gray_50". A non-zero value paints the fill at once
     * whatever the current state, and later default-state updates reuse it.
     */
    @ColorRes
    var defaultColor: Int = 0
        set(value) {
            if (value != 0) {
                viewBinding.cornersShape.setBackgroundColor(
                    ContextCompat.getColor(context, value)
                )
            }
            field = value
        }

    init {
        // Runs after the superclass init and the property initialisers, so the view starts in the
        // unfocused, no-error look.
        updateBackground()
    }

    private fun updateBackground() {
        when {
            focused -> {
                setStrokeVisibility(true)
                viewBinding.cornersShape.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.white)
                )
            }
            error -> {
                setStrokeVisibility(false)
                viewBinding.cornersShape.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.red_brand)
                )
            }
            else -> {
                setStrokeVisibility(false)
                viewBinding.cornersShape.setBackgroundColor(
                    ContextCompat.getColor(context, if (defaultColor == 0) R.color.gray_50 else defaultColor)
                )
            }
        }
    }

    private fun setStrokeVisibility(visible: Boolean) {
        // Hiding the stroke sets its width to 0 rather than clearing its colour, so the colour set
        // by the superclass survives.
        viewBinding.cornersShape.strokeWidth = if (visible) defaultStrokeWidth else 0f
        setLinesVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    private fun setLinesVisibility(visibility: Int) {
        viewBinding.apply {
            cornersTop.visibility = visibility
            cornersBottom.visibility = visibility
            cornersLeft.visibility = visibility
            cornersRight.visibility = visibility
        }
    }
}
