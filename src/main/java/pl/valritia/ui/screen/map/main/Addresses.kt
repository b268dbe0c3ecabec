/*
 * The map screen shows either the home and work buttons alone or a full address list.
 */
package pl.valritia.ui.screen.map.main

sealed class Addresses {
    data class TwoButtons(
        val home: AddressModel?,
        val work: AddressModel?,
    ) : Addresses()

    data class Items(
        val data: List<AddressModel>,
    ) : Addresses()
}
