/*
 * View contract for the prefix picker: building the raw prefix list, showing arranged or selected
 * items, the blocked-country notice, and list, empty-state and progress visibility.
 */
package pl.valritia.ui.screen.phone_prefix;

import java.util.List;

import pl.valritia.data.PrefixItem;
import pl.valritia.ui.screen.base.BaseUi;

public interface PhonePrefixUi extends BaseUi {

    void initPrefixes(String language, PhonePrefixPresenter.PrefixesListener prefixesListener);

    void setPrefixes(List<PrefixItem> items, PrefixItem selectedCountry);

    void setSelected(PrefixItem func);

    void showBlockedInfo();

    void setCountriesVisibility(int visibility);

    void setEmptyResultVisibility(int visibility);

    void setProgressVisibility(int visibility);
}
