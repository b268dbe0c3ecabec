/*
 * A toggle switch built on its own inflated layout; a click flips checked. Every change to
 * checked, whether from code or a click, is throttled. An accepted change cross-fades the
 * background between gray and green and slides the knob by a fixed offset.
 */
package pl.valritia.ui.views

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import pl.valritia.R
import pl.valritia.databinding.VSwitchRbBinding

class SwitchRb @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Minimum gap in milliseconds between accepted changes of checked. It is longer than
         * ANIM_DURATION, so each knob animation has ended before the next one starts from the
         * knob's translationX.
         */
        private const val CLICK_THRESHOLD = 500
        private const val ANIM_DURATION = 300
    }

    private val inflater by lazy { LayoutInflater.from(context) }

    private val viewBinding = VSwitchRbBinding.inflate(inflater, this, true)

    private val gray by lazy{ ColorDrawable(context.getColor(R.color.gray_200)) }

    private val green by lazy{ ColorDrawable(context.getColor(R.color.green_mint)) }

    /**
     * Distance in pixels the knob moves per toggle: added when checking and subtracted when
     * unchecking.
     */
    private val knobOffset = context.resources.getDimension(R.dimen.switch_translation_x)

    private var lastClickTimestamp = 0L

    /**
     * Assigning the current value still passes the throttle and restarts its window, but animates
     * nothing. A rejected assignment leaves field unchanged.
     */
    var checked = false
        set(value) {
            antiSpamClick {
                animateKnob(field, value)
                field = value
            }
        }

    init {
        viewBinding.root.setOnClickListener {
            checked = !checked
        }
    }

    private fun antiSpamClick(block: () -> Unit) {
        // If the last accepted change was at t=1000, a call at t=1400 is dropped (400 < 500),
        // while one at t=1500 runs.
        if (System.currentTimeMillis() - lastClickTimestamp < CLICK_THRESHOLD) return
        block()
        lastClickTimestamp = System.currentTimeMillis()
    }

    private fun animateKnob(old: Boolean, new: Boolean) {
        if(old == new) return
        val drawables = if (new) arrayOf<Drawable>(gray, green) else  arrayOf<Drawable>(green, gray)
        TransitionDrawable(drawables).apply {
            viewBinding.back.background = this
            startTransition(ANIM_DURATION)
        }
        // The move is relative to the current translationX. From 0, checking ends at knobOffset,
        // and unchecking returns the knob to 0.
        ObjectAnimator.ofFloat(viewBinding.knob, "translationX", viewBinding.knob.translationX + (if (new) knobOffset else -knobOffset)).apply {
            duration = ANIM_DURATION.toLong()
            start()
        }
    }
}
