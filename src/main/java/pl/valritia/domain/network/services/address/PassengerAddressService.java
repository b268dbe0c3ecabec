/*
 * Implements the passenger address operations as one RxJava chain per method, joining a request
 * builder, an HTTP client and a response parser. Each chain builds its request lazily inside
 * fromCallable, so nothing is sent until subscription, and an exception from the builder arrives
 * as an error of the returned Single or Completable.
 */
package pl.valritia.domain.network.services.address;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

import pl.valritia.data.MyLocation;
import pl.valritia.domain.network.core.BackendHttpClient;
import pl.valritia.domain.network.core.RequestFactory;
import pl.valritia.domain.network.core.ResponseFactory;

public class PassengerAddressService implements IPassengerAddressService {

    private final BackendHttpClient client;
    private final RequestFactory requestFactory;
    private final ResponseFactory responseFactory;

    @Inject
    public PassengerAddressService(BackendHttpClient client,
                                   RequestFactory requestFactory,
                                   ResponseFactory responseFactory) {
        this.client = client;
        this.requestFactory = requestFactory;
        this.responseFactory = responseFactory;
    }

    @Override
    public Single<List<MyLocation>> getPassengerAddresses() {
        return Single
                .fromCallable(requestFactory::getPassengerAddresses)
                .flatMap(client::sendRequest)
                .map(responseFactory::getPassengerAddresses);
    }

    @Override
    public Single<MyLocation> createOrUpdate(MyLocation location) {
        return Single
                .fromCallable(() -> requestFactory.createOrUpdatePassengerAddresses(location))
                .flatMap(client::sendRequest)
                .map(responseFactory::createOrUpdatePassengerAddresses)
                .map(l -> {
                    // Writes the parsed result into the caller's own MyLocation as its id and
                    // emits that same instance, so the argument object is modified.
                    location.setId(l);
                    return location;
                });
    }

    @Override
    public Completable remove(MyLocation location) {
        // The value returned by commonResponse is dropped; only an exception it throws fails the
        // Completable, and ignoreElement keeps just completion or failure.
        return Single
                .fromCallable(() -> requestFactory.removePassengerAddress(location))
                .flatMap(client::sendRequest)
                .doOnSuccess(responseFactory::commonResponse)
                .ignoreElement();
    }
}
