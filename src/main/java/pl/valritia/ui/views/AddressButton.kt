/*
 * Shows one saved-address row, with a name label, an address line and an icon, inflated from
 * VAddressBinding into this view. The setters for home, work and custom addresses and the add-home
 * and add-work placeholders first call resetView, which restores the full-width row with the icon
 * at the start. Only then do they set the texts and icon. setAddCustomAddress instead reshapes the
 * same views into a square icon-only button centred in its row, and sets the width of the root's
 * parent to wrap its content.
 */
package pl.valritia.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import pl.valritia.R
import pl.valritia.databinding.VAddressBinding

class AddressButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout is already a child of this view when init
     * runs.
     */
    private val viewBinding: VAddressBinding =
            VAddressBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // addressButtonColor holds a color resource reference, not a color value. A missing or zero
        // id leaves the layout's own background.
        context.theme.obtainStyledAttributes(attrs, R.styleable.AddressButton, 0, 0).apply {
            // Recycling in finally returns the TypedArray even if reading the attribute or
            // resolving the color throws.
            try {
                // background color attribute
                if (hasValue(R.styleable.AddressButton_addressButtonColor)) {
                    val id = getResourceId(R.styleable.AddressButton_addressButtonColor, 0)
                    if (id != 0) {
                        viewBinding.background.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                id
                            )
                        )
                    }
                }
            } finally {
                recycle()
            }
        }

    }

    fun setAddWorkAddress() {
        resetView()
        viewBinding.addressName.setText(context.getString(R.string.search_address_work))
        viewBinding.address.setText(context.getString(R.string.item_address_add))
        viewBinding.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_plus))
    }

    fun setAddHomeAddress() {
        resetView()
        viewBinding.addressName.setText(context.getString(R.string.search_address_home))
        viewBinding.address.setText(context.getString(R.string.item_address_add))
        viewBinding.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_plus))
    }

    /**
     * Does not call resetView; a later setter restores the icon constraints, root width and text
     * visibility, but resetView does not touch the parent's width set here.
     */
    fun setAddCustomAddress() {
        viewBinding.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_plus))
        run {
            val params = viewBinding.root.layoutParams
            // Copies the height into the width to make the root square; if height holds the
            // MATCH_PARENT or WRAP_CONTENT constant instead of a pixel size, that constant is
            // copied.
            params.width = params.height
            viewBinding.root.layoutParams = params
        }
        run {
            val params: ConstraintLayout.LayoutParams =
                viewBinding.icon.layoutParams as ConstraintLayout.LayoutParams
            // Constraining both start and end to the parent with no margin centres the icon
            // horizontally.
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            params.marginStart = 0
            viewBinding.icon.layoutParams = params
        }
        run {
            // The cast needs the root to have a parent. Assigning layoutParams back requests a new
            // layout, which applies the change.
            val params: ViewGroup.LayoutParams = (viewBinding.root.parent as View).layoutParams
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            (viewBinding.root.parent as View).layoutParams = params
        }
        viewBinding.address.visibility = View.GONE
        viewBinding.addressName.visibility = View.GONE
    }

    fun setWorkAddress(formattedAddress: String) {
        resetView()
        viewBinding.addressName.setText(context.getString(R.string.search_address_work))
        viewBinding.address.setText(formattedAddress)
        viewBinding.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_work_address))
    }

    fun setHomeAddress(formattedAddress: String) {
        resetView()
        viewBinding.addressName.setText(context.getString(R.string.search_address_home))
        viewBinding.address.setText(formattedAddress)
        viewBinding.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_home_address))
    }

    fun setCustomAddress(addressName: String, formattedAddress: String) {
        resetView()
        viewBinding.addressName.setText(addressName)
        viewBinding.address.setText(formattedAddress)
        viewBinding.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_custom_address))
    }

    /**
     * Undoes setAddCustomAddress on this view: the icon goes back to the parent's start with an
     * offset_medium_small margin and no end constraint. The root returns to full width and both
     * texts become visible.
     */
    private fun resetView() {
        run {
            val params: ConstraintLayout.LayoutParams =
                viewBinding.icon.layoutParams as ConstraintLayout.LayoutParams
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            params.endToEnd = ConstraintLayout.LayoutParams.UNSET
            params.marginStart = resources.getDimension(R.dimen.offset_medium_small).toInt()
            viewBinding.icon.layoutParams = params
        }
        run {
            val params: ViewGroup.LayoutParams = viewBinding.root.layoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            viewBinding.root.layoutParams = params
        }
        viewBinding.address.visibility = View.VISIBLE
        viewBinding.addressName.visibility = View.VISIBLE
    }

}
