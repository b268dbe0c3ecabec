/*
 * Sends a notification token to the backend. The request factory builds a request from the token
 * and method, the backend client sends it, and the response factory checks the reply. Only
 * completion or an error reaches the caller.
 */
package pl.valritia.domain.network.services.notification;

import io.reactivex.Completable;
import io.reactivex.Single;

import javax.inject.Inject;

import pl.valritia.domain.network.core.BackendHttpClient;
import pl.valritia.domain.network.core.RequestFactory;
import pl.valritia.domain.network.core.ResponseFactory;

public class NotificationService implements INotificationService {

    private final BackendHttpClient client;
    private final RequestFactory requestFactory;
    private final ResponseFactory responseFactory;

    @Inject
    public NotificationService(BackendHttpClient client,
                               RequestFactory requestFactory,
                               ResponseFactory responseFactory) {

        this.client = client;
        this.requestFactory = requestFactory;
        this.responseFactory = responseFactory;
    }

    @Override
    public Completable sendNotificationToken(String token, String method) {
        // fromCallable defers building the request until subscription and turns exceptions into
        // errors. An exception thrown by commonResponse inside doOnSuccess also fails the
        // Completable, and ignoreElement drops the response value.
        return Single.fromCallable(() -> this.requestFactory.sendNotificationToken(token, method))
                .flatMap(client::sendRequest)
                .doOnSuccess(this.responseFactory::commonResponse)
                .ignoreElement();
    }
}
