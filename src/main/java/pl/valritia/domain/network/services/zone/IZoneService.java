/*
 * Declares a single asynchronous fetch of the full zone list.
 */
package pl.valritia.domain.network.services.zone;

import io.reactivex.Single;

import java.util.List;

import pl.valritia.domain.model.Zone;

public interface IZoneService {
    Single<List<Zone>> getZones();
}
