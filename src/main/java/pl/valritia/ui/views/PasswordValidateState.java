/*
 * The three display states of one password rule: not yet judged, met, or failed.
 */
package pl.valritia.ui.views;

public enum PasswordValidateState {
    UNKNOWN, POSITIVE, NEGATIVE
}
