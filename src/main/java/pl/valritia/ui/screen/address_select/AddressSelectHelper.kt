/*
 * Prepares address-selection data: it combines two address loads into one result with per-source
 * errors, and merges saved locations with search results while dropping repeated addresses.
 */
package pl.valritia.ui.screen.address_select

import io.reactivex.Single
import pl.valritia.R
import pl.valritia.data.AddressSearchResult
import pl.valritia.data.MyLocation
import pl.valritia.data.UserLocation
import pl.valritia.domain.interactor.IPassengerAddressInteractor
import pl.valritia.domain.model.MyLocationPack
import pl.valritia.utils.ResponseHolder

/**
 * Get the user's saved addresses and the last used addresses, each wrapped with its error if loading failed
 */
internal fun getAddresses(
    addressInteractor: IPassengerAddressInteractor,
    userLocation: UserLocation?
): Single<Pair<ResponseHolder<MyLocationPack>, ResponseHolder<List<AddressSearchResult>>>> {
    val lastAddressesSingle = addressInteractor.getLastAddressesSingle(userLocation)

    // onErrorReturn turns a failure into an error holder, so one failing source does not fail the
    // zip.
    val myAddresses = lastAddressesSingle
        .map { ResponseHolder(it) }
        .onErrorReturn { ResponseHolder(error = it) }

    val allSearchSingle = addressInteractor.getAll()
        .map { ResponseHolder(it) }
        .onErrorReturn { ResponseHolder(error = it) }

    // The first element comes from getAll and the second from the last-addresses call, and zip
    // emits once both have emitted.
    return Single.zip(allSearchSingle, myAddresses) { a1, a2 ->
        return@zip Pair(a1, a2)
    }
}

internal fun mergeAddresses(pack: List<AddressSearchResult>, myLocation: List<MyLocation>?): List<AddressSearchResult> {
    // Null saved locations give no custom entries.
    val myAddresses = myLocation?.map {
        AddressSearchResult.Builder()
            .formattedAddress(it.formattedAddress)
            .name(it.name)
            .userLocation(it.toUserLocation())
            .custom(true)
            .iconResource(R.drawable.ic_pin_black_outline)
            .build()
    } ?: listOf()

    val resultList = pack.toMutableList()
    // Saved entries go first so that distinctBy, which keeps the first match per formattedAddress,
    // prefers them over search results.
    resultList.addAll(0, myAddresses)
    // filter duplicated locations
    return resultList.distinctBy { it.formattedAddress }
}
