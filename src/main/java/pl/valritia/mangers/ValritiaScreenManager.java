/*
 * Extends ScreenManager with one request method per screen transition. Most take SwapParams
 * describing the swap, plus the data the target screen needs, such as order details, ride plans or
 * locations.
 */
package pl.valritia.mangers;

import pl.valritia.data.FullMapData;
import pl.valritia.data.LoginParameters;
import pl.valritia.data.MapData;
import pl.valritia.data.OrderDetailsDTO;
import pl.valritia.data.PlanRideData;
import pl.valritia.data.PzroData;
import pl.valritia.data.UserLocation;
import pl.melraro.managers.fragmentsswapper.PopParams;
import pl.melraro.managers.fragmentsswapper.ScreenManager;
import pl.melraro.managers.fragmentsswapper.SwapParams;

public interface ValritiaScreenManager extends ScreenManager {

    void onStartRequested(SwapParams swapParams);

    void onLoginRequested(SwapParams swapParams, LoginParameters loginParams);

    void onRegistrationMainRequested(SwapParams swapParams);

    void onTaxiMapRequested(SwapParams swapParams);

    /**
     * Overload of the request above that also hands map data to the map screen.
     */
    void onTaxiMapRequested(SwapParams swapParams, MapData mapParams);

    void onSelectAddressRequested(SwapParams swapParams, UserLocation userLocation, UserLocation userLocationFrom,
                                  boolean isLocationFrom);

    void onExpandMapRequested(SwapParams swapParams, FullMapData params);

    void onOrderingRequested(SwapParams params, OrderDetailsDTO orderDetailsDTO);

    void onUnavailableRequested(SwapParams swapParams);

    void onMoreOptionsRequested(SwapParams swapParams, OrderDetailsDTO orderDetailsDTO);

    /**
     * The only request that takes PopParams instead of SwapParams.
     */
    void onCloseRequested(PopParams popParams);

    void onOrderConfirmationRequested(SwapParams swapParams, PlanRideData planRideData);

    void onPlayPaymentRequested(SwapParams swapParams, OrderDetailsDTO orderDetailsDTO);

    void onOrderedTaxiTrackingRequested(SwapParams swapParams, final PzroData pzroData);

    void onOrderFinishedRequested(SwapParams swapParams, final PzroData pzroData, String paymentError);

    void onFutureRidesRequested(SwapParams swapParams);

    void onCharitySupportRequested(SwapParams close);

    /**
     * This request and the next take no SwapParams, so the implementation chooses the transition
     * itself.
     */
    void onSelectPickupPointRequested(OrderDetailsDTO orderDetailsDTO);

    void onSelectDestAddressRequested(UserLocation pickupLocation, UserLocation destinationPoint, boolean asSource);

    void onCloseAppRequested(SwapParams swapParams);

    /**
     * The only request with no parameters at all.
     */
    void onVipRequested();
}
