/*
 * Contract for the taxi backend calls: fetching the taxis available for a map area and the tariff
 * configuration for a given date and position.
 */
package pl.valritia.domain.network.services.taxi;

import com.google.android.gms.maps.model.LatLng;

import io.reactivex.Single;

import java.util.Calendar;

import pl.valritia.data.TariffConfiguration;
import pl.valritia.data.UpdateTaxiData;
import pl.valritia.data.json.MapData;

public interface ValriTiaService {
    Single<UpdateTaxiData> getAvailableTaxiData(final MapData mapData);

    Single<TariffConfiguration> getTariffConfiguration(final Calendar date, final LatLng position);
}
