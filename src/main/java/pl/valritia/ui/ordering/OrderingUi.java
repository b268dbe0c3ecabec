/*
 * Defines the view contract for the ordering screen, which the presenter drives: map pin, camera
 * and taxi markers, title and message texts, visibility flags, dialogs and a progress indicator.
 */
package pl.valritia.ui.ordering;

import io.reactivex.Completable;

import java.util.List;

import pl.valritia.data.FutureOrderBaseData;
import pl.valritia.data.Taxi;
import pl.valritia.data.UserLocation;
import pl.valritia.dialogs.FullScreenAlert;
import pl.valritia.ui.base.BaseUi;
import pl.valritia.ui.tariffs.PinBitmapData;

public interface OrderingUi extends BaseUi {
    void drawStartPinOnMap(PinBitmapData pinData);

    void setMessage(int messageId);

    void setCancelButtonVisibility(int visibility);

    void setMessageVisibility(int visibility);

    void onFutureOrderCreated(FutureOrderBaseData data);

    void setTitleLabel(int message);

    void showConfirmCancelDialog(FullScreenAlert.DialogListener listener);

    void showTaxiNotFoundDialog(Completable okCallback, Completable cancelCallBack);

    void centerCameraOnLocation(UserLocation userLocation, float zoom, boolean animate);

    /**
     * The radius is the taxi-visibility value in meters that the presenter also uses to filter the
     * list.
     */
    void updateTaxiMarkers(List<Taxi> taxies, float radius);

    void addTaxiMarker(Taxi taxi, String markerUrl, int defaultIcon);

    void showProgress();

    void hideProgress();

    /**
     * The presenter routes through this so navigation is deferred while the screen is not in the
     * foreground.
     */
    void runIfForeground(final Runnable action);
}
