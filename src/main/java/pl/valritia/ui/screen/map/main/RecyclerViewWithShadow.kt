package pl.valritia.ui.screen.map.main

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import pl.valritia.R

/**
 * RecyclerView reporting a fixed solid color, which its fading edges use.
 */
class RecyclerViewWithShadow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    /**
     * Looked up from resources on every call, so the value follows the context's current
     * configuration.
     */
    override fun getSolidColor(): Int = context.getColor(R.color.recycler_shadow)
}
