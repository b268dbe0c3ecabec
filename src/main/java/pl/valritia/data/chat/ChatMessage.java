/*
 * Immutable chat message that holds its text, sender and timestamp. It is built through the nested
 * Builder, which hands its fields to the private constructor. Equality and hashCode cover all
 * three fields, so two messages with the same text, sender and time count as equal in sets and in
 * list lookups.
 */
package pl.valritia.data.chat;

import java.util.Objects;

import org.joda.time.DateTime;

public class ChatMessage {
  private String message;
  private MessageOwner messageOwner;
  private DateTime date;

  private ChatMessage(String message, MessageOwner messageOwner, DateTime date) {
    this.message = message;
    this.messageOwner = messageOwner;
    this.date = date;
  }

  public ChatMessage(Builder builder) {
    this(builder.message, builder.messageOwner, builder.date);
  }

  /**
   * DRIVER.equals is called on the constant, so a null owner simply gives false.
   */
  public boolean isDriverMessage() {
    return MessageOwner.DRIVER.equals(messageOwner);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    ChatMessage that = (ChatMessage) o;
    // Requires message and date to be non-null on this object because they are dereferenced. The
    // owner is an enum and is compared by identity.
    return message.equals(that.message) &&
        messageOwner == that.messageOwner &&
        date.equals(that.date);
  }

  @Override
  public int hashCode() {
    return Objects.hash(message, messageOwner, date);
  }

  @Override
  public String toString() {
    return "ChatMessage{" +
        "message='" + message + '\'' +
        ", messageOwner=" + messageOwner +
        ", date=" + date +
        '}';
  }

  public DateTime getDate() {
    return date;
  }

  public String getMessage() {
    return message;
  }

  public MessageOwner getMessageOwner() {
    return messageOwner;
  }

  /**
   * Builder fields start as null, and build() checks nothing, so any field not set reaches the
   * message as null.
   */
  public static final class Builder {
    private DateTime date;
    private String message;
    private MessageOwner messageOwner;

    public ChatMessage build() {
      return new ChatMessage(this);
    }

    public Builder date(DateTime date) {
      this.date = date;
      return this;
    }

    public Builder message(String message) {
      this.message = message;
      return this;
    }

    public Builder messageOwner(MessageOwner messageOwner) {
      this.messageOwner = messageOwner;
      return this;
    }
  }
}
