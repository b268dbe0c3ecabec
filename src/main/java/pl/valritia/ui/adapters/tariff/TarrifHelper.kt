/*
 * Resizes or moves a view by editing its layout params in place, which also asks for a new layout.
 */
package pl.valritia.ui.adapters.tariff

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams

fun setMarginTop(view: View, margin: Int) {
    // The parent must give this view margin layout params, or the cast fails.
    view.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = margin }
}

fun setViewHeight(view: View, height: Int) {
    view.updateLayoutParams { this.height = height }
}
