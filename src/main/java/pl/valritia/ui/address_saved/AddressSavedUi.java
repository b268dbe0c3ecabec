/*
 * Callbacks the saved-addresses presenter drives; addCustomLocation appends an item and
 * cleanCustomAddresses removes only the appended items.
 */
package pl.valritia.ui.address_saved;

import pl.valritia.data.MyLocation;
import pl.valritia.ui.base.BaseUi;

public interface AddressSavedUi extends BaseUi {

    void setHomeLocation(MyLocation myLocation);

    void setWorkLocation(MyLocation myLocation);

    void addCustomLocation(MyLocation myLocation);

    void cleanCustomAddresses();

    void showProgress();

    void hideProgress();
}
