/*
 * Supplies ChatService instances for Dagger by keeping one Provider per constructor dependency and
 * resolving them when an instance is requested.
 */
package pl.valritia.domain.network.services.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.valritia.domain.network.core.BackendHttpClient;
import pl.valritia.domain.network.core.RequestFactory;
import pl.valritia.domain.network.core.ResponseFactory;

public final class ChatService_Factory implements Factory<ChatService> {
  private final Provider<BackendHttpClient> clientProvider;

  private final Provider<RequestFactory> requestFactoryProvider;

  private final Provider<ResponseFactory> responseFactoryProvider;

  public ChatService_Factory(Provider<BackendHttpClient> clientProvider,
      Provider<RequestFactory> requestFactoryProvider,
      Provider<ResponseFactory> responseFactoryProvider) {
    this.clientProvider = clientProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.responseFactoryProvider = responseFactoryProvider;
  }

  @Override
  public ChatService get() {
    // Resolves all three providers on every call, so each get returns a new ChatService built from
    // whatever those providers hand out at that moment.
    return new ChatService(clientProvider.get(), requestFactoryProvider.get(), responseFactoryProvider.get());
  }

  public static ChatService_Factory create(Provider<BackendHttpClient> clientProvider,
      Provider<RequestFactory> requestFactoryProvider,
      Provider<ResponseFactory> responseFactoryProvider) {
    // Static entry point that only stores the providers; nothing is resolved here.
    return new ChatService_Factory(clientProvider, requestFactoryProvider, responseFactoryProvider);
  }

  public static ChatService newChatService(BackendHttpClient client, RequestFactory requestFactory,
      ResponseFactory responseFactory) {
    // Builds a ChatService directly from dependencies that are already resolved, without using the
    // providers.
    return new ChatService(client, requestFactory, responseFactory);
  }
}
