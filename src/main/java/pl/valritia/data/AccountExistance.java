/*
 * Four cases: no account, a private one, a business one, or both.
 */
package pl.valritia.data;

public enum AccountExistance {
    NONE,
    PRIVATE,
    BUSINESS,
    BOTH
}
