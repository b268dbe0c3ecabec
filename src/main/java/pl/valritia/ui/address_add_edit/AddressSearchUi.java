/*
 * Calls the presenter makes back into the screen: error toasts, the input text, the suggestion
 * list and its attribution, the type icon, and two separate busy indicators.
 */
package pl.valritia.ui.address_add_edit;

import java.util.List;

import pl.valritia.data.AddressSearchResult;
import pl.valritia.ui.base.BaseUi;

public interface AddressSearchUi extends BaseUi {

    void showError(String message);
    void showErrors(List<Integer> errors);

    void setAddress(String address);

    void setLocations(List<AddressSearchResult> locations);
    void hideAttribution();
    void showAttribution();

    void setIcon(int icon);

    void showProgress();

    void hideProgress();

    void setLoaderVisibility(int visibility);
}
