/*
 * Dagger factory that builds a ChatInteractor from a ChatService provider and a ChatStorage
 * provider. Each get() call asks both providers for a value and builds a new interactor. create()
 * builds the factory from providers, and newChatInteractor() builds the interactor from
 * dependencies the caller already holds.
 */
package pl.valritia.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.valritia.domain.network.services.chat.ChatService;

public final class ChatInteractor_Factory implements Factory<ChatInteractor> {
  private final Provider<ChatService> backendProvider;
  private final Provider<ChatStorage> chatStorageProvider;

  public ChatInteractor_Factory(
      Provider<ChatService> backendProvider, Provider<ChatStorage> chatStorageProvider
      ) {
    this.backendProvider = backendProvider;
    this.chatStorageProvider = chatStorageProvider;
  }

  @Override
  public ChatInteractor get() {
    return new ChatInteractor(backendProvider.get(), chatStorageProvider.get());
  }

  public static ChatInteractor_Factory create(
      Provider<ChatService> backendProvider, Provider<ChatStorage> chatStorageProvider
      ) {
    return new ChatInteractor_Factory(backendProvider, chatStorageProvider);
  }

  public static ChatInteractor newChatInteractor(
      ChatService backend, ChatStorage chatStorage) {
    return new ChatInteractor(backend, chatStorage);
  }
}
