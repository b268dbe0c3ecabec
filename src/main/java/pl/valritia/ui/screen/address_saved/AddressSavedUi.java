/*
 * View contract for the saved-address list: addCustomLocation appends one row per call, and a null
 * location yields an empty row.
 */
package pl.valritia.ui.screen.address_saved;

import pl.valritia.data.MyLocation;
import pl.valritia.ui.screen.base.BaseUi;
import pl.valritia.ui.screen.base.ProgressUi;

public interface AddressSavedUi extends BaseUi, ProgressUi {
    void setHomeLocation(MyLocation location);
    void setWorkLocation(MyLocation location);
    void addCustomLocation(MyLocation location);

    void cleanCustomAddresses();
}
