/*
 * Abstract BaseRequest whose constructor accepts only a TaxiFilterData payload and passes it, with
 * the response class, straight to BaseRequest.
 */
package pl.valritia.connection.base;

import pl.valritia.connection.BaseRequest;
import pl.melraro.connection.rest.response.Response;

public abstract class MapAwareBaseRequest extends BaseRequest  {

    public MapAwareBaseRequest(Class<? extends Response> responseClass, TaxiFilterData mapData) {
        super(responseClass, mapData);
    }

}
