/*
 * Callbacks from address tiles: a tap, and the remove item of the long-press menu.
 */
package pl.valritia.adapters.address;

import pl.valritia.data.IconHolder;

public interface OnAddressItemClickListener {
    void onItemClicked(IconHolder ih);

    void onItemRemove(IconHolder ih);
}
