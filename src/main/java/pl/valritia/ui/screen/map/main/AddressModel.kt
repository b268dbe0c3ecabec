/*
 * Pairs an address kind with its saved location, which is null when not set.
 */
package pl.valritia.ui.screen.map.main

import pl.valritia.data.MyLocation
import pl.valritia.dbRoom.AddressType

data class AddressModel(
    val addressType: AddressType,
    val location: MyLocation?,
)
