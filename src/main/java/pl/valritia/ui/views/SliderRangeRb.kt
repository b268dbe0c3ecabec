/*
 * Links four text views of the inflated layout to passenger counts 5 to 8. A tap marks that view
 * selected, clears the rest, then tells the listener. setSelectedValue does the same marking
 * without calling the listener, so code can set the shown value silently.
 */
package pl.valritia.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import pl.valritia.databinding.ViewSlidingRangeRbBinding

/**
 * Picks the number of passengers, 5 to 8: the picked one is shown selected and reported to the
 * listener.
 */
class SliderRangeRb @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Must stay declared before options, whose initializer reads these views during construction.
     */
    private val viewBinding: ViewSlidingRangeRbBinding = ViewSlidingRangeRbBinding.inflate(
        LayoutInflater.from(context),
        this, true
    )
    private val options: List<Pair<Int, TextView>> = listOf(
        5 to viewBinding.radio5,
        6 to viewBinding.radio6,
        7 to viewBinding.radio7,
        8 to viewBinding.radio8
    )
    private var listener: ((Int) -> Unit)? = null

    init {
        options.forEach { (value, view) ->
            view.setOnClickListener {
                setSelectedValue(value)
                // With no listener set, a tap only changes the selection.
                listener?.invoke(value)
            }
        }
    }

    fun setListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    fun setSelectedValue(value: Int) {
        // A value outside 5 to 8 leaves every option unselected.
        options.forEach { (option, view) -> view.isSelected = option == value }
    }
}
