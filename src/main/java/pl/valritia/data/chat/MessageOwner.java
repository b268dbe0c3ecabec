/*
 * Identifies who sent a chat message: the driver or the mobile user.
 */
package pl.valritia.data.chat;

public enum MessageOwner {
  DRIVER,
  MOBILE_USER
}
