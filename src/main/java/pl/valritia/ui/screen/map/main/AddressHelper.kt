/*
 * Builds the map screen's address view from a MyLocationPack: either home and work buttons alone,
 * or a list mixing custom rows with home and work, ordered by prepareAllAddresses.
 */
package pl.valritia.ui.screen.map.main

import pl.valritia.dbRoom.AddressType
import pl.valritia.domain.model.MyLocationPack

fun prepareAddressList(
    myLocationPack: MyLocationPack,
): Addresses {
    val data = prepareAllAddresses(myLocationPack, basicAddressItems(myLocationPack))
    // Home and work always make 2 rows, so any extra row is a saved custom location or the blank
    // row added below.
    return if (data.size > 2) {
        Addresses.Items(data = data)
    } else {
        basicAddressItems(myLocationPack).let {
            Addresses.TwoButtons(
                home = it[0],
                work = it[1]
            )
        }
    }

}

private fun prepareAllAddresses(
    myLocationPack: MyLocationPack,
    basicItems: List<AddressModel>,
): List<AddressModel> {
    val customAddresses = myLocationPack.other.filterNotNull().map {
        AddressModel(
            addressType = AddressType.CUSTOM,
            location = it
        )
    }
    val basicNotNull = basicItems.map { it.location }.filterNotNull().size

    return if (myLocationPack.home == null && myLocationPack.work == null) {
        customAddresses + basicItems
    } else if (basicNotNull == 2) {
        (basicItems + customAddresses)
            .toMutableList()
            .apply {
                // When home and work are both set, a blank CUSTOM row goes first, which the
                // adapter renders as an add button.
                add(0, AddressModel(AddressType.CUSTOM, null))
            }
    } else {
        basicItems + customAddresses
    }
}

private fun basicAddressItems(myLocationPack: MyLocationPack): List<AddressModel> {
    return listOf(
        AddressModel(AddressType.HOME, myLocationPack.home),
        AddressModel(AddressType.WORK, myLocationPack.work),
    )
}
