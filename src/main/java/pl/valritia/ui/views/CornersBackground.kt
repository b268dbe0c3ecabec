/*
 * A frame drawn as a cut-corner shape with four line views along its sides, all coloured together.
 * The init block reads a corner size and a stroke colour from the CornersBackground styleable.
 * Only when the corner size is given explicitly are the cut corners and line insets applied.
 * Subclasses reuse the binding, the default stroke width and the corner size.
 */
package pl.valritia.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import pl.valritia.R
import pl.valritia.databinding.VCornersBackgroundBinding

open class CornersBackground @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    ConstraintLayout(context, attrs, defStyle) {

    /**
     * Public so subclasses can restyle the shape and the side lines.
     */
    val viewBinding = VCornersBackgroundBinding.inflate(
        LayoutInflater.from(context),
        this, true
    )
    /**
     * Declared before init because applyCorners reads it from there.
     */
    val defaultStrokeWidth = context.resources.getDimension(R.dimen.brand_stroke_width)
    /**
     * Assigned exactly once in either branch of init. Without the attribute it takes the
     * offset_medium_small dimension but is not applied to the shape.
     */
    val cornerSize: Float

    init {
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.CornersBackground, 0, 0)
        try {
            if (attributes.hasValue(R.styleable.CornersBackground_cornerSize)) {
                cornerSize = attributes.getDimension(R.styleable.CornersBackground_cornerSize, 0f)
                applyCorners(defaultStrokeWidth)
            } else {
                cornerSize = context.resources.getDimension(R.dimen.offset_medium_small)
            }
            val initialColor = attributes.getColor(
                R.styleable.CornersBackground_brandStrokeColor,
                ContextCompat.getColor(context, R.color.gray_500)
            )
            // The colour defaults to gray_500 when the attribute is missing.
            setColor(initialColor)
        } finally {
            attributes.recycle()
        }
    }

    /**
     * Uses one colour for both the shape's stroke and the four line views, so the outline reads as
     * a single colour.
     */
    private fun setColor(color: Int) {
        viewBinding.apply {
            cornersShape.strokeColor = ColorStateList.valueOf(color)
            cornersTop.setBackgroundColor(color)
            cornersBottom.setBackgroundColor(color)
            cornersLeft.setBackgroundColor(color)
            cornersRight.setBackgroundColor(color)
        }
    }

    private fun applyCorners(width: Float) {
        // Insets each side line by the corner size minus half the stroke width, truncated to whole
        // pixels. For example, cornerSize 12f and width 2f gives 11.
        val linesSize = (cornerSize - width * 0.5f).toInt()
        viewBinding.apply {
            cornersShape.shapeAppearanceModel = ShapeAppearanceModel().toBuilder()
                .setAllCorners(CutCornerTreatment())
                .setAllCornerSizes(cornerSize)
                .build()
            cornersTop.margin(left = linesSize, right = linesSize)
            cornersBottom.margin(left = linesSize, right = linesSize)
            cornersLeft.margin(top = linesSize, bottom = linesSize)
            cornersRight.margin(top = linesSize, bottom = linesSize)
        }
    }

    /**
     * Requires the view's layoutParams to be ConstraintLayout.LayoutParams, otherwise the cast
     * throws. A null argument leaves that margin unchanged.
     */
    fun View.margin(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
        val params = layoutParams as ConstraintLayout.LayoutParams
        left?.let { params.leftMargin = it }
        top?.let { params.topMargin = it }
        right?.let { params.rightMargin = it }
        bottom?.let { params.bottomMargin = it }
    }
}
