/*
 * Callbacks the ordering presenter uses to set labels, move the map camera, draw pins and taxi
 * markers, show dialogs and progress, and run navigation through runIfForeground.
 */
package pl.valritia.ui.screen.ordering;

import java.util.List;

import pl.valritia.data.PinBitmapData;
import pl.valritia.data.Taxi;
import pl.valritia.data.UserLocation;
import pl.valritia.ui.dialogs.FullScreenAlert;
import pl.valritia.ui.screen.base.BaseUi;

public interface OrderingUi extends BaseUi {

    /**
     * Takes View visibility constants such as View.VISIBLE.
     */
    void setCancelButtonVisibility(int cancelButtonVisibility);

    void setMessageVisibility(int messageVisibility);

    /**
     * Label and message arguments here are string resource ids.
     */
    void setCancelLabel(int cancelLabel);

    void setTitleLabel(int titleLabel);

    void setMessage(int message);

    void centerCameraOnLocation(UserLocation userLocation, float zoom, boolean animate);

    void drawAddressOnMap(PinBitmapData pinBitmapData);

    void drawPinOnMap(PinBitmapData pinBitmapData);

    /**
     * Receives taxis already filtered by the presenter to within radiusOfTaxi metres.
     */
    void updateTaxiMarkers(final List<Taxi> taxies, final float radiusOfTaxi);

    void addTaxiMarker(final Taxi taxi, String url, int defaultIcon);

    void showConfirmCancelDialog(FullScreenAlert.DialogListener dialogListener, int message);

    void showProgress();

    void hideProgress();

    void runIfForeground(Runnable runnable);
}
