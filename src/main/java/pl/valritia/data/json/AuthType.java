/*
 * Enumerates the external sign-in providers that a user can authenticate with.
 */
package pl.valritia.data.json;

public enum AuthType {
  APPLE,
  GOOGLE,
  FACEBOOK
}
