/*
 * Callback that receives the search result of a tapped row.
 */
package pl.valritia.ui.adapters.address.last;

import pl.valritia.data.AddressSearchResult;

public interface OnAddressClickListener {
    void onAddressClicked(AddressSearchResult location);
}
