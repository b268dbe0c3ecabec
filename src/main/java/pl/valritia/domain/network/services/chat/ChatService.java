/*
 * Wraps chat backend calls: loading predefined messages, fetching messages and sending one. Each
 * is an RxJava chain that builds its request lazily on subscription, sends it through the HTTP
 * client and passes the reply to the response parser, or only checks the reply in the case of
 * sending.
 */
package pl.valritia.domain.network.services.chat;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

import pl.valritia.data.chat.ChatMessage;
import pl.valritia.data.chat.PredefinedChatMessage;
import pl.valritia.domain.network.core.BackendHttpClient;
import pl.valritia.domain.network.core.RequestFactory;
import pl.valritia.domain.network.core.ResponseFactory;

public class ChatService {

    private final BackendHttpClient client;
    private final RequestFactory requestFactory;
    private final ResponseFactory responseFactory;

    @Inject
    public ChatService(BackendHttpClient client,
                       RequestFactory requestFactory,
                       ResponseFactory responseFactory) {
        this.client = client;
        this.requestFactory = requestFactory;
        this.responseFactory = responseFactory;
    }

    public Single<List<PredefinedChatMessage>> loadPredefinedChatMessages() {
        return Single
                .fromCallable(requestFactory::loadPredefinedChatMessages)
                .flatMap(client::sendRequest)
                .map(responseFactory::loadPredefinedChatMessages);
    }

    /**
     * The time value goes unchanged to the request builder, and it is used only there.
     */
    public Single<List<ChatMessage>> getChatMessages(long time) {
        return Single
                .fromCallable(() -> requestFactory.getChatMessages(time))
                .flatMap(client::sendRequest)
                .map(responseFactory::getChatMessages);
    }

    /**
     * Only an exception from responseFactory.sendMessage fails the Completable; anything that
     * method returns is discarded, and ignoreElement drops the reply itself.
     */
    public Completable sendMessage(String msg) {
        return Single
                .fromCallable(() -> requestFactory.sendMessage(msg))
                .flatMap(client::sendRequest)
                .doOnSuccess(responseFactory::sendMessage)
                .ignoreElement();
    }
}
