/*
 * Shows AddressModel rows in a RecyclerView, drawing each one through a single address button
 * whose look depends on the address type and on whether a location is saved. ListAdapter diffs
 * submitted lists with Diff: rows match by type plus location id and are redrawn when the address
 * text or name changes. Each bind sets the row's click listener, and that listener forwards the
 * bound item to the adapter's callback.
 */
package pl.valritia.ui.screen.map.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.valritia.data.MyLocation
import pl.valritia.databinding.ItAddressBinding
import pl.valritia.dbRoom.AddressType

class AddressAdapter(
    private val onItemClick: (AddressModel) -> Unit,
) : ListAdapter<AddressModel, AddressAdapter.AddressViewHolder>(Diff()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val binding = ItAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AddressViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        // The callback is stored after bind. This still works because the listener set in bind
        // reads this field when the row is clicked, not when it is bound.
        holder.onItemClick = onItemClick
    }

    class AddressViewHolder(private val viewBinding: ItAddressBinding) : RecyclerView.ViewHolder(viewBinding.root) {

        var onItemClick: (AddressModel) -> Unit = {}

        fun bind(item: AddressModel) {
            val location = item.location

            // For each type, a null location shows the matching "add" state instead of an address.
            when (item.addressType) {
                AddressType.HOME -> bindHome(location)
                AddressType.WORK -> bindWork(location)
                AddressType.CUSTOM -> bindCustom(location)
                else -> {}
            }

            viewBinding.root.setOnClickListener {
                onItemClick.invoke(item)
            }
        }

        private fun bindHome(location: MyLocation?) {
            val addressButton = viewBinding.addressButton
            if (location != null) {
                addressButton.setHomeAddress(location.formattedAddress)
            } else {
                addressButton.setAddHomeAddress()
            }
        }

        private fun bindWork(location: MyLocation?) {
            val addressButton = viewBinding.addressButton
            if (location != null) {
                addressButton.setWorkAddress(location.formattedAddress)
            } else {
                addressButton.setAddWorkAddress()
            }
        }

        private fun bindCustom(location: MyLocation?) {
            val addressButton = viewBinding.addressButton
            if (location != null) {
                addressButton.setCustomAddress(addressName = location.name, formattedAddress = location.formattedAddress)
            } else {
                addressButton.setAddCustomAddress()
            }
        }
    }

    class Diff : DiffUtil.ItemCallback<AddressModel>() {

        /**
         * Rows match on type and location id. Two unsaved rows of the same type, such as two HOME
         * rows with null locations, both have a null id and count as the same item.
         */
        override fun areItemsTheSame(oldItem: AddressModel, newItem: AddressModel): Boolean {
            return oldItem.addressType == newItem.addressType &&
                    oldItem.location?.id == newItem.location?.id
        }

        /**
         * Type is not compared here, because areItemsTheSame has already matched it.
         */
        override fun areContentsTheSame(oldItem: AddressModel, newItem: AddressModel): Boolean {
            // Both formattedAddress and name are compared, since custom rows show both.
            return oldItem.location?.formattedAddress == newItem.location?.formattedAddress &&
                    oldItem.location?.name == newItem.location?.name
        }
    }
}
