/*
 * Lists the calls the presenter makes on the address selection screen. They cover the start and
 * end address fields, the date and user address buttons, the recent-address list and its
 * attribution, progress indicators, keyboard focus, the time picker and zone alerts. Integer
 * visibility parameters take View visibility constants, since the implementation passes them
 * straight to setVisibility.
 */
package pl.valritia.ui.screen.address_select;

import java.util.Date;
import java.util.List;

import pl.valritia.data.AddressSearchResult;
import pl.valritia.data.MyLocation;
import pl.valritia.ui.dialogs.FullScreenAlert;
import pl.valritia.ui.screen.base.BaseUi;
import pl.valritia.ui.views.FormElement;

public interface AddressSelectUi extends BaseUi {


    void initBottomMargin();

    void setTimeEnabled(boolean enabled);


    void setLocations(List<AddressSearchResult> locations);

    void showHints();
    void showTheSameAddressError(boolean sourceAddress);

    void showFetchProgress();


    void hideFetchProgress();

    void showAttribution();

    void hideAttribution();


    /**
     * A null date means no time is chosen; the implementation then shows the "now" label and no
     * clear action.
     */
    void setDate(Date date);

    void setDateVisibility(int visibility);

    void setDateIconVisibility(int visibility);


    void showKeyboardWithDest();

    void showKeyboardWithSource();

    void setStartAddress(String startAdr);

    void setEndAddress(String endAdr);



    void setHomeAddress(MyLocation basicLocation);

    void setWorkAddress(MyLocation basicLocation);

    void setAddCustomAddressVisibility(int visibility);

    /**
     * homeAndWork sets both the home and work buttons together; custom sets only the
     * add-custom-address button.
     */
    void setUserAddressVisibility(int homeAndWork, int custom);

    void setDateElementListener(FormElement.FormListener listener);

    void showBottomSheetDialog(PickTimeData data);

    void setEndAddressElementListener(FormElement.FormListener requestFocusListener);

    void setStartAddressElementListener(FormElement.FormListener requestFocusListener);

    void setLoadingVisibility(int visibility);

    void setEmptySearchResultVisibility(int visibility);

    void setSubmitVisibility(int visibility);

    void setAddressesVisibility(int visibility);

    void setButtonEnabled(boolean enabled);

    void setTitleLabel(int titleLabelRes);

    void showNoFoInZone();

    /**
     * The listener is attached to the alert, so the caller is notified of the user's response;
     * showNoFoInZone takes none.
     */
    void showNoOrderInZone(FullScreenAlert.DialogListener listener);

}
