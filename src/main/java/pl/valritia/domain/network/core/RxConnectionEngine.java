/*
 * Turns the callback-based connection handler into RxJava: execute hands a request to the handler
 * and returns a Single. That Single succeeds with the response cast to the caller's expected type,
 * or fails with a network, response or cast error. Every engine uses the handler read from the
 * application when it is constructed. The request is handed over inside Single.create, so nothing
 * is sent until subscription, and each new subscription sends it again.
 */
package pl.valritia.domain.network.core;

import io.reactivex.Single;

import javax.inject.Inject;

import pl.valritia.ValritiaApplication;
import pl.valritia.domain.network.exceptions.UnknownNetworkException;
import pl.melraro.connection.rest.ConnectionHandlerAsync;
import pl.melraro.connection.rest.request.Request;
import pl.melraro.connection.rest.response.Response;

public class RxConnectionEngine {

    private final ConnectionHandlerAsync handler;

    @Inject
    public RxConnectionEngine(){
        this.handler = ValritiaApplication.getConnectionHandler();
    }

    public <T extends Response> Single<T> execute(Request myRequest, final Class<T> clazz){
        return Single.create(emitter ->
                handler.addRequest(myRequest, (request, response) -> {
                    // Results for a canceled request, or for a subscriber that has already
                    // disposed, are dropped, so nothing is emitted for them.
                    if(!request.isCanceled() && !emitter.isDisposed()) {
                        if (response == null) {
                            emitter.tryOnError(new UnknownNetworkException("Request is completed but response is null"));
                        } else {
                            if (response.hasException())
                                emitter.tryOnError(response.getException());
                            else {
                                // The type is checked before casting, so a mismatched response
                                // becomes an error such as "Expected class TripsMatrixResponse,
                                // but was GeocodeResponse" instead of an exception thrown inside
                                // the handler's callback.
                                if (!clazz.isInstance(response)) {
                                    emitter.tryOnError(makeCastException(response, clazz));
                                } else {
                                    emitter.onSuccess(clazz.cast(response));
                                }
                            }
                        }
                    }
                }));
    }

    private ClassCastException makeCastException(final Object response, final Class expectedClass){
        final String responseClass = response.getClass().getSimpleName();
        final String message = String.format("Expected class %s, but was %s", expectedClass.getSimpleName(), responseClass);
        return new ClassCastException(message);
    }
}
