/*
 * Declares taxi map and order-waiting queries. They cover a stream of available taxis for an int
 * type, a one-shot fetch for given MapData, a visibility radius in meters, future-order state
 * updates, and tariff configuration for a chosen time and LatLng. waitForOrderInfo yields one
 * OrderInfo for an order id, while getOrderIdIfExists may complete empty.
 */
package pl.valritia.domain.interactor;

import com.google.android.gms.maps.model.LatLng;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Calendar;

import pl.valritia.data.FutureOrderCurrentState;
import pl.valritia.data.OrderInfo;
import pl.valritia.data.PtlData;
import pl.valritia.data.TariffConfiguration;
import pl.valritia.data.UpdateTaxiData;
import pl.valritia.data.json.MapData;

public interface ValriTiaInteractor {
    /**
     * Observable keeps emitting updates until disposed, unlike the Single fetch below.
     */
    Observable<UpdateTaxiData> subscribeForAvailableTaxies(int type);
    float getTaxiVisibilityRadiusInMeters();
    Single<PtlData> getAvailableTaxies(MapData mapData);
    Observable<FutureOrderCurrentState> subscribeForFoConnectedOrder();

    Single<OrderInfo> waitForOrderInfo(String orderId);

    Maybe<String> getOrderIdIfExists();
    Single<TariffConfiguration> getTariffConfiguration(
        Calendar selectedTime,
        LatLng selectedPosition
    );
}
