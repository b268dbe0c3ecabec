/*
 * Receives the search result whose row was tapped.
 */
package pl.valritia.adapters.address.last;

import pl.valritia.data.AddressSearchResult;

public interface OnAddressClickListener {
    void onAddressClicked(AddressSearchResult location);
}
