/*
 * Declares the operations a screen for choosing start and end addresses and a date must provide,
 * so the code driving it can work through this interface alone. It covers address text, focus, a
 * date, search results, saved home and work locations, section visibility and a time-picker sheet
 * described by a PickTimeData. Because it extends BaseUi, implementers must provide those members
 * as well.
 */
package pl.valritia.ui.address_select;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import java.util.Date;
import java.util.List;

import pl.valritia.data.AddressSearchResult;
import pl.valritia.data.MyLocation;
import pl.valritia.ui.base.BaseUi;
import pl.valritia.views.FormElement;

public interface AddressSelectUi extends BaseUi {

    void setStartAddress(String address);

    void setEndAddress(String address);

    /**
     * Visibility setters here and below take a plain int, so the accepted values are whatever the
     * implementing screen passes on to its views.
     */
    void setSubmitVisibility(int visibility);

    void setBackground(@DrawableRes int background);

    void setTitleLabel(@StringRes int labelRes);

    void setStartFocus(boolean hasFocus);

    void setEndFocus(boolean started);

    void setDate(Date date);

    void setAddressesVisibility(int visibility);

    void setLocations(List<AddressSearchResult> searchResults);

    void setHomeAddress(MyLocation location);

    void setWorkAddress(MyLocation location);

    void setHomeAddressVisibility(int visibility);

    void setWorkAddressVisibility(int visibility);

    void setEmptySearchResultVisibility(int visibility);

    /**
     * Each of the three form elements (start, end, date) receives its own FormElement.FormListener
     * through a separate setter.
     */
    void setStartAddressElementListener(FormElement.FormListener listener);

    void setEndAddressElementListener(FormElement.FormListener listener);

    void setDateElementListener(FormElement.FormListener listener);

    void setAddressSeparatorVisibility(int visibility);

    void setAddressSeparator2Visibility(int visibility);

    void setDateIconVisibility(int visibility);

    void setDateLineVisibility(int visibility);

    void setLoadingVisibility(int visibility);

    void setDateVisibility(int visibility);

    /**
     * The sheet's limits, preselected time, listener, edit flag and confirm label all come from
     * the PickTimeData argument.
     */
    void showBottomSheetDialog(PickTimeData pickTimeData);

    void startAnimation();

    void setButtonEnabled(boolean enabled);

    void showKeyboardWithSource();

    void showKeyboardWithDest();

    void showHints();

    void setTimeFocus(boolean started);

    void showTheSameAddressError(boolean show);

    void showAttribution();

    void hideAttribution();

    void initBottomMargin();

    void showFetchProgress();

    void hideFetchProgress();
}
