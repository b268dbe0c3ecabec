/*
 * Pairs a list of chat messages with a flag saying whether the chat has been initialized. Both
 * values are set once in the constructor and only read afterwards.
 */
package pl.valritia.data.chat;

import java.util.List;

public class ChatMessages {
  private boolean initialized;
  private List<ChatMessage> messages;

  @Override
  public String toString() {
    return "ChatMessages{" +
        "initialized=" + initialized +
        ", messages=" + messages +
        '}';
  }

  public List<ChatMessage> getMessages() {
    return messages;
  }

  public boolean isInitialized() {
    return initialized;
  }

  /**
   * Stores the caller's list itself without copying it, so later changes to that list show through
   * getMessages.
   */
  public ChatMessages(boolean initialized, List<ChatMessage> messages) {
    this.initialized = initialized;
    this.messages = messages;
  }
}
