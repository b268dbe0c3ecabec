/*
 * Dagger factory for ChatStorage, which needs no dependencies, so one shared factory instance
 * serves all callers. get() and newChatStorage() each build a new ChatStorage.
 */
package pl.valritia.domain.interactor;

import dagger.internal.Factory;

public final class ChatStorage_Factory implements Factory<ChatStorage> {
  private static final ChatStorage_Factory INSTANCE = new ChatStorage_Factory();

  @Override
  public ChatStorage get() {
    return new ChatStorage();
  }

  public static ChatStorage_Factory create() {
    return INSTANCE;
  }

  public static ChatStorage newChatStorage() {
    return new ChatStorage();
  }
}
