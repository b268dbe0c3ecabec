/*
 * Callbacks AddressSearchPresenter uses to drive the search screen: field text, result list,
 * attribution, icon, errors and two separate indicators, showProgress and hideProgress for picking
 * and setLoaderVisibility for searching.
 */
package pl.valritia.ui.screen.address_add_edit;

import androidx.annotation.DrawableRes;

import java.util.List;

import pl.valritia.data.AddressSearchResult;
import pl.valritia.ui.screen.base.BaseUi;

public interface AddressSearchUi extends BaseUi {
    void setAddress(String address);

    void setLocations(List<AddressSearchResult> locations);

    void showError(String message);

    void showErrors(List<Integer> errors);

    void hideAttribution();

    void showProgress();

    void hideProgress();

    void setIcon(@DrawableRes int icon);

    void showAttribution();

    void setLoaderVisibility(int value);
}
