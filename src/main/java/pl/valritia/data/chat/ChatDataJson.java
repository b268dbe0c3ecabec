/*
 * Gson request payload for a chat call, tagged CHAT_REQUEST when constructed. Its fields are boxed
 * or String, so any field left unset stays null, and Gson's default settings leave it out of the
 * JSON.
 */
package pl.valritia.data.chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import pl.valritia.data.json.Data;
import pl.valritia.data.json.DataType;

public class ChatDataJson extends Data {

  /**
   * The JSON key is getTemplates, which is why the accessor is named getGetTemplates.
   */
  @Expose
  @SerializedName("getTemplates")
  public Boolean getTemplates;

  @Expose
  @SerializedName("lastMessageTime")
  public Long lastMessageTime;

  @Expose
  @SerializedName("newMessage")
  public String newMessage;

  /**
   * Sets the type tag inherited from Data, so the payload is identified even when every other
   * field is null.
   */
  public ChatDataJson() {
    setDataType(DataType.CHAT_REQUEST);
  }

  public Boolean getGetTemplates() {
    return getTemplates;
  }

  public Long getLastMessageTime() {
    return lastMessageTime;
  }

  public String getNewMessage() {
    return newMessage;
  }

  public void setGetTemplates(Boolean getTemplates) {
    this.getTemplates = getTemplates;
  }

  public void setLastMessageTime(Long lastMessageTime) {
    this.lastMessageTime = lastMessageTime;
  }

  public void setNewMessage(String newMessage) {
    this.newMessage = newMessage;
  }
}
