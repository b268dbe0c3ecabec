/*
 * Names the two kinds of user data edit: email and email verification.
 */
package pl.valritia.data.json;

public enum DataEditionType {
  EMAIL, EMAIL_VER;
}
